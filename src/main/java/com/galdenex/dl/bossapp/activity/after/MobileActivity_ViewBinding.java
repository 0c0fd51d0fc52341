/*
 * Connects MobileActivity's ten view fields to their views and clears them again later. The
 * constructor finds each id in the source view with ButterKnife's findRequiredViewAsType, which
 * fails when a view is missing or has another type, so the layout must contain all ten ids. unbind
 * nulls every field and the stored target, after which the activity's views are null.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import org.angmarch.views.NiceSpinner;

import butterknife.internal.Utils;

public class MobileActivity_ViewBinding implements Unbinder {
    private MobileActivity target;

    public MobileActivity_ViewBinding(MobileActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        // The downSpinner id is bound to the field named spinner.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.downSpinner, "field 'spinner'", NiceSpinner.class);
        target.mobileRv = Utils.findRequiredViewAsType(source, R.id.mobileRv, "field 'mobileRv'", RecyclerView.class);
        target.pstnPlanTv = Utils.findRequiredViewAsType(source, R.id.pstnPlanTv, "field 'pstnPlanTv'", TextView.class);
        target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buyBtn, "field 'buyBtn'", Button.class);
        target.bgRel = Utils.findRequiredViewAsType(source, R.id.bgRel, "field 'bgRel'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.callBtn = Utils.findRequiredViewAsType(source, R.id.callBtn, "field 'callBtn'", Button.class);
        target.smsBtn = Utils.findRequiredViewAsType(source, R.id.smsBtn, "field 'smsBtn'", Button.class);
        target.dataBtn = Utils.findRequiredViewAsType(source, R.id.dataBtn, "field 'dataBtn'", Button.class);
    }

    @Override
    public void unbind() {
        MobileActivity target = this.target;
        // Because the target is cleared before the fields, this guard makes a second unbind throw
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.spinner = null;
        target.mobileRv = null;
        target.pstnPlanTv = null;
        target.buyBtn = null;
        target.bgRel = null;
        target.tvTitle = null;
        target.callBtn = null;
        target.smsBtn = null;
        target.dataBtn = null;
    }
}
