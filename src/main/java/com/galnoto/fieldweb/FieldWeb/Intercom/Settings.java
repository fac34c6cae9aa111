package com.galnoto.fieldweb.FieldWeb.Intercom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store for the chat-support (Intercom) values, such as the last registered user id and
 * the secure-mode secret key, kept in the app's private preferences.
 */
public class Settings {
    private static final String PREF_NAME = "intercom_settings";
    private final SharedPreferences mPreferences;

    public Settings(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setValue(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a key that has never been set.
     */
    public String getValue(String key) {
        return mPreferences.getString(key, "");
    }
}
