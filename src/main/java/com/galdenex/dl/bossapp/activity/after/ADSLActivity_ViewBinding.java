/*
 * Binds ADSLActivity's view fields from a root view and clears them again. The constructor looks
 * up each of the eight fields by id and expected type, and unbind sets them all back to null.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import org.angmarch.views.NiceSpinner;

import butterknife.internal.Utils;

public class ADSLActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it marks that the bindings are gone.
   */
  private ADSLActivity target;

  public ADSLActivity_ViewBinding(ADSLActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of the wrong class fails here rather than
    // later; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.downSpinner, "field 'spinner'", NiceSpinner.class);
    target.adslRv = Utils.findRequiredViewAsType(source, R.id.adslRv, "field 'adslRv'", RecyclerView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buyBtn, "field 'buyBtn'", Button.class);
    target.pstnBtn = Utils.findRequiredViewAsType(source, R.id.pstnBtn, "field 'pstnBtn'", Button.class);
    target.pstnPlanTv = Utils.findRequiredViewAsType(source, R.id.pstnPlanTv, "field 'pstnPlanTv'", TextView.class);
    target.bgRel = Utils.findRequiredViewAsType(source, R.id.bgRel, "field 'bgRel'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ADSLActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.spinner = null;
    target.adslRv = null;
    target.buyBtn = null;
    target.pstnBtn = null;
    target.pstnPlanTv = null;
    target.bgRel = null;
    target.tvTitle = null;
  }
}
