/*
 * Robolectric tests of forms that take their input from another app's result, delivered by hand
 * with the shadow activity's receiveResult. The first test registers a stub contacts provider and
 * opens the add-technician form from the placeholder tab's dialog. It picks a contact for one row
 * and then for the first of two rows, checking that the fields are split and cleaned and that the
 * result fills only the row whose button was tapped. The second test opens the add-item form,
 * chooses to take a photo and supplies a JPEG at the capture address, then checks that the form
 * shows it.
 */
package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.galnoto.fieldweb.FieldWeb.Admin.AddBulkTechFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;


@RunWith(RobolectricTestRunner.class)
public class FormPickTest {

    /** The phone's contacts: one person with a number. */
    public static class Contacts extends ContentProvider {
        /**
         * The overrides other than query return null or zero, so query is the only one that yields
         * data.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets the same one-row cursor with name and number columns, whatever the
            // URI, projection or selection.
            MatrixCursor person = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            person.addRow(new Object[]{"Asha Rani Verma", "+91 98765-43210"});
            return person;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The add-technician row's phonebook button picks a contact, and the row shows its name and number. */
    @Test
    public void contactPickedForANewTechnicianFillsTheRow() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        HomeScreen.technician(ownerId, "Ravi");
        // The stub is registered under the contacts authority, so the app's queries through its
        // content resolver reach this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        HomeActivityNew home = HomeScreen.open();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.placeholder);
        HomeScreen.idle(300);
        // The placeholder tab raises a dialog of add options, and the add-technician entry opens
        // the bulk form.
        HomeScreen.dialogWith(R.id.linear_add_tech).findViewById(R.id.linear_add_tech).performClick();
        HomeScreen.idle(300);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof AddBulkTechFragment);

        home.findViewById(R.id.imageView_phonebook).performClick();
        // The phonebook button must start a pick on the phone-numbers URI for a result, and the
        // test takes that request from the shadow.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.getData());
        // Any data URI will do, because the stub provider answers every query with the same row.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
        HomeScreen.idle(100);
        // The three-word display name becomes its first word as the first name and its last word
        // as the last name, and the middle word is dropped.
        assertEquals("Asha", ((EditText) home.findViewById(R.id.editText_first_name)).getText().toString());
        assertEquals("Verma", ((EditText) home.findViewById(R.id.editText_last_name)).getText().toString());
        // The country code, spaces and dash are stripped, so "+91 98765-43210" becomes
        // "9876543210".
        assertEquals("9876543210", ((EditText) home.findViewById(R.id.editText_phone_number)).getText().toString());

        // with a second row added, the first row's phonebook button fills the first row
        androidx.recyclerview.widget.RecyclerView rows = home.findViewById(R.id.recyclerView_tech_list);
        // Add more on row 0 adds a second row to the list.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView_add_more).performClick();
        HomeScreen.idle(300);
        // The list is measured and laid out at 1080x4000 so both rows get bound holders, because
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        android.view.View first = rows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) first.findViewById(R.id.editText_first_name)).setText("Kiran");
        // The typed "Kiran" gives the later check on the first row something to overwrite.
        first.findViewById(R.id.imageView_phonebook).performClick();
        pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
        HomeScreen.idle(100);
        // The first row's name is replaced by the contact's, and the second row stays empty, so
        // the result goes to the row whose button was tapped.
        assertEquals("Asha", ((EditText) first.findViewById(R.id.editText_first_name)).getText().toString());
        assertEquals("", ((EditText) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editText_first_name)).getText().toString());
    }

    /** A photo taken with the camera for the add-item form is shown in the form. */
    @Test
    public void photoTakenForTheAddItemForm() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        HomeScreen.technician(ownerId, "Ravi");
        HomeActivityNew home = HomeScreen.open();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.placeholder);
        HomeScreen.idle(300);
        HomeScreen.dialogWith(R.id.linear_add_item).findViewById(R.id.linear_add_item).performClick();
        HomeScreen.idle(300);
        // The add-item entry opens a dialog form, which is found by its before-task image view.
        Dialog form = HomeScreen.dialogWith(R.id.imageView_before_task);
        ImageView photo = form.findViewById(R.id.imageView_before_task);
        photo.performClick();
        HomeScreen.idle(200);
        shadowOf(HomeScreen.dialog(AlertDialog.class).getListView()).performItemClick(0); // Take photo
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent carries the address the app expects the camera to write to.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 60x40 red bitmap compressed as JPEG at quality 90 serves as the camera shot.
        Bitmap shot = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // the camera app writes the shot to the file behind the app's file-provider address
        Files.write(new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), jpeg.toByteArray());
        // The same bytes are also served through the content resolver for that address, so the
        // form finds the photo whether it reads the file or the URI.
        shadowOf(home.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // Like a camera writing to EXTRA_OUTPUT, the result carries no data intent.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        HomeScreen.idle(200);
        // Showing the photo clears the placeholder background and sets a bitmap drawable.
        assertNull(photo.getBackground());
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
    }
}
