/*
 * Two tests of the profile screen and its edit dialog. The first opens the profile from the drawer
 * header photo, saves edited fields and checks both the screen and the stored user row, then picks
 * a gallery photo and waits for the upload. The second checks that the form itself rejects a first
 * name with a space, and that the back end rejects a contact number already held by another user.
 * Fields are set directly and save is clicked; results are awaited by polling the store or the
 * toasts Robolectric records.
 */
package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnoto.fieldweb.FieldWeb.Admin.ProfileFragmentNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** The drawer photo opens the profile; the edit dialog saves the profile, which shows it at once, and a picked photo is uploaded. */
    @Test
    public void ownerEditsProfileAndPhoto() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        HomeActivityNew home = HomeScreen.open();
        ((NavigationView) home.findViewById(R.id.navview)).getHeaderView(0).findViewById(R.id.imageView_profile).performClick();
        HomeScreen.idle(300);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof ProfileFragmentNew);

        home.findViewById(R.id.textView_edit_profile).performClick();
        HomeScreen.idle(300);
        Dialog edit = HomeScreen.dialogWith(R.id.editText_firstname);
        ((EditText) edit.findViewById(R.id.editText_firstname)).setText("Meera");
        ((EditText) edit.findViewById(R.id.editText_contact)).setText(Store.str(HomeScreen.server().store.users().get(ownerId), "ContactNo"));
        ((EditText) edit.findViewById(R.id.editText_company_address)).setText("12 Mill Road, Pune");
        ((EditText) edit.findViewById(R.id.editText_company_cont_no)).setText("9876543210");
        ((EditText) edit.findViewById(R.id.editText_referral_code)).setText(""); // no referral code
        edit.findViewById(R.id.button_save).performClick();
        // The header name must begin with the new first name and a space, showing it was refreshed
        // from the saved profile.
        TestApp.waitUntil(() -> name(home).startsWith("Meera "));
        assertEquals("12 Mill Road, Pune", ((TextView) home.findViewById(R.id.textView_profile_company_address)).getText().toString());
        JsonObject owner = HomeScreen.server().store.users().get(ownerId);
        assertEquals("Meera", Store.str(owner, "FirstName"));
        assertEquals("12 Mill Road, Pune", Store.str(owner, "CompanyAddress"));
        // Read as a long, since a ten-digit number exceeds the int range.
        assertEquals(9876543210L, owner.get("CompanyContactNo").getAsLong());
        // Robolectric records every toast shown, so this check holds even after the toast is gone.
        assertTrue(ShadowToast.showedToast("Profile updated successfully"));

        home.findViewById(R.id.imageView_profile_photo).performClick();
        HomeScreen.idle(200);
        AlertDialog choose = HomeScreen.dialog(AlertDialog.class);
        shadowOf(choose.getListView()).performItemClick(1); // Choose from gallery
        HomeScreen.idle(200);
        // The gallery pick was started for a result; the recorded intent is also the key for
        // delivering that result below.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // A real 40x40 JPEG file is written, so the chosen image can be decoded and uploaded.
        File photo = File.createTempFile("face", ".jpg");
        Bitmap face = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            face.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with the file's URI, as the gallery would return a picked image.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits for the stored Photo field first, then for the success toast.
        TestApp.waitUntil(() -> Store.str(HomeScreen.server().store.users().get(ownerId), "Photo") != null);
        TestApp.waitUntil(() -> ShadowToast.showedToast("Profile photo updated successfully."));
        // The stored photo path ends with the photos query for this owner's id.
        assertTrue(Store.str(owner, "Photo").endsWith("/photos?UserId=" + ownerId));
    }

    private static String name(HomeActivityNew home) {
        return ((TextView) ((NavigationView) home.findViewById(R.id.navview)).getHeaderView(0).findViewById(R.id.textView_name)).getText().toString();
    }

    /** The profile form keeps a name with a space from the back end, and the back end refuses another user's number. */
    @Test
    public void profileRefusesASpacedNameAndATakenNumber() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        // The technician's contact number is the one already taken.
        String taken = Store.str(HomeScreen.technician(ownerId, "Ravi"), "ContactNo");
        HomeActivityNew home = HomeScreen.open();
        // Calling editProfile directly opens the same dialog without going through the drawer and
        // profile screen.
        home.editProfile();
        HomeScreen.idle(200);
        Dialog edit = HomeScreen.dialogWith(R.id.editText_firstname);
        ((EditText) edit.findViewById(R.id.editText_firstname)).setText("Meera Devi");
        ((EditText) edit.findViewById(R.id.editText_company_address)).setText("12 Mill Road, Pune");
        edit.findViewById(R.id.button_save).performClick();
        // The space check runs on the phone: the error is set on the field at once, with no
        // waiting.
        assertEquals(home.getString(R.string.space_is_not_allowed), ((EditText) edit.findViewById(R.id.editText_firstname)).getError().toString());

        ((EditText) edit.findViewById(R.id.editText_firstname)).setText("Meera");
        ((EditText) edit.findViewById(R.id.editText_contact)).setText(taken);
        edit.findViewById(R.id.button_save).performClick();
        // This time the form passes its own checks and the back end's refusal arrives as a toast.
        TestApp.waitUntil(() -> ShadowToast.showedToast("Credentails already exist"));
        // The stored first name is still the one the owner was created with, so nothing was saved.
        assertEquals("Owner", Store.str(HomeScreen.server().store.users().get(ownerId), "FirstName"));
    }
}
