/*
 * Holds a page of order rows together with an integer row count. Each row carries an amount and an
 * order id as ints, and customer, offer, date and state details as Strings. STATE and STATE_NAME
 * sit side by side, with nothing here linking one to the other. Callers fill the rows with the
 * setters and read them back unchanged.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class BundlePurchaseRecordsBean {
    private List<DataListBean> dataList;
    /**
     * Kept apart from dataList, so a count of 25 with a list of 10 rows is a valid state here.
     * Nothing derives one from the other.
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
        /**
         * AMOUNT and ORDER_ID are ints and read 0 when unset. CUST_ID is a String, so the ids on
         * this row are not all of one type.
         */
        private int AMOUNT;
        private String CREATE_DATE;
        private String CUST_ID;
        private String CUST_NAME;
        private String OFR_DESC;
        private String OFR_NAME;
        private String OFR_VALID;
        private int ORDER_ID;
        /**
         * STATE and STATE_NAME are set by separate calls. After setting one, the other keeps its
         * old value until it is set as well.
         */
        private String STATE;
        private String STATE_NAME;

        public int getAMOUNT() {
            return AMOUNT;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public String getCUST_ID() {
            return CUST_ID;
        }

        public String getCUST_NAME() {
            return CUST_NAME;
        }

        public String getOFR_DESC() {
            return OFR_DESC;
        }

        public String getOFR_NAME() {
            return OFR_NAME;
        }

        public String getOFR_VALID() {
            return OFR_VALID;
        }

        public int getORDER_ID() {
            return ORDER_ID;
        }

        public String getSTATE() {
            return STATE;
        }

        public String getSTATE_NAME() {
            return STATE_NAME;
        }

        public void setAMOUNT(int AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public void setCUST_ID(String CUST_ID) {
            this.CUST_ID = CUST_ID;
        }

        public void setCUST_NAME(String CUST_NAME) {
            this.CUST_NAME = CUST_NAME;
        }

        public void setOFR_DESC(String OFR_DESC) {
            this.OFR_DESC = OFR_DESC;
        }

        public void setOFR_NAME(String OFR_NAME) {
            this.OFR_NAME = OFR_NAME;
        }

        public void setOFR_VALID(String OFR_VALID) {
            this.OFR_VALID = OFR_VALID;
        }

        public void setORDER_ID(int ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public void setSTATE_NAME(String STATE_NAME) {
            this.STATE_NAME = STATE_NAME;
        }
    }
}
