/*
 * Robolectric tests that drive the task-closure screen of HomeActivityNew as a technician and then
 * check the rows the stub server store holds. fsr seeds an FSR form and its checkpoint statuses
 * for an owner. pickPhoto answers the image chooser with a real PNG. Documents serves a picked
 * document whose display name carries a folder, and statusOf reads a saved checkpoint status back
 * by name. The long closure test must follow the screen's order: checkpoints, custom input, used
 * items, item request, devices, photo, signature, rating, work mode and document, then end the
 * task and submit the summary. The last test works on the item-list adapters directly, with no
 * screen.
 */
package com.galnoto.fieldweb.tasks;

import static com.galnoto.fieldweb.tasks.TaskScreens.click;
import static com.galnoto.fieldweb.tasks.TaskScreens.dialog;
import static com.galnoto.fieldweb.tasks.TaskScreens.until;
import static com.galnoto.fieldweb.tasks.WorkTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.TaskCompletedMultitemListAdapter;
import com.galnoto.fieldweb.Adapter.TaskOngoingMultitemListAdapter;
import com.galnoto.fieldweb.Adapter.TaskSummaryTechMultitemListAdapter;
import com.galnoto.fieldweb.Adapter.TaskUpdateItem.TaskSummaryUsedMultitemListAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.TechRateMultitemListChildAdapter;
import com.galnoto.fieldweb.DTO.FOC.UpdateReIssuedItems;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.AddCustomLabelInput_FW;
import com.galnoto.fieldweb.FieldWeb.Task.SummaryDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.Task.TaskClosureFragmentNew;
import com.galnoto.fieldweb.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/**
 * The test runner gives real activities, fragments, dialogs and shadows for connectivity, toasts
 * and the content resolver.
 */
@RunWith(RobolectricTestRunner.class)
public class ClosureTest {

    /** An FSR form of the owner: one category, two checkpoints, and the statuses to pick from. */
    static JsonObject fsr(int ownerId) {
        // Both checkpoints are in category 5, so they nest under the one Safety category row.
        // Their ids 11 and 12 are the ones statusOf is later asked for.
        JsonArray points = new JsonArray();
        points.add(Store.row("CheckpointId", 11, "CheckpointName", "Gas pressure", "FSRCategoryId", 5));
        points.add(Store.row("CheckpointId", 12, "CheckpointName", "Filter clean", "FSRCategoryId", 5));
        JsonArray categories = new JsonArray();
        categories.add(Store.row("CategoryId", 5, "CategoryName", "Safety", "lstCheckpointDTo", points));
        // insert returns the row with its assigned FSRId, which the closure test copies onto the
        // task.
        JsonObject form = TaskScreens.server().store.table("FSR", "FSRId").insert(Store.row("UserId", ownerId,
                "FSRName", "AC service", "IsFSR", true, "lstFSRCategories", categories));
        // The closure test expects spinner position 1 to read OK and position 2 to read Faulty, so
        // these two inserts must stay in this order.
        Store.Table statuses = TaskScreens.server().store.table("CheckpointStatus", "CheckpointStatusId");
        statuses.insert(Store.row("UserId", ownerId, "CheckpointStatusName", "OK"));
        statuses.insert(Store.row("UserId", ownerId, "CheckpointStatusName", "Faulty"));
        return form;
    }

