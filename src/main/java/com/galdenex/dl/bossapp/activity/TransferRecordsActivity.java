/*
 * Shows a paged list of transfer records for one month, chosen from six month chips or reloaded by
 * pull-to-refresh, the time button or load-more. Every request body comes from buildRequestParams,
 * which reads the shared fields selectedMonth, selectedDate and pageStart, so each caller sets
 * those before it subscribes. The chip taps, refresh and the time button reset pageStart to 0 and
 * put in a new adapter, while load-more moves pageStart forward by 10 and appends. The year-month
 * picker only fills time1 and time2 and warns on a bad range. Requests take their period from
 * selectedMonth and selectedDate.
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
import com.galdenex.dl.bossapp.adapter.BalanceTransferAdapter;
import com.galdenex.dl.bossapp.adapter.TimeAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.TimeBean;
import com.galdenex.dl.bossapp.bean.TransferRecordsBean;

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

/**
 * Activity that implements both swipe listeners itself, so initData registers this for refresh and
 * load-more and both callbacks share pageStart with the other request paths.
 */
public class TransferRecordsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    /**
     * The view fields are assigned by TransferRecordsActivity_ViewBinding from the layout set in
     * initLayout, and its unbind sets them back to null.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.balanceTransferRecordsRv)
    RecyclerView balanceTransferRecordsRv;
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
     * Row offset sent as startNum. It is 0 after any reset, and each load-more adds 10, so two
     * pulls ask for startNum 20 with pageSize "10".
     */
    private int pageStart = 0;
    /**
     * Holds the six month chips, newest first. The tap handler keeps exactly one of them selected.
     */
    private List<TimeBean> timeList = new ArrayList<>();
    private TimeAdapter timeAdapter;
    private BalanceTransferAdapter balanceAdapter;
    /**
     * Month in "yyyy-MM" form, used for START_TIME and for the selected chip.
     */
    private String selectedMonth;
    /**
     * Last day of selectedMonth, used for END_TIME. It must be recomputed whenever selectedMonth
     * changes.
     */
    private Date selectedDate;
    /**
     * Built in initData. The two range click listeners use it only when tapped.
     */
    private TimePickerView pickerView;
    /**
     * Tells the picker callback which label to fill: 1 writes time1, and any other value,
     * including the initial 0, writes time2.
     */
    private int timeSelector;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_balance_transfer);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        timeLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Set before show() so that onTimeSelect writes into time1.
                timeSelector = 1;
                pickerView.show();
            }
        });
        timeLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                timeSelector = 2;
                pickerView.show();
            }
        });
        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Resets paging and clears both range labels. The request below still uses
                // selectedMonth and selectedDate, not the cleared labels.
                pageStart = 0;
                time1.setText("");
                time2.setText("");
                ApiClient.getInstance().searchTransferRecords(buildRequestParams()).compose(RequestTransformer.create(TransferRecordsActivity.this)).subscribe(new LoadingObserver<TransferRecordsBean>(TransferRecordsActivity.this, true) {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        ErrorHandler.handle(TransferRecordsActivity.this, e, code, msg);
                    }

                    @Override
                    public void onSuccess(TransferRecordsBean transferRecordsBean) {
                        // A null list leaves the current adapter and emptyRel unchanged. A list
                        // that is present always replaces the adapter, even when it is empty, and
                        // emptyRel shows only when it is.
                        if (transferRecordsBean.getDataList() != null) {
                            emptyRel.setVisibility(transferRecordsBean.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                            balanceAdapter = new BalanceTransferAdapter(TransferRecordsActivity.this, R.layout.item_balance_transfer, transferRecordsBean.getDataList());
                            balanceTransferRecordsRv.setAdapter(balanceAdapter);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.home_transfer_records));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // Six columns, so the six month chips fit in a single row.
        timeRv.setLayoutManager(new GridLayoutManager(this, 6));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Formats the current month. Splitting on "-" gives the year and month numbers that
        // CalendarUtils needs.
        selectedMonth = DateUtils.format(calendar.getTime(), "yyyy-MM");
        String[] arrays = selectedMonth.split("-");
        // last day of the selected month, used as the end of the query range
        selectedDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(arrays[0]), Integer.parseInt(arrays[1]));

        // The first chip is the current month and starts selected. Each loop pass moves the
        // calendar back one month. Calendar.add carries the year back across January and clamps
        // the day, so the format always yields the month wanted.
        timeList.add(new TimeBean(true, selectedMonth));
        for (int i = 0; i < 5; i++) {
            calendar.add(Calendar.MONTH, -1);
            Date date = calendar.getTime();
            timeList.add(new TimeBean(false, DateUtils.format(date, "yyyy-MM")));
        }
        timeAdapter = new TimeAdapter(this, R.layout.item_time, timeList);
        timeRv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every flag before marking the tapped chip, so only one chip stays
                // selected. selectedMonth and selectedDate are updated before the request because
                // buildRequestParams reads them.
                pageStart = 0;
                for (int i = 0; i < timeList.size(); i++) {
                    timeList.get(i).setSelect(false);
                }
                timeList.get(position).setSelect(true);
                timeAdapter.notifyDataSetChanged();
                selectedMonth = timeList.get(position).getDate();
                String[] arrays = selectedMonth.split("-");
                selectedDate = CalendarUtils.getLastDayOfMonth(Integer.parseInt(arrays[0]), Integer.parseInt(arrays[1]));

                ApiClient.getInstance().searchTransferRecords(buildRequestParams()).compose(RequestTransformer.create(TransferRecordsActivity.this)).subscribe(new LoadingObserver<TransferRecordsBean>(TransferRecordsActivity.this, true) {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        ErrorHandler.handle(TransferRecordsActivity.this, e, code, msg);
                    }

                    @Override
                    public void onSuccess(TransferRecordsBean transferRecordsBean) {
                        // A null or empty list only shows emptyRel and keeps the previous adapter
                        // in place. The time button's handler works differently, since it swaps in
                        // an empty adapter.
                        if (transferRecordsBean.getDataList() != null && transferRecordsBean.getDataList().size() > 0) {
                            emptyRel.setVisibility(View.GONE);
                            balanceAdapter = new BalanceTransferAdapter(TransferRecordsActivity.this, R.layout.item_balance_transfer, transferRecordsBean.getDataList());
                            balanceTransferRecordsRv.setAdapter(balanceAdapter);
                        } else {
                            emptyRel.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        // The picker shows only year and month (setType), cycles its wheels, and closes on an
        // outside tap.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeSelector == 1) {
                    time1.setText(DateUtils.format(date, "yyyy-MM"));
                } else {
                    time2.setText(DateUtils.format(date, "yyyy-MM"));
                }
                // The range check runs only once both labels have text. An invalid range only
                // raises a toast: the labels keep their values and no request is made.
                if (time1.getText().toString().length() != 0 && time2.getText().toString().length() != 0) {
                    if (!CalendarUtils.isValidRange(time1.getText().toString(), time2.getText().toString())) {
                        ToastUtil.show(TransferRecordsActivity.this, "Please select the correct time range");
                    }
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("cancel").setSubmitText("confirm").setTitleColor(getResources().getColor(R.color.main_color)).setContentTextSize(15).setLineSpacingMultiplier(1.8F).isCyclic(true).setOutSideCancelable(true).setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color)).setTextColorCenter(getResources().getColor(R.color.main_color)).setLabel("Year", "Month", "",
                        "", "", "").isCenterLabel(false).build();
        // Opens the picker on the current date.
        pickerView.setDate(Calendar.getInstance());

        balanceTransferRecordsRv.setLayoutManager(new LinearLayoutManager(this));
        // The swipe layout drives refresh and load-more for the records list, with the footer and
        // header views inflated below.
        swipeToLoadLayout.setTargetView(balanceTransferRecordsRv);
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnLoadMoreListener(this);
        //You can set the header view using the following way
        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(this);
        // First load: pageStart is 0 and the period is the current month set above.
        ApiClient.getInstance().searchTransferRecords(buildRequestParams()).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<TransferRecordsBean>(this, true) {
            @Override
            public void onFailure(Throwable e, String code, String msg) {
                ErrorHandler.handle(TransferRecordsActivity.this, e, code, msg);
            }

            @Override
            public void onSuccess(TransferRecordsBean transferRecordsBean) {
                if (transferRecordsBean.getDataList() != null && transferRecordsBean.getDataList().size() > 0) {
                    emptyRel.setVisibility(View.GONE);
                    balanceAdapter = new BalanceTransferAdapter(TransferRecordsActivity.this, R.layout.item_balance_transfer, transferRecordsBean.getDataList());
                    balanceTransferRecordsRv.setAdapter(balanceAdapter);
                } else {
                    emptyRel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Moves the offset forward before building the request. The 10 matches the pageSize sent.
        // A failed request steps back so the next pull asks for the same page.
        pageStart += 10;
        ApiClient.getInstance().searchTransferRecords(buildRequestParams()).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<TransferRecordsBean>(this, false) {
            @Override
            public void onFailure(Throwable e, String code, String msg) {
                pageStart -= 10;
                // Both paths stop the footer animation. An empty page leaves pageStart moved
                // forward, so the next pull asks for the offset after it.
                swipeToLoadLayout.setLoadingMore(false);
                ErrorHandler.handle(TransferRecordsActivity.this, e, code, msg);
            }

            @Override
            public void onSuccess(TransferRecordsBean transferRecordsBean) {
                swipeToLoadLayout.setLoadingMore(false);
                if (transferRecordsBean.getDataList() != null && transferRecordsBean.getDataList().size() > 0) {
                    // Only non-empty pages are appended.
                    appendRecords(transferRecordsBean.getDataList());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at offset 0 but keeps the selected month.
        pageStart = 0;
        ApiClient.getInstance().searchTransferRecords(buildRequestParams()).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<TransferRecordsBean>(this, false) {
            @Override
            public void onFailure(Throwable e, String code, String msg) {
                swipeToLoadLayout.setRefreshing(false);
                ErrorHandler.handle(TransferRecordsActivity.this, e, code, msg);
            }

            @Override
            public void onSuccess(TransferRecordsBean transferRecordsBean) {
                swipeToLoadLayout.setRefreshing(false);
                if (transferRecordsBean.getDataList() != null && transferRecordsBean.getDataList().size() > 0) {
                    emptyRel.setVisibility(View.GONE);
                    balanceAdapter = new BalanceTransferAdapter(TransferRecordsActivity.this, R.layout.item_balance_transfer, transferRecordsBean.getDataList());
                    balanceTransferRecordsRv.setAdapter(balanceAdapter);
                } else {
                    emptyRel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the JSON body for every request. PRD_INST_ID comes from the "prd_inst_id" intent
     * extra when present, and otherwise from the stored preference. The period runs from the first
     * of selectedMonth at 00:00:00 to selectedDate at 23:59:59, so a 30-day month ends on day 30.
     * startNum goes in as an int and pageSize as the string "10".
     */
    private String buildRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("PRD_INST_ID", getIntent().getStringExtra("prd_inst_id") != null ? getIntent().getStringExtra("prd_inst_id") : PreferenceUtils.getString(this, "PRD_INST_ID"));
        params.put("START_TIME", selectedMonth + "-01 00:00:00");
        params.put("END_TIME", DateUtils.format(selectedDate, "yyyy-MM-dd") + " 23:59:59");
        params.put("startNum", pageStart);
        params.put("pageSize", "10");
        return JSON.toJSONString(params);
    }

    /**
     * Adds a further page to the end of the current adapter's rows, or starts the list when no
     * earlier load made an adapter.
     */
    private void appendRecords(List<TransferRecordsBean.DataListBean> newRecords) {
        if (balanceAdapter == null) {
            balanceAdapter = new BalanceTransferAdapter(this, R.layout.item_balance_transfer, new ArrayList<>());
            balanceTransferRecordsRv.setAdapter(balanceAdapter);
        }
        balanceAdapter.addAll(newRecords);
    }
}
