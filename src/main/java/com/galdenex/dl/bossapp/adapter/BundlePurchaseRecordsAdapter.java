/*
 * Shows bundle purchase orders with name, description, creation time, state name and amount.
 * Orders in state "1" get a button that opens OrderDetailsActivity with the order id, the amount
 * and the whole record serialized to JSON with Gson.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import util.DateUtils;
import util.CalendarUtils;

import com.google.gson.Gson;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.OrderDetailsActivity;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.BundlePurchaseRecordsBean;

import java.util.List;

public class BundlePurchaseRecordsAdapter extends SimpleAdapter<BundlePurchaseRecordsBean.DataListBean> {

    public BundlePurchaseRecordsAdapter(Context context, int layoutId, List<BundlePurchaseRecordsBean.DataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BundlePurchaseRecordsBean.DataListBean bean) {
        holder.getTextView(R.id.itemOrderName).setText(bean.getOFR_NAME());
        holder.getTextView(R.id.itemOrderDescription).setText(bean.getOFR_DESC());
        holder.getTextView(R.id.itemOrderDate).setText(DateUtils.format(CalendarUtils.toDate(bean.getCREATE_DATE()), "dd-MM-yyyy HH:mm:ss"));
        holder.getTextView(R.id.itemOrderState).setText(bean.getSTATE_NAME());
        // AMOUNT is in hundredths; appending "" lets it parse whether it is a number or text, so
        // 1250 shows as the formatted 12.5.
        holder.getTextView(R.id.itemOrderMoney).setText(context.getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(bean.getAMOUNT() + "") / 100));

        // Visibility is set in both branches because a reused row would otherwise keep the button
        // state of a previous order.
        if (bean.getSTATE().equals("1")) {
            holder.getButton(R.id.itemOrderBtn).setVisibility(View.VISIBLE);
        } else {
            holder.getButton(R.id.itemOrderBtn).setVisibility(View.GONE);
        }

        holder.getButton(R.id.itemOrderBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderMoney is the raw Double text, not DateUtils output, so 1250 travels as
                // "12.5"; list_data carries the full bean as JSON.
                context.startActivity(new Intent(context, OrderDetailsActivity.class)
                        .putExtra("type", "order")
                        .putExtra("orderId", bean.getORDER_ID() + "")
                        .putExtra("orderMoney", Double.parseDouble(bean.getAMOUNT() + "") / 100 + "")
                        .putExtra("list_data", new Gson().toJson(bean))
                );
            }
        });

    }

}