    /** Picks a photo in the chooser the view opens, and the gallery's answer comes back to the screen (request 2). */
    static void pickPhoto(HomeActivityNew home, Fragment screen, View view) throws Exception {
        // The click opens an AlertDialog chooser, and list position 1 is the gallery entry.
        view.performClick();
        ((androidx.appcompat.app.AlertDialog) dialog()).getListView().performItemClick(null, 1, 1); // choose from gallery
        // This checks that the gallery pick was really started for a result before an answer is
        // fed back.
        assertEquals(Intent.ACTION_PICK, TaskScreens.startedForResult(home, Intent.ACTION_PICK).getAction());
        // A real 40×30 PNG is written to the cache so the screen has a decodable image behind the
        // returned URI.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes straight to the fragment with request code 2, which is the code the
        // screen handles for gallery picks.
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** A documents app whose picked document is "march.pdf" in its "reports" folder. */
    public static class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns the same single row, whatever its URI, projection or selection. The
         * display name "reports/march.pdf" includes a folder part.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor doc = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            doc.addRow(new Object[]{"reports/march.pdf"});
            return doc;
        }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Writes are never made through this provider, so insert, delete and update do nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A document picked from a documents app whose name carries its folder is copied into the app's cache, readable. */
    @Test
    public void technicianAttachesADocumentNamedWithItsFolder() throws Exception {
        // The owner's user id comes from the owner's login result.
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        WorkTest.taskAt(ownerId, ravi, "Service the AC", 3, 2);
        HomeActivityNew home = WorkTest.open(ravi, "Service the AC");
        // Opening the task leads to the closure fragment, so the test waits until that fragment is
        // the one shown.
        until(() -> shown(home) instanceof TaskClosureFragmentNew);
        // This registers the provider under the authority of the picked URI, so display-name
        // queries for that URI reach Documents.
        Robolectric.setupContentProvider(Documents.class, "com.example.documents");
        Uri picked = Uri.parse("content://com.example.documents/document/7");
        // The shadow content resolver serves these bytes when the picked URI is opened. The name
        // still comes from Documents.
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        // Request code 881 is the document-pick result, and this test and the closure test both
        // deliver it straight to the fragment.
        shown(home).onActivityResult(881, Activity.RESULT_OK, new Intent().setData(picked));
        // The copy must sit directly in the cache as "march.pdf". The folder part of the display
        // name is dropped, so no "reports" subfolder is expected.
        assertTrue(new File(home.getCacheDir(), "march.pdf").canRead());
    }

    /** The technician closes the task: FSR checkpoints (kept through a submit with no network), a custom input, two devices, photo, signature, rating, work mode and a document (one that cannot be read is told); the summary submits it. */
    @Test
    public void technicianClosesTheTask() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject form = fsr(ownerId);
        // The field is required and has serial number 1, so it is row 0 of the custom input list
        // that is filled later.
        TaskScreens.server().store.table("CustomField", "FieldId").insert(Store.row("UserId", ownerId, "Label", "Meter reading",
                "FieldTypeId", 2, "FieldTypeName", "Text", "IsRequired", true, "SerialNo", 1));
        JsonObject task = WorkTest.taskAt(ownerId, ravi, "Service the AC", 3, 2);
        // Payment mode and FSR are set on the task row before the screen opens, so the closure
        // screen sees an AMC task with the AC service form.
        task.addProperty("PaymentMode", "AMC");
        task.addProperty("PaymentModeId", 1);
        task.addProperty("FSRId", Store.num(form, "FSRId"));
        task.addProperty("FSRName", "AC service");
        // assigned holds the Gas refill entries first and the Filter entries after them. The
        // used-quantity check at the end keys on assigned.get(0)'s ItemId.
        JsonArray assigned = TaskScreens.items(TaskScreens.server().store.table("Item", "ItemId").insert(Store.row("OwnerId", ownerId, "Name", "Gas refill", "Quantity", 9)), 3);
        assigned.addAll(TaskScreens.items(TaskScreens.server().store.table("Item", "ItemId").insert(Store.row("OwnerId", ownerId, "Name", "Filter", "Quantity", 9)), 2));
        task.add("MultipleItemAssigned", assigned);
        HomeActivityNew home = WorkTest.open(ravi, "Service the AC");
        until(() -> shown(home) instanceof TaskClosureFragmentNew);
        TaskClosureFragmentNew closure = (TaskClosureFragmentNew) shown(home);

