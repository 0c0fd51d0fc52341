/*
 * Holds the parsed reply, with getters only. Nothing here sets the fields, so they keep whatever
 * the reply parsing gave them, and data is null when the reply has none.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

/**
 * Reply of appAndpc/ckAppBundelImg/getAppImgByType: code "200" on success, and each image's path.
 */
public class BundleBannerBean {
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
