package com.galnoto.fieldweb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnoto.fieldweb.FieldWeb.LoginTouchlessActivity;
import com.galnoto.fieldweb.FieldWeb.VerifyOTPActivity;
import com.galnoto.fieldweb.R;

import com.galnoto.fieldweb.TestApp;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import stubs.server.BackEnd;
import stubs.server.Store;

/** Follows the app from one screen into the next, as the system would start it. */
final class Follow {

    private Follow() {
    }

    /** The activity that the screen started, built from the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** A technician of the owner of that mobile, as the owner's team list keeps one; returns the mobile. */
    static String newTechnician(String ownerMobile) {
        Store store = TestApp.server().store;
        String mobile = TestApp.newMobile();
        synchronized (store) {
            JsonObject owner = store.userByContact(ownerMobile);
            JsonObject tech = store.users().insert(Store.row("FirstName", "Tech", "LastName", mobile.substring(6),
                    "ContactNo", mobile, "Email", "", "UserName", mobile, "RoleId", 2, "Role", Store.GROUPS.get(2),
                    "OwnerId", Store.num(owner, "UserID"), "CompanyId", Store.num(owner, "CompanyId"),
                    "CountryDetailsId", 1, "AssignZoneId", 0, "IsActive", true, "CreatedDate", BackEnd.now()));
            tech.addProperty("Id", Store.num(tech, "UserID"));
        }
        return mobile;
    }

    /** The login screen with the mobile typed in and "Login" tapped: the OTP screen it opens. */
    static VerifyOTPActivity askForOtp(String mobile) throws Exception {
        LoginTouchlessActivity login = Robolectric.buildActivity(LoginTouchlessActivity.class).setup().get();
        Spinner countries = login.findViewById(R.id.spinner_country);
        TestApp.waitUntil(() -> countries.getCount() > 0);
        Follow.type(login, R.id.edittext_mobile_no_for_otp, mobile);
        Follow.tap(login, R.id.button_login);
        TestApp.waitUntil(login::isFinishing);
        return Follow.next(login, VerifyOTPActivity.class);
    }
}
