/*
 * Shows one balance-transfer record from the logged-in user's side. The stored "user" preference
 * is compared with the sender number: outgoing transfers show a minus amount in black with the
 * receiver's number and picture, incoming ones a plus amount in the front colour with the sender's
 * number and picture.
 */
package com.galdenex.dl.bossapp.adapter;

import prefs.PreferenceUtils;

import android.content.Context;

import util.DateUtils;
import util.CalendarUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.TransferRecordsBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class BalanceTransferAdapter extends SimpleAdapter<TransferRecordsBean.DataListBean> {

    public BalanceTransferAdapter(Context context, int layoutId, List<TransferRecordsBean.DataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TransferRecordsBean.DataListBean bean) {
        // TRANSFER_DATE goes through CalendarUtils.toDate and is shown as day-month-year with a
        // 24-hour time.
        holder.getTextView(R.id.itemBalanceTransferTime).setText(DateUtils.format(CalendarUtils.toDate(bean.getTRANSFER_DATE()), "dd-MM-yyyy HH:mm:ss"));
        holder.getTextView(R.id.itemBalanceTransferName).setText(bean.getCUST_NAME() != null ? bean.getCUST_NAME() : "");

        // Both branches set colour, amount, number and image, so a reused row never keeps values
        // from the other direction.
        if (PreferenceUtils.getString(context, "user").equals(bean.getTRANSFER_OUT_NBR())) {
            holder.getTextView(R.id.itemBalanceTransferMoney).setTextColor(context.getResources().getColor(R.color.black));
            // AMOUNT is in hundredths: "1250" is shown as a minus sign, the unit string, then the
            // formatted 12.5.
            holder.getTextView(R.id.itemBalanceTransferMoney).setText("-" + context.getString(R.string.common_unit) + DateUtils.format((Double.parseDouble(bean.getAMOUNT()) / 100)));
            holder.getTextView(R.id.itemBalanceTransferPhone).setText(bean.getTRANSFER_IN_NBR());
            // Glide fetches the picture from a fixed image base path joined with the receiver's
            // picture name.
            Glide.with(context).load("https://cdn.example/images/" + bean.getInpic()).into(holder.getImageView(R.id.itemBalanceTransferImg));
        } else {
            holder.getTextView(R.id.itemBalanceTransferMoney).setTextColor(context.getResources().getColor(R.color.front_color));
            holder.getTextView(R.id.itemBalanceTransferMoney).setText("+" + context.getString(R.string.common_unit) + DateUtils.format((Double.parseDouble(bean.getAMOUNT()) / 100)));
            holder.getTextView(R.id.itemBalanceTransferPhone).setText(bean.getTRANSFER_OUT_NBR());
            Glide.with(context).load("https://cdn.example/images/" + bean.getOutpic()).into(holder.getImageView(R.id.itemBalanceTransferImg));
        }
    }

}
