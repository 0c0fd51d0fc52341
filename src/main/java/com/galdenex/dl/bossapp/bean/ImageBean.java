/*
 * Holds one string, FILE_PATH, behind a plain getter and setter with no checks.
 */
package com.galdenex.dl.bossapp.bean;

public class ImageBean {

    private String FILE_PATH;

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }
}
