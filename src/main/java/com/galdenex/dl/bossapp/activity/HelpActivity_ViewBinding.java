/*
 * Binds HelpActivity's title bar and its two text views, callPhoneTv and callPhoneTv1, from the
 * inflated layout, and clears them on unbind.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * findRequiredViewAsType throws if any of the three ids is missing from source or is not the
   * expected type.
   */
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.callPhoneTv = Utils.findRequiredViewAsType(source, R.id.callPhoneTv, "field 'callPhoneTv'", TextView.class);
    target.callPhoneTv1 = Utils.findRequiredViewAsType(source, R.id.callPhoneTv1, "field 'callPhoneTv1'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.callPhoneTv = null;
    target.callPhoneTv1 = null;
  }
}
