/*
 * Holds a row count and two lists of records, baseDataList and dataList, where each dataList entry
 * owns its own list of FreeResourceBean. The only logic is getDataLists, which walks dataList and
 * flattens every entry's FREE_RESOURCES into one new list; all other methods read or write a
 * single field. Nothing ties totleRows to the size of either list, so the count a caller reads may
 * differ from the number of entries held.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.ArrayList;
import java.util.List;

import app.util.EmptyUtils;

public class HomeDetailsBean {

    /**
     * An int, so it reads 0 until setTotleRows is called, and a 0 here cannot be told apart from
     * an explicitly set zero.
     */
    private int totleRows;
    private List<BaseDataListBean> baseDataList;
    private List<DataListBean> dataList;

    public List<BaseDataListBean> getBaseDataList() {
        return baseDataList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Collects the free resources of all data list entries into one list.
     */
    public List<DataListBean.FreeResourceBean> getDataLists() {
        // A fresh ArrayList on each call, so callers may add to or remove from the result without
        // touching dataList; the elements are the same FreeResourceBean objects, so changing one
        // changes it inside its DataListBean too.
        List<DataListBean.FreeResourceBean> list = new ArrayList<>();
        // Both exits return a list object, so callers get an empty list rather than null when
        // EmptyUtils.isEmpty reports dataList as empty.
        if (EmptyUtils.isEmpty(dataList)) return list;
        // Order is kept and duplicates are not removed: entries follow dataList order and each
        // entry's resources keep their own order. Example: entry A with 2 resources and entry B
        // with 3 give a list of 5, with A's two first.
        for (DataListBean bean : dataList){
            // ArrayList.addAll throws NullPointerException when its argument is null, so every
            // DataListBean in dataList needs a non-null FREE_RESOURCES list, even if it is empty.
            list.addAll(bean.getFREE_RESOURCES());
        }
        return list;
    }

    public int getTotleRows() {
        return totleRows;
    }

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
     * Every field is a String, including RATE_FEE, START_TIME and END_TIME, so any numeric or time
     * use needs parsing by the caller.
     */
    public static class BaseDataListBean {

        private String ACCT_ITEM_TYPE_NAME;
        private String END_TIME;
        private String OFR_INST_ID;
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

        public String getOFR_INST_ID() {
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

        public void setOFR_INST_ID(String OFR_INST_ID) {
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
     * Same field set as MyActivityBundleBean.DataListBean, but a distinct type with its own nested
     * FreeResourceBean, so a value of one cannot be assigned to the other.
     */
    public static class DataListBean {

        private String EFF_DATE;
        private String EXP_DATE;
        private String OFR_DESC;
        private String OFR_INST_ID;
        private String OFR_NAME;
        private String AMOUNT;
        /**
         * Read by the outer getDataLists; leaving this null makes that call throw for the whole
         * HomeDetailsBean, not just for this entry.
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
             * The only int field in FreeResourceBean, defaulting to 0 when never set; it is stored
             * as given and never computed from USE_UNIT_VALUE, FREE_UNIT_VALUE or
             * REMAINING_UNIT_VALUE.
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
