package com.galnoto.fieldweb.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.TasksListAdapter;
import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.BackEnd;
import stubs.server.Store;

/** What the task tests share: the company's people and records as the other areas keep them, and the screens opened. */
final class TaskScreens {

    private TaskScreens() {
    }

    static BackEnd server() {
        return TestApp.server();
    }

    static Store.Table tasks() {
        return server().store.table("Task", "TaskId");
    }

    /** A new owner, signed in as the login screen leaves the app. */
    static FWUser owner() throws Exception {
        TestApp.start();
        FWUser owner = TestApp.signIn(TestApp.newOwner("Tasks Co " + System.nanoTime()));
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setPreferredLanguage("en", 0);
        return owner;
    }

    /** A technician of the owner, as the people area keeps one. */
    static JsonObject technician(int ownerId, String firstName) {
        String mobile = TestApp.newMobile();
        JsonObject tech = server().store.users().insert(Store.row("FirstName", firstName, "LastName", "Tech",
                "ContactNo", mobile, "Email", "", "UserName", mobile, "RoleId", 2, "Role", "Fieldworker",
                "OwnerId", ownerId, "CountryDetailsId", 1, "IsActive", true, "CreatedDate", BackEnd.now()));
        tech.addProperty("Id", Store.num(tech, "UserID"));
        return tech;
    }

    static FWUser signIn(JsonObject user) throws Exception {
        FWUser signedIn = TestApp.signIn(Store.str(user, "ContactNo"));
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setPreferredLanguage("en", 0);
        return signedIn;
    }

    static String mobile() {
        return "98" + TestApp.newMobile().substring(2);
    }

    /** A customer of the owner, as the customers area keeps one (its latitude under "latitude", as the form sends it). */
    static JsonObject customer(int ownerId, String name, String mobile) {
        JsonObject c = server().store.table("Customer", "CustomerDetailsid").insert(Store.row("OwnerId", ownerId,
                "CustomerName", name, "MobileNumber", mobile, "Address", "12 Mill Road, Pune", "Description", "Near the gate",
                "latitude", "18.5204", "Longitude", "73.8567", "ModelNumber", "AC-" + mobile.substring(6), "BrandName", "Cool",
                "IsActive", true));
        c.addProperty("LocationId", Store.num(c, "CustomerDetailsid"));
        return c;
    }

    /** A task the owner has given the technician, made as the add-task form sends it. */
    static JsonObject task(int ownerId, JsonObject tech, JsonObject customer, String name, LocalDate date, boolean rate) throws IOException {
        JsonObject t = new JsonObject();
        t.addProperty("Name", name);
        t.addProperty("CreatedBy", ownerId);
        t.addProperty("UserId", Store.num(tech, "UserID"));
        t.addProperty("CustomerDetailsid", Store.num(customer, "CustomerDetailsid"));
        t.addProperty("TaskStatus", 4);
        t.addProperty("TaskType", 2);
        t.addProperty("TaskDate", date.toString());
        t.addProperty("Time", "10:00:00");
        t.addProperty("PaymentMode", rate ? "Rate" : "AMC");
        t.addProperty("PaymentModeId", rate ? 2 : 1);
        t.addProperty("WagesPerHour", rate ? 500 : 0);
        t.addProperty("Address", Store.str(customer, "Address"));
        t.addProperty("LocDescription", "Near the gate");
        t.addProperty("latitude", "18.5204");
        t.addProperty("Longitude", "73.8567");
        JsonObject reply = post("TaskList/AddTaskDetails", t);
        return tasks().get(reply.getAsJsonObject("ResultData").get("Id").getAsInt());
    }

