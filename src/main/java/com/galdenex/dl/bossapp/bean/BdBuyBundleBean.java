/*
 * Wraps a response made of a code, a message and a nested data block. The data block holds two
 * counts and a list of offer rows, so reaching one row goes getData(), then getRows(), then an
 * index. Each level is filled only through its own setters, and any object level left unset reads
 * back as null, so callers must check data and rows before walking down. Int counts and ids read 0
 * until set.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class BdBuyBundleBean {

    /**
     * Held as text, so any check on it is a string comparison; "0" and "00" are different values.
     */
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * records and total are two separate ints, each set by its own call. Nothing here ties
         * either of them to rows.size(), so total can read 10 while rows holds 3.
         */
        private int records;
        /**
         * getRows and setRows pass the same list reference in and out. Changes a caller makes to
         * that list are therefore seen through this object.
         */
        private List<RowsBean> rows;
        private int total;

        public int getRecords() {
            return records;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRecords(int records) {
            this.records = records;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * A flat offer row. ofrid and status are ints that read 0 when unset; the amount, the
         * volumes, the minutes and the validity are Strings stored exactly as given.
         */
        public static class RowsBean {
            private String datavolume;
            private String description;
            private String oframount;
            private String ofrdesc;
            private int ofrid;
            private String ofrname;
            private String ofrvalid;
            private String pic;
            private String smsvolume;
            /**
             * Defaults to 0, so a row whose status was never set cannot be told apart from one
             * whose status was set to 0. The same holds for ofrid.
             */
            private int status;
            private String voiceminute;

            public String getDatavolume() {
                return datavolume;
            }

            public String getDescription() {
                return description;
            }

            public String getOframount() {
                return oframount;
            }

            public String getOfrdesc() {
                return ofrdesc;
            }

            public int getOfrid() {
                return ofrid;
            }

            public String getOfrname() {
                return ofrname;
            }

            public String getOfrvalid() {
                return ofrvalid;
            }

            public String getPic() {
                return pic;
            }

            public String getSmsvolume() {
                return smsvolume;
            }

            public int getStatus() {
                return status;
            }

            public String getVoiceminute() {
                return voiceminute;
            }

            public void setDatavolume(String datavolume) {
                this.datavolume = datavolume;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setOframount(String oframount) {
                this.oframount = oframount;
            }

            public void setOfrdesc(String ofrdesc) {
                this.ofrdesc = ofrdesc;
            }

            public void setOfrid(int ofrid) {
                this.ofrid = ofrid;
            }

            public void setOfrname(String ofrname) {
                this.ofrname = ofrname;
            }

            public void setOfrvalid(String ofrvalid) {
                this.ofrvalid = ofrvalid;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setSmsvolume(String smsvolume) {
                this.smsvolume = smsvolume;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVoiceminute(String voiceminute) {
                this.voiceminute = voiceminute;
            }
        }
    }
}
