/*
 * Binds HomeActivity's bottom RadioGroup from the inflated layout and clears it on unbind.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The call throws if act_home_rg is absent from source or is not a RadioGroup.
    target.actHomeRg = Utils.findRequiredViewAsType(source, R.id.act_home_rg, "field 'actHomeRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Unbinding a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actHomeRg = null;
  }
}
