/*
 * Shows the user's activity bundles as a paged list. Each page is fetched with a JSON request
 * built from one shared offset. initData connects the swipe layout's pull-down refresh and pull-up
 * load-more to this activity and then fetches the first page. onRefresh resets the offset to 0 and
 * replaces the list, while onLoadMore moves it forward by 10 and appends the new items. The
 * adapter is created only once a page with items arrives, so it can still be null when load-more
 * first runs.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.MyBundleAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.MyActivityBundleBean;
import com.galdenex.dl.bossapp.view.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public class MyActivityBundlesActivity extends BaseActivity
        implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.myBundleRv)
    RecyclerView myBundleRv;
    @BindView(R.id.buyBundleScroll)
    MyScrollView buyBundleScroll;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Start index sent as startNum. It moves in steps of 10 to match the page size of 10, so the
     * third page asks for startNum 20.
     */
    private int pageOffset = 0;
    private List<String> bundleNames =new ArrayList<>();
    /**
     * Null until a non-empty page arrives. showBundles replaces it with a new adapter, while
     * appendBundleItems reuses it or creates it.
     */
    private MyBundleAdapter bundleAdapter;
    @Override
    protected void initLayout() {
        setContentView(R.layout.act_my_activity);
    }

    @Override
    protected void initView() {
        // The title bar's left button closes the screen.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.home_my_active_bundle));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        myBundleRv.setLayoutManager(new LinearLayoutManager(this));

        // The scroll view, not the RecyclerView, is set as the target, so the swipe layout reads
        // its pull gestures from the scroll view.
        swipeToLoadLayout.setTargetView(buyBundleScroll);

        // set the LoadMoreFooterView
        View footView = LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false);
        swipeToLoadLayout.setLoadMoreFooterView(footView);
        // With this activity as the listener, a pull-up at the bottom runs onLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // set the RefreshHeaderView
        View refreshIndicator = LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false);
        swipeToLoadLayout.setRefreshHeaderView(refreshIndicator);
        // With this activity as the listener, a pull-down at the top runs onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);

        //1. get my activity bundles
        ApiClient.getInstance().searchActivityBundles(buildRequestParams())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<MyActivityBundleBean>(this,true) {
                    @Override
                    public void onSuccess(MyActivityBundleBean response) {
                        // A missing or empty list sets no adapter. A later load-more then creates
                        // one through appendBundleItems.
                        if(response.getDataList() != null && response.getDataList().size() >0){
                            showBundles(response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String code, String desc) {
                        // The first load has no swipe state to reset, so failures go straight to
                        // the shared error handler.
                        ErrorHandler.handle(MyActivityBundlesActivity.this, e, code, desc);
                    }
                });
    }

    /**
     * Builds the request body from the stored PRD_INST_ID, the fixed OFR_TYPE "2", the current
     * pageOffset and a page size of 10. Callers must set pageOffset first; for example, after one
     * load-more the body carries startNum 10.
     */
    private String buildRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("PRD_INST_ID", PreferenceUtils.getString(this, "PRD_INST_ID"));
        params.put("OFR_TYPE", "2");
        params.put("startNum", pageOffset);
        params.put("pageSize", "10");
        return JSON.toJSONString(params);
    }

    /**
     * Installs a new adapter over the response list and drops whatever was shown before. This lets
     * the same method serve both the first load and a refresh.
     */
    private void showBundles(MyActivityBundleBean response) {
        bundleAdapter = new MyBundleAdapter(this,R.layout.item_my_bundle,response.getDataList());
        myBundleRv.setAdapter(bundleAdapter);
    }

    @Override
    public void onLoadMore() {
        // The offset is advanced before the params are built, so this request asks for the next
        // page rather than the current one; a failed request steps back so the next pull asks for
        // the same page.
        pageOffset += 10;

        ApiClient.getInstance().searchActivityBundles(buildRequestParams())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<MyActivityBundleBean>(this,false) {
                    @Override
                    public void onSuccess(MyActivityBundleBean response) {
                        // Ends the footer's loading state before looking at the data, so an empty
                        // page still stops the spinner.
                        swipeToLoadLayout.setLoadingMore(false);

                        // An empty page adds nothing, but the offset stays advanced. The next pull
                        // therefore asks for the page after it.
                        if(response.getDataList() != null && response.getDataList().size() >0){
                            appendBundleItems(response.getDataList());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String code, String desc) {
                        pageOffset -= 10;
                        swipeToLoadLayout.setLoadingMore(false);
                        ErrorHandler.handle(MyActivityBundlesActivity.this, e, code, desc);
                    }
                });
    }

    /**
     * Appends to the adapter of an earlier showBundles call, or starts the list when the first
     * page left none.
     */
    private void appendBundleItems(List<MyActivityBundleBean.DataListBean> dataListBeen) {
        if (bundleAdapter == null) {
            bundleAdapter = new MyBundleAdapter(this, R.layout.item_my_bundle, new ArrayList<>());
            myBundleRv.setAdapter(bundleAdapter);
        }
        // New items go after those already shown, in the order the response lists them.
        bundleAdapter.addAll(dataListBeen);
    }

    @Override
    public void onRefresh() {
        // Resetting the offset before building the params makes the request ask for the first
        // page. For example, after loading up to startNum 20, a refresh sends startNum 0.
        pageOffset = 0;
        ApiClient.getInstance().searchActivityBundles(buildRequestParams())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<MyActivityBundleBean>(this,false) {
                    @Override
                    public void onSuccess(MyActivityBundleBean response) {
                        // The refresh header is stopped on success and on failure, so the gesture
                        // never stays stuck.
                        swipeToLoadLayout.setRefreshing(false);
                        if(response.getDataList() != null && response.getDataList().size() >0){
                            showBundles(response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String code, String desc) {
                        swipeToLoadLayout.setRefreshing(false);
                        ErrorHandler.handle(MyActivityBundlesActivity.this, e, code, desc);
                    }
                });
    }
}
