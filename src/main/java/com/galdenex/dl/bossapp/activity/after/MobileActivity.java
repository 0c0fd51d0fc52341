/*
 * Shows the mobile services passed in as a JSON list under the "data" extra. Each service number
 * goes into a spinner, and the selected service sets the plan label, prdInstId and a package
 * query. initData parses the list, selects the first service and runs the query, and the spinner
 * listener does the same for each later choice. A query that returns entries fills the recycler
 * view with one row per distinct OFR_INST_ID, found by reflection in distinctByField. An empty
 * result hides the list area, and the plan label and four buttons open other screens with the
 * current prdInstId.
 */
package com.galdenex.dl.bossapp.activity.after;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.AppInfoUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.CallRecordsActivity;
import com.galdenex.dl.bossapp.activity.DataRecordsActivity;
import com.galdenex.dl.bossapp.activity.HomeDetailsActivity;
import com.galdenex.dl.bossapp.activity.SMSRecordsActivity;
import com.galdenex.dl.bossapp.adapter.MyServiceAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.MyServiceDetailsBean;
import com.galdenex.dl.bossapp.bean.MyServiceListBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.angmarch.views.NiceSpinner;

import org.angmarch.views.OnSpinnerItemSelectedListener;

/**
 * Service Screen Mobile
 */
