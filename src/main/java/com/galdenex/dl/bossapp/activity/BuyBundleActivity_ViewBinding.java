/*
 * Connects BuyBundleActivity's view fields to the views under a given root. The constructor finds
 * each one by id and casts it, and unbind clears them again so the activity no longer holds its
 * views.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.stx.xhb.xbanner.XBanner;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.view.MyScrollView;

import butterknife.internal.Utils;

public class BuyBundleActivity_ViewBinding implements Unbinder {
  private BuyBundleActivity target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is absent or the view has another
   * type, so a layout lacking any of these six views fails here.
   */
  public BuyBundleActivity_ViewBinding(BuyBundleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.buyBundleRv = Utils.findRequiredViewAsType(source, R.id.buyBundleRv, "field 'buyBundleRv'", RecyclerView.class);
    target.buyBundleScroll = Utils.findRequiredViewAsType(source, R.id.buyBundleScroll, "field 'buyBundleScroll'", MyScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.buyBundleBanner, "field 'xBanner'", XBanner.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buyBtn, "field 'buyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BuyBundleActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.buyBundleRv = null;
    target.buyBundleScroll = null;
    target.swipeToLoadLayout = null;
    target.xBanner = null;
    target.buyBtn = null;
  }
}
