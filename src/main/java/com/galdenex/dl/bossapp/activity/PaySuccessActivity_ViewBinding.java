/*
 * Binds PaySuccessActivity's four view fields and clears them again, the same way as the order
 * screen's binding. Each id must exist in source with the expected type, and unbind may run only
 * once.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null after unbind, so a second unbind throws.
     */
    private PaySuccessActivity target;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.paySuccessBtn = Utils.findRequiredViewAsType(source, R.id.paySuccessBtn, "field 'paySuccessBtn'", Button.class);
        target.paySuccessTv = Utils.findRequiredViewAsType(source, R.id.paySuccessTv, "field 'paySuccessTv'", TextView.class);
        target.paySuccessTv1 = Utils.findRequiredViewAsType(source, R.id.paySuccessTv1, "field 'paySuccessTv1'", TextView.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.paySuccessBtn = null;
        target.paySuccessTv = null;
        target.paySuccessTv1 = null;
    }
}
