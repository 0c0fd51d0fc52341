/*
 * Looks up the four views of MyActivityBundlesActivity by id and stores them in its fields. It
 * keeps the activity so that unbind can clear those fields later.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.view.MyScrollView;

import butterknife.internal.Utils;

public class MyActivityBundlesActivity_ViewBinding implements Unbinder {
  private MyActivityBundlesActivity target;

  public MyActivityBundlesActivity_ViewBinding(MyActivityBundlesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name is used in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.myBundleRv = Utils.findRequiredViewAsType(source, R.id.myBundleRv, "field 'myBundleRv'", RecyclerView.class);
    target.buyBundleScroll = Utils.findRequiredViewAsType(source, R.id.buyBundleScroll, "field 'buyBundleScroll'", MyScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    MyActivityBundlesActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released.
    target.titleBar = null;
    target.myBundleRv = null;
    target.buyBundleScroll = null;
    target.swipeToLoadLayout = null;
  }
}
