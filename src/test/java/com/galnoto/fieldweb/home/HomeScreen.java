package com.galnoto.fieldweb.home;

import android.app.Dialog;
import android.content.Context;

import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.TestApp;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.server.BackEnd;
import stubs.server.Store;

/** What the home tests share: users and tasks as the other areas keep them, and the home screen opened. */
final class HomeScreen {

    private HomeScreen() {
    }

    static BackEnd server() {
        return TestApp.server();
    }

    static String today() {
        return LocalDate.now() + "T00:00:00";
    }

    /** A new owner, signed in as the login screen leaves the app (the splash screen sets English). */
    static FWUser owner() throws Exception {
        TestApp.start();
        FWUser owner = TestApp.signIn(TestApp.newOwner("Home Co " + System.nanoTime()));
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setPreferredLanguage("en", 0);
        return owner;
    }

    /** A technician of the owner, as the people area keeps one. */
    static JsonObject technician(int ownerId, String firstName) {
        JsonObject owner = server().store.users().get(ownerId);
        String mobile = TestApp.newMobile();
        JsonObject tech = server().store.users().insert(Store.row("FirstName", firstName, "LastName", "Tech",
                "ContactNo", mobile, "Email", "", "UserName", mobile, "RoleId", 2, "Role", "Fieldworker",
                "OwnerId", ownerId, "CompanyId", Store.num(owner, "CompanyId"), "CountryDetailsId", 1,
                "IsActive", true, "CreatedDate", BackEnd.now()));
        tech.addProperty("Id", Store.num(tech, "UserID"));
        return tech;
    }

    static FWUser signIn(JsonObject user) throws Exception {
        FWUser signedIn = TestApp.signIn(Store.str(user, "ContactNo"));
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setPreferredLanguage("en", 0);
        return signedIn;
    }

    /** A task as the tasks area keeps one. */
    static JsonObject task(int ownerId, int techId, int statusId, String date, int wages, int earned) {
        return server().store.table("Task", "TaskId").insert(Store.row("OwnerId", ownerId, "UserId", techId,
                "TaskStatusId", statusId, "TaskDate", date, "WagesPerHours", wages, "EarningAmount", earned,
                "Name", "Task " + System.nanoTime(), "CreatedDate", BackEnd.now()));
    }

    /** A task the owner gives the technician today, sent as the add-task form sends it; answers its id. */
    static int assign(int ownerId, JsonObject tech, String name) throws IOException {
        return post("TaskList/AddTaskDetails", Store.row("Name", name, "CreatedBy", ownerId, "UserId", Store.num(tech, "UserID"),
                "TaskStatus", 4, "TaskType", 2, "TaskDate", LocalDate.now().toString(), "Time", "10:00:00", "PaymentModeId", 1,
                "PaymentMode", "AMC")).getAsJsonObject("ResultData").get("Id").getAsInt();
    }

    /** Sends the body as JSON to the stand-in's API as the app does, and answers the reply. */
    static JsonObject post(String path, JsonObject body) throws IOException {
        return TestApp.post(path, RequestBody.create(body.toString(), MediaType.get("application/json")));
    }

    /** A credit, deduction or expense as the people area keeps one. */
    static JsonObject ledger(int userId, String type, int amount, String date) {
        return server().store.table("Expenditure", "Id").insert(Store.row("UserId", userId, "Type", type,
                "Amount", amount, "Date", date));
    }

    /** The home screen as the splash screen opens it, after its first replies. */
    static HomeActivityNew open() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        idle(1500);
        return home;
    }

    /** The latest dialog on screen that holds the view, or null. */
    static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The latest dialog of the type on screen, or null. */
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /** Runs the main looper for a while, its clock going with the real one, as replies arrive. */
    static void idle(long millis) throws InterruptedException {
        TestApp.idle(millis);
    }

    /** As TestApp.waitUntil (the looper's clock goes too, for what the app posts with a delay). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        TestApp.waitUntil(condition);
    }

    /** The phone has Google Play services (Robolectric's has none), as the home screen asks before checking in. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }
}
