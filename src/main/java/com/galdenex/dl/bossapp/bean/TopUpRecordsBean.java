/*
 * Holds a row count and a list of rows, each row being an int AMOUNT and three String fields, with
 * plain getters and setters and no logic. totleRows is kept as set and is not derived from
 * dataList.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class TopUpRecordsBean {

    private int totleRows;
    private List<DataListBean> dataList;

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
         * An int, unlike the String AMOUNT fields in the SMS and transfer row beans, so a
         * fractional value cannot be held and an unset row reads 0.
         */
        private int AMOUNT;
        /**
         * Kept as text; any date parsing or ordering falls to the caller.
         */
        private String PAYMENT_DATE;
        private String PAYMENT_TYPE_NAME;
        private String SERVICE_NBR;

        public int getAMOUNT() {
            return AMOUNT;
        }

        public String getPAYMENT_DATE() {
            return PAYMENT_DATE;
        }

        public String getPAYMENT_TYPE_NAME() {
            return PAYMENT_TYPE_NAME;
        }

        public String getSERVICE_NBR() {
            return SERVICE_NBR;
        }

        public void setAMOUNT(int AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public void setPAYMENT_DATE(String PAYMENT_DATE) {
            this.PAYMENT_DATE = PAYMENT_DATE;
        }

        public void setPAYMENT_TYPE_NAME(String PAYMENT_TYPE_NAME) {
            this.PAYMENT_TYPE_NAME = PAYMENT_TYPE_NAME;
        }

        public void setSERVICE_NBR(String SERVICE_NBR) {
            this.SERVICE_NBR = SERVICE_NBR;
        }
    }
}
