/*
 * Shows the amounts for a payment, loads the available payment types from the server and opens the
 * web payment page for the selected type. initData reads the total and the discounted total from
 * the launching intent and shows both plus their difference, then requests the types. The success
 * callback preselects the first type, computes its fee as a percentage of the total and sets
 * payMoney to the discounted total plus that fee. Clicks on the list repeat that calculation for
 * the chosen row. The pay button reads the shared paymentType, money and payMoney fields, so it
 * only acts once a response with at least one type has arrived.
 */
package com.galdenex.dl.bossapp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import butterknife.BindView;

import util.DateUtils;
import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.OrderDetailsAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.PayTypeBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.paymentBtn)
    Button paymentBtn;
    @BindView(R.id.paymentRv)
    RecyclerView paymentRv;
    /**
     * Created in the success callback only, so it stays null when the request fails or returns no
     * items.
     */
    private OrderDetailsAdapter orderAdapter;
    @BindView(R.id.paymentMoney)
    TextView paymentMoney;  //实付金额
    @BindView(R.id.paymentMoneySc)
    TextView paymentMoneySc;//手续费
    @BindView(R.id.paymentMoneyDiscount)
    TextView paymentMoneyDiscount;//优惠金额(money-discountMoney)
    @BindView(R.id.paymentTvMoney1)
    TextView paymentTvMoney1;//总金额(money)
    @BindView(R.id.paymentTvMoney2)
    TextView paymentTvMoney2;//手续费(money1)
    @BindView(R.id.paymentTvMoney3)
    TextView paymentTvMoney3;//优惠金额(money-discountMoney)
    @BindView(R.id.paymentTvMoney4)
    TextView paymentTvMoney4;//实付金额(discountMoney+money1)
    @BindView(R.id.paymentRel2)
    RelativeLayout paymentRel2;
    @BindView(R.id.paymentRel3)
    RelativeLayout paymentRel3;

    /**
     * payMoney is rewritten on every type selection and is the value the pay button sends as the
     * actual amount.
     */
    private double money, discountMoney, payMoney;//money:总金额  discountMoney:优惠后金额  payMoney:实付金额
    private String paymentType = ""; // none until the pay types arrive, so the pay button does nothing before then

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_payment);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paymentType.equals("2") || paymentType.equals("3") || paymentType.equals("4") || paymentType.equals("5")) {

                } else if (paymentType.equals("6")) {
                    // The amounts go as strings because the web page reads them with
                    // Double.parseDouble, e.g. 200.0 becomes "200.0"; "location" must be in this
                    // screen's own intent, since the web page calls equals on it.
                    startActivity(new Intent(PaymentActivity.this, PaymentWebActivity.class).
                            putExtra("type", "6").
                            putExtra("money", "" + money).
                            putExtra("payMoney", "" + payMoney).
                            putExtra("phone", getIntent().getStringExtra("phone")).
                            putExtra("location", getIntent().getStringExtra("location")));
                } else if (paymentType.equals("7")) {
                    startActivity(new Intent(PaymentActivity.this, PaymentWebActivity.class).
                            putExtra("type", "7").
                            putExtra("money", "" + money).
                            putExtra("payMoney", "" + payMoney).
                            putExtra("phone", getIntent().getStringExtra("phone")).
                            putExtra("location", getIntent().getStringExtra("location")));
                }
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.payment_method_choice));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        paymentRv.setLayoutManager(new LinearLayoutManager(this));

        // Both amounts default to 0 when absent; with no "yhMoney" the discount shown equals the
        // whole total and payMoney becomes the fee alone.
        money = getIntent().getDoubleExtra("money", 0);
        discountMoney = getIntent().getDoubleExtra("yhMoney", 0);

        paymentTvMoney1.setText(getString(R.string.common_unit) + DateUtils.format(money));
        // The discount is the total minus the discounted total, e.g. money 200 and yhMoney 180
        // show 20.
        paymentMoneyDiscount.setText(getString(R.string.payment_discount_unit) + DateUtils.format(money - discountMoney));

        // The discount row is hidden when the total and the discounted total are equal, e.g. both
        // 200.
        if (money - discountMoney == 0) {
            paymentRel3.setVisibility(View.GONE);
            paymentTvMoney3.setText(getString(R.string.common_unit) + DateUtils.format(money - discountMoney));
        } else {
            paymentRel3.setVisibility(View.VISIBLE);
            paymentTvMoney3.setText(getString(R.string.common_unit) + DateUtils.format(money - discountMoney));
        }

        // The request body is the JSON object {"TYPE":"2"} that fastjson builds from this map.
        Map<String, String> map = new HashMap<>();
        map.put("TYPE", "2");
        ApiClient.getInstance()
                .searchPaymentMethods(JSON.toJSONString(map))
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<PayTypeBean>(this, true) {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {
                        ErrorHandler.handle(PaymentActivity.this, e, errorCode, msg);
                    }

                    @Override
                    public void onSuccess(final PayTypeBean payTypeBean) {
                        // With a null or empty list nothing below runs: no adapter is set, the fee
                        // and pay labels are not filled and paymentType stays empty.
                        if (payTypeBean.getItems() != null && payTypeBean.getItems().size() > 0) {
                            // Marks the first type as selected and all others as not, so the list
                            // opens with exactly one selection and paymentType matches it.
                            for (int i = 0; i < payTypeBean.getItems().size(); i++) {
                                if (i == 0) {
                                    payTypeBean.getItems().get(i).setSelect(true);
                                    paymentType = payTypeBean.getItems().get(i).getITEM_NAME();
                                } else {
                                    payTypeBean.getItems().get(i).setSelect(false);
                                }
                            }

                            // ITEM_CODE is read as a percentage of the undiscounted total and must
                            // parse as a number, e.g. money 200 with ITEM_CODE "1.5" gives 200 ×
                            // 0.015 = 3.0.
                            BigDecimal money1 = new BigDecimal(Double.parseDouble("" + money) * (Double.parseDouble(payTypeBean.getItems().get(0).getITEM_CODE()) / 100));
                            // The fee is rounded half-up to two places before it is added to the
                            // discounted total, e.g. yhMoney 180 and a fee of 3.0 give a payMoney
                            // of 183.00.
                            payMoney = BigDecimal.valueOf(discountMoney).add(money1.setScale(2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            paymentMoneySc.setText(getString(R.string.payment_service_charge) + money1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

                            // The fee row is hidden when the rounded fee is 0, e.g. a rate whose
                            // fee rounds below 0.005.
                            if (money1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() == 0) {
                                paymentRel2.setVisibility(View.GONE);
                                paymentTvMoney2.setText(getString(R.string.common_unit) + money1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                            } else {
                                paymentRel2.setVisibility(View.VISIBLE);
                                paymentTvMoney2.setText(getString(R.string.common_unit) + money1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                            }

                            paymentMoney.setText(getString(R.string.common_unit) + payMoney);
                            paymentTvMoney4.setText(getString(R.string.common_unit) + payMoney);

                            orderAdapter = new OrderDetailsAdapter(PaymentActivity.this, R.layout.item_order, payTypeBean.getItems(), 0);
                            paymentRv.setAdapter(orderAdapter);

                            // Selecting a row clears every flag, marks only that row and
                            // recomputes the fee and payMoney the same way as for the first row,
                            // so the button always uses the rate of the highlighted type.
                            orderAdapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    for (int i = 0; i < payTypeBean.getItems().size(); i++) {
                                        payTypeBean.getItems().get(i).setSelect(false);
                                    }

                                    payTypeBean.getItems().get(position).setSelect(true);

                                    paymentType = payTypeBean.getItems().get(position).getITEM_NAME();

                                    payMoney = 0;

                                    BigDecimal money1 = new BigDecimal(Double.parseDouble("" + money) * (Double.parseDouble(payTypeBean.getItems().get(position).getITEM_CODE()) / 100));
                                    paymentMoneySc.setText(getString(R.string.payment_service_charge) + money1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

                                    payMoney = BigDecimal.valueOf(discountMoney).add(money1.setScale(2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    paymentMoney.setText(getString(R.string.common_unit) + payMoney);
                                    paymentTvMoney4.setText(getString(R.string.common_unit) + payMoney);

                                    if (money1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() == 0) {
                                        paymentRel2.setVisibility(View.GONE);
                                        paymentTvMoney2.setText(getString(R.string.common_unit) + money1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                                    } else {
                                        paymentRel2.setVisibility(View.VISIBLE);
                                        paymentTvMoney2.setText(getString(R.string.common_unit) + money1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                                    }

                                    // Redraws every row so that the previous selection mark
                                    // disappears.
                                    orderAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
    }
}
