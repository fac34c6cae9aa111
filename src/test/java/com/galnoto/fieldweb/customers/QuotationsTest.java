/*
 * Drives the quotation screens of owners and technicians under Robolectric. It covers the form
 * with its service and item rows, the summary before saving, the details with their status, PDF,
 * task and delete actions, and the list's status filter. Owners reach the list through the drawer
 * with quotations and open a row with open. Technicians sign in through TestApp and start from the
 * + options. form fills the fields both forms share, item fills one item row, and fillOutOfOrder
 * fills item rows out of order and saves. The last test calls the row adapters directly.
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.QuotServiceDetailsListAdapter;
import com.galnoto.fieldweb.Adapter.QuotSubExtraItemAdapter;
import com.galnoto.fieldweb.Adapter.QuotSubExtraItemSelfInvoiceAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.QuotSubExtraItemNonOwnerAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.QuotSubServiceNonOwnerAdapter;
import com.galnoto.fieldweb.DTO.Account.QuotationDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.SaveQuotationDTO;
import com.galnoto.fieldweb.DTO.Account.SaveQuotationsNonOwnerDTO;
import com.galnoto.fieldweb.DTO.Account.SelfInvoiceCreateDTO;
import com.galnoto.fieldweb.FieldWeb.Accounts.AccountsQuotationFragment;
import com.galnoto.fieldweb.FieldWeb.Accounts.QuotationDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.Store;

/**
 * Runs on Robolectric, where downloads, permissions and the main looper are reached through
 * shadows and idled by hand when a spinner's selection has to be handled.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationsTest {

    /**
     * Taps the accounts entry of the drawer menu and returns the quotation list once that fragment
     * is the one shown. The invoice tests use the same menu item but ask for the invoice list.
     */
    private static AccountsQuotationFragment quotations(HomeActivityNew home) throws Exception {
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.accounts, 0);
        return shown(home, AccountsQuotationFragment.class);
    }

    /**
     * Expects rowCount quotations and taps the row at the given position. It then waits for
     * mQuoteList so the details are loaded before the test reads or taps them.
     */
    private static QuotationDetailsFragment open(HomeActivityNew home, int rowCount, int position) throws Exception {
        RecyclerView list = rows(quotations(home).getView(), R.id.recycler_quotation_list, rowCount + 1); // and the loading row
        click(row(list, position, 0));
        QuotationDetailsFragment details = shown(home, QuotationDetailsFragment.class);
        Crm.waitFor(() -> details.mQuoteList != null);
        return details;
    }

    /**
     * The owner makes a quotation of a service with a discount and a tax, sees its totals,
     * downloads its PDF, marks it Lost (a call that needs the user's token), and deletes one.
     */
    @Test
    public void ownerMakesPricesMarksLostAndDeletesQuotations() throws Exception {
        Crm.signUp();
        Crm.service("AC service", 450);
        JsonArray taxes = new JsonArray();
        // An 18% GST is attached to the owner's user row in the store before the home screen
        // starts. The form's tax spinner is later set to position 1 to apply it.
        taxes.add(Store.row("TaxName", "GST", "TaxPercentage", 18)); // as the bank and tax screen keeps them
        Crm.table("User", "UserID").get(Crm.ownerId).add("lstOwnerTaxDetailsDtos", taxes);
        HomeActivityNew home = Crm.home();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        AccountsQuotationFragment quotations = quotations(home);
        // Waits until the home screen has the seeded service, so the form's service spinner has
        // something to pick.
        Crm.waitFor(() -> home.mServiceTypeList != null && !home.mServiceTypeList.isEmpty());
        click(quotations.getView().findViewById(R.id.plus_quote));

        // The quotation is valid for 15 days from today.
        Dialog form = form("Rohit Kulkarni", "9876500041", "22 Station Road, Pune", "Two AC services", 15);
        click(((RecyclerView) form.findViewById(R.id.recycler_quote_services)).getChildAt(0).findViewById(R.id.spin_items));
        Crm.pick(0);
        type(form, R.id.txtUnassignQty, "2");
        // The discount of 10 is taken as a percent of the line total, as the expected grand total
        // below shows.
        type(form, R.id.edittext_discount, "10");
        ((Spinner) form.findViewById(R.id.spin_tax)).setSelection(1);
        click(form.findViewById(R.id.btnNextQuote));
        Dialog summary = dialogWith(R.id.btnSaveQuote);
        // 2 x 450 = 900, less 10% = 810, plus 18% tax (145.8, rounded) = 956
        assertEquals("Grand total: ₹ 956", ((TextView) summary.findViewById(R.id.txtQuoGrandTotalAmt)).getText().toString());
        click(summary.findViewById(R.id.btnSaveQuote));
        toast("Quotation saved successfully.");
        JsonObject quote = Crm.table("Quotation", "Id").first(q -> "Two AC services".equals(Store.str(q, "QuoteName")));
        // TotalAmount keeps the 900 from before discount and tax, while GrandTotalAmount holds the
        // rounded 956.
        assertEquals(956, Store.num(quote, "GrandTotalAmount"));
        assertEquals(900, Store.num(quote, "TotalAmount"));

        QuotationDetailsFragment details = open(home, 1, 0);
        View screen = details.getView();
        // A quotation with no task yet reads Not Assigned.
        assertEquals("Not Assigned", ((TextView) screen.findViewById(R.id.txtQuotStatus)).getText().toString());
        assertEquals("₹ 956.0", ((TextView) screen.findViewById(R.id.txtQuoGrandTotalAmt)).getText().toString());
        // The details show the tax amount 145.8 rounded to 146.0, followed by its percentage in
        // brackets.
        assertEquals("₹ 146.0(18.0%)", ((TextView) screen.findViewById(R.id.txtQuoTax)).getText().toString());

        click(screen.findViewById(R.id.imageView_download));
        toast("Downloading Quotation.pdf");
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download is handed to DownloadManager. The test takes the first request's URI from
        // the shadow and fetches the file itself.
        String pdf = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        try (okhttp3.Response file = new OkHttpClient().newCall(new Request.Builder().url(pdf).build()).execute()) {
            String body = file.body().string();
            // The body must start with the PDF header and contain the quotation's title and its
            // grand total.
            assertTrue(body.startsWith("%PDF-"));
            assertTrue(body.contains("Two AC services"));
            assertTrue(body.contains("GrandTotalAmount: 956"));
        }

        click(screen.findViewById(R.id.imageView_updatestatus));
        Dialog status = dialogWith(R.id.btnUpdateLeadstatus);
        ((Spinner) status.findViewById(R.id.quoteSpinStatus)).setSelection(1);
        type(status, R.id.quoteNotes, "Customer chose another vendor");
        click(status.findViewById(R.id.btnUpdateLeadstatus));
        toast("Quotation status updated successfully.");
        // Position 1 of the status spinner is saved as StatusId 4. The filter test below gives its
        // lost quotation that same id.
        assertEquals(4, Store.num(quote, "StatusId"));
        // Saving the status returns to the list.
        shown(home, AccountsQuotationFragment.class);

        // A second quotation is made through the owner's save call, to be the one deleted.
        JsonObject dropped = Crm.quote("Quotation/savequotations", Crm.customer("Asha", "9876500042"), "Dropped quote", 300, 1);
        // a service line priced with paise still opens
        Crm.table("Quotation", "Id").get(Store.num(dropped, "Id")).getAsJsonArray("QuoteServiceList").get(0).getAsJsonObject().addProperty("TotalPrice", 299.5);
        // Two quotations are listed now. Row 0 must be the dropped one, since the check after the
        // delete expects it to be gone.
        details = open(home, 2, 0);
        click(details.getView().findViewById(R.id.imageView_delete));
        click(dialogWith(R.id.deleteQuote).findViewById(R.id.deleteQuote));
        toast("Quotation deleted successfully.");
        assertNull(Crm.table("Quotation", "Id").first(q -> "Dropped quote".equals(Store.str(q, "QuoteName"))));
    }

    /**
     * Each status filter lists the quotations of that status once, with no empty row, also
     * when a second filter is picked before the first one's list has come, and not under the
     * "no results" picture of an empty filter picked before.
     */
    @Test
    public void statusFilterListsEachMatchingQuotationOnce() throws Exception {
        Crm.signUp();
        JsonObject customer = Crm.customer("Anil Mehta", "9876500045");
        JsonObject lost = Crm.quote("Quotation/savequotations", customer, "Lost quote", 100, 1);
        JsonObject done = Crm.quote("Quotation/savequotations", customer, "Done quote", 200, 1);
        Crm.quote("Quotation/savequotations", customer, "Open quote", 300, 1);
        // The lost quote gets StatusId 4 and the done quote a task with TaskStatusId 1, while the
        // open quote is left as it was made.
        Crm.table("Quotation", "Id").get(Store.num(lost, "Id")).addProperty("StatusId", 4);
        Crm.table("Task", "TaskId").insert(Store.row("QuotationId", Store.num(done, "Id"), "TaskStatusId", 1));
        HomeActivityNew home = Crm.home();
        View screen = quotations(home).getView();
        // Three quotations, plus the loading row.
        rows(screen, R.id.recycler_quotation_list, 4);
        Spinner status = screen.findViewById(R.id.spin_quote_type);
        // The index of each name is the filter position that lists it. Positions 0 and 2 have no
        // quote, so their entries are null.
        String[] names = {null, "Open quote", null, "Done quote", "Lost quote"};
        // Each pair picks two filters back to back, so the second pick lands before the first
        // one's list has arrived. Positions 1, 4 and 3 are each picked once first and once second.
        for (int[] picks : new int[][]{{1, 4}, {4, 3}, {3, 1}}) {
            status.setSelection(picks[0]);
            status.setSelection(picks[1]);
            com.galnoto.fieldweb.TestApp.idle(3000); // and the next page, which is empty
            // A single row holding the second pick's quote shows that the first pick's late result
            // was not added as well.
            assertEquals(names[picks[1]], text(rows(screen, R.id.recycler_quotation_list, 1), 0, R.id.txtQuotName));
        }
        // a filter with rows, after one with none, shows the rows without the "no results" picture
        status.setSelection(2);
        com.galnoto.fieldweb.TestApp.idle(3000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noResultImg).getVisibility());
        status.setSelection(4);
        com.galnoto.fieldweb.TestApp.idle(3000);
        assertEquals("Lost quote", text(rows(screen, R.id.recycler_quotation_list, 1), 0, R.id.txtQuotName));
        assertEquals(View.GONE, screen.findViewById(R.id.noResultImg).getVisibility());
    }

    /** A task from a quotation, which then shows Assigned and can no longer be marked Lost or deleted. */
    @Test
    public void ownerMakesATaskFromAQuotation() throws Exception {
        Crm.signUp();
        JsonObject customer = Crm.customer("Farah Khan", "9876500043");
        JsonObject quote = Crm.quote("Quotation/savequotations", customer, "Kitchen wiring", 2500, 1);
        HomeActivityNew home = Crm.home();

        QuotationDetailsFragment details = open(home, 1, 0);
        // The add-task icon on the details opens the task form that Crm.addTask fills and saves.
        click(details.getView().findViewById(R.id.imageView_addtask));
        JsonObject task = Crm.addTask("Wire the kitchen");
        // The new task must carry both the quotation's id and the quotation customer's id.
        assertEquals(Store.num(quote, "Id"), Store.num(task, "QuotationId"));
        assertEquals(Store.num(customer, "CustomerDetailsid"), Store.num(task, "CustomerDetailsid"));

        details = open(home, 1, 0);
        // With a task in place, the details read Assigned and the delete icon is invisible.
        assertEquals("Assigned", ((TextView) details.getView().findViewById(R.id.txtQuotStatus)).getText().toString());
        assertEquals(View.INVISIBLE, details.getView().findViewById(R.id.imageView_delete).getVisibility());
        // The list row's status column must read Assigned as well.
        assertEquals("Assigned", text(rows(quotations(home).getView(), R.id.recycler_quotation_list, 2), 0, R.id.textView_type));
    }

    /**
     * Each service row keeps its own service and quantity, whatever order they are typed in,
     * and a removed row takes only its own line with it.
     */
    @Test
    public void quotationRowsKeepTheirOwnServices() throws Exception {
        Crm.signUp();
        Crm.service("AC service", 450);
        Crm.service("Gas refill", 200);
        HomeActivityNew home = Crm.home();
        AccountsQuotationFragment quotations = quotations(home);
        // Waits for both seeded services, since rows are then picked by name.
        Crm.waitFor(() -> home.mServiceTypeList != null && home.mServiceTypeList.size() == 2);
        click(quotations.getView().findViewById(R.id.plus_quote));

        Dialog form = form("Rohit Kulkarni", "9876500045", "22 Station Road, Pune", "AC service only", 15);
        RecyclerView serviceRows = form.findViewById(R.id.recycler_quote_services);
        click(serviceRows.getChildAt(0).findViewById(R.id.spin_items));
        // Each service is picked by its place in the home screen's service list, so the test does
        // not depend on which service comes first.
        Crm.pick(home.mServiceTypeList.indexOf("AC service"));
        // Add more puts in a second service row, and rows waits until the list holds both.
        click(serviceRows.getChildAt(0).findViewById(R.id.textView_add_more));
        rows(serviceRows, R.id.recycler_quote_services, 2);
        click(serviceRows.getChildAt(1).findViewById(R.id.spin_items));
        Crm.pick(home.mServiceTypeList.indexOf("Gas refill"));
        ((TextView) serviceRows.getChildAt(1).findViewById(R.id.txtUnassignQty)).setText("1");
        ((TextView) serviceRows.getChildAt(0).findViewById(R.id.txtUnassignQty)).setText("2");
        // Row 1 is removed along with its gas refill, so only row 0's line should reach the
        // summary.
        click(serviceRows.getChildAt(1).findViewById(R.id.imageButton_cancel_add_tech));
        click(form.findViewById(R.id.btnNextQuote));
        // 2 x 450, and no gas refill
        assertEquals("Grand total: ₹ 900", ((TextView) dialogWith(R.id.btnSaveQuote).findViewById(R.id.txtQuoGrandTotalAmt)).getText().toString());
    }

    /** For a technician, the quotation made from the "+" options is the company's. */
    @Test
    public void technicianMakesAQuotation() throws Exception {
        Crm.signUp();
        Crm.service("Fan repair", 300);
        // The owner's user with RoleId 2 is used as the technician, and its contact number signs
        // it in.
        JsonObject tech = Crm.table("User", "UserID").first(u -> Store.num(u, "OwnerId") == Crm.ownerId && Store.num(u, "RoleId") == 2);
        com.galnoto.fieldweb.TestApp.signIn(Store.str(tech, "ContactNo"));
        // The home activity is built directly through Robolectric after the sign-in, so it starts
        // as the technician.
        HomeActivityNew home = org.robolectric.Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        Crm.waitFor(() -> home.mServiceTypeList != null && !home.mServiceTypeList.isEmpty());

        // The placeholder opens the + options dialog, and its add-quote entry opens the
        // technician's quotation form.
        home.findViewById(R.id.placeholder).performClick();
        click(dialogWith(R.id.linear_add_quote).findViewById(R.id.linear_add_quote));
        Dialog form = form("Walk-in Customer", "9876500044", "1 Market Lane", "Ceiling fan", 10);
        click(((RecyclerView) form.findViewById(R.id.recycler_quote_services)).getChildAt(0).findViewById(R.id.spin_items));
        Crm.pick(0);
        type(form, R.id.txtUnassignQty, "1");
        click(form.findViewById(R.id.btnNextQuote));
        click(dialogWith(R.id.btnSaveQuote).findViewById(R.id.btnSaveQuote));
        toast("Quotation saved successfully.");
        JsonObject quote = Crm.table("Quotation", "Id").first(q -> "Ceiling fan".equals(Store.str(q, "QuoteName")));
        // The quotation belongs to the owner's company, while Self_Quot_Creator_Id records the
        // technician who made it.
        assertEquals(Crm.ownerId, Store.num(quote, "OwnerId"));
        assertEquals(Store.num(tech, "UserID"), Store.num(quote, "Self_Quot_Creator_Id"));
        // 300 is one fan repair at its price of 300.
        assertEquals(300, Store.num(quote, "GrandTotalAmount"));
        // After saving, the quotation list is shown with the new quotation at row 0.
        assertEquals("Ceiling fan", text(rows(shown(home, AccountsQuotationFragment.class).getView(),
                R.id.recycler_quotation_list, 2), 0, R.id.txtQuotName));
    }

    /**
     * With items, a row removed and added again offers the item list from its placeholder on,
     * and the rows above keep the items they show.
     */
    @Test
    public void ownerQuotesItemsOnRowsRemovedAndAddedAgain() throws Exception {
        Crm.signUp();
        for (String name : new String[]{"Filter", "Pump", "Valve"}) {
            // Three active items in stock, all priced at 100.
            Crm.table("Item", "ItemId").insert(Store.row("OwnerId", Crm.ownerId, "Name", name, "Quantity", 9, "SalesPrice", 100, "IsActive", true));
        }
        HomeActivityNew home = Crm.home();
        AccountsQuotationFragment quotations = quotations(home);
        // Waits until the home screen holds all three items, so each item row's spinner can offer
        // them.
        Crm.waitFor(() -> home.mItemsLists != null && home.mItemsLists.size() == 3);
        click(quotations.getView().findViewById(R.id.plus_quote));
        Dialog form = form("Nikhil Joshi", "9876500045", "3 Canal Road, Pune", "Pump parts", 10);
        // Item rows are looked up from the dialog window's decor view.
        View items = form.getWindow().getDecorView();
        // Row 0 gets spinner position 1, which is Filter, and quantity 1. Position 0 is the Select
        // placeholder.
        item(rows(items, R.id.recycler_quote_items, 1), 0, 1, "1");
        click(row(rows(items, R.id.recycler_quote_items, 1), 0, R.id.textView_add_more));
        // Row 1 gets position 2 and quantity 2.
        item(rows(items, R.id.recycler_quote_items, 2), 1, 2, "2");
        click(row(rows(items, R.id.recycler_quote_items, 2), 1, R.id.textView_add_more));
        // A third row is added and removed here, then added again on the next line, so the list
        // ends with three rows.
        click(row(rows(items, R.id.recycler_quote_items, 3), 2, R.id.imageButton_cancel_add_tech));
        click(row(rows(items, R.id.recycler_quote_items, 2), 1, R.id.textView_add_more));
        RecyclerView list = rows(items, R.id.recycler_quote_items, 3);
        // Row 0 must still show Filter after the rows below it changed.
        assertEquals("Filter", ((Spinner) row(list, 0, R.id.spin_items)).getSelectedItem().toString());
        // The row added again must offer its list starting from the Select placeholder.
        assertEquals("Select", ((Spinner) row(list, 2, R.id.spin_items)).getItemAtPosition(0).toString());
        item(list, 2, 3, "1");

        click(form.findViewById(R.id.btnNextQuote));
        click(dialogWith(R.id.btnSaveQuote).findViewById(R.id.btnSaveQuote));
        toast("Quotation saved successfully.");
        JsonObject quote = Crm.table("Quotation", "Id").first(q -> "Pump parts".equals(Store.str(q, "QuoteName")));
        // 400 is 1 x 100 + 2 x 100 + 1 x 100 over the three lines, since every item is priced 100.
        assertEquals(400, Store.num(quote, "TotalAmount"));
        assertEquals(3, quote.getAsJsonArray("QuoteItemList").size());
    }

    /** With items, a middle row removed: the row moved up into its place still shows its own item. */
    @Test
    public void ownerQuoteItemRowMovedUpKeepsItsItem() throws Exception {
        Crm.signUp();
        for (String name : new String[]{"Filter", "Pump", "Valve"}) {
            Crm.table("Item", "ItemId").insert(Store.row("OwnerId", Crm.ownerId, "Name", name, "Quantity", 9, "SalesPrice", 100, "IsActive", true));
        }
        HomeActivityNew home = Crm.home();
        AccountsQuotationFragment quotations = quotations(home);
        Crm.waitFor(() -> home.mItemsLists != null && home.mItemsLists.size() == 3);
        click(quotations.getView().findViewById(R.id.plus_quote));
        View items = form("Nikhil Joshi", "9876500047", "3 Canal Road, Pune", "Valve parts", 10).getWindow().getDecorView();
        // Rows 0 to 2 get spinner positions 1 to 3 with quantity 1 each, and a new row is added
        // after each of the first two.
        for (int i = 0; i < 3; i++) {
            item(rows(items, R.id.recycler_quote_items, i + 1), i, i + 1, "1");
            if (i < 2) {
                click(row(rows(items, R.id.recycler_quote_items, i + 1), i, R.id.textView_add_more));
            }
        }
        // The middle row is removed, so the third row moves up into position 1.
        click(row(rows(items, R.id.recycler_quote_items, 3), 1, R.id.imageButton_cancel_add_tech));
        RecyclerView list = rows(items, R.id.recycler_quote_items, 2);
        // The row that moved up must still show its own item, Valve.
        assertEquals("Valve", ((Spinner) row(list, 1, R.id.spin_items)).getSelectedItem().toString());
    }

    /** For a technician, with items: an item line keeps its own unit price when another line is filled after it, and the summary shows each figure in its column. */
    @Test
    public void technicianQuotesItemsAtTheirOwnPrices() throws Exception {
        Crm.signUp();
        Crm.service("Fan repair", 300);
        // Filter is priced 100 and Pump 250, so a mixed-up unit price shows in the summary and the
        // totals.
        Crm.table("Item", "ItemId").insert(Store.row("OwnerId", Crm.ownerId, "Name", "Filter", "Quantity", 9, "SalesPrice", 100, "IsActive", true));
        Crm.table("Item", "ItemId").insert(Store.row("OwnerId", Crm.ownerId, "Name", "Pump", "Quantity", 9, "SalesPrice", 250, "IsActive", true));
        JsonObject tech = Crm.table("User", "UserID").first(u -> Store.num(u, "OwnerId") == Crm.ownerId && Store.num(u, "RoleId") == 2);
        com.galnoto.fieldweb.TestApp.signIn(Store.str(tech, "ContactNo"));
        HomeActivityNew home = org.robolectric.Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // Waits for the service list and for both items in the technician's own item list.
        Crm.waitFor(() -> home.mServiceTypeList != null && !home.mServiceTypeList.isEmpty()
                && home.mItemsListsTech != null && home.mItemsListsTech.size() == 2);

        home.findViewById(R.id.placeholder).performClick();
        click(dialogWith(R.id.linear_add_quote).findViewById(R.id.linear_add_quote));
        Dialog form = form("Walk-in Customer", "9876500046", "1 Market Lane", "Filter and pump", 10);
        View items = form.getWindow().getDecorView();
        // Row 0 gets Filter with quantity 1 before a second row exists.
        item(rows(items, R.id.recycler_quote_items, 1), 0, 1, "1");
        click(row(rows(items, R.id.recycler_quote_items, 1), 0, R.id.textView_add_more));
        RecyclerView list = rows(items, R.id.recycler_quote_items, 2);
        // Row 1 gets Pump with quantity 2.
        item(list, 1, 2, "2");
        ((TextView) row(list, 0, R.id.edittext_task_item_quantity)).setText("120");

        click(form.findViewById(R.id.btnNextQuote));
        RecyclerView lines = rows(dialogWith(R.id.btnSaveQuote).getWindow().getDecorView(), R.id.multipleRecycleQuoItem, 2);
        assertEquals("2", text(lines, 1, R.id.txtQty)); // the summary's columns: quantity, unit price, total
        // Pump's line must show its own 250, not the figure typed on row 0.
        assertEquals("₹ 250", text(lines, 1, R.id.txtUnitPrice));
        assertEquals("₹ 500", text(lines, 1, R.id.txtTotal));
        click(dialogWith(R.id.btnSaveQuote).findViewById(R.id.btnSaveQuote));
        toast("Quotation saved successfully.");
        JsonObject quote = Crm.table("Quotation", "Id").first(q -> "Filter and pump".equals(Store.str(q, "QuoteName")));
        // 620 equals the 120 on row 0 plus 2 x 250 on row 1.
        assertEquals(620, Store.num(quote, "TotalAmount"));
        JsonObject filter = quote.getAsJsonArray("QuoteItemList").get(0).getAsJsonObject();
        assertEquals("Filter", Store.str(filter, "ItemName"));
        // The saved Filter line keeps the unit price 100, its item's sales price.
        assertEquals(100, Store.num(filter, "UnitPrice"));
    }

    /** The owner's item rows filled out of order: the second row is filled before the first gets its quantity; both lines are saved. */
    @Test
    public void ownerQuotesItemRowsFilledOutOfOrder() throws Exception {
        Crm.signUp();
        Crm.table("Item", "ItemId").insert(Store.row("OwnerId", Crm.ownerId, "Name", "Filter", "Quantity", 9, "SalesPrice", 100, "IsActive", true));
        Crm.table("Item", "ItemId").insert(Store.row("OwnerId", Crm.ownerId, "Name", "Pump", "Quantity", 9, "SalesPrice", 250, "IsActive", true));
        HomeActivityNew home = Crm.home();
        AccountsQuotationFragment quotations = quotations(home);
        // Waits until the home screen holds both items.
        Crm.waitFor(() -> home.mItemsLists != null && home.mItemsLists.size() == 2);
        click(quotations.getView().findViewById(R.id.plus_quote));
        fillOutOfOrder(form("Nikhil Joshi", "9876500047", "3 Canal Road, Pune", "Out of order", 10));

        JsonObject quote = Crm.table("Quotation", "Id").first(q -> "Out of order".equals(Store.str(q, "QuoteName")));
        // 600 equals 100 on the Filter line plus 2 x 250 on the Pump line.
        assertEquals(600, Store.num(quote, "TotalAmount"));
        assertEquals(2, quote.getAsJsonArray("QuoteItemList").size());
    }

    /** The same for a technician, whose form has its own item rows. */
    @Test
    public void technicianQuotesItemRowsFilledOutOfOrder() throws Exception {
        Crm.signUp();
        Crm.table("Item", "ItemId").insert(Store.row("OwnerId", Crm.ownerId, "Name", "Filter", "Quantity", 9, "SalesPrice", 100, "IsActive", true));
        Crm.table("Item", "ItemId").insert(Store.row("OwnerId", Crm.ownerId, "Name", "Pump", "Quantity", 9, "SalesPrice", 250, "IsActive", true));
        JsonObject tech = Crm.table("User", "UserID").first(u -> Store.num(u, "OwnerId") == Crm.ownerId && Store.num(u, "RoleId") == 2);
        com.galnoto.fieldweb.TestApp.signIn(Store.str(tech, "ContactNo"));
        HomeActivityNew home = org.robolectric.Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // Waits for the technician's own item list, which feeds this form's item rows.
        Crm.waitFor(() -> home.mItemsListsTech != null && home.mItemsListsTech.size() == 2);
        home.findViewById(R.id.placeholder).performClick();
        click(dialogWith(R.id.linear_add_quote).findViewById(R.id.linear_add_quote));
        fillOutOfOrder(form("Walk-in Customer", "9876500048", "1 Market Lane", "Out of order", 10));

        JsonObject quote = Crm.table("Quotation", "Id").first(q -> "Out of order".equals(Store.str(q, "QuoteName")));
        // The same 600 and two lines as in the owner's test.
        assertEquals(600, Store.num(quote, "TotalAmount"));
        assertEquals(2, quote.getAsJsonArray("QuoteItemList").size());
    }

    /** Row 1 gets Filter and a price but no quantity, row 2 Pump x 2, then row 1 its quantity 1; the quotation is saved. */
    private static void fillOutOfOrder(Dialog form) throws Exception {
        View items = form.getWindow().getDecorView();
        RecyclerView list = rows(items, R.id.recycler_quote_items, 1);
        ((Spinner) row(list, 0, R.id.spin_items)).setSelection(1);
        // Idling the main looper lets the spinner's selection be handled before anything else is
        // typed into the row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) row(list, 0, R.id.edittext_task_item_quantity)).setText("100");
        // A second row is added while row 0 still has no quantity.
        click(row(list, 0, R.id.textView_add_more));
        list = rows(items, R.id.recycler_quote_items, 2);
        // Row 1 gets Pump with quantity 2.
        item(list, 1, 2, "2");
        ((TextView) row(list, 0, R.id.txtUnassignQty)).setText("1");
        click(form.findViewById(R.id.btnNextQuote));
        click(dialogWith(R.id.btnSaveQuote).findViewById(R.id.btnSaveQuote));
        toast("Quotation saved successfully.");
    }

    /** Picks the item at that place of the row's list and types its quantity. */
    /** The quotation form on top, its customer, address, title and validity typed. */
    private static Dialog form(String customer, String mobile, String address, String title, int validDays) throws Exception {
        // Waits for the dialog holding the Next button, which both the owner's and the
        // technician's quotation forms have, and fills the five fields they share. Validity is
        // validDays after today in ISO form.
        Dialog form = dialogWith(R.id.btnNextQuote);
        type(form, R.id.autoComplete_cust_name, customer);
        type(form, R.id.edittext_mobile_number, mobile);
        type(form, R.id.edittext_quote_address, address);
        type(form, R.id.edittext_quote_name, title);
        type(form, R.id.edittext_validity_date, LocalDate.now().plusDays(validDays).toString());
        return form;
    }

    /**
     * Selects position item on the spinner of row position, where 0 is the Select placeholder,
     * then types the quantity into that row.
     */
    private static void item(RecyclerView list, int position, int item, String quantity) {
        ((Spinner) row(list, position, R.id.spin_items)).setSelection(item);
        // Idling the main looper lets the spinner's selection be handled before the quantity is
        // typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) row(list, position, R.id.txtUnassignQty)).setText(quantity);
    }

    /** The preview's extra item rows and the service rows: a row taken out and put back is in its place again. */
    @Test
    public void extraItemAndServiceRowsComeBackInTheirPlace() {
        // The adapters are built on the application context, with no activity or screen.
        Context context = RuntimeEnvironment.getApplication();
        // Built with a name and a price, the technician's extra item adapter starts with one item
        // of that name.
        QuotSubExtraItemNonOwnerAdapter tech = new QuotSubExtraItemNonOwnerAdapter(context, "Gas refill", 250);
        SaveQuotationsNonOwnerDTO.QuoteItemList extra = tech.getItem(0);
        assertEquals("Gas refill", extra.getItemName());
        // Removing the item leaves the adapter empty.
        tech.removeItem(0);
        assertEquals(0, tech.getItemCount());
        tech.restoreItem(extra, 0);
        // Restoring at position 0 must put back the very same object, not a copy.
        assertSame(extra, tech.getData().get(0));
        QuotSubExtraItemAdapter owner = new QuotSubExtraItemAdapter(context, "Gas refill", 250);
        SaveQuotationDTO.QuoteItemList ownerExtra = owner.getItem(0);
        owner.removeItem(0);
        owner.restoreItem(ownerExtra, 0);
        // The owner's adapter must be back to one item after the remove and restore.
        assertEquals(1, owner.getItemCount());
        QuotSubExtraItemSelfInvoiceAdapter invoice = new QuotSubExtraItemSelfInvoiceAdapter(context, "Gas refill", 250);
        SelfInvoiceCreateDTO.QuoteItemList invoiceExtra = invoice.getItem(0);
        invoice.removeItem(0);
        invoice.restoreItem(invoiceExtra, 0);
        // The self-invoice adapter's restored item must keep its unit price of 250.
        assertEquals(250, invoice.getData().get(0).getUnitPrice());

        // The List.of result is wrapped in an ArrayList because List.of alone cannot be changed,
        // and the adapter is handed this list.
        List<SaveQuotationsNonOwnerDTO.QuoteServiceList> services = new ArrayList<>(List.of(new SaveQuotationsNonOwnerDTO.QuoteServiceList(), new SaveQuotationsNonOwnerDTO.QuoteServiceList()));
        SaveQuotationsNonOwnerDTO.QuoteServiceList first = services.get(0);
        QuotSubServiceNonOwnerAdapter techServices = new QuotSubServiceNonOwnerAdapter(context, services);
        techServices.removeItem(0);
        techServices.restoreItem(first, 0);
        // The first service line must be back at position 0 as the same object.
        assertSame(first, techServices.getItem(0));
        List<QuotationDetailsDTO.QuoteServiceList> quoted = new ArrayList<>(List.of(new QuotationDetailsDTO.QuoteServiceList(), new QuotationDetailsDTO.QuoteServiceList()));
        QuotationDetailsDTO.QuoteServiceList quotedFirst = quoted.get(0);
        QuotServiceDetailsListAdapter details = new QuotServiceDetailsListAdapter(context, quoted);
        details.removeItem(0);
        details.restoreItem(quotedFirst, 0);
        // The same holds for the adapter of the quotation details' service lines.
        assertSame(quotedFirst, details.getItem(0));
    }
}
