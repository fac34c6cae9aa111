/*
 * Watches notifications posted to and removed from the device and maps each one to a numeric code
 * by its source package. Matching ones are announced to the app through a system-wide broadcast on
 * one shared action, with the code in the "Notification Code" extra. matchNotificationCode is the
 * one place that turns a package into a code. Both callbacks use it and skip code 4, which covers
 * every package outside the three listed.
 */
package com.galnoto.fieldweb.Util;

import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public class FWNotificationListenerServiceFutureUse extends NotificationListenerService {

    /**
     * The three package names treated as the app's own builds; notifications from any other
     * package are never broadcast.
     */
    private static final class ApplicationPackageNames {
        public static final String FW_PACK_NAME = "com.galnoto.fieldweb";//prod pack name
        public static final String FW_DEV_PACK_NAME = "com.galnoto.fieldweb.dev";//dev pack name
        public static final String FW_QA_PACK_NAME = "com.galnoto.fieldweb.qa";//qa pack name
    }

    /**
     * Values carried in the broadcast extra, so changing one changes what every receiver of that
     * broadcast gets.
     */
    public static final class InterceptedNotificationCode {
        public static final int FW_CODE = 2;
        public static final int FW_DEV_CODE = 1;
        public static final int FW_QA_CODE = 3;
        public static final int OTHER_NOTIFICATIONS_CODE = 4;
    }

    private static String TAG = FWNotificationListenerServiceFutureUse.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        int notCode = matchNotificationCode(sbn);
        FWLogger.logInfo(TAG, "onNotificationPosted ");
        if (notCode != InterceptedNotificationCode.OTHER_NOTIFICATIONS_CODE) {
            Intent intent = new Intent("com.galnoto.fieldweb.FieldWeb");
            intent.putExtra("Notification Code", notCode);
            // This is a global broadcast on action "com.galnoto.fieldweb.FieldWeb", not a
            // LocalBroadcastManager one.
            sendBroadcast(intent);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        int notCode = matchNotificationCode(sbn);
        FWLogger.logInfo(TAG, "onNotificationRemoved ");
        if (notCode != InterceptedNotificationCode.OTHER_NOTIFICATIONS_CODE) {
            // On removal, a broadcast goes out only while another active notification with the
            // same code is still showing. Removing the last one sends nothing, and the break
            // limits each removal to at most one broadcast.
            StatusBarNotification[] activeNotifications = this.getActiveNotifications();

            if (activeNotifications != null && activeNotifications.length > 0) {
                for (int i = 0; i < activeNotifications.length; i++) {
                    if (notCode == matchNotificationCode(activeNotifications[i])) {
                        Intent intent = new Intent("com.galnoto.fieldweb.FieldWeb");
                        intent.putExtra("Notification Code", notCode);
                        sendBroadcast(intent);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Compares the posting package exactly against the listed names; any unlisted package yields
     * OTHER_NOTIFICATIONS_CODE.
     */
    private int matchNotificationCode(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        FWLogger.logInfo(TAG, "matchNotificationCode ");
        switch (packageName) {
            case ApplicationPackageNames.FW_PACK_NAME:
                return InterceptedNotificationCode.FW_CODE;
            case ApplicationPackageNames.FW_DEV_PACK_NAME:
                return InterceptedNotificationCode.FW_DEV_CODE;
            case ApplicationPackageNames.FW_QA_PACK_NAME:
                return InterceptedNotificationCode.FW_QA_CODE;
            default:
                return InterceptedNotificationCode.OTHER_NOTIFICATIONS_CODE;
        }

    }
}
