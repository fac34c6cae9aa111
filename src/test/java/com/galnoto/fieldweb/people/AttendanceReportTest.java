/*
 * Robolectric tests of attendance counts, first as the owner sees them and then as a technician
 * sees them. The owner test reads the team's count for the day on the second page of the employee
 * tab. It then opens the month dialog from a team row, adds attendance for the previous month to
 * the Store and pages back to it. Opening the dialog twice and then once more from the
 * employee-list entry point checks that each dialog counts only its own month, without adding to
 * the previous dialog's totals.
 */
package com.galnoto.fieldweb.people;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.Admin.OwnerAttendanceFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.TechAttendanceFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AttendanceReportTest {

    /**
     * Reads a TextView's text as a String so it can be compared with equals in the waits and
     * asserts.
     */
    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The owner's attendance tab counts the team's day, and a technician's row opens the month. */
    @Test
    public void ownerSeesTheTeamsDayAndATechniciansMonth() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        Staff.technician(ownerId, "Sita", "Devi");
        Staff.checkIn(ravi);
        HomeActivityNew home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        ((ViewPager) Staff.shown(home, LeaveTabHost.class).getView().findViewById(R.id.viewpager_calculator)).setCurrentItem(1);
        Staff.settle();
        OwnerAttendanceFragment attendance = Staff.shown(home, OwnerAttendanceFragment.class);
        // The counts are filled in after data loads, so the test waits for them and does not read
        // them straight away.
        Staff.waitFor(() -> text(attendance.getView(), R.id.Text_Present).equals("1"));
        // One absent means the technician who did not check in today.
        assertEquals("1", text(attendance.getView(), R.id.Text_Absent));
        assertEquals(LocalDate.now().getDayOfMonth(), home.mDatesLists.size()); // the strip ends today

        RecyclerView team = attendance.getView().findViewById(R.id.recycler_tech_list);
        // Row 0 is the technician who checked in, so this month's present count should be 1.
        Staff.row(team, 0).performClick();
        Dialog month = Staff.dialogWith(R.id.calendar_attendance);
        Staff.waitFor(() -> text(month.findViewById(R.id.txtPresent).getRootView(), R.id.txtPresent).equals("1"));
        assertEquals("Ravi Kumar", text(month.getWindow().getDecorView(), R.id.technician_name));
        assertEquals("0", text(month.getWindow().getDecorView(), R.id.txtAbsent));

        // Ravi was present twice last month; each time the dialog pages back, it counts that month.
        LocalDate last = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        // The user is backdated to the first of last month, so the two attendance rows inserted
        // below fall on or after the creation date.
        Staff.store().users().get(ravi).addProperty("CreatedDate", last + "T00:00:00");
        for (int day = 1; day <= 2; day++) {
            // Each row is dated at midnight in the same date-time form as CreatedDate.
            Staff.store().table("Attendance", "Id").insert(Store.row("UserId", ravi, "Date", last.withDayOfMonth(day) + "T00:00:00", "AttendanceTypeId", 2));
        }
        home.mSelectedDate = 1; // a day that last month has too
        // The dialog is opened twice: on each pass this month must show 1 and last month 2. A
        // count left over from the previous dialog would push the second pass above those numbers.
        for (int open = 0; open < 2; open++) {
            if (open > 0) {
                Staff.row(team, 0).performClick();
            }
            Dialog shown = Staff.dialogWith(R.id.calendar_attendance);
            Staff.waitFor(() -> text(shown.getWindow().getDecorView(), R.id.txtPresent).equals("1"));
            shown.findViewById(R.id.previousButton).performClick();
            Staff.waitFor(() -> text(shown.getWindow().getDecorView(), R.id.txtPresent).equals("2"));
            // Closing here is needed so the next pass, or the list call below, opens a new dialog.
            shown.findViewById(R.id.button_close).performClick();
        }

        // The month dialog opened from the employee list counts this month alone, not on top of the last dialog's.
        attendance.showTechAttendanceDialogNew(home, "Ravi Kumar", ravi, "Technician", null, null);
        Dialog fromList = Staff.dialogWith(R.id.calendar_attendance);
        Staff.waitFor(() -> text(fromList.getWindow().getDecorView(), R.id.txtPresent).equals("1"));
    }

    /** A technician's own attendance tab shows the month so far. */
    @Test
    public void technicianSeesOwnMonth() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        Staff.checkIn(ravi);
        // Signing in as the technician before home is built means home opens with the technician's
        // tabs.
        Staff.signIn(ravi);
        HomeActivityNew home = Staff.home();
        // For a technician, the navigation_crm tab shows TechAttendanceFragment.
        Staff.tab(home, R.id.navigation_crm);
        TechAttendanceFragment own = Staff.shown(home, TechAttendanceFragment.class);
        Staff.waitFor(() -> text(own.getView(), R.id.txtPresent).equals("1"));
        assertEquals("0", text(own.getView(), R.id.txtAbsent));
        assertEquals("Present", text(own.getView(), R.id.txtStatusPresent));
    }
}
