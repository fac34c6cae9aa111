/*
 * Runs two bottom-anchored lead dialogs on one shared instance: a form that creates a lead, and a
 * form that changes the status of an existing lead. Each form builds an
 * AddCustomerLeadInternalDTO.ResultData and posts it through Retrofit. On a success reply, the
 * home fragment container is replaced with a new LeadManagementFragment. The add form reads
 * service types from the hosting HomeActivityNew, loads states when it opens and cities after a
 * state is picked, and can fill its fields from a chosen existing customer. Photos and phonebook
 * contacts come back later through public methods that write into views stored by addLead, so
 * addLead must run before those methods are called.
 */
package com.galnoto.fieldweb.FieldWeb.LeadManagement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galnoto.fieldweb.Adapter.CustAdapter.CustomerAdapter;
import com.galnoto.fieldweb.Adapter.StateCityAdapter.CityAdapter;
import com.galnoto.fieldweb.Adapter.StateCityAdapter.StateAdapter;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.LeadManagement.AddCustomerLeadInternalDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadDetailsDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.DTO.StateCity.CityDTO;
import com.galnoto.fieldweb.DTO.StateCity.StateDTO;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.CountdownTechFragmentNew;
import com.galnoto.fieldweb.Listener.DialogUpdateListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shared instance holds the state of whichever lead dialog is open. HomeActivityNew's
 * callbacks reach it through getInstance() (photos via setPhotoUpdateForLead1/2/3, contacts via
 * getContactData). Values such as serviceId are still set when the next dialog opens; the image
 * fields are cleared after a submit, and custId, the place and image fields when a lead form opens.
 */
public class AddEditLeadDialog {
    /**
     * Created on the first getInstance call and kept in a static field, so the dialogs and the
     * activity callbacks all read and write the same fields.
     */
    private static AddEditLeadDialog mItemDialog;
    private static String TAG = CountdownTechFragmentNew.class.getSimpleName();
    /**
     * Set by the status spinner to the id of the lead status whose name matches the selection. A
     * selection that matches no name, such as the hint entry, leaves the value from an earlier
     * selection or dialog in place.
     */
    private int leadStatusId;
    /**
     * Written only when a service is picked in the searchable list, together with serviceeName.
     * addLead does not clear these fields. A submit still needs the service text view to be
     * non-empty, and that view is filled only by the same pick, so a submitted lead carries the
     * service chosen in its own form.
     */
    private int serviceId;
    private String serviceeName;
    /**
     * Replaced with the context argument each time either dialog opens. The network methods use it
     * for the Retrofit client, the bearer token and string resources, so they depend on a dialog
     * having been opened first.
     */
    Context mContext;
    /**
     * Last name and number passed to getContactData. They are kept here but only copied into the
     * add form's fields.
     */
    private String mName;
    private String mNumber;
    /**
     * The add form's number and name fields are stored in instance fields so that getContactData
     * can fill them from outside the dialog. UpdateLeadStatus declares locals with the same names,
     * so opening the status dialog does not change these references.
     */
    EditText mEditTextCustNumber;
    AutoCompleteTextView mEditTextCustName;
    public final static int REQUEST_CODE_PERMISSIONS = 1;
    private Uri mImageUri;
    public final static int PICK_IMAGE_GALLERY = 2;
    private CountdownTechFragmentNew.ImageUpdateListener mImageUpdateListener;

    private String mWhichImage = "";

    /**
     * Assigned each time addLead opens a form. They are the targets of setPhotoUpdateForLead1, 2
     * and 3.
     */
    public ImageView mImageview1, mImageview2, mImageview3;
    /**
     * Base64 JPEG data for the three photo slots; an empty string means no photo in that slot.
     * These and the file names below are cleared when a form opens and again right after a submit.
     */
    private String mBaseStringFromLead1 = "", mBaseStringFromLead2 = "", mBaseStringFromLead3 = "";
    /**
     * Names built from a yyyyMMdd_HHmmss timestamp plus a per-slot suffix, for example the pattern
     * yyyyMMdd_HHmmss_AddUpdateLead2_.jpg for slot 2.
     */
    private String imageFileName1 = "", imageFileName2 = "", imageFileName3 = "";
    private String mCapturedImagePath = "";
    /**
     * Location sent with a new lead. A picked customer sets only the coordinates. A place
     * delivered through the update listener sets the coordinates and the name. With no source,
     * submit sends "0.0", which is String.valueOf(0.0), for both coordinates and an empty location
     * name.
     */
    String mTempLocName = "";
    double mTempLat = 0.0;
    double mTempLong = 0.0;
    /**
     * Last Place applied by an update listener. The cancel listeners set it back to null.
     */
    Place mTempPlace = null;
    /**
     * 0 means no existing customer is linked. A pick in the name dropdown sets it to that
     * customer's details id, and it keeps that id until the next form opens; editing the name text
     * afterwards does not reset it.
     */
    private int custId = 0;
    CustomerList.ResultData customerObj = null;

    /**
     * Latest lists from the state and city calls. They are null until the first successful reply
     * and replaced whole on each later one.
     */
    public List<StateDTO.ResultData> mStateList = null;
    public List<CityDTO.ResultData> mCityList = null;

