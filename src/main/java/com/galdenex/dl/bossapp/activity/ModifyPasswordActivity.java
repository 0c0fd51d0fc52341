/*
 * Lets a signed-in user change the password. The form checks that the old, new and confirm fields
 * are filled and that new matches confirm, then sends the old and new passwords to the server. On
 * success it restarts the login screen in a cleared task, so the user signs in again with the new
 * password. The title bar's back button only closes the screen.
 */
package com.galdenex.dl.bossapp.activity;

import app.net.LoadingObserver;
import app.net.ApiClient;
import app.net.RequestTransformer;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import util.ToastUtil;
import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.oldPassWordEdit)
    EditText oldPassWordEdit;
    @BindView(R.id.newPassWordEdit)
    EditText newPassWordEdit;
    @BindView(R.id.confirmPassWordEdit)
    EditText confirmPassWordEdit;
    @BindView(R.id.modifyPassWordBtn)
    Button modifyPassWordBtn;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_modify_password);
    }

    @Override
    protected void initView() {
        // Back closes this screen without sending anything.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        modifyPassWordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in field order and stop at the first failure, showing one message;
                // the empty old and empty new cases share the same message.
                if (oldPassWordEdit.getText().toString().length() == 0) {
                    ToastUtil.show(ModifyPasswordActivity.this, getString(R.string.login_password_tip));
                    return;
                }

                if (newPassWordEdit.getText().toString().length() == 0) {
                    ToastUtil.show(ModifyPasswordActivity.this, getString(R.string.login_password_tip));
                    return;
                }

                if (confirmPassWordEdit.getText().toString().length() == 0) {
                    ToastUtil.show(ModifyPasswordActivity.this, getString(R.string.modify_password_confirm));
                    return;
                }

                // The comparison is exact, so "abc" and "abc " differ and nothing is sent.
                if (!newPassWordEdit.getText().toString().equals(confirmPassWordEdit.getText().toString())) {
                    ToastUtil.show(ModifyPasswordActivity.this, getString(R.string.modify_password_inconsistent));
                    return;
                }

                // Only the old and new passwords are sent; this body carries no account.
                Map<String, Object> params = new HashMap<>();
                params.put("NEW_PWD",  newPassWordEdit.getText().toString());
                params.put("OLD_PWD",  oldPassWordEdit.getText().toString());

                ApiClient.getInstance()
                        .updatePassword(JSON.toJSONString(params))
                        .compose(RequestTransformer.create(ModifyPasswordActivity.this))
                        .subscribe(new LoadingObserver<String>(ModifyPasswordActivity.this,true) {
                            @Override
                            public void onFailure(Throwable t, String code, String msg) {
                                ErrorHandler.handle(ModifyPasswordActivity.this, t, code, msg);
                            }

                            @Override
                            public void onSuccess(String modifyDto) {
                                ToastUtil.show(ModifyPasswordActivity.this, "success");

                                // NEW_TASK with CLEAR_TASK removes this screen and any below it,
                                // such as a login screen left open after a first login, and starts
                                // a fresh login screen.
                                Intent i = new Intent(ModifyPasswordActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                            }
                        });
            }
        });

    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.modify_password));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg); //设置背景
    }
}
