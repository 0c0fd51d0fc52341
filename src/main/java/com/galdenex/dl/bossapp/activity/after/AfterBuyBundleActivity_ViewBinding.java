/*
 * Binds the views of an AfterBuyBundleActivity layout to the activity's fields, and later releases
 * them. The constructor finds each view by id under the given root view and casts it to the
 * field's type. ButterKnife's findRequiredViewAsType throws if a required view is absent. unbind
 * nulls the same five fields and drops the activity reference, so it works only once.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.stx.xhb.xbanner.XBanner;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.view.MyScrollView;

import butterknife.internal.Utils;

public class AfterBuyBundleActivity_ViewBinding implements Unbinder {

    private AfterBuyBundleActivity target;

    /**
     * The banner field xBanner is looked up by the id buyBundleBanner, not by an id matching its
     * name.
     */
    public AfterBuyBundleActivity_ViewBinding(AfterBuyBundleActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.buyBundleRv = Utils.findRequiredViewAsType(source, R.id.buyBundleRv, "field 'buyBundleRv'", RecyclerView.class);
        target.buyBundleScroll = Utils.findRequiredViewAsType(source, R.id.buyBundleScroll, "field 'buyBundleScroll'", MyScrollView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.xBanner = Utils.findRequiredViewAsType(source, R.id.buyBundleBanner, "field 'xBanner'", XBanner.class);
    }

    @Override
    public void unbind() {
        AfterBuyBundleActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields so a repeated call hits the check above.
            this.target = null;
            target.titleBar = null;
            target.buyBundleRv = null;
            target.buyBundleScroll = null;
            target.swipeToLoadLayout = null;
            target.xBanner = null;
        }
    }
}
