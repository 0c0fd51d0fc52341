/*
 * Holds a list of ItemsBean entries, each a code, a name, a rate and a selected flag, with no
 * logic. The flag lives on each entry, so nothing here stops several entries from being selected
 * at once; a caller that wants a single choice must clear the other entries itself.
 */
package com.galdenex.dl.bossapp.bean;

import java.util.List;

public class TopUpBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private int ITEM_CODE;
        private String ITEM_NAME;
        private int ITEM_RATE;
        /**
         * Starts false on every new entry and changes only through setSelect.
         */
        private boolean isSelect;

        public int getITEM_CODE() {
            return ITEM_CODE;
        }

        public String getITEM_NAME() {
            return ITEM_NAME;
        }

        public int getITEM_RATE() {
            return ITEM_RATE;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setITEM_CODE(int ITEM_CODE) {
            this.ITEM_CODE = ITEM_CODE;
        }

        public void setITEM_NAME(String ITEM_NAME) {
            this.ITEM_NAME = ITEM_NAME;
        }

        public void setITEM_RATE(int ITEM_RATE) {
            this.ITEM_RATE = ITEM_RATE;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
