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

@RunWith(RobolectricTestRunner.class)
public class AttendanceReportTest {

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A5: the owner's attendance tab counts the team's day, and a technician's row opens the month. */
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
        Staff.waitFor(() -> text(attendance.getView(), R.id.Text_Present).equals("1"));
        assertEquals("1", text(attendance.getView(), R.id.Text_Absent));

        RecyclerView team = attendance.getView().findViewById(R.id.recycler_tech_list);
        Staff.row(team, 0).performClick();
        Dialog month = Staff.dialogWith(R.id.calendar_attendance);
        Staff.waitFor(() -> text(month.findViewById(R.id.txtPresent).getRootView(), R.id.txtPresent).equals("1"));
        assertEquals("Ravi Kumar", text(month.getWindow().getDecorView(), R.id.technician_name));
        assertEquals("0", text(month.getWindow().getDecorView(), R.id.txtAbsent));
    }

    /** A5: a technician's own attendance tab shows the month so far. */
    @Test
    public void technicianSeesOwnMonth() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        Staff.checkIn(ravi);
        Staff.signIn(ravi);
        HomeActivityNew home = Staff.home();
        Staff.tab(home, R.id.navigation_crm);
        TechAttendanceFragment own = Staff.shown(home, TechAttendanceFragment.class);
        Staff.waitFor(() -> text(own.getView(), R.id.txtPresent).equals("1"));
        assertEquals("0", text(own.getView(), R.id.txtAbsent));
        assertEquals("Present", text(own.getView(), R.id.txtStatusPresent));
    }
}
