/*
 * Links HomeFragment's view fields to views under a given root and later unlinks them. The
 * constructor looks up each id in the source view and casts the result to the field's type, and
 * unbind sets the same fields back to null. The binding holds its fragment until unbind, which may
 * run only once.
 */
package com.galdenex.dl.bossapp.fragment.after;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark that the bindings are
     * already cleared.
     */
    private HomeFragment target;

    /**
     * findRequiredViewAsType throws when an id is missing from source or the view has another
     * type; the quoted field description is used in that error message.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.afterHomeBill = Utils.findRequiredViewAsType(source, R.id.afterHomeBill, "field 'afterHomeBill'", LinearLayout.class);
        target.afterHomePurchaseRecords = Utils.findRequiredViewAsType(source, R.id.afterHomePurchaseRecords, "field 'afterHomePurchaseRecords'", LinearLayout.class);
        target.afterHomePSTN = Utils.findRequiredViewAsType(source, R.id.afterHomePSTN, "field 'afterHomePSTN'", LinearLayout.class);
        target.afterHomeADSL = Utils.findRequiredViewAsType(source, R.id.afterHomeADSL, "field 'afterHomeADSL'", LinearLayout.class);
        target.afterHomeMobile = Utils.findRequiredViewAsType(source, R.id.afterHomeMobile, "field 'afterHomeMobile'", LinearLayout.class);
        target.afterHomeBillAmount = Utils.findRequiredViewAsType(source, R.id.afterHomeBillAmount, "field 'afterHomeBillAmount'", TextView.class);
        target.frgAfterUserName = Utils.findRequiredViewAsType(source, R.id.frgAfterUserName, "field 'frgAfterUserName'", TextView.class);
        target.frgAfterUnPayBill = Utils.findRequiredViewAsType(source, R.id.frgAfterUnPayBill, "field 'frgAfterUnPayBill'", TextView.class);
        target.afterHomeHead = Utils.findRequiredViewAsType(source, R.id.afterHomeHead, "field 'afterHomeHead'", ImageView.class);
        target.frgMineHead = Utils.findRequiredViewAsType(source, R.id.frgMineHead, "field 'frgMineHead'", CircleImageView.class);
        target.frgMineUser = Utils.findRequiredViewAsType(source, R.id.frgMineUser, "field 'frgMineUser'", TextView.class);
        target.frgMineName = Utils.findRequiredViewAsType(source, R.id.frgMineName, "field 'frgMineName'", TextView.class);
        target.homeState = Utils.findRequiredViewAsType(source, R.id.homeState, "field 'homeState'", TextView.class);
        target.homeStateRel = Utils.findRequiredViewAsType(source, R.id.homeStateRel, "field 'homeStateRel'", RelativeLayout.class);
        target.frgMinePlan = Utils.findRequiredViewAsType(source, R.id.frgMinePlan, "field 'frgMinePlan'", TextView.class);
        target.frgMineTime = Utils.findRequiredViewAsType(source, R.id.frgMineTime, "field 'frgMineTime'", TextView.class);
        target.frgMineMax = Utils.findRequiredViewAsType(source, R.id.frgMineMax, "field 'frgMineMax'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of quietly clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment reference is dropped first, so a later unbind call fails at the check
        // above.
        this.target = null;

        // Nulling every view field stops the fragment from holding views after the layout is
        // released.
        target.afterHomeBill = null;
        target.afterHomePurchaseRecords = null;
        target.afterHomePSTN = null;
        target.afterHomeADSL = null;
        target.afterHomeMobile = null;
        target.afterHomeBillAmount = null;
        target.frgAfterUserName = null;
        target.frgAfterUnPayBill = null;
        target.afterHomeHead = null;
        target.frgMineHead = null;
        target.frgMineUser = null;
        target.frgMineName = null;
        target.homeState = null;
        target.homeStateRel = null;
        target.frgMinePlan = null;
        target.frgMineTime = null;
        target.frgMineMax = null;
    }
}
