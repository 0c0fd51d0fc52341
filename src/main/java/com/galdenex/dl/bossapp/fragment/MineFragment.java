/*
 * Shows the signed-in user's account page. initView sizes the header to the status bar height plus
 * a fixed 260 dp, underlines the plan text, and wires the rows, avatar and logout button to the
 * activities they open. User and name come straight from PreferenceUtils. Plan, expiry, remaining
 * data, voice, SMS, balance, avatar and account state come from ApiClient.searchUserInfo, keyed by
 * the stored PRD_INST_ID. That request runs on every onResume and each time onHiddenChanged
 * reports the fragment shown, and each success overwrites the same views and the stored isBuy
 * flag.
 */
package com.galdenex.dl.bossapp.fragment;

import util.DensityUtil;
import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.CalendarUtils;
import util.DateUtils;
import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.HelpActivity;
import com.galdenex.dl.bossapp.activity.HomeDetailsActivity;
import com.galdenex.dl.bossapp.activity.LoginActivity;
import com.galdenex.dl.bossapp.activity.ModifyPasswordActivity;
import com.galdenex.dl.bossapp.activity.UpdateAppActivity;
import com.galdenex.dl.bossapp.activity.UserInformationActivity;
import com.galdenex.dl.bossapp.base.BaseFragment;
import com.galdenex.dl.bossapp.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import app.util.EmptyUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment {

    private List<String> items = new ArrayList<>();

    @BindView(R.id.frgHomeRel)
    RelativeLayout frgHomeRel;
    @BindView(R.id.frgMineModule1)
    RelativeLayout frgMineModule1;
    @BindView(R.id.frgMineModule2)
    RelativeLayout frgMineModule2;
    @BindView(R.id.frgMineModule3)
    RelativeLayout frgMineModule3;
    @BindView(R.id.frgHomeTitle)
    TextView frgHomeTitle;

    @BindView(R.id.frgMineHead)
    CircleImageView frgMineHead;
    @BindView(R.id.frgMineUser)
    TextView frgMineUser;
    @BindView(R.id.frgMineName)
    TextView frgMineName;
    @BindView(R.id.frgMinePlan)
    TextView frgMinePlan;
    @BindView(R.id.frgMineTime)
    TextView frgMineTime;
    @BindView(R.id.frgMineBalance)
    TextView frgMineBalance;
    @BindView(R.id.frgMineData)
    TextView frgMineData;
    @BindView(R.id.frgMineVoice)
    TextView frgMineVoice;
    @BindView(R.id.frgMineSMS)
    TextView frgMineSMS;
    @BindView(R.id.loginOutBtn)
    Button loginOutBtn;
    @BindView(R.id.frgMineModule4)
    RelativeLayout frgMineModule4;
    @BindView(R.id.homeState)
    TextView homeState;
    @BindView(R.id.homeStateRel)
    RelativeLayout homeStateRel;

    @Override
    protected int getLayoutId() {
        // frg_mine must contain every id bound below, because the binding treats all of them as
        // required.
        return R.layout.frg_mine;
    }

    @Override
    protected void initView() {
        //根据固定值，设置View高度
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) frgHomeRel.getLayoutParams();
        linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The height is the status bar plus 260 dp converted by DensityUtil.dp2px. If
        // getStatusBarHeight finds no status bar dimen it returns -1, so the header ends up one
        // pixel short of 260 dp.
        linearParams.height = getStatusBarHeight() + DensityUtil.dp2px(getActivity(),240+20);
        frgHomeRel.setLayoutParams(linearParams);

        // setFlags replaces all paint flags with just the underline flag, which clears
        // anti-aliasing; that is why the next line turns anti-aliasing back on.
        frgMinePlan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        frgMinePlan.getPaint().setAntiAlias(true);//抗锯齿

        frgMineModule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserInformationActivity.class));
            }
        });

        // The avatar opens the same screen as the first row, so both lead to
        // UserInformationActivity.
        frgMineHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserInformationActivity.class));
            }
        });

        frgMineModule2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
            }
        });

        frgMineModule3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UpdateAppActivity.class));
            }
        });

        loginOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK finishes the activities in the current task
                // and starts LoginActivity in a fresh one, so Back cannot return to this screen.
                final Intent intent = new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        frgMineModule4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HelpActivity.class));
            }
        });

        frgMinePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen opens only when a plan name is stored. Both extras are read
                // from preferences, not from the latest searchUserInfo response.
                if (!PreferenceUtils.getString(getActivity(), "BASE_OFR_NAME").equals("")) {
                    startActivity(new Intent(getActivity(), HomeDetailsActivity.class).putExtra("name", PreferenceUtils.getString(getActivity(), "BASE_OFR_NAME")).putExtra("OFR_INST_ID", PreferenceUtils.getString(getActivity(), "BASE_OFR_INST_ID") + ""));
                }
            }
        });

    }

    @Override
    protected void initData() {

    }


    /**
     * Looks up the framework dimen "status_bar_height" by name. getIdentifier returns 0 when no
     * such resource exists, and the method then returns -1 instead of a pixel size.
     */
    public int getStatusBarHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * scale must be zero or more. Zero formats through DecimalFormat("0"), whose default HALF_EVEN
     * rounding turns 12.5 into "12" and 13.5 into "14". Any positive scale goes to
     * DateUtils.format(double), which receives only m.
     */
    public String formatMoney(double  m ,int scale) {
        // A negative scale is rejected before any formatting happens.
        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        } else if (scale == 0) {
            DecimalFormat format = new DecimalFormat("0");
            return format.format(m);
        } else {
            return DateUtils.format(m);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus on destroy so no events reach this fragment afterwards.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {


        // Only the change to visible does work; hiding the fragment sends no request and leaves
        // the views as they are.
        if (!hidden) {
            frgMineUser.setText(PreferenceUtils.getString(getActivity(), "user"));
            frgMineName.setText(PreferenceUtils.getString(getActivity(),"name"));

            // The request body is a JSON object with the single key PRD_INST_ID, holding the value
            // stored in preferences.
            Map map=new HashMap<>();
            map.put("PRD_INST_ID",PreferenceUtils.getString(getActivity(),"PRD_INST_ID"));
            ApiClient.getInstance().searchUserInfo(JSON.toJSONString(map)).compose(RequestTransformer.create(getActivity())).subscribe(new LoadingObserver<UserInfoBean>(getActivity() ,false) {
                @Override
                public void onFailure(Throwable e, String errorCode, String message) {
                    // On failure only ErrorHandler runs, so every view keeps the text from the
                    // previous successful load.
                    ErrorHandler.handle(getActivity() ,e ,errorCode ,message);
                }

                @Override
                public void onSuccess(UserInfoBean resultBean) {

                    frgMinePlan.setText(getString(R.string.common_my_plan)+resultBean.getBASE_OFR_NAME());
                    // EXPIRE_DATE goes through CalendarUtils.toDate and is shown as day-month-year
                    // with 24-hour time, after the localized label.
                    frgMineTime.setText(getString(R.string.common_exp_date)+ DateUtils.format(CalendarUtils.toDate(resultBean.getEXPIRE_DATE()),"dd-MM-yyyy HH:mm:ss"));
                    // A null remaining amount is shown as "--", while an empty string is shown as
                    // is.
                    frgMineData.setText(resultBean.getREMAIN_DATA_VOLUME()!=null?resultBean.getREMAIN_DATA_VOLUME():"--");
                    frgMineVoice.setText(resultBean.getREMAIN_VOICE_MINUTE()!=null?resultBean.getREMAIN_VOICE_MINUTE():"--");
                    frgMineSMS.setText(resultBean.getREMAIN_SMS_VOLUME()!=null?resultBean.getREMAIN_SMS_VOLUME():"--");
                    // BALANCE must be a numeric string; it is divided by 100 before display. For
                    // example, "12345" becomes 123.45 and goes to formatMoney with scale 2, which
                    // hands 123.45 to DateUtils.format.
                    frgMineBalance.setText(formatMoney(Double.parseDouble(resultBean.getBALANCE())/100 ,2));

                    // The avatar is loaded only for a non-empty PHOTO_PATH, with ic_default_head
                    // as placeholder; otherwise the current image stays.
                    if (!EmptyUtils.isEmpty(resultBean.getPHOTO_PATH())) {
                        Glide.with(getActivity())
                                .load("https://cdn.example/images/"+resultBean.getPHOTO_PATH())
                                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_default_head))
                                .into(frgMineHead);
                    }

                    // STATE "1" shows active on home_states_icon and stores isBuy true. "2", "3"
                    // and any other value show their own label on ic_tag_bg and store isBuy false.
                    // getSTATE must not return null.
                    homeStateRel.setVisibility(View.VISIBLE);
                    if (resultBean.getSTATE().equals("1")) {
                        homeState.setText(getString(R.string.common_state_active));
                        homeStateRel.setBackgroundResource(R.mipmap.home_states_icon);
                        PreferenceUtils.putBoolean(getActivity(),"isBuy",true);
                    }else if (resultBean.getSTATE().equals("2")) {
                        homeState.setText(getString(R.string.common_state_suspend));
                        homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                        PreferenceUtils.putBoolean(getActivity(),"isBuy",false);
                    }else if (resultBean.getSTATE().equals("3")) {
                        homeState.setText(getString(R.string.common_state_inactive));
                        homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                        PreferenceUtils.putBoolean(getActivity(),"isBuy",false);
                    } else {
                        homeState.setText(getString(R.string.common_state_noavailable));
                        homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                        PreferenceUtils.putBoolean(getActivity(),"isBuy",false);
                    }
                }

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs the same refresh as the visible branch of onHiddenChanged, but on every resume
        // without checking visibility.
        frgMineUser.setText(PreferenceUtils.getString(getActivity(), "user"));
        frgMineName.setText(PreferenceUtils.getString(getActivity(),"name"));

        Map map=new HashMap<>();
        map.put("PRD_INST_ID",PreferenceUtils.getString(getActivity(),"PRD_INST_ID"));
        ApiClient.getInstance().searchUserInfo(JSON.toJSONString(map)).compose(RequestTransformer.create(getActivity())).subscribe(new LoadingObserver<UserInfoBean>(getActivity() ,false) {
            @Override
            public void onFailure(Throwable e, String errorCode, String message) {
                ErrorHandler.handle(getActivity() ,e ,errorCode ,message);
            }

            @Override
            public void onSuccess(UserInfoBean resultBean) {

                frgMinePlan.setText(getString(R.string.common_my_plan)+resultBean.getBASE_OFR_NAME());
                frgMineTime.setText(getString(R.string.common_exp_date)+ DateUtils.format(CalendarUtils.toDate(resultBean.getEXPIRE_DATE()),"dd-MM-yyyy HH:mm:ss"));
                frgMineData.setText(resultBean.getREMAIN_DATA_VOLUME()!=null?resultBean.getREMAIN_DATA_VOLUME():"--");
                frgMineVoice.setText(resultBean.getREMAIN_VOICE_MINUTE()!=null?resultBean.getREMAIN_VOICE_MINUTE():"--");
                frgMineSMS.setText(resultBean.getREMAIN_SMS_VOLUME()!=null?resultBean.getREMAIN_SMS_VOLUME():"--");
                // Same balance handling as in onHiddenChanged: the value is stored in hundredths
                // and divided by 100 before formatting.
                frgMineBalance.setText(formatMoney(Double.parseDouble(resultBean.getBALANCE())/100 ,2));

                if (!EmptyUtils.isEmpty(resultBean.getPHOTO_PATH())) {
                    Glide.with(getActivity())
                            .load("https://cdn.example/images/"+resultBean.getPHOTO_PATH())
                            .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_default_head))
                            .into(frgMineHead);
                }
                homeStateRel.setVisibility(View.VISIBLE);
                if (resultBean.getSTATE().equals("1")) {
                    homeState.setText(getString(R.string.common_state_active));
                    homeStateRel.setBackgroundResource(R.mipmap.home_states_icon);
                    PreferenceUtils.putBoolean(getActivity(),"isBuy",true);
                }else if (resultBean.getSTATE().equals("2")) {
                    homeState.setText(getString(R.string.common_state_suspend));
                    homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                    PreferenceUtils.putBoolean(getActivity(),"isBuy",false);
                }else if (resultBean.getSTATE().equals("3")) {
                    homeState.setText(getString(R.string.common_state_inactive));
                    homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                    PreferenceUtils.putBoolean(getActivity(),"isBuy",false);
                } else {
                    homeState.setText(getString(R.string.common_state_noavailable));
                    homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                    PreferenceUtils.putBoolean(getActivity(),"isBuy",false);
                }

            }

        });
    }

}
