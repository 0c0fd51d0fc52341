/*
 * Connects MyServiceListActivity's title bar, list and empty-view fields to views under a root
 * view, and releases them in unbind.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class MyServiceListActivity_ViewBinding implements Unbinder {
  private MyServiceListActivity target;

  public MyServiceListActivity_ViewBinding(MyServiceListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.serviceListRv = Utils.findRequiredViewAsType(source, R.id.serviceListRv, "field 'serviceListRv'", RecyclerView.class);
    target.emptyRel = Utils.findRequiredViewAsType(source, R.id.emptyRel, "field 'emptyRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyServiceListActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.serviceListRv = null;
    target.emptyRel = null;
  }
}
