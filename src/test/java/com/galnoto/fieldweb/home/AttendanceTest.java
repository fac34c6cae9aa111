/*
 * Robolectric test that drives a technician's start of day on the home screen against the
 * in-process stub back end: the check-in prompt, the disclaimer acceptance and the check-out from
 * the drawer. Each step waits for the dialog or store row that the previous step produced before
 * acting, so the steps must run in this order. mark reads the technician's attendance row for
 * today from the stub store, which lets the test check what each action recorded. A second opening
 * of the home screen then confirms that a finished day prompts for nothing and adds no row.
 */
package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubs.server.Store;

/**
 * Registers HomeScreen.PlayServicesPresent as a shadow for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreen.PlayServicesPresent.class)
public class AttendanceTest {

    /**
     * Returns the first Attendance row whose UserId matches and whose Date is today's ISO date
     * followed by T00:00:00, the form the store keeps dates in.
     */
    private static JsonObject mark(int userId) {
        return HomeScreen.server().store.table("Attendance", "Id").first(a -> Store.num(a, "UserId") == userId
                && (LocalDate.now() + "T00:00:00").equals(Store.str(a, "Date")));
    }

    /** A technician is asked to check in, then to accept the company's disclaimer, and checks out from the drawer. */
    @Test
    public void technicianChecksInAcceptsTheDisclaimerAndChecksOut() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        JsonObject tech = HomeScreen.technician(ownerId, "Ravi");
        // The technician record keys its id as "UserID", while attendance and disclaimer rows use
        // "UserId".
        int techId = Store.num(tech, "UserID");
        // Signing in as the technician makes the home screen take the technician's path, which is
        // the one that asks for check-in.
        HomeScreen.signIn(tech);
        HomeActivityNew home = HomeScreen.open();
        // The prompt is a dialog raised after the screen opens, so the test polls for it rather
        // than looking it up at once.
        TestApp.waitUntil(() -> HomeScreen.dialogWith(R.id.button_check_in) != null);
        assertTrue(ShadowToast.showedToast("Please check in first"));

        HomeScreen.dialogWith(R.id.button_check_in).findViewById(R.id.button_check_in).performClick();
        TestApp.waitUntil(() -> HomeScreen.dialogWith(R.id.disclaimer_continue_textview) != null);
        assertTrue(ShadowToast.showedToast("Checked in successfully"));
        // Check-in must already have written today's row, with AttendanceTypeId 2.
        assertEquals(2, Store.num(mark(techId), "AttendanceTypeId"));

        Dialog disclaimer = HomeScreen.dialogWith(R.id.disclaimer_continue_textview);
        // The disclaimer shown must carry the expected company text.
        assertTrue(((TextView) disclaimer.findViewById(R.id.textView_disclaimer)).getText().toString().contains("Home Co"));
        disclaimer.findViewById(R.id.disclaimer_continue_textview).performClick(); // not ticked: stays
        assertTrue(disclaimer.isShowing());
        ((CheckBox) disclaimer.findViewById(R.id.disclaimer_agree_radio_button)).setChecked(true);
        // With the agreement box ticked, continue goes through and the acceptance reaches the back
        // end, which the next wait checks in the store.
        disclaimer.findViewById(R.id.disclaimer_continue_textview).performClick();
        TestApp.waitUntil(() -> HomeScreen.server().store.table("UserDisclaimer", "UserDisclaimerId")
                .first(a -> Store.num(a, "UserId") == techId && a.get("isAccepted").getAsBoolean()) != null);

        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.check_out, 0);
        // The check-out dialog appears after the drawer action runs, and dialogWith would return
        // null if looked up before it shows.
        HomeScreen.idle(200);
        HomeScreen.dialogWith(R.id.button_logout).findViewById(R.id.button_logout).performClick();
        TestApp.waitUntil(() -> ShadowToast.showedToast("Check out successfully."));
        // Check-out fills CheckOut on the same row as check-in instead of adding a new one.
        assertNotNull(Store.str(mark(techId), "CheckOut"));

        // the next start of the day asks neither for the check-in nor for the accepted disclaimer
        HomeActivityNew later = HomeScreen.open();
        // A fixed idle is used here because a poll cannot show that a dialog never appears; the
        // time lets the new screen finish its start-of-day checks.
        HomeScreen.idle(1500);
        assertNull(HomeScreen.dialogWith(R.id.button_check_in));
        assertNull(HomeScreen.dialogWith(R.id.disclaimer_continue_textview));
        // Exactly one attendance row confirms that reopening did not check the technician in a
        // second time.
        assertEquals(1, HomeScreen.server().store.table("Attendance", "Id").where(a -> Store.num(a, "UserId") == techId).size());
    }
}
