/*
 * Connects MyPurchaseRecordsActivity's title bar, recycler view and swipe-to-load layout to their
 * ids in the source view, failing when any view is missing or has another type. unbind clears
 * those three fields and the stored target. Because the target is cleared first, a second unbind
 * throws IllegalStateException instead of running twice.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class MyPurchaseRecordsActivity_ViewBinding implements Unbinder {
    private MyPurchaseRecordsActivity target;

    public MyPurchaseRecordsActivity_ViewBinding(MyPurchaseRecordsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.myPurchaseRecordsRv = Utils.findRequiredViewAsType(source, R.id.myPurchaseRecordsRv, "field 'myPurchaseRecordsRv'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        MyPurchaseRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.myPurchaseRecordsRv = null;
        target.swipeToLoadLayout = null;
    }
}
