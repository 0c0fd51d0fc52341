/*
 * Shows the package details of one subscribed service, using the service number, offer name and
 * product instance id from the launching Intent. initData stretches the header under a transparent
 * status bar and fills the phone and plan labels. It then requests the package list for that
 * product instance. On success the adapter gets two lists: one reduced to a single entry per
 * OFR_INST_ID, and the full list. distinctByField does that reduction, reading each item's field
 * by reflection through getFieldValueBySuffix. Tapping the underlined plan label opens
 * HomeDetailsActivity with the offer name and the stored product instance id.
 */
package com.galdenex.dl.bossapp.activity.after;

import util.DensityUtil;
import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.AppInfoUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.RequestParams;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.HomeDetailsActivity;
import com.galdenex.dl.bossapp.adapter.MyServiceAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.MyServiceDetailsBean;
import com.galdenex.dl.bossapp.bean.MyServiceTitleBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的服务列表详情页面
 */
public class MyServiceActivity extends BaseActivity {

    @BindView(R.id.balanceBack)
    ImageView balanceBack;
    @BindView(R.id.frgHomeRel)
    RelativeLayout frgHomeRel;
    @BindView(R.id.servicePhone)
    TextView servicePhone;
    @BindView(R.id.servicePlan)
    TextView servicePlan;
    @BindView(R.id.serviceRv)
    RecyclerView serviceRv;
    private List<MyServiceTitleBean.TitleBean> titleBeans = new ArrayList<>();
    /**
     * Created only when a response has a non-empty list; until then the RecyclerView has no
     * adapter.
     */
    private MyServiceAdapter adapter;
    /**
     * Set in initData from the Intent, then read by the request body and later by the plan click
     * listener.
     */
    private String prdInstId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_service);
    }

    @Override
    protected void initView() {
        balanceBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        servicePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is read again at click time; with no offer name the tap does nothing,
                // matching the bare "Plan:" label set in initData.
                if (getIntent().getStringExtra("BASE_OFR_NAME")!=null){
                    startActivity(new Intent(MyServiceActivity.this,HomeDetailsActivity.class)
                            .putExtra("name",getIntent().getStringExtra("BASE_OFR_NAME"))
                            .putExtra("PRD_INST_ID",prdInstId));
                }

            }
        });


    }

    /**
     * 获取通知栏高度，获取不到时返回-1
     */
    public int getStatusBarHeight() {
        int result = -1;
        // getIdentifier returns 0 when no such dimen exists, so the check below keeps the -1
        // result.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 通过反射取第一个名称以suffix结尾的字段的值，没有时返回空字符串
     */
    public Object getFieldValueBySuffix(Object object, String suffix) {
        Object result = "";
        // getDeclaredFields covers only fields declared on the runtime class itself, not inherited
        // ones, and Java fixes no order, so "first" means first in the returned array.
        Field[] fields = object.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; ++i) {
            // Needed before get so private bean fields can be read without IllegalAccessException.
            fields[i].setAccessible(true);
            try {
                // Matching is by suffix, not by full name, so any field whose name ends with the
                // given text can match.
                if (fields[i].getName().endsWith(suffix)) {
                    result = fields[i].get(object);
                    break;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Read failures are only logged and the loop goes on, so a field that cannot be read
        // leaves the result as "".
        return result;
    }

    /**
     * 按照名称以field结尾的字段的值去重，每个值保留第一项
     */
    public <T> List<T> distinctByField(String field, List<T> list) {
        List<T> result = new ArrayList<>();
        // Duplicates are decided by the values' equals and hashCode; null is accepted as a value.
        Set<Object> sets = new HashSet<>(); // 用来去重
        Object fieldValue = null;
        for (T t : list) {
            fieldValue = getFieldValueBySuffix(t, field);
            // Example: items whose OFR_INST_ID values are "A", "B", "A" add A, then B, then skip
            // the third, keeping the first two in input order. Items with no matching field all
            // yield "" and so count as one value.
            if (!sets.contains(fieldValue)) {
                sets.add(fieldValue);
                result.add(t);
            }
        }
        return result;
    }

    @Override
    protected void initData() {
        // Lets the layout draw under the status bar, which is why the header height below adds the
        // status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The cast requires frgHomeRel to sit directly inside a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frgHomeRel.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Example: a 63 px status bar plus 155 dp converted to 465 px gives 528 px. When the
        // status bar dimen is missing, the -1 makes the header one pixel shorter than the
        // converted 155 dp.
        layoutParams.height = getStatusBarHeight() + DensityUtil.dp2px(MyServiceActivity.this, 155.0F);
        frgHomeRel.setLayoutParams(layoutParams);
        // Must be assigned before the request below, whose body concatenates it.
        prdInstId = getIntent().getStringExtra("PRD_INST_ID");
        servicePhone.setText(getIntent().getStringExtra("SERVICE_NBR"));
        if (getIntent().getStringExtra("BASE_OFR_NAME")!=null){
            servicePlan.setText("Plan:" + getIntent().getStringExtra("BASE_OFR_NAME"));
        }else {
            servicePlan.setText("Plan:");
        }
        //添加下划线
        servicePlan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        servicePlan.getPaint().setAntiAlias(true);

        serviceRv.setLayoutManager(new LinearLayoutManager(MyServiceActivity.this, LinearLayoutManager.VERTICAL, false));
        //网络请求
        ApiClient.getInstance().otherLoginServiceDetails(PreferenceUtils.getString(this, "access_token"),
                AppInfoUtils.getAppInfo(this),
                PreferenceUtils.getString(this, "appSecret"),
                RequestParams.getIpAddress(),
                "offer/searchPackage.json",
                PreferenceUtils.getString(this, "privateKey"),
                "1",
                "PRD_INST_ID-" + prdInstId,
                DateUtils.getTimestamp())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<MyServiceDetailsBean>(MyServiceActivity.this, true) {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        ErrorHandler.handle(MyServiceActivity.this, e, errorCode, msg);
                    }

                    @Override
                    public void onSuccess(MyServiceDetailsBean result) {
                        //按OFR_INST_ID去重
                        if (result.getDataList() != null && result.getDataList().size() > 0) {
                            List<MyServiceDetailsBean.DataListBean> beans = distinctByField("OFR_INST_ID", result.getDataList());
                            // The adapter receives both the deduplicated list and the full,
                            // undeduplicated list from the response.
                            adapter = new MyServiceAdapter(MyServiceActivity.this, R.layout.item_service, beans, result.getDataList());
                            serviceRv.setAdapter(adapter);
                        }
                    }
                });
    }
}
