/*
 * Shows the bottom-aligned AMC form, fills it from a quotation, a phone contact, a picked
 * customer, a picked place or a loaded AMC, and sends edits to the server. The single instance
 * keeps the open form's views and the customer, location and product ids between these callbacks.
 * openForm resets that state, binds the views and wires the pickers. The save button validates the
 * fields in order, and buildAMC then assembles the nested AddAMC. That object goes either to
 * HomeActivityNew.addAMCAsyncTask or to updateAMC. For an edit, getAMCForEdit loads the AMC after
 * the form is open, and fillForm writes it in.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerAdapter;
import com.galnoto.fieldweb.DTO.AMC.AddAMC;
import com.galnoto.fieldweb.DTO.AMC.EditAMCDTO;
import com.galnoto.fieldweb.DTO.AMC.ReminderModeList;
import com.galnoto.fieldweb.DTO.AMC.ServiceOccurrenceList;
import com.galnoto.fieldweb.DTO.Account.QuotationDetailsDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add and edit form of an AMC. One shared instance holds the form that is open, so
 * HomeActivityNew can hand it a picked phone contact through getContactData. An amcsId of -1
 * opens an empty form that adds a new AMC; any other id loads that AMC and saves it back.
 */
public class AMCDialog {
    /**
     * Created on first use and reused for every form, so its fields always belong to the form
     * opened last.
     */
    private static AMCDialog mAMCDialog;
    private static final String TAG = AMCDialog.class.getSimpleName();

    private AutoCompleteTextView mEditTextCustName;
    private EditText mEditTextCustNumber, mEditTextAMCName, mEditTextAddress, mEditTextLandmark,
            mEditTextProductName, mEditTextBrand, mEditTextSerialNo, mEditTextActivationDate,
            mEditTextActivationTime, mEditTextTotalServices, mEditTextAmount, mEditTextReceived,
            mEditTextNotes;
    private Spinner mSpinnerOccurrence, mSpinnerReminder;
    /**
     * Kept so the save can map each spinner position back to an id.
     */
    private List<ServiceOccurrenceList.ResultData> mOccurrenceList;
    private List<ReminderModeList.ResultData> mReminderList;

    /**
     * Ids of the customer, location and product the AMC is tied to. 0 lets the server add a new
     * one, which is what a typed or phone-book customer gets.
     */
    private int mCustomerId = 0, mLocationId = 0, mProductDetailsId = 0;
    /**
     * Stay 0.0 until a quote, customer, place or loaded AMC supplies coordinates.
     */
    private double mTempLat = 0.0, mTempLong = 0.0;
    /**
     * Location name sent with the address. It is empty for an address that was typed or came with
     * a contact.
     */
    private String mTempLocName = "";
    /**
     * The AMC being edited, as the server sent it. Its product id and contract dates go back
     * unchanged.
     */
    private EditAMCDTO.ResultData mEditAMC = null;

    private AMCDialog() {
    }

    public static AMCDialog getInstance() {
        if (mAMCDialog == null)
            mAMCDialog = new AMCDialog();
        return mAMCDialog;
    }

    /**
     * Opens the AMC form. occurrenceId and reminderId preselect the spinners (-1 keeps the first
     * entry); amcsId -1 adds, any other id edits that AMC.
     */
    public void addEditAMC(HomeActivityNew activity, List<ServiceOccurrenceList.ResultData> occurrenceList,
                           List<ReminderModeList.ResultData> reminderList, int amcsId, int occurrenceId,
                           int reminderId, List<CustomerList.ResultData> customerList) {
        // The form must be open first, because fillForm writes into the views that openForm binds.
        // The load is asynchronous, so the fields stay empty until the response arrives.
        openForm(activity, occurrenceList, reminderList, amcsId, occurrenceId, reminderId, customerList);
        if (amcsId != -1) {
            getAMCForEdit(activity, amcsId);
        }
    }

