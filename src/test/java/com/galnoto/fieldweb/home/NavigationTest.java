/*
 * Robolectric tests that drive the home activity through its bottom tabs, drawer and "+" menu, and
 * check which fragment or dialog each brings up for an owner and for a technician. The helpers
 * select a bottom-navigation item, run the main looper for a short while, then read the fragment
 * in the home container or search the showing dialogs for a view that marks a form. Every test
 * creates and signs in a new owner through HomeScreen before any home activity is built. Two tests
 * cut the network or block the location service binding, and pass as long as early taps or an
 * early teardown throw nothing.
 */
package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;

import com.galnoto.fieldweb.FieldWeb.Admin.FieldFinzFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Util.GoogleMapUtils.LocationUpdatesService;
import com.galnoto.fieldweb.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Answers the simple class name of the fragment in the home container after the tab is
     * selected; the 300 ms idle lets the fragment change and its posted work run before the
     * lookup.
     */
    private static String tab(HomeActivityNew home, int item) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        HomeScreen.idle(300);
        return home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container).getClass().getSimpleName();
    }

    /**
     * Selecting the placeholder item opens the add-options dialog instead of a tab. The dialog is
     * found by its close button, so this answers null if none is showing, and a caller that uses
     * the result at once would then throw.
     */
    private static Dialog plus(HomeActivityNew home) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.placeholder);
        HomeScreen.idle(300);
        return HomeScreen.dialogWith(R.id.closeDialog);
    }

    /**
     * Counts rather than finds, so a test can tell one add-task form, marked by its date picker
     * field, from two.
     */
    private static long addTaskDialogs() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.textInput_date_picker) != null).count();
    }

    /** Each role's bottom tabs, drawer items and "+" options; the owner's "+ → Add task" and "Get link", the technician's "+ → Add AMC" open their forms. */
    @Test
    public void eachRoleGetsItsTabsDrawerAndAddOptions() throws Exception {
        // The owner's user id is the owner id the technician row below points at.
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        // Created before the home screen opens, so the row is already in the store when the
        // screen's first requests are answered.
        JsonObject tech = HomeScreen.technician(ownerId, "Ravi");
        HomeActivityNew home = HomeScreen.open();
        // The owner and technician runs select the same four tab ids and expect different classes,
        // so together they check that the fragment is chosen by role.
        assertEquals("LeaveTabHost", tab(home, R.id.navigation_tech));
        assertEquals("CRMFragmentTabHost", tab(home, R.id.navigation_crm));
        assertEquals("MainTaskFragmentNew", tab(home, R.id.navigation_task));
        // The home tab is selected last, which leaves the dashboard showing for the drawer and "+"
        // checks that follow.
        assertEquals("OwnerDashboardFragment", tab(home, R.id.navigation_home));
        Menu drawer = ((NavigationView) home.findViewById(R.id.navview)).getMenu();
        // The owner's drawer shows the passbook item and hides check-out; the technician run
        // checks a different pair.
        assertTrue(drawer.findItem(R.id.passbook).isVisible());
        assertFalse(drawer.findItem(R.id.check_out).isVisible());
        Dialog options = plus(home);
        assertNotNull(options.findViewById(R.id.linear_add_enq));
        options.findViewById(R.id.linear_add_task).performClick();
        // The form may appear only after looper work runs, so the test polls until exactly one is
        // showing instead of asserting at once.
        HomeScreen.until(() -> addTaskDialogs() == 1);
        // plus() is called again to bring up a fresh options dialog before tapping Get link; the
        // link dialog is then found by its button.
        plus(home).findViewById(R.id.linear_get_link).performClick();
        assertNotNull(HomeScreen.dialogWith(R.id.btn_getEnquiryFormLink));

        // The next activity is built after the technician signs in, so it starts in that role.
        HomeScreen.signIn(tech);
        HomeActivityNew techHome = HomeScreen.open();
        assertEquals("PassbookExpenditureTabHost", tab(techHome, R.id.navigation_tech));
        assertEquals("PersonalLeaveTabHost", tab(techHome, R.id.navigation_crm));
        assertEquals("MainTaskFragmentNew", tab(techHome, R.id.navigation_task));
        assertEquals("TechDashboardFragmentNew", tab(techHome, R.id.navigation_home));
        Menu techDrawer = ((NavigationView) techHome.findViewById(R.id.navview)).getMenu();
        assertTrue(techDrawer.findItem(R.id.expenditure).isVisible());
        assertFalse(techDrawer.findItem(R.id.accounts).isVisible());
        // Each plus() call selects the placeholder again and takes the newest showing options
        // dialog, so the quote check and the AMC tap each use a freshly opened one.
        assertNotNull(plus(techHome).findViewById(R.id.linear_add_quote));
        plus(techHome).findViewById(R.id.linear_add_amc).performClick();
        HomeScreen.until(() -> HomeScreen.dialogWith(R.id.btnSaveAMC) != null);
    }

    /** After "+ → Add task", the next item-list reply (here from the Tasks tab) opens no second task form. */
    @Test
    public void addTaskFromPlusOpensOneForm() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        HomeScreen.technician(ownerId, "Ravi");
        HomeActivityNew home = HomeScreen.open();
        plus(home).findViewById(R.id.linear_add_task).performClick();
        HomeScreen.until(() -> addTaskDialogs() == 1);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_task);
        // 1500 ms of looper time covers the Tasks tab's requests and replies; had the reply opened
        // the form again, the count would read 2.
        HomeScreen.idle(1500);
        assertEquals(1, addTaskDialogs());
    }

    /** The owner's "+" and the dashboard's create-task button, tapped before the user list has come, crash nothing. */
    @Test
    public void addTappedBeforeTheUserListCameCrashesNothing() throws Exception {
        HomeScreen.owner();
        // Set after sign-in, so the login itself still had a network, and before the activity is
        // built, so its first start already sees none.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null); // the user list does not come
        // Built directly rather than through open(), whose 1500 ms idle is of no use when the list
        // never arrives.
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        // Confirms the precondition that both taps below run while the user list is still unset;
        // the test has no assertion after them, and it fails only if one throws.
        assertNull(home.mUsersNameList);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.placeholder);
        home.addTask(); // as the dashboard's create-task button
    }

    /** A link tapped inside the finance portal opens that very page in the browser. */
    @Test
    public void financePortalLinkOpensThatPage() throws Exception {
        HomeScreen.owner();
        HomeActivityNew home = HomeScreen.open();
        // Loaded under the home item id, since the fragment has no menu entry of its own.
        home.loadFragment(new FieldFinzFragment(), R.id.navigation_home); // no screen opens it (Addons)
        HomeScreen.idle(200);
        WebView page = home.findViewById(R.id.webView_privacy_policy);
        // Clears the activities started so far, so the next read answers the intent the link
        // starts and not one from the screen's start.
        shadowOf(home).clearNextStartedActivities();
        // Calls the web view client's hook directly, as the WebView would for a tapped link,
        // without loading any page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://finance-portal.example/loans/apply");
        // The started intent's data must be the tapped address unchanged.
        assertEquals("https://finance-portal.example/loans/apply", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** The payment types loaded at start leave the customers loaded at start for the enquiry form. */
    @Test
    public void customersLoadedAtStartReachTheEnquiryForm() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        HomeScreen.technician(ownerId, "Ravi");
        // The one customer row of this owner; the enquiry form's customer field should offer
        // exactly this entry.
        HomeScreen.server().store.table("Customer", "CustomerDetailsid").insert(Store.row("OwnerId", ownerId,
                "CustomerName", "Anil Traders", "ContactNo", "9123456780", "CustomerTagId", 0));
        HomeActivityNew home = HomeScreen.open();
        // Waits until both start-up lists are set, so the form is opened only after the
        // payment-type reply has been handled too.
        HomeScreen.until(() -> home.mPaymentTransactionTypeList != null && home.mCustomerList != null);
        plus(home).findViewById(R.id.linear_add_enq).performClick();
        HomeScreen.idle(200);
        // The enquiry form is found by its landmark field; an adapter count of 1 shows the stored
        // customer reached its customer field.
        AutoCompleteTextView customer = HomeScreen.dialogWith(R.id.edittext_enq_landmark).findViewById(R.id.autoComplete_cust_name);
        assertEquals(1, customer.getAdapter().getCount());
    }

    /** The home screen closed before the location service has connected closes without a crash. */
    @Test
    public void homeClosedBeforeTheLocationServiceConnected() throws Exception {
        HomeScreen.owner();
        // Robolectric then answers bindService for the location service with false, so no
        // connection callback ever runs.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationUpdatesService.class));
        // Created, started, resumed and destroyed with no idling in between; the test passes if
        // destroy throws nothing.
        Robolectric.buildActivity(HomeActivityNew.class).setup().destroy();
    }
}
