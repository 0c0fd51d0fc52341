/*
 * Holds a page of product rows and an integer row count. Each row carries a product id as an int,
 * next to an instance id, a name, a state, a state name, a service number and a creation date as
 * Strings. All of them are stored and returned exactly as set, with no checks or derived values.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class ExistingAccountBean {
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
        private String CREATE_DATE;
        /**
         * PRD_ID is an int while PRD_INST_ID is a String, so the two ids cannot be compared
         * without conversion. PRD_ID reads 0 until set.
         */
        private int PRD_ID;
        private String PRD_INST_ID;
        private String PRD_NAME;
        /**
         * PRD_STATE and PRD_STATE_NAME are set by separate calls, so one can change while the
         * other keeps its old value.
         */
        private String PRD_STATE;
        private String PRD_STATE_NAME;
        private String SERVICE_NBR;

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public int getPRD_ID() {
            return PRD_ID;
        }

        public String getPRD_INST_ID() {
            return PRD_INST_ID;
        }

        public String getPRD_NAME() {
            return PRD_NAME;
        }

        public String getPRD_STATE() {
            return PRD_STATE;
        }

        public String getPRD_STATE_NAME() {
            return PRD_STATE_NAME;
        }

        public String getSERVICE_NBR() {
            return SERVICE_NBR;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public void setPRD_ID(int PRD_ID) {
            this.PRD_ID = PRD_ID;
        }

        public void setPRD_INST_ID(String PRD_INST_ID) {
            this.PRD_INST_ID = PRD_INST_ID;
        }

        public void setPRD_NAME(String PRD_NAME) {
            this.PRD_NAME = PRD_NAME;
        }

        public void setPRD_STATE(String PRD_STATE) {
            this.PRD_STATE = PRD_STATE;
        }

        public void setPRD_STATE_NAME(String PRD_STATE_NAME) {
            this.PRD_STATE_NAME = PRD_STATE_NAME;
        }

        public void setSERVICE_NBR(String SERVICE_NBR) {
            this.SERVICE_NBR = SERVICE_NBR;
        }
    }
}
