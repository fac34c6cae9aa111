package com.galnoto.fieldweb.Util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language saved in SharedPrefManager to the app's resources.
 */
public class LocaleUtils {
    protected static String TAG = "LocaleUtils";

    /**
     * Switches the default locale and the resources of the activity and of the application to
     * the given language code ("en", "hi", ...). Views already inflated keep their text, so the
     * callers restart the activity after a change.
     */
    public static void setLocale(Activity activity, String languageCode) {
        FWLogger.logInfo(TAG, "setLocale : " + languageCode);
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        updateResources(activity.getResources(), locale);
        updateResources(activity.getApplicationContext().getResources(), locale);
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
