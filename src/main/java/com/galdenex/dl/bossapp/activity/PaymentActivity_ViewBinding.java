/*
 * Connects PaymentActivity's annotated view fields to the views in its layout and later releases
 * them. The constructor looks up each id under source and assigns the view to the matching field,
 * throwing an exception that names the field when a view is missing. unbind nulls the same fields
 * and the stored target, so the activity no longer holds its views.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * source is the root view that is searched, so it must already contain the inflated layout with
   * every id listed below.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.paymentBtn = Utils.findRequiredViewAsType(source, R.id.paymentBtn, "field 'paymentBtn'", Button.class);
    target.paymentRv = Utils.findRequiredViewAsType(source, R.id.paymentRv, "field 'paymentRv'", RecyclerView.class);
    target.paymentMoney = Utils.findRequiredViewAsType(source, R.id.paymentMoney, "field 'paymentMoney'", TextView.class);
    target.paymentMoneySc = Utils.findRequiredViewAsType(source, R.id.paymentMoneySc, "field 'paymentMoneySc'", TextView.class);
    target.paymentMoneyDiscount = Utils.findRequiredViewAsType(source, R.id.paymentMoneyDiscount, "field 'paymentMoneyDiscount'", TextView.class);
    target.paymentTvMoney1 = Utils.findRequiredViewAsType(source, R.id.paymentTvMoney1, "field 'paymentTvMoney1'", TextView.class);
    target.paymentTvMoney2 = Utils.findRequiredViewAsType(source, R.id.paymentTvMoney2, "field 'paymentTvMoney2'", TextView.class);
    target.paymentTvMoney3 = Utils.findRequiredViewAsType(source, R.id.paymentTvMoney3, "field 'paymentTvMoney3'", TextView.class);
    target.paymentTvMoney4 = Utils.findRequiredViewAsType(source, R.id.paymentTvMoney4, "field 'paymentTvMoney4'", TextView.class);
    target.paymentRel2 = Utils.findRequiredViewAsType(source, R.id.paymentRel2, "field 'paymentRel2'", RelativeLayout.class);
    target.paymentRel3 = Utils.findRequiredViewAsType(source, R.id.paymentRel3, "field 'paymentRel3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call throws, because the first one clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a binding added there needs a
    // matching line in this method.
    target.titleBar = null;
    target.paymentBtn = null;
    target.paymentRv = null;
    target.paymentMoney = null;
    target.paymentMoneySc = null;
    target.paymentMoneyDiscount = null;
    target.paymentTvMoney1 = null;
    target.paymentTvMoney2 = null;
    target.paymentTvMoney3 = null;
    target.paymentTvMoney4 = null;
    target.paymentRel2 = null;
    target.paymentRel3 = null;
  }
}
