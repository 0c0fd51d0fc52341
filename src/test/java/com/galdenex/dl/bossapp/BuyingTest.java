/*
 * Robolectric tests that drive the buying screens through the shared ServerTest helpers. Each test
 * logs in, opens activities, waits with idleUntil for replies, clicks rows and buttons, and then
 * checks the started Intent's extras, the toasts and the seeded customer JSON that requests
 * change. The local helpers follow started activities, wait for a list to reach a row count and
 * call a web page's JavaScript bridge by reflection.
 */
package com.galdenex.dl.bossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdenex.dl.bossapp.activity.BundleDetailsActivity;
import com.galdenex.dl.bossapp.activity.BuyBundleActivity;
import com.galdenex.dl.bossapp.activity.BuyVoucherActivity;
import com.galdenex.dl.bossapp.activity.DetailsActivity;
import com.galdenex.dl.bossapp.activity.HomeActivity;
import com.galdenex.dl.bossapp.activity.HomeDetailsActivity;
import com.galdenex.dl.bossapp.activity.MyActivityBundlesActivity;
import com.galdenex.dl.bossapp.activity.OrderDetailsActivity;
import com.galdenex.dl.bossapp.activity.PaySuccessActivity;
import com.galdenex.dl.bossapp.activity.PaymentActivity;
import com.galdenex.dl.bossapp.activity.PaymentWebActivity;
import com.galdenex.dl.bossapp.activity.TopUpActivity;
import com.galdenex.dl.bossapp.view.HorizontalProgressBar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.superssoft.turkey.bossapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Scanner;

import prefs.PreferenceUtils;

