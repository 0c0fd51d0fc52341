/*
 * Drives the prepaid customer's screens in Robolectric against the test server inherited from
 * ServerTest, checking both what each screen shows and what it changes in the server's seed data.
 * Most tests start with logIn, which signs in as the seeded prepaid account and builds the
 * HomeActivity that the login screen started. Helpers then run the main looper through idleUntil
 * until a fragment, a text or a dialog reaches the awaited state. Navigation is checked by popping
 * the next started intent from the activity's shadow, so every click that starts a screen is
 * paired with one read, in order. The transfer tests share openTransfer and transfer, and read
 * balances straight from server.seed.
 */
package com.galdenex.dl.bossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdenex.dl.bossapp.activity.*;
import com.superssoft.turkey.bossapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import prefs.PreferenceUtils;
import stubserver.Call;

/** Issue 4: the prepaid home, mine, help, update, profile, balance and transfer screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidTest extends ServerTest {
    /** Waits until the loading dialog of the last request has closed. */
    private static void settle() throws InterruptedException {
        // Needs a dialog to have been shown: a latest dialog that exists and is no longer showing
        // means the request behind it has finished.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Pops the next started intent and returns its target class; if nothing was started,
     * getNextStartedActivity gives null and the test fails here with a NullPointerException.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads the BALANCE of the seed customer whose CUST_ACCT matches, so assertions see the
     * server's state rather than the screen's; values are in hundredths, so moving 30 from 12550
     * leaves 9550.
     */
    private String balanceOf(String account) {
        return Call.find(server.seed.getJSONArray("customers"), "CUST_ACCT", account).getString("BALANCE");
    }

    /** Logs in as the seeded prepaid customer on the login screen and opens the home screen it starts. */
    private static HomeActivity logIn() throws InterruptedException {
        // The login screen's started intent is checked before it is used, so a login that routes
        // anywhere but home fails at this point.
        Intent next = logIn("70000001", "prepaid1");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the tab fragments are being attached before
        // tab() looks them up.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private static View tab(HomeActivity home, String tag) throws InterruptedException {
        // Fragment transactions commit later on the looper, so this waits until the tagged
        // fragment exists and has inflated its view; the tests use "fragment1" for home and
        // "fragment2" for mine.
        idleUntil(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Home with its summary loaded (balance 125.50 from BALANCE 12550). */
    private View homePage(HomeActivity home) throws InterruptedException {
        View page = tab(home, "fragment1");
        // The summary comes from the server after the page is shown, so the balance text is the
        // signal that it has loaded; the other checks on the page run only after this wait.
        idleUntil(() -> text(page, R.id.homeBalanceMoney).equals("125.50"));
        return page;
    }

    @Test
    public void homeShowsTheAccountAndTheTabsSwitch() throws Exception {
        HomeActivity home = logIn();
        View page = homePage(home);
        assertEquals("70000001", text(page, R.id.homeUser));
        assertEquals("Amira Prepaid", text(page, R.id.homeUserName));
        assertEquals(home.getString(R.string.common_my_plan) + "Smart 10", text(page, R.id.homeUserPlan));
        // Four fields are joined into one string, so a single assertion reports all of them on a
        // mismatch.
        assertEquals("2048 120 45 Active", text(page, R.id.homeData) + " " + text(page, R.id.homeVoice) + " "
                + text(page, R.id.homeSms) + " " + text(page, R.id.homeState));
        // The home screen stores the isBuy flag in preferences; it is checked only after the
        // summary has loaded.
        assertTrue(PreferenceUtils.getBoolean(home, "isBuy"));

        // Switching tabs hides fragment1 rather than removing it, which is why its isHidden state
        // is asserted and why the mine view stays usable across switches.
        home.findViewById(R.id.act_home_rb_mine).performClick();
        View mine = tab(home, "fragment2");
        idleUntil(() -> text(mine, R.id.frgMineBalance).equals("125.50"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("fragment1").isHidden());
        String expiry = text(mine, R.id.frgMineTime);
        // Expects the expiry to end in a two-digit day and month, a four-digit year and a time
        // with seconds, separated by dashes and colons.
        assertTrue(expiry, expiry.matches(".*\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));

        // Shown again (onHiddenChanged), the mine tab shows the expiry as onResume does.
        home.findViewById(R.id.act_home_rb_shop).performClick();
        // Runs the pending show and hide transaction before fragment1's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("fragment1").isHidden());
        ((TextView) mine.findViewById(R.id.frgMineTime)).setText("");
        home.findViewById(R.id.act_home_rb_mine).performClick();
        idleUntil(() -> !text(mine, R.id.frgMineTime).isEmpty());
        // The refilled value must match the first reading, so showing the tab again formats the
        // same expiry.
        assertEquals(expiry, text(mine, R.id.frgMineTime));
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        HomeActivity home = logIn();
        View page = homePage(home);
        // This array and screens are parallel: tile i must open screens[i], so a new tile needs
        // its screen at the same index.
        int[] tiles = {R.id.frgHomeModule1, R.id.frgHomeModule2, R.id.frgHomeModule3, R.id.frgHomeBottom1,
                R.id.frgHomeBottom2, R.id.frgHomeBottom4, R.id.frgHomeBottom5, R.id.frgHomeBottom6,
                R.id.frgHomeBottom7, R.id.frgHomeBottom8, R.id.frgHomeBottom9, R.id.frgHomeHead};
        Class<?>[] screens = {TopUpActivity.class, BuyBundleActivity.class, BuyVoucherActivity.class,
                MyBalanceActivity.class, MyActivityBundlesActivity.class, VoucherRecordsActivity.class,
                TransferRecordsActivity.class, TopUpRecordsActivity.class, CallRecordsActivity.class,
                SMSRecordsActivity.class, DataRecordsActivity.class, UserInformationActivity.class};
        // Each click is read with opened, which pops its intent, so each pass sees only the screen
        // started by its own tile.
        for (int i = 0; i < tiles.length; i++) {
            page.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), opened(home));
        }
        // The transfer tile is kept out of the loop because its intent also carries the current
        // balance as the text "125.50".
        page.findViewById(R.id.frgHomeModule4).performClick();
        assertEquals("125.50", shadowOf(home).getNextStartedActivity().getStringExtra("balance"));
        // This tile opens bundle purchase records with location "home"; RecordsTest opens the same
        // screen with "after" for postpaid payments.
        page.findViewById(R.id.frgHomeBottom3).performClick();
        Intent records = shadowOf(home).getNextStartedActivity();
        assertEquals(BundlePurchaseRecordsActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("home", records.getStringExtra("location"));
        // Tapping the plan text passes the plan's name to the details screen.
        page.findViewById(R.id.homeUserPlan).performClick();
        Intent plan = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeDetailsActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("Smart 10", plan.getStringExtra("name"));
    }

    @Test
    public void mineOpensItsScreensAndLogsOut() throws Exception {
        HomeActivity home = logIn();
        home.findViewById(R.id.act_home_rb_mine).performClick();
        View mine = tab(home, "fragment2");
        // The mine tab reuses the homeState id for the account state; "Active" shows that its data
        // has loaded.
        idleUntil(() -> text(mine, R.id.homeState).equals("Active"));
        assertEquals("Amira Prepaid", text(mine, R.id.frgMineName));
        // Two entries, the first row and the head image, both lead to UserInformationActivity.
        int[] rows = {R.id.frgMineModule1, R.id.frgMineHead, R.id.frgMineModule2, R.id.frgMineModule3, R.id.frgMineModule4};
        Class<?>[] screens = {UserInformationActivity.class, UserInformationActivity.class,
                ModifyPasswordActivity.class, UpdateAppActivity.class, HelpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), opened(home));
        }
        mine.findViewById(R.id.loginOutBtn).performClick();
        Intent out = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), out.getComponent().getClassName());
        // The flag is tested with a bitwise AND because other flags may be set too; clearing the
        // task keeps Back from returning to the logged-in screens.
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void helpDialsTheNumberTapped() {
        // Built without a login, since this screen only starts a dial intent.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.callPhoneTv1).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed URI is "tel:" plus the number as displayed, so changing the shown text
        // changes what is dialed.
        assertEquals("tel:" + text(help, R.id.callPhoneTv1), dial.getDataString());
    }

    @Test
    public void updateOpensTheStorePageOfTheApp() {
        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class).setup().get();
        update.findViewById(R.id.updateBtn).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Expects a store details URI that names the app's package id.
        assertEquals("market://details?id=com.galdenex.dl.bossapp", store.getDataString());
    }

    @Test
    public void userInformationShowsTheCustomerAndUploadsANewPhoto() throws Exception {
        // The login is needed only for the session; the returned home screen is not used.
        logIn();
        UserInformationActivity info = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        idleUntil(() -> text(info, R.id.userInfoName).equals("Amira Prepaid"));
        assertEquals("Female Harbour City 12 Quay Street 1991-04-12", text(info, R.id.userInfoSex) + " "
                + text(info, R.id.userInfoCity) + " " + text(info, R.id.userInfoAddress) + " " + text(info, R.id.userInfoBirthday));

        info.findViewById(R.id.userInfoHead).performClick();
        // The photo chooser is a PopupWindow rather than a dialog, so it is found through the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // With storage permissions already granted, the pick button goes straight to the gallery
        // intent instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popup.getContentView().findViewById(R.id.pickPhtotBtnId).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A real 8 by 8 PNG is written to the cache directory so that the picked file can be
        // decoded.
        File photo = new File(info.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering RESULT_OK with the file URI starts the upload; its toast is the signal that
        // it finished.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idleUntil(() -> "Photo uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(popup.isShowing());
        // The server records the new photo path on the first seed customer, under a "head/"
        // prefix.
        String saved = ((JSONObject) server.seed.getJSONArray("customers").get(0)).getString("PHOTO_PATH");
        assertTrue(saved, saved.startsWith("head/"));

        // The camera writes its picture to the file that it is handed through the app's FileProvider.
        info.findViewById(R.id.userInfoHead).performClick();
        // The earlier popup reference is used again, which assumes that tapping the head shows the
        // same window.
        popup.getContentView().findViewById(R.id.takePhotoBtnId).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        // EXTRA_OUTPUT carries a content URI whose authority must be the app's FileProvider; the
        // test writes a one-pixel PNG of a known colour into it, acting as the camera.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.superssoft.turkey.bossapp.fileprovider", output.getAuthority());
        try (OutputStream out = info.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(new int[]{0xFF2E7D32}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera result comes with no data intent, so the screen must read the file it handed
        // out.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Waits until PHOTO_PATH differs from the gallery upload, which proves a second upload
        // took place.
        idleUntil(() -> !saved.equals(((JSONObject) server.seed.getJSONArray("customers").get(0)).getString("PHOTO_PATH")));

        // Reopened, the profile shows the uploaded picture from the image host.
        UserInformationActivity reopened = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        ImageView head = reopened.findViewById(R.id.userInfoHead);
        // Comparing the first pixel with the colour written above ties the shown bitmap to the
        // camera upload rather than to a placeholder.
        idleUntil(() -> head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF2E7D32);
    }

    @Test
    public void myBalanceShowsTheBalanceAndOpensRecordsAndVouchers() throws Exception {
        logIn();
        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        // The shown text is the currency unit string followed by the amount.
        idleUntil(() -> text(balance, R.id.myBalanceMoney).equals(balance.getString(R.string.common_unit) + "125.50"));
        balance.findViewById(R.id.myBalanceRel).performClick();
        assertEquals(TopUpRecordsActivity.class.getName(), opened(balance));
        balance.findViewById(R.id.balanceBtn).performClick();
        assertEquals(BuyVoucherActivity.class.getName(), opened(balance));
    }

    @Test
    public void existingAccountsListPagesAndReturnTheTappedNumber() throws Exception {
        logIn();
        ExistingAccountActivity accounts = Robolectric.buildActivity(ExistingAccountActivity.class).setup().get();
        RecyclerView list = accounts.findViewById(R.id.existingAccountRv);
        // The adapter is set only once the first page has arrived.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        // These ServerTest helpers exercise load more and refresh, failed pulls and a failing
        // first page against the searchExistServiceNbr endpoint.
        loadMoreThenRefresh(accounts.findViewById(R.id.swipeToLoadLayout), list, 2);
        failedPulls(accounts.findViewById(R.id.swipeToLoadLayout), "cust/searchExistServiceNbr.json");
        firstPageFails(ExistingAccountActivity.class, null, "cust/searchExistServiceNbr.json", R.id.existingAccountRv, 2);

        // Tapping the second row returns result code 111 and its phone number, then finishes; the
        // transfer test feeds back the same code.
        row(list, 1).performClick();
        assertEquals(111, shadowOf(accounts).getResultCode());
        assertEquals("70000011", shadowOf(accounts).getResultIntent().getStringExtra("phone"));
        assertTrue(accounts.isFinishing());
    }

    /** Fills the transfer form and confirms it when the screen asks. */
    private static void transfer(BalanceTransferActivity screen, String target, String amount, String pin) {
        ((EditText) screen.findViewById(R.id.balanceTransferCode)).setText(target);
        ((EditText) screen.findViewById(R.id.balanceTransferAmount)).setText(amount);
        ((EditText) screen.findViewById(R.id.balanceTransferPinCode)).setText(pin);
        // Remembers the latest dialog so that a new one can be told apart: a form that fails
        // validation only shows a toast, while a valid one opens a confirm dialog whose positive
        // button is clicked.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.balanceTransferBtn).performClick();
        if (ShadowDialog.getLatestDialog() != before) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /**
     * Goes through the home tile so that the screen gets the balance extra; settle then waits for
     * the loading dialog shown on opening to close.
     */
    private BalanceTransferActivity openTransfer() throws InterruptedException {
        HomeActivity home = logIn();
        homePage(home).findViewById(R.id.frgHomeModule4).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        BalanceTransferActivity screen = Robolectric.buildActivity(BalanceTransferActivity.class, open).setup().get();
        settle();
        return screen;
    }

    @Test
    public void balanceTransferPicksTheTargetAndMovesTheMoney() throws Exception {
        BalanceTransferActivity screen = openTransfer();
        // An empty form is stopped on the client with the service tip toast.
        transfer(screen, "", "", "");
        assertEquals(screen.getString(R.string.balance_transfer_service_tip), ShadowToast.getTextOfLatestToast());

        // The picker is started for a result with request code 1; returning code 111 with a phone
        // extra fills the target field.
        screen.findViewById(R.id.balanceTransferImg1).performClick();
        assertEquals(ExistingAccountActivity.class.getName(), opened(screen));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        shadowOf(screen).receiveResult(pick.intent, 111, new Intent().putExtra("phone", "70000003"));
        assertEquals("70000003", text(screen, R.id.balanceTransferCode));

        // A missing PIN is caught before any request is sent.
        transfer(screen, "70000003", "30", "");
        assertEquals(screen.getString(R.string.balance_transfer_pin_code_input_tip), ShadowToast.getTextOfLatestToast());
        transfer(screen, "70000003", "30", "1234");
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), done.getComponent().getClassName());
        // The success screen gets location "balance", the balance before the transfer ("125.50")
        // and the amount ("30").
        assertEquals("balance 125.50 30", done.getStringExtra("location") + " " + done.getStringExtra("balance") + " " + done.getStringExtra("transfer"));
        // The sender goes from 12550 to 9550, the 30.00 transferred.
        assertEquals("9550", balanceOf("70000001"));
        assertEquals("5000", balanceOf("70000003"));
    }

    @Test
    public void aTransferIsHeldToTheLimitAndThePin() throws Exception {
        BalanceTransferActivity screen = openTransfer();
        // 100.01 is over the limit, so the toast is the tip plus the limit as the screen formats
        // it ("100.0").
        transfer(screen, "70000003", "100.01", "1234");
        assertEquals(screen.getString(R.string.balance_transfer_amount_gt_tip) + "100.0", ShadowToast.getTextOfLatestToast());
        // A wrong PIN and an unknown number are refused by the server, and each refusal shows its
        // own toast.
        transfer(screen, "70000003", "100", "9999");
        idleUntil(() -> "Wrong PIN".equals(ShadowToast.getTextOfLatestToast()));
        transfer(screen, "79999999", "100", "1234");
        idleUntil(() -> "Number not found".equals(ShadowToast.getTextOfLatestToast()));
        // After three refused attempts the sender's balance is still 12550.
        assertEquals("12550", balanceOf("70000001"));
        // Exactly 100 passes the limit check: 12550 minus 10000 leaves 2550.
        transfer(screen, "70000003", "100", "1234");
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("2550", balanceOf("70000001"));
    }

    @Test
    public void theBalanceAfterATransferIsWhatIsLeft() throws Exception {
        BalanceTransferActivity screen = openTransfer();
        // After 100 is moved, 2550 is left, so a further 30 (3000) is refused as too much.
        transfer(screen, "70000003", "100", "1234");
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        transfer(screen, "70000003", "30", "1234");
        idleUntil(() -> "Your balance is not enough".equals(ShadowToast.getTextOfLatestToast()));

        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        // The balance screen shows what is left, 2550 in hundredths, as 25.50.
        idleUntil(() -> text(balance, R.id.myBalanceMoney).equals(balance.getString(R.string.common_unit) + "25.50"));
    }
}
