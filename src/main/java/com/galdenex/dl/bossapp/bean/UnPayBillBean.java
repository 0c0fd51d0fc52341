/*
 * Holds a row count and a list of bill rows, each with three int fields and a BILL_DATE string,
 * with plain getters and setters and no logic. totleRows is kept as set and is not derived from
 * dataList.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class UnPayBillBean {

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
         * BILL_AMOUNT and BILL_MIN_AMOUNT are separate ints; nothing keeps the minimum at or below
         * the amount, and both read 0 when unset.
         */
        private int BILL_AMOUNT;
        private String BILL_DATE;
        /**
         * An int, so an identifier above 2147483647 cannot be held.
         */
        private int BILL_ID;
        private int BILL_MIN_AMOUNT;

        public int getBILL_AMOUNT() {
            return BILL_AMOUNT;
        }

        public String getBILL_DATE() {
            return BILL_DATE;
        }

        public int getBILL_ID() {
            return BILL_ID;
        }

        public int getBILL_MIN_AMOUNT() {
            return BILL_MIN_AMOUNT;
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

        public void setBILL_MIN_AMOUNT(int BILL_MIN_AMOUNT) {
            this.BILL_MIN_AMOUNT = BILL_MIN_AMOUNT;
        }
    }
}
