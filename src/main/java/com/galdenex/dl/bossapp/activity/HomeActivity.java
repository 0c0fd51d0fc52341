/*
 * Hosts the app's two main tabs in the container act_home_fl, switched by a bottom RadioGroup.
 * onCreate adds the home fragment under tag "fragment1" on a fresh start. onCheckedChanged hides
 * whichever tagged fragments exist, then shows the chosen one or adds it on first visit, so each
 * tab keeps its instance. onDestroy releases the view bindings and cancels OkGo requests tagged
 * with this activity.
 */
package com.galdenex.dl.bossapp.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.fragment.HomeFragment;
import com.galdenex.dl.bossapp.fragment.MineFragment;

import com.lzy.okgo.OkGo;

public class HomeActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.act_home_rg) RadioGroup actHomeRg;



    private Fragment currentFragment;

    private Unbinder unbinder;
    /**
     * Request code that onRequestPermissionsResult compares against.
     */
    private final int permissionRequestCode = 100;


    /**
     * 监听底部选项卡的点击
     */
    private void setupRadioGroupListener() {
        actHomeRg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments are found by tag rather than kept in fields, so the lookup also works after
        // the system recreates the activity.
        Fragment f1 = fm.findFragmentByTag("fragment1");
        Fragment f2 = fm.findFragmentByTag("fragment2");
        // Both existing fragments are hidden first, so only the one shown below stays visible.
        if (f1 != null) {
            ft.hide(f1);
        }

        if (f2 != null) {
            ft.hide(f2);
        }
        switch (checkedId) {
            case R.id.act_home_rb_shop:
                // The first visit to a tab adds a new instance under its tag, and later visits
                // show that same instance.
                if (f1 == null) {
                    ft.add(R.id.act_home_fl, new HomeFragment(), "fragment1");
                } else {
                    ft.show(f1);
                }
                break;
            case R.id.act_home_rb_mine:
                if (f2 == null) {
                    ft.add(R.id.act_home_fl, new MineFragment(), "fragment2");
                } else {
                    ft.show(f2);
                }
                break;
        }
        // Unlike commit, this does not throw when the state is already saved, but the switch may
        // then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_home);
        unbinder = ButterKnife.bind(this);
        // On recreation the FragmentManager restores the tagged fragment itself, so adding it
        // again would create a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            currentFragment = new HomeFragment();
            // The "fragment1" tag is what onCheckedChanged looks up to reuse this instance.
            fm.beginTransaction().replace(R.id.act_home_fl, currentFragment, "fragment1").commit();
        }
        // 沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Combined with the layout flags above, content draws beneath a see-through status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setupRadioGroupListener();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check, and resetting to null afterwards, keep unbind from running twice, which
        // would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Cancels pending OkGo requests that were tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked. An empty array, which is returned when the request
            // is interrupted, shows nothing.
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(HomeActivity.this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
