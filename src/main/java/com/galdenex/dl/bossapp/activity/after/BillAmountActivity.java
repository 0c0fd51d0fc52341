/*
 * Shows the stored user name and the total of that user's unpaid bills. It lets the user type a
 * payment amount and opens PaymentActivity with it. initData requests the unpaid bills with values
 * read from PreferenceUtils. It sums each bill's amount and minimum into two fields kept in
 * hundredths. The pay button's listener reads the minimum when tapped, so a tap before the
 * response arrives compares against zero. The entered amount is sent as both "money" and
 * "yhMoney", with location "bill" and the stored "user" value as "phone".
 */
package com.galdenex.dl.bossapp.activity.after;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import util.AppInfoUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.RequestParams;
import util.ToastUtil;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.PaymentActivity;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.UnPayBillBean;

import filter.AmountInputFilter;

/**账单为应还款金额，BillAmount,用户可以改变缴费金额。PaymentAmount,用户实际缴费金额
 * */
public class BillAmountActivity extends BaseActivity {

	@BindView(R.id.titleBar)
	CommonTitleBar titleBar;
	@BindView(R.id.billAmountBtn)
	Button billAmountBtn;
	@BindView(R.id.billAmountUser)
	TextView billAmountUser;
	@BindView(R.id.billAmountBillMoney)
	TextView billAmountBillMoney;
	@BindView(R.id.billAmountMoney)
	EditText billAmountMoney;

	/**
	 * Sum of getBILL_AMOUNT over every returned bill, in hundredths. It is only added to and never
	 * reset here.
	 */
	private int totalAmount = 0;//账单应还总额
	/**
	 * Sum of getBILL_MIN_AMOUNT over every returned bill, in hundredths. For example, 1250 means a
	 * minimum of 12.5.
	 */
	private int totalMinAmount = 0;//最低应还款，如果支付额小于最低总额，不能支付

	@Override
	protected void initLayout() {
		setContentView(R.layout.act_bill_amount);
	}

	@Override
	protected void initView() {
		titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		billAmountBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The empty-text check comes first because Double.parseDouble would throw on an
				// empty string.
				if (billAmountMoney.getText().toString().length() == 0) {
					ToastUtil.show(BillAmountActivity.this,"please enter amount");
					return;
				}
				// The minimum is divided by 100.0 to compare in whole units. For example, a
				// minimum of 1250 and an entry of "12" gives 12 < 12.5, so payment is refused with
				// a toast.
				if (Double.parseDouble(billAmountMoney.getText().toString()) < Double.parseDouble(totalMinAmount / 100.0 + "")) {
					ToastUtil.show(BillAmountActivity.this,"Minimum Due Amount should be " + getString(R.string.common_unit) + Double.parseDouble(totalMinAmount / 100.0 + "") + " Amount");
					return;
				}
				// The same parsed amount fills both "money" and "yhMoney". The caller's activity
				// stays on the back stack because finish is not called.
				startActivity(new Intent(BillAmountActivity.this, PaymentActivity.class).putExtra("money",
						Double.parseDouble(billAmountMoney.getText().toString())).putExtra("yhMoney",
						Double.parseDouble(billAmountMoney.getText().toString())).putExtra("location",
						"bill").putExtra("phone", PreferenceUtils.getString(BillAmountActivity.this,"user")));
			}
		});

	}

	@Override
	protected void initData() {
		titleBar.getCenterTextView().setText("Bill Amount");
		titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
		billAmountUser.setText(PreferenceUtils.getString(BillAmountActivity.this,"name"));
		ApiClient.getInstance()
				.otherLoginUnpaidBills(PreferenceUtils.getString(BillAmountActivity.this,"access_token"), AppInfoUtils.getAppInfo(BillAmountActivity.this), PreferenceUtils.getString(BillAmountActivity.this,"appSecret"), RequestParams.getIpAddress(),"bill/searchUnPayBill.json", PreferenceUtils.getString(BillAmountActivity.this,"privateKey"), "1", "PRD_INST_ID-000", DateUtils.getTimestamp())
				.compose(RequestTransformer.create(this))
				.subscribe(new LoadingObserver<UnPayBillBean>(this, true) {
					@Override
					public void onFailure(Throwable e, String code, String msg) {
						ErrorHandler.handle(BillAmountActivity.this,e, code, msg);
					}

					@Override
					public void onSuccess(UnPayBillBean result) {
						// A null or empty list skips the loop, so both totals stay 0 and any entry
						// passes the minimum check.
						if (result.getDataList() != null && result.getDataList().size() > 0) {
							for (int i = 0; i < result.getDataList().size(); i++) {
								totalAmount += result.getDataList().get(i).getBILL_AMOUNT();
								totalMinAmount += result.getDataList().get(i).getBILL_MIN_AMOUNT();
							}
							// The displayed total is also shown in whole units. For example, 4599
							// shows as the currency unit followed by 45.99.
							billAmountBillMoney.setText(getString(R.string.common_unit) + Double.parseDouble(totalAmount / 100.0 + ""));
						} else {
							billAmountBillMoney.setText(getString(R.string.common_unit) + "00.00");
						}

					}
				});
		//限制输入的数字类型（金额
		InputFilter[] filters = {new AmountInputFilter()};
		// The amount filter is attached here in initData, after the request is started.
		billAmountMoney.setFilters(filters);

	}

}
