/*
 * Connects each bound field of TransferRecordsActivity to the view with the matching id inside
 * source, and later releases those fields. The constructor must run after the layout exists.
 * unbind nulls every field it set and clears target, so it can run only once.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class TransferRecordsActivity_ViewBinding implements Unbinder {
    private TransferRecordsActivity target;

    public TransferRecordsActivity_ViewBinding(TransferRecordsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type, so a layout change surfaces here at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.balanceTransferRecordsRv = Utils.findRequiredViewAsType(source, R.id.balanceTransferRecordsRv, "field 'balanceTransferRecordsRv'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.timeLin1 = Utils.findRequiredViewAsType(source, R.id.timeLin1, "field 'timeLin1'", RelativeLayout.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        target.timeLin2 = Utils.findRequiredViewAsType(source, R.id.timeLin2, "field 'timeLin2'", RelativeLayout.class);
        target.timeBtn = Utils.findRequiredViewAsType(source, R.id.timeBtn, "field 'timeBtn'", Button.class);
        target.timeRv = Utils.findRequiredViewAsType(source, R.id.timeRv, "field 'timeRv'", RecyclerView.class);
        target.emptyRel = Utils.findRequiredViewAsType(source, R.id.emptyRel, "field 'emptyRel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TransferRecordsActivity target = this.target;
        // A second unbind call throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the reference first, so a failure during the nulling below cannot leave unbind
        // runnable again.
        this.target = null;

        target.titleBar = null;
        target.balanceTransferRecordsRv = null;
        target.swipeToLoadLayout = null;
        target.time1 = null;
        target.timeLin1 = null;
        target.time2 = null;
        target.timeLin2 = null;
        target.timeBtn = null;
        target.timeRv = null;
        target.emptyRel = null;
    }
}
