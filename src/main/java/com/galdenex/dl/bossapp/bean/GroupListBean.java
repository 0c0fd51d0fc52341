/*
 * Groups line records under named entries: a GroupListBean wraps a list of PhoneInfoBean, and each
 * PhoneInfoBean carries a name plus three separate lists of MobileListBean, PSTNListBean and
 * ADSLListBean. The three record classes hold the same three strings, set through their
 * constructors or setters. No method checks, copies or derives anything; every accessor reads or
 * writes one field directly.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class GroupListBean {

    /**
     * Holds whatever the constructor or setter was given, so a null argument leaves it null and
     * getPhoneInfoBeans then returns null.
     */
    private List<PhoneInfoBean> phoneInfoBeans;

    /**
     * Stores the caller's list reference itself, not a copy, so later adds or removes on that list
     * show through getPhoneInfoBeans.
     */
    public GroupListBean(List<PhoneInfoBean> phoneInfoBeans) {
        this.phoneInfoBeans = phoneInfoBeans;
    }

    public List<PhoneInfoBean> getPhoneInfoBeans() {
        return phoneInfoBeans;
    }

    public void setPhoneInfoBeans(List<PhoneInfoBean> phoneInfoBeans) {
        this.phoneInfoBeans = phoneInfoBeans;
    }

    /**
     * Has only the default constructor, so name and all three lists start as null until their
     * setters are called; callers must check each list before iterating it.
     */
    public static class PhoneInfoBean {
        private String name;
        /**
         * Each list is held by reference, so passing the same list to two PhoneInfoBean objects
         * makes them share it, and a change through one shows in the other.
         */
        private List<MobileListBean> mobileListBeans;
        private List<PSTNListBean> pstnListBeans;
        private List<ADSLListBean> adslListBeans;

        public List<ADSLListBean> getAdslListBeans() {
            return adslListBeans;
        }

        public List<MobileListBean> getMobileListBeans() {
            return mobileListBeans;
        }

        public String getName() {
            return name;
        }

        public List<PSTNListBean> getPstnListBeans() {
            return pstnListBeans;
        }

        public void setAdslListBeans(List<ADSLListBean> adslListBeans) {
            this.adslListBeans = adslListBeans;
        }

        public void setMobileListBeans(List<MobileListBean> mobileListBeans) {
            this.mobileListBeans = mobileListBeans;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPstnListBeans(List<PSTNListBean> pstnListBeans) {
            this.pstnListBeans = pstnListBeans;
        }

        /**
         * Constructor arguments go in the order SERVICE_NBR, PRD_INST_ID, BASE_OFR_NAME; all three
         * are String, so swapping two still compiles but stores each value in the wrong field.
         */
        public static class PSTNListBean {
            public PSTNListBean(String SERVICE_NBR, String PRD_INST_ID, String BASE_OFR_NAME) {
                this.SERVICE_NBR = SERVICE_NBR;
                this.PRD_INST_ID = PRD_INST_ID;
                this.BASE_OFR_NAME = BASE_OFR_NAME;
            }

            private String SERVICE_NBR;
            private String PRD_INST_ID;
            private String BASE_OFR_NAME;

            public String getBASE_OFR_NAME() {
                return BASE_OFR_NAME;
            }

            public String getPRD_INST_ID() {
                return PRD_INST_ID;
            }

            public String getSERVICE_NBR() {
                return SERVICE_NBR;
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
        }

        /**
         * Same fields and constructor order as PSTNListBean but a separate type, so a list of
         * ADSLListBean cannot be passed where a list of PSTNListBean is expected.
         */
        public static class ADSLListBean {
            public ADSLListBean(String SERVICE_NBR, String PRD_INST_ID, String BASE_OFR_NAME) {
                this.SERVICE_NBR = SERVICE_NBR;
                this.PRD_INST_ID = PRD_INST_ID;
                this.BASE_OFR_NAME = BASE_OFR_NAME;
            }

            private String SERVICE_NBR;
            private String PRD_INST_ID;
            private String BASE_OFR_NAME;

            public String getBASE_OFR_NAME() {
                return BASE_OFR_NAME;
            }

            public String getPRD_INST_ID() {
                return PRD_INST_ID;
            }

            public String getSERVICE_NBR() {
                return SERVICE_NBR;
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
        }

        /**
         * A third class with the same three-string shape; the record classes share no base type,
         * so changing the fields of one leaves the other two as they are.
         */
        public static class MobileListBean {
            public MobileListBean(String SERVICE_NBR, String PRD_INST_ID, String BASE_OFR_NAME) {
                this.SERVICE_NBR = SERVICE_NBR;
                this.PRD_INST_ID = PRD_INST_ID;
                this.BASE_OFR_NAME = BASE_OFR_NAME;
            }

            private String SERVICE_NBR;
            private String PRD_INST_ID;
            private String BASE_OFR_NAME;

            public String getBASE_OFR_NAME() {
                return BASE_OFR_NAME;
            }

            public String getPRD_INST_ID() {
                return PRD_INST_ID;
            }

            public String getSERVICE_NBR() {
                return SERVICE_NBR;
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
        }
    }
}
