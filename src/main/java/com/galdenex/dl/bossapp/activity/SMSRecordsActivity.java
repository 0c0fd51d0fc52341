/*
 * Shows a paged list of SMS records for one product instance, filtered to a single month. initData
 * builds six month chips (the current month and the five before it), the year/month picker and the
 * pull-to-refresh layout, then loads the first page for the current month. Every query is built by
 * buildRequestJson from the shared fields currentMonth, endDate and pageOffset, so each caller
 * sets those fields before building it. First-page loads replace the adapter, while onLoadMore
 * adds to it through appendRecords. The product instance id comes from the launching intent when
 * present, otherwise from stored preferences.
 */
package com.galdenex.dl.bossapp.activity;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import prefs.PreferenceUtils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.CalendarUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.SMSRecordsAdapter;
import com.galdenex.dl.bossapp.adapter.TimeAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.SMSRecordsBean;
import com.galdenex.dl.bossapp.bean.TimeBean;

import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Acts as its own load-more and refresh listener; initData registers it with swipeToLoadLayout for
 * both.
 */
public class SMSRecordsActivity extends BaseActivity  implements OnLoadMoreListener, OnRefreshListener{

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.smsRecordsRv)
    RecyclerView smsRecordsRv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.timeLin1)
    RelativeLayout timeLin1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.timeLin2)
    RelativeLayout timeLin2;
    @BindView(R.id.timeBtn)
    Button timeBtn;
    @BindView(R.id.timeRv)
    RecyclerView timeRv;
    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;

    /**
     * Record offset sent as startNum: 0 for the first page, then raised in steps of 10 by
     * onLoadMore.
     */
    private  int pageOffset = 0;
    private SMSRecordsAdapter smsAdapter;
    private TimeAdapter timeAdapter;
    private List<TimeBean> timeList = new ArrayList<>();
    /**
     * Tells the picker callback which field to fill: 1 writes time1, any other value writes time2.
     */
    private int timeIndex;
    private TimePickerView timePicker;
    /**
     * Selected month as "yyyy-MM"; START_TIME is built from its first day.
     */
    private String currentMonth;
    /**
     * Last day of currentMonth, recomputed whenever currentMonth changes so END_TIME closes the
     * same month.
     */
    private Date endDate;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_sms_records);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // timePicker is built in initData, so a tap here needs that to have run first.
        timeLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeIndex = 1;
                timePicker.show();
            }
        });

        timeLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeIndex = 2;
                timePicker.show();
            }
        });

        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both range fields and reloads the first page for the month currentMonth
                // holds; the picked range itself is not part of the request.
                pageOffset = 0;
                time1.setText("");
                time2.setText("");
                String prdInstId = "";
                // The intent extra takes precedence; the stored preference is used only when the
                // activity was started without one.
                if (getIntent().getStringExtra("prd_inst_id") != null) {
                    prdInstId = getIntent().getStringExtra("prd_inst_id");
                } else {
                    prdInstId = PreferenceUtils.getString(SMSRecordsActivity.this, "PRD_INST_ID");
                }
                String json = buildRequestJson(prdInstId);
                ApiClient.getInstance().searchSmsRecords(json).compose(RequestTransformer.create(SMSRecordsActivity.this)).subscribe(new LoadingObserver<SMSRecordsBean>(SMSRecordsActivity.this, true) {
                    @Override
                    public void onFailure(Throwable e, String code, String message) {
                        ErrorHandler.handle(SMSRecordsActivity.this, e, code, message);
                    }
                    @Override
                    public void onSuccess(SMSRecordsBean smsRecordsBean) {
                        // A null list leaves the current adapter and the empty view as they were.
                        if(smsRecordsBean.getDataList()!=null){
                            // A fresh adapter replaces the list instead of appending, since
                            // pageOffset is 0; an empty one brings up the empty view.
                            emptyRel.setVisibility(smsRecordsBean.getDataList().size()>0 ? View.GONE : View.VISIBLE);
                            smsAdapter=new SMSRecordsAdapter(SMSRecordsActivity.this, R.layout.item_sms_records, smsRecordsBean.getDataList());
                            smsRecordsRv.setAdapter(smsAdapter);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.home_sms_records));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        // Six columns fit the six month chips on a single row.
        timeRv.setLayoutManager(new GridLayoutManager(SMSRecordsActivity.this, 6));
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(new Date());
        currentMonth = DateUtils.format(currentDate.getTime(), "yyyy-MM");
        // The "yyyy-MM" string is split back into year and month numbers so the last day of that
        // month can be computed.
        String dateList[] = currentMonth.split("-");
        endDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(dateList[0]),Integer.parseInt(dateList[1]));

        // Current month plus the five months before it
        timeList.add(new TimeBean(true, currentMonth));
        // Each pass moves currentDate back one month; Calendar rolls the year back when stepping
        // past January, so the labels stay correct across a year boundary.
        for (int i=0;i<5;i++){
            currentDate.add(Calendar.MONTH, -1);
            Date priousDate = currentDate.getTime();
            timeList.add(new TimeBean(false, DateUtils.format(priousDate, "yyyy-MM")));
        }
        timeAdapter = new TimeAdapter(SMSRecordsActivity.this, R.layout.item_time, timeList);
        timeRv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pageOffset = 0;
                // All chips are cleared before the tapped one is marked, so exactly one stays
                // selected.
                for (int i = 0; i < timeList.size(); i++) {
                    timeList.get(i).setSelect(false);
                }
                timeList.get(position).setSelect(true);
                timeAdapter.notifyDataSetChanged();

                // currentMonth and endDate must be updated before buildRequestJson, which reads
                // them; pageOffset was reset above so the query starts at the first page.
                currentMonth = timeList.get(position).getDate();
                String dateList[] = currentMonth.split("-");
                endDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(dateList[0]),Integer.parseInt(dateList[1]));
                String prdInstId = "";
                if (getIntent().getStringExtra("prd_inst_id") != null) {
                    prdInstId = getIntent().getStringExtra("prd_inst_id");
                } else {
                    prdInstId = PreferenceUtils.getString(SMSRecordsActivity.this, "PRD_INST_ID");
                }
                String json = buildRequestJson(prdInstId);
                ApiClient.getInstance().searchSmsRecords(json).compose(RequestTransformer.create(SMSRecordsActivity.this)).subscribe(new LoadingObserver<SMSRecordsBean>(SMSRecordsActivity.this, true) {
                    @Override
                    public void onFailure(Throwable e, String code, String message) {
                        ErrorHandler.handle(SMSRecordsActivity.this, e, code, message);
                    }
                    @Override
                    public void onSuccess(SMSRecordsBean smsRecordsBean) {
                        // A null or empty result shows the empty view but leaves the previous
                        // adapter attached to the list.
                        if(smsRecordsBean.getDataList()!=null && smsRecordsBean.getDataList().size()>0){
                            emptyRel.setVisibility(View.GONE);
                            smsAdapter=new SMSRecordsAdapter(SMSRecordsActivity.this, R.layout.item_sms_records, smsRecordsBean.getDataList());
                            smsRecordsRv.setAdapter(smsAdapter);
                        }else{
                            emptyRel.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        // Year/month picker that fills time1 or time2 depending on timeIndex
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(timeIndex==1){
                    time1.setText(DateUtils.format(date, "yyyy-MM"));
                }else{
                    time2.setText(DateUtils.format(date, "yyyy-MM"));
                }

                // The range is checked only once both fields hold a value; an invalid range only
                // raises a toast, and this callback sends no request.
                if ((time1.getText().toString().length() != 0) && (time2.getText().toString().length() != 0)) {
                    if (!CalendarUtils.isValidRange(time1.getText().toString(), time2.getText().toString())) {
                        ToastUtil.show(SMSRecordsActivity.this, "Please select the correct time range");
                    }
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("cancel")
                .setSubmitText("confirm")
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(1.8f)
                .isCyclic(true)
                .setOutSideCancelable(true)
                .setTitleColor( getResources().getColor(R.color.main_color))
                .setBgColor(getResources().getColor(R.color.white))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setLabel("Year", "Month", "", "", "", "")
                .isCenterLabel(false)
                .build();

        // The picker opens on the current date.
        timePicker.setDate(Calendar.getInstance());

        smsRecordsRv.setLayoutManager(new LinearLayoutManager(this));
        // Header and footer are inflated without being attached to the layout, which adds them
        // itself; this activity receives both the refresh and load-more callbacks.
        swipeToLoadLayout.setTargetView(smsRecordsRv);
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(this);


        // Initial load: first page of the current month, with pageOffset still 0.
        String prdInstId = "";
        if (getIntent().getStringExtra("prd_inst_id") != null) {
            prdInstId = getIntent().getStringExtra("prd_inst_id");
        } else {
            prdInstId = PreferenceUtils.getString(SMSRecordsActivity.this, "PRD_INST_ID");
        }
        String json = buildRequestJson(prdInstId);
        ApiClient.getInstance().searchSmsRecords(json).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<SMSRecordsBean>(SMSRecordsActivity.this, true) {
            @Override
            public void onFailure(Throwable e, String code, String message) {
                ErrorHandler.handle(SMSRecordsActivity.this, e, code, message);
            }
            @Override
            public void onSuccess(SMSRecordsBean smsRecordsBean) {
                // An empty initial result shows the empty view and leaves smsAdapter null, a case
                // appendRecords handles later.
                if(smsRecordsBean.getDataList()!=null && smsRecordsBean.getDataList().size()>0){
                    emptyRel.setVisibility(View.GONE);
                    smsAdapter=new SMSRecordsAdapter(SMSRecordsActivity.this, R.layout.item_sms_records, smsRecordsBean.getDataList());
                    smsRecordsRv.setAdapter(smsAdapter);
                }else{
                    emptyRel.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onLoadMore() {
        // The offset advances before the request, so the second page asks for startNum 10 and the
        // third for 20. The step must stay equal to pageSize in buildRequestJson. A failed request
        // steps back so the next pull asks for the same page.
        pageOffset = pageOffset + 10;
        String prdInstId = "";
        if (getIntent().getStringExtra("prd_inst_id") != null) {
            prdInstId = getIntent().getStringExtra("prd_inst_id");
        } else {
            prdInstId = PreferenceUtils.getString(SMSRecordsActivity.this, "PRD_INST_ID");
        }
        String json = buildRequestJson(prdInstId);
        // Unlike the first-page loads, the result is added to the existing list rather than
        // replacing the adapter.
        ApiClient.getInstance().searchSmsRecords(json).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<SMSRecordsBean>(SMSRecordsActivity.this, false) {
            @Override
            public void onFailure(Throwable e, String code, String message) {
                pageOffset = pageOffset - 10;
                swipeToLoadLayout.setLoadingMore(false);
                ErrorHandler.handle(SMSRecordsActivity.this, e, code, message);
            }
            @Override
            public void onSuccess(SMSRecordsBean smsRecordsBean) {
                // The footer is stopped on both paths so the layout leaves its loading state.
                swipeToLoadLayout.setLoadingMore(false);
                // An empty page leaves the list unchanged.
                if(smsRecordsBean.getDataList()!=null&&smsRecordsBean.getDataList().size()>0){
                    appendRecords(smsRecordsBean.getDataList());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at the first page of the selected month and rebuilds the
        // adapter.
        pageOffset = 0;
        String prdInstId = "";
        if (getIntent().getStringExtra("prd_inst_id") != null) {
            prdInstId = getIntent().getStringExtra("prd_inst_id");
        } else {
            prdInstId = PreferenceUtils.getString(SMSRecordsActivity.this, "PRD_INST_ID");
        }
        String json = buildRequestJson(prdInstId);
        ApiClient.getInstance().searchSmsRecords(json).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<SMSRecordsBean>(SMSRecordsActivity.this, false) {
            @Override
            public void onFailure(Throwable e, String code, String message) {
                // The header is stopped on both paths, or the layout would stay in its refreshing
                // state.
                swipeToLoadLayout.setRefreshing(false);
                ErrorHandler.handle(SMSRecordsActivity.this, e, code, message);
            }
            @Override
            public void onSuccess(SMSRecordsBean smsRecordsBean) {
                swipeToLoadLayout.setRefreshing(false);
                if(smsRecordsBean.getDataList()!=null&&smsRecordsBean.getDataList().size()>0){
                    emptyRel.setVisibility(View.GONE);
                    smsAdapter=new SMSRecordsAdapter(SMSRecordsActivity.this, R.layout.item_sms_records, smsRecordsBean.getDataList());
                    smsRecordsRv.setAdapter(smsAdapter);
                }else{
                    emptyRel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // Paged query covering the selected month
    private String buildRequestJson(String prdInstId){
        // startNum goes in as a number and pageSize as the string "10", and fastjson writes them
        // into the JSON with those types.
        Map<String, Object> map = new HashMap<>();
        map.put("PRD_INST_ID", prdInstId);
        // For a 30-day month, START_TIME is "<month>-01 00:00:00" and END_TIME "<month>-30
        // 23:59:59", so the query spans the whole month.
        map.put("START_TIME", currentMonth+"-01 00:00:00");
        map.put("END_TIME", DateUtils.format(endDate, "yyyy-MM-dd")+" 23:59:59");
        map.put("startNum", pageOffset);
        map.put("pageSize", "10");
        return JSON.toJSONString(map);
    }

    /**
     * Adds the page to the adapter built by the last first-page load, or starts the list when
     * none was built.
     */
    private void appendRecords(List<SMSRecordsBean.DataListBean> appendDataList){
        // smsAdapter is null when no earlier load has built one; an empty adapter is attached
        // first so the page can be added to it.
        if (smsAdapter == null) {
            smsAdapter = new SMSRecordsAdapter(SMSRecordsActivity.this, R.layout.item_sms_records, new ArrayList<>());
            smsRecordsRv.setAdapter(smsAdapter);
        }
        smsAdapter.addAll(appendDataList);
    }


}
