/*
 * Connects BuyVoucherActivity's view fields to the views under a given root and releases them
 * again. The constructor assigns all thirteen fields by id lookup, and unbind sets the same
 * thirteen back to null so the activity no longer holds its views.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class BuyVoucherActivity_ViewBinding implements Unbinder {
  private BuyVoucherActivity target;

  /**
   * findRequiredViewAsType throws, naming the field in its message, when an id is missing from the
   * layout or the view is not of the given class, so every one of these views must exist in the
   * bound layout. The fields must stay non-private for this class, in the same package, to assign
   * them.
   */
  public BuyVoucherActivity_ViewBinding(BuyVoucherActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.buyVoucherCode = Utils.findRequiredViewAsType(source, R.id.buyVoucherCode, "field 'buyVoucherCode'", EditText.class);
    target.buyVoucherPwd = Utils.findRequiredViewAsType(source, R.id.buyVoucherPwd, "field 'buyVoucherPwd'", EditText.class);
    target.buyVoucherBtn = Utils.findRequiredViewAsType(source, R.id.buyVoucherBtn, "field 'buyVoucherBtn'", Button.class);
    target.buyVoucherImg = Utils.findRequiredViewAsType(source, R.id.buyVoucherImg, "field 'buyVoucherImg'", ImageView.class);
    target.buyVoucherImg1 = Utils.findRequiredViewAsType(source, R.id.buyVoucherImg1, "field 'buyVoucherImg1'", ImageView.class);
    target.buyVoucherImg2 = Utils.findRequiredViewAsType(source, R.id.buyVoucherImg2, "field 'buyVoucherImg2'", ImageView.class);
    target.serviceNbr = Utils.findRequiredViewAsType(source, R.id.serviceNbr, "field 'serviceNbr'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", RadioGroup.class);
    target.selfType = Utils.findRequiredViewAsType(source, R.id.selfType, "field 'selfType'", RadioButton.class);
    target.otherType = Utils.findRequiredViewAsType(source, R.id.otherType, "field 'otherType'", RadioButton.class);
    target.otherNbrLayout = Utils.findRequiredViewAsType(source, R.id.otherNbrLayout, "field 'otherNbrLayout'", RelativeLayout.class);
    target.serviceNbrLayout = Utils.findRequiredViewAsType(source, R.id.serviceNbrLayout, "field 'serviceNbrLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is detached before the fields are cleared, so a second unbind call throws
    // IllegalStateException instead of clearing twice. After this the activity's view fields are
    // null and must not be used.
    BuyVoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.buyVoucherCode = null;
    target.buyVoucherPwd = null;
    target.buyVoucherBtn = null;
    target.buyVoucherImg = null;
    target.buyVoucherImg1 = null;
    target.buyVoucherImg2 = null;
    target.serviceNbr = null;
    target.type = null;
    target.selfType = null;
    target.otherType = null;
    target.otherNbrLayout = null;
    target.serviceNbrLayout = null;
  }
}
