/*
 * Binds the five views of a CDRActivity layout to the activity's fields and releases them again.
 * The constructor finds each view by id under the root view and casts it to the field's type,
 * throwing if one is missing. unbind nulls the same fields and the stored activity, so it can
 * succeed only once.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class CDRActivity_ViewBinding implements Unbinder {

    private CDRActivity target;

    /**
     * The two RecyclerViews are told apart only by their ids, timeRv and cdrRv.
     */
    public CDRActivity_ViewBinding(CDRActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.timeRv = Utils.findRequiredViewAsType(source, R.id.timeRv, "field 'timeRv'", RecyclerView.class);
        target.emptyRel = Utils.findRequiredViewAsType(source, R.id.emptyRel, "field 'emptyRel'", RelativeLayout.class);
        target.cdrRv = Utils.findRequiredViewAsType(source, R.id.cdrRv, "field 'cdrRv'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        CDRActivity target = this.target;
        // A null target shows the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the reference first makes a repeated unbind call fail at the null check.
            this.target = null;
            target.titleBar = null;
            target.timeRv = null;
            target.emptyRel = null;
            target.cdrRv = null;
            target.swipeToLoadLayout = null;
        }
    }
}
