/*
 * Binds BundleDetailsActivity's title bar, image and description views by id from a root view.
 * Binding fails, naming the field, if any view is missing or of another type.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class BundleDetailsActivity_ViewBinding implements Unbinder {
  private BundleDetailsActivity target;

  public BundleDetailsActivity_ViewBinding(BundleDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.bundleDetailsImg = Utils.findRequiredViewAsType(source, R.id.bundleDetailsImg, "field 'bundleDetailsImg'", ImageView.class);
    target.bundleDetailsTv = Utils.findRequiredViewAsType(source, R.id.bundleDetailsTv, "field 'bundleDetailsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BundleDetailsActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws rather than
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bundleDetailsImg = null;
    target.bundleDetailsTv = null;
  }
}
