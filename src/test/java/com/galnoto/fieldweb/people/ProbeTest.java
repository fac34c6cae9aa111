package com.galnoto.fieldweb.people;

import android.app.Dialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        int ownerId = Staff.owner();
        HomeActivityNew home = Staff.home();
        System.out.println("USERS " + home.mUsersNameList);
        Staff.tab(home, R.id.navigation_tech);
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("LATEST " + dialog);
        ((android.widget.EditText) dialog.findViewById(R.id.editText_first_name)).setText("Ravi");
        ((android.widget.EditText) dialog.findViewById(R.id.editText_last_name)).setText("Kumar");
        ((android.widget.EditText) dialog.findViewById(R.id.editText_phone_number)).setText("9123456780");
        System.out.println("COUNTRY " + com.galnoto.fieldweb.Util.SharedPrefManager.getInstance(home).getCountryDetailsID());
        dialog.findViewById(R.id.textView_validate).performClick();
        Staff.settle();
        System.out.println("TOASTS " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + org.robolectric.shadows.ShadowToast.shownToastCount());
        Staff.settle(); Staff.settle();
        System.out.println("FRAGS " + home.getSupportFragmentManager().getFragments() + " " + home.mUsersNameList);
        System.out.println("USER " + Staff.store().userByContact("9123456780"));
        com.google.gson.JsonObject r = Staff.api("UM_EmployeeList/AddEmployeeDetailsForUMList", "[{\"UserId\":" + ownerId + ",\"FieldworkerBulkInsertArray\":[{\"AE_FW_Firstname\":\"A\",\"AE_FW_Lastname\":\"B\",\"AE_FW_Contact\":\"9123456781\"}]}]");
        System.out.println("REPLY " + r);
        com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO dto = new com.google.gson.Gson().fromJson(r, com.galnoto.fieldweb.DTO.UM.AddBulkFWDTO.class);
        System.out.println("DTO " + dto.getCode() + dto.getMessage() + dto.getResultData().size());
    }
}
