/*
 * Shows a row of six month buttons and a fixed list of placeholder CDR entries. initData builds
 * the month list from the current month back five months and marks the current month selected. It
 * records that month as a "yyyy-MM" string and as the date returned by
 * CalendarUtils.getLastDayOfMonth. A month tap moves the selection and updates those two fields,
 * but does not reload the entry list. Refresh and load-more only end their own animation.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import util.CalendarUtils;
import util.DateUtils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.CDRAdapter;
import com.galdenex.dl.bossapp.adapter.TimeAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.TimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * 暂时都是使用的测试数据。
 */
public class CDRActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.timeRv)
    RecyclerView timeRv;
    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;
    @BindView(R.id.cdrRv)
    RecyclerView cdrRv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    //Internal
    private TimeAdapter timeAdapter;
    /**
     * Adapter over cdrItems, created once in initData.
     */
    private CDRAdapter cdrAdapter;

    /**
     * Six entries, newest first, with exactly one marked selected after initData or a tap.
     */
    private List<TimeBean> timeList = new ArrayList<>();
    /**
     * The chosen month as "yyyy-MM". It is split on "-" to get the year and month numbers.
     */
    private String selectedMonth;
    private Date selectedDate;
    /**
     * Set back to 0 on every month tap. It is not otherwise read in this class.
     */
    private int selectedIndex = 0;//选中时间段

    private List<String> cdrItems = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_cdr);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText("CDR");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        // Six grid columns fit the six month entries in a single row.
        timeRv.setLayoutManager(new GridLayoutManager(CDRActivity.this, 6));

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(new Date());
        selectedMonth = DateUtils.format(dateCal.getTime(),"yyyy-MM");
        String[] date = selectedMonth.split("-");
        int selectedYear = Integer.parseInt(date[0]);
        // This local int hides the String field of the same name. That is why the next lines use
        // this.selectedMonth to reach the string.
        int selectedMonth = Integer.parseInt(date[1]);
        selectedDate = CalendarUtils.getLastDayOfMonth(selectedYear, selectedMonth);
        timeList.add(new TimeBean(true, this.selectedMonth));

        // Each pass steps the calendar back one month before formatting, so the five added entries
        // are the five months before the current one, all unselected.
        for (int i = 0; i < 5; i++) {
            dateCal.add(Calendar.MONTH, -1);
            String month = DateUtils.format(dateCal.getTime(),"yyyy-MM");
            timeList.add(new TimeBean(false, month));
        }

        timeAdapter = new TimeAdapter(CDRActivity.this, R.layout.item_time, timeList);
        timeRv.setAdapter(timeAdapter);

        timeAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag and then setting only the tapped one keeps a single month
                // selected.
                selectedIndex = 0;

                for (int i = 0; i < timeList.size(); i++) {
                    timeList.get(i).setSelect(false);
                }

                timeList.get(position).setSelect(true);
                timeAdapter.notifyDataSetChanged();
                // CDRActivity.this is needed because the local ints below reuse the name
                // selectedMonth.
                CDRActivity.this.selectedMonth = timeList.get(position).getDate();

                String[] yearMonth = CDRActivity.this.selectedMonth.split("-");
                int selectedYear = Integer.parseInt(yearMonth[0]);
                int selectedMonth = Integer.parseInt(yearMonth[1]);
                // The stored date is recomputed for the tapped month in the same way initData
                // computes it.
                selectedDate = CalendarUtils.getLastDayOfMonth(selectedYear, selectedMonth);
            }
        });

        /**
         *---------CDR 单据记录---------
         *---------测试数据---------
         */
        cdrItems.add("1");
        cdrItems.add("1");
        cdrItems.add("1");
        cdrItems.add("1");
        cdrItems.add("1");
        cdrItems.add("1");

        cdrRv.setLayoutManager(new LinearLayoutManager(CDRActivity.this));
        swipeToLoadLayout.setTargetView(cdrRv);
        swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(CDRActivity.this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
        swipeToLoadLayout.setOnRefreshListener(this);

        // The adapter is handed the six placeholder strings added above. Refresh and load-more
        // never change them.
        cdrAdapter = new CDRAdapter(CDRActivity.this, R.layout.item_cdr, cdrItems);
        cdrRv.setAdapter(cdrAdapter);

    }

    @Override
    public void onLoadMore() {
        // No data is fetched. The footer's loading state ends immediately.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Likewise, the header's refreshing state is ended with no request made.
        swipeToLoadLayout.setRefreshing(false);
    }
}
