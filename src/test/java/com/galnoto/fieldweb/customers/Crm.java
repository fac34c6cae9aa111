package com.galnoto.fieldweb.customers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.FWUser;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.TestApp;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.Store;

/** What the customer and accounts tests share: an owner with a technician on the home screen, and screen helpers. */
final class Crm {

    static int ownerId;

    private Crm() {
    }

    /** A new owner with one technician, signed in, on the home screen once its lists have come. */
    static HomeActivityNew ownerHome() throws Exception {
        signUp();
        return home();
    }

    /** A new owner with one technician, signed in. */
    static void signUp() throws Exception {
        TestApp.start();
        FWUser owner = TestApp.signIn(TestApp.newOwner("Crm Co"));
        ownerId = owner.getResultdata().getUserid();
        technician(ownerId);
    }

    /** The home screen of the signed-in user once its lists have come. */
    static HomeActivityNew home() throws Exception {
        HomeActivityNew home = Robolectric.buildActivity(HomeActivityNew.class).setup().get();
        waitFor(() -> home.mUsersNameList != null && !home.mUsersNameList.isEmpty() && home.mServiceTypeResultData != null
                && com.galnoto.fieldweb.Util.SharedPrefManager.getInstance(home).getCountrySymbol() != null);
        return home;
    }

