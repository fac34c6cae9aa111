/*
 * Robolectric tests of the enquiry list in the CRM tab: adding an enquiry through its form with
 * the place and service pickers, searching, calling, editing and turning it into a task, and
 * keeping a customer picked from the name suggestions on the task that an enquiry becomes. They
 * also cover the shareable enquiry form link and its QR image, and a failed list load. The link
 * test fetches and posts the form over OkHttp against the local test server, then decodes the
 * downloaded QR image with ZXing and checks that it carries the same link. Server failures are
 * simulated by wrapping an original route handler taken from BackEnd's private routes map by
 * reflection.
 */
package com.galnoto.fieldweb.customers;

import static com.galnoto.fieldweb.customers.Crm.click;
import static com.galnoto.fieldweb.customers.Crm.dialogWith;
import static com.galnoto.fieldweb.customers.Crm.row;
import static com.galnoto.fieldweb.customers.Crm.rows;
import static com.galnoto.fieldweb.customers.Crm.shown;
import static com.galnoto.fieldweb.customers.Crm.text;
import static com.galnoto.fieldweb.customers.Crm.toast;
import static com.galnoto.fieldweb.customers.Crm.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.Admin.EnquiryListFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.BackEnd;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class EnquiriesTest {

    /** The owner adds an enquiry, which the list then shows and a search by the customer's name finds, calls the customer, edits it (the details show the edit) and makes a task of it. */
    @Test
    public void ownerAddsEditsAndConvertsAnEnquiry() throws Exception {
        Crm.signUp();
        JsonObject geyser = Crm.service("Geyser repair", 450);
        // A first enquiry for another customer, so the list later holds two rows and the search
        // has one to exclude.
        Crm.enquiry(Crm.customer("Sunil Shah", "9876500023"), geyser);
        HomeActivityNew home = Crm.home();
        click(home.findViewById(R.id.navigation_crm));
        click(shown(home, EnquiryListFragment.class).getView().findViewById(R.id.plus_enq));

        Dialog form = dialogWith(R.id.btnSaveEnquiry);
        type(form, R.id.autoComplete_cust_name, "Kiran Desai");
        type(form, R.id.edittext_mobile_number, "9876500021");
        // Tapping the address field opens the place picker, which pickPlace answers with the given
        // address.
        click(form.findViewById(R.id.edittext_enq_address));
        Crm.pickPlace(home, "7 Lake Road, Pune");
        click(form.findViewById(R.id.textView_enq_service));
        // Entry 0 of the service list is the only service created, Geyser repair, as the stored
        // enquiry then shows.
        Crm.pick(0);
        type(form, R.id.edittext_problem, "No hot water");
        click(form.findViewById(R.id.btnSaveEnquiry));
        toast("Enquiry added successfully.");
        JsonObject enquiry = Crm.table("Enquiry", "EnquiryId").first(e -> "9876500021".equals(Store.str(e, "MobileNumber")));
        assertEquals("Geyser repair", Store.str(enquiry, "ServiceName"));
        // No customer of that name existed, so saving the enquiry must also have created one,
        // linked through CustomerDetailsid.
        JsonObject customer = Crm.table("Customer", "CustomerDetailsid").get(Store.num(enquiry, "CustomerDetailsid"));
        assertEquals("Kiran Desai", Store.str(customer, "CustomerName"));

        View enquiries = shown(home, EnquiryListFragment.class).getView();
        rows(enquiries, R.id.recycler_list_view, 2);
        ((SearchView) enquiries.findViewById(R.id.edittext_search)).setQuery("kiran", false);
        RecyclerView list = rows(enquiries, R.id.recycler_list_view, 1);
        assertEquals("Kiran Desai", text(list, 0, R.id.textView_customer_name));
        click(row(list, 0, R.id.imageView_call_cust));
        assertEquals("tel:9876500021", shadowOf(home).getNextStartedActivity().getDataString());

        click(row(list, 0, R.id.imageView_edit));
        form = dialogWith(R.id.btnSaveEnquiry);
        type(form, R.id.edittext_problem, "No hot water, leaking");
        click(form.findViewById(R.id.btnSaveEnquiry));
        toast("Enquiry updated successfully.");
        assertEquals("No hot water, leaking", Store.str(enquiry, "TechnicalProblem"));

        list = rows(shown(home, EnquiryListFragment.class).getView(), R.id.recycler_list_view, 2);
        // After the edit the list reloads with both enquiries in no fixed order, so the row is
        // chosen by name.
        int kiran = "Kiran Desai".equals(text(list, 0, R.id.textView_customer_name)) ? 0 : 1;
        click(row(list, kiran, R.id.enquiry_card_view));
        Dialog details = dialogWith(R.id.btnAddTaskFromEnquiry);
        assertEquals("No hot water, leaking", ((TextView) details.findViewById(R.id.textView_problem)).getText().toString());
        click(details.findViewById(R.id.btnAddTaskFromEnquiry));
        JsonObject task = Crm.addTask("Geyser visit");
        // The task made from the enquiry must carry that enquiry's id as well as its customer.
        assertEquals(Store.num(enquiry, "EnquiryId"), Store.num(task, "EnquiryId"));
        assertEquals(Store.num(customer, "CustomerDetailsid"), Store.num(task, "CustomerDetailsid"));
    }

    /** A task made of an enquiry for another customer picked from the name suggestions is that customer's, at that customer's place. */
    @Test
    public void aTaskOfAnEnquiryKeepsTheCustomerPickedForIt() throws Exception {
        Crm.signUp();
        JsonObject farah = Crm.customer("Farah Sheikh", "9876500024");
        Crm.enquiry(Crm.customer("Sunil Shah", "9876500025"), Crm.service("Geyser repair", 450));
        HomeActivityNew home = Crm.home();
        // The customer name suggestions come from the activity's customer list, so the test waits
        // until both seeded customers are in it before using the form.
        Crm.waitFor(() -> home.mCustomerList != null && home.mCustomerList.size() == 2); // the suggestions
        click(home.findViewById(R.id.navigation_crm));
        click(row(rows(shown(home, EnquiryListFragment.class).getView(), R.id.recycler_list_view, 1), 0, R.id.enquiry_card_view));
        click(dialogWith(R.id.btnAddTaskFromEnquiry).findViewById(R.id.btnAddTaskFromEnquiry));
        // Typing Far and picking the suggestion must switch the task form away from the enquiry's
        // own customer.
        Crm.pickCustomer(dialogWith(R.id.button_add), R.id.autoComplete_cust_name, "Far");
        JsonObject task = Crm.addTask("Geyser visit");
        assertEquals(Store.num(farah, "CustomerDetailsid"), Store.num(task, "CustomerDetailsid"));
        // The location must follow the picked customer too, not stay with the enquiry's customer.
        assertEquals(Store.num(farah, "LocationId"), Store.num(task, "LocationId"));
    }

    /** The enquiry-form link and its QR image lead to the owner's form on the stand-in, which takes an enquiry. */
    @Test
    public void theSharedEnquiryFormTakesAnEnquiryForTheOwner() throws Exception {
        Crm.signUp();
        JsonObject service = Crm.service("Pest control", 1200);
        HomeActivityNew home = Crm.home();
        click(home.findViewById(R.id.navigation_crm));
        EnquiryListFragment enquiries = shown(home, EnquiryListFragment.class);

        click(enquiries.getView().findViewById(R.id.getlink));
        click(dialogWith(R.id.btn_getEnquiryFormLink).findViewById(R.id.btn_getEnquiryFormLink));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The share action starts a chooser; the shared link is the EXTRA_TEXT of the intent
        // wrapped in the chooser's EXTRA_INTENT.
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("http://127.0.0.1:" + TestApp.server().port() + "/EnquiryForm/EnquiryForm?Node="));

        OkHttpClient http = new OkHttpClient();
        // A plain GET of the link must return a form that offers the owner's service.
        try (okhttp3.Response page = http.newCall(new Request.Builder().url(link).build()).execute()) {
            assertTrue(page.body().string().contains("Pest control"));
        }
        // The node value is everything after "Node=", its five characters skipped: a link ending
        // in "?Node=abc" gives "abc".
        String node = link.substring(link.indexOf("Node=") + 5);
        // Posts the form as a browser would, with the node, the visitor's details and the service
        // id, to the same URL the GET used.
        try (okhttp3.Response sent = http.newCall(new Request.Builder().url(link).post(new FormBody.Builder().add("Node", node)
                .add("CustomerName", "Web Visitor").add("MobileNumber", "9876500022").add("Address", "3 Hill Road")
                .add("ServicesId", String.valueOf(Store.num(service, "Id"))).add("Description", "Ants").build()).build()).execute()) {
            assertTrue(sent.body().string().contains("Your enquiry number is"));
        }
        JsonObject fromWeb = Crm.table("Enquiry", "EnquiryId").first(e -> "Web Visitor".equals(Store.str(e, "CustomerName")));
        // The enquiry sent from the web must be filed under the owner whose link was used.
        assertEquals(Crm.ownerId, Store.num(fromWeb, "OwnerId"));
        assertEquals("Pest control", Store.str(fromWeb, "ServiceName"));

        click(enquiries.getView().findViewById(R.id.getlink));
        click(dialogWith(R.id.btn_getEnquiryFormQR).findViewById(R.id.btn_getEnquiryFormQR));
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // The QR button enqueues a DownloadManager request; the URI of the first request is where
        // the QR image is served.
        String qr = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        try (okhttp3.Response image = http.newCall(new Request.Builder().url(qr).build()).execute()) {
            BufferedImage png = ImageIO.read(new ByteArrayInputStream(image.body().bytes()));
            // The image's pixels are read row by row into ARGB ints, the input that
            // RGBLuminanceSource takes, then binarised for QRCodeReader.
            int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText();
            // The decoded QR text must equal the shared link exactly.
            assertEquals(link, text);
        }
    }

    /** An enquiry list that the back end fails to give leaves no progress dialog over the screen. */
    @Test
    @SuppressWarnings("unchecked")
    public void aFailedEnquiryListLeavesNoProgressDialog() throws Exception {
        Crm.signUp();
        HomeActivityNew home = Crm.home();
        Field routes = BackEnd.class.getDeclaredField("routes");
        routes.setAccessible(true);
        // The original list handler, keyed by its lower-cased path, is kept so that the wrapper
        // can answer normally after its one failure.
        BackEnd.Handler list = ((Map<String, BackEnd.Handler>) routes.get(TestApp.server()))
                .get("/fwapi/api/customerinquiry/getallenquirylistformobile");
        AtomicBoolean down = new AtomicBoolean(true); // fails once
        TestApp.server().on("CustomerInquiry/GetAllEnquiryListForMobile", r -> {
            // getAndSet(false) makes only the first request throw; every later request reaches the
            // original handler.
            if (down.getAndSet(false)) throw new IllegalStateException("back end down");
            return list.answer(r);
        });
        click(home.findViewById(R.id.navigation_crm));
        shown(home, EnquiryListFragment.class);
        // Waits until the failing request has been made, then idles for the app to handle the
        // error.
        Crm.waitFor(() -> !down.get());
        TestApp.idle(500);
        // Passes when no showing dialog's content starts with a FrameLayout whose first child is a
        // ProgressBar.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() // the progress dialog: a spinner alone
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout spinner
                && spinner.getChildAt(0) instanceof ProgressBar));
    }
}
