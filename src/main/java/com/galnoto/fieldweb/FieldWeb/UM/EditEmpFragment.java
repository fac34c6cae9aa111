/*
 * Shows a form for editing one employee, prefilled from the EditEmpDTO.ResultData passed in the
 * arguments, and sends the edited values to the server as an UpdateEmpDetails.ResultData through
 * Retrofit. onCreateView starts three independent requests: designation types, designation and
 * zone rows, and KYC document types. Their callbacks fill the lists behind the searchable picker
 * dialogs and preselect the employee's current values. When the zone response finds the employee's
 * zone, or the user picks a zone, a fourth request loads the managers for that zone. Dialogs,
 * callbacks and the Update button share the selected ids through fields, so whichever writes last
 * decides what is sent. A picked file is read whole into Base64, and the address can be filled
 * from Google Places autocomplete.
 */
package com.galnoto.fieldweb.FieldWeb.UM;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.Adapter.Employee.EmployeeListAdapter;
import com.galnoto.fieldweb.DTO.UM.DesignationDTO;
import com.galnoto.fieldweb.DTO.UM.DesignationTypeDTO;
import com.galnoto.fieldweb.DTO.UM.EditEmpDTO;
import com.galnoto.fieldweb.DTO.UM.KYC_List_DTO;
import com.galnoto.fieldweb.DTO.UM.ManagerListByServZoneDTO;
import com.galnoto.fieldweb.DTO.UM.UpdateEmpDetails;
import com.galnoto.fieldweb.DTO.User.EmployListDTO;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CameraUtils;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSetListener so the joining date DatePickerDialog built in onCreateView reports
 * the chosen date back to onDateSet on this fragment.
 */
