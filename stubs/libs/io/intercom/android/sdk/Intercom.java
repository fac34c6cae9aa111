// Stand-in for the Intercom chat/messenger SDK (io.intercom.android.sdk): there is no messenger
// service here, so calls are accepted and only logged.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final String TAG = "Intercom";
    private static final Intercom CLIENT = new Intercom();

    /**
     * The application and API key are ignored, so nothing is set up for later calls.
     */
    public static void initialize(Application application, String apiKey, String appId) {
        Log.i(TAG, "initialize app " + appId);
    }

    public static void setLogLevel(int level) {
        Log.i(TAG, "log level " + level);
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void registerIdentifiedUser(Registration registration) {
        Log.i(TAG, "register " + registration);
    }

    public void setUserHash(String hash) {
        Log.i(TAG, "user hash set");
    }

    public void displayMessenger() {
        Log.i(TAG, "displayMessenger: no messenger in this build");
    }

    public void handlePushMessage() {
        Log.i(TAG, "handlePushMessage");
    }
}
