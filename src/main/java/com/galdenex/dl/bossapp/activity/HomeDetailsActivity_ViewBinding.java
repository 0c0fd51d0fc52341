/*
 * Connects HomeDetailsActivity's five view fields to its layout, and lets go of them again. The
 * constructor looks up each view by resource id and casts it to the field's type. Each lookup is
 * required and throws if the id is missing from the source view, so the layout must already be
 * set. unbind nulls the fields, and a second unbind throws.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class HomeDetailsActivity_ViewBinding implements Unbinder {
  private HomeDetailsActivity target;

  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.homeDetailsRv1 = Utils.findRequiredViewAsType(source, R.id.homeDetailsRv1, "field 'homeDetailsRv1'", RecyclerView.class);
    target.homeDetailsRv2 = Utils.findRequiredViewAsType(source, R.id.homeDetailsRv2, "field 'homeDetailsRv2'", RecyclerView.class);
    target.homeDetailsLin = Utils.findRequiredViewAsType(source, R.id.homeDetailsLin, "field 'homeDetailsLin'", LinearLayout.class);
    target.homeDetailsTime = Utils.findRequiredViewAsType(source, R.id.homeDetailsTime, "field 'homeDetailsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDetailsActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated call fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.homeDetailsRv1 = null;
    target.homeDetailsRv2 = null;
    target.homeDetailsLin = null;
    target.homeDetailsTime = null;
  }
}
