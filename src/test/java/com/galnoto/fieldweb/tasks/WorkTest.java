/*
 * Robolectric tests that take a technician through a task after it is accepted: travelling to it,
 * starting work with before-photos, putting it on hold and resuming it, plus an item-list adapter
 * check and a task with an empty latitude. Each flow seeds the test server with an owner, a
 * technician and a task of today, moves the task to a status and state through
 * Task/UpdateTaskStatus (taskAt), then signs in and taps the task's row (open). Screen changes
 * happen in posted work, so each step waits with until for the fragment in home_fragment_container
 * (shown) to become the expected class. Results are checked by reading the stored task back from
 * TaskScreens.tasks(). Photos pass between screens through static fields of
 * CountdownTechFragmentNew and the TaskDialogNew singleton, so tests set those directly to act as
 * a picked photo or as one left over from an earlier task.
 */
package com.galnoto.fieldweb.tasks;

import static com.galnoto.fieldweb.tasks.TaskScreens.click;
import static com.galnoto.fieldweb.tasks.TaskScreens.dialog;
import static com.galnoto.fieldweb.tasks.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.Adapter.MultipleItemListAdapter;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.CountdownTechFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.StartTaskTrackingFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.ImageUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    /**
     * A blank 16 x 16 bitmap; its pixels do not matter, only that a photo is present for the app
     * to encode and upload.
     */
    static Bitmap photo() {
        return Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
    }

    /**
     * The fragment now in the home screen's container, or null before one is added; tests poll
     * this with until because replacements run later on the main looper.
     */
    static Fragment shown(HomeActivityNew home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /** A technician's task of today moved on by the stand-in to that status and state, as the earlier steps leave it. */
    static JsonObject taskAt(int ownerId, JsonObject tech, String name, int status, int state) throws Exception {
        JsonObject task = TaskScreens.task(ownerId, tech, TaskScreens.customer(ownerId, "Asha", TaskScreens.mobile()), name, LocalDate.now(), true);
        JsonObject update = new JsonObject();
        update.addProperty("TaskId", Store.num(task, "TaskId"));
        update.addProperty("UserId", Store.num(tech, "UserID"));
        update.addProperty("TaskStatus", status);
        update.addProperty("TaskState", state);
        // Posting to the same endpoint the app uses moves the stored task straight to that status
        // and state; with 3 and 0 the tests below see the tap open StartTaskTrackingFragmentNew.
        TaskScreens.post("Task/UpdateTaskStatus", update);
        return task;
    }

    /** The technician's task tab, with the row of the task tapped. */
    static HomeActivityNew open(JsonObject tech, String name) throws Exception {
        TaskScreens.signIn(tech);
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        // Waiting for a row with this exact name, not for a row count, lets open be called again
        // once other tasks exist, as the hold test does when it reopens the same task.
        until(() -> TaskScreens.rows(tab).stream().anyMatch(r -> r.getName().equals(name)));
        TaskScreens.tapRow(tab, name);
        return home;
    }

    /** On the way to an accepted task: navigation to the customer's place, then "reached" opens the work screen. */
    @Test
    public void technicianTravelsToTheTask() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        taskAt(ownerId, ravi, "Install a heater", 3, 0);
        HomeActivityNew home = open(ravi, "Install a heater");
        until(() -> shown(home) instanceof StartTaskTrackingFragmentNew);

        shown(home).getView().findViewById(R.id.button_start_navigation).performClick();
        Intent navigation = TaskScreens.started(home, Intent.ACTION_VIEW);
        // The coordinates are those the test server holds for the task's place; the hold test
        // expects the same point from its resume dialog.
        assertEquals("google.navigation:q=18.5204,73.8567", navigation.getData().toString());
        // button_yes is the answer to the reached question; it replaces the tracking screen with
        // the countdown (work) screen.
        shown(home).getView().findViewById(R.id.button_yes).performClick();
        until(() -> shown(home) instanceof CountdownTechFragmentNew);
    }

    /** Work starts with a before-photo, picked once the screen's permission prompts are granted, and a note; both reach the stand-in (no photo an earlier task left with them) and the task is being worked on. */
    @Test
    public void technicianStartsWorkWithBeforePhotos() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject task = taskAt(ownerId, ravi, "Install a heater", 3, 0);
        HomeActivityNew home = open(ravi, "Install a heater");
        until(() -> shown(home) instanceof StartTaskTrackingFragmentNew);
        shown(home).getView().findViewById(R.id.button_yes).performClick();
        until(() -> shown(home) instanceof CountdownTechFragmentNew);
        CountdownTechFragmentNew countdown = (CountdownTechFragmentNew) shown(home);
        CountdownTechFragmentNew.mEncodedBaseString4 = ImageUtils.ConvertBitmapToString(photo()); // slot two of photos an earlier task kept on the phone

        countdown.getView().findViewById(R.id.button_start_task).performClick();
        Dialog photos = dialog();
        click(photos, R.id.button_upload);
        // Uploading before any photo is chosen is refused with this toast and leaves the dialog
        // open, so the same dialog is used for the rest of the flow.
        assertEquals("Please Add/Capture Image", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(photos, R.id.imageView_before_task); // the chooser; the screen asks for the camera and media
        // The app may ask for the camera and media permissions in separate requests, so results
        // are answered until none is pending, before the chooser list is read.
        for (ShadowActivity.IntentForResult prompt = shadowOf(home).getNextStartedActivityForResult(); prompt != null;
             prompt = shadowOf(home).getNextStartedActivityForResult()) { // each of the system's prompts answered with grant
            String[] asked = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(home.getApplication()).grantPermissions(asked);
            // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // permission asked is reported granted; grantPermissions first makes later
            // checkSelfPermission calls agree with that answer.
            shadowOf(home).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent(prompt.intent)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
        }
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1); // Choose from gallery
        // The picked image has to exist as a file because the app reads it back through the
        // returned Uri; a PNG of the blank bitmap is enough.
        File picked = new File(home.getCacheDir(), "heater.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // startedForResult finds the ACTION_PICK the gallery choice fired, and the result is
        // handed back with the file's Uri as a gallery app would.
        shadowOf(home).receiveResult(TaskScreens.startedForResult(home, Intent.ACTION_PICK), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        ((EditText) photos.findViewById(R.id.editText_note)).setText("Old heater rusted");
        click(photos, R.id.button_upload);

        // Both the state becoming 1 and PreDeviceInfoDto appearing are awaited, so the assertions
        // below never run on a task that is only partly updated.
        until(() -> Store.num(TaskScreens.tasks().get(Store.num(task, "TaskId")), "TaskState") == 1
                && TaskScreens.tasks().get(Store.num(task, "TaskId")).has("PreDeviceInfoDto"));
        JsonObject stored = TaskScreens.tasks().get(Store.num(task, "TaskId"));
        JsonObject before = stored.getAsJsonObject("PreDeviceInfoDto");
        assertEquals("Old heater rusted", Store.str(before, "DeviceInfoNotes"));
        assertTrue(Store.str(before, "DeviceInfoImagePath").contains("/taskfiles?Id="));
        // The photo put in mEncodedBaseString4 before the flow must not go up as a second image;
        // only the picked photo is sent.
        assertNull(Store.str(before, "DeviceInfoImagePath1"));
        // A positive StartDate shows the start time was sent along with the start of work.
        assertTrue(stored.get("StartDate").getAsLong() > 0);
    }

    /** The task dialogs' own before-photo form starts the work as well: the start button then reads End Task, and the photo is cleared for the next task. */
    @Test
    public void taskDialogsBeforePhotoFormStartsWork() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        taskAt(ownerId, ravi, "Install a heater", 3, 0);
        HomeActivityNew home = open(ravi, "Install a heater");
        until(() -> shown(home) instanceof StartTaskTrackingFragmentNew);
        shown(home).getView().findViewById(R.id.button_yes).performClick();
        until(() -> shown(home) instanceof CountdownTechFragmentNew);
        CountdownTechFragmentNew countdown = (CountdownTechFragmentNew) shown(home);

        // Opens the dialog straight from the TaskDialogNew singleton, not through
        // button_start_task, to cover this second form; setting mEncodedBaseString afterwards acts
        // as the chosen photo, since the upload reads that static field.
        TaskDialogNew.getInstance().captureBeforeTaskPhotoDialog(home, null, countdown);
        CountdownTechFragmentNew.mEncodedBaseString = ImageUtils.ConvertBitmapToString(photo());
        click(dialog(), R.id.button_upload);
        // The countdown fragment passed in is the one updated, so its start button now reads
        // R.string.end_task.
        assertEquals(home.getString(R.string.end_task), countdown.mButtonStartTask.getText().toString());
        // The static photo is set back to null after upload, so the next task starts with no
        // photo.
        assertNull(CountdownTechFragmentNew.mEncodedBaseString);
    }

    /** The technician puts the task on hold with a note and a photo, then resumes it from the task list. */
    @Test
    public void technicianPutsATaskOnHoldAndResumesIt() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // State 1 is what the start-work test leaves once work has started, so this task is
        // already being worked on when the screen opens.
        JsonObject task = taskAt(ownerId, ravi, "Install a heater", 3, 1);
        HomeActivityNew home = open(ravi, "Install a heater");
        until(() -> shown(home) instanceof StartTaskTrackingFragmentNew);
        shown(home).getView().findViewById(R.id.button_yes).performClick();
        until(() -> shown(home) instanceof CountdownTechFragmentNew);

        shown(home).getView().findViewById(R.id.button_start_onhold).performClick();
        Dialog hold = dialog();
        ((EditText) hold.findViewById(R.id.edittext_onhold_note)).setText("Part on order");
        // Sets the first hold photo on the dialog singleton, the way a photo chosen for the hold
        // reaches the dialog.
        TaskDialogNew.getInstance().setonHoldTaskPhoto_1(photo());
        click(hold, R.id.button_onhold);
        until(() -> "OnHold".equals(Store.str(TaskScreens.tasks().get(Store.num(task, "TaskId")), "TaskStatus")));
        JsonObject onHold = TaskScreens.tasks().get(Store.num(task, "TaskId")).getAsJsonObject("OnHoldTaskDtos");
        assertEquals("Part on order", Store.str(onHold, "OnHoldNotes"));
        // Pick1 holds the server path of the first hold photo.
        assertTrue(Store.str(onHold, "Pick1").contains("/taskfiles?Id="));

        // Signing in again and tapping the same row; an on-hold task opens a resume dialog instead
        // of the tracking screen.
        HomeActivityNew again = open(ravi, "Install a heater");
        until(() -> dialog().findViewById(R.id.btnYesResume) != null);
        click(dialog(), R.id.imageView_location); // navigation to this task's place
        assertEquals("google.navigation:q=18.5204,73.8567", TaskScreens.started(again, Intent.ACTION_VIEW).getData().toString());
        click(dialog(), R.id.btnYesResume);
        until(() -> shown(again) instanceof CountdownTechFragmentNew);
        // Resuming sets the stored status back to Ongoing as well as showing the countdown screen.
        assertEquals("Ongoing", Store.str(TaskScreens.tasks().get(Store.num(task, "TaskId")), "TaskStatus"));
    }

    /** The start-work screen's list of the task's items: a row taken out and put back is in its place again. */
    @Test
    public void assignedItemRowComesBackInItsPlace() {
        // Wrapped in an ArrayList because List.of gives an unmodifiable list; the two items are
        // distinct objects.
        List<TasksList.MultipleItemAssigned> items = new ArrayList<>(List.of(new TasksList.MultipleItemAssigned(), new TasksList.MultipleItemAssigned()));
        TasksList.MultipleItemAssigned first = items.get(0);
        MultipleItemListAdapter rows = new MultipleItemListAdapter(RuntimeEnvironment.getApplication(), items);
        rows.removeItem(0);
        rows.restoreItem(first, 0);
        assertEquals(2, rows.getItemCount());
        // assertSame checks identity: the very object removed is back at index 0, not just an
        // equal one.
        assertSame(first, rows.getItem(0));
    }

    /** A task kept with an empty latitude still opens on the technician's way to it. */
    @Test
    public void technicianOpensATaskWithNoLatitude() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // The empty Latitude is the edge case: the tracking screen must still be shown and have
        // its view, instead of failing when it reads the coordinate.
        taskAt(ownerId, ravi, "Install a heater", 3, 0).addProperty("Latitude", "");
        HomeActivityNew home = open(ravi, "Install a heater");
        until(() -> shown(home) instanceof StartTaskTrackingFragmentNew && shown(home).getView() != null);
    }
}
