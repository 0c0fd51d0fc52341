/*
 * Holds a row count and a list of DataListBean, each with string fields and its own list of
 * FreeResourceBean. Every method reads or writes one field directly; unlike HomeDetailsBean there
 * is no method that flattens the nested resources, so callers walk dataList and each
 * FREE_RESOURCES themselves.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class MyActivityBundleBean {

    /**
     * An int, so it reads 0 until set; it keeps whatever the setter received and is never checked
     * against the size of dataList.
     */
    private int totleRows;
    /**
     * Null until setDataList is called; getDataList returns the stored reference, not a copy, so
     * changes through it alter this bean.
     */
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

    /**
     * Fields match HomeDetailsBean.DataListBean one for one, yet the two are separate classes, so
     * a change to one does not reach the other and values cannot be assigned across.
     */
    public static class DataListBean {

        private String EFF_DATE;
        private String EXP_DATE;
        private String OFR_DESC;
        private String OFR_INST_ID;
        private String OFR_NAME;
        /**
         * AMOUNT is a String, as are EFF_DATE and EXP_DATE, so no numeric or date check happens
         * when they are set.
         */
        private String AMOUNT;
        /**
         * Each entry owns its list by reference; an enhanced for loop over a null list throws
         * NullPointerException, so callers check it before walking it.
         */
        private List<FreeResourceBean> FREE_RESOURCES;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public String getEFF_DATE() {
            return EFF_DATE;
        }

        public String getEXP_DATE() {
            return EXP_DATE;
        }

        public List<FreeResourceBean> getFREE_RESOURCES() {
            return FREE_RESOURCES;
        }

        public String getOFR_DESC() {
            return OFR_DESC;
        }

        public String getOFR_INST_ID() {
            return OFR_INST_ID;
        }

        public String getOFR_NAME() {
            return OFR_NAME;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public void setEFF_DATE(String EFF_DATE) {
            this.EFF_DATE = EFF_DATE;
        }

        public void setEXP_DATE(String EXP_DATE) {
            this.EXP_DATE = EXP_DATE;
        }

        public void setFREE_RESOURCES(List<FreeResourceBean> FREE_RESOURCES) {
            this.FREE_RESOURCES = FREE_RESOURCES;
        }

        public void setOFR_DESC(String OFR_DESC) {
            this.OFR_DESC = OFR_DESC;
        }

        public void setOFR_INST_ID(String OFR_INST_ID) {
            this.OFR_INST_ID = OFR_INST_ID;
        }

        public void setOFR_NAME(String OFR_NAME) {
            this.OFR_NAME = OFR_NAME;
        }

        public static class FreeResourceBean {

            private String ACCT_ITEM_TYPE_NAME;
            private String FREE_UNIT_VALUE;
            private String REMAINING_UNIT_VALUE;
            private String RESOURCE_CODE;
            private String RESOURCE_NAME;
            /**
             * The only int among the FreeResourceBean fields, defaulting to 0; it is stored as
             * given and never derived from USE_UNIT_VALUE or FREE_UNIT_VALUE.
             */
            private int USE_PERCENT;
            private String USE_UNIT_VALUE;

            public String getACCT_ITEM_TYPE_NAME() {
                return ACCT_ITEM_TYPE_NAME;
            }

            public String getFREE_UNIT_VALUE() {
                return FREE_UNIT_VALUE;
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

            public void setFREE_UNIT_VALUE(String FREE_UNIT_VALUE) {
                this.FREE_UNIT_VALUE = FREE_UNIT_VALUE;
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
}
