package com.galnoto.fieldweb.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.EditText;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AddEmployeesTest {

    /** A4: a new owner taps the employee tab, adds the first technician and lands on the employee screen. */
    @Test
    public void ownerAddsTheFirstTechnicianFromTheEmployeeTab() throws Exception {
        int ownerId = Staff.owner();
        HomeActivityNew home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        Dialog dialog = Staff.dialogWith(R.id.textView_validate);
        String mobile = TestApp.newMobile();
        ((EditText) dialog.findViewById(R.id.editText_first_name)).setText("Ravi");
        ((EditText) dialog.findViewById(R.id.editText_last_name)).setText("Kumar");
        ((EditText) dialog.findViewById(R.id.editText_phone_number)).setText(mobile);
        dialog.findViewById(R.id.textView_validate).performClick();

        Staff.toastShown("Fw added successfully");
        Staff.waitFor(() -> Staff.shown(home, LeaveTabHost.class) != null);
        JsonObject tech = Staff.store().userByContact(mobile);
        assertNotNull(tech);
        assertEquals(ownerId, Store.num(tech, "OwnerId"));
        assertEquals("Fieldworker", Store.str(tech, "Role"));
    }
}
