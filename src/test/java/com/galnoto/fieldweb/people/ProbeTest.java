package com.galnoto.fieldweb.people;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galnoto.fieldweb.FieldWeb.Admin.EmployeeListFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        int sita = Staff.technician(ownerId, "Sita", "Devi");
        Staff.checkIn(ravi);
        HomeActivityNew home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        EmployeeListFragment list = Staff.shown(home, EmployeeListFragment.class);
        System.out.println("LIST " + list + " " + home.getSupportFragmentManager().getFragments());
        RecyclerView rv = list.getView().findViewById(R.id.recycler_user_list);
        Staff.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        System.out.println("COUNT " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            android.view.View v = rv.getChildAt(i);
            TextView n = v.findViewById(R.id.technician_name), a = v.findViewById(R.id.technician_attendance);
            System.out.println("ROW " + (n == null ? null : n.getText()) + " / " + (a == null ? null : a.getText()));
        }
    }
}
