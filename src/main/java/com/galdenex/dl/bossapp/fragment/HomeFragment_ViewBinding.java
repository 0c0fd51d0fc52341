/*
 * Connects HomeFragment's annotated view fields to the views in an inflated layout and later
 * releases them. The constructor looks up each id in the source view and assigns it to the
 * matching field, with a type check. unbind clears the stored fragment first and then nulls every
 * field, so the fragment does not keep views after they are gone. The binding is meant to be
 * created once per inflated view and unbound once.
 */
package com.galdenex.dl.bossapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

/**
 * One instance serves one fragment and view pair; the target field doubles as the marker that
 * tells unbind whether it has already run.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * The source must be the inflated frg_home layout; a missing id or a view of the wrong class
     * makes the lookup fail with an error naming the field, instead of leaving it null.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The quoted text is only used in that error message, to name the field that could not be
        // bound.
        target.frgHomeTitle = Utils.findRequiredViewAsType(source, R.id.frgHomeTitle, "field 'frgHomeTitle'", TextView.class);
        target.frgHomeLin = Utils.findRequiredViewAsType(source, R.id.frgHomeLin, "field 'frgHomeLin'", LinearLayout.class);
        target.frgHomeRel = Utils.findRequiredViewAsType(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
        target.frgHomeBalance = Utils.findRequiredViewAsType(source, R.id.frgHomeBalance, "field 'frgHomeBalance'", TextView.class);
        target.frgHomeImg1 = Utils.findRequiredViewAsType(source, R.id.frgHomeImg1, "field 'frgHomeImg1'", ImageView.class);
        target.frgHomeSymbol = Utils.findRequiredViewAsType(source, R.id.frgHomeSymbol, "field 'frgHomeSymbol'", TextView.class);
        // frgHomeView is declared as plain View, so it is assigned without a type-checked cast.
        target.frgHomeView = Utils.findRequiredView(source, R.id.frgHomeView, "field 'frgHomeView'");
        target.frgHomeModule1 = Utils.findRequiredViewAsType(source, R.id.frgHomeModule1, "field 'frgHomeModule1'", LinearLayout.class);
        target.frgHomeModule2 = Utils.findRequiredViewAsType(source, R.id.frgHomeModule2, "field 'frgHomeModule2'", LinearLayout.class);
        target.frgHomeModule3 = Utils.findRequiredViewAsType(source, R.id.frgHomeModule3, "field 'frgHomeModule3'", LinearLayout.class);
        target.frgHomeModule4 = Utils.findRequiredViewAsType(source, R.id.frgHomeModule4, "field 'frgHomeModule4'", LinearLayout.class);
        target.frgHomeBottom1 = Utils.findRequiredViewAsType(source, R.id.frgHomeBottom1, "field 'frgHomeBottom1'", LinearLayout.class);
        target.frgHomeBottom2 = Utils.findRequiredViewAsType(source, R.id.frgHomeBottom2, "field 'frgHomeBottom2'", LinearLayout.class);
        target.frgHomeBottom3 = Utils.findRequiredViewAsType(source, R.id.frgHomeBottom3, "field 'frgHomeBottom3'", LinearLayout.class);
        target.frgHomeBottom4 = Utils.findRequiredViewAsType(source, R.id.frgHomeBottom4, "field 'frgHomeBottom4'", LinearLayout.class);
        target.frgHomeBottom5 = Utils.findRequiredViewAsType(source, R.id.frgHomeBottom5, "field 'frgHomeBottom5'", LinearLayout.class);
        target.frgHomeBottom6 = Utils.findRequiredViewAsType(source, R.id.frgHomeBottom6, "field 'frgHomeBottom6'", LinearLayout.class);
        target.frgHomeBottom7 = Utils.findRequiredViewAsType(source, R.id.frgHomeBottom7, "field 'frgHomeBottom7'", LinearLayout.class);
        target.frgHomeBottom8 = Utils.findRequiredViewAsType(source, R.id.frgHomeBottom8, "field 'frgHomeBottom8'", LinearLayout.class);
        target.frgHomeBottom9 = Utils.findRequiredViewAsType(source, R.id.frgHomeBottom9, "field 'frgHomeBottom9'", LinearLayout.class);
        target.homeUser = Utils.findRequiredViewAsType(source, R.id.homeUser, "field 'homeUser'", TextView.class);
        target.homeUserName = Utils.findRequiredViewAsType(source, R.id.homeUserName, "field 'homeUserName'", TextView.class);
        target.homeUserPlan = Utils.findRequiredViewAsType(source, R.id.homeUserPlan, "field 'homeUserPlan'", TextView.class);
        target.homeBalanceMoney = Utils.findRequiredViewAsType(source, R.id.homeBalanceMoney, "field 'homeBalanceMoney'", TextView.class);
        target.homeData = Utils.findRequiredViewAsType(source, R.id.homeData, "field 'homeData'", TextView.class);
        target.homeVoice = Utils.findRequiredViewAsType(source, R.id.homeVoice, "field 'homeVoice'", TextView.class);
        target.homeSms = Utils.findRequiredViewAsType(source, R.id.homeSms, "field 'homeSms'", TextView.class);
        target.homeState = Utils.findRequiredViewAsType(source, R.id.homeState, "field 'homeState'", TextView.class);
        target.frgHomeHead = Utils.findRequiredViewAsType(source, R.id.frgHomeHead, "field 'frgHomeHead'", CircleImageView.class);
        target.homeStateRel = Utils.findRequiredViewAsType(source, R.id.homeStateRel, "field 'homeStateRel'", RelativeLayout.class);
    }

    /**
     * Must be called at most once; releasing the views lets the fragment outlive its layout
     * without holding onto it.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind is treated as an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the instance counts as unbound from this point
        // on.
        this.target = null;

        // Each of the 30 fields set in the constructor is nulled here; a field added to one list
        // must also be added to the other.
        target.frgHomeTitle = null;
        target.frgHomeLin = null;
        target.frgHomeRel = null;
        target.frgHomeBalance = null;
        target.frgHomeImg1 = null;
        target.frgHomeSymbol = null;
        target.frgHomeView = null;
        target.frgHomeModule1 = null;
        target.frgHomeModule2 = null;
        target.frgHomeModule3 = null;
        target.frgHomeModule4 = null;
        target.frgHomeBottom1 = null;
        target.frgHomeBottom2 = null;
        target.frgHomeBottom3 = null;
        target.frgHomeBottom4 = null;
        target.frgHomeBottom5 = null;
        target.frgHomeBottom6 = null;
        target.frgHomeBottom7 = null;
        target.frgHomeBottom8 = null;
        target.frgHomeBottom9 = null;
        target.homeUser = null;
        target.homeUserName = null;
        target.homeUserPlan = null;
        target.homeBalanceMoney = null;
        target.homeData = null;
        target.homeVoice = null;
        target.homeSms = null;
        target.homeState = null;
        target.frgHomeHead = null;
        target.homeStateRel = null;
    }
}
