/*
 * Holds a page of call rows and an integer row count. Every row value is a String, including the
 * amount, the times, the duration and the record id, so the class does no arithmetic, ordering or
 * formatting. Each row keeps both the calling and the called number, and both a call type code and
 * its name, each set by a separate call.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class CallRecordsBean {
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
        /**
         * The amount is stored as text, so "1.50" and "1.5" are different strings, and sorting
         * rows on this field orders them as text.
         */
        private String AMOUNT;
        /**
         * BEGIN_TIME, END_TIME and DURATION are set independently. Nothing checks that the
         * duration matches the gap between the two times.
         */
        private String BEGIN_TIME;
        private String CALLED_NBR;
        private String CALLING_NBR;
        /**
         * CALL_TYPE and CALL_TYPE_NAME are separate values, so changing one leaves the other as it
         * was.
         */
        private String CALL_TYPE;
        private String CALL_TYPE_NAME;
        private String DURATION;
        private String END_TIME;
        private String OFR_NAME;
        private String RECORD_ID;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public String getBEGIN_TIME() {
            return BEGIN_TIME;
        }

        public String getCALLED_NBR() {
            return CALLED_NBR;
        }

        public String getCALLING_NBR() {
            return CALLING_NBR;
        }

        public String getCALL_TYPE() {
            return CALL_TYPE;
        }

        public String getCALL_TYPE_NAME() {
            return CALL_TYPE_NAME;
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

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public void setBEGIN_TIME(String BEGIN_TIME) {
            this.BEGIN_TIME = BEGIN_TIME;
        }

        public void setCALLED_NBR(String CALLED_NBR) {
            this.CALLED_NBR = CALLED_NBR;
        }

        public void setCALLING_NBR(String CALLING_NBR) {
            this.CALLING_NBR = CALLING_NBR;
        }

        public void setCALL_TYPE(String CALL_TYPE) {
            this.CALL_TYPE = CALL_TYPE;
        }

        public void setCALL_TYPE_NAME(String CALL_TYPE_NAME) {
            this.CALL_TYPE_NAME = CALL_TYPE_NAME;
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
    }
}
