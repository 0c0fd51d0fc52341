package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;

import java.util.List;

/**
 * convert leaves rows as inflated. The strings in mDatas are never displayed.
 */
public class MyPurchaseRecordsAdapter extends SimpleAdapter<String> {

    public MyPurchaseRecordsAdapter(Context context, int layoutId, List<String> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
