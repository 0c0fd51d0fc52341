/*
 * Holds a single LIMIT_AMOUNT as a String, so a caller must parse it before comparing it with
 * anything.
 */
package com.galdenex.dl.bossapp.bean;

public class TransferLimitBean {
    private String LIMIT_AMOUNT;

    public String getLIMIT_AMOUNT() {
        return LIMIT_AMOUNT;
    }

    public void setLIMIT_AMOUNT(String LIMIT_AMOUNT) {
        this.LIMIT_AMOUNT = LIMIT_AMOUNT;
    }
}
