/*
 * Holds a page of rows with an integer row count beside them. Each row carries offer, resource and
 * unit-value fields: free, used and remaining unit values as Strings and a usage percent as an
 * int, all set separately. No method computes the remaining value from free and used, or the
 * percent from either, so these fields agree only if whoever fills them makes them agree.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class DetailsBean {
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
        private String ACCT_ITEM_TYPE_NAME;
        /**
         * An int, so AMOUNT holds whole numbers only and reads 0 when unset.
         */
        private int AMOUNT;
        /**
         * EFF_DATE and EXP_DATE are plain Strings, so nothing checks their format or that one
         * comes before the other.
         */
        private String EFF_DATE;
        private String EXP_DATE;
        /**
         * FREE_UNIT_VALUE, USE_UNIT_VALUE and REMAINING_UNIT_VALUE are three independent Strings.
         * With free "100" and used "30", remaining is whatever was set, not a computed "70".
         */
        private String FREE_UNIT_VALUE;
        private String OFR_INST_ID;
        private String OFR_NAME;
        private String REMAINING_UNIT_VALUE;
        private String RESOURCE_CODE;
        private String RESOURCE_NAME;
        /**
         * An int with no range check, so values below 0 or above 100 are stored as given, and a
         * fractional percent such as 33.3 cannot be held.
         */
        private int USE_PERCENT;
        private String USE_UNIT_VALUE;

        public String getACCT_ITEM_TYPE_NAME() {
            return ACCT_ITEM_TYPE_NAME;
        }

        public int getAMOUNT() {
            return AMOUNT;
        }

        public String getEFF_DATE() {
            return EFF_DATE;
        }

        public String getEXP_DATE() {
            return EXP_DATE;
        }

        public String getFREE_UNIT_VALUE() {
            return FREE_UNIT_VALUE;
        }

        public String getOFR_INST_ID() {
            return OFR_INST_ID;
        }

        public String getOFR_NAME() {
            return OFR_NAME;
        }

        public String getREMAINING_UNIT_VALUE() {
            return REMAINING_UNIT_VALUE;
        }

        public String getRESOURCE_CODE() {
            return RESOURCE_CODE;
        }

        public String getRESOURCE_NAME() {
            return RESOURCE_NAME;
        }

        public int getUSE_PERCENT() {
            return USE_PERCENT;
        }

        public String getUSE_UNIT_VALUE() {
            return USE_UNIT_VALUE;
        }

        public void setACCT_ITEM_TYPE_NAME(String ACCT_ITEM_TYPE_NAME) {
            this.ACCT_ITEM_TYPE_NAME = ACCT_ITEM_TYPE_NAME;
        }

        public void setAMOUNT(int AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public void setEFF_DATE(String EFF_DATE) {
            this.EFF_DATE = EFF_DATE;
        }

        public void setEXP_DATE(String EXP_DATE) {
            this.EXP_DATE = EXP_DATE;
        }

        public void setFREE_UNIT_VALUE(String FREE_UNIT_VALUE) {
            this.FREE_UNIT_VALUE = FREE_UNIT_VALUE;
        }

        public void setOFR_INST_ID(String OFR_INST_ID) {
            this.OFR_INST_ID = OFR_INST_ID;
        }

        public void setOFR_NAME(String OFR_NAME) {
            this.OFR_NAME = OFR_NAME;
        }

        public void setREMAINING_UNIT_VALUE(String REMAINING_UNIT_VALUE) {
            this.REMAINING_UNIT_VALUE = REMAINING_UNIT_VALUE;
        }

        public void setRESOURCE_CODE(String RESOURCE_CODE) {
            this.RESOURCE_CODE = RESOURCE_CODE;
        }

        public void setRESOURCE_NAME(String RESOURCE_NAME) {
            this.RESOURCE_NAME = RESOURCE_NAME;
        }

        public void setUSE_PERCENT(int USE_PERCENT) {
            this.USE_PERCENT = USE_PERCENT;
        }

        public void setUSE_UNIT_VALUE(String USE_UNIT_VALUE) {
            this.USE_UNIT_VALUE = USE_UNIT_VALUE;
        }
    }
}
