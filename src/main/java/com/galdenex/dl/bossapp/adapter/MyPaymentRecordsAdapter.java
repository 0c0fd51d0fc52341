package com.galdenex.dl.bossapp.adapter;

import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;

/**
 * convert is empty, so rows show the inflated layout unchanged.
 */
public class MyPaymentRecordsAdapter extends SimpleAdapter<String> {


    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }

    protected MyPaymentRecordsAdapter() {
        super(null, 0, null);
    }
}