    /**
     * The constructor is private, so every caller goes through getInstance and shares one set of
     * fields.
     */
    private AddEditLeadDialog() {
    }

    public static AddEditLeadDialog getInstance() {
        if (mItemDialog == null)
            mItemDialog = new AddEditLeadDialog();
        return mItemDialog;
    }

    /**
     * Opens the add-lead form, resets the per-lead fields and wires every control. mActivity is
     * cast to HomeActivityNew for service types, contacts and place results. customerList feeds
     * the name dropdown.
     */
    public void addLead(Context context, Activity mActivity, List<CustomerList.ResultData> customerList) {

        // setCancelable(false) stops the back key and outside taps from closing the form. Only the
        // close button, the cancel button or a valid submit dismiss it.
        final FWDialog dialog = new FWDialog(mActivity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.add_lead_fragment);
        // Anchors the window to the bottom of the screen, which suits the slide style passed to
        // FWDialog.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        final ImageView mClose = dialog.findViewById(R.id.closeLeadForm);
        final ImageView mPhonebooks = dialog.findViewById(R.id.imageView_phonebook);
        final Button mAddLead = dialog.findViewById(R.id.btnAddLead);
        final Button mButtonCancel = dialog.findViewById(R.id.button_cancel);
        final AutoCompleteTextView mAutoState = dialog.findViewById(R.id.autoState);
        final AutoCompleteTextView mAutoCity = dialog.findViewById(R.id.autoCity);
        final EditText mPincode = dialog.findViewById(R.id.edtPincode);

        // Single-element arrays let the submit listener write these flags from inside an anonymous
        // class, which can only capture effectively final locals. They hold whether state, city
        // and pincode are required.
        final boolean[] isStateEn = new boolean[1];
        final boolean[] isCityEn = new boolean[1];
        final boolean[] isPinCodeEn = new boolean[1];

        final AutoCompleteTextView mCustName = dialog.findViewById(R.id.leadCustName);
        // Stored so that a phonebook pick handled later by the activity can write the chosen name
        // into this form.
        mEditTextCustName = mCustName;
        CustomerAdapter mAdapter = new CustomerAdapter(mActivity, R.layout.customer_name_item, customerList);
        mCustName.setAdapter(mAdapter);
        final EditText mCustNumber = dialog.findViewById(R.id.leadCustMobileno);
        mEditTextCustNumber = mCustNumber;
        final EditText mAddress = dialog.findViewById(R.id.leadCustAddress);
        final EditText mLandmark = dialog.findViewById(R.id.leadCustLandmark);
        final TextView mServices = dialog.findViewById(R.id.leadSpinService);
        final EditText mNotes = dialog.findViewById(R.id.leadNotes);
        mImageview1 = dialog.findViewById(R.id.imageview_photo1);
        mImageview2 = dialog.findViewById(R.id.imageview_photo2);
        mImageview3 = dialog.findViewById(R.id.imageview_photo3);


        mContext = context;
        // Sends the add_lead analytics event each time the form opens.
        FGALoadEvent(context);
        // A new lead starts with no customer picked, no chosen place and no photos.
        custId = 0;
        mTempLat = 0.0;
        mTempLong = 0.0;
        mTempLocName = "";
        imageFileName1 = "";
        mBaseStringFromLead1 = "";
        imageFileName2 = "";
        mBaseStringFromLead2 = "";
        imageFileName3 = "";
        mBaseStringFromLead3 = "";

        // The call is asynchronous. The state field has no suggestions until the reply sets its
        // adapter, and the city field has none until a state is picked.
        getStateList(mActivity, context, mAutoState, mAutoCity);

        // Service names are copied in the same order as mServiceTypeResultData. The picker maps a
        // chosen name back to its id through this list. The activity's list must be non-null at
        // this point, because the loop reads it directly.
        ArrayList<String> mServiceTypeList = new ArrayList<>();
        List<EnquiryServiceTypeDTO.ResultData> mServiceTypeResultData = ((HomeActivityNew)(mActivity)).mServiceTypeResultData;

        for (EnquiryServiceTypeDTO.ResultData eachItem : mServiceTypeResultData) {
            mServiceTypeList.add(eachItem.getServiceName());
        }

        // Picking a state fetches the cities for that state's value into the city field. Text
        // already typed in the city field is left as it is, and any exception is swallowed.
        mAutoState.setOnItemClickListener((adapterView, view, i, l) -> {
            StateDTO.ResultData resultData
                    = (StateDTO.ResultData) adapterView.getItemAtPosition(i);

            try {
                int mStateId = resultData.getValue();
                getCityList(mActivity, mContext, mStateId, mAutoCity);
            } catch (Exception e) {
                String message = e.getMessage();
            }
        });

        mCustName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FWLogger.logInfo(TAG, "Name : " + customerList.get(position).getCustomerName() + " " + "Number : " + customerList.get(position).getMobileNumber() + " " + "ID : " + customerList.get(position).getCustomerDetailsid() + " " + "Description : " + customerList.get(position).getDescription());
                // The customer is read from the adapter at the clicked position rather than from
                // customerList, so it matches the row the user saw in the dropdown.
                customerObj = (CustomerList.ResultData) parent.getItemAtPosition(position);
                mCustNumber.setText(customerObj.getMobileNumber());
                mAddress.setText(customerObj.getAddress());
                mLandmark.setText(customerObj.getDescription());
                // Links the new lead to this existing customer. custId keeps this value through
                // later edits until the next form opens.
                custId = customerObj.getCustomerDetailsid();

                try {
                    // setText fills the state and city text but does not fire the state item-click
                    // listener, so no city list is fetched for the customer's state.
                    mAutoState.setText(customerObj.getState());
                    mAutoCity.setText(customerObj.getCity());
                    mPincode.setText(customerObj.getPinCode());
                } catch (Exception e) {
                    String exception = e.getMessage();
                }
                // parseDouble throws on null or non-numeric text. The catch then resets mTempLat
                // and mTempLong to 0.
                try {
                    mTempLat = Double.parseDouble(customerObj.getLatitude());
                    mTempLong = Double.parseDouble(customerObj.getLongitude());
                } catch (Exception e) {
                    mTempLat = 0.0;
                    mTempLong = 0.0;
                    String exception = e.getMessage();
                }
            }
        });
        // Opens a second, plain Dialog, 800 by 1000 pixels with a transparent background, holding
        // a search box and a list of service names. Inside this listener the local name dialog
        // refers to that picker, not to the lead form.
        mServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.dialog_searchable_spinner_service_type);
                dialog.getWindow().setLayout(800, 1000);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText editText = dialog.findViewById(R.id.edit_textSearch);
                ListView listView = dialog.findViewById(R.id.list_view);

                // Typing filters this adapter, so a clicked position indexes the filtered items
                // rather than mServiceTypeList. That is why the click handler reads the name with
                // getItem(position) and then searches for it.
                ArrayAdapter<String> arrayAdapterServiceType = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mServiceTypeList);

                listView.setAdapter(arrayAdapterServiceType);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // The adapter filter runs on each keystroke and redraws the list with the
                        // names that match the typed text.
                        arrayAdapterServiceType.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        try {
                            // The loop compares names and does not stop at the first match. If two
                            // services had the same name, the id and name of the later one would
                            // be kept.
                            for (int i = 0; i < mServiceTypeResultData.size(); i++) {
                                if (arrayAdapterServiceType.getItem(position).equals(mServiceTypeResultData.get(i).getServiceName())) {
                                    serviceId = mServiceTypeResultData.get(i).getId();
                                    serviceeName = mServiceTypeResultData.get(i).getServiceName();
                                    mServices.setText(serviceeName);
                                }
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                        }
                        // The picker closes even when no name matched. In that case the service
                        // text and serviceId keep their earlier values.
                        dialog.dismiss();
                    }
                });
            }
        });

        // The activity handles the phonebook pick, and the chosen contact comes back through
        // getContactData.
        mPhonebooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) mActivity).getContactDetailsIntentLead();
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The tag string tells HomeActivityNew which of the three photo slots the picked image
        // belongs to. mContext is cast here, so the context passed to addLead must also be a
        // HomeActivityNew.
        mImageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) mContext).pickImage("fromAddLead1");
            }
        });

        mImageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) mContext).pickImage("fromAddLead2");
            }
        });

        mImageview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) mContext).pickImage("fromAddLead3");
            }
        });

        // Tapping the address opens the full-screen Places autocomplete screen under
        // HomeActivityNew's AUTOCOMPLETE_REQUEST_CODE. A Place delivered to this form is applied
        // by the update listener registered further down.
        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears an earlier "please enter address" error as soon as the user starts
                // picking a place.
                mAddress.setError(null);
                // Places is initialized on every tap with the key from resources. The four
                // requested fields are exactly the ones the update listener reads: address,
                // location, name and id.
                Places.initialize(mActivity.getApplicationContext(), mActivity.getResources().getString(R.string.place_api_key));
                java.util.List<Place.Field> placeFields = Arrays.asList(
                        Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                Intent i = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, placeFields).build(mActivity);
                mActivity.startActivityForResult(i, HomeActivityNew.AUTOCOMPLETE_REQUEST_CODE);
            }
        });

        // On each tap the fields are checked in a fixed order, and only the first failing check
        // shows an error. For example, an empty landmark with no service picked shows only the
        // landmark error.
        mAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three required-field flags are reread from preferences on every tap. If
                // reading fails, the flags keep their earlier values, which start as false and so
                // make those fields optional.
                try {
                    isStateEn[0] = SharedPrefManager.getInstance(mContext).isStateEn();
                    isCityEn[0] = SharedPrefManager.getInstance(mContext).isCityEn();
                    isPinCodeEn[0] = SharedPrefManager.getInstance(mContext).isPinCodeEn();
                } catch (Exception e) {
                    String message = e.getMessage();
                }

                if (CommonFunction.isEmpty(mCustName)) {
                    mCustName.setError(mContext.getResources().getString(R.string.please_enter_cust_name));
                } else if (!CommonFunction.isEmpty(mCustName) && (Character.isWhitespace(mCustName.getText().toString().charAt(0)) || (mCustName.getText().toString().trim()).isEmpty())) {
                    mCustName.setError(mContext.getResources().getString(R.string.space_is_not_allowed));
                } else if (CommonFunction.isEmpty(mCustNumber)) {
                    mCustNumber.setError(mContext.getResources().getString(R.string.please_enter_cust_number));
                } else if (SharedPrefManager.getInstance(mActivity).getCountryDetailsID() == 1 && CommonFunction.isValidPhone(mCustNumber)) {
                    mCustNumber.setError(mContext.getString(R.string.please_enter_valid_number));
                } else if (SharedPrefManager.getInstance(mActivity).getCountryDetailsID() != 1 && CommonFunction.isValidPhoneNRI(mCustNumber)) {
                    mCustNumber.setError(mContext.getString(R.string.please_enter_valid_number));
                } else if (Long.valueOf(mCustNumber.getText().toString()) == 0) {
                    mCustNumber.setError(mContext.getString(R.string.please_enter_valid_number));
                }
                else if (CommonFunction.isEmpty(mAddress)) {
                    mAddress.setError(mContext.getString(R.string.please_enter_address));
                } else if (CommonFunction.isEmpty(mLandmark)) {
                    mLandmark.setError(mContext.getString(R.string.please_enter_landmark));
                } else if (!CommonFunction.isEmpty(mLandmark) && (Character.isWhitespace(mLandmark.getText().toString().charAt(0)) || (mLandmark.getText().toString().trim()).isEmpty())) {
                    mLandmark.setError(mContext.getResources().getString(R.string.space_is_not_allowed));
                } else if (mServices.getText().toString().isEmpty()) {
                    mServices.setError(mActivity.getString(R.string.please_select_option));
                } else if (isStateEn[0] && mAutoState.getText().toString().isEmpty()) {
                    mAutoState.setError(mActivity.getString(R.string.please_select_state));
                } else if (isCityEn[0] && mAutoCity.getText().toString().isEmpty()) {
                    mAutoCity.setError(mActivity.getString(R.string.please_select_city));
                } else if (isPinCodeEn[0] && mPincode.getText().toString().isEmpty()) {
                    mPincode.setError(mActivity.getString(R.string.please_enter_pincode));
                } else {
                    // All checks passed. The lead is built from the form text plus the shared
                    // fields: custId, serviceId and serviceeName, the place coordinates and name,
                    // and the photos.
                    AddCustomerLeadInternalDTO.ResultData resultData = new AddCustomerLeadInternalDTO.ResultData();
                    resultData.setCustomerName(mCustName.getText().toString());
                    resultData.setMobileNumber(mCustNumber.getText().toString());
                    resultData.setAddress(mAddress.getText().toString());
                    resultData.setLocName(mTempLocName);
                    resultData.setLocDescription(mLandmark.getText().toString());
                    resultData.setServiceName(serviceeName);
                    resultData.setServicesId(serviceId);
                    resultData.setCustomerDetailsid(custId);
                    resultData.setDescription(mNotes.getText().toString());
                    // The current user id is recorded as both creator and updater. The else branch
                    // below overwrites both with 0.
                    resultData.setUpdatedBy(SharedPrefManager.getInstance(mContext).getUserId());
                    resultData.setCreatedBy(SharedPrefManager.getInstance(mContext).getUserId());
                    resultData.setLatitude(String.valueOf(mTempLat));
                    resultData.setLongitude(String.valueOf(mTempLong));
                    // && binds tighter than ||, so photos are attached when at least one slot has
                    // both a file name and data. All three slots are then sent together. For
                    // example, with only photo 2 taken, ImageFileName and ImageFileBase64Str are
                    // empty while ImageFileName1 and ImageFileBase64Str1 carry photo 2.
                    if ((!imageFileName1.isEmpty()) && (mBaseStringFromLead1 != null) || (!imageFileName2.isEmpty()) && (mBaseStringFromLead2 != null) || (!imageFileName3.isEmpty()) && (mBaseStringFromLead3 != null)) {
                        resultData.setImageFileName(imageFileName1);
                        resultData.setImageFileBase64Str(mBaseStringFromLead1);
                        resultData.setImageFileName1(imageFileName2);
                        resultData.setImageFileBase64Str1(mBaseStringFromLead2);
                        resultData.setImageFileName2(imageFileName3);
                        resultData.setImageFileBase64Str2(mBaseStringFromLead3);
                    }
                    // A new lead is sent active with status 1.
                    resultData.setIsActive(true);
                    resultData.setLeadStatus(1);
                    // State, city and pincode are sent whether or not they are required, so they
                    // may be empty strings.
                    try {
                        resultData.setState(mAutoState.getText().toString());
                        resultData.setCity(mAutoCity.getText().toString());
                        resultData.setPinCode(mPincode.getText().toString());
                    } catch (Exception e) {
                        String exception = e.getMessage();
                    }

                    // The user group decides the endpoint. The "Owner" group name or group ids 1,
                    // 7, 3 or 4 use the internal add call. Any other group uses the by-tech call,
                    // which sends creator and updater as 0 and puts the user id in UserId.
                    if (SharedPrefManager.getInstance(mContext).getUserGroup().equalsIgnoreCase("Owner")
                            || SharedPrefManager.getInstance(mContext).getUserGroupId() == 1
                            || SharedPrefManager.getInstance(mContext).getUserGroupId() == 7
                            || SharedPrefManager.getInstance(mContext).getUserGroupId() == 3
                            || SharedPrefManager.getInstance(mContext).getUserGroupId() == 4) {
                        addLeadForDetailsInternal(mActivity, resultData);
                        // Clearing the fields after the call is started does not change the
                        // request, because resultData already holds its own references to the old
                        // strings. It does make sure the next form starts without these photos.
                        imageFileName1 = "";
                        mBaseStringFromLead1 = "";
                        imageFileName2 = "";
                        mBaseStringFromLead2 = "";
                        imageFileName3 = "";
                        mBaseStringFromLead3 = "";
                    } else {
                        resultData.setUpdatedBy(0);
                        resultData.setCreatedBy(0);
                        resultData.setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                        addLeadForDetailsByTech(mActivity, resultData);
                        imageFileName1 = "";
                        mBaseStringFromLead1 = "";
                        imageFileName2 = "";
                        mBaseStringFromLead2 = "";
                        imageFileName3 = "";
                        mBaseStringFromLead3 = "";
                    }
                    // The lead list is rebuilt once the server confirms the add.
                    dialog.dismiss();
                }
            }
        });

        // A delivered Place fills the address text and replaces the coordinates and location name.
        // A place picked after a customer therefore wins over the customer's saved coordinates. A
        // null datas array, or a null first element, changes nothing.
        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... datas) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                final Place place;
                if (datas != null) {
                    place = (Place) datas[0];
                } else {
                    place = null;
                }

                if (place != null) {
                    mAddress.setText(place.getAddress());
                    mTempPlace = place;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });
        // Runs only if the form is cancelled. It forgets the stored place and calls
        // FWDialog.removeCallBack.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });
    }

    /**
     * Opens the status form for the lead at index 0 of mLeadList, which is the only element read.
     * arrayList holds the status names shown in the spinner, and mActivity must be a
     * HomeActivityNew to look up status ids.
     */
    public void UpdateLeadStatus(Context context, Activity mActivity, ArrayList<String> arrayList, List<LeadDetailsDTO.ResultData> mLeadList) {
        final FWDialog dialog = new FWDialog(mActivity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_lead_status);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        final ImageView mClose = dialog.findViewById(R.id.closeLeadstatus);
        final Button mAddLead = dialog.findViewById(R.id.btnUpdateLeadstatus);
        final Button mButtonCancel = dialog.findViewById(R.id.button_cancel);
        // These locals shadow the instance fields of the same names. getContactData therefore
        // keeps writing to the add form's views, not to this form.
        final EditText mEditTextCustName = dialog.findViewById(R.id.leadCustName);
        final EditText mEditTextCustNumber = dialog.findViewById(R.id.leadCustMobileno);
        final EditText mAddress = dialog.findViewById(R.id.leadCustAddress);
        final EditText mLandmark = dialog.findViewById(R.id.leadCustLandmark);
        final Spinner mLeadStatus = dialog.findViewById(R.id.leadSpinStatus);
        final EditText mNotes = dialog.findViewById(R.id.leadNotes);

        mContext = context;
        FGALoadEvent(context);

        // Lead status list with a leading hint entry, duplicates removed
        arrayList.add(0, "Select Lead Status");

        // The hint is inserted into the caller's own list, so reopening with the same list adds it
        // again. The LinkedHashSet keeps the first occurrence of each name in order, which drops
        // repeats. For example, ["Open", "Won", "Open"] becomes ["Select Lead Status", "Open",
        // "Won"].
        Set<String> uniqueColor = new LinkedHashSet<String>(arrayList);
        ArrayList<String> myaraylist = new ArrayList<String>(uniqueColor);

        // Each closed-spinner row is drawn with black text.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_item, myaraylist) {
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                View mView = super.getView(position, convertView, parent);
                TextView mTextView = (TextView) mView.findViewById(android.R.id.text1);
                mTextView.setTextColor(Color.BLACK);
                if (position == getCount()) {
                    ((TextView) mView.findViewById(android.R.id.text1)).setText("");
                    ((TextView) mView.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                    ((TextView) mView.findViewById(android.R.id.text1)).setHintTextColor(Color.BLACK);
                }
                return mView;
            }

            @Override
            public int getCount() {
                return (super.getCount());
            }
        };
        // Uses the platform's standard dropdown row layout for the open list.
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
//Setting the ArrayAdapter data on the Spinner
        mLeadStatus.setAdapter(aa);

        // Maps the selected name to its id through the activity's mLeadStatusList. A Spinner also
        // reports its first selection when it is laid out, so this runs once with the hint, which
        // matches no status and leaves leadStatusId unchanged.
        mLeadStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                for (int i = 0; i < ((HomeActivityNew)(mActivity)).mLeadStatusList.size(); i++) {
                    if (adapterView.getSelectedItem().equals(((HomeActivityNew)(mActivity)).mLeadStatusList.get(i).getName())) {
                        leadStatusId = ((HomeActivityNew)(mActivity)).mLeadStatusList.get(i).getId();
                    }
                }
                FWLogger.logInfo(TAG, " LEAD STATUS ID : " + leadStatusId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // aa wraps myaraylist, the de-duplicated copy, so this removal changes only that
                // copy. The caller's arrayList keeps the hint inserted above.
                aa.remove("Select Lead Status");
                dialog.dismiss();
            }
        });

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aa.remove("Select Lead Status");
                dialog.dismiss();
            }
        });

        mAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is an identity comparison. The hint in the adapter is the same interned
                // literal inserted at index 0, and the set kept that first occurrence, so the test
                // matches when the hint is selected. The error is then shown on the spinner's
                // selected text view.
                if (mLeadStatus.getSelectedItem() == "Select Lead Status") {
                    ((TextView) mLeadStatus.getSelectedView()).setError(mActivity.getString(R.string.please_select_option));
                } else {
                    // Most lead fields are copied from mLeadList.get(0). The chosen status id goes
                    // into both LeadStatusId and LeadStatus, the current user id fills updater,
                    // creator, user and owner, and the notes text becomes FollowUpNotes.
                    AddCustomerLeadInternalDTO.ResultData resultData = new AddCustomerLeadInternalDTO.ResultData();
                    resultData.setCustomerName(mLeadList.get(0).getCustomerName());
                    resultData.setMobileNumber(mLeadList.get(0).getMobileNumber());
                    resultData.setAddress(mLeadList.get(0).getAddress());
                    resultData.setLocName(mLeadList.get(0).getLocName());
                    resultData.setServiceName(mLeadList.get(0).getServiceName());
                    resultData.setServicesId(mLeadList.get(0).getServicesId());
                    resultData.setLeadStatusId(leadStatusId);
                    resultData.setLeadId(mLeadList.get(0).getLeadId());
                    resultData.setDescription(mLeadList.get(0).getDescription());
                    resultData.setUpdatedBy(SharedPrefManager.getInstance(mContext).getUserId());
                    resultData.setCreatedBy(SharedPrefManager.getInstance(mContext).getUserId());
                    resultData.setUserId(SharedPrefManager.getInstance(mContext).getUserId());
                    resultData.setOwnerId(SharedPrefManager.getInstance(mContext).getUserId());
                    resultData.setIsActive(true);
                    resultData.setLocationId(mLeadList.get(0).getLocationId());
                    resultData.setLeadStatus(leadStatusId);
                    resultData.setFollowUpNotes(mNotes.getText().toString());
                    // The form closes right after the call is queued. updateLeadStatus shows no
                    // progress dialog, and its reply only shows a message and refreshes.
                    updateLeadStatus(mActivity, resultData);
                    dialog.dismiss();
                }
            }
        });

        // Same place handling as the add form. It also writes the shared coordinates and location
        // name, which the next addLead resets.
        dialog.setOnUpdateDialogListener(new DialogUpdateListener() {
            @Override
            public void onDialogUpdate(Object... datas) {
                FWLogger.logInfo(TAG, "onDialogUpdate");
                final Place place;
                if (datas != null) {
                    place = (Place) datas[0];
                } else {
                    place = null;
                }

                if (place != null) {
                    mAddress.setText(place.getAddress());
                    mTempPlace = place;
                    mTempLat = mTempPlace.getLatLng().latitude;
                    mTempLong = mTempPlace.getLatLng().longitude;
                    mTempLocName = mTempPlace.getName();
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mTempPlace = null;
                FWDialog.removeCallBack();
            }
        });
    }

    /**
     * Replaces the home container with a new LeadManagementFragment and adds the transaction to
     * the back stack, so each successful save adds a back-stack entry. The context must be an
     * AppCompatActivity; the callers pass the dialog's activity.
     */
    private void refresh(Context mContext) {
        AppCompatActivity activity = (AppCompatActivity) mContext;
        LeadManagementFragment myFragment = new LeadManagementFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();

    }

    /**
     * Called after the activity gets an image for slot 1. The image is compressed to JPEG at
     * quality 100 and encoded with Base64.DEFAULT, which breaks lines every 76 characters. The
     * slot's file name is stamped with the current time. Clearing the background lets the bitmap
     * show without the placeholder behind it. mImageview1 must already be set by addLead.
     */
    public void setPhotoUpdateForLead1(final Bitmap bitmap) {
        mImageview1.setBackground(null);
        imageFileName1 = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_AddUpdateLead1_.jpg";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        mBaseStringFromLead1 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        mImageview1.setImageBitmap(bitmap);
    }

    /**
     * Same steps as slot 1 for the second photo, filling imageFileName2, mBaseStringFromLead2 and
     * mImageview2.
     */
    public void setPhotoUpdateForLead2(final Bitmap bitmap) {
        mImageview2.setBackground(null);
        imageFileName2 = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_AddUpdateLead2_.jpg";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        mBaseStringFromLead2 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        mImageview2.setImageBitmap(bitmap);
    }

    /**
     * Same steps as slot 1 for the third photo, filling imageFileName3, mBaseStringFromLead3 and
     * mImageview3.
     */
    public void setPhotoUpdateForLead3(final Bitmap bitmap) {
        mImageview3.setBackground(null);
        imageFileName3 = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_AddUpdateLead3_.jpg";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        mBaseStringFromLead3 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        mImageview3.setImageBitmap(bitmap);
    }

    /**
     * Posts the lead to addExternalLeadForm with the stored bearer token while a progress dialog
     * is shown. Every path hides that dialog again: HTTP 200, another HTTP code, network failure,
     * no connection, or an exception while starting the call. Only a body whose code is "200"
     * shows the success message and refreshes the lead screen.
     */
    public void addLeadForDetailsInternal(Activity mActivity, AddCustomerLeadInternalDTO.ResultData mResultData) {
        try {
            CommonFunction.showProgressDialog(mActivity);
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api mServiceInterface = RetrofitClient.getInstance(mContext).getMyApi();
                Call<AddCustomerLeadInternalDTO> mServiceCall = mServiceInterface.addExternalLeadForm(mResultData, "Bearer " + SharedPrefManager.getInstance(mContext).getUserToken());
                mServiceCall.enqueue(new Callback<AddCustomerLeadInternalDTO>() {
                    @Override
                    public void onResponse(@NonNull Call<AddCustomerLeadInternalDTO> call, @NonNull final Response<AddCustomerLeadInternalDTO> response) {
                        try {
                            if (response.code() == 200) {
                                CommonFunction.hideProgressDialog(mActivity);
                                final AddCustomerLeadInternalDTO customerLeadInternalDTO = response.body();
                                if (customerLeadInternalDTO != null) {
                                    // The body carries its own status code as a string. HTTP 200
                                    // with a body code other than "200" shows the server's message
                                    // as a failure. A null code throws, and the catch below
                                    // swallows it.
                                    if (customerLeadInternalDTO.getCode().equalsIgnoreCase("200")) {
                                        CommonFunction.showSuccessMsg(customerLeadInternalDTO.getMessage(), mActivity);
                                        refresh(mActivity);

                                    } else {
                                        CommonFunction.showFailureMsg(customerLeadInternalDTO.getMessage(), mActivity);
                                    }
                                } else {
                                    CommonFunction.showFailureMsg(mContext.getString(R.string.failed_to_update_try_again), mActivity);
                                }
                            } else {
                                CommonFunction.hideProgressDialog(mActivity);
                                CommonFunction.showFailureMsg(mContext.getString(R.string.failed_to_update_try_again), mActivity);
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddCustomerLeadInternalDTO> call, @NonNull Throwable t) {
                        // On a transport failure the progress dialog is hidden and the failure is
                        // only logged; no message is shown to the user.
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in AddCustomerLead API:");

                    }
                });
            } else {
                CommonFunction.hideProgressDialog(mActivity);
                ServiceDialog.getInstance().noConnectionDialogRetro(mContext);
            }
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in AddCustomerLead API:");

            String error = e.getMessage();
        }
    }

    /**
     * Same flow as addLeadForDetailsInternal, but it posts to addExternalLeadFormByTech. addLead
     * uses it for user groups outside the owner group names and ids.
     */
    public void addLeadForDetailsByTech(Activity mActivity, AddCustomerLeadInternalDTO.ResultData mResultData) {
        try {
            CommonFunction.showProgressDialog(mActivity);
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api mServiceInterface = RetrofitClient.getInstance(mContext).getMyApi();
                Call<AddCustomerLeadInternalDTO> mServiceCall = mServiceInterface.addExternalLeadFormByTech(mResultData, "Bearer " + SharedPrefManager.getInstance(mContext).getUserToken());
                mServiceCall.enqueue(new Callback<AddCustomerLeadInternalDTO>() {
                    @Override
                    public void onResponse(@NonNull Call<AddCustomerLeadInternalDTO> call, @NonNull final Response<AddCustomerLeadInternalDTO> response) {
                        try {
                            if (response.code() == 200) {
                                CommonFunction.hideProgressDialog(mActivity);
                                final AddCustomerLeadInternalDTO customerLeadInternalDTO = response.body();
                                if (customerLeadInternalDTO != null) {
                                    if (customerLeadInternalDTO.getCode().equalsIgnoreCase("200")) {
                                        CommonFunction.showSuccessMsg(customerLeadInternalDTO.getMessage(), mActivity);
                                        refresh(mActivity);

                                    } else {
                                        CommonFunction.showFailureMsg(customerLeadInternalDTO.getMessage(), mActivity);

                                    }
                                } else {
                                    CommonFunction.showFailureMsg(mContext.getString(R.string.failed_to_update_try_again), mActivity);
                                }
                            } else {
                                CommonFunction.hideProgressDialog(mActivity);
                                CommonFunction.showFailureMsg(mContext.getString(R.string.failed_to_update_try_again), mActivity);
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddCustomerLeadInternalDTO> call, @NonNull Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in AddCustomerLead API:");

                    }
                });
            } else {
                CommonFunction.hideProgressDialog(mActivity);
                ServiceDialog.getInstance().noConnectionDialogRetro(mContext);
            }
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in AddCustomerLead API:");

            String error = e.getMessage();
        }
    }

    /**
     * Sends the status change with the bearer token and no progress dialog. A reply with an HTTP
     * code other than 200 and a transport failure produce no user message; only the failure is
     * logged.
     */
    public void updateLeadStatus(Activity mActivity, AddCustomerLeadInternalDTO.ResultData mResultData) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api mServiceInterface = RetrofitClient.getInstance(mContext).getMyApi();
                Call<AddCustomerLeadInternalDTO> mServiceCall = mServiceInterface.updateLeadStatus(mResultData, "Bearer " + SharedPrefManager.getInstance(mContext).getUserToken());
                mServiceCall.enqueue(new Callback<AddCustomerLeadInternalDTO>() {
                    @Override
                    public void onResponse(@NonNull Call<AddCustomerLeadInternalDTO> call, @NonNull final Response<AddCustomerLeadInternalDTO> response) {
                        try {
                            if (response.code() == 200) {
                                final AddCustomerLeadInternalDTO customerLeadInternalDTO = response.body();
                                if (customerLeadInternalDTO != null) {
                                    if (customerLeadInternalDTO.getCode().equalsIgnoreCase("200")) {
                                        CommonFunction.showSuccessMsg(customerLeadInternalDTO.getMessage(), mActivity);
                                        refresh(mActivity);

                                    } else {
                                        CommonFunction.showFailureMsg(customerLeadInternalDTO.getMessage(), mActivity);

                                    }
                                } else {
                                    CommonFunction.showFailureMsg(mContext.getString(R.string.failed_to_update_try_again), mActivity);
                                }
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddCustomerLeadInternalDTO> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Lead_UpdateLeadStatus API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mContext);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Lead_UpdateLeadStatus API:");

            String error = e.getMessage();
        }
    }


    /**
     * Logs the add_lead analytics event with the user id, user group, a formatted time, the
     * platform and a version name. Both dialogs call it, so opening the status form is also logged
     * as add_lead.
     */
    private void FGALoadEvent(Context context) {
        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(context).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(context).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");

        FirebaseAnalytics.getInstance(context).logEvent("add_lead", params);
    }

    /**
     * Fills the add form's name and number with a phonebook contact. custId is left as it is, so
     * an earlier customer pick in the same form stays linked.
     */
    public void getContactData(String name, String number) {
        mName = name;
        mNumber = number;
        mEditTextCustName.setText(mName);
        mEditTextCustNumber.setText(mNumber);
    }

    /**
     * Fetches the cities of one state by its id, with the bearer token. On a "200" body it
     * replaces mCityList and sets a new CityAdapter on the UI thread. Failures and exceptions are
     * only logged or swallowed, and the field keeps its earlier suggestions.
     */
    public void getCityList(Activity activity, Context mContext, int id, AutoCompleteTextView maCity) {
        try {
            if (Connectivity.isNetworkAvailableRetro(activity)) {

                Api mServiceAPI = RetrofitClient.getInstance(activity).getMyApi();
                Call<CityDTO> mService = mServiceAPI.getCityList(id,
                        "Bearer " + SharedPrefManager.getInstance(mContext).getUserToken());
                mService.enqueue(new Callback<CityDTO>() {

                    @Override
                    public void onResponse(@NonNull Call<CityDTO> call,
                                           @NonNull final Response<CityDTO> response) {
                        try {
                            if (response.code() == 200) {
                                final CityDTO mResponseData = response.body();
                                if (mResponseData != null) {
                                    if (mResponseData.getCode().equalsIgnoreCase("200")) {
                                        mCityList = mResponseData.getResultData();
                                        CityAdapter adapter = new CityAdapter(mContext, R.layout.state_name, mCityList);
                                        activity.runOnUiThread(() -> {
                                            maCity.setAdapter(adapter);
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CityDTO> call,
                                          @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetCities API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetCities API:");
            String error = e.getMessage();
        }
    }

    /**
     * Fetches all states without a token. On a "200" body it replaces mStateList and sets a
     * StateAdapter on the state field from the UI thread. The city field is filled later by
     * getCityList when a state is picked.
     */
    public void getStateList(Activity activity, Context mContext, AutoCompleteTextView maState, AutoCompleteTextView maCity) {
        try {
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                Api mServiceAPI = RetrofitClient.getInstance(activity).getMyApi();
                Call<StateDTO> mService = mServiceAPI.getStateList();
                mService.enqueue(new Callback<StateDTO>() {

                    @Override
                    public void onResponse(@NonNull Call<StateDTO> call,
                                           @NonNull final Response<StateDTO> response) {
                        try {
                            if (response.code() == 200) {
                                final StateDTO mResponseData = response.body();
                                if (mResponseData != null) {
                                    if (mResponseData.getCode().equalsIgnoreCase("200")) {
                                        mStateList = mResponseData.getResultData();
                                        StateAdapter adapter = new StateAdapter(mContext, R.layout.state_name, mStateList);
                                        activity.runOnUiThread(() -> {
                                            maState.setAdapter(adapter);
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<StateDTO> call,
                                          @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Getstates API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Getstates API:");
            String error = e.getMessage();
        }
    }
}
