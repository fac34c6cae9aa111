/*
 * Robolectric tests of the owner's add-task dialog, opened from the task tab or from a customer,
 * filled through TaskScreens helpers, with the saved task then checked in the stub server store.
 * pickPlace stands in for the places autocomplete: it builds the AutocompleteActivity from the
 * intent the app started, fills its three fields and hands the result back to the activity. Other
 * checks cover form validation, the form resetting between tasks, an item row keeping its data
 * when it moves up, and a voice note whose recording thread has ended on stop.
 */
package com.galnoto.fieldweb.tasks;

import static com.galnoto.fieldweb.tasks.TaskScreens.click;
import static com.galnoto.fieldweb.tasks.TaskScreens.dialog;
import static com.galnoto.fieldweb.tasks.TaskScreens.idle;
import static com.galnoto.fieldweb.tasks.TaskScreens.pick;
import static com.galnoto.fieldweb.tasks.TaskScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.device.Phone;
import stubs.server.Store;

/**
 * The test runner gives the activity, dialogs and shadowed activity results these tests use.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    /** The place picker the address field opens, answered with that address and point. */
    static void pickPlace(HomeActivityNew home, Dialog form, String address, String lat, String lng) {
        // Clicking the address field starts the picker for a result.
        // getNextStartedActivityForResult takes that request so it can be answered.
        click(form, R.id.edittext_task_address);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, request.intent).setup().get();
        // The picker's first content child holds address, latitude and longitude fields at
        // children 0–2 and the confirm view at child 3.
        ViewGroup fields = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(address);
        ((EditText) fields.getChildAt(1)).setText(lat);
        ((EditText) fields.getChildAt(2)).setText(lng);
        fields.getChildAt(3).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        // receiveResult delivers the picker's result to home as if the picker had returned.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** The owner adds a task from the task list: new customer, technician, tag, item, place, schedule and rate. */
    @Test
    public void ownerAddsATaskFromTheTaskList() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // The Filter item is what the "Fil" search must find as its single match.
        JsonObject filter = TaskScreens.server().store.table("Item", "ItemId").insert(Store.row("OwnerId", ownerId, "Name", "Filter", "Quantity", 8));
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);

        tab.getView().findViewById(R.id.plus_task).performClick();
        // The form dialog opens asynchronously, so the test idles before taking it.
        idle(800);
        Dialog form = dialog();
        type(form, R.id.edittext_task_name, "Fix the AC");
        type(form, R.id.autoComplete_cust_name, "Asha Rao");
        type(form, R.id.edittext_customer_number, "9812345678");
        type(form, R.id.edittext_task_address_desc, "Blue gate");
        type(form, R.id.edittext_date_picker, TaskScreens.tomorrow());
        type(form, R.id.edittext_time, "10:30:00");
        // with no technician picked the form says so and keeps what was typed
        click(form, R.id.button_add);
        assertEquals(home.getString(R.string.please_select_option), ((TextView) form.findViewById(R.id.spin_technicians)).getError());
        assertTrue(form.isShowing());
        pick(form, R.id.spin_technicians, "Ravi");
        pick(form, R.id.spin_tag, "Warranty");
        pickPlace(home, form, "4 Lake View, Pune", "18.51", "73.85");
        // Choosing the rate option is what makes the typed wages saved as WagesPerHours 750.
        click(form, R.id.radiobuttonRate);
        type(form, R.id.edittext_task_wages, "750");

        RecyclerView rows = form.findViewById(R.id.recyclerView_item_list);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.spin_items).performClick();
        ((EditText) dialog().findViewById(R.id.edit_textSearch)).setText("Fil");
        ListView found = dialog().findViewById(R.id.list_view);
        // The search must narrow to exactly one match before it is clicked.
        TaskScreens.until(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        ((TextView) row.findViewById(R.id.edittext_task_item_quantity)).setText("3");
        // a second row is added, and then the first row's quantity is corrected
        row.findViewById(R.id.textView_add_more).performClick();
        idle(500);
        assertEquals(2, rows.getAdapter().getItemCount());
        ((TextView) row.findViewById(R.id.edittext_task_item_quantity)).setText("2");

        click(form, R.id.button_add);
        TaskScreens.until(() -> TaskScreens.tasks().first(t -> Store.num(t, "OwnerId") == ownerId) != null);
        JsonObject task = TaskScreens.tasks().first(t -> Store.num(t, "OwnerId") == ownerId);
        assertEquals("Fix the AC", Store.str(task, "Name"));
        assertEquals(Store.num(ravi, "UserID"), Store.num(task, "UserId"));
        assertEquals("Ravi Tech", Store.str(task, "AssignedTo"));
        assertEquals("Warranty", Store.str(task, "Task_TagName"));
        // The date is stored with "T00:00:00" appended, and the time is kept separately in
        // TaskTime.
        assertEquals(TaskScreens.tomorrow() + "T00:00:00", Store.str(task, "TaskDate"));
        assertEquals("10:30:00", Store.str(task, "TaskTime"));
        assertEquals("18.51", Store.str(task, "Latitude"));
        assertEquals(750, Store.num(task, "WagesPerHours"));
        // A newly added task is stored as InActive.
        assertEquals("InActive", Store.str(task, "TaskStatus"));
        assertEquals(Store.num(filter, "ItemId"), Store.num(task.getAsJsonArray("MultipleItemAssigned").get(0).getAsJsonObject(), "ItemId"));
        assertEquals(2, Store.num(task.getAsJsonArray("MultipleItemAssigned").get(0).getAsJsonObject(), "ItemQuantity"));
        // the typed customer is now one of the owner's customers
        JsonObject asha = TaskScreens.server().store.table("Customer", "CustomerDetailsid").get(Store.num(task, "CustomerDetailsid"));
        assertEquals("9812345678", Store.str(asha, "MobileNumber"));

        // the task tab opens again; the new task is in it unless tomorrow is next month
        TaskScreens.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) != tab);
        MainTaskFragmentNew list = (MainTaskFragmentNew) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        // The first seven characters give the year and month. When today is a month's last day,
        // tomorrow is in the next month and the row check is skipped.
        if (TaskScreens.tomorrow().startsWith(LocalDate.now().toString().substring(0, 7))) {
            TaskScreens.until(() -> TaskScreens.rows(list).stream().anyMatch(r -> r.getName().equals("Fix the AC")));
        }

        // the next task's form starts without the tag, place and item of this one
        list.getView().findViewById(R.id.plus_task).performClick();
        idle(800);
        Dialog next = dialog();
        type(next, R.id.edittext_task_name, "Check the meter");
        // The address is typed rather than picked, so it has no coordinates. The first save is
        // refused with a toast until pickPlace supplies them.
        type(next, R.id.edittext_task_address, "7 Hill Road, Pune");
        type(next, R.id.edittext_task_address_desc, "Red door");
        type(next, R.id.edittext_date_picker, TaskScreens.tomorrow());
        type(next, R.id.edittext_time, "11:00:00");
        pick(next, R.id.spin_technicians, "Ravi");
        click(next, R.id.radiobuttonAMC);
        click(next, R.id.button_add);
        assertEquals("Please enter address correctly", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pickPlace(home, next, "7 Hill Road, Pune", "18.55", "73.80");
        click(next, R.id.button_add);
        TaskScreens.until(() -> TaskScreens.tasks().first(t -> "Check the meter".equals(Store.str(t, "Name"))) != null);
        JsonObject second = TaskScreens.tasks().first(t -> "Check the meter".equals(Store.str(t, "Name")));
        // Tag id 0 and no items show that the tag and item of the previous task were not carried
        // into this form.
        assertEquals(0, Store.num(second, "Task_TagId"));
        assertEquals(0, second.getAsJsonArray("MultipleItemAssigned").size());
        assertEquals("18.55", Store.str(second, "Latitude"));
    }

    /** From a customer's screen, the task form opens with the customer, and the saved task is theirs; the task list opens after. */
    @Test
    public void ownerAddsATaskForACustomer() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        TaskScreens.technician(ownerId, "Ravi");
        JsonObject asha = TaskScreens.customer(ownerId, "Asha", "9800000051");
        HomeActivityNew home = TaskScreens.home();
        // Customers are fetched from the server endpoint and parsed into a CustomerList. Asha,
        // created above, is taken as entry 0.
        CustomerList customers = new com.google.gson.Gson().fromJson(
                TaskScreens.get("CustomerList/GetAllCustomerListForMobile?UserId=" + ownerId + "&CustomerTagId=0"), CustomerList.class);
        // The customer is passed in so the form opens with its name filled.
        home.addTaskFromCustList(0, false, null, customers.getResultData().get(0)); // as the customer list's task icon does
        idle(800);
        Dialog form = dialog();
        assertEquals("Asha", ((TextView) form.findViewById(R.id.autoComplete_cust_name)).getText().toString());
        type(form, R.id.edittext_task_name, "Annual check");
        type(form, R.id.edittext_date_picker, TaskScreens.tomorrow());
        type(form, R.id.edittext_time, "09:30:00");
        pick(form, R.id.spin_technicians, "Ravi");
        click(form, R.id.radiobuttonAMC);
        click(form, R.id.button_add);
        TaskScreens.until(() -> TaskScreens.tasks().first(t -> "Annual check".equals(Store.str(t, "Name"))) != null);
        assertEquals(Store.num(asha, "CustomerDetailsid"),
                Store.num(TaskScreens.tasks().first(t -> "Annual check".equals(Store.str(t, "Name"))), "CustomerDetailsid"));
        // After saving from the customer path, the container switches to the task list.
        TaskScreens.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof MainTaskFragmentNew);
    }

    /** Three item rows filled and the middle one removed: the row moved up still shows the third item and its quantity. */
    @Test
    public void itemRowMovedUpKeepsItsItem() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        TaskScreens.technician(ownerId, "Ravi");
        for (String name : new String[]{"Filter", "Pump", "Valve"}) {
            TaskScreens.server().store.table("Item", "ItemId").insert(Store.row("OwnerId", ownerId, "Name", name, "Quantity", 8));
        }
        TaskScreens.taskTab(TaskScreens.home()).getView().findViewById(R.id.plus_task).performClick();
        idle(800);
        RecyclerView rows = dialog().findViewById(R.id.recyclerView_item_list);
        String[] search = {"Fil", "Pum", "Val"};
        // Row i gets item search[i] and quantity i+1, and a new row is added after each of the
        // first two.
        for (int i = 0; i < 3; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            TaskScreens.searchItem(row.findViewById(R.id.spin_items), search[i]);
            ((TextView) row.findViewById(R.id.edittext_task_item_quantity)).setText(String.valueOf(i + 1));
            if (i < 2) {
                row.findViewById(R.id.textView_add_more).performClick();
                idle(500);
            }
        }
        // Removing row 1 (Pump) moves the Valve row up to position 1. It must show Valve with 3,
        // not stale data from the removed row.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageButton_cancel_add_tech).performClick();
        idle(500);
        View moved = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Valve", ((TextView) moved.findViewById(R.id.spin_items)).getText().toString());
        assertEquals("3", ((TextView) moved.findViewById(R.id.edittext_task_item_quantity)).getText().toString());
    }

    /** A voice note stopped in the task form is built only once the recording has ended, from all that was heard. */
    @Test
    @Config(shadows = Phone.Microphone.class)
    public void voiceNoteIsBuiltAfterTheRecordingEnds() throws Exception {
        TaskScreens.technician(TaskScreens.owner().getResultdata().getUserid(), "Ravi");
        HomeActivityNew home = TaskScreens.home();
        TaskScreens.taskTab(home).getView().findViewById(R.id.plus_task).performClick();
        idle(800);
        Dialog form = dialog();
        click(form, R.id.recAudio);
        // The real-time sleep gives the recording thread time to run before stop is clicked.
        Thread.sleep(600);
        click(form, R.id.imageView_stop_audio);
        // Once stop returns, no thread named "AudioRecorder Thread" may remain, so the note is
        // built only after the recording has finished.
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("AudioRecorder Thread")));
    }
}
