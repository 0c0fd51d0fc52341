/*
 * Holds an ORDER_ID string and an int TOTAL with no logic; TOTAL reads 0 until set and cannot hold
 * a fraction.
 */
package com.galdenex.dl.bossapp.bean;

public class OrderSaveBean {
    private String ORDER_ID;
    private int TOTAL;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public int getTOTAL() {
        return TOTAL;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }
}
