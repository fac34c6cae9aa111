// Stand-in for Intercom's push client: the push token is accepted and only logged.
package io.intercom.android.sdk.push;

import android.app.Application;
import android.util.Log;

public class IntercomPushClient {
    public void sendTokenToIntercom(Application application, String token) {
        Log.i("Intercom", "push token received");
    }
}
