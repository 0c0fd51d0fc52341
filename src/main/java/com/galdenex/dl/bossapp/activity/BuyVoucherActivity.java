/*
 * Submits a prepaid card's password together with a service number through ApiClient.prepayCard,
 * and opens PaySuccessActivity on success. The number is either the user's own, prefilled from
 * preferences or picked in ExistingAccountActivity, or another one typed in. accountType, set by
 * the radio group, decides which number field the buy button reads. Scanning takes two steps: the
 * scan icon requests permissions under code 0x22, then onRequestPermissionsResult starts the
 * scanner under code 0x02, and onActivityResult puts the scanned value into the password field.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.ErrorHandler;
import util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.VoucherBean;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * [购买电子卡]页面
 */
public class BuyVoucherActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.buyVoucherCode)
    EditText buyVoucherCode;
    @BindView(R.id.buyVoucherPwd)
    EditText buyVoucherPwd;
    @BindView(R.id.buyVoucherBtn)
    Button buyVoucherBtn;
    @BindView(R.id.buyVoucherImg)
    ImageView buyVoucherImg;
    @BindView(R.id.buyVoucherImg1)
    ImageView buyVoucherImg1;
    @BindView(R.id.buyVoucherImg2)
    ImageView buyVoucherImg2;
    @BindView(R.id.serviceNbr)
    TextView serviceNbr;
    @BindView(R.id.type)
    RadioGroup type;
    @BindView(R.id.selfType)
    RadioButton selfType;
    @BindView(R.id.otherType)
    RadioButton otherType;
    @BindView(R.id.otherNbrLayout)
    RelativeLayout otherNbrLayout;
    @BindView(R.id.serviceNbrLayout)
    RelativeLayout serviceNbrLayout;

    /**
     * "1" means the own number in serviceNbr and "2" another number typed in buyVoucherCode;
     * initData and onCheckedChanged set it.
     */
    private String accountType;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_buy_voucher);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type.setOnCheckedChangeListener(this);
        // Both the number text and the icon beside it open ExistingAccountActivity under request
        // code 0x01, and onActivityResult takes the picked number back.
        serviceNbr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(BuyVoucherActivity.this, ExistingAccountActivity.class), 0x01);
            }
        });
        buyVoucherImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(BuyVoucherActivity.this, ExistingAccountActivity.class), 0x01);
            }
        });
        buyVoucherImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for camera, phone state and storage access under code 0x22. The scan only
                // starts once onRequestPermissionsResult sees the grants.
                ActivityCompat.requestPermissions(BuyVoucherActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 0x22);
            }

        });
        buyVoucherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code;
                // With accountType "1" the own number is required and used. Otherwise code stays
                // empty, so the next block takes the typed number, which is then required. An
                // empty password also stops the request before anything is sent.
                if ("1".equals(accountType)) {
                    if (serviceNbr.getText().toString().length() == 0) {
                        ToastUtil.show(BuyVoucherActivity.this, getString(R.string.buy_voucher_number_tip));
                        return;
                    }
                    code = serviceNbr.getText().toString();
                } else {
                    code = "";
                }
                if (code.length() == 0) {
                    if (buyVoucherCode.getText().toString().length() == 0) {
                        ToastUtil.show(BuyVoucherActivity.this, getString(R.string.buy_voucher_number_tip));
                        return;
                    }
                    code = buyVoucherCode.getText().toString();
                }
                if (buyVoucherPwd.getText().toString().length() == 0) {
                    ToastUtil.show(BuyVoucherActivity.this, getString(R.string.buy_voucher_pwd_tip));
                    return;
                }
                // The chosen number goes as SERVICE_NBR and the password as PASSWORD. Success
                // opens PaySuccessActivity with location "cz".
                Map<String, String> params = new HashMap<>();
                params.put("SERVICE_NBR", code);
                params.put("PASSWORD", buyVoucherPwd.getText().toString());

                ApiClient.getInstance().prepayCard(JSON.toJSONString(params)).compose(RequestTransformer.create(BuyVoucherActivity.this)).subscribe(new LoadingObserver<VoucherBean>(BuyVoucherActivity.this, true) {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String message) {
                        ErrorHandler.handle(BuyVoucherActivity.this, e, errorCode, message);
                    }

                    @Override
                    public void onSuccess(VoucherBean bean) {
                        //跳转到缴费成功页面
                        startActivity(new Intent(BuyVoucherActivity.this, PaySuccessActivity.class).putExtra("location", "cz"));
                    }
                });
            }
        });
    }

    /**
     * Accepts only ASCII letters and digits, and because the pattern uses *, the empty string also
     * passes. For example, "AB12" returns true and "AB-12" returns false.
     */
    public boolean isAlphanumeric(String str) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]*");   // '*'号代表零次或多次匹配  '+'号代表一次或多次匹配
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.home_buy_voucher));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
        // Starts on the own-number option and prefills it with the number stored under "user" in
        // preferences.
        selfType.setChecked(true);
        accountType = "1";

        String nbr = PreferenceUtils.getString(this, "user");
        if (nbr != null && nbr != "") {
            serviceNbr.setText(nbr);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for code 0x01 end here and never reach the scan branch. Only result code 111
        // carries a number, read from the phone extra.
        if (requestCode == 0x01) {
            if (resultCode == 111) {
                serviceNbr.setText(data.getStringExtra("phone"));
            }
            return;
        }
        //华为扫码部分
        if (requestCode == 0x02 && resultCode == RESULT_OK) {
            // The scanner returns an HmsScan under SCAN_RESULT. Its originalValue becomes the
            // password only if isAlphanumeric accepts it; otherwise a toast reports an invalid
            // code, and a missing result reports a scan error.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                if (isAlphanumeric(obj.originalValue)) {
                    buyVoucherPwd.setText(obj.originalValue);
                } else {
                    ToastUtil.show(BuyVoucherActivity.this, getString(R.string.scan_code_invalid));
                }
            } else {
                ToastUtil.show(BuyVoucherActivity.this, getString(R.string.scan_error));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the layout for the chosen option is shown. The hidden field keeps its text, but the
        // buy button does not read it for the other type.
        if (checkedId == selfType.getId()) {
            accountType = "1";
            otherNbrLayout.setVisibility(View.GONE);
            serviceNbrLayout.setVisibility(View.VISIBLE);
        } else {
            accountType = "2";
            otherNbrLayout.setVisibility(View.VISIBLE);
            serviceNbrLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first two grants, camera and phone state, are checked; storage is not required.
        // A missing or denied one ends here without starting the scanner.
        if (permissions == null || grantResults == null || grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (requestCode == 0x22) {
            // Limits the scanner to QR and Data Matrix codes; the result comes back to
            // onActivityResult under code 0x02.
            ScanUtil.startScan(this, 0x02, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).create());
        }
    }
}
