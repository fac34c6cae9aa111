/*
 * Builds the bottom-sheet forms for adding and editing enquiries and customers, plus a read-only
 * enquiry details sheet, all through one lazily created instance. Each public entry leads into
 * openEnquiryForm or openCustomerForm. These wire setUpAddress for place search and the state and
 * city lists, then fill the fields from the given record when editing. On save they check the
 * fields with isValidContact, build a request body and hand it to the activity or a fragment. The
 * current views, ids, tag, service and coordinates are shared fields, so they belong to whichever
 * form was opened last. Contact picks and place results from HomeActivityNew land in that form.
 * Names picked from lists come back through pickFromList.
 */
package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerAdapter;
import com.galnoto.fieldweb.DTO.CRMTask.AddCustDTO;
import com.galnoto.fieldweb.DTO.CRMTask.CRMCustomerTagList;
import com.galnoto.fieldweb.DTO.CRMTask.UpdateCustDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.AddEnquiry;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.FieldWeb.Admin.CRMFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.CustomerListFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeadManagement.AddEditLeadDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Forms of the CRM: add and edit an enquiry (also one booked for a given service), the
 * read-only enquiry details, and add and edit a customer. One shared instance holds the form that
 * is open, so HomeActivityNew can hand it a picked phone contact. Enquiries are saved through
 * HomeActivityNew.saveAddEnquiry and CRMFragment.saveUpdateEnquiry, customers through
 * CustomerListFragment.addCustomerCRM and UpdateCustomerCRM.
 */
public class EnquiryDialogNew {
    /**
     * Created by the first getInstance call and then reused by every form, so the fields below
     * always describe the form opened most recently.
     */
    private static EnquiryDialogNew mEnquiryDialog;

    /**
     * Set each time openEnquiryForm runs, so getContactData can write a picked contact into the
     * open enquiry form.
     */
    private EditText mEnquiryCustName, mEnquiryCustNumber;
    /**
     * Set each time openCustomerForm runs, so the primary and secondary contact callbacks can
     * write into the open customer form.
     */
    private EditText mCustomerName, mCustomerNumber, mCustomerSecondaryNumber;

    /**
     * Ids of the listed customer and location the form is tied to; 0 lets the server add new
     * ones.
     */
    private int mCustomerId = 0, mLocationId = 0;
    /**
     * Service and tag chosen in the open form. A value of 0 means none is chosen, which blocks an
     * enquiry save, and blocks a customer save when tags are enabled.
     */
    private int mServiceId = 0, mCustomerTagId = 0;
    private String mServiceName = "", mCustomerTagName = "";
    /**
     * Coordinates and place name from place search or from the record being edited. They are 0.0
     * when unknown or unparsable and are sent as strings such as "0.0".
     */
    private double mTempLat = 0.0, mTempLong = 0.0;
    private String mTempLocName = "";

    /**
     * The constructor is private so that getInstance is the only way to get the shared instance.
     */
    private EnquiryDialogNew() {
    }

    public static EnquiryDialogNew getInstance() {
        if (mEnquiryDialog == null)
            mEnquiryDialog = new EnquiryDialogNew();
        return mEnquiryDialog;
    }

    /**
     * Opens an empty enquiry form: the service is picked from serviceTypeList, and a listed
     * customer may be chosen from customerList.
     */
    public void addEnquiryDialog(Activity activity, List<EnquiryServiceTypeDTO.ResultData> serviceTypeList,
                                 List<CustomerList.ResultData> customerList, Context context) {
        openEnquiryForm(activity, serviceTypeList, customerList, null, null, 0, "");
    }

    /**
     * Enquiry booked from a service's page: the service is fixed to serviceId.
     */
    public void addEnquiryDialogForService(FragmentActivity activity, int serviceId, String serviceName) {
        // The activity must be HomeActivityNew, because its service and customer lists feed the
        // form; the cast fails for any other activity.
        HomeActivityNew homeActivity = (HomeActivityNew) activity;
        openEnquiryForm(activity, homeActivity.mServiceTypeResultData, homeActivity.mCustomerList, null, null, serviceId, serviceName);
    }

