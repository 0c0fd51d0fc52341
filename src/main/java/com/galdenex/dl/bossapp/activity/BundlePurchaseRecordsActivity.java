/*
 * Lists either bundle purchase orders or postpaid payment records, depending on the "location"
 * intent extra, for one month or for a picked range of months. The fields selectedMonth, endDate
 * and startNum feed every query: in "home" mode they go into the JSON body built by
 * buildRequestJson, and in the other mode into the parameter string for
 * bill/searchPaymentPostpaid.json. Month taps, a picked range, the reset button and a
 * pull-to-refresh each set startNum back to 0, and their results replace the list. onLoadMore
 * advances startNum by one page and appends rows to the adapter already in place. The listeners
 * set in initView use location and timePicker, which initData assigns, so those listeners rely on
 * initData having run before any tap.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import butterknife.BindView;

import util.AppInfoUtils;
import util.CalendarUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.RequestParams;
import util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.AfterBillRecordsAdapter;
import com.galdenex.dl.bossapp.adapter.BundlePurchaseRecordsAdapter;
import com.galdenex.dl.bossapp.adapter.TimeAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.AfterPayBean;
import com.galdenex.dl.bossapp.bean.BundlePurchaseRecordsBean;
import com.galdenex.dl.bossapp.bean.TimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * Acts as its own swipe listener for both refresh and load-more. Both swipe paths and all tap
 * paths share a single RecyclerView, whose adapter is replaced on a first-page result and extended
 * on a later page.
 */
