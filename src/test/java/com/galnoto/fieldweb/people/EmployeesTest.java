/*
 * Robolectric tests of the owner's employee screens: the list's live status and search, the
 * download permission flow, editing and deleting an employee, and the live location map. Most
 * tests start from employees(), which seeds an owner and two technicians, gives the first one
 * device status and a location, opens the employee tab and returns its list. It also sets the id
 * fields and home, which the tests then read. Edits go through three routes: the EditEmpFragment
 * reached from the details dialog, the list's own edit dialog, and the technician list's dialog.
 * Each route is checked by reading the saved user from the Store after the success toast.
 */
package com.galnoto.fieldweb.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.User.EmployListDTO;
import com.galnoto.fieldweb.FieldWeb.Admin.EmployeeListFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.TechnicianGMapFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.TechnicianListFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.FieldWeb.UM.EditEmpFragment;
import com.galnoto.fieldweb.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class EmployeesTest {

    /**
     * These ids are set by employees(), or directly by tests that skip it, and are used to look
     * users up in the Store.
     */
    private int ownerId, ravi, sita;
    private HomeActivityNew home;

    /** The owner's employee tab with two technicians, Ravi checked in today. */
    private RecyclerView employees() throws Exception {
        ownerId = Staff.owner();
        ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        sita = Staff.technician(ownerId, "Sita", "Devi");
        Staff.checkIn(ravi);
        // The first technician's user record gets the battery, GPS and location values that the
        // list row and the map tests read back.
        JsonObject device = Staff.store().users().get(ravi);
        device.addProperty("BatteryPercentage", 76);
        device.addProperty("GPSOnOrOff", true);
        device.addProperty("Latitude", "12.97");
        // This longitude is the value the two map tests later expect to see as 77.59.
        device.addProperty("Longitude", "77.59");
        home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        RecyclerView list = Staff.shown(home, EmployeeListFragment.class).getView().findViewById(R.id.recycler_user_list);
        // The list is filled after it loads, so this waits for the first rows.
        Staff.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The employee list shows each technician's live status, and a search narrows it. */
    @Test
    public void employeeListShowsLiveStatusAndSearches() throws Exception {
        RecyclerView list = employees();
        // The rows come in seeding order, the checked-in technician first.
        View first = Staff.row(list, 0), second = Staff.row(list, 1);
        assertEquals("Ravi Kumar", text(first, R.id.technician_name));
        assertEquals("Present", text(first, R.id.technician_attendance));
        // The battery value 76 is shown with a percent sign.
        assertEquals("76%", text(first, R.id.textView_battery_status));
        assertEquals("On", text(first, R.id.textView_gps_status));
        assertEquals("Sita Devi", text(second, R.id.technician_name));
        assertEquals("Absent", text(second, R.id.technician_attendance));
        Staff.settle(); // the list has asked for its next page by now

        SearchView search = Staff.shown(home, EmployeeListFragment.class).getView().findViewById(R.id.edittext_search);
        // The SearchView's inner text field has no app id, so it is found by the framework's
        // search_src_text id.
        android.widget.AutoCompleteTextView field = search.findViewById(search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        field.setText("sita");
        // Sending the IME search action submits the query, just as the keyboard's search key
        // would.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = Staff.shown(home, EmployeeListFragment.class).getView().findViewById(R.id.recycler_user_list);
        Staff.waitFor(() -> found.getAdapter().getItemCount() == 2); // one row and the loading footer
        assertEquals("Sita Devi", text(Staff.row(found, 0), R.id.technician_name));

        // reset, then Back to the searched list, which has paged on: it loads from the first page again
        Staff.settle();
        // Reset clears the search results from the list.
        Staff.shown(home, EmployeeListFragment.class).getView().findViewById(R.id.reset_list).performClick();
        Staff.settle();
        // Going back returns to the searched list, which had already paged on, and the wait below
        // checks that it reloads from the first page.
        home.onBackPressed();
        Staff.settle();
        RecyclerView again = Staff.shown(home, EmployeeListFragment.class).getView().findViewById(R.id.recycler_user_list);
        Staff.waitFor(() -> again.getAdapter().getItemCount() == 3); // both rows and the loading footer
    }

    /** The list's download asks for the storage access it then checks (Android 13 on: the media permissions). */
    @Test
    public void technicianListDownloadsOnceAccessIsGranted() throws Exception {
        employees();
        View download = Staff.shown(home, EmployeeListFragment.class).getView().findViewById(R.id.imageView_download);
        // The first tap asks for storage access; no download starts yet.
        download.performClick();
        Staff.settle();
        // Whatever permissions were last requested are granted, so the test holds whether the app
        // asked for storage or for media access.
        org.robolectric.Shadows.shadowOf(home.getApplication()).grantPermissions(
                org.robolectric.Shadows.shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // The second tap finds access granted and starts the download.
        download.performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling and does not
        // throw.
        Staff.waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("Downloading"));
    }

    /**
     * The owner edits an employee from the list's details dialog; the change is kept, the manager shown (not the
     * zone's last one) stays, and the list comes back.
     */
    @Test
    public void ownerEditsAnEmployee() throws Exception {
        RecyclerView list = employees();
        // The zone id is read back from the inserted row, which the Store has keyed by
        // ZoneServiceId.
        int north = Store.num(Staff.store().table("Zone", "ZoneServiceId").insert(Store.row("OwnerId", ownerId,
                "ZoneName", "North Zone", "Active", true)), "ZoneServiceId");
        int asha = Staff.technician(ownerId, "Asha", "Rao"), vijay = Staff.technician(ownerId, "Vijay", "Nair");
        for (int manager : new int[]{asha, vijay}) { // the zone's managers, Vijay last
            // Both users get RoleId 3 and the new zone, and the second one is written last.
            Staff.store().users().get(manager).addProperty("RoleId", 3);
            Staff.store().users().get(manager).addProperty("AssignZoneId", north);
        }
        Staff.store().users().get(ravi).addProperty("AssignZoneId", north);
        // The technician's manager is set to the first of the two, not the one written last, so
        // the form must show the stored manager.
        Staff.store().users().get(ravi).addProperty("ManagerId", asha);
        Staff.row(list, 0).findViewById(R.id.relative_tech_details).performClick();
        // The edit control lives inside the details dialog the row tap opened.
        Staff.tapInDialog(R.id.imageView_edit);
        Staff.waitFor(() -> Staff.shown(home, EditEmpFragment.class) != null);
        // Settling lets the form finish filling its fields and manager spinner before they are
        // read.
        Staff.settle();
        View form = Staff.shown(home, EditEmpFragment.class).getView();
        assertEquals("Kumar", ((EditText) form.findViewById(R.id.editText_lastname)).getText().toString());
        // The manager field shows the stored manager's full name.
        assertEquals("Asha Rao", ((TextView) form.findViewById(R.id.spin_manager)).getText().toString());
        ((EditText) form.findViewById(R.id.editText_firstname)).setText("Ravindra");
        form.findViewById(R.id.btnUpdate).performClick();

        Staff.toastShown("Employee Details Updated Successfully.");
        Staff.waitFor(() -> Staff.shown(home, LeaveTabHost.class) != null);
        assertEquals("Ravindra", Store.str(Staff.store().users().get(ravi), "FirstName"));
        // The manager id is unchanged after the save.
        assertEquals(asha, Store.num(Staff.store().users().get(ravi), "ManagerId"));
    }

    /** The list's own edit dialog keeps the address and card number it never showed, and sends the picked document type. */
    @Test
    public void employeeDialogKeepsWhatItDoesNotShow() throws Exception {
        RecyclerView list = employees();
        // Address and card number are set on the user but are fields this dialog never shows, so
        // the save must carry them through.
        Staff.store().users().get(ravi).addProperty("Address", "12 Hill Road");
        Staff.store().users().get(ravi).addProperty("AadharCardNo", "123456789012");
        EmployeeListFragment tab = Staff.shown(home, EmployeeListFragment.class);
        // The edit dialog is opened directly, with the list's first item and two empty lists.
        tab.EditEmpDialog(home, ((com.galnoto.fieldweb.Adapter.Employee.EmployeeListAdapter) list.getAdapter()).getItem(0),
                new java.util.ArrayList<>(), new java.util.ArrayList<>(), home);
        Dialog form = Staff.dialogWith(R.id.spin_kyc);
        Staff.settle();
        form.findViewById(R.id.spin_kyc).performClick();
        // The document types open in their own dialog, found by its list_view.
        android.widget.ListView types = Staff.dialogWith(R.id.list_view).findViewById(R.id.list_view);
        types.performItemClick(null, 1, 1); // PAN Card
        ((EditText) form.findViewById(R.id.editText_firstname)).setText("Ravindra");
        form.findViewById(R.id.btnUpdate).performClick();

        Staff.toastShown("Profile updated successfully");
        JsonObject saved = Staff.store().users().get(ravi);
        assertEquals("Ravindra", Store.str(saved, "FirstName"));
        assertEquals("12 Hill Road", Store.str(saved, "Address"));
        assertEquals("123456789012", Store.str(saved, "AadharCardNo"));
        // The expected id is looked up by name in the KycType table rather than written as a
        // number.
        assertEquals(Store.num(Staff.store().table("KycType", "DocTypeId").first(t -> "PAN Card".equals(Store.str(t, "DocTypeName"))), "DocTypeId"),
                Store.num(saved, "EmpDocumentType"));
    }

    /** The owner deletes an employee from the details dialog; the employee is gone. */
    @Test
    public void ownerDeletesAnEmployee() throws Exception {
        RecyclerView list = employees();
        // Row 1 is the second technician, who is then deleted.
        Staff.row(list, 1).findViewById(R.id.relative_tech_details).performClick();
        Staff.tapInDialog(R.id.deleteTechAccount);
        // The first tap asks to delete and the second confirms, each in the dialog that is shown.
        Staff.tapInDialog(R.id.btnDeleteTech);

        Staff.toastShown("Employee Account Deleted Successfully");
        assertNull(Staff.store().users().get(sita));
        // Only the chosen user is removed; the other technician stays.
        assertTrue(Staff.store().users().get(ravi) != null);
    }

    /** A technician is edited from the technician list (which the app opens after the first bulk add). */
    @Test
    public void ownerEditsATechnicianFromTheTechnicianList() throws Exception {
        // This test seeds its own owner and technician rather than calling employees(), because it
        // opens a different list.
        ownerId = Staff.owner();
        ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        home = Staff.home();
        // TechnicianListFragment is loaded directly under the home navigation id.
        home.loadFragment(new TechnicianListFragment(), R.id.navigation_home);
        Staff.settle();
        RecyclerView list = Staff.shown(home, TechnicianListFragment.class).getView().findViewById(R.id.recycler_user_list);
        Staff.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Staff.row(list, 0).findViewById(R.id.relative_tech_details).performClick();
        Staff.tapInDialog(R.id.imageView_edit);
        // On this route the edit form is a Dialog, found by its date-of-birth field, not an
        // EditEmpFragment.
        Dialog form = Staff.dialogWith(R.id.editText_dob);
        ((EditText) form.findViewById(R.id.editText_lastname)).setText("Kumaran");
        ((EditText) form.findViewById(R.id.editText_dob)).setText("01-31-1990"); // as the date picker writes it
        form.findViewById(R.id.btnUpdate).performClick();

        Staff.toastShown("Profile updated successfully");
        assertEquals("Kumaran", Store.str(Staff.store().users().get(ravi), "LastName"));
        // The month-first date typed in the form is stored as an ISO date-time at midnight.
        assertEquals("1990-01-31T00:00:00", Store.str(Staff.store().users().get(ravi), "DOB"));
    }

    /** A technician's live location opens on the map over the list and closes again. */
    @Test
    public void technicianLocationOpensOnTheMapAndCloses() throws Exception {
        RecyclerView list = employees();
        EmployListDTO.ResultData shown = ((com.galnoto.fieldweb.Adapter.Employee.EmployeeListAdapter) list.getAdapter()).getItem(0);
        double[] at = new double[2];
        // The path in Firebase is the row's employee number, and the listener copies the lat and
        // lng it finds there.
        FirebaseDatabase.getInstance().getReference(String.valueOf(shown.getEmployeeNumber())).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                at[0] = Double.parseDouble(String.valueOf(snapshot.child("lat").getValue()));
                at[1] = Double.parseDouble(String.valueOf(snapshot.child("lng").getValue()));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // A non-zero latitude shows the location has arrived.
        Staff.waitFor(() -> at[0] != 0);
        // The longitude under that path matches the one stored on the user, 77.59.
        assertEquals(77.59, at[1], 1e-9);

        Staff.row(list, 0).findViewById(R.id.imageView_trackHistory).performClick();
        Staff.settle();
        // The map is shown as a DialogFragment, so it is found among the activity's fragments and
        // not in the page layout.
        DialogFragment map = (DialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TechnicianGMapFragment).findFirst().orElse(null);
        assertTrue(map.getDialog().isShowing());
        map.getView().findViewById(R.id.closeMap).performClick();
        Staff.settle();
        // Closing removes the map fragment, and the employee list below is still shown.
        assertFalse(map.isAdded());
        assertTrue(Staff.shown(home, EmployeeListFragment.class) != null);
    }

    /** The live map opened from the technician list is rebuilt with the screen (the phone turned) and still shows that technician. */
    @Test
    public void technicianMapIsRebuiltWithTheScreen() throws Exception {
        employees();
        home.loadFragment(new TechnicianListFragment(), R.id.navigation_home);
        Staff.settle();
        RecyclerView list = Staff.shown(home, TechnicianListFragment.class).getView().findViewById(R.id.recycler_user_list);
        Staff.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Staff.row(list, 0).findViewById(R.id.imageView_trackHistory).performClick();
        Staff.settle();

        // Robolectric keeps the activity's controller in its shadow's private "controller" field,
        // which is read by reflection so the activity can be recreated as it would be on rotation.
        ActivityController<?> screen = ReflectionHelpers.getField(Shadows.shadowOf(home), "controller");
        HomeActivityNew rebuilt = (HomeActivityNew) screen.recreate().get();
        Staff.settle();
        // The map fragment is looked for again in the recreated activity, where it has been
        // restored.
        TechnicianGMapFragment map = (TechnicianGMapFragment) rebuilt.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TechnicianGMapFragment).findFirst().orElse(null);
        LatLng[] at = new LatLng[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> at[0] = m.getCameraPosition().target);
        Staff.waitFor(() -> at[0] != null && at[0].latitude != 0);
        // The rebuilt map is still centred on the technician's longitude.
        assertEquals(77.59, at[0].longitude, 1e-6);
    }
}
