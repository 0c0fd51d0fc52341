/*
 * Shows the postpaid home screen: it fills account text from preferences, fetches the customer's
 * services, unpaid bills and account state from the server, and sends taps on its tiles to detail
 * screens. initData fetches the service list and splits it into one list per service type.
 * initView sets a flag per type from the product list stored in preferences and wires click
 * handlers that pass the matching list to the next screen as JSON under the "data" extra. The same
 * refresh of profile text, unpaid total and state badge runs in onResume and in onHiddenChanged
 * when the fragment becomes visible. unpaidAmount is shared by these refreshes and is set to zero
 * before each bills request.
 */
package com.galdenex.dl.bossapp.fragment.after;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.AppInfoUtils;
import util.DateUtils;
import util.ErrorHandler;
import util.RequestParams;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.BundlePurchaseRecordsActivity;
import com.galdenex.dl.bossapp.activity.after.ADSLActivity;
import com.galdenex.dl.bossapp.activity.after.BillAmountActivity;
import com.galdenex.dl.bossapp.activity.after.BillRecordsActivity;
import com.galdenex.dl.bossapp.activity.after.MobileActivity;
import com.galdenex.dl.bossapp.activity.after.PSTNActivity;
import com.galdenex.dl.bossapp.base.BaseFragment;
import com.galdenex.dl.bossapp.bean.LoginBean;
import com.galdenex.dl.bossapp.bean.MyServiceListBean;
import com.galdenex.dl.bossapp.bean.UnPayBillBean;
import com.galdenex.dl.bossapp.bean.UserInfoBean;

