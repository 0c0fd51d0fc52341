/*
 * Binds one call-detail record into a row: caller, called number, call type, start and end times,
 * charge, duration and offer name.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import util.DateUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.CallRecordsBean;

import java.util.List;

public class CallRecordsAdapter extends SimpleAdapter<CallRecordsBean.DataListBean> {

    public CallRecordsAdapter(Context context, int layoutId, List<CallRecordsBean.DataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CallRecordsBean.DataListBean bean) {
        holder.getTextView(R.id.itemCallRecordsCaller).setText(bean.getCALLING_NBR());
        holder.getTextView(R.id.itemCallRecordsCalled).setText(bean.getCALLED_NBR());
        holder.getTextView(R.id.itemCallRecordsType).setText(bean.getCALL_TYPE_NAME());

        // A null time leaves the view's current text untouched, so the row keeps whatever it
        // showed before this bind.
        if (bean.getEND_TIME() != null) {
            holder.getTextView(R.id.itemCallRecordsEndTime).setText(bean.getEND_TIME());
        }

        if (bean.getBEGIN_TIME() != null) {
            holder.getTextView(R.id.itemCallRecordsStartTime).setText(bean.getBEGIN_TIME());
        }

        // AMOUNT is text in hundredths: "350" becomes 3.5 before DateUtils.format and gets the
        // currency unit prefix.
        holder.getTextView(R.id.itemCallRecordsMoney).setText(context.getString(R.string.common_unit) + DateUtils.format((Double.parseDouble(bean.getAMOUNT()) / 100)));
        // DURATION is shown as received, without formatting.
        holder.getTextView(R.id.itemCallRecordsVoice).setText(bean.getDURATION());
        holder.getTextView(R.id.itemCallRecordsName).setText(bean.getOFR_NAME());
    }

}
