/*
 * Shows details for one item. The title comes from the "name" extra, and an optional expiry line
 * from "expire_date". A single searchHomeDetails query, keyed by PRD_INST_ID and optionally
 * OFR_INST_ID, fills two lists. The base data list goes into the first RecyclerView, and the
 * free-resource list goes into the second, which is hidden when empty.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.HomeDetailsAdapter;
import com.galdenex.dl.bossapp.adapter.HomeFreeResourceAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.HomeDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class HomeDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar) CommonTitleBar titleBar;
    @BindView(R.id.homeDetailsRv1) RecyclerView homeDetailsRv1;
    @BindView(R.id.homeDetailsRv2) RecyclerView homeDetailsRv2;
    @BindView(R.id.homeDetailsTime) TextView homeDetailsTime;
    @BindView(R.id.homeDetailsLin)
    LinearLayout homeDetailsLin;


    /**
     * Adapter for the first list. It is set only when the response has base data rows.
     */
    private HomeDetailsAdapter baseDataAdapter;
    /**
     * Adapter for the second list. It is set only when the response's data list is non-empty.
     */
    private HomeFreeResourceAdapter detailsAdapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_home_details);
    }

    @Override
    protected void initView() {
        // The back button only closes the screen.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getIntent().getStringExtra("name"));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        // Each RecyclerView needs its own LayoutManager instance, because one cannot be shared
        // between views.
        homeDetailsRv1.setLayoutManager(new LinearLayoutManager(this));
        homeDetailsRv2.setLayoutManager(new LinearLayoutManager(this));

        // The expiry line appears only when the extra is present, and its text is shown exactly as
        // passed.
        if(getIntent().getStringExtra("expire_date") != null){
            homeDetailsTime.setVisibility(View.VISIBLE);
            homeDetailsTime.setText(getIntent().getStringExtra("expire_date"));
        }else {
            homeDetailsTime.setVisibility(View.GONE);
        }



        Map<String, Object> params = new HashMap<>();
        // PRD_INST_ID is the chosen service's "PRD_INST_ID" extra when given, else the login's.
        params.put("PRD_INST_ID", getIntent().getStringExtra("PRD_INST_ID") != null
                ? getIntent().getStringExtra("PRD_INST_ID") : PreferenceUtils.getString(this, "PRD_INST_ID"));
        // Without an OFR_INST_ID extra the key is left out of the JSON entirely, not sent as null.
        if(getIntent().getStringExtra("OFR_INST_ID") != null){
            params.put("OFR_INST_ID", getIntent().getStringExtra("OFR_INST_ID"));
        }
        ApiClient.getInstance().searchHomeDetails(JSON.toJSONString(params))  // 查询主页详情
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<HomeDetailsBean>(this, true) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        ErrorHandler.handle(HomeDetailsActivity.this, throwable, code, message);
                    }

                    @Override
                    public void onSuccess(HomeDetailsBean bean) {

                        // With no base rows, the first list gets no adapter and stays empty but
                        // visible.
                        if(bean.getBaseDataList() != null && bean.getBaseDataList().size() > 0){
                            baseDataAdapter = new HomeDetailsAdapter(HomeDetailsActivity.this, R.layout.item_home_details, bean.getBaseDataList());
                            homeDetailsRv1.setAdapter(baseDataAdapter);
                        }

                        // Visibility of the second list follows whether the response's data list
                        // is non-empty, so an empty result hides it.
                        if(bean.getDataList() != null && bean.getDataList().size() > 0){
                            homeDetailsRv2.setVisibility(View.VISIBLE);
                            detailsAdapter = new HomeFreeResourceAdapter(HomeDetailsActivity.this, R.layout.item_details, bean.getDataLists());
                            homeDetailsRv2.setAdapter(detailsAdapter);
                        }else {
                            homeDetailsRv2.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
