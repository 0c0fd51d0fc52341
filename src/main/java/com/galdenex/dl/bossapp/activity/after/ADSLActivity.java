/*
 * Shows the services passed in as a JSON list in the "data" extra, lets the user pick one by its
 * service number, and lists the packages the server returns for the chosen product instance.
 * initData parses the extra, fills the spinner, selects the first entry and requests its packages.
 * A later spinner selection repeats the same request for the entry at that position. Both paths
 * store prdInstId and planName, which the plan link and the two buttons pass on to the next
 * screens. Package rows are cut to one per OFR_INST_ID value before the adapter is built, and the
 * adapter also receives the full list.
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
import com.galdenex.dl.bossapp.activity.DataRecordsActivity;
import com.galdenex.dl.bossapp.activity.HomeDetailsActivity;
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

public class ADSLActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.downSpinner)
    NiceSpinner spinner;
    @BindView(R.id.adslRv)
    RecyclerView adslRv;
    @BindView(R.id.buyBtn)
    Button buyBtn;
    @BindView(R.id.pstnBtn)
    Button pstnBtn;
    @BindView(R.id.pstnPlanTv)
    TextView pstnPlanTv;
    @BindView(R.id.bgRel)
    LinearLayout bgRel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Spinner labels, one SERVICE_NBR per dataList entry in the same order, so a spinner position
     * is used directly as an index into dataList.
     */
    private List<String> serviceNumbers;
    private MyServiceAdapter adapter;
    /**
     * An empty string means the selected entry has no plan name; the plan link only opens details
     * when this is non-empty.
     */
    private String planName = "";
    /**
     * Product instance of the selected entry, null until initData picks one; the buttons send it
     * through "" + prdInstId, which turns null into the text "null".
     */
    private String prdInstId;
    /**
     * Entries parsed from the "data" extra; null when the extra is missing or empty.
     */
    private List<MyServiceListBean.DataListBean> dataList;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_adsl);
    }

    /**
     * The listeners read dataList, prdInstId and planName when they fire, not when they are
     * registered, so they see whatever initData or the latest selection stored.
     */
    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // The shared selection is updated before the request is sent, so the plan link and
                // buttons point at the new entry even while its packages are still loading.
                prdInstId = dataList.get(position).getPRD_INST_ID();
                // A null plan name shows just "Plan:" and clears planName, which keeps the plan
                // link from opening anything.
                if (dataList.get(position).getBASE_OFR_NAME() != null) {
                    pstnPlanTv.setText("Plan:" + dataList.get(position).getBASE_OFR_NAME());
                    planName = dataList.get(position).getBASE_OFR_NAME();
                } else {
                    pstnPlanTv.setText("Plan:");
                    planName ="";
                }
                // Same package query as in initData, filtered by "PRD_INST_ID-" plus the id; for
                // an id of 123 the filter text is "PRD_INST_ID-123".
                ApiClient.getInstance().otherLoginServiceDetails(PreferenceUtils.getString(ADSLActivity.this, "access_token"),
                        AppInfoUtils.getAppInfo(ADSLActivity.this),
                        PreferenceUtils.getString(ADSLActivity.this, "appSecret"), RequestParams.getIpAddress(),
                        "offer/searchPackage.json",
                        PreferenceUtils.getString(ADSLActivity.this, "privateKey"),
                        "1",
                        "PRD_INST_ID-" + dataList.get(position).getPRD_INST_ID(), DateUtils.getTimestamp()
                )
                        .compose(RequestTransformer.create(ADSLActivity.this))
                        .subscribe(new LoadingObserver<MyServiceDetailsBean>(ADSLActivity.this, Boolean.TRUE) {
                            @Override
                            public void onFailure(Throwable e, String code, String message) {
                                ErrorHandler.handle(ADSLActivity.this, e, code, message);
                            }

                            @Override
                            public void onSuccess(MyServiceDetailsBean bean) {
                                // A missing or empty list hides the header and container, but the
                                // previous adapter stays attached to the hidden list.
                                if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                                    bgRel.setVisibility(View.VISIBLE);
                                    tvTitle.setVisibility(View.VISIBLE);
                                    // Rows sharing an OFR_INST_ID collapse to the first one: ids
                                    // A, A, B give two displayed rows, while the constructor still
                                    // receives all three.
                                    List<MyServiceDetailsBean.DataListBean> distinctList = distinctByField("OFR_INST_ID", bean.getDataList());
                                    // A new adapter replaces the old one on every response, so
                                    // rows from the previously selected service are dropped.
                                    adapter = new MyServiceAdapter(ADSLActivity.this, R.layout.item_service, distinctList, bean.getDataList());
                                    adslRv.setAdapter(adapter);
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
            public void onClick(View v) {
                if (!planName.equals("")) {
                    startActivity(new Intent(ADSLActivity.this, HomeDetailsActivity.class)
                            .putExtra("name", planName).putExtra("PRD_INST_ID", "" + prdInstId));
                }
            }
        });
        pstnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes out as a string under "prd_inst_id", the key this screen's buttons
                // use for both targets.
                startActivity(new Intent(ADSLActivity.this, DataRecordsActivity.class)
                        .putExtra("prd_inst_id", "" + prdInstId));
            }
        });
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AfterBuyBundleActivity reads this same "prd_inst_id" key to build its page
                // requests and its adapter.
                startActivity(new Intent(ADSLActivity.this, AfterBuyBundleActivity.class)
                        .putExtra("prd_inst_id", "" + prdInstId));
            }
        });
    }

    // Returns the value of the first declared field whose name ends with fieldName, or "" if none matches.
    public Object findFieldValue(Object object, String fieldName) {
        // Only fields declared on the object's own class are searched, not inherited ones. They
        // are tried in getDeclaredFields order, which the JVM does not fix.
        Class clazz = object.getClass();
        Object value;
        Field[] fields = clazz.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Needed so private bean fields can be read through reflection.
            field.setAccessible(true);
            try {
                // A suffix match, so a field named "xOFR_INST_ID" also matches "OFR_INST_ID".
                if (field.getName().endsWith(fieldName)) {
                    value = field.get(object);
                    return value;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Returning "" on no match means that, in distinctByField, every object lacking the field
        // shares one key and only the first of them is kept.
        return "";
    }

    // Keeps only the first element for each distinct value of the given field.
    public <T> List<T> distinctByField(String fieldName, List<T> list) {
        List<T> listDis = new ArrayList<T>();
        // Values seen so far, compared with equals and hashCode; null field values are allowed and
        // all count as one key.
        Set<Object> temp = new HashSet<Object>();

        // Input order is kept, so each kept row is the earliest one with its value.
        for (T obj : list) {
            Object value = findFieldValue(obj, fieldName);
            if (!temp.contains(value)) {
                temp.add(value);
                listDis.add(obj);
            }
        }
        return listDis;
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText("ADSL");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        adslRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Underlining makes the plan text look like a tappable link.
        pstnPlanTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        pstnPlanTv.getPaint().setAntiAlias(true);
        // A missing or empty "data" extra leaves dataList and prdInstId unset and planName empty,
        // and only the arrow drawable below is applied.
        if (getIntent().getStringExtra("data") != null && !getIntent().getStringExtra("data").equals("")) {
            // A TypeToken is needed so Gson builds a typed list of DataListBean instead of generic
            // maps.
            dataList = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<MyServiceListBean.DataListBean>>() {
            }.getType());
            if (dataList != null && dataList.size() > 0) {
                bgRel.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                // Rebuilt from scratch so labels line up one to one with dataList positions.
                serviceNumbers = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    serviceNumbers.add(dataList.get(i).getSERVICE_NBR());
                }
                // The first entry is the default selection until the spinner reports another.
                prdInstId = dataList.get(0).getPRD_INST_ID();
                if (dataList.get(0).getBASE_OFR_NAME() != null) {
                    pstnPlanTv.setText("Plan:" + dataList.get(0).getBASE_OFR_NAME());
                    planName = dataList.get(0).getBASE_OFR_NAME();
                } else {
                    pstnPlanTv.setText("Plan:");
                    planName ="";
                }
                // With a single service the spinner only gets its label through setText instead of
                // a data source.
                if (serviceNumbers.size() == 1) {
                    spinner.setText(serviceNumbers.get(0));
                } else {
                    spinner.attachDataSource(serviceNumbers);
                }
                // Initial package query for the first entry, the same request the selection
                // listener sends for later picks.
                ApiClient.getInstance().otherLoginServiceDetails(PreferenceUtils.getString(this, "access_token"),
                        AppInfoUtils.getAppInfo(this),
                        PreferenceUtils.getString(this, "appSecret"), RequestParams.getIpAddress(),
                        "offer/searchPackage.json",
                        PreferenceUtils.getString(this, "privateKey"),
                        "1",
                        "PRD_INST_ID-" + dataList.get(0).getPRD_INST_ID(), DateUtils.getTimestamp()
                )
                        .compose(RequestTransformer.create(this))
                        .subscribe(new LoadingObserver<MyServiceDetailsBean>(this, Boolean.TRUE) {
                            @Override
                            public void onFailure(Throwable e, String code, String message) {
                                ErrorHandler.handle(ADSLActivity.this, e, code, message);
                            }

                            @Override
                            public void onSuccess(MyServiceDetailsBean bean) {
                                if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                                    bgRel.setVisibility(View.VISIBLE);
                                    tvTitle.setVisibility(View.VISIBLE);
                                    List<MyServiceDetailsBean.DataListBean> distinctList = distinctByField("OFR_INST_ID", bean.getDataList());
                                    adapter = new MyServiceAdapter(ADSLActivity.this, R.layout.item_service, distinctList, bean.getDataList());
                                    adslRv.setAdapter(adapter);
                                } else {
                                    bgRel.setVisibility(View.GONE);
                                    tvTitle.setVisibility(View.GONE);
                                }
                            }
                        });
            } else {
                // A parsed list that is null or empty hides the package section entirely.
                bgRel.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
            }
        }
        // Applied whether or not any data arrived.
        spinner.setArrowDrawable(R.mipmap.ic_down_arrow);
    }
}
