/*
 * Robolectric tests that save an owner's bank details and a first tax through the settings screen,
 * then read both back from the owner's record in the Store. The tab helper reaches either page of
 * the bank-and-tax tab host from the drawer's settings each time, so the two saves run on fresh
 * page views. The first test also checks that choosing a photo for the QR image on a device
 * without a camera shows a message and starts no capture. The second test repeats both saves after
 * the owner's company record has been removed from the Store.
 */
package com.galnoto.fieldweb.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.Admin.SettingsFragment;
import com.galnoto.fieldweb.FieldWeb.BankDetails.BankDetailsAndTaxFragmentTabHost;
import com.galnoto.fieldweb.FieldWeb.BankDetails.BankDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.BankDetails.DynamicTaxFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankDetailsTest {

    /**
     * Writes text into one EditText of the given form, found by id.
     */
    private static void set(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The bank form, filled in as an owner would. */
    private static void fillBank(View bank) {
        set(bank, R.id.edittext_bankname, "State Bank");
        set(bank, R.id.edittext_ifsc, "SBIN0001234");
        set(bank, R.id.edittext_accnum, "123456789012");
        set(bank, R.id.edittext_address, "MG Road");
        set(bank, R.id.edittext_upiid, "owner@sbi");
        set(bank, R.id.edittext_paymentlink, "https://pay.example/owner");
    }

    /** The bank details and taxes screen, from the settings in the drawer, at the tab given. */
    private static View tab(HomeActivityNew home, int position, Class<? extends androidx.fragment.app.Fragment> page) throws InterruptedException {
        // Each call goes back through the drawer's settings, so the tab host and its pages are
        // built again.
        Staff.drawer(home, R.id.setting);
        Staff.shown(home, SettingsFragment.class).getView().findViewById(R.id.cardView_bank).performClick();
        Staff.settle();
        ((ViewPager) Staff.shown(home, BankDetailsAndTaxFragmentTabHost.class).getView().findViewById(R.id.viewpager_calculator)).setCurrentItem(position);
        // Settling after the page change gives the chosen page's fragment time to be created
        // before shown() looks it up.
        Staff.settle();
        return Staff.shown(home, page).getView();
    }

    /** A new owner saves bank details, then a first tax; both are kept on the owner's profile. */
    @Test
    public void newOwnerSavesBankDetailsAndATax() throws Exception {
        int ownerId = Staff.owner();
        HomeActivityNew home = Staff.home();
        View bank = tab(home, 0, BankDetailsFragment.class);
        // the QR photo on a phone without a camera: told so, and no capture starts
        bank.findViewById(R.id.qrBankimg).performClick();
        // Settling lets the photo-source chooser appear so it can be read as the latest dialog.
        Staff.settle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0); // Take photo
        Staff.settle();
        // The camera-not-supported message shows that the "take photo" choice was handled on a
        // phone without a camera.
        assertTrue(ShadowToast.showedToast(home.getString(R.string.camera_not_supported)));
        // Every activity started for a result is drained and checked, so no image capture was
        // started even behind the toast.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        }
        fillBank(bank);
        bank.findViewById(R.id.btnUpdate).performClick();
        // The bank save confirms with this toast before the owner record is read.
        Staff.toastShown("Profile updated successfully");
        JsonObject owner = Staff.store().users().get(ownerId);
        // The IFSC code is stored inside the nested ownerAccountDetailsDto object on the owner
        // record.
        assertEquals("SBIN0001234", owner.getAsJsonObject("ownerAccountDetailsDto").get("IFSC_Code").getAsString());

        // The tax save shows the same text as the bank save, so the old toast is cleared to stop
        // it satisfying the next wait.
        ShadowToast.reset();
        View taxes = tab(home, 1, DynamicTaxFragment.class);
        RecyclerView rows = taxes.findViewById(R.id.recyclerview_tax);
        // The tax list starts with one empty row once its adapter has been set, so the test waits
        // for both.
        Staff.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        View row = Staff.row(rows, 0);
        set(row, R.id.edittextTaxname, "GST");
        set(row, R.id.edittextPrice, "18");
        taxes.findViewById(R.id.btnUpdate).performClick();
        Staff.toastShown("Profile updated successfully");
        // The first saved tax is the first entry of the owner's lstOwnerTaxDetailsDtos array.
        JsonObject tax = Staff.store().users().get(ownerId).getAsJsonArray("lstOwnerTaxDetailsDtos").get(0).getAsJsonObject();
        assertEquals("GST", tax.get("TaxName").getAsString());
        // The percentage typed as "18" is stored as a number.
        assertEquals(18, tax.get("TaxPercentage").getAsInt());
    }

    /** An owner whose profile carries no user count saves bank details and a tax all the same. */
    @Test
    public void ownerWithNoUserCountSavesBankDetailsAndATax() throws Exception {
        int ownerId = Staff.owner();
        HomeActivityNew home = Staff.home();
        Staff.store().companies().remove(Staff.store().users().get(ownerId).get("CompanyId").getAsInt()); // the profile then has no NoOfUsers
        // The bank save must still succeed without the removed company data.
        View bank = tab(home, 0, BankDetailsFragment.class);
        fillBank(bank);
        bank.findViewById(R.id.btnUpdate).performClick();
        Staff.toastShown("Profile updated successfully");

        ShadowToast.reset();
        // The tab helper rebuilds the screen here as well, so the tax page starts fresh.
        View taxes = tab(home, 1, DynamicTaxFragment.class);
        RecyclerView rows = taxes.findViewById(R.id.recyclerview_tax);
        Staff.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        set(Staff.row(rows, 0), R.id.edittextTaxname, "GST");
        set(Staff.row(rows, 0), R.id.edittextPrice, "18");
        taxes.findViewById(R.id.btnUpdate).performClick();
        Staff.toastShown("Profile updated successfully");
        assertEquals("GST", Staff.store().users().get(ownerId).getAsJsonArray("lstOwnerTaxDetailsDtos").get(0).getAsJsonObject()
                .get("TaxName").getAsString());
    }
}
