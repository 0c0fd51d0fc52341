/*
 * Robolectric tests of the postpaid screens, each logging in through ServerTest as the seeded
 * postpaid customer. They cover the home tabs and tiles, the mine page's banner and entries, the
 * mobile, PSTN and ADSL service screens, bill payment, bill records with a download, and bundle
 * offers. Small helpers click a view and check the started screen, prefix amounts with the
 * currency unit, count list rows and retry a home tile until the services have loaded.
 */
package com.galdenex.dl.bossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.galdenex.dl.bossapp.activity.BannerWebActivity;
import com.galdenex.dl.bossapp.activity.BundleDetailsActivity;
import com.galdenex.dl.bossapp.activity.BundlePurchaseRecordsActivity;
import com.galdenex.dl.bossapp.activity.CallRecordsActivity;
import com.galdenex.dl.bossapp.activity.DataRecordsActivity;
import com.galdenex.dl.bossapp.activity.HelpActivity;
import com.galdenex.dl.bossapp.activity.HomeDetailsActivity;
import com.galdenex.dl.bossapp.activity.LoginActivity;
import com.galdenex.dl.bossapp.activity.ModifyPasswordActivity;
import com.galdenex.dl.bossapp.activity.PaymentActivity;
import com.galdenex.dl.bossapp.activity.SMSRecordsActivity;
import com.galdenex.dl.bossapp.activity.UpdateAppActivity;
import com.galdenex.dl.bossapp.activity.UserInformationActivity;
import com.galdenex.dl.bossapp.activity.after.ADSLActivity;
import com.galdenex.dl.bossapp.activity.after.AfterBuyBundleActivity;
import com.galdenex.dl.bossapp.activity.after.BillAmountActivity;
import com.galdenex.dl.bossapp.activity.after.BillRecordsActivity;
import com.galdenex.dl.bossapp.activity.after.CDRActivity;
import com.galdenex.dl.bossapp.activity.after.HomeActivity;
import com.galdenex.dl.bossapp.activity.after.MobileActivity;
import com.galdenex.dl.bossapp.activity.after.MyPurchaseRecordsActivity;
import com.galdenex.dl.bossapp.activity.after.MyServiceActivity;
import com.galdenex.dl.bossapp.activity.after.MyServiceListActivity;
import com.galdenex.dl.bossapp.activity.after.PSTNActivity;
import com.superssoft.turkey.bossapp.R;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import prefs.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class PostpaidTest extends ServerTest {
    /** Logs in through LoginActivity as the seeded postpaid customer; returns the screen it opens. */
    private static Intent logIn() throws InterruptedException {
        // A postpaid login must land on the after-mode HomeActivity.
        Intent home = logIn("70000002", "postpaid1");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /** Clicks the view and returns what it started, checking the screen. */
    private static Intent click(Activity from, View view, Class<?> expected) {
        // getNextStartedActivity removes the Intent it returns, and a click that starts nothing
        // throws a NullPointerException here.
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String money(String amount) {
        return RuntimeEnvironment.getApplication().getString(R.string.common_unit) + amount;
    }

    private static int rows(RecyclerView list) {
        // -1 tells a list with no adapter yet apart from an empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Clicks a home tile until the services have arrived and returns the screen it opened. */
    private static Intent tile(HomeActivity home, int id, Class<?> expected) throws InterruptedException {
        // Before the services arrive, the tile still opens its screen, with the data extra set to
        // the text null; idleUntil keeps clicking until real JSON is passed.
        return idleUntil(() -> {
            Intent started = click(home, home.findViewById(id), expected);
            return "null".equals(started.getStringExtra("data")) ? null : started;
        });
    }

    @Test
    public void homeShowsCustomerAndUnpaidSumAndSwitchesTabs() throws Exception {
        HomeActivity home = open(HomeActivity.class, logIn());
        // unpaid sum: the two unpaid bills of 10500 and 9800 hundredths
        idleUntil(() -> text(home, R.id.frgAfterUnPayBill).equals(money("203.00")));
        assertEquals("Omar Postpaid", text(home, R.id.frgMineName));
        assertEquals("Max Debt: 50000", text(home, R.id.frgMineMax));
        click(home, home.findViewById(R.id.frgAfterUnPayBill), BillAmountActivity.class);
        click(home, home.findViewById(R.id.afterHomeBill), BillRecordsActivity.class);
        // The purchase-records screen receives after as its location.
        assertEquals("after", click(home, home.findViewById(R.id.afterHomePurchaseRecords), BundlePurchaseRecordsActivity.class).getStringExtra("location"));

        home.findViewById(R.id.act_home_rb_mine).performClick();
        // fragment2 is the mine tab, and fragment1 must then be hidden.
        Fragment mine = idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("fragment2"));
        idleUntil(() -> mine.isVisible() && home.getSupportFragmentManager().findFragmentByTag("fragment1").isHidden());
        assertEquals("Omar Postpaid", text(mine.getView(), R.id.mineAfterUserName));
    }

    @Test
    public void tilesOpenServicesSplitByTypeOrSayNotSubscribed() throws Exception {
        HomeActivity home = open(HomeActivity.class, logIn());
        JSONArray mobile = JSON.parseArray(tile(home, R.id.afterHomeMobile, MobileActivity.class).getStringExtra("data"));
        JSONArray pstn = JSON.parseArray(tile(home, R.id.afterHomePSTN, PSTNActivity.class).getStringExtra("data"));
        JSONArray adsl = JSON.parseArray(tile(home, R.id.afterHomeADSL, ADSLActivity.class).getStringExtra("data"));
        // Services are split by SERVICE_TYPE into two mobile lines, one PSTN line and one ADSL
        // line.
        assertEquals(2, mobile.size());
        assertEquals("1", mobile.getJSONObject(1).getString("SERVICE_TYPE"));
        assertEquals("2100002", pstn.getJSONObject(0).getString("SERVICE_NBR"));
        assertEquals("30032", adsl.getJSONObject(0).getString("PRD_INST_ID"));

        // A stored services list holding only type 1 makes the ADSL tile show a dialog instead of
        // opening a screen.
        PreferenceUtils.putString(home, "prd_list", "[{\"SERVICE_TYPE\":\"1\"}]");
        HomeActivity mobileOnly = open(HomeActivity.class, new Intent());
        mobileOnly.findViewById(R.id.afterHomeADSL).performClick();
        assertNull(shadowOf(mobileOnly).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Service not subscribed？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void mineShowsBannerThatOpensItsPageAndEntries() throws Exception {
        HomeActivity home = open(HomeActivity.class, logIn());
        home.findViewById(R.id.act_home_rb_mine).performClick();
        View mine = idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("fragment2")).getView();
        ViewPager pager = (ViewPager) ((XBanner) mine.findViewById(R.id.mineBanner)).getChildAt(0);
        // Waits for the banner's two pages and for the first page's view.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
        idleUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null); // the banner image from the image host
        Intent page = click(home, pager.getChildAt(0), BannerWebActivity.class);
        assertEquals("https://www.operator.example/offers/business", page.getStringExtra("url"));
        BannerWebActivity web = open(BannerWebActivity.class, page);
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.act_banner_web)).getLastLoadedUrl());
        // The banner page never loads mixed HTTP content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.act_banner_web)).getSettings().getMixedContentMode());

        click(home, mine.findViewById(R.id.afterMineService), MyServiceListActivity.class);
        click(home, mine.findViewById(R.id.afterMineUserInformation), UserInformationActivity.class);
        click(home, mine.findViewById(R.id.afterMinePassword), ModifyPasswordActivity.class);
        click(home, mine.findViewById(R.id.afterMineUpdateApp), UpdateAppActivity.class);
        click(home, mine.findViewById(R.id.afterMineHelp), HelpActivity.class);
        Intent out = click(home, mine.findViewById(R.id.loginOutBtn), LoginActivity.class);
        // Logging out clears the task, so Back cannot return to the logged-in screens.
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void mobilePicksAServiceAndShowsItsPackagesAndRecords() throws Exception {
        HomeActivity home = open(HomeActivity.class, logIn());
        MobileActivity screen = open(MobileActivity.class, tile(home, R.id.afterHomeMobile, MobileActivity.class));
        RecyclerView packages = screen.findViewById(R.id.mobileRv);
        // two rows of one offer (OFR_INST_ID 50011) show as one package
        idleUntil(() -> rows(packages) == 1);
        assertEquals("70000002", text(screen, R.id.downSpinner));
        // the plan details read the data row's figures
        HomeDetailsActivity details = open(HomeDetailsActivity.class, click(screen, screen.findViewById(R.id.pstnPlanTv), HomeDetailsActivity.class));
        RecyclerView free = details.findViewById(R.id.homeDetailsRv2);
        idleUntil(() -> rows(free) == 2);
        View data = row(free, 1);
        // The data row shows a total of 20480MB, with 10240MB both left and used.
        assertEquals("Total:20480MB", text(data, R.id.itemDetailsTotal));
        assertEquals("10240MB", text(data, R.id.itemDetailsSy));
        assertEquals("10240MB", text(data, R.id.itemDetailsUse));
        RecyclerView.Adapter first = packages.getAdapter();
        screen.findViewById(R.id.downSpinner).performClick();
        // Picks the second service in the spinner's dialog.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // A new adapter instance means that service's packages have loaded.
        idleUntil(() -> packages.getAdapter() != first);
        assertEquals("Plan:Family 20", text(screen, R.id.pstnPlanTv));
        Intent plan = click(screen, screen.findViewById(R.id.pstnPlanTv), HomeDetailsActivity.class);
        // The chosen service's PRD_INST_ID, 30012, is passed on to the plan, the bundle purchase
        // and the call records.
        assertEquals("30012", plan.getStringExtra("PRD_INST_ID"));
        assertEquals("30012", click(screen, screen.findViewById(R.id.buyBtn), AfterBuyBundleActivity.class).getStringExtra("prd_inst_id"));
        assertEquals("30012", click(screen, screen.findViewById(R.id.callBtn), CallRecordsActivity.class).getStringExtra("prd_inst_id"));
        click(screen, screen.findViewById(R.id.smsBtn), SMSRecordsActivity.class);
        click(screen, screen.findViewById(R.id.dataBtn), DataRecordsActivity.class);
    }

    @Test
    public void pstnAndAdslShowTheirOneService() throws Exception {
        HomeActivity home = open(HomeActivity.class, logIn());
        PSTNActivity pstn = open(PSTNActivity.class, tile(home, R.id.afterHomePSTN, PSTNActivity.class));
        idleUntil(() -> rows(pstn.findViewById(R.id.pstnRv)) == 1);
        assertEquals("2100002", text(pstn, R.id.downSpinner));
        assertEquals("30022", click(pstn, pstn.findViewById(R.id.pstnBtn), CallRecordsActivity.class).getStringExtra("prd_inst_id"));
        ADSLActivity adsl = open(ADSLActivity.class, tile(home, R.id.afterHomeADSL, ADSLActivity.class));
        idleUntil(() -> rows(adsl.findViewById(R.id.adslRv)) == 1);
        assertEquals("Plan:Fiber 100M", text(adsl, R.id.pstnPlanTv));
        assertEquals("30032", click(adsl, adsl.findViewById(R.id.pstnBtn), DataRecordsActivity.class).getStringExtra("prd_inst_id"));
        click(adsl, adsl.findViewById(R.id.buyBtn), AfterBuyBundleActivity.class);
        // opened without services, the plan text opens nothing
        ADSLActivity none = open(ADSLActivity.class, new Intent());
        none.findViewById(R.id.pstnPlanTv).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void myServicesListByTypeAndOneServiceDetails() throws Exception {
        logIn();
        MyServiceListActivity list = open(MyServiceListActivity.class, new Intent());
        // Mobile, PSTN and ADSL sections
        idleUntil(() -> rows(list.findViewById(R.id.serviceListRv)) == 3);
        MyServiceActivity service = open(MyServiceActivity.class, new Intent()
                .putExtra("PRD_INST_ID", "30022").putExtra("SERVICE_NBR", "2100002").putExtra("BASE_OFR_NAME", "Home Line"));
        idleUntil(() -> rows(service.findViewById(R.id.serviceRv)) == 1);
        assertEquals("Plan:Home Line", text(service, R.id.servicePlan));
        // The plan link passes the plan name on as name.
        assertEquals("Home Line", click(service, service.findViewById(R.id.servicePlan), HomeDetailsActivity.class).getStringExtra("name"));
    }

    @Test
    public void billAmountRefusesEmptyAndBelowMinimumThenPays() throws Exception {
        logIn();
        BillAmountActivity screen = open(BillAmountActivity.class, new Intent());
        idleUntil(() -> text(screen, R.id.billAmountBillMoney).equals(money("203.0")));
        EditText amount = screen.findViewById(R.id.billAmountMoney);
        View pay = screen.findViewById(R.id.billAmountBtn);
        pay.performClick();
        // An empty amount is refused with a toast.
        assertEquals("please enter amount", ShadowToast.getTextOfLatestToast());
        // Three decimals are rejected by the filter as a whole, leaving the field empty.
        amount.setText("12.345");
        assertEquals("", amount.getText().toString());
        // minimum: the two unpaid bills' 3000 + 3000 hundredths
        amount.setText("59.99");
        // 3000 + 3000 hundredths = 6000, shown as 60.0, and 59.99 is below that.
        pay.performClick();
        assertEquals("Minimum Due Amount should be " + money("60.0") + " Amount", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Exactly the minimum is accepted and opens payment tagged bill.
        amount.setText("60");
        Intent payment = click(screen, pay, PaymentActivity.class);
        assertEquals("bill", payment.getStringExtra("location"));
        assertEquals(60.0, payment.getDoubleExtra("money", 0), 0);
    }

    @Test
    public void billRecordsPageRefreshAndDownloadTheBill() throws Exception {
        logIn();
        BillRecordsActivity screen = open(BillRecordsActivity.class, new Intent());
        RecyclerView bills = screen.findViewById(R.id.billRecordsRv);
        // The first page holds 10 bills, load-more adds the remaining 2, and refresh returns to
        // the first 10.
        idleUntil(() -> rows(bills) == 10);
        screen.onLoadMore();
        idleUntil(() -> rows(bills) == 12);
        screen.onRefresh();
        idleUntil(() -> rows(bills) == 10);
        View newest = idleUntil(() -> bills.getChildAt(0));
        assertEquals("Unpaid", text(newest, R.id.itemBillState));
        bills.scrollToPosition(2);
        assertEquals("Paid", text(idleUntil(() -> bills.findViewHolderForAdapterPosition(2)).itemView, R.id.itemBillState));
        File file = new File(Environment.getExternalStorageDirectory(), "bill_70001.pdf");
        // Deleted first, so a nonzero length proves this click wrote the file.
        file.delete();
        newest.findViewById(R.id.itemBillDownload).performClick();
        idleUntil(() -> file.length() > 0);
        // The file must begin with the PDF header.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("%PDF"));

        failedPulls(screen.findViewById(R.id.swipeToLoadLayout), "bill/searchBill.json");
        firstPageFails(BillRecordsActivity.class, new Intent(), "bill/searchBill.json", R.id.billRecordsRv, 10);
    }

    @Test
    public void afterBuyBundleShowsBannerAndOffersThatOpenDetails() throws Exception {
        logIn();
        AfterBuyBundleActivity screen = open(AfterBuyBundleActivity.class, new Intent().putExtra("prd_inst_id", "30002"));
        ViewPager pager = (ViewPager) ((XBanner) screen.findViewById(R.id.buyBundleBanner)).getChildAt(0);
        RecyclerView offers = screen.findViewById(R.id.buyBundleRv);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && rows(offers) > 0);
        // The first page size comes from the server and is reused for the later checks.
        int first = rows(offers);
        loadMoreThenRefresh(screen.findViewById(R.id.swipeToLoadLayout), offers, first);
        click(screen, idleUntil(() -> offers.getChildAt(0)), BundleDetailsActivity.class);

        failedPulls(screen.findViewById(R.id.swipeToLoadLayout), "offer/searchOffer.json");
        firstPageFails(AfterBuyBundleActivity.class, new Intent().putExtra("prd_inst_id", "30002"), "offer/searchOffer.json", R.id.buyBundleRv, first);
    }

    @Test
    public void cdrAndPurchaseRecordsOpenFromAnIntentWithTheirRows() {
        // These two screens fill their lists with no login and an empty Intent.
        CDRActivity cdr = open(CDRActivity.class, new Intent());
        assertEquals(6, rows(cdr.findViewById(R.id.timeRv)));
        assertEquals(6, rows(cdr.findViewById(R.id.cdrRv)));
        MyPurchaseRecordsActivity purchases = open(MyPurchaseRecordsActivity.class, new Intent());
        assertEquals(5, rows(purchases.findViewById(R.id.myPurchaseRecordsRv)));
        // The purchase-records screen stays open.
        assertFalse(purchases.isFinishing());
    }
}
