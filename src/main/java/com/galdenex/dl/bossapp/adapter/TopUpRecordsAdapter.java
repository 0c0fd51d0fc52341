/*
 * Binds payment records, one per row. Service number, payment type and date come straight from the
 * bean, the status always reads the common_success string, and the amount is shown after dividing
 * by 100.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import util.DateUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.TopUpRecordsBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 充值记录adapter
 */

public class TopUpRecordsAdapter extends SimpleAdapter<TopUpRecordsBean.DataListBean> {
    private SimpleDateFormat dateFormat;
    private Calendar calendar;
    public TopUpRecordsAdapter(Context mContext, int layoutId, List<TopUpRecordsBean.DataListBean> adatas) {
        super(mContext, layoutId, adatas);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendar = Calendar.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder holder, TopUpRecordsBean.DataListBean bean) {
        holder.getTextView(R.id.itemTopupName).setText(bean.getSERVICE_NBR());
        holder.getTextView(R.id.itemTopupState).setText(context.getString(R.string.common_success));
        holder.getTextView(R.id.itemTopupType).setText(bean.getPAYMENT_TYPE_NAME());

        holder.getTextView(R.id.itemTopupDate).setText(bean.getPAYMENT_DATE());
        // Concatenating with "" turns AMOUNT into text before parsing, so it parses whatever the
        // getter returns as long as its text is numeric. For example, 500 becomes 5.0 before
        // formatting.
        holder.getTextView(R.id.itemTopupAmount).setText(context.getString(R.string.common_unit)+DateUtils.format(Double.parseDouble(""+bean.getAMOUNT())/100));
    }
}
