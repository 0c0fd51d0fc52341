/*
 * Hosts a two-tab screen. A radio group switches one frame container between a home fragment and a
 * mine fragment. The fragments are found again by their tags "fragment1" and "fragment2", so each
 * is created once and after that only hidden or shown. onCreate inflates the layout, binds the
 * radio group, places the home fragment on first launch, draws content under a transparent status
 * bar and asks for location and call permissions when any is missing. The permission callback
 * reports a denial with a toast, and onDestroy releases the view binding and cancels OkGo requests
 * tagged with this activity.
 */
package com.galdenex.dl.bossapp.activity.after;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.fragment.after.HomeFragment;
import com.galdenex.dl.bossapp.fragment.after.MineFragment;

import com.lzy.okgo.OkGo;

public class HomeActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Set by ButterKnife.bind in onCreate and cleared through unbinder in onDestroy, so it is null
     * before binding and after destruction.
     */
    @BindView(R.id.act_home_rg)
    RadioGroup actHomeRg;

    /**
     * Assigned only on first launch. After recreation it stays null and the fragment manager
     * restores the tagged fragment instead.
     */
    private Fragment homeFragment;

    /**
     * Kept from onCreate so onDestroy can release the bound view fields. It is reset to null so
     * the release cannot run a second time.
     */
    private Unbinder unbinder;

    /**
     * Checked in onRequestPermissionsResult so that only the answer to this request can trigger
     * the denial toast.
     */
    private final int permissionRequestCode = 100;

    /**
     * Must run after ButterKnife.bind, because actHomeRg is null until then. onCreate calls it as
     * its last step.
     */
    private void bindListeners() {
        actHomeRg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Fragments are looked up by tag rather than through the homeFragment field, so switching
        // still works after recreation, when that field is null.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragmentShop = fm.findFragmentByTag("fragment1");
        Fragment fragmentMy = fm.findFragmentByTag("fragment2");
        // Both fragments are hidden first and then only the chosen one is added or shown, so the
        // two never overlap. For example, moving from home to mine hides "fragment1" and then adds
        // or shows "fragment2".
        if (fragmentShop != null) {
            ft.hide(fragmentShop);
        }
        if (fragmentMy != null) {
            ft.hide(fragmentMy);
        }
        switch (checkedId) {
            case R.id.act_home_rb_shop:
                // Home
                if (fragmentShop == null) {
                    // The first visit to a tab creates its fragment. Later checks find it by tag
                    // and only show it, so its view state survives tab switches.
                    ft.add(R.id.act_home_fl, new HomeFragment(), "fragment1");
                } else {
                    ft.show(fragmentShop);
                }
                break;
            case R.id.act_home_rb_mine:
                // Me
                if (fragmentMy == null) {
                    ft.add(R.id.act_home_fl, new MineFragment(), "fragment2");
                } else {
                    ft.show(fragmentMy);
                }
                break;
        }
        // The commit is allowed even after the state has been saved, but then the change can be
        // lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        unbinder = ButterKnife.bind(this);
        // On recreation the fragment manager already restores "fragment1", so replacing again
        // would create a second instance. The tag is the one onCheckedChanged searches for.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            homeFragment = new HomeFragment();
            fm.beginTransaction().replace(R.id.act_home_fl, homeFragment, "fragment1").commit();
        }
        // Lay the content out behind a transparent status bar
        View decorView = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE keeps
        // the insets fixed when the system bars change.
        int option =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        // Window.setStatusBarColor requires API level 21 or higher.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //Location and phone permissions
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED //Approximate location
                || ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED //Precise location
                || ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE) !=PackageManager.PERMISSION_GRANTED){ //Make a call
            // One request asks for all three permissions even if only one is missing. The answers
            // arrive in onRequestPermissionsResult under permissionRequestCode.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CALL_PHONE},permissionRequestCode);
        }
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Requests tagged with this activity are cancelled so their callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any of the three denied shows the message once. An empty array, as when the request is
        // cancelled, shows nothing.
        for (int i = 0; requestCode == permissionRequestCode && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "访问被拒绝！", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

}
