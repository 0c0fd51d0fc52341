/*
 * Holds a page of payment rows with a row count, like the other page beans, but every value here
 * is a String, including the count and the amount. Any arithmetic or numeric comparison needs the
 * caller to parse the text first.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class AfterPayRecordsBean {
    private List<DataListBean> dataList;
    /**
     * A String here, unlike the int counts in the sibling beans. It is null until set, and setting
     * it leaves dataList untouched.
     */
    private String totleRows;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getTotleRows() {
        return totleRows;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setTotleRows(String totleRows) {
        this.totleRows = totleRows;
    }

    public static class DataListBean {
        /**
         * Stored as text, so a value that is not a number passes through unchecked.
         */
        private String PAYMENT_AMOUNT;
        private String PAYMENT_DATE;
        private String PAYMENT_METHOD;

        public String getPAYMENT_AMOUNT() {
            return PAYMENT_AMOUNT;
        }

        public String getPAYMENT_DATE() {
            return PAYMENT_DATE;
        }

        public String getPAYMENT_METHOD() {
            return PAYMENT_METHOD;
        }

        public void setPAYMENT_AMOUNT(String PAYMENT_AMOUNT) {
            this.PAYMENT_AMOUNT = PAYMENT_AMOUNT;
        }

        public void setPAYMENT_DATE(String PAYMENT_DATE) {
            this.PAYMENT_DATE = PAYMENT_DATE;
        }

        public void setPAYMENT_METHOD(String PAYMENT_METHOD) {
            this.PAYMENT_METHOD = PAYMENT_METHOD;
        }
    }
}
