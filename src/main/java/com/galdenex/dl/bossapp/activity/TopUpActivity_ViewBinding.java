/*
 * Binds each view of TopUpActivity's layout to the matching field by id at construction, and sets
 * all of them back to null on unbind. The target reference is the guard that allows unbinding only
 * once.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class TopUpActivity_ViewBinding implements Unbinder {
    private TopUpActivity target;

    /**
     * Each lookup fails with a message naming the field if the id is missing from source or the
     * view is not of the stated class, so a layout change that drops or retypes a view shows up at
     * bind time.
     */
    public TopUpActivity_ViewBinding(TopUpActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.topRb1 = Utils.findRequiredViewAsType(source, R.id.topRb1, "field 'topRb1'", RadioButton.class);
        target.topRb2 = Utils.findRequiredViewAsType(source, R.id.topRb2, "field 'topRb2'", RadioButton.class);
        target.topRb3 = Utils.findRequiredViewAsType(source, R.id.topRb3, "field 'topRb3'", RadioButton.class);
        target.topRb4 = Utils.findRequiredViewAsType(source, R.id.topRb4, "field 'topRb4'", RadioButton.class);
        target.topRb5 = Utils.findRequiredViewAsType(source, R.id.topRb5, "field 'topRb5'", RadioButton.class);
        target.topRb6 = Utils.findRequiredViewAsType(source, R.id.topRb6, "field 'topRb6'", RadioButton.class);
        target.topUpBtn = Utils.findRequiredViewAsType(source, R.id.topUpBtn, "field 'topUpBtn'", Button.class);
        target.topUpUserBtn = Utils.findRequiredViewAsType(source, R.id.topUpUserBtn, "field 'topUpUserBtn'", ImageView.class);
        target.topUpEditPhone = Utils.findRequiredViewAsType(source, R.id.topUpEditPhone, "field 'topUpEditPhone'", EditText.class);
        target.topUpRv = Utils.findRequiredViewAsType(source, R.id.topUpRv, "field 'topUpRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopUpActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first lets the check above catch any later call. The field resets
        // below stop the activity from holding views after unbind.
        this.target = null;

        target.titleBar = null;
        target.topRb1 = null;
        target.topRb2 = null;
        target.topRb3 = null;
        target.topRb4 = null;
        target.topRb5 = null;
        target.topRb6 = null;
        target.topUpBtn = null;
        target.topUpUserBtn = null;
        target.topUpEditPhone = null;
        target.topUpRv = null;
    }
}