public class MobileActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.downSpinner)
    NiceSpinner spinner;
    @BindView(R.id.mobileRv)
    RecyclerView mobileRv;
    @BindView(R.id.pstnPlanTv)
    TextView pstnPlanTv;
    @BindView(R.id.buyBtn)
    Button buyBtn;
    @BindView(R.id.bgRel)
    LinearLayout bgRel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.callBtn)
    Button callBtn;
    @BindView(R.id.smsBtn)
    Button smsBtn;
    @BindView(R.id.dataBtn)
    Button dataBtn;
    /**
     * Holds the service numbers in the same order as dataList, so a spinner position indexes both
     * lists.
     */
    private List<String> serviceNumbers;
    /**
     * Parsed from the "data" extra in initData. It stays null when that extra is missing or empty.
     */
    private List<MyServiceListBean.DataListBean> dataList;
    /**
     * Replaced by a new adapter after every successful package query.
     */
    private MyServiceAdapter adapter;
    /**
     * Both values follow the selected service: initData sets them for the first entry and the
     * spinner listener sets them for each choice. basePlanName is "" when the service has no base
     * offer name, which makes the plan label click do nothing. prdInstId stays null when no data
     * was passed.
     */
    private String basePlanName, prdInstId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_mobile);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Uses position directly as an index into dataList, which therefore must be non-null and
        // in spinner order.
        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner niceSpinner, View view, final int position, long id) {
                prdInstId = dataList.get(position).getPRD_INST_ID();
                // A null base offer name shows a bare "Plan:" and leaves basePlanName empty.
                if ((dataList.get(position).getBASE_OFR_NAME()) != null) {
                    pstnPlanTv.setText("Plan:" + dataList.get(position).getBASE_OFR_NAME());
                    basePlanName = dataList.get(position).getBASE_OFR_NAME();
                } else {
                    pstnPlanTv.setText("Plan:");
                    basePlanName = "";
                }
                //Query the packages of the selected service
                ApiClient.getInstance().otherLoginServiceDetails(
                        PreferenceUtils.getString(MobileActivity.this, "access_token"),
                        AppInfoUtils.getAppInfo(MobileActivity.this),
                        PreferenceUtils.getString(MobileActivity.this, "appSecret"),
                        RequestParams.getIpAddress(),
                        "offer/searchPackage.json",
                        PreferenceUtils.getString(MobileActivity.this, "privateKey"),
                        "1",
                        "PRD_INST_ID-" + dataList.get(position).getPRD_INST_ID(),
                        DateUtils.getTimestamp())
                        .compose(RequestTransformer.create(MobileActivity.this))
                        .subscribe(new LoadingObserver<MyServiceDetailsBean>(MobileActivity.this, true) {
                            @Override
                            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                                // On failure, ErrorHandler handles the error and the list views
                                // are left as they were.
                                ErrorHandler.handle(MobileActivity.this, e, errorCode, errorMsg);
                            }

                            // Only entries whose OFR_INST_ID has not been seen before become rows,
                            // while the full list is passed alongside. For example, offer ids 7,
                            // 7, 9 give two rows.
                            @Override
                            public void onSuccess(MyServiceDetailsBean myServiceDetailsBean) {
                                // A null or empty result hides the list area and title. The
                                // previous adapter stays attached but is not visible.
                                if (myServiceDetailsBean.getDataList() != null && myServiceDetailsBean.getDataList().size() > 0) {
                                    bgRel.setVisibility(View.VISIBLE);
                                    tvTitle.setVisibility(View.VISIBLE);
                                    List<MyServiceDetailsBean.DataListBean> serviceDataList = myServiceDetailsBean.getDataList();
                                    List<MyServiceDetailsBean.DataListBean> offerDataList = distinctByField("OFR_INST_ID", serviceDataList);
                                    adapter = new MyServiceAdapter(MobileActivity.this, R.layout.item_service, offerDataList, serviceDataList);
                                    mobileRv.setAdapter(adapter);
                                } else {
                                    bgRel.setVisibility(View.GONE);
                                    tvTitle.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        });
        pstnPlanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the plan details only when a plan name is known. With null or "" the click
                // does nothing.
                if (basePlanName != null && !basePlanName.equals("")) {
                    startActivity(new Intent(MobileActivity.this, HomeDetailsActivity.class)
                            .putExtra("name", basePlanName)
                            .putExtra("PRD_INST_ID", prdInstId + ""));
                }
            }
        });
        // Top-up bundle
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // prdInstId + "" turns a null id into the text "null", so this extra is never
                // null.
                startActivity(new Intent(MobileActivity.this, AfterBuyBundleActivity.class)
                        .putExtra("prd_inst_id", prdInstId + ""));
            }
        });
        // Call records
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call, SMS and data record screens each get the current id under
                // "prd_inst_id", while the plan screen uses "PRD_INST_ID".
                startActivity(new Intent(MobileActivity.this, CallRecordsActivity.class)
                        .putExtra("prd_inst_id", prdInstId + ""));
            }
        });
        // SMS records
        smsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MobileActivity.this, SMSRecordsActivity.class)
                        .putExtra("prd_inst_id", prdInstId + ""));
            }
        });
        // Data records
        dataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MobileActivity.this, DataRecordsActivity.class)
                        .putExtra("prd_inst_id", prdInstId + ""));
            }
        });
    }

    /**
     * Returns the value of the first declared field whose name ends with the suffix, or an empty string.
     */
    public Object findFieldValueBySuffix(Object object, String suffix) {
        // Only fields declared on the object's own class are searched, not inherited ones.
        // getDeclaredFields returns them in no guaranteed order, so when two fields match, either
        // could be returned.
        Class classType = object.getClass();
        Field[] fields = classType.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // setAccessible lets private bean fields be read. An access error is printed and the
            // search moves on to the next field.
            field.setAccessible(true);
            try {
                if (field.getName().endsWith(suffix)) {
                    return field.get(object);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // When no field matches, every object maps to the same "", so distinctByField keeps only
        // the first element.
        return "";
    }

    /**
     * Keeps the first element for each distinct value of the given field.
     */
    public <T> List<T> distinctByField(String fieldName, List<T> srcList) {
        // The result keeps the source order, holding the first element of each distinct value.
        List<T> result = new ArrayList<>();
        Set<Object> set = new HashSet<>();
        for (T t : srcList) {
            Object o = this.findFieldValueBySuffix(t, fieldName);
            // Membership uses equals and hashCode of the field values, and a null value counts as
            // one more distinct key. For example, values "A", "A", null, "B", null keep elements
            // 1, 3 and 4.
            if (!set.contains(o)) {
                set.add(o);
                result.add(t);
            }

        }
        return result;
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText("Mobile");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
        // switched back on in the next line.
        pstnPlanTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //underline
        pstnPlanTv.getPaint().setAntiAlias(true);//antialiasing
        mobileRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A missing or empty extra skips all service setup, leaving dataList null and the list
        // area as the layout defines it.
        if (getIntent().getStringExtra("data") != null && !getIntent().getStringExtra("data").equals("")) {
            dataList = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<MyServiceListBean.DataListBean>>() {
            }.getType());
            // A null or empty parsed list hides the list area and sends no query.
            if (dataList != null && dataList.size() > 0) {
                bgRel.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                serviceNumbers = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    serviceNumbers.add(dataList.get(i).getSERVICE_NBR());
                }
                // The first service becomes the initial selection, matching what the spinner
                // listener does for later choices.
                prdInstId = dataList.get(0).getPRD_INST_ID();
                if (dataList.get(0).getBASE_OFR_NAME() != null) {
                    pstnPlanTv.setText("Plan:" + dataList.get(0).getBASE_OFR_NAME());
                    basePlanName = dataList.get(0).getBASE_OFR_NAME();
                } else {
                    pstnPlanTv.setText("Plan:");
                    basePlanName = "";
                }
                // A single number is shown as plain text instead of being attached as a one-entry
                // list.
                if (serviceNumbers.size() == 1) {
                    spinner.setText(serviceNumbers.get(0));
                } else {
                    spinner.attachDataSource(serviceNumbers);
                }
                //Query the packages of the first service
                ApiClient.getInstance().otherLoginServiceDetails(
                        PreferenceUtils.getString(MobileActivity.this, "access_token"),
                        AppInfoUtils.getAppInfo(MobileActivity.this),
                        PreferenceUtils.getString(MobileActivity.this, "appSecret"),
                        RequestParams.getIpAddress(),
                        "offer/searchPackage.json",
                        PreferenceUtils.getString(MobileActivity.this, "privateKey"),
                        "1",
                        "PRD_INST_ID-" + dataList.get(0).getPRD_INST_ID(),
                        DateUtils.getTimestamp())
                        .compose(RequestTransformer.create(MobileActivity.this))
                        .subscribe(new LoadingObserver<MyServiceDetailsBean>(MobileActivity.this, true) {
                            @Override
                            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                                ErrorHandler.handle(MobileActivity.this, e, errorCode, errorMsg);
                            }

                            @Override
                            public void onSuccess(MyServiceDetailsBean myServiceDetailsBean) {
                                // Handles the result the same way as the spinner listener's query:
                                // rows are deduplicated by OFR_INST_ID, and an empty result hides
                                // the list area.
                                if (myServiceDetailsBean.getDataList() != null && myServiceDetailsBean.getDataList().size() > 0) {
                                    bgRel.setVisibility(View.VISIBLE);
                                    tvTitle.setVisibility(View.VISIBLE);
                                    List<MyServiceDetailsBean.DataListBean> serviceDataList = myServiceDetailsBean.getDataList();
                                    List<MyServiceDetailsBean.DataListBean> offerDataList = distinctByField("OFR_INST_ID", serviceDataList);
                                    adapter = new MyServiceAdapter(MobileActivity.this, R.layout.item_service, offerDataList, serviceDataList);
                                    mobileRv.setAdapter(adapter);
                                } else {
                                    bgRel.setVisibility(View.GONE);
                                    tvTitle.setVisibility(View.GONE);
                                }
                            }
                        });
            } else {
                bgRel.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
            }

        }
        // Set in every case, whatever the extra contained.
        spinner.setArrowDrawable(R.mipmap.ic_down_arrow);
    }
}
