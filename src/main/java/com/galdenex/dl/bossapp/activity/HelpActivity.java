/*
 * BaseActivity calls initLayout, binds the views, then calls initView and initData, so the bound
 * fields can be used only after initLayout.
 */
package com.galdenex.dl.bossapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;

/**
 * Shows the customer service numbers; tapping one opens the dialer with it.
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.callPhoneTv)
    TextView callPhoneTv;
    @BindView(R.id.callPhoneTv1)
    TextView callPhoneTv1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_help);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // ACTION_DIAL only fills in the dialer and places no call. The number is read from the
        // tapped view when it is tapped, so both views share one listener.
        View.OnClickListener dial = v -> startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + ((TextView) v).getText())));
        callPhoneTv.setOnClickListener(dial);
        callPhoneTv1.setOnClickListener(dial);
    }

    @Override
    protected void initData() {
        // Runs after initView, once the title bar is bound.
        titleBar.getCenterTextView().setText("Help");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
    }
}
