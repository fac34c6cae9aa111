package com.galnoto.fieldweb.LocationService;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.AddLiveLocationAsyncTask;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Started by GoogleLocAlarmReceiver at each alarm. It takes the device's last known location,
 * stores it as the user's location, sends it to the server as the user's live location, and stops.
 */
public class GoogleLocationService extends Service {
    private static final String TAG = GoogleLocationService.class.getSimpleName();

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        try {
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(Task<Location> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                sendLocation(task.getResult());
                            }
                            stopSelf(startId);
                        }
                    });
        } catch (SecurityException e) {
            FWLogger.logInfo(TAG, "No location permission");
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void sendLocation(Location location) {
        SharedPrefManager.getInstance(getApplicationContext()).addUserLocation(location.getLatitude(), location.getLongitude());
        int userId = SharedPrefManager.getInstance(getApplicationContext()).getUserId();
        if (userId != 0) {
            new AddLiveLocationAsyncTask(getApplicationContext(), BaseAsyncTask.Priority.LOW, null)
                    .execute(userId, location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
