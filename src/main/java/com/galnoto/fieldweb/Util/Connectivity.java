package com.galnoto.fieldweb.Util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. Callers decide what to show when it has
 * none (usually ServiceDialog's no-connection dialog).
 */
public class Connectivity {
    protected static String TAG = "Connectivity";

    /**
     * True when the active network reports connected. Being connected does not prove that the
     * server can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        FWLogger.logInfo(TAG, "isNetworkAvailable : " + isConnected);
        return isConnected;
    }

    /**
     * Checked before each Retrofit call made from a screen.
     */
    public static boolean isNetworkAvailableRetro(Activity activity) {
        return isNetworkAvailable(activity);
    }

    /**
     * Same check for callers that only hold a Context.
     */
    public static boolean isNetworkAvailableRetroNew(Context context) {
        return isNetworkAvailable(context);
    }
}
