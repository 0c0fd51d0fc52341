/*
 * Binds the seven view fields of BalanceTransferActivity to the views with matching ids in a given
 * root view, and clears them again on unbind. Each lookup uses ButterKnife's required-view helper.
 * That helper fails, naming the field, when the id is missing or the view has another type, so the
 * layout must contain every id with the declared class.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class BalanceTransferActivity_ViewBinding implements Unbinder {
  private BalanceTransferActivity target;

  public BalanceTransferActivity_ViewBinding(BalanceTransferActivity target, View source) {
    this.target = target;

    target.frgHomeRel = Utils.findRequiredViewAsType(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
    target.balanceBack = Utils.findRequiredViewAsType(source, R.id.balanceBack, "field 'balanceBack'", ImageView.class);
    target.balanceTransferCode = Utils.findRequiredViewAsType(source, R.id.balanceTransferCode, "field 'balanceTransferCode'", EditText.class);
    target.balanceTransferAmount = Utils.findRequiredViewAsType(source, R.id.balanceTransferAmount, "field 'balanceTransferAmount'", EditText.class);
    target.balanceTransferBtn = Utils.findRequiredViewAsType(source, R.id.balanceTransferBtn, "field 'balanceTransferBtn'", Button.class);
    target.balanceTransferImg1 = Utils.findRequiredViewAsType(source, R.id.balanceTransferImg1, "field 'balanceTransferImg1'", ImageView.class);
    target.balanceTransferPinCode = Utils.findRequiredViewAsType(source, R.id.balanceTransferPinCode, "field 'balanceTransferPinCode'", EditText.class);
  }

  @Override
  public void unbind() {
    BalanceTransferActivity target = this.target;
    // unbind may run only once. The target reference is cleared before the fields, so a second
    // call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frgHomeRel = null;
    target.balanceBack = null;
    target.balanceTransferCode = null;
    target.balanceTransferAmount = null;
    target.balanceTransferBtn = null;
    target.balanceTransferImg1 = null;
    target.balanceTransferPinCode = null;
  }
}
