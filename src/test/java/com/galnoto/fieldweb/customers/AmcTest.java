/*
 * Drives one owner through the whole life of an AMC on HomeActivityNew. It uses Crm's helpers to
 * tap, type and wait, and it checks both the screens and the rows that the test server keeps in
 * its AMC, AMCService and Task tables. Each step waits for the app's toast before it reads the
 * store, so the check runs only after the reply has been handled. The order matters: the edit,
 * task, report and delete steps all act on the AMC added first.
 */
package com.galnoto.fieldweb.customers;

import static com.galnoto.fieldweb.customers.Crm.click;
import static com.galnoto.fieldweb.customers.Crm.dialogWith;
import static com.galnoto.fieldweb.customers.Crm.row;
import static com.galnoto.fieldweb.customers.Crm.rows;
import static com.galnoto.fieldweb.customers.Crm.shown;
import static com.galnoto.fieldweb.customers.Crm.text;
import static com.galnoto.fieldweb.customers.Crm.toast;
import static com.galnoto.fieldweb.customers.Crm.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.AMC.AMCListFragment;
import com.galnoto.fieldweb.FieldWeb.AMC.CRM_AMCDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AmcTest {

    /** The owner adds an AMC from the AMC screen, which then lists it, opens it, edits it, makes a task of its next service, gets its report and deletes it. */
    @Test
    public void ownerAddsOpensEditsAndDeletesAnAmc() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.technician_list, 0);
        click(shown(home, AMCListFragment.class).getView().findViewById(R.id.plus_amc));

        Dialog form = dialogWith(R.id.btnSaveAMC);
        type(form, R.id.edittext_amc_name, "Purifier yearly care");
        type(form, R.id.autoComplete_cust_name, "Sunita Pillai");
        type(form, R.id.edittext_mobile_number, "9876500031");
        // Tapping the address field starts the place search for a result; pickPlace answers it
        // with a fixed Pune address and coordinates.
        click(form.findViewById(R.id.edittext_amc_address));
        Crm.pickPlace(home, "9 River View, Pune");
        type(form, R.id.edittext_amc_landmark, "Opposite the school");
        type(form, R.id.edittext_product_name, "Water purifier");
        type(form, R.id.edittext_activation_date, LocalDate.now().toString());
        type(form, R.id.edittext_activation_time, "10:00:00");
        type(form, R.id.edittext_total_services, "3");
        type(form, R.id.edittext_amc_amount, "3000");
        click(form.findViewById(R.id.btnSaveAMC));
        toast("AMC added successfully.");
        JsonObject amc = Crm.table("AMC", "AMCsId").first(a -> "Purifier yearly care".equals(Store.str(a, "AMCName")));
        assertEquals(3, Crm.table("AMCService", "AMCServiceDetailsId").where(s -> Store.num(s, "AMCsId") == Store.num(amc, "AMCsId")).size());

        RecyclerView list = rows(shown(home, AMCListFragment.class).getView(), R.id.recycler_amc_list, 1);
        assertEquals("Sunita Pillai", text(list, 0, R.id.textView_customer_name));
        // A view id of 0 makes row return the whole row view, so the tap lands on the row itself.
        click(row(list, 0, 0));
        CRM_AMCDetailsFragment details = shown(home, CRM_AMCDetailsFragment.class);
        TextView name = details.getView().findViewById(R.id.txtAmcName);
        // The details load after the fragment is shown, so the test waits for the name before it
        // taps anything.
        Crm.waitFor(() -> name.getText().toString().equals("Purifier yearly care"));

        click(details.getView().findViewById(R.id.imageView_edit));
        form = dialogWith(R.id.btnSaveAMC);
        TextView amcAmount = form.findViewById(R.id.edittext_amc_amount);
        // The test waits until the edit form has loaded 3000; typing sooner would let that late
        // load overwrite 3600.
        Crm.waitFor(() -> "3000".equals(amcAmount.getText().toString()));
        type(form, R.id.edittext_amc_amount, "3600");
        type(form, R.id.edittext_activation_time, "14:30:00");
        click(form.findViewById(R.id.btnSaveAMC));
        toast("AMC updated successfully.");
        assertEquals(3600, Store.num(amc, "AMCAmount"));

        details = shown(home, CRM_AMCDetailsFragment.class);
        TextView amount = details.getView().findViewById(R.id.txtAmcAmount);
        Crm.waitFor(() -> amount.getText().toString().contains("3600"));
        // The add-task icon opens the task form; addTask fills it, saves it and returns the last
        // Task row, checked by name.
        click(details.getView().findViewById(R.id.imageView_addtask));
        JsonObject task = Crm.addTask("Purifier service 1");
        JsonObject first = Crm.table("AMCService", "AMCServiceDetailsId").first(s -> Store.num(s, "AMCsId") == Store.num(amc, "AMCsId"));
        // The new task must point at the AMC's first service and at the customer of its product
        // detail.
        assertEquals(Store.num(first, "AMCServiceDetailsId"), Store.num(task, "AMCServiceDetailsId"));
        assertEquals(Store.num(amc.getAsJsonObject("ProductDetail"), "CustomerId"), Store.num(task, "CustomerDetailsid"));

        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.technician_list, 0);
        list = rows(shown(home, AMCListFragment.class).getView(), R.id.recycler_amc_list, 1);
        // The edited time 14:30:00 is listed in 12-hour form as 02:30 PM.
        assertEquals("02:30 PM", text(list, 0, R.id.textView_service_time));
        click(row(list, 0, 0));
        details = shown(home, CRM_AMCDetailsFragment.class);
        TextView reopened = details.getView().findViewById(R.id.txtAmcName);
        Crm.waitFor(() -> reopened.getText().toString().equals("Purifier yearly care"));
        click(details.getView().findViewById(R.id.imageView_download));
        toast("Downloading AMCReport.pdf");
        click(details.getView().findViewById(R.id.imageView_delete));
        // Delete asks for confirmation; its dialog is found by the deleteLead button.
        click(dialogWith(R.id.deleteLead).findViewById(R.id.deleteLead));
        toast("AMC deleted successfully.");
        // Deleting removes the AMC row and every AMCService row with its AMCsId.
        assertNull(Crm.table("AMC", "AMCsId").get(Store.num(amc, "AMCsId")));
        assertTrue(Crm.table("AMCService", "AMCServiceDetailsId").where(s -> Store.num(s, "AMCsId") == Store.num(amc, "AMCsId")).isEmpty());
    }
}
