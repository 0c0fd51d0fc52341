/*
 * Shows the account balance and links to top-up records and voucher purchase. The balance sits
 * under a header stretched to lie behind a transparent status bar. initView attaches the click
 * handlers. initData sizes the header, then requests the balance for the stored acct_id and writes
 * it into myBalanceMoney. Both methods use the bound view fields, so binding must be done before
 * either runs.
 */
package com.galdenex.dl.bossapp.activity;

import util.DensityUtil;
import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.DateUtils;
import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;
import com.galdenex.dl.bossapp.bean.BalanceBean;

import java.util.HashMap;
import java.util.Map;

public class MyBalanceActivity extends BaseActivity {
    @BindView(R.id.frgHomeRel)
    RelativeLayout frgHomeRel;
    @BindView(R.id.balanceBtn)
    Button balanceBtn;
    @BindView(R.id.myBalanceRel)
    RelativeLayout myBalanceRel;
    @BindView(R.id.balanceBack)
    ImageView balanceBack;
    @BindView(R.id.myBalanceMoney)
    TextView myBalanceMoney;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_my_balance);
    }

    @Override
    protected void initView() {
        // Tapping the balance row opens TopUpRecordsActivity.
        myBalanceRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBalanceActivity.this, TopUpRecordsActivity.class);
                startActivity(intent);
            }
        });
        // The top-up button opens BuyVoucherActivity.
        balanceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBalanceActivity.this, BuyVoucherActivity.class);
                startActivity(intent);
            }
        });

        balanceBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Returns -1 when the status bar height dimension is not defined
    public  int getStatusBarHeight() {
        int result = -1;
        // Looks the dimension up by name in the platform's own resources. An id of 0 means it was
        // not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;

    }

    @Override
    protected void initData() {
        // Lets the content draw under the status bar. With the bar made transparent on the next
        // line, the header shows through it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) frgHomeRel.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The height is the status bar plus 250 dp, so the header keeps 250 dp below the bar. For
        // example, a 72 px bar where dp2px gives 750 yields 822 px; a missing dimension yields 749
        // px.
        lp.height = getStatusBarHeight() + DensityUtil.dp2px(this, 250);

        frgHomeRel.setLayoutParams(lp);
        Map<String, Object> params = new HashMap<>();
        // The preference key is lower-case acct_id, but it is sent as ACCT_ID.
        params.put("ACCT_ID", PreferenceUtils.getString(this, "acct_id"));
        ApiClient.getInstance().searchBalance(JSON.toJSONString(params))
                .compose(RequestTransformer.create(this))
                .subscribe(new LoadingObserver<BalanceBean>(this, true) {
                    @Override
                    public void onSuccess(BalanceBean response) {
                        // BALANCE arrives as a string. It is parsed and divided by 100 (for
                        // example, "1250" becomes 12.5), then formatted and prefixed with the unit
                        // string.
                        myBalanceMoney.setText(getString(R.string.common_unit) + DateUtils.format((Double.parseDouble(response.getBALANCE())) / 100));
                    }

                    @Override
                    public void onFailure(Throwable e, String code, String desc) {
                        // On failure the balance text is left as it is and the error goes to the
                        // shared handler.
                        ErrorHandler.handle(MyBalanceActivity.this, e, code, desc);
                    }
                });


    }
}
