/*
 * Covers sign-up and the first-run screens: an owner signing up by mobile and OTP in India, one
 * outside India with a Google account, the sign-up screen's help links, the welcome tour with its
 * language list, and a how-to video opened from a dialog. Each test starts with TestApp.start,
 * moves from screen to screen with Follow, taking each next activity from the one that started it,
 * and checks the server's Store and SharedPrefManager for what was saved. The country picker is a
 * RecyclerView inside a dialog. So tap sends it a down and up touch pair instead of calling
 * performClick, and signUpIn reuses that to open the sign-up screen with a chosen country.
 */
package com.galnoto.fieldweb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LoginTouchlessActivity;
import com.galnoto.fieldweb.FieldWeb.TouchLessSignupActivity;
import com.galnoto.fieldweb.FieldWeb.VerifyOTPActivity;
import com.galnoto.fieldweb.FieldWeb.WelcomeActivity;
import com.galnoto.fieldweb.FieldWeb.WelcomeSliderActivity;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeGetLinkActivity;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeSplashWhatsappActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** An owner signs up by mobile: country, mobile, the OTP sent, name and company, the tour, home. */
    @Test
    public void ownerSignsUpByMobileAndLandsHome() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        prefs.setFirstTimeLaunch(true);
        // A new mobile number has no user behind it, so this OTP path is the sign-up one and
        // verification leads to the details form.
        String mobile = TestApp.newMobile();

        LoginTouchlessActivity login = Robolectric.buildActivity(LoginTouchlessActivity.class).setup().get();
        Follow.tap(login, R.id.textView_signup);
        TouchLessSignupActivity signUp = Follow.next(login, TouchLessSignupActivity.class);
        TextView country = signUp.findViewById(R.id.txtCountryName);
        // The country label is filled in after the screen opens, so the test waits for the default
        // before opening the picker.
        TestApp.waitUntil(() -> country.getText().toString().equals("India"));

        Follow.tap(signUp, R.id.lnlSetData);
        // The country list is in the latest dialog, not in the activity's layout.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.lstCountry);
        TestApp.waitUntil(() -> list.getChildCount() > 0);
        // The adapter must hold every country the server stores; the count is taken from the
        // store, not fixed here.
        assertEquals(TestApp.server().store.countries().all().size(), list.getAdapter().getItemCount());
        // Tapping row 0 leaves India selected, so India is the first country in the server's
        // order.
        tap(list, list.getChildAt(0));
        assertEquals("India", country.getText().toString());

        Follow.type(signUp, R.id.edittext_mobile_no_for_otp, mobile);
        Follow.tap(signUp, R.id.button_get_otp);
        // Get OTP finishes the screen only once its request returns, so the test waits for that
        // before taking the next screen.
        TestApp.waitUntil(() -> signUp.isFinishing());
        VerifyOTPActivity verify = Follow.next(signUp, VerifyOTPActivity.class);
        Follow.type(verify, R.id.otp_view, TestApp.server().store.lastOtp(mobile));
        Follow.tap(verify, R.id.buttonVerify_otp);

        WelcomeActivity welcome = Follow.next(verify, WelcomeActivity.class);
        Follow.type(welcome, R.id.edtFirstName, "Asha");
        Follow.type(welcome, R.id.edtLastName, "Rao");
        Follow.type(welcome, R.id.edtComanyName, "Rao Cooling");
        // The count typed here comes back below as the company's NoOfUsers, 12.
        Follow.type(welcome, R.id.edt_NoofFieldWorker, "12");
        Follow.tap(welcome, R.id.button_proceed);
        TestApp.waitUntil(() -> welcome.isFinishing());

        // The owner is looked up by mobile; the new user's id must be both the signed-in user and
        // the owner, since the person signing up owns the new company.
        JsonObject owner = TestApp.server().store.userByContact(mobile);
        assertEquals("Asha", Store.str(owner, "FirstName"));
        assertEquals(12, Store.num(TestApp.server().store.companies().get(Store.num(owner, "CompanyId")), "NoOfUsers"));
        assertEquals(Store.num(owner, "UserID"), prefs.getUserId());
        assertEquals(Store.num(owner, "UserID"), prefs.getOwnerId());
        assertTrue(prefs.isOTPVerified());

        WelcomeSliderActivity tour = Follow.next(welcome, WelcomeSliderActivity.class);
        Follow.tap(tour, R.id.getstarted);
        HomeActivityNew home = Follow.next(tour, HomeActivityNew.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_fragment_container).getVisibility());
    }

    /** A tap on a row of the list, as the finger gives it: down, then up. */
    static void tap(RecyclerView list, View row) {
        // The point is the row's centre in the list's coordinates: for a row at left 0, width 200,
        // top 40 and height 60 it is (100, 70).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up go through the list's dispatchTouchEvent, so its item touch handling sees
        // them as a finger would; the up's event time is 50 ms after the down, so the pair reads
        // as a short tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The sign-up screen with the country list in, and the country of that row picked from the list. */
    private static TouchLessSignupActivity signUpIn(int countryRow) throws Exception {
        TouchLessSignupActivity signUp = Robolectric.buildActivity(TouchLessSignupActivity.class).setup().get();
        TextView country = signUp.findViewById(R.id.txtCountryName);
        // Waiting for the default country means the list has loaded before the picker opens.
        TestApp.waitUntil(() -> country.getText().toString().equals("India"));
        Follow.tap(signUp, R.id.lnlSetData);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.lstCountry);
        // Waits until the list has laid out more rows than the index, so getChildAt(countryRow) is
        // not null; countryRow 1 needs two rows.
        TestApp.waitUntil(() -> list.getChildCount() > countryRow);
        tap(list, list.getChildAt(countryRow));
        return signUp;
    }

    /**
     * Outside India an owner signs up with a Google account and skips the OTP; a Google sign-in
     * that was cancelled doesn't make a later e-mail sign-up skip it.
     */
    @Test
    public void ownerSignsUpWithGoogleAccount() throws Exception {
        TestApp.start();
        // Building the address from a new mobile number makes it unique, so no earlier user owns
        // it.
        String cancelled = "c" + TestApp.newMobile() + "@example.com";
        // Row 1 is a country outside India, where the Google sign-in block is shown.
        TouchLessSignupActivity signUp = signUpIn(1);
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.lnlGoogleSignIn).getVisibility());
        ((ViewGroup) signUp.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult google = shadowOf(signUp).getNextStartedActivityForResult();
        // A cancelled result with no data must leave the e-mail path as it was: the typed address
        // and Get OTP still lead to OTP verification.
        shadowOf(signUp).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        Follow.type(signUp, R.id.edt_Non_IndiaEmail, cancelled);
        Follow.tap(signUp, R.id.button_get_otp);
        TestApp.waitUntil(signUp::isFinishing);
        Follow.next(signUp, VerifyOTPActivity.class);

        String email = "g" + TestApp.newMobile() + "@example.com";
        // A fresh sign-up screen, so nothing from the cancelled attempt carries over.
        signUp = signUpIn(1);
        ((ViewGroup) signUp.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        google = shadowOf(signUp).getNextStartedActivityForResult();
        // The result holds a success status and an account built from the address, under the
        // extras keys a Google sign-in result is read from.
        shadowOf(signUp).receiveResult(google.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account(email, "com.google"))));
        // signUp is assigned twice, so the lambda below cannot capture it; this local is never
        // reassigned and can be captured.
        TouchLessSignupActivity withGoogle = signUp;
        // Waits until WelcomeActivity is the next started screen, skipping OTP; peek leaves it
        // queued for Follow.next to take.
        TestApp.waitUntil(() -> shadowOf(withGoogle).peekNextStartedActivity().getComponent().getClassName()
                .equals(WelcomeActivity.class.getName()));
        WelcomeActivity welcome = Follow.next(signUp, WelcomeActivity.class);
        Follow.type(welcome, R.id.edtFirstName, "Dev");
        Follow.type(welcome, R.id.edtLastName, "Shah");
        Follow.type(welcome, R.id.edtComanyName, "Shah Pumps");
        Follow.type(welcome, R.id.edt_NoofFieldWorker, "3");
        Follow.tap(welcome, R.id.button_proceed);
        TestApp.waitUntil(welcome::isFinishing);
        JsonObject owner = TestApp.server().store.userByContact(email);
        // Row 1 of the country list is stored with CountryDetailsId 2.
        assertEquals(2, Store.num(owner, "CountryDetailsId"));
        assertEquals("Shah Pumps", Store.str(TestApp.server().store.companies().get(Store.num(owner, "CompanyId")), "CompanyName"));
    }

    /** The sign-up screen's help: a WhatsApp chat with the help line, or the how-to video. */
    @Test
    public void signUpHelpOnWhatsAppOrVideo() throws Exception {
        TestApp.start();
        TouchLessSignupActivity signUp = Robolectric.buildActivity(TouchLessSignupActivity.class).setup().get();
        Follow.tap(signUp, R.id.whatsapp);
        // The WhatsApp tap starts an ACTION_VIEW intent on a wa.me link rather than a screen of
        // the app.
        Intent chat = shadowOf(signUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getData().toString().startsWith("https://wa.me/"));
        Follow.tap(signUp, R.id.video);
        // The video tap opens an in-app screen whose WebView loads a YouTube embed URL.
        YouTubeSplashWhatsappActivity video = Follow.next(signUp, YouTubeSplashWhatsappActivity.class);
        assertTrue(shadowOf((WebView) video.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/"));
    }

    /** The first tour shows the language list; the arrow turns the slides; a pick is kept and the tour restarts in it, without the list. */
    @Test
    public void welcomeSlidesAndLanguage() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        prefs.setFirstTimeLaunch(true);
        // Both first-time flags are set; with them the tour opens the language list.
        prefs.setisFirstTimeChangeLang(true);
        WelcomeSliderActivity tour = Robolectric.buildActivity(WelcomeSliderActivity.class).setup().get();
        ViewPager pages = tour.findViewById(R.id.view_pager);
        // Four slides, and below, one dot per slide.
        assertEquals(4, pages.getAdapter().getCount());
        Follow.tap(tour, R.id.btn_next);
        Follow.tap(tour, R.id.btn_next);
        // Each arrow tap moves one page, so two taps from page 0 reach page 2.
        assertEquals(2, pages.getCurrentItem());
        assertEquals(4, ((ViewGroup) tour.findViewById(R.id.layoutDots)).getChildCount());

        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_languageList);
        // Waits for at least two rows so row 1 exists.
        TestApp.waitUntil(() -> languages.getChildCount() > 1);
        languages.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 saves hi as the preferred language.
        assertEquals("hi", prefs.getPreferredLanguage());
        // The dialog is noted before the tour restarts; the same one still being latest afterwards
        // shows the restarted tour opened no new list.
        Dialog list = ShadowDialog.getLatestDialog();
        WelcomeSliderActivity again = Follow.next(tour, WelcomeSliderActivity.class);
        assertSame(list, ShadowDialog.getLatestDialog());
        // The preferred language goes back to en before the tour is run to its end.
        prefs.setPreferredLanguage("en", 0);
        // From slide 0 three taps reach the last slide, slide 3, and the fourth acts as Get
        // started, ending the first launch and opening home.
        for (int slide = 0; slide < 4; slide++) { // from the last slide the arrow goes on as Get started does
            Follow.tap(again, R.id.btn_next);
        }
        assertFalse(prefs.isFirstTimeLaunch());
        assertEquals(HomeActivityNew.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** A form's "how to" link opens its video. */
    @Test
    public void howToVideoFromADialog() throws Exception {
        TestApp.start();
        // A signed-in owner is needed for home to open.
        TestApp.signIn(TestApp.newOwner("Video Co"));
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // getLeadFormLink shows its dialog over home; the dialog's how-to link is then clicked.
        CommonDialog.getInstance().getLeadFormLink(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_how_to_get_link).performClick();
        YouTubeGetLinkActivity video = Follow.next(home, YouTubeGetLinkActivity.class);
        assertTrue(shadowOf((WebView) video.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/"));
    }
}
