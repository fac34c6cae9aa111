/*
 * Robolectric tests of the home screen's help paths, its AI assistant and its profile place
 * picker. The first test checks that the messenger service was started, opens the chat page from
 * the toolbar, and then opens the help and support page directly to exercise its links. The second
 * asks the assistant about seeded tasks and checks the answer row, and then checks that an offline
 * question still has its placeholder replaced. The third picks an address through the autocomplete
 * activity and relays that activity's result back to the home screen. The helper text flattens a
 * row's text views so that answers can be matched by substring.
 */
package com.galnoto.fieldweb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.FieldWeb.Admin.ChatFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.HelpAndSupportFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.TermsAndConditionsFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.OpenAI.OpenAIFragment;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** The toolbar's help opens the chat page; the home screen starts the messenger service with the app's id. */
    @Test
    public void helpOpensTheChatPage() throws Exception {
        HomeScreen.owner();
        HomeActivityNew home = HomeScreen.open();
        // The home screen must log the messenger service's initialize line with the app id string
        // from resources.
        assertTrue(ShadowLog.getLogsForTag("Intercom").stream().anyMatch(l -> l.msg.equals("initialize app "
                + home.getString(R.string.chat_support_app_id))));
        home.mToolbar.getMenu().performIdentifierAction(R.id.help, 0);
        HomeScreen.idle(200);
        ChatFragment chat = (ChatFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        // The chat WebView must have loaded the configured chat page address.
        assertEquals("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID",
                shadowOf((WebView) chat.getView().findViewById(R.id.webView_privacy_policy)).getLastLoadedUrl());

        // the help and support page (no screen opens it) shows the terms on "Terms"
        home.loadFragment(new HelpAndSupportFragment(), R.id.navigation_home);
        HomeScreen.idle(200);
        // on a tablet with no mail or dialer app, the mail and call icons open nothing and the page stays
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.imageView_email).performClick();
        home.findViewById(R.id.imageView_call).performClick();
        shadowOf(home.getApplication()).checkActivities(false);
        home.findViewById(R.id.textView_terms_condition).performClick();
        HomeScreen.idle(200);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof TermsAndConditionsFragment);
    }

    /** The AI assistant answers a question about the user's tasks from the back end's records. */
    @Test
    public void assistantAnswersFromTheCompanysTasks() throws Exception {
        int ownerId = HomeScreen.owner().getResultdata().getUserid();
        int techId = Store.num(HomeScreen.technician(ownerId, "Ravi"), "UserID");
        HomeScreen.task(ownerId, techId, 1, HomeScreen.today(), 500, 450);
        HomeScreen.task(ownerId, techId, 4, HomeScreen.today(), 300, 0);
        HomeActivityNew home = HomeScreen.open();
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.fieldwebai, 0);
        HomeScreen.idle(200);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof OpenAIFragment);
        home.findViewById(R.id.imageButton_ai_send).performClick(); // nothing typed: nothing sent
        // An empty prompt is refused with an error on the field instead of being sent.
        assertEquals("Type a question", ((EditText) home.findViewById(R.id.editText_ai_prompt)).getError().toString());
        ((EditText) home.findViewById(R.id.editText_ai_prompt)).setText("How many tasks do I have?");
        home.findViewById(R.id.imageButton_ai_send).performClick();
        RecyclerView answers = home.findViewById(R.id.recycler_ai_response);
        // Polls until there is exactly one answer row and it gives the total for the two seeded
        // tasks.
        TestApp.waitUntil(() -> answers.getChildCount() == 1 && text((ViewGroup) answers.getChildAt(0)).contains("You have 2 tasks"));
        // The answer breaks the total down by status, and the row also repeats the question asked.
        assertTrue(text((ViewGroup) answers.getChildAt(0)).contains("1 Completed, 1 InActive"));
        assertTrue(text((ViewGroup) answers.getChildAt(0)).contains("How many tasks do I have?"));

        // with the network lost, the next question's "..." is replaced all the same
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((EditText) home.findViewById(R.id.editText_ai_prompt)).setText("Any customers?");
        home.findViewById(R.id.imageButton_ai_send).performClick();
        // The second row must stop showing the "..." placeholder even though no network is
        // available.
        TestApp.waitUntil(() -> answers.getChildCount() == 2 && !text((ViewGroup) answers.getChildAt(1)).contains("..."));
    }

    /** The profile's address field opens the place picker and takes the picked place. */
    @Test
    public void placePickedForTheProfileAddress() throws Exception {
        HomeScreen.owner();
        HomeActivityNew home = HomeScreen.open();
        ((NavigationView) home.findViewById(R.id.navview)).getHeaderView(0).findViewById(R.id.imageView_profile).performClick();
        HomeScreen.idle(300);
        home.findViewById(R.id.textView_edit_profile).performClick();
        HomeScreen.idle(200);
        // Edit profile opens a dialog, which is found by its address field.
        Dialog edit = HomeScreen.dialogWith(R.id.editText_address);
        edit.findViewById(R.id.editText_address).performClick();
        // Tapping the address starts the autocomplete activity for a result, and the test takes
        // that intent.
        Intent search = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AutocompleteActivity.class.getName(), search.getComponent().getClassName());

        // The picker is built with the app's own intent. Its content is read as a LinearLayout
        // whose first three children are the address, latitude and longitude fields and whose
        // fourth confirms the choice.
        AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        LinearLayout fields = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("5 Lake View, Pune");
        ((EditText) fields.getChildAt(1)).setText("18.52");
        ((EditText) fields.getChildAt(2)).setText("73.85");
        fields.getChildAt(3).performClick();
        assertTrue(picker.isFinishing());
        // Activities built on their own are not linked to the home screen, so the picker's result
        // code and intent are passed on by hand.
        shadowOf(home).receiveResult(search, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        HomeScreen.idle(100);
        // The picked place's address fills the profile field.
        assertEquals("5 Lake View, Pune", ((TextView) edit.findViewById(R.id.editText_address)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    /**
     * Walks the view tree depth first and appends each TextView's text followed by a newline.
     * Nested groups are recursed into, other views are skipped, and a row with no text views gives
     * an empty string.
     */
    private static String text(ViewGroup row) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                all.append(((TextView) row.getChildAt(i)).getText()).append('\n');
            } else if (row.getChildAt(i) instanceof ViewGroup) {
                all.append(text((ViewGroup) row.getChildAt(i)));
            }
        }
        return all.toString();
    }
}
