/*
 * Lets the user send part of their balance to another number. initData sizes the header to sit
 * under a transparent status bar, filters the amount field, and fetches the transfer limit from
 * the server. The target number can be typed, or picked through a result from
 * ExistingAccountActivity. The transfer button checks the fields, asks for confirmation, posts the
 * transfer, and opens PaySuccessActivity on success. The limit fetched at start is the only state
 * shared between the load and the button handler.
 */
package com.galdenex.dl.bossapp.activity;

import util.DensityUtil;
import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import util.ErrorHandler;
import util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.TransferLimitBean;

import filter.AmountInputFilter;
import dialog.DialogHelper;

import java.util.HashMap;
import java.util.Map;

public class BalanceTransferActivity extends BaseActivity {

    @BindView(R.id.frgHomeRel)
    RelativeLayout frgHomeRel;
    @BindView(R.id.balanceBack)
    ImageView balanceBack;
    @BindView(R.id.balanceTransferCode)
    EditText balanceTransferCode;
    @BindView(R.id.balanceTransferAmount)
    EditText balanceTransferAmount;
    @BindView(R.id.balanceTransferBtn)
    Button balanceTransferBtn;
    @BindView(R.id.balanceTransferImg1)
    ImageView balanceTransferImg1;
    @BindView(R.id.balanceTransferPinCode)
    EditText balanceTransferPinCode;

    /**
     * Maximum amount in whole units, converted from the server's hundredths in initData. It stays
     * 0 until that request succeeds, so until then the button's limit check rejects any amount
     * above zero.
     */
    private double balanceLimit = 0d;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_balance_transfer1);
    }

    @Override
    protected void initView() {
        balanceBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        balanceTransferImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult, which copies the chosen number
                // into the target field.
                startActivityForResult(new Intent(BalanceTransferActivity.this, ExistingAccountActivity.class), 1);
            }
        });
        balanceTransferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure, each showing its own
                // toast: target present, amount present, amount within the limit, PIN present.
                if (balanceTransferCode.getText().toString().length() == 0) {
                    ToastUtil.show(BalanceTransferActivity.this,
                            getString(R.string.balance_transfer_service_tip));
                    return;
                }

                if (balanceTransferAmount.getText().toString().length() == 0) {
                    ToastUtil.show(BalanceTransferActivity.this,
                            getString(R.string.balance_transfer_amount_tip));
                    return;
                }

                // The comparison is in whole units. With a limit of 500.0, an entry of 500 passes,
                // 500.01 is rejected, and the toast appends the limit value.
                if (Double.parseDouble(balanceTransferAmount.getText().toString()) > balanceLimit) {
                    ToastUtil.show(BalanceTransferActivity.this,
                            getString(R.string.balance_transfer_amount_gt_tip) + balanceLimit);
                    return;
                }

                if (balanceTransferPinCode.getText().toString().length() == 0) {
                    ToastUtil.show(BalanceTransferActivity.this,
                            getString(R.string.balance_transfer_pin_code_input_tip));
                    return;
                }

                DialogHelper.DialogBuilder alertDialogBuilder = new DialogHelper.DialogBuilder(BalanceTransferActivity.this);
                // The dialog shows the target number and the amount exactly as typed; nothing is
                // sent until the positive button is pressed.
                alertDialogBuilder.setMessage(getString(R.string.balance_transfer_to) + balanceTransferCode.getText().toString() + " "
                        + getString(R.string.common_unit) + balanceTransferAmount.getText().toString());
                alertDialogBuilder.setNegativeButton(getString(R.string.common_no), (dialog, which) -> {
                    dialog.dismiss();
                });
                alertDialogBuilder.setPositiveButton(getString(R.string.common_yes), (dialog, which) -> {
                    dialog.dismiss();
                    // SERVICE_NBR is read from the "user" preference, not from any field on this
                    // screen. Math.round turns 12.34, whose product with 100 may not be exactly
                    // 1234 in binary floating point, into the long 1234.
                    Map<String, Object> map = new HashMap<>();
                    map.put("SERVICE_NBR", PreferenceUtils.getString(BalanceTransferActivity.this, "user"));
                    map.put("TARGET_NBR", balanceTransferCode.getText().toString());
                    // amount is sent in hundredths
                    map.put("AMOUNT", Math.round(Double.parseDouble(balanceTransferAmount.getText().toString()) * 100));
                    map.put("PIN_CODE", balanceTransferPinCode.getText().toString());
                    // The request is composed with a transformer bound to this activity. Failures
                    // go to ErrorHandler with the HTTP code and message.
                    ApiClient.getInstance().transfer(JSON.toJSONString(map))
                            .compose(RequestTransformer.create(BalanceTransferActivity.this))
                            .subscribe(new LoadingObserver<String>(BalanceTransferActivity.this, true) {
                                @Override
                                public void onFailure(Throwable throwable, String httpCode, String msg) {
                                    ErrorHandler.handle(BalanceTransferActivity.this, throwable, httpCode, msg);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    // The success screen gets the "balance" extra of this
                                    // activity's intent unchanged, plus the amount as typed. This
                                    // activity is not finished, so going back returns here.
                                    startActivity(new Intent(BalanceTransferActivity.this, PaySuccessActivity.class)
                                            .putExtra("location", "balance")
                                            .putExtra("balance", getIntent().getStringExtra("balance"))
                                            .putExtra("transfer", balanceTransferAmount.getText().toString()));
                                }
                            });
                });
                alertDialogBuilder.create().show();
            }
        });
    }

    /**
     * Looks up the platform's status_bar_height dimension in pixels. It returns -1 when the
     * resource id is not found, and initData adds that value to the header height as is.
     */
    public int getStatusBarHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void initData() {
        // Lets content draw under a transparent status bar. The header height below is therefore
        // extended by the status bar height, so its contents are not covered.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frgHomeRel.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getStatusBarHeight() + DensityUtil.dp2px(BalanceTransferActivity.this, 235);
        frgHomeRel.setLayoutParams(layoutParams);

        InputFilter[] filters = {new AmountInputFilter()};
        balanceTransferAmount.setFilters(filters);

        Map<String, Object> map = new HashMap<>();
        // The limit request is keyed by the stored PRD_INST_ID preference.
        map.put("PRD_INST_ID", PreferenceUtils.getString(this, "PRD_INST_ID"));
        ApiClient.getInstance().searchTransferLimit(JSON.toJSONString(map))
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<TransferLimitBean>(this, true) {
                    @Override
                    public void onFailure(Throwable throwable, String httpCode, String msg) {
                        ErrorHandler.handle(BalanceTransferActivity.this, throwable, httpCode, msg);
                    }

                    @Override
                    public void onSuccess(TransferLimitBean data) {
                        // LIMIT_AMOUNT arrives as a string in hundredths, so "50000" becomes
                        // 500.0. This matches the units typed in the amount field and the *100
                        // applied on send.
                        balanceLimit = Double.parseDouble(data.getLIMIT_AMOUNT()) / 100;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 111 is handled; the returned "phone" extra replaces
        // the target number.
        if (requestCode == 1 && resultCode == 111) {
            balanceTransferCode.setText(data.getStringExtra("phone"));
        }
    }
}
