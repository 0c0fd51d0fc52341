/*
 * Connects MineFragment's @BindView fields to the views in a given root view. The constructor
 * looks up each id in that root and assigns it to the matching field. unbind clears all of them
 * again and may run only once per binding, because a second call finds target already null and
 * throws.
 */
package com.galdenex.dl.bossapp.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null here means the bindings have been cleared.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the view is of another type. A layout without any one of these ids fails the
    // whole bind.
    target.frgHomeRel = Utils.findRequiredViewAsType(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
    target.frgMineModule1 = Utils.findRequiredViewAsType(source, R.id.frgMineModule1, "field 'frgMineModule1'", RelativeLayout.class);
    target.frgMineModule2 = Utils.findRequiredViewAsType(source, R.id.frgMineModule2, "field 'frgMineModule2'", RelativeLayout.class);
    target.frgMineModule3 = Utils.findRequiredViewAsType(source, R.id.frgMineModule3, "field 'frgMineModule3'", RelativeLayout.class);
    target.frgHomeTitle = Utils.findRequiredViewAsType(source, R.id.frgHomeTitle, "field 'frgHomeTitle'", TextView.class);
    target.frgMineHead = Utils.findRequiredViewAsType(source, R.id.frgMineHead, "field 'frgMineHead'", CircleImageView.class);
    target.frgMineUser = Utils.findRequiredViewAsType(source, R.id.frgMineUser, "field 'frgMineUser'", TextView.class);
    target.frgMineName = Utils.findRequiredViewAsType(source, R.id.frgMineName, "field 'frgMineName'", TextView.class);
    target.frgMinePlan = Utils.findRequiredViewAsType(source, R.id.frgMinePlan, "field 'frgMinePlan'", TextView.class);
    target.frgMineTime = Utils.findRequiredViewAsType(source, R.id.frgMineTime, "field 'frgMineTime'", TextView.class);
    target.frgMineBalance = Utils.findRequiredViewAsType(source, R.id.frgMineBalance, "field 'frgMineBalance'", TextView.class);
    target.frgMineData = Utils.findRequiredViewAsType(source, R.id.frgMineData, "field 'frgMineData'", TextView.class);
    target.frgMineVoice = Utils.findRequiredViewAsType(source, R.id.frgMineVoice, "field 'frgMineVoice'", TextView.class);
    target.frgMineSMS = Utils.findRequiredViewAsType(source, R.id.frgMineSMS, "field 'frgMineSMS'", TextView.class);
    target.loginOutBtn = Utils.findRequiredViewAsType(source, R.id.loginOutBtn, "field 'loginOutBtn'", Button.class);
    target.frgMineModule4 = Utils.findRequiredViewAsType(source, R.id.frgMineModule4, "field 'frgMineModule4'", RelativeLayout.class);
    target.homeState = Utils.findRequiredViewAsType(source, R.id.homeState, "field 'homeState'", TextView.class);
    target.homeStateRel = Utils.findRequiredViewAsType(source, R.id.homeStateRel, "field 'homeStateRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A repeated unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so the views are
    // not kept alive after unbinding.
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
