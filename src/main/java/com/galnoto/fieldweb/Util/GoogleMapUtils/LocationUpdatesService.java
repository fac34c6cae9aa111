/*
 * Runs a foreground service that keeps location updates coming while the app is in the background.
 * onCreate builds the fused client, creates a callback that passes each result's last fix to
 * onNewLocation, and on Android O and later creates the low-importance channel. A bound client
 * calls requestLocationUpdates, which starts this same service, and onStartCommand then goes
 * foreground and registers the callback. removeLocationUpdates unregisters that same callback
 * object and stops the service, so the callback created in onCreate is shared state that both
 * paths rely on.
 */
package com.galnoto.fieldweb.Util.GoogleMapUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * Foreground service that follows the field worker's location. The home screen binds to it and
 * asks for updates; each fix is stored as the user's location and sent as the local broadcast
 * "com.galnoto.fieldweb.broadcast" with the fix in "com.galnoto.fieldweb.location".
 */
public class LocationUpdatesService extends Service {
    private static final String TAG = LocationUpdatesService.class.getSimpleName();
    /**
     * Also the channel of TaskReminderService's foreground notification.
     */
    private static final String CHANNEL_ID = "channel_01";
    private static final String ACTION_BROADCAST = "com.galnoto.fieldweb.broadcast";
    private static final String EXTRA_LOCATION = "com.galnoto.fieldweb.location";
    /**
     * The id of the ongoing notification that startForeground shows; startForeground does not
     * accept 0 as an id.
     */
    private static final int NOTIFICATION_ID = 12345678;
    /**
     * The desired interval between fixes, 10 seconds, passed to LocationRequest.Builder together
     * with high-accuracy priority.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * One binder is returned to every client; getService hands clients this instance, so they can
     * call requestLocationUpdates and removeLocationUpdates directly.
     */
    private final IBinder mBinder = new LocalBinder();
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;

    public class LocalBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Kept in a field because removing updates only works when given the same callback
        // instance that was registered.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                onNewLocation(locationResult.getLastLocation());
            }
        };
        // Notification channels exist only from Android O; below that the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FWLogger.logInfo(TAG, "onStartCommand");
        try {
            // A service started with startForegroundService must call startForeground soon
            // afterwards, so this comes before the location request.
            startForeground(NOTIFICATION_ID, getNotification());
            mFusedLocationClient.requestLocationUpdates(
                    new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MILLISECONDS).build(),
                    mLocationCallback, Looper.getMainLooper());
        } catch (SecurityException | IllegalStateException e) {
            // No location permission, or the system refused the foreground start.
            FWLogger.logInfo(TAG, "Location updates not started: " + e.getMessage());
            // Without the foreground notification or updates the service has nothing to do, so it
            // stops instead of idling.
            stopSelf();
        }
        // START_STICKY makes the system recreate a killed service and call onStartCommand again,
        // possibly with a null intent; the intent is never read, so updates simply resume.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Starts the service in the foreground, so that updates go on while the app is in the
     * background.
     */
    public void requestLocationUpdates() {
        FWLogger.logInfo(TAG, "Requesting location updates");
        try {
            // This only starts the service; the updates are registered in onStartCommand, which
            // receives this start.
            ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), LocationUpdatesService.class));
        } catch (IllegalStateException e) {
            // On Android 12 and later a foreground start from the background can be refused with a
            // subclass of IllegalStateException, which lands here.
            FWLogger.logInfo(TAG, "Service not started: " + e.getMessage());
        }
    }

    public void removeLocationUpdates() {
        FWLogger.logInfo(TAG, "Removing location updates");
        // Must be called before stopping, or the fused client would keep delivering fixes to this
        // callback.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        // The argument true also removes the ongoing notification.
        stopForeground(true);
        stopSelf();
    }

    private void onNewLocation(Location location) {
        // A result's last location can be null; such results are skipped.
        if (location == null) {
            return;
        }
        FWLogger.logInfo(TAG, "New location: " + LocationUtils.getLocationText(location));
        // The fix is stored before the broadcast is sent, so a receiver that reads the saved
        // location already sees this fix.
        SharedPrefManager.getInstance(getApplicationContext()).addUserLocation(location.getLatitude(), location.getLongitude());
        Intent intent = new Intent(ACTION_BROADCAST);
        // Location is Parcelable, so it travels as an extra and receivers read it back with
        // getParcelableExtra.
        intent.putExtra(EXTRA_LOCATION, location);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private Notification getNotification() {
        // setOngoing keeps the user from swiping the notification away while the service runs in
        // the foreground.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.msg_location_service_started))
                .setSmallIcon(R.drawable.fw_logo)
                .setOngoing(true)
                .build();
    }
}
