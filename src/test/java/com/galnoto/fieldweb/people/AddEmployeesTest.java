/*
 * Robolectric tests that add technicians from the owner's employee tab, either one at a time
 * through a dialog or several at once through the bulk screen, and then check the result in the UI
 * and in the Store the app's requests are written to. Each test builds its owner and screens
 * through the Staff helpers, fills the form and taps its validate control. It then waits for the
 * success or failure toast before reading the Store, so every assertion about stored users comes
 * after the reply has been handled.
 */
package com.galnoto.fieldweb.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.gson.JsonObject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.Admin.AddBulkTechFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.EmployeeListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AddEmployeesTest {

    /** A new owner taps the employee tab, adds the first technician and lands on the employee screen. */
    @Test
    public void ownerAddsTheFirstTechnicianFromTheEmployeeTab() throws Exception {
        // The owner id is kept so the new technician's OwnerId can be compared with it, which
        // proves the add was tied to this owner.
        int ownerId = Staff.owner();
        HomeActivityNew home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        // The add dialog is found by a view it holds, because the test never opens it directly; it
        // appears once the employee tab is tapped.
        Dialog dialog = Staff.dialogWith(R.id.textView_validate);
        // The number typed here is also the key for userByContact below, since the test has no id
        // for the user it is about to create.
        String mobile = TestApp.newMobile();
        ((EditText) dialog.findViewById(R.id.editText_first_name)).setText("Ravi");
        ((EditText) dialog.findViewById(R.id.editText_last_name)).setText("Kumar");
        ((EditText) dialog.findViewById(R.id.editText_phone_number)).setText(mobile);
        dialog.findViewById(R.id.textView_validate).performClick();

        // Waiting for the toast first means the add request has been answered before the Store is
        // read.
        Staff.toastShown("Field workers added successfully");
        // On success the app moves on to the LeaveTabHost screen, so the waits that follow run
        // against that screen.
        Staff.waitFor(() -> Staff.shown(home, LeaveTabHost.class) != null);
        JsonObject tech = Staff.store().userByContact(mobile);
        assertNotNull(tech);
        assertEquals(ownerId, Store.num(tech, "OwnerId"));
        // The role is compared as the exact string stored on the user record.
        assertEquals("Fieldworker", Store.str(tech, "Role"));
    }

    /** A technician added in bulk is at once among home's technicians, which the forms that pick one offer. */
    @Test
    public void bulkAddedTechnicianReachesTheForms() throws Exception {
        int ownerId = Staff.owner(2);
        // Seeding one technician first means the tab shows EmployeeListFragment, whose plus
        // control leads to the bulk screen, instead of the add dialog the first test gets.
        Staff.technician(ownerId, "Ravi", "Kumar", "ravi" + TestApp.newMobile() + "@people.test");
        HomeActivityNew home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        Staff.shown(home, EmployeeListFragment.class).getView().findViewById(R.id.plus_tech).performClick();
        // Settling lets the navigation to AddBulkTechFragment finish, so shown() can find it on
        // the next line.
        Staff.settle();
        RecyclerView rows = Staff.shown(home, AddBulkTechFragment.class).getView().findViewById(R.id.recyclerView_tech_list);
        // The bulk screen starts with one row, which is filled here and then submitted on its own.
        fill(Staff.row(rows, 0), "Asha", "Rao", "asha" + TestApp.newMobile() + "@people.test");
        Staff.shown(home, AddBulkTechFragment.class).getView().findViewById(R.id.textView_validate).performClick();

        Staff.toastShown("Field workers added successfully");
        Staff.waitFor(() -> home.mUsersNameList.contains("Asha")); // what the add-task and assign-item forms offer
    }

    /**
     * Fills one bulk row with a first name, a last name and an e-mail, and leaves the phone field
     * empty, so these rows use e-mail as the contact.
     */
    private static void fill(View row, String first, String last, String email) {
        ((EditText) row.findViewById(R.id.editText_first_name)).setText(first);
        ((EditText) row.findViewById(R.id.editText_last_name)).setText(last);
        ((EditText) row.findViewById(R.id.editText_Emailid)).setText(email);
    }

    /**
     * In bulk, outside India: e-mail contacts pass the screen's checks; the stand-in adds the
     * good row and sends back the row whose contact is in use, which the screen shows again,
     * marked; a row that the stand-in has not yet checked is not marked.
     */
    @Test
    public void bulkAddTakesEmailContactsAndShowsRefusedRowsAgain() throws Exception {
        int ownerId = Staff.owner(2);
        // This e-mail is already taken by an existing technician, so the second row below reuses a
        // contact that is in use.
        Staff.technician(ownerId, "Ravi", "Kumar", "ravi@people.test");
        // Only the good row gets a new address, which keeps it from clashing with any user stored
        // earlier.
        String asha = "asha" + TestApp.newMobile() + "@people.test";
        HomeActivityNew home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        Staff.shown(home, EmployeeListFragment.class).getView().findViewById(R.id.plus_tech).performClick();
        Staff.settle();
        RecyclerView rows = Staff.shown(home, AddBulkTechFragment.class).getView().findViewById(R.id.recyclerView_tech_list);
        fill(Staff.row(rows, 0), "Asha", "Rao", asha);
        // Add-more on the first row appends a second row to the list.
        Staff.row(rows, 0).findViewById(R.id.textView_add_more).performClick();
        Staff.settle();
        assertNull(((EditText) Staff.row(rows, 0).findViewById(R.id.editText_Emailid)).getError()); // not checked by the server yet
        // The second row repeats the existing technician's e-mail, so the server refuses that row.
        fill(Staff.row(rows, 1), "Ravi", "Kumar", "ravi@people.test");
        Staff.shown(home, AddBulkTechFragment.class).getView().findViewById(R.id.textView_validate).performClick();

        // The toast reads as a failure even though one row was stored, because a single refused
        // row is enough to produce it.
        Staff.toastShown("Validation failed");
        // The good row was still stored under this owner despite the failure toast.
        assertEquals(ownerId, Store.num(Staff.store().userByContact(asha), "OwnerId"));
        // Exactly one user still has the reused e-mail, so the refused row added no duplicate.
        assertEquals(1, Staff.store().users().where(u -> "ravi@people.test".equals(Store.str(u, "Email"))).size());
        // The list is read again from whichever AddBulkTechFragment is shown after the reply.
        RecyclerView again = Staff.shown(home, AddBulkTechFragment.class).getView().findViewById(R.id.recyclerView_tech_list);
        // Only the refused row is left on screen; the stored row has been dropped from the list.
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals("ravi@people.test", ((EditText) Staff.row(again, 0).findViewById(R.id.editText_Emailid)).getText().toString());
        // An error on the e-mail field is what marks the row as refused.
        assertNotNull(((EditText) Staff.row(again, 0).findViewById(R.id.editText_Emailid)).getError());
    }
}
