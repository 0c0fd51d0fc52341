/*
 * Exercises the record list screens against the test server: each test logs in, opens a screen
 * with at most one string extra and waits for the list to reach a row count or to show its empty
 * view. Month filtering is driven two ways: by tapping a chip in the timeRv strip, where chip i is
 * i months back, and by picking from and to months in the date pickers behind timeLin1 and
 * timeLin2. Expected month labels are computed from the current Calendar. Paging and failure
 * handling reuse ServerTest's failedPulls and firstPageFails with the endpoint each screen calls,
 * and the last test checks CalendarUtils directly.
 */
package com.galdenex.dl.bossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galdenex.dl.bossapp.activity.*;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import util.CalendarUtils;
import util.DateUtils;

/** Issue 6: the call, SMS, data, top-up, transfer, bundle purchase and voucher record screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends ServerTest {
    /** Logs in on the login screen as the seeded prepaid customer. */
    private static void logIn() throws InterruptedException {
        logIn("70000001", "prepaid1");
    }

    /** Opens the screen, with one extra when given (key, value). */
    private static <T extends Activity> T open(Class<T> screen, String... extra) {
        // The component is set with the app's package name, which differs from this test's
        // package.
        Intent intent = new Intent().setClassName("com.superssoft.turkey.bossapp", screen.getName());
        // Only an exact key and value pair is applied; any other number of varargs adds no extra.
        if (extra.length == 2) intent.putExtra(extra[0], extra[1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the list to show n rows (or, for n = 0, for the empty view). */
    private static void rows(Activity a, int listId, int n) throws InterruptedException {
        RecyclerView list = a.findViewById(listId);
        View empty = a.findViewById(R.id.emptyRel);
        // For n greater than zero the empty view must also be gone, so a stale empty view together
        // with a matching count cannot pass the wait.
        idleUntil(() -> n == 0 ? empty.getVisibility() == View.VISIBLE
                : empty.getVisibility() == View.GONE && list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** Taps month chip i (0 is this month, 5 the fifth month before it). */
    private static void chip(Activity a, int i) {
        // The month chips are rows of a RecyclerView, tapped through ServerTest's row helper.
        row(a.findViewById(R.id.timeRv), i).performClick();
    }

    /** Picks the month `back` months before this one in the picker behind the row (timeLin1 or timeLin2). */
    private static void pick(Activity a, int row, int back) {
        a.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the year back as needed: going back 2 from January lands on November
        // of the year before.
        c.add(Calendar.MONTH, -back);
        ((DatePicker) shadowOf(dialog).getView()).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        // The first day of the chosen month is set, then the positive button applies it; idling
        // the looper lets the new query start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity a) {
        return ((CommonTitleBar) a.findViewById(R.id.titleBar)).getCenterTextView().getText().toString();
    }

    private static String month(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -back);
        // Formatted as "yyyy-MM", which matches the year and month labels of a chip joined by a
        // dash.
        return DateUtils.format(c.getTime(), "yyyy-MM");
    }

    private static String text(Activity a, int listId, int row, int id) {
        return text(row(a.findViewById(listId), row), id);
    }

    @Test
    public void callRecordsPageRefreshAndPickMonths() throws Exception {
        logIn();
        CallRecordsActivity a = open(CallRecordsActivity.class);
        // The first page has 10 rows; loading more adds one, a second load adds none and the count
        // stays 11 once the footer hides, and a refresh goes back to the first page's 10.
        rows(a, R.id.callRecordsRv, 10);
        SwipeToLoadLayout swipe = a.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        rows(a, R.id.callRecordsRv, 11);
        swipe.setLoadingMore(true);
        idleUntil(() -> !isLoading(swipe));
        rows(a, R.id.callRecordsRv, 11);
        swipe.setRefreshing(true);
        rows(a, R.id.callRecordsRv, 10);
        // The strip shows six chips, from this month to five months back.
        for (int i = 0; i < 6; i++) {
            assertEquals(month(i), text(a, R.id.timeRv, i, R.id.itemTimeYear) + "-" + text(a, R.id.timeRv, i, R.id.itemTimeMonth));
        }
        chip(a, 1);
        rows(a, R.id.callRecordsRv, 3);
        chip(a, 5);
        rows(a, R.id.callRecordsRv, 0);
        failedPulls(swipe, "list/searchVoice.json");
        firstPageFails(CallRecordsActivity.class, null, "list/searchVoice.json", R.id.callRecordsRv, 10);
    }

    private static boolean isLoading(SwipeToLoadLayout swipe) {
        // The footer is taken as the swipe layout's last child; it is visible while a load is in
        // progress.
        View footer = swipe.getChildAt(swipe.getChildCount() - 1);
        return footer.getVisibility() == View.VISIBLE;
    }

    @Test
    public void smsRecordsByMonthAndTheRangeCheck() throws Exception {
        logIn();
        SMSRecordsActivity a = open(SMSRecordsActivity.class, "prd_inst_id", "30001");
        rows(a, R.id.smsRecordsRv, 3);
        chip(a, 3);
        rows(a, R.id.smsRecordsRv, 1);
        // Choosing this month as the start and two months back as the end is a reversed range, so
        // the toast appears and time1 keeps the first pick.
        pick(a, R.id.timeLin1, 0);
        pick(a, R.id.timeLin2, 2);
        assertEquals(month(0), text(a, R.id.time1));
        assertEquals("Please select the correct time range", ShadowToast.getTextOfLatestToast());
        RecyclerView list = a.findViewById(R.id.smsRecordsRv);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // The clear button empties the picked range and reloads, which replaces the adapter.
        a.findViewById(R.id.timeBtn).performClick();
        assertEquals("", text(a, R.id.time1));
        idleUntil(() -> list.getAdapter() != shown);
        failedPulls(a.findViewById(R.id.swipeToLoadLayout), "list/searchMessage.json");
        firstPageFails(SMSRecordsActivity.class, new Intent().putExtra("prd_inst_id", "30001"), "list/searchMessage.json", R.id.smsRecordsRv, 3);
    }

    @Test
    public void dataRecordsOfTheServiceGiven() throws Exception {
        // Logged in as the postpaid account: service 30012 returns no data rows and service 30002
        // returns one.
        logIn("70000002", "postpaid1");
        rows(open(DataRecordsActivity.class, "prd_inst_id", "30012"), R.id.dataRecordsRv, 0);
        DataRecordsActivity a = open(DataRecordsActivity.class, "prd_inst_id", "30002");
        rows(a, R.id.dataRecordsRv, 1);
        failedPulls(a.findViewById(R.id.swipeToLoadLayout), "list/searchData.json");
        firstPageFails(DataRecordsActivity.class, new Intent().putExtra("prd_inst_id", "30002"), "list/searchData.json", R.id.dataRecordsRv, 1);
    }

    @Test
    public void topUpRecordsByMonth() throws Exception {
        logIn();
        TopUpRecordsActivity a = open(TopUpRecordsActivity.class);
        rows(a, R.id.topupRecordsRecordsRv, 1);
        // Non-digit characters, such as the currency unit, are removed before the amount is
        // compared.
        assertEquals("50.00", text(a, R.id.topupRecordsRecordsRv, 0, R.id.itemTopupAmount).replaceAll("[^0-9.]", ""));
        chip(a, 3);
        rows(a, R.id.topupRecordsRecordsRv, 0);
        failedPulls(a.findViewById(R.id.swipeToLoadLayout), "list/searchRecharge.json");
        firstPageFails(TopUpRecordsActivity.class, null, "list/searchRecharge.json", R.id.topupRecordsRecordsRv, 1);
    }

    @Test
    public void transferRecordsShowSentAndReceived() throws Exception {
        logIn();
        TransferRecordsActivity a = open(TransferRecordsActivity.class);
        rows(a, R.id.balanceTransferRecordsRv, 1);
        RecyclerView list = a.findViewById(R.id.balanceTransferRecordsRv);
        // A sent transfer shows a leading minus; the previous month holds a received one with a
        // plus from the same number.
        assertTrue(text(a, R.id.balanceTransferRecordsRv, 0, R.id.itemBalanceTransferMoney).startsWith("-"));
        assertEquals("70000003", text(a, R.id.balanceTransferRecordsRv, 0, R.id.itemBalanceTransferPhone));
        RecyclerView.Adapter<?> sent = list.getAdapter();
        chip(a, 1);
        idleUntil(() -> list.getAdapter() != sent);
        assertTrue(text(a, R.id.balanceTransferRecordsRv, 0, R.id.itemBalanceTransferMoney).startsWith("+"));
        assertEquals("70000003", text(a, R.id.balanceTransferRecordsRv, 0, R.id.itemBalanceTransferPhone));
        failedPulls(a.findViewById(R.id.swipeToLoadLayout), "list/searchTransfer.json");
        firstPageFails(TransferRecordsActivity.class, null, "list/searchTransfer.json", R.id.balanceTransferRecordsRv, 1);
    }

    @Test
    public void bundlePurchaseOrdersAndThePickedRange() throws Exception {
        logIn();
        BundlePurchaseRecordsActivity a = open(BundlePurchaseRecordsActivity.class, "location", "home");
        rows(a, R.id.bundlePurchaseRecordsRv, 2);
        RecyclerView list = a.findViewById(R.id.bundlePurchaseRecordsRv);
        // Only rows whose pay button is visible are tapped; the first intent started must be the
        // order details for order 60002.
        for (int i = 0; i < 2; i++) {
            View pay = row(list, i).findViewById(R.id.itemOrderBtn);
            if (pay.getVisibility() == View.VISIBLE) pay.performClick();
        }
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("60002", order.getStringExtra("orderId"));
        // The picked range (last month only) is queried, not the chip's month, and its order shows over the chip's empty month.
        chip(a, 2);
        rows(a, R.id.bundlePurchaseRecordsRv, 0);
        // Both ends of the picked range are last month, so exactly one order from that month is
        // shown.
        pick(a, R.id.timeLin1, 1);
        pick(a, R.id.timeLin2, 1);
        rows(a, R.id.bundlePurchaseRecordsRv, 1);
        assertEquals("Talk 100", text(a, R.id.bundlePurchaseRecordsRv, 0, R.id.itemOrderName));

        failedPulls(a.findViewById(R.id.swipeToLoadLayout), "order/searchOrder.json");
        firstPageFails(BundlePurchaseRecordsActivity.class, new Intent().putExtra("location", "home"), "order/searchOrder.json", R.id.bundlePurchaseRecordsRv, 2);
    }

    @Test
    public void postpaidPaymentRecords() throws Exception {
        logIn("70000002", "postpaid1");
        // Location "after" turns the screen into the postpaid payment list, with its own title.
        BundlePurchaseRecordsActivity a = open(BundlePurchaseRecordsActivity.class, "location", "after");
        assertEquals("Payment records", title(a));
        rows(a, R.id.bundlePurchaseRecordsRv, 0);
        chip(a, 2);
        rows(a, R.id.bundlePurchaseRecordsRv, 1);
        // A picked range, and a clear after it, query payments (the third and second months back), not bundles.
        pick(a, R.id.timeLin1, 3);
        pick(a, R.id.timeLin2, 2);
        rows(a, R.id.bundlePurchaseRecordsRv, 2);
        RecyclerView list = a.findViewById(R.id.bundlePurchaseRecordsRv);
        RecyclerView.Adapter<?> ranged = list.getAdapter();
        // Clearing the range reloads and replaces the adapter, and the result again has two rows.
        a.findViewById(R.id.timeBtn).performClick();
        idleUntil(() -> list.getAdapter() != ranged);
        rows(a, R.id.bundlePurchaseRecordsRv, 2);
        failedPulls(a.findViewById(R.id.swipeToLoadLayout), "bill/searchPaymentPostpaid.json");
    }

    @Test
    public void voucherRecordsOpensWithItsTitle() {
        // Opened without a login; the screen reuses the top-up list's id.
        VoucherRecordsActivity a = open(VoucherRecordsActivity.class);
        assertTrue(a.findViewById(R.id.topupRecordsRecordsRv) instanceof RecyclerView);
        assertEquals("Voucher records", title(a));
    }

    @Test
    public void monthBoundsAndRangeCheck() {
        // Months are 1-based here: 12 gives the last day of December, and 2 in a leap year gives
        // the 29th.
        assertEquals("2023-12-31", DateUtils.format(CalendarUtils.getLastDayOfMonth(2023, 12), "yyyy-MM-dd"));
        assertEquals("2024-01-31", DateUtils.format(CalendarUtils.getLastDayOfMonth(2024, 1), "yyyy-MM-dd"));
        assertEquals("2024-02-29", DateUtils.format(CalendarUtils.getLastDayOfMonth(2024, 2), "yyyy-MM-dd"));
        // Equal months count as a valid range, while a reversed range or an empty start is
        // rejected.
        assertTrue(CalendarUtils.isValidRange("2023-12", "2024-01"));
        assertTrue(CalendarUtils.isValidRange("2024-01", "2024-01"));
        assertFalse(CalendarUtils.isValidRange("2024-01", "2023-12"));
        assertFalse(CalendarUtils.isValidRange("", "2024-01"));
    }
}
