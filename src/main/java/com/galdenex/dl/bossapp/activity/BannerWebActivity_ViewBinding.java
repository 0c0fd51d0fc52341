/*
 * Binds BannerWebActivity's title bar and WebView by id from a root view and clears both on
 * unbind. unbind throws if it is called a second time.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class BannerWebActivity_ViewBinding implements Unbinder {
  private BannerWebActivity target;

  public BannerWebActivity_ViewBinding(BannerWebActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // The WebView field is bound to id act_banner_web, whose name differs from the field name.
    target.actBannerWeb = Utils.findRequiredViewAsType(source, R.id.act_banner_web, "field 'actBannerWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    BannerWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.actBannerWeb = null;
  }
}
