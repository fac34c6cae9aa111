/*
 * Runs as a foreground service that reports one device-status sample to a web API each time it is
 * started. onStartCommand first moves the service to the foreground with a low-importance
 * notification. It then reads the battery percentage and GPS on/off state from the start intent's
 * extras. updateGPSStatus posts both values with the stored user id to the DeviceStatus endpoint
 * through DataAsyncTask, and the reply is only logged. When destroyed, the service sends an
 * explicit broadcast to RestarterLocation, which starts LocationUpdatesService rather than this
 * service.
 */
package com.galnoto.fieldweb.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.galnoto.fieldweb.AsyncManager.CommonAsyncManager.DataAsyncTask;
import com.galnoto.fieldweb.AsyncManager.CommonAsyncManager.DataCallBack;
import com.galnoto.fieldweb.AsyncManager.CommonAsyncManager.DataOperation;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class GPSBatteryStatus extends Service {
    private Timer timer;
    private TimerTask timerTask;
    private String TAG = "GPSBatteryStatus";
    int batteryStatus = 0;
    boolean isGPSStatus = false;
    Context mContext;


    public int counter = 0;

    @Override
    public IBinder onBind(Intent arg0) {

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try{
            // A service started with startForegroundService on API 26 and up must call
            // startForeground promptly, so this runs before any other work.
            startForeground(1, createNotification());

            mContext = getApplicationContext();

            // The defaults 0 and false apply when an extra is absent. On a sticky restart the
            // intent can be null; the exception then lands in the catch below and no status is
            // sent.
            batteryStatus = intent.getIntExtra("BatteryStatus", 0);
            isGPSStatus = intent.getBooleanExtra("GPSStatus", false);

            FWLogger.logInfo(TAG, "Battery_Status : " + batteryStatus + " GPS_Status : " + isGPSStatus);

            // mContext must already be set here, because SharedPrefManager and DataAsyncTask both
            // receive it. The numeric user id is sent as a JSON string.
            updateGPSStatus(batteryStatus, isGPSStatus, String.valueOf(SharedPrefManager.getInstance(mContext).getUserId()));

        }catch (Exception ex){
            ex.getMessage();
        }
        return START_STICKY;
    }

    /**
     * Builds the request body and starts the asynchronous POST, returning before any reply
     * arrives. Only GPSOnOrOff, BatteryPercentage and UserId vary between calls; the other fields
     * are fixed values.
     */
    private void updateGPSStatus(int BatteryStatus,boolean isGPSStatus, String UserId) {
        try {
            JSONObject taskDetailsJsonObject = new JSONObject();
            taskDetailsJsonObject.put("Id", 0);
            taskDetailsJsonObject.put("GPSOnOrOff", isGPSStatus);
            taskDetailsJsonObject.put("BatteryPercentage", BatteryStatus);
            taskDetailsJsonObject.put("UserId", UserId);
            taskDetailsJsonObject.put("CreatedBy", 0);
            taskDetailsJsonObject.put("CreatedDate", "");
            taskDetailsJsonObject.put("UpdatedBy", 0);
            taskDetailsJsonObject.put("UpdatedDate", "");

            // The body is posted as a string to the relative path. Both callbacks only log the
            // reply, and nothing is retried.
            new DataAsyncTask(mContext, DataOperation.WEBAPI_POST, taskDetailsJsonObject.toString(), "DeviceStatus/AddOrUpdateGPSBatteryStatus", new DataCallBack() {

                @Override
                public void onSuccess(Object object) {
                    FWLogger.logInfo(TAG,"GPS_Test_onSuccess: "+object.toString());
                }

                @Override
                public void onFailed(Object object) {
                    FWLogger.logInfo(TAG,"GPS_Test_onFailed: "+object.toString());
                }
            }).execute();
        } catch (Exception ignored) {
            ignored.getMessage();
        }
    }

    private Notification createNotification() {
        String channelId = "gps_battery_channel";
        // The channel stays null below API 26 and is used only under the same version check.
        NotificationChannel channel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(channelId, "GPS and Battery Service", NotificationManager.IMPORTANCE_LOW);
        }
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Notification.Builder(this, channelId)
                    .setContentTitle("Service Running")
                    .setContentText("Monitoring GPS and Battery Status")
                    .setSmallIcon(R.drawable.fw_logo)
                    .build();
        }

        // Below API 26 there are no channels, and a bare Notification is returned.
        return new Notification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        /*Broadcast a restart request when the service is destroyed*/
        Intent restartService = new Intent();
        // setClass makes the intent explicit, so it is delivered to RestarterLocation by class and
        // not matched by action alone.
        restartService.setAction("RestartService");
        restartService.setClass(this, RestarterLocation.class);
        sendBroadcast(restartService);
    }
}
