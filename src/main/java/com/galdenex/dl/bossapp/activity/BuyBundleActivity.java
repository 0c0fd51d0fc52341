/*
 * Shows a paged list of bundles from ApiClient.searchBuyBundles, lets the user pick one and orders
 * it through saveOrder, then opens OrderDetailsActivity for the new order. initData sets up the
 * list and the SwipeToLoadLayout pull handlers, then loads the first page. onLoadMore and
 * onRefresh build their requests with buildRequestParams, which reads the shared startNum offset,
 * so the offset must be right before each call. selectedBundle is written by item taps on the
 * first-page adapter and read by the buy button; onRefresh clears it when it swaps adapters.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.stx.xhb.xbanner.XBanner;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.BuyBundleAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.BuyBundleBean;
import com.galdenex.dl.bossapp.bean.OrderSaveBean;
import com.galdenex.dl.bossapp.view.MyScrollView;

import dialog.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import com.lzy.okgo.OkGo;

/**
 * [购买套餐]页面
 */
public class BuyBundleActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {


    /**
     * Views filled by BuyBundleActivity_ViewBinding from the layout set in initLayout; they stay
     * null until that binding runs.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.buyBundleRv)
    RecyclerView buyBundleRv;
    @BindView(R.id.buyBundleScroll)
    MyScrollView buyBundleScroll;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.buyBundleBanner)
    XBanner xBanner;
    @BindView(R.id.buyBtn)
    Button buyBtn;

    /**
     * Offset of the first item asked for. It moves in steps of 10 to match the fixed pageSize, so
     * the first page asks for 0, the first load-more for 10 and the next for 20.
     */
    private int startNum = 0;

    private List<String> bannerImgs = new ArrayList<>();

    /**
     * Adapter for the current list. It stays null until a first page with a non-null list arrives
     * or appendBundles creates an empty one.
     */
    private BuyBundleAdapter bundleAdapter;

    /**
     * The buy button reads this and does nothing while it is null.
     */
    private BuyBundleBean.DataListBean selectedBundle; // 当前正在选中的item

