/*
 * Pairs a date string with a selected flag. The constructor sets both values, and setSelect
 * changes the flag in place, so one instance can be toggled without being rebuilt.
 */
package com.galdenex.dl.bossapp.bean;

public class TimeBean {
    private boolean isSelect;
    private String date;

    public TimeBean(boolean isSelect, String date) {
        this.isSelect = isSelect;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
