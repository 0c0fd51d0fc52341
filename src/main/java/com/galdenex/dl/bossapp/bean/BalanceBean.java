/*
 * Carries a balance and an expiry date as two Strings. Both are null until set, and the accessors
 * do no parsing or checks.
 */
package com.galdenex.dl.bossapp.bean;

public class BalanceBean {
    private String BALANCE;
    private String EXPIRE_DATE;

    public String getBALANCE() {
        return BALANCE;
    }

    public String getEXPIRE_DATE() {
        return EXPIRE_DATE;
    }

    public void setBALANCE(String BALANCE) {
        this.BALANCE = BALANCE;
    }

    public void setEXPIRE_DATE(String EXPIRE_DATE) {
        this.EXPIRE_DATE = EXPIRE_DATE;
    }
}