public class BundlePurchaseRecordsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    /**
     * Row of month chips, filled in initData with the current month and the five before it.
     */
    @BindView(R.id.timeRv)
    RecyclerView timeRv;

    /**
     * Made visible when a first-page query returns a null or empty list, and hidden when it
     * returns rows.
     */
    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;
    private TimePickerView timePicker;//时间选择器

    private int timeSelectType;//1:年月开始时间 2:年月结束时间

    /**
     * Shows either bundleAdapter or afterBillAdapter, whichever the current mode set last.
     */
    @BindView(R.id.bundlePurchaseRecordsRv)
    RecyclerView bundlePurchaseRecordsRv;

    /**
     * Start month of a custom range as "yyyy-MM". An empty text means no start month is picked,
     * and onTimeSelect waits until both this field and time2 are non-empty.
     */
    @BindView(R.id.time1)
    TextView time1;
    /**
     * End month of a custom range as "yyyy-MM"; its last day becomes endDate once the range passes
     * the check.
     */
    @BindView(R.id.time2)
    TextView time2;
    /**
     * Clears the custom range and queries again with the month and end day already held.
     */
    @BindView(R.id.timeBtn)
    Button timeBtn;

    /**
     * Replaced by each first-page result in "home" mode and extended by appendBundleRecords for
     * later pages.
     */
    private BundlePurchaseRecordsAdapter bundleAdapter;
    /**
     * Postpaid counterpart of bundleAdapter, replaced by first-page results and extended by
     * appendAfterPayRecords.
     */
    private AfterBillRecordsAdapter afterBillAdapter;
    /**
     * Intent extra read in initData. The value "home" selects the searchOrders query, and any
     * other value selects the postpaid payment query.
     */
    private String location;
    /**
     * Six chip entries, newest first. Only one has its select flag set after a tap.
     */
    private List<TimeBean> timeBeans = new ArrayList<>();
    private TimeAdapter timeAdapter;
    /**
     * Month shown and queried, as "yyyy-MM". Month taps, a picked range (its start) and initData
     * set it.
     */
    private String selectedMonth;
    /**
     * Last day of selectedMonth, or of a picked range's end month. It is recomputed whenever
     * selectedMonth changes.
     */
    private Date endDate;
    /**
     * Offset of the first row to fetch, sent with every query. Resets set it to 0, and onLoadMore
     * moves it in steps of 10 to match the fixed pageSize.
     */
    private int startNum = 0;

    /**
     * Wraps the record list. Its refresh and load-more callbacks are this activity's onRefresh and
     * onLoadMore.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Tapping it opens the picker for the range start; timeLin2 does the same for the range end.
     */
    @BindView(R.id.timeLin1)
    RelativeLayout timeLin1;
    @BindView(R.id.timeLin2)
    RelativeLayout timeLin2;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_bundle_purchase_records);
    }

    /**
     * Wires the back button, the two range fields and the reset button. No query runs here; every
     * query reads state that initData sets up.
     */
    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // timeSelectType is set before the shared picker opens, so onTimeSelect knows which of
        // time1 or time2 receives the chosen month.
        timeLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSelectType = 1;
                timePicker.show();
            }
        });
        timeLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSelectType = 2;
                timePicker.show();
            }
        });
        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offset is reset and both range fields are cleared, so the next custom range
                // needs both months picked again. This query uses the current selectedMonth and
                // endDate; postpaid payments are queried as a refresh does.
                startNum=0;
                time1.setText("");
                time2.setText("");
                // Outside "home" mode the query is delegated to onRefresh, which sends the
                // postpaid request with startNum at 0.
                if (!location.equals("home")) {
                    onRefresh();
                    return;
                }
                // Only a non-null list replaces the adapter, and this callback leaves emptyRel as
                // it was. A null list keeps the previous rows on screen.
                ApiClient.getInstance().searchOrders(buildRequestJson())
                        .compose(RequestTransformer.create(BundlePurchaseRecordsActivity.this))
                        .subscribe(new LoadingObserver<BundlePurchaseRecordsBean>(BundlePurchaseRecordsActivity.this, true) {
                            @Override
                            public void onFailure(Throwable e, String errorCode, String message) {
                                ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                            }

                            @Override
                            public void onSuccess(BundlePurchaseRecordsBean bundlePurchaseRecordsBean) {
                                if (bundlePurchaseRecordsBean.getDataList() != null) {
                                    bundleAdapter = new BundlePurchaseRecordsAdapter(BundlePurchaseRecordsActivity.this, R.layout.item_bundle_purchase_records, bundlePurchaseRecordsBean.getDataList());
                                    bundlePurchaseRecordsRv.setAdapter(bundleAdapter);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Builds the searchOrders body from the shared state. For example, with selectedMonth
     * "YYYY-MM", an endDate on day DD of that month and startNum 10, it gives START_TIME
     * "YYYY-MM-01 00:00:00", END_TIME "YYYY-MM-DD 23:59:59", startNum 10 as a number and pageSize
     * "10" as a string.
     */
    public String buildRequestJson() {
        Map<String, Object> dataMap = new HashMap<>();
        // The start is always the first of selectedMonth at midnight, so selectedMonth must hold
        // just "yyyy-MM".
        dataMap.put("START_TIME", selectedMonth + "-01 00:00:00");
        // Only the date part of endDate is kept, and the range closes at the last second of that
        // day.
        dataMap.put("END_TIME", DateUtils.format(endDate, "yyyy-MM-dd") + " 23:59:59");
        dataMap.put("startNum", startNum);
        dataMap.put("pageSize", "10");
        return JSON.toJSONString(dataMap);
    }

    /**
     * Picks the title from location, fills the month chips and builds the range picker. It then
     * sets up the swipe layout and runs the first query for the current month.
     */
    @Override
    protected void initData() {
        location = getIntent().getStringExtra("location");
        if (location.equals("home")) {
            titleBar.getCenterTextView().setText(getString(R.string.home_my_bundle_purchase_records));
        } else {
            titleBar.getCenterTextView().setText(getString(R.string.payment_record));
        }
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // Six columns fit all six month chips in one row.
        timeRv.setLayoutManager(new GridLayoutManager(this, 6));

        //获取当前月份
        Calendar calendar = Calendar.getInstance();
        // selectedMonth starts at the current month, and endDate at that month's last day, found
        // from the year and month parsed out of the "yyyy-MM" text.
        Date date = new Date();
        calendar.setTime(date);
        selectedMonth = DateUtils.format(calendar.getTime(), "yyyy-MM");//年月
        String[] split = selectedMonth.split("-");
        endDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        // The current month comes first and starts selected, matching the initial query.
        timeBeans.add(new TimeBean(true, selectedMonth));
        // Each pass moves the calendar back one month. Calendar carries the change into the year,
        // so counting back from January gives December of the previous year.
        for (int i = 0; i < 5; ++i) {
            calendar.add(Calendar.MONTH, -1);//上一个月
            Date time = calendar.getTime();
            timeBeans.add(new TimeBean(false, DateUtils.format(time, "yyyy-MM")));
        }
        timeAdapter = new TimeAdapter(this, R.layout.item_time, timeBeans);
        timeRv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap resets the offset, moves the selection flag to the tapped chip and takes
                // its month as selectedMonth. It then recomputes endDate and queries that whole
                // month; both branches do this, and they differ only in which service they call.
                if (location.equals("home")) {
                    startNum=0;
                    // All chips are cleared first, so exactly one stays selected whatever was
                    // picked before.
                    for (int i = 0; i < timeBeans.size(); ++i) {
                        timeBeans.get(i).setSelect(false);
                    }
                    timeBeans.get(position).setSelect(true);
                    timeAdapter.notifyDataSetChanged();
                    selectedMonth = timeBeans.get(position).getDate();

                    String[] split = selectedMonth.split("-");
                    endDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                    // Passes true to LoadingObserver, as the tap, reset, range and first-load
                    // queries do, while the swipe callbacks pass false.
                    ApiClient.getInstance().searchOrders(buildRequestJson())
                            .compose(RequestTransformer.create(BundlePurchaseRecordsActivity.this))
                            .subscribe(new LoadingObserver<BundlePurchaseRecordsBean>(BundlePurchaseRecordsActivity.this, true) {
                                @Override
                                public void onFailure(Throwable e, String errorCode, String message) {
                                    ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                                }

                                @Override
                                public void onSuccess(BundlePurchaseRecordsBean bundlePurchaseRecordsBean) {
                                    // An empty result shows emptyRel but keeps the old adapter, so
                                    // the previous month's rows stay under the empty view.
                                    if (bundlePurchaseRecordsBean.getDataList() != null && bundlePurchaseRecordsBean.getDataList().size() > 0) {
                                        emptyRel.setVisibility(View.GONE);
                                        bundleAdapter = new BundlePurchaseRecordsAdapter(BundlePurchaseRecordsActivity.this, R.layout.item_bundle_purchase_records, bundlePurchaseRecordsBean.getDataList());
                                        bundlePurchaseRecordsRv.setAdapter(bundleAdapter);
                                    } else {
                                        emptyRel.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                } else {
                    // The postpaid branch, the same steps as the "home" branch but sent to
                    // bill/searchPaymentPostpaid.json.
                    startNum=0;
                    for (int i = 0; i < timeBeans.size(); ++i) {
                        timeBeans.get(i).setSelect(false);
                    }
                    timeBeans.get(position).setSelect(true);
                    timeAdapter.notifyDataSetChanged();
                    selectedMonth = timeBeans.get(position).getDate();

                    String[] split = selectedMonth.split("-");
                    endDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                    // The values stored under access_token, appSecret and privateKey are read from
                    // preferences on each call. The query goes in as one string of key+value pairs
                    // joined by commas. For example, with startNum 20 it reads
                    // "pageSize+10,startNum+20,START_TIME+YYYY-MM-01 00:00:00,END_TIME+YYYY-MM-DD
                    // 23:59:59".
                    ApiClient.getInstance().otherTimeLoginAfterPay(
                            PreferenceUtils.getString(BundlePurchaseRecordsActivity.this, "access_token"),
                            AppInfoUtils.getAppInfo(BundlePurchaseRecordsActivity.this),
                            PreferenceUtils.getString(BundlePurchaseRecordsActivity.this, "appSecret"),
                            RequestParams.getIpAddress(),
                            "bill/searchPaymentPostpaid.json",
                            PreferenceUtils.getString(BundlePurchaseRecordsActivity.this, "privateKey"),
                            "1",
                            "pageSize+" + "10" + "," + "startNum+" + startNum + "," + "START_TIME+" + selectedMonth
                                    + "-01 00:00:00,END_TIME+" + DateUtils.format(endDate, "yyyy-MM-dd") + " 23:59:59",
                            DateUtils.getTimestamp())
                            .compose(RequestTransformer.create(BundlePurchaseRecordsActivity.this))
                            .subscribe(new LoadingObserver<AfterPayBean>(BundlePurchaseRecordsActivity.this, true) {
                                @Override
                                public void onFailure(Throwable e, String errorCode, String message) {
                                    ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                                }

                                @Override
                                public void onSuccess(AfterPayBean afterPayBean) {
                                    // The postpaid rows get their own adapter and item layout but
                                    // share the same RecyclerView.
                                    if (afterPayBean.getDataList() != null && afterPayBean.getDataList().size() > 0) {
                                        emptyRel.setVisibility(View.GONE);
                                        afterBillAdapter = new AfterBillRecordsAdapter(BundlePurchaseRecordsActivity.this, R.layout.item_after_bill_records, afterPayBean.getDataList());
                                        bundlePurchaseRecordsRv.setAdapter(afterBillAdapter);
                                    } else {
                                        emptyRel.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                }
            }
        });

        // A single picker serves both range fields. The boolean array shows only the year and
        // month wheels, and isCyclic lets the wheels wrap around.
        timePicker = new TimePickerBuilder(BundlePurchaseRecordsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Any value other than 1 writes the end field; the two range listeners only ever
                // set 1 or 2.
                if (timeSelectType == 1) {
                    time1.setText(DateUtils.format(date, "yyyy-MM"));
                } else {
                    time2.setText(DateUtils.format(date, "yyyy-MM"));
                }
                // Nothing is queried until both ends are filled. Picking just the start leaves
                // selectedMonth and endDate unchanged.
                if(time1.getText().toString().length()==0||time2.getText().toString().length()==0){
                    return;
                }
                // CalendarUtils.isValidRange decides whether the pair is accepted. On a rejected
                // pair the toast is shown, both texts stay, and the earlier query state remains.
                if(!CalendarUtils.isValidRange(time1.getText().toString(),time2.getText().toString())){
                    ToastUtil.show(BundlePurchaseRecordsActivity.this,getString(R.string.bundle_purchase_record_range_tip));
                    return;
                }
                // A range overwrites selectedMonth with its start month, so buildRequestJson
                // starts on the first of that month. endDate moves to the last day of the end
                // month. The month chips keep their old selection flag.
                startNum=0;
                selectedMonth = time1.getText().toString();
                String[] split = time2.getText().toString().split("-");
                endDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                // Postpaid payments are queried for the range as a refresh does.
                if (!location.equals("home")) {
                    onRefresh();
                    return;
                }
                // The range result replaces the list from offset 0. Later onLoadMore pages
                // continue within the same range, because they read the same fields.
                ApiClient.getInstance().searchOrders(buildRequestJson())
                        .compose(RequestTransformer.create(BundlePurchaseRecordsActivity.this))
                        .subscribe(new LoadingObserver<BundlePurchaseRecordsBean>(BundlePurchaseRecordsActivity.this, true) {
                            @Override
                            public void onFailure(Throwable e, String errorCode, String message) {
                                ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                            }

                            @Override
                            public void onSuccess(BundlePurchaseRecordsBean bundlePurchaseRecordsBean) {
                                if (bundlePurchaseRecordsBean.getDataList() != null) {
                                    // The empty view left by an earlier month follows the range.
                                    emptyRel.setVisibility(bundlePurchaseRecordsBean.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                                    bundleAdapter = new BundlePurchaseRecordsAdapter(BundlePurchaseRecordsActivity.this, R.layout.item_bundle_purchase_records, bundlePurchaseRecordsBean.getDataList());
                                    bundlePurchaseRecordsRv.setAdapter(bundleAdapter);
                                }
                            }
                        });
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_confirm))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(1.8f)
                .isCyclic(true)
                .setOutSideCancelable(true)
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setLabel(getString(R.string.common_year), getString(R.string.common_month), "", "", "", "")
                .isCenterLabel(false).build();
        // Opens the picker on the current date.
        timePicker.setDate(Calendar.getInstance());//时间设定

        bundlePurchaseRecordsRv.setLayoutManager(new LinearLayoutManager(this));
        // Makes the record list the view that the refresh and load-more gestures act on.
        swipeToLoadLayout.setTargetView(bundlePurchaseRecordsRv);
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        // The activity receives both swipe callbacks: onRefresh reloads from offset 0 and onLoadMore()
        // fetches the next page.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(this);
        // First load for the current month. Like the month taps, it shows emptyRel when no rows
        // come back.
        if (location.equals("home")) {
            ApiClient.getInstance().searchOrders(buildRequestJson())
                    .compose(RequestTransformer.create(this))
                    .subscribe(new LoadingObserver<BundlePurchaseRecordsBean>(this, true) {
                        @Override
                        public void onFailure(Throwable e, String errorCode, String message) {
                            ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                        }

                        @Override
                        public void onSuccess(BundlePurchaseRecordsBean bundlePurchaseRecordsBean) {
                            if (bundlePurchaseRecordsBean.getDataList() != null && bundlePurchaseRecordsBean.getDataList().size() > 0) {
                                emptyRel.setVisibility(View.GONE);
                                bundleAdapter = new BundlePurchaseRecordsAdapter(BundlePurchaseRecordsActivity.this, R.layout.item_bundle_purchase_records, bundlePurchaseRecordsBean.getDataList());
                                bundlePurchaseRecordsRv.setAdapter(bundleAdapter);
                            } else {
                                emptyRel.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } else {
            // Sends the same postpaid parameter string as the taps, here with startNum 0 and the
            // current month's bounds.
            ApiClient.getInstance().otherTimeLoginAfterPay(
                    PreferenceUtils.getString(this, "access_token"),
                    AppInfoUtils.getAppInfo(this),
                    PreferenceUtils.getString(this, "appSecret"),
                    RequestParams.getIpAddress(),
                    "bill/searchPaymentPostpaid.json",
                    PreferenceUtils.getString(this, "privateKey"),
                    "1",
                    "pageSize+" + "10" + "," + "startNum+" + startNum + "," + "START_TIME+" + selectedMonth
                            + "-01 00:00:00,END_TIME+" + DateUtils.format(endDate, "yyyy-MM-dd") + " 23:59:59",
                    DateUtils.getTimestamp())
                    .compose(RequestTransformer.create(this))
                    .subscribe(new LoadingObserver<AfterPayBean>(this, true) {
                        @Override
                        public void onFailure(Throwable e, String errorCode, String message) {
                            ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                        }

                        @Override
                        public void onSuccess(AfterPayBean afterPayBean) {
                            if (afterPayBean.getDataList() != null && afterPayBean.getDataList().size() > 0) {
                                emptyRel.setVisibility(View.GONE);
                                afterBillAdapter = new AfterBillRecordsAdapter(BundlePurchaseRecordsActivity.this, R.layout.item_after_bill_records, afterPayBean.getDataList());
                                bundlePurchaseRecordsRv.setAdapter(afterBillAdapter);
                            } else {
                                emptyRel.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    @Override
    public void onLoadMore() {
        // Advances the offset by one page before the request, so with pageSize 10 the offsets run
        // 0, 10, 20 and so on; a failed request steps back so the next pull asks for the same
        // page. Every other query resets it to 0 to start again from the first page.
        startNum += 10;
        if (location.equals("home")) {
            ApiClient.getInstance().searchOrders(buildRequestJson())
                    .compose(RequestTransformer.create(this))
                    .subscribe(new LoadingObserver<BundlePurchaseRecordsBean>(this, false) {
                        @Override
                        public void onFailure(Throwable e, String errorCode, String message) {
                            // The offset is undone before the error is shown, so a retry asks for
                            // the page that failed.
                            startNum -= 10;
                            // The footer spinner is stopped on both success and failure. Otherwise
                            // the layout would stay in its loading state.
                            swipeToLoadLayout.setLoadingMore(false);
                            ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                        }

                        @Override
                        public void onSuccess(BundlePurchaseRecordsBean bundlePurchaseRecordsBean) {
                            // An empty or null page appends nothing, and startNum stays advanced.
                            swipeToLoadLayout.setLoadingMore(false);
                            if (bundlePurchaseRecordsBean.getDataList() != null && bundlePurchaseRecordsBean.getDataList().size() > 0) {
                                // Rows are appended rather than replacing the adapter, so earlier
                                // pages stay on screen.
                                appendBundleRecords(bundlePurchaseRecordsBean.getDataList());
                            }
                        }
                    });
        } else {
            ApiClient.getInstance().otherTimeLoginAfterPay(
                    PreferenceUtils.getString(this, "access_token"),
                    AppInfoUtils.getAppInfo(this),
                    PreferenceUtils.getString(this, "appSecret"),
                    RequestParams.getIpAddress(),
                    "bill/searchPaymentPostpaid.json",
                    PreferenceUtils.getString(this, "privateKey"),
                    "1",
                    "pageSize+" + "10" + "," + "startNum+" + startNum + "," + "START_TIME+" + selectedMonth
                            + "-01 00:00:00,END_TIME+" + DateUtils.format(endDate, "yyyy-MM-dd") + " 23:59:59",
                    DateUtils.getTimestamp())
                    .compose(RequestTransformer.create(this))
                    .subscribe(new LoadingObserver<AfterPayBean>(this, false) {
                        @Override
                        public void onFailure(Throwable e, String errorCode, String message) {
                            startNum -= 10;
                            swipeToLoadLayout.setLoadingMore(false);
                            ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                        }

                        @Override
                        public void onSuccess(AfterPayBean afterPayBean) {
                            swipeToLoadLayout.setLoadingMore(false);
                            if (afterPayBean.getDataList() != null && afterPayBean.getDataList().size() > 0) {
                                appendAfterPayRecords(afterPayBean.getDataList());
                            }
                        }
                    });
        }

    }

    /**
     * Reloads the first page of the held month or range and replaces the list. It is also called
     * directly from the reset button and from a picked range outside "home" mode.
     */
    @Override
    public void onRefresh() {
        startNum=0;
        if (location.equals("home")) {
            ApiClient.getInstance().searchOrders(buildRequestJson())
                    .compose(RequestTransformer.create(this))
                    .subscribe(new LoadingObserver<BundlePurchaseRecordsBean>(this, false) {
                        @Override
                        public void onFailure(Throwable e, String errorCode, String message) {
                            // The refresh header is stopped on failure as well as on success.
                            swipeToLoadLayout.setRefreshing(false);
                            ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                        }

                        @Override
                        public void onSuccess(BundlePurchaseRecordsBean bundlePurchaseRecordsBean) {
                            // A non-empty first page swaps in a new adapter, so any pages appended
                            // by onLoadMore are dropped with the old one.
                            swipeToLoadLayout.setRefreshing(false);
                            if (bundlePurchaseRecordsBean.getDataList() != null && bundlePurchaseRecordsBean.getDataList().size() > 0) {
                                emptyRel.setVisibility(View.GONE);
                                bundleAdapter = new BundlePurchaseRecordsAdapter(BundlePurchaseRecordsActivity.this, R.layout.item_bundle_purchase_records, bundlePurchaseRecordsBean.getDataList());
                                bundlePurchaseRecordsRv.setAdapter(bundleAdapter);
                            } else {
                                emptyRel.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } else {
            ApiClient.getInstance().otherTimeLoginAfterPay(
                    PreferenceUtils.getString(this, "access_token"),
                    AppInfoUtils.getAppInfo(this),
                    PreferenceUtils.getString(this, "appSecret"),
                    RequestParams.getIpAddress(),
                    "bill/searchPaymentPostpaid.json",
                    PreferenceUtils.getString(this, "privateKey"),
                    "1",
                    "pageSize+" + "10" + "," + "startNum+" + startNum + "," + "START_TIME+" + selectedMonth
                            + "-01 00:00:00,END_TIME+" + DateUtils.format(endDate, "yyyy-MM-dd") + " 23:59:59",
                    DateUtils.getTimestamp())
                    .compose(RequestTransformer.create(this))
                    .subscribe(new LoadingObserver<AfterPayBean>(this, false) {
                        @Override
                        public void onFailure(Throwable e, String errorCode, String message) {
                            swipeToLoadLayout.setRefreshing(false);
                            ErrorHandler.handle(BundlePurchaseRecordsActivity.this, e, errorCode, message);
                        }

                        @Override
                        public void onSuccess(AfterPayBean afterPayBean) {
                            swipeToLoadLayout.setRefreshing(false);
                            if (afterPayBean.getDataList() != null && afterPayBean.getDataList().size() > 0) {
                                emptyRel.setVisibility(View.GONE);
                                afterBillAdapter = new AfterBillRecordsAdapter(BundlePurchaseRecordsActivity.this, R.layout.item_after_bill_records, afterPayBean.getDataList());
                                bundlePurchaseRecordsRv.setAdapter(afterBillAdapter);
                            } else {
                                emptyRel.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * Appends to the bundleAdapter of an earlier first-page load, or starts the list when the
     * first page left none.
     */
    private void appendBundleRecords(List<BundlePurchaseRecordsBean.DataListBean> datas) {
        // With no adapter in place, an empty one is created and attached first, so addAll always
        // has a list to extend.
        if (bundleAdapter == null) {
            bundleAdapter = new BundlePurchaseRecordsAdapter(this, R.layout.item_bundle_purchase_records, new ArrayList<>());
            bundlePurchaseRecordsRv.setAdapter(bundleAdapter);
        }
        bundleAdapter.addAll(datas);
    }

    /**
     * Postpaid counterpart of appendBundleRecords: attaches an empty AfterBillRecordsAdapter when
     * none exists yet, then adds the page's rows to it.
     */
    private void appendAfterPayRecords(List<AfterPayBean.DataListBean> datas) {
        if (afterBillAdapter == null) {
            afterBillAdapter = new AfterBillRecordsAdapter(this, R.layout.item_after_bill_records, new ArrayList<>());
            bundlePurchaseRecordsRv.setAdapter(afterBillAdapter);
        }
        afterBillAdapter.addAll(datas);
    }
}
