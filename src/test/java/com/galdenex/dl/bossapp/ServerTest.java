package com.galdenex.dl.bossapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galdenex.dl.bossapp.activity.LoginActivity;
import com.superssoft.turkey.bossapp.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubserver.Endpoint;
import stubserver.Refused;
import stubserver.StubServer;

/**
 * What the tests against the stand-in share: a new stand-in server for each test with the app pointed at it,
 * the permissions the login and postpaid home screens ask for, waiting on the main looper, and logging in.
 */
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("bossapp.server", server.url());
        System.setProperty("bossapp.serverPublicKey", StubServer.PUBLIC_KEY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the check gives a value (not null, not false) and returns it. */
    protected static <T> T idleUntil(Supplier<T> check) throws InterruptedException {
        for (int i = 0; ; i++) {
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            if (i == 1000) throw new AssertionError("no reply in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    protected static void toast(String expected) throws InterruptedException {
        idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Starts the screen with the intent (null for none) and returns it. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the list out and returns its row view. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls for more and waits for the footer to go, checks the list still holds count rows, then pulls to refresh and waits for a new adapter. */
    protected static void loadMoreThenRefresh(SwipeToLoadLayout swipe, RecyclerView list, int count) throws InterruptedException {
        View footer = swipe.getChildAt(swipe.getChildCount() - 1);
        swipe.setLoadingMore(true);
        idleUntil(() -> footer.getVisibility() == View.GONE);
        assertEquals(count, list.getAdapter().getItemCount());
        RecyclerView.Adapter<?> first = list.getAdapter();
        swipe.setRefreshing(true);
        idleUntil(() -> list.getAdapter() != first);
    }

    /**
     * Makes the endpoint refuse its next call; later calls are served as if they asked from startNum (null: as asked).
     * Returns the startNum of each call.
     */
    protected List<Object> failNext(String name, Object startNum) {
        Endpoint real = server.endpoint(name);
        List<Object> asked = new ArrayList<>();
        server.on(name, call -> {
            asked.add(call.fields.get("startNum"));
            if (asked.size() == 1) throw new Refused("500", "Server down");
            if (startNum != null) call.fields.put("startNum", startNum);
            return real.handle(call);
        });
        return asked;
    }

    /**
     * With the list loaded: a pull for more that the endpoint refuses stops the footer, and the next pull asks for the
     * same page; a refused pull to refresh stops the header.
     */
    protected void failedPulls(SwipeToLoadLayout swipe, String name) throws InterruptedException {
        View header = swipe.getChildAt(0), footer = swipe.getChildAt(swipe.getChildCount() - 1);
        List<Object> asked = failNext(name, null);
        swipe.setLoadingMore(true);
        idleUntil(() -> footer.getVisibility() == View.GONE);
        swipe.setLoadingMore(true);
        idleUntil(() -> asked.size() == 2 && footer.getVisibility() == View.GONE);
        assertEquals(asked.get(0), asked.get(1));
        failNext(name, null);
        swipe.setRefreshing(true);
        idleUntil(() -> header.getVisibility() == View.GONE);
    }

    /** Opens the screen while the endpoint refuses the first page, then pulls for more and waits for count rows in the list. */
    protected <T extends Activity> T firstPageFails(Class<T> screen, Intent intent, String name, int listId, int count) throws InterruptedException {
        ShadowToast.reset();
        failNext(name, 0);
        T activity = open(screen, intent);
        toast("Server down");
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        RecyclerView list = activity.findViewById(listId);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return activity;
    }

    /** Types account and password on a new login screen, taps log in and returns the screen it opens (null if it only shows a toast). */
    protected static Intent logIn(String account, String password, boolean remember) throws InterruptedException {
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.loginUserEdit, account);
        type(login, R.id.loginPwdEdit, password);
        ((CheckBox) login.findViewById(R.id.loginRemember)).setChecked(remember);
        login.findViewById(R.id.loginBtn).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    protected static Intent logIn(String account, String password) throws InterruptedException {
        return logIn(account, password, false);
    }
}
