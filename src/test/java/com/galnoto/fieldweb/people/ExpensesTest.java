/*
 * Robolectric tests that drive the expenditure screens of HomeActivityNew, then check both the
 * visible text and the rows in the Expenditure table of Staff.store(). Each test creates an owner
 * and one technician, Ravi Kumar, through Staff before it opens a screen. technicians() moves the
 * tab host's pager to its second page and returns that page's list once the list has rows.
 * balance() fills and submits the add or deduct dialog. A test must set home and open the
 * expenditure drawer entry before it calls technicians(), and the deduction test depends on its
 * dialogs being submitted in order.
 */
package com.galnoto.fieldweb.people;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.Admin.ExpenseDetailsFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Admin.ExpenseTechnicianListFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.PassbookExpenditureTabHost;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {

    /**
     * Each test sets this before calling technicians(), which reads it to find the fragments on
     * screen.
     */
    private HomeActivityNew home;

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass of it.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The owner's expenditure tab (drawer), with its list of technicians loaded. */
    private RecyclerView technicians() throws Exception {
        ((ViewPager) Staff.shown(home, PassbookExpenditureTabHost.class).getView().findViewById(R.id.viewpager_calculator)).setCurrentItem(1);
        // Settling after setCurrentItem lets page 1's fragment appear before Staff.shown looks for
        // it.
        Staff.settle();
        RecyclerView list = Staff.shown(home, ExpenseTechnicianListFragment.class).getView().findViewById(R.id.recycler_item_list);
        // The adapter may still be null or empty while the technicians load, so both are checked
        // before row 0 is read.
        Staff.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Fills and confirms the add or deduct balance dialog. */
    private static void balance(String amount, String why) throws InterruptedException {
        // The dialog is found by the confirm button it holds, so one helper serves both the credit
        // and the deduct dialog.
        Dialog dialog = Staff.dialogWith(R.id.button_add_deduct);
        ((EditText) dialog.findViewById(R.id.edittext_amount)).setText(amount);
        ((EditText) dialog.findViewById(R.id.edittext_description)).setText(why);
        // A refused amount leaves this dialog open, so a later call to balance() finds and refills
        // the same dialog.
        dialog.findViewById(R.id.button_add_deduct).performClick();
    }

    /** The owner credits a technician's balance and opens that technician's expense details. */
    @Test
    public void ownerCreditsATechnicianAndSeesTheirDetails() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        home = Staff.home();
        Staff.drawer(home, R.id.expenditure);
        // Ravi is the only technician created, so he is row 0; add_bal opens the credit dialog
        // that balance() fills.
        Staff.row(technicians(), 0).findViewById(R.id.add_bal).performClick();
        balance("500", "Advance for site visits");
        Staff.toastShown("Amount credited successfully");
        // Exactly one row must match Ravi's UserId, an Amount of 500 and Type Credit, so a second
        // stored credit would fail the count.
        assertEquals(1, Staff.store().table("Expenditure", "Id").where(e -> Store.num(e, "UserId") == ravi
                && Store.num(e, "Amount") == 500 && "Credit".equals(Store.str(e, "Type"))).size());

        Staff.settle();
        // technicians() is called again instead of reusing the earlier list, so it switches to
        // page 1 and waits for rows once more.
        RecyclerView list = technicians();
        // Every non-digit is stripped, so a shown value such as a currency-formatted 500 still
        // compares as "500".
        assertEquals("500", text(Staff.row(list, 0), R.id.technician_advance_balance).replaceAll("[^0-9]", ""));
        // the name searched as it is shown
        ((SearchView) Staff.shown(home, ExpenseTechnicianListFragment.class).getView().findViewById(R.id.edittext_search)).setQuery("Ravi", false);
        // Ravi is the only technician, so the search must leave exactly that one row.
        Staff.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Staff.row(list, 0).performClick();
        Staff.settle();
        View details = Staff.shown(home, ExpenseDetailsFragmentNew.class).getView();
        // Waits until the name is bound, because the details may still be blank when the fragment
        // first shows.
        Staff.waitFor(() -> text(details, R.id.textView_tech_name).equals("Ravi Kumar"));
        // There is one credit of 500 and no expenses, so both the credited and the remaining
        // amount read 500.
        assertEquals("500", text(details, R.id.expense_credited_amount));
        assertEquals("500", text(details, R.id.expense_remaining_balance));
    }

    /** A deduction larger than the technician's balance is refused with the stand-in's reason. */
    @Test
    public void deductionBeyondTheBalanceIsRefused() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        home = Staff.home();
        Staff.drawer(home, R.id.expenditure);
        Staff.row(technicians(), 0).findViewById(R.id.add_bal).performClick();
        balance("300", "Advance");
        Staff.toastShown("Amount credited successfully");
        Staff.settle();
        // deduct_bal on the same row opens the dialog that balance() fills as a deduction.
        Staff.row(technicians(), 0).findViewById(R.id.deduct_bal).performClick();
        balance("99999999999", "Returned cash"); // more digits than an int holds: refused in the dialog
        // String.valueOf turns a missing error into the text "null", so the check fails plainly
        // when no error was set.
        assertEquals(home.getString(R.string.please_enter_valid_amount), String.valueOf(((EditText) Staff.dialogWith(R.id.button_add_deduct).findViewById(R.id.edittext_amount)).getError()));
        // This refills the dialog that is still open; 400 passes the dialog's check but is more
        // than the 300 credited.
        balance("400", "Returned cash");
        Staff.toastShown("Amount is more than the remaining balance.");
        // The deduct dialog is opened again from the row because the refused attempt ended it.
        Staff.row(technicians(), 0).findViewById(R.id.deduct_bal).performClick();
        balance("100", "Returned cash");
        Staff.toastShown("Amount deducted successfully");
        // Each credit counts plus and each deduction minus, so 300 − 100 = 200; a stored 400 or
        // 99999999999 would change the sum.
        assertEquals(200, Staff.store().table("Expenditure", "Id").where(e -> Store.num(e, "UserId") == ravi).stream()
                .mapToInt(e -> ("Credit".equals(Store.str(e, "Type")) ? 1 : -1) * Store.num(e, "Amount")).sum());
    }

    /** A technician adds an expense from the expenditure tab; the day's totals show it. */
    @Test
    public void technicianAddsAnExpense() throws Exception {
        int ownerId = Staff.owner();
        int ravi = Staff.technician(ownerId, "Ravi", "Kumar");
        // Signing in as Ravi before Staff.home() makes the activity open in his view, where page 1
        // shows his expense details.
        Staff.signIn(ravi);
        home = Staff.home();
        Staff.tab(home, R.id.navigation_tech);
        ((ViewPager) Staff.shown(home, PassbookExpenditureTabHost.class).getView().findViewById(R.id.viewpager_calculator)).setCurrentItem(1);
        Staff.settle();
        View details = Staff.shown(home, ExpenseDetailsFragmentNew.class).getView();
        details.findViewById(R.id.imageView_add_expense).performClick();
        // The add-expense dialog is found by its amount field.
        Dialog dialog = Staff.dialogWith(R.id.editText_expense_amount);
        ((EditText) dialog.findViewById(R.id.editText_expense_name)).setText("Fuel");
        ((EditText) dialog.findViewById(R.id.editText_expense_amount)).setText("99999999999");
        dialog.findViewById(R.id.button_add).performClick(); // more digits than an int holds: refused in the dialog
        // The dialog stays open after the refusal, so the valid amount is typed into the same
        // dialog.
        assertEquals(home.getString(R.string.please_enter_valid_amount), String.valueOf(((EditText) dialog.findViewById(R.id.editText_expense_amount)).getError()));
        ((EditText) dialog.findViewById(R.id.editText_expense_amount)).setText("120");
        dialog.findViewById(R.id.button_add).performClick();

        Staff.toastShown("Expense added successfully");
        // Waits for the total because it refreshes after the add; the 120 is the day's only
        // expense.
        Staff.waitFor(() -> text(Staff.shown(home, ExpenseDetailsFragmentNew.class).getView(), R.id.expense_total_expenses_amount).equals("120"));
        // With no credit, the remaining balance is 0 − 120 = −120.
        assertEquals("-120", text(Staff.shown(home, ExpenseDetailsFragmentNew.class).getView(), R.id.expense_remaining_balance));
        // first() gives Ravi's only Expenditure row, which must hold the expense name typed.
        assertEquals("Fuel", Store.str(Staff.store().table("Expenditure", "Id").first(e -> Store.num(e, "UserId") == ravi), "ExpenseName"));
    }
}
