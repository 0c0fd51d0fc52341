/*
 * Connects ModifyPasswordActivity's five view fields to its layout by resource id. Each view is
 * cast to its field's type, and the lookup throws if an id is missing, so the layout must already
 * be set. unbind drops the target and then nulls each field; a second call throws.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.oldPassWordEdit = Utils.findRequiredViewAsType(source, R.id.oldPassWordEdit, "field 'oldPassWordEdit'", EditText.class);
    target.newPassWordEdit = Utils.findRequiredViewAsType(source, R.id.newPassWordEdit, "field 'newPassWordEdit'", EditText.class);
    target.confirmPassWordEdit = Utils.findRequiredViewAsType(source, R.id.confirmPassWordEdit, "field 'confirmPassWordEdit'", EditText.class);
    target.modifyPassWordBtn = Utils.findRequiredViewAsType(source, R.id.modifyPassWordBtn, "field 'modifyPassWordBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.oldPassWordEdit = null;
    target.newPassWordEdit = null;
    target.confirmPassWordEdit = null;
    target.modifyPassWordBtn = null;
  }
}
