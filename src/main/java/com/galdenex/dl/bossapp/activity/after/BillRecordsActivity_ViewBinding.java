/*
 * Binds the four views of a BillRecordsActivity layout to the activity's fields and releases them.
 * The constructor finds each view by id under the root view and casts it to the field's type,
 * throwing if one is absent. unbind nulls the same fields and the stored activity, so a second
 * call throws.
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

public class BillRecordsActivity_ViewBinding implements Unbinder {

    private BillRecordsActivity target;

    /**
     * Each lookup writes one field, and the activity relies on all four being set before initData
     * runs.
     */
    public BillRecordsActivity_ViewBinding(BillRecordsActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.billRecordsRv = Utils.findRequiredViewAsType(source, R.id.billRecordsRv, "field 'billRecordsRv'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.emptyRel = Utils.findRequiredViewAsType(source, R.id.emptyRel, "field 'emptyRel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BillRecordsActivity target = this.target;
        // A null target shows the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first makes any later unbind call fail the null check.
            this.target = null;
            target.titleBar = null;
            target.billRecordsRv = null;
            target.swipeToLoadLayout = null;
            target.emptyRel = null;
        }
    }
}
