/*
 * Reacts to a tap on a payment method: it makes the tapped entry the only selected one, records
 * its ITEM_NAME as the pay type and redraws the list. It then recomputes the service fee and total
 * from that entry's ITEM_CODE, the same way BalanceCallback does for the first entry.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;

import util.DateUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseAdapter;

class PayTypeClickListener implements BaseAdapter.ItemClickListener {
    final BalanceCallback balanceCallback;

    PayTypeClickListener(final BalanceCallback callback) {
        this.balanceCallback = callback;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        // Clearing every flag first leaves exactly one entry selected after the next line.
        for (int i = 0; i < this.balanceCallback.payTypeBean.getItems().size(); ++i) {
            this.balanceCallback.payTypeBean.getItems().get(i).setSelect(false);
        }
        this.balanceCallback.payTypeBean.getItems().get(position).setSelect(true);
        OrderDetailsActivity.setPayType(this.balanceCallback.payTypeCallback.activity, this.balanceCallback.payTypeBean.getItems().get(position).getITEM_NAME());
        // The whole list is refreshed, because the previously selected row changes too.
        OrderDetailsActivity.getAdapter(this.balanceCallback.payTypeCallback.activity).notifyDataSetChanged();
        // position indexes the filtered list the adapter shows. An order money of 200 with
        // ITEM_CODE "2" gives a service of 4 and a total of 204.
        this.balanceCallback.payTypeCallback.activity.orderDetailsService.setText(this.balanceCallback.payTypeCallback.activity.getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(OrderDetailsActivity.getOrderMoney(this.balanceCallback.payTypeCallback.activity)) * (Double.parseDouble(this.balanceCallback.payTypeBean.getItems().get(position).getITEM_CODE()) / 100.0)));
        this.balanceCallback.payTypeCallback.activity.orderDetailsTotal.setText(this.balanceCallback.payTypeCallback.activity.getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(OrderDetailsActivity.getOrderMoney(this.balanceCallback.payTypeCallback.activity)) * (Double.parseDouble(this.balanceCallback.payTypeBean.getItems().get(position).getITEM_CODE()) / 100.0) + Double.parseDouble(OrderDetailsActivity.getOrderMoney(this.balanceCallback.payTypeCallback.activity))));
    }
}
