/*
 * Binds ten views of SMSRecordsActivity by id into its fields and clears them again on unbind. The
 * constructor looks up each view in source and assigns it to the matching field. unbind nulls the
 * stored target and every field, and may run only once.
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

public class SMSRecordsActivity_ViewBinding implements Unbinder {
    private SMSRecordsActivity target;

    /**
     * Each lookup is required, so a layout lacking one of these ids, or holding a view of another
     * type, makes binding fail; the quoted string names the field in that error.
     */
    public SMSRecordsActivity_ViewBinding(SMSRecordsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.smsRecordsRv = Utils.findRequiredViewAsType(source, R.id.smsRecordsRv, "field 'smsRecordsRv'", RecyclerView.class);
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
        // Clearing target first makes a second unbind throw rather than clear the fields twice.
        SMSRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the views from being held through the activity after
        // unbinding.
        target.titleBar = null;
        target.smsRecordsRv = null;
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
