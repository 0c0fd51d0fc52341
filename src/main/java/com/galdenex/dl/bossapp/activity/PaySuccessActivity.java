/*
 * Shows the result after a payment and sends the user home, with the "location" extra ("order",
 * "balance" or "cz") choosing the title and messages. Both the title-bar back button and the main
 * button start a home screen chosen by the "isMode" preference.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;

import java.math.BigDecimal;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.paySuccessBtn)
    Button paySuccessBtn;
    @BindView(R.id.paySuccessTv)
    TextView paySuccessTv;
    @BindView(R.id.paySuccessTv1)
    TextView paySuccessTv1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_pay_success);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored "isMode" of "after" selects the HomeActivity in the after package; any
                // other value goes to this package's HomeActivity. NEW_TASK with CLEAR_TASK
                // empties the task first, so back cannot return to this screen or to the order.
                if (PreferenceUtils.getString(PaySuccessActivity.this, "isMode").equals("after")) {
                    Intent intent = new Intent(PaySuccessActivity.this, com.galdenex.dl.bossapp.activity.after.HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PaySuccessActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
        paySuccessBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button routes home the same way as the back button.
                if (PreferenceUtils.getString(PaySuccessActivity.this, "isMode").equals("after")) {
                    Intent intent = new Intent(PaySuccessActivity.this, com.galdenex.dl.bossapp.activity.after.HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PaySuccessActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    //渲染数据
    @Override
    protected void initData() {
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // The "location" extra must be present. Any value other than these three leaves the title
        // and texts as the layout defines them.
        if (getIntent().getStringExtra("location").equals("order")) {
            titleBar.getCenterTextView().setText(getString(R.string.payment_result_success));
            paySuccessTv.setText(getString(R.string.payment_result_success));
        } else if (getIntent().getStringExtra("location").equals("balance")) {
            // Both extras must be numeric strings, because BigDecimal parses them below and throws
            // NumberFormatException otherwise.
            String balance = getIntent().getStringExtra("balance");
            String transfer = getIntent().getStringExtra("transfer");
            titleBar.getCenterTextView().setText(getString(R.string.payment_result_tr_success));
            // The transfer amount is appended exactly as received, without formatting.
            paySuccessTv.setText(getString(R.string.payment_result_tr_success_tip) + transfer);
            // The remaining balance is computed here, in decimal, from the two extras. A balance of
            // 100 and a transfer of 30 show 70.0; 10.00 and 9.99 show 0.01.
            paySuccessTv1.setText(getString(R.string.payment_result_tr_balance) + new BigDecimal(balance).subtract(new BigDecimal(transfer)).doubleValue());
        } else if (getIntent().getStringExtra("location").equals("cz")) {
            titleBar.getCenterTextView().setText(getString(R.string.payment_result_re_success));
            paySuccessTv.setText(getString(R.string.payment_result_re_success));
        }
    }

}
