/*
 * Holds a customer profile as eight fields, two of them ints (SEX and CITY_ID) and the rest
 * Strings, with plain getters and setters and no logic.
 */
package com.galdenex.dl.bossapp.bean;

public class UserInformationBean {

    private String CITY_NAME;
    private String PHOTO_PATH;
    /**
     * An int code that this class gives no meaning to; an unset value reads 0, which cannot be
     * told apart from a set 0.
     */
    private int SEX;
    /**
     * CITY_ID and CITY_NAME are stored separately, so nothing keeps the name in step with the id.
     */
    private int CITY_ID;
    private String TELPHONE;
    /**
     * Kept as text, with no format check.
     */
    private String BIRTH_DATE;
    private String CUST_NAME;
    private String ADDRESS;

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getBIRTH_DATE() {
        return BIRTH_DATE;
    }

    public int getCITY_ID() {
        return CITY_ID;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public String getCUST_NAME() {
        return CUST_NAME;
    }

    public String getPHOTO_PATH() {
        return PHOTO_PATH;
    }

    public int getSEX() {
        return SEX;
    }

    public String getTELPHONE() {
        return TELPHONE;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setBIRTH_DATE(String BIRTH_DATE) {
        this.BIRTH_DATE = BIRTH_DATE;
    }

    public void setCITY_ID(int CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public void setCUST_NAME(String CUST_NAME) {
        this.CUST_NAME = CUST_NAME;
    }

    public void setPHOTO_PATH(String PHOTO_PATH) {
        this.PHOTO_PATH = PHOTO_PATH;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public void setTELPHONE(String TELPHONE) {
        this.TELPHONE = TELPHONE;
    }
}
