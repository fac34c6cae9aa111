package com.galnoto.fieldweb.people;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.galnoto.fieldweb.FieldWeb.Admin.OwnerItemInventoryFragmentNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        int ownerId = Staff.owner();
        Staff.technician(ownerId, "Ravi", "Kumar");
        Staff.api("Item/AddItem", "{\"Createdby\":" + ownerId + ",\"Name\":\"Filter\",\"Quantity\":5,\"ItemUnitTypeId\":1}");
        HomeActivityNew home = Staff.home();
        Staff.drawer(home, R.id.item_inventory);
        RecyclerView list = Staff.shown(home, OwnerItemInventoryFragmentNew.class).getView().findViewById(R.id.recycler_item_list);
        Staff.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Staff.row(list, 0).findViewById(R.id.image_enter).performClick();
        Staff.settle();
        Dialog form = Staff.dialogWith(R.id.button_assign);
        form.findViewById(R.id.spin_technicians).performClick();
        Staff.settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DLG " + d.isShowing() + " " + (d.findViewById(R.id.edit_textSearch) != null));
        ListView choices = (ListView) Staff.dialogWith(R.id.edit_textSearch).findViewById(R.id.list_view);
        System.out.println("CHOICES " + choices.getAdapter().getCount() + " " + home.mUsersNameList);
        choices.performItemClick(null, 0, 0);
        Staff.settle();
        System.out.println("TECH " + ((android.widget.TextView) form.findViewById(R.id.spin_technicians)).getText());
        ((EditText) form.findViewById(R.id.item_issue_quantity)).setText("4");
        form.findViewById(R.id.button_assign).performClick();
        Staff.settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        RecyclerView list2 = Staff.shown(home, OwnerItemInventoryFragmentNew.class).getView().findViewById(R.id.recycler_item_list);
        Staff.shown(home, OwnerItemInventoryFragmentNew.class).getView().findViewById(R.id.button_issued_item).performClick();
        Staff.settle();
        System.out.println("ADAPTER " + list2.getAdapter() + " " + list2.getAdapter().getItemCount());
        Staff.row(list2, 0).findViewById(R.id.image_issue_item_update).performClick();
        Dialog back = Staff.dialogWith(R.id.edittext_return_quantity);
        ((EditText) back.findViewById(R.id.edittext_return_quantity)).setText("3");
        back.findViewById(R.id.button_add).performClick();
        Staff.settle(); Staff.settle();
        System.out.println("TOAST2 " + ShadowToast.getTextOfLatestToast());
        System.out.println("ISSUES " + Staff.store().table("ItemIssue", "ItemIssuedId").all());
        RecyclerView list3 = Staff.shown(home, OwnerItemInventoryFragmentNew.class).getView().findViewById(R.id.recycler_item_list);
        System.out.println("ADAPTER2 " + list3.getAdapter() + " " + list3.getAdapter().getItemCount() + " " + (list3 == list2));
        if (list3.getAdapter() instanceof com.galnoto.fieldweb.Adapter.ItemIssueListAdapterNew) System.out.println("Q " + ((com.galnoto.fieldweb.Adapter.ItemIssueListAdapterNew) list3.getAdapter()).getItem(0).getQuantity());
    }
}
