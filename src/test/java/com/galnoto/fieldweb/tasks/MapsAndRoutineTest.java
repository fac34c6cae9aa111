/*
 * Robolectric UI tests for the owner's live tracking screen, the technician's route map and the
 * routine-service task form, all run against the stub back end. Every test seeds its rows through
 * TaskScreens helpers or the stub store before it opens the home activity. It then moves on by
 * toolbar menu, drawer item or row tap, and polls with until until the fragment shown, a toast or
 * a stored row reaches the expected state. The state the steps share is the stub server's store,
 * which the app reads and writes, plus the toast and dialog shadows that the assertions inspect.
 */
package com.galnoto.fieldweb.tasks;

import static com.galnoto.fieldweb.tasks.TaskScreens.click;
import static com.galnoto.fieldweb.tasks.TaskScreens.dialog;
import static com.galnoto.fieldweb.tasks.TaskScreens.until;
import static com.galnoto.fieldweb.tasks.WorkTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.RoutineService.RoutineServiceFragment;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.OwnerTaskTrackingFragmentNew;
import com.galnoto.fieldweb.FieldWeb.TechRouteTaskMap.TechnTaskRouteMapFragment;
import com.galnoto.fieldweb.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import stubs.server.BackEnd;
import stubs.server.Store;

/**
 * Robolectric runs the activity and its fragments on the JVM. Its shadow classes record toasts,
 * dialogs and started intents, and the assertions below read from them.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsAndRoutineTest {

    /** The owner opens an ongoing task and follows the technician's live position; the technician checked in, the way there is measured before any position comes. */
    @Test
    public void ownerTracksTheTechnician() throws Exception {
        // The owner's user id from the login result ties the technician and the task seeded below
        // to this owner.
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        // The technician comes back as a store row, and its "UserID" member is read later with
        // Store.num to key the attendance row and the Firebase path.
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // The tracking screen below is asserted to show this task as Ongoing.
        WorkTest.taskAt(ownerId, ravi, "Lay the cable", 3, 0);
        // LocalDate.toString gives the ISO day, so the Date reads as today at midnight, in the
        // same text form the store uses for task dates.
        TaskScreens.server().store.table("Attendance", "Id").insert(Store.row("UserId", Store.num(ravi, "UserID"),
                "Date", LocalDate.now() + "T00:00:00", "AttendanceTypeId", 2));
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        // Exactly one row is expected, the task seeded above, so the tap below cannot hit another
        // task.
        until(() -> TaskScreens.rows(tab).size() == 1);
        TaskScreens.tapRow(tab, "Lay the cable");
        // The tap swaps the fragment in the home container, so the test polls the shown fragment
        // instead of holding the tab.
        until(() -> shown(home) instanceof OwnerTaskTrackingFragmentNew);
        OwnerTaskTrackingFragmentNew tracking = (OwnerTaskTrackingFragmentNew) shown(home);
        assertEquals("Ongoing", ((TextView) tracking.getView().findViewById(R.id.textview_task_status)).getText().toString());
        assertEquals("Ravi Tech", ((TextView) tracking.getView().findViewById(R.id.textview_task_assignee_name)).getText().toString());
        // The wait ends before any position is written to Firebase. A distance showing at this
        // point therefore cannot come from the live position.
        until(() -> !((TextView) tracking.getView().findViewById(R.id.textView_distance)).getText().toString().isEmpty());

        // the technician's phone writes its position under the technician's id
        FirebaseDatabase.getInstance().getReference(String.valueOf(Store.num(ravi, "UserID"))).setValue(Map.of("lat", 18.53, "lng", 73.86));
        // Idling lets the Firebase value listener deliver the new value on the main looper before
        // the field is read.
        TaskScreens.idle(100);
        // The latitude is checked through the fragment's private field, read by reflection.
        java.lang.reflect.Field lat = OwnerTaskTrackingFragmentNew.class.getDeclaredField("mTechLat");
        lat.setAccessible(true);
        // A delta of 0 demands exactly the double that was written, 18.53.
        assertEquals(18.53, (double) lat.get(tracking), 0);
    }

    /** The technician's route map lists today's tasks; a row's call icon dials that row's customer. */
    @Test
    public void technicianSeesTodaysRoute() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // Two tasks are dated today and one is dated a week on. The adapter count of 2 below shows
        // that only today's are listed.
        TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Asha", "9800000031"), "Morning visit", LocalDate.now(), true);
        TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Bina", "9800000032"), "Noon visit", LocalDate.now(), true);
        TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Chetan", "9800000033"), "Next week", LocalDate.now().plusDays(7), true);
        // Signing in as the technician makes the home activity open on the technician's side,
        // where the toolbar offers the route map.
        TaskScreens.signIn(ravi);
        HomeActivityNew home = TaskScreens.home();
        TaskScreens.idle(1500); // the dashboard finds today's tasks
        home.mToolbar.getMenu().performIdentifierAction(R.id.trackTask, 0);
        until(() -> shown(home) instanceof TechnTaskRouteMapFragment);
        RecyclerView route = shown(home).getView().findViewById(R.id.taskTechMapRecycler);
        // The adapter is set asynchronously, so the null check has to come before the count check.
        until(() -> route.getAdapter() != null && route.getAdapter().getItemCount() == 2);
        // with no fix on the phone yet, the map still goes to today's tasks
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) shown(home).getChildFragmentManager().findFragmentById(R.id.task_details_map)).getMapAsync(m -> map[0] = m);
        until(() -> map[0] != null);
        // No location fix was given to the phone, yet the camera target must sit at the expected
        // latitude within 0.001.
        assertEquals(18.5204, map[0].getCameraPosition().target.latitude, 0.001);

        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // is scrolled and idled before the second row is read.
        route.scrollToPosition(1);
        TaskScreens.idle(100);
        View second = route.findViewHolderForAdapterPosition(1).itemView;
        second.findViewById(R.id.imageView_call).performClick();
        Intent dial = TaskScreens.started(home, Intent.ACTION_DIAL);
        String name = ((TextView) second.findViewById(R.id.task_name)).getText().toString();
        // The order of today's two rows is not fixed, so the expected number follows from the
        // row's own name. "Noon visit" must dial tel:9800000032, and any other row must dial
        // tel:9800000031.
        assertEquals(name.equals("Noon visit") ? "tel:9800000032" : "tel:9800000031", dial.getData().toString());
    }

    /** The technician finds a customer by number and creates a task for it, which starts at once; an unknown number is told. */
    @Test
    public void technicianCreatesARoutineServiceTask() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        TaskScreens.customer(ownerId, "Asha", "9800000041");
        TaskScreens.signIn(ravi);
        HomeActivityNew home = TaskScreens.home();
        NavigationView drawer = home.findViewById(R.id.navview);
        // The routine service screen is reached from the navigation drawer, not the toolbar.
        drawer.getMenu().performIdentifierAction(R.id.routineservice, 0);
        until(() -> shown(home) instanceof RoutineServiceFragment);
        View screen = shown(home).getView();
        ((Spinner) screen.findViewById(R.id.spin_routine)).setSelection(1); // Customer No.
        // A short idle lets the spinner's selection listener run before the number is typed.
        TaskScreens.idle(50);

        ((EditText) screen.findViewById(R.id.routineCutomerNo)).setText("9800000049");
        screen.findViewById(R.id.btnsubmit).performClick();
        until(() -> "Customer Does not exist".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.routineCutomerNo)).setText("9800000041");
        screen.findViewById(R.id.btnsubmit).performClick();
        // The task form is found as the dialog that holds the task-name field. It appears only
        // once the number matched the seeded customer.
        until(() -> TaskScreens.dialogWith(R.id.taskCustName) != null);
        android.app.Dialog form = TaskScreens.dialogWith(R.id.taskCustName);
        assertEquals("Asha", ((TextView) form.findViewById(R.id.textView_cust_name)).getText().toString());
        ((EditText) form.findViewById(R.id.taskCustName)).setText("Yearly service");
        // The AMC radio button is picked before accept.
        click(form, R.id.radiobuttonAMC);
        click(form, R.id.button_accept);
        // first() gives null until the task is created, so the null check guards the status read.
        // The wait ends only once the row exists and is Ongoing.
        until(() -> TaskScreens.tasks().first(t -> "Yearly service".equals(Store.str(t, "Name"))) != null
                && "Ongoing".equals(Store.str(TaskScreens.tasks().first(t -> "Yearly service".equals(Store.str(t, "Name"))), "TaskStatus")));
        JsonObject task = TaskScreens.tasks().first(t -> "Yearly service".equals(Store.str(t, "Name")));
        // The task is assigned to the technician who created it from this screen.
        assertEquals(Store.num(ravi, "UserID"), Store.num(task, "UserId"));
        assertEquals("Asha", Store.str(task, "CustomerName"));
    }

    /** An ongoing task kept with an empty latitude still opens its tracking screen. */
    @Test
    public void ownerOpensAnOngoingTaskWithNoLatitude() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // Latitude is set to an empty string on the task object taskAt returned, which is the case
        // this test opens.
        WorkTest.taskAt(ownerId, ravi, "Lay the cable", 3, 0).addProperty("Latitude", "");
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        until(() -> TaskScreens.rows(tab).size() == 1);
        TaskScreens.tapRow(tab, "Lay the cable");
        // The wait is the whole check. The tracking fragment must be shown and must also have
        // created its view.
        until(() -> shown(home) instanceof OwnerTaskTrackingFragmentNew && shown(home).getView() != null);
    }

    /** A routine service task whose search then finds nothing leaves no progress dialog over the screen. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRoutineServiceTaskNotFoundLeavesNoProgressDialog() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        TaskScreens.customer(ownerId, "Asha", "9800000043");
        TaskScreens.signIn(ravi);
        HomeActivityNew home = TaskScreens.home();
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.routineservice, 0);
        until(() -> shown(home) instanceof RoutineServiceFragment);
        View screen = shown(home).getView();
        ((Spinner) screen.findViewById(R.id.spin_routine)).setSelection(1); // Customer No.
        TaskScreens.idle(50);
        ((EditText) screen.findViewById(R.id.routineCutomerNo)).setText("9800000043");
        screen.findViewById(R.id.btnsubmit).performClick();
        until(() -> TaskScreens.dialogWith(R.id.taskCustName) != null);
        android.app.Dialog form = TaskScreens.dialogWith(R.id.taskCustName);
        ((EditText) form.findViewById(R.id.taskCustName)).setText("Half-yearly service");
        click(form, R.id.radiobuttonAMC);
        // The stub's private routes map is read by reflection to keep the current task-list
        // handler, so the override below can hand every other request back to it.
        java.lang.reflect.Field routes = BackEnd.class.getDeclaredField("routes");
        routes.setAccessible(true);
        BackEnd.Handler list = ((Map<String, BackEnd.Handler>) routes.get(TaskScreens.server())).get("/fwapi/api/tasklist/alltaskslistbyuserid");
        // Only the search whose searchparam equals the new task's name gets the no-data reply.
        // Every other task-list request still gets the usual answer.
        TaskScreens.server().on("TaskList/AllTasksListByUserId", r -> "Half-yearly service".equals(r.get("searchparam"))
                ? BackEnd.noData() : list.answer(r)); // the search for the new task finds nothing
        // Accept creates the task, and the app's search for it then meets the no-data reply set
        // above.
        click(form, R.id.button_accept);
        until(() -> "No Data Found.".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog may still be showing whose content root starts with a FrameLayout that itself
        // starts with a ProgressBar. That layout is the one the test takes for the progress
        // dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() // the progress dialog: a spinner alone
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout spinner
                && spinner.getChildAt(0) instanceof ProgressBar));
    }
}
