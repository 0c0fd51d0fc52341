/*
 * Lists the services returned by the service search request, grouped into Mobile, PSTN and ADSL
 * sections. initData sets up the title bar and list, then sends the request. On success each entry
 * is sorted by its SERVICE_TYPE code into one of three typed lists, and a group name is recorded
 * for each non-empty list. ServiceListAdapter receives the group names together with all three
 * lists. A null or empty result hides the list and shows the empty view instead.
 */
package com.galdenex.dl.bossapp.activity.after;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import util.AppInfoUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.RequestParams;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.ServiceListAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.GroupListBean;
import com.galdenex.dl.bossapp.bean.MyServiceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务页面
 */
public class MyServiceListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.serviceListRv)
    RecyclerView serviceListRv;
    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;

    /**
     * The three typed lists are replaced with fresh ones on each successful response before being
     * filled.
     */
    private List<GroupListBean.PhoneInfoBean.ADSLListBean> adslList = new ArrayList<>();
    private List<GroupListBean.PhoneInfoBean.PSTNListBean> pstnList = new ArrayList<>();
    private List<GroupListBean.PhoneInfoBean.MobileListBean> mobileList = new ArrayList<>();


    /**
     * Appended to in onSuccess in the fixed order Mobile, PSTN, ADSL, one name per non-empty typed
     * list.
     */
    private List<String> typeNames = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_service_list);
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
        titleBar.getCenterTextView().setText("My Service");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        serviceListRv.setLayoutManager(new LinearLayoutManager(MyServiceListActivity.this));
        //网络请求
        ApiClient.getInstance()
                .otherLoginServiceList(PreferenceUtils.getString(this, "access_token"),
                        AppInfoUtils.getAppInfo(this),
                        PreferenceUtils.getString(this, "appSecret"),
                        RequestParams.getIpAddress(),
                        "cust/searchService.json",
                        PreferenceUtils.getString(this, "privateKey"),
                        "1",
                        "pageSize-9999,startNum-0",
                        DateUtils.getTimestamp())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<MyServiceListBean>(this, true) {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        ErrorHandler.handle(MyServiceListActivity.this, e, errorCode, msg);
                    }

                    @Override
                    public void onSuccess(MyServiceListBean result) {
                        // This check decides between showing the list with an adapter and showing
                        // the empty view.
                        if (result.getDataList() != null && result.getDataList().size() > 0) {
                            serviceListRv.setVisibility(View.VISIBLE);
                            emptyRel.setVisibility(View.GONE);
                            adslList = new ArrayList<>();
                            mobileList = new ArrayList<>();
                            pstnList = new ArrayList<>();
                            // Example: types "1", "3", "1", "5" put two entries in mobileList and
                            // one in adslList. "5" matches no branch and is dropped. Each typed
                            // bean is built from the same three values: number, product instance
                            // id and offer name.
                            for (int i = 0; i < result.getDataList().size(); i++) {
                                if (result.getDataList().get(i).getSERVICE_TYPE().equals("1")) {
                                    mobileList.add(new GroupListBean.PhoneInfoBean.MobileListBean(
                                            result.getDataList().get(i).getSERVICE_NBR(),
                                            result.getDataList().get(i).getPRD_INST_ID(),
                                            result.getDataList().get(i).getBASE_OFR_NAME()));
                                } else if (result.getDataList().get(i).getSERVICE_TYPE().equals("2")) {
                                    pstnList.add(new GroupListBean.PhoneInfoBean.PSTNListBean(
                                            result.getDataList().get(i).getSERVICE_NBR(),
                                            result.getDataList().get(i).getPRD_INST_ID(),
                                            result.getDataList().get(i).getBASE_OFR_NAME()));
                                } else if (result.getDataList().get(i).getSERVICE_TYPE().equals("3")) {
                                    adslList.add(new GroupListBean.PhoneInfoBean.ADSLListBean(
                                            result.getDataList().get(i).getSERVICE_NBR(),
                                            result.getDataList().get(i).getPRD_INST_ID(),
                                            result.getDataList().get(i).getBASE_OFR_NAME()));
                                }
                            }
                            // Continuing the example, typeNames becomes Mobile then ADSL, so no
                            // PSTN section name is added.
                            if (mobileList != null && mobileList.size() > 0) {
                                typeNames.add("Mobile");
                            }
                            if (pstnList != null && pstnList.size() > 0) {
                                typeNames.add("PSTN");
                            }
                            if (adslList != null && adslList.size() > 0) {
                                typeNames.add("ADSL");
                            }
                            // All three lists are passed, including empty ones; typeNames says
                            // which groups have entries.
                            ServiceListAdapter adapter = new ServiceListAdapter(MyServiceListActivity.this, R.layout.item_service_list,
                                    typeNames, mobileList, pstnList, adslList);
                            serviceListRv.setAdapter(adapter);
                        } else {
                            // Hiding the list here keeps the empty view the only content when no
                            // services come back.
                            serviceListRv.setVisibility(View.GONE);
                            emptyRel.setVisibility(View.VISIBLE);
                        }

                    }
                });


    }
}
