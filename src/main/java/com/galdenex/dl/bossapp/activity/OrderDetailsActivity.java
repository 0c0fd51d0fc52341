/*
 * Shows one bundle order, lets the user pick a payment method and starts the payment. initData
 * fills the order fields from intent extras and requests the payment methods. PayTypeCallback then
 * requests the balance, and BalanceCallback fills the list, service fee and total and installs the
 * adapter. PayTypeClickListener updates these on each tap, and all three helpers reach this
 * screen's private state through the static accessors. The pay button reads payType and the
 * displayed total, then calls the pay service directly, opens PaymentWebActivity, or does nothing.
 */
package com.galdenex.dl.bossapp.activity;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import util.DateUtils;
import util.ToastUtil;
import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.OrderDetailsAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.BundlePurchaseRecordsBean;
import com.galdenex.dl.bossapp.bean.BuyBundleBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.orderDetailsId)
    TextView orderDetailsId;
    @BindView(R.id.orderDetailsBundle)
    TextView orderDetailsBundle;
    @BindView(R.id.orderDetailsBundleFee)
    TextView orderDetailsBundleFee;
    @BindView(R.id.orderDetailsValidity)
    TextView orderDetailsValidity;
    @BindView(R.id.orderDetailsDescription)
    TextView orderDetailsDescription;
    @BindView(R.id.orderDetailsRv)
    RecyclerView orderDetailsRv;
    @BindView(R.id.orderDetailsService)
    TextView orderDetailsService;
    @BindView(R.id.orderDetailsTotal)
    TextView orderDetailsTotal;
    @BindView(R.id.orderDetailsPayBtn)
    Button orderDetailsPayBtn;
    @BindView(R.id.orderDetailsCancelBtn)
    Button orderDetailsCancelBtn;
    /**
     * Set by BalanceCallback in whole units. It is compared with the displayed total before a type
     * "2" payment.
     */
    private double balance;   //余额
    /**
     * Created by BalanceCallback, so it stays null until the balance reply has arrived.
     */
    private OrderDetailsAdapter adapter;
    /**
     * Holds the ITEM_NAME of the selected entry. It starts empty, so a press on pay before the
     * methods load matches no branch and does nothing.
     */
    private String payType = "";
    /**
     * Kept as the intent string and parsed wherever fees are computed, so a non-numeric value
     * throws at those points.
     */
    private String orderMoney;   //订单金额
    private String orderId;    //订单id

    /**
     * These package-level static accessors let the callback and listener classes read and write
     * the private fields.
     */
    static OrderDetailsAdapter getAdapter(OrderDetailsActivity activity) {
        return activity.adapter;
    }

    static String getOrderMoney(OrderDetailsActivity activity) {
        return activity.orderMoney;
    }

    static void setAdapter(OrderDetailsActivity activity, OrderDetailsAdapter adapter) {
        activity.adapter = adapter;
    }

    static void setBalance(OrderDetailsActivity activity, double balance) {
        activity.balance = balance;
    }

    static void setPayType(OrderDetailsActivity activity, String payType) {
        activity.payType = payType;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_order_details);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderDetailsPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "2" sends the pay request from here, after checking the stored balance
                // against the total.
                if (payType.equals("2")) {
                    // The total is recovered by stripping the common_unit prefix from the total
                    // text, so that text must begin with exactly that string. With a balance of
                    // 12.5 and a total of 210, the toast shows and no request is sent.
                    if (balance < Double.parseDouble(orderDetailsTotal.getText().toString().substring(getString(R.string.common_unit).length()))) {
                        ToastUtil.show(OrderDetailsActivity.this, getString(R.string.err_1024));
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("ORDER_ID", orderId);
                        map.put("PAY_TYPE", "2");
                        // AMOUNT is sent in hundredths. A total of 12.5 goes out as 1250.
                        map.put("AMOUNT", Math.round(Double.parseDouble(orderDetailsTotal.getText().toString().substring(getString(R.string.common_unit).length())) * 100));
                        ApiClient.getInstance().unifiedPay(JSON.toJSONString(map))
                                .compose(RequestTransformer.create(OrderDetailsActivity.this))
                                .subscribe(new LoadingObserver<String>(OrderDetailsActivity.this, true) {
                                    @Override
                                    public void onFailure(Throwable throwable, String code, String message) {
                                        ErrorHandler.handle(OrderDetailsActivity.this, throwable, code, message);
                                    }

                                    @Override
                                    public void onSuccess(String stringBaseRespone) {
                                        // Passing location "order" makes PaySuccessActivity show
                                        // its order message.
                                        startActivity(new Intent(OrderDetailsActivity.this, PaySuccessActivity.class).putExtra("location", "order"));
                                    }
                                });
                    }
                } else if (payType.equals("3") || payType.equals("4") || payType.equals("5")) {
                    // these payment types start nothing here
                } else if (payType.equals("6")) {
                    // Types "6" and "7" open PaymentWebActivity with the total as a decimal
                    // string, so 210 is sent as "210.0".
                    startActivity(new Intent(OrderDetailsActivity.this, PaymentWebActivity.class).putExtra("type", "6").putExtra("money", Double.parseDouble(orderDetailsTotal.getText().toString().substring(getString(R.string.common_unit).length())) + "").putExtra("orderId", orderId).putExtra("location", "order"));
                } else if (payType.equals("7")) {
                    // The extras are the same as for type "6"; only the type differs.
                    startActivity(new Intent(OrderDetailsActivity.this, PaymentWebActivity.class).putExtra("type", "7").putExtra("money", Double.parseDouble(orderDetailsTotal.getText().toString().substring(getString(R.string.common_unit).length())) + "").putExtra("orderId", orderId).putExtra("location", "order"));
                }
            }
        });
        orderDetailsCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //渲染数据
    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.order_detail));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // The layout manager is set now, because the adapter only arrives later from
        // BalanceCallback.
        orderDetailsRv.setLayoutManager(new LinearLayoutManager(this));

        // The caller must supply a "type" extra of "buy" or "order". Both branches read the same
        // extras and differ only in the bean class used to parse list_data. Any other value leaves
        // the fields unfilled and orderMoney null.
        if (getIntent().getStringExtra("type").equals("buy")) {  //购买
            orderId = getIntent().getStringExtra("orderId");
            orderMoney = getIntent().getStringExtra("orderMoney");
            String list_data = getIntent().getStringExtra("list_data");
            // list_data holds the JSON of a single bundle entry.
            BuyBundleBean.DataListBean dataListBean = new Gson().fromJson(list_data, BuyBundleBean.DataListBean.class);
            orderDetailsId.setText(orderId);
            orderDetailsBundle.setText(dataListBean.getOFR_NAME());
            orderDetailsBundleFee.setText(getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(orderMoney)));
            orderDetailsValidity.setText(dataListBean.getOFR_VALID());
            orderDetailsDescription.setText(dataListBean.getOFR_DESC());
        } else if (getIntent().getStringExtra("type").equals("order")) {  //订单
            orderId = getIntent().getStringExtra("orderId");
            orderMoney = getIntent().getStringExtra("orderMoney");
            String list_data = getIntent().getStringExtra("list_data");
            BundlePurchaseRecordsBean.DataListBean dataListBean = new Gson().fromJson(list_data, BundlePurchaseRecordsBean.DataListBean.class);
            orderDetailsId.setText(orderId);
            orderDetailsBundle.setText(dataListBean.getOFR_NAME());
            orderDetailsBundleFee.setText(getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(orderMoney)));
            orderDetailsValidity.setText(dataListBean.getOFR_VALID());
            orderDetailsDescription.setText(dataListBean.getOFR_DESC());
        }

        // This payment-method request starts the chain that ends in BalanceCallback, and payType
        // stays empty until that chain completes.
        Map<String, Object> map = new HashMap<>();
        map.put("TYPE", "1");
        ApiClient.getInstance().searchPaymentMethods(JSON.toJSONString(map))
                .compose(RequestTransformer.create(OrderDetailsActivity.this))
                .subscribe(new PayTypeCallback(OrderDetailsActivity.this, OrderDetailsActivity.this, true));
    }

}
