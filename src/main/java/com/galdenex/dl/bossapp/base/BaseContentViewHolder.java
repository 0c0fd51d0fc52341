package com.galdenex.dl.bossapp.base;

import android.view.View;

/**
 * Holder for the rows of a list nested inside another list's row.
 */
public class BaseContentViewHolder extends BaseViewHolder {

    public BaseContentViewHolder(View itemView) {
        super(itemView);
    }
}
