package com.galnoto.fieldweb.Util;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives FCM messages while the app is in the foreground. Each one bumps the unread count, asks
 * the UI to refresh its badge and shows a local notification.
 */
public class FWFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FWFirebaseMessagingService";

    /**
     * Is called When the message is received in the foreground.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        FWLogger.logInfo(TAG, "onMessageReceived ");

        if (remoteMessage == null)
            return;

        NotificationHelper notificationHelper = new NotificationHelper();

        //now, let handle the notification and data payload
        if (remoteMessage.getNotification() != null) {
            FWLogger.logInfo(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            Constant.UNREAD_COUNT = Constant.UNREAD_COUNT + 1;
            // This is a local broadcast, so only receivers registered in this app process for
            // "Unread Foreground" get it.
            Intent intent = new Intent("Unread Foreground");
            intent.putExtra("UpdateBadge", "UpdateBadge");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            String payload = "";

            if (remoteMessage.getData().size() > 0) {
                FWLogger.logInfo(TAG, "Data Payload: " + remoteMessage.getData().toString());
                // Map.toString() gives "{key=value, ...}". Receivers of the payload must parse
                // that form.
                payload = remoteMessage.getData().toString();
            }
            notificationHelper.showNotification(getApplicationContext(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "12", payload);
        }
    }

    /**
     * Called if the FCM registration token is updated.
     *
     * @param s The new token.
     */
    @Override
    public void onNewToken(String s) {
        FWLogger.logInfo(TAG, "Refreshed token: " + s);
        // save the generated token to shared preferences
        storeRegIdInPref(s);
    }

    // store registration id
    private void storeRegIdInPref(String token) {
        SharedPrefManager.getInstance(getApplicationContext()).regFCMID(token);
    }
}
