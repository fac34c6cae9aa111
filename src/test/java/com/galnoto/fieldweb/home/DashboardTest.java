package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static String text(HomeActivityNew home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** H1: the owner's, a manager's and a sub-admin's dashboard count the company's tasks, team and earnings; the day filter widens them. */
    @Test
    public void adminDashboardCountsTheCompanyForTheChosenPeriod() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        int techId = Store.num(HomeScreen.technician(ownerId, "Ravi"), "UserID");
        HomeScreen.task(ownerId, techId, 1, HomeScreen.today(), 500, 450);
        HomeScreen.task(ownerId, techId, 4, HomeScreen.today(), 300, 0);
        LocalDate newYear = LocalDate.now().withDayOfYear(1);
        HomeScreen.task(ownerId, techId, 1, newYear + "T00:00:00", 200, 200);
        boolean newYearIsToday = newYear.equals(LocalDate.now());

        HomeActivityNew home = HomeScreen.open();
        TestApp.waitUntil(() -> text(home, R.id.textView_total_task).equals(newYearIsToday ? "3" : "2")
                && text(home, R.id.textView_earned).startsWith("₹"));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof OwnerDashboardFragment);
        assertEquals(newYearIsToday ? "02" : "01", text(home, R.id.textView_complete));
        assertEquals("01", text(home, R.id.textView_inactive));
        assertEquals(newYearIsToday ? "₹ 650" : "₹ 450", text(home, R.id.textView_earned));
        assertEquals("1", text(home, R.id.textView_absent)); // the technician has not checked in

        home.mSpinnerDaysFilter.setSelection(3); // Year
        TestApp.waitUntil(() -> text(home, R.id.textView_total_task).equals("3")
                && text(home, R.id.textView_earned).equals("₹ 650"));
        assertEquals("02", text(home, R.id.textView_complete));

        // a manager and a sub-admin of the company see the same company figures
        for (int role : new int[]{3, 7}) {
            JsonObject admin = HomeScreen.technician(ownerId, "Admin" + role);
            admin.addProperty("RoleId", role);
            admin.addProperty("Role", Store.GROUPS.get(role));
            HomeScreen.signIn(admin);
            HomeActivityNew adminHome = HomeScreen.open();
            TestApp.waitUntil(() -> text(adminHome, R.id.textView_inactive).equals("01"));
            assertTrue(adminHome.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof OwnerDashboardFragment);
        }
    }
}
