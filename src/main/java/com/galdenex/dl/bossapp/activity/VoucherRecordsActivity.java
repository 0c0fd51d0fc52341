/*
 * Voucher records screen: inflates act_topup_records, makes the title bar's left button close the
 * screen, and sets the title text and background in initData.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VoucherRecordsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.topupRecordsRecordsRv)
    RecyclerView topUpRecordsRecordsRv;

    private List<String> recordList = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_topup_records);
    }

    @Override
    protected void initView() {
        // The left image button acts as the back control and simply finishes the activity.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText(getString(R.string.voucher_records));
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);
    }
}
