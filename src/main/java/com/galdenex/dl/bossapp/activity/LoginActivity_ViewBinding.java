/*
 * Connects LoginActivity's thirteen view fields to its inflated layout, and lets go of them again.
 * The constructor looks up each view by resource id and casts it to the field's type. It throws if
 * any id is missing from the source view, so the layout must already be set. unbind first clears
 * the stored target, then nulls every field so the activity no longer holds its views; calling it
 * twice throws.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Lookups follow field declaration order, and a failure names the field in its message, e.g.
   * "field 'loginBtn'".
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginForgetPwd = Utils.findRequiredViewAsType(source, R.id.loginForgetPwd, "field 'loginForgetPwd'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", Button.class);
    target.loginUserEdit = Utils.findRequiredViewAsType(source, R.id.loginUserEdit, "field 'loginUserEdit'", EditText.class);
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.loginPwdEdit, "field 'loginPwdEdit'", EditText.class);
    target.loginRemember = Utils.findRequiredViewAsType(source, R.id.loginRemember, "field 'loginRemember'", CheckBox.class);
    target.loginLanguageAR = Utils.findRequiredViewAsType(source, R.id.loginLanguageAR, "field 'loginLanguageAR'", TextView.class);
    target.loginLanguageEN = Utils.findRequiredViewAsType(source, R.id.loginLanguageEN, "field 'loginLanguageEN'", TextView.class);
    target.loginTypePwd = Utils.findRequiredViewAsType(source, R.id.loginTypePwd, "field 'loginTypePwd'", Button.class);
    target.loginTypeCode = Utils.findRequiredViewAsType(source, R.id.loginTypeCode, "field 'loginTypeCode'", Button.class);
    target.loginCodeEdit = Utils.findRequiredViewAsType(source, R.id.loginCodeEdit, "field 'loginCodeEdit'", EditText.class);
    target.loginPwdLayout = Utils.findRequiredViewAsType(source, R.id.loginPwdLayout, "field 'loginPwdLayout'", RelativeLayout.class);
    target.loginCodeLayout = Utils.findRequiredViewAsType(source, R.id.loginCodeLayout, "field 'loginCodeLayout'", RelativeLayout.class);
    target.sendValidCodeBtn = Utils.findRequiredViewAsType(source, R.id.sendValidCodeBtn, "field 'sendValidCodeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginForgetPwd = null;
    target.loginBtn = null;
    target.loginUserEdit = null;
    target.loginPwdEdit = null;
    target.loginRemember = null;
    target.loginLanguageAR = null;
    target.loginLanguageEN = null;
    target.loginTypePwd = null;
    target.loginTypeCode = null;
    target.loginCodeEdit = null;
    target.loginPwdLayout = null;
    target.loginCodeLayout = null;
    target.sendValidCodeBtn = null;
  }
}
