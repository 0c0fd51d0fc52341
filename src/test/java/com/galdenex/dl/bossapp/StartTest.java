/*
 * Checks that the manifest's launcher entry resolves to LoginActivity and starts that screen with
 * the launcher intent. It then checks the account and password fields and the button label. Last,
 * it prints the server URL and the visible texts of the screen.
 */
package com.galdenex.dl.bossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galdenex.dl.bossapp.activity.LoginActivity;
import com.superssoft.turkey.bossapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the stand-in server runs, the app is pointed at it, and the manifest's launcher
 * activity opens. Prints what the screen shows (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {
    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity gives null when nothing in the package matches, which the next assert
        // reports.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity", launcher);
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);

        Activity screen = Robolectric.buildActivity(LoginActivity.class, main).setup().get();
        for (int id : new int[]{R.id.loginUserEdit, R.id.loginPwdEdit}) {
            assertEquals(View.VISIBLE, ((EditText) screen.findViewById(id)).getVisibility());
        }
        assertEquals("Log in", ((TextView) screen.findViewById(R.id.loginBtn)).getText().toString());
        System.out.println("Stand-in server: " + server.url() + "\nScreen " + screen.getClass().getSimpleName() + ":");
        print(screen.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the view tree depth first and skips a view that is not VISIBLE, along with all its
     * children. Each TextView, EditText and Button included, prints its class and its text, or its
     * hint in brackets when the text is empty; an empty account field prints as "EditText: [" plus
     * its hint plus "]".
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children get the same indent, so nested views print at one level.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
