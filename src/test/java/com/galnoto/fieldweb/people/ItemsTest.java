/*
 * Robolectric tests of the item inventory: adding items, issuing them to a technician, taking them
 * back, recording the quantity used, and searching lists. One test drives
 * TechItemIssueListAdapterNew directly, without an activity. The helpers share the home field.
 * inventory() returns the owner's inventory view, list(rows) waits on its list for an exact count,
 * and addItem and issue fill their dialogs and choose entries through pick. holdings opens an
 * item's details and then its issued or used screen. Results are checked on screen and in the Item
 * and ItemIssue tables of Store, matched by Name and ItemId.
 */
package com.galnoto.fieldweb.people;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ItemIssueListAdapterNew;
import com.galnoto.fieldweb.Adapter.TechItemIssueListAdapterNew;
import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryDetailsEnhancedFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.OwnerItemInventoryFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Admin.OwnerUsedItemInventoryFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Admin.TechItemsInventoryFragmentNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

    /**
     * Set by each test, or by issuedTab, before any helper that reads the inventory is called.
     */
    private HomeActivityNew home;

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View inventory() {
        // Looked up afresh on each call, so helpers always read whichever inventory fragment is
        // shown now.
        return Staff.shown(home, OwnerItemInventoryFragmentNew.class).getView();
    }

    /** The inventory's list once it shows rows (the loading footer counts as one). */
    private RecyclerView list(int rows) throws InterruptedException {
        // The count must match exactly, so callers include the loading footer: list(2) is one item
        // plus the footer.
        RecyclerView list = inventory().findViewById(R.id.recycler_item_list);
        Staff.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Picks the entry of a searchable picker dialog. */
    private static void pick(String entry) throws InterruptedException {
        // The picker is found by its search box, and its entries are compared with entry using
        // equals.
        ListView choices = (ListView) Staff.dialogWith(R.id.edit_textSearch).findViewById(R.id.list_view);
        // Every entry that matches is clicked, not only the first; with no match nothing is
        // clicked.
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (entry.equals(choices.getAdapter().getItem(i))) {
                // performItemClick with a null view, position i and id i simulates a tap on that
                // entry for the list's click listener.
                choices.performItemClick(null, i, i);
            }
        }
        // Settling lets the choice reach the form before the caller types the next field.
        Staff.settle();
    }

    private void addItem(String name, String quantity) throws InterruptedException {
        inventory().findViewById(R.id.plus_item).performClick();
        Dialog form = Staff.dialogWith(R.id.edittext_item_name);
        ((EditText) form.findViewById(R.id.edittext_item_name)).setText(name);
        ((EditText) form.findViewById(R.id.edittext_item_quantity)).setText(quantity);
        // The unit spinner opens the searchable picker, from which "Nos" is chosen.
        form.findViewById(R.id.spinner_unit).performClick();
        pick("Nos");
        ((EditText) form.findViewById(R.id.edittext_purchase_pricee)).setText("100");
        ((EditText) form.findViewById(R.id.edittext_sales_price)).setText("150");
        ((EditText) form.findViewById(R.id.edittext_item_note)).setText("2 m cable");
        form.findViewById(R.id.button_add).performClick();
    }

    private void issue(View row, String technician, String quantity) throws InterruptedException {
        // image_enter on an inventory row opens the issue dialog, found by its assign button.
        row.findViewById(R.id.image_enter).performClick();
        Dialog form = Staff.dialogWith(R.id.button_assign);
        form.findViewById(R.id.spin_technicians).performClick();
        // The technician is chosen by name, so the string must equal the picker entry exactly.
        pick(technician);
        ((EditText) form.findViewById(R.id.item_issue_quantity)).setText(quantity);
        form.findViewById(R.id.button_assign).performClick();
    }

    private static JsonObject item(String name) {
        // Name is matched with equals, so the lookup is case-sensitive: "filter" would not find
        // "Filter".
        return Staff.store().table("Item", "ItemId").first(i -> name.equals(Store.str(i, "Name")));
    }

    private static List<JsonObject> issues(JsonObject item) {
        // Returns every ItemIssue row for the item; the tests read index 0 only where one issue
        // exists.
        return Staff.store().table("ItemIssue", "ItemIssuedId").where(i -> Store.num(i, "ItemId") == Store.num(item, "ItemId"));
    }

    /** The owner adds an item, issues some to a technician, sees it on the issued list and takes part back. */
    @Test
    public void ownerAddsIssuesAndUnassignsAnItem() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        home = Staff.home();
        Staff.drawer(home, R.id.item_inventory);
        addItem("Cable", "10");
        Staff.toastShown("Item added successfully");
        Staff.settle();
        // list(2) means the one item plus the loading footer.
        View row = Staff.row(list(2), 0);
        assertEquals("Cable", text(row, R.id.item_name));
        assertEquals("10", text(row, R.id.item_quantity));

        issue(row, "Ravi", "4");
        Staff.toastShown("Item issued successfully.");
        // The single issue row must record 4 units and Ravi's UserId.
        assertEquals(4, Store.num(issues(item("Cable")).get(0), "Quantity"));
        assertEquals(ravi, Store.num(issues(item("Cable")).get(0), "UserId"));
        Staff.settle(); // the inventory screen opens again

        // The issued list here is expected to hold exactly one row, with no footer counted.
        inventory().findViewById(R.id.button_issued_item).performClick();
        View issued = Staff.row(list(1), 0);
        assertEquals("Ravi Kumar", text(issued, R.id.item_issue_tech));
        assertEquals("4", text(issued, R.id.item_issue_list_quantity));
        // The update icon on an issued row opens the return dialog, found by its return-quantity
        // field.
        issued.findViewById(R.id.image_issue_item_update).performClick();
        Dialog back = Staff.dialogWith(R.id.edittext_return_quantity);
        ((EditText) back.findViewById(R.id.edittext_return_quantity)).setText("3");
        back.findViewById(R.id.button_add).performClick();
        Staff.toastShown("Quantity updated Successfully.");
        // The adapter's type is checked before it is cast; the condition holds once the row shows
        // 4 issued − 3 returned = 1.
        Staff.waitFor(() -> ((RecyclerView) inventory().findViewById(R.id.recycler_item_list)).getAdapter() instanceof ItemIssueListAdapterNew
                && ((ItemIssueListAdapterNew) ((RecyclerView) inventory().findViewById(R.id.recycler_item_list)).getAdapter()).getItem(0).getQuantity() == 1);

        inventory().findViewById(R.id.button_inventory).performClick();
        Staff.settle();
        View again = Staff.row(list(2), 0);
        // Of the 10 added, 1 unit is still issued, so the row shows 9 in stock and 1 issued.
        assertEquals("9", text(again, R.id.item_quantity));
        assertEquals("1", text(again, R.id.textView_issued_qty));
    }

    /** An item name is kept once per owner, and no more than the unassigned quantity can be issued. */
    @Test
    public void itemNamesAreUniqueAndIssuesStayWithinStock() throws Exception {
        int ownerId = Staff.owner();
        Staff.technician(ownerId, "Ravi", "Kumar");
        home = Staff.home();
        Staff.drawer(home, R.id.item_inventory);
        addItem("Filter", "5");
        Staff.toastShown("Item added successfully");
        Staff.settle();
        // The expected duplicate toast shows that the app treats "filter" as the same name as
        // "Filter".
        addItem("filter", "7");
        Staff.toastShown("Item name already exist");
        Staff.settle();
        // Only one Item row exists for the owner after the second add is refused.
        assertEquals(1, Staff.store().table("Item", "ItemId").where(i -> Store.num(i, "OwnerId") == ownerId).size());

        // Six is more than the 5 in stock, so the toast names the 5 left and no ItemIssue row may
        // be written.
        issue(Staff.row(list(2), 0), "Ravi", "6");
        Staff.toastShown("Only 5 unassigned to issue.");
        assertEquals(0, issues(item("Filter")).size());

        // a search that finds nothing, then one that finds the item: the list is back, the no-result image gone
        ((SearchView) inventory().findViewById(R.id.edittext_search)).setQuery("Pump", true);
        // The search is submitted with true; "Pump" matches nothing, so the no-result image must
        // become visible.
        Staff.waitFor(() -> inventory().findViewById(R.id.noResultImg).getVisibility() == View.VISIBLE);
        ((SearchView) inventory().findViewById(R.id.edittext_search)).setQuery("Filter", true);
        assertEquals("Filter", text(Staff.row(list(2), 0), R.id.item_name));
        // After a search that finds the item, the no-result image must be GONE again, not left
        // visible.
        assertEquals(View.GONE, inventory().findViewById(R.id.noResultImg).getVisibility());
    }

    /** Opens an item's details from the inventory and one of its holdings screens (issued or used). */
    private RecyclerView holdings(int button) throws InterruptedException {
        // Needs the inventory list on screen with its single item plus footer, as list(2)
        // requires.
        Staff.row(list(2), 0).performClick();
        Staff.settle();
        // The assertion requires one date per day of the month so far, for example 15 entries on
        // the 15th.
        assertEquals(LocalDate.now().getDayOfMonth(), home.mDatesLists.size()); // the date strip ends today
        // button selects the sub-screen, either R.id.button_issued_details or
        // R.id.button_used_details.
        Staff.shown(home, ItemInventoryDetailsEnhancedFragment.class).getView().findViewById(button).performClick();
        Staff.settle();
        // The screen opened is read from the container rather than by class, so one helper serves
        // both sub-screens.
        RecyclerView rows = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView().findViewById(R.id.recycler_item_list);
        Staff.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        return rows;
    }

    private static void quantityWithNote(String quantity) throws InterruptedException {
        // The update dialog is found by its button, and the same helper serves both the return and
        // the used quantity.
        Dialog form = Staff.dialogWith(R.id.buttonUpdateItem);
        ((EditText) form.findViewById(R.id.item_issue_quantity)).setText(quantity);
        ((EditText) form.findViewById(R.id.edittext_item_note)).setText("From site 4");
        form.findViewById(R.id.buttonUpdateItem).performClick();
    }

    /** From an item's details, a technician's return and the quantity used on tasks are recorded; stock follows. */
    @Test
    public void returnedAndUsedQuantitiesFollowTheStock() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        // The new item's id is Resultdata.Id in the AddItem response.
        JsonObject added = Staff.api("Item/AddItem", "{\"Createdby\":" + ownerId + ",\"Name\":\"Valve\",\"Quantity\":10,\"ItemUnitTypeId\":1}");
        int itemId = added.getAsJsonObject("Resultdata").get("Id").getAsInt();
        // Issues 5 of the 10 to Ravi through the API before any screen opens.
        Staff.api("Item/AssignItem", "{\"ItemId\":" + itemId + ",\"UserId\":" + ravi + ",\"Quantity\":5,\"CreatedBy\":" + ownerId + "}");
        home = Staff.home();
        Staff.drawer(home, R.id.item_inventory);

        RecyclerView issued = holdings(R.id.button_issued_details);
        assertEquals("Ravi Kumar", text(Staff.row(issued, 0), R.id.technician_name));
        SearchView search = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getView().findViewById(R.id.edittext_search);
        // "x" matches no technician, so the list must empty before the next search.
        search.setQuery("x", false);
        Staff.waitFor(() -> issued.getAdapter().getItemCount() == 0);
        search.setQuery("Ravi", false); // the name as it is written finds the technician
        Staff.waitFor(() -> issued.getAdapter().getItemCount() == 1);
        // txtRefresh on the technician's row opens the quantity dialog filled by quantityWithNote.
        Staff.row(issued, 0).findViewById(R.id.txtRefresh).performClick();
        quantityWithNote("2");
        Staff.toastShown("Quantity updated Successfully.");
        Staff.settle();
        // 5 issued − 2 returned leaves 3 on the issue.
        assertEquals(3, Store.num(issues(item("Valve")).get(0), "Quantity"));

        RecyclerView used = holdings(R.id.button_used_details);
        Staff.row(used, 0).findViewById(R.id.txtRefresh).performClick();
        quantityWithNote("1");
        Staff.toastShown("Used quantity added successfully.");
        JsonObject issue = issues(item("Valve")).get(0);
        // Using 1 lowers the issue from 3 to 2 and records UsedQty 1.
        assertEquals(2, Store.num(issue, "Quantity"));
        assertEquals(1, Store.num(issue, "UsedQty"));
        // Stock falls only by the unit used, 10 − 1 = 9; the 2 returned do not lower it.
        assertEquals(9, Store.num(item("Valve"), "Quantity"));
    }

    /** The inventory's second tab lists the issued items as it opens; a row opens the unassign dialog and the return is kept. */
    @Test
    public void issuedTabUnassignsFromARow() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        JsonObject added = Staff.api("Item/AddItem", "{\"Createdby\":" + ownerId + ",\"Name\":\"Fuse\",\"Quantity\":6,\"ItemUnitTypeId\":1}");
        Staff.api("Item/AssignItem", "{\"ItemId\":" + added.getAsJsonObject("Resultdata").get("Id").getAsInt() + ",\"UserId\":" + ravi
                + ",\"Quantity\":2,\"CreatedBy\":" + ownerId + "}");
        // One item is issued, so the issued tab must show exactly one row.
        View tab = issuedTab(1);
        RecyclerView issued = tab.findViewById(R.id.recycler_item_list);
        // The row's update icon opens the return dialog directly from the tab.
        Staff.row(issued, 0).findViewById(R.id.image_issue_item_update).performClick();
        Dialog back = Staff.dialogWith(R.id.edittext_return_quantity);
        ((EditText) back.findViewById(R.id.edittext_return_quantity)).setText("2");
        back.findViewById(R.id.button_add).performClick();
        Staff.toastShown("Quantity updated Successfully.");
        // Returning all 2 leaves the issue row in the table with Quantity 0.
        assertEquals(0, Store.num(issues(item("Fuse")).get(0), "Quantity"));
    }

    /** Opens the inventory's issued tab as the owner and waits for its rows. */
    private View issuedTab(int rows) throws Exception {
        // Sets the shared home so that the later checks read this activity.
        home = Staff.home();
        Staff.drawer(home, R.id.item_inventory);
        ((androidx.viewpager.widget.ViewPager) Staff.shown(home, com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryTabHost.class).getView()
                .findViewById(R.id.viewpager_calculator)).setCurrentItem(1);
        Staff.settle();
        // Page 1 of the inventory host shows OwnerUsedItemInventoryFragmentNew, whose list holds
        // the issued items.
        View tab = Staff.shown(home, OwnerUsedItemInventoryFragmentNew.class).getView();
        RecyclerView issued = tab.findViewById(R.id.recycler_item_list);
        // Waits for the exact count given, so callers pass the number of issued rows expected.
        Staff.waitFor(() -> issued.getAdapter() != null && issued.getAdapter().getItemCount() == rows);
        return tab;
    }

    /** A search typed on the issued tab as it opens narrows the issued items shown. */
    @Test
    public void issuedTabSearchNarrowsTheList() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        // Two items, each with 2 of 6 issued to Ravi, give the tab two rows.
        for (String name : new String[]{"Fuse", "Lamp"}) {
            JsonObject added = Staff.api("Item/AddItem", "{\"Createdby\":" + ownerId + ",\"Name\":\"" + name + "\",\"Quantity\":6,\"ItemUnitTypeId\":1}");
            Staff.api("Item/AssignItem", "{\"ItemId\":" + added.getAsJsonObject("Resultdata").get("Id").getAsInt() + ",\"UserId\":" + ravi
                    + ",\"Quantity\":2,\"CreatedBy\":" + ownerId + "}");
        }
        View tab = issuedTab(2);
        RecyclerView issued = tab.findViewById(R.id.recycler_item_list);
        ((SearchView) tab.findViewById(R.id.edittext_search)).setQuery("Lamp", false);
        // Only Lamp matches the search, leaving one row.
        Staff.waitFor(() -> issued.getAdapter().getItemCount() == 1);
        assertEquals("Lamp", ((ItemIssueListAdapterNew) issued.getAdapter()).getItem(0).getName());
    }

    /** A technician's "Issued items" (drawer) lists what the technician holds. */
    @Test
    public void technicianSeesTheItemsIssuedToThem() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        JsonObject added = Staff.api("Item/AddItem", "{\"Createdby\":" + ownerId + ",\"Name\":\"Fuse\",\"Quantity\":6,\"ItemUnitTypeId\":1}");
        Staff.api("Item/AssignItem", "{\"ItemId\":" + added.getAsJsonObject("Resultdata").get("Id").getAsInt() + ",\"UserId\":" + ravi
                + ",\"Quantity\":2,\"CreatedBy\":" + ownerId + "}");
        // Signing in as Ravi makes the drawer's inventory entry open
        // TechItemsInventoryFragmentNew.
        Staff.signIn(ravi);
        home = Staff.home();
        Staff.drawer(home, R.id.item_inventory);
        RecyclerView held = Staff.shown(home, TechItemsInventoryFragmentNew.class).getView().findViewById(R.id.recycler_item_list);
        Staff.waitFor(() -> held.getAdapter() != null && held.getAdapter().getItemCount() == 1);
        assertEquals("Fuse", text(Staff.row(held, 0), R.id.item_name));
    }

    /** Issued items searched: a row taken out stays out once the search is cleared; one put back is in the full list. */
    @Test
    public void issuedRowTakenOutUnderASearchStaysOut() throws Exception {
        // held is the list given to the adapter; all is a separate copy holding Fuse, Fan and Wire
        // for the final comparison.
        List<ItemIssueList.ResultData> held = new ArrayList<>();
        for (String name : new String[]{"Fuse", "Fan", "Wire"}) {
            ItemIssueList.ResultData row = new ItemIssueList.ResultData();
            row.setName(name);
            held.add(row);
        }
        List<ItemIssueList.ResultData> all = new ArrayList<>(held);
        // Built on the application context with 0 as its second argument, so no activity is
        // needed.
        TechItemIssueListAdapterNew rows = new TechItemIssueListAdapterNew(org.robolectric.RuntimeEnvironment.getApplication(), 0, held);
        // "f" matches Fuse and Fan but not Wire, leaving 2 rows.
        rows.getFilter().filter("f");
        Staff.waitFor(() -> rows.getItemCount() == 2);
        // Removes row 0 of the filtered rows, which is Fuse.
        rows.removeItem(0);
        rows.getFilter().filter("");
        // The condition waits until the count moves off 1, then the exact count is checked.
        Staff.waitFor(() -> rows.getItemCount() != 1);
        // With the filter cleared, only Fan and Wire show: Fuse stays out.
        assertEquals(2, rows.getItemCount());
        rows.getFilter().filter("f");
        // "f" now matches Fan alone.
        Staff.waitFor(() -> rows.getItemCount() == 1);
        // Puts Fuse back at position 0.
        rows.restoreItem(all.get(0), 0);
        // held must again equal all, Fuse, Fan, Wire in that order, so removing and restoring must
        // reach the list given to the adapter.
        assertEquals(all, held);
    }
}
