/*
 * Robolectric tests of the home dashboard, seeded with tasks in the stub back end's store. The
 * first test checks the owner's company counts for today and for the year, then signs in a manager
 * and a sub-admin and expects the same dashboard. The second checks a technician's list of today's
 * tasks and what tapping a closed task and an open task does. The third wraps the back end's
 * today-list route so that the second page fails once, then scrolls to show that the page is
 * requested again. The helper text reads a view's text, row scrolls the list to find a task by
 * name, and step sets the fields the task list reads.
 */
package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.StartTaskTrackingFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.server.BackEnd;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Reads a TextView by id from the activity as a plain string.
     */
    private static String text(HomeActivityNew home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The owner's, a manager's and a sub-admin's dashboard count the company's tasks, team and earnings; the day filter widens them. */
    @Test
    public void adminDashboardCountsTheCompanyForTheChosenPeriod() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        int techId = Store.num(HomeScreen.technician(ownerId, "Ravi"), "UserID");
        HomeScreen.task(ownerId, techId, 1, HomeScreen.today(), 500, 450);
        HomeScreen.task(ownerId, techId, 4, HomeScreen.today(), 300, 0);
        // This task is dated the first day of the current year, so it falls inside the Year filter
        // but inside today's view only when today is that day.
        LocalDate newYear = LocalDate.now().withDayOfYear(1);
        HomeScreen.task(ownerId, techId, 1, newYear + "T00:00:00", 200, 200);
        // Outside the first day of the year, today's view shows total 2, complete "01" and earned
        // "₹ 450". The Year filter adds the 200 task, giving 3, "02" and "₹ 650" (450 + 200).
        boolean newYearIsToday = newYear.equals(LocalDate.now());

        HomeActivityNew home = HomeScreen.open();
        // Polls until the total matches and the earned figure carries the rupee sign, which shows
        // the figures have loaded.
        TestApp.waitUntil(() -> text(home, R.id.textView_total_task).equals(newYearIsToday ? "3" : "2")
                && text(home, R.id.textView_earned).startsWith("₹"));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof OwnerDashboardFragment);
        assertEquals(View.VISIBLE, home.mSpinnerDaysFilter.getVisibility());
        assertEquals(newYearIsToday ? "02" : "01", text(home, R.id.textView_complete));
        // Status counts are zero-padded to two digits, while the total is not.
        assertEquals("01", text(home, R.id.textView_inactive));
        assertEquals(newYearIsToday ? "₹ 650" : "₹ 450", text(home, R.id.textView_earned));
        assertEquals("1", text(home, R.id.textView_absent)); // the technician has not checked in

        home.mSpinnerDaysFilter.setSelection(3); // Year
        TestApp.waitUntil(() -> text(home, R.id.textView_total_task).equals("3")
                && text(home, R.id.textView_earned).equals("₹ 650"));
        // The Year view counts both completed tasks, today's and the one from the start of the
        // year.
        assertEquals("02", text(home, R.id.textView_complete));

        // a manager and a sub-admin of the company see the same company figures
        for (int role : new int[]{3, 7}) {
            JsonObject admin = HomeScreen.technician(ownerId, "Admin" + role);
            // The role name is taken from Store.GROUPS for the same id, so the role id and the
            // role name stay consistent.
            admin.addProperty("RoleId", role);
            admin.addProperty("Role", Store.GROUPS.get(role));
            HomeScreen.signIn(admin);
            HomeActivityNew adminHome = HomeScreen.open();
            // Inactive "01" is the company's figure, since the admin has no tasks of their own, so
            // it shows the dashboard counts the whole company.
            TestApp.waitUntil(() -> text(adminHome, R.id.textView_inactive).equals("01"));
            assertTrue(adminHome.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof OwnerDashboardFragment);
        }
    }

    /** The technician sees today's tasks and their status chart, and a task opens at its step (on a phone-sized screen). */
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @Test
    public void technicianDashboardListsTodaysTasksAndOpensOne() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        JsonObject tech = HomeScreen.technician(ownerId, "Ravi");
        int techId = Store.num(tech, "UserID");
        // step names each task "<status> job" so that row() can find it in the list later.
        step(HomeScreen.task(ownerId, techId, 4, HomeScreen.today(), 300, 0), "InActive", 0, false);
        step(HomeScreen.task(ownerId, techId, 3, HomeScreen.today(), 400, 0), "Ongoing", 1, false);
        step(HomeScreen.task(ownerId, techId, 1, HomeScreen.today(), 500, 500), "Completed", 3, true);
        // A task for another technician is seeded so that the technician's total staying at 3
        // shows the list is filtered to the signed-in user.
        HomeScreen.task(ownerId, Store.num(HomeScreen.technician(ownerId, "Other"), "UserID"), 4, HomeScreen.today(), 100, 0);
        HomeScreen.signIn(tech);
        HomeActivityNew home = HomeScreen.open();
        HomeScreen.until(() -> ((RecyclerView) home.findViewById(R.id.recycler_taskList)).getChildCount() > 0
                && text(home, R.id.textView_total_task).equals("3"));
        assertEquals("01", text(home, R.id.textView_completed));
        assertEquals("01", text(home, R.id.textView_ongoing));
        assertEquals("01", text(home, R.id.textView_inactive));

        RecyclerView list = home.findViewById(R.id.recycler_taskList);
        // A completed and closed task does not open; it only shows the payment-received toast.
        row(list, "Completed job").performClick();
        assertTrue(ShadowToast.showedToast(home.getString(R.string.this_task_completed_and_payment_is_received)));
        row(list, "Ongoing job").performClick();
        HomeScreen.idle(200);
        // An ongoing task replaces the dashboard with the tracking fragment at its step.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof StartTaskTrackingFragmentNew);
    }

    /** A page of today's tasks that could not be loaded is asked for again as the technician scrolls on. */
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @Test
    @SuppressWarnings("unchecked")
    public void technicianListAsksAgainForAPageThatFailed() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        JsonObject tech = HomeScreen.technician(ownerId, "Ravi");
        // This task is created first so that it ends up alone on the second page.
        JsonObject oldest = HomeScreen.task(ownerId, Store.num(tech, "UserID"), 4, HomeScreen.today(), 100, 0);
        step(oldest, "InActive", 0, false);
        oldest.addProperty("Name", "Oldest job"); // the back end sends ten a page, the newest first
        // Ten more tasks make eleven, so the first page of ten holds the newest ones and the
        // oldest needs a second page.
        for (int i = 0; i < 10; i++) {
            step(HomeScreen.task(ownerId, Store.num(tech, "UserID"), 4, HomeScreen.today(), 100, 0), "InActive", 0, false);
        }
        // Reflection reads BackEnd's private routes map to get the original handler for the
        // today-list path, so the wrapper below can hand requests on to it.
        Field routes = BackEnd.class.getDeclaredField("routes");
        routes.setAccessible(true);
        BackEnd.Handler today = ((Map<String, BackEnd.Handler>) routes.get(HomeScreen.server())).get("/fwapi/api/task/todaytasklistnew");
        AtomicBoolean down = new AtomicBoolean(true); // the second page fails once
        // Requests for page 2 throw while the flag is true, and getAndSet clears the flag on that
        // same call, so only the first request for page 2 fails.
        HomeScreen.server().on("Task/TodayTaskListNew", r -> {
            if (r.getInt("pageIndex") == 2 && down.getAndSet(false)) throw new IllegalStateException("back end down");
            return today.answer(r);
        });
        HomeScreen.signIn(tech);
        HomeActivityNew home = HomeScreen.open();
        RecyclerView list = home.findViewById(R.id.recycler_taskList);
        HomeScreen.until(() -> list.getAdapter().getItemCount() == 11); // ten tasks and the loading row
        // Reaching the loading row at position 10 asks for page 2, and that first request fails.
        list.scrollToPosition(10);
        // Once the flag has flipped, the failing call has happened.
        HomeScreen.until(() -> !down.get());
        // The pause lets the screen handle the failure before the test scrolls again.
        HomeScreen.idle(1500);
        list.scrollToPosition(0);
        HomeScreen.idle(200);
        // The list is moved away and back so that reaching the end can trigger another page
        // request.
        list.scrollToPosition(10); // at the end again: the second page is asked for once more
        // Twelve items are page 1's ten tasks, page 2's single task and the loading row.
        HomeScreen.until(() -> list.getAdapter().getItemCount() == 12);
        // row throws AssertionError if no row matches, so this line is the final check.
        row(list, "Oldest job");
    }

    /**
     * Scrolls to each position in turn and idles 50 ms so the holder is bound. It returns the
     * first row whose task_name text contains the name. Rows with no task_name view, such as the
     * loading row, are skipped, and if nothing matches it throws AssertionError.
     */
    private static View row(RecyclerView list, String taskName) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            HomeScreen.idle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.task_name);
            if (name != null && name.getText().toString().contains(taskName)) {
                return row;
            }
        }
        throw new AssertionError("no row " + taskName);
    }

    /** A task as the task list reads it: its status name, step and closure. */
    private static void step(JsonObject task, String status, int state, boolean closed) {
        task.addProperty("Name", status + " job");
        task.addProperty("TaskTime", "10:30:00");
        // The list reads Id, so it is copied from the store's TaskId to keep the two equal.
        task.addProperty("Id", Store.num(task, "TaskId"));
        task.addProperty("TaskStatus", status);
        task.addProperty("TaskState", state);
        task.addProperty("TaskClosureStatus", closed);
        task.addProperty("PaymentMode", "Rate");
        task.addProperty("PaymentModeId", 2);
    }
}
