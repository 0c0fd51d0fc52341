/*
 * Links the titleBar and updateBtn fields of UpdateAppActivity to views in source, failing at bind
 * time if either id is missing. unbind nulls both fields and target, and a second unbind call
 * throws.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class UpdateAppActivity_ViewBinding implements Unbinder {
    private UpdateAppActivity target;

    public UpdateAppActivity_ViewBinding(UpdateAppActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.updateBtn = Utils.findRequiredViewAsType(source, R.id.updateBtn, "field 'updateBtn'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateAppActivity target = this.target;
        // Guards against a second unbind, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titleBar = null;
        target.updateBtn = null;
    }
}
