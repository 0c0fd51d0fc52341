/*
 * Butter Knife binder for UserInformationActivity. The constructor looks up each annotated view in
 * the given root by id, checks its type and stores it in the activity field. unbind nulls the same
 * fields and drops the target, and it may run only once.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class UserInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private UserInformationActivity target;

  public UserInformationActivity_ViewBinding(UserInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // expected class, and the quoted field name appears in that error.
    target.userInfoRb1 = Utils.findRequiredViewAsType(source, R.id.userInfoRb1, "field 'userInfoRb1'", RadioButton.class);
    target.userInfoRb2 = Utils.findRequiredViewAsType(source, R.id.userInfoRb2, "field 'userInfoRb2'", RadioButton.class);
    target.userInfoRg = Utils.findRequiredViewAsType(source, R.id.userInfoRg, "field 'userInfoRg'", RadioGroup.class);
    target.frgHomeRel = Utils.findRequiredViewAsType(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
    target.userInfoBack = Utils.findRequiredViewAsType(source, R.id.userInfoBack, "field 'userInfoBack'", ImageView.class);
    target.userInfoUser = Utils.findRequiredViewAsType(source, R.id.userInfoUser, "field 'userInfoUser'", TextView.class);
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.userInfoName, "field 'userInfoName'", TextView.class);
    target.userInfoSex = Utils.findRequiredViewAsType(source, R.id.userInfoSex, "field 'userInfoSex'", TextView.class);
    target.userInfoPhone = Utils.findRequiredViewAsType(source, R.id.userInfoPhone, "field 'userInfoPhone'", TextView.class);
    target.userInfoBirthday = Utils.findRequiredViewAsType(source, R.id.userInfoBirthday, "field 'userInfoBirthday'", TextView.class);
    target.userInfoCity = Utils.findRequiredViewAsType(source, R.id.userInfoCity, "field 'userInfoCity'", TextView.class);
    target.userInfoAddress = Utils.findRequiredViewAsType(source, R.id.userInfoAddress, "field 'userInfoAddress'", TextView.class);
    target.userInfoHead = Utils.findRequiredViewAsType(source, R.id.userInfoHead, "field 'userInfoHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    UserInformationActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field stops the activity from holding views after unbinding.
    target.userInfoRb1 = null;
    target.userInfoRb2 = null;
    target.userInfoRg = null;
    target.frgHomeRel = null;
    target.userInfoBack = null;
    target.userInfoUser = null;
    target.userInfoName = null;
    target.userInfoSex = null;
    target.userInfoPhone = null;
    target.userInfoBirthday = null;
    target.userInfoCity = null;
    target.userInfoAddress = null;
    target.userInfoHead = null;
  }
}
