/*
 * Holds a PRD_INST_ID and a SERVICE_NBR, both Strings that stay null until set; nothing ties one
 * to the other.
 */
package com.galdenex.dl.bossapp.bean;

public class UserExistBean {
    private String PRD_INST_ID;
    private String SERVICE_NBR;

    public String getPRD_INST_ID() {
        return PRD_INST_ID;
    }

    public String getSERVICE_NBR() {
        return SERVICE_NBR;
    }

    public void setPRD_INST_ID(String PRD_INST_ID) {
        this.PRD_INST_ID = PRD_INST_ID;
    }

    public void setSERVICE_NBR(String SERVICE_NBR) {
        this.SERVICE_NBR = SERVICE_NBR;
    }
}
