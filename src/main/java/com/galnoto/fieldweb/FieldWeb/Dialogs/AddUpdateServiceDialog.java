/*
 * Builds the app's add and edit forms as bottom-anchored dialogs; each Save reads the fields into
 * a request body and passes a Retrofit call to send, which checks the reply's Code, then closes
 * the form and either goes back or reloads the screen. Photos arrive in two steps: tapping an
 * image view asks HomeActivityNew.pickImage for a photo under a tag, and the activity later calls
 * a setPhoto method, which stores a timestamped name and Base64 JPEG in fields read at Save.
 * Quotations and invoices take a longer path. openQuoteForm collects rows through adapter
 * callbacks, buildQuote totals them, showQuoteSummary previews the result and prepares the call,
 * and saveQuote sends it.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.AddInvoiceItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddQuoteItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddQuoteServiceAdapter;
import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerAdapter;
import com.galnoto.fieldweb.Adapter.QuotSubExtraItemAdapter;
import com.galnoto.fieldweb.Adapter.QuotSubExtraItemSelfInvoiceAdapter;
import com.galnoto.fieldweb.Adapter.QuotSubItemAdapter;
import com.galnoto.fieldweb.Adapter.QuotSubItemSelfInvoiceAdapter;
import com.galnoto.fieldweb.Adapter.QuotSubServiceAdapter;
import com.galnoto.fieldweb.Adapter.QuotSubServiceSelfInvoiceAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.QuotSubExtraItemNonOwnerAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.QuotSubItemNonOwnerAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.QuotSubServiceNonOwnerAdapter;
import com.galnoto.fieldweb.DTO.Account.SaveQuotationDTO;
import com.galnoto.fieldweb.DTO.Account.SaveQuotationsNonOwnerDTO;
import com.galnoto.fieldweb.DTO.Account.SelfInvoiceCreateDTO;
import com.galnoto.fieldweb.DTO.Account.TaxDetails;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.LeaveManagement.ApplyForLeaveDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.DeleteLeaveDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetAllLeavesListDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetLeaveTypesDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.LeavaBalanceSummaryDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.AddUpdateServiceCategoryDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.AddUpdateServiceSubCategoryDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.DeleteServiceCategoryListDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.DeleteServiceSubCategoryListDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceTypeListDTO;
import com.galnoto.fieldweb.DTO.Task.AddTask;
import com.galnoto.fieldweb.FieldWeb.Accounts.AccountsTabHost;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add and edit forms for the service catalogue (categories, sub-categories and services),
 * leave requests, and new quotations and invoices of owners and technicians. One shared instance
 * holds the form that is open, so HomeActivityNew can hand it the photos picked for it through
 * the setPhoto... methods.
 */
public class AddUpdateServiceDialog {
    /**
     * Created on the first getInstance call and then reused, so every form opened through it
     * shares the photo and row fields below; opening a form resets the fields that form uses.
     */
    private static AddUpdateServiceDialog mDialog;
    private static final String TAG = AddUpdateServiceDialog.class.getSimpleName();

    /**
     * Image view of the category form now open; setCategoryPhoto draws into it, so
     * openCategoryForm must set it before any category photo arrives.
     */
    private ImageView mCategoryImageView;
    /**
     * Name and Base64 JPEG of a newly picked category photo; null means no new photo, and both are
     * sent with the save request as they stand.
     */
    private String mCategoryImageName = null, mCategoryImageBase64 = null;
    /**
     * Indexes 0 to 2 match the form's photo slots 1 to 3; openServiceForm and setServicePhoto fill
     * these arrays, and Save reads them to build the request.
     */
    private final ImageView[] mServiceImageViews = new ImageView[3];
    private final String[] mServiceImageNames = new String[3];
    private final String[] mServiceImageBase64 = new String[3];

    /**
     * Service rows chosen in the quote form; the adapter callback replaces the whole list each
     * time it reports, and buildQuote and the Next check read it.
     */
    private List<EnquiryServiceTypeDTO.ResultData> mSelectedServices = new ArrayList<>();
    /**
     * Item rows as the item adapter reports them, including rows with no priced item yet;
     * selectedItems filters them before use.
     */
    private List<AddTask.MultipleItemAssigned> mSelectedItems = new ArrayList<>();

    private AddUpdateServiceDialog() {
    }

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static AddUpdateServiceDialog getInstance() {
        if (mDialog == null)
            mDialog = new AddUpdateServiceDialog();
        return mDialog;
    }

    // ---------------------------------------------------------------- categories

    public void addCategory(Context context, AppCompatActivity activity) {
        // Ids of 0 and a blank name, description and image make openCategoryForm show an empty add
        // form titled Category.
        openCategoryForm(activity, false, 0, 0, "", "", "");
    }

    /**
     * Passing the stored image URL lets the form show it and send it back unchanged unless a new
     * photo replaces it.
     */
    public void EditCategory(Context context, AppCompatActivity activity, int categoryId, String name, String description, String image) {
        openCategoryForm(activity, false, categoryId, 0, name, description, image);
    }

    /**
     * The category id links the new sub-category to its parent; sub-category id 0 makes it an add.
     */
    public void addSubCategory(Context context, AppCompatActivity activity, int categoryId) {
        openCategoryForm(activity, true, categoryId, 0, "", "", "");
    }

    public void EditSubCategory(Context context, AppCompatActivity activity, int categoryId, int subCategoryId,
                                String name, String description, String image) {
        // editId becomes subCategoryId here, so the photo tag says Edit only when that id is
        // non-zero.
        openCategoryForm(activity, true, categoryId, subCategoryId, name, description, image);
    }

    /**
     * The four category photo setters differ only in the suffix of the generated file name; all of
     * them write into the same category form fields.
     */
    public void setPhotoAddCategory(Bitmap bitmap) {
        setCategoryPhoto(bitmap, "_AddCategory_.jpg");
    }

    public void setPhotoUpdateCategory(Bitmap bitmap) {
        setCategoryPhoto(bitmap, "_UpdateCategory_.jpg");
    }

    public void setPhotoAddSubCategory(Bitmap bitmap) {
        setCategoryPhoto(bitmap, "_AddSubCategory_.jpg");
    }

    public void setPhotoUpdateSubCategory(Bitmap bitmap) {
        setCategoryPhoto(bitmap, "_UpdateSubCategory_.jpg");
    }

