/*
 * Lists the user's bill records ten at a time in a RecyclerView, with pull-to-refresh and
 * load-more. initData loads the page at startNum 0. onRefresh reloads from 0 and replaces the
 * adapter. onLoadMore raises pageOffset by ten and appends the returned rows through
 * addRecordsToAdapter. All three send the same request and differ only in the startNum built from
 * pageOffset and in which swipe state they reset. An empty first page or refresh shows the empty
 * view instead of the list.
 */
package com.galdenex.dl.bossapp.activity.after;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import util.AppInfoUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.RequestParams;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.BillRecordsAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.BillRecordsBean;

import java.util.ArrayList;
import java.util.List;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

/**
 * 账单记录，查看支付记录
 */
public class BillRecordsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

	@BindView(R.id.titleBar)
	CommonTitleBar titleBar;
	@BindView(R.id.billRecordsRv)
	RecyclerView billRecordsRv;
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.emptyRel)
	RelativeLayout emptyRel;

	//Internal
	private int pageOffset = 0;

	/**
	 * Created when the first page, a refresh or a load-more returns data. Until then it stays null.
	 */
	private BillRecordsAdapter billAdapter;

	@Override
	protected void initLayout() {
		setContentView(R.layout.act_bill_records);
	}

	@Override
	protected void initView() {
		titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void initData() {
		titleBar.getCenterTextView().setText("Bill Records");
		titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

		// The swipe layout needs its target view, header, footer and both listeners set before the
		// user can pull. Its callbacks land in onLoadMore and onRefresh here.
		billRecordsRv.setLayoutManager(new LinearLayoutManager(BillRecordsActivity.this));
		swipeToLoadLayout.setTargetView(billRecordsRv);
		swipeToLoadLayout.setLoadMoreFooterView(LayoutInflater.from(BillRecordsActivity.this).inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false));
		swipeToLoadLayout.setOnLoadMoreListener(this);
		swipeToLoadLayout.setRefreshHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false));
		swipeToLoadLayout.setOnRefreshListener(this);

		// The initial request uses pageOffset 0, so the page query is "pageSize-10,startNum-0".
		ApiClient.getInstance()
				.otherLoginBillRecords(PreferenceUtils.getString(BillRecordsActivity.this,"access_token"), AppInfoUtils.getAppInfo(BillRecordsActivity.this), PreferenceUtils.getString(BillRecordsActivity.this,"appSecret"), RequestParams.getIpAddress(), "bill/searchBill.json", PreferenceUtils.getString(BillRecordsActivity.this,"privateKey"), "1", "pageSize-10,startNum-" + pageOffset, DateUtils.getTimestamp()).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<BillRecordsBean>(this, true) {
			@Override
			public void onFailure(Throwable e, String code, String msg) {
				ErrorHandler.handle(BillRecordsActivity.this,e, code, msg);
			}

			@Override
			public void onSuccess(BillRecordsBean result) {
				if (result.getDataList() != null && result.getDataList().size() > 0) {
					emptyRel.setVisibility(View.GONE);
					// Creating the adapter here makes billAdapter non-null, so later load-more
					// pages are appended to this list.
					billAdapter = new BillRecordsAdapter(BillRecordsActivity.this, R.layout.item_bill, result.getDataList());
					billRecordsRv.setAdapter(billAdapter);
				} else {
					// With no rows, billAdapter stays null. A later load-more that returns rows
					// creates it in addRecordsToAdapter.
					emptyRel.setVisibility(View.VISIBLE);
				}

			}
		});

	}

	/**
	 * Called by the swipe layout when the user pulls past the end of the list. It is registered in
	 * initData.
	 */
	@Override
	public void onLoadMore() {
		// The offset advances before the request is made. For example, after two load-more calls
		// startNum is 20. A failure moves it back so the next pull asks for the same page; an empty
		// page does not.
		pageOffset = pageOffset + 10;
		ApiClient.getInstance()
				.otherLoginBillRecords(PreferenceUtils.getString(BillRecordsActivity.this,"access_token"), AppInfoUtils.getAppInfo(BillRecordsActivity.this), PreferenceUtils.getString(BillRecordsActivity.this,"appSecret"), RequestParams.getIpAddress(), "bill/searchBill.json", PreferenceUtils.getString(BillRecordsActivity.this,"privateKey"), "1", "pageSize-10,startNum-" + pageOffset, DateUtils.getTimestamp()).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<BillRecordsBean>(this, false) {
			@Override
			public void onFailure(Throwable e, String code, String msg) {
				pageOffset = pageOffset - 10;
				swipeToLoadLayout.setLoadingMore(false);
				ErrorHandler.handle(BillRecordsActivity.this,e, code, msg);
			}

			@Override
			public void onSuccess(BillRecordsBean result) {
				// The footer's loading state is reset here and on failure.
				swipeToLoadLayout.setLoadingMore(false);
				// An empty page ends loading without touching the list. Because the offset stays
				// advanced, the next pull after an empty page at 10 asks for startNum 20.
				if (result.getDataList() != null && result.getDataList().size() > 0) {
					addRecordsToAdapter(result.getDataList());
				}
			}
		});
	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes the next load-more ask for startNum 10, directly after the
		// refreshed first page.
		pageOffset = 0;
		ApiClient.getInstance()
				.otherLoginBillRecords(PreferenceUtils.getString(BillRecordsActivity.this,"access_token"), AppInfoUtils.getAppInfo(BillRecordsActivity.this), PreferenceUtils.getString(BillRecordsActivity.this,"appSecret"), RequestParams.getIpAddress(), "bill/searchBill.json", PreferenceUtils.getString(BillRecordsActivity.this,"privateKey"), "1", "pageSize-10,startNum-" + pageOffset, DateUtils.getTimestamp()).compose(RequestTransformer.create(this)).subscribe(new LoadingObserver<BillRecordsBean>(this, false) {
			@Override
			public void onFailure(Throwable e, String code, String msg) {
				// The header spinner is stopped on both failure and success. Otherwise the layout
				// would stay in its refreshing state.
				swipeToLoadLayout.setRefreshing(false);
				ErrorHandler.handle(BillRecordsActivity.this,e, code, msg);
			}

			@Override
			public void onSuccess(BillRecordsBean result) {
				swipeToLoadLayout.setRefreshing(false);
				if (result.getDataList() != null && result.getDataList().size() > 0) {
					emptyRel.setVisibility(View.GONE);
					// A new adapter replaces the old one, so pages appended by earlier load-more
					// calls are dropped from the list.
					billAdapter = new BillRecordsAdapter(BillRecordsActivity.this, R.layout.item_bill, result.getDataList());
					billRecordsRv.setAdapter(billAdapter);
				} else {
					// On an empty refresh the previous adapter stays set and is not cleared. A
					// later load-more keeps appending to it.
					emptyRel.setVisibility(View.VISIBLE);
				}

			}
		});
	}

	/**
	 * Appends a loaded page to the current adapter, or starts the list (and hides the empty view)
	 * when no first page or refresh has created one.
	 */
	private void addRecordsToAdapter(List<BillRecordsBean.DataListBean> data) {
		// A null adapter means neither the first load nor a refresh found rows, so the list has to
		// be started here.
		if (billAdapter == null) {
			emptyRel.setVisibility(View.GONE);
			// The adapter starts from an empty list, and the rows are added by the addAll call
			// below.
			billAdapter = new BillRecordsAdapter(this, R.layout.item_bill, new ArrayList<>());
			billRecordsRv.setAdapter(billAdapter);
		}
		billAdapter.addAll(data);
	}
}
