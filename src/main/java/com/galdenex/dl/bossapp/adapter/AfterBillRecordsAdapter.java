/*
 * Fills one row of the post-paid payment history per AfterPayBean record: payment date and method
 * are shown as received, and the amount is converted from hundredths and prefixed with the
 * currency unit string.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import util.DateUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.AfterPayBean;

import java.util.List;

public class AfterBillRecordsAdapter extends SimpleAdapter<AfterPayBean.DataListBean> {

    public AfterBillRecordsAdapter(Context context, int layoutId, List<AfterPayBean.DataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AfterPayBean.DataListBean bean) {
        holder.getTextView(R.id.itemOrderTime).setText(bean.getPAYMENT_DATE());
        holder.getTextView(R.id.itemOrderType).setText(bean.getPAY_METHOD_NAME());
        // Appending "" turns PAY_AMOUNT into text whatever its type before parsing; dividing by
        // 100 gives whole units, so 2500 becomes 25.0 before DateUtils.format.
        double money = Double.parseDouble(bean.getPAY_AMOUNT() + "") / 100;
        holder.getTextView(R.id.itemOrderMoney).setText(context.getString(R.string.common_unit) + DateUtils.format(money));
    }

}
