/*
 * Binds one short-message record per list row, copying caller, called number, type, start time and
 * offer name straight from the bean. The charge is shown as the common_unit string followed by the
 * amount converted from hundredths.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import util.DateUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.SMSRecordsBean;

import java.util.List;

/**
 * 短信记录adapter
 */

public class SMSRecordsAdapter extends SimpleAdapter<SMSRecordsBean.DataListBean> {
    public SMSRecordsAdapter(Context mContext, int layoutId, List<SMSRecordsBean.DataListBean> adatas) {
        super(mContext, layoutId, adatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SMSRecordsBean.DataListBean bean) {
        holder.getTextView(R.id.itemSmsCaller).setText(bean.getCALLING_NBR());
        holder.getTextView(R.id.itemSmsCalled).setText(bean.getCALLED_NBR());
        holder.getTextView(R.id.itemSmsType).setText(bean.getCALL_TYPE_NAME());
        holder.getTextView(R.id.itemSmsTime).setText(bean.getBEGIN_TIME());

        // AMOUNT must be a numeric string. For example, "1250" parses to 1250.0 and divides to
        // 12.5, which is what DateUtils.format receives. Null or non-numeric text throws here.
        holder.getTextView(R.id.itemSmsMoney).setText(context.getString(R.string.common_unit)+DateUtils.format(Double.parseDouble(bean.getAMOUNT())/100));
        holder.getTextView(R.id.itemSmsDeducted).setText("1");
        holder.getTextView(R.id.itemSmsName).setText(bean.getOFR_NAME());
    }


}
