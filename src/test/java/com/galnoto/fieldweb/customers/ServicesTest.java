/*
 * Robolectric tests that drive the service screens of the home activity. Each test opens them
 * through the navigation drawer's services item, then clicks from category to sub-category to
 * services and details, filling dialogs and checking toasts on the way. They also read the stub
 * server's tables through Crm.table and Store to confirm what the screens saved. The second and
 * third tests first seed data by calling the service endpoints through Crm.api before the activity
 * is started. The third test then parses a hand-written delete reply with Gson.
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
import static com.galnoto.fieldweb.customers.Crm.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.DTO.ServiceManagement.DeleteServiceCategoryListDTO;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceCategoryFragment;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceDetailsInsideSubCategoryFragment;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceInsideSubCategoryFragment;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceInsideSubCategoryFragmentFirstElement;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceSubCategoryFragment;
import com.galnoto.fieldweb.FieldWeb.ServiceManagement.ServiceSubCategoryFragmentFirstElement;
import com.galnoto.fieldweb.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Finds the open dialog that holds a view with saveId, clicks that view, then expects a toast
     * with the given message. With R.id.deleteservice it clicks the matching view inside the
     * dialog that the details screen's delete icon opened, not the icon itself.
     */
    private static void save(int saveId, String message) throws Exception {
        click(dialogWith(saveId).findViewById(saveId));
        toast(message);
    }

    /**
     * The owner adds a category, a sub-category in it and a service in that, edits the
     * service and deletes it, from its details (the row shows no edit or delete icon of its own).
     */
    @Test
    public void ownerBuildsTheServiceCatalogue() throws Exception {
        HomeActivityNew home = Crm.ownerHome();
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.services_new, 0);
        ServiceCategoryFragment categories = shown(home, ServiceCategoryFragment.class);
        // The fixed "Other Category" sits alone in recycler_first_item_list. Categories the owner
        // adds appear in recycler_item_list, so the new "Plumbing" is expected as that list's only
        // row.
        assertEquals("Other Category", text(rows(categories.getView(), R.id.recycler_first_item_list, 1), 0, R.id.item_name));

        click(categories.getView().findViewById(R.id.plus_service));
        type(dialogWith(R.id.btnSaveCategory), R.id.edittext_category_name, "Plumbing");
        save(R.id.btnSaveCategory, "Category added successfully.");
        RecyclerView list = rows(shown(home, ServiceCategoryFragment.class).getView(), R.id.recycler_item_list, 1);
        assertEquals("Plumbing", text(list, 0, R.id.item_name));
        // Opening the category's first row leads to its sub-category screen, which adds
        // sub-categories with the same dialog and save button as categories but shows a different
        // toast.
        click(row(list, 0, 0));

        ServiceSubCategoryFragment subCategories = shown(home, ServiceSubCategoryFragment.class);
        click(subCategories.getView().findViewById(R.id.plus_service));
        type(dialogWith(R.id.btnSaveCategory), R.id.edittext_category_name, "Taps");
        save(R.id.btnSaveCategory, "Sub-category added successfully.");
        list = rows(shown(home, ServiceSubCategoryFragment.class).getView(), R.id.recycler_item_list, 1);
        assertEquals("Taps", text(list, 0, R.id.item_name));
        click(row(list, 0, 0));

        ServiceInsideSubCategoryFragment services = shown(home, ServiceInsideSubCategoryFragment.class);
        click(services.getView().findViewById(R.id.plus_service));
        Dialog form = dialogWith(R.id.btnSaveService);
        type(form, R.id.edittext_service_name, "Tap replacement");
        type(form, R.id.edittext_service_price, "350");
        type(form, R.id.edittext_service_contact, "9822011223");
        save(R.id.btnSaveService, "Service added successfully.");
        // The service's link to its sub-category is checked in the stub store rather than on
        // screen, by matching the ids of the rows found by name in the two tables.
        JsonObject service = Crm.table("Service", "Id").first(s -> "Tap replacement".equals(Store.str(s, "ServiceName")));
        JsonObject taps = Crm.table("ServiceSubCategory", "ServiceTypeSubCategoryId").first(s -> "Taps".equals(Store.str(s, "ServiceTypeSubCategoryName")));
        assertEquals(Store.num(taps, "ServiceTypeSubCategoryId"), Store.num(service, "ServiceTypeSubCategoryId"));

        list = rows(shown(home, ServiceInsideSubCategoryFragment.class).getView(), R.id.recycler_item_list, 1);
        // The service row carries the update and delete image views, but neither may be visible.
        // Editing and deleting go through the details screen instead.
        assertFalse(row(list, 0, R.id.image_item_update).isShown() || row(list, 0, R.id.image_delete).isShown());
        click(row(list, 0, 0));
        ServiceDetailsInsideSubCategoryFragment details = shown(home, ServiceDetailsInsideSubCategoryFragment.class);
        assertEquals("Tap replacement", ((TextView) details.getView().findViewById(R.id.servicename)).getText().toString());
        click(details.getView().findViewById(R.id.editservice));
        form = dialogWith(R.id.btnSaveService);
        // The edit form must open already filled with the saved service, shown here by its contact
        // number.
        assertEquals("9822011223", ((TextView) form.findViewById(R.id.edittext_service_contact)).getText().toString());
        type(form, R.id.edittext_service_price, "400");
        save(R.id.btnSaveService, "Service updated successfully.");
        // The price typed in the edit form must reach the stored service, and the update must keep
        // the service in the "Taps" sub-category.
        assertEquals(400, Store.num(service, "Price"));
        assertEquals(Store.num(taps, "ServiceTypeSubCategoryId"), Store.num(service, "ServiceTypeSubCategoryId"));

        list = rows(shown(home, ServiceInsideSubCategoryFragment.class).getView(), R.id.recycler_item_list, 1);
        click(row(list, 0, 0));
        details = shown(home, ServiceDetailsInsideSubCategoryFragment.class);
        click(details.getView().findViewById(R.id.deleteservice));
        save(R.id.deleteservice, "Service deleted successfully.");
        // Looking the service up by its id in the Service table must find nothing once it is
        // deleted.
        assertNull(Crm.table("Service", "Id").get(Store.num(service, "Id")));
    }

    /**
     * A service of price 0 and no description, searched for so that its row takes the holder that
     * showed another service, shows no struck-out price and no description of that service.
     */
    @Test
    public void aSearchedServiceShowsNoOtherServicesPriceOrDescription() throws Exception {
        Crm.signUp();
        // Signing up gives the owner the fixed "Other Category", taken from the first entry of the
        // category list reply. Its id is used to add a sub-category beneath it.
        JsonObject other = Crm.api("Services/GetServiceCategoryListByUserId?OwnerId=" + Crm.ownerId, null)
                .getAsJsonArray("ResultData").get(0).getAsJsonObject(); // the fixed "Other Category" first
        JsonObject drainage = Crm.api("Services/AddUpdateServiceCategory", Store.row("ServiceTypeCategoryId", 0,
                "ServiceTypeCategoryName", "Drainage", "UserId", Crm.ownerId, "IsActive", true)).getAsJsonObject("ResultData");
        JsonObject drains = Crm.api("Services/AddUpdateServiceSubCategory", Store.row("ServiceTypeSubCategoryId", 0,
                "ServiceTypeSubCategoryName", "Drains", "ServiceTypeCategoryId", Store.num(drainage, "ServiceTypeCategoryId"),
                "UserId", Crm.ownerId, "IsActive", true)).getAsJsonObject("ResultData");
        JsonObject checks = Crm.api("Services/AddUpdateServiceSubCategory", Store.row("ServiceTypeSubCategoryId", 0,
                "ServiceTypeSubCategoryName", "Checks", "ServiceTypeCategoryId", Store.num(other, "ServiceTypeCategoryId"),
                "UserId", Crm.ownerId, "IsActive", true)).getAsJsonObject("ResultData");
        // Each of the two sub-categories gets the same pair of services. "Drain unblocking" costs
        // 350 and has a description; "Free inspection" costs 0 and has an empty description. So
        // each services screen starts with two rows.
        for (JsonObject sub : new JsonObject[]{drains, checks}) {
            for (Object[] s : new Object[][]{{"Drain unblocking", 350, "Jetting of the main drain"}, {"Free inspection", 0, ""}}) {
                Crm.api("Services/AddServiceType", Store.row("Id", 0, "ServiceName", s[0], "Price", s[1], "Description", s[2],
                        "ContactNo", 9822000000L, "ServiceTypeSubCategoryId", Store.num(sub, "ServiceTypeSubCategoryId"),
                        "UserId", Crm.ownerId, "IsActive", true));
            }
        }
        HomeActivityNew home = Crm.home();
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.services_new, 0);
        // "Drainage" is the only category the owner added, so it is the first row of
        // recycler_item_list.
        click(row(rows(shown(home, ServiceCategoryFragment.class).getView(), R.id.recycler_item_list, 1), 0, 0));
        click(row(rows(shown(home, ServiceSubCategoryFragment.class).getView(), R.id.recycler_item_list, 1), 0, 0));
        ServiceInsideSubCategoryFragment services = shown(home, ServiceInsideSubCategoryFragment.class);
        RecyclerView list = rows(services.getView(), R.id.recycler_item_list, 2);
        assertEquals("Drain unblocking", text(list, 0, R.id.item_name));
        assertEquals("Jetting of the main drain", text(list, 0, R.id.item_description));

        SearchView search = services.getView().findViewById(R.id.edittext_search);
        // Setting the query without submitting narrows the list to one row. That row reuses the
        // holder that showed "Drain unblocking", so a 350 struck-out price or its description
        // would show if the row did not clear them for a price of 0 and an empty description.
        search.setQuery("free", false);
        list = rows(services.getView(), R.id.recycler_item_list, 1);
        assertEquals("Free inspection", text(list, 0, R.id.item_name));
        assertEquals("", text(list, 0, R.id.strikeOutText));
        assertEquals("", text(list, 0, R.id.item_description));

        // submitted, the list is fetched again a second later and still shows only what was searched for
        RecyclerView.Adapter<?> before = list.getAdapter();
        search.setQuery("free", true);
        // The lambda needs an effectively final variable, and list is reassigned, so the same
        // RecyclerView is captured through this copy.
        RecyclerView fetched = list;
        waitFor(() -> fetched.getAdapter() != before);
        // After the refetch, the submitted query must still leave just the "Free inspection" row
        // instead of all services of the sub-category.
        assertEquals("Free inspection", text(rows(services.getView(), R.id.recycler_item_list, 1), 0, R.id.item_name));

        // the same in a sub-category of the fixed "Other Category", which has screens of its own
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.services_new, 0);
        // "Other Category" opens its own FirstElement sub-category and services screens, so the
        // refetch after a submitted search is checked on those screens as well.
        click(row(rows(shown(home, ServiceCategoryFragment.class).getView(), R.id.recycler_first_item_list, 1), 0, 0));
        click(row(rows(shown(home, ServiceSubCategoryFragmentFirstElement.class).getView(), R.id.recycler_item_list, 1), 0, 0));
        ServiceInsideSubCategoryFragmentFirstElement others = shown(home, ServiceInsideSubCategoryFragmentFirstElement.class);
        // The "Checks" sub-category holds the same two services, so two rows are expected before
        // searching.
        RecyclerView all = rows(others.getView(), R.id.recycler_item_list, 2);
        RecyclerView.Adapter<?> unsearched = all.getAdapter();
        ((SearchView) others.getView().findViewById(R.id.edittext_search)).setQuery("free", true);
        waitFor(() -> all.getAdapter() != unsearched);
        assertEquals("Free inspection", text(rows(others.getView(), R.id.recycler_item_list, 1), 0, R.id.item_name));
    }

    /**
     * A category whose service has an ordinary ten-digit contact number is listed, and a delete
     * reply that carries such a number is read.
     */
    @Test
    public void aServiceWithATenDigitContactNumberIsListed() throws Exception {
        Crm.signUp();
        JsonObject drainage = Crm.api("Services/AddUpdateServiceCategory", Store.row("ServiceTypeCategoryId", 0,
                "ServiceTypeCategoryName", "Drainage", "UserId", Crm.ownerId, "IsActive", true)).getAsJsonObject("ResultData");
        JsonObject drains = Crm.api("Services/AddUpdateServiceSubCategory", Store.row("ServiceTypeSubCategoryId", 0,
                "ServiceTypeSubCategoryName", "Drains", "ServiceTypeCategoryId", Store.num(drainage, "ServiceTypeCategoryId"),
                "UserId", Crm.ownerId, "IsActive", true)).getAsJsonObject("ResultData");
        // The services are written straight into the stored sub-category row under
        // "lstServiceType", so the category list reply carries a service whose contact number is
        // 9822011223.
        JsonArray services = new JsonArray(); // the category list carries each sub-category's services
        // 9822011223 is above the int maximum of 2147483647, so it has to be a long literal to
        // keep all ten digits.
        services.add(Store.row("Id", 1, "ServiceName", "Drain unblocking", "Price", 350, "ContactNo", 9822011223L));
        Crm.table("ServiceSubCategory", "ServiceTypeSubCategoryId").get(Store.num(drains, "ServiceTypeSubCategoryId"))
                .add("lstServiceType", services);
        HomeActivityNew home = Crm.home();
        ((NavigationView) home.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.services_new, 0);
        // Passes only if the category list, with that ten-digit number inside it, is read and its
        // category shown.
        assertEquals("Drainage", text(rows(shown(home, ServiceCategoryFragment.class).getView(), R.id.recycler_item_list, 1), 0, R.id.item_name));

        // The reply gives ContactNo as a bare JSON number. Gson must still read it so that the
        // getter returns the same ten digits as a String.
        DeleteServiceCategoryListDTO deleted = new Gson().fromJson("{\"Code\":\"200\",\"ResultData\":{\"Id\":1,\"ContactNo\":9822011223}}",
                DeleteServiceCategoryListDTO.class);
        assertEquals("9822011223", deleted.getResultData().getContactNo());
    }
}
