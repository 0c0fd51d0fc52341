/*
 * Holds a list of TitleBean entries, each an OFR_INST_ID with a name and two date strings. Unlike
 * most beans in this package, TitleBean has only a constructor that takes all four values, so
 * every entry starts fully filled in, though its setters still let any field change afterwards.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class MyServiceTitleBean {

    private List<TitleBean> data;

    public List<TitleBean> getData() {
        return data;
    }

    public void setData(List<TitleBean> data) {
        this.data = data;
    }

    public static class TitleBean {

        private int OFR_INST_ID;
        private String OFR_NAME;
        private String EFF_DATE;
        private String EXP_DATE;

        /**
         * Assigns the four values in order with no checks; the dates are kept as the strings
         * passed, so null or any format is accepted. Because this is the only constructor, new
         * TitleBean() does not compile.
         */
        public TitleBean(int OFR_INST_ID, String OFR_NAME, String EFF_DATE, String EXP_DATE) {
            this.OFR_INST_ID = OFR_INST_ID;
            this.OFR_NAME = OFR_NAME;
            this.EFF_DATE = EFF_DATE;
            this.EXP_DATE = EXP_DATE;
        }

        public String getEFF_DATE() {
            return EFF_DATE;
        }

        public String getEXP_DATE() {
            return EXP_DATE;
        }

        public int getOFR_INST_ID() {
            return OFR_INST_ID;
        }

        public String getOFR_NAME() {
            return OFR_NAME;
        }

        public void setEFF_DATE(String EFF_DATE) {
            this.EFF_DATE = EFF_DATE;
        }

        public void setEXP_DATE(String EXP_DATE) {
            this.EXP_DATE = EXP_DATE;
        }

        public void setOFR_INST_ID(int OFR_INST_ID) {
            this.OFR_INST_ID = OFR_INST_ID;
        }

        public void setOFR_NAME(String OFR_NAME) {
            this.OFR_NAME = OFR_NAME;
        }
    }
}