/** Top-up, payment, vouchers, bundles, orders and package details against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest extends ServerTest {
    /** The money unit that labels start with. */
    private final String U = RuntimeEnvironment.getApplication().getString(R.string.common_unit);

    /**
     * Waits until the activity has started one with an explicit component. Each call consumes
     * Intents from the shadow's queue, so calls must follow the clicks in order.
     */
    private Intent next(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // Permission requests (no component) are passed over.
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    /**
     * Waits until the list has an adapter holding exactly rows items; a count that never equals
     * rows keeps it waiting.
     */
    private static RecyclerView awaitList(Activity activity, int id, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Calls the page's JS bridge as the page would. */
    private static void bridge(Object bridge, String name, Object... args) throws Exception {
        // Methods are matched by name only, so every declared overload with that name is invoked
        // with the same arguments.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
    }

    /**
     * Reads the server's live seed, so balances and orders changed by requests show up here.
     */
    private JSONObject customer(int index) {
        return server.seed.getJSONArray("customers").getJSONObject(index);
    }

    @Test
    public void topUpSendsAmountAndDiscountOfTheChosenAmount() throws Exception {
        logIn("70000001", "prepaid1");
        TopUpActivity topUp = open(TopUpActivity.class, null);
        assertEquals("70000001", text(topUp, R.id.topUpEditPhone));
        RecyclerView amounts = awaitList(topUp, R.id.topUpRv, 4);
        // The chosen amount is 100, and the expected discounted price is 90.
        row(amounts, 3).performClick(); // 100 at 10 % off
        topUp.findViewById(R.id.topUpBtn).performClick();
        Intent payment = next(topUp);
        assertEquals(100.0, payment.getDoubleExtra("money", 0), 0.001);
        assertEquals(90.0, payment.getDoubleExtra("yhMoney", 0), 0.001);
        topUp.findViewById(R.id.topRb2).performClick(); // a fixed 50 has no discount
        topUp.findViewById(R.id.topUpBtn).performClick();
        payment = next(topUp);
        assertEquals(50.0, payment.getDoubleExtra("money", 0), 0.001);
        assertEquals(50.0, payment.getDoubleExtra("yhMoney", 0), 0.001);
        // cz is the location tag that a top-up carries on to payment and to the success screen.
        assertEquals("cz", payment.getStringExtra("location"));
        assertEquals("70000001", payment.getStringExtra("phone"));
    }

    @Test
    public void paymentAddsTheFeeOfThePayTypeAndOpensTheCardPage() throws Exception {
        logIn("70000001", "prepaid1");
        Intent topUp = new Intent().putExtra("money", 100.0).putExtra("yhMoney", 90.0).putExtra("location", "cz").putExtra("phone", "70000001");
        // Makes the next pay-type request fail, so the first screen shows the error toast and has
        // no pay type to act on.
        failNext("payment/searchPaymentMethod.json", null);
        PaymentActivity early = open(PaymentActivity.class, topUp);
        toast("Server down");
        early.findViewById(R.id.paymentBtn).performClick(); // no pay type yet: nothing happens
        assertNull(shadowOf(early).getNextStartedActivity());
        PaymentActivity pay = open(PaymentActivity.class, topUp);
        RecyclerView types = awaitList(pay, R.id.paymentRv, 2);
        assertEquals(U + "100.00", text(pay, R.id.paymentTvMoney1));
        // The discount shown is 100 − 90 = 10.00.
        assertEquals(U + "10.00", text(pay, R.id.paymentTvMoney3));
        row(types, 1).performClick(); // type 7, no fee
        // With no fee, the payable amount is the discounted 90.
        assertEquals(U + "90.0", text(pay, R.id.paymentTvMoney4));
        assertEquals(View.GONE, pay.findViewById(R.id.paymentRel2).getVisibility());
        row(types, 0).performClick(); // type 6, 2 % of the full amount
        // The fee is 2 % of the full 100, not of 90, so 2.0, and the payable becomes 90 + 2 =
        // 92.0.
        assertEquals(U + "2.0", text(pay, R.id.paymentTvMoney2));
        assertEquals(U + "92.0", text(pay, R.id.paymentTvMoney4));
        pay.findViewById(R.id.paymentBtn).performClick();
        Intent web = next(pay);
        assertEquals(PaymentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("6", web.getStringExtra("type"));
        // Amounts reach the card page as strings, not doubles.
        assertEquals("100.0", web.getStringExtra("money"));
        assertEquals("92.0", web.getStringExtra("payMoney"));
    }

    @Test
    public void cardPageIsAStandInThatAnswersThroughTheBridge() throws Exception {
        // setup runs the full start-up lifecycle before the page is inspected.
        ActivityController<PaymentWebActivity> screen = Robolectric.buildActivity(PaymentWebActivity.class, new Intent().putExtra("type", "6")
                .putExtra("money", "19.99").putExtra("payMoney", "20.39").putExtra("phone", "70000001").putExtra("location", "cz")).setup();
        PaymentWebActivity web = screen.get();
        WebView page = web.findViewById(R.id.webContent);
        screen.pause().resume(); // back from a banking app: the page still works
        assertTrue(page.getSettings().getJavaScriptEnabled());
        boolean[] handled = new boolean[2]; // proceeded, cancelled
        // Raises an SSL error through the page's WebViewClient, which answers by showing a dialog.
        shadowOf(page).getWebViewClient().onReceivedSslError(page, new SslErrorHandler() {
            @Override
            public void proceed() {
                handled[0] = true;
            }

            @Override
            public void cancel() {
                handled[1] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://pay.example"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button, the handler must have been cancelled and never told
        // to proceed.
        idleUntil(() -> handled[0] || handled[1]);
        assertTrue(handled[1] && !handled[0]);
        String url = shadowOf(page).getLastLoadedUrl();
        // Amounts reach the page in hundredths: 19.99 as 1999 and 20.39 as 2039.
        assertTrue(url, url.startsWith("file:///android_asset/pay.html?method_nameID=6&all_amount=1999&"));
        assertTrue(url, url.contains("AMOUNT-1999,ACTUAL_AMOUNT-2039"));
        try (InputStream in = web.getAssets().open("pay.html")) {
            // The \A delimiter makes Scanner return the whole asset as one token.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("<h1>Card payment (stand-in)</h1>") && html.contains("jsTest.payCancel()") && html.contains("jsTest.payError()"));
        }
        // The object registered under jsTest is the bridge that the page's script calls.
        Object bridge = shadowOf(page).getJavascriptInterface("jsTest");
        while (shadowOf(web).getNextStartedActivity() != null) ;
        // Collects anything thrown on the other thread, since join alone would not surface it.
        Throwable[] thrown = new Throwable[1];
        Thread javaBridge = new Thread(() -> { // the page calls the bridge on a thread of its own
            try {
                bridge(bridge, "payError");
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        javaBridge.start();
        javaBridge.join();
        // A bridge call made off the main thread must complete without throwing.
        assertNull(thrown[0]);
        toast("Payment Error");
        // payComplete opens the success screen with the same cz location.
        bridge(bridge, "payComplete", "");
        assertEquals("cz", idleUntil(() -> shadowOf(web).getNextStartedActivity()).getStringExtra("location"));
        // payCancel finishes the screen.
        bridge(bridge, "payCancel");
        idleUntil(web::isFinishing);
    }

    @Test
    public void paySuccessNamesTheJobAndGoesHomeOfTheMode() {
        PaySuccessActivity done = open(PaySuccessActivity.class, new Intent().putExtra("location", "cz"));
        assertEquals("Top-up successful", text(done, R.id.paySuccessTv));
        // isMode picks the home screen the button returns to: before opens HomeActivity, and after
        // opens the one in the after package.
        PreferenceUtils.putString(done, "isMode", "before");
        done.findViewById(R.id.paySuccessBtn).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        done = open(PaySuccessActivity.class, new Intent().putExtra("location", "balance").putExtra("balance", "100").putExtra("transfer", "30"));
        // The remaining balance is 100 − 30 = 70.0.
        assertEquals(done.getString(R.string.payment_result_tr_balance) + "70.0", text(done, R.id.paySuccessTv1));
        PaySuccessActivity cents = open(PaySuccessActivity.class, new Intent().putExtra("location", "balance").putExtra("balance", "10.00").putExtra("transfer", "9.99"));
        // 10.00 − 9.99 must show as exactly 0.01, without a binary floating-point tail.
        assertEquals(done.getString(R.string.payment_result_tr_balance) + "0.01", text(cents, R.id.paySuccessTv1));
        PreferenceUtils.putString(done, "isMode", "after");
        done.findViewById(R.id.paySuccessBtn).performClick();
        assertEquals(com.galdenex.dl.bossapp.activity.after.HomeActivity.class.getName(),
                shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        done = open(PaySuccessActivity.class, new Intent().putExtra("location", "order"));
        assertEquals("Payment successful", text(done, R.id.paySuccessTv));
    }

    @Test
    public void voucherTopsUpTheBalanceOnlyOnce() throws Exception {
        logIn("70000001", "prepaid1");
        BuyVoucherActivity voucher = open(BuyVoucherActivity.class, null);
        assertEquals("70000001", text(voucher, R.id.serviceNbr));
        voucher.findViewById(R.id.buyVoucherBtn).performClick();
        assertEquals("Please enter the voucher PIN", ShadowToast.getTextOfLatestToast());
        voucher.findViewById(R.id.otherType).performClick();
        voucher.findViewById(R.id.buyVoucherBtn).performClick();
        assertEquals("Please enter the number", ShadowToast.getTextOfLatestToast());
        voucher.findViewById(R.id.selfType).performClick();

        // The scan button asks for permissions first; the scanner starts once all three are
        // granted.
        voucher.findViewById(R.id.buyVoucherImg1).performClick(); // scan the PIN
        int granted = PackageManager.PERMISSION_GRANTED;
        // Feeds the permission answer directly, with request code 0x22 and three granted entries.
        voucher.onRequestPermissionsResult(0x22, new String[]{"c", "p", "s"}, new int[]{granted, granted, granted});
        Intent scan = next(voucher);
        // The scanner's result carries an HmsScan whose value fills the PIN field.
        shadowOf(voucher).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("1111222233334444")));
        assertEquals("1111222233334444", text(voucher, R.id.buyVoucherPwd));

        voucher.findViewById(R.id.buyVoucherBtn).performClick();
        assertEquals("cz", next(voucher).getStringExtra("location"));
        // The seed now holds the credited balance.
        assertEquals("13550", customer(0).getString("BALANCE"));
        // Sending the same PIN again is refused by the server.
        voucher.findViewById(R.id.buyVoucherBtn).performClick();
        toast("This voucher has already been used");
        ((TextView) voucher.findViewById(R.id.buyVoucherPwd)).setText("0000");
        voucher.findViewById(R.id.buyVoucherBtn).performClick();
        toast("Unknown voucher PIN");
        // Neither refusal changed the balance.
        assertEquals("13550", customer(0).getString("BALANCE"));
    }

    @Test
    public void bundleIsOrderedAfterConfirmingAndItsDetailsOpenAfterRefresh() throws Exception {
        logIn("70000001", "prepaid1");
        BuyBundleActivity buy = open(BuyBundleActivity.class, null);
        RecyclerView offers = awaitList(buy, R.id.buyBundleRv, 4);
        row(offers, 1).performClick(); // Talk 100, 8.00
        buy.findViewById(R.id.buyBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog places the order and opens its details.
        Intent order = next(buy);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("8.0", order.getStringExtra("orderMoney"));
        // The new order is the fourth entry in the customer's _orders, and its id is passed on.
        assertEquals(order.getStringExtra("orderId"), customer(0).getJSONArray("_orders").getJSONObject(3).getString("ORDER_ID"));

        // After load-more and refresh, the list is back to its first page of four.
        loadMoreThenRefresh(buy.findViewById(R.id.swipeToLoadLayout), offers, 4);
        ShadowDialog.reset();
        buy.findViewById(R.id.buyBtn).performClick(); // the refreshed list has no selection
        // No confirmation dialog appears while no offer is selected.
        assertNull(ShadowDialog.getLatestDialog());
        row(offers, 0).performClick();
        BundleDetailsActivity details = open(BundleDetailsActivity.class, next(buy));
        assertEquals("2 GB of mobile data", text(details, R.id.bundleDetailsTv));

        // Inherited checks of failing pulls and of a failing first page, run against the offer
        // search file.
        failedPulls(buy.findViewById(R.id.swipeToLoadLayout), "offer/searchOffer.json");
        firstPageFails(BuyBundleActivity.class, null, "offer/searchOffer.json", R.id.buyBundleRv, 4);
    }

    @Test
    public void orderIsPaidFromTheBalanceWithTheTotalAfterTheUnit() throws Exception {
        logIn("70000001", "prepaid1");
        Intent order = new Intent().putExtra("type", "order").putExtra("orderId", "60002").putExtra("orderMoney", "19.99")
                .putExtra("list_data", "{\"OFR_NAME\":\"All-in 20\",\"OFR_VALID\":\"30 days\"}");
        // 1998 is one short of 19.99 in hundredths (1999), so payment is refused.
        customer(0).put("BALANCE", "1998");
        OrderDetailsActivity poor = open(OrderDetailsActivity.class, order);
        awaitList(poor, R.id.orderDetailsRv, 1);
        poor.findViewById(R.id.orderDetailsPayBtn).performClick();
        assertEquals("Your balance is not enough", ShadowToast.getTextOfLatestToast());

        customer(0).put("BALANCE", "12550");
        OrderDetailsActivity details = open(OrderDetailsActivity.class, order);
        awaitList(details, R.id.orderDetailsRv, 1); // the balance, preselected; the card type is left out
        assertEquals(U + "19.99", text(details, R.id.orderDetailsBundleFee));
        assertEquals(U + "19.99", text(details, R.id.orderDetailsTotal));
        details.findViewById(R.id.orderDetailsPayBtn).performClick();
        assertEquals("order", next(details).getStringExtra("location"));
        // 12550 − 1999 = 10551 after paying from the balance.
        assertEquals("10551", customer(0).getString("BALANCE"));
        // The paid order's STATE becomes 2.
        assertEquals("2", customer(0).getJSONArray("_orders").getJSONObject(1).getString("STATE"));
        // A second payment of the same order is refused and leaves the balance as it was.
        details.findViewById(R.id.orderDetailsPayBtn).performClick();
        toast("This order is already paid");
        assertEquals("10551", customer(0).getString("BALANCE"));
        // setPayType is a private static method taking the activity and a type code; reflection is
        // used here to select card type 6.
        Method payType = OrderDetailsActivity.class.getDeclaredMethod("setPayType", OrderDetailsActivity.class, String.class);
        payType.setAccessible(true);
        payType.invoke(null, details, "6"); // the card path reads the same total
        details.findViewById(R.id.orderDetailsPayBtn).performClick();
        // The card path passes the same total, 19.99, to the next screen.
        assertEquals("19.99", next(details).getStringExtra("money"));
    }

    @Test
    public void packageDetailsOpenFromTheirExtras() throws Exception {
        logIn("70000001", "prepaid1");
        DetailsActivity details = open(DetailsActivity.class, new Intent().putExtra("OFR_INST_ID", "50002").putExtra("name", "Talk 100"));
        awaitList(details, R.id.act_details_rv, 2);
        assertEquals("Talk 100", text(details, R.id.frgDetailsTitle));
        // The period must read as two dd-MM-yyyy dates joined by a tilde.
        assertTrue(text(details, R.id.detailsTime).matches("\\d\\d-\\d\\d-\\d{4} ~ \\d\\d-\\d\\d-\\d{4}"));
        HorizontalProgressBar bar = details.findViewById(R.id.mpb);
        assertEquals(100, bar.getMax());
        assertEquals(0, bar.getProgress());
        assertEquals(3, bar.getPadding());
        assertEquals(0xFFFFFFFF, bar.getBgColor());
        assertEquals(0xFF212121, bar.getProgressColor());
    }

    @Test
    public void homeDetailsShowTheServiceNamedByTheExtra() throws Exception {
        logIn("70000002", "postpaid1");
        HomeDetailsActivity home = open(HomeDetailsActivity.class, new Intent().putExtra("name", "Home Line").putExtra("PRD_INST_ID", "30022"));
        RecyclerView base = awaitList(home, R.id.homeDetailsRv1, 1);
        // Base rows show a rate per minute, and free rows show the remaining minutes.
        assertEquals("3/min", ((TextView) row(base, 0).findViewById(R.id.itemDetailsUse)).getText().toString());
        RecyclerView free = awaitList(home, R.id.homeDetailsRv2, 1);
        assertEquals("850min", ((TextView) row(free, 0).findViewById(R.id.itemDetailsSy)).getText().toString());
        // No time range is shown for this service.
        assertEquals(View.GONE, home.findViewById(R.id.homeDetailsTime).getVisibility());
    }

    @Test
    public void myActivityBundlesRefreshAndLoadMore() throws Exception {
        logIn("70000001", "prepaid1");
        MyActivityBundlesActivity mine = open(MyActivityBundlesActivity.class, null);
        RecyclerView bundles = awaitList(mine, R.id.myBundleRv, 2);
        loadMoreThenRefresh(mine.findViewById(R.id.swipeToLoadLayout), bundles, 2);
        // Load-more and refresh leave two rows and raise no toast.
        assertEquals(2, bundles.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        failedPulls(mine.findViewById(R.id.swipeToLoadLayout), "offer/searchPackage.json");
        firstPageFails(MyActivityBundlesActivity.class, null, "offer/searchPackage.json", R.id.myBundleRv, 2);
    }
}