        // FSR checkpoints: the first one picked twice (the last pick counts), the second once
        closure.getView().findViewById(R.id.relative_layout_FSR_wrapper).performClick();
        // The checkpoint dialog and its adapter appear asynchronously, so both must exist before
        // the view holders are read.
        until(() -> TaskScreens.dialogWith(R.id.FSR_checkpoints) != null
                && ((RecyclerView) TaskScreens.dialogWith(R.id.FSR_checkpoints).findViewById(R.id.FSR_checkpoints)).getAdapter() != null);
        Dialog checkpoints = TaskScreens.dialogWith(R.id.FSR_checkpoints);
        // Idling lets the RecyclerViews lay out, so the nested view holders below are not null.
        TaskScreens.idle(100);
        // Outer position 0 is the Safety category. Its nested RecyclerView holds the two
        // checkpoints in insertion order.
        RecyclerView category = ((RecyclerView) checkpoints.findViewById(R.id.FSR_checkpoints))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fsr_chkpointRecyclerview);
        Spinner first = category.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spinChkPointStatus);
        Spinner second = category.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.spinChkPointStatus);
        // The first checkpoint gets Faulty (2) and then OK (1). The end asserts OK for checkpoint
        // 11, so the last pick replaces the earlier one instead of adding a second.
        first.setSelection(2);
        TaskScreens.idle(50);
        first.setSelection(1);
        TaskScreens.idle(50);
        second.setSelection(2);
        TaskScreens.idle(50);
        // submitted with no network, the form stays with its picks for the next submit
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(checkpoints, R.id.btnSubmitChkPointWithFSR);
        // The no-connection dialog is dismissed with its cancel button, and the checkpoint dialog
        // must still be open with its picks.
        click(TaskScreens.dialogWith(R.id.image_button_cancel_no_connection), R.id.image_button_cancel_no_connection);
        assertTrue(checkpoints.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The test waits for exactly two saved checkpoints for this task. A third would mean the
        // offline attempt or the double pick saved an extra row.
        click(checkpoints, R.id.btnSubmitChkPointWithFSR);
        until(() -> TaskScreens.server().store.table("SelectedCheckpoint", "SelectedCheckpointId")
                .where(s -> Store.num(s, "TaskId") == Store.num(task, "TaskId")).size() == 2);

        // the required custom input
        closure.getView().findViewById(R.id.relative_layout_addTaskInput).performClick();
        until(() -> home.getSupportFragmentManager().findFragmentByTag("CUSTOM_FIELD") != null
                && home.getSupportFragmentManager().findFragmentByTag("CUSTOM_FIELD").getView() != null);
        Fragment inputs = home.getSupportFragmentManager().findFragmentByTag("CUSTOM_FIELD");
        RecyclerView fields = inputs.getView().findViewById(R.id.recyclerView_custom_label);
        until(() -> fields.getAdapter() != null && fields.findViewHolderForAdapterPosition(0) != null);
        ((EditText) fields.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edtText)).setText("4521");
        inputs.getView().findViewById(R.id.button_save_custom_label).performClick();
        // Saving removes the fragment, so its tag lookup turning null marks the save as done.
        until(() -> home.getSupportFragmentManager().findFragmentByTag("CUSTOM_FIELD") == null);

        // the used quantities of the two assigned items, the second row typed first
        closure.getView().findViewById(R.id.relative_layout_update_item).performClick();
        until(() -> home.getSupportFragmentManager().findFragmentByTag("UPDATE_USD_ITEMS_TAG") != null
                && home.getSupportFragmentManager().findFragmentByTag("UPDATE_USD_ITEMS_TAG").getView() != null);
        Fragment used = home.getSupportFragmentManager().findFragmentByTag("UPDATE_USD_ITEMS_TAG");
        RecyclerView usedRows = used.getView().findViewById(R.id.recyclerView_used_items);
        // Waiting for position 1 ensures that both item rows are bound.
        until(() -> usedRows.findViewHolderForAdapterPosition(1) != null);
        ((EditText) usedRows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edittext_task_item_quantity)).setText("1");
        ((EditText) usedRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edittext_task_item_quantity)).setText("2");
        used.getView().findViewById(R.id.button_save_used_items).performClick();
        until(() -> home.getSupportFragmentManager().findFragmentByTag("UPDATE_USD_ITEMS_TAG") == null);

        // items asked for from the closure screen are for this task's customer
        closure.getView().findViewById(R.id.btnReqItemfromTask).performClick();
        TaskScreens.idle(100);
        Fragment request = home.getSupportFragmentManager().findFragmentByTag("ADD_FOC_FRAGMENT_TAG");
        // The request form is opened for the task's customer, passed as the CUST_ID argument.
        assertEquals(Store.num(task, "CustomerDetailsid"), request.getArguments().getInt("CUST_ID"));
        // added over the closure screen, it hides it and takes the touches on it
        assertTrue(request.getView().getBackground() != null && request.getView().isClickable());
        // a document on it that cannot be read is told
        ShadowToast.reset();
        // bill.pdf is never written, so reading it fails and the form must show "Failed to load".
        request.onActivityResult(881, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "bill.pdf"))));
        assertEquals("Failed to load", ShadowToast.getTextOfLatestToast());
        // This pops the item request fragment back off, returning to the closure screen.
        home.getSupportFragmentManager().popBackStackImmediate();

        // two devices added with the list's "+" (each goes under its header row), with name, serial number, reading and a photo
        RecyclerView devices = closure.getView().findViewById(R.id.recyclerView_device_list);
        // Clicking "+" on the header row inserts the new row at position 1, so each device goes
        // above the one before it. That is why the Water meter is sent first.
        for (String[] device : new String[][]{{"Energy meter", "EM-1001", "1520"}, {"Water meter", "WM-2002", "340"}}) {
            devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView_add_or_remove_device).performClick();
            TaskScreens.idle(50);
            View row = devices.findViewHolderForAdapterPosition(1).itemView;
            ((EditText) row.findViewById(R.id.edittext_device_name)).setText(device[0]);
            ((EditText) row.findViewById(R.id.edittext_serial_no)).setText(device[1]);
            ((EditText) row.findViewById(R.id.edittext_device_reading)).setText(device[2]);
            // The photo picked through hint_one becomes the device's DevicePhoto1.
            pickPhoto(home, closure, row.findViewById(R.id.imageview_device_hint_one));
        }
        pickPhoto(home, closure, closure.getView().findViewById(R.id.imageview_field_photo));
        // Calling onSignature with a bitmap stands in for drawing on the pad.
        closure.onSignature(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)); // the signature pad's save
        // The rating is 4 and the signer is "Asha", which are saved as RatingBar 4.0 and SignedBy.
        closure.onRating(4f, "Asha", "9812345678", "Quick work"); // the rating dialog's save
        closure.getView().findViewById(R.id.radiobutton_repair).performClick();
        // a document that cannot be read is told, and the task does not go on without it
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        // report.pdf does not exist yet, so ending the task must toast "Failed to load" and stay
        // on the closure screen.
        closure.onActivityResult(881, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc))); // not written yet
        ShadowToast.reset();
        closure.getView().findViewById(R.id.button_end_task_task_closure).performClick();
        until(() -> "Failed to load".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(home) instanceof TaskClosureFragmentNew);
        // Once the file has content, the result is delivered again so the screen reads the
        // now-readable file before ending.
        try (FileOutputStream out = new FileOutputStream(doc)) {
            out.write("%PDF-1.4".getBytes());
        }
        closure.onActivityResult(881, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        closure.getView().findViewById(R.id.button_end_task_task_closure).performClick();
        // The summary must list both devices in its device RecyclerView.
        until(() -> shown(home) instanceof SummaryDetailsFragment);
        assertEquals(2, ((RecyclerView) shown(home).getView().findViewById(R.id.recyclerView_device_view)).getAdapter().getItemCount());

        // Submitting from the summary is what sends the closure. The task turning Completed in the
        // store marks it as saved.
        shown(home).getView().findViewById(R.id.button_submit_closure).performClick();
        until(() -> "Completed".equals(Store.str(TaskScreens.tasks().get(Store.num(task, "TaskId")), "TaskStatus")));
        JsonObject saved = TaskScreens.server().store.table("TaskClosure", "Id").first(c -> Store.num(c, "TaskId") == Store.num(task, "TaskId"));
        assertEquals("Asha", Store.str(saved, "SignedBy"));
        assertEquals(4.0, saved.get("RatingBar").getAsDouble(), 0);
        // Photo, signature and document are stored as uploaded-file links containing
        // "/taskfiles?Id=", not inline data.
        assertTrue(Store.str(saved, "FieldPhoto").contains("/taskfiles?Id="));
        assertTrue(Store.str(saved, "CustomerSignatureImage").contains("/taskfiles?Id="));
        assertTrue(Store.str(saved, "DocPath").contains("/taskfiles?Id="));
        JsonArray usedItems = saved.getAsJsonArray("UsedItemDetailsDto");
        assertEquals(2, usedItems.size());
        for (int i = 0; i < 2; i++) {
            JsonObject item = usedItems.get(i).getAsJsonObject();
            // Worked example: the entry whose ItemId matches assigned.get(0) (Gas refill) must
            // have UsedQty 2, and the other (Filter) 1.
            assertEquals(Store.num(assigned.get(0).getAsJsonObject(), "ItemId") == Store.num(item, "ItemId") ? 2 : 1, Store.num(item, "UsedQty"));
        }
        JsonArray sent = saved.getAsJsonArray("DeviceInfoList");
        assertEquals(2, sent.size());
        for (int i = 0; i < 2; i++) {
            JsonObject device = sent.get(i).getAsJsonObject();
            // Readings are compared as doubles, so "340" shows as 340.0. Index 0 is the Water
            // meter because it was added last, above the first device.
            assertEquals(i == 0 ? "Water meter WM-2002 340.0" : "Energy meter EM-1001 1520.0", Store.str(device, "DeviceName") + " "
                    + Store.str(device, "ModelNumber") + " " + device.get("DeviceReading").getAsDouble());
            assertTrue(Store.str(device, "DevicePhoto1").contains("/taskfiles?Id="));
        }
        // Checkpoint 11 ends with its last pick (OK), and checkpoint 12 with its single pick
        // (Faulty).
        assertEquals("OK", statusOf(task, 11));
        assertEquals("Faulty", statusOf(task, 12));
        assertEquals("4521", Store.str(TaskScreens.server().store.table("CustomFieldValue", "Id")
                .first(v -> Store.num(v, "TaskId") == Store.num(task, "TaskId")), "UserValue"));
    }

    /** From the closure screen, the technician asks for items in rows; a row closed again leaves the others to send, and a row installed before its invoice keeps all back. */
    @Test
    public void technicianRequestsItemsForTheTask() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        WorkTest.taskAt(ownerId, ravi, "Service the AC", 3, 2);
        HomeActivityNew home = WorkTest.open(ravi, "Service the AC");
        until(() -> shown(home) instanceof TaskClosureFragmentNew);
        shown(home).getView().findViewById(R.id.btnReqItemfromTask).performClick();
        TaskScreens.idle(100);
        View form = home.getSupportFragmentManager().findFragmentByTag("ADD_FOC_FRAGMENT_TAG").getView();
        // Three rows are filled. addItem is clicked only after the first two, so exactly three
        // rows exist.
        String[][] rows = {{"Filter", "2"}, {"Gas", "1"}, {"Tape", "3"}};
        for (int i = 0; i < rows.length; i++) {
            ((TextView) form.findViewById(PaymentAndReportTest.id("edtItem" + (i + 1)))).setText(rows[i][0]);
            ((TextView) form.findViewById(PaymentAndReportTest.id("edtqty" + (i + 1)))).setText(rows[i][1]);
            if (i < 2) form.findViewById(R.id.addItem).performClick();
        }
        ((TextView) form.findViewById(R.id.invoicedate2)).setText("2026-01-01");
        ((TextView) form.findViewById(R.id.installdate2)).setText("2026-01-03");
        // Clicking cls3 takes the Tape row out, so only two rows can be sent later.
        form.findViewById(R.id.cls3).performClick();
        ((TextView) form.findViewById(R.id.invoicedate1)).setText("2026-01-10");
        ((TextView) form.findViewById(R.id.installdate1)).setText("2026-01-05");
        form.findViewById(R.id.buttonAddQuote).performClick();
        TaskScreens.idle(300);
        Store.Table items = TaskScreens.server().store.table("FocItem", "ItemRequestId");
        // After the idle, no FocItem row exists for Ravi. The valid Gas row was held back along
        // with the bad Filter row.
        assertTrue(items.where(i -> Store.num(i, "UserId") == Store.num(ravi, "UserID")).isEmpty());

        ((TextView) form.findViewById(R.id.installdate1)).setText("2026-01-12");
        form.findViewById(R.id.buttonAddQuote).performClick();
        until(() -> items.where(i -> Store.num(i, "UserId") == Store.num(ravi, "UserID")).size() == 2);
    }

    /** The status saved for a checkpoint of the task. */
    static String statusOf(JsonObject task, int checkpointId) {
        // The status is found in two steps: first the task's selected-checkpoint row for this
        // checkpoint, then the status row named by its CheckpointStatusId.
        JsonObject saved = TaskScreens.server().store.table("SelectedCheckpoint", "SelectedCheckpointId")
                .first(s -> Store.num(s, "TaskId") == Store.num(task, "TaskId") && Store.num(s, "CheckpointId") == checkpointId);
        return Store.str(TaskScreens.server().store.table("CheckpointStatus", "CheckpointStatusId")
                .get(Store.num(saved, "CheckpointStatusId")), "CheckpointStatusName");
    }

    /** The item lists of the summary, the task details and the payment screen: a row taken out and put back is in its place again. */
    @Test
    public void itemRowsOfTheSummariesComeBackInTheirPlace() {
        Context context = RuntimeEnvironment.getApplication();
        // Two fresh entries are made, and the first is kept to check that the same object comes
        // back, not a copy.
        List<TasksList.MultipleItemAssigned> assigned = new ArrayList<>(List.of(new TasksList.MultipleItemAssigned(), new TasksList.MultipleItemAssigned()));
        TasksList.MultipleItemAssigned first = assigned.get(0);
        TaskSummaryTechMultitemListAdapter tech = new TaskSummaryTechMultitemListAdapter(context, assigned, new ArrayList<>());
        tech.removeItem(0);
        tech.restoreItem(first, 0);
        assertSame(first, tech.getItem(0));
        // This adapter has no getItem here, so the check reads the list it was given, showing that
        // restore writes into that list.
        TaskOngoingMultitemListAdapter ongoing = new TaskOngoingMultitemListAdapter(context, assigned);
        ongoing.removeItem(0);
        ongoing.restoreItem(first, 0);
        assertSame(first, assigned.get(0));

        List<UpdateReIssuedItems.MultipleItemAssigned> used = new ArrayList<>(List.of(new UpdateReIssuedItems.MultipleItemAssigned(), new UpdateReIssuedItems.MultipleItemAssigned()));
        UpdateReIssuedItems.MultipleItemAssigned usedFirst = used.get(0);
        TaskSummaryUsedMultitemListAdapter usedRows = new TaskSummaryUsedMultitemListAdapter(context, used);
        usedRows.removeItem(0);
        usedRows.restoreItem(usedFirst, 0);
        assertSame(usedFirst, usedRows.getItem(0));

        List<TaskClosure.MultipleItemAssigned> closed = new ArrayList<>(List.of(new TaskClosure.MultipleItemAssigned(), new TaskClosure.MultipleItemAssigned()));
        TaskClosure.MultipleItemAssigned closedFirst = closed.get(0);
        TaskCompletedMultitemListAdapter completed = new TaskCompletedMultitemListAdapter(context, closed);
        completed.removeItem(0);
        completed.restoreItem(closedFirst, 0);
        assertSame(closedFirst, closed.get(0));
        // rated shares the closed list with completed. The final size of 2 shows that neither
        // remove/restore pair lost or duplicated a row.
        TechRateMultitemListChildAdapter rated = new TechRateMultitemListChildAdapter(context, closed);
        rated.removeItem(0);
        rated.restoreItem(closedFirst, 0);
        assertSame(closedFirst, rated.getItem(0));
        assertEquals(2, closed.size());
    }
}
