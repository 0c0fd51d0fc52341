/*
 * Holds one account summary as ten String fields with plain getters and setters and no logic.
 * Every value, including BALANCE and the three REMAIN fields, is text, so a caller must parse it
 * before any arithmetic, and each field reads null until set.
 */
package com.galdenex.dl.bossapp.bean;

public class UserInfoBean {

    private String BASE_OFR_NAME;
    /**
     * Text rather than a number, so it keeps whatever format and precision it was set with.
     */
    private String BALANCE;
    /**
     * A String; comparing it with another date needs parsing by the caller.
     */
    private String EXPIRE_DATE;
    private String REMAIN_VOICE_MINUTE;
    private String REMAIN_DATA_VOLUME;
    private String REMAIN_SMS_VOLUME;
    private String SERVICE_TYPE;
    private String STATE;
    /**
     * The only lower-case field, so its accessors are getTelNumber and setTelNumber; they sit
     * after the other accessors along with those of PHOTO_PATH.
     */
    private String telNumber;
    private String PHOTO_PATH;

    public String getBASE_OFR_NAME() {
        return BASE_OFR_NAME;
    }

    public String getBALANCE() {
        return BALANCE;
    }

    public String getEXPIRE_DATE() {
        return EXPIRE_DATE;
    }

    public String getREMAIN_VOICE_MINUTE() {
        return REMAIN_VOICE_MINUTE;
    }

    public String getREMAIN_DATA_VOLUME() {
        return REMAIN_DATA_VOLUME;
    }

    public String getREMAIN_SMS_VOLUME() {
        return REMAIN_SMS_VOLUME;
    }

    public String getSERVICE_TYPE() {
        return SERVICE_TYPE;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setBASE_OFR_NAME(String BASE_OFR_NAME) {
        this.BASE_OFR_NAME = BASE_OFR_NAME;
    }

    public void setBALANCE(String BALANCE) {
        this.BALANCE = BALANCE;
    }

    public void setEXPIRE_DATE(String EXPIRE_DATE) {
        this.EXPIRE_DATE = EXPIRE_DATE;
    }

    public void setREMAIN_VOICE_MINUTE(String REMAIN_VOICE_MINUTE) {
        this.REMAIN_VOICE_MINUTE = REMAIN_VOICE_MINUTE;
    }

    public void setREMAIN_DATA_VOLUME(String REMAIN_DATA_VOLUME) {
        this.REMAIN_DATA_VOLUME = REMAIN_DATA_VOLUME;
    }

    public void setREMAIN_SMS_VOLUME(String REMAIN_SMS_VOLUME) {
        this.REMAIN_SMS_VOLUME = REMAIN_SMS_VOLUME;
    }

    public void setSERVICE_TYPE(String SERVICE_TYPE) {
        this.SERVICE_TYPE = SERVICE_TYPE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getPHOTO_PATH() {
        return PHOTO_PATH;
    }

    public void setPHOTO_PATH(String PHOTO_PATH) {
        this.PHOTO_PATH = PHOTO_PATH;
    }
}
