/*
 * Connects PSTNActivity's eight @BindView fields to views looked up by id under source, and sets
 * them back to null on unbind. findRequiredViewAsType fails with an exception naming the field if
 * a view is absent or of another type, so the layout must hold every id.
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

public class PSTNActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null once unbind has run.
   */
  private PSTNActivity target;

  public PSTNActivity_ViewBinding(PSTNActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.downSpinner, "field 'spinner'", NiceSpinner.class);
    target.pstnRv = Utils.findRequiredViewAsType(source, R.id.pstnRv, "field 'pstnRv'", RecyclerView.class);
    target.pstnPlanTv = Utils.findRequiredViewAsType(source, R.id.pstnPlanTv, "field 'pstnPlanTv'", TextView.class);
    target.bgRel = Utils.findRequiredViewAsType(source, R.id.bgRel, "field 'bgRel'", LinearLayout.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buyBtn, "field 'buyBtn'", Button.class);
    target.pstnBtn = Utils.findRequiredViewAsType(source, R.id.pstnBtn, "field 'pstnBtn'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PSTNActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped first, so any later unbind call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.spinner = null;
    target.pstnRv = null;
    target.pstnPlanTv = null;
    target.bgRel = null;
    target.buyBtn = null;
    target.pstnBtn = null;
    target.tvTitle = null;
  }
}
