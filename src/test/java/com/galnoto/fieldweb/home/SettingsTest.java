/*
 * Tests that reach Settings through the drawer and check what its cards do: a language change that
 * restarts the home screen, deleting the account, the app tour, and the pages and intents the
 * cards start. settings() opens the fragment from the drawer and asserts it is showing; shown()
 * and page() idle, then read the container fragment and its web view's last loaded address; tour()
 * searches the window's views for the tour overlay. A language change finishes the activity, so
 * pickLanguage builds a new one from the restart intent and later steps must use the activity it
 * answers. The app tour's completion is kept in SharedPrefManager, and its on-demand flag is a
 * static field of HomeActivityNew.
 */
package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.Admin.SettingsFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LoginTouchlessActivity;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static HomeActivityNew settings() throws Exception {
        // Opens a fresh home screen before going to Settings.
        return settings(HomeScreen.open());
    }

    /**
     * Triggers the drawer's settings item by id, so the drawer need not be opened first.
     */
    private static HomeActivityNew settings(HomeActivityNew home) throws Exception {
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.setting, 0);
        HomeScreen.idle(200);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof SettingsFragment);
        return home;
    }

    private static Fragment shown(HomeActivityNew home) throws InterruptedException {
        HomeScreen.idle(200);
        return home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    private static String page(HomeActivityNew home) throws InterruptedException {
        // Robolectric's web view records the last address it was asked to load, so this reads it
        // without any network.
        return shadowOf((WebView) shown(home).getView().findViewById(R.id.webView_privacy_policy)).getLastLoadedUrl();
    }

    /**
     * Depth-first search from the given view; answers the first TapTargetView met, or null when
     * the tree holds none.
     */
    private static TapTargetView tour(View view) {
        if (view instanceof TapTargetView) {
            return (TapTargetView) view;
        }
        // The instanceof check in the loop condition gives a leaf view no iterations, so only view
        // groups are searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TapTargetView found = tour(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A language picked in Settings is kept on the phone and by the back end, and home restarts in it, its day filter still working; English brings English back. */
    @Test
    public void pickedLanguageIsSavedAndHomeRestartsInIt() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        HomeActivityNew home = pickLanguage(settings(), 1); // हिन्दी
        // The back end stores the language code after a reply, so the store is polled.
        TestApp.waitUntil(() -> "hi".equals(Store.str(HomeScreen.server().store.users().get(ownerId), "UserPreferredLanguage")));
        assertEquals("hi", SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getPreferredLanguage());
        // Read from the restarted activity, so the tab title comes from resources in the new
        // language.
        assertEquals("डैशबोर्ड", home.mBottomNavigationView.getMenu().findItem(R.id.navigation_home).getTitle().toString());
        home.mSpinnerDaysFilter.setSelection(2); // Month: the dashboard's date line still shows its range in Hindi
        HomeScreen.idle(500);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        // With the month filter the line runs from day 01 of this month to today in dd-MM-yyyy,
        // joined by " to ".
        assertEquals(LocalDate.now().withDayOfMonth(1).format(day) + " to " + LocalDate.now().format(day),
                ((TextView) home.findViewById(R.id.textView_data_for)).getText().toString());

        // settings(home) reuses the restarted activity rather than opening another one.
        home = pickLanguage(settings(home), 0); // English
        assertEquals("Dashboard", home.mBottomNavigationView.getMenu().findItem(R.id.navigation_home).getTitle().toString());
    }

    /** Picks row N of Settings' language list; home finishes and starts again, as the phone shows it. */
    private static HomeActivityNew pickLanguage(HomeActivityNew home, int row) throws Exception {
        home.findViewById(R.id.cardView_change_lang).performClick();
        HomeScreen.idle(200);
        RecyclerView languages = HomeScreen.dialogWith(R.id.recycler_languageList).findViewById(R.id.recycler_languageList);
        languages.findViewHolderForAdapterPosition(row).itemView.performClick();
        HomeScreen.idle(200);
        // Picking a row finishes the current activity at once.
        assertTrue(home.isFinishing());
        // The restart intent is the next activity the finishing one started.
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivityNew.class.getName(), restart.getComponent().getClassName());
        // Built from that intent, so whatever it carries reaches the new activity.
        HomeActivityNew again = Robolectric.buildActivity(HomeActivityNew.class, restart).setup().get();
        // The same 1500 ms as open(), for the new activity's first replies.
        HomeScreen.idle(1500);
        return again;
    }

    /** Settings → Delete account removes the owner's login at the back end and returns to the login screen. */
    @Test
    public void ownerDeletesOwnAccount() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        HomeActivityNew home = settings();
        home.findViewById(R.id.cardViewDeleteAccount).performClick();
        HomeScreen.idle(200);
        // The confirm button marks the delete dialog and is also the button tapped.
        HomeScreen.dialogWith(R.id.btnDeleteSelfacc).findViewById(R.id.btnDeleteSelfacc).performClick();
        // Deletion ends with the activity finishing, so that is what is polled.
        TestApp.waitUntil(home::isFinishing);
        // A null row from the store means the owner's user was removed.
        assertNull(HomeScreen.server().store.users().get(ownerId));
        assertTrue(ShadowToast.showedToast("Your account has been deleted."));
        // The activity started after deletion is the login screen.
        assertEquals(LoginTouchlessActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new owner gets the tour on the "+" button; skipping it ends it for good; Settings → App tour runs it again. */
    @Test
    public void appTourRunsOnFirstStartAndOnDemand() throws Exception {
        HomeScreen.owner();
        HomeActivityNew home = HomeScreen.open();
        // Searched from the decor view, as the overlay sits over the whole window.
        TapTargetView first = tour(home.getWindow().getDecorView());
        assertTrue(first != null);
        first.performClick(); // a tap outside the target skips the tour
        HomeScreen.idle(500);
        // Skipping marks the tour completed in SharedPrefManager.
        assertTrue(SharedPrefManager.getInstance(home).isAppTourCompleted());

        // settings() builds a new home activity; its App tour card then starts the tour again.
        HomeActivityNew again = settings();
        again.findViewById(R.id.cardView_AppTour).performClick();
        TestApp.waitUntil(() -> tour(again.getWindow().getDecorView()) != null);
        // The flag is static, so the test reads it from the class rather than from the activity.
        assertTrue(HomeActivityNew.onDemandAppTourFlag);
    }

    /** A technician's first home shows the tour once; skipped, it leaves nothing over the screen. */
    @Test
    public void technicianTourShowsOnce() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        HomeScreen.signIn(HomeScreen.technician(ownerId, "Ravi"));
        HomeActivityNew home = HomeScreen.open();
        // As in the owner test, the tour is expected on first start, and a tap on the overlay
        // outside its target skips it.
        tour(home.getWindow().getDecorView()).performClick(); // a tap outside the target skips the tour
        HomeScreen.idle(500);
        assertTrue(SharedPrefManager.getInstance(home).isAppTourCompleted());
        // After skipping no tour view is left in the window.
        assertNull(tour(home.getWindow().getDecorView()));
    }

    /** Settings hands off rating and inviting, and opens feedback, about, policies and terms; the drawer opens the demo booking page. */
    @Test
    public void settingsOpenTheirPagesAndHandOffs() throws Exception {
        HomeScreen.owner();
        HomeActivityNew home = settings();
        home.findViewById(R.id.card_RateUs).performClick();
        HomeScreen.idle(200);
        HomeScreen.dialogWith(R.id.button_rateNow).findViewById(R.id.button_rateNow).performClick();
        // Rating starts a view intent for the app's store page once the dialog's button is tapped.
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galnoto.fieldweb", rate.getDataString());

        home.findViewById(R.id.cardView_invite_friends).performClick();
        // Inviting starts a share intent straight from the card, with no dialog, so the next
        // started activity is read at once.
        Intent invite = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        // The share intent is aimed at one package.
        assertEquals("com.whatsapp", invite.getPackage());

        home.findViewById(R.id.cardView_privacy_policy).performClick();
        assertEquals("https://portal.example/privacy-policy", page(home));
        // Popping back brings Settings into the container again, so the next card can be found and
        // clicked.
        home.getSupportFragmentManager().popBackStackImmediate();
        home.findViewById(R.id.cardView_refund_policy).performClick();
        assertEquals("https://www.company.example/refund-policy", page(home));
        home.getSupportFragmentManager().popBackStackImmediate();
        home.findViewById(R.id.cardViewTermsConditions).performClick();
        assertEquals("https://www.vendor.example/terms-and-conditions", page(home));
        home.getSupportFragmentManager().popBackStackImmediate();
        home.findViewById(R.id.cardView_about).performClick();
        assertEquals("https://www.company.example/about-us", page(home));
        home.getSupportFragmentManager().popBackStackImmediate();
        home.findViewById(R.id.card_ShareFeedback).performClick();
        // The feedback page uses a web view with another id, so it is read directly instead of
        // through page().
        assertEquals("https://www.company.example/contact",
                shadowOf((WebView) shown(home).getView().findViewById(R.id.WebView)).getLastLoadedUrl());

        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.demo, 0);
        // The drawer's demo item loads its page in the same web view id that page() reads.
        assertEquals("https://scheduler.example/demo/booking", page(home));
    }
}
