/*
 * Shows a subscriber's call records for one month, ten rows per request. initData builds six month
 * chips (the current month and the five before it), sets the month range, wires the month picker
 * and swipe layout, and makes the first request. A month chip, the timeBtn button or a refresh
 * pull restarts at the first page and puts in a new adapter, while a load-more pull appends to the
 * current one. Every request body comes from buildParams, which reads the shared fields
 * currentMonth, selectedDate and pageOffset, so each handler sets those before it calls. The
 * picker's clicks are set up in initView but the picker itself is built in initData, so it must
 * exist before a user taps either time row.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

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
import com.galdenex.dl.bossapp.adapter.CallRecordsAdapter;
import com.galdenex.dl.bossapp.adapter.TimeAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.CallRecordsBean;
import com.galdenex.dl.bossapp.bean.TimeBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

public class CallRecordsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Filled from the layout by CallRecordsActivity_ViewBinding, and set back to null when it
     * unbinds.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.callRecordsRv)
    RecyclerView callRecordsRv;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.timeLin1)
    RelativeLayout timeLin1;

    @BindView(R.id.timeLin2)
    RelativeLayout timeLin2;

    @BindView(R.id.time1)
    TextView time1;

    @BindView(R.id.time2)
    TextView time2;

    @BindView(R.id.timeBtn)
    Button timeBtn;

    @BindView(R.id.timeRv)
    RecyclerView timeRv;

    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;

    /**
     * Each successful first-page load puts in a new adapter here, which addRecords then appends
     * to. It stays null until some load sets one.
     */
    private CallRecordsAdapter recordsAdapter;

    private TimeAdapter timeAdapter;

    private TimePickerView timePicker;

    /**
     * Holds exactly six months, newest first, and exactly one entry is selected at a time.
     */
    private List<TimeBean> timeBeans = new ArrayList<>();

    /**
     * A value of 1 sends the picked month to time1, and any other value sends it to time2.
     */
    private int pickerIndex;

    /**
     * Month in "yyyy-MM" form; buildParams takes the first day of this month as the start of the
     * range.
     */
    private String currentMonth;

    /**
     * End of the request range. Only its day part, as "yyyy-MM-dd", reaches the request.
     */
    private Date selectedDate;

    /**
     * Row offset sent as startNum. It is 0 for the first page and grows by 10 with each call to
     * onLoadMore().
     */
    private int pageOffset = 0;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_call_records);

    }

    @Override
    protected void initView() {

        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        timeLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before show() so that onTimeSelect knows which text to fill.
                pickerIndex=1;
                timePicker.show();
            }
        });

        timeLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerIndex=2;
                timePicker.show();
            }
        });

        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the first page, so a later load-more asks for startNum 10 rather than
                // continuing an older offset.
                pageOffset=0;
                time1.setText("");
                time2.setText("");
                // The request range comes from currentMonth and selectedDate as they stand. The
                // two texts cleared above are not part of it.
                // An intent extra "prd_inst_id" takes precedence over the stored "PRD_INST_ID"
                // preference. Every request below uses the same rule.
                ApiClient.getInstance().searchCallRecords(buildParams(
                        getIntent().getStringExtra("prd_inst_id") != null
                                ? getIntent().getStringExtra("prd_inst_id")
                                : PreferenceUtils.getString(CallRecordsActivity.this, "PRD_INST_ID")))
                        .compose(RequestTransformer.create(CallRecordsActivity.this))
                        .subscribe(new LoadingObserver<CallRecordsBean>(CallRecordsActivity.this, true) {
                            @Override
                            public void onFailure(Throwable throwable, String code, String msg) {
                                ErrorHandler.handle(CallRecordsActivity.this, throwable, code, msg);
                            }

                            @Override
                            public void onSuccess(CallRecordsBean callRecordsBean) {
                                // Only a null list is skipped here. An empty list still replaces
                                // the adapter, and brings up emptyRel.
                                if (callRecordsBean.getDataList() != null) {
                                    emptyRel.setVisibility(callRecordsBean.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                                    recordsAdapter = new CallRecordsAdapter(CallRecordsActivity.this, R.layout.item_call_records, callRecordsBean.getDataList());
                                    callRecordsRv.setAdapter(recordsAdapter);
                                }
                            }
                        });
            }
        });

    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.home_call_records));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        // Six columns, so the six month chips sit in a single row.
        timeRv.setLayoutManager(new GridLayoutManager(this, 6));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Month strings are "yyyy-MM", so splitting on "-" gives the year and a two-digit month,
        // and parseInt turns a month such as "03" into 3.
        currentMonth = DateUtils.format(calendar.getTime(), "yyyy-MM");
        String[] split = currentMonth.split("-");
        selectedDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));

        // The current month is the first entry and starts out selected.
        timeBeans.add(new TimeBean(true,currentMonth));
        //往前5个月
        for (int i=0;i<5;i++){
            // The same calendar moves back one month per pass. Calendar.add rolls the year, so
            // stepping back from month 1 gives month 12 of the year before. Five passes plus the
            // first entry make six chips.
            calendar.add(Calendar.MONTH, -1);
            Date date=calendar.getTime();
            timeBeans.add(new TimeBean(false, DateUtils.format(date,"yyyy-MM")));
        }

        timeAdapter = new TimeAdapter(this,R.layout.item_time,timeBeans);
        timeRv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A new month always starts again from the first page.
                pageOffset = 0;
                // Clears every flag before setting the tapped one, so only one chip is ever
                // highlighted.
                for (int i=0;i<timeBeans.size();i++){
                    timeBeans.get(i).setSelect(false);
                }
                timeBeans.get(position).setSelect(true);
                timeAdapter.notifyDataSetChanged();
                //点击某个月份，显示该月通话记录
                currentMonth=timeBeans.get(position).getDate();
                String[] split = currentMonth.split("-");
                selectedDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));

                ApiClient.getInstance().searchCallRecords(buildParams(
                        getIntent().getStringExtra("prd_inst_id") != null
                                ? getIntent().getStringExtra("prd_inst_id")
                                : PreferenceUtils.getString(CallRecordsActivity.this, "PRD_INST_ID")))
                        .compose(RequestTransformer.create(CallRecordsActivity.this))
                        .subscribe(new LoadingObserver<CallRecordsBean>(CallRecordsActivity.this, true) {
                            @Override
                            public void onFailure(Throwable throwable, String code, String msg) {
                                ErrorHandler.handle(CallRecordsActivity.this, throwable, code, msg);
                            }

                            @Override
                            public void onSuccess(CallRecordsBean callRecordsBean) {
                                // A null or empty list only shows emptyRel, and the earlier
                                // adapter stays set on callRecordsRv.
                                if (callRecordsBean.getDataList() != null&&callRecordsBean.getDataList().size()>0) {
                                    emptyRel.setVisibility(View.GONE);
                                    recordsAdapter = new CallRecordsAdapter(CallRecordsActivity.this, R.layout.item_call_records, callRecordsBean.getDataList());
                                    callRecordsRv.setAdapter(recordsAdapter);
                                }else {
                                    emptyRel.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
        });

        // Month picker showing only the year and month columns
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The result goes to the row that was tapped, as recorded in pickerIndex.
                if (pickerIndex==1){
                    time1.setText(DateUtils.format(date,"yyyy-MM"));
                }else {
                    time2.setText(DateUtils.format(date,"yyyy-MM"));
                }

                //校验结束
                if (time1.getText().toString().length() != 0 && time2.getText().toString().length() != 0) {
                    if (!CalendarUtils.isValidRange(time1.getText().toString(), time2.getText().toString())) {
                        ToastUtil.show(CallRecordsActivity.this, "Please select the correct time range");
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
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setLabel("Year", "Month", "", "", "", "")
                .isCenterLabel(false).build();
        // The picker opens on the current year and month.
        timePicker.setDate(Calendar.getInstance());

        callRecordsRv.setLayoutManager(new LinearLayoutManager(this));
        // Pulling up at the end of callRecordsRv calls onLoadMore, and pulling down calls
        // onRefresh, since this activity is the listener for both.
        swipeToLoadLayout.setTargetView(callRecordsRv);
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this)
                .inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this)
                .inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(this);

        // The first load for the current month with pageOffset still 0. It passes true to
        // LoadingObserver, as the chip and button handlers do, while the swipe handlers pass
        // false.
        ApiClient.getInstance().searchCallRecords(buildParams(
                getIntent().getStringExtra("prd_inst_id") != null
                        ? getIntent().getStringExtra("prd_inst_id")
                        : PreferenceUtils.getString(CallRecordsActivity.this, "PRD_INST_ID")))
                .compose(RequestTransformer.create(CallRecordsActivity.this))
                .subscribe(new LoadingObserver<CallRecordsBean>(CallRecordsActivity.this, true) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String msg) {
                        ErrorHandler.handle(CallRecordsActivity.this, throwable, code, msg);
                    }

                    @Override
                    public void onSuccess(CallRecordsBean callRecordsBean) {
                        if (callRecordsBean.getDataList() != null&&callRecordsBean.getDataList().size()>0) {
                            emptyRel.setVisibility(View.GONE);
                            recordsAdapter = new CallRecordsAdapter(CallRecordsActivity.this, R.layout.item_call_records, callRecordsBean.getDataList());
                            callRecordsRv.setAdapter(recordsAdapter);
                        }else {
                            emptyRel.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    @Override
    public void onLoadMore() {
        // Advances to the next page. The step must equal the pageSize of "10" in buildParams:
        // after two calls startNum is 20, which asks for rows 21 to 30. A failed request steps
        // back so the next pull asks for the same page.
        pageOffset += 10;
        ApiClient.getInstance().searchCallRecords(buildParams(
                getIntent().getStringExtra("prd_inst_id") != null
                        ? getIntent().getStringExtra("prd_inst_id")
                        : PreferenceUtils.getString(CallRecordsActivity.this, "PRD_INST_ID")))
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<CallRecordsBean>(CallRecordsActivity.this, false) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String msg) {
                        pageOffset -= 10;
                        // The footer's loading state is cleared on both failure and success, so
                        // the layout can accept another pull.
                        swipeToLoadLayout.setLoadingMore(false);
                        ErrorHandler.handle(CallRecordsActivity.this, throwable, code, msg);
                    }

                    @Override
                    public void onSuccess(CallRecordsBean callRecordsBean) {
                        swipeToLoadLayout.setLoadingMore(false);
                        if (callRecordsBean.getDataList() != null && callRecordsBean.getDataList().size() > 0) {
                            // An empty page adds nothing but keeps the advanced offset. After
                            // pages at 0 and 10, an empty reply at 20 leaves the next pull asking
                            // for 30.
                            addRecords(callRecordsBean.getDataList());
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The refresh keeps the chosen month and only resets the page.
        pageOffset = 0;
        ApiClient.getInstance().searchCallRecords(buildParams(
                getIntent().getStringExtra("prd_inst_id") != null
                        ? getIntent().getStringExtra("prd_inst_id")
                        : PreferenceUtils.getString(CallRecordsActivity.this, "PRD_INST_ID")))
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<CallRecordsBean>(CallRecordsActivity.this, false) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String msg) {
                        // The header's refreshing state is cleared on both outcomes.
                        swipeToLoadLayout.setRefreshing(false);
                        ErrorHandler.handle(CallRecordsActivity.this, throwable, code, msg);
                    }

                    @Override
                    public void onSuccess(CallRecordsBean callRecordsBean) {
                        swipeToLoadLayout.setRefreshing(false);
                        if (callRecordsBean.getDataList() != null&&callRecordsBean.getDataList().size()>0) {
                            emptyRel.setVisibility(View.GONE);
                            recordsAdapter = new CallRecordsAdapter(CallRecordsActivity.this, R.layout.item_call_records, callRecordsBean.getDataList());
                            callRecordsRv.setAdapter(recordsAdapter);
                        }else {
                            emptyRel.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Builds the JSON request body from the shared fields. For a currentMonth in "yyyy-MM" form,
     * START_TIME is that month's "-01 00:00:00", and END_TIME is selectedDate's "yyyy-MM-dd" plus
     * " 23:59:59". With pageOffset 20 the body carries startNum 20 and pageSize "10".
     */
    private String buildParams(String prdInstId){
        Map map = new HashMap();
        map.put("PRD_INST_ID", prdInstId);
        map.put("START_TIME", currentMonth + "-01 00:00:00");
        map.put("END_TIME", DateUtils.format(selectedDate, "yyyy-MM-dd") + " 23:59:59");
        // Stored as an int, so startNum is written as a JSON number, while pageSize is written as
        // the quoted string "10".
        map.put("startNum", pageOffset);
        map.put("pageSize", "10");

        return JSON.toJSONString(map);
    }

    /**
     * Appends to the adapter made by an earlier successful load, or starts the list when the first
     * page left none.
     */
    private void addRecords(List<CallRecordsBean.DataListBean> data){
        // Creates an empty adapter when none is set yet, so the appended rows still have a list to
        // land in.
        if (recordsAdapter == null) {
            recordsAdapter = new CallRecordsAdapter(this, R.layout.item_call_records, new ArrayList<>());
            callRecordsRv.setAdapter(recordsAdapter);
        }
        // Appends to the end of the adapter's current rows.
        recordsAdapter.addAll(data);

    }
}
