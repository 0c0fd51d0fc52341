package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;

import java.util.List;

/**
 * bindItem leaves rows as inflated. The strings in mDatas are never displayed.
 */
public class MyPurchaseRecordsAdapter extends SimpleAdapter<String> {

    public MyPurchaseRecordsAdapter(Context context, int layoutId, List<String> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, String item) {

    }
}