    /**
     * Opens the add form filled from the first quotation of quoteList: its name, customer,
     * address and grand total.
     */
    public void addAMCFromQuoteDialog(FragmentActivity activity, List<ServiceOccurrenceList.ResultData> occurrenceList,
                                      List<ReminderModeList.ResultData> reminderList, int amcsId, int occurrenceId,
                                      int reminderId, List<QuotationDetailsDTO.ResultData> quoteList) {
        // The activity must be a HomeActivityNew, since its customer list feeds the name
        // suggestions.
        openForm(activity, occurrenceList, reminderList, amcsId, occurrenceId, reminderId, ((HomeActivityNew) activity).mCustomerList);
        // quoteList must hold at least one quotation, and only the first is used.
        QuotationDetailsDTO.ResultData quote = quoteList.get(0);
        mEditTextAMCName.setText(quote.getQuoteName());
        // The cast truncates, so a grand total of 1499.75 shows as 1499, which the whole-number
        // parse in buildAMC accepts.
        mEditTextAmount.setText(String.valueOf((int) quote.getGrandTotalAmount()));
        // The customer id is taken even when the nested customer is missing; in that case the name
        // and number fields stay empty.
        mCustomerId = quote.getCustomerId();
        if (quote.getCustomer() != null) {
            mEditTextCustName.setText(quote.getCustomer().getCustomerName());
            // Closes any suggestion list that the filled-in name may have opened.
            mEditTextCustName.dismissDropDown();
            mEditTextCustNumber.setText(quote.getCustomer().getMobileNumber());
            QuotationDetailsDTO.LocationList location = quote.getCustomer().getLocationList();
            if (location != null) {
                mLocationId = location.getId();
                mTempLocName = location.getName();
                mEditTextAddress.setText(location.getAddress());
                mEditTextLandmark.setText(location.getDescription());
                setLatLong(location.getLatitude(), location.getLongitude());
            }
        }
    }

    /**
     * Fills the customer name and number of the open form from a picked phone contact. The
     * contact is not a listed customer, so the customer and location ids are cleared.
     */
    public void getContactData(String name, String number) {
        mCustomerId = 0;
        mLocationId = 0;
        // Writes into the views of the form openForm bound last. Before any form has been opened,
        // these fields are null.
        mEditTextCustName.setText(name);
        mEditTextCustName.dismissDropDown();
        mEditTextCustNumber.setText(number);
    }

    private void openForm(Activity activity, List<ServiceOccurrenceList.ResultData> occurrenceList,
                          List<ReminderModeList.ResultData> reminderList, int amcsId, int occurrenceId,
                          int reminderId, List<CustomerList.ResultData> customerList) {
        // Clears what the previous form left behind. Without this, a new AMC would carry the old
        // customer, location or product ids and the old edit record.
        mCustomerId = 0;
        mLocationId = 0;
        mProductDetailsId = 0;
        mTempLat = 0.0;
        mTempLong = 0.0;
        mTempLocName = "";
        mEditAMC = null;
        mOccurrenceList = occurrenceList;
        mReminderList = reminderList;

        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        // Back and outside taps do not close the form. Only close, cancel and a passing save
        // dismiss it, and each of these calls FWDialog.removeCallBack first.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_amc);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        TextView title = dialog.findViewById(R.id.textView_dialog_title);
        ImageView close = dialog.findViewById(R.id.closeAmcForm);
        ImageView phonebook = dialog.findViewById(R.id.imageView_phonebook);
        Button cancel = dialog.findViewById(R.id.button_cancel);
        Button save = dialog.findViewById(R.id.btnSaveAMC);
        mEditTextAMCName = dialog.findViewById(R.id.edittext_amc_name);
        mEditTextCustName = dialog.findViewById(R.id.autoComplete_cust_name);
        mEditTextCustNumber = dialog.findViewById(R.id.edittext_mobile_number);
        mEditTextAddress = dialog.findViewById(R.id.edittext_amc_address);
        mEditTextLandmark = dialog.findViewById(R.id.edittext_amc_landmark);
        mEditTextProductName = dialog.findViewById(R.id.edittext_product_name);
        mEditTextBrand = dialog.findViewById(R.id.edittext_brand);
        mEditTextSerialNo = dialog.findViewById(R.id.edittext_serial_number);
        mEditTextActivationDate = dialog.findViewById(R.id.edittext_activation_date);
        mEditTextActivationTime = dialog.findViewById(R.id.edittext_activation_time);
        mEditTextTotalServices = dialog.findViewById(R.id.edittext_total_services);
        mSpinnerOccurrence = dialog.findViewById(R.id.spin_service_occurrence);
        mSpinnerReminder = dialog.findViewById(R.id.spin_amc_reminder);
        mEditTextAmount = dialog.findViewById(R.id.edittext_amc_amount);
        mEditTextReceived = dialog.findViewById(R.id.edittext_received_amount);
        mEditTextNotes = dialog.findViewById(R.id.edittext_amc_notes);

        // Edit forms get the update title; add forms keep the layout's own title.
        if (amcsId != -1) {
            title.setText(R.string.update);
        }

        // Spinner positions equal list indices, which selectIds and buildAMC both rely on.
        List<String> occurrenceNames = new ArrayList<>();
        for (ServiceOccurrenceList.ResultData occurrence : occurrenceList) {
            occurrenceNames.add(occurrence.getServiceOccuranceType());
        }
        ArrayAdapter<String> occurrenceAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, occurrenceNames);
        occurrenceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerOccurrence.setAdapter(occurrenceAdapter);

