/*
 * A list of payment types, each with a code, a name and a local selection flag. The flag starts
 * false unless the reply sets it, and setSelect is the only way this code changes it.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class PayTypeBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String ITEM_CODE;
        private String ITEM_NAME;
        private boolean isSelect;

        public String getITEM_CODE() {
            return ITEM_CODE;
        }

        public String getITEM_NAME() {
            return ITEM_NAME;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
