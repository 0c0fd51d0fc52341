/*
 * Wraps one UserInfoBean, which holds a flat set of scalar fields plus PRD_LIST, a list of
 * PRDLISTBean entries that each carry PRD_NAME and SERVICE_TYPE. Every method reads or writes
 * exactly one field; there is no validation, parsing or derived value. Five fields are int
 * (ACCT_ID, CITY_ID, FIRST_LOGIN, PRD_ID, SEX) and the rest are String apart from the list, so the
 * field type decides what a caller has to parse.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class LoginBean {

    /**
     * No constructor sets this, so it stays null until setUserInfo is called; callers must check
     * it before reading any nested field.
     */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean {

        /**
         * Int fields such as ACCT_ID default to 0 when never set, so 0 cannot be told apart from a
         * real zero; CUST_ID, CUST_ACCT and PRD_INST_ID are Strings by contrast and default to
         * null.
         */
        private int ACCT_ID;
        private String ACCT_NAME;
        private String ADDRESS;
        /**
         * BALANCE and CREDIT_LIMIT are Strings, so any sum or comparison needs parsing by the
         * caller, and a malformed value only shows up at that point.
         */
        private String BALANCE;
        private String BASE_OFR_INST_ID;
        private String BASE_OFR_NAME;
        /**
         * BIRTH_DATE, EXPIRE_DATE and RENEWAL_DATE are plain Strings with no format enforced here;
         * the setter stores any text as given.
         */
        private String BIRTH_DATE;
        private int CITY_ID;
        private String CITY_NAME;
        private String CREDIT_LIMIT;
        private String CUST_ACCT;
        private String CUST_ID;
        private String CUST_NAME;
        private String EXPIRE_DATE;
        /**
         * FIRST_LOGIN and SEX are ints whose allowed values this class does not restrict; any int
         * that is set is returned unchanged.
         */
        private int FIRST_LOGIN;
        private int PRD_ID;
        private String PRD_INST_ID;
        private String REMAIN_DATA_VOLUME;
        private String REMAIN_SMS_VOLUME;
        private String REMAIN_VOICE_MINUTE;
        private String RENEWAL_DATE;
        /**
         * This SERVICE_TYPE sits on UserInfoBean itself, while each PRDLISTBean has its own
         * SERVICE_TYPE; nothing here keeps the two in step.
         */
        private String SERVICE_TYPE;
        private int SEX;
        private String STATE;
        private String TELPHONE;
        /**
         * Held by reference and null until setPRD_LIST runs; the getter hands back the same list,
         * so changes made through it alter this bean's state.
         */
        private List<PRDLISTBean> PRD_LIST;

        public int getACCT_ID() {
            return ACCT_ID;
        }

        public String getACCT_NAME() {
            return ACCT_NAME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getBALANCE() {
            return BALANCE;
        }

        public String getBASE_OFR_INST_ID() {
            return BASE_OFR_INST_ID;
        }

        public String getBASE_OFR_NAME() {
            return BASE_OFR_NAME;
        }

        public String getBIRTH_DATE() {
            return BIRTH_DATE;
        }

        public int getCITY_ID() {
            return CITY_ID;
        }

        public String getCITY_NAME() {
            return CITY_NAME;
        }

        public String getCREDIT_LIMIT() {
            return CREDIT_LIMIT;
        }

        public String getCUST_ACCT() {
            return CUST_ACCT;
        }

        public String getCUST_ID() {
            return CUST_ID;
        }

        public String getCUST_NAME() {
            return CUST_NAME;
        }

        public String getEXPIRE_DATE() {
            return EXPIRE_DATE;
        }

        public int getFIRST_LOGIN() {
            return FIRST_LOGIN;
        }

        public int getPRD_ID() {
            return PRD_ID;
        }

        public String getPRD_INST_ID() {
            return PRD_INST_ID;
        }

        public String getREMAIN_DATA_VOLUME() {
            return REMAIN_DATA_VOLUME;
        }

        public String getREMAIN_SMS_VOLUME() {
            return REMAIN_SMS_VOLUME;
        }

        public String getREMAIN_VOICE_MINUTE() {
            return REMAIN_VOICE_MINUTE;
        }

        public String getRENEWAL_DATE() {
            return RENEWAL_DATE;
        }

        public String getSERVICE_TYPE() {
            return SERVICE_TYPE;
        }

        public int getSEX() {
            return SEX;
        }

        public String getSTATE() {
            return STATE;
        }

        public String getTELPHONE() {
            return TELPHONE;
        }

        public List<PRDLISTBean> getPRD_LIST() {
            return PRD_LIST;
        }

        public void setACCT_ID(int ACCT_ID) {
            this.ACCT_ID = ACCT_ID;
        }

        public void setACCT_NAME(String ACCT_NAME) {
            this.ACCT_NAME = ACCT_NAME;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public void setBALANCE(String BALANCE) {
            this.BALANCE = BALANCE;
        }

        public void setBASE_OFR_INST_ID(String BASE_OFR_INST_ID) {
            this.BASE_OFR_INST_ID = BASE_OFR_INST_ID;
        }

        public void setBASE_OFR_NAME(String BASE_OFR_NAME) {
            this.BASE_OFR_NAME = BASE_OFR_NAME;
        }

        public void setBIRTH_DATE(String BIRTH_DATE) {
            this.BIRTH_DATE = BIRTH_DATE;
        }

        public void setCITY_ID(int CITY_ID) {
            this.CITY_ID = CITY_ID;
        }

        public void setCITY_NAME(String CITY_NAME) {
            this.CITY_NAME = CITY_NAME;
        }

        public void setCREDIT_LIMIT(String CREDIT_LIMIT) {
            this.CREDIT_LIMIT = CREDIT_LIMIT;
        }

        public void setCUST_ACCT(String CUST_ACCT) {
            this.CUST_ACCT = CUST_ACCT;
        }

        public void setCUST_ID(String CUST_ID) {
            this.CUST_ID = CUST_ID;
        }

        public void setCUST_NAME(String CUST_NAME) {
            this.CUST_NAME = CUST_NAME;
        }

        public void setEXPIRE_DATE(String EXPIRE_DATE) {
            this.EXPIRE_DATE = EXPIRE_DATE;
        }

        public void setFIRST_LOGIN(int FIRST_LOGIN) {
            this.FIRST_LOGIN = FIRST_LOGIN;
        }

        public void setPRD_ID(int PRD_ID) {
            this.PRD_ID = PRD_ID;
        }

        public void setPRD_INST_ID(String PRD_INST_ID) {
            this.PRD_INST_ID = PRD_INST_ID;
        }

        public void setREMAIN_DATA_VOLUME(String REMAIN_DATA_VOLUME) {
            this.REMAIN_DATA_VOLUME = REMAIN_DATA_VOLUME;
        }

        public void setREMAIN_SMS_VOLUME(String REMAIN_SMS_VOLUME) {
            this.REMAIN_SMS_VOLUME = REMAIN_SMS_VOLUME;
        }

        public void setREMAIN_VOICE_MINUTE(String REMAIN_VOICE_MINUTE) {
            this.REMAIN_VOICE_MINUTE = REMAIN_VOICE_MINUTE;
        }

        public void setRENEWAL_DATE(String RENEWAL_DATE) {
            this.RENEWAL_DATE = RENEWAL_DATE;
        }

        public void setSERVICE_TYPE(String SERVICE_TYPE) {
            this.SERVICE_TYPE = SERVICE_TYPE;
        }

        public void setSEX(int SEX) {
            this.SEX = SEX;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public void setTELPHONE(String TELPHONE) {
            this.TELPHONE = TELPHONE;
        }

        public void setPRD_LIST(List<PRDLISTBean> PRD_LIST) {
            this.PRD_LIST = PRD_LIST;
        }

        /**
         * Two Strings with plain accessors and only the default constructor, so both start as null
         * until set.
         */
        public static class PRDLISTBean {

            private String PRD_NAME;
            private String SERVICE_TYPE;

            public String getPRD_NAME() {
                return PRD_NAME;
            }

            public String getSERVICE_TYPE() {
                return SERVICE_TYPE;
            }

            public void setPRD_NAME(String PRD_NAME) {
                this.PRD_NAME = PRD_NAME;
            }

            public void setSERVICE_TYPE(String SERVICE_TYPE) {
                this.SERVICE_TYPE = SERVICE_TYPE;
            }
        }
    }
}
