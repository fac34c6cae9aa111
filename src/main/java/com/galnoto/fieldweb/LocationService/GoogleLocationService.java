/*
 * Takes one location reading each time it is started, then shuts down. onStartCommand puts the
 * service in the foreground with a notification and asks the fused location provider for the last
 * known location. When one is available, sendLocation stores it in preferences. For a user with a
 * non-zero id it also saves a travelled-path row in the local database and starts
 * AddLiveLocationAsyncTask to upload it. Each start stops itself by its own start id once the
 * reading is handled or has failed.
 */
package com.galnoto.fieldweb.LocationService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.DTO.TravelPathHistory.TravelledPathHistory;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.AddLiveLocationAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Started in the foreground by GoogleLocAlarmReceiver at each alarm. It takes the device's last
 * known location, stores it as the user's location and as a point of the travelled path (which the
 * technician dashboard syncs), sends it to the server as the user's live location, and stops.
 */
public class GoogleLocationService extends Service {
    private static final String TAG = GoogleLocationService.class.getSimpleName();
    /** The channel LocationUpdatesService also posts on. */
    private static final String CHANNEL_ID = "channel_01";
    private static final int NOTIFICATION_ID = 12345679;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        try {
            // From Android O onward a notification needs a channel, so the channel is created
            // before startForeground; creating it again on later starts leaves the existing
            // channel in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            // Called before the location request so the service enters the foreground right after
            // being started, as Android O and later require for a foreground start.
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.msg_location_service_started))
                    .setSmallIcon(R.drawable.fw_logo)
                    .build());
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(Task<Location> task) {
                            // A failed task or a null last location, when none is cached, sends
                            // nothing, but the service still stops.
                            if (task.isSuccessful() && task.getResult() != null) {
                                sendLocation(task.getResult());
                            }
                            // stopSelf with this start id stops the service only if no newer start
                            // has arrived, so the request of an overlapping start is not cut off.
                            stopSelf(startId);
                        }
                    });
        } catch (SecurityException | IllegalStateException e) {
            // No location permission, or the system refused the foreground start.
            FWLogger.logInfo(TAG, "Location not taken: " + e.getMessage());
            stopSelf(startId);
        }
        // The system does not restart the service after killing it; a later start takes the next
        // reading.
        return START_NOT_STICKY;
    }

    private void sendLocation(Location location) {
        SharedPrefManager.getInstance(getApplicationContext()).addUserLocation(location.getLatitude(), location.getLongitude());
        int userId = SharedPrefManager.getInstance(getApplicationContext()).getUserId();
        // A user id of 0 skips the path row and the upload, but the preference update above still
        // happens.
        if (userId != 0) {
            TravelledPathHistory.ResultData point = new TravelledPathHistory.ResultData();
            point.setUserID(userId);
            point.setCreatedBy(userId);
            point.setLatitude(String.valueOf(location.getLatitude()));
            point.setLongitude(String.valueOf(location.getLongitude()));
            // The timestamp is the device clock at sending time, not the time of the location fix,
            // formatted with the pattern shown.
            point.setCreatedDate(DateUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
            new DatabaseHandler(getApplicationContext()).insertTravelledPathData(point);
            // No listener is passed, so the upload result is not reported back to this service.
            new AddLiveLocationAsyncTask(getApplicationContext(), BaseAsyncTask.Priority.LOW, null)
                    .execute(userId, location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