    static String get(String pathAndQuery) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server().port() + BackEnd.DIRECTORY + pathAndQuery).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    static JsonObject post(String path, JsonObject body) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server().port() + BackEnd.DIRECTORY + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The home screen as the splash screen opens it, after its first replies. */
    static HomeActivityNew home() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        idle(1500);
        return home;
    }

    /** The task tab, opened from the bottom bar, once its first page is shown. */
    static MainTaskFragmentNew taskTab(HomeActivityNew home) throws Exception {
        home.findViewById(R.id.navigation_task).performClick();
        idle(1500);
        return (MainTaskFragmentNew) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container);
    }

    /** The rows the task list shows (the loading footer left out). */
    static List<TasksList.ResultData> rows(MainTaskFragmentNew tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_taskList);
        TasksListAdapter adapter = (TasksListAdapter) list.getAdapter();
        List<TasksList.ResultData> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getName() != null) {
                rows.add(adapter.getItem(i));
            }
        }
        return rows;
    }

    /** The next screen the activity started with that action (permission requests and the like passed over). */
    static Intent started(Activity activity, String action) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        throw new AssertionError("nothing started with " + action);
    }

    /** The next screen the activity started for a result with that action. */
    static Intent startedForResult(Activity activity, String action) {
        for (ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult(); next != null;
             next = shadowOf(activity).getNextStartedActivityForResult()) {
            if (action.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        throw new AssertionError("nothing started for a result with " + action);
    }

    /** Taps the task list's row of the task with that name, as a finger does, in its middle. */
    static void tapRow(MainTaskFragmentNew tab, String name) {
        tapRowView(tab, name, 0);
    }

    /** Taps a view of that row (0: the middle of the row itself). */
    static void tapRowView(MainTaskFragmentNew tab, String name, int viewId) {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_taskList);
        TasksListAdapter adapter = (TasksListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.getItem(i).getName())) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                if (viewId == 0) {
                    tap(row);
                } else {
                    row.findViewById(viewId).performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A finger's tap in the middle of the view, reaching whichever of its views lies there. */
    static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A task's items as "Name x quantity". */
    static String itemsOf(JsonObject task) {
        List<String> items = new ArrayList<>();
        task.getAsJsonArray("MultipleItemAssigned").forEach(e -> items.add(Store.str(e.getAsJsonObject(), "ItemName")
                + " x " + Store.num(e.getAsJsonObject(), "ItemQuantity")));
        return items.toString();
    }

    /** Item rows as a task form sends them. */
    static JsonArray items(JsonObject item, int quantity) {
        JsonArray rows = new JsonArray();
        rows.add(Store.row("ItemId", Store.num(item, "ItemId"), "ItemName", Store.str(item, "Name"), "ItemQuantity", quantity));
        return rows;
    }

    /** Opens an item picker with the view, searches the text and picks the one item found. */
    static void searchItem(View picker, String text) throws InterruptedException {
        picker.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog().findViewById(R.id.edit_textSearch)).setText(text);
        ListView found = dialog().findViewById(R.id.list_view);
        until(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The form's own view of that id, not one of its item rows'. */
    static View outsideRows(Dialog form, int id) {
        List<View> views = new ArrayList<>(List.of(form.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View v = views.remove(0);
            if (v.getId() == id) {
                return v;
            }
            if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no view " + id);
    }

    /** The task list of the month of that day, picked in the month field as a user does. */
    static void showMonth(MainTaskFragmentNew tab, LocalDate day) throws InterruptedException {
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            tab.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            idle(1500);
        }
    }

    /** Runs the main looper for a while, its clock moving on with the time waited, as replies arrive. */
    static void idle(long millis) throws InterruptedException {
        TestApp.idle(millis);
    }

    /** Runs the main looper, its clock moving on, until the condition holds (15 s at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        TestApp.waitUntil(condition);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The last dialog shown that holds a view of that id (a progress dialog may have come after it), or null. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a searchable picker with the view and clicks the entry showing the text. */
    static void pick(Dialog form, int id, String text) {
        click(form, id);
        ListView list = dialog().findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                View row = list.getAdapter().getView(i, null, list);
                list.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the picker");
    }

    static JsonArray array(JsonObject o, String key) {
        return o.getAsJsonArray(key);
    }

    static String tomorrow() {
        return LocalDate.now().plusDays(1).toString();
    }
}
