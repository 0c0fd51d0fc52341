/*
 * Shows the signed-in user's account screen. Profile text comes from stored preferences; a
 * user-info request supplies the account state and photo, and a second request fetches the banner
 * pictures. initView sets the header height from the status bar plus 180dp, makes each row open
 * its own activity, and rounds the banner corners. onResume sends both requests, and
 * onHiddenChanged resends the user-info one when the fragment is shown again. The user-info
 * response also writes the isBuy flag through PreferenceUtils, true only for state "1". The banner
 * request is tagged with this fragment so that onDestroy can cancel it.
 */
package com.galdenex.dl.bossapp.fragment.after;

import util.DensityUtil;
import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.EmptyUtils;

import butterknife.BindView;

import util.ErrorHandler;
import util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.BannerWebActivity;
import com.galdenex.dl.bossapp.activity.HelpActivity;
import com.galdenex.dl.bossapp.activity.LoginActivity;
import com.galdenex.dl.bossapp.activity.ModifyPasswordActivity;
import com.galdenex.dl.bossapp.activity.UpdateAppActivity;
import com.galdenex.dl.bossapp.activity.UserInformationActivity;
import com.galdenex.dl.bossapp.activity.after.MyServiceListActivity;
import com.galdenex.dl.bossapp.base.BaseFragment;
import com.galdenex.dl.bossapp.bean.MineBannerBean;
import com.galdenex.dl.bossapp.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Response;
import okhttp3.Call;

import com.lzy.okgo.OkGo;

public class MineFragment extends BaseFragment {
    @BindView(R.id.afterMineService)
    RelativeLayout afterMineService;
    @BindView(R.id.afterMineUserInformation)
    RelativeLayout afterMineUserInformation;
    @BindView(R.id.afterMinePassword)
    RelativeLayout afterMinePassword;
    @BindView(R.id.afterMineUpdateApp)
    RelativeLayout afterMineUpdateApp;
    @BindView(R.id.loginOutBtn)
    Button loginOutBtn;
    @BindView(R.id.mineAfterHead)
    CircleImageView mineAfterHead;
    @BindView(R.id.mineAfterUserName)
    TextView mineAfterUserName;
    @BindView(R.id.frgHomeRel)
    RelativeLayout frgHomeRel;
    @BindView(R.id.mineBanner)
    XBanner xBanner;
    @BindView(R.id.frgMineHead)
    CircleImageView frgMineHead;
    @BindView(R.id.frgMineUser)
    TextView frgMineUser;
    @BindView(R.id.frgMineName)
    TextView frgMineName;
    @BindView(R.id.homeState)
    TextView homeState;
    @BindView(R.id.homeStateRel)
    RelativeLayout homeStateRel;
    @BindView(R.id.frgMinePlan)
    TextView frgMinePlan;
    @BindView(R.id.frgMineTime)
    TextView frgMineTime;
    @BindView(R.id.frgMineMax)
    TextView frgMineMax;
    @BindView(R.id.afterMineHelp)
    RelativeLayout afterMineHelp;
    /**
     * Holds the full image addresses for the banner and is replaced by a new list on each
     * successful banner response; the banner adapter reads it by page position, so it must match,
     * item for item, the list passed to setData.
     */
    private List<String> bannerUrls = new ArrayList<>();

