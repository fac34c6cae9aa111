/*
 * Drives the leave screens of a signed-in technician and of the owner under Robolectric, against
 * the store and endpoints of the stubs.server back end reached through Staff. Leaves are made
 * either through the app's own form (apply) or by posting the JSON that form sends (leave,
 * action), so a test can set up many leaves, or an approved one, before any screen opens.
 * ownLeaves must run before apply, because it sets the shared home field that apply and later
 * lookups read. A test that signs in another user rebuilds home before looking anything up.
 */
package com.galnoto.fieldweb.people;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.Adapter.LeaveManagementAdapter.EmpAdminLeaveListAdapter;
import com.galnoto.fieldweb.Adapter.LeaveManagementAdapter.EmployeePersonalLeaveListAdapter;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.EmployeeLeaveList;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.EmployeeLeaveList_ForAdmin;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveApproveRejectFragmnt;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.PersonalLeaveTabHost;
import com.galnoto.fieldweb.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    /**
     * Set by ownLeaves and replaced after the owner signs in; every Staff.shown lookup reads
     * whichever activity it holds at that moment.
     */
    private HomeActivityNew home;

    /** The technician's own leave tab, with its first page loaded. */
    private RecyclerView ownLeaves() throws Exception {
        home = Staff.home();
        Staff.tab(home, R.id.navigation_crm);
        ((ViewPager) Staff.shown(home, PersonalLeaveTabHost.class).getView().findViewById(R.id.viewpager_calculator)).setCurrentItem(1);
        // Index 1 of the personal tab host's pager is the page holding EmployeeLeaveList; settle
        // lets that page attach and load before its list is looked up.
        Staff.settle();
        return Staff.shown(home, EmployeeLeaveList.class).getView().findViewById(R.id.recycler_leave_list);
    }

    private void apply(String type, LocalDate from, LocalDate to, String reason) throws InterruptedException {
        Staff.shown(home, EmployeeLeaveList.class).getView().findViewById(R.id.plus_leave).performClick();
        // dialogWith waits until a showing dialog holds the save button, so the form is there
        // before its fields are filled.
        Dialog form = Staff.dialogWith(R.id.btnSaveLeave);
        Spinner types = form.findViewById(R.id.spin_leave_type);
        // The loop has no break, so if several entries start with type the last one is selected;
        // with no match, the spinner keeps its current entry.
        for (int i = 0; i < types.getCount(); i++) {
            if (String.valueOf(types.getItemAtPosition(i)).startsWith(type)) {
                types.setSelection(i);
            }
        }
        ((EditText) form.findViewById(R.id.edittext_start_date)).setText(from.toString());
        ((EditText) form.findViewById(R.id.edittext_end_date)).setText(to.toString());
        ((EditText) form.findViewById(R.id.edittext_leave_reason)).setText(reason);
        // The dates were typed as ISO text from LocalDate.toString, not picked in a date dialog,
        // so saving relies on the form reading that form.
        form.findViewById(R.id.btnSaveLeave).performClick();
    }

    /** Applies for a leave as the leave form sends it; answers its id. */
    private static int leave(int userId, int typeId, LocalDate day, String reason) throws Exception {
        // Start and end are the same midnight, so each leave made here spans one day; get throws
        // if the reply has no ResultData.
        JsonObject reply = Staff.api("Leave/LeaveRequest", "{\"UserId\":" + userId + ",\"LeaveTypeId\":" + typeId + ",\"StartDate\":\""
                + day + "T00:00:00\",\"EndDate\":\"" + day + "T00:00:00\",\"Reason\":\"" + reason + "\",\"LeaveId\":0}");
        return reply.get("ResultData").getAsInt();
    }

    /**
     * The reply is not checked, so a failed approval shows only in later assertions.
     */
    private static void action(int leaveId, int ownerId, boolean approve) throws Exception {
        Staff.api("Leave/Approve-Reject-Leave", "{\"LeaveID\":" + leaveId + ",\"IsApproved\":" + approve + ",\"ActionedBy\":" + ownerId
                + ",\"CommentsByApprover\":\"ok\"}");
    }

    /** A technician applies for leave; the owner approves it from the leave tab; the days count as On Leave. */
    @Test
    public void technicianAppliesAndOwnerApproves() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        Staff.signIn(ravi);
        RecyclerView own = ownLeaves();
        LocalDate today = LocalDate.now();
        // Today through tomorrow counts as two days, the NoOfDays checked below.
        apply("Sick Leave", today, today.plusDays(1), "Fever");
        Staff.toastShown("Leave applied successfully.");
        // first answers the earliest matching row; Ravi has only this one leave.
        JsonObject leave = Staff.store().table("Leave", "LeaveID").first(l -> Store.num(l, "UserID") == ravi);
        assertEquals("Pending", Store.str(leave, "LeaveStatusName"));
        assertEquals(2.0, leave.get("NoOfDays").getAsDouble(), 0);

        Staff.signIn(ownerId);
        // Signing in does not change an activity already built, so home is rebuilt for the owner.
        home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        ((ViewPager) Staff.shown(home, LeaveTabHost.class).getView().findViewById(R.id.viewpager_calculator)).setCurrentItem(2);
        // Index 2 of the owner's leave tab host is the page holding EmployeeLeaveList_ForAdmin.
        Staff.settle();
        RecyclerView requests = Staff.shown(home, EmployeeLeaveList_ForAdmin.class).getView().findViewById(R.id.recycler_leave_list);
        // The requests load asynchronously; without the wait, row 0 would be looked up in an empty
        // list.
        Staff.waitFor(() -> requests.getAdapter().getItemCount() > 0);
        // row lays the list out at 1080 by 4000 first, since an unlaid RecyclerView has no child
        // views to click.
        Staff.row(requests, 0).performClick();
        Staff.settle();
        View decision = Staff.shown(home, LeaveApproveRejectFragmnt.class).getView();
        ((EditText) decision.findViewById(R.id.emp_approval_notes)).setText("Get well soon");
        decision.findViewById(R.id.button_accept).performClick();

        Staff.toastShown("Leave successfully approved");
        // Reads the row object fetched before the approval, so this passes only if the store
        // updates that object in place.
        assertEquals("Approved", Store.str(leave, "LeaveStatusName"));
        // Approval is expected to leave an attendance row for Ravi dated today, in the store's
        // T00:00:00 form, with type id 6.
        assertEquals(6, Store.num(Staff.store().table("Attendance", "Id").first(a -> Store.num(a, "UserId") == ravi
                && (today + "T00:00:00").equals(Store.str(a, "Date"))), "AttendanceTypeId"));
        // The summary's first row is read as Sick Leave; the other test's refusal shows 12 days
        // for it, so two approved days leave 10.
        JsonObject sick = Staff.api("Leave/GetLeaveBalanceSummary?UserId=" + ravi, "{}").getAsJsonArray("ResultData").get(0).getAsJsonObject();
        assertEquals(10.0, sick.get("RemainingLeaves").getAsDouble(), 0);
    }

    /** A leave longer than the type's balance is refused, and an approved leave can no longer be deleted. */
    @Test
    public void leaveIsBoundByItsBalanceAndApprovedLeaveStays() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        // An approved one-day leave of type 2 exists before sign-in, so the list holds one leave
        // and it is not pending.
        action(leave(ravi, 2, LocalDate.now(), "Wedding"), ownerId, true);
        Staff.signIn(ravi);
        RecyclerView own = ownLeaves();
        LocalDate today = LocalDate.now();
        // Today through today+12 is 13 days, one more than the 12 left, so saving is refused and
        // no leave is added.
        apply("Sick Leave", today, today.plusDays(12), "Surgery");
        Staff.toastShown("Insufficient leave balance: Sick Leave has 12.0 days left.");

        Staff.waitFor(() -> own.getAdapter().getItemCount() > 0);
        // Row 0 is the approved leave; tapping it opens the dialog with the delete button.
        Staff.row(own, 0).performClick();
        Staff.dialogWith(R.id.btnDeleteLeave).findViewById(R.id.btnDeleteLeave).performClick();
        Staff.toastShown("Only a pending leave can be deleted.");
        // Still one leave: neither the refused application nor the delete changed the store.
        assertEquals(1, Staff.store().table("Leave", "LeaveID").where(l -> Store.num(l, "UserID") == ravi).size());
    }

    /** The next page of one's leaves keeps the status picked, and the search finds leaves by their reason. */
    @Test
    public void leavePagingKeepsTheStatusAndSearchFinds() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        LocalDate day = LocalDate.now();
        // 51 declined leaves fill a page of 50 and put one on a second page; the pending Wedding
        // leave is added after them and must stay out of the Declined pages.
        for (int i = 0; i < 51; i++) {
            action(leave(ravi, 1, day, "Declined " + i), ownerId, false);
        }
        leave(ravi, 3, day, "Wedding");
        Staff.signIn(ravi);
        RecyclerView own = ownLeaves();
        Staff.waitFor(() -> own.getAdapter().getItemCount() == 51); // a full page of 50 and the loading footer

        // The status spinner opens a dialog with a search box, which dialogWith waits for.
        Staff.shown(home, EmployeeLeaveList.class).getView().findViewById(R.id.spinStatus).performClick();
        ListView statuses = (ListView) Staff.dialogWith(R.id.edit_textSearch).findViewById(R.id.list_view);
        statuses.performItemClick(null, 1, 1); // Declined
        RecyclerView declined = Staff.shown(home, EmployeeLeaveList.class).getView().findViewById(R.id.recycler_leave_list);
        // A new status reloads from the first page: 50 declined rows plus the footer.
        Staff.waitFor(() -> declined.getAdapter().getItemCount() == 51);
        // Bringing position 50, the footer, into view is what asks for the next page.
        declined.scrollToPosition(50);
        Staff.settle();
        Staff.waitFor(() -> declined.getAdapter().getItemCount() == 52); // the second page's one leave, and the footer
        EmployeePersonalLeaveListAdapter shown = (EmployeePersonalLeaveListAdapter) declined.getAdapter();
        // All 51 declined rows must carry status id 3; the pending leave turning up among them
        // would fail the check.
        for (int i = 0; i < 51; i++) {
            assertEquals(3, shown.getItem(i).getLeaveStatusId());
        }

        SearchView search = Staff.shown(home, EmployeeLeaveList.class).getView().findViewById(R.id.edittext_search);
        // SearchView's inner text field has only the framework id search_src_text, so it is
        // resolved at run time by name.
        AutoCompleteTextView field = search.findViewById(search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        field.setText("wedding");
        // The lowercase query against the reason Wedding expects the search to ignore case; the
        // IME search action submits it as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = Staff.shown(home, EmployeeLeaveList.class).getView().findViewById(R.id.recycler_leave_list);
        Staff.waitFor(() -> found.getAdapter().getItemCount() == 2); // the leave and the loading footer
        assertEquals("Wedding", ((android.widget.TextView) Staff.row(found, 0).findViewById(R.id.leave_notes)).getText().toString());

        // A status found through the status dialog's search box is the one applied.
        Staff.shown(home, EmployeeLeaveList.class).getView().findViewById(R.id.spinStatus).performClick();
        Dialog pick = Staff.dialogWith(R.id.edit_textSearch);
        ((EditText) pick.findViewById(R.id.edit_textSearch)).setText("Pend");
        // settle lets the dialog's filter run, so Pending is left as the only row, at position 0.
        Staff.settle();
        ((ListView) pick.findViewById(R.id.list_view)).performItemClick(null, 0, 0); // Pending, the one row left
        RecyclerView pending = Staff.shown(home, EmployeeLeaveList.class).getView().findViewById(R.id.recycler_leave_list);
        Staff.waitFor(() -> pending.getAdapter().getItemCount() == 2);
        assertEquals("Wedding", ((android.widget.TextView) Staff.row(pending, 0).findViewById(R.id.leave_notes)).getText().toString());

        // The owner's requests list opens on the pending leaves, and its next page keeps to them.
        Staff.signIn(ownerId);
        home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        ((ViewPager) Staff.shown(home, LeaveTabHost.class).getView().findViewById(R.id.viewpager_calculator)).setCurrentItem(2);
        Staff.settle();
        RecyclerView requests = Staff.shown(home, EmployeeLeaveList_ForAdmin.class).getView().findViewById(R.id.recycler_leave_list);
        Staff.waitFor(() -> requests.getAdapter().getItemCount() == 2); // the pending leave and the loading footer
        Staff.row(requests, 1); // laid out, the list shows its end and asks for the next page
        Staff.waitFor(() -> requests.getAdapter().getItemCount() == 1); // that page was empty, so no footer
        // The one leave left is expected with status id 1, and the empty second page added
        // nothing.
        assertEquals(1, ((EmpAdminLeaveListAdapter) requests.getAdapter()).getItem(0).getLeaveStatusId());
    }
}
