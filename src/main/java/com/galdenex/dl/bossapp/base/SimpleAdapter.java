/*
 * Supplies createHolder so that subclasses implement only convert; BaseAdapter.onCreateViewHolder
 * passes each inflated row here, then attaches the click listener.
 */
package com.galdenex.dl.bossapp.base;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * BaseAdapter with the plain BaseViewHolder.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    public SimpleAdapter(Context context, int layoutId, List<T> list) {
        super(context, layoutId, list);
    }

    @Override
    protected BaseViewHolder createHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }
}
