/*
 * Looks up the five views of MyBalanceActivity by id and stores them in its fields. It keeps the
 * activity so that unbind can set those fields back to null.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  public MyBalanceActivity_ViewBinding(MyBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name is used in that message.
    target.frgHomeRel = Utils.findRequiredViewAsType(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
    target.balanceBtn = Utils.findRequiredViewAsType(source, R.id.balanceBtn, "field 'balanceBtn'", Button.class);
    target.myBalanceRel = Utils.findRequiredViewAsType(source, R.id.myBalanceRel, "field 'myBalanceRel'", RelativeLayout.class);
    target.balanceBack = Utils.findRequiredViewAsType(source, R.id.balanceBack, "field 'balanceBack'", ImageView.class);
    target.myBalanceMoney = Utils.findRequiredViewAsType(source, R.id.myBalanceMoney, "field 'myBalanceMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released.
    target.frgHomeRel = null;
    target.balanceBtn = null;
    target.myBalanceRel = null;
    target.balanceBack = null;
    target.myBalanceMoney = null;
  }
}
