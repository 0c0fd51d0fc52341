/*
 * Shows a bundle's description from the "description" extra under a title bar whose back button
 * closes the screen. When an image name is passed in the "img" extra, its picture is loaded with
 * Glide from a fixed image host.
 */
package com.galdenex.dl.bossapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;

import com.bumptech.glide.Glide;

public class BundleDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.bundleDetailsImg)
    ImageView bundleDetailsImg;
    @BindView(R.id.bundleDetailsTv)
    TextView bundleDetailsTv;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_bundle_details);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getCenterTextView().setText("Bundles Details");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        // A missing description extra sets null, which leaves the text view empty.
        bundleDetailsTv.setText(getIntent().getStringExtra("description"));
        // An image is requested only when the "img" extra is present and non-empty; otherwise the
        // ImageView keeps its layout default. The name is appended to a fixed base path.
        if (getIntent().getStringExtra("img") != null && !getIntent().getStringExtra("img").equals("")) {
            Glide.with(this)
                    .load("https://cdn.example/images/" + getIntent().getStringExtra("img"))
                    .into(bundleDetailsImg);
        }
    }
}
