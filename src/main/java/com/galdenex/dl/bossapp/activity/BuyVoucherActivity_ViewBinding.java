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

import binding.ViewBinder;

public class BuyVoucherActivity_ViewBinding implements Unbinder {
  private BuyVoucherActivity target;

  /**
   * The field names in the description strings match the target's fields and are used in lookup
   * failure messages.
   */
  public BuyVoucherActivity_ViewBinding(BuyVoucherActivity target, View source) {
    this.target = target;

    target.titleBar = ViewBinder.findRequiredView(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.buyVoucherCode = ViewBinder.findRequiredView(source, R.id.buyVoucherCode, "field 'buyVoucherCode'", EditText.class);
    target.buyVoucherPwd = ViewBinder.findRequiredView(source, R.id.buyVoucherPwd, "field 'buyVoucherPwd'", EditText.class);
    target.buyVoucherBtn = ViewBinder.findRequiredView(source, R.id.buyVoucherBtn, "field 'buyVoucherBtn'", Button.class);
    target.buyVoucherImg = ViewBinder.findRequiredView(source, R.id.buyVoucherImg, "field 'buyVoucherImg'", ImageView.class);
    target.buyVoucherImg1 = ViewBinder.findRequiredView(source, R.id.buyVoucherImg1, "field 'buyVoucherImg1'", ImageView.class);
    target.buyVoucherImg2 = ViewBinder.findRequiredView(source, R.id.buyVoucherImg2, "field 'buyVoucherImg2'", ImageView.class);
    target.serviceNbr = ViewBinder.findRequiredView(source, R.id.serviceNbr, "field 'serviceNbr'", TextView.class);
    target.type = ViewBinder.findRequiredView(source, R.id.type, "field 'type'", RadioGroup.class);
    target.selfType = ViewBinder.findRequiredView(source, R.id.selfType, "field 'selfType'", RadioButton.class);
    target.otherType = ViewBinder.findRequiredView(source, R.id.otherType, "field 'otherType'", RadioButton.class);
    target.otherNbrLayout = ViewBinder.findRequiredView(source, R.id.otherNbrLayout, "field 'otherNbrLayout'", RelativeLayout.class);
    target.serviceNbrLayout = ViewBinder.findRequiredView(source, R.id.serviceNbrLayout, "field 'serviceNbrLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyVoucherActivity target = this.target;
    // unbind may only run once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any later unbind call hits the check above. Then every bound
    // field is set to null.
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
