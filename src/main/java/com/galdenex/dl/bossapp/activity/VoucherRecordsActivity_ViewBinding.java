/*
 * Butter Knife binder for VoucherRecordsActivity. It looks up the title bar and the RecyclerView
 * by id, type-checks them into the activity's fields, and nulls them again in unbind, which fails
 * if called twice.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class VoucherRecordsActivity_ViewBinding implements Unbinder {
  private VoucherRecordsActivity target;

  public VoucherRecordsActivity_ViewBinding(VoucherRecordsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    // The layout id topupRecordsRecordsRv is bound to the field named topUpRecordsRecordsRv.
    target.topUpRecordsRecordsRv = Utils.findRequiredViewAsType(source, R.id.topupRecordsRecordsRv, "field 'topUpRecordsRecordsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherRecordsActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.topUpRecordsRecordsRv = null;
  }
}
