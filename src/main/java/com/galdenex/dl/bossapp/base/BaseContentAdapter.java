package com.galdenex.dl.bossapp.base;

import android.content.Context;

import java.util.List;

/**
 * Adapter of a list nested inside another list's row.
 */
public abstract class BaseContentAdapter<T, VH extends BaseContentViewHolder> extends BaseAdapter<T, VH> {

    public BaseContentAdapter(Context context, int layoutId, List<T> list) {
        super(context, layoutId, list);
    }
}
