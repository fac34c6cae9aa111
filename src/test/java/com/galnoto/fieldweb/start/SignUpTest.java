package com.galnoto.fieldweb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LoginTouchlessActivity;
import com.galnoto.fieldweb.FieldWeb.TouchLessSignupActivity;
import com.galnoto.fieldweb.FieldWeb.VerifyOTPActivity;
import com.galnoto.fieldweb.FieldWeb.WelcomeActivity;
import com.galnoto.fieldweb.FieldWeb.WelcomeSliderActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** S5: an owner signs up by mobile: country, mobile, the OTP sent, name and company, the tour, home. */
    @Test
    public void ownerSignsUpByMobileAndLandsHome() throws Exception {
        Application app = TestApp.start();
        SharedPrefManager prefs = SharedPrefManager.getInstance(app);
        prefs.setFirstTimeLaunch(true);
        String mobile = TestApp.newMobile();

        LoginTouchlessActivity login = Robolectric.buildActivity(LoginTouchlessActivity.class).setup().get();
        Follow.tap(login, R.id.textView_signup);
        TouchLessSignupActivity signUp = Follow.next(login, TouchLessSignupActivity.class);
        TextView country = signUp.findViewById(R.id.txtCountryName);
        TestApp.waitUntil(() -> country.getText().toString().equals("India"));

        Follow.tap(signUp, R.id.lnlSetData);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.lstCountry);
        TestApp.waitUntil(() -> list.getChildCount() > 0);
        assertEquals(TestApp.server().store.countries().all().size(), list.getAdapter().getItemCount());
        tap(list, list.getChildAt(0));
        assertEquals("India", country.getText().toString());

        Follow.type(signUp, R.id.edittext_mobile_no_for_otp, mobile);
        Follow.tap(signUp, R.id.button_get_otp);
        TestApp.waitUntil(() -> signUp.isFinishing());
        VerifyOTPActivity verify = Follow.next(signUp, VerifyOTPActivity.class);
        Follow.type(verify, R.id.otp_view, TestApp.server().store.lastOtp(mobile));
        Follow.tap(verify, R.id.buttonVerify_otp);

        WelcomeActivity welcome = Follow.next(verify, WelcomeActivity.class);
        Follow.type(welcome, R.id.edtFirstName, "Asha");
        Follow.type(welcome, R.id.edtLastName, "Rao");
        Follow.type(welcome, R.id.edtComanyName, "Rao Cooling");
        Follow.type(welcome, R.id.edt_NoofFieldWorker, "12");
        Follow.tap(welcome, R.id.button_proceed);
        TestApp.waitUntil(() -> welcome.isFinishing());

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
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
