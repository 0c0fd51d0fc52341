/*
 * Holds a row count and a list of rows, each row being four String fields, with plain getters and
 * setters and no logic. totleRows is stored as set and is not derived from dataList, so the two
 * can disagree; they start at 0 and null.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class MyServiceListBean {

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

    /**
     * Shares its simple name with the nested DataListBean of other beans in this package, so code
     * outside must qualify it as MyServiceListBean.DataListBean. Every field is a String,
     * PRD_INST_ID included, so identifiers keep any leading zeros they are set with.
     */
    public static class DataListBean {

        private String BASE_OFR_NAME;
        private String PRD_INST_ID;
        private String SERVICE_NBR;
        private String SERVICE_TYPE;

        public String getBASE_OFR_NAME() {
            return BASE_OFR_NAME;
        }

        public String getPRD_INST_ID() {
            return PRD_INST_ID;
        }

        public String getSERVICE_NBR() {
            return SERVICE_NBR;
        }

        public String getSERVICE_TYPE() {
            return SERVICE_TYPE;
        }

        public void setBASE_OFR_NAME(String BASE_OFR_NAME) {
            this.BASE_OFR_NAME = BASE_OFR_NAME;
        }

        public void setPRD_INST_ID(String PRD_INST_ID) {
            this.PRD_INST_ID = PRD_INST_ID;
        }

        public void setSERVICE_NBR(String SERVICE_NBR) {
            this.SERVICE_NBR = SERVICE_NBR;
        }

        public void setSERVICE_TYPE(String SERVICE_TYPE) {
            this.SERVICE_TYPE = SERVICE_TYPE;
        }
    }
}
