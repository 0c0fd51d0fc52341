package util;

import android.content.Context;

public class AppInfoUtils {

    /**
     * The appCode that names this app to the server: its package name.
     */
    public static String getAppInfo(Context context) {
        return context.getPackageName();
    }
}
