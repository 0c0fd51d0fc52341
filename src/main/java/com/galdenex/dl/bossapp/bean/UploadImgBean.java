/*
 * Holds an int code, a boolean status, a fileName and dataxz as plain fields with no logic. code
 * and status are set separately, so nothing keeps them in agreement; unset, they read 0 and false.
 */
package com.galdenex.dl.bossapp.bean;

public class UploadImgBean {
    private int code;
    private String dataxz;
    private String fileName;
    private boolean status;

    public int getCode() {
        return code;
    }

    public String getDataxz() {
        return dataxz;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDataxz(String dataxz) {
        this.dataxz = dataxz;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
