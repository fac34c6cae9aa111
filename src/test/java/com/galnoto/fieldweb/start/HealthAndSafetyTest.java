package com.galnoto.fieldweb.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.galnoto.fieldweb.FieldWeb.Admin.HelpAndSupportFragment;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AlertDialog;
import com.galnoto.fieldweb.FieldWeb.HealthAndSafety.HealthAndSafetyActivity;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import stubs.server.Store;

/**
 * The health and safety form. Picking a point on a map (LocationSelectorActivity) has no test:
 * nothing in the app opens that screen, and with no Play services here the map never calls
 * onMapReady, so the app's tap handler never gets a map to act on.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthAndSafetyTest {

    private static HealthAndSafetyActivity fill(HealthAndSafetyActivity form, int statusRow, String temperature) throws Exception {
        Spinner status = form.findViewById(R.id.spinner_arogya_setu_status);
        TestApp.waitUntil(() -> status.getAdapter() != null);
        status.setSelection(statusRow);
        shadowOf(Looper.getMainLooper()).idle();
        Follow.type(form, R.id.edittext_body_temp, temperature);
        Follow.tap(form, R.id.button_submit);
        TestApp.waitUntil(form::isFinishing);
        return form;
    }

    /**
     * With the feature on for the company, the technician's dashboard opens the health form until
     * today's status is in; sent, the home screen opens. From Help the status is edited.
     */
    @Test
    public void technicianReportsAndEditsHealthStatus() throws Exception {
        Application app = TestApp.start();
        Store store = TestApp.server().store;
        String ownerMobile = TestApp.newOwner("Health Co");
        synchronized (store) {
            store.userByContact(ownerMobile).addProperty("IsHealthFeaturesEnabled", true);
        }
        int techId = TestApp.signIn(Follow.newTechnician(ownerMobile)).getResultdata().getUserid();

        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        TestApp.waitUntil(home::isFinishing);
        HealthAndSafetyActivity form = Follow.next(home, HealthAndSafetyActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Intent next = shadowOf(home).getNextStartedActivity(); next != null; next = shadowOf(home).getNextStartedActivity()) {
            assertNull("one form, though Home holds the dashboard twice", next.getComponent());
        }
        fill(form, 0, "98.6");
        JsonObject record;
        synchronized (store) {
            List<JsonObject> records = store.table("HealthAndSafety", "Id").where(h -> Store.num(h, "UserId") == techId);
            assertEquals(1, records.size());
            record = records.get(0);
        }
        assertEquals("You are safe", Store.str(record, "ArogyaSetuStatus"));
        assertEquals(98.6, record.get("Temperature").getAsDouble(), 0.01);
        assertTrue(SharedPrefManager.getInstance(app).isHealthSafetyLogged());

        home = Follow.next(form, HomeActivityNew.class);
        home.addFragment(new HelpAndSupportFragment());
        shadowOf(Looper.getMainLooper()).idle();
        Follow.tap(home, R.id.textView_health_safety);
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a phone whose numbers have a decimal comma
        try {
            HealthAndSafetyActivity edit = Follow.next(home, HealthAndSafetyActivity.class);
            EditText temperature = edit.findViewById(R.id.edittext_body_temp);
            TestApp.waitUntil(() -> temperature.getText().toString().equals("98.60"));
            fill(edit, 1, "97.5");
        } finally {
            Locale.setDefault(before);
        }
        assertEquals(97.5, record.get("Temperature").getAsDouble(), 0.01);
        assertEquals("Moderate risk", Store.str(record, "ArogyaSetuStatus"));
        assertFalse(home.isFinishing());

        // opened offline, the form gets no status list; back online (Refresh), Submit asks for a status
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AlertDialog.isAlertDialogShowing = false; // a dialog another test left open
        HealthAndSafetyActivity offline = Robolectric.buildActivity(HealthAndSafetyActivity.class).setup().get();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.refresh) != null);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ShadowDialog.getLatestDialog().findViewById(R.id.refresh).performClick();
        Follow.tap(offline, R.id.button_submit);
        assertEquals("Please select your Aarogya Setu status", ShadowToast.getTextOfLatestToast());
    }
}
