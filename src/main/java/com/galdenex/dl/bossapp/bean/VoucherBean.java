/*
 * Holds an AMOUNT, a BALANCE and an EXPIRE_DATE as Strings with no logic, so parsing, comparing
 * amounts or checking expiry falls to the caller; each reads null until set.
 */
package com.galdenex.dl.bossapp.bean;

public class VoucherBean {

    private String AMOUNT;
    private String BALANCE;
    private String EXPIRE_DATE;

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getBALANCE() {
        return BALANCE;
    }

    public String getEXPIRE_DATE() {
        return EXPIRE_DATE;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setBALANCE(String BALANCE) {
        this.BALANCE = BALANCE;
    }

    public void setEXPIRE_DATE(String EXPIRE_DATE) {
        this.EXPIRE_DATE = EXPIRE_DATE;
    }
}
