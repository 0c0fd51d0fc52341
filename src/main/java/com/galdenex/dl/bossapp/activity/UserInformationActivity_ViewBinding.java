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

import binding.ViewBinder;

/**
 * Fills the annotated view fields of UserInformationActivity from the inflated layout, and clears
 * them again on unbind.
 */
public class UserInformationActivity_ViewBinding implements Unbinder {
  private UserInformationActivity target;

  public UserInformationActivity_ViewBinding(UserInformationActivity target, View source) {
    this.target = target;

    // Each view is looked up by id in source and cast to the field's type; the quoted field name
    // identifies which binding it belongs to.
    target.userInfoRb1 = ViewBinder.findRequiredView(source, R.id.userInfoRb1, "field 'userInfoRb1'", RadioButton.class);
    target.userInfoRb2 = ViewBinder.findRequiredView(source, R.id.userInfoRb2, "field 'userInfoRb2'", RadioButton.class);
    target.userInfoRg = ViewBinder.findRequiredView(source, R.id.userInfoRg, "field 'userInfoRg'", RadioGroup.class);
    target.frgHomeRel = ViewBinder.findRequiredView(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
    target.userInfoBack = ViewBinder.findRequiredView(source, R.id.userInfoBack, "field 'userInfoBack'", ImageView.class);
    target.userInfoUser = ViewBinder.findRequiredView(source, R.id.userInfoUser, "field 'userInfoUser'", TextView.class);
    target.userInfoName = ViewBinder.findRequiredView(source, R.id.userInfoName, "field 'userInfoName'", TextView.class);
    target.userInfoSex = ViewBinder.findRequiredView(source, R.id.userInfoSex, "field 'userInfoSex'", TextView.class);
    target.userInfoPhone = ViewBinder.findRequiredView(source, R.id.userInfoPhone, "field 'userInfoPhone'", TextView.class);
    target.userInfoBirthday = ViewBinder.findRequiredView(source, R.id.userInfoBirthday, "field 'userInfoBirthday'", TextView.class);
    target.userInfoCity = ViewBinder.findRequiredView(source, R.id.userInfoCity, "field 'userInfoCity'", TextView.class);
    target.userInfoAddress = ViewBinder.findRequiredView(source, R.id.userInfoAddress, "field 'userInfoAddress'", TextView.class);
    target.userInfoHead = ViewBinder.findRequiredView(source, R.id.userInfoHead, "field 'userInfoHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    UserInformationActivity target = this.target;
    // A second unbind throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then every field is nulled so the activity keeps no views after
    // unbind.
    this.target = null;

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
