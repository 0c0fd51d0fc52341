/*
 * Runs a phone top-up screen. It asks the server for the list of top-up amounts and shows it in a
 * grid, with the first item preselected. The user can also pick one of six fixed amounts, and can
 * fill the phone number from a saved account. The fields amount and discount are shared: the six
 * radio handlers, a successful load and list clicks all write them, and whichever ran last
 * decides. When the top-up button is pressed, those values and the phone number are sent to
 * PaymentActivity.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;

import util.AppInfoUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.RequestParams;
import util.ToastUtil;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.adapter.TopUpAdapter;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.bean.TopUpBean;

import java.util.List;

public class TopUpActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.topRb1)
    RadioButton topRb1;
    @BindView(R.id.topRb2)
    RadioButton topRb2;
    @BindView(R.id.topRb3)
    RadioButton topRb3;
    @BindView(R.id.topRb4)
    RadioButton topRb4;
    @BindView(R.id.topRb5)
    RadioButton topRb5;
    @BindView(R.id.topRb6)
    RadioButton topRb6;
    @BindView(R.id.topUpBtn)
    Button topUpBtn;
    @BindView(R.id.topUpUserBtn)
    ImageView topUpUserBtn;
    @BindView(R.id.topUpEditPhone)
    EditText topUpEditPhone;
    @BindView(R.id.topUpRv)
    RecyclerView topUpRv;
    /**
     * Stays null until a load returns at least one item, and is replaced on each such load.
     */
    private TopUpAdapter adapter;
    /**
     * Top-up amount in currency units, sent as "money". It stays 0 until a choice is made or a
     * load succeeds, so pressing the button earlier sends 0.
     */
    private double amount = 0.00;
    /**
     * Price actually charged, sent as "yhMoney": equal to amount for the fixed buttons, and
     * reduced by the item's rate for server items.
     */
    private double discount = 0.00;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_topup);
    }

    @Override
    protected void initView() {
        // The title bar's left button closes the screen.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each button checks itself and clears the other five, so only one stays checked. Each
        // handler sets amount and the same discount (no rate applies to a fixed amount).
        topRb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topRb1.setChecked(true);
                topRb2.setChecked(false);
                topRb3.setChecked(false);
                topRb4.setChecked(false);
                topRb5.setChecked(false);
                topRb6.setChecked(false);
                amount = 10;
                discount = amount;
            }
        });
        topRb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topRb1.setChecked(false);
                topRb2.setChecked(true);
                topRb3.setChecked(false);
                topRb4.setChecked(false);
                topRb5.setChecked(false);
                topRb6.setChecked(false);
                amount = 50;
                discount = amount;
            }
        });
        topRb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topRb1.setChecked(false);
                topRb2.setChecked(false);
                topRb3.setChecked(true);
                topRb4.setChecked(false);
                topRb5.setChecked(false);
                topRb6.setChecked(false);
                amount = 100;
                discount = amount;
            }
        });
        topRb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topRb1.setChecked(false);
                topRb2.setChecked(false);
                topRb3.setChecked(false);
                topRb4.setChecked(true);
                topRb5.setChecked(false);
                topRb6.setChecked(false);
                amount = 200;
                discount = amount;
            }
        });
        topRb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topRb1.setChecked(false);
                topRb2.setChecked(false);
                topRb3.setChecked(false);
                topRb4.setChecked(false);
                topRb5.setChecked(true);
                topRb6.setChecked(false);
                amount = 300;
                discount = amount;
            }
        });
        topRb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topRb1.setChecked(false);
                topRb2.setChecked(false);
                topRb3.setChecked(false);
                topRb4.setChecked(false);
                topRb5.setChecked(false);
                topRb6.setChecked(true);
                amount = 500;
                discount = amount;
            }
        });

        topUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; the number's format is not checked here.
                if (topUpEditPhone.getText().toString().length() == 0) {
                    ToastUtil.show(TopUpActivity.this, getString(R.string.buy_voucher_number_inp_hint));
                    return;
                }
                // amount and discount are read at click time, so they hold whichever selection
                // last wrote them. The location "cz" is passed as is.
                startActivity(new Intent(TopUpActivity.this, PaymentActivity.class)
                        .putExtra("money", amount)
                        .putExtra("yhMoney", discount)
                        .putExtra("location", "cz")
                        .putExtra("phone", topUpEditPhone.getText().toString()));
            }
        });
        topUpUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the one onActivityResult checks to accept a chosen phone
                // number.
                startActivityForResult(new Intent(TopUpActivity.this, ExistingAccountActivity.class), 1);
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.common_add_credit));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // Amount items are laid out three per row.
        topUpRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Prefills the number with the stored "user" value; the user can still edit it or replace
        // it from an existing account.
        topUpEditPhone.setText(PreferenceUtils.getString(this, "user"));
        // Sends the token, app info, app secret, IP address, endpoint path, private key, the
        // literal "1", the product instance id with the prefix "PRD_INST_ID-" and a timestamp. The
        // response is parsed into TopUpBean.
        ApiClient.getInstance()
                .otherLoginTopUp(PreferenceUtils.getString(this, "access_token")
                        , AppInfoUtils.getAppInfo(this)
                        , PreferenceUtils
                                .getString(this, "appSecret")
                        , RequestParams.getIpAddress()
                        , "payment/searchPaymentAmount.json"
                        , PreferenceUtils
                                .getString(this, "privateKey")
                        , "1"
                        , "PRD_INST_ID-" + PreferenceUtils.getString(this, "PRD_INST_ID")
                        , DateUtils.getTimestamp())
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<TopUpBean>(this, true) {
                    @Override
                    public void onSuccess(TopUpBean topUpBean) {
                        // If items is null or empty, nothing changes: no adapter is set and amount
                        // and discount keep their current values.
                        if (topUpBean.getItems() != null && topUpBean.getItems().size() > 0) {
                            // Only the first item is marked selected, so the list matches the
                            // default values computed below.
                            for (int i = 0; i < topUpBean.getItems().size(); i++) {
                                if (i == 0) {
                                    topUpBean.getItems().get(i).setSelect(true);
                                } else {
                                    topUpBean.getItems().get(i).setSelect(false);
                                }
                            }
                            // ITEM_CODE holds the amount in hundredths: it is turned into text,
                            // parsed and divided by 100. For example, 1000 gives 10.0. ITEM_RATE
                            // is a percentage off, so a rate of 5 gives a discount of 10 − 10 ×
                            // 0.05 = 9.5.
                            amount = Double.parseDouble(topUpBean.getItems().get(0).getITEM_CODE() + "") / 100;
                            discount = amount-amount*(topUpBean.getItems().get(0).getITEM_RATE() / 100.0);
                            setUpItemList(topUpBean.getItems());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        // Load errors go to the shared ErrorHandler; the list stays empty and
                        // amount and discount are unchanged.
                        ErrorHandler.handle(TopUpActivity.this, throwable, code, message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The number is replaced only for request code 1 with result code 111. Any other result,
        // such as leaving the picker, keeps the current text.
        if (requestCode == 1) {
            if (resultCode == 111) {
                topUpEditPhone.setText(data.getStringExtra("phone"));
            }
        }
    }

    /**
     * Shows the amount items and keeps the selected amount and discounted price in sync with the selection.
     */
    private void setUpItemList(List<TopUpBean.ItemsBean> items) {
        // Items are passed by reference, so the select flags set in the click handler below are
        // what the adapter draws.
        adapter = new TopUpAdapter(TopUpActivity.this, R.layout.item_topup, items);
        topUpRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every flag except the clicked one, so exactly one item is selected. Fixed
                // radio buttons that are still checked are not cleared.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelect(true);
                    } else {
                        items.get(i).setSelect(false);
                    }
                }
                // Redraws all rows, since both the old and new selection changed.
                adapter.notifyDataSetChanged();
                // Same conversion as the initial load. For example, ITEM_CODE 5000 with rate 10
                // gives an amount of 50.0 and a discount of 45.0.
                amount = Double.parseDouble(items.get(position).getITEM_CODE() + "") / 100;
                discount = amount-amount*(items.get(position).getITEM_RATE() / 100.0);
            }
        });
    }
}