    // 获取状态栏高度
    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimen by name at run time.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when no such resource exists; then -1 is returned instead of a
        // height.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
            return result;
        } else {
            return -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_after_mine;
    }

    @Override
    protected void initView() {
        // The cast only works while frgHomeRel's parent is a RelativeLayout; any other parent
        // gives other LayoutParams and a ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frgHomeRel.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Header height is the status bar plus 180dp converted by DensityUtil.dp2px, e.g. a 63px
        // status bar plus a 540px result gives 603px; if the status bar dimen is missing, the -1
        // takes one pixel off.
        layoutParams.height = getStatusBarHeight() + DensityUtil.dp2px(getActivity(),180);
        frgHomeRel.setLayoutParams(layoutParams);
        // Every row here only starts an activity; the avatar, the user name and the
        // user-information row all lead to UserInformationActivity.
        afterMineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyServiceListActivity.class));

            }
        });

        mineAfterHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), UserInformationActivity.class));
            }
        });
        mineAfterUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), UserInformationActivity.class));
            }
        });
        afterMineUserInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), UserInformationActivity.class));
            }
        });
        afterMineUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), UpdateAppActivity.class));
            }
        });
        afterMinePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
            }
        });
        loginOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task
                // before LoginActivity starts, so Back cannot return here; this handler itself
                // clears no stored preferences.
                Intent intent = new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        afterMineHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HelpActivity.class));
            }
        });
        // The outline is rebuilt from the view's current width and height with a corner radius of
        // 30 pixels.
        xBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        // Without clip-to-outline the rounded outline would only shape shadows, and the banner
        // pages would still draw square corners.
        xBanner.setClipToOutline(true);
    }

    /**
     * Nothing is loaded here; onResume and onHiddenChanged do all the loading, so the data is
     * fetched again each time the screen returns.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the banner request, which onResume tags with this same instance.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * A show or hide transaction toggles this without calling onResume, so when the fragment
     * becomes visible it repeats onResume's text fill and user-info request, but not the banner
     * request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            mineAfterUserName.setText(PreferenceUtils.getString(getActivity(), "name"));
            // cust_id fills frgMineUser, name fills both name views, and the plan line is always
            // the fixed Postpaid text.
            frgMineUser.setText(PreferenceUtils.getString(getActivity(), "cust_id"));
            frgMineName.setText(PreferenceUtils.getString(getActivity(), "name"));
            frgMineMax.setText("Max Debt: "+PreferenceUtils.getString(getActivity(), "credit_limit"));
            frgMineTime.setText("Renewal Date: "+PreferenceUtils.getString(getActivity(), "renewal_date"));
            frgMinePlan.setText("Service Type: Postpaid");
            Map<String, String> map = new HashMap<>();
            // The request body is a JSON object with the single key PRD_INST_ID read from
            // preferences, e.g. {"PRD_INST_ID":"123"}.
            map.put("PRD_INST_ID", PreferenceUtils.getString(getActivity(), "PRD_INST_ID"));
            ApiClient.getInstance().searchUserInfo(JSON.toJSONString(map))
                    .compose(RequestTransformer.create(getActivity()))
                    .subscribe(new LoadingObserver<UserInfoBean>(getActivity(), false) {
                        @Override
                        public void onFailure(Throwable e, String code, String message) {
                            // Errors go to ErrorHandler with the throwable and the server code and
                            // message; the state tag is not touched, so it keeps whatever it
                            // showed before.
                            ErrorHandler.handle(getActivity(), e, code, message);
                        }
                        @Override
                        public void onSuccess(UserInfoBean bean) {
                            homeStateRel.setVisibility(View.VISIBLE);
                            // Maps the STATE code to a label and a background: only "1" uses
                            // home_states_icon and stores isBuy true. "2", "3", "4" and any other
                            // value store false, e.g. "3" shows Inactive and "9" shows Not
                            // Available.
                            if (bean.getSTATE().equals("1")){
                                homeState.setText("Active");
                                homeStateRel.setBackgroundResource(R.mipmap.home_states_icon);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy",true);
                            }else if (bean.getSTATE().equals("2")){
                                homeState.setText("Suspend");
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy",false);
                            }else if (bean.getSTATE().equals("3")){
                                homeState.setText("Inactive");
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy",false);
                            }else if (bean.getSTATE().equals("4")){
                                homeState.setText("Black List");
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy",false);
                            }else {
                                homeState.setText("Not Available");
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy",false);
                            }
                            // The photo goes into both head views only when PHOTO_PATH is
                            // non-empty; otherwise the views keep the image they already show.
                            if (!EmptyUtils.isEmpty(bean.getPHOTO_PATH())) {
                                // The address is the fixed images base path with PHOTO_PATH
                                // appended unchanged.
                                Glide.with(getActivity()).load("https://s.operator.example/images/"+bean.getPHOTO_PATH())
                                        .into(mineAfterHead);
                                Glide.with(getActivity()).load("https://s.operator.example/images/"+bean.getPHOTO_PATH())
                                        .into(frgMineHead);
                            }
                        }
                    });
        }
    }

    /**
     * Runs on every return to the foreground, so each resume refreshes the stored profile text and
     * sends both the user-info and banner requests again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mineAfterUserName.setText(PreferenceUtils.getString(getActivity(), "name"));
        frgMineUser.setText(PreferenceUtils.getString(getActivity(), "cust_id"));
        frgMineName.setText(PreferenceUtils.getString(getActivity(), "name"));
        frgMineMax.setText("Max Debt: "+PreferenceUtils.getString(getActivity(), "credit_limit"));
        frgMineTime.setText("Renewal Date: "+PreferenceUtils.getString(getActivity(), "renewal_date"));
        frgMinePlan.setText("Service Type: Postpaid");
        Map<String, String> map = new HashMap<>();
        map.put("PRD_INST_ID", PreferenceUtils.getString(getActivity(), "PRD_INST_ID"));
        ApiClient.getInstance().searchUserInfo(JSON.toJSONString(map))
                .compose(RequestTransformer.create(getActivity()))
                .subscribe(new LoadingObserver<UserInfoBean>(getActivity(), false) {
                    @Override
                    public void onFailure(Throwable e, String code, String message) {
                        ErrorHandler.handle(getActivity(), e, code, message);
                    }
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        homeStateRel.setVisibility(View.VISIBLE);
                        // Same STATE mapping as in onHiddenChanged: only "1" sets isBuy true, and
                        // every other code stores false.
                        if (bean.getSTATE().equals("1")){
                            homeState.setText("Active");
                            homeStateRel.setBackgroundResource(R.mipmap.home_states_icon);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy",true);
                        }else if (bean.getSTATE().equals("2")){
                            homeState.setText("Suspend");
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy",false);
                        }else if (bean.getSTATE().equals("3")){
                            homeState.setText("Inactive");
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy",false);
                        }else if (bean.getSTATE().equals("4")){
                            homeState.setText("Black List");
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy",false);
                        }else {
                            homeState.setText("Not Available");
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy",false);
                        }
                        if (!EmptyUtils.isEmpty(bean.getPHOTO_PATH())) {
                            Glide.with(getActivity()).load("https://s.operator.example/images/"+bean.getPHOTO_PATH())
                                    .into(mineAfterHead);
                            Glide.with(getActivity()).load("https://s.operator.example/images/"+bean.getPHOTO_PATH())
                                    .into(frgMineHead);
                        }
                    }
                });
        // 查询banner
        OkGo.<String>get("https://s.operator.example/BaseService/appAndpc/pic/getAppBanner").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // Success is decided by the body's code field being the string "200", not
                        // by the HTTP status of the response.
                        MineBannerBean bannerBean = new Gson().fromJson(body, MineBannerBean.class);
                        if (bannerBean.getCode().equals("200")) {
                            // When data is null or empty, nothing on the banner changes, so it
                            // keeps any pictures from an earlier response.
                            if (bannerBean.getData() != null && bannerBean.getData().size() > 0) {
                                // Each entry is the images base path plus the item's pic, e.g. pic
                                // "a.png" becomes the base path followed by "a.png".
                                bannerUrls = new ArrayList<>();
                                for (int i = 0; i < bannerBean.getData().size(); i++) {
                                    bannerUrls.add("https://s.operator.example/images/" + bannerBean.getData().get(i).getPic());
                                }
                                // The URL list is passed with null tips; the adapter set next
                                // loads bannerUrls.get(position) into each page, casting the page
                                // view to ImageView.
                                xBanner.setData(bannerUrls, null);
                                xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                                    @Override
                                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                                        Glide.with(getActivity()).load(bannerUrls.get(position)).into((ImageView) view);

                                    }
                                });
                                xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                                        // The click indexes bannerBean's data by the same position
                                        // as bannerUrls, which lines up because both lists were
                                        // built in the same order from one response.
                                        startActivity(new Intent(getActivity(), BannerWebActivity.class)
                                                .putExtra("url", bannerBean.getData().get(position).getUrl()));
                                    }
                                });
                            }
                        } else {
                            // Any code other than "200" shows the server's message as a toast, and
                            // the banner is left as it was.
                            ToastUtil.show(getActivity(), bannerBean.getMessage());
                        }
                    }
                });
    }
}