    /**
     * One form serves categories and sub-categories. An id of 0 adds; the image already stored
     * is sent back unless a new photo was picked.
     */
    private void openCategoryForm(AppCompatActivity activity, boolean isSubCategory, int categoryId, int subCategoryId,
                                  String name, String description, String image) {
        // Chooses between add and edit: the sub-category id decides for sub-categories and the
        // category id otherwise, with 0 meaning add.
        final int editId = isSubCategory ? subCategoryId : categoryId;
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        // Back presses and outside taps do not close the form; only its close, cancel and save
        // paths do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_update_category);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        TextView title = dialog.findViewById(R.id.textView_dialog_title);
        EditText editTextName = dialog.findViewById(R.id.edittext_category_name);
        EditText editTextDescription = dialog.findViewById(R.id.edittext_category_description);
        // Kept in the shared field so setCategoryPhoto can draw a photo picked later.
        mCategoryImageView = dialog.findViewById(R.id.imageview_category);
        // Clears any photo left from an earlier form so this save does not resend it.
        mCategoryImageName = null;
        mCategoryImageBase64 = null;
        title.setText(isSubCategory ? "Sub-category" : "Category");
        editTextName.setText(name);
        editTextDescription.setText(description);
        // A null or empty image leaves the layout's default picture; for a URL, Picasso shows
        // servicelist_default while it loads.
        if (image != null && !image.isEmpty()) {
            Picasso.get().load(image).placeholder(R.drawable.servicelist_default).into(mCategoryImageView);
        }
        // Example: editing sub-category 7 gives fromEditSubCategory, and adding a category gives
        // fromAddCategory; this tag goes to HomeActivityNew.pickImage.
        String photoTag = (isSubCategory ? "from" + (editId == 0 ? "Add" : "Edit") + "SubCategory" : "from" + (editId == 0 ? "Add" : "Edit") + "Category");
        // Casts the activity, so this form works only inside HomeActivityNew.
        mCategoryImageView.setOnClickListener(v -> ((HomeActivityNew) activity).pickImage(photoTag));
        dialog.findViewById(R.id.closeCategoryForm).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.button_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnSaveCategory).setOnClickListener(v -> {
            // Rejects a name of only spaces as well as an empty one, and returns without sending.
            if (CommonFunction.isEmpty(editTextName) || editTextName.getText().toString().trim().isEmpty()) {
                editTextName.setError(activity.getString(R.string.please_enter_name));
                return;
            }
            int userId = SharedPrefManager.getInstance(activity).getUserId();
            Api api = RetrofitClient.getInstance(activity).getMyApi();
            // Each call is authorised with the stored user token, sent as a Bearer header.
            String token = "Bearer " + SharedPrefManager.getInstance(activity).getUserToken();
            if (isSubCategory) {
                // Both ids go in: sub-category id 0 adds the entry under categoryId, and any other
                // id updates that sub-category.
                AddUpdateServiceSubCategoryDTO.ResultData data = new AddUpdateServiceSubCategoryDTO.ResultData();
                data.setServiceTypeSubCategoryId(subCategoryId);
                data.setServiceTypeCategoryId(categoryId);
                data.setServiceTypeSubCategoryName(editTextName.getText().toString().trim());
                data.setServiceTypeSubCategoryDescription(editTextDescription.getText().toString());
                // The old image URL is always sent; the new photo's name and Base64 stay null when
                // none was picked.
                data.setServiceTypeSubCategoryImage(image);
                data.setSubCategoryImageName(mCategoryImageName);
                data.setSubCategoryImageFileBase64Str(mCategoryImageBase64);
                data.setUserId(userId);
                // Saved entries are marked active, and the current user is recorded as both
                // creator and updater.
                data.setIsActive(true);
                data.setCreatedBy(userId);
                data.setUpdatedBy(userId);
                // With goBack false, success closes the form and rebuilds the current screen so
                // its list reloads.
                send(activity, api.addServiceSubCategory(data, token), dialog, false);
            } else {
                AddUpdateServiceCategoryDTO.ResultData data = new AddUpdateServiceCategoryDTO.ResultData();
                // Category id 0 adds a category; any other id updates that category.
                data.setServiceTypeCategoryId(categoryId);
                data.setServiceTypeCategoryName(editTextName.getText().toString().trim());
                data.setServiceTypeCategoryDescription(editTextDescription.getText().toString());
                data.setServiceTypeCategoryImage(image);
                data.setCategoryImageFileName(mCategoryImageName);
                data.setCategoryImageFileBase64Str(mCategoryImageBase64);
                data.setUserId(userId);
                data.setIsActive(true);
                data.setCreatedBy(userId);
                data.setUpdatedBy(userId);
                send(activity, api.addServiceCategory(data, token), dialog, false);
            }
        });
    }

    /**
     * Precondition: openCategoryForm has already run, because this writes into mCategoryImageView.
     * The name is the current time as yyyyMMdd_HHmmss (15 characters) followed by the suffix, such
     * as _AddCategory_.jpg.
     */
    private void setCategoryPhoto(Bitmap bitmap, String suffix) {
        mCategoryImageName = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + suffix;
        mCategoryImageBase64 = encode(bitmap);
        mCategoryImageView.setImageBitmap(bitmap);
    }

    /**
     * Sends a one-element list because the delete endpoint takes a list; no form is passed, so
     * success only reloads the screen.
     */
    public void DeleteCategory(Context context, AppCompatActivity activity, int categoryId) {
        confirmDelete(activity, () -> {
            DeleteServiceCategoryListDTO.ResultData item = new DeleteServiceCategoryListDTO.ResultData();
            item.setId(categoryId);
            item.setUserId(SharedPrefManager.getInstance(activity).getUserId());
            send(activity, RetrofitClient.getInstance(activity).getMyApi().deleteServiceCategoruList(Collections.singletonList(item),
                    "Bearer " + SharedPrefManager.getInstance(activity).getUserToken()), null, false);
        });
    }

    public void DeleteSubCategory(Context context, AppCompatActivity activity, int subCategoryId) {
        confirmDelete(activity, () -> {
            DeleteServiceSubCategoryListDTO.ResultData item = new DeleteServiceSubCategoryListDTO.ResultData();
            item.setId(subCategoryId);
            item.setUserId(SharedPrefManager.getInstance(activity).getUserId());
            send(activity, RetrofitClient.getInstance(activity).getMyApi().deleteServiceSubCategoryList(Collections.singletonList(item),
                    "Bearer " + SharedPrefManager.getInstance(activity).getUserToken()), null, false);
        });
    }

    /**
     * Runs onConfirm only from the delete button and then dismisses; cancel dismisses without
     * calling anything. onConfirm only enqueues a request, so the dialog closes before the reply
     * arrives.
     */
    private void confirmDelete(AppCompatActivity activity, Runnable onConfirm) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_service_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button delete = dialog.findViewById(R.id.deleteservice);
        Button cancel = dialog.findViewById(R.id.button_cancel);
        delete.setOnClickListener(v -> {
            onConfirm.run();
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // ---------------------------------------------------------------- services

    /**
     * A service without a sub-category, from the flat service list.
     */
    public void addService(Context context, AppCompatActivity activity) {
        // A null sub-category id leaves the service without one; openServiceForm appends 1 to 3 to
        // the tag for each slot.
        openServiceForm(activity, 0, null, "", 0, 0, "", "fromAddUpdateService");
    }

    public void addServiceSubCategory(Context context, AppCompatActivity activity, int subCategoryId) {
        // subCategoryId is boxed to Integer here, so that openServiceForm can also take null for
        // the flat list.
        openServiceForm(activity, 0, subCategoryId, "", 0, 0, "", "fromServiceSubCategory");
    }

    public void EditService(Context context, AppCompatActivity activity, int serviceId, int subCategoryId, String name,
                            int price, long contactNo, String description) {
        // A non-zero serviceId makes the form prefill these values, call the update endpoint, and
        // go back on success.
        openServiceForm(activity, serviceId, subCategoryId, name, price, contactNo, description, "fromServiceSubCategoryEdit");
    }

    /**
     * Slot 0 is the first photo; all nine service photo setters differ only in slot and file name
     * suffix.
     */
    public void setPhotoUpdateForService1(Bitmap bitmap) {
        setServicePhoto(0, bitmap, "_AddUpdateService1_.jpg");
    }

    public void setPhotoUpdateForService2(Bitmap bitmap) {
        setServicePhoto(1, bitmap, "_AddUpdateService2_.jpg");
    }

    public void setPhotoUpdateForService3(Bitmap bitmap) {
        setServicePhoto(2, bitmap, "_AddUpdateService3_.jpg");
    }

    public void setPhotoAddServiceinsideSubCategory1(Bitmap bitmap) {
        setServicePhoto(0, bitmap, "_AddService1_.jpg");
    }

    public void setPhotoAddServiceinsideSubCategory2(Bitmap bitmap) {
        setServicePhoto(1, bitmap, "_AddService2_.jpg");
    }

    public void setPhotoAddServiceinsideSubCategory3(Bitmap bitmap) {
        setServicePhoto(2, bitmap, "_AddService3_.jpg");
    }

    public void setPhotoUpdateServiceinsideSubCategory1(Bitmap bitmap) {
        setServicePhoto(0, bitmap, "_UpdateService1_.jpg");
    }

    public void setPhotoUpdateServiceinsideSubCategory2(Bitmap bitmap) {
        setServicePhoto(1, bitmap, "_UpdateService2_.jpg");
    }

    public void setPhotoUpdateServiceinsideSubCategory3(Bitmap bitmap) {
        setServicePhoto(2, bitmap, "_UpdateService3_.jpg");
    }

    /**
     * serviceId 0 adds a service. photoTag names the form to HomeActivityNew's photo picker, which
     * appends the slot number 1 to 3. Photos not picked are not sent, so an edit keeps the stored
     * ones.
     */
    private void openServiceForm(AppCompatActivity activity, int serviceId, Integer subCategoryId, String name, int price,
                                 long contactNo, String description, String photoTag) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_update_service);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        EditText editTextName = dialog.findViewById(R.id.edittext_service_name);
        EditText editTextPrice = dialog.findViewById(R.id.edittext_service_price);
        EditText editTextContact = dialog.findViewById(R.id.edittext_service_contact);
        EditText editTextDescription = dialog.findViewById(R.id.edittext_service_description);
        // The slots must be looked up before the loop below, which attaches a picker to each.
        mServiceImageViews[0] = dialog.findViewById(R.id.imageview_photo1);
        mServiceImageViews[1] = dialog.findViewById(R.id.imageview_photo2);
        mServiceImageViews[2] = dialog.findViewById(R.id.imageview_photo3);
        // Clears all three slots so photos from an earlier form are not sent, and gives slot i the
        // tag photoTag plus i+1; for example, the second view of an edit gets
        // fromServiceSubCategoryEdit2.
        for (int i = 0; i < 3; i++) {
            mServiceImageNames[i] = null;
            mServiceImageBase64[i] = null;
            // A new local on each pass, so each listener keeps its own slot tag.
            String slotTag = photoTag + (i + 1);
            mServiceImageViews[i].setOnClickListener(v -> ((HomeActivityNew) activity).pickImage(slotTag));
        }
        // Only edits prefill; an add keeps the layout's blank fields and default title.
        if (serviceId != 0) {
            ((TextView) dialog.findViewById(R.id.textView_dialog_title)).setText(R.string.update);
            editTextName.setText(name);
            editTextPrice.setText(String.valueOf(price));
            // A stored contact of 0 shows as empty, so Save then asks for a contact number.
            editTextContact.setText(contactNo == 0 ? "" : String.valueOf(contactNo));
            editTextDescription.setText(description);
        }
        dialog.findViewById(R.id.closeServiceForm).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.button_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnSaveService).setOnClickListener(v -> {
            // Checks run in field order and stop at the first error; the description may stay
            // empty.
            if (CommonFunction.isEmpty(editTextName) || editTextName.getText().toString().trim().isEmpty()) {
                editTextName.setError(activity.getString(R.string.please_enter_name));
            } else if (CommonFunction.isEmpty(editTextPrice)) {
                editTextPrice.setError(activity.getString(R.string.please_enter_rate));
            } else if (CommonFunction.isEmpty(editTextContact)) {
                editTextContact.setError(activity.getString(R.string.please_enter_contact_number));
            } else {
                int userId = SharedPrefManager.getInstance(activity).getUserId();
                ServiceTypeListDTO.ResultData data = new ServiceTypeListDTO.ResultData();
                data.setId(serviceId);
                data.setServiceTypeSubCategoryId(subCategoryId);
                data.setServiceName(editTextName.getText().toString().trim());
                // The price field is parsed as a whole number, so 250 is sent as 250.
                data.setPrice(Integer.parseInt(editTextPrice.getText().toString()));
                data.setContactNo(Long.parseLong(editTextContact.getText().toString()));
                data.setDescription(editTextDescription.getText().toString());
                // Slot 0 goes into the fields without a number, and slots 1 and 2 into the fields
                // ending in 1 and 2.
                data.setImageFileName(mServiceImageNames[0]);
                data.setImageFileBase64Str(mServiceImageBase64[0]);
                data.setImageFileName1(mServiceImageNames[1]);
                data.setImageFileBase64Str1(mServiceImageBase64[1]);
                data.setImageFileName2(mServiceImageNames[2]);
                data.setImageFileBase64Str2(mServiceImageBase64[2]);
                data.setUserId(userId);
                data.setIsActive(true);
                data.setCreatedBy(userId);
                data.setUpdatedBy(userId);
                Api api = RetrofitClient.getInstance(activity).getMyApi();
                String token = "Bearer " + SharedPrefManager.getInstance(activity).getUserToken();
                // An edited service goes back to the list it was opened from, which reloads.
                send(activity, serviceId == 0 ? api.addServiceType(data, token) : api.updateServiceType(data, token), dialog, serviceId != 0);
            }
        });
    }

    /**
     * Precondition: openServiceForm has set the view for this slot (0 to 2). The file name uses
     * the same timestamp pattern as the category photo.
     */
    private void setServicePhoto(int slot, Bitmap bitmap, String suffix) {
        mServiceImageNames[slot] = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + suffix;
        mServiceImageBase64[slot] = encode(bitmap);
        mServiceImageViews[slot].setImageBitmap(bitmap);
    }

    // ---------------------------------------------------------------- leave

    public void requestLeaveDialog(Context context, AppCompatActivity activity, List<LeavaBalanceSummaryDTO.ResultData> balanceList) {
        // With no leave passed, the form is an add and uses leave id 0.
        openLeaveForm(activity, balanceList, null);
    }

    /**
     * bundle holds the leave under "LEAVE_UPDATE_DETAILS". It can be changed or deleted.
     */
    public void updateLeaveDialog(Bundle bundle, Context context, AppCompatActivity activity) {
        // Bundle.getSerializable returns null when the key is absent, and openLeaveForm then shows
        // an add form.
        openLeaveForm(activity, null, (GetAllLeavesListDTO.LeaveDetails) bundle.getSerializable("LEAVE_UPDATE_DETAILS"));
    }

    /**
     * The leave types come with their remaining balance when the summary is given, otherwise from
     * the activity's leave type list.
     */
    private void openLeaveForm(AppCompatActivity activity, List<LeavaBalanceSummaryDTO.ResultData> balanceList,
                               GetAllLeavesListDTO.LeaveDetails leave) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_request_leave);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        Spinner spinnerType = dialog.findViewById(R.id.spin_leave_type);
        EditText startDate = dialog.findViewById(R.id.edittext_start_date);
        EditText endDate = dialog.findViewById(R.id.edittext_end_date);
        EditText reason = dialog.findViewById(R.id.edittext_leave_reason);
        Button delete = dialog.findViewById(R.id.btnDeleteLeave);

        // typeIds and typeNames are kept in parallel, so a name's spinner position is the index of
        // its type id.
        List<Integer> typeIds = new ArrayList<>();
        List<String> typeNames = new ArrayList<>();
        List<GetLeaveTypesDTO.ResultData> leaveTypes = ((HomeActivityNew) activity).mLeaveTypesList;
        // Example: a balance row for type 3 named Casual with 4 remaining adds id 3 and the label
        // Casual (4).
        if (balanceList != null) {
            for (LeavaBalanceSummaryDTO.ResultData balance : balanceList) {
                typeIds.add(balance.getLeaveTypeId());
                typeNames.add(balance.getLeaveTypeName() + " (" + balance.getRemainingLeaves() + ")");
            }
        } else if (leaveTypes != null) {
            for (GetLeaveTypesDTO.ResultData leaveType : leaveTypes) {
                typeIds.add(leaveType.getId());
                typeNames.add(leaveType.getName());
            }
        }
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, typeNames);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(typeAdapter);

        // Defaults for an add: leave id 0 and the signed-in user.
        int leaveId = 0;
        int userId = SharedPrefManager.getInstance(activity).getUserId();
        if (leave != null) {
            ((TextView) dialog.findViewById(R.id.textView_dialog_title)).setText(R.string.update);
            leaveId = leave.getLeaveID();
            // An edit keeps the leave's own user id, not the signed-in user's.
            userId = leave.getUserID();
            // A type missing from the list leaves the spinner on its first entry.
            if (typeIds.contains(leave.getLeaveTypeId())) {
                spinnerType.setSelection(typeIds.indexOf(leave.getLeaveTypeId()));
            }
            // Keeps only the part before T, the same text form that Save later extends with
            // T00:00:00.
            startDate.setText(String.valueOf(leave.getLeaveStartDate()).split("T")[0]);
            endDate.setText(String.valueOf(leave.getLeaveEndDate()).split("T")[0]);
            reason.setText(leave.getReasonOfLeave());
            // Delete is offered only for an existing leave.
            delete.setVisibility(View.VISIBLE);
        }
        // The lambdas below need effectively final copies of the values chosen above.
        final int finalLeaveId = leaveId, finalUserId = userId;

        startDate.setOnClickListener(v -> DateUtils.datePickerToAcceptBackMonth(activity, startDate));
        endDate.setOnClickListener(v -> DateUtils.datePickerToAcceptBackMonth(activity, endDate));
        dialog.findViewById(R.id.closeLeaveForm).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.button_cancel).setOnClickListener(v -> dialog.dismiss());
        // Deletes by user and leave id; success closes the form and rebuilds the screen, as a save
        // does.
        delete.setOnClickListener(v -> send(activity, RetrofitClient.getInstance(activity).getMyApi().deleteLeave(finalUserId, finalLeaveId,
                "Bearer " + SharedPrefManager.getInstance(activity).getUserToken()), dialog, false));
        dialog.findViewById(R.id.btnSaveLeave).setOnClickListener(v -> {
            // Checked first because typeIds.get below needs at least one type.
            if (typeIds.isEmpty()) {
                CommonFunction.showFailureMsg(activity.getString(R.string.please_select_option), activity);
            } else if (CommonFunction.isEmpty(startDate)) {
                startDate.setError(activity.getString(R.string.please_enter_date));
            } else if (CommonFunction.isEmpty(endDate)) {
                endDate.setError(activity.getString(R.string.please_enter_date));
            } else if (endDate.getText().toString().compareTo(startDate.getText().toString()) < 0) {
                // yyyy-MM-dd sorts as text in date order.
                endDate.setError(activity.getString(R.string.please_enter_valid_date_time));
            } else if (CommonFunction.isEmpty(reason)) {
                reason.setError(activity.getString(R.string.please_enter_notes));
            } else {
                ApplyForLeaveDTO data = new ApplyForLeaveDTO();
                data.setLeaveId(finalLeaveId);
                data.setUserId(finalUserId);
                // The spinner position maps directly to typeIds.
                data.setLeaveTypeId(typeIds.get(spinnerType.getSelectedItemPosition()));
                // Both dates are sent as midnight times.
                data.setStartDate(startDate.getText().toString() + "T00:00:00");
                data.setEndDate(endDate.getText().toString() + "T00:00:00");
                data.setReason(reason.getText().toString());
                send(activity, RetrofitClient.getInstance(activity).getMyApi().applyForLeave(data,
                        "Bearer " + SharedPrefManager.getInstance(activity).getUserToken()), dialog, false);
            }
        });
    }

    // ---------------------------------------------------------------- quotations and invoices

    public void addQuote(Context context, AppCompatActivity activity, List<CustomerList.ResultData> customerList,
                         List<EnquiryServiceTypeDTO.ResultData> serviceList, ArrayList<String> itemNameList,
                         List<TaxDetails.ResultData> taxList) {
        // The two flags are isInvoice and isTech; the four entry points cover every combination of
        // them.
        openQuoteForm(activity, customerList, serviceList, itemNameList, taxList, false, false);
    }

    public void addQuoteTech(Context context, AppCompatActivity activity, List<CustomerList.ResultData> customerList,
                             List<EnquiryServiceTypeDTO.ResultData> serviceList, ArrayList<String> itemNameList,
                             List<TaxDetails.ResultData> taxList) {
        openQuoteForm(activity, customerList, serviceList, itemNameList, taxList, false, true);
    }

    public void addInvoice(Context context, AppCompatActivity activity, List<CustomerList.ResultData> customerList,
                           List<EnquiryServiceTypeDTO.ResultData> serviceList, ArrayList<String> itemNameList,
                           List<TaxDetails.ResultData> taxList) {
        openQuoteForm(activity, customerList, serviceList, itemNameList, taxList, true, false);
    }

    public void addInvoiceTech(Context context, AppCompatActivity activity, List<CustomerList.ResultData> customerList,
                               List<EnquiryServiceTypeDTO.ResultData> serviceList, ArrayList<String> itemNameList,
                               List<TaxDetails.ResultData> taxList) {
        openQuoteForm(activity, customerList, serviceList, itemNameList, taxList, true, true);
    }

    /**
     * Service and item rows come from their adapters: owners pick from the item list, technicians
     * from their issued items. "Next" shows the priced summary that is saved.
     */
    private void openQuoteForm(AppCompatActivity activity, List<CustomerList.ResultData> customerList,
                               List<EnquiryServiceTypeDTO.ResultData> serviceList, ArrayList<String> itemNameList,
                               List<TaxDetails.ResultData> taxList, boolean isInvoice, boolean isTech) {
        // Cast up front because the form reads the activity's shared item lists.
        HomeActivityNew homeActivity = (HomeActivityNew) activity;
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_quote);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        ((TextView) dialog.findViewById(R.id.textView_dialog_title)).setText(isInvoice ? R.string.invoice : R.string.quotation);
        AutoCompleteTextView custName = dialog.findViewById(R.id.autoComplete_cust_name);
        EditText custNumber = dialog.findViewById(R.id.edittext_mobile_number);
        EditText address = dialog.findViewById(R.id.edittext_quote_address);
        EditText quoteName = dialog.findViewById(R.id.edittext_quote_name);
        EditText validity = dialog.findViewById(R.id.edittext_validity_date);
        EditText extraItem = dialog.findViewById(R.id.edittext_extra_item);
        EditText extraAmount = dialog.findViewById(R.id.edittext_extra_amount);
        EditText discount = dialog.findViewById(R.id.edittext_discount);
        EditText terms = dialog.findViewById(R.id.edittext_terms);
        Spinner spinnerTax = dialog.findViewById(R.id.spin_tax);
        RecyclerView serviceRows = dialog.findViewById(R.id.recycler_quote_services);
        RecyclerView itemRows = dialog.findViewById(R.id.recycler_quote_items);

        // A one-element array lets the item-click lambda record the picked customer.
        final CustomerList.ResultData[] pickedCustomer = new CustomerList.ResultData[1];
        // Without a customer list, the name field takes typing only.
        if (customerList != null) {
            custName.setAdapter(new CustomerAdapter(activity, R.layout.customer_name_item, customerList));
        }
        // Picking a customer fills the number and address, which stay editable.
        custName.setOnItemClickListener((parent, view, position, id) -> {
            pickedCustomer[0] = (CustomerList.ResultData) parent.getItemAtPosition(position);
            custName.setText(pickedCustomer[0].getCustomerName());
            custNumber.setText(pickedCustomer[0].getMobileNumber());
            address.setText(pickedCustomer[0].getAddress());
        });
        validity.setOnClickListener(v -> DateUtils.datePicker(activity, validity));

        List<String> taxNames = new ArrayList<>();
        // Entry 0 stands for no tax, which moves every tax from taxList one position down in the
        // spinner.
        taxNames.add("No tax (0%)");
        if (taxList != null) {
            for (TaxDetails.ResultData tax : taxList) {
                // Example: a tax named VAT at 5 shows as VAT (5%).
                taxNames.add(tax.getTaxName() + " (" + tax.getTaxPercentage() + "%)");
            }
        }
        ArrayAdapter<String> taxAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, taxNames);
        taxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTax.setAdapter(taxAdapter);

        // New lists, so rows from an earlier quote form do not carry over before the adapters
        // report.
        mSelectedServices = new ArrayList<>();
        mSelectedItems = new ArrayList<>();
        serviceRows.setLayoutManager(new LinearLayoutManager(activity));
        List<EnquiryServiceTypeDTO.ResultData> firstServiceRow = new ArrayList<>();
        // One blank row, so the form opens with an empty service line.
        firstServiceRow.add(new EnquiryServiceTypeDTO.ResultData());
        // The callback replaces mSelectedServices with the adapter's current list each time it
        // reports.
        serviceRows.setAdapter(new AddQuoteServiceAdapter(selected -> mSelectedServices = selected, firstServiceRow, activity,
                serviceList != null ? serviceList : new ArrayList<>()));
        itemRows.setLayoutManager(new LinearLayoutManager(activity));
        List<AddTask.MultipleItemAssigned> firstItemRow = new ArrayList<>();
        firstItemRow.add(new AddTask.MultipleItemAssigned());
        // Technicians get AddInvoiceItemsAdapter. Owners get AddQuoteItemsAdapter only when the
        // activity's item list is loaded; otherwise there are no item rows and mSelectedItems
        // stays empty.
        if (isTech) {
            itemRows.setAdapter(new AddInvoiceItemsAdapter(selected -> mSelectedItems = selected, firstItemRow, activity, itemNameList));
        } else if (homeActivity.mItemsLists != null) {
            itemRows.setAdapter(new AddQuoteItemsAdapter(selected -> mSelectedItems = selected, firstItemRow, activity, itemNameList));
        }

        // Used by both the close icon and Cancel.
        View.OnClickListener dismiss = v -> {
            // The row adapters put a "Select" entry at the top of the shared item lists.
            removePlaceholders(isTech ? homeActivity.mItemsListsTech : homeActivity.mItemsLists);
            dialog.dismiss();
        };
        dialog.findViewById(R.id.closeQuoteForm).setOnClickListener(dismiss);
        dialog.findViewById(R.id.button_cancel).setOnClickListener(dismiss);

        dialog.findViewById(R.id.btnNextQuote).setOnClickListener(v -> {
            // Filtered before validation, so blank rows do not count as content.
            Map<Integer, AddTask.MultipleItemAssigned> items = selectedItems();
            if (CommonFunction.isEmpty(custName)) {
                custName.setError(activity.getString(R.string.please_enter_cust_name));
            } else if (CommonFunction.isEmpty(custNumber)) {
                custNumber.setError(activity.getString(R.string.please_enter_cust_number));
            } else if (CommonFunction.isEmpty(quoteName)) {
                quoteName.setError(activity.getString(R.string.please_enter_name));
            } else if (CommonFunction.isEmpty(validity)) {
                validity.setError(activity.getString(R.string.please_enter_date));
            } else if (mSelectedServices.isEmpty() && items.isEmpty()) {
                CommonFunction.showFailureMsg(activity.getString(R.string.please_enter_quantity), activity);
            } else if (!CommonFunction.isEmpty(discount) && Double.parseDouble(discount.getText().toString()) > 100) {
                discount.setError(activity.getString(R.string.please_enter_correct_value));
            } else if (!CommonFunction.isEmpty(extraAmount) && CommonFunction.isEmpty(extraItem)) {
                extraItem.setError(activity.getString(R.string.please_enter_name));
            } else {
                // Position 0 means no tax; position k picks taxList.get(k - 1), so position 2
                // picks the second tax.
                int position = spinnerTax.getSelectedItemPosition();
                TaxDetails.ResultData tax = position > 0 ? taxList.get(position - 1) : null;
                SaveQuotationDTO quote = buildQuote(activity, pickedCustomer[0], custName, custNumber, address, quoteName, validity,
                        extraItem, extraAmount, discount, terms, tax, items, isInvoice, isTech);
                // The form stays open beneath the summary, so Back returns to it with its entries.
                showQuoteSummary(activity, quote, dialog, isInvoice, isTech);
            }
        });
    }

    /**
     * Drops empty rows (and the blank entries the adapters keep for rows not yet priced); one
     * entry per item id remains.
     */
    private Map<Integer, AddTask.MultipleItemAssigned> selectedItems() {
        // Insertion order keeps the first position of each item id, while a later row with the
        // same id replaces the values. For example, rows for item 5 with quantity 2 and then 3
        // leave one entry, in the first place, with quantity 3.
        Map<Integer, AddTask.MultipleItemAssigned> items = new LinkedHashMap<>();
        for (AddTask.MultipleItemAssigned item : mSelectedItems) {
            // A row counts only when it has an item id, a name and a quantity above 0.
            if (item.getItemId() != 0 && item.getItemName() != null && item.getItemQuantity() > 0) {
                items.put(item.getItemId(), item);
            }
        }
        return items;
    }

    /**
     * Removes only entries with id 0 and the name Select; Iterator.remove deletes while iterating
     * without a ConcurrentModificationException, and a null list is ignored.
     */
    private static void removePlaceholders(List<ItemsList.ResultData> items) {
        if (items == null) return;
        Iterator<ItemsList.ResultData> iterator = items.iterator();
        while (iterator.hasNext()) {
            ItemsList.ResultData item = iterator.next();
            if (item.getId() == 0 && "Select".equals(item.getName())) iterator.remove();
        }
    }

    /**
     * Amounts are whole currency units: the discount comes off the sum of services, items and the
     * extra charge, and the tax is charged on what remains.
     */
    private SaveQuotationDTO buildQuote(AppCompatActivity activity, CustomerList.ResultData picked, EditText custName,
                                        EditText custNumber, EditText address, EditText quoteName, EditText validity,
                                        EditText extraItem, EditText extraAmount, EditText discount, EditText terms,
                                        TaxDetails.ResultData tax, Map<Integer, AddTask.MultipleItemAssigned> items,
                                        boolean isInvoice, boolean isTech) {
        // Owner, country and currency details come from the stored preferences.
        SharedPrefManager prefs = SharedPrefManager.getInstance(activity);
        int userId = prefs.getUserId();
        // A picked customer keeps its record only while its name is left as picked.
        boolean isListed = picked != null && picked.getCustomerName().equals(custName.getText().toString());

        SaveQuotationDTO.LocationList location = new SaveQuotationDTO.LocationList();
        location.setAddress(address.getText().toString());
        location.setIsActive(true);
        SaveQuotationDTO.Customer customer = new SaveQuotationDTO.Customer();
        customer.setCustomerName(custName.getText().toString().trim());
        customer.setMobileNumber(custNumber.getText().toString());
        customer.setOwnerId(prefs.getOwnerId());
        customer.setUserId(userId);
        customer.setIsActive(true);
        customer.setCountryDetailsId(prefs.getCountryDetailsID());
        // Only a listed customer keeps its ids and coordinates; otherwise the location carries
        // only the typed address.
        if (isListed) {
            customer.setCustomerDetailsid(picked.getCustomerDetailsid());
            customer.setLocationId(picked.getLocationId());
            location.setId(picked.getLocationId());
            location.setDescription(picked.getDescription());
            location.setLatitude(picked.getLatitude());
            location.setLongitude(picked.getLongitude());
        }
        customer.setLocationList(location);

        long subTotal = 0;
        List<SaveQuotationDTO.QuoteServiceList> services = new ArrayList<>();
        // Each service line adds its rounded total to subTotal; Price and TotalPrice get the same
        // rounded value.
        for (EnquiryServiceTypeDTO.ResultData selected : mSelectedServices) {
            // The service adapter keeps the line total in Price.
            SaveQuotationDTO.QuoteServiceList service = new SaveQuotationDTO.QuoteServiceList();
            service.setServiceId(selected.getId());
            service.setServiceName(selected.getServiceName());
            service.setQuantity(selected.getQty());
            // Math.round of the double gives a long, so 150.4 becomes 150 and 150.5 becomes 151.
            service.setPrice(Math.round(selected.getPrice()));
            service.setTotalPrice(Math.round(selected.getPrice()));
            service.setUserId(userId);
            service.setIsActive(true);
            services.add(service);
            subTotal += Math.round(selected.getPrice());
        }
        List<SaveQuotationDTO.QuoteItemList> quoteItems = new ArrayList<>();
        // Items come from the filtered map, one per id, in first-seen order.
        for (AddTask.MultipleItemAssigned selected : items.values()) {
            // The item adapters keep the quantity in ItemQuantity, the unit price in TempTechSrNo
            // and the line total in UsedItemQty.
            SaveQuotationDTO.QuoteItemList item = new SaveQuotationDTO.QuoteItemList();
            item.setItemId(selected.getItemId());
            item.setItemName(selected.getItemName());
            item.setQuantity(selected.getItemQuantity());
            item.setUnitPrice(selected.getTempTechSrNo());
            item.setTotalPrice(selected.getUsedItemQty());
            item.setUserId(userId);
            item.setIsActive(true);
            quoteItems.add(item);
            // The item line total is added as it is, with no rounding.
            subTotal += selected.getUsedItemQty();
        }
        // An empty extra amount counts as 0.
        int extra = CommonFunction.isEmpty(extraAmount) ? 0 : Integer.parseInt(extraAmount.getText().toString());
        subTotal += extra;
        double discountPercent = CommonFunction.isEmpty(discount) ? 0 : Double.parseDouble(discount.getText().toString());
        // Worked example: services 150, items 200 and extra 50 give a subTotal of 400. A 10%
        // discount is 40, leaving 360, and 18% tax on 360 is 64.8, rounded to 65, for a grand
        // total of 425.
        long discountAmount = Math.round(subTotal * discountPercent / 100);
        long withoutTax = subTotal - discountAmount;
        int taxPercent = tax != null ? tax.getTaxPercentage() : 0;
        // Dividing by 100.0 keeps the fraction until rounding; an integer division would drop it
        // first.
        long taxAmount = Math.round(withoutTax * taxPercent / 100.0);

        // Exactly one tax line is always sent; with no tax, its name is empty and both percent and
        // amount are 0.
        SaveQuotationDTO.QuoteTaxList taxLine = new SaveQuotationDTO.QuoteTaxList();
        taxLine.setTaxName(tax != null ? tax.getTaxName() : "");
        taxLine.setTax(taxPercent);
        taxLine.setTaxAmount(taxAmount);
        taxLine.setWithoutTax(withoutTax);
        taxLine.setDiscount((float) discountPercent);
        taxLine.setDiscountAmounnt(discountAmount);
        taxLine.setUserId(userId);
        taxLine.setIsActive(true);

        SaveQuotationDTO quote = new SaveQuotationDTO();
        quote.setQuoteName(quoteName.getText().toString().trim());
        // The picked date text with midnight appended.
        quote.setValidityDate(validity.getText().toString() + "T00:00:00");
        // Records the time of day when the quote body is built.
        quote.setQuoteTime(DateUtils.getDate(System.currentTimeMillis(), "HH:mm:ss"));
        // A typed customer gets customer id 0.
        quote.setCustomerId(isListed ? picked.getCustomerDetailsid() : 0);
        quote.setCustomer(customer);
        quote.setQuoteServiceList(services);
        quote.setQuoteItemList(quoteItems);
        quote.setQuoteTaxList(Collections.singletonList(taxLine));
        quote.setExtraItem(extraItem.getText().toString());
        quote.setExtraAmount(extra);
        quote.setTermCondition(terms.getText().toString());
        // TotalAmount is before discount and tax; GrandTotalAmount is after both.
        quote.setTotalAmount(subTotal);
        quote.setGrandTotalAmount(withoutTax + taxAmount);
        // Quotations start "Not Assigned" (2), invoices "UnPaid" (6).
        quote.setStatusId(isInvoice ? 6 : 2);
        quote.setUserId(userId);
        quote.setCreatedBy(userId);
        quote.setUpdatedBy(userId);
        quote.setIsActive(true);
        quote.setCurrencySymbol(prefs.getCountrySymbol());
        quote.setCountryCode(prefs.getCountryCode());
        quote.setCountryDetailsId(prefs.getCountryDetailsID());
        // Any country details id other than 1 is flagged as outside.
        quote.setIsOutSideIndia(prefs.getCountryDetailsID() != 1);
        // Invoices are marked as self-created by the user for owners and technicians alike; the
        // quotation flag is set only for technician quotations.
        if (isInvoice) {
            quote.setIs_Self_Inv_Create(true);
            quote.setSelf_Inv_Creator_Id(userId);
        } else if (isTech) {
            quote.setIs_Self_Quot_Create(true);
            quote.setSelf_Quot_Creator_Id(userId);
        }
        return quote;
    }

    /**
     * The priced summary, drawn by the adapters of the body that is saved. Back returns to the
     * form; Save posts it and opens the accounts screen.
     */
    private void showQuoteSummary(AppCompatActivity activity, SaveQuotationDTO quote, FWDialog formDialog, boolean isInvoice, boolean isTech) {
        // formDialog stays open beneath this summary and is dismissed only on Save.
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_quote_preview);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        String symbol = SharedPrefManager.getInstance(activity).getCountrySymbol();
        // buildQuote always adds exactly one tax line, so index 0 exists.
        SaveQuotationDTO.QuoteTaxList tax = quote.getQuoteTaxList().get(0);
        ((TextView) dialog.findViewById(R.id.textView_dialog_title)).setText(quote.getQuoteName());
        ((TextView) dialog.findViewById(R.id.txtCustName)).setText(quote.getCustomer().getCustomerName() + "  " + quote.getCustomer().getMobileNumber());
        ((TextView) dialog.findViewById(R.id.txtQuoTotalAmt)).setText("Total: " + symbol + " " + (long) quote.getTotalAmount());
        ((TextView) dialog.findViewById(R.id.txtQuoDicount)).setText("Discount: " + symbol + " " + (long) tax.getDiscountAmounnt() + " (" + tax.getDiscount() + "%)");
        ((TextView) dialog.findViewById(R.id.txtQuoTax)).setText("Tax: " + symbol + " " + (long) tax.getTaxAmount() + " (" + (long) tax.getTax() + "%)");
        ((TextView) dialog.findViewById(R.id.txtQuoGrandTotalAmt)).setText("Grand total: " + symbol + " " + (long) quote.getGrandTotalAmount());
        // The summary lists services, items and the extra charge in three separate lists.
        RecyclerView services = dialog.findViewById(R.id.multipleServiceDetails);
        RecyclerView items = dialog.findViewById(R.id.multipleRecycleQuoItem);
        RecyclerView extra = dialog.findViewById(R.id.recycler_quote_extra);
        services.setLayoutManager(new LinearLayoutManager(activity));
        items.setLayoutManager(new LinearLayoutManager(activity));
        extra.setLayoutManager(new LinearLayoutManager(activity));
        // The extra list gets an adapter only when an extra name was entered.
        boolean hasExtra = !quote.getExtraItem().isEmpty();

        Api api = RetrofitClient.getInstance(activity).getMyApi();
        String token = "Bearer " + SharedPrefManager.getInstance(activity).getUserToken();
        Gson gson = new Gson();
        // The call is built now from the quote as previewed; Back and then Next build a new quote
        // and a new call.
        Call<?> call;
        if (isInvoice) {
            // The Gson round trip copies the quote into the invoice body by matching JSON field
            // names; fields the target type lacks are dropped.
            SelfInvoiceCreateDTO invoice = gson.fromJson(gson.toJson(quote), SelfInvoiceCreateDTO.class);
            services.setAdapter(new QuotSubServiceSelfInvoiceAdapter(activity, invoice.getQuoteServiceList()));
            items.setAdapter(new QuotSubItemSelfInvoiceAdapter(activity, invoice.getQuoteItemList()));
            if (hasExtra) extra.setAdapter(new QuotSubExtraItemSelfInvoiceAdapter(activity, quote.getExtraItem(), quote.getExtraAmount()));
            call = api.selfInvoiceCreation(invoice, token);
        } else if (isTech) {
            // The same conversion, into the technician quotation body.
            SaveQuotationsNonOwnerDTO nonOwner = gson.fromJson(gson.toJson(quote), SaveQuotationsNonOwnerDTO.class);
            services.setAdapter(new QuotSubServiceNonOwnerAdapter(activity, nonOwner.getQuoteServiceList()));
            items.setAdapter(new QuotSubItemNonOwnerAdapter(activity, nonOwner.getQuoteItemList()));
            if (hasExtra) extra.setAdapter(new QuotSubExtraItemNonOwnerAdapter(activity, quote.getExtraItem(), quote.getExtraAmount()));
            call = api.saveQuotationDetailsNonOwner(nonOwner, token);
        } else {
            services.setAdapter(new QuotSubServiceAdapter(activity, quote.getQuoteServiceList()));
            items.setAdapter(new QuotSubItemAdapter(activity, quote.getQuoteItemList()));
            if (hasExtra) extra.setAdapter(new QuotSubExtraItemAdapter(activity, quote.getExtraItem(), quote.getExtraAmount()));
            // Owners send the quote body unchanged.
            call = api.saveQuotationDetails(quote, token);
        }

        // Back closes only the summary, leaving the form with its entries.
        dialog.findViewById(R.id.btnEditQuote).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnSaveQuote).setOnClickListener(v -> {
            // Disabling the button stops a second tap from enqueuing the same Retrofit Call, which
            // cannot be executed twice.
            v.setEnabled(false);
            HomeActivityNew homeActivity = (HomeActivityNew) activity;
            // Clears the Select entries, as Cancel does on the form.
            removePlaceholders(isTech ? homeActivity.mItemsListsTech : homeActivity.mItemsLists);
            dialog.dismiss();
            // Both dialogs close before the reply arrives, so a failed save does not bring the
            // form back.
            formDialog.dismiss();
            saveQuote(activity, call, isInvoice);
        });
    }

    /**
     * The reply carries no code of its own; any body with HTTP 200 is the saved record.
     */
    private <T> void saveQuote(AppCompatActivity activity, Call<T> call, boolean isInvoice) {
        // Without a network, shows the no-connection dialog and sends nothing.
        try {
            if (!Connectivity.isNetworkAvailableRetro(activity)) {
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
                return;
            }
            CommonFunction.showProgressDialog(activity);
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                    CommonFunction.hideProgressDialog(activity);
                    // On success, opens the accounts screen in place of the current fragment and
                    // adds it to the back stack.
                    if (response.code() == 200 && response.body() != null) {
                        CommonFunction.showSuccessMsg(isInvoice ? "Invoice created successfully." : "Quotation saved successfully.", activity);
                        activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.home_fragment_container, new AccountsTabHost()).addToBackStack(null).commit();
                    } else {
                        CommonFunction.showFailureMsg(activity.getString(R.string.failed_to_update_try_again), activity);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                    CommonFunction.hideProgressDialog(activity);
                    FWLogger.logInfo(TAG, "Exception in SaveQuotation API:");
                    CommonFunction.showFailureMsg(activity.getString(R.string.failed_to_update_try_again), activity);
                }
            });
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in SaveQuotation API:" + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- shared

    private static String encode(Bitmap bitmap) {
        // Compresses at JPEG quality 100; Base64.DEFAULT wraps the encoded text into lines.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Sends a catalogue or leave request. A reply with code "200" closes formDialog (when given)
     * and either goes back (goBack) or rebuilds the screen on show so it reloads; any other reply
     * shows the server's message and keeps the form open.
     */
    private <T> void send(AppCompatActivity activity, Call<T> call, FWDialog formDialog, boolean goBack) {
        try {
            // The network is checked before the progress dialog is shown, so no spinner is left
            // showing when nothing is sent.
            if (!Connectivity.isNetworkAvailableRetro(activity)) {
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
                return;
            }
            CommonFunction.showProgressDialog(activity);
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                    CommonFunction.hideProgressDialog(activity);
                    try {
                        T body = response.body();
                        // An HTTP code other than 200 or an empty body shows a generic failure and
                        // leaves the form open.
                        if (response.code() != 200 || body == null) {
                            CommonFunction.showFailureMsg(activity.getString(R.string.failed_to_update_try_again), activity);
                            return;
                        }
                        // Every reply of these calls carries the same "Code" and "Message" keys.
                        JsonObject reply = new Gson().toJsonTree(body).getAsJsonObject();
                        // Missing keys become empty strings, so a reply without a Code counts as a
                        // failure.
                        String code = reply.has("Code") ? reply.get("Code").getAsString() : "";
                        String message = reply.has("Message") ? reply.get("Message").getAsString() : "";
                        // The code is compared as text, so both "200" and a numeric 200 pass.
                        if (!"200".equalsIgnoreCase(code)) {
                            CommonFunction.showFailureMsg(message, activity);
                            return;
                        }
                        CommonFunction.showSuccessMsg(message, activity);
                        if (activity instanceof HomeActivityNew) ((HomeActivityNew) activity).getServiceType(); // the enquiry form knows a changed catalogue
                        // A null formDialog, as for deletes, skips closing a form.
                        if (formDialog != null) formDialog.dismiss();
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // goBack is true only for edited services.
                        if (goBack) {
                            fragmentManager.popBackStack();
                        } else {
                            Fragment current = fragmentManager.findFragmentById(R.id.home_fragment_container);
                            if (current != null) {
                                // Detaching and then attaching in two immediate commits makes the
                                // fragment drop and recreate its view, which reloads its list;
                                // nothing happens when the container holds no fragment.
                                fragmentManager.beginTransaction().detach(current).commitNow();
                                fragmentManager.beginTransaction().attach(current).commitNow();
                            }
                        }
                    } catch (Exception e) {
                        // A reply that is not a JSON object, or a failure in any step after it, is
                        // only logged.
                        FWLogger.logInfo(TAG, "Exception in " + call.request().url() + " API:" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                    CommonFunction.hideProgressDialog(activity);
                    // The throwable itself is not logged, only the request URL.
                    FWLogger.logInfo(TAG, "Exception in " + call.request().url() + " API:");
                    CommonFunction.showFailureMsg(activity.getString(R.string.failed_to_update_try_again), activity);
                }
            });
        } catch (Exception e) {
            // Exceptions raised while enqueuing are only logged.
            FWLogger.logInfo(TAG, "Exception in API:" + e.getMessage());
        }
    }
}
