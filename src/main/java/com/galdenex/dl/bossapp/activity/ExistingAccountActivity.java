/*
 * Shows a paged list of existing accounts and lets the user pick one. initData loads the first
 * page, onRefresh reloads from offset 0, and onLoadMore fetches the next page and appends it; all
 * three build their request from the shared startNum through buildRequestJson. Tapping a row on an
 * adapter built by the first load or by refresh returns that row's SERVICE_NBR as the "phone"
 * extra with result code 111 and closes the screen.
 */
package com.galdenex.dl.bossapp.activity;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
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
import com.galdenex.dl.bossapp.adapter.ExistingAccountAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.ExistingAccountBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public class ExistingAccountActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.titleBar)       CommonTitleBar titleBar;        // 标题栏
    @BindView(R.id.existingAccountRv) RecyclerView existingAccountRv; // 列表
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;

    private ExistingAccountAdapter adapter;
    /**
     * Offset of the first row requested. It is 0 for the first load and after refresh, and it
     * moves by 10 for each load-more.
     */
    private int startNum = 0;

    /**
     * Serializes the current offset with a fixed page size, which is sent as the string "10". For
     * example, after two load-mores it sends startNum 20 and pageSize "10".
     */
    private String buildRequestJson() {
        Map<String, Object> params = new HashMap<>();
        params.put("startNum", startNum);
        params.put("pageSize", "10");
        return JSON.toJSONString(params);
    }

    /**
     * Appends a later page to the adapter built by the first load or by refresh, or starts the
     * list when neither has built one.
     */
    private void addDataList(List<ExistingAccountBean.DataListBean> beans) {
        if (adapter == null) {
            adapter = new ExistingAccountAdapter(this, R.layout.item_existing, new ArrayList<>());
            existingAccountRv.setAdapter(adapter);
        }
        adapter.addAll(beans);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_existing_account);
    }

    @Override
    protected void initView() {
        // The title bar's left button only closes the screen, with no result set.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.exist_account));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        // The refresh header and load-more footer are inflated with attachToRoot false, so
        // SwipeToLoadLayout attaches them itself around the target list.
        swipeToLoadLayout.setTargetView(existingAccountRv);
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this)
                .inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this)
                .inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(this);


        // The RecyclerView draws nothing until it has a layout manager, so this is set before any
        // adapter arrives.
        existingAccountRv.setLayoutManager(new LinearLayoutManager(this));

        ApiClient.getInstance().searchExistingAccount(buildRequestJson())// 获取已有账户
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<ExistingAccountBean>(this, true) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        ErrorHandler.handle(ExistingAccountActivity.this, throwable, code, message);
                    }

                    @Override
                    public void onSuccess(ExistingAccountBean bean) {
                        // A null or empty first page sets no adapter, so the list stays blank. A
                        // later load-more then creates one through addDataList.
                        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                            // The adapter is built directly on the response's list rather than
                            // copying it into a new one.
                            adapter = new ExistingAccountAdapter(ExistingAccountActivity.this, R.layout.item_existing, bean.getDataList());
                            existingAccountRv.setAdapter(adapter);

                            adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent();
                                    // The position indexes into this response's list, and its
                                    // SERVICE_NBR goes back to the caller under "phone".
                                    intent.putExtra("phone", bean.getDataList().get(position).getSERVICE_NBR());
                                    // Result code 111 is what the calling screen receives in
                                    // onActivityResult together with the intent.
                                    setResult(111, intent);
                                    finish();
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Fetches the next page. The offset moves up by 10 before the request is built, matching the
     * page size of 10, so the first call asks from row 10. A failed request steps back so the
     * next pull asks for the same page.
     */
    @Override
    public void onLoadMore() {
        startNum += 10;
        ApiClient.getInstance().searchExistingAccount(buildRequestJson())// 获取已有账户
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<ExistingAccountBean>(this, false) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        startNum -= 10;
                        // The footer's loading state is cleared on both failure and success, so
                        // the pull can be repeated.
                        swipeToLoadLayout.setLoadingMore(false);
                        ErrorHandler.handle(ExistingAccountActivity.this, throwable, code, message);
                    }

                    @Override
                    public void onSuccess(ExistingAccountBean bean) {
                        swipeToLoadLayout.setLoadingMore(false);
                        // An empty page leaves the rows unchanged but keeps the advanced offset.
                        // For example, after an empty page at 20, the next pull asks from 30.
                        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                            addDataList(bean.getDataList());
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The offset is reset before the request is built, so this asks from row 0 and the next
        // load-more asks from 10 again.
        startNum = 0;
        ApiClient.getInstance().searchExistingAccount(buildRequestJson())// 获取已有账户
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<ExistingAccountBean>(this, false) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        // The header's refreshing state is cleared on both outcomes, or its
                        // spinner would stay visible.
                        swipeToLoadLayout.setRefreshing(false);
                        ErrorHandler.handle(ExistingAccountActivity.this, throwable, code, message);
                    }

                    @Override
                    public void onSuccess(ExistingAccountBean bean) {
                        swipeToLoadLayout.setRefreshing(false);
                        // An empty or null refresh result keeps the old adapter and its rows on
                        // screen, even though startNum is now 0.
                        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                            // A new adapter replaces the old one, dropping any pages that
                            // load-more had appended.
                            adapter = new ExistingAccountAdapter(ExistingAccountActivity.this, R.layout.item_existing, bean.getDataList());
                            existingAccountRv.setAdapter(adapter);

                            adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent();
                                    intent.putExtra("phone", bean.getDataList().get(position).getSERVICE_NBR());
                                    setResult(111, intent);
                                    finish();
                                }
                            });

                        }
                    }
                });
    }
}
