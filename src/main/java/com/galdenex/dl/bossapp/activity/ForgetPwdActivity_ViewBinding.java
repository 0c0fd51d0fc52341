package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import p.a_2;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    target.titleBar = a_2.c(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.forgetPwdUser = a_2.c(source, R.id.forgetPwdUser, "field 'forgetPwdUser'", EditText.class);
    target.forgetPwdCode = a_2.c(source, R.id.forgetPwdCode, "field 'forgetPwdCode'", EditText.class);
    target.forgetPwdCodeBtn = a_2.c(source, R.id.forgetPwdCodeBtn, "field 'forgetPwdCodeBtn'", Button.class);
    target.forgetPwdPwd = a_2.c(source, R.id.forgetPwdPwd, "field 'forgetPwdPwd'", EditText.class);
    target.forgetPwdBtn = a_2.c(source, R.id.forgetPwdBtn, "field 'forgetPwdBtn'", Button.class);
  }

  /**
   * A second call throws IllegalStateException because target is cleared before the fields are
   * nulled.
   */
  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.forgetPwdUser = null;
    target.forgetPwdCode = null;
    target.forgetPwdCodeBtn = null;
    target.forgetPwdPwd = null;
    target.forgetPwdBtn = null;
  }
}
