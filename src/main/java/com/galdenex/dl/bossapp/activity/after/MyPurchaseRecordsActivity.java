/*
 * Shows purchase records in a recycler view inside a swipe-to-load layout that supports
 * pull-to-refresh and load-more. initData sets up the title, the layout manager, the header and
 * footer views and both listeners. It then fills items with five "1" entries and hands them to the
 * adapter, so five rows appear. The refresh and load-more callbacks only turn their indicators off
 * and leave the list unchanged.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.MyPurchaseRecordsAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * 我的购买记录页面
 */
public class MyPurchaseRecordsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.myPurchaseRecordsRv)
    RecyclerView myPurchaseRecordsRv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Owned by this activity and passed to the adapter. It is filled once in initData.
     */
    private List<String> items = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_my_purchase_records);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText("My Purchase Records");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        myPurchaseRecordsRv.setLayoutManager(new LinearLayoutManager(this));
        swipeToLoadLayout.setTargetView(myPurchaseRecordsRv);
        // inflate with attachToRoot false takes layout parameters from swipeToLoadLayout without
        // adding the view, and the view is handed to the setter instead.
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(this);
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");
        MyPurchaseRecordsAdapter recordsAdapter = new MyPurchaseRecordsAdapter(this, R.layout.item_my_purchase_records, items);
        myPurchaseRecordsRv.setAdapter(recordsAdapter);
    }

    @Override
    public void onRefresh() {
        // Ends the refresh right away so the header indicator does not keep showing. Load more in
        // onLoadMore works the same way.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        swipeToLoadLayout.setLoadingMore(false);
    }
}
