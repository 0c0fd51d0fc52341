/*
 * Connects each MineFragment view field to the view with the matching id under the given root
 * view, and releases the fields on unbind. The constructor uses findRequiredViewAsType, which
 * throws an exception naming the field when the id is missing or the view has another type. unbind
 * nulls every field and rejects a second call.
 */
package com.galdenex.dl.bossapp.fragment.after;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.stx.xhb.xbanner.XBanner;
import com.superssoft.turkey.bossapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.afterMineService = Utils.findRequiredViewAsType(source, R.id.afterMineService, "field 'afterMineService'", RelativeLayout.class);
    target.afterMineUserInformation = Utils.findRequiredViewAsType(source, R.id.afterMineUserInformation, "field 'afterMineUserInformation'", RelativeLayout.class);
    target.afterMinePassword = Utils.findRequiredViewAsType(source, R.id.afterMinePassword, "field 'afterMinePassword'", RelativeLayout.class);
    target.afterMineUpdateApp = Utils.findRequiredViewAsType(source, R.id.afterMineUpdateApp, "field 'afterMineUpdateApp'", RelativeLayout.class);
    target.loginOutBtn = Utils.findRequiredViewAsType(source, R.id.loginOutBtn, "field 'loginOutBtn'", Button.class);
    target.mineAfterHead = Utils.findRequiredViewAsType(source, R.id.mineAfterHead, "field 'mineAfterHead'", CircleImageView.class);
    target.mineAfterUserName = Utils.findRequiredViewAsType(source, R.id.mineAfterUserName, "field 'mineAfterUserName'", TextView.class);
    target.frgHomeRel = Utils.findRequiredViewAsType(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
    // The mineBanner id fills the field named xBanner; the quoted string is the field name used in
    // the error message.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.mineBanner, "field 'xBanner'", XBanner.class);
    target.frgMineHead = Utils.findRequiredViewAsType(source, R.id.frgMineHead, "field 'frgMineHead'", CircleImageView.class);
    target.frgMineUser = Utils.findRequiredViewAsType(source, R.id.frgMineUser, "field 'frgMineUser'", TextView.class);
    target.frgMineName = Utils.findRequiredViewAsType(source, R.id.frgMineName, "field 'frgMineName'", TextView.class);
    target.homeState = Utils.findRequiredViewAsType(source, R.id.homeState, "field 'homeState'", TextView.class);
    target.homeStateRel = Utils.findRequiredViewAsType(source, R.id.homeStateRel, "field 'homeStateRel'", RelativeLayout.class);
    target.frgMinePlan = Utils.findRequiredViewAsType(source, R.id.frgMinePlan, "field 'frgMinePlan'", TextView.class);
    target.frgMineTime = Utils.findRequiredViewAsType(source, R.id.frgMineTime, "field 'frgMineTime'", TextView.class);
    target.frgMineMax = Utils.findRequiredViewAsType(source, R.id.frgMineMax, "field 'frgMineMax'", TextView.class);
    target.afterMineHelp = Utils.findRequiredViewAsType(source, R.id.afterMineHelp, "field 'afterMineHelp'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still reaches
    // the fragment.
    MineFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eighteen view fields set in the constructor, so the fragment holds no references
    // to the released views.
    target.afterMineService = null;
    target.afterMineUserInformation = null;
    target.afterMinePassword = null;
    target.afterMineUpdateApp = null;
    target.loginOutBtn = null;
    target.mineAfterHead = null;
    target.mineAfterUserName = null;
    target.frgHomeRel = null;
    target.xBanner = null;
    target.frgMineHead = null;
    target.frgMineUser = null;
    target.frgMineName = null;
    target.homeState = null;
    target.homeStateRel = null;
    target.frgMinePlan = null;
    target.frgMineTime = null;
    target.frgMineMax = null;
    target.afterMineHelp = null;
  }
}
