/*
 * Drives the lead management screens of owners and technicians under Robolectric and checks what
 * they show, the intents and toasts they give, and what the stub server's store holds after each
 * tap. Tests sign up an owner and seed leads through the server's API calls or the store. They
 * reach the owner's list through the drawer with leads, open a lead's details with either open
 * overload, and read spinner entries as text with choices. The last test feeds a server reply
 * straight into its DTO with Gson, with no screen involved.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.LeadManagement.DeleteLeadDetailsDTO;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.AddEditLeadDialog;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.LeadDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.LeadManagementFragment;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.LeadsFragmentForTechnician;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/**
 * Runs on Robolectric, so dial intents, choosers, toasts and connectivity are read and set through
 * Robolectric shadows of the home activity's services.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {

    /**
     * Taps the lead management entry of the drawer menu and returns the lead list once that
     * fragment is shown. Each call goes through the menu again, which is how tests get back to a
     * fresh list after a details screen or a form.
     */
    private static LeadManagementFragment leads(HomeActivityNew home) throws Exception {
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.leadmanagement, 0);
        return shown(home, LeadManagementFragment.class);
    }

    /**
     * Expects exactly one lead in the list and taps its first row. It then waits for mLeadList so
     * the details are filled before anything is read or tapped. The overload below takes the row
     * count for lists holding more leads.
     */
    private static LeadDetailsFragment open(HomeActivityNew home) throws Exception {
        RecyclerView list = rows(leads(home).getView(), R.id.recycler_lead_list, 1);
        click(row(list, 0, 0));
        LeadDetailsFragment details = shown(home, LeadDetailsFragment.class);
        Crm.waitFor(() -> details.mLeadList != null);
        return details;
    }

    /**
     * Reads every entry of the spinner's adapter as text, in adapter order. A test can then
     * compare the whole list of choices or find a choice's position by its label.
     */
    private static List<String> choices(Spinner spinner) {
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            choices.add(spinner.getAdapter().getItem(i).toString());
        }
        return choices;
    }

    /** The owner adds a lead for a listed customer, calls it, moves its status, makes a task of it and deletes it. */
    @Test
    public void ownerAddsMovesConvertsAndDeletesALead() throws Exception {
        Crm.signUp();
        Crm.service("Solar panel install", 25000);
        // Two customers are listed, so the typed prefix has to pick out one of them.
        Crm.customer("Anil Joshi", "9876500061");
        JsonObject farah = Crm.customer("Farah Sheikh", "9876500062");
        HomeActivityNew home = Crm.home();

        LeadManagementFragment leads = leads(home);
        Crm.waitFor(() -> leads.mCustomerList != null); // the form offers the customers listed by then
        click(leads.getView().findViewById(R.id.addLead));
        Dialog form = dialogWith(R.id.btnAddLead);
        // The saved lead must then carry the picked customer's id and mobile number, which the
        // asserts below check against the seeded customer.
        Crm.pickCustomer(form, R.id.leadCustName, "Far");
        click(form.findViewById(R.id.leadSpinService));
        Crm.pick(0);
        type(form, R.id.leadNotes, "Wants a quote for 3 kW");
        click(form.findViewById(R.id.btnAddLead));
        toast("Lead added successfully.");
        // The lead is found by the owner's id. It is the only lead this owner has at this point.
        JsonObject lead = Crm.table("Lead", "LeadId").first(l -> Store.num(l, "OwnerId") == Crm.ownerId);
        assertEquals(Store.num(farah, "CustomerDetailsid"), Store.num(lead, "CustomerDetailsid"));
        assertEquals("9876500062", Store.str(lead, "MobileNumber"));

        RecyclerView list = rows(leads(home).getView(), R.id.recycler_lead_list, 1);
        assertEquals("Farah Sheikh", text(list, 0, R.id.leadCustName));
        // The row's call button must start a dial intent whose data is a tel URI of the customer's
        // number.
        click(row(list, 0, R.id.leadlistCallbtn));
        assertEquals("tel:9876500062", shadowOf(home).getNextStartedActivity().getDataString());

        LeadDetailsFragment details = open(home);
        click(details.getView().findViewById(R.id.btnUpdateStatus));
        Dialog status = dialogWith(R.id.btnUpdateLeadstatus);
        Spinner statuses = status.findViewById(R.id.leadSpinStatus);
        // The status dialog offers a placeholder followed by four statuses.
        assertEquals(List.of("Select Lead Status", "In discussion", "Called", "Dormant", "Quote Sent"), choices(statuses));
        // Position 2 is Called, and it is saved as LeadStatusId 4, so a spinner position is not
        // the same as a status id.
        statuses.setSelection(2);
        type(status, R.id.leadNotes, "Called, visit on Monday");
        click(status.findViewById(R.id.btnUpdateLeadstatus));
        toast("Lead status updated successfully.");
        // The status is read from the object fetched before the update. This check sees the change
        // only if the store's table hands back its stored objects rather than copies.
        assertEquals(4, Store.num(lead, "LeadStatusId"));
        // The status log holds two entries after this one update.
        assertEquals(2, lead.getAsJsonArray("LeadStatusLogObj").size());
        assertEquals("Solar panel install", Store.str(lead, "ServiceName"));

        details = open(home);
        click(details.getView().findViewById(R.id.addTaskLead));
        // Crm.addTask fills and saves the task form opened from the lead, and the task must point
        // back at the lead's id.
        JsonObject task = Crm.addTask("Site survey");
        assertEquals(Store.num(lead, "LeadId"), Store.num(task, "LeadId"));

        details = open(home);
        click(details.getView().findViewById(R.id.btnDeletLeadDetails));
        click(dialogWith(R.id.deleteLead).findViewById(R.id.deleteLead));
        toast("Lead deleted successfully.");
        assertNull(Crm.table("Lead", "LeadId").get(Store.num(lead, "LeadId")));
    }

    /**
     * The lead form: a customer and a photo picked in one form and cancelled are not the next
     * lead's; the status choices leave the app's status list whole; the list pages on, and a status
     * picked after a search lists all its leads, without the no-result view of an empty status;
     * the shared lead-form link leads to the owner's form.
     */
    @Test
    public void leadFormsListAndLinkKeepTheirOwnData() throws Exception {
        Crm.signUp();
        Crm.service("Roof repair", 5000);
        Crm.customer("Farah Sheikh", "9876500063");
        // Eleven leads go in through the public lead form call, each with its own name, address
        // and mobile number. That is more than the first ten a list page holds.
        for (int i = 1; i <= 11; i++) {
            Crm.api("LeadForm/AddCustomerLead", Store.row("CustomerName", "Lead " + i, "MobileNumber", "98765001" + (10 + i),
                    "Address", "Street " + i, "LocDescription", "Corner", "ServiceName", "Roof repair", "LeadStatus", 1,
                    "CreatedBy", Crm.ownerId));
        }
        JsonObject called = Crm.table("Lead", "LeadId").first(l -> "Lead 5".equals(Store.str(l, "CustomerName")));
        // Only lead 5 is moved to Called, so the Called filter later lists exactly one lead and
        // Dormant lists none.
        Crm.api("Lead/UpdateLeadStatus", Store.row("LeadId", Store.num(called, "LeadId"), "LeadStatusId", 4)); // Called
        HomeActivityNew home = Crm.home();
        LeadManagementFragment leads = leads(home);
        // All eleven rows must show, so the list has paged past the first ten. Lead 1 sits at
        // position 10, the last row.
        RecyclerView list = rows(leads.getView(), R.id.recycler_lead_list, 11);
        assertEquals("Lead 1", text(list, 10, R.id.leadCustName));
        ((SearchView) leads.getView().findViewById(R.id.edittext_search)).setQuery("Lead 1", true);
        rows(leads.getView(), R.id.recycler_lead_list, 3); // Lead 1, 10 and 11
        Spinner filter = leads.getView().findViewById(R.id.spinLeadStatus);
        filter.setSelection(choices(filter).indexOf("Dormant"), false); // as a tap picks it (told once)
        View none = leads.getView().findViewById(R.id.noResultImg);
        // Dormant has no leads, so the no-result picture must show before the next filter is
        // picked.
        Crm.waitFor(() -> none.getVisibility() == View.VISIBLE);
        filter.setSelection(choices(filter).indexOf("Called"), false);
        // Called must list only lead 5, even though the search was typed earlier.
        assertEquals("Lead 5", text(rows(leads.getView(), R.id.recycler_lead_list, 1), 0, R.id.leadCustName));
        // The no-result picture left by Dormant must be hidden once a filter with leads is listed.
        assertEquals(View.GONE, none.getVisibility());

        click(leads.getView().findViewById(R.id.addLead));
        Dialog form = dialogWith(R.id.btnAddLead);
        Crm.pickCustomer(form, R.id.leadCustName, "Far");
        // the photo picked in the chooser comes back to the form through the home screen
        AddEditLeadDialog.getInstance().setPhotoUpdateForLead1(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Cancelling must drop both the customer picked above and the photo handed to the dialog's
        // instance, so the next form starts empty.
        click(form.findViewById(R.id.button_cancel));
        click(leads(home).getView().findViewById(R.id.addLead));
        form = dialogWith(R.id.btnAddLead);
        // The next lead is for a new customer typed by hand, with its address taken through
        // Crm.pickPlace.
        type(form, R.id.leadCustName, "Gopal Verma");
        type(form, R.id.leadCustMobileno, "9876500064");
        click(form.findViewById(R.id.leadCustAddress));
        Crm.pickPlace(home, "8 Mill Road, Pune");
        type(form, R.id.leadCustLandmark, "Behind the mill");
        click(form.findViewById(R.id.leadSpinService));
        Crm.pick(0);
        click(form.findViewById(R.id.btnAddLead));
        toast("Lead added successfully.");
        JsonObject lead = Crm.table("Lead", "LeadId").first(l -> "9876500064".equals(Store.str(l, "MobileNumber")));
        // The lead's customer id must point to a new customer row holding the typed name, not the
        // customer picked in the cancelled form.
        JsonObject customer = Crm.table("Customer", "CustomerDetailsid").get(Store.num(lead, "CustomerDetailsid"));
        assertEquals("Gopal Verma", Store.str(customer, "CustomerName"));
        // The cancelled photo must not have reached the new lead.
        assertNull(lead.get("PhotoPath"));

        // Twelve leads are listed now: the eleven seeded and the one just added.
        LeadDetailsFragment details = open(home, 12);
        // The status dialog is opened and cancelled twice, and both times it must offer the same
        // five choices.
        for (int open = 0; open < 2; open++) {
            click(details.getView().findViewById(R.id.btnUpdateStatus));
            Dialog status = dialogWith(R.id.btnUpdateLeadstatus);
            assertEquals(List.of("Select Lead Status", "In discussion", "Called", "Dormant", "Quote Sent"),
                    choices(status.findViewById(R.id.leadSpinStatus)));
            click(status.findViewById(R.id.button_cancel));
        }
        // The home screen's status list still holds seven entries after the dialog showed five of
        // them twice. So building the dialog's choices did not take entries out of the shared
        // list.
        assertEquals(7, home.mSpineerLeadStatusList.size());

        click(leads(home).getView().findViewById(R.id.getlinkForm));
        click(dialogWith(R.id.btn_getEnquiryFormLink).findViewById(R.id.btn_getEnquiryFormLink));
        // The share button starts a chooser. The link is the text of the intent wrapped inside it.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link must point at the test's stub server, on its port, at the lead form path with a
        // Node query value.
        assertTrue(link, link.startsWith("http://127.0.0.1:" + TestApp.server().port() + "/LeadForm/LeadForm?Node="));
        // Fetching the link with OkHttp and finding the form's title in the page shows that the
        // shared link opens a lead form.
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(link).build()).execute()) {
            assertTrue(page.body().string().contains("Lead form"));
        }
    }

    /** The technician's lead list, filtered by a status, pages on past its first ten leads. */
    @Test
    public void technicianLeadListPagesOn() throws Exception {
        Crm.signUp();
        for (int i = 1; i <= 11; i++) {
            Crm.api("LeadForm/AddCustomerLead", Store.row("CustomerName", "Lead " + i, "MobileNumber", "98765001" + (10 + i),
                    "Address", "Street " + i, "ServiceName", "Roof repair", "LeadStatus", 1, "CreatedBy", Crm.ownerId));
        }
        HomeActivityNew home = Crm.home();
        // Waits for the home screen's lead status list before the technician's fragment is shown.
        // The fragment's filter is then searched for a status by its text.
        Crm.waitFor(() -> home.mLeadStatusList != null);
        home.loadFragment(new LeadsFragmentForTechnician(), R.id.navigation_home);
        LeadsFragmentForTechnician leads = shown(home, LeadsFragmentForTechnician.class);
        Spinner filter = leads.getView().findViewById(R.id.spinLeadStatus);
        filter.setSelection(choices(filter).indexOf("InActive"), false); // the status of all eleven
        // Lead 1 at position 10, the eleventh row, shows that the filtered list paged past its
        // first ten leads.
        assertEquals("Lead 1", text(rows(leads.getView(), R.id.recycler_lead_list, 11), 10, R.id.leadCustName));
    }

    /**
     * Works like open(home) but expects the given number of rows, for lists holding more than one
     * lead, and opens the first row.
     */
    private static LeadDetailsFragment open(HomeActivityNew home, int rowCount) throws Exception {
        RecyclerView list = rows(leads(home).getView(), R.id.recycler_lead_list, rowCount);
        click(row(list, 0, 0));
        LeadDetailsFragment details = shown(home, LeadDetailsFragment.class);
        Crm.waitFor(() -> details.mLeadList != null);
        return details;
    }

    /** A task added from the lead details with no network is not told as added: saveAddTask tells the outcome. */
    @Test
    public void aTaskFromALeadAddedOfflineIsNotToldAsAdded() throws Exception {
        Crm.signUp();
        // A single lead is seeded with a location, so the one-row open below reaches its details.
        Crm.api("LeadForm/AddCustomerLead", Store.row("CustomerName", "Farah Sheikh", "MobileNumber", "9876500065",
                "Address", "4 Park Street, Pune", "LocDescription", "Near the park", "latitude", "18.5204", "Longitude", "73.8567",
                "ServiceName", "Roof repair", "LeadStatus", 1, "CreatedBy", Crm.ownerId));
        HomeActivityNew home = Crm.home();
        click(open(home).getView().findViewById(R.id.addTaskLead));
        Dialog task = Crm.fillTask("Site survey");
        // The network is taken away only after the task form is filled, so the form loads as usual
        // and only the save meets no connection.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(task.findViewById(R.id.button_add));
        // No success toast may show, and no Task row may exist for the owner, because the save
        // could not reach the server.
        assertFalse(ShadowToast.showedToast("Task added successfully."));
        assertNull(Crm.table("Task", "TaskId").first(t -> Store.num(t, "OwnerId") == Crm.ownerId));
    }

    /** A delete reply that carries the lead's ordinary ten-digit mobile number is read. */
    @Test
    public void aDeleteReplyWithATenDigitMobileNumberIsRead() {
        // 9822011223 is larger than Integer.MAX_VALUE (2147483647), so the reply reads only if the
        // number is never held as an int. The getter must give back the same ten digits as text.
        DeleteLeadDetailsDTO deleted = new Gson().fromJson(
                "{\"Code\":\"200\",\"ResultData\":{\"LeadId\":1,\"MobileNumber\":9822011223}}", DeleteLeadDetailsDTO.class);
        assertEquals("9822011223", deleted.getResultData().getMobileNumber());
    }
}