    /** Picks a place for the address field just clicked, as the place search screen answers. */
    static void pickPlace(HomeActivityNew home, String address) {
        android.content.Intent search = shadowOf(home).getNextStartedActivityForResult().intent;
        while (!search.hasExtra("mode")) { // a permission request asked before the search screen
            search = shadowOf(home).getNextStartedActivityForResult().intent;
        }
        shadowOf(home).receiveResult(search, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra(Autocomplete.EXTRA_ID, address).putExtra(Autocomplete.EXTRA_NAME, address)
                .putExtra(Autocomplete.EXTRA_ADDRESS, address).putExtra(Autocomplete.EXTRA_LAT, 18.5204)
                .putExtra(Autocomplete.EXTRA_LNG, 73.8567));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry of a searchable list dialog. */
    static void pick(int position) throws InterruptedException {
        android.widget.ListView list = dialogWith(R.id.list_view).findViewById(R.id.list_view);
        list.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A technician of the owner, as the people area keeps users. */
    static JsonObject technician(int owner) {
        String mobile = TestApp.newMobile();
        JsonObject tech = table("User", "UserID").insert(Store.row("FirstName", "Tech", "LastName", mobile.substring(6),
                "ContactNo", mobile, "Email", "", "RoleId", 2, "Role", "Fieldworker", "OwnerId", owner,
                "CountryDetailsId", 1, "IsActive", true));
        tech.addProperty("Id", Store.num(tech, "UserID"));
        return tech;
    }

    /** Sends a request to the stand-in as the signed-in user's app would, and answers its reply. */
    static JsonObject api(String path, Object body) throws java.io.IOException {
        String token = com.galnoto.fieldweb.Util.SharedPrefManager.getUserToken();
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().header("Authorization", "Bearer " + token)
                .url("http://127.0.0.1:" + TestApp.server().port() + stubs.server.BackEnd.DIRECTORY + path);
        if (body != null) {
            request.post(okhttp3.RequestBody.create(new com.google.gson.Gson().toJson(body), okhttp3.MediaType.get("application/json")));
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return new com.google.gson.Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** A customer of the owner with a place on the map, as the customer form adds it. */
    static JsonObject customer(String name, String mobile) throws java.io.IOException {
        JsonObject customer = Store.row("CustomerName", name, "MobileNumber", mobile, "Address", "4 Park Street, Pune",
                "Description", "Near the park", "latitude", "18.5204", "Longitude", "73.8567", "CreatedBy", ownerId,
                "CountryDetailsId", 1, "IsActive", true);
        return api("CustomerList/AddCustomerDetails", customer).getAsJsonObject("ResultData");
    }

    /** A service of the owner's catalogue. */
    static JsonObject service(String name, int price) throws java.io.IOException {
        return api("Services/AddServiceType", Store.row("Id", 0, "ServiceName", name, "Price", price, "ContactNo", 9822000000L,
                "UserId", ownerId, "IsActive", true)).getAsJsonArray("ResultData").get(0).getAsJsonObject();
    }

    /** A quotation (or, with path Quotation/SelfInvoiceCreate, an invoice) of one service line for the customer. */
    static JsonObject quote(String path, JsonObject customer, String name, int price, int quantity) throws java.io.IOException {
        JsonObject line = Store.row("ServiceId", 0, "ServiceName", "Service visit", "Quantity", quantity, "Price", price * quantity,
                "TotalPrice", price * quantity, "UserId", ownerId, "IsActive", true);
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray(), taxes = new com.google.gson.JsonArray();
        lines.add(line);
        taxes.add(Store.row("TaxName", "", "Tax", 0, "Discount", 0));
        JsonObject body = Store.row("QuoteName", name, "ValidityDate", java.time.LocalDate.now().plusDays(30) + "T00:00:00",
                "CustomerId", Store.num(customer, "CustomerDetailsid"), "Customer", Store.row("CustomerName",
                        Store.str(customer, "CustomerName"), "MobileNumber", Store.str(customer, "MobileNumber"),
                        "LocationList", Store.row("Address", Store.str(customer, "Address"), "latitude", "18.5204", "Longitude", "73.8567")),
                "ExtraItem", "", "ExtraAmount", 0, "TermCondition", "", "UserId", ownerId, "CreatedBy", ownerId, "IsActive", true);
        body.add("QuoteServiceList", lines);
        body.add("QuoteTaxList", taxes);
        return api(path, body).getAsJsonObject("ResultData");
    }

    /** An AMC of three monthly services from today for the customer. */
    static int amc(JsonObject customer, String name) throws java.io.IOException {
        JsonObject body = Store.row("AMCsId", 0, "AMCName", name, "ServiceOccuranceId", 1, "AMCSetReminderId", 1,
                "ActivationDate", java.time.LocalDate.now() + "T00:00:00", "ActivationTime", "10:00", "TotalServices", 3,
                "AMCAmount", 3000, "ReceivedAmount", 0, "UserId", ownerId, "CreatedBy", ownerId,
                "ProductDetail", Store.row("ProductName", "Water purifier", "ProductBrand", "Aqua", "CustomerDetail",
                        Store.row("CustomerDetailsid", Store.num(customer, "CustomerDetailsid"), "CustomerName",
                                Store.str(customer, "CustomerName"), "MobileNumber", Store.str(customer, "MobileNumber")),
                        "Location", Store.row("Address", Store.str(customer, "Address"), "Description", "Gate 2",
                                "latitude", "18.5204", "Longitude", "73.8567")));
        api("AMCs/AddAMC", body);
        return Store.num(table("AMC", "AMCsId").first(a -> name.equals(Store.str(a, "AMCName"))), "AMCsId");
    }

    /** An enquiry of the customer for the service. */
    static JsonObject enquiry(JsonObject customer, JsonObject service) throws java.io.IOException {
        return api("CustomerInquiry/AddCustomerInquiry", Store.row("CustomerName", Store.str(customer, "CustomerName"),
                "MobileNumber", Store.str(customer, "MobileNumber"), "Address", Store.str(customer, "Address"),
                "CustomerDetailsid", Store.num(customer, "CustomerDetailsid"), "latitude", "18.5204", "Longitude", "73.8567",
                "ServicesId", Store.num(service, "Id"), "ServiceName", Store.str(service, "ServiceName"),
                "TechnicalProblem", "No water flow", "InquaryState", 1, "UserId", ownerId, "CreatedBy", ownerId))
                .getAsJsonObject("ResultData");
    }

    /** Fills the open task form (name, technician, date, time, rate) and adds the task; answers the task kept. */
    static JsonObject addTask(String name) throws Exception {
        click(fillTask(name).findViewById(R.id.button_add));
        toast("Task added successfully.");
        List<JsonObject> tasks = table("Task", "TaskId").all();
        JsonObject kept = tasks.get(tasks.size() - 1);
        org.junit.Assert.assertEquals(name, Store.str(kept, "Name"));
        return kept;
    }

    /** Fills the open task form (name, technician, date, time, rate) without adding it; answers the form. */
    static Dialog fillTask(String name) throws Exception {
        Dialog task = dialogWith(R.id.button_add);
        type(task, R.id.edittext_task_name, name);
        click(task.findViewById(R.id.spin_technicians));
        pick(0);
        TextView landmark = task.findViewById(R.id.edittext_task_address_desc);
        if (landmark.getText().length() == 0) {
            landmark.setText("Near the gate");
        }
        type(task, R.id.edittext_date_picker, java.time.LocalDate.now().plusDays(1).toString());
        type(task, R.id.edittext_time, "10:00:00");
        TextView wages = task.findViewById(R.id.edittext_task_wages);
        if (wages.isEnabled()) {
            wages.setText("500");
        }
        return task;
    }

    /** Types in the form's customer field and picks the first customer the list then offers, as a tap does. */
    static void pickCustomer(Dialog form, int fieldId, String typed) throws Exception {
        android.widget.AutoCompleteTextView name = form.findViewById(fieldId);
        name.setText(typed);
        waitFor(() -> name.getAdapter().getCount() == 1);
        // as the drop-down does on a tap: the text becomes the item's, then the listener hears of it
        Object item = name.getAdapter().getItem(0);
        name.setText(((android.widget.Filterable) name.getAdapter()).getFilter().convertResultToString(item));
        android.widget.ListView dropDown = new android.widget.ListView(name.getContext());
        dropDown.setAdapter(name.getAdapter());
        name.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
    }

    static Store.Table table(String name, String idKey) {
        return TestApp.server().store.table(name, idKey);
    }

    /** Runs the main looper, the delayed posts included, while the stand-in answers, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestApp.waitUntil(condition);
    }

    /** The fragment of that type once it is shown (a tab page or the home container's). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(HomeActivityNew home, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> (found[0] = find(home.getSupportFragmentManager().getFragments(), type)) != null);
        return (T) found[0];
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed() && !f.isRemoving() && f.getView() != null) {
                return f;
            }
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The latest showing dialog with that view, once there is one. */
    static Dialog dialogWith(int viewId) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                    found[0] = dialogs.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }


    static void type(Dialog dialog, int viewId, String text) {
        ((TextView) dialog.findViewById(viewId)).setText(text);
    }

    /** Taps the view; the toasts before it are forgotten. */
    static void click(View view) {
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with that text since the last tap. */
    static void toast(String text) throws InterruptedException {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The row views of a list once it shows count rows, laid out. */
    static RecyclerView rows(View root, int listId, int count) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return list;
    }

    /** The text of a row's view. */
    static String text(RecyclerView list, int position, int viewId) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    static View row(RecyclerView list, int position, int viewId) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return viewId == 0 ? row : row.findViewById(viewId);
    }
}
