/*
 * Shows a paged list of top-up records for one month, fetched from ApiClient.searchTopUpRecords
 * with a JSON body that buildRequestJson builds from the shared fields selectedMonth, selectedDate
 * and startNum. The month comes from a six-entry strip holding the current month and the five
 * before it. Tapping a month, pressing timeBtn, the first load, pull-to-refresh and load-more each
 * reset or advance startNum and then send a request. Full loads may build a new adapter from the
 * returned list and set emptyRel's visibility from the result, while load-more appends through
 * addRecords. A separate year-month picker fills time1 or time2, chosen by timeIndex, and warns
 * when the two do not form a valid range.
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
import com.galdenex.dl.bossapp.adapter.TimeAdapter;
import com.galdenex.dl.bossapp.adapter.TopUpRecordsAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.TimeBean;
import com.galdenex.dl.bossapp.bean.TopUpRecordsBean;

import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * 充值记录
 */
public class TopUpRecordsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {


    /**
     * ButterKnife needs these fields to be non-private; TopUpRecordsActivity_ViewBinding assigns
     * each one from the layout, and its unbind sets them back to null.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.topupRecordsRecordsRv)
    RecyclerView topUpRecordsRecordsRv;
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

    /**
     * Rebuilt by each full load that receives records and null until the first such load, which is
     * the case addRecords checks for.
     */
    private TopUpRecordsAdapter recordsAdapter;

    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;


