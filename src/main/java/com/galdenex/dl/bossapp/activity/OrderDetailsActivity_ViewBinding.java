/*
 * Connects OrderDetailsActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the typed view to the matching field. unbind
 * nulls the same fields and drops the target, so those fields must not be used after it.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null once unbind has run, which is how a second unbind is detected.
     */
    private OrderDetailsActivity target;


    /**
     * Butter Knife's findRequiredViewAsType throws if an id is missing from source or has another
     * view type. The layout must therefore contain all eleven views.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.orderDetailsId = Utils.findRequiredViewAsType(source, R.id.orderDetailsId, "field 'orderDetailsId'", TextView.class);
        target.orderDetailsBundle = Utils.findRequiredViewAsType(source, R.id.orderDetailsBundle, "field 'orderDetailsBundle'", TextView.class);
        target.orderDetailsBundleFee = Utils.findRequiredViewAsType(source, R.id.orderDetailsBundleFee, "field 'orderDetailsBundleFee'", TextView.class);
        target.orderDetailsValidity = Utils.findRequiredViewAsType(source, R.id.orderDetailsValidity, "field 'orderDetailsValidity'", TextView.class);
        target.orderDetailsDescription = Utils.findRequiredViewAsType(source, R.id.orderDetailsDescription, "field 'orderDetailsDescription'", TextView.class);
        target.orderDetailsRv = Utils.findRequiredViewAsType(source, R.id.orderDetailsRv, "field 'orderDetailsRv'", RecyclerView.class);
        target.orderDetailsService = Utils.findRequiredViewAsType(source, R.id.orderDetailsService, "field 'orderDetailsService'", TextView.class);
        target.orderDetailsTotal = Utils.findRequiredViewAsType(source, R.id.orderDetailsTotal, "field 'orderDetailsTotal'", TextView.class);
        target.orderDetailsPayBtn = Utils.findRequiredViewAsType(source, R.id.orderDetailsPayBtn, "field 'orderDetailsPayBtn'", Button.class);
        target.orderDetailsCancelBtn = Utils.findRequiredViewAsType(source, R.id.orderDetailsCancelBtn, "field 'orderDetailsCancelBtn'", Button.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.orderDetailsId = null;
        target.orderDetailsBundle = null;
        target.orderDetailsBundleFee = null;
        target.orderDetailsValidity = null;
        target.orderDetailsDescription = null;
        target.orderDetailsRv = null;
        target.orderDetailsService = null;
        target.orderDetailsTotal = null;
        target.orderDetailsPayBtn = null;
        target.orderDetailsCancelBtn = null;
    }
}
