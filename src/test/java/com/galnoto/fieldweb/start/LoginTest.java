/*
 * Drives the login screens end to end under Robolectric, against the test server held by TestApp,
 * whose Store is read for the OTPs it sent and the sessions it holds. Each test starts the app
 * with TestApp.start and creates an owner with TestApp.newOwner. It then either walks the OTP
 * screens through Follow, or signs in directly with TestApp.signIn and opens a screen. The main
 * looper only runs when the test idles it or moves its clock, so timers such as the OTP countdown
 * advance only at those points. The session test changes the server's record of the user's login,
 * so the health screen's next requests find the app's session ended.
 */
package com.galnoto.fieldweb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AlertDialog;
import com.galnoto.fieldweb.FieldWeb.HealthAndSafety.HealthAndSafetyActivity;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LoginTouchlessActivity;
import com.galnoto.fieldweb.FieldWeb.VerifyOTPActivity;
import com.galnoto.fieldweb.FieldWeb.WelcomeSliderActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.stream.Stream;

import stubs.server.Store;

/**
 * Robolectric simulates activities, dialogs, broadcasts and the main looper in the JVM, so each
 * test drives real app screens without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** An owner logs in with the mobile, asks for the OTP again late, gives the new one after the first would have expired and lands home. */
    @Test
    public void ownerLogsInWithMobileAndResentOtp() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        // The first-launch flag is cleared before any screen opens; the sign-up test sets it true
        // instead.
        prefs.setFirstTimeLaunch(false);
        String mobile = TestApp.newOwner("Login Test Co");

        // askForOtp leaves the verify screen open after the server has sent a first code, so
        // lastOtp read right after returns that first code.
        VerifyOTPActivity verify = Follow.askForOtp(mobile);
        String first = TestApp.server().store.lastOtp(mobile);
        // The token saved with the first request is kept, so the wait below can tell when the
        // resend has stored a different one.
        String firstToken = prefs.getUserToken();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100)); // resent late: the new code outlives the first one's expiry
        Follow.tap(verify, R.id.textview_resend_otp);
        // Polls until the token in prefs differs from the first one, which is how the test knows
        // the resend finished before it reads the second code.
        TestApp.waitUntil(() -> !firstToken.equals(prefs.getUserToken()));
        String second = TestApp.server().store.lastOtp(mobile);
        assertNotEquals(first, second);
        // Right after a resend the test expects the resend link to be disabled.
        assertTrue(!verify.findViewById(R.id.textview_resend_otp).isEnabled());
        // Another 180 seconds puts the clock 280 seconds past the first send and 180 past the
        // resend, the point where only the second code should still be accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));

        Follow.type(verify, R.id.otp_view, second);
        Follow.tap(verify, R.id.buttonVerify_otp);
        // Asserted right after the tap with no wait, so the test relies on the verify request
        // finishing within it.
        assertTrue(prefs.isOTPVerified());
        int userId = Store.num(TestApp.server().store.userByContact(mobile), "UserID");
        // The token the app keeps must equal the one on the newest session the server holds for
        // this user, tying the device's login to the resend.
        assertEquals(prefs.getUserToken(), Store.str(TestApp.server().store.latestSession(userId), "Token"));
        // Verification leads to the tour and the tour to home; each Follow.next is taken from the
        // screen that started the next one.
        WelcomeSliderActivity tour = Follow.next(verify, WelcomeSliderActivity.class);
        HomeActivityNew home = Follow.next(tour, HomeActivityNew.class);
        assertEquals(userId, prefs.getUserId());
        assertTrue(!home.isFinishing());
    }

    /** The SMS with the OTP arrives through SMS User Consent, the user consents, and the code fills in. */
    @Test
    public void otpFromTheSmsLogsIn() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager.getInstance(app).setFirstTimeLaunch(false);
        String mobile = TestApp.newOwner("Sms Test Co");
        VerifyOTPActivity verify;
        // Android 14 refuses a runtime receiver that doesn't say whether other apps may reach it.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        // The property is set only around askForOtp, so the check covers receivers registered
        // while the verify screen opens; the finally clears it so later tests run without it.
        try {
            verify = Follow.askForOtp(mobile);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }

        ComponentName prompt = new ComponentName("com.google.android.gms",
                "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity");
        // Registering the prompt component lets the consent intent resolve to an activity, so the
        // app can start it for a result.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(prompt);
        Intent consent = new Intent().setComponent(prompt);
        // The broadcast carries a success status and the consent intent, the pair an SMS User
        // Consent receiver reads before starting the prompt.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        // Idling delivers the broadcast to the app's receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult asked = shadowOf(verify).getNextStartedActivityForResult();
        // The activity started for a result must be the prompt, showing the app passed on the
        // consent intent it was given.
        assertEquals(prompt, asked.intent.getComponent());
        // Answering RESULT_OK with an SMS text that begins with the current OTP acts as the user's
        // consent; the app is expected to take the code from that message.
        shadowOf(verify).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, TestApp.server().store.lastOtp(mobile) + " is your FieldWeb OTP"));
        // No Verify tap happens, so the message alone must complete verification.
        assertTrue(SharedPrefManager.getInstance(app).isOTPVerified());
        Follow.next(verify, WelcomeSliderActivity.class);
    }

    /** The health screen once both lists it asks for on opening are answered. */
    private static HealthAndSafetyActivity answered(HealthAndSafetyActivity screen) throws Exception {
        // Reflection reads the two AsyncTask fields by name, so renaming either makes getField
        // fail here. Waiting for both to reach FINISHED lets the checks that follow see what both
        // requests did to the session.
        TestApp.waitUntil(() -> Stream.of("mGetBodyTempUnitTypeAsyncTask", "mGetArogyaSetuStatusListAsyncTask")
                .allMatch(f -> ReflectionHelpers.<AsyncTask<?, ?, ?>>getField(screen, f).getStatus() == AsyncTask.Status.FINISHED));
        return screen;
    }

    /**
     * An owner logs out from the drawer and is back on the login screen, with the session gone;
     * logging in again, home greets the owner by name.
     */
    @Test
    public void ownerLogsOutAndInAgain() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        prefs.setFirstTimeLaunch(false);
        String mobile = TestApp.newOwner("Logout Co");
        TestApp.signIn(mobile);
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navview)).getHeaderView(0).findViewById(R.id.relative_logout).performClick();
        // The first click only opens a confirmation dialog; the test ends the session through that
        // dialog's logout button.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_logout).performClick();
        Follow.next(home, LoginTouchlessActivity.class);
        assertTrue(home.isFinishing());
        assertFalse(prefs.isLoggedIn());
        assertNull(prefs.getUserToken());

        // Logging in again goes through the OTP screens, using the server's latest code for the
        // same mobile.
        VerifyOTPActivity verify = Follow.askForOtp(mobile);
        Follow.type(verify, R.id.otp_view, TestApp.server().store.lastOtp(mobile));
        Follow.tap(verify, R.id.buttonVerify_otp);
        HomeActivityNew again = Follow.next(Follow.next(verify, WelcomeSliderActivity.class), HomeActivityNew.class);
        TextView greeting = again.findViewById(R.id.textView_username);
        // The greeting is filled in after home opens, so each round of the wait idles the main
        // looper before it reads the header text.
        TestApp.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return greeting.getText().toString().equals("Hello, Owner");
        });
    }

    /**
     * A session the stand-in ended, by a newer login (401) or a login on another device (888), and a
     * server under maintenance (999) each log the user out; the dialog's re-login opens the login screen.
     */
    @Test
    public void endedSessionsLogOutAndReturnToLogin() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        String mobile = TestApp.newOwner("Session Co");
        AlertDialog.isAlertDialogShowing = false; // a dialog another test left open
        // Clears any login left in prefs before signing in afresh.
        prefs.logout(false);
        FWUser user = TestApp.signIn(mobile);
        int userId = user.getResultdata().getUserid();
        // A server-side login with no device marks a newer login for this user, the case the test
        // expects to end the app's session.
        TestApp.server().store.login(userId, null);
        // Opening the health screen makes its two requests; once answered returns, the refused
        // session has already logged the user out.
        HealthAndSafetyActivity screen = answered(Robolectric.buildActivity(HealthAndSafetyActivity.class).setup().get());
        assertFalse(prefs.isLoggedIn());
        // This dialog's re-login view differs from the other-device dialog's one below, so each
        // case is expected to show its own dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_re_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Follow.next(screen, LoginTouchlessActivity.class);

        user = TestApp.signIn(mobile);
        prefs.userLogin(user, "this-phone");
        // The device stored in prefs differs from the one the server now records, which makes this
        // the other-device case.
        TestApp.server().store.login(userId, "another-phone");
        HealthAndSafetyActivity second = answered(Robolectric.buildActivity(HealthAndSafetyActivity.class).setup().get());
        assertFalse(prefs.isLoggedIn());
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_re_login_android_expire).performClick();
        Follow.next(second, LoginTouchlessActivity.class);

        TestApp.signIn(mobile);
        // An anonymous task fakes a response instead of calling the server: doInBackground only
        // sets status 999 and a message. BaseAsyncTask's handling afterwards is what must log out
        // and show that message.
        BaseAsyncTask maintenance = new BaseAsyncTask(second, BaseAsyncTask.Priority.LOW) {
            @Override
            protected Boolean doInBackground(Object... params) {
                mUrlConnectionResponse = new URLConnectionResponse();
                mUrlConnectionResponse.statusCode = 999;
                mUrlConnectionResponse.message = "Down for maintenance";
                return true;
            }
        };
        maintenance.execute();
        // The task runs off the main thread, so the test polls its status before checking prefs
        // and the dialog.
        TestApp.waitUntil(() -> maintenance.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(prefs.isLoggedIn());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message_to_show_text_view);
        assertEquals("Down for maintenance", message.getText().toString());
        // The exit button closes the maintenance dialog; nothing is checked after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
    }
}
