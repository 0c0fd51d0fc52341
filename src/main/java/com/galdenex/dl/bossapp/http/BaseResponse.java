/*
 * Holds one parsed server reply as a head, typed data and an untyped body, and reads status from
 * the head. getCode and getMsg return an empty string when the head or its field is missing.
 * isSuccess counts a reply as successful only when the head's result code is exactly "0000", and
 * can save the head's access token and app secret into preferences at that moment.
 */
package com.galdenex.dl.bossapp.http;

import prefs.PreferenceUtils;

import com.galdenex.dl.bossapp.app.BaseApplication;
import com.galdenex.dl.bossapp.bean.HeadBean;

import app.util.EmptyUtils;

public class BaseResponse<T> {

    private Object body;

    private T data;

    private HeadBean head;

    public Object getBody() {
        return body;
    }

    public String getCode() {
        if (!EmptyUtils.isEmpty(head) && !EmptyUtils.isEmpty(head.getResCode()))
            return head.getResCode();
        else
            return "";
    }

    public T getData() {
        return data;
    }

    public HeadBean getHead() {
        return head;
    }

    public String getMsg() {
        if (!EmptyUtils.isEmpty(head) && !EmptyUtils.isEmpty(head.getResDesc()))
            return head.getResDesc();
        else
            return "";
    }

    /**
     * When the "isLogin" preference is set, the token and secret from the head are stored, but only
     * for a successful reply.
     */
    public boolean isSuccess() {
        return isSuccess(PreferenceUtils.getBoolean(BaseApplication.getContext(), "isLogin"));
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }


    /**
     * The no-argument overload passes the stored "isLogin" flag here. With true, every successful
     * check writes both keys again, so repeated calls rewrite the same values.
     */
    public boolean isSuccess(boolean isSave) {
        if (EmptyUtils.isEmpty(head) || EmptyUtils.isEmpty(head.getResCode()) || !"0000".equals(head.getResCode())) {
            return false;
        } else {
            if (isSave) {

                PreferenceUtils.putString(BaseApplication.getContext(), "access_token", head.getAccess_token());
                PreferenceUtils.putString(BaseApplication.getContext(), "appSecret", head.getAppSecret());

            }
            return true;
        }


    }


}
