/*
 * Binds a list of year-month choices, splitting each bean's date text on "-" into a year label and
 * a month label. The selected entry is marked in the main colour with a visible indicator.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.view.View;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.TimeBean;

import java.util.List;

/**
 * 时间适配器
 */

public class TimeAdapter extends SimpleAdapter<TimeBean> {
     private String[] dateParts;
    public TimeAdapter(Context mContext, int layoutId, List<TimeBean> adatas) {
        super(mContext, layoutId, adatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeBean bean) {
        // The date needs at least one "-". For "A-B" the year shows A and the month shows B, while
        // text without a dash throws at dateParts[1].
        dateParts = bean.getDate().split("-");
        holder.getTextView(R.id.itemTimeMonth).setText(dateParts[1]);
        holder.getTextView(R.id.itemTimeYear).setText(dateParts[0]);
        if (bean.isSelect()){
            holder.getTextView(R.id.itemTimeMonth).setTextColor(context.getResources().getColor(R.color.main_color));
            holder.getTextView(R.id.itemTimeYear).setTextColor(context.getResources().getColor(R.color.main_color));
            holder.getView(R.id.itemTimeView).setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the indicator's space, so the layout does not shift. Both branches
            // reset every colour because rows are recycled.
            holder.getView(R.id.itemTimeView).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.itemTimeMonth).setTextColor(context.getResources().getColor(R.color.black));
            holder.getTextView(R.id.itemTimeYear).setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
