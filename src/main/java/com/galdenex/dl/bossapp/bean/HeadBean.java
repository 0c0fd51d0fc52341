/*
 * Holds eleven string fields, each read and written through one plain getter and setter with no
 * checks, conversion or defaults.
 */
package com.galdenex.dl.bossapp.bean;

public class HeadBean {

    /**
     * Accessor names follow the field spelling, underscores included, giving getAccess_token and
     * getRefresh_token; renaming a field means renaming its pair of accessors as well.
     */
    private String access_token;
    private String appCode;
    private String appSecret;
    private String appType;
    private String i18n;
    private String refresh_token;
    private String remoteAddr;
    /**
     * reqTime is a String, so no date or time format is checked here; whatever text is set comes
     * back unchanged.
     */
    private String reqTime;
    /**
     * resCode and resDesc are independent Strings; setting one never changes or clears the other.
     */
    private String resCode;
    private String resDesc;
    private String transactionID;

    public String getAccess_token() {
        return access_token;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppType() {
        return appType;
    }

    public String getI18n() {
        return i18n;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public String getReqTime() {
        return reqTime;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setI18n(String i18n) {
        this.i18n = i18n;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResDesc(String resDesc) {
        this.resDesc = resDesc;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
