/*
 * Holds a page of offer rows with an integer row count; each row adds a boolean selection flag to
 * its offer fields. None of the other setters touches the flag, so it starts false and changes
 * only through setSelect. The offer values are stored as given, with the amount and the id as ints
 * and the rest as Strings.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class BuyBundleBean {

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
        private String DATA_VOLUME;
        /**
         * description and pic have lower-case names while the other fields are upper-case. Each
         * accessor follows its field's spelling, for example getDescription but getOFR_DESC.
         */
        private String description;
        /**
         * OFR_AMOUNT and OFR_ID are ints that read 0 until set. The volume and minute fields
         * beside them are Strings, so their units and format pass through untouched.
         */
        private int OFR_AMOUNT;
        private String OFR_DESC;
        private int OFR_ID;
        private String OFR_NAME;
        private String OFR_VALID;
        private String pic;
        private String SMS_VOLUME;
        private String VOICE_MINUTE;
        /**
         * Under bean naming, the accessors isSelect() and setSelect() expose a property called
         * select, not isSelect. The flag is plain per-row state, so nothing stops several rows in
         * one list from being marked selected at once.
         */
        private boolean isSelect;

        public String getDATA_VOLUME() {
            return DATA_VOLUME;
        }

        public String getDescription() {
            return description;
        }

        public int getOFR_AMOUNT() {
            return OFR_AMOUNT;
        }

        public String getOFR_DESC() {
            return OFR_DESC;
        }

        public int getOFR_ID() {
            return OFR_ID;
        }

        public String getOFR_NAME() {
            return OFR_NAME;
        }

        public String getOFR_VALID() {
            return OFR_VALID;
        }

        public String getPic() {
            return pic;
        }

        public String getSMS_VOLUME() {
            return SMS_VOLUME;
        }

        public String getVOICE_MINUTE() {
            return VOICE_MINUTE;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setDATA_VOLUME(String DATA_VOLUME) {
            this.DATA_VOLUME = DATA_VOLUME;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setOFR_AMOUNT(int OFR_AMOUNT) {
            this.OFR_AMOUNT = OFR_AMOUNT;
        }

        public void setOFR_DESC(String OFR_DESC) {
            this.OFR_DESC = OFR_DESC;
        }

        public void setOFR_ID(int OFR_ID) {
            this.OFR_ID = OFR_ID;
        }

        public void setOFR_NAME(String OFR_NAME) {
            this.OFR_NAME = OFR_NAME;
        }

        public void setOFR_VALID(String OFR_VALID) {
            this.OFR_VALID = OFR_VALID;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSMS_VOLUME(String SMS_VOLUME) {
            this.SMS_VOLUME = SMS_VOLUME;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setVOICE_MINUTE(String VOICE_MINUTE) {
            this.VOICE_MINUTE = VOICE_MINUTE;
        }
    }
}
