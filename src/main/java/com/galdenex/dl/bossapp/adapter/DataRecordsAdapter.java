/*
 * Binds one data-usage record into a row: start and end time, total usage and offer name are
 * copied from the bean as received, with no conversion.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.DataRecordsBean;

import java.util.List;

public class DataRecordsAdapter extends SimpleAdapter<DataRecordsBean.DataListBean> {

    public DataRecordsAdapter(Context context, int layoutId, List<DataRecordsBean.DataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataRecordsBean.DataListBean bean) {
        holder.getTextView(R.id.itemDataRecordsStartTime).setText(bean.getBEGIN_TIME());
        holder.getTextView(R.id.itemDataRecordsEndTime).setText(bean.getEND_TIME());
        // TOTAL_FLUX is shown without any unit conversion or suffix.
        holder.getTextView(R.id.itemDataRecordsUsage).setText(bean.getTOTAL_FLUX());
        holder.getTextView(R.id.itemDataRecordsName).setText(bean.getOFR_NAME());
    }

}
