package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import binding.ViewBinder;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;


    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // Every id here must resolve to a view of the given type, because OrderDetailsActivity and
        // its callbacks use these fields without null checks.
        target.titleBar = ViewBinder.findViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.orderDetailsId = ViewBinder.findViewAsType(source, R.id.orderDetailsId, "field 'orderDetailsId'", TextView.class);
        target.orderDetailsBundle = ViewBinder.findViewAsType(source, R.id.orderDetailsBundle, "field 'orderDetailsBundle'", TextView.class);
        target.orderDetailsBundleFee = ViewBinder.findViewAsType(source, R.id.orderDetailsBundleFee, "field 'orderDetailsBundleFee'", TextView.class);
        target.orderDetailsValidity = ViewBinder.findViewAsType(source, R.id.orderDetailsValidity, "field 'orderDetailsValidity'", TextView.class);
        target.orderDetailsDescription = ViewBinder.findViewAsType(source, R.id.orderDetailsDescription, "field 'orderDetailsDescription'", TextView.class);
        target.orderDetailsRv = ViewBinder.findViewAsType(source, R.id.orderDetailsRv, "field 'orderDetailsRv'", RecyclerView.class);
        target.orderDetailsService = ViewBinder.findViewAsType(source, R.id.orderDetailsService, "field 'orderDetailsService'", TextView.class);
        target.orderDetailsTotal = ViewBinder.findViewAsType(source, R.id.orderDetailsTotal, "field 'orderDetailsTotal'", TextView.class);
        target.orderDetailsPayBtn = ViewBinder.findViewAsType(source, R.id.orderDetailsPayBtn, "field 'orderDetailsPayBtn'", Button.class);
        target.orderDetailsCancelBtn = ViewBinder.findViewAsType(source, R.id.orderDetailsCancelBtn, "field 'orderDetailsCancelBtn'", Button.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind throws, since the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the same instance cannot be unbound twice.
        this.target = null;

        // After this point every bound field is null. Any click handler or network callback that
        // still runs would meet null views.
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
