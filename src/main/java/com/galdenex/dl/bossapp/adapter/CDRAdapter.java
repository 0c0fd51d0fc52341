/*
 * Adapter over plain strings built on SimpleAdapter; its binding step sets nothing, so each row
 * shows its layout as inflated.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;

import java.util.List;

public class CDRAdapter extends SimpleAdapter<String> {

    public CDRAdapter(Context context, int layoutId, List<String> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String str) {

    }

}
