/*
 * Does for nested lists what SimpleAdapter does: createHolder wraps each row inflated by
 * BaseAdapter.onCreateViewHolder in a BaseContentViewHolder, leaving only convert to subclasses.
 */
package com.galdenex.dl.bossapp.base;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * BaseContentAdapter with the plain BaseContentViewHolder.
 */
public abstract class SimpleContentAdapter<T> extends BaseContentAdapter<T, BaseContentViewHolder> {

    public SimpleContentAdapter(Context context, int layoutId, List<T> list) {
        super(context, layoutId, list);
    }

    @Override
    protected BaseContentViewHolder createHolder(View itemView) {
        return new BaseContentViewHolder(itemView);
    }
}
