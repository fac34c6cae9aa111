/*
 * Robolectric tests that open one customer's tab host from the CRM customer list and check what
 * each pager tab lists, plus tests that open the task details screen straight from a task id. Each
 * test first seeds records through the Crm helpers and the Store tables of the test server, so
 * every screen finds them on its first load. openCustomer and page are the shared path: the first
 * goes from the bottom navigation to a customer row, and the second switches the pager's tab. The
 * closure test holds back one server reply. It looks up the original route handler through
 * reflection on BackEnd's routes map and calls it only after the screen is left.
 */
package com.galnoto.fieldweb.customers;

import static com.galnoto.fieldweb.customers.Crm.click;
import static com.galnoto.fieldweb.customers.Crm.row;
import static com.galnoto.fieldweb.customers.Crm.rows;
import static com.galnoto.fieldweb.customers.Crm.shown;
import static com.galnoto.fieldweb.customers.Crm.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.Admin.CRMAMCFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.CRMTaskAmcTabHostFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.CRMTaskFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.CustomerListFragment;
import com.galnoto.fieldweb.FieldWeb.CRM.CRMCustomerInvoice;
import com.galnoto.fieldweb.FieldWeb.CRM.CRMEnquiryListFragment;
import com.galnoto.fieldweb.FieldWeb.CRM.CRMQuotationFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.CRMTaskDetailsFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.server.BackEnd;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CustomerTabsTest {

    /**
     * Expects a customer list of exactly two rows, which is why every caller seeds a second
     * customer even when only one is used; position picks which of the two cards is tapped.
     */
    private static CRMTaskAmcTabHostFragment openCustomer(HomeActivityNew home, int position) throws Exception {
        click(home.findViewById(R.id.navigation_crm));
        RecyclerView customers = rows(shown(home, CustomerListFragment.class).getView(), R.id.recycler_list_view, 2);
        click(row(customers, position, R.id.custCard));
        return shown(home, CRMTaskAmcTabHostFragment.class);
    }

    /**
     * Passing false for smoothScroll switches pages at once, with no scroll animation for the test
     * to wait out.
     */
    private static void page(CRMTaskAmcTabHostFragment customer, int tab) {
        ((ViewPager) customer.getView().findViewById(R.id.viewpager_calculator)).setCurrentItem(tab, false);
    }

    /**
     * One customer's tasks, AMCs, quotations, invoices and enquiries, each in its tab; another's stay out. The task's
     * details show its closure, signed by the customer's name without a signature image.
     */
    @Test
    public void aCustomersTabsShowItsOwnRecords() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        // Exists only so that its quotation, added below, can prove the tabs filter by customer:
        // the quotation tab expects one row, not two.
        JsonObject other = Crm.customer("Other Customer", "9876500010");
        JsonObject customer = Crm.customer("Meena Iyer", "9876500011");
        int customerId = Store.num(customer, "CustomerDetailsid");
        Crm.api("TaskList/AddTaskDetails", Store.row("Name", "Service the AC", "CustomerDetailsid", customerId,
                "TaskDate", LocalDate.now().toString(), "Time", "10:00:00", "TaskStatus", 4, "TaskType", 1,
                "UserId", Crm.ownerId + 1, "CreatedBy", Crm.ownerId));
        // Written straight into the TaskClosure table rather than through the app, keyed to the
        // task found by its name, and carries a signer's name but no signature image, so the
        // details must fall back to showing the name.
        Crm.table("TaskClosure", "Id").insert(Store.row("TaskId", Store.num(Crm.table("Task", "TaskId")
                .first(t -> "Service the AC".equals(Store.str(t, "Name"))), "TaskId"), "SignedBy", "Meena Iyer",
                "CustomerSignatureImage", "", "RatingBar", 4, "WorkModeType", "Repair"));
        Crm.amc(customer, "Purifier care");
        JsonObject install = Crm.quote("Quotation/savequotations", customer, "AC install", 1500, 1);
        // a service line priced with paise still lists
        Crm.table("Quotation", "Id").get(Store.num(install, "Id")).getAsJsonArray("QuoteServiceList").get(0).getAsJsonObject().addProperty("TotalPrice", 1499.5);
        // Belongs to the other customer, so if the quotation tab did not filter by customer it
        // would show two rows instead of one.
        Crm.quote("Quotation/savequotations", other, "Other quote", 900, 1);
        // The SelfInvoiceCreate route makes this record an invoice, so it must show under the
        // invoice tab and not among the quotations.
        Crm.quote("Quotation/SelfInvoiceCreate", customer, "AC repair", 800, 2);
        Crm.enquiry(customer, Crm.service("AC repair", 400));

        CRMTaskAmcTabHostFragment tabs = openCustomer(home, 1);
        // Checks that row position 1 really is the seeded customer before any tab is read.
        assertEquals("Meena Iyer", ((android.widget.TextView) tabs.getView().findViewById(R.id.txtCustName)).getText().toString());
        // The task and AMC tabs are read without paging, because a ViewPager with its default
        // offscreen limit of one builds the current page and its neighbour at start.
        RecyclerView tasks = rows(shown(home, CRMTaskFragment.class).getView(), R.id.recycler_list_viewcrm, 1);
        assertEquals("Service the AC", text(tasks, 0, R.id.task_name));
        RecyclerView amcs = rows(shown(home, CRMAMCFragment.class).getView(), R.id.recycler_list_viewAmc, 1);
        assertEquals("Purifier care", text(amcs, 0, R.id.txtAmcName));
        // Tabs 2 to 4 only exist once the pager reaches them or a neighbour, hence the page call
        // before each lookup.
        page(tabs, 2);
        RecyclerView quotes = rows(shown(home, CRMQuotationFragment.class).getView(), R.id.recycler_list_viewAmc, 1);
        assertEquals("AC install", text(quotes, 0, R.id.txtQuotName));
        page(tabs, 3);
        RecyclerView invoices = rows(shown(home, CRMCustomerInvoice.class).getView(), R.id.recycler_invoice_list, 2); // and the loading row
        assertEquals("AC repair", text(invoices, 0, R.id.task_name));
        page(tabs, 4);
        RecyclerView enquiries = rows(shown(home, CRMEnquiryListFragment.class).getView(), R.id.recycler_list_view, 1);
        assertEquals("AC repair", text(enquiries, 0, R.id.textView_service_name));

        page(tabs, 0); // a task with no payment mode opens with its details
        click(row(tasks, 0, 0));
        // Details load from the server after the fragment appears, so each field is polled with
        // waitFor instead of read at once.
        View details = shown(home, com.galnoto.fieldweb.FieldWeb.Task.CRMTaskDetailsFragmentNew.class).getView();
        android.widget.TextView name = details.findViewById(R.id.task_details_task_name);
        Crm.waitFor(() -> name.getText().toString().equals("Service the AC"));
        android.widget.TextView signedBy = details.findViewById(R.id.textView_signed_by);
        Crm.waitFor(() -> signedBy.getText().toString().equals("Meena Iyer"));
    }

    /** A customer's task tab keeps its pages when the screen is left and resumed: no page comes twice. */
    @Test
    public void aCustomersTaskTabAsksForNoPageAgainAfterAResume() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        JsonObject customer = Crm.customer("Paged Customer", "9876500012");
        Crm.customer("Second Customer", "9876500013");
        // Twelve tasks, enough for the list to page: the first load, then the request for the page
        // after the last once the user scrolls to the end.
        for (int i = 1; i <= 12; i++) {
            Crm.api("TaskList/AddTaskDetails", Store.row("Name", "Task " + i, "CustomerDetailsid", Store.num(customer, "CustomerDetailsid"),
                    "TaskDate", LocalDate.now().toString(), "Time", "10:00:00", "TaskStatus", 4, "TaskType", 1,
                    "UserId", Crm.ownerId + 1, "CreatedBy", Crm.ownerId));
        }
        CRMTaskAmcTabHostFragment tabs = openCustomer(home, 0);
        RecyclerView tasks = rows(shown(home, CRMTaskFragment.class).getView(), R.id.recycler_list_viewcrm, 12);
        com.galnoto.fieldweb.TestApp.idle(3000); // and the page after the last
        // The user leaves the screen and comes back to it (the pager's pages resume with it),
        home.getSupportFragmentManager().beginTransaction().setMaxLifecycle(tabs, Lifecycle.State.STARTED).commitNow();
        home.getSupportFragmentManager().beginTransaction().setMaxLifecycle(tabs, Lifecycle.State.RESUMED).commitNow();
        // then scrolls to the end of the list again.
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        tasks.layout(0, 0, 1080, 600);
        tasks.scrollBy(0, 100000);
        com.galnoto.fieldweb.TestApp.idle(3000);
        // Still twelve: if the resume made the list fetch its first page again and add those rows,
        // the count would rise above twelve.
        assertEquals(12, tasks.getAdapter().getItemCount());
    }

    /** A customer's quotation tab pages on: a second page goes below the first, not in its place. */
    @Test
    public void aCustomersQuotationTabLoadsItsNextPage() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        JsonObject customer = Crm.customer("Paged Customer", "9876500012");
        Crm.customer("Second Customer", "9876500013");
        for (int i = 1; i <= 12; i++) {
            // Twelve quotations priced 100 to 1200, named in the order they are saved.
            Crm.quote("Quotation/savequotations", customer, "Quote " + i, 100 * i, 1);
        }
        page(openCustomer(home, 0), 2);
        RecyclerView quotes = rows(shown(home, CRMQuotationFragment.class).getView(), R.id.recycler_list_viewAmc, 12);
        // Newest first: Quote 12 at index 0 and Quote 1 at index 11 means all twelve sit in one
        // list, so a second page was added below the first and did not take its place.
        assertEquals("Quote 12", text(quotes, 0, R.id.txtQuotName));
        assertEquals("Quote 1", text(quotes, 11, R.id.txtQuotName));
    }

    /** A customer's task, as the task form adds it; answers the task kept. */
    private static JsonObject task(String name) throws Exception {
        // Each call adds the same customer again, so each test calls this helper only once.
        JsonObject customer = Crm.customer("Meena Iyer", "9876500011");
        Crm.api("TaskList/AddTaskDetails", Store.row("Name", name, "CustomerDetailsid", Store.num(customer, "CustomerDetailsid"),
                "TaskDate", LocalDate.now().toString(), "Time", "10:00:00", "TaskStatus", 4, "TaskType", 1,
                "UserId", Crm.ownerId + 1, "CreatedBy", Crm.ownerId));
        // Returns the Store's row for the task, found by name. The no-latitude test edits this
        // object before opening the details.
        return Crm.table("Task", "TaskId").first(t -> name.equals(Store.str(t, "Name")));
    }

    /** The task's details opened by its id, as the used-item list opens them (with the download icon). */
    private static View details(HomeActivityNew home, JsonObject task) {
        // Builds the details fragment directly, not by a tap, with the two arguments it reads: the
        // downloadReport flag that shows the download icon, and the taskID to load.
        CRMTaskDetailsFragmentNew details = new CRMTaskDetailsFragmentNew();
        Bundle args = new Bundle();
        args.putBoolean("downloadReport", true);
        args.putInt("taskID", Store.num(task, "TaskId"));
        details.setArguments(args);
        // Added to the back stack so that popBackStackImmediate can later leave the screen as the
        // Back key does; executePendingTransactions runs the commit now, so getView is not null
        // when returned.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, details).addToBackStack(null).commit();
        home.getSupportFragmentManager().executePendingTransactions();
        return details.getView();
    }

    /** The download and call icons tapped before the task's details have come ask for a refresh or say there is no number. */
    @Test
    public void taskDetailsIconsTappedBeforeTheTaskComes() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        View details = details(home, task("Service the AC"));
        // Tapped with no looper idling after the fragment opens, so the task's details have not
        // come yet.
        details.findViewById(R.id.imageView_download).performClick();
        assertEquals("Something went wrong, please refresh", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.imageView_call).performClick();
        assertEquals("Contact number is not available", ShadowToast.getTextOfLatestToast());
    }

    /** With the photos granted but not audio or video, the task's details ask again for the media permissions the report download needs. */
    @Test
    public void taskDetailsAskAgainForTheMediaPermissionsNotGranted() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        // Only the images and external storage permissions are granted; audio is left out, so
        // opening the details must request the media permissions again.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        details(home, task("Clean the filter"));
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_MEDIA_AUDIO));
    }

    /** A task with an empty latitude still shows its details after the place. */
    @Test
    public void taskDetailsOfATaskWithNoLatitude() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        JsonObject task = task("Service the AC");
        // Blanks the latitude on the stored task, so the details load a task whose location cannot
        // be parsed as a number.
        task.addProperty("Latitude", "");
        TextView id = details(home, task).findViewById(R.id.task_id);
        // The id field shows the task id in brackets, for example "[7]" for TaskId 7. Reaching
        // that text means the details kept filling in after the place.
        Crm.waitFor(() -> id.getText().toString().equals("[" + Store.num(task, "TaskId") + "]"));
    }

    /** Task details left before their closure has come: the closure's reply is dropped. */
    @Test
    @SuppressWarnings("unchecked")
    public void taskDetailsLeftBeforeTheClosureComes() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        // The private routes map is read by reflection to keep the original closure handler, keyed
        // by the lower-cased path, so the wrapper below can still answer with real data.
        java.lang.reflect.Field routes = BackEnd.class.getDeclaredField("routes");
        routes.setAccessible(true);
        BackEnd.Handler closure = ((Map<String, BackEnd.Handler>) routes.get(TestApp.server())).get("/fwapi/api/tasklist/gettaskclosurelist");
        AtomicBoolean asked = new AtomicBoolean();
        CountDownLatch left = new CountDownLatch(1);
        TestApp.server().on("Tasklist/GetTaskClosureList", r -> {
            asked.set(true);
            // Blocks the server's thread inside the request until the test has left the screen, so
            // the reply can only arrive after the fragment is gone.
            left.await();
            return closure.answer(r);
        });
        details(home, task("Service the AC"));
        // Polls for up to 1500 times 10 ms, about 15 seconds, idling the main looper each time so
        // the fragment's requests are sent and the closure request is reached.
        for (int i = 0; i < 1500 && !asked.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        home.getSupportFragmentManager().popBackStackImmediate(); // Back
        // Releases the held reply only after the back stack pop, so it lands on a fragment that
        // has been left.
        left.countDown();
        // Lets the released reply reach the app; the test fails only if handling that late reply
        // throws.
        Crm.waitFor(() -> true);
    }
}
