/*
 * Checks the technician's passbook tab against rows seeded in the store: today a task with wages
 * 500 and earnings 450, a credit of 1000 and an expense of 200, plus a deduction of 100 dated a
 * year back. The tab opens on today's figures; pick() taps a period label and confirms its picker
 * with the positive button, taking the current month or year. Each period's labels are awaited
 * before its amounts are read.
 */
package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class PassbookTest {

    private static String text(HomeActivityNew home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * The picker is the latest showing AlertDialog; confirming it without a change keeps the
     * current period.
     */
    private static void pick(HomeActivityNew home, int tab) throws Exception {
        home.findViewById(tab).performClick();
        HomeScreen.idle(100);
        HomeScreen.dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The technician's passbook tab sums today's, the picked month's and the picked year's earnings, credits and expenses. */
    @Test
    public void technicianPassbookShowsEachPeriodsFigures() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        int techId = Store.num(HomeScreen.technician(ownerId, "Ravi"), "UserID");
        // The wages figure appears as estimated earnings and the earned figure as earnings in the
        // month and year views.
        HomeScreen.task(ownerId, techId, 1, HomeScreen.today(), 500, 450);
        HomeScreen.ledger(techId, "Credit", 1000, HomeScreen.today());
        HomeScreen.ledger(techId, "Expense", 200, HomeScreen.today());
        HomeScreen.ledger(techId, "Deduction", 100, LocalDate.now().minusYears(1) + "T00:00:00");
        HomeScreen.signIn(HomeScreen.server().store.users().get(techId));
        HomeActivityNew home = HomeScreen.open();

        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_tech);
        // The wait also covers the time before the fragment's views exist; 450 is today's earnings
        // from the seeded task.
        TestApp.waitUntil(() -> home.findViewById(R.id.txtEarnings) != null && text(home, R.id.txtEarnings).equals("₹ 450"));
        assertEquals("Today's Earnings", text(home, R.id.txtMonthLblEarning));
        assertEquals("₹ 1000", text(home, R.id.creditgiven));
        assertEquals("₹ 200", text(home, R.id.expenses));
        assertEquals("₹ 0", text(home, R.id.received));
        assertEquals("₹ 700", text(home, R.id.remainingAmt));

        pick(home, R.id.txtMonthly); // the current month
        // The month label is matched by its ending, the year label exactly below, with a space
        // before the apostrophe, so both checks hold only for the view actually picked.
        TestApp.waitUntil(() -> text(home, R.id.txtMonthLblEarning).endsWith(LocalDate.now().getYear() + "'s Earnings"));
        assertEquals("₹ 500", text(home, R.id.txtEstimatedEarning));
        assertEquals("₹ 450", text(home, R.id.txtEarnings));
        assertEquals("₹ 200", text(home, R.id.expenses));
        assertEquals("₹ 700", text(home, R.id.remainingAmt));

        pick(home, R.id.txtYearly); // the current year
        TestApp.waitUntil(() -> text(home, R.id.txtMonthLblEarning).equals(LocalDate.now().getYear() + " 's Earnings"));
        assertEquals("₹ 500", text(home, R.id.txtEstimatedEarning));
        assertEquals("₹ 1000", text(home, R.id.creditgiven));
        assertEquals("₹ 0", text(home, R.id.received)); // last year's deduction is not this year's
        assertEquals("₹ 700", text(home, R.id.remainingAmt));
    }
}
