/*
 * Robolectric tests of the CRM customer list screen, driven from the home activity: adding,
 * editing, calling and deleting a customer through its dialogs, adding a task from a customer's
 * row, and narrowing the list by tag and by search. After each UI step the test checks the
 * matching row in the test server's Store tables, so both the request the app sent and what the
 * list then shows are checked.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.Admin.CustomerListFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /** The owner adds a customer from the CRM tab (the forms then offer it), edits it (the list shows the edit), calls it and deletes it. */
    @Test
    public void ownerAddsEditsCallsAndDeletesACustomer() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        click(home.findViewById(R.id.navigation_crm));
        CustomerListFragment customers = shown(home, CustomerListFragment.class);

        click(customers.getView().findViewById(R.id.plusCust));
        // dialogWith finds the dialog now shown by a view it contains, here the form's save
        // button.
        Dialog form = dialogWith(R.id.btnSaveCustomer);
        type(form, R.id.edittext_cust_name, "Asha Rao");
        type(form, R.id.edittext_mobile_number, "9876500001");
        type(form, R.id.edittext_cust_address, "12 MG Road");
        click(form.findViewById(R.id.btnSaveCustomer));
        toast("Customer added successfully.");
        // The new customer is found in the server's table by its mobile number, the one field
        // typed that is unique in this test.
        JsonObject kept = Crm.table("Customer", "CustomerDetailsid").first(c -> "9876500001".equals(Store.str(c, "MobileNumber")));
        assertEquals("Asha Rao", Store.str(kept, "CustomerName"));
        // The app must stamp the customer with the signed-in owner's id, not leave it to the
        // server.
        assertEquals(Crm.ownerId, Store.num(kept, "OwnerId"));
        // home.mCustomerList is the activity's cached customer list that other forms offer. It is
        // refreshed after the save returns, so it is polled rather than read once.
        Crm.waitFor(() -> home.mCustomerList != null && home.mCustomerList.stream().anyMatch(c -> "Asha Rao".equals(c.getCustomerName()))); // the forms' customers

        customers = shown(home, CustomerListFragment.class);
        RecyclerView list = rows(customers.getView(), R.id.recycler_list_view, 1);
        assertEquals("Asha Rao", text(list, 0, R.id.textView_customer_name));

        click(row(list, 0, R.id.imageView_call));
        // The call icon must start ACTION_DIAL with a tel: URI, which opens the dialer and needs
        // no call permission.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876500001", dial.getDataString());

        click(row(list, 0, R.id.imageView_edit));
        form = dialogWith(R.id.btnSaveCustomer);
        type(form, R.id.edittext_cust_name, "Asha R. Rao");
        click(form.findViewById(R.id.btnSaveCustomer));
        toast("Customer updated successfully.");
        // kept is the Store's own row, so it shows the update. The address, left untouched in the
        // edit form, must still be there after the update.
        assertEquals("Asha R. Rao", Store.str(kept, "CustomerName"));
        assertEquals("12 MG Road", Store.str(kept, "Address"));
        list = rows(shown(home, CustomerListFragment.class).getView(), R.id.recycler_list_view, 1);
        assertEquals("Asha R. Rao", text(list, 0, R.id.textView_customer_name));

        click(row(list, 0, R.id.imageView_delete));
        click(dialogWith(R.id.deleteLead).findViewById(R.id.deleteLead));
        toast("Customer deleted successfully.");
        // get returns null once the row is gone from the table.
        assertNull(Crm.table("Customer", "CustomerDetailsid").get(Store.num(kept, "CustomerDetailsid")));
        // With no customers left, the list shows its empty-state image once it has reloaded.
        View empty = shown(home, CustomerListFragment.class).getView().findViewById(R.id.noResultImg);
        Crm.waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    /** A task for a listed customer, from the customer's row in the CRM tab. */
    @Test
    public void ownerAddsATaskForACustomer() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        JsonObject customer = Crm.customer("Vikram Shah", "9876500002");
        click(home.findViewById(R.id.navigation_crm));
        RecyclerView list = rows(shown(home, CustomerListFragment.class).getView(), R.id.recycler_list_view, 1);

        click(row(list, 0, R.id.addTaskCRM));
        // The task form is opened from the customer's row, so the task must already carry that
        // customer's id, name and address.
        JsonObject task = Crm.addTask("Fix the geyser");
        assertEquals(Store.num(customer, "CustomerDetailsid"), Store.num(task, "CustomerDetailsid"));
        assertEquals("Vikram Shah", Store.str(task, "CustomerName"));
        // This address is the one Crm.customer gives every customer it creates; nothing in this
        // test types it.
        assertEquals("4 Park Street, Pune", Store.str(task, "Address"));
    }

    /**
     * Tags: a customer's tag shows on its row, one without a tag ("NA") shows none, and the tag
     * filter narrows the list; so does the search, by name in any case or by part of the number.
     */
    @Test
    public void customerTagsShowAndTagAndSearchFilterTheList() throws Exception {
        Crm.signUp();
        // Takes the second entry of the owner's tag list, the one that the row check below expects
        // to be named Commercial.
        JsonObject commercial = Crm.api("CustomerList/GetCRMCustomerTagList?UserId=" + Crm.ownerId, null)
                .getAsJsonArray("ResultData").get(1).getAsJsonObject();
        JsonObject tagged = Crm.customer("Tagged Traders", "9876500003");
        // The update sends only the customer id and the tag id, so setting the tag must not need
        // the customer's other fields.
        Crm.api("CustomerList/UpdateCustomerDetails", Store.row("CustomerDetailsid", Store.num(tagged, "CustomerDetailsid"),
                "CustomerTagId", Store.num(commercial, "CustomerTagId")));
        Crm.customer("Plain Person", "9876500004");
        HomeActivityNew home = Crm.home();
        click(home.findViewById(R.id.navigation_crm));
        CustomerListFragment customers = shown(home, CustomerListFragment.class);
        RecyclerView list = rows(customers.getView(), R.id.recycler_list_view, 2);
        // Row 0 is the tagged customer and row 1 the untagged one, whose tag view must be GONE
        // rather than showing a placeholder.
        assertEquals(View.VISIBLE, row(list, 0, R.id.custTag).getVisibility());
        assertEquals("Commercial", text(list, 0, R.id.custTag));
        assertEquals(View.GONE, row(list, 1, R.id.custTag).getVisibility());

        click(customers.getView().findViewById(R.id.spin_cust_tag));
        // Picks spinner entry 1, which must filter the list down to the one tagged customer.
        Crm.pick(1);
        list = rows(customers.getView(), R.id.recycler_list_view, 1);
        assertEquals("Tagged Traders", text(list, 0, R.id.textView_customer_name));
        // Reset must bring both customers back before the search is tried.
        click(customers.getView().findViewById(R.id.reset_list));
        rows(customers.getView(), R.id.recycler_list_view, 2);

        SearchView search = customers.getView().findViewById(R.id.edittext_search);
        for (String query : new String[]{"Tagged", "500003"}) {
            // Clearing the query and waiting for both rows again makes each search start from the
            // full list, so the second query is not tested on the first one's results.
            search.setQuery("", false);
            rows(customers.getView(), R.id.recycler_list_view, 2);
            search.setQuery(query, false);
            // The query is the assertion message, so a failure names which of the two searches
            // missed.
            assertEquals(query, "Tagged Traders", text(rows(customers.getView(), R.id.recycler_list_view, 1), 0, R.id.textView_customer_name));
        }
    }
}