import dialog.DialogHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.EmptyUtils;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.afterHomeBill)
    LinearLayout afterHomeBill;
    @BindView(R.id.afterHomePurchaseRecords)
    LinearLayout afterHomePurchaseRecords;
    @BindView(R.id.afterHomePSTN)
    LinearLayout afterHomePSTN;
    @BindView(R.id.afterHomeADSL)
    LinearLayout afterHomeADSL;
    @BindView(R.id.afterHomeMobile)
    LinearLayout afterHomeMobile;
    @BindView(R.id.afterHomeBillAmount)
    TextView afterHomeBillAmount;
    @BindView(R.id.frgAfterUserName)
    TextView frgAfterUserName;
    @BindView(R.id.frgAfterUnPayBill)
    TextView frgAfterUnPayBill;

    @BindView(R.id.afterHomeHead)
    ImageView afterHomeHead;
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

    /**
     * Integer sum of BILL_AMOUNT over the unpaid bills in the latest response; it is divided by
     * 100 only when turned into display text.
     */
    private int unpaidAmount = 0;

    /**
     * Services from the server grouped by SERVICE_TYPE. They stay null until initData's request
     * succeeds with a non-empty list, and each success replaces them with fresh lists.
     */
    private List<MyServiceListBean.DataListBean> adslServices, mobileServices, pstnServices;

    /**
     * Set from the product list saved in preferences, not from the server lists above. A tile
     * opens its screen only when its flag is true.
     */
    private boolean hasMobile = false, hasPstn = false, hasAdsl = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_after_home;
    }

    @Override
    protected void initData() {

        // Asks for the whole service list in one page: the paging string gives pageSize 9999 and
        // startNum 0. The access token, app info, app secret, client IP, private key and a
        // timestamp go with the request, and RequestTransformer is applied before subscribing.
        ApiClient.getInstance().otherLoginServiceList(PreferenceUtils.getString(getActivity(), "access_token"),
                AppInfoUtils.getAppInfo(getActivity()),
                PreferenceUtils.getString(getActivity(), "appSecret"),
                RequestParams.getIpAddress(),
                "cust/searchService.json",
                PreferenceUtils.getString(getActivity(), "privateKey"),
                "1",
                "pageSize-9999,startNum-0",
                DateUtils.getTimestamp())
                .compose(RequestTransformer.create(getActivity()))
                .subscribe(new LoadingObserver<MyServiceListBean>(getActivity(), true) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        // Failures go to ErrorHandler and leave the three lists as they were.
                        ErrorHandler.handle(getActivity(), throwable, code, message);
                    }

                    @Override
                    public void onSuccess(MyServiceListBean bean) {
                        // Only a non-empty list rebuilds the three lists. On null or empty data
                        // they keep their earlier contents, or stay null if no request has
                        // succeeded yet.
                        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                            adslServices = new ArrayList<>();
                            mobileServices = new ArrayList<>();
                            pstnServices = new ArrayList<>();
                            // Each entry goes into at most one list, and entries with any other
                            // SERVICE_TYPE are dropped.
                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                if (bean.getDataList().get(i).getSERVICE_TYPE().equals("1")) {//Mobile
                                    mobileServices.add(bean.getDataList().get(i));
                                } else if (bean.getDataList().get(i).getSERVICE_TYPE().equals("2")) {//PSTN
                                    pstnServices.add(bean.getDataList().get(i));
                                } else if (bean.getDataList().get(i).getSERVICE_TYPE().equals("3")) {//ADSL
                                    adslServices.add(bean.getDataList().get(i));

                                }
                            }
                        }
                    }
                });

    }

    @Override
    protected void initView() {
        // Underlining makes the unpaid total look tappable; its click handler further down opens
        // BillAmountActivity.
        frgAfterUnPayBill.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        frgAfterUnPayBill.getPaint().setAntiAlias(true);//抗锯齿

        // An empty stored product list sets all three flags to false, so every service tile shows
        // the dialog instead of opening a screen.
        if (PreferenceUtils.getString(getActivity(), "prd_list").equals("")) {
            hasMobile = false;
            hasPstn = false;
            hasAdsl = false;
        } else {
            // Gson reads the stored JSON array into PRDLISTBean items. The anonymous TypeToken
            // subclass keeps the generic element type, which a plain class literal would lose.
            List<LoginBean.UserInfoBean.PRDLISTBean> list = new Gson().fromJson(PreferenceUtils.getString(getActivity(), "prd_list"),
                    new TypeToken<List<LoginBean.UserInfoBean.PRDLISTBean>>() {
                    }.getType());
            // Flags are only ever switched on in this loop, so one entry of a type is enough and
            // repeated entries change nothing.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSERVICE_TYPE().equals("1")) {//Mobile
                    hasMobile = true;
                }
                if (list.get(i).getSERVICE_TYPE().equals("2")) {//PSTN
                    hasPstn = true;
                }
                if (list.get(i).getSERVICE_TYPE().equals("3")) {//ADSL
                    hasAdsl = true;
                }
            }
        }

        // Mobile tile: when the flag is set it opens MobileActivity with mobileServices as a JSON
        // string. Otherwise it shows a dialog whose only button is Cancel.
        afterHomeMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasMobile) {
                    // The flag comes from preferences and the list comes from the network, so this
                    // can run before initData's request succeeds, while mobileServices is still
                    // null; Gson writes a null list as the text null.
                    startActivity(new Intent(getActivity(), MobileActivity.class).putExtra("data", new Gson().toJson(mobileServices)));
                } else {
                    DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(getContext());
                    builder.setMessage("Service not subscribed？");
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancel only closes the dialog and does nothing else.
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });

        // PSTN tile: the same pattern with hasPstn, pstnServices and PSTNActivity.
        afterHomePSTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPstn) {
                    startActivity(new Intent(getActivity(), PSTNActivity.class).putExtra("data", new Gson().toJson(pstnServices)));
                } else {
                    DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(getContext());
                    builder.setMessage("Service not subscribed？");
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });

        // ADSL tile: the same pattern with hasAdsl, adslServices and ADSLActivity.
        afterHomeADSL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasAdsl) {
                    startActivity(new Intent(getActivity(), ADSLActivity.class).putExtra("data", new Gson().toJson(adslServices)));                } else {
                    DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(getContext());
                    builder.setMessage("Service not subscribed？");
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });

        // Bill records open with no extras, whatever the subscribed services are.
        afterHomeBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BillRecordsActivity.class));
            }
        });

        afterHomePurchaseRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a "location" extra with the value "after" for the purchase records screen.
                startActivity(new Intent(getActivity(), BundlePurchaseRecordsActivity.class).putExtra("location","after"));
            }
        });

        afterHomeBillAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the underlined unpaid total opens BillAmountActivity with no extras.
        frgAfterUnPayBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BillAmountActivity.class));
            }
        });

    }

    /**
     * Refreshes the screen when a hidden fragment is shown again, for example after a show/hide
     * fragment transaction. onResume performs the same refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible triggers the refresh; hiding the fragment does nothing.
        if (!hidden) {
            //获取欠费金额
            unpaidAmount = 0;
            // The profile text is filled at once from preferences, before either request returns.
            frgMineUser.setText(PreferenceUtils.getString(getActivity(), "cust_id"));
            frgMineName.setText(PreferenceUtils.getString(getActivity(), "name"));
            frgMineMax.setText("Max Debt: " + PreferenceUtils.getString(getActivity(), "credit_limit"));
            frgMineTime.setText("Renewal Date: " + PreferenceUtils.getString(getActivity(), "renewal_date"));
            frgMinePlan.setText("Service Type: Postpaid");
            // Same request as in onResume: an unpaid bills query with a fixed product instance
            // string, using the same credentials as initData.
            ApiClient.getInstance().otherLoginUnpaidBills(PreferenceUtils.getString(getActivity(), "access_token"),
                    AppInfoUtils.getAppInfo(getActivity()),
                    PreferenceUtils.getString(getActivity(), "appSecret"),
                    RequestParams.getIpAddress(),
                    "bill/searchUnPayBill.json",
                    PreferenceUtils.getString(getActivity(), "privateKey"),
                    "1",
                    "PRD_INST_ID-000",
                    DateUtils.getTimestamp())
                    .compose(RequestTransformer.create(getActivity()))
                    .subscribe(new LoadingObserver<UnPayBillBean>(getActivity(), true) {
                        @Override
                        public void onFailure(Throwable throwable, String code, String message) {
                            ErrorHandler.handle(getActivity(), throwable, code, message);
                        }

                        @Override
                        public void onSuccess(UnPayBillBean bean) {
                            // Adds up BILL_AMOUNT and divides by 100. For example, bills of 1500
                            // and 250 give 1750, and 17.5 then goes through Double.parseDouble of
                            // its string form and DateUtils.format, behind the common_unit prefix.
                            // A null or empty list shows "0.00".
                            if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                                for (int i = 0; i < bean.getDataList().size(); i++) {
                                    unpaidAmount = unpaidAmount + bean.getDataList().get(i).getBILL_AMOUNT();
                                }
                                frgAfterUnPayBill.setText(getString(R.string.common_unit) + DateUtils.format(Double.parseDouble("" + (double) unpaidAmount / 100)));
                            } else {
                                frgAfterUnPayBill.setText(getString(R.string.common_unit) + "0.00");

                            }
                        }
                    });

            // A raw one-key map that fastjson serializes into the JSON string searchUserInfo
            // takes.
            Map params = new HashMap();
            params.put("PRD_INST_ID", PreferenceUtils.getString(getActivity(), "PRD_INST_ID"));
            ApiClient.getInstance().searchUserInfo(JSON.toJSONString(params))
                    .compose(RequestTransformer.create(getActivity()))
                    .subscribe(new LoadingObserver<UserInfoBean>(getActivity(), false) {
                        @Override
                        public void onFailure(Throwable throwable, String code, String message) {
                            ErrorHandler.handle(getActivity(), throwable, code, message);
                        }

                        @Override
                        public void onSuccess(UserInfoBean bean) {
                            // The photo loads into both the header image and the round avatar only
                            // when PHOTO_PATH is not empty. Otherwise both images keep what they
                            // already showed.
                            if (!EmptyUtils.isEmpty(bean.getPHOTO_PATH())) {
                                Glide.with(getActivity()).load("https://s.telecom-app.example/images/" + bean.getPHOTO_PATH())
                                        .into(afterHomeHead);
                                Glide.with(getActivity()).load("https://s.telecom-app.example/images/" + bean.getPHOTO_PATH())
                                        .into(frgMineHead);
                            }
                            // The badge becomes visible on the first success. STATE chooses its
                            // label and background.
                            homeStateRel.setVisibility(View.VISIBLE);
                            // Only STATE "1" uses home_states_icon and stores isBuy as true. "2",
                            // "3", "4" and any other value use ic_tag_bg and store false, so other
                            // screens reading isBuy see the latest state.
                            if (bean.getSTATE().equals("1")) {
                                homeState.setText("Active");
                                homeStateRel.setBackgroundResource(R.mipmap.home_states_icon);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy", true);
                            } else if (bean.getSTATE().equals("2")) {
                                homeState.setText("Suspend");
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                            } else if (bean.getSTATE().equals("3")) {
                                homeState.setText("Inactive");
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                            } else if (bean.getSTATE().equals("4")) {
                                homeState.setText("Black List");
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                            } else {
                                homeState.setText("Not Available");
                                homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                                PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                            }

                        }
                    });
        }
    }

    /**
     * Runs each time the fragment resumes, with the same refresh as onHiddenChanged(false):
     * profile text, the unpaid bills total and the state badge.
     */
    @Override
    public void onResume() {
        super.onResume();


        //获取欠费金额
        unpaidAmount = 0;
        // The profile text is filled from preferences before the two requests start.
        frgMineUser.setText(PreferenceUtils.getString(getActivity(), "cust_id"));
        frgMineName.setText(PreferenceUtils.getString(getActivity(), "name"));
        frgMineMax.setText("Max Debt: " + PreferenceUtils.getString(getActivity(), "credit_limit"));
        frgMineTime.setText("Renewal Date: " + PreferenceUtils.getString(getActivity(), "renewal_date"));
        frgMinePlan.setText("Service Type: Postpaid");
        ApiClient.getInstance().otherLoginUnpaidBills(PreferenceUtils.getString(getActivity(), "access_token"),
                AppInfoUtils.getAppInfo(getActivity()),
                PreferenceUtils.getString(getActivity(), "appSecret"),
                RequestParams.getIpAddress(),
                "bill/searchUnPayBill.json",
                PreferenceUtils.getString(getActivity(), "privateKey"),
                "1",
                "PRD_INST_ID-000",
                DateUtils.getTimestamp())
                .compose(RequestTransformer.create(getActivity()))
                .subscribe(new LoadingObserver<UnPayBillBean>(getActivity(), true) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        ErrorHandler.handle(getActivity(), throwable, code, message);
                    }

                    @Override
                    public void onSuccess(UnPayBillBean bean) {
                        // Sums BILL_AMOUNT into the field that was just set to zero. For example,
                        // one bill of 999 is shown as the unit string followed by 9.99 after
                        // formatting. No bills shows "0.00".
                        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                unpaidAmount = unpaidAmount + bean.getDataList().get(i).getBILL_AMOUNT();
                            }
                            frgAfterUnPayBill.setText(getString(R.string.common_unit) + DateUtils.format(Double.parseDouble("" + (double) unpaidAmount / 100)));
                        } else {
                            frgAfterUnPayBill.setText(getString(R.string.common_unit) + "0.00");

                        }
                    }
                });

        Map params = new HashMap();
        params.put("PRD_INST_ID", PreferenceUtils.getString(getActivity(), "PRD_INST_ID"));
        // Looks up the user by the PRD_INST_ID stored in preferences; the photo and state handling
        // matches onHiddenChanged.
        ApiClient.getInstance().searchUserInfo(JSON.toJSONString(params))
                .compose(RequestTransformer.create(getActivity()))
                .subscribe(new LoadingObserver<UserInfoBean>(getActivity(), false) {
                    @Override
                    public void onFailure(Throwable throwable, String code, String message) {
                        ErrorHandler.handle(getActivity(), throwable, code, message);
                    }

                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        if (!EmptyUtils.isEmpty(bean.getPHOTO_PATH())) {
                            Glide.with(getActivity()).load("https://s.telecom-app.example/images/" + bean.getPHOTO_PATH())
                                    .into(afterHomeHead);
                            Glide.with(getActivity()).load("https://s.telecom-app.example/images/" + bean.getPHOTO_PATH())
                                    .into(frgMineHead);
                        }
                        homeStateRel.setVisibility(View.VISIBLE);
                        // Any STATE other than "1", including null-free unknown values, falls to a
                        // branch that stores isBuy as false.
                        if (bean.getSTATE().equals("1")) {
                            homeState.setText("Active");
                            homeStateRel.setBackgroundResource(R.mipmap.home_states_icon);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy", true);
                        } else if (bean.getSTATE().equals("2")) {
                            homeState.setText("Suspend");
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                        } else if (bean.getSTATE().equals("3")) {
                            homeState.setText("Inactive");
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                        } else if (bean.getSTATE().equals("4")) {
                            homeState.setText("Black List");
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                        } else {
                            homeState.setText("Not Available");
                            homeStateRel.setBackgroundResource(R.mipmap.ic_tag_bg);
                            PreferenceUtils.putBoolean(getActivity(), "isBuy", false);
                        }

                    }
                });
    }

}
