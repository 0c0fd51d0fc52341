/*
 * setLanguage applies the language and keeps it in memory; saveLanguage stores it. BaseActivity
 * reapplies the stored code when each screen is created.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import prefs.PreferenceUtils;

/**
 * The app's language: "AR" or "EN_US", saved under "languageCode", which MessageCodec sends.
 */
public class LanguageUtil {
    private static String language = "";

    public static void setLanguage(Context context, String code) {
        language = code;
        // Any other code, including EN_US or an empty one, selects US English.
        Locale locale = "AR".equals(code) ? new Locale("ar") : Locale.US;
        Locale.setDefault(locale);
        // Updates both the activity's and the application's resources, so strings loaded through
        // either use the new locale.
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    /**
     * Saves the code last passed to setLanguage; before any such call it saves "", which
     * BaseActivity skips.
     */
    public static void saveLanguage(Context context) {
        PreferenceUtils.putString(context, "languageCode", language);
    }
}