public class EditEmpFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = EditEmpFragment.class.getSimpleName();
    Button btnUpdate;
    EditText edtFirstName, edtLastName, edtAddress, edtEmail, edtContactNo, edtAadhar, edtJoiningDate, edtLandmark;
    private TextView spin_designationEdit;
    private View mRootView;
    ImageView clsEdtProfile, imgviewEditContact;
    Activity mActivity;
    Button btnCancel;
    /**
     * Employee being edited, read from the "EmpList" argument. The prefill code and every response
     * callback compare against it, and its EmployeeNumber identifies the employee in the update
     * request.
     */
    EditEmpDTO.ResultData userDetails;
    private List<UsersList.ResultData> mUsersLists = null;
    /**
     * Raw designation type rows from getDesignationType; the designation dialog matches a picked
     * name back against this list to find its id.
     */
    public List<DesignationTypeDTO.ResultData> mDesignationType = null;
    /**
     * Names shown in the designation dialog: only rows whose type id equals userGrpCodeId. It
     * stays null until the designation type response arrives.
     */
    public ArrayList<String> mStrDesignationType = null;
    /**
     * Calendar shared by the date picker setup and onDateSet. It starts at the current date and
     * afterwards holds the last picked date.
     */
    private Calendar mCal;
    private int mYear, mMonth, mDay;
    /**
     * Group code from the "USER_GRP_CODEID" argument, or 0 when there are no arguments. It filters
     * the designation names, decides which pickers are hidden, and is sent as both the group code
     * and the role id.
     */
    private int userGrpCodeId;
    /**
     * Rows from the designation and zone request. Each row carries a zone, and the zone dialog
     * maps a picked zone name back to its id through this list.
     */
    private List<DesignationDTO.ResultData> mDesignation = null;
    private List<String> mStrDesignation = null;
    /**
     * Document types from the KYC request, used to map a picked or saved type between its name and
     * its id.
     */
    private List<KYC_List_DTO.ResultData> mKycList = null;
    /**
     * Managers of the current zone. mStrMgrListByServZone holds their names as "First Last", and
     * both lists are replaced on each manager response.
     */
    private List<ManagerListByServZoneDTO.ResultData> mMangrListbyServZone = null;
    private List<String> mStrMgrListByServZone = null;
    /**
     * Ids sent by Update. Each starts at 0 and is set either by a response that finds the
     * employee's current value or by a pick in a dialog, whichever happens last.
     */
    private int designationID = 0, zoneId = 0, assignMZoneId = 0, docTypeID = 0;
    /**
     * Display names matching the ids above. strDocName is also sent as the document name, and it
     * stays empty unless a type is picked in the KYC dialog.
     */
    private String strDesignationTypeName = "", strZoneName = "", mStrAssignManagerName = "", strDocName = "";
    /**
     * docTinyUrl shows the existing document link. upload_label both opens the file picker and
     * shows the picked file name, which Update sends without its extension.
     */
    TextView docTinyUrl, spin_kyc, spin_manager, upload_label;
    private TextView spin_zone;

    /**
     * Set when a file is picked. attachedBase64 holds the whole file in Base64, or null when
     * reading it failed.
     */
    private String attachedFilePath = "", attachedBase64 = "";
    private InputStream attachedInputStream = null;
    /**
     * Extension of the picked file without the dot, so "report.pdf" gives "pdf". getFileName sets
     * it only for content URIs.
     */
    private String fileExtension = "";
    private List<String> mStrkycList = null;
    public List<String> mStrZone = null;
    private EmployeeListAdapter mTasksListAdapter;
    private List<EmployListDTO.ResultData> mEmpLists = null;

    public static Context mcontext;
    // Google Places autocomplete request code
    public static final int AUTOCOMPLETE_REQUEST_CODE = 23477;
    /**
     * Reassigned each time the manager dialog opens.
     */
    private ListView listView;

    public EditEmpFragment() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.edit_emp_profile, container,
                false);
        // Hide top header layouts...
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // Views are looked up on mRootView before any listener or callback below uses them. The
        // casts above require the host activity to be HomeActivityNew.
        btnUpdate = mRootView.findViewById(R.id.btnUpdate);
        btnCancel = mRootView.findViewById(R.id.button_cancel);
        edtFirstName = mRootView.findViewById(R.id.editText_firstname);
        edtLastName = mRootView.findViewById(R.id.editText_lastname);
        edtAddress = mRootView.findViewById(R.id.editText_address);
        edtEmail = mRootView.findViewById(R.id.editText_email);
        edtContactNo = mRootView.findViewById(R.id.editText_contact);
        imgviewEditContact = mRootView.findViewById(R.id.imageView_editMobile);
        edtAadhar = mRootView.findViewById(R.id.edtAadharCard);
        clsEdtProfile = mRootView.findViewById(R.id.clsEdtProfile);
        TextInputLayout tltContactNo = mRootView.findViewById(R.id.txtInputContactNo);
        TextInputLayout tltEmailId = mRootView.findViewById(R.id.txtEmailId_Layout);
        btnCancel = mRootView.findViewById(R.id.button_cancel);
        spin_designationEdit = mRootView.findViewById(R.id.spin_designation);
        spin_zone = mRootView.findViewById(R.id.spin_zone);
        spin_manager = mRootView.findViewById(R.id.spin_manager);
        spin_kyc = mRootView.findViewById(R.id.spin_kyc);
        docTinyUrl = mRootView.findViewById(R.id.docTinyUrl);
        upload_label = mRootView.findViewById(R.id.upload_label);
        edtJoiningDate = mRootView.findViewById(R.id.edtJoiningDate);
        edtLandmark = mRootView.findViewById(R.id.edtLandmark);

        // Captured once here and passed to the request helpers and dialogs, which keep using it
        // when their callbacks fire later.
        mActivity = getActivity();

        // Get data from arguments...
        try {
            // Arguments are read before the requests start so userGrpCodeId is ready for
            // getDesignationType. Without arguments userDetails stays null and userGrpCodeId stays
            // 0.
            Bundle bundle = getArguments();
            if (bundle != null) {
                userDetails = (EditEmpDTO.ResultData) bundle.getSerializable("EmpList");
                userGrpCodeId = getArguments().getInt("USER_GRP_CODEID");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // API For DesignationType Details....
        getDesignationType(userGrpCodeId);

        // API For Designation and Zone Details....
        getAllDesignation_Zone(mActivity);

        // API For Get Document Type List By Document Id...
        getKYCListByUsr(mActivity);

        // Hide fields depending on the user group
        try {
            // Picker visibility depends on userGrpCodeId. Code 7 hides designation, zone and
            // manager; 3, 5 and 6 hide zone and manager; 4 hides only manager; any other code
            // shows all three. Hidden pickers still send whatever ids the responses set.
            if (userGrpCodeId == 7) {
                spin_designationEdit.setVisibility(View.GONE);
                spin_zone.setVisibility(View.GONE);
                spin_manager.setVisibility(View.GONE);
            }
            if (userGrpCodeId == 3 || userGrpCodeId == 5 || userGrpCodeId == 6) {
                spin_zone.setVisibility(View.GONE);
                spin_manager.setVisibility(View.GONE);
            }
            if (userGrpCodeId == 4) {
                spin_manager.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {
            // The first name is compared with null and with the literal text "null". The last name
            // is filled only when the first name passes, and an exception leaves both fields as
            // they were.
            if (userDetails.getFirstnameM() != null && !userDetails.getFirstnameM().equalsIgnoreCase("null")) {
                edtFirstName.setText(userDetails.getFirstnameM().toString());
                edtLastName.setText(userDetails.getLastnameM().toString());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // Document Type ID
        try {
            // docTypeID is seeded from the saved document type, so Update keeps that type unless
            // another one is picked in the KYC dialog.
            if (userDetails.getEmpDocType() != 0) {
                docTypeID = userDetails.getEmpDocType();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // The email field is left empty when no email is stored. An empty email still passes
        // validation on Update.
        if (userDetails.getEmailId() != null) {
            edtEmail.setText(userDetails.getEmailId());
        }

        // The "+91-" prefix is removed before display, so "+91-12345" shows as "12345". When there
        // is no number, both the field and its edit icon are hidden.
        if (userDetails.getContactNo() != null) {
            tltContactNo.setVisibility(View.VISIBLE);
            edtContactNo.setText(userDetails.getContactNo().replace("+91-", "").toString());
        } else {
            tltContactNo.setVisibility(View.GONE);
            imgviewEditContact.setVisibility(View.GONE);
        }

        // Set Edit Joining Date....
        try {
            // The stored date arrives as yyyy-MM-dd'T'HH:mm:ss and is shown as dd-MM-yyyy. Update
            // converts it back using the same two patterns swapped.
            if (userDetails.getJoiningDate() != null && !userDetails.getJoiningDate().isEmpty()) {
                edtJoiningDate.setText(DateUtils.convertDateFormat(userDetails.getJoiningDate(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd-MM-yyyy"));
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {
            // Both fields are set when either value exists.
            if (userDetails.getEmpAddress() != null || userDetails.getLandMark() != null) {
                edtAddress.setText(userDetails.getEmpAddress());
                edtLandmark.setText(userDetails.getLandMark());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {
            // Shows an existing document link and makes it clickable through Linkify web URL
            // detection. An empty value keeps the link hidden.
            if (!userDetails.getEmpDocument().isEmpty()) {
                docTinyUrl.setVisibility(View.VISIBLE);
                docTinyUrl.setText(userDetails.getEmpDocument());
                Linkify.addLinks(docTinyUrl, Linkify.WEB_URLS);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }


        // Click on Upload Document
        upload_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system file picker. The chosen file comes back to onActivityResult
                // under request code 800.
                callIntent();
            }
        });

        // Google Places autocomplete for Edit Address
        edtAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Initialize Place
                Places.initialize(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.place_api_key));

                // Set the fields to specify which types of place data to return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                // Start the autocomplete intent for For Edit Address
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(getActivity());
                // Places is initialized on every tap with the key from resources. The result
                // returns to onActivityResult under AUTOCOMPLETE_REQUEST_CODE with the ID, NAME,
                // LAT_LNG and ADDRESS fields.
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
            }
        });


        //******************* Joining Date DatePicker ***************//
        mCal = Calendar.getInstance();
        // The date picker opens on the current date.
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);

        // Built once with the Holo light theme. The fragment is the listener, so a confirmed pick
        // goes to onDateSet.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity,
                AlertDialog.THEME_HOLO_LIGHT, this, mYear, mMonth, mDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
            }
        };
        // Days after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        edtJoiningDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reuses the single dialog instance built above.
                datePickerDialog.show();
            }
        });
        //******************* End of DatePicker ***************//


        clsEdtProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing from the header icon and from the Cancel button both go through
                // closeFragment.
                closeFragment();
            }
        });

        spin_designationEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FWDialog only supplies a themed Context here; the searchable list itself is a
                // plain Dialog built on that context.
                FWDialog fwDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);
                Dialog dialog = new Dialog(fwDialog.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_designation);
                int width = 800;
                int height = 1000;
                // setLayout takes pixels, so the dialog is 800 by 1000 pixels whatever the screen
                // density.
                dialog.getWindow().setLayout(width, height);
                // A transparent window background lets the layout draw its own background and
                // corners.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText edit_textSearch = (EditText) dialog.findViewById(R.id.edit_textSearch);
                ListView list_view = (ListView) dialog.findViewById(R.id.list_view);

                // Wraps mStrDesignationType as it is when the dialog opens; that list stays null
                // until the designation type response has arrived.
                final ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mStrDesignationType);
                list_view.setAdapter(arrayAdapterTech);

                edit_textSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Filtering replaces the adapter's visible items, so positions in the
                        // click handler below refer to the filtered list.
                        arrayAdapterTech.getFilter().filter(s);

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            for (int i = 0; i < mDesignationType.size(); i++) {
                                // getItem(position) returns the filtered item, so its name is
                                // matched against the full list to recover the id. The first entry
                                // with that name wins: picking the second of two identical names
                                // still selects the first one's id.
                                if (arrayAdapterTech.getItem(position).equals(mDesignationType.get(i).getDesigationName())) {
                                    designationID = mDesignationType.get(i).getDesigationId();
                                    strDesignationTypeName = mDesignationType.get(i).getDesigationName();
                                    spin_designationEdit.setText(strDesignationTypeName);
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        // The dialog closes even when no entry matched, leaving the previous
                        // selection in place.
                        dialog.dismiss();

                    }
                });
            }
        });
        spin_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FWDialog fwDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);
                Dialog dialog = new Dialog(fwDialog.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_zone);
                int width = 800;
                int height = 1000;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText edit_textSearch = (EditText) dialog.findViewById(R.id.edit_textSearch);
                ListView list_view = (ListView) dialog.findViewById(R.id.list_view);

                // Wraps the zone names built by the designation and zone response.
                final ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mStrZone);
                list_view.setAdapter(arrayAdapterTech);

                edit_textSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTech.getFilter().filter(s);

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            for (int i = 0; i < mDesignation.size(); i++) {
                                // Maps the picked zone name back to its service zone id, taking
                                // the first row with that name.
                                if (arrayAdapterTech.getItem(position).equals(mDesignation.get(i).getZoneName())) {
                                    zoneId = mDesignation.get(i).getZoneServiceId();
                                    strZoneName = mDesignation.get(i).getZoneName();
                                    spin_zone.setText(strZoneName);
                                    break;
                                }
                            }

                            // zoneId keeps its previous value when no row matches, so a pick with
                            // no match still reloads the managers of the old zone.
                            if (zoneId != 0) {
                                // Method for GetManagerListByServiceZone
                                getManagerListByServiceZone(mActivity, zoneId, spin_manager);
                                // Registers the manager click listener again. That listener reads
                                // mStrMgrListByServZone on each click, so it shows whatever list
                                // the manager request has filled by then.
                                setAdapter();
                            }

                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        dialog.dismiss();

                    }
                });
            }
        });

        // First registration of the manager picker. Its list stays null until a manager response
        // arrives.
        setAdapter();

        spin_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FWDialog fwDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);
                Dialog dialog = new Dialog(fwDialog.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_kyc);
                int width = 800;
                int height = 1000;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText edit_textSearch = (EditText) dialog.findViewById(R.id.edit_textSearch);
                ListView list_view = (ListView) dialog.findViewById(R.id.list_view);

                // Wraps the document type names built by the KYC response.
                final ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mStrkycList);
                list_view.setAdapter(arrayAdapterTech);

                edit_textSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTech.getFilter().filter(s);

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            for (int i = 0; i < mKycList.size(); i++) {
                                // Maps the picked name back to its document type id and keeps the
                                // name in strDocName for the request.
                                if (arrayAdapterTech.getItem(position).equals(mKycList.get(i).getDocTypeName())) {
                                    docTypeID = mKycList.get(i).getDocTypeId();
                                    strDocName = mKycList.get(i).getDocTypeName();
                                    spin_kyc.setText(strDocName);
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        dialog.dismiss();

                    }
                });
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so each tap marks only one
                // field. The request is built only when every check passes.
                if (CommonFunction.isEmpty(edtFirstName)) {
                    edtFirstName.setError(getResources().getString(R.string.please_enter_first_name));
                } else if (edtFirstName.getText().toString().contains(" ") || edtFirstName.getText().toString().trim().isEmpty()) {
                    edtFirstName.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if (CommonFunction.isEmpty(edtLastName)) {
                    edtLastName.setError(getResources().getString(R.string.please_enter_last_name));
                } else if (edtLastName.getText().toString().contains(" ") || edtLastName.getText().toString().trim().isEmpty()) {
                    edtLastName.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if (SharedPrefManager.getInstance(getActivity()).getCountryDetailsID() == 1 && CommonFunction.isEmpty(edtContactNo)) {
                    edtContactNo.setError(getString(R.string.please_enter_contact_number));
                } else if (SharedPrefManager.getInstance(getActivity()).getCountryDetailsID() == 1 && CommonFunction.isValidPhone(edtContactNo)) {
                    edtContactNo.setError(getString(R.string.please_enter_valid_number));
                } else if (SharedPrefManager.getInstance(getActivity()).getCountryDetailsID() == 1 && Long.valueOf(edtContactNo.getText().toString()) == 0) {
                    edtContactNo.setError(getString(R.string.please_enter_valid_number));
                } else if (edtEmail.getText().toString() != null && (!edtEmail.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString()).matches())) {
                    edtEmail.setError(getString(R.string.please_enter_valid_email_id));
                } else {
                    // The request carries the edited texts plus the ids held in fields, which are
                    // either the employee's current values found by the responses or the latest
                    // dialog picks.
                    UpdateEmpDetails.ResultData resultData = new UpdateEmpDetails.ResultData();
                    resultData.setFristName(edtFirstName.getText().toString());
                    resultData.setLastName(edtLastName.getText().toString());
                    resultData.setContactM(edtContactNo.getText().toString());
                    resultData.setEmailId(edtEmail.getText().toString());
                    resultData.setDesigationName(spin_designationEdit.getText().toString());
                    resultData.setDesignationId(designationID);
                    resultData.setServiceZoneMId(zoneId);
                    resultData.setManagerId(assignMZoneId);
                    // userGrpCodeId is sent both as the user group code and as the role id.
                    resultData.setUserGroupCode(userGrpCodeId);
                    resultData.setRoleAutoId(userGrpCodeId);
                    resultData.setEmpAddress(edtAddress.getText().toString());
                    try {
                        // An empty joining date leaves the field unset. A conversion error is
                        // swallowed, and the request goes out without a date.
                        if (!edtJoiningDate.getText().toString().isEmpty()) {
                            resultData.setJoiningDate(DateUtils.convertDateFormat(edtJoiningDate.getText().toString(),
                                    "dd-MM-yyyy",
                                    "yyyy-MM-dd'T'HH:mm:ss"));
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }

                    // The logged-in user is sent as both the creator and the user id, while the
                    // employee being edited is identified by its EmployeeNumber.
                    resultData.setCreatedBy(SharedPrefManager.getInstance(getActivity()).getUserId());
                    resultData.setUserId(SharedPrefManager.getInstance(getActivity()).getUserId());
                    resultData.setEmployeeNumber(userDetails.getEmployeeNumber());
                    resultData.setLandMark(edtLandmark.getText().toString());
                    // The location id is the same value as the service zone id.
                    resultData.setLocationId(zoneId);
                    resultData.setEmpDocumentType(docTypeID);
                    resultData.setEmpDoc(strDocName);

                    try {
                        // attachedBase64 is null only when reading the picked file failed.
                        // Otherwise the name is upload_label's text without its extension and the
                        // type is the extension with a leading dot, so "report.pdf" gives "report"
                        // and ".pdf".
                        if (attachedBase64 != null) {
                            resultData.setEmployeeDocumentBase64(attachedBase64);
                            resultData.setEmployeeDocumentName(removeFileExtension(upload_label.getText().toString()));
                            resultData.setEmployeeDocumentFileType("." + fileExtension);
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }

                    // The request runs asynchronously. The form stays on screen until the callback
                    // loads another fragment.
                    updateEmpProfile(resultData, mActivity, getContext());
                }

            }
        });

        return mRootView;
    }

    /**
     * Registers the manager picker on spin_manager. It runs at setup, after each zone pick and
     * when the manager response finds no current manager, and each run replaces the previous
     * listener.
     */
    private void setAdapter() {
        spin_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FWDialog fwDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);
                Dialog dialog = new Dialog(fwDialog.getContext());
                dialog.setContentView(R.layout.dialog_searchable_spinner_manager);
                int width = 800;
                int height = 1000;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                EditText edit_textSearch = (EditText) dialog.findViewById(R.id.edit_textSearch);
                listView = (ListView) dialog.findViewById(R.id.list_view);

                // Wraps the manager names as they are when the dialog opens; the list is null
                // until a manager response has arrived.
                final ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mStrMgrListByServZone);
                listView.setAdapter(arrayAdapterTech);

                edit_textSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        arrayAdapterTech.getFilter().filter(s);

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            for (int i = 0; i < mMangrListbyServZone.size(); i++) {
                                // Names in the dialog are built as first name, a space, then last
                                // name, so the same string is rebuilt here to find the picked
                                // manager.
                                if (arrayAdapterTech.getItem(position).equals(mMangrListbyServZone.get(i).getFirstName() + " " + mMangrListbyServZone.get(i).getLastName())) {
                                    // The manager's employee number, not a user id, is what Update
                                    // sends as ManagerId.
                                    assignMZoneId = mMangrListbyServZone.get(i).getEmployeeNumber();
                                    mStrAssignManagerName = mMangrListbyServZone.get(i).getFirstName() + " " + mMangrListbyServZone.get(i).getLastName();
                                    spin_manager.setText(mStrAssignManagerName);
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        dialog.dismiss();

                    }
                });

            }
        });
    }

    /**
     * Cuts the text at the last dot, so "a.b.pdf" becomes "a.b". A name without a dot, or null, is
     * returned as it is.
     */
    private String removeFileExtension(String fileName) {
        if (fileName != null && fileName.lastIndexOf(".") != -1) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        } else {
            return fileName;
        }
    }

    /**
     * Pops this fragment off the back stack and then loads LeaveTabHost into the home navigation
     * item; the host must be HomeActivityNew.
     */
    private void closeFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
        ((HomeActivityNew) this.getActivity()).loadFragment(new LeaveTabHost(), R.id.navigation_home);
    }

    private boolean isValidPhone(String phone) {
        if (phone.length() < 7) {
            return false;
        } else
            return true;
    }

    @Override
    public void onResume() {
        FWLogger.logInfo(TAG, "OnResume");
        super.onResume();
    }


    @Override
    public void onAttach(Context context) {
        FWLogger.logInfo(TAG, "onAttach");
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        FWLogger.logInfo(TAG, "onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        FWLogger.logInfo(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FWLogger.logInfo(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            mCal.set(Calendar.YEAR, year);
            mCal.set(Calendar.MONTH, month);
            mCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            edtJoiningDate.setText(sdf2.format(mCal.getTime()));
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    // For Storage Permission
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET

    };

    private static final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;

    }

    /// Edit Employee Details.....
    public void updateEmpProfile(UpdateEmpDetails.ResultData resultData, Activity mActivity, Context mContext) {
        // Sends the update only when the network is available; otherwise it shows the no
        // connection dialog. The result is handled asynchronously in the callback.
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                SharedPrefManager.getInstance(getContext());
                // The session token from SharedPrefManager is sent as a Bearer authorization
                // value.
                Call<UpdateEmpDetails> call = api.updateEmpDetails(resultData, "Bearer " + SharedPrefManager.getUserToken());
                call.enqueue(new Callback<UpdateEmpDetails>() {
                    @Override
                    public void onResponse(Call<UpdateEmpDetails> call, Response<UpdateEmpDetails> response) {
                        try {
                            // Only HTTP 200 is handled; any other status leaves the form open with
                            // no message.
                            if (response.code() == 200) {
                                UpdateEmpDetails updateTaskDTO = response.body();
                                // An analytics event named "confirm_profile" is logged with the
                                // user id, user group, time and fixed operation and action labels
                                // before the message is read.
                                String role = "confirm_profile";
                                Bundle bundle = new Bundle();
                                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                                bundle.putString("Version_Name", "4.4.8");
                                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                bundle.putString("Platform", "Android");
                                bundle.putString("Operation", "Confirmation");
                                bundle.putString("Action", "Edit");
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                                mFirebaseAnalytics.logEvent(role, bundle);

                                // Messages are compared ignoring case. "Success." shows a fixed
                                // text, the duplicate mobile message is shown as returned, and any
                                // other message shows nothing. All three cases then refresh the
                                // user details and load LeaveTabHost.
                                if (updateTaskDTO.getMessage().equalsIgnoreCase("Success.")) {
                                    CommonFunction.showSuccessMsg("Employee Details Updated Successfully.", mActivity);
                                } else if (updateTaskDTO.getMessage().equalsIgnoreCase("Mobile number already exists.")) {
                                    CommonFunction.showSuccessMsg(updateTaskDTO.getMessage(), mActivity);
                                }
                                ((HomeActivityNew) mActivity).getUSerDetails();
                                ((HomeActivityNew) mActivity).loadFragment(new LeaveTabHost(), R.id.navigation_home);
                            }
                        } catch (Exception ex) {
                            // An exception while handling the response, for example from an empty
                            // body, is shown to the user as a failure message.
                            CommonFunction.showFailureMsg(ex.getMessage(),mActivity);
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateEmpDetails> call, Throwable t) {
                        // A transport failure is only logged, and the form stays open.
                        FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
                    }
                });
            } else {
            ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
        }

        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
            ex.getMessage();
        }
    }


    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Hides any progress dialog still showing from a request, so it does not stay after the
        // view is gone.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        FWLogger.logInfo(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        FWLogger.logInfo(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        FWLogger.logInfo(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        FWLogger.logInfo(TAG, "onStop");
        super.onStop();
    }


    // Api For getAllDesignation...
    public void getAllDesignation_Zone(Activity mActivity) {
        // Fetches the designation and zone rows for the logged-in user, builds the zone names, and
        // hands the rows to setZone_N_Manager, which can chain into the manager request.
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                // The progress dialog is hidden on any response or on failure.
                CommonFunction.showProgressDialog(mActivity);
                // The user id and the Retrofit client come from the application context that
                // FacebookSdk exposes, not from mActivity.
                final int userID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(mActivity);
                Call<DesignationDTO> call = api.getAllDesignation(userID, "Bearer " + SharedPrefManager.getUserToken());
                call.enqueue(new Callback<DesignationDTO>() {
                    @Override
                    public void onResponse(Call<DesignationDTO> call, Response<DesignationDTO> response) {
                        try {
                            CommonFunction.hideProgressDialog(mActivity);
                            if (response.code() == 200) {
                                DesignationDTO responseObj = response.body();

                                mDesignation = new ArrayList<>();
                                mDesignation = responseObj.getResultData();

                                mStrDesignation = new ArrayList<>();
                                mStrZone = new ArrayList<>();
                                // Each row can add a group name and a zone name. A row with a
                                // non-positive id is skipped for that list, so mStrZone can be
                                // shorter than mDesignation.
                                for (int i = 0; i < mDesignation.size(); i++) {
                                    try {
                                        if (String.valueOf(mDesignation.get(i).getUserGroupCodeId()) != null &&
                                                mDesignation.get(i).getUserGroupCodeId() > 0) {
                                            mStrDesignation.add(mDesignation.get(i).getUserGroupName());
                                        }
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }

                                    try {
                                        if (String.valueOf(mDesignation.get(i).getZoneServiceId()) != null &&
                                                mDesignation.get(i).getZoneServiceId() > 0) {
                                            mStrZone.add(mDesignation.get(i).getZoneName());
                                        }
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                }

                                // Runs after the name lists are built, so the zone preselection
                                // and the manager request see the complete rows.
                                setZone_N_Manager(mDesignation);
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DesignationDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in GetDesignationAndZoneList API:");
                    }
                });
            } else {
            ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
        }

        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in GetDesignationAndZoneList? API:");
            ex.getMessage();
        }
    }

    // Api For getManagerListByServiceZone...
    public void getManagerListByServiceZone(Activity mActivity, int zoneId, TextView spin_manager) {
        // Fetches the managers of the given zone. It runs after a zone pick and after
        // setZone_N_Manager finds the employee's zone, and each run replaces both manager lists.
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                // Shown here and hidden first thing in onResponse, in onFailure, or in the catch
                // below.
                CommonFunction.showProgressDialog(mActivity);
                final int userID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(mActivity);
                Call<ManagerListByServZoneDTO> call = api.getMangrListBySerZone(userID, zoneId, "Bearer " + SharedPrefManager.getUserToken());
                call.enqueue(new Callback<ManagerListByServZoneDTO>() {
                    @Override
                    public void onResponse(Call<ManagerListByServZoneDTO> call, Response<ManagerListByServZoneDTO> response) {
                        try {
                            CommonFunction.hideProgressDialog(mActivity);
                            if (response.code() == 200) {
                                ManagerListByServZoneDTO responseObj = response.body();
                                mMangrListbyServZone = new ArrayList<>();
                                mMangrListbyServZone = responseObj.getResultData();
                                mStrMgrListByServZone = new ArrayList<>();

                                for (int i = 0; i < mMangrListbyServZone.size(); i++) {
                                    try {
                                        if (String.valueOf(mMangrListbyServZone.get(i).getEmployeeNumber()) != null &&
                                                mMangrListbyServZone.get(i).getEmployeeNumber() > 0) {
                                            // The display name is first name, a space, then last
                                            // name, the same form the manager dialog matches
                                            // against.
                                            mStrMgrListByServZone.add(mMangrListbyServZone.get(i).getFirstName() + " " + mMangrListbyServZone.get(i).getLastName());
                                        } else {
                                            mStrMgrListByServZone = new ArrayList<>();
                                        }
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                    // The employee's current manager, when in the list, is what
                                    // Update sends as ManagerId unless a manager is picked in the
                                    // dialog. Otherwise assignMZoneId is left unchanged.
                                    if (userDetails.getManagerId() == mMangrListbyServZone.get(i).getEmployeeNumber())
                                        assignMZoneId = mMangrListbyServZone.get(i).getEmployeeNumber();
                                }

                                try {
                                    // When the employee has a manager id and the list is not
                                    // empty, the matching manager's name is shown; if none
                                    // matches, the old text stays. Otherwise the text is cleared
                                    // and the picker listener is registered again.
                                    if (userDetails.getManagerId() > 0 && mMangrListbyServZone.size() > 0) {
                                        for (int i = 0; i < mMangrListbyServZone.size(); i++) {
                                            if (userDetails.getManagerId() == mMangrListbyServZone.get(i).getEmployeeNumber()) {
                                                spin_manager.setText(mMangrListbyServZone.get(i).getFirstName() + " " + mMangrListbyServZone.get(i).getLastName());
                                            }
                                        }
                                    } else {
                                        spin_manager.setText("");
                                        setAdapter();
                                    }
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }

                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ManagerListByServZoneDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in GetManagerListByServiceZone API:");
                    }
                });
            } else {
            ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
        }

        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in GetManagerListByServiceZone? API:");
            ex.getMessage();
        }
    }

    // Call API Get KYCList on parm UserId....
    public void getKYCListByUsr(Activity mActivity) {
        // Fetches the document types the user can choose from. Unlike the zone and manager
        // requests it shows no progress dialog.
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                final int userID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(mActivity);
                Call<KYC_List_DTO> call = api.getKycList(userID, "Bearer " + SharedPrefManager.getUserToken());
                call.enqueue(new Callback<KYC_List_DTO>() {
                    @Override
                    public void onResponse(Call<KYC_List_DTO> call, Response<KYC_List_DTO> response) {
                        try {
                            if (response.code() == 200) {
                                KYC_List_DTO responseObj = response.body();
                                mKycList = new ArrayList<>();
                                mKycList = responseObj.getResultData();
                                mStrDesignation = new ArrayList<>();
                                mStrkycList = new ArrayList<>();

                                for (int i = 0; i < mKycList.size(); i++) {
                                    try {
                                        if (String.valueOf(mKycList.get(i).getDocTypeId()) != null &&
                                                mKycList.get(i).getDocTypeId() > 0) {
                                            // Only types with a positive id are offered in the KYC
                                            // dialog.
                                            mStrkycList.add(mKycList.get(i).getDocTypeName());
                                        }
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                }
                                try {
                                    // Shows the name of the saved document type. The first row
                                    // with a matching id wins, and docTypeID was already seeded in
                                    // onCreateView.
                                    if (userDetails.getEmpDocType() != 0) {
                                        for (int i = 0; i < mKycList.size(); i++) {
                                            if (userDetails.getEmpDocType() == mKycList.get(i).getDocTypeId()) {
                                                spin_kyc.setText(mKycList.get(i).getDocTypeName());
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.getMessage();
                                }

                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<KYC_List_DTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetDocumentTypeListByUserId API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }

        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetDocumentTypeListByUserId API:");
            ex.getMessage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 800 is the request code callIntent uses for the file picker. A RESULT_OK with data
        // replaces the current attachment.
        if (requestCode == 800 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri fileUri = data.getData();
                String fileName = null;
                if (fileUri != null) {
                    fileName = getFileName(fileUri);
                    upload_label.setText(fileName);
                    // The file path is resolved through CameraUtils, and the whole file is encoded
                    // right away; the result is held in fields until Update.
                    attachedFilePath = CameraUtils.getFilePathFromURI(fileUri, getContext());
                    attachedBase64 = encodeToBase64(attachedFilePath);
                }
            }
        } else if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The place carries the fields requested in the address click handler, and its
                // coordinates are only logged.
                com.google.android.libraries.places.api.model.Place place = Autocomplete.getPlaceFromIntent(data);
                FWLogger.logInfo(TAG, "Place : " + place.getName() + ", ID : " + place.getId() +
                        ", Address : " + place.getAddress() + ", longitude : " + place.getLatLng().longitude +
                        ", latitude : " + place.getLatLng().latitude);

                if (place != null) {
                    // The chosen place is also handed to FWDialog.callback before the address text
                    // is set.
                    FWDialog.callback(place);
                }
                edtAddress.setText(place.getAddress());
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // On an autocomplete error the status message is only logged, and the address
                // field keeps its text.
                Status status = Autocomplete.getStatusFromIntent(data);
                FWLogger.logInfo(TAG, status.getStatusMessage());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                FWLogger.logInfo(TAG, "Request has canceled");
            }
        }
    }

    /**
     * Get filename from intent data
     *
     * @param data selected Intent data
     * @return String filename
     */
    private String getFileName(Uri data) {
        String result = null;
        // Content URIs take the display name from the content resolver and set fileExtension from
        // it: "scan.jpg" gives "jpg". A name without a dot yields the whole name, because
        // lastIndexOf returns -1 and adding 1 gives 0.
        if (data.getScheme().equals("content")) {
            try (Cursor cursor = getActivity().getContentResolver().query(data, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    fileExtension = result.substring(result.lastIndexOf('.') + 1);

                }
            }
        }
        // Other schemes, or a query with no row, fall back to the last path segment after '/', and
        // fileExtension then keeps its previous value.
        if (result == null) {
            result = data.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Encode data to base64 to post file data directly as JSON body
     *
     * @param filePath String
     */
    private String encodeToBase64(String filePath) {
        try {
            File file = new File(filePath);
            // The buffer is sized to the whole file and filled by a single read call. NO_WRAP
            // keeps the Base64 on one line so it fits into a JSON string.
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream fis = new FileInputStream(filePath);
            fis.read(bytes);
            fis.close();
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            FWLogger.logInfo(TAG, e.getMessage());
        }
        // Returned on an IOException; Update then leaves out the three attachment fields.
        return null;
    }


    private void readFileContent(Uri uri) {
        try {
            getActivity().getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    private String getFilePathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        }
        return null;
    }

    /**
     * check if storage permission is granted
     *
     * @return true if permission is granted
     */
    private boolean checkStoragePermission() {
        // Storage counts as granted when either the read or the write permission is granted.
        // Otherwise both are requested with request code 1 and false is returned.
        boolean permissionGranted = false;
        try {
            int writeCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writeCheck == PackageManager.PERMISSION_GRANTED || readCheck == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return permissionGranted;
    }

    /**
     * Method will pick the file
     */
    private void callIntent() {
        // The return value is not used, so the picker starts right away while any permission
        // request is shown.
        checkStoragePermission();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        String[] mimeTypes = {"image/jpeg", "image/png", "application/pdf", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/zip", "text/plain"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, 800);
    }

    // API For DesigationType Setup..
    public void getDesignationType(int UserGroupCodeId) {
        // Fetches all designations for the logged-in user. The argument only filters which names
        // the designation dialog offers.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                final int userID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                Call<DesignationTypeDTO> call = api.getDesignationType(userID, "Bearer " + SharedPrefManager.getUserToken());
                call.enqueue(new Callback<DesignationTypeDTO>() {
                    @Override
                    public void onResponse(Call<DesignationTypeDTO> call, Response<DesignationTypeDTO> response) {
                        try {

                            if (response.code() == 200) {
                                DesignationTypeDTO responseObj = response.body();
                                mDesignationType = new ArrayList<>();
                                mDesignationType = responseObj.getResultData();
                                mStrDesignationType = new ArrayList<>();

                                for (int i = 0; i < mDesignationType.size(); i++) {
                                    try {
                                        if (String.valueOf(mDesignationType.get(i).getDesigationTypeId()) != null &&
                                                mDesignationType.get(i).getDesigationTypeId() > 0) {
                                            // Only rows whose type id equals UserGroupCodeId are
                                            // offered; with group code 4, only type 4 rows appear.
                                            // setDesignationData still searches every row.
                                            if (UserGroupCodeId == mDesignationType.get(i).getDesigationTypeId()) {
                                                mStrDesignationType.add(mDesignationType.get(i).getDesigationName());
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                }
                                // Called with the unfiltered list so the employee's current
                                // designation is found even when its type differs from the group
                                // code.
                                setDesignationData(mDesignationType);
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DesignationTypeDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in DesignationTypeList API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }

        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in DesignationTypeList? API:");
            ex.getMessage();
        }
    }

    // set Designation in Edit Form....
    private void setDesignationData(List<DesignationTypeDTO.ResultData> mDesignationType) {
        try {
            if (mDesignationType.size() > 0) {
                for (int i = 0; i < mDesignationType.size(); i++) {
                    // Checks every row without stopping, so when ids repeat the last match sets
                    // both the shown name and designationID.
                    if (userDetails.getDesignationId() == mDesignationType.get(i).getDesigationId()) {
                        spin_designationEdit.setText(mDesignationType.get(i).getDesigationName());
                        designationID = mDesignationType.get(i).getDesigationId();
                    }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    // set Zone and Manager in Edit Form....
    private void setZone_N_Manager(List<DesignationDTO.ResultData> mDesignation) {
        try {
            if (mDesignation.size() > 0) {
                for (int i = 0; i < mDesignation.size(); i++) {
                    // Finds the employee's service zone among all rows; when ids repeat, the last
                    // match sets both the shown name and zoneId.
                    if (userDetails.getServiceZoneMId() == mDesignation.get(i).getZoneServiceId()) {
                        spin_zone.setText(mDesignation.get(i).getZoneName());
                        zoneId = mDesignation.get(i).getZoneServiceId();
                    }
                }
                // Manager by ZoneId Set...
                if (zoneId != 0) {
                    // zoneId may also come from an earlier zone pick, because it is only
                    // overwritten when a row matches.
                    getManagerListByServiceZone(mActivity, zoneId, spin_manager);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

}
