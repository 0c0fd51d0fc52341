/*
 * Holds a page of rows and an integer row count. Every row value is a String, from the amount and
 * the times to TOTAL_FLUX. The class only stores and returns these values and leaves parsing and
 * units to callers.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class DataRecordsBean {
    private List<DataListBean> dataList;
    /**
     * Reads 0 until set, which looks the same as a real count of zero. dataList stays null until
     * set, so an unset bean and an empty page differ only in that list.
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
        private String AMOUNT;
        private String BEGIN_TIME;
        /**
         * Each row keeps only a calling number, unlike call rows, which also keep the called
         * number.
         */
        private String CALLING_NBR;
        private String DURATION;
        private String END_TIME;
        private String OFR_NAME;
        private String RECORD_ID;
        /**
         * Kept as text exactly as given; "1024" and "1,024" are both accepted, and neither is
         * converted.
         */
        private String TOTAL_FLUX;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public String getBEGIN_TIME() {
            return BEGIN_TIME;
        }

        public String getCALLING_NBR() {
            return CALLING_NBR;
        }

        public String getDURATION() {
            return DURATION;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public String getOFR_NAME() {
            return OFR_NAME;
        }

        public String getRECORD_ID() {
            return RECORD_ID;
        }

        public String getTOTAL_FLUX() {
            return TOTAL_FLUX;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public void setBEGIN_TIME(String BEGIN_TIME) {
            this.BEGIN_TIME = BEGIN_TIME;
        }

        public void setCALLING_NBR(String CALLING_NBR) {
            this.CALLING_NBR = CALLING_NBR;
        }

        public void setDURATION(String DURATION) {
            this.DURATION = DURATION;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public void setOFR_NAME(String OFR_NAME) {
            this.OFR_NAME = OFR_NAME;
        }

        public void setRECORD_ID(String RECORD_ID) {
            this.RECORD_ID = RECORD_ID;
        }

        public void setTOTAL_FLUX(String TOTAL_FLUX) {
            this.TOTAL_FLUX = TOTAL_FLUX;
        }
    }
}
