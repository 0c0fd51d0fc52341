/*
 * Holds a row count and a list of rows, each row being eight String fields, with plain getters and
 * setters and no logic. totleRows is kept as set and is not checked against the size of dataList;
 * the two start at 0 and null.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class SMSRecordsBean {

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
     * All eight fields are Strings, AMOUNT and BEGIN_TIME included, so arithmetic on the amount
     * needs parsing by the caller, and sorting BEGIN_TIME as text matches time order only if every
     * value uses the same fixed-width format.
     */
    public static class DataListBean {

        private String AMOUNT;
        private String BEGIN_TIME;
        private String CALLED_NBR;
        private String CALLING_NBR;
        /**
         * CALL_TYPE and CALL_TYPE_NAME are stored independently, so nothing here keeps a name
         * consistent with its type.
         */
        private String CALL_TYPE;
        private String CALL_TYPE_NAME;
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

        public String getOFR_NAME() {
            return OFR_NAME;
        }

        public String getRECORD_ID() {
            return RECORD_ID;
        }

        /**
         * Stores the text as given, with no check that it holds a number.
         */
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

        public void setOFR_NAME(String OFR_NAME) {
            this.OFR_NAME = OFR_NAME;
        }

        public void setRECORD_ID(String RECORD_ID) {
            this.RECORD_ID = RECORD_ID;
        }
    }
}
