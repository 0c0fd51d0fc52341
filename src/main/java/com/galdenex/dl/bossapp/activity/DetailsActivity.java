/*
 * Shows one package's details: a header that extends under a transparent status bar, the package
 * name passed in the intent, the package's validity dates and a list of its entries. initData
 * sizes the header first. It then sends the stored PRD_INST_ID and the intent's OFR_INST_ID in one
 * request and fills the views on success.
 */
package com.galdenex.dl.bossapp.activity;

import util.DensityUtil;
import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.CalendarUtils;
import util.DateUtils;
import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.DetailsAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.DetailsBean;
import com.galdenex.dl.bossapp.view.HorizontalProgressBar;

import java.util.HashMap;
import java.util.Map;

public class DetailsActivity extends BaseActivity {
    @BindView(R.id.detailsBack)
    ImageView detailsBack;
    @BindView(R.id.frgDetailsTitle)
    TextView frgDetailsTitle;
    @BindView(R.id.frgHomeLin)
    LinearLayout frgHomeLin;
    @BindView(R.id.frgHomeRel)
    RelativeLayout frgHomeRel;
    @BindView(R.id.detailsImg)
    ImageView detailsImg;
    @BindView(R.id.mpb)
    HorizontalProgressBar mpb;
    @BindView(R.id.detailsImg1)
    ImageView detailsImg1;
    @BindView(R.id.mpb2)
    HorizontalProgressBar mpb2;
    @BindView(R.id.detailsImg2)
    ImageView detailsImg2;
    @BindView(R.id.mpb3)
    HorizontalProgressBar mpb3;
    @BindView(R.id.act_details_rv)
    RecyclerView actDetailsRv;
    @BindView(R.id.detailsTime)
    TextView detailsTime;
    /**
     * Set only when a response holds at least one entry.
     */
    private DetailsAdapter detailsAdapter;


    @Override
    protected void initLayout() {
        setContentView(R.layout.act_details);
    }

    @Override
    protected void initView() {
        detailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Looks up the platform's status bar height in pixels by resource name, and returns -1 when
     * that resource is not found.
     */
    public int getStatusBarHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    protected void initData() {
        // These flags let the content draw behind the status bar, which is why the header height
        // below adds the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams homeParams = (RelativeLayout.LayoutParams) frgHomeRel.getLayoutParams();
        homeParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Example: with a 24 px status bar and 250 dp at 3x density (750 px), the header is 774 px
        // tall. If the height lookup fails, the -1 makes it 749 px.
        homeParams.height = getStatusBarHeight() + DensityUtil.dp2px(this, 250.0F);
        frgHomeRel.setLayoutParams(homeParams);
        String OFR_INST_ID = getIntent().getStringExtra("OFR_INST_ID");
        // The title comes straight from the "name" extra; a missing extra gives null text.
        String name = getIntent().getStringExtra("name");
        frgDetailsTitle.setText(name);
        actDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        Map<String, Object> map = new HashMap<>();
        map.put("PRD_INST_ID", PreferenceUtils.getString(this, "PRD_INST_ID"));
        map.put("OFR_INST_ID", OFR_INST_ID);
        // The request body pairs the stored product instance id with the package instance id from
        // the intent.
        ApiClient.getInstance().searchPackageDetails(JSON.toJSONString(map)).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<DetailsBean>(this, true) {
            @Override
            public void onFailure(Throwable t, String code, String message) {
                ErrorHandler.handle(DetailsActivity.this, t, code, message);
            }

            @Override
            public void onSuccess(DetailsBean detailsBean) {
                if (detailsBean.getDataList() != null && detailsBean.getDataList().size() > 0) {
                    // The date range comes from the first entry only, with both ends formatted as
                    // dd-MM-yyyy and joined by " ~ ". A null or empty list leaves both the time
                    // text and the list untouched.
                    detailsTime.setText(DateUtils.format(CalendarUtils.toDate(detailsBean.getDataList().get(0).getEFF_DATE()), "dd-MM-yyyy") + " ~ " + DateUtils.format(CalendarUtils.toDate(detailsBean.getDataList().get(0).getEXP_DATE()), "dd-MM-yyyy"));
                    detailsAdapter = new DetailsAdapter(DetailsActivity.this, R.layout.item_details, detailsBean.getDataList());
                    actDetailsRv.setAdapter(detailsAdapter);
                }
            }
        });

    }
}