    /**
     * Builds the JSON body shared by all three list requests: the product instance id stored in
     * preferences, the current startNum, and a page size of 10 sent as a string. startNum is read
     * at call time, so callers change the offset first.
     */
    private String buildRequestParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PRD_INST_ID", PreferenceUtils.getString(BuyBundleActivity.this, "PRD_INST_ID"));
        params.put("startNum", startNum);
        params.put("pageSize", "10");
        return JSON.toJSONString(params);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_buy_bundle);
    }

    @Override
    protected void initView() {

        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Buying needs both a selected bundle and the stored isBuy flag. When either is missing
        // the tap does nothing; otherwise a yes/no dialog guards the order.
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedBundle == null) return;
                if (PreferenceUtils.getBoolean(BuyBundleActivity.this, "isBuy")) {
                    DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(BuyBundleActivity.this);
                    builder.setMessage(getString(R.string.common_buy_tip));
                    builder.setNegativeButton(getString(R.string.common_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(getString(R.string.common_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The order body names the product instance and the chosen bundle's
                            // OFR_ID. selectedBundle is read when Yes is tapped, not when the
                            // dialog opened.
                            Map<String, Object> params = new HashMap<>();
                            params.put("PRD_INST_ID", PreferenceUtils.getString(BuyBundleActivity.this, "PRD_INST_ID"));
                            params.put("OFR_ID", selectedBundle.getOFR_ID());

                            ApiClient.getInstance().saveOrder(JSON.toJSONString(params)).compose(RequestTransformer.create(BuyBundleActivity.this)).subscribe(new LoadingObserver<OrderSaveBean>(BuyBundleActivity.this, true) {
                                @Override
                                public void onFailure(Throwable e, String errorCode, String message) {
                                    ErrorHandler.handle(BuyBundleActivity.this, e, errorCode, message);
                                }

                                // TOTAL is divided by 100.0 and passed as a string, so a TOTAL of
                                // 1250 becomes orderMoney "12.5". The selected bundle goes along
                                // as Gson JSON under list_data.
                                @Override
                                public void onSuccess(OrderSaveBean bean) {
                                    //跳转到订单详情
                                    startActivity(new Intent(BuyBundleActivity.this, OrderDetailsActivity.class)
                                            .putExtra("type", "buy")
                                            .putExtra("orderId", bean.getORDER_ID())
                                            .putExtra("orderMoney", "" + Double.parseDouble("" + bean.getTOTAL()) / 100.0)
                                            .putExtra("list_data", new Gson().toJson(selectedBundle)));
                                }
                            });
                        }
                    });
                    builder.create().show();
                }
            }
        });

    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.home_buy_bundle));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        buyBundleRv.setLayoutManager(new LinearLayoutManager(this));

        // 上拉加载更多控件
        swipeToLoadLayout.setTargetView(buyBundleScroll);
        // Footer and header are inflated with swipeToLoadLayout as parent but not attached, so
        // they take its layout params while the setters install them. Because the scroll view is
        // the target, pulls on its content trigger onLoadMore and onRefresh.
        View loadMoreFooterView = LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false);
        swipeToLoadLayout.setLoadMoreFooterView(loadMoreFooterView);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // 下拉刷新控件
        View refreshHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false);
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setOnRefreshListener(this);

        // First page at startNum 0. A null list leaves bundleAdapter null, and a later load-more
        // then starts the list through appendBundles.
        ApiClient.getInstance().searchBuyBundles(buildRequestParams()).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<BuyBundleBean>(this, true) {
            @Override
            public void onFailure(Throwable e, String errorCode, String message) {
                ErrorHandler.handle(BuyBundleActivity.this, e, errorCode, message);
            }

            @Override
            public void onSuccess(BuyBundleBean bundle) {
                if (bundle.getDataList() != null) {
                    bundleAdapter = new BuyBundleAdapter(BuyBundleActivity.this, R.layout.item_buy_bundle, bundle.getDataList());
                    buyBundleRv.setAdapter(bundleAdapter);

                    // Single selection: every item in this page's list is cleared, the tapped one
                    // is marked and stored in selectedBundle, and the whole list is redrawn.
                    bundleAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            for (int i = 0; i < bundle.getDataList().size(); i++) {
                                bundle.getDataList().get(i).setSelect(false);
                            }
                            bundle.getDataList().get(position).setSelect(true);
                            selectedBundle = bundle.getDataList().get(position);
                            bundleAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advanced before buildRequestParams so the request asks for the next page; a failed
        // request steps back so the next pull asks for the same page.
        startNum += 10;
        ApiClient.getInstance().searchBuyBundles(buildRequestParams()).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<BuyBundleBean>(this, true) {
            @Override
            public void onFailure(Throwable e, String errorCode, String message) {
                startNum -= 10;
                swipeToLoadLayout.setLoadingMore(false);
                ErrorHandler.handle(BuyBundleActivity.this, e, errorCode, message);
            }

            @Override
            public void onSuccess(BuyBundleBean bean) {
                swipeToLoadLayout.setLoadingMore(false);
                // A null or empty page only stops the footer animation, and startNum keeps its
                // advanced value.
                if (bean.getDataList() == null || bean.getDataList().size() <= 0) {
                    return;
                }
                appendBundles(bean.getDataList());
            }
        });
    }

    /**
     * New items go at the end of the current adapter's data, or start the list when the first
     * page left none.
     */
    private void appendBundles(List<BuyBundleBean.DataListBean> bundles) {
        // The adapter created here starts from an empty list and has no item click listener.
        if (bundleAdapter == null) {
            bundleAdapter = new BuyBundleAdapter(this, R.layout.item_buy_bundle, new ArrayList<>());
            buyBundleRv.setAdapter(bundleAdapter);
        }
        bundleAdapter.addAll(bundles);
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to the first page. A failed refresh only stops the header animation
        // and leaves the current list and selection in place.
        startNum = 0;
        ApiClient.getInstance().searchBuyBundles(buildRequestParams()).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<BuyBundleBean>(this, true) {
            @Override
            public void onFailure(Throwable e, String errorCode, String message) {
                swipeToLoadLayout.setRefreshing(false);
                ErrorHandler.handle(BuyBundleActivity.this, e, errorCode, message);
            }

            @Override
            public void onSuccess(BuyBundleBean bundle) {
                swipeToLoadLayout.setRefreshing(false);
                if (bundle.getDataList() != null) {
                    // A new adapter replaces the old one, so any pages added by load-more are
                    // dropped, and with them the selection.
                    selectedBundle = null;
                    bundleAdapter = new BuyBundleAdapter(BuyBundleActivity.this, R.layout.item_buy_bundle, bundle.getDataList());
                    buyBundleRv.setAdapter(bundleAdapter);

                    // After a refresh, taps no longer select an item. They open
                    // BundleDetailsActivity with the item's picture and description, each sent as
                    // an empty string when null.
                    bundleAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            startActivity(new Intent(BuyBundleActivity.this, BundleDetailsActivity.class)
                                    .putExtra("img", bundle.getDataList().get(position).getPic() != null ? bundle.getDataList().get(position).getPic() : "")
                                    .putExtra("description", bundle.getDataList().get(position).getDescription() != null ? bundle.getDataList().get(position).getDescription() : ""));
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
