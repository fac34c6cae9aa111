/*
 * Covers app start: the splash intro, the runtime permission screen on both the granted and the
 * refused path, a push message opening the notification list, and the update and review prompts on
 * home. Timed steps such as the splash delay run only when the test moves the main looper's clock,
 * by three seconds each time here. Permission and settings results are fed straight into
 * onRequestPermissionsResult and onActivityResult, while Robolectric's shadow application grants
 * the permissions the app later checks. Results are read back from SharedPrefManager, the
 * notification manager's shadow and the static Constant.UNREAD_COUNT.
 */
package com.galnoto.fieldweb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LoginTouchlessActivity;
import com.galnoto.fieldweb.FieldWeb.Notification.NotificationFragment;
import com.galnoto.fieldweb.FieldWeb.RuntimePermissionActivity;
import com.galnoto.fieldweb.FieldWeb.SplashActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.FWFirebaseMessagingService;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A fresh install plays the intro, asks for the permissions, then opens the login screen. */
    @Test
    public void freshInstallAsksForPermissionsThenLogsIn() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        prefs.setFirstTime(true);
        prefs.setPermissionEnabled(false);

        // Back during the intro closes the app: no screen opens after it
        ActivityController<SplashActivity> closed = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back goes through the OnBackPressedDispatcher, and the activity is destroyed before the
        // clock moves, so the check is that nothing the intro posted starts a screen once it is
        // gone.
        closed.get().getOnBackPressedDispatcher().onBackPressed();
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(closed.get()).getNextStartedActivity());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds on the clock carry the splash past its intro to the permission screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RuntimePermissionActivity permissions = Follow.next(splash, RuntimePermissionActivity.class);

        Follow.tap(permissions, R.id.btn_turnOn);
        // The permissions asked for are read back from the shadow rather than listed here, so the
        // grant matches whatever set the screen requests.
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // A new int array is all zeros, the value of PERMISSION_GRANTED, so every permission asked
        // for reports as granted.
        int[] granted = new int[asked.length];
        permissions.onRequestPermissionsResult(1, asked, granted);
        assertTrue(prefs.isPermissionAccepted());

        LoginTouchlessActivity login = Follow.next(permissions, LoginTouchlessActivity.class);
        Spinner countries = login.findViewById(R.id.spinner_country);
        TestApp.waitUntil(() -> countries.getCount() > 0);
        // The spinner holds every stored country, while the +91 prefix and the India block show
        // India as the default.
        assertEquals(TestApp.server().store.countries().all().size(), countries.getCount());
        assertEquals("+ 91", ((TextView) login.findViewById(R.id.textView_mobile_no_prefix)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lnlForIndiaMobile).getVisibility());
    }

    /** Refused permissions lead to the app's settings; granted there, the screen keeps that and moves on. */
    @Test
    public void refusedPermissionsAreGrantedInSettings() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        prefs.setPermissionEnabled(false);
        RuntimePermissionActivity permissions = Robolectric.buildActivity(RuntimePermissionActivity.class).setup().get();

        Follow.tap(permissions, R.id.btn_turnOn);
        permissions.onRequestPermissionsResult(1, new String[0], new int[0]); // an interrupted request grants nothing
        assertFalse(prefs.isPermissionAccepted());
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        // Every entry is set to PERMISSION_DENIED, because an untouched array would read as
        // granted.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        permissions.onRequestPermissionsResult(1, asked, denied);
        // The refusal shows a platform AlertDialog, whose positive button leads to the app's
        // settings.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(permissions).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertFalse(prefs.isPermissionAccepted());

        // Only the fine, coarse and background location permissions are granted, which the test
        // expects to be enough for the screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Settings returns RESULT_CANCELED, yet acceptance is expected, so the screen goes by the
        // permissions actually held, not by the result code.
        shadowOf(permissions).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(prefs.isPermissionAccepted());
        Follow.next(permissions, LoginTouchlessActivity.class);
    }

    /** A push message shows a notification and bumps the badge; its tap opens the notification list. */
    @Test
    public void pushNotificationTapOpensTheNotificationList() throws Exception {
        Application app = TestApp.start();
        TestApp.signIn(TestApp.newOwner("Push Co"));
        SharedPrefManager.getInstance(app).setFirstTime(false); // not the first start since the install
        // UNREAD_COUNT is static and carries over between tests, so its value is read first and
        // the check is on an increase of one.
        int unread = Constant.UNREAD_COUNT;
        // The gcm.n.* keys are where RemoteMessage reads a notification's title and body; TaskId
        // travels as a data entry.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Task completed");
        push.putString("gcm.n.body", "The AC service is done");
        push.putString("TaskId", "7");
        // The service is built through Robolectric, and onMessageReceived is called directly
        // rather than through Firebase.
        Robolectric.buildService(FWFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        assertEquals(unread + 1, Constant.UNREAD_COUNT);

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Task completed", shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification's PendingIntent is unwrapped to the intent it would send, and the
        // splash is built with it, as a tap would launch it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        LoginTouchlessActivity login = Follow.next(splash, LoginTouchlessActivity.class);
        // The signed-in user goes from splash through the login screen to home, which shows
        // NotificationFragment in its container once the looper runs.
        HomeActivityNew home = Follow.next(login, HomeActivityNew.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof NotificationFragment);
        // Three more seconds pass and the splash starts nothing further, so the tap path does not
        // also run the splash's timed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * With no Play store here the update check answers nothing and the screen stays; an update that
     * completes makes the next start log in anew, a refused one closes the screen. The review prompt comes
     * after three launches over three days, until the user says "no thanks".
     */
    @Test
    public void updateAndReviewPrompts() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        TestApp.signIn(TestApp.newOwner("Update Co"));
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // With no Play store the update check gets no answer, so home stays open after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        // Request code 530 with RESULT_OK reaches home as a completed update; the next splash then
        // goes to login with the user logged out.
        shadowOf(home).callOnActivityResult(530, Activity.RESULT_OK, null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Follow.next(splash, LoginTouchlessActivity.class);
        assertFalse(prefs.isLoggedIn());
        // The same code with RESULT_CANCELED finishes home.
        shadowOf(home).callOnActivityResult(530, Activity.RESULT_CANCELED, null);
        assertTrue(home.isFinishing());

        // The apprater preferences are seeded with two launches and a first launch four days back,
        // so the call below is the third launch and past the three-day mark; commit writes them
        // before that call reads them.
        app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 2)
                .putLong("date_firstlaunch", System.currentTimeMillis() - Duration.ofDays(4).toMillis()).commit();
        home.app_launched(home);
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review.isShowing());
        review.findViewById(R.id.button_NoThanks).performClick();
        // After No thanks, another launch shows no new dialog: the latest is still the same review
        // dialog.
        home.app_launched(home);
        assertSame(review, ShadowDialog.getLatestDialog());
    }
}
