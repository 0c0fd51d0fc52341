/*
 * Holds one page of payment rows as a mutable list of nested row objects, next to a separate
 * integer row count. Callers fill it through the setters and read it back through the getters.
 * Nothing is checked or derived between the two.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class AfterPayBean {
    private List<DataListBean> dataList;
    /**
     * Set on its own, so nothing keeps it equal to dataList.size(). It reads 0 until set, which
     * looks the same as a real count of zero.
     */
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
        private String PAYMENT_DATE;
        /**
         * Held as an int, so the amount can only be a whole number, and it reads 0 when never set.
         */
        private int PAY_AMOUNT;
        private String PAY_METHOD_NAME;

        public String getPAYMENT_DATE() {
            return PAYMENT_DATE;
        }

        public int getPAY_AMOUNT() {
            return PAY_AMOUNT;
        }

        public String getPAY_METHOD_NAME() {
            return PAY_METHOD_NAME;
        }

        public void setPAYMENT_DATE(String PAYMENT_DATE) {
            this.PAYMENT_DATE = PAYMENT_DATE;
        }

        public void setPAY_AMOUNT(int PAY_AMOUNT) {
            this.PAY_AMOUNT = PAY_AMOUNT;
        }

        public void setPAY_METHOD_NAME(String PAY_METHOD_NAME) {
            this.PAY_METHOD_NAME = PAY_METHOD_NAME;
        }
    }
}
