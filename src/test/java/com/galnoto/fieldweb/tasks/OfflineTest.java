/*
 * Robolectric tests of the technician's offline path, driven by setting the ConnectivityManager
 * shadow's active network to null and later back to the saved NetworkInfo. Work ended, closures
 * submitted and a reject made with no network are kept in the app's local database under the key
 * "0" instead of reaching the stub server. A refresh from the task tab, once online again, sends
 * the kept rows, and the tests check both the stub store and the emptied local lists. The saved
 * NetworkInfo has to be read before it is cleared, because it is the only handle used to go back
 * online.
 */
package com.galnoto.fieldweb.tasks;

import static com.galnoto.fieldweb.tasks.TaskScreens.until;
import static com.galnoto.fieldweb.tasks.WorkTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.widget.EditText;
import android.widget.SearchView;

import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.CountdownTechFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.StartTaskTrackingFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.SummaryDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.Task.TaskClosureFragmentNew;
import com.galnoto.fieldweb.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import stubs.server.Store;

/**
 * Each test reads the local database with its own DatabaseHandler on the application context,
 * alongside the app's own use of it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    /**
     * Work ended with no network goes on to the closure screen (no dialog stops it), a closure
     * submitted with no network is kept on the phone; the task list's refresh later sends each kept
     * accept and closure, each with its own task's notes.
     */
    @Test
    public void closuresKeptOfflineAreSyncedPerTask() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // This is the task worked through the screens. Its payment mode is set to AMC before the
        // technician opens it.
        JsonObject first = WorkTest.taskAt(ownerId, ravi, "Fix the fridge", 3, 1);
        first.addProperty("PaymentMode", "AMC");
        first.addProperty("PaymentModeId", 1);
        // The second task is never opened on screen. Its accept and closure are written straight
        // into the local database further down.
        JsonObject second = WorkTest.taskAt(ownerId, ravi, "Fix the oven", 4, 0);
        HomeActivityNew home = WorkTest.open(ravi, "Fix the fridge");
        until(() -> shown(home) instanceof StartTaskTrackingFragmentNew);
        // Yes on the start-tracking screen moves on to the countdown, where the start button is
        // pressed twice: once to continue and once to end the work.
        shown(home).getView().findViewById(R.id.button_yes).performClick();
        until(() -> shown(home) instanceof CountdownTechFragmentNew);
        shown(home).getView().findViewById(R.id.button_start_task).performClick(); // continues the work

        // the network is lost while working: ending the work goes on to the closure screen
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current NetworkInfo is kept here so it can be restored twice below.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With a null active network, getActiveNetworkInfo tells the app there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shown(home).getView().findViewById(R.id.button_start_task).performClick();
        until(() -> shown(home) instanceof TaskClosureFragmentNew);
        // No no-connection dialog may be open over the closure screen.
        assertNull(TaskScreens.dialogWith(R.id.image_button_cancel_no_connection));
        shadowOf(connectivity).setActiveNetworkInfo(network); // the closure's End task fetches its custom fields
        TaskClosureFragmentNew closure = (TaskClosureFragmentNew) shown(home);
        // A photo, a signature bitmap, a rating with signer and number, and the service choice
        // fill the closure before End task.
        ClosureTest.pickPhoto(home, closure, closure.getView().findViewById(R.id.imageview_field_photo));
        closure.onSignature(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        closure.onRating(5f, "Ravi's customer", "9812345670", "Fine");
        closure.getView().findViewById(R.id.radiobutton_service).performClick();
        closure.getView().findViewById(R.id.button_end_task_task_closure).performClick();
        until(() -> shown(home) instanceof SummaryDetailsFragment);

        // the network is lost again before the summary is submitted
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shown(home).getView().findViewById(R.id.button_submit_closure).performClick();
        until(() -> shown(home) instanceof MainTaskFragmentNew);
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Exactly one summary is kept locally, the fridge closure, and the store still has the
        // task untouched.
        assertEquals(1, db.getSummaryDetails("0").size());
        assertEquals(1, Store.num(TaskScreens.tasks().get(Store.num(first, "TaskId")), "TaskState")); // nothing sent yet

        // meanwhile the other task's accept (on a weak network) and its closure with a note were kept too
        UpdateTaskStatus accept = new UpdateTaskStatus();
        accept.setTaskId(Store.num(second, "TaskId"));
        accept.setUserId(Store.num(ravi, "UserID"));
        accept.setTaskStatus(3);
        accept.setTaskState(0);
        db.insertAcceptTask1(accept, "0");
        TaskClosure.ResultData secondClosure = new TaskClosure.ResultData();
        secondClosure.setTaskId(Store.num(second, "TaskId"));
        secondClosure.setUserId(Store.num(ravi, "UserID"));
        secondClosure.setTaskState(3);
        secondClosure.setTaskStatus(1);
        // The second closure carries no signer, so only the first closure's SignedBy is asserted.
        db.insertSummaryDetails(secondClosure);
        TaskClosure.TechnicalNotedto note = new TaskClosure.TechnicalNotedto();
        note.setTechnicalNote1("Oven door replaced");
        db.insertTechnicalNotesList(List.of(note), Store.num(second, "TaskId"));

        // back online: a search with no result shows the refresh link, which syncs
        shadowOf(connectivity).setActiveNetworkInfo(network);
        MainTaskFragmentNew tab = (MainTaskFragmentNew) shown(home);
        // The idle lets the task list finish loading before the search is submitted.
        TaskScreens.idle(1500);
        ((SearchView) tab.getView().findViewById(R.id.searchView_CustomerNo)).setQuery("nothing like this", true);
        until(() -> tab.getView().findViewById(R.id.textView_refresh).getVisibility() == android.view.View.VISIBLE);
        tab.getView().findViewById(R.id.textView_refresh).performClick();

        // Both tasks must read Completed in the stub store before the closures are looked up.
        until(() -> "Completed".equals(Store.str(TaskScreens.tasks().get(Store.num(first, "TaskId")), "TaskStatus"))
                && "Completed".equals(Store.str(TaskScreens.tasks().get(Store.num(second, "TaskId")), "TaskStatus")));
        Store.Table closures = TaskScreens.server().store.table("TaskClosure", "Id");
        // Each sent closure is found by its task id. The first must carry its signer and no notes,
        // and the second must carry only its own note, so notes are not mixed between tasks.
        JsonObject firstSent = closures.first(c -> Store.num(c, "TaskId") == Store.num(first, "TaskId"));
        JsonObject secondSent = closures.first(c -> Store.num(c, "TaskId") == Store.num(second, "TaskId"));
        assertEquals("Ravi's customer", Store.str(firstSent, "SignedBy"));
        assertEquals(0, firstSent.getAsJsonArray("TechnicalNotedto").size());
        assertEquals("Oven door replaced", Store.str(secondSent.getAsJsonArray("TechnicalNotedto").get(0).getAsJsonObject(), "TechnicalNote1"));
        // After the sync both local lists under "0" are empty.
        until(() -> db.getSummaryDetails("0").isEmpty() && db.getAcceptTask1("0").isEmpty());
        // At least one status-history row with status 3 for the second task shows that the kept
        // accept was sent. The check uses at least one, not exactly one.
        assertTrue(TaskScreens.server().store.table("TaskStatusHistory", "Id").where(h -> Store.num(h, "TaskId") == Store.num(second, "TaskId")
                && Store.num(h, "TaskStatusId") == 3).size() >= 1);
    }

    /** An old task rejected with no network (its sheet asks the server nothing) is kept on the phone, with its note, for the sync. */
    @Test
    public void rejectWithNoNetworkIsKept() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // The task is dated five days back, which makes it the old task this test rejects.
        JsonObject task = TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Asha", TaskScreens.mobile()),
                "Paint the wall", LocalDate.now().minusDays(5), true);
        HomeActivityNew home = TechnicianTest.tapTodaysTask(task, ravi);
        until(() -> TaskScreens.dialog().findViewById(R.id.button_reject) != null);
        Dialog sheet = TaskScreens.dialog();
        ((EditText) sheet.findViewById(R.id.edtRejectNote)).setText("Customer not at home");
        // The reject photo is set on the TaskDialogNew singleton, which the reject button reads.
        TaskDialogNew.getInstance().setRejectTaskImg1(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The network is cut only after the sheet is open, so the sheet loaded online but the
        // reject itself goes offline.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TaskScreens.click(sheet, R.id.button_reject);

        // The reject is read back from the same local accept list the sync sends. It must hold
        // exactly one row with status 2 and the typed note.
        List<UpdateTaskStatus> kept = new DatabaseHandler(home).getAcceptTask1("0");
        assertEquals(1, kept.size());
        assertEquals(2, kept.get(0).getTaskStatus());
        assertEquals("Customer not at home", kept.get(0).getRejectedTaskNotes());
    }
}
