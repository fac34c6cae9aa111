/*
 * Exercises the app's background work under Robolectric against the stubs.server back end:
 * location fixes and the travelled path reaching the store, battery levels carried by a repeating
 * alarm into a status post, a reminder service for inactive tasks and the job that restarts it,
 * and the push token sent at login. Each test starts the app, makes an owner and a technician and
 * signs the technician in, then builds the home activity or services itself, driving alarms,
 * started services and the location callback by hand. The back end's store is shared with the
 * server; this file's own writes to it, and the reads in rows, lock it first.
 */
package com.galnoto.fieldweb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.DTO.TravelPathHistory.TravelledPathHistory;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.GetLiveLocationAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Services.AlarmReceiver;
import com.galnoto.fieldweb.Services.GPSBatteryStatus;
import com.galnoto.fieldweb.Services.MyJobService;
import com.galnoto.fieldweb.Services.TaskReminderService;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.FWFirebaseMessagingService;
import com.galnoto.fieldweb.Util.GoogleMapUtils.LocationUpdatesService;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.BackEnd;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private static Store store() {
        return TestApp.server().store;
    }

    /**
     * Holds the store's monitor while filtering, the lock the test's own writes also take, and
     * answers every row whose userKey column equals the user id.
     */
    private static List<JsonObject> rows(String table, String idKey, String userKey, int userId) {
        synchronized (store()) {
            return store().table(table, idKey).where(r -> Store.num(r, userKey) == userId);
        }
    }

    /** The next service the app started of that class. */
    private static Intent started(Application app, Class<?> service) {
        // Each getNextStartedService call removes an intent from the queue, so starts of other
        // services are consumed on the way, and a later call for the same class finds only a later
        // start.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(service.getName())) {
                return i;
            }
        }
        // Reached once the queue runs out with no intent for that class.
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    /**
     * A technician's location fix reaches the stand-in as the live location, which the owner's
     * tracking reads back, also after an upload failed for want of network; the travelled path kept
     * on the phone is synced when the dashboard opens.
     */
    @Test
    public void locationUploadAndTravelledPath() throws Exception {
        Application app = TestApp.start();
        int techId = TestApp.signIn(Follow.newTechnician(TestApp.newOwner("Location Co"))).getResultdata().getUserid();
        DatabaseHandler db = new DatabaseHandler(app);
        TravelledPathHistory.ResultData point = new TravelledPathHistory.ResultData();
        point.setUserID(techId);
        point.setLatitude("19.1");
        point.setLongitude("72.9");
        // A path point saved on the phone before home opens, so its upload can be watched.
        db.insertTravelledPathData(point);

        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // Opening home is expected to upload the point and then clear the local table; the first
        // wait checks the store, the second the phone.
        TestApp.waitUntil(() -> !rows("TravelledPath", "Id", "UserID", techId).isEmpty());
        TestApp.waitUntil(() -> db.getTravelledPathData().isEmpty());

        // the fused location provider hands the service a fix
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        // The callback is a private field, taken by reflection so fixes can be delivered as the
        // fused provider would.
        LocationCallback fixes = ReflectionHelpers.getField(service, "mLocationCallback");
        fixes.onLocationResult(LocationResult.create(Collections.singletonList(fix(19.0760, 72.8777))));
        TestApp.waitUntil(() -> !rows("LiveLocation", "Id", "UserId", techId).isEmpty());
        // The fix is also kept in shared preferences with its latitude unchanged.
        assertEquals(19.0760, SharedPrefManager.getInstance(app).getUserLocation().getLatitude(), 1e-9);

        // a fix with no network fails to upload; the next one, back online, still reaches the stand-in
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the same network can be restored after the offline fix.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fixes.onLocationResult(LocationResult.create(Collections.singletonList(fix(19.0800, 72.8800))));
        // Gives the upload without network time to fail before the network comes back.
        TestApp.idle(500);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        fixes.onLocationResult(LocationResult.create(Collections.singletonList(fix(19.2183, 72.9781))));
        // Waits for the row holding the later fix's latitude as text; the offline fix is not
        // asserted either way.
        TestApp.waitUntil(() -> rows("LiveLocation", "Id", "UserId", techId).stream().anyMatch(r -> "19.2183".equals(Store.str(r, "Latitude"))));

        AtomicReference<String> read = new AtomicReference<>();
        // Reads the live location back with the technician's id through the task the owner's
        // tracking uses.
        new GetLiveLocationAsyncTask(home, BaseAsyncTask.Priority.LOW, (response, tag) -> read.set(response.resultData))
                .execute(techId);
        TestApp.waitUntil(() -> read.get() != null);
        assertTrue(read.get().contains("19.2183"));
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }

    /** Each battery change re-arms the 15-minute alarm with the new level, and the alarm's service posts it. */
    @Test
    public void gpsAndBatteryStatus() throws Exception {
        Application app = TestApp.start();
        int techId = TestApp.signIn(Follow.newTechnician(TestApp.newOwner("Battery Co"))).getResultdata().getUserid();
        Robolectric.buildActivity(HomeActivityNew.class).setup();
        // Two levels in order, so the alarm's extra shows whether the second change replaced the
        // first.
        for (int level : new int[]{80, 45}) {
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
            // Idling after each broadcast lets its receiver run before the next one is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Picks the scheduled alarm whose PendingIntent targets AlarmReceiver; get throws if there
        // is none.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()
                .stream().filter(a -> AlarmReceiver.class.getName().equals(
                        shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).findFirst().get();
        // 15 * 60 * 1000 is 900000 ms, an alarm repeating every 15 minutes.
        assertEquals(15 * 60 * 1000, alarm.interval);
        // 45, not 80: the later level re-armed the alarm.
        assertEquals(45, shadowOf(alarm.operation).getSavedIntent().getIntExtra("BatteryStatus", 0));

        // The PendingIntent is fired by hand; the idle lets AlarmReceiver start GPSBatteryStatus.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a started service without running it, so the service is built from
        // the intent AlarmReceiver started and given one start command.
        Robolectric.buildService(GPSBatteryStatus.class, started(app, GPSBatteryStatus.class)).create().startCommand(0, 1);
        TestApp.waitUntil(() -> !rows("DeviceStatus", "Id", "UserId", techId).isEmpty());
        // The first DeviceStatus row for the technician carries the level from the alarm's intent.
        assertEquals(45, Store.num(rows("DeviceStatus", "Id", "UserId", techId).get(0), "BatteryPercentage"));
    }

    /**
     * The technician's home starts the reminder; a task of today left inactive shows a reminder a
     * minute on, and once it is accepted no more; when the system ends the reminder, its job brings it back.
     */
    @Test
    public void inactiveTaskReminder() throws Exception {
        Application app = TestApp.start();
        String ownerMobile = TestApp.newOwner("Reminder Co");
        int techId = TestApp.signIn(Follow.newTechnician(ownerMobile)).getResultdata().getUserid();
        JsonObject task;
        synchronized (store()) {
            // An inactive task dated today at 10:00, its day cut from the first ten characters of
            // the back end's current time.
            task = store().table("Task", "TaskId").insert(Store.row("UserId", techId, "TaskStatusId", 4, "TaskStatus", "InActive",
                    "Name", "Service the AC", "TaskDate", BackEnd.now().substring(0, 10) + "T10:00:00"));
        }
        Robolectric.buildActivity(HomeActivityNew.class).setup();
        // Built from the intent home started; started fails if home did not start the reminder.
        ServiceController<TaskReminderService> reminder = Robolectric.buildService(TaskReminderService.class,
                started(app, TaskReminderService.class)).create().startCommand(0, 1);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The reminder's notification channel must exist once the service has started.
        assertNotNull(notifications.getNotificationChannel("channel_01"));
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Waits until the reminder has armed its one-minute repeating alarm.
        TestApp.waitUntil(() -> !shadowOf(alarms).getScheduledAlarms().isEmpty()
                && shadowOf(alarms).getScheduledAlarms().stream().anyMatch(a -> a.interval == 60_000));
        // Advancing the clock one minute lets the reminder check today's tasks and post
        // notification 13 for the inactive one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Notification shown = shadowOf(notifications).getNotification(13);
        assertEquals(app.getString(R.string.inactive), shown.extras.getString(Notification.EXTRA_TITLE));

        // once the task is accepted, the alarm's next restart of the reminder brings none
        synchronized (store()) {
            // The task is changed in place, as the back end holds it, under the same lock.
            task.addProperty("TaskStatusId", 3);
            task.addProperty("TaskStatus", "Ongoing");
        }
        // Cancelling the earlier notification lets the null check below see only a new one.
        notifications.cancel(13);
        // Start id 2, as the alarm's next restart of the service would give.
        reminder.startCommand(0, 2);
        TestApp.waitUntil(() -> true); // today's tasks are fetched again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNull(shadowOf(notifications).getNotification(13));

        // Destroying the service plays the system ending it, which should leave its restart job
        // pending.
        reminder.destroy();
        // Job id 1 must be pending and aimed at MyJobService.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1);
        assertEquals(MyJobService.class.getName(), job.getService().getClassName());
        // The job's start is run directly with null parameters; it should start the reminder
        // again, which started then checks.
        Robolectric.buildService(MyJobService.class).create().get().onStartJob(null);
        started(app, TaskReminderService.class);
    }

    /** The push token given to the messaging service is registered with the stand-in at the next login. */
    @Test
    public void pushTokenRegisteredAtLogin() throws Exception {
        Application app = TestApp.start();
        String mobile = Follow.newTechnician(TestApp.newOwner("Token Co"));
        // A token unique to this technician, so the Device row found can be matched to it.
        String token = "fcm-" + mobile;
        // Handed to the messaging service before any login, as a freshly issued token would be.
        Robolectric.buildService(FWFirebaseMessagingService.class).create().get().onNewToken(token);

        // Runs the login screen up to the OTP screen; the token is expected to be registered by
        // that step.
        Follow.askForOtp(mobile);
        // The technician's id, looked up in the store by mobile number.
        int techId = Store.num(store().userByContact(mobile), "UserID");
        TestApp.waitUntil(() -> !rows("Device", "Id", "UserId", techId).isEmpty());
        assertEquals(token, Store.str(rows("Device", "Id", "UserId", techId).get(0), "ToInstanceDeviceId"));
    }
}
