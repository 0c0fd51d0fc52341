/*
 * Connects each bound view field of CallRecordsActivity to the view with the same id under source,
 * and clears them all in unbind(). Each lookup is required and checks the view's type, and its
 * message names the field, so a missing or mismatched view fails at bind time rather than later as
 * a null field.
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

public class CallRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which marks the bindings as cleared.
     */
    private CallRecordsActivity target;

    public CallRecordsActivity_ViewBinding(CallRecordsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.callRecordsRv = Utils.findRequiredViewAsType(source, R.id.callRecordsRv, "field 'callRecordsRv'", RecyclerView.class);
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
        CallRecordsActivity target = this.target;
        // A second call to unbind() throws here instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, so any later unbind() sees the cleared state.
        this.target = null;

        // Nulling each field stops the activity from holding views after unbind.
        target.titleBar = null;
        target.callRecordsRv = null;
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
