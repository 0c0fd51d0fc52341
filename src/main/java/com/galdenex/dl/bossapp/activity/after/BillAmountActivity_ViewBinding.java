/*
 * Binds the five views of a BillAmountActivity layout to the activity's fields and releases them.
 * The constructor finds each view by id under the root view and casts it to the field's type,
 * throwing if one is missing. unbind clears those same fields and the stored activity, and throws
 * if called a second time.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class BillAmountActivity_ViewBinding implements Unbinder {

    private BillAmountActivity target;

    /**
     * The order of lookups does not matter. Each one stands alone and writes one field.
     */
    public BillAmountActivity_ViewBinding(BillAmountActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.billAmountBtn = Utils.findRequiredViewAsType(source, R.id.billAmountBtn, "field 'billAmountBtn'", Button.class);
        target.billAmountUser = Utils.findRequiredViewAsType(source, R.id.billAmountUser, "field 'billAmountUser'", TextView.class);
        target.billAmountBillMoney = Utils.findRequiredViewAsType(source, R.id.billAmountBillMoney, "field 'billAmountBillMoney'", TextView.class);
        target.billAmountMoney = Utils.findRequiredViewAsType(source, R.id.billAmountMoney, "field 'billAmountMoney'", EditText.class);
    }

    @Override
    public void unbind() {
        BillAmountActivity target = this.target;
        // A null target shows the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The activity reference is dropped before its fields so a second unbind call fails at
            // the check above.
            this.target = null;
            target.titleBar = null;
            target.billAmountBtn = null;
            target.billAmountUser = null;
            target.billAmountBillMoney = null;
            target.billAmountMoney = null;
        }
    }
}