    /**
     * Row offset sent as startNum: 0 for the first page, then raised by 10 per load-more to match
     * the pageSize of 10 sent by buildRequestJson.
     */
    private int startNum = 0;
    /**
     * Tells the shared picker's callback which text view to fill: 1 selects time1, and any other
     * value selects time2.
     */
    private int timeIndex;
    /**
     * Month in yyyy-MM form, whose first day becomes START_TIME.
     */
    private String selectedMonth;
    /**
     * End of the query range, taken from CalendarUtils.getLastDayOfMonth for selectedMonth and
     * sent as END_TIME.
     */
    private Date selectedDate;
    /**
     * Shared with timeAdapter, so selection flags are changed in this list and then shown with
     * notifyDataSetChanged.
     */
    private List<TimeBean> timeList = new ArrayList<>();
    private TimeAdapter timeAdapter;
    /**
     * Built in initData, and the timeLin click handlers call show() on it, so those clicks rely on
     * initData having run.
     */
    private TimePickerView timePicker;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_topup_records);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The two range fields differ only in the timeIndex they set before opening the same
        // picker.
        timeLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeIndex = 1;
                timePicker.show();
            }
        });
        timeLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeIndex = 2;
                timePicker.show();
            }
        });
        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the first page and clears both picked months, but the request is
                // still built from selectedMonth and selectedDate, as in every other load.
                startNum = 0;
                time1.setText("");
                time2.setText("");
                ApiClient.getInstance().searchTopUpRecords(buildRequestJson())
                        .compose(RequestTransformer.create(TopUpRecordsActivity.this))
                        .subscribe(new LoadingObserver<TopUpRecordsBean>(TopUpRecordsActivity.this, true) {
                            @Override
                            public void onFailure(Throwable e, String code, String msg) {
                                ErrorHandler.handle(TopUpRecordsActivity.this, e, code, msg);
                            }

                            @Override
                            public void onSuccess(TopUpRecordsBean topUpRecordsBean) {
                                // A null list keeps the current adapter, while an empty list
                                // replaces it and brings up emptyRel.
                                if (topUpRecordsBean.getDataList() != null) {
                                    emptyRel.setVisibility(topUpRecordsBean.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                                    recordsAdapter = new TopUpRecordsAdapter(TopUpRecordsActivity.this, R.layout.item_topup_records, topUpRecordsBean.getDataList());
                                    topUpRecordsRecordsRv.setAdapter(recordsAdapter);
                                }
                            }
                        });

            }
        });


    }

    @Override
    protected void initData() {

        titleBar.getCenterTextView().setText(getString(R.string.home_add_credit_records));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // Six columns, so the current month and the five before it fill one row.
        timeRv.setLayoutManager(new GridLayoutManager(this,6));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        selectedMonth = DateUtils.format(calendar.getTime(), "yyyy-MM");
        // Formatting to yyyy-MM and splitting on '-' gives a two-element array of year and month,
        // which Integer.parseInt turns into the ints that CalendarUtils expects.
        String[] strings = selectedMonth.split("-");
        selectedDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
        // Only the current month starts out selected.
        timeList.add(new TimeBean(true, selectedMonth));
        for (int i = 0; i < 5; i++) {
            // Calendar.add rolls the year back when it steps past January, so the strip can span
            // two years.
            calendar.add(Calendar.MONTH, -1);
            Date date = calendar.getTime();
            timeList.add(new TimeBean(false, DateUtils.format(date, "yyyy-MM")));
        }
        timeAdapter = new TimeAdapter(this, R.layout.item_time, timeList);
        timeRv.setAdapter(timeAdapter);

        timeAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A month tap restarts paging at offset 0 and makes the tapped entry the only
                // selected one before it reloads.
                startNum = 0;
                for (int i = 0; i < timeList.size(); i++) {
                    timeList.get(i).setSelect(false);
                }
                timeList.get(position).setSelect(true);
                timeAdapter.notifyDataSetChanged();
                // selectedMonth and selectedDate must be updated before buildRequestJson runs,
                // because it reads both.
                selectedMonth = timeList.get(position).getDate();
                String[] strings = selectedMonth.split("-");
                selectedDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
                ApiClient.getInstance().searchTopUpRecords(buildRequestJson())
                        .compose(RequestTransformer.create(TopUpRecordsActivity.this))
                        .subscribe(new LoadingObserver<TopUpRecordsBean>(TopUpRecordsActivity.this, true) {
                            @Override
                            public void onFailure(Throwable e, String code, String msg) {
                                ErrorHandler.handle(TopUpRecordsActivity.this, e, code, msg);
                            }

                            @Override
                            public void onSuccess(TopUpRecordsBean topUpRecordsBean) {
                                // An empty or null result only shows emptyRel and leaves the
                                // previous adapter in place.
                                if (topUpRecordsBean.getDataList() != null && topUpRecordsBean.getDataList().size() > 0) {
                                    emptyRel.setVisibility(View.GONE);
                                    recordsAdapter = new TopUpRecordsAdapter(TopUpRecordsActivity.this, R.layout.item_topup_records, topUpRecordsBean.getDataList());
                                    topUpRecordsRecordsRv.setAdapter(recordsAdapter);
                                } else {
                                    emptyRel.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
        });
        // The picker shows only the year and month wheels (per the setType flags), and it is built
        // inline rather than as a dialog.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked month goes to time1 or time2 according to timeIndex. The range is
                // checked only once both are non-empty, and an invalid range only raises a toast
                // and leaves both texts as they are.
                if (timeIndex == 1) {
                    time1.setText(DateUtils.format(date, "yyyy-MM"));
                } else {
                    time2.setText(DateUtils.format(date, "yyyy-MM"));
                }
                if (time1.getText().toString().length() != 0 && time2.getText().toString().length() != 0) {
                    if (!CalendarUtils.isValidRange(time1.getText().toString(), time2.getText().toString())) {
                        ToastUtil.show(TopUpRecordsActivity.this, "Please select the correct time range");
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("cancel")
                .setSubmitText("confirm")
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(1.8f)
                .isCyclic(true)
                .isCenterLabel(true)
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setLabel("Year", "Month", "", "", "", "")
                .isDialog(false)
                .build();
        // The picker opens on the current month.
        timePicker.setDate(Calendar.getInstance());

        topUpRecordsRecordsRv.setLayoutManager(new LinearLayoutManager(this));

        // Pull-down refresh and pull-up load-more call back into this activity's onRefresh and
        // onLoadMore.
        swipeToLoadLayout.setTargetView(topUpRecordsRecordsRv);
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(this);

        // First load, at offset 0 for the current month.
        ApiClient.getInstance().searchTopUpRecords(buildRequestJson())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<TopUpRecordsBean>(TopUpRecordsActivity.this, true) {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        ErrorHandler.handle(TopUpRecordsActivity.this, e, code, msg);
                    }

                    @Override
                    public void onSuccess(TopUpRecordsBean topUpRecordsBean) {
                        if (topUpRecordsBean.getDataList() != null && topUpRecordsBean.getDataList().size() > 0) {
                            emptyRel.setVisibility(View.GONE);
                            recordsAdapter = new TopUpRecordsAdapter(TopUpRecordsActivity.this, R.layout.item_topup_records, topUpRecordsBean.getDataList());
                            topUpRecordsRecordsRv.setAdapter(recordsAdapter);
                        } else {
                            emptyRel.setVisibility(View.VISIBLE);
                        }

                    }
                });

    }


    /**
     * Serialises the query with fastjson. PRD_INST_ID comes from the prd_inst_id intent extra when
     * it is present, and otherwise from the PRD_INST_ID preference. For a selectedMonth of
     * YYYY-MM, START_TIME is YYYY-MM-01 00:00:00, and END_TIME is selectedDate as yyyy-MM-dd
     * followed by 23:59:59, so the whole end day is included. pageSize is sent as the string "10",
     * while startNum is sent as a number.
     */
    private String buildRequestJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("PRD_INST_ID", getIntent().getStringExtra("prd_inst_id") != null ? getIntent().getStringExtra("prd_inst_id") : PreferenceUtils.getString(this, "PRD_INST_ID"));
        map.put("START_TIME", selectedMonth + "-01 00:00:00");
        map.put("END_TIME", DateUtils.format(selectedDate,"yyyy-MM-dd") + " 23:59:59");
        map.put("startNum", startNum);
        map.put("pageSize", "10");
        return JSON.toJSONString(map);
    }

    @Override
    public void onLoadMore() {
        // The offset must advance before the request is built, because buildRequestJson reads
        // startNum. Successive calls send 10, then 20, and so on; a failed request steps back so
        // the next pull asks for the same page.
        startNum = startNum + 10;
        ApiClient.getInstance().searchTopUpRecords(buildRequestJson())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<TopUpRecordsBean>(TopUpRecordsActivity.this, false) {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        startNum = startNum - 10;
                        // The footer must be released on both the failure and the success path, or
                        // the layout stays in its loading state.
                        swipeToLoadLayout.setLoadingMore(false);
                        ErrorHandler.handle(TopUpRecordsActivity.this, e, code, msg);
                    }

                    @Override
                    public void onSuccess(TopUpRecordsBean topUpRecordsBean) {
                        swipeToLoadLayout.setLoadingMore(false);
                        // An empty page appends nothing and does not step startNum back, so the
                        // next pull asks for the offset after it.
                        if (topUpRecordsBean.getDataList() != null && topUpRecordsBean.getDataList().size() > 0) {
                            addRecords(topUpRecordsBean.getDataList());
                        }
                    }
                });


    }

    /**
     * Appends to the adapter set by an earlier load, or starts the list when no load set one.
     */
    private void addRecords(List<TopUpRecordsBean.DataListBean> dataList) {
        if (recordsAdapter == null) {
            recordsAdapter = new TopUpRecordsAdapter(TopUpRecordsActivity.this, R.layout.item_topup_records, new ArrayList<>());
            topUpRecordsRecordsRv.setAdapter(recordsAdapter);
        }
        recordsAdapter.addAll(dataList);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at offset 0 for the selected month. The indicator is cleared on both
        // outcomes, and the result is handled as in the first load.
        startNum = 0;
        ApiClient.getInstance().searchTopUpRecords(buildRequestJson())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<TopUpRecordsBean>(this, false) {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        swipeToLoadLayout.setRefreshing(false);
                        ErrorHandler.handle(TopUpRecordsActivity.this, e, code, msg);
                    }

                    @Override
                    public void onSuccess(TopUpRecordsBean topUpRecordsBean) {
                        swipeToLoadLayout.setRefreshing(false);
                        if (topUpRecordsBean.getDataList() != null && topUpRecordsBean.getDataList().size() > 0) {
                            emptyRel.setVisibility(View.GONE);
                            recordsAdapter = new TopUpRecordsAdapter(TopUpRecordsActivity.this, R.layout.item_topup_records, topUpRecordsBean.getDataList());
                            topUpRecordsRecordsRv.setAdapter(recordsAdapter);
                        } else {
                            emptyRel.setVisibility(View.VISIBLE);
                        }
                    }
                });


    }
}
