package com.galnoto.fieldweb.people;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.BackEnd;
import stubs.server.Store;

/** What the people tests share: an owner and a team made through the stand-in, the home screen, waiting. */
final class Staff {

    private Staff() {
    }

    /** Signs up and signs in a new owner; answers the owner's user id. */
    static int owner() throws Exception {
        return owner(1);
    }

    /** A new owner of that country (1 India: mobile numbers; others: e-mail addresses), signed in. */
    static int owner(int countryId) throws Exception {
        TestApp.start();
        String mobile = TestApp.newOwner("People Co");
        store().userByContact(mobile).addProperty("CountryDetailsId", countryId);
        return TestApp.signIn(mobile).getResultdata().getUserid();
    }

    /** Adds a technician to the owner's team as the add-employee screen sends it; answers the user id. */
    static int technician(int ownerId, String first, String last) throws IOException {
        return technician(ownerId, first, last, TestApp.newMobile());
    }

    static int technician(int ownerId, String first, String last, String mobile) throws IOException {
        JsonObject row = new JsonObject();
        row.addProperty("AE_FW_Firstname", first);
        row.addProperty("AE_FW_Lastname", last);
        row.addProperty("AE_FW_Contact", mobile);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject batch = new JsonObject();
        batch.addProperty("UserId", ownerId);
        batch.addProperty("UserGroupCode", 2);
        batch.add("FieldworkerBulkInsertArray", rows);
        JsonArray body = new JsonArray();
        body.add(batch);
        api("UM_EmployeeList/AddEmployeeDetailsForUMList", body.toString());
        return Store.num(store().userByContact(mobile), "UserID");
    }

    static Store store() {
        return TestApp.server().store;
    }

    /** Marks the user's attendance of today, as the home screen's check-in keeps it. */
    static void checkIn(int userId) {
        store().table("Attendance", "Id").insert(Store.row("UserId", userId,
                "Date", java.time.LocalDate.now() + "T00:00:00", "AttendanceTypeId", 2, "CheckIn", BackEnd.now()));
    }

    /** Signs the user of that id in, as the login screen does. */
    static FWUser signIn(int userId) throws IOException {
        JsonObject user = store().users().get(userId);
        String contact = Store.str(user, "ContactNo");
        return TestApp.signIn(contact == null || contact.isEmpty() ? Store.str(user, "Email") : contact);
    }

    /** A JSON POST to the stand-in, as a screen sends it; answers the reply. */
    static JsonObject api(String path, String json) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + TestApp.server().port() + BackEnd.DIRECTORY + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The home screen as the app opens it after login, settled. */
    static HomeActivityNew home() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        settle();
        return home;
    }

    /** Lets the app's delayed loads and network replies run for a while. */
    static void settle() throws InterruptedException {
        TestApp.idle(3000);
    }

    /** Runs the main looper, letting time pass, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestApp.waitUntil(condition);
    }

    static void toastShown(String text) throws InterruptedException {
        try {
            waitFor(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; the last one: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A bottom bar tab, tapped. */
    static void tab(HomeActivityNew home, int id) throws InterruptedException {
        home.mBottomNavigationView.setSelectedItemId(id);
        settle();
    }

    /** A drawer item, tapped. */
    static void drawer(HomeActivityNew home, int id) throws InterruptedException {
        NavigationView drawer = home.findViewById(R.id.navview);
        MenuItem item = drawer.getMenu().findItem(id);
        drawer.getMenu().performIdentifierAction(item.getItemId(), 0);
        settle();
    }

    /** The screen in the home container, or its child of that class (a tab of a tab host). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(HomeActivityNew home, Class<T> type) {
        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
        if (type.isInstance(top)) {
            return (T) top;
        }
        for (Fragment child : top == null ? java.util.List.<Fragment>of() : top.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return (T) child;
            }
        }
        return null;
    }

    /** The dialog on screen that holds the view, once it shows. */
    static android.app.Dialog dialogWith(int viewId) throws InterruptedException {
        android.app.Dialog[] found = new android.app.Dialog[1];
        waitFor(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view of that id in the dialog on screen that holds it. */
    static void tapInDialog(int viewId) throws InterruptedException {
        dialogWith(viewId).findViewById(viewId).performClick();
        settle();
    }

    /** The row views a list shows, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
