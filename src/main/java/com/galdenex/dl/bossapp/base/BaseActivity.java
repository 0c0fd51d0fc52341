package com.galdenex.dl.bossapp.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import prefs.PreferenceUtils;
import util.LanguageUtil;

/**
 * Lays out the screen, binds its views, then lets it set up its views and load its data.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = PreferenceUtils.getString(this, "languageCode");
        if (!language.isEmpty()) {
            LanguageUtil.setLanguage(this, language);
        }
        initLayout();
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract void initLayout();

    protected abstract void initView();

    protected abstract void initData();
}
