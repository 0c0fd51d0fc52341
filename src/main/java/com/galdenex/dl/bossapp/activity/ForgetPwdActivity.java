/*
 * Lets a user reset a forgotten password. The user enters an account and requests a code through
 * sendValidateCode, then submits account, code and new password through saveFindPassword; success
 * shows a toast and closes the screen. After a code is sent, the code button is disabled and a
 * 60-second CodeCountDownTimer starts, which onDestroy cancels. initData prefills the account from
 * the "userName" extra.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import util.CodeCountDownTimer;
import util.ErrorHandler;
import util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.ValidCodeBean;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.titleBar) CommonTitleBar titleBar;
    @BindView(R.id.forgetPwdUser) EditText forgetPwdUser;
    @BindView(R.id.forgetPwdCode) EditText forgetPwdCode;
    @BindView(R.id.forgetPwdCodeBtn) Button forgetPwdCodeBtn;
    @BindView(R.id.forgetPwdPwd) EditText forgetPwdPwd;
    @BindView(R.id.forgetPwdBtn) Button forgetPwdBtn;

    /**
     * Stays null until the first successful send, and each later successful send replaces it with
     * a new timer.
     */
    private CodeCountDownTimer codeTimer;

    // 发送验证码
    private void sendValidCode(View view) {
        // Only an empty field is rejected: a toast is shown and no request is made.
        // Whitespace-only input is still sent.
        if (forgetPwdUser.getText().toString().length() == 0) {
            ToastUtil.show(this, getString(R.string.forget_password_user_name_tip));
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The account is the only parameter of the code request.
        params.put("CUST_ACCT", forgetPwdUser.getText().toString());
        ApiClient.getInstance().sendValidateCode(JSON.toJSONString(params))
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<ValidCodeBean>(this, true) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        ErrorHandler.handle(ForgetPwdActivity.this, throwable, code, message);
                    }

                    @Override
                    public void onSuccess(ValidCodeBean validCodeBean) {
                        // The button is disabled only after the server accepts the request, so a
                        // failed send leaves it enabled for a retry.
                        forgetPwdCodeBtn.setEnabled(false);
                        // The timer runs for 60000 ms with 1000 ms ticks, which gives 60 ticks,
                        // and it is handed the code button and code field.
                        codeTimer = new CodeCountDownTimer(60000, 1000, forgetPwdCodeBtn, forgetPwdCode);
                        codeTimer.start();
                        ToastUtil.show(ForgetPwdActivity.this, getString(R.string.forget_password_send_tip));
                    }
                });
    }

    // 重置密码
    private void submitResetPassword(View view) {
        // The fields are checked in order: account, then code, then new password. Only the first
        // empty one shows a tip; for example, if all three are empty, only the account tip
        // appears.
        if (forgetPwdUser.getText().toString().length() == 0) {
            ToastUtil.show(this, getString(R.string.forget_password_user_name_tip));
            return;
        }

        if (forgetPwdCode.getText().toString().length() == 0) {
            ToastUtil.show(this, getString(R.string.forget_password_verify_code_tip));
            return;
        }

        if (forgetPwdPwd.getText().toString().length() == 0) {
            ToastUtil.show(this, getString(R.string.forget_password_new_password_tip));
            return;
        }

        // The server takes the account, new password and code under the keys CUST_ACCT, CUST_PWD
        // and CUST_CODE.
        Map<String, Object> params = new HashMap<>();
        params.put("CUST_ACCT",forgetPwdUser.getText().toString());
        params.put("CUST_PWD", forgetPwdPwd.getText().toString());
        params.put("CUST_CODE", forgetPwdCode.getText().toString());
        ApiClient.getInstance().saveFindPassword(JSON.toJSONString(params))
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<String>(this, true) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        ErrorHandler.handle(ForgetPwdActivity.this, throwable, code, message);
                    }

                    @Override
                    public void onSuccess(String string) {
                        ToastUtil.show(ForgetPwdActivity.this, getString(R.string.forget_password_reset));
                        // The screen closes only after a successful reset. On failure it stays
                        // open with the input kept.
                        finish();
                    }
                });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_forget_pwd);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());//标题栏左边图片的监听
        // The "isLogin" preference is set to true whenever this screen's views are set up, before
        // any reset is attempted.
        PreferenceUtils.putBoolean(ForgetPwdActivity.this, "isLogin", true);
        // Both buttons pass their view through to the handlers, which do not use it.
        forgetPwdCodeBtn.setOnClickListener(view -> sendValidCode(view));
        forgetPwdBtn.setOnClickListener(view -> submitResetPassword(view));
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.forget_password));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        // Without a "userName" extra, getStringExtra returns null and the field starts empty.
        forgetPwdUser.setText(getIntent().getStringExtra("userName"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running code countdown would go on updating this screen's views.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
}
