/*
 * Runs each sign-in path of the login screen against the StubServer that ServerTest starts fresh
 * for every test. The paths are password login for three accounts, remembered credentials,
 * SMS-code login, switching to Arabic, forgotten and changed passwords, and a reply that cannot be
 * decrypted. Each test types into the screens and taps buttons. It then waits with idleUntil or
 * toast for the asynchronous reply and checks the next started screen, the latest toast or the
 * saved preferences. A password change stays on the server for the rest of its test, so later
 * logins there use the new password.
 */
package com.galdenex.dl.bossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;

import com.ckcd.common.exception.MessageDecryptException;
import com.galdenex.dl.bossapp.activity.ForgetPwdActivity;
import com.galdenex.dl.bossapp.activity.HomeActivity;
import com.galdenex.dl.bossapp.activity.LoginActivity;
import com.galdenex.dl.bossapp.activity.ModifyPasswordActivity;
import com.sun.net.httpserver.HttpServer;
import com.superssoft.turkey.bossapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.time.Duration;

import crypto.MessageCodec;

import prefs.PreferenceUtils;
import stubserver.StubServer;

/** Issue 3: the sign-in jobs from the login screen against the stand-in, and the protocol's errors. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTest {
    /**
     * Reads the class name of the screen the intent starts; logIn gives null when only a toast
     * shows, so refused logins are checked with assertNull and never passed here.
     */
    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void passwordLoginOpensTheHomeScreenOfTheCustomersMode() throws Exception {
        Intent home = logIn("70000001", "prepaid1", true);
        assertEquals(HomeActivity.class.getName(), opened(home));
        // Built without setup; it only serves as a Context for reading the preferences the login
        // wrote.
        Activity app = Robolectric.buildActivity(LoginActivity.class).get();
        assertEquals("before", PreferenceUtils.getString(app, "isMode"));
        assertEquals("70000001", PreferenceUtils.getString(app, "user"));
        assertFalse(PreferenceUtils.getBoolean(app, "isLogin"));
        assertFalse(PreferenceUtils.getString(app, "access_token").isEmpty());

        // The postpaid account opens the after-mode HomeActivity, a different class with the same
        // simple name, so it is named in full.
        assertEquals(com.galdenex.dl.bossapp.activity.after.HomeActivity.class.getName(), opened(logIn("70000002", "postpaid1", false)));
        assertEquals("after", PreferenceUtils.getString(app, "isMode"));
        assertFalse(PreferenceUtils.getString(app, "prd_list").isEmpty());
        assertEquals("", PreferenceUtils.getString(app, "password")); // kept only to be remembered

        // This account's starting password leads to the change-password screen instead of a home
        // screen.
        assertEquals(ModifyPasswordActivity.class.getName(), opened(logIn("70000003", "welcome1", false)));
    }

    @Test
    public void rememberMeFillsTheFieldsNextTime() throws Exception {
        // With remember set to true, a newly set-up login screen reads the saved account and
        // password back into its fields.
        logIn("70000001", "prepaid1", true);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.loginRemember)).isChecked());
        assertEquals("70000001", text(again, R.id.loginUserEdit));
        assertEquals("prepaid1", text(again, R.id.loginPwdEdit));
    }

    @Test
    public void wrongOrMissingCredentialsAreRefused() throws Exception {
        // logIn resets the toasts before each attempt, so the toast awaited next belongs to this
        // attempt alone.
        assertNull(logIn("70000001", "wrong", false));
        toast("Wrong account or password");
        assertTrue(PreferenceUtils.getString(Robolectric.buildActivity(LoginActivity.class).get(), "access_token").isEmpty());

        assertNull(logIn("", "prepaid1", false));
        toast("Please enter your account");
        assertNull(logIn("70000001", "", false));
        toast("Please enter your password");
    }

    @Test
    public void smsCodeLogin() throws Exception {
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        login.findViewById(R.id.loginTypeCode).performClick();
        type(login, R.id.loginUserEdit, "70000001");
        Button send = login.findViewById(R.id.sendValidCodeBtn);
        send.performClick();
        toast("The verification code has been sent");
        assertFalse(send.isEnabled());
        String code = StubServer.lastCode("70000001");

        // Picks a code sure to differ from the one sent: if the server sent 000000 the wrong guess
        // is 111111, otherwise it is 000000.
        type(login, R.id.loginCodeEdit, "000000".equals(code) ? "111111" : "000000");
        login.findViewById(R.id.loginBtn).performClick();
        toast("Wrong verification code");

        type(login, R.id.loginCodeEdit, code);
        login.findViewById(R.id.loginBtn).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), opened(shadowOf(login).getNextStartedActivity()));
        countdownStopsWithTheScreen(screen, send);
    }

    /** A closed screen's code countdown no longer changes its button. */
    private static void countdownStopsWithTheScreen(ActivityController<?> screen, Button send) {
        // Runs the screen to destroyed, then advances the main looper clock by 61 seconds so any
        // delayed updates still posted would run; the label must stay as it was.
        screen.pause().stop().destroy();
        CharSequence left = send.getText();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(left, send.getText());
    }

    @Test
    public void switchingToArabicRestartsTheScreenAndLaterRequestsCarryIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping AR saves the language code and starts LoginActivity again; that start intent is
        // replayed to build the restarted screen.
        login.findViewById(R.id.loginLanguageAR).performClick();
        Intent restart = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened(restart));
        assertEquals("AR", PreferenceUtils.getString(login, "languageCode"));

        LoginActivity arabic = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        assertEquals("دخول", text(arabic, R.id.loginBtn));
        // A one-slot array lets the handler, running on the server's thread, pass the header value
        // back, since a lambda captures only effectively final locals.
        String[] language = new String[1];
        // Replaces the endpoint's handler; it records the i18n head field and returns null as its
        // reply.
        server.on("reg/sendLoginValidateCode.json", call -> {
            language[0] = call.head.getString("i18n");
            return null;
        });
        arabic.findViewById(R.id.loginTypeCode).performClick();
        type(arabic, R.id.loginUserEdit, "70000001");
        arabic.findViewById(R.id.sendValidCodeBtn).performClick();
        idleUntil(() -> language[0] != null);
        assertEquals("AR", language[0]);
    }

    @Test
    public void forgotPasswordSetsANewPasswordWithTheSentCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.loginUserEdit, "70000001");
        login.findViewById(R.id.loginForgetPwd).performClick();
        // The account typed on the login screen travels in the intent that starts the
        // forgot-password screen.
        ActivityController<ForgetPwdActivity> screen = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        ForgetPwdActivity forget = screen.get();
        assertEquals("70000001", text(forget, R.id.forgetPwdUser));

        forget.findViewById(R.id.forgetPwdCodeBtn).performClick();
        toast("The verification code has been sent");
        // lastCode gives the code the server issued to this account for the send just made.
        type(forget, R.id.forgetPwdCode, StubServer.lastCode("70000001"));
        type(forget, R.id.forgetPwdPwd, "renewed1");
        forget.findViewById(R.id.forgetPwdBtn).performClick();
        // idleUntil takes the Boolean from isFinishing and returns once it is true.
        idleUntil(forget::isFinishing);
        countdownStopsWithTheScreen(screen, forget.findViewById(R.id.forgetPwdCodeBtn));

        // After the reset the old password is refused, and the new one opens the prepaid home
        // screen.
        assertNull(logIn("70000001", "prepaid1", false));
        toast("Wrong account or password");
        assertEquals(HomeActivity.class.getName(), opened(logIn("70000001", "renewed1", false)));
    }

    @Test
    public void changePasswordNeedsMatchingFieldsThenReturnsToLogin() throws Exception {
        logIn("70000003", "welcome1", false);
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.oldPassWordEdit, "welcome1");
        type(modify, R.id.newPassWordEdit, "changed1");
        type(modify, R.id.confirmPassWordEdit, "changed2");
        modify.findViewById(R.id.modifyPassWordBtn).performClick();
        // Mismatched new and confirm fields stop with a toast; the next attempt corrects only the
        // confirm field.
        toast("The two new passwords do not match");

        type(modify, R.id.confirmPassWordEdit, "changed1");
        modify.findViewById(R.id.modifyPassWordBtn).performClick();
        idleUntil(() -> shadowOf(modify).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), opened(shadowOf(modify).getNextStartedActivity()));

        assertNull(logIn("70000003", "welcome1", false));
        assertEquals(HomeActivity.class.getName(), opened(logIn("70000003", "changed1", false)));
    }

    @Test
    public void aReplyTheClientCannotDecryptGivesCode9005() throws Exception {
        // Port 0 lets the system pick a free port; every path answers 200 with a plain-text body
        // that is not an encrypted reply.
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", exchange -> {
            byte[] body = "not an encrypted reply".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbage.start();
        // Overrides the server property set in startServer, so this login talks to the plain HTTP
        // server and not to the StubServer.
        System.setProperty("bossapp.server", "http://127.0.0.1:" + garbage.getAddress().getPort());
        try {
            assertNull(logIn("70000001", "prepaid1", false));
            toast("Error 9005");
        } finally {
            garbage.stop(0);
        }
        assertThrows(MessageDecryptException.class, () -> MessageCodec.decryptToMap("AAAA")); // a broken reply raises, not a null map
    }
}
