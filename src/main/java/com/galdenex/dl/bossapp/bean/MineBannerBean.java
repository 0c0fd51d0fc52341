package com.galdenex.dl.bossapp.bean;

import java.util.List;

/**
 * Reply of appAndpc/pic/getAppBanner: code "200" on success, and each banner's picture path and
 * the page it opens.
 */
public class MineBannerBean {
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
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
