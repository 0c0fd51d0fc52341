/*
 * Holds a row count and a list of rows, each row being ten String fields, with plain getters and
 * setters and no logic. totleRows is kept as set and is not checked against dataList. inpic and
 * outpic use lower-case names, unlike the other fields, so their accessors are getInpic, setInpic,
 * getOutpic and setOutpic.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class TransferRecordsBean {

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
         * AMOUNT is text, so sums or comparisons of transfers need parsing by the caller, and a
         * non-numeric value is stored without complaint.
         */
        private String AMOUNT;
        private String TRANSFER_DATE;
        /**
         * TRANSFER_IN_NBR and TRANSFER_OUT_NBR are set independently, so nothing here stops both
         * from holding the same value.
         */
        private String TRANSFER_IN_NBR;
        private String TRANSFER_OUT_NBR;
        /**
         * RESULT and TRANSFER_TYPE are free text; no set of allowed values is enforced.
         */
        private String RESULT;
        private String TRANSFER_TYPE;

        /**
         * INST_ID, inpic, outpic and CUST_NAME have their accessors after those of the other
         * fields, and each of those accessors only stores or returns the value.
         */
        private String INST_ID;
        private String inpic;
        private String outpic;

        private String CUST_NAME;

        public String getAMOUNT() {
            return AMOUNT;
        }

        public String getTRANSFER_DATE() {
            return TRANSFER_DATE;
        }

        public String getTRANSFER_IN_NBR() {
            return TRANSFER_IN_NBR;
        }

        public String getTRANSFER_OUT_NBR() {
            return TRANSFER_OUT_NBR;
        }

        public String getRESULT() {
            return RESULT;
        }

        public String getTRANSFER_TYPE() {
            return TRANSFER_TYPE;
        }

        public void setAMOUNT(String AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public void setTRANSFER_DATE(String TRANSFER_DATE) {
            this.TRANSFER_DATE = TRANSFER_DATE;
        }

        public void setTRANSFER_IN_NBR(String TRANSFER_IN_NBR) {
            this.TRANSFER_IN_NBR = TRANSFER_IN_NBR;
        }

        public void setTRANSFER_OUT_NBR(String TRANSFER_OUT_NBR) {
            this.TRANSFER_OUT_NBR = TRANSFER_OUT_NBR;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
        }

        public void setTRANSFER_TYPE(String TRANSFER_TYPE) {
            this.TRANSFER_TYPE = TRANSFER_TYPE;
        }

        public String getCUST_NAME() {
            return CUST_NAME;
        }

        public void setCUST_NAME(String CUST_NAME) {
            this.CUST_NAME = CUST_NAME;
        }

        public String getINST_ID() {
            return INST_ID;
        }

        public void setINST_ID(String INST_ID) {
            this.INST_ID = INST_ID;
        }

        public String getInpic() {
            return inpic;
        }

        public String getOutpic() {
            return outpic;
        }

        public void setInpic(String inpic) {
            this.inpic = inpic;
        }

        public void setOutpic(String outpic) {
            this.outpic = outpic;
        }
    }
}
