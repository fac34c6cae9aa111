/*
 * Robolectric tests of free-of-cost item requests. Each test creates its request by posting JSON
 * through Staff.api, then drives HomeActivityNew as the owner or the technician. firstRequest
 * opens the inventory drawer, moves the tab host to its last page and returns the first request
 * row once the list has rows. Each test makes one request, so row 0 is that request. The status
 * and item flags are read back from the FocRequest, FocStatus and FocItem tables in Store, which
 * confirms what the details screen's update button sent.
 */
package com.galnoto.fieldweb.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryTabHost;
import com.galnoto.fieldweb.FieldWeb.FOC.FOCDetails_UpdateFragmnt;
import com.galnoto.fieldweb.FieldWeb.FOC.FOCFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class FocTest {

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass of it.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The FOC tab of the inventory screen (the last tab), with its requests loaded; answers the first request's row. */
    private static View firstRequest(HomeActivityNew home) throws InterruptedException {
        Staff.drawer(home, R.id.item_inventory);
        ViewPager tabs = Staff.shown(home, ItemInventoryTabHost.class).getView().findViewById(R.id.viewpager_calculator);
        // getCount() − 1 picks the last page, whatever number of tabs the host has for the
        // signed-in role.
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
        Staff.settle();
        RecyclerView list = Staff.shown(home, FOCFragment.class).getView().findViewById(R.id.recycler_item_list);
        // Row 0 is only read once the adapter reports an item, so the list has been filled first.
        Staff.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return Staff.row(list, 0);
    }

    /** A technician's free-of-cost request shows on the owner's FOC tab; the technician reports the item received. */
    @Test
    public void technicianReportsAFreeOfCostItemReceived() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        // as the task screen's item request sends it
        Staff.api("FOC_Item_Request/Add_FOC_Request_Details", "{\"UserId\":" + ravi + ",\"Notes\":\"Warranty part\","
                + "\"FOC_Item_Request_Details\":[{\"ItemRequestName\":\"Compressor\",\"ItemRequestQty\":1}]}");
        // The request is looked up by its UserID column to get the id that the screens show.
        JsonObject request = Staff.store().table("FocRequest", "FocRequestId").first(f -> Store.num(f, "UserID") == ravi);

        HomeActivityNew home = Staff.home();
        View row = firstRequest(home);
        // The list shows the id after "#REQ ", for example "#REQ 7" when FocRequestId is 7.
        assertEquals("#REQ " + Store.num(request, "FocRequestId"), text(row, R.id.txtQuotID));
        // The row's customer-name field shows the request's Notes.
        assertEquals("Warranty part", text(row, R.id.txtCustName));
        assertEquals("Requested", text(row, R.id.textView_type));
        row.performClick();
        Staff.settle();
        View details = Staff.shown(home, FOCDetails_UpdateFragmnt.class).getView();
        // The details screen writes the same id without "#" or a space, for example "REQ7".
        assertEquals("REQ" + Store.num(request, "FocRequestId"), text(details, R.id.txtReqId));
        assertEquals("Requested", text(details, R.id.txtStatus));

        Staff.signIn(ravi);
        // A new home is opened after sign-in, so the screens show the technician's view and not
        // the owner's.
        home = Staff.home();
        firstRequest(home).performClick();
        Staff.settle();
        details = Staff.shown(home, FOCDetails_UpdateFragmnt.class).getView();
        // The request has one item, the Compressor, so it is row 0 of the update list.
        View item = Staff.row(details.findViewById(R.id.recycler_update_item_list), 0);
        item.findViewById(R.id.itmRecvdYesBtn).performClick();
        // Both answers for the single item are set before updateAllFOCBtn sends them together.
        item.findViewById(R.id.anyIssueNoBtn).performClick();
        details.findViewById(R.id.updateAllFOCBtn).performClick();

        Staff.toastShown("FOC request updated successfully.");
        // The FocStatusTagId read from the earlier request object is the key into FocStatus, whose
        // name must now be Received.
        assertEquals("Received", Store.str(Staff.store().table("FocStatus", "FocStatusId").get(Store.num(request, "FocStatusTagId")), "FocStatusName"));
    }

    /** With another item still pending, an issue reported on an item already received keeps it received, and its description. */
    @Test
    public void issueOnAReceivedItemKeepsItReceived() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        Staff.api("FOC_Item_Request/Add_FOC_Request_Details", "{\"UserId\":" + ravi + ",\"Notes\":\"Warranty parts\","
                + "\"FOC_Item_Request_Details\":[{\"ItemRequestName\":\"Compressor\",\"ItemRequestQty\":1},{\"ItemRequestName\":\"Fan\",\"ItemRequestQty\":1}]}");
        // The table is kept so that the Compressor row can be read again after the update.
        Store.Table items = Staff.store().table("FocItem", "ItemRequestId");
        JsonObject compressor = items.first(i -> Store.num(i, "UserId") == ravi && "Compressor".equals(Store.str(i, "ItemRequestName")));
        // Only the Compressor is marked received through the API, so the Fan stays pending and the
        // request is not yet fully received.
        Staff.api("FOC_Item_Request/FOC_Request_Details_Update_Status", "{\"FocRequestId\":" + Store.num(compressor, "FocRequestId")
                + ",\"FOC_Item_Request_Details\":[{\"ItemRequestId\":" + Store.num(compressor, "ItemRequestId") + ",\"IsItemRecieved\":true}]}");

        Staff.signIn(ravi);
        HomeActivityNew home = Staff.home();
        firstRequest(home).performClick();
        Staff.settle();
        View details = Staff.shown(home, FOCDetails_UpdateFragmnt.class).getView();
        View item = Staff.row(details.findViewById(R.id.recycler_update_item_list), 0); // both rows bound, the Fan's last
        // Answering yes to "any issue" is what lets the issue description be typed for this item.
        item.findViewById(R.id.anyIssueYesBtn).performClick();
        ((EditText) item.findViewById(R.id.edtDescrbIssue)).setText("Dented");
        item.findViewById(R.id.anyIssueYesBtn).performClick(); // tapped again after typing: the text stays
        details.findViewById(R.id.updateAllFOCBtn).performClick();

        Staff.toastShown("FOC request updated successfully.");
        // The earlier JsonObject was read before the update, so the row is fetched again by
        // ItemRequestId.
        compressor = items.get(Store.num(compressor, "ItemRequestId"));
        // The issue answer must not clear the received flag that the API set before.
        assertTrue(compressor.get("IsItemRecieved").getAsBoolean());
        assertTrue(compressor.get("IsAnyIssue").getAsBoolean());
        assertEquals("Dented", Store.str(compressor, "FieldWorkerDescribeIssue"));
    }
}
