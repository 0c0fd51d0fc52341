/*
 * Drives the login screen. The user picks password or one-time-code login, can ask for a code,
 * switch the UI language or open password recovery, and then submits credentials to the server.
 * switchLoginType keeps the chosen mode in loginType, and onLoginClick uses it to decide which
 * field to check and send. On success the response is copied into shared preferences. The user
 * then goes to a forced password change, the after-service home or the before-service home.
 * initData reloads the remembered credentials that a successful login saved.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.LoadingObserver;
import app.net.ApiClient;
import app.net.RequestTransformer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import util.CodeCountDownTimer;
import util.LanguageUtil;
import util.ToastUtil;
import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.loginForgetPwd)
    TextView loginForgetPwd;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.loginUserEdit)
    EditText loginUserEdit;
    @BindView(R.id.loginPwdEdit)
    EditText loginPwdEdit;
    @BindView(R.id.loginRemember)
    CheckBox loginRemember;
    @BindView(R.id.loginLanguageAR)
    TextView loginLanguageAR;
    @BindView(R.id.loginLanguageEN)
    TextView loginLanguageEN;
    @BindView(R.id.loginTypePwd)
    Button loginTypePwd;
    @BindView(R.id.loginTypeCode)
    Button loginTypeCode;
    @BindView(R.id.loginCodeEdit)
    EditText loginCodeEdit;
    @BindView(R.id.loginPwdLayout)
    RelativeLayout loginPwdLayout;
    @BindView(R.id.loginCodeLayout)
    RelativeLayout loginCodeLayout;
    @BindView(R.id.sendValidCodeBtn)
    Button sendValidCodeBtn;

    /**
     * A new timer is made on each successful code request; it is kept in a field so onDestroy can
     * cancel it.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Current login mode: "1" means password login and "2" means code login. Password mode holds
     * until the code tab is tapped.
     */
    private String loginType = "1";

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_login);
    }

    @Override
    protected void initView() {
        // Each listener forwards to a private handler; none of the handlers use the View argument.
        loginForgetPwd.setOnClickListener(view -> onForgetPwdClick(view));
        loginLanguageAR.setOnClickListener(view -> onLanguageArClick(view));
        loginLanguageEN.setOnClickListener(view -> onLanguageEnClick(view));
        loginTypePwd.setOnClickListener(view -> onPwdTypeClick(view));
        loginTypeCode.setOnClickListener(view -> onCodeTypeClick(view));
        sendValidCodeBtn.setOnClickListener(view -> onSendCodeClick(view));
        loginBtn.setOnClickListener(view -> onLoginClick(view));
    }

    /**
     * Applies and saves the chosen locale, then relaunches this screen so its views are inflated
     * again with the new resources.
     */
    protected void switchLanguage(String language) {
        //设置语言类型
        LanguageUtil.setLanguage(this, language);
        //保存设置的语言
        LanguageUtil.saveLanguage(this);
        //重新创建当前界面
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, including this
        // one, so only the fresh login screen remains.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Passing zero for both animations turns off the transition, so the relaunch looks like an
        // in-place refresh.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {

        // Lets the layout draw under the status bar, which the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // If any one of the three permissions is missing, all three are requested together;
        // request code 100 matches the check in onRequestPermissionsResult.
        if (
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 100);
        }

        // isRemember is written only by a successful login that is not a first login; when it is
        // false or unset, the fields start empty.
        if (PreferenceUtils.getBoolean(LoginActivity.this, "isRemember")) {
            loginRemember.setChecked(true);
            loginUserEdit.setText(PreferenceUtils.getString(LoginActivity.this, "user"));
            loginPwdEdit.setText(PreferenceUtils.getString(LoginActivity.this, "password"));
        } else {
            loginRemember.setChecked(false);
            loginUserEdit.setText("");
            loginPwdEdit.setText("");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is examined, which is READ_EXTERNAL_STORAGE, the first name in the
        // request array. An empty array, as on a cancelled request, shows nothing.
        if (requestCode == 100) {
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 发生权限问题
                Toast.makeText(this, "Access was denied！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onPwdTypeClick(View view) {
        switchLoginType("1");
    }

    private void onCodeTypeClick(View view) {
        switchLoginType("2");
    }

    /**
     * Any type other than "1" selects code mode. The selected background moves between the two tab
     * buttons and only the matching input row is shown; for example "2" hides the password row and
     * shows the code row.
     */
    private void switchLoginType(String type) {
        if(type == "1") {
            loginType = "1";
            loginTypePwd.setBackgroundResource(R.mipmap.ic_type_select_bg);
            loginTypeCode.setBackgroundResource(R.mipmap.ic_type_unselect_bg);
            loginPwdLayout.setVisibility(View.VISIBLE);
            loginCodeLayout.setVisibility(View.GONE);
        } else {
            loginType = "2";
            loginTypePwd.setBackgroundResource(R.mipmap.ic_type_unselect_bg);
            loginTypeCode.setBackgroundResource(R.mipmap.ic_type_select_bg);
            loginPwdLayout.setVisibility(View.GONE);
            loginCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onForgetPwdClick(View view) {
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        // Passes whatever is typed in the user field, which may be empty, so the recovery screen
        // can prefill it.
        intent.putExtra("userName", loginUserEdit.getText().toString());
        startActivity(intent);
    }

    private void onLanguageArClick(View view) {
        switchLanguage("AR");
    }

    private void onLanguageEnClick(View view) {
        switchLanguage("EN_US");
    }

    private void onSendCodeClick(View view) {
        // A code needs a target account, so the account field must be filled first; the current
        // login mode does not matter here.
        if (loginUserEdit.getText().toString().length() == 0) {
            ToastUtil.show(this, getString(R.string.forget_password_user_name_tip));
            return;
        }

        // Marks a login as in progress before the request is sent; the success callback in
        // onLoginClick removes the mark.
        PreferenceUtils.putBoolean(LoginActivity.this, "isLogin", true);

        Map<String, Object> params = new HashMap<>();
        // The request body is JSON holding only the account, e.g. {"CUST_ACCT":"user01"}.
        params.put("CUST_ACCT",  loginUserEdit.getText().toString());

        ApiClient.getInstance()
                .sendLoginValidateCode(JSON.toJSONString(params))
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<String>(this, true) {
                    @Override
                    public void onFailure(Throwable t, String code, String msg) {
                        ErrorHandler.handle(LoginActivity.this, t, code, msg);
                    }

                    @Override
                    public void onSuccess(String validCodeDto) {

                        // The send button is disabled before the countdown starts; the timer
                        // receives both the button and the code field.
                        sendValidCodeBtn.setEnabled(false);
                        // 60000 ms in total with a 1000 ms tick gives a one-minute countdown of 60
                        // ticks.
                        countDownTimer = new CodeCountDownTimer(60000, 1000, sendValidCodeBtn, loginCodeEdit);
                        countDownTimer.start();
                        ToastUtil.show(LoginActivity.this, getString(R.string.forget_password_send_tip));
                    }
                });
    }

    private void onLoginClick(View view) {
        // The account is checked before the mode's field, so an empty account is reported first
        // even when the password is empty too.
        if (loginUserEdit.getText().toString().length() == 0) {
            ToastUtil.show(this, getString(R.string.login_username_tip));
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("CUST_ACCT",  loginUserEdit.getText().toString());
        // Password mode sends CUST_PWD and code mode sends CUST_CODE; the other mode's field is
        // ignored even if it is filled.
        if(loginType == "1") {
            if (loginPwdEdit.getText().toString().length() == 0) {
                ToastUtil.show(this, getString(R.string.login_password_tip));
                return;
            }
            params.put("CUST_PWD",  loginPwdEdit.getText().toString());
        } else {
            if (loginCodeEdit.getText().toString().length() == 0) {
                ToastUtil.show(this, getString(R.string.login_code_tip));
                return;
            }
            params.put("CUST_CODE",  loginCodeEdit.getText().toString());
        }

        // Set here as well because a login can be submitted without ever asking for a code.
        PreferenceUtils.putBoolean(LoginActivity.this, "isLogin", true);

        ApiClient.getInstance()
                .login(JSON.toJSONString(params))
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<LoginBean>(this,true) {
                    @Override
                    public void onFailure(Throwable t, String code, String msg) {
                        ErrorHandler.handle(LoginActivity.this, t, code, msg);
                    }

                    @Override
                    public void onSuccess(LoginBean loginDto) {
                        // Clears the in-progress mark set before the request; after a failure it
                        // stays set.
                        PreferenceUtils.remove(LoginActivity.this, "isLogin");
                        PreferenceUtils.putString(LoginActivity.this, "PRD_INST_ID", "" + loginDto.getUserInfo().getPRD_INST_ID());
                        PreferenceUtils.putString(LoginActivity.this, "user", loginDto.getUserInfo().getCUST_ACCT());
                        // The password is kept only when Remember is checked; otherwise an empty
                        // string overwrites any password saved earlier.
                        PreferenceUtils.putString(LoginActivity.this, "password", loginRemember.isChecked() ? loginPwdEdit.getText().toString() : "");
                        PreferenceUtils.putString(LoginActivity.this, "name", loginDto.getUserInfo().getCUST_NAME());
                        PreferenceUtils.putString(LoginActivity.this, "acct_id", "" + loginDto.getUserInfo().getACCT_ID());

                        PreferenceUtils.putString(LoginActivity.this, "BASE_OFR_INST_ID", loginDto.getUserInfo().getBASE_OFR_INST_ID());
                        // A null offer name is stored as an empty string rather than null.
                        PreferenceUtils.putString(LoginActivity.this, "BASE_OFR_NAME", loginDto.getUserInfo().getBASE_OFR_NAME() != null ? loginDto.getUserInfo().getBASE_OFR_NAME() : "");

                        // STATE values "1", "2" and "3" store isBuy as true; any other value
                        // stores false.
                        if(loginDto.getUserInfo().getSTATE().equals("1") || loginDto.getUserInfo().getSTATE().equals("2") || loginDto.getUserInfo().getSTATE().equals("3")) {
                            PreferenceUtils.putBoolean(LoginActivity.this, "isBuy", true);
                        } else {
                            PreferenceUtils.putBoolean(LoginActivity.this, "isBuy", false);
                        }
                        // A first login opens the password-change screen. It does not update
                        // isRemember or finish this screen, so the login screen stays beneath it.
                        if(loginDto.getUserInfo().getFIRST_LOGIN() == 1) {
                            Intent intent = new Intent(LoginActivity.this, ModifyPasswordActivity.class);
                            startActivity(intent);
                        } else {
                            if(loginRemember.isChecked()) {
                                PreferenceUtils.putBoolean(LoginActivity.this, "isRemember", true);
                            } else {
                                PreferenceUtils.putBoolean(LoginActivity.this, "isRemember", false);
                            }

                            // SERVICE_TYPE "2" opens the after-service home and stores the extra
                            // account data below only in that mode; any other value opens the
                            // before-service home.
                            if(loginDto.getUserInfo().getSERVICE_TYPE().equals("2")) {
                                PreferenceUtils.putString(LoginActivity.this, "isMode", "after");
                                Intent intent = new Intent(LoginActivity.this, com.galdenex.dl.bossapp.activity.after.HomeActivity.class);
                                startActivity(intent);

                                // The product list is saved as Gson JSON; a null or empty list is
                                // saved as an empty string.
                                if((loginDto.getUserInfo().getPRD_LIST() != null) && (loginDto.getUserInfo().getPRD_LIST().size() > 0)) {
                                    PreferenceUtils.putString(LoginActivity.this, "prd_list", new Gson().toJson(loginDto.getUserInfo().getPRD_LIST()));
                                } else {
                                    PreferenceUtils.putString(LoginActivity.this, "prd_list", "");
                                }
                                PreferenceUtils.putString(LoginActivity.this, "credit_limit", loginDto.getUserInfo().getCREDIT_LIMIT() != null ? loginDto.getUserInfo().getCREDIT_LIMIT() : "");
                                PreferenceUtils.putString(LoginActivity.this, "cust_id", "" + loginDto.getUserInfo().getCUST_ID() );
                                PreferenceUtils.putString(LoginActivity.this, "renewal_date",loginDto.getUserInfo().getRENEWAL_DATE() != null ? loginDto.getUserInfo().getRENEWAL_DATE() : "");

                                // Finishing here takes the login screen off the back stack, so
                                // Back from the home screen does not return to it.
                                finish();
                            } else {
                                PreferenceUtils.putString(LoginActivity.this, "isMode", "before");
                                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running code countdown would go on updating this screen's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
