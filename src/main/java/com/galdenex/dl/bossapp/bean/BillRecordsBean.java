/*
 * Holds a page of bill rows and an integer row count, filled and read only through setters and
 * getters. Each row pairs int amount, id and state values with a String date, path and payment
 * type name. No method here computes or checks any of them.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class BillRecordsBean {
    private List<DataListBean> dataList;
    private int totleRows;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public int getTotleRows() {
        return totleRows;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setTotleRows(int totleRows) {
        this.totleRows = totleRows;
    }

    public static class DataListBean {
        /**
         * An int, so only whole amounts fit. Int fields read 0 until set, which cannot be told
         * apart from a stored 0.
         */
        private int BILL_AMOUNT;
        private String BILL_DATE;
        private int BILL_ID;
        private String BILL_PATH;
        private String PAYMENT_TYPE_NAME;
        /**
         * STATE is an int here, while the purchase row type keeps its STATE as a String. Code
         * shared across the two must convert between them.
         */
        private int STATE;

        public int getBILL_AMOUNT() {
            return BILL_AMOUNT;
        }

        public String getBILL_DATE() {
            return BILL_DATE;
        }

        public int getBILL_ID() {
            return BILL_ID;
        }

        public String getBILL_PATH() {
            return BILL_PATH;
        }

        public String getPAYMENT_TYPE_NAME() {
            return PAYMENT_TYPE_NAME;
        }

        public int getSTATE() {
            return STATE;
        }

        public void setBILL_AMOUNT(int BILL_AMOUNT) {
            this.BILL_AMOUNT = BILL_AMOUNT;
        }

        public void setBILL_DATE(String BILL_DATE) {
            this.BILL_DATE = BILL_DATE;
        }

        public void setBILL_ID(int BILL_ID) {
            this.BILL_ID = BILL_ID;
        }

        public void setBILL_PATH(String BILL_PATH) {
            this.BILL_PATH = BILL_PATH;
        }

        public void setPAYMENT_TYPE_NAME(String PAYMENT_TYPE_NAME) {
            this.PAYMENT_TYPE_NAME = PAYMENT_TYPE_NAME;
        }

        public void setSTATE(int STATE) {
            this.STATE = STATE;
        }
    }
}
