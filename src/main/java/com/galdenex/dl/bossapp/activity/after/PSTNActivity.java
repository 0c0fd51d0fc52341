/*
 * Shows service entries passed in as a JSON string extra, lets the user pick one by its service
 * number in a drop-down, and loads that entry's package details from the server into a list.
 * initData parses the "data" extra into dataList, preselects the first entry, fills the plan label
 * and spinner, and sends the first details request. The spinner listener repeats the plan update
 * and the request for the chosen position, using dataList as filled by initData. prdInstId and
 * planName hold the current selection and are read by the three click handlers that open other
 * screens. Detail rows are reduced to one per OFR_INST_ID value by reading fields through
 * reflection before they reach the adapter.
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

public class PSTNActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.downSpinner)
    NiceSpinner spinner;
    @BindView(R.id.pstnRv)
    RecyclerView pstnRv;
    @BindView(R.id.pstnPlanTv)
    TextView pstnPlanTv;
    @BindView(R.id.bgRel)
    LinearLayout bgRel;
    @BindView(R.id.buyBtn)
    Button buyBtn;
    @BindView(R.id.pstnBtn)
    Button pstnBtn;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Spinner labels, one per dataList entry in the same order, so the position given to the
     * spinner listener is used directly as a dataList index.
     */
    private List<String> serviceNumbers;
    private MyServiceAdapter adapter;

    /**
     * Entries parsed from the "data" extra; stays null when that extra is missing or empty.
     */
    private List<MyServiceListBean.DataListBean> dataList;
    /**
     * Instance id of the selected entry; the click handlers send it as ""+prdInstId, so a null id
     * arrives as the text "null".
     */
    private String prdInstId;
    /**
     * Set to "" when the selected entry has no plan name, which makes the plan label click do
     * nothing.
     */
    private String planName;


    @Override
    protected void initLayout() {
        setContentView(R.layout.act_pstn);
    }

    @Override
    protected void initView() {
        //top左边按钮返回
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {

                planName = dataList.get(position).getBASE_OFR_NAME();
                prdInstId = dataList.get(position).getPRD_INST_ID();
                // A null plan name leaves a bare "Plan:" label and clears planName so later taps
                // on the label are ignored.
                if (dataList.get(position).getBASE_OFR_NAME()!=null) {
                    pstnPlanTv.setText("Plan:" + dataList.get(position).getBASE_OFR_NAME());
                    planName = dataList.get(position).getBASE_OFR_NAME();
                }else {
                    pstnPlanTv.setText("Plan:");
                    planName = "";
                }


                // Requests package details for the chosen entry with the token, app secret and
                // private key stored in preferences plus a fresh timestamp; the filter is
                // "PRD_INST_ID-" followed by the id, e.g. id 123 gives "PRD_INST_ID-123".
                ApiClient.getInstance().otherLoginServiceDetails(PreferenceUtils.getString(PSTNActivity.this, "access_token"),
                        AppInfoUtils.getAppInfo(PSTNActivity.this), PreferenceUtils.getString(PSTNActivity.this, "appSecret"),
                        RequestParams.getIpAddress(), "offer/searchPackage.json", PreferenceUtils.getString(PSTNActivity.this, "privateKey"), "1",
                        "PRD_INST_ID-"+dataList.get(position).getPRD_INST_ID(), DateUtils.getTimestamp())
                        .compose(RequestTransformer.create(PSTNActivity.this))
                        .subscribe(new LoadingObserver<MyServiceDetailsBean>(PSTNActivity.this, true) {
                            @Override
                            public void onFailure(Throwable e, String code, String msg) {
                                ErrorHandler.handle(PSTNActivity.this, e, code, msg);
                            }

                            @Override
                            public void onSuccess(MyServiceDetailsBean response) {
                                // An empty or null result hides the panel and title instead of
                                // clearing pstnRv, so the previous adapter stays attached but out
                                // of sight.
                                if (response.getDataList()!=null&&response.getDataList().size()>0){
                                    bgRel.setVisibility(View.VISIBLE);
                                    tvTitle.setVisibility(View.VISIBLE);
                                    // The adapter gets both the de-duplicated rows and the full
                                    // response list.
                                    List distinctList = distinctByField("OFR_INST_ID", response.getDataList());
                                    adapter = new MyServiceAdapter(PSTNActivity.this, R.layout.item_service, distinctList, response.getDataList());
                                    pstnRv.setAdapter(adapter);
                                }else {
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
                // Opens the plan details only when the selected entry had a non-empty plan name.
                if (planName != null && !planName.equals("")) {
                    startActivity(new Intent(PSTNActivity.this, HomeDetailsActivity.class)
                            .putExtra("name", planName)
                            .putExtra("PRD_INST_ID",""+prdInstId));
                }
            }
        });
        pstnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PSTNActivity.this, CallRecordsActivity.class).putExtra("prd_inst_id",""+prdInstId));
            }
        });
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PSTNActivity.this, AfterBuyBundleActivity.class).putExtra("prd_inst_id",""+prdInstId));
            }
        });
    }

    /**
     * Returns the value of the first field declared directly on the object's class whose name ends
     * with suffix; superclass fields are not searched, and the JVM does not fix the order of
     * getDeclaredFields. If no name matches, it returns "", so in distinctByField all such objects
     * share one key; a matching field holding null returns null.
     */
    public Object getFieldValueBySuffix(Object object, String suffix) {

        Class clazz = object.getClass();
        Field[] fields = clazz.getDeclaredFields();

        // 遍历
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            // Needed so private bean fields can be read; an access failure is only printed and the
            // loop goes on to the next field.
            f.setAccessible(true);
            try {
                if (f.getName().endsWith(suffix)) {
                    return f.get(object);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /*
     * 通过某字段值去重
     */
    public <T> List<T> distinctByField(String distinctField, List<T> data) {
        // Keeps the first element for each field value in input order, comparing values with
        // equals and hashCode through the set; e.g. rows with OFR_INST_ID A, B, A give rows one
        // and two.
        List<T> newData = new ArrayList<T>();
        Set<Object> set = new HashSet<Object>();

        for (T t : data) {
            Object value = getFieldValueBySuffix(t, distinctField);
            if (set.contains(value)) {
                continue;
            }

            set.add(value);
            newData.add(t);
        }
        return newData;
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText("PSTN");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // setFlags replaces the whole flag set, which clears anti-aliasing, so the next line turns
        // it back on.
        pstnPlanTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        pstnPlanTv.getPaint().setAntiAlias(true);

        pstnRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With no usable extra, dataList stays null and the panel keeps its layout visibility.
        if (getIntent().getStringExtra("data") != null && !getIntent().getStringExtra("data").equals("")) {
            dataList = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<MyServiceListBean.DataListBean>>() {
            }.getType());
            if (dataList != null && dataList.size() > 0) {
                bgRel.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                // Collects one service number per entry for the spinner labels.
                serviceNumbers = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    serviceNumbers.add(dataList.get(i).getSERVICE_NBR());
                }
                // The first entry is the initial selection, matching the spinner's first label.
                prdInstId = dataList.get(0).getPRD_INST_ID();
                if (dataList.get(0).getBASE_OFR_NAME()!=null) {
                    pstnPlanTv.setText("Plan:" + dataList.get(0).getBASE_OFR_NAME());
                    planName = dataList.get(0).getBASE_OFR_NAME();
                }else {
                    pstnPlanTv.setText("Plan:");
                    planName = "";
                }
                // A single number is only shown as text; a list is attached only when there are
                // two or more.
                if (serviceNumbers.size() == 1) {
                    spinner.setText(serviceNumbers.get(0));
                } else {
                    spinner.attachDataSource(serviceNumbers);
                }



                // Same details request as the spinner listener, made for the preselected first
                // entry.
                ApiClient.getInstance().otherLoginServiceDetails(PreferenceUtils.getString(this, "access_token"),
                        AppInfoUtils.getAppInfo(this), PreferenceUtils.getString(this, "appSecret"),
                        RequestParams.getIpAddress(), "offer/searchPackage.json", PreferenceUtils.getString(this, "privateKey"), "1",
                        "PRD_INST_ID-"+dataList.get(0).getPRD_INST_ID(), DateUtils.getTimestamp())
                        .compose(RequestTransformer.create(this))
                        .subscribe(new LoadingObserver<MyServiceDetailsBean>(this, true) {
                            @Override
                            public void onFailure(Throwable e, String code, String msg) {
                                ErrorHandler.handle(PSTNActivity.this, e, code, msg);
                            }

                            @Override
                            public void onSuccess(MyServiceDetailsBean response) {
                                if (response.getDataList()!=null&&response.getDataList().size()>0){
                                    bgRel.setVisibility(View.VISIBLE);
                                    tvTitle.setVisibility(View.VISIBLE);
                                    List distinctList = distinctByField("OFR_INST_ID", response.getDataList());
                                    adapter = new MyServiceAdapter(PSTNActivity.this, R.layout.item_service, distinctList, response.getDataList());
                                    pstnRv.setAdapter(adapter);
                                }else {
                                    bgRel.setVisibility(View.GONE);
                                    tvTitle.setVisibility(View.GONE);
                                }
                            }

                        });

            }else {
                // A parsed but empty list hides the panel and title.
                bgRel.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
            }

        }
        // The arrow icon is set whether or not any data was loaded.
        spinner.setArrowDrawable(R.mipmap.ic_down_arrow);
    }
}
