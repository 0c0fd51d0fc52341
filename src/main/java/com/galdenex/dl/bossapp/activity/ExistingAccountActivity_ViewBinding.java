/*
 * Binds ExistingAccountActivity's annotated view fields to views from the inflated layout, and
 * clears them again on unbind.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class ExistingAccountActivity_ViewBinding implements Unbinder {
  private ExistingAccountActivity target;

  /**
   * Each field is looked up by its id in source. findRequiredViewAsType throws if the view is
   * missing or has the wrong type, naming the field in its message.
   */
  public ExistingAccountActivity_ViewBinding(ExistingAccountActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.existingAccountRv = Utils.findRequiredViewAsType(source, R.id.existingAccountRv, "field 'existingAccountRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    ExistingAccountActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.existingAccountRv = null;
    target.swipeToLoadLayout = null;
  }
}
