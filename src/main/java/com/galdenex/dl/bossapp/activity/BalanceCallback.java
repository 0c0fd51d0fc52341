/*
 * Handles the balance reply that arrives after the payment methods have loaded, and finishes
 * building the order screen's payment list. It stores the balance on the activity and drops
 * entries whose ITEM_NAME is "6" or "7" from the list it was given. It marks the first remaining
 * entry as selected and makes it the current pay type. It then fills the service and total fields
 * from that entry and installs the adapter with a PayTypeClickListener, which later reads
 * payTypeBean and payTypeCallback from this object.
 */
package com.galdenex.dl.bossapp.activity;

import app.net.LoadingObserver;

import android.content.Context;

import util.DateUtils;
import util.ErrorHandler;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.OrderDetailsAdapter;
import com.galdenex.dl.bossapp.bean.BalanceBean;
import com.galdenex.dl.bossapp.bean.PayTypeBean;

class BalanceCallback extends LoadingObserver<BalanceBean> {
    /**
     * The click listener reaches the activity through this field.
     */
    final PayTypeCallback payTypeCallback;
    /**
     * This list is filtered in place here, so the adapter and the click listener both see the same
     * trimmed list.
     */
    final PayTypeBean payTypeBean;

    BalanceCallback(final PayTypeCallback callback, final Context context, final Boolean showDialog, final PayTypeBean payTypeBean) {
        super(context, showDialog);
        this.payTypeCallback = callback;
        this.payTypeBean = payTypeBean;
    }

    @Override
    public void onFailure(final Throwable throwable, final String code, final String msg) {
        ErrorHandler.handle(this.payTypeCallback.activity, throwable, code, msg);
    }

    @Override
    public void onSuccess(final BalanceBean balanceBean) {
        // BALANCE arrives in hundredths as a string, so "1250" is stored as 12.5. A non-numeric
        // value throws here, before anything else is set.
        OrderDetailsActivity.setBalance(this.payTypeCallback.activity, Double.parseDouble(balanceBean.getBALANCE()) / 100.0);
        // Entries are removed from the bean's own list, so adapter positions match the filtered
        // list.
        if (this.payTypeBean.getItems() != null && this.payTypeBean.getItems().size() > 0) {
            for (int i = 0; i < this.payTypeBean.getItems().size(); ++i) {
                if (this.payTypeBean.getItems().get(i).getITEM_NAME().equals("6")) {
                    this.payTypeBean.getItems().remove(i);
                }
            }
        }
        if (this.payTypeBean.getItems() != null && this.payTypeBean.getItems().size() > 0) {
            for (int i = 0; i < this.payTypeBean.getItems().size(); ++i) {
                if (this.payTypeBean.getItems().get(i).getITEM_NAME().equals("7")) {
                    this.payTypeBean.getItems().remove(i);
                }
            }
        }
        // If the filtered list is empty, nothing below runs and payType keeps its empty default.
        if (this.payTypeBean.getItems() != null && this.payTypeBean.getItems().size() > 0) {
            for (int i = 0; i < this.payTypeBean.getItems().size(); ++i) {
                if (i == 0) {
                    this.payTypeBean.getItems().get(i).setSelect(true);
                    OrderDetailsActivity.setPayType(this.payTypeCallback.activity, this.payTypeBean.getItems().get(i).getITEM_NAME());
                } else {
                    this.payTypeBean.getItems().get(i).setSelect(false);
                }
            }
            // ITEM_CODE is read as a percentage of the order money. An order of 200 with ITEM_CODE
            // "5" shows a service of 10.
            this.payTypeCallback.activity.orderDetailsService.setText(this.payTypeCallback.activity.getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(OrderDetailsActivity.getOrderMoney(this.payTypeCallback.activity)) * (Double.parseDouble(this.payTypeBean.getItems().get(0).getITEM_CODE()) / 100.0)));
            // The total is the order money plus that service, so 200 with "5" gives 210. The pay
            // button later parses this text back into a number.
            this.payTypeCallback.activity.orderDetailsTotal.setText(this.payTypeCallback.activity.getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(OrderDetailsActivity.getOrderMoney(this.payTypeCallback.activity)) * (Double.parseDouble(this.payTypeBean.getItems().get(0).getITEM_CODE()) / 100.0) + Double.parseDouble(OrderDetailsActivity.getOrderMoney(this.payTypeCallback.activity))));
            // The adapter gets the balance in whole units, the same value as passed to setBalance,
            // e.g. 12.5.
            OrderDetailsActivity.setAdapter(this.payTypeCallback.activity, new OrderDetailsAdapter(this.payTypeCallback.activity, R.layout.item_order, this.payTypeBean.getItems(), Double.parseDouble(balanceBean.getBALANCE()) / 100.0));
            this.payTypeCallback.activity.orderDetailsRv.setAdapter(OrderDetailsActivity.getAdapter(this.payTypeCallback.activity));
            OrderDetailsActivity.getAdapter(this.payTypeCallback.activity).setOnItemClickListener(new PayTypeClickListener(this));
        }
    }
}
