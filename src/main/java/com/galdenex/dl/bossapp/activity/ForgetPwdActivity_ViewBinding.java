/*
 * Binds ForgetPwdActivity's title bar, three input fields and two buttons from the inflated
 * layout, and clears them on unbind.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Each of the six fields is found by id in source and cast to its declared type.
   * findRequiredViewAsType throws if a view is absent or of another type.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.forgetPwdUser = Utils.findRequiredViewAsType(source, R.id.forgetPwdUser, "field 'forgetPwdUser'", EditText.class);
    target.forgetPwdCode = Utils.findRequiredViewAsType(source, R.id.forgetPwdCode, "field 'forgetPwdCode'", EditText.class);
    target.forgetPwdCodeBtn = Utils.findRequiredViewAsType(source, R.id.forgetPwdCodeBtn, "field 'forgetPwdCodeBtn'", Button.class);
    target.forgetPwdPwd = Utils.findRequiredViewAsType(source, R.id.forgetPwdPwd, "field 'forgetPwdPwd'", EditText.class);
    target.forgetPwdBtn = Utils.findRequiredViewAsType(source, R.id.forgetPwdBtn, "field 'forgetPwdBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once bindings are released.
    target.titleBar = null;
    target.forgetPwdUser = null;
    target.forgetPwdCode = null;
    target.forgetPwdCodeBtn = null;
    target.forgetPwdPwd = null;
    target.forgetPwdBtn = null;
  }
}
