/*
 * Robolectric tests of the owner's task tab: editing a task, reassigning rejected and on-hold
 * tasks, and filtering, searching and paging the task list, plus one Gson parse check. Most tests
 * seed rows in the stub store, open the task tab, and reach the edit or reassign dialog from a
 * row's small control or from the tracking screen. They fill the dialog with the TaskScreens
 * helpers type, pick, searchItem and click, then wait on a toast, on the list rows or on the
 * stored task row. One test calls HomeActivityNew.onTaskComplete directly with a hand-built reply
 * to check the fragment back stack without any request.
 */
package com.galnoto.fieldweb.tasks;

import static com.galnoto.fieldweb.tasks.TaskScreens.click;
import static com.galnoto.fieldweb.tasks.TaskScreens.dialog;
import static com.galnoto.fieldweb.tasks.TaskScreens.pick;
import static com.galnoto.fieldweb.tasks.TaskScreens.type;
import static com.galnoto.fieldweb.tasks.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.Task.RejectedTaskDetailsDTO;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.OwnerTaskTrackingFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskDetailsFragmentNew;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubs.server.Store;

/**
 * JUnit runs each test on a fresh Robolectric application, with its looper and shadows driven by
 * the TaskScreens helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerTaskTest {

    /** The owner edits a new task: its schedule is kept, and the item row filled in is sent. */
    @Test
    public void ownerEditsATask() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // The item is put in the owner's Item table so the item search in the form can find it.
        TaskScreens.server().store.table("Item", "ItemId").insert(Store.row("OwnerId", ownerId, "Name", "Gas refill", "Quantity", 5));
        LocalDate day = LocalDate.now().plusDays(2);
        JsonObject task = TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Asha", "9800000011"), "Fit a fan", day, true);
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        // The task is two days out, so the list is moved to that day's month before rows are
        // counted.
        TaskScreens.showMonth(tab, day);
        until(() -> TaskScreens.rows(tab).size() == 1);

        // The tap targets the row's reassign control, which opens the edit form, not the tracking
        // screen.
        TaskScreens.tapRowView(tab, "Fit a fan", R.id.textView_reassign_from_list);
        until(() -> dialog().findViewById(R.id.button_add) != null);
        Dialog form = dialog();
        // Both schedule fields are checked before any typing, so they show what the form loaded
        // from the task.
        assertEquals(day.toString(), ((TextView) form.findViewById(R.id.edittext_date_picker)).getText().toString());
        assertEquals("10:00:00", ((TextView) form.findViewById(R.id.edittext_time)).getText().toString());
        type(form, R.id.edittext_task_name, "Fit two fans");
        // The first item row is read through its view holder, which is bound because the form's
        // list is already laid out.
        View row = ((RecyclerView) form.findViewById(R.id.recyclerView_item_list)).findViewHolderForAdapterPosition(0).itemView;
        // Searching "Gas" picks the seeded "Gas refill" item into this row.
        TaskScreens.searchItem(row.findViewById(R.id.spin_items), "Gas");
        ((TextView) row.findViewById(R.id.edittext_task_item_quantity)).setText("3");
        click(form, R.id.button_add);

        // The new name reaching the store is the sign that the edit was saved, so the other fields
        // are read only after it.
        until(() -> "Fit two fans".equals(Store.str(TaskScreens.tasks().get(Store.num(task, "TaskId")), "Name")));
        JsonObject stored = TaskScreens.tasks().get(Store.num(task, "TaskId"));
        // The date is unchanged as day + "T00:00:00", since only the name and the item were
        // edited.
        assertEquals(day + "T00:00:00", Store.str(stored, "TaskDate"));
        assertEquals("Gas refill", Store.str(stored.getAsJsonArray("MultipleItemAssigned").get(0).getAsJsonObject(), "ItemName"));
        // The quantity sent is the 3 typed in the row, not the item's stock of 5.
        assertEquals(3, Store.num(stored.getAsJsonArray("MultipleItemAssigned").get(0).getAsJsonObject(), "ItemQuantity"));
        assertEquals("InActive", Store.str(stored, "TaskStatus"));
    }

    /** The owner edits a task to another customer, one kept with no map place: the task is saved for that customer. */
    @Test
    public void ownerEditsATaskToACustomerWithNoPlace() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        // Bina is written straight into the Customer table with an address and a description but
        // no map coordinates, which is the no-place case.
        JsonObject bina = TaskScreens.server().store.table("Customer", "CustomerDetailsid").insert(Store.row("OwnerId", ownerId,
                "CustomerName", "Bina", "MobileNumber", "9800000013", "Address", "4 Hill Road, Pune", "Description", "Blue door", "IsActive", true));
        JsonObject task = TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Asha", "9800000014"), "Fit a fan", LocalDate.now().plusDays(1), true);
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        TaskScreens.showMonth(tab, LocalDate.now().plusDays(1));
        until(() -> TaskScreens.rows(tab).size() == 1);

        TaskScreens.tapRowView(tab, "Fit a fan", R.id.textView_reassign_from_list);
        until(() -> dialog().findViewById(R.id.button_add) != null);
        Dialog form = dialog();
        AutoCompleteTextView name = form.findViewById(R.id.autoComplete_cust_name);
        // A partial name starts the suggestion search, and the wait needs exactly one match.
        name.setText("Bin");
        until(() -> name.getAdapter().getCount() == 1);
        name.setText("Bina");
        // onItemClick is called directly with a ListView wrapping the field's adapter, so the
        // listener's lookup at position 0 yields the single suggestion. The drop-down popup itself
        // is never shown.
        ListView dropDown = new ListView(name.getContext());
        dropDown.setAdapter(name.getAdapter());
        name.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        click(form, R.id.button_add);

        // The edit counts as saved once the stored task's CustomerDetailsid equals Bina's.
        until(() -> Store.num(TaskScreens.tasks().get(Store.num(task, "TaskId")), "CustomerDetailsid") == Store.num(bina, "CustomerDetailsid"));
    }

    /**
     * The owner reassigns a rejected task to another technician, adding an item from the item search; it is new again
     * for that one: the app says so and the task tab shows the row with the new name, InActive.
     */
    @Test
    public void ownerReassignsARejectedTask() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject meena = TaskScreens.technician(ownerId, "Meena");
        JsonObject washer = TaskScreens.server().store.table("Item", "ItemId").insert(Store.row("OwnerId", ownerId, "Name", "Washer", "Quantity", 50));
        TaskScreens.server().store.table("Item", "ItemId").insert(Store.row("OwnerId", ownerId, "Name", "Tap", "Quantity", 4));
        JsonObject task = TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Asha", "9800000012"),
                "Repair the tap", LocalDate.now(), true);
        // The task already carries two washers. The reassign adds a Tap, and the expected item
        // list below keeps both.
        task.add("MultipleItemAssigned", TaskScreens.items(washer, 2));
        JsonObject reject = new JsonObject();
        reject.addProperty("TaskId", Store.num(task, "TaskId"));
        reject.addProperty("UserId", Store.num(ravi, "UserID"));
        // The reject, with status 2 and its note, is posted straight to the stub server before the
        // home activity opens, so the tab loads the task already rejected.
        reject.addProperty("TaskStatus", 2);
        reject.addProperty("RejectedTaskNotes", "No parts");
        TaskScreens.post("Task/UpdateTaskStatus", reject);
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        until(() -> TaskScreens.rows(tab).size() == 1);

        TaskScreens.tapRowView(tab, "Repair the tap", R.id.textView_reassign_from_list);
        until(() -> dialog().findViewById(R.id.button_add) != null);
        Dialog form = dialog();
        pick(form, R.id.spin_technicians, "Meena");
        type(form, R.id.edittext_date_picker, TaskScreens.tomorrow());
        // outsideRows reaches the item search that sits outside the item rows. Picking "Tap" there
        // adds one more item.
        TaskScreens.searchItem(TaskScreens.outsideRows(form, R.id.spin_items), "Tap");
        click(form, R.id.button_add);

        until(() -> "Task Reassigned Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The container is read on each poll because the list fragment may be replaced. The row
        // must show the task under the second technician's name and as InActive.
        until(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof MainTaskFragmentNew shown
                && shown.getView() != null && TaskScreens.rows(shown).stream().anyMatch(t -> "Repair the tap".equals(t.getName())
                && "Meena Tech".equals(t.getAssignedTo()) && "InActive".equals(t.getTaskStatus())));
        JsonObject stored = TaskScreens.tasks().get(Store.num(task, "TaskId"));
        assertEquals(Store.num(meena, "UserID"), Store.num(stored, "UserId"));
        assertEquals(TaskScreens.tomorrow() + "T00:00:00", Store.str(stored, "TaskDate"));
        // The two washers are kept and the Tap is added with quantity 1, giving "[Washer x 2, Tap
        // x 1]".
        assertEquals("[Washer x 2, Tap x 1]", TaskScreens.itemsOf(stored));
    }

    /** A reassign told while a task's details lie over the dashboard closes the details and leaves the dashboard. */
    @Test
    public void reassignToldOverDetailsOnTheDashboard() throws Exception {
        TaskScreens.owner();
        HomeActivityNew home = TaskScreens.home();
        // This dashboard instance is kept so the same object can be demanded back after the reply
        // is handled.
        Fragment dashboard = WorkTest.shown(home);
        // The details screen is pushed on the back stack, and executePendingTransactions makes it
        // the shown fragment before the reply arrives.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, new TaskDetailsFragmentNew())
                .addToBackStack(null).commit();
        home.getSupportFragmentManager().executePendingTransactions();
        URLConnectionResponse reply = new URLConnectionResponse();
        // The reply is built by hand with code "200", so no request is made.
        reply.resultData = "{\"Code\":\"200\",\"Message\":\"Task Reassigned Successfully.\"}";
        home.onTaskComplete(reply, "ReassignTask");
        // assertSame requires the original dashboard to be shown again. Building a new dashboard
        // would fail this check.
        assertSame(dashboard, WorkTest.shown(home));
    }

    /**
     * An on-hold task opened from the task tab shows its hold reason; its tracking screen's reassign icon reassigns it,
     * the form showing the task's item, locked.
     */
    @Test
    public void ownerReassignsAnOnHoldTaskFromItsTrackingScreen() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject task = TaskScreens.task(ownerId, ravi, TaskScreens.customer(ownerId, "Asha", "9800000014"),
                "Boiler check", LocalDate.now(), true);
        JsonObject valve = TaskScreens.server().store.table("Item", "ItemId").insert(Store.row("OwnerId", ownerId, "Name", "Valve", "Quantity", 9));
        // The item is set through the task's single ItemId, ItemName and Quantity members, not
        // through MultipleItemAssigned.
        task.addProperty("ItemId", Store.num(valve, "ItemId"));
        task.addProperty("ItemName", "Valve");
        task.addProperty("Quantity", 2);
        JsonObject hold = new JsonObject();
        hold.addProperty("TaskId", Store.num(task, "TaskId"));
        hold.addProperty("UserId", Store.num(ravi, "UserID"));
        // The hold, with status 5 and its notes, is posted straight to the stub server before the
        // home activity opens.
        hold.addProperty("TaskStatus", 5);
        hold.addProperty("OnHoldNotes", "Waiting for parts");
        TaskScreens.post("Task/OnHoldTaskDetails", hold);
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        until(() -> TaskScreens.rows(tab).size() == 1);

        TaskScreens.tapRow(tab, "Boiler check");
        // The wait needs the tracking fragment and its view, since the hold row and reason are
        // read from that view.
        until(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof OwnerTaskTrackingFragmentNew shown
                && shown.getView() != null);
        View screen = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView();
        // isShown is true only when the hold row and every ancestor of it are visible.
        assertTrue(screen.findViewById(R.id.tblRowOnHoldTwo).isShown());
        assertEquals("Waiting for parts", ((TextView) screen.findViewById(R.id.text_onHoldReason)).getText().toString());
        screen.findViewById(R.id.imageView_reassign).performClick();
        until(() -> dialog().findViewById(R.id.button_add) != null);
        // The item field outside the rows must show the task's item and be disabled, so the
        // reassign keeps the item.
        TextView item = (TextView) TaskScreens.outsideRows(dialog(), R.id.spin_items);
        assertEquals("Valve", item.getText().toString());
        assertFalse(item.isEnabled());
        type(dialog(), R.id.edittext_date_picker, TaskScreens.tomorrow());
        click(dialog(), R.id.button_add);

        until(() -> "Task Reassigned Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = TaskScreens.tasks().get(Store.num(task, "TaskId"));
        // After the reassign the task is InActive again and dated tomorrow.
        assertEquals("InActive", Store.str(stored, "TaskStatus"));
        assertEquals(TaskScreens.tomorrow() + "T00:00:00", Store.str(stored, "TaskDate"));
    }

    /** The task list, its filters above it, filters by tag and status (with the tag and status shown) and type, searches, pages on as it scrolls, and opens a task tapped. */
    @Test
    public void taskListFiltersSearchesAndPages() throws Exception {
        int ownerId = TaskScreens.owner().getResultdata().getUserid();
        JsonObject ravi = TaskScreens.technician(ownerId, "Ravi");
        JsonObject customer = TaskScreens.customer(ownerId, "Asha", "9800000013");
        // Twelve jobs, plus the on-hold task below, make 13 tasks. The first page shows 10, and
        // scrolling brings the other 3.
        for (int i = 1; i <= 12; i++) {
            TaskScreens.task(ownerId, ravi, customer, "Job " + i, LocalDate.now(), true);
        }
        JsonObject urgent = TaskScreens.tasks().first(t -> "Job 7".equals(Store.str(t, "Name")) && Store.num(t, "OwnerId") == ownerId);
        // Only Job 7 gets a task type, so picking a type further down lists Job 7 alone.
        urgent.addProperty("TaskTypeId", 1);
        urgent.addProperty("TaskType", "Urgent");
        JsonObject onHold = TaskScreens.task(ownerId, ravi, customer, "Boiler check", LocalDate.now(), true);
        JsonObject hold = new JsonObject();
        hold.addProperty("TaskId", Store.num(onHold, "TaskId"));
        hold.addProperty("UserId", Store.num(ravi, "UserID"));
        hold.addProperty("TaskStatus", 5);
        hold.addProperty("OnHoldNotes", "Waiting for parts");
        TaskScreens.post("Task/OnHoldTaskDetails", hold);
        // Job 3 and Boiler check carry the company's task tag Warranty, Job 5 another one
        for (String[] tagged : new String[][]{{"Job 3", "Warranty"}, {"Boiler check", "Warranty"}, {"Job 5", "Installation"}}) {
            // Each tag is looked up by name in the owner's TaskTag table, and its id and name are
            // copied onto the named task.
            JsonObject tag = TaskScreens.server().store.table("TaskTag", "TaskTagId")
                    .first(t -> tagged[1].equals(Store.str(t, "TaskTagName")) && Store.num(t, "UserId") == ownerId);
            JsonObject task = TaskScreens.tasks().first(t -> tagged[0].equals(Store.str(t, "Name")) && Store.num(t, "OwnerId") == ownerId);
            task.addProperty("Task_TagId", Store.num(tag, "TaskTagId"));
            task.addProperty("Task_TagName", tagged[1]);
        }
        HomeActivityNew home = TaskScreens.home();
        MainTaskFragmentNew tab = TaskScreens.taskTab(home);
        // The first page holds 10 of the 13 tasks.
        until(() -> TaskScreens.rows(tab).size() == 10);
        // the filters, the search and "+" stay on the screen above the list
        for (int id : new int[]{R.id.spin_task_tag, R.id.spin_task_status, R.id.reset_list, R.id.searchView_CustomerNo, R.id.plus_task}) {
            // getGlobalVisibleRect returns true only when part of the view is actually on screen.
            assertTrue(tab.getView().findViewById(id).getGlobalVisibleRect(new android.graphics.Rect()));
        }

        // scrolling to the end loads the next page; the loading row at the end takes no tap
        androidx.recyclerview.widget.RecyclerView list = tab.getView().findViewById(R.id.recycler_taskList);
        // Position rows(tab).size() is one past the last task, where the loading row sits. It is
        // scrolled into view, bound and clicked.
        list.scrollToPosition(TaskScreens.rows(tab).size());
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(TaskScreens.rows(tab).size()).itemView.performClick();
        // The scroll triggers the page load, and 10 + 3 gives 13 rows.
        list.scrollBy(0, 100);
        until(() -> TaskScreens.rows(tab).size() == 13);

        // the tag picked lists that tag's tasks only, each row showing the tag (the status below is picked within them)
        tab.getView().findViewById(R.id.spin_task_tag).performClick();
        ListView tags = dialog().findViewById(R.id.list_view);
        int warranty = 0;
        while (!"Warranty".equals(tags.getAdapter().getItem(warranty))) warranty++;
        // performItemClick needs the row view, so one is built from the adapter for that position.
        tags.performItemClick(tags.getAdapter().getView(warranty, null, tags), warranty, warranty);
        // Warranty is on Job 3 and Boiler check only, and sorting makes the check independent of
        // row order.
        until(() -> TaskScreens.rows(tab).size() == 2);
        assertEquals("[Boiler check, Job 3]", TaskScreens.rows(tab).stream().map(t -> t.getName()).sorted().toList().toString());
        assertEquals("Warranty", ((TextView) tab.getView().findViewById(R.id.spin_task_tag)).getText().toString());
        assertEquals("Warranty", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.taskTag)).getText().toString());

        // the status picker, searched down to Ongoing and OnHold, shows the status picked
        tab.getView().findViewById(R.id.spin_task_status).performClick();
        Dialog picker = dialog();
        ((EditText) picker.findViewById(R.id.edit_textSearch)).setText("On");
        TaskScreens.idle(200);
        ListView statuses = picker.findViewById(R.id.list_view);
        assertEquals("OnHold", statuses.getAdapter().getItem(1));
        // Only Boiler check is both tagged Warranty and on hold.
        statuses.performItemClick(statuses.getAdapter().getView(1, null, statuses), 1, 1);
        until(() -> TaskScreens.rows(tab).size() == 1);
        assertEquals("Boiler check", TaskScreens.rows(tab).get(0).getName());
        assertEquals("OnHold", ((TextView) tab.getView().findViewById(R.id.spin_task_status)).getText().toString());

        // a search keeps the tag and status picked: no job is on hold
        android.widget.SearchView search = tab.getView().findViewById(R.id.searchView_CustomerNo);
        // Submitting "Job" keeps Warranty and OnHold. Job 3 is not on hold and Boiler check does
        // not match, so no row is left.
        search.setQuery("Job", true);
        until(() -> tab.getView().findViewById(R.id.noResultImg).getVisibility() == View.VISIBLE);
        assertEquals(0, TaskScreens.rows(tab).size());

        // clearing a search starts a new list, which keeps the type filter above it
        search.setQuery("", false);
        until(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) != tab);
        MainTaskFragmentNew fresh = (MainTaskFragmentNew) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        // The new list starts again at the first page of 10, with no tag or status filter.
        until(() -> TaskScreens.rows(fresh).size() == 10);
        assertTrue(home.findViewById(R.id.linear_task_list_header).isShown());

        // a type picked lists that type only, in the same list
        home.mTaskTypeSpinner.setSelection(1, false); // Robolectric's setSelection(int) would tell the listener twice
        // The type picked leaves only Job 7.
        until(() -> TaskScreens.rows(fresh).size() == 1);
        TaskScreens.idle(1500);
        // After the idle the same fragment is still in place, so a type change filters the list in
        // place, unlike clearing the search.
        assertEquals(fresh, home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container));
        assertEquals("Job 7", TaskScreens.rows(fresh).get(0).getName());

        // a tap in the middle of the row opens the task, not the edit form of the row's small edit control
        TaskScreens.tapRow(fresh, "Job 7");
        until(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container)
                instanceof com.galnoto.fieldweb.FieldWeb.Task.OwnerTaskTrackingFragmentNew);
    }

    /** A rejected task's details reply that carries an ordinary ten-digit mobile number is read. */
    @Test
    public void aRejectedTaskReplyWithATenDigitMobileNumberIsRead() {
        // The MobileNo value 9822011223 is above Integer.MAX_VALUE (2147483647), so Gson can read
        // it only into a long-sized field. It is compared against a long literal.
        RejectedTaskDetailsDTO details = new Gson().fromJson(
                "{\"Code\":\"200\",\"Message\":\"Success\",\"ResultData\":[{\"Id\":1,\"MobileNo\":9822011223}]}",
                RejectedTaskDetailsDTO.class);
        assertEquals(9822011223L, details.getResultData().get(0).getMobileNo());
    }
}
