/*
 * Drives the account home screen. It sizes a header block to sit below the status bar, wires each
 * module and record row to open its own screen, and refreshes the subscriber summary from the
 * server. Whenever the screen becomes visible, through onResume or onHiddenChanged(false), it
 * shows the stored user and name. It then sends the stored PRD_INST_ID as a JSON body to
 * searchUserInfo. On success it fills in the plan, the remaining data, voice and SMS, the balance,
 * the photo and the state. The same handler stores expireDate for the plan click and writes the
 * isBuy preference, while formatMoney and getStatusBarHeight supply the balance text and the
 * header height.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.EmptyUtils;

import butterknife.BindView;

import util.CalendarUtils;
import util.DateUtils;
import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.BalanceTransferActivity;
import com.galdenex.dl.bossapp.activity.BundlePurchaseRecordsActivity;
import com.galdenex.dl.bossapp.activity.BuyBundleActivity;
import com.galdenex.dl.bossapp.activity.BuyVoucherActivity;
import com.galdenex.dl.bossapp.activity.CallRecordsActivity;
import com.galdenex.dl.bossapp.activity.DataRecordsActivity;
import com.galdenex.dl.bossapp.activity.HomeDetailsActivity;
import com.galdenex.dl.bossapp.activity.MyActivityBundlesActivity;
import com.galdenex.dl.bossapp.activity.MyBalanceActivity;
import com.galdenex.dl.bossapp.activity.SMSRecordsActivity;
import com.galdenex.dl.bossapp.activity.TopUpActivity;
import com.galdenex.dl.bossapp.activity.TopUpRecordsActivity;
import com.galdenex.dl.bossapp.activity.TransferRecordsActivity;
import com.galdenex.dl.bossapp.activity.UserInformationActivity;
import com.galdenex.dl.bossapp.activity.VoucherRecordsActivity;
import com.galdenex.dl.bossapp.base.BaseFragment;
import com.galdenex.dl.bossapp.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.frgHomeTitle)
    TextView frgHomeTitle;
    @BindView(R.id.frgHomeLin)
    LinearLayout frgHomeLin;
    @BindView(R.id.frgHomeRel)
    RelativeLayout frgHomeRel;
    @BindView(R.id.frgHomeBalance)
    TextView frgHomeBalance;
    @BindView(R.id.frgHomeImg1)
    ImageView frgHomeImg1;
    @BindView(R.id.frgHomeSymbol)
    TextView frgHomeSymbol;
    @BindView(R.id.frgHomeView)
    View frgHomeView;
    /**
     * The four module rows are the purchase and top-up shortcuts wired in initView.
     */
    @BindView(R.id.frgHomeModule1)
    LinearLayout frgHomeModule1;
    @BindView(R.id.frgHomeModule2)
    LinearLayout frgHomeModule2;
    @BindView(R.id.frgHomeModule3)
    LinearLayout frgHomeModule3;
    @BindView(R.id.frgHomeModule4)
    LinearLayout frgHomeModule4;
    /**
     * The nine bottom rows each open one record or balance screen; there is no shared handler, so
     * each row is wired on its own.
     */
    @BindView(R.id.frgHomeBottom1)
    LinearLayout frgHomeBottom1;
    @BindView(R.id.frgHomeBottom2)
    LinearLayout frgHomeBottom2;
    @BindView(R.id.frgHomeBottom3)
    LinearLayout frgHomeBottom3;
    @BindView(R.id.frgHomeBottom4)
    LinearLayout frgHomeBottom4;
    @BindView(R.id.frgHomeBottom5)
    LinearLayout frgHomeBottom5;
    @BindView(R.id.frgHomeBottom6)
    LinearLayout frgHomeBottom6;
    @BindView(R.id.frgHomeBottom7)
    LinearLayout frgHomeBottom7;
    @BindView(R.id.frgHomeBottom8)
    LinearLayout frgHomeBottom8;
    @BindView(R.id.frgHomeBottom9)
    LinearLayout frgHomeBottom9;
    @BindView(R.id.homeUser)
    TextView homeUser;
    @BindView(R.id.homeUserName)
    TextView homeUserName;
    @BindView(R.id.homeUserPlan)
    TextView homeUserPlan;
    /**
     * Its text is also data: the Module4 click reads it back and passes it as the "balance" extra,
     * so it holds whatever formatMoney last produced, or the layout's initial text before any
     * response.
     */
    @BindView(R.id.homeBalanceMoney)
    TextView homeBalanceMoney;
    @BindView(R.id.homeData)
    TextView homeData;
    @BindView(R.id.homeVoice)
    TextView homeVoice;
    @BindView(R.id.homeSms)
    TextView homeSms;
    @BindView(R.id.homeState)
    TextView homeState;
    @BindView(R.id.frgHomeHead)
    CircleImageView frgHomeHead;
    @BindView(R.id.homeStateRel)
    RelativeLayout homeStateRel;
    /**
     * Raw EXPIRE_DATE from the latest successful info response; written by both refresh callbacks
     * and read only by the plan click, so it stays null until one response has arrived.
     */
    private String expireDate;

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; it must contain every id bound in the matching
        // binding class.
        return R.layout.frg_home;
    }


    @Override
    protected void initView() {
        // The header is resized in code so its height can include the status bar, which a fixed
        // layout value could not know.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frgHomeRel.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//frgHomeRel宽度
        // Height is status bar plus 250dp; for example a 63 px status bar and 750 px from dp2px
        // give 813 px, and if the status bar dimension is missing, getStatusBarHeight adds -1
        // instead.
        layoutParams.height = getStatusBarHeight() + DensityUtil.dp2px(getActivity(), 250.0F);//frgHomeRel高度
        frgHomeRel.setLayoutParams(layoutParams);


        // Setting the flags replaces any paint flags already set, so anti-aliasing is turned back
        // on right after the underline is applied.
        homeUserPlan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        homeUserPlan.getPaint().setAntiAlias(true);
        frgHomeModule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TopUpActivity.class));
            }
        });
        frgHomeModule2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BuyBundleActivity.class));
            }
        });
        frgHomeModule3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BuyVoucherActivity.class));
            }
        });
        frgHomeModule4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer screen receives the balance as display text, already divided by 100
                // and formatted, not the raw BALANCE value.
                startActivity(new Intent(getActivity(), BalanceTransferActivity.class)
                        .putExtra("balance", homeBalanceMoney.getText().toString()));
            }
        });
        frgHomeBottom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyBalanceActivity.class));
            }
        });
        frgHomeBottom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyActivityBundlesActivity.class));
            }
        });
        frgHomeBottom3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "location" extra tells the records screen it was opened from home.
                startActivity(new Intent(getActivity(), BundlePurchaseRecordsActivity.class)
                        .putExtra("location", "home"));
            }
        });
        frgHomeBottom4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VoucherRecordsActivity.class));
            }
        });
        frgHomeBottom5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TransferRecordsActivity.class));
            }
        });
        frgHomeBottom6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TopUpRecordsActivity.class));
            }
        });
        frgHomeBottom7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CallRecordsActivity.class));
            }
        });
        frgHomeBottom8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SMSRecordsActivity.class));
            }
        });
        frgHomeBottom9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DataRecordsActivity.class));
            }
        });
        frgHomeHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserInformationActivity.class));
            }
        });
        homeUserPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen opens only when a BASE_OFR_NAME preference is non-empty; that
                // key is read here but never written in this class.
                if (!PreferenceUtils.getString(getActivity(), "BASE_OFR_NAME").equals("")) {
                    startActivity(new Intent(getActivity(), HomeDetailsActivity.class)
                            .putExtra("name", PreferenceUtils.getString(getActivity(), "BASE_OFR_NAME"))
                            .putExtra("OFR_INST_ID", "" + PreferenceUtils.getString(getActivity(), "BASE_OFR_INST_ID"))
                            .putExtra("expire_date", getString(R.string.common_exp_date) + DateUtils.format(CalendarUtils.toDate(expireDate), "dd-MM-yyyy HH:mm:ss"))
                    );
                }


            }
        });
    }


    /**
     * Intentionally empty; all loading happens in onResume and onHiddenChanged so data refreshes
     * on every show rather than once.
     */
    @Override
    protected void initData() {

    }

    /**
     * Called when the fragment is shown or hidden with a transaction without being resumed again,
     * so it repeats the onResume refresh whenever hidden turns false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            homeUser.setText(PreferenceUtils.getString(getActivity(), "user"));
            homeUserName.setText(PreferenceUtils.getString(getActivity(), "name"));
            // The request body is a one-key JSON object, for example {"PRD_INST_ID":"123"}, built
            // from the stored instance id.
            Map map = new HashMap();
            map.put("PRD_INST_ID", PreferenceUtils.getString(getActivity(), "PRD_INST_ID"));
            ApiClient.getInstance().searchUserInfo(JSON.toJSONString(map))
                    .compose(RequestTransformer.create(getActivity()))
                    .subscribe(new LoadingObserver<UserInfoBean>(getActivity(), false) {
                        @Override
                        public void onFailure(Throwable e, String code, String message) {
                            ErrorHandler.handle(getActivity(), e, code, message);
                        }

                        @Override
                        public void onSuccess(UserInfoBean userInfoBean) {
                            // The plan label concatenates a localized prefix with BASE_OFR_NAME; a
                            // null name would appear as the text "null".
                            homeUserPlan.setText(getString(R.string.common_my_plan) + userInfoBean.getBASE_OFR_NAME());
                            homeData.setText(userInfoBean.getREMAIN_DATA_VOLUME());
                            homeVoice.setText(userInfoBean.getREMAIN_VOICE_MINUTE());
                            homeSms.setText(userInfoBean.getREMAIN_SMS_VOLUME());
                            // BALANCE must be a numeric string in hundredths; for example "12345"
                            // becomes 123.45, and with scale 2 formatMoney passes it to
                            // DateUtils.format.
                            homeBalanceMoney.setText(formatMoney(Double.parseDouble(userInfoBean.getBALANCE()) / 100d, 2));

                            // The photo is loaded only when a path is present; otherwise the head
                            // view keeps its current image.
                            if (!EmptyUtils.isEmpty(userInfoBean.getPHOTO_PATH()))
                                Glide.with(getActivity())
                                        .load("https://cdn.example/images/" + userInfoBean.getPHOTO_PATH())
                                        .apply(new RequestOptions().placeholder(R.mipmap.ic_default_head))
                                        .into(frgHomeHead);

                            // Saved for the plan click; each later response overwrites it.
                            expireDate = userInfoBean.getEXPIRE_DATE();

                            // State codes map as follows: "1" uses the distinct active background,
                            // "2" and "3" share the tag background, and any other value shows
                            // not-available; isBuy is true for the three known codes and false for
                            // everything else.
                            if (userInfoBean.getSTATE().equals("1")) {
                                homeState.setText(getString(R.string.common_state_active));
                                homeStateRel.setBackgroundResource(R.mipmap.home_states_icon);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy", true);
                            } else if (userInfoBean.getSTATE().equals("2")) {
                                homeState.setText(getString(R.string.common_state_suspend));
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy", true);
                            } else if (userInfoBean.getSTATE().equals("3")) {
                                homeState.setText(getString(R.string.common_state_inactive));
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy", true);
                            } else {
                                // Any state outside "1" to "3", including an unexpected code,
                                // lands here and clears isBuy.
                                homeState.setText(getString(R.string.common_state_noavailable));
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                            }
                        }
                    });

        }
    }

    @Override
    public void onResume() {
        // The super call must run first so the fragment is fully resumed before its views are
        // updated.
        super.onResume();
        homeUser.setText(PreferenceUtils.getString(getActivity(), "user"));
        homeUserName.setText(PreferenceUtils.getString(getActivity(), "name"));
        Map map = new HashMap();
        map.put("PRD_INST_ID", PreferenceUtils.getString(getActivity(), "PRD_INST_ID"));
        // The same request and callback as in onHiddenChanged, so both paths leave the screen in
        // the same state; a change to one should be mirrored in the other.
        ApiClient.getInstance().searchUserInfo(JSON.toJSONString(map))
                .compose(RequestTransformer.create(getActivity()))
                .subscribe(new LoadingObserver<UserInfoBean>(getActivity(), false) {
                    @Override
                    public void onFailure(Throwable e, String code, String message) {
                        ErrorHandler.handle(getActivity(), e, code, message);
                    }

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        homeUserPlan.setText(getString(R.string.common_my_plan) + userInfoBean.getBASE_OFR_NAME());
                        homeData.setText(userInfoBean.getREMAIN_DATA_VOLUME());
                        homeVoice.setText(userInfoBean.getREMAIN_VOICE_MINUTE());
                        homeSms.setText(userInfoBean.getREMAIN_SMS_VOLUME());

                        // Here expireDate is stored before the balance parse, so a BALANCE that
                        // fails to parse no longer prevents this assignment, unlike in the
                        // onHiddenChanged handler.
                        expireDate = userInfoBean.getEXPIRE_DATE();

                        homeBalanceMoney.setText(formatMoney(Double.parseDouble(userInfoBean.getBALANCE()) / 100d, 2));
                        if (!EmptyUtils.isEmpty(userInfoBean.getPHOTO_PATH()))
                            Glide.with(getActivity())
                                    .load("https://cdn.example/images/" + userInfoBean.getPHOTO_PATH())
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_default_head))
                                    .into(frgHomeHead);

                        // The same state-to-label mapping and isBuy rule as in the onHiddenChanged
                        // handler.
                        if (userInfoBean.getSTATE().equals("1")) {
                            homeState.setText(getString(R.string.common_state_active));
                            homeStateRel.setBackgroundResource(R.mipmap.home_states_icon);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy", true);
                        } else if (userInfoBean.getSTATE().equals("2")) {
                            homeState.setText(getString(R.string.common_state_suspend));
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy", true);
                        } else if (userInfoBean.getSTATE().equals("3")) {
                            homeState.setText(getString(R.string.common_state_inactive));
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy", true);
                        } else {
                            homeState.setText(getString(R.string.common_state_noavailable));
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                        }
                    }
                });
    }

    /**
     * 获得状态栏的高度
     *
     * @return 状态栏高度
     */
    public int getStatusBarHeight() {
        // -1 is the result when the platform exposes no such dimension, and callers add it
        // unchanged.
        int result = -1;

        // Looks up the platform's status bar dimension by name at runtime, since there is no
        // compile-time constant for it.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        // getIdentifier returns 0 when the name is not found, so only a positive id is safe to
        // resolve.
        if (resourceId > 0) {

            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Only two cases: scale 0 uses a whole-number pattern, and any positive scale goes to
     * DateUtils.format(double). The exact value of scale is not passed on, so 2 and 5 give the same
     * result.
     */
    public String formatMoney(double number, int scale) {
        // Negative scales are rejected before any formatting.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        if (scale == 0) {
            // The "0" pattern prints no decimals, so 123.45 becomes a whole number under the
            // pattern's default rounding.
            return new DecimalFormat("0").format(number);
        }
        return DateUtils.format(number);
    }

}
