/*
 * Lists paged data usage records for one product instance over a chosen month. initData builds a
 * six-month strip, the month picker and the swipe layout, then loads the first page. Every request
 * goes through buildRequestJson, which reads the shared fields currentMonth, endDate and
 * pageOffset, so callers set those before building it. A month tap, the time button and
 * pull-to-refresh each reset pageOffset to 0 and replace the adapter with a new one, while
 * load-more appends to the existing adapter through addRecords. The product instance id is
 * recomputed for each request: the launching intent's "prd_inst_id" extra when present, otherwise
 * the stored "PRD_INST_ID" preference.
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import util.CalendarUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.DataRecordsAdapter;
import com.galdenex.dl.bossapp.adapter.TimeAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.DataRecordsBean;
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

public class DataRecordsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.dataRecordsRv)
    RecyclerView dataRecordsRv;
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
     * Value sent as startNum: 0 for the first page, raised by 10 for each load-more page, and
     * reset to 0 whenever a fresh first page is requested.
     */
    private int pageOffset = 0;
    /**
     * Replaced by a new adapter on every non-empty first-page result and null until such a result
     * arrives, which is the case addRecords checks for.
     */
    private DataRecordsAdapter adapter;
    private TimeAdapter timeAdapter;
    /**
     * Six month entries, newest first, with exactly one marked selected after initData or after
     * any month tap.
     */
    private List<TimeBean> timeList = new ArrayList<>();
    /**
     * Chooses which text field the next picker result fills: 1 selects time1, and any other value
     * selects time2.
     */
    private int timeField;
    private TimePickerView timePicker;
    /**
     * Selected month as "yyyy-MM"; buildRequestJson appends "-01 00:00:00" to it to form the start
     * of the query range.
     */
    private String currentMonth;
    /**
     * Query end day, sent with 23:59:59 appended. It is taken from CalendarUtils.getLastDayOfMonth for
     * currentMonth's year and month, so both fields must change together.
     */
    private Date endDate;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_data_records);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The handler reads timePicker only when the row is clicked, so the picker has to be built
        // in initData before the user can tap.
        timeLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeField = 1;
                timePicker.show();
            }
        });
        timeLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeField = 2;
                timePicker.show();
            }
        });
        // Clears both picked months and reloads page one for the current currentMonth and endDate,
        // keeping the strip's existing month selection.
        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageOffset = 0;
                time1.setText("");
                time2.setText("");
                ApiClient.getInstance().searchDataRecords(buildRequestJson(getIntent().getStringExtra("prd_inst_id") != null ? getIntent().getStringExtra("prd_inst_id") : PreferenceUtils.getString(DataRecordsActivity.this, "PRD_INST_ID"))).compose(RequestTransformer.create(DataRecordsActivity.this)).subscribe(new LoadingObserver<DataRecordsBean>(DataRecordsActivity.this, true) {
                    @Override
                    public void onFailure(Throwable t, String code, String message) {
                        ErrorHandler.handle(DataRecordsActivity.this, t, code, message);
                    }

                    @Override
                    public void onSuccess(DataRecordsBean dataRecordsBean) {
                        // A null or empty list shows the empty view and leaves any previous
                        // adapter attached.
                        if (dataRecordsBean.getDataList() != null && dataRecordsBean.getDataList().size() > 0) {
                            emptyRel.setVisibility(View.GONE);
                            adapter = new DataRecordsAdapter(DataRecordsActivity.this, R.layout.item_data_records, dataRecordsBean.getDataList());
                            dataRecordsRv.setAdapter(adapter);
                        } else {
                            emptyRel.setVisibility(View.VISIBLE);
                        }

                    }
                });

            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.home_data_records));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // Six columns, so the current month and the five months before it fit on one row.
        timeRv.setLayoutManager(new GridLayoutManager(this, 6));
        Calendar calendar = Calendar.getInstance(); // this would default to now
        calendar.setTime(new Date());
        currentMonth = DateUtils.format(calendar.getTime(), "yyyy-MM");
        // Splitting the "yyyy-MM" text on "-" yields the year and the 1-based month, which is the
        // form getLastDayOfMonth is called with here.
        String[] s = currentMonth.split("-");
        endDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(s[0]), Integer.parseInt(s[1]));

        // The current month goes first and starts out selected, matching the initial currentMonth.
        timeList.add(new TimeBean(true, currentMonth));
        // Each pass steps the same Calendar back one month, and Calendar rolls the year, so from
        // January the next entry is December of the previous year. On the 31st, a step into a
        // shorter month clamps the day, but the "yyyy-MM" format drops the day, so the entries
        // stay exactly one month apart.
        for (int a = 0; a < 5; a++) {
            calendar.add(Calendar.MONTH, -1);
            Date date = calendar.getTime();
            timeList.add(new TimeBean(false, DateUtils.format(date, "yyyy-MM")));
        }
        timeAdapter = new TimeAdapter(this, R.layout.item_time, timeList);
        timeRv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A month tap starts over at page one. It clears every selection flag, marks the
                // tapped entry, and moves currentMonth and endDate together before the request is
                // built.
                pageOffset = 0;
                for (int a = 0; a < timeList.size(); a++) {
                    timeList.get(a).setSelect(false);
                }
                timeList.get(position).setSelect(true);
                timeAdapter.notifyDataSetChanged();
                currentMonth = timeList.get(position).getDate();
                String[] s = currentMonth.split("-");
                endDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(s[0]), Integer.parseInt(s[1]));
                ApiClient.getInstance().searchDataRecords(buildRequestJson(getIntent().getStringExtra("prd_inst_id") != null ? getIntent().getStringExtra("prd_inst_id") : PreferenceUtils.getString(DataRecordsActivity.this, "PRD_INST_ID"))).compose(RequestTransformer.create(DataRecordsActivity.this)).subscribe(new LoadingObserver<DataRecordsBean>(DataRecordsActivity.this, true) {
                    @Override
                    public void onFailure(Throwable t, String code, String message) {
                        ErrorHandler.handle(DataRecordsActivity.this, t, code, message);
                    }

                    @Override
                    public void onSuccess(DataRecordsBean dataRecordsBean) {
                        if (dataRecordsBean.getDataList() != null && dataRecordsBean.getDataList().size() > 0) {
                            emptyRel.setVisibility(View.GONE);
                            adapter = new DataRecordsAdapter(DataRecordsActivity.this, R.layout.item_data_records, dataRecordsBean.getDataList());
                            dataRecordsRv.setAdapter(adapter);
                        } else {
                            emptyRel.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        });
        // The picker type enables only the year and month wheels, so each result is shown as
        // "yyyy-MM".
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Fills the field chosen by the last row click.
                if (timeField == 1) {
                    time1.setText(DateUtils.format(date, "yyyy-MM"));
                } else {
                    time2.setText(DateUtils.format(date, "yyyy-MM"));
                }
                // The range is checked only once both fields hold text; an invalid range shows a
                // toast and changes nothing else.
                if (time1.getText().toString().length() != 0 && time2.getText().toString().length() != 0) {
                    if (!CalendarUtils.isValidRange(time1.getText().toString(), time2.getText().toString())) {
                        ToastUtil.show(DataRecordsActivity.this, "Please select the correct time range");
                    }
                }

            }
        }).setType(new boolean[]{true, true, false, false, false, false})

                .setCancelText("cancel")//取消按钮文字
                .setSubmitText("confirm")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(15)
                .setLineSpacingMultiplier(1.8f)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setBgColor(getResources().getColor(R.color.main_color))
                .setLabel("Year", "Month", "", "", "", "")
                .isCenterLabel(false)
                .build();
        // Opens the picker on the current month.
        timePicker.setDate(Calendar.getInstance());
        dataRecordsRv.setLayoutManager(new LinearLayoutManager(this));
        // The swipe layout gets the RecyclerView as its target, plus its header and footer views,
        // before this activity is registered for the refresh and load-more callbacks.
        swipeToLoadLayout.setTargetView(dataRecordsRv);
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnLoadMoreListener(DataRecordsActivity.this);
        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(DataRecordsActivity.this);
        // Loads the first page for the current month when the screen opens.
        ApiClient.getInstance().searchDataRecords(buildRequestJson(getIntent().getStringExtra("prd_inst_id") != null ? getIntent().getStringExtra("prd_inst_id") : PreferenceUtils.getString(this, "PRD_INST_ID"))).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<DataRecordsBean>(this, true) {
            @Override
            public void onFailure(Throwable t, String code, String message) {
                ErrorHandler.handle(DataRecordsActivity.this, t, code, message);
            }

            @Override
            public void onSuccess(DataRecordsBean dataRecordsBean) {
                if (dataRecordsBean.getDataList() != null && dataRecordsBean.getDataList().size() > 0) {
                    emptyRel.setVisibility(View.GONE);
                    adapter = new DataRecordsAdapter(DataRecordsActivity.this, R.layout.item_data_records, dataRecordsBean.getDataList());
                    dataRecordsRv.setAdapter(adapter);
                } else {
                    emptyRel.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The offset moves before the request is built, so the first load-more asks for startNum
        // 10 and the next for 20. A failed request steps back so the next pull asks for the same
        // page.
        pageOffset += 10;
        ApiClient.getInstance().searchDataRecords(buildRequestJson(getIntent().getStringExtra("prd_inst_id") != null ? getIntent().getStringExtra("prd_inst_id") : PreferenceUtils.getString(this, "PRD_INST_ID"))).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<DataRecordsBean>(this, false) {
            @Override
            public void onFailure(Throwable t, String code, String message) {
                pageOffset -= 10;
                swipeToLoadLayout.setLoadingMore(false);
                ErrorHandler.handle(DataRecordsActivity.this, t, code, message);
            }

            @Override
            public void onSuccess(DataRecordsBean dataRecordsBean) {
                // The loading footer is stopped for both outcomes. An empty page adds nothing, and
                // pageOffset stays advanced.
                swipeToLoadLayout.setLoadingMore(false);
                if (dataRecordsBean.getDataList() != null && dataRecordsBean.getDataList().size() > 0) {
                    addRecords(dataRecordsBean.getDataList());
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops back to page one of currentMonth and rebuilds the list from the
        // response.
        pageOffset = 0;
        ApiClient.getInstance().searchDataRecords(buildRequestJson(getIntent().getStringExtra("prd_inst_id") != null ? getIntent().getStringExtra("prd_inst_id") : PreferenceUtils.getString(this, "PRD_INST_ID"))).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<DataRecordsBean>(this, false) {
            @Override
            public void onFailure(Throwable t, String code, String message) {
                swipeToLoadLayout.setRefreshing(false);
                ErrorHandler.handle(DataRecordsActivity.this, t, code, message);
            }

            @Override
            public void onSuccess(DataRecordsBean dataRecordsBean) {
                // The refreshing state is cleared in both callbacks, so the header closes whatever
                // the outcome.
                swipeToLoadLayout.setRefreshing(false);
                if (dataRecordsBean.getDataList() != null && dataRecordsBean.getDataList().size() > 0) {
                    emptyRel.setVisibility(View.GONE);
                    adapter = new DataRecordsAdapter(DataRecordsActivity.this, R.layout.item_data_records, dataRecordsBean.getDataList());
                    dataRecordsRv.setAdapter(adapter);
                } else {
                    emptyRel.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    // Request body for one page of records from the first day of the chosen month up to endDate.
    private String buildRequestJson(String prd_inst_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("PRD_INST_ID", prd_inst_id);
        // Example: for a 30-day month, START_TIME is that month's "-01 00:00:00" and END_TIME is
        // its day 30 followed by " 23:59:59".
        map.put("START_TIME", currentMonth + "-01 00:00:00");
        map.put("END_TIME", DateUtils.format(endDate, "yyyy-MM-dd") + " 23:59:59");
        // startNum is serialized as a JSON number and pageSize as the string "10". The page size
        // matches the step of 10 used in onLoadMore.
        map.put("startNum", pageOffset);
        map.put("pageSize", "10");
        return JSON.toJSONString(map);
    }

    /**
     * Appends a load-more page to the current adapter, or starts the list when no first-page load
     * returned records.
     */
    private void addRecords(List<DataRecordsBean.DataListBean> list) {
        // Creates an empty adapter so that a load-more page can still be shown when no first page
        // ever set one.
        if (adapter == null) {
            adapter = new DataRecordsAdapter(this, R.layout.item_data_records, new ArrayList<>());
            dataRecordsRv.setAdapter(adapter);
        }
        adapter.addAll(list);

    }
}