    public void updateEnquiryDialog(FragmentActivity activity, List<EnquiryServiceTypeDTO.ResultData> serviceTypeList,
                                    EnquiryList.ResultData enquiry, Fragment fragment, Context context) {
        // Edit mode passes serviceId 0, so the service stays pickable, and the customer
        // suggestions come from the home activity's list.
        openEnquiryForm(activity, serviceTypeList, ((HomeActivityNew) activity).mCustomerList, enquiry, fragment, 0, "");
    }

    public void addCustomer(FragmentActivity activity, Context context) {
        // A null customer puts the shared customer form into add mode.
        openCustomerForm(activity, null);
    }

    public void updateCustomer(FragmentActivity activity, CustomerList.ResultData customer, Context context) {
        // A non-null customer fills the form and makes the save an update of that record.
        openCustomerForm(activity, customer);
    }

    /**
     * Fills the name and number of the open enquiry form from a picked phone contact.
     */
    public void getContactData(String name, String number) {
        // A picked contact is not a listed customer, so both ids go back to 0 and the save asks
        // the server for a new customer and location.
        mCustomerId = 0;
        mLocationId = 0;
        mEnquiryCustName.setText(name);
        mEnquiryCustNumber.setText(number);
    }

    public void getContactDataForAddUpdateCustPri(String name, String number) {
        // Only the text is set; the customer form takes its ids from the edited record, not from
        // these fields.
        mCustomerName.setText(name);
        mCustomerNumber.setText(number);
    }

    /**
     * The secondary contact has a number but no name field, so only the number is used.
     */
    public void getContactDataForAddUpdateCustSec(String name, String number) {
        mCustomerSecondaryNumber.setText(number);
    }

