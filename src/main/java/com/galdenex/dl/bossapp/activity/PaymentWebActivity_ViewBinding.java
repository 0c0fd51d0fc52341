/*
 * Binds PaymentWebActivity's title bar, WebView and progress bar fields to the views under source
 * and clears them again in unbind. Each lookup throws an exception naming the field when its view
 * is missing, and a second unbind throws because the first one nulls the target.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class PaymentWebActivity_ViewBinding implements Unbinder {
  private PaymentWebActivity target;

  public PaymentWebActivity_ViewBinding(PaymentWebActivity target, View source) {
    this.target = target;

    target.webTitle = Utils.findRequiredViewAsType(source, R.id.webTitle, "field 'webTitle'", CommonTitleBar.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaymentWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webTitle = null;
    target.webContent = null;
    target.progressBar = null;
  }
}
