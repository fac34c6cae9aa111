package com.galnoto.fieldweb.tasks;

import static com.galnoto.fieldweb.tasks.TaskScreens.click;
import static com.galnoto.fieldweb.tasks.TaskScreens.dialog;
import static com.galnoto.fieldweb.tasks.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.StartTaskTrackingFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class TechnicianTest {

    /** Signs the technician in with a task of today, opens the task tab and taps the task's row. */
    static HomeActivityNew tapTodaysTask(JsonObject task, JsonObject tech) throws Exception {
        TaskScreens.signIn(tech);
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        until(() -> TaskScreens.rows(tab).size() == 1);
        TaskScreens.tapRow(tab, Store.str(task, "Name"));
        return home;
    }

    /** The technician accepts today's task; the distance to it is sent and the route screen opens. */
    @Test
    public void technicianAcceptsATask() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject task = TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Asha", "9800000001"),
                "Service the AC", LocalDate.now(), true);
        TaskScreens.signIn(ravi);
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).addUserLocation(18.60, 73.90);
        HomeActivityNew home = tapTodaysTask(task, ravi);

        until(() -> dialog().findViewById(R.id.button_accept) != null);
        Dialog sheet = dialog();
        assertEquals("Service the AC", ((TextView) sheet.findViewById(R.id.textView_task_name)).getText().toString());
        TaskScreens.idle(1500); // the speed test and the distance are measured while the sheet is read
        click(sheet, R.id.button_accept);
        until(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof StartTaskTrackingFragmentNew);

        JsonObject stored = TaskScreens.tasks().get(Store.num(task, "TaskId"));
        assertEquals("Ongoing", Store.str(stored, "TaskStatus"));
        assertEquals(0, Store.num(stored, "TaskState"));
        // about 10 km from the technician to the customer, measured off the main thread
        assertEquals("10.0", Store.str(stored, "DistanceTravelled"));
        // a good network sends the accept without keeping it for a later sync
        assertTrue(new DatabaseHandler(home).getAcceptTask1("0").isEmpty());
    }

    /** The technician rejects a task with a note and a photo; the next task's sheet starts without them. */
    @Test
    public void technicianRejectsATaskWithANoteAndPhoto() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject customer = TaskScreens.customer(ownerId, "Asha", "9800000002");
        JsonObject task = TaskScreens.task(ownerId, ravi, customer, "Paint the wall", LocalDate.now(), true);
        HomeActivityNew home = tapTodaysTask(task, ravi);
        until(() -> dialog().findViewById(R.id.button_reject) != null);
        Dialog sheet = dialog();

        click(sheet, R.id.button_reject); // shows the note and photo fields
        ((EditText) sheet.findViewById(R.id.edtRejectNote)).setText("Customer not at home");
        click(sheet, R.id.button_reject);
        assertEquals("At least One Image is mandatory to Reject the Task !!", ShadowToast.getTextOfLatestToast());
        // the photo picked in the chooser comes back to the sheet through the home screen
        TaskDialogNew.getInstance().setRejectTaskImg1(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        click(sheet, R.id.button_reject);
        until(() -> "Rejected".equals(Store.str(TaskScreens.tasks().get(Store.num(task, "TaskId")), "TaskStatus")));

        JsonObject stored = TaskScreens.tasks().get(Store.num(task, "TaskId"));
        assertEquals("Customer not at home", Store.str(stored, "RejectedTaskNotes"));
        String photo = Store.str(stored.getAsJsonArray("Task_Rejected_Image_Dtls").get(0).getAsJsonObject(), "ImagePath");
        assertTrue(photo, photo.contains("/taskfiles?Id="));
        until(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof MainTaskFragmentNew);

        // a second task's sheet asks for its own photo again
        JsonObject next = TaskScreens.task(ownerId, ravi, customer, "Fix the door", LocalDate.now(), true);
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        until(() -> TaskScreens.rows(tab).size() == 2);
        TaskScreens.tapRow(tab, "Fix the door");
        until(() -> dialog() != sheet && dialog().findViewById(R.id.button_reject) != null);
        Dialog nextSheet = dialog();
        click(nextSheet, R.id.button_reject);
        ((EditText) nextSheet.findViewById(R.id.edtRejectNote)).setText("Door already fixed");
        click(nextSheet, R.id.button_reject);
        assertEquals("At least One Image is mandatory to Reject the Task !!", ShadowToast.getTextOfLatestToast());
        assertEquals("InActive", Store.str(TaskScreens.tasks().get(Store.num(next, "TaskId")), "TaskStatus"));
    }

    /** The call icon of the accept sheet opens the dialer with the customer's number, or has TeleCMI call both. */
    @Test
    public void technicianCallsTheCustomer() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject task = TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Asha", "9800000003"),
                "Check the pump", LocalDate.now(), false);
        HomeActivityNew home = tapTodaysTask(task, ravi);
        until(() -> dialog().findViewById(R.id.imageView_calll) != null);
        click(dialog(), R.id.imageView_calll);
        Intent dial = TaskScreens.started(home, Intent.ACTION_DIAL);
        assertEquals("tel:9800000003", dial.getData().toString());

        // with click-to-call on, TeleCMI is asked to join the technician and the customer
        List<JsonElement> calls = new ArrayList<>();
        TaskScreens.server().on("/telecmi/v2/ind_pcmo_make_call", r -> {
            calls.add(r.body); // kept, then answered as the outside-hosts stand-in does
            return stubs.server.BackEnd.ok("success", null);
        });
        SharedPrefManager.getInstance(home).setTeleCMIModuleFlag("true");
        click(dialog(), R.id.imageView_calll);
        until(() -> !calls.isEmpty());
        JsonObject call = calls.get(0).getAsJsonObject();
        assertEquals(Long.parseLong("91" + Store.str(ravi, "ContactNo")), call.get("to").getAsLong());
        assertEquals(919800000003L, call.getAsJsonArray("pcmo").get(1).getAsJsonObject()
                .getAsJsonArray("connect").get(0).getAsJsonObject().get("number").getAsLong());
    }
}
