/*
 * Drives the invoice screens of the home activity under Robolectric, then checks what the screens
 * show and what the stub server's store holds afterwards. Each test signs up a fresh owner through
 * Crm and seeds a service, customers, invoices or payments before opening the home screen.
 * invoices reaches the invoice list through the navigation drawer. open taps the first row and
 * waits until the details have loaded. pay fills and submits the payment dialog of a details
 * screen that is already open. Rows are read back through Crm.table to confirm what each tap saved
 * or removed.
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
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.Accounts.AccountsInvoiceFragment;
import com.galnoto.fieldweb.FieldWeb.Accounts.InvoiceDetailsFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric, so the activity, its dialogs, toasts and main looper run inside the JVM and
 * every step is reached through clicks and waits on the views.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    /**
     * Taps the accounts entry of the drawer menu and returns the invoice list fragment once it is
     * the one shown. The quotation tests tap the same menu item and ask for the quotation list
     * instead.
     */
    private static AccountsInvoiceFragment invoices(HomeActivityNew home) throws Exception {
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.accounts, 0);
        return shown(home, AccountsInvoiceFragment.class);
    }

    private static InvoiceDetailsFragment open(HomeActivityNew home) throws Exception {
        // A count of two fits only when exactly one invoice is listed. That holds for both tests
        // here that call open, since each makes a single invoice.
        RecyclerView list = rows(invoices(home).getView(), R.id.recycler_invoice_list, 2); // and the loading row
        click(row(list, 0, 0));
        InvoiceDetailsFragment details = shown(home, InvoiceDetailsFragment.class);
        // Waiting for mInvoiceList stops callers from reading totals or tapping the icons before
        // the invoice has loaded into the details screen.
        Crm.waitFor(() -> details.mInvoiceList != null);
        return details;
    }

    /**
     * Opens the payment dialog from the status icon, waits until it shows the expected remaining
     * amount, then types the amount, picks the payment mode and submits. It does not wait for the
     * outcome, so callers check the toast or the field error themselves.
     */
    private static void pay(InvoiceDetailsFragment details, String amount, String remaining) throws Exception {
        click(details.getView().findViewById(R.id.imageView_updatestatus));
        Dialog payment = dialogWith(R.id.btnUpdateLeadstatus);
        TextView left = payment.findViewById(R.id.remaining_amt);
        // The remaining amount reads as the rupee sign, a space and the figure with one decimal,
        // for example 1000.0 on an unpaid invoice of 1000. Waiting for it checks the figure and
        // holds off typing until the dialog has filled it in.
        Crm.waitFor(() -> left.getText().toString().equals("₹ " + remaining));
        type(payment, R.id.edittext_amount, amount);
        ((Spinner) payment.findViewById(R.id.spinPaymntMode)).setSelection(2); // UPI
        click(payment.findViewById(R.id.btnUpdateLeadstatus));
    }

    /** The owner makes an invoice, records a payment, adds a follow-up note, downloads its PDF and deletes it. */
    @Test
    public void ownerMakesAnInvoiceRecordsAPaymentAndDeletesIt() throws Exception {
        Crm.signUp();
        Crm.service("Deep cleaning", 800);
        HomeActivityNew home = Crm.home();
        // The three media read permissions are granted before any screen opens, ahead of the PDF
        // download tapped near the end of the test.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        AccountsInvoiceFragment invoices = invoices(home);
        click(invoices.getView().findViewById(R.id.plus_invoice));
        Dialog form = dialogWith(R.id.btnNextQuote);
        type(form, R.id.autoComplete_cust_name, "Leela Menon");
        type(form, R.id.edittext_mobile_number, "9876500051");
        type(form, R.id.edittext_quote_address, "5 Temple Street, Pune");
        type(form, R.id.edittext_quote_name, "Home deep cleaning");
        // The validity date is a week after today in ISO form, as LocalDate.toString writes it, so
        // it is not in the past on whatever day the test runs.
        type(form, R.id.edittext_validity_date, LocalDate.now().plusDays(7).toString());
        // Taps the service spinner of the form's first service row, and Crm.pick(0) then takes the
        // first service offered; only one service was seeded.
        click(((RecyclerView) form.findViewById(R.id.recycler_quote_services)).getChildAt(0).findViewById(R.id.spin_items));
        Crm.pick(0);
        type(form, R.id.txtUnassignQty, "2");
        click(form.findViewById(R.id.btnNextQuote));
        click(dialogWith(R.id.btnSaveQuote).findViewById(R.id.btnSaveQuote));
        toast("Invoice created successfully.");
        JsonObject invoice = Crm.table("Invoice", "Id").first(i -> "Home deep cleaning".equals(Store.str(i, "QuoteName")));
        // 1600 is the quantity 2 times the 800 price of the seeded service.
        assertEquals(1600, Store.num(invoice, "GrandTotalAmount"));

        InvoiceDetailsFragment details = open(home);
        // The details screen shows the same total with one decimal.
        assertEquals("₹ 1600.0", ((TextView) details.getView().findViewById(R.id.gtamt)).getText().toString());
        // 600 is paid against the full 1600.0 still owed. The list showing again afterwards
        // confirms that saving the payment left the details screen.
        pay(details, "600", "1600.0");
        toast("Payment details saved successfully.");
        shown(home, AccountsInvoiceFragment.class);

        // The details are opened again because saving the payment returned to the list.
        details = open(home);
        click(details.getView().findViewById(R.id.imageView_followup));
        Dialog followUp = dialogWith(R.id.invoiceNotes);
        type(followUp, R.id.edittext_createdate_picker, LocalDate.now().plusDays(3).toString());
        type(followUp, R.id.invoiceNotes, "Will pay the rest on Friday");
        click(followUp.findViewById(R.id.btnUpdateLeadstatus));
        toast("Follow up notes saved successfully.");
        // The note is found by the invoice's id, which links it to this invoice rather than to
        // whichever note came first.
        JsonObject note = Crm.table("InvoiceFollowUp", "Id").first(n -> Store.num(n, "InvoiceId") == Store.num(invoice, "Id"));
        assertEquals("Will pay the rest on Friday", Store.str(note, "Notes"));

        click(details.getView().findViewById(R.id.imageView_download));
        toast("Downloading Invoice.pdf");
        click(details.getView().findViewById(R.id.imageView_delete));
        click(dialogWith(R.id.deleteQuote).findViewById(R.id.deleteQuote));
        toast("Invoice deleted successfully.");
        // The invoice's id is looked up after the delete, and a null means the row is gone from
        // the store, not just from the list.
        assertNull(Crm.table("Invoice", "Id").get(Store.num(invoice, "Id")));
    }

    /**
     * Each status filter lists the invoices of that status once, with no empty row, also
     * when a second filter is picked before the first one's list has come.
     */
    @Test
    public void statusFilterListsEachMatchingInvoiceOnce() throws Exception {
        Crm.signUp();
        JsonObject customer = Crm.customer("Anil Mehta", "9876500053");
        Crm.quote("Quotation/SelfInvoiceCreate", customer, "Unpaid job", 300, 1);
        JsonObject part = Crm.quote("Quotation/SelfInvoiceCreate", customer, "Part-paid job", 300, 1);
        JsonObject paid = Crm.quote("Quotation/SelfInvoiceCreate", customer, "Paid job", 300, 1);
        // The part-paid invoice gets 100 of its 300, the paid one all 300, and the unpaid one
        // nothing. Filter positions 1, 2 and 3 then have one invoice each.
        Crm.table("Payment", "Id").insert(Store.row("InvoiceId", Store.num(part, "Id"), "Amount", 100));
        Crm.table("Payment", "Id").insert(Store.row("InvoiceId", Store.num(paid, "Id"), "Amount", 300));
        HomeActivityNew home = Crm.home();
        View screen = invoices(home).getView();
        rows(screen, R.id.recycler_invoice_list, 4);
        Spinner status = screen.findViewById(R.id.spin_invoice_type);
        // The index of each name is the filter position that should list it. Position 0 is never
        // picked, so its entry is null.
        String[] names = {null, "Unpaid job", "Part-paid job", "Paid job"};
        // Each pair picks two filters back to back, so the second pick lands before the first
        // one's list has arrived. Across the three pairs, every status is picked once first and
        // once second.
        for (int[] picks : new int[][]{{1, 2}, {2, 3}, {3, 1}}) {
            status.setSelection(picks[0]);
            status.setSelection(picks[1]);
            com.galnoto.fieldweb.TestApp.idle(3000); // and the next page, which is empty
            // A single row holding the second pick's invoice shows that the first pick's late
            // result was not added to the list as well.
            assertEquals(names[picks[1]], text(rows(screen, R.id.recycler_invoice_list, 1), 0, R.id.task_name));
        }
    }

    /**
     * Payments: each one is kept beside the earlier ones, the status goes UnPaid, Partial Paid,
     * Paid, and a zero amount or more than what remains is refused.
     */
    @Test
    public void paymentsAddUpToPaidAndNoMoreThanTheRemainderIsTaken() throws Exception {
        Crm.signUp();
        // The remaining amount awaited below, 1000.0, matches 500 times 2.
        JsonObject invoice = Crm.quote("Quotation/SelfInvoiceCreate", Crm.customer("Nisha Rao", "9876500052"), "Sofa cleaning", 500, 2);
        HomeActivityNew home = Crm.home();
        // Before any payment, the list row's status column reads unpaid.
        assertEquals(home.getString(R.string.unpaid), text(rows(invoices(home).getView(), R.id.recycler_invoice_list, 2), 0, R.id.textView_type));

        pay(open(home), "0.0", "1000.0"); // a zero amount is refused, not recorded
        Dialog payment = dialogWith(R.id.btnUpdateLeadstatus);
        // After the refusal the same dialog is still open. The refusal shows as the amount field's
        // error text, so the next amount is typed into that same dialog.
        assertEquals(home.getString(R.string.please_enter_amount), String.valueOf(((TextView) payment.findViewById(R.id.edittext_amount)).getError()));
        type(payment, R.id.edittext_amount, "400");
        click(payment.findViewById(R.id.btnUpdateLeadstatus));
        toast("Payment details saved successfully.");
        // After 400 of 1000 is paid, 600 remains and the row's status reads partial paid.
        assertEquals(home.getString(R.string.partialpaid), text(rows(invoices(home).getView(), R.id.recycler_invoice_list, 2), 0, R.id.textView_type));

        InvoiceDetailsFragment details = open(home);
        // 700 is more than the 600 left, so it is refused with a toast, and the dialog stays open
        // for the next amount.
        pay(details, "700", "600.0");
        toast("Entered amount is greater than remaining amount");
        type(dialogWith(R.id.btnUpdateLeadstatus), R.id.edittext_amount, "600");
        click(dialogWith(R.id.btnUpdateLeadstatus).findViewById(R.id.btnUpdateLeadstatus));
        toast("Payment details saved successfully.");
        // Both payments are kept as separate rows, so the later 600 does not overwrite the earlier
        // 400, and together they make up the full 1000.
        List<JsonObject> payments = Crm.table("Payment", "Id").where(p -> Store.num(p, "InvoiceId") == Store.num(invoice, "Id"));
        assertEquals(2, payments.size());
        assertEquals(400, Store.num(payments.get(0), "Amount"));
        assertEquals(600, Store.num(payments.get(1), "Amount"));
        // With nothing left to pay, the row's status reads paid.
        assertEquals(home.getString(R.string.paid), text(rows(invoices(home).getView(), R.id.recycler_invoice_list, 2), 0, R.id.textView_type));
    }
}