    public void enquiryDetailsDialog(FragmentActivity activity, EnquiryList.ResultData enquiry) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.dialog_enquiry_details);
        // Timestamps are split on "T" to show only the date part, so yyyy-MM-ddTHH:mm:ss shows as
        // yyyy-MM-dd. The preferable date and time use Objects.toString with "" so that a null
        // shows blank. The address line adds the landmark below it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) dialog.findViewById(R.id.textView_enq_id)).setText("#" + enquiry.getEnquiryNo());
        ((TextView) dialog.findViewById(R.id.textView_date)).setText(String.valueOf(enquiry.getCreatedDate()).split("T")[0]);
        ((TextView) dialog.findViewById(R.id.textView_customer_name)).setText(enquiry.getCustomerName());
        ((TextView) dialog.findViewById(R.id.textView_customer_number)).setText(enquiry.getMobileNumber());
        ((TextView) dialog.findViewById(R.id.textView_email)).setText(enquiry.getEmailId());
        ((TextView) dialog.findViewById(R.id.textView_address)).setText(enquiry.getAddress() + "\n" + enquiry.getLocDescription());
        ((TextView) dialog.findViewById(R.id.textView_service_name)).setText(enquiry.getServiceName());
        ((TextView) dialog.findViewById(R.id.textView_pref_date_time)).setText(
                java.util.Objects.toString(enquiry.getPreferableDate(), "").split("T")[0] + " " + java.util.Objects.toString(enquiry.getPreferableTime(), ""));
        ((TextView) dialog.findViewById(R.id.textView_problem)).setText(enquiry.getTechnicalProblem());
        ((TextView) dialog.findViewById(R.id.textView_note)).setText(enquiry.getTechnicalNote());
        // This sheet can be cancelled and sets no FWDialog listener, so closing only dismisses it.
        dialog.findViewById(R.id.closeEnquiryDetails).setOnClickListener(v -> dialog.dismiss());
        // An enquiry becomes a task through the task form, filled with the enquiry.
        dialog.findViewById(R.id.btnAddTaskFromEnquiry).setOnClickListener(v -> {
            // The sheet is dismissed before the activity opens the task form, so the two never
            // stack.
            dialog.dismiss();
            ((HomeActivityNew) activity).addTaskWithEnquiryDefaults(enquiry);
        });
        dialog.show();
    }

    /**
     * A null enquiry means add mode and a non-null one means edit mode. A non-zero serviceId fixes
     * the service, and fragment is only used when saving an edit.
     */
    private void openEnquiryForm(Activity activity, List<EnquiryServiceTypeDTO.ResultData> serviceTypeList,
                                 List<CustomerList.ResultData> customerList, EnquiryList.ResultData enquiry,
                                 Fragment fragment, int serviceId, String serviceName) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        // Back and outside touches do not close the form; only the close and cancel buttons and a
        // successful save do, and each of them calls FWDialog.removeCallBack first.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_enquiry);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        AutoCompleteTextView custName = dialog.findViewById(R.id.autoComplete_cust_name);
        // Stored in the shared field so that getContactData can fill the name after a phone
        // contact is picked.
        mEnquiryCustName = custName;
        mEnquiryCustNumber = dialog.findViewById(R.id.edittext_mobile_number);
        EditText email = dialog.findViewById(R.id.edittext_email);
        EditText address = dialog.findViewById(R.id.edittext_enq_address);
        EditText landmark = dialog.findViewById(R.id.edittext_enq_landmark);
        AutoCompleteTextView state = dialog.findViewById(R.id.autoState);
        AutoCompleteTextView city = dialog.findViewById(R.id.autoCity);
        EditText pincode = dialog.findViewById(R.id.edtPincode);
        TextView service = dialog.findViewById(R.id.textView_enq_service);
        EditText prefDate = dialog.findViewById(R.id.edittext_pref_date);
        EditText prefTime = dialog.findViewById(R.id.edittext_pref_time);
        EditText problem = dialog.findViewById(R.id.edittext_problem);
        EditText note = dialog.findViewById(R.id.edittext_note);
        // Must run before the edit fill below, because it resets the coordinates and place name;
        // running it after would wipe the edited enquiry's location.
        setUpAddress(dialog, activity, address, state, city);

        // Clears ids left from a previous form, so a new enquiry does not point at an earlier
        // customer.
        mCustomerId = 0;
        mLocationId = 0;
        // From a service page these hold that service; for a plain add they are 0 and "", and the
        // save then needs a picked service.
        mServiceId = serviceId;
        mServiceName = serviceName;
        service.setText(serviceName);
        if (enquiry != null) {
            ((TextView) dialog.findViewById(R.id.textView_dialog_title)).setText(R.string.update);
            mCustomerId = enquiry.getCustomerDetailsid();
            mLocationId = enquiry.getLocationId();
            // In edit mode the service comes from the enquiry; because the serviceId parameter is
            // 0, the picker below stays active.
            mServiceId = enquiry.getServicesId();
            mServiceName = enquiry.getServiceName();
            // Keeps the stored place name, so a save without a new place search sends it back
            // unchanged.
            mTempLocName = enquiry.getLocName();
            setLatLong(enquiry.getLatitude(), enquiry.getLongitude());
            custName.setText(enquiry.getCustomerName());
            mEnquiryCustNumber.setText(enquiry.getMobileNumber());
            email.setText(enquiry.getEmailId());
            address.setText(enquiry.getAddress());
            landmark.setText(enquiry.getLocDescription());
            state.setText(enquiry.getState());
            city.setText(enquiry.getCity());
            pincode.setText(enquiry.getPinCode());
            service.setText(enquiry.getServiceName());
            // Checked for null because split on a null date would throw.
            if (enquiry.getPreferableDate() != null) {
                prefDate.setText(enquiry.getPreferableDate().split("T")[0]);
            }
            prefTime.setText(enquiry.getPreferableTime());
            problem.setText(enquiry.getTechnicalProblem());
            note.setText(enquiry.getTechnicalNote());
        }

        // Without a list the name field gets no suggestions but can still be typed freely.
        if (customerList != null) {
            custName.setAdapter(new CustomerAdapter(activity, R.layout.customer_name_item, customerList));
        }
        custName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, so a position in a filtered suggestion list
                // still gives the customer that was shown.
                CustomerList.ResultData customer = (CustomerList.ResultData) parent.getItemAtPosition(position);
                // These ids tie the save to the existing customer and location. They stay set
                // until a contact is picked, a new place is chosen or a form opens again.
                mCustomerId = customer.getCustomerDetailsid();
                mLocationId = customer.getLocationId();
                custName.setText(customer.getCustomerName());
                mEnquiryCustNumber.setText(customer.getMobileNumber());
                address.setText(customer.getAddress());
                landmark.setText(customer.getDescription());
                state.setText(customer.getState());
                city.setText(customer.getCity());
                pincode.setText(customer.getPinCode());
                // The customer's coordinates are strings; setLatLong turns them into numbers, with
                // 0.0 for any that do not parse.
                setLatLong(customer.getLatitude(), customer.getLongitude());
            }
        });

        // A service booked from its own page stays fixed.
        if (serviceId == 0) {
            // Names are listed in the order of serviceTypeList; a null list gives an empty picker.
            List<String> serviceNames = new ArrayList<>();
            if (serviceTypeList != null) {
                for (EnquiryServiceTypeDTO.ResultData serviceType : serviceTypeList) {
                    serviceNames.add(serviceType.getServiceName());
                }
            }
            service.setOnClickListener(v -> pickFromList(activity, R.layout.dialog_searchable_spinner_service_type, serviceNames, picked -> {
                // Services are matched by name because the search filters the positions.
                for (EnquiryServiceTypeDTO.ResultData serviceType : serviceTypeList) {
                    // The loop has no break, so if two services share a name, the last one in the
                    // list wins.
                    if (serviceType.getServiceName().equals(picked)) {
                        mServiceId = serviceType.getId();
                        mServiceName = serviceType.getServiceName();
                        service.setText(mServiceName);
                        // Clears the error left by a save that was rejected for a missing service.
                        service.setError(null);
                    }
                }
            }));
        }
        // The picker writes the date into the field; the save later appends a time to it.
        prefDate.setOnClickListener(v -> DateUtils.datePicker(activity, prefDate));
        prefTime.setOnClickListener(v -> DateUtils.timePicker(activity, prefTime));
        dialog.findViewById(R.id.imageView_phonebook).setOnClickListener(v -> {
            // This reads the serviceId parameter, so a form opened for a service asks the activity
            // for the service variant of the contact picker.
            if (serviceId != 0) {
                ((HomeActivityNew) activity).getContactDetailsIntentEnquiryForService();
            } else {
                ((HomeActivityNew) activity).getContactDetailsIntentEnquiry();
            }
        });
        // Both close buttons share this listener, so each exit path clears the FWDialog callback
        // before dismissing.
        View.OnClickListener dismiss = v -> {
            FWDialog.removeCallBack();
            dialog.dismiss();
        };
        dialog.findViewById(R.id.closeEnquiryForm).setOnClickListener(dismiss);
        dialog.findViewById(R.id.button_cancel).setOnClickListener(dismiss);

        dialog.findViewById(R.id.btnSaveEnquiry).setOnClickListener(v -> {
            // Contact fields are checked first; the service check below only runs, and only shows
            // its error, once they pass.
            if (!isValidContact(activity, custName, mEnquiryCustNumber, address, state, city, pincode)) {
                return;
            }
            if (mServiceId == 0) {
                service.setError(activity.getString(R.string.please_select_option));
                return;
            }
            // The current user is set as user, creator and updater; in edit mode the creator is
            // later replaced by the enquiry's.
            int userId = SharedPrefManager.getInstance(activity).getUserId();
            AddEnquiry.ResultData data = new AddEnquiry.ResultData();
            data.setCustomerName(custName.getText().toString().trim());
            // Unlike the name, the number is sent untrimmed.
            data.setMobileNumber(mEnquiryCustNumber.getText().toString());
            data.setEmailId(email.getText().toString());
            data.setAddress(address.getText().toString());
            data.setLocDescription(landmark.getText().toString());
            data.setLocName(mTempLocName);
            data.setLatitude(String.valueOf(mTempLat));
            data.setLongitude(String.valueOf(mTempLong));
            data.setState(state.getText().toString());
            data.setCity(city.getText().toString());
            data.setPinCode(pincode.getText().toString());
            data.setServicesId(mServiceId);
            data.setServiceName(mServiceName);
            // A picked yyyy-MM-dd is sent as yyyy-MM-ddT00:00:00, and an empty field sends null
            // rather than a bare time suffix.
            data.setPreferableDate(prefDate.getText().toString().isEmpty() ? null : prefDate.getText().toString() + "T00:00:00");
            data.setPreferableTime(prefTime.getText().toString());
            data.setTechnicalProblem(problem.getText().toString());
            data.setTechnicalNote(note.getText().toString());
            // Both ids are 0 unless a listed customer was picked or an enquiry is being edited.
            data.setCustomerDetailsid(mCustomerId);
            data.setLocationId(mLocationId);
            data.setUserId(userId);
            data.setOwnerId(SharedPrefManager.getInstance(activity).getOwnerId());
            data.setCreatedBy(userId);
            data.setUpdatedBy(userId);
            data.setIsActive(true);
            if (enquiry == null) {
                // A new enquiry starts open.
                data.setInquaryState(1);
                ((HomeActivityNew) activity).saveAddEnquiry(data);
            } else {
                // What the form does not show is sent back as it was.
                data.setEnquiryId(enquiry.getEnquiryId());
                // The enquiry keeps its current state instead of resetting to 1.
                data.setInquaryState(enquiry.getInquaryState());
                data.setTaskId(enquiry.getTaskId());
                data.setReferenceId(enquiry.getReferenceId());
                data.setReferenceName(enquiry.getReferenceName());
                data.setTaskTypeId(enquiry.getTaskTypeId());
                data.setTaskTypeName(enquiry.getTaskTypeName());
                // Overwrites the creator set above with the enquiry's original creator.
                data.setCreatedBy(enquiry.getCreatedBy());
                // After the save CRMFragment reloads the CRM screen through the activity, so
                // the list and details show the edit.
                CRMFragment crmFragment = fragment instanceof CRMFragment ? (CRMFragment) fragment : new CRMFragment();
                // A fragment that is null or not a CRMFragment gets a fresh CRMFragment, used only
                // to run the save.
                crmFragment.saveUpdateEnquiry(data, activity);
            }
            // The form closes right after handing off the body; it does not wait for the server's
            // reply.
            FWDialog.removeCallBack();
            dialog.dismiss();
        });
    }

    /**
     * A null customer means add mode and a non-null one means update mode; the body is built the
     * same way for both.
     */
    private void openCustomerForm(FragmentActivity activity, CustomerList.ResultData customer) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_update_customer);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        // Stored in shared fields so the primary and secondary contact callbacks can fill them.
        mCustomerName = dialog.findViewById(R.id.edittext_cust_name);
        mCustomerNumber = dialog.findViewById(R.id.edittext_mobile_number);
        mCustomerSecondaryNumber = dialog.findViewById(R.id.edittext_sec_mobile_number);
        EditText email = dialog.findViewById(R.id.edittext_email);
        EditText address = dialog.findViewById(R.id.edittext_cust_address);
        EditText landmark = dialog.findViewById(R.id.edittext_cust_landmark);
        AutoCompleteTextView state = dialog.findViewById(R.id.autoState);
        AutoCompleteTextView city = dialog.findViewById(R.id.autoCity);
        EditText pincode = dialog.findViewById(R.id.edtPincode);
        TextView tag = dialog.findViewById(R.id.textView_cust_tag);
        EditText brand = dialog.findViewById(R.id.edittext_brand);
        EditText model = dialog.findViewById(R.id.edittext_model);
        EditText secondaryAddress = dialog.findViewById(R.id.edittext_sec_address);
        // Runs before the fill so that setLatLong below can override the coordinates it resets.
        setUpAddress(dialog, activity, address, state, city);

        // Clears a tag chosen in an earlier form, so an add starts with no tag.
        mCustomerTagId = 0;
        mCustomerTagName = "";
        // The tag lists and contact-picker calls live on HomeActivityNew, so the activity must be
        // one.
        HomeActivityNew homeActivity = (HomeActivityNew) activity;
        if (customer != null) {
            ((TextView) dialog.findViewById(R.id.textView_dialog_title)).setText(R.string.update);
            mCustomerName.setText(customer.getCustomerName());
            mCustomerNumber.setText(customer.getMobileNumber());
            address.setText(customer.getAddress());
            landmark.setText(customer.getDescription());
            state.setText(customer.getState());
            city.setText(customer.getCity());
            pincode.setText(customer.getPinCode());
            brand.setText(customer.getBrandName());
            model.setText(customer.getModelNumber());
            setLatLong(customer.getLatitude(), customer.getLongitude());
            // The record carries only the tag name, so the id is found by name in the home
            // activity's tag list. There is no break, so the last match wins.
            if (customer.getCustomerTagName() != null && homeActivity.mCRMCustomerTagList != null) {
                for (CRMCustomerTagList.ResultData customerTag : homeActivity.mCRMCustomerTagList) {
                    if (customer.getCustomerTagName().equals(customerTag.getCustomerTagName())) {
                        mCustomerTagId = customerTag.getCustomerTagId();
                        mCustomerTagName = customerTag.getCustomerTagName();
                        tag.setText(mCustomerTagName);
                    }
                }
            }
        }

        // The picker shows mSpineerCRMCustomerTagList, and the picked name is looked up in
        // mCRMCustomerTagList, stopping at the first match.
        tag.setOnClickListener(v -> pickFromList(activity, R.layout.dialog_searchable_spinner_customer_tag,
                homeActivity.mSpineerCRMCustomerTagList, picked -> {
                    for (CRMCustomerTagList.ResultData customerTag : homeActivity.mCRMCustomerTagList) {
                        if (customerTag.getCustomerTagName().equals(picked)) {
                            mCustomerTagId = customerTag.getCustomerTagId();
                            mCustomerTagName = customerTag.getCustomerTagName();
                            tag.setText(mCustomerTagName);
                            tag.setError(null);
                            break;
                        }
                    }
                }));
        // Separate buttons request the primary and the secondary contact picker from the activity.
        dialog.findViewById(R.id.imageView_phonebook).setOnClickListener(v -> homeActivity.getContactDetailsIntentAddUpdateCustPri());
        dialog.findViewById(R.id.imageView_phonebook_sec).setOnClickListener(v -> homeActivity.getContactDetailsIntentAddUpdateCustSec());
        View.OnClickListener dismiss = v -> {
            FWDialog.removeCallBack();
            dialog.dismiss();
        };
        dialog.findViewById(R.id.closeCustomerForm).setOnClickListener(dismiss);
        dialog.findViewById(R.id.button_cancel).setOnClickListener(dismiss);

        dialog.findViewById(R.id.btnSaveCustomer).setOnClickListener(v -> {
            if (!isValidContact(activity, mCustomerName, mCustomerNumber, address, state, city, pincode)) {
                return;
            }
            // The tag is required only when the tag setting is on; otherwise a customer with tag
            // id 0 and an empty name can be saved.
            if (SharedPrefManager.getInstance(activity).isTagEn() && mCustomerTagId == 0) {
                tag.setError(activity.getString(R.string.please_enter_tag));
                return;
            }
            int userId = SharedPrefManager.getInstance(activity).getUserId();
            AddCustDTO.ResultData data = new AddCustDTO.ResultData();
            data.setCustomerName(mCustomerName.getText().toString().trim());
            data.setMobileNumber(mCustomerNumber.getText().toString());
            data.setAddress(address.getText().toString());
            data.setDescription(landmark.getText().toString());
            // These are the coordinates from place search, or from the edited record if no new
            // place was picked.
            data.setLatitude(String.valueOf(mTempLat));
            data.setLongitude(String.valueOf(mTempLong));
            data.setState(state.getText().toString());
            data.setCity(city.getText().toString());
            data.setPinCode(pincode.getText().toString());
            data.setCustomerTagId(mCustomerTagId);
            data.setCustomerTagName(mCustomerTagName);
            data.setBrandName(brand.getText().toString());
            data.setModelNumber(model.getText().toString());
            // The customer list does not carry these, so an edit starts with them empty; left
            // empty they are not sent, and the server keeps what it has.
            data.setEmailId(textOrNull(email));
            data.setSecondaryMobileNumber(textOrNull(mCustomerSecondaryNumber));
            data.setSecondaryAddress(textOrNull(secondaryAddress));
            // Country comes from preferences, the same setting isValidContact uses to choose its
            // phone check.
            data.setCountryDetailsId(SharedPrefManager.getInstance(activity).getCountryDetailsID());
            data.setCountryCode(SharedPrefManager.getInstance(activity).getCountryCode());
            data.setCreatedBy(userId);
            // The update field is set as a string while the creator is an int, following the types
            // of AddCustDTO.
            data.setUpdatedBy(String.valueOf(userId));
            data.setIsActive(true);
            if (customer == null) {
                // A fresh CustomerListFragment instance is created only to send the add request.
                new CustomerListFragment().addCustomerCRM(data, activity);
            } else {
                // In update mode the ids come from the edited record, not from the shared
                // mCustomerId and mLocationId.
                data.setCustomerDetailsid(customer.getCustomerDetailsid());
                data.setLocationId(customer.getLocationId());
                // Both bodies have the same keys, so the update body is the add body re-read.
                Gson gson = new Gson();
                // Fields of the add body that UpdateCustDTO lacks are dropped, and Gson omits null
                // fields by default, so empty optional fields stay out of the update body.
                UpdateCustDTO.ResultData updateData = gson.fromJson(gson.toJson(data), UpdateCustDTO.ResultData.class);
                new CustomerListFragment().UpdateCustomerCRM(updateData, activity);
            }
            FWDialog.removeCallBack();
            dialog.dismiss();
        });
    }

    /**
     * Trims first, so text of only spaces returns null; the null is then left out when the body is
     * serialized.
     */
    private static String textOrNull(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    /**
     * The address field opens place search; the picked place fills the address and its
     * coordinates. Picking a state loads its cities.
     */
    private void setUpAddress(FWDialog dialog, Activity activity, EditText address, AutoCompleteTextView state,
                              AutoCompleteTextView city) {
        // Every form starts with no location; edit modes set the record's coordinates after this
        // call.
        mTempLat = 0.0;
        mTempLong = 0.0;
        mTempLocName = "";
        address.setOnClickListener(v -> {
            address.setError(null);
            // Places is initialised on every tap, using the key stored in resources.
            Places.initialize(activity.getApplicationContext(), activity.getResources().getString(R.string.place_api_key));
            // Only the id, name, coordinates and address are requested; the listener below reads
            // the address, coordinates and name.
            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, placeFields).build(activity);
            // HomeActivityNew hands the result of request 23487 to FWDialog.callback.
            activity.startActivityForResult(intent, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
        });
        // The result arrives as an array whose first element is the picked Place; a null array or
        // a null first element leaves the form unchanged.
        dialog.setOnUpdateDialogListener(datas -> {
            if (datas != null && datas[0] != null) {
                Place place = (Place) datas[0];
                address.setText(place.getAddress());
                mTempLat = place.getLatLng().latitude;
                mTempLong = place.getLatLng().longitude;
                mTempLocName = place.getName();
                // A new address is a new location of the customer.
                mLocationId = 0;
            }
        });
        // Loads the state suggestions and prepares the city field.
        AddEditLeadDialog.getInstance().getStateList(activity, activity, state, city);
        state.setOnItemClickListener((parent, view, position, id) -> {
            StateDTO.ResultData stateData = (StateDTO.ResultData) parent.getItemAtPosition(position);
            // The picked state's value is used to load its cities into the city field.
            AddEditLeadDialog.getInstance().getCityList(activity, activity, stateData.getValue(), city);
        });
    }

    /**
     * Validation stops at the first failing field and marks only that one. State, city and
     * pincode are required only when the owner's settings turn them on.
     */
    private boolean isValidContact(Activity activity, EditText name, EditText number, EditText address,
                                   AutoCompleteTextView state, AutoCompleteTextView city, EditText pincode) {
        // The result depends on the owner settings read here.
        SharedPrefManager prefs = SharedPrefManager.getInstance(activity);
        // The trim check also rejects a name made only of spaces.
        if (CommonFunction.isEmpty(name) || name.getText().toString().trim().isEmpty()) {
            name.setError(activity.getString(R.string.please_enter_cust_name));
        } else if (CommonFunction.isEmpty(number)) {
            number.setError(activity.getString(R.string.please_enter_cust_number));
        } else if (prefs.getCountryDetailsID() == 1 && CommonFunction.isValidPhone(number)) {
            number.setError(activity.getString(R.string.please_enter_valid_number));
        } else if (prefs.getCountryDetailsID() != 1 && CommonFunction.isValidPhoneNRI(number)) {
            number.setError(activity.getString(R.string.please_enter_valid_number));
        } else if (CommonFunction.isEmpty(address)) {
            address.setError(activity.getString(R.string.please_enter_address));
        } else if (prefs.isStateEn() && state.getText().toString().isEmpty()) {
            state.setError(activity.getString(R.string.please_select_state));
        } else if (prefs.isCityEn() && city.getText().toString().isEmpty()) {
            city.setError(activity.getString(R.string.please_select_city));
        } else if (prefs.isPinCodeEn() && pincode.getText().toString().isEmpty()) {
            pincode.setError(activity.getString(R.string.please_enter_pincode));
        } else {
            // Reached only when every earlier check passed.
            return true;
        }
        // Every branch that set an error ends here, so the caller stops the save.
        return false;
    }

    /**
     * Latitude "12.5" with longitude "abc" parses the latitude and then throws on the longitude;
     * both values are then reset to 0.0, so a half-parsed pair is never kept. A null string also
     * throws and ends the same way.
     */
    private void setLatLong(String latitude, String longitude) {
        try {
            mTempLat = Double.parseDouble(latitude);
            mTempLong = Double.parseDouble(longitude);
        } catch (Exception e) {
            mTempLat = 0.0;
            mTempLong = 0.0;
        }
    }

    /**
     * Receives the picked display name, not a position, because the search filters the list.
     */
    private interface OnPicked {
        void onPicked(String name);
    }

    /**
     * A searchable list in a small dialog; the picked name is handed on and the dialog closes.
     */
    private static void pickFromList(Activity activity, int layout, List<String> names, OnPicked onPicked) {
        // A plain Dialog, not an FWDialog, so it sets no place-search listener.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        // The size is fixed at 800 by 1000 pixels whatever the screen.
        dialog.getWindow().setLayout(800, 1000);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        EditText search = dialog.findViewById(R.id.edit_textSearch);
        ListView listView = dialog.findViewById(R.id.list_view);
        // A null list becomes an empty one, so the dialog opens with no items.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                names != null ? names : new ArrayList<>());
        listView.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering narrows the adapter's items, so a row's position refers to the
                // filtered list.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Reads from the adapter, so the position matches the filtered row that was tapped.
            onPicked.onPicked(adapter.getItem(position));
            dialog.dismiss();
        });
    }
}
