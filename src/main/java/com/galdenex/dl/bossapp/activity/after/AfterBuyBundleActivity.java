/*
 * Lists bundles for the product instance given in the "prd_inst_id" extra, ten per page, below a
 * banner of images. initData loads the banner through an OkGo post tagged with this activity, then
 * requests the first page through ApiClient. Pull-to-refresh reloads from offset 0 and replaces
 * the adapter, while load-more moves startNum forward and appends rows. All three list requests
 * build their JSON body from the shared startNum, so that field must hold the wanted offset before
 * buildRequestParams runs. On adapters built by initData or refresh, tapping a row opens
 * BundleDetailsActivity with that row's picture and description, or empty text when either is
 * missing.
 */
package com.galdenex.dl.bossapp.activity.after;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import util.ErrorHandler;
import util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.stx.xhb.xbanner.XBanner;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.BundleDetailsActivity;
import com.galdenex.dl.bossapp.adapter.AfterBuyBundleAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.BundleBannerBean;
import com.galdenex.dl.bossapp.bean.BuyBundleBean;
import com.galdenex.dl.bossapp.view.MyScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public class AfterBuyBundleActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.buyBundleRv)
    RecyclerView buyBundleRv;
    @BindView(R.id.buyBundleBanner)
    XBanner xBanner;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.buyBundleScroll)
    MyScrollView buyBundleScroll;
    private AfterBuyBundleAdapter adapter;
    /**
     * Offset sent as startNum: 0 for the first page, then 10, 20 and so on.
     */
    private int startNum = 0;
    /**
     * Rebuilt on each banner response; loadBanner reads it by position, so it must match the list
     * handed to setData.
     */
    private List<String> imageUrls = new ArrayList<>();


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
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText("Buy Bundles");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        buyBundleRv.setLayoutManager(new LinearLayoutManager(this));
        swipeToLoadLayout.setTargetView(buyBundleScroll);
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(this);
        // The tag lets onDestroy cancel this post if it is still pending.
        OkGo.post("https://api.service.example/BaseService/appAndpc/ckAppBundelImg/getAppImgByType")
                .tag(this)
                .params("type", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Success is judged by the code string "200"; any other code only shows
                        // the server message as a toast.
                        BundleBannerBean bannerBean = new Gson().fromJson(s, BundleBannerBean.class);
                        if (bannerBean.getCode().equals("200")) {
                            if (bannerBean.getData() != null && bannerBean.getData().size() > 0) {
                                imageUrls = new ArrayList<>();
                                for (int i = 0; i < bannerBean.getData().size(); i++) {
                                    // Each image URL is a fixed image path followed by the img
                                    // value of the entry.
                                    imageUrls.add("https://api.service.example/images/" + bannerBean.getData().get(i).getImg());
                                }
                                xBanner.setData(imageUrls, null);
                                xBanner.setmAdapter(new XBanner.XBannerAdapter() {

                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        // Glide loads the URL at the banner's position into the
                                        // item view, which is cast to ImageView.
                                        Glide.with(AfterBuyBundleActivity.this).load(imageUrls.get(position)).into(((ImageView) view));
                                    }
                                });
                                xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                                    }
                                });
                            }
                        } else {
                            ToastUtil.show(AfterBuyBundleActivity.this, bannerBean.getMessage());
                        }
                    }
                });
        // First page, sent while startNum is still 0.
        ApiClient.getInstance().searchBuyBundles(buildRequestParams())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<BuyBundleBean>(this, Boolean.TRUE) {
                    @Override
                    public void onFailure(Throwable e, String code, String message) {
                        ErrorHandler.handle(AfterBuyBundleActivity.this, e, code, message);
                    }

                    @Override
                    public void onSuccess(BuyBundleBean bean) {
                        if (bean.getDataList() != null) {
                            // The adapter also receives the product instance id from the extra.
                            adapter = new AfterBuyBundleAdapter(AfterBuyBundleActivity.this, R.layout.item_buy_bundle, bean.getDataList(), getIntent().getStringExtra("prd_inst_id"));
                            buyBundleRv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Null picture or description values are replaced with ""
                                    // before they go into the extras.
                                    startActivity(new Intent(AfterBuyBundleActivity.this, BundleDetailsActivity.class)
                                            .putExtra("img", bean.getDataList().get(position).getPic() != null ? bean.getDataList().get(position).getPic() : "")
                                            .putExtra("description", bean.getDataList().get(position).getDescription() != null ? bean.getDataList().get(position).getDescription() : ""));
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The offset is advanced before the request. The second page asks from 10, the third from
        // 20; a failed request steps back so the next pull asks for the same page.
        startNum = startNum + 10;
        ApiClient.getInstance().searchBuyBundles(buildRequestParams())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<BuyBundleBean>(this, Boolean.FALSE) {
                    @Override
                    public void onFailure(Throwable e, String code, String message) {
                        startNum = startNum - 10;
                        swipeToLoadLayout.setLoadingMore(false);
                        ErrorHandler.handle(AfterBuyBundleActivity.this, e, code, message);
                    }

                    @Override
                    public void onSuccess(BuyBundleBean entity) {
                        // The footer indicator is stopped on both success and failure.
                        swipeToLoadLayout.setLoadingMore(false);
                        // An empty page appends nothing but leaves startNum advanced, so after an
                        // empty reply at 10 the next pull asks from 20.
                        if (entity.getDataList() != null && entity.getDataList().size() > 0) {
                            addBundlesToAdapter(entity.getDataList());
                        }
                    }
                });
    }

    /**
     * Builds a JSON body such as {"PRD_INST_ID":"123","startNum":10,"pageSize":"10"}; startNum
     * goes out as a number while pageSize is a string.
     */
    private String buildRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("PRD_INST_ID", getIntent().getStringExtra("prd_inst_id"));
        params.put("startNum", startNum);
        params.put("pageSize", "10");
        return JSON.toJSONString(params);
    }

    private void addBundlesToAdapter(List<BuyBundleBean.DataListBean> dataList) {
        // The first page may have left no adapter; these rows then start the list.
        if (adapter == null) {
            // The new adapter starts from an empty list, so only the rows of this page appear, and
            // no item click listener is set on it here.
            adapter = new AfterBuyBundleAdapter(this, R.layout.item_buy_bundle, new ArrayList<>(), getIntent().getStringExtra("prd_inst_id"));
            buyBundleRv.setAdapter(adapter);
        }
        // Rows are added after those already in the adapter.
        adapter.addAll(dataList);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the OkGo requests carrying this activity as their tag, here the banner
        // post.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh() {
        // Resetting the offset makes the next load-more ask from 10 again.
        startNum = 0;
        ApiClient.getInstance().searchBuyBundles(buildRequestParams())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<BuyBundleBean>(this, Boolean.FALSE) {
                    @Override
                    public void onFailure(Throwable e, String code, String message) {
                        swipeToLoadLayout.setRefreshing(false);
                        ErrorHandler.handle(AfterBuyBundleActivity.this, e, code, message);
                    }

                    @Override
                    public void onSuccess(BuyBundleBean bean) {
                        swipeToLoadLayout.setRefreshing(false);
                        if (bean.getDataList() != null) {
                            // The new adapter holds only the first page, so pages appended before
                            // the refresh are dropped.
                            adapter = new AfterBuyBundleAdapter(AfterBuyBundleActivity.this, R.layout.item_buy_bundle, bean.getDataList(), getIntent().getStringExtra("prd_inst_id"));
                            buyBundleRv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    startActivity(new Intent(AfterBuyBundleActivity.this, BundleDetailsActivity.class)
                                            .putExtra("img", bean.getDataList().get(position).getPic() != null ? bean.getDataList().get(position).getPic() : "")
                                            .putExtra("description", bean.getDataList().get(position).getDescription() != null ? bean.getDataList().get(position).getDescription() : ""));
                                }
                            });
                        }
                    }
                });
    }
}
