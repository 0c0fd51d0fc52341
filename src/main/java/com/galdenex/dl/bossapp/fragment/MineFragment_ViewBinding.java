package com.galdenex.dl.bossapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ViewBinder;

/**
 * Fills MineFragment's view fields from the inflated layout by id, and clears them again in
 * unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Every field uses the required lookup. The string names the field being bound.
    target.frgHomeRel = ViewBinder.findRequiredViewAsType(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
    target.frgMineModule1 = ViewBinder.findRequiredViewAsType(source, R.id.frgMineModule1, "field 'frgMineModule1'", RelativeLayout.class);
    target.frgMineModule2 = ViewBinder.findRequiredViewAsType(source, R.id.frgMineModule2, "field 'frgMineModule2'", RelativeLayout.class);
    target.frgMineModule3 = ViewBinder.findRequiredViewAsType(source, R.id.frgMineModule3, "field 'frgMineModule3'", RelativeLayout.class);
    target.frgHomeTitle = ViewBinder.findRequiredViewAsType(source, R.id.frgHomeTitle, "field 'frgHomeTitle'", TextView.class);
    target.frgMineHead = ViewBinder.findRequiredViewAsType(source, R.id.frgMineHead, "field 'frgMineHead'", CircleImageView.class);
    target.frgMineUser = ViewBinder.findRequiredViewAsType(source, R.id.frgMineUser, "field 'frgMineUser'", TextView.class);
    target.frgMineName = ViewBinder.findRequiredViewAsType(source, R.id.frgMineName, "field 'frgMineName'", TextView.class);
    target.frgMinePlan = ViewBinder.findRequiredViewAsType(source, R.id.frgMinePlan, "field 'frgMinePlan'", TextView.class);
    target.frgMineTime = ViewBinder.findRequiredViewAsType(source, R.id.frgMineTime, "field 'frgMineTime'", TextView.class);
    target.frgMineBalance = ViewBinder.findRequiredViewAsType(source, R.id.frgMineBalance, "field 'frgMineBalance'", TextView.class);
    target.frgMineData = ViewBinder.findRequiredViewAsType(source, R.id.frgMineData, "field 'frgMineData'", TextView.class);
    target.frgMineVoice = ViewBinder.findRequiredViewAsType(source, R.id.frgMineVoice, "field 'frgMineVoice'", TextView.class);
    target.frgMineSMS = ViewBinder.findRequiredViewAsType(source, R.id.frgMineSMS, "field 'frgMineSMS'", TextView.class);
    target.loginOutBtn = ViewBinder.findRequiredViewAsType(source, R.id.loginOutBtn, "field 'loginOutBtn'", Button.class);
    target.frgMineModule4 = ViewBinder.findRequiredViewAsType(source, R.id.frgMineModule4, "field 'frgMineModule4'", RelativeLayout.class);
    target.homeState = ViewBinder.findRequiredViewAsType(source, R.id.homeState, "field 'homeState'", TextView.class);
    target.homeStateRel = ViewBinder.findRequiredViewAsType(source, R.id.homeStateRel, "field 'homeStateRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // unbind works only once. The target is nulled first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any MineFragment callback that still touches these views, such as a
    // late onSuccess, sees null fields.
    target.frgHomeRel = null;
    target.frgMineModule1 = null;
    target.frgMineModule2 = null;
    target.frgMineModule3 = null;
    target.frgHomeTitle = null;
    target.frgMineHead = null;
    target.frgMineUser = null;
    target.frgMineName = null;
    target.frgMinePlan = null;
    target.frgMineTime = null;
    target.frgMineBalance = null;
    target.frgMineData = null;
    target.frgMineVoice = null;
    target.frgMineSMS = null;
    target.loginOutBtn = null;
    target.frgMineModule4 = null;
    target.homeState = null;
    target.homeStateRel = null;
  }
}
