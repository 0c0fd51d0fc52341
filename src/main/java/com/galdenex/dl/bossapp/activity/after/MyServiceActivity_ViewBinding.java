/*
 * Connects the five view fields of MyServiceActivity to views in its layout and clears them again.
 * The constructor looks up each id under the given root view and casts it to the field's type.
 * unbind drops the target first, then nulls every field.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  public MyServiceActivity_ViewBinding(MyServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.balanceBack = Utils.findRequiredViewAsType(source, R.id.balanceBack, "field 'balanceBack'", ImageView.class);
    target.frgHomeRel = Utils.findRequiredViewAsType(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.servicePhone, "field 'servicePhone'", TextView.class);
    target.servicePlan = Utils.findRequiredViewAsType(source, R.id.servicePlan, "field 'servicePlan'", TextView.class);
    target.serviceRv = Utils.findRequiredViewAsType(source, R.id.serviceRv, "field 'serviceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyServiceActivity target = this.target;
    // Because the target is cleared first, a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceBack = null;
    target.frgHomeRel = null;
    target.servicePhone = null;
    target.servicePlan = null;
    target.serviceRv = null;
  }
}