        List<String> reminderNames = new ArrayList<>();
        for (ReminderModeList.ResultData reminder : reminderList) {
            reminderNames.add(reminder.getAMCSetReminderType());
        }
        ArrayAdapter<String> reminderAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, reminderNames);
        reminderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerReminder.setAdapter(reminderAdapter);
        // Must run after the adapters are set. Ids that are not found leave the first entry
        // selected.
        selectIds(occurrenceId, reminderId);

        // With no customer list, the name field offers no suggestions, and a typed name is saved
        // with customer id 0.
        if (customerList != null) {
            mEditTextCustName.setAdapter(new CustomerAdapter(activity, R.layout.customer_name_item, customerList));
        }
        mEditTextCustName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A listed customer brings its number, address and ids, so the AMC is tied to it.
                CustomerList.ResultData customer = (CustomerList.ResultData) parent.getItemAtPosition(position);
                // These ids replace any that a quote, contact or loaded AMC set earlier.
                mCustomerId = customer.getCustomerDetailsid();
                mLocationId = customer.getLocationId();
                mEditTextCustName.setText(customer.getCustomerName());
                mEditTextCustNumber.setText(customer.getMobileNumber());
                mEditTextAddress.setText(customer.getAddress());
                mEditTextLandmark.setText(customer.getDescription());
                setLatLong(customer.getLatitude(), customer.getLongitude());
            }
        });

        // Here too the activity must be a HomeActivityNew, or the cast throws.
        phonebook.setOnClickListener(v -> ((HomeActivityNew) activity).getContactDetailsIntentAMC());
        mEditTextActivationDate.setOnClickListener(v -> DateUtils.datePickerToAcceptBackMonth(activity, mEditTextActivationDate));
        mEditTextActivationTime.setOnClickListener(v -> DateUtils.timePicker(activity, mEditTextActivationTime));
        mEditTextAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditTextAddress.setError(null);
                // Places is initialized on each tap with the key from resources. The full-screen
                // autocomplete then returns the id, name, coordinates and address.
                Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields).build(activity);
                // HomeActivityNew hands the result of request 23487 to FWDialog.callback.
                activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });
        // A picked place arrives as the first element of the data array; a null array or null
        // first element is ignored.
        dialog.setOnUpdateDialogListener(datas -> {
            if (datas != null && datas[0] != null) {
                Place place = (Place) datas[0];
                mEditTextAddress.setText(place.getAddress());
                // Address text, coordinates and location name all come from the same place, so
                // buildAMC sends a location that matches the chosen address.
                mTempLat = place.getLatLng().latitude;
                mTempLong = place.getLatLng().longitude;
                mTempLocName = place.getName();
                // A new address is a new location of the customer.
                mLocationId = 0;
            }
        });

        // Shared by the close icon and the cancel button, and nothing is saved.
        View.OnClickListener dismiss = v -> {
            FWDialog.removeCallBack();
            dialog.dismiss();
        };
        close.setOnClickListener(dismiss);
        cancel.setOnClickListener(dismiss);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run top to bottom and stop at the first failing field, which gets the
                // error text. Only when all of them pass is anything built or sent.
                if (CommonFunction.isEmpty(mEditTextAMCName)) {
                    mEditTextAMCName.setError(activity.getString(R.string.please_enter_name));
                } else if (CommonFunction.isEmpty(mEditTextCustName)) {
                    mEditTextCustName.setError(activity.getString(R.string.please_enter_cust_name));
                } else if (CommonFunction.isEmpty(mEditTextCustNumber)) {
                    mEditTextCustNumber.setError(activity.getString(R.string.please_enter_cust_number));
                } else if (SharedPrefManager.getInstance(activity).getCountryDetailsID() == 1 && CommonFunction.isValidPhone(mEditTextCustNumber)) {
                    mEditTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                } else if (SharedPrefManager.getInstance(activity).getCountryDetailsID() != 1 && CommonFunction.isValidPhoneNRI(mEditTextCustNumber)) {
                    mEditTextCustNumber.setError(activity.getString(R.string.please_enter_valid_number));
                } else if (CommonFunction.isEmpty(mEditTextAddress)) {
                    mEditTextAddress.setError(activity.getString(R.string.please_enter_address));
                } else if (CommonFunction.isEmpty(mEditTextProductName)) {
                    mEditTextProductName.setError(activity.getString(R.string.please_enter_name));
                } else if (CommonFunction.isEmpty(mEditTextActivationDate)) {
                    mEditTextActivationDate.setError(activity.getString(R.string.please_enter_date));
                } else if (CommonFunction.isEmpty(mEditTextActivationTime)) {
                    mEditTextActivationTime.setError(activity.getString(R.string.please_enter_time));
                } else if (CommonFunction.isEmpty(mEditTextTotalServices) || Integer.parseInt(mEditTextTotalServices.getText().toString()) <= 0) {
                    mEditTextTotalServices.setError(activity.getString(R.string.please_enter_valid_no));
                } else if (mOccurrenceList.isEmpty() || mReminderList.isEmpty()) {
                    CommonFunction.showFailureMsg(activity.getString(R.string.please_select_option), activity);
                } else if (CommonFunction.isEmpty(mEditTextAmount)) {
                    mEditTextAmount.setError(activity.getString(R.string.please_enter_amount));
                } else {
                    // amcsId picks the path: -1 hands the AMC to HomeActivityNew.addAMCAsyncTask,
                    // and any other id goes to updateAMC.
                    AddAMC addAMC = buildAMC(activity, amcsId);
                    if (amcsId == -1) {
                        ((HomeActivityNew) activity).addAMCAsyncTask(addAMC);
                    } else {
                        updateAMC((FragmentActivity) activity, addAMC);
                    }
                    // The form closes right away, without waiting for the request; its outcome
                    // shows later only as a message.
                    FWDialog.removeCallBack();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Every match sets the selection, so with repeated ids the last match wins. For example,
     * occurrence id 3 found at indexes 1 and 4 selects 4.
     */
    private void selectIds(int occurrenceId, int reminderId) {
        for (int i = 0; i < mOccurrenceList.size(); i++) {
            if (mOccurrenceList.get(i).getServiceOccuranceId() == occurrenceId) mSpinnerOccurrence.setSelection(i);
        }
        for (int i = 0; i < mReminderList.size(); i++) {
            if (mReminderList.get(i).getAMCSetReminderId() == reminderId) mSpinnerReminder.setSelection(i);
        }
    }

    /**
     * Coordinates that are missing or not numbers leave 0.0.
     */
    private void setLatLong(String latitude, String longitude) {
        // Null and text such as "abc" both throw and land in the catch, while "12.97" parses. If
        // the latitude parses but the longitude fails, both still reset to 0.0.
        try {
            mTempLat = Double.parseDouble(latitude);
            mTempLong = Double.parseDouble(longitude);
        } catch (Exception e) {
            mTempLat = 0.0;
            mTempLong = 0.0;
        }
    }

    /**
     * Nests the AMC, then the product, then the customer and location. All of them carry the same
     * customer and location ids and the saved user as creator and updater.
     */
    private AddAMC buildAMC(Activity activity, int amcsId) {
        int userId = SharedPrefManager.getInstance(activity).getUserId();

        AddAMC.Location location = new AddAMC.Location();
        // A location id of 0 follows a newly picked place or a contact; any other id points at the
        // existing location.
        location.setId(mLocationId);
        location.setName(mTempLocName);
        location.setAddress(mEditTextAddress.getText().toString());
        location.setDescription(mEditTextLandmark.getText().toString());
        location.setLatitude(String.valueOf(mTempLat));
        location.setLongitude(String.valueOf(mTempLong));
        location.setIsActive(true);
        location.setCreatedBy(userId);
        location.setUpdatedBy(userId);

        AddAMC.CustomerDetail customer = new AddAMC.CustomerDetail();
        customer.setCustomerDetailsid(mCustomerId);
        customer.setCustomerName(mEditTextCustName.getText().toString());
        customer.setMobileNumber(mEditTextCustNumber.getText().toString());
        customer.setLocationId(mLocationId);
        customer.setOwnerId(SharedPrefManager.getInstance(activity).getOwnerId());
        customer.setUserId(userId);
        customer.setIsActive(true);
        customer.setCreatedBy(userId);
        customer.setUpdatedBy(userId);

        AddAMC.ProductDetail product = new AddAMC.ProductDetail();
        product.setProductDetailsId(mProductDetailsId);
        product.setUserId(userId);
        product.setCustomerId(mCustomerId);
        product.setCustomerLocationId(mLocationId);
        product.setProductName(mEditTextProductName.getText().toString());
        product.setProductBrand(mEditTextBrand.getText().toString());
        product.setProductSerialNo(mEditTextSerialNo.getText().toString());
        product.setCreatedBy(userId);
        product.setUpdatedBy(userId);
        product.setCustomerDetail(customer);
        product.setLocation(location);

        AddAMC addAMC = new AddAMC();
        // -1 becomes 0 for a new AMC, while an edited id such as 57 is sent unchanged.
        addAMC.setAMCsId(amcsId == -1 ? 0 : amcsId);
        addAMC.setUserId(userId);
        addAMC.setAMCName(mEditTextAMCName.getText().toString());
        // The spinner positions index the lists, and the non-empty check on save keeps these
        // lookups in range.
        addAMC.setServiceOccuranceId(mOccurrenceList.get(mSpinnerOccurrence.getSelectedItemPosition()).getServiceOccuranceId());
        addAMC.setAMCSetReminderId(mReminderList.get(mSpinnerReminder.getSelectedItemPosition()).getAMCSetReminderId());
        // Date text D is sent as D followed by T00:00:00, and fillForm cuts at the T to show it
        // again.
        addAMC.setActivationDate(mEditTextActivationDate.getText().toString() + "T00:00:00");
        addAMC.setActivationTime(mEditTextActivationTime.getText().toString());
        addAMC.setTotalServices(Integer.parseInt(mEditTextTotalServices.getText().toString()));
        // The amount must be a whole number, while the received amount accepts decimals: "250.5"
        // is sent as 250.5, and an empty field sends 0.
        addAMC.setAMCAmount(Integer.parseInt(mEditTextAmount.getText().toString()));
        addAMC.setReceivedAmount(CommonFunction.isEmpty(mEditTextReceived) ? 0 : Double.parseDouble(mEditTextReceived.getText().toString()));
        addAMC.setAMCNotes(mEditTextNotes.getText().toString());
        addAMC.setCreatedBy(userId);
        addAMC.setUpdatedBy(userId);
        addAMC.setProductDetail(product);
        // Only set for edits, because the form has no fields for these values and they come back
        // unchanged from the loaded record.
        if (mEditAMC != null) {
            addAMC.setProductId(mEditAMC.getProductId());
            addAMC.setContractDate(mEditAMC.getContractDate());
            addAMC.setExpiryDate(mEditAMC.getExpiryDate());
        }
        return addAMC;
    }

    /**
     * Loads the AMC to edit and fills the open form with it.
     */
    private void getAMCForEdit(Activity activity, int amcsId) {
        try {
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                CommonFunction.showProgressDialog(activity);
                RetrofitClient.getInstance(activity).getMyApi()
                        .getAMCDetailsForEdit(SharedPrefManager.getInstance(activity).getUserId(), amcsId,
                                "Bearer " + SharedPrefManager.getInstance(activity).getUserToken())
                        .enqueue(new Callback<EditAMCDTO>() {
                            @Override
                            public void onResponse(@NonNull Call<EditAMCDTO> call, @NonNull Response<EditAMCDTO> response) {
                                CommonFunction.hideProgressDialog(activity);
                                try {
                                    EditAMCDTO editAMCDTO = response.body();
                                    // Success needs HTTP 200, a body, and code "200" inside that
                                    // body. Anything else shows the load failure message and
                                    // leaves the form as it was opened.
                                    if (response.code() == 200 && editAMCDTO != null && editAMCDTO.getCode().equalsIgnoreCase("200")) {
                                        fillForm(editAMCDTO.getResultData());
                                    } else {
                                        CommonFunction.showFailureMsg(activity.getString(R.string.failed_to_load), activity);
                                    }
                                } catch (Exception e) {
                                    // An exception while reading the body or filling the form is
                                    // only logged, and the user sees no message.
                                    FWLogger.logInfo(TAG, "Exception in GetAMCDetails API:" + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<EditAMCDTO> call, @NonNull Throwable t) {
                                CommonFunction.hideProgressDialog(activity);
                                FWLogger.logInfo(TAG, "Exception in GetAMCDetails API:");
                                CommonFunction.showFailureMsg(activity.getString(R.string.failed_to_load), activity);
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAMCDetails API:" + e.getMessage());
        }
    }

    private void fillForm(EditAMCDTO.ResultData amc) {
        // Stored so that buildAMC can send back this record's product id and dates.
        mEditAMC = amc;
        mEditTextAMCName.setText(amc.getAMCName());
        if (amc.getActivationDate() != null) {
            // Keeps the part before the first T, which is the same date text that buildAMC
            // extends.
            mEditTextActivationDate.setText(amc.getActivationDate().split("T")[0]);
        }
        mEditTextActivationTime.setText(amc.getActivationTime());
        mEditTextTotalServices.setText(String.valueOf(amc.getTotalServices()));
        mEditTextAmount.setText(String.valueOf(amc.getAMCAmount()));
        mEditTextReceived.setText(String.valueOf(amc.getReceivedAmount()));
        mEditTextNotes.setText(amc.getAMCNotes());
        // Reselects both spinners from the loaded ids; ids missing from the lists keep the current
        // selection.
        selectIds(amc.getServiceOccuranceId(), amc.getAMCSetReminderId());
        EditAMCDTO.ProductDetail product = amc.getProductDetail();
        if (product != null) {
            // Taking these ids means a save sends the existing product, customer and location ids
            // rather than 0.
            mProductDetailsId = product.getProductDetailsId();
            mCustomerId = product.getCustomerId();
            mLocationId = product.getCustomerLocationId();
            mEditTextProductName.setText(product.getProductName());
            mEditTextBrand.setText(product.getProductBrand());
            mEditTextSerialNo.setText(product.getProductSerialNo());
            if (product.getCustomerDetail() != null) {
                mEditTextCustName.setText(product.getCustomerDetail().getCustomerName());
                mEditTextCustName.dismissDropDown();
                mEditTextCustNumber.setText(product.getCustomerDetail().getMobileNumber());
            }
            // Without a location block, the address and coordinates keep their reset values: empty
            // text and 0.0.
            if (product.getLocation() != null) {
                mTempLocName = product.getLocation().getName();
                mEditTextAddress.setText(product.getLocation().getAddress());
                mEditTextLandmark.setText(product.getLocation().getDescription());
                setLatLong(product.getLocation().getLatitude(), product.getLocation().getLongitude());
            }
        }
    }

    /**
     * Saves the edited AMC and, on success, rebuilds the screen that opened the form so it shows
     * the new values.
     */
    private void updateAMC(FragmentActivity activity, AddAMC addAMC) {
        // Called after the form has already closed, so its results appear only as messages.
        try {
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                CommonFunction.showProgressDialog(activity);
                RetrofitClient.getInstance(activity).getMyApi()
                        .updateAMCDetails(addAMC, "Bearer " + SharedPrefManager.getInstance(activity).getUserToken())
                        .enqueue(new Callback<AddAMC>() {
                            @Override
                            public void onResponse(@NonNull Call<AddAMC> call, @NonNull Response<AddAMC> response) {
                                CommonFunction.hideProgressDialog(activity);
                                try {
                                    AddAMC resource = response.body();
                                    if (response.code() == 200 && resource != null) {
                                        // An HTTP 200 with a body still counts as a failure when
                                        // the body's code is not "200"; the server's message is
                                        // shown in that case.
                                        if (resource.getCode().equalsIgnoreCase("200")) {
                                            CommonFunction.showSuccessMsg(resource.getMessage(), activity);
                                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                            // The fragment in the home container is detached and
                                            // then attached again with commitNow, which destroys
                                            // and recreates its view. If the container holds no
                                            // fragment, only the success message is shown.
                                            Fragment current = fragmentManager.findFragmentById(R.id.home_fragment_container);
                                            if (current != null) {
                                                fragmentManager.beginTransaction().detach(current).commitNow();
                                                fragmentManager.beginTransaction().attach(current).commitNow();
                                            }
                                        } else {
                                            CommonFunction.showFailureMsg(resource.getMessage(), activity);
                                        }
                                    } else {
                                        CommonFunction.showFailureMsg(activity.getString(R.string.failed_to_update_try_again), activity);
                                    }
                                } catch (Exception e) {
                                    FWLogger.logInfo(TAG, "Exception in PutAMC API:" + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<AddAMC> call, @NonNull Throwable t) {
                                CommonFunction.hideProgressDialog(activity);
                                FWLogger.logInfo(TAG, "Exception in PutAMC API:");
                                CommonFunction.showFailureMsg(activity.getString(R.string.failed_to_update_try_again), activity);
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in PutAMC API:" + e.getMessage());
        }
    }
}
