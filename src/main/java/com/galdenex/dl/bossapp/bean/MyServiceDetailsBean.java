/*
 * Holds a result made of a row count and two lists of row objects, one of the nested
 * BaseDataListBean type and one of DataListBean, with plain getters and setters and no logic. The
 * outer object only stores references, so nothing ties totleRows to the size of either list and
 * nothing links the two lists to each other. Both row types carry OFR_INST_ID, RESOURCE_CODE,
 * RESOURCE_NAME and ACCT_ITEM_TYPE_NAME with the same names and types. Every value keeps its Java
 * default (0 for int, null for references) until its setter runs.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class MyServiceDetailsBean {

    /**
     * Count stored exactly as given by its setter; it is not computed from baseDataList or
     * dataList and starts at 0.
     */
    private int totleRows;
    /**
     * Null until setBaseDataList runs; the getter returns this same list object, so changes a
     * caller makes to it are seen by every other holder of this bean.
     */
    private List<BaseDataListBean> baseDataList;
    private List<DataListBean> dataList;

    public List<BaseDataListBean> getBaseDataList() {
        return baseDataList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public int getTotleRows() {
        return totleRows;
    }

    /**
     * Stores the reference as passed, with no copy and no null check, so a later change to the
     * caller's list shows through getBaseDataList.
     */
    public void setBaseDataList(List<BaseDataListBean> baseDataList) {
        this.baseDataList = baseDataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setTotleRows(int totleRows) {
        this.totleRows = totleRows;
    }

    /**
     * Row type for baseDataList; every field except OFR_INST_ID is a String, so times and fees are
     * kept as text and any parsing falls to the caller.
     */
    public static class BaseDataListBean {

        private String ACCT_ITEM_TYPE_NAME;
        private String END_TIME;
        /**
         * Primitive int, so a row that never had it set reads 0 rather than null and cannot show
         * that the value was missing.
         */
        private int OFR_INST_ID;
        private String RATE_FEE;
        private String RESOURCE_CODE;
        private String RESOURCE_NAME;
        private String START_TIME;

        public String getACCT_ITEM_TYPE_NAME() {
            return ACCT_ITEM_TYPE_NAME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public int getOFR_INST_ID() {
            return OFR_INST_ID;
        }

        public String getRATE_FEE() {
            return RATE_FEE;
        }

        public String getRESOURCE_CODE() {
            return RESOURCE_CODE;
        }

        public String getRESOURCE_NAME() {
            return RESOURCE_NAME;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setACCT_ITEM_TYPE_NAME(String ACCT_ITEM_TYPE_NAME) {
            this.ACCT_ITEM_TYPE_NAME = ACCT_ITEM_TYPE_NAME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public void setOFR_INST_ID(int OFR_INST_ID) {
            this.OFR_INST_ID = OFR_INST_ID;
        }

        public void setRATE_FEE(String RATE_FEE) {
            this.RATE_FEE = RATE_FEE;
        }

        public void setRESOURCE_CODE(String RESOURCE_CODE) {
            this.RESOURCE_CODE = RESOURCE_CODE;
        }

        public void setRESOURCE_NAME(String RESOURCE_NAME) {
            this.RESOURCE_NAME = RESOURCE_NAME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }
    }

    /**
     * Row type for dataList; it is a separate class from BaseDataListBean despite the shared field
     * names, so a row of one type cannot be used as the other.
     */
    public static class DataListBean {

        private String ACCT_ITEM_TYPE_NAME;
        /**
         * Typed Object, unlike every other field here, so it holds whatever value is set and a
         * caller must check its runtime type before using it as a number or as text.
         */
        private Object AMOUNT;
        private String EFF_DATE;
        private String EXP_DATE;
        /**
         * FREE_UNIT_VALUE, REMAINING_UNIT_VALUE and USE_UNIT_VALUE are Strings while USE_PERCENT
         * is an int, so nothing here keeps the percentage in step with the three text values.
         */
        private String FREE_UNIT_VALUE;
        private int OFR_INST_ID;
        private String OFR_NAME;
        private String REMAINING_UNIT_VALUE;
        private String RESOURCE_CODE;
        private String RESOURCE_NAME;
        /**
         * An int, so a fractional value cannot be held, and an unset row reads 0; the setter
         * places no limit on its range.
         */
        private int USE_PERCENT;
        private String USE_UNIT_VALUE;

        public String getACCT_ITEM_TYPE_NAME() {
            return ACCT_ITEM_TYPE_NAME;
        }

        public Object getAMOUNT() {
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

        public int getOFR_INST_ID() {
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

        public void setAMOUNT(Object AMOUNT) {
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

        public void setOFR_INST_ID(int OFR_INST_ID) {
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
