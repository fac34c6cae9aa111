/*
 * Shows a paged, searchable list of employees and lets the user filter it, edit or delete a row,
 * and download a technician file. onCreateView wires the views, starts the lookup call that fills
 * the type and zone pickers, and schedules the first page. Every load goes through getEmployeeList
 * into setResults, which fills the adapter. The filter ids, search text, page number and the
 * isLoading, isLastPage and isLoadFirstTime flags are fields shared by the scroll listener, the
 * pickers and the search box. Each new filter or search calls clearTaskList first, so paging
 * restarts at page 1. The edit and delete dialogs are public so the row adapter can open them, and
 * they end in their own update or delete calls.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.Employee.EmployeeListAdapter;
import com.galnoto.fieldweb.DTO.Delete.DeleteEMPDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.UM.DesignationDTO;
import com.galnoto.fieldweb.DTO.UM.DesignationTypeDTO;
import com.galnoto.fieldweb.DTO.UM.KYC_List_DTO;
import com.galnoto.fieldweb.DTO.UM.ManagerListByServZoneDTO;
import com.galnoto.fieldweb.DTO.User.EmployListDTO;
import com.galnoto.fieldweb.DTO.User.TechnicianList;
import com.galnoto.fieldweb.DTO.User.UpdateUser;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.DownloadFile;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment hosted by HomeActivityNew, which it casts to in several places. It is the date-set
 * callback for the picker built in EditTechDialog, the click handler for the download and add
 * buttons, and the row-click listener registered on every adapter it creates.
 */
public class EmployeeListFragment extends Fragment implements DatePickerDialog.OnDateSetListener, View.OnClickListener, RecyclerTouchListener {

    private static final String TAG = "EmployeeListFragment";

    private RecyclerView mRecyclerViewUsersList;
    private List<UsersList.ResultData> mUsersLists = null;

    private Calendar mCal;
    private ImageView mImageViewDownload;
    Button plusTechicon;
    Button plustask;
    private EditText edtDob;

    /**
     * Lookup rows from getAllDesignation_Zone. They stay null until that response arrives, and
     * each response replaces them. The type and zone pickers match the chosen name back to a row
     * here to get its id.
     */
    private List<DesignationDTO.ResultData> mDesignation = null;
    /**
     * Document types from getKYCListByUsr. The KYC picker in EditEmpDialog matches names against
     * these rows to set docTypeID.
     */
    private List<KYC_List_DTO.ResultData> mKycList = null;
    /**
     * Managers for the zone last picked in EditEmpDialog, and their "FirstName LastName" labels.
     * Both are replaced on every zone pick.
     */
    private List<ManagerListByServZoneDTO.ResultData> mMangrListbyServZone = null;
    private List<String> mStrMgrListByServZone = null;
    /**
     * Display names for the employee-type and document pickers. Each is built only from rows whose
     * id is above 0.
     */
    private List<String> mStrDesignation = null;
    private List<String> mStrkycList = null;

    /**
     * Zone names built by getAllDesignation_Zone. Both the list filter's zone picker and the edit
     * dialog's zone picker use them.
     */
    public List<String> mStrDesignationType = null;
    public List<String> mStrZone = null;
    /**
     * Static, so it holds whichever Context the latest onCreateView stored. onClick casts it to
     * HomeActivityNew when the add button is tapped.
     */
    public static Context mcontext;
    private LinearLayoutManager mLayoutManager;
    /**
     * Request code passed to requestPermissions by checkStoragePermission.
     */
    public final int REQUEST_CODE_PERMISSIONS = 1;

    private View mRootView;

    private RecyclerView mTaskListRecyclerView;
    private RecyclerTouchListener mRecyclerTouchListener;

    private int mTaskTypeId = 0, mTaskStatusId = 0, mTaskTagId = 0;
    TextView spinEmpType,spinEmpZone,spinStatus,resetlist,spin_kyc,spin_manager;
    ImageView noResultImg;


    TasksList.ResultData mResultData;
    private int assignedTaskTagId;
    private String assignedTaskTagName;
    /**
     * Filter and form ids. empTypeId, zoneID and statusId are sent with every list request and
     * start at 0, the same value the status picker assigns for "View all". zoneId, assignZoneId
     * and docTypeID belong to the edit dialog.
     */
    private int empTypeId = 0, zoneID = 0, statusId = 0,designationTypeID = 0,zoneId = 0,assignZoneId = 0,docTypeID = 0;
    private String strDesignationTypeName = "", strZoneName = "",mStrAssignManagerName = "",strDocName="";
    /**
     * Paging flags read by the PaginationScrollListener. isLoading is set when a page is requested
     * and cleared by setResults. isLastPage is set once a page comes back empty.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    /**
     * Returned from getTotalPageCount. No shown code assigns it after this initialiser.
     */
    private int TOTAL_PAGES = 0;
    /**
     * PAGE_START is a compile-time constant, so this initialiser reads 1 even though the constant
     * is declared below it.
     */
    private int mCurrentPage = PAGE_START;
    private static final int PAGE_START = 1;

    int mTypeCheck,mStatusCheck,mMonthYearCheck = 0;

    /**
     * Chooses the branch in setResults. It is true for a fresh first page, set by
     * mockingNetworkDelay and clearTaskList. It is false for scroll loads, set just before
     * loadNextPage.
     */
    private boolean isLoadFirstTime = false;
    /**
     * Replaced by a new instance in every clearTaskList, so anything set on the adapter must be
     * set again there.
     */
    private EmployeeListAdapter mTasksListAdapter;
    /**
     * The list of the last page handed to setResults. It is null until the first page arrives and
     * is emptied by clearTaskList.
     */
    private List<EmployListDTO.ResultData> mTasksLists;
    Fragment fragment;
    Activity mActivity;
    SearchView mSearchView;
    private String mSearchParam = "";

    /**
     * Checked before downloading on SDK levels up to S_V2, and requested by checkStoragePermission
     * below TIRAMISU.
     */
    private static final String[] PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };

    /**
     * Media permissions used instead of PERMISSIONS from TIRAMISU on, both for the download check
     * and for the request.
     */
    private static final String[] PERMISSIONS_TIRAMISU = {
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_AUDIO
    };
    /**
     * Set when a search is submitted and cleared after each HTTP 200 list response. Only the first
     * response after a search can take the empty-search branch.
     */
    private boolean mSearchFilter = false;
    private boolean isAllData = false;
    private int mUserGroup;
    String currentMonthName = "";

    private RecyclerTouchListener recyclerTouchListener;
    /**
     * Filled from the current date in EditTechDialog. getMonthName indexes by mMonth, which is
     * 0-based like Calendar.MONTH.
     */
    private int mYear, mMonth, mDay;
    private String empDesigName = "";
    private String empZoneName = "";
    private String empStatus = "";
    UsersList.ResultData temp = null;
    /**
     * The rows of the most recent list response, kept so the empty-search check can read their
     * count.
     */
    private List<EmployListDTO.ResultData> mEmpLists = null;

    public EmployeeListFragment() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up below. A missing view would surface as a null
        // pointer in the listeners.
        mRootView = inflater.inflate(R.layout.employee_list, container, false);
        // Analytics parameters for the "tech_list" event, logged once per view creation. The same
        // keys are reused for the download, edit and row-click events.
        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).
                getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");

        FirebaseAnalytics usersFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        usersFirebaseAnalytics.logEvent("tech_list", params);

        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);


        // Kept so the adapter, here and in clearTaskList, receives this fragment and can call back
        // into its public dialogs.
        fragment = this;
        mImageViewDownload = (ImageView) mRootView.findViewById(R.id.imageView_download);
        plusTechicon = (Button) mRootView.findViewById(R.id.plus_tech);

        // Stored in the static field that onClick later casts to HomeActivityNew.
        mcontext = getContext();
        mImageViewDownload.setOnClickListener(this);
        plusTechicon.setOnClickListener(this);

        mTaskListRecyclerView = mRootView.findViewById(R.id.recycler_user_list);
        noResultImg = (ImageView) mRootView.findViewById(R.id.noResultImg);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        mTaskListRecyclerView.setVisibility(View.VISIBLE);

        // mTasksLists is still null in a fresh instance. Rows reach the adapter only through
        // addAll in setResults.
        mTasksListAdapter = new EmployeeListAdapter(getContext(), mTasksLists,fragment);
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mTaskListRecyclerView.setLayoutManager(mLayoutManager);
        mTaskListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mTaskListRecyclerView.setAdapter(mTasksListAdapter);


        resetlist = mRootView.findViewById(R.id.reset_list);
        spinEmpType = mRootView.findViewById(R.id.spinEmpType);
        spinEmpZone = mRootView.findViewById(R.id.spinEmpZone);
        spinStatus =  mRootView.findViewById(R.id.spinStatus);


        // User group ids 1 and 7 get all three filter buttons. Every other group gets only type
        // and status, and the zone button is hidden.
        if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() != 1 &&
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() != 7) {
            spinEmpType.setVisibility(View.VISIBLE);
            spinStatus.setVisibility(View.VISIBLE);
            spinEmpZone.setVisibility(View.GONE);
        } else {
            spinEmpType.setVisibility(View.VISIBLE);
            spinEmpZone.setVisibility(View.VISIBLE);
            spinStatus.setVisibility(View.VISIBLE);
        }

        mActivity = getActivity();
        // Fills mStrDesignation and mStrZone for the type and zone pickers. It also shows a
        // progress dialog that the first response or failure hides.
        getAllDesignation_Zone(mActivity);
        // Reset does not clear fields one by one. It replaces this fragment with a new instance
        // and adds the swap to the back stack, so the filters, search text and paging all start
        // again from their initialisers.
        resetlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinEmpType.setText("Select Emp Type");
                spinEmpZone.setText("Select Zone");
                spinStatus.setText("Status");

                Fragment fragment = null;

                fragment = new EmployeeListFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();
            }
        });

        // Paging on scroll. The listener calls loadMoreItems when it decides more rows are needed,
        // using the isLoading and isLastPage answers below to hold off.
        mTaskListRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {

                // Set first so that further scroll events during the delayed fetch do not ask for
                // the same page again. setResults clears it.
                isLoading = true;

                // The page moves forward before the last-page check. For example, after page 1,
                // the next scroll requests page 2.
                mCurrentPage += 1;

                if (!isLastPage) {
                    // mocking network delay for API call
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            // The next response must append, so setResults has to take its
                            // later-page branch. That branch removes the loading footer before
                            // adding rows.
                            isLoadFirstTime = false;
                            loadNextPage();
                        }
                    }, 1000);
                }
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // Paging and search state is reset explicitly before the first load. The first page is
        // fetched about a second later with all three filters at their current values, which are 0
        // in a new instance.
        mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        mSearchParam = "";
        mockingNetworkDelay(mSearchParam, empTypeId, zoneID, statusId);

        // The SearchView's inner text field is found through its framework id name,
        // "android:id/search_src_text", so its size, gravity and input length can be set.
        int searchTextViewId = mSearchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        AutoCompleteTextView edtSearchQuery = (AutoCompleteTextView) mSearchView.findViewById(searchTextViewId);
        edtSearchQuery.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.list_title));
        edtSearchQuery.setGravity(Gravity.CENTER_VERTICAL);
        // Caps the query at 10 characters.
        edtSearchQuery.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mSearchView.setGravity(Gravity.CENTER_VERTICAL);

        // The searchable configuration comes from the host activity's component. The default
        // submit action follows it whenever the listener in setSearchFilter returns false.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Opens the search field expanded but takes away its focus, so the keyboard does not rise
        // when the list first appears.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
            }
        });
        setSearchFilter();

        // Registers this fragment for row clicks. clearTaskList has to repeat this on each new
        // adapter it builds.
        mRecyclerTouchListener = this;
        mTasksListAdapter.setClickListener(mRecyclerTouchListener);


        // Employee-type filter. It opens a searchable list of designation names. Picking one sets
        // empTypeId, restarts paging and loads page 1 with the other filters unchanged.
        spinEmpType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The FWDialog is built only for its themed context. The picker Dialog below uses
                // that context and is the one shown.
                FWDialog myDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);


                Dialog searchDialogTaskTag = new Dialog(myDialog.getContext());
                searchDialogTaskTag.setContentView(R.layout.dialog_searchable_emp_type);
                // A fixed size of 800 by 1000 pixels on every device. Each picker in this file
                // uses the same size.
                searchDialogTaskTag.getWindow().setLayout(800, 1000);
                searchDialogTaskTag.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialogTaskTag.show();

                EditText editTextTaskTag = (EditText) searchDialogTaskTag.findViewById(R.id.edit_textSearch);
                ListView listViewTaskTag = (ListView) searchDialogTaskTag.findViewById(R.id.list_view);

                // Reads mStrDesignation at tap time, so the names are whatever the latest lookup
                // response built.
                ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mStrDesignation);
                listViewTaskTag.setAdapter(arrayAdapterTaskTag);

                editTextTaskTag.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Filters the adapter as the user types. Item positions then refer to the
                        // filtered list, so the click handler reads the name with getItem instead
                        // of indexing mDesignation.
                        arrayAdapterTaskTag.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                listViewTaskTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                        try {
                            // Matching by name means that when two rows share a group name, the
                            // first row's id wins.
                            for (int pos = 0; pos < mDesignation.size(); pos++) {
                                if (arrayAdapterTaskTag.getItem(i).equals(mDesignation.get(pos).getUserGroupName())) {
                                    empTypeId = mDesignation.get(pos).getUserGroupCodeId();
                                    empDesigName = mDesignation.get(pos).getUserGroupName();
                                    spinEmpType.setText(empDesigName);
                                    // Resets the page to 1 and sets isLoadFirstTime. The
                                    // mCurrentPage passed on the next line is therefore always 1,
                                    // and the response fills an empty adapter.
                                    clearTaskList();

                                    mSearchParam = "";
                                    getEmployeeList(mSearchParam, mCurrentPage, empTypeId, zoneID, statusId, isAllData);
                                    break;
                                }
                            }


                        } catch (Exception e) {
                            // Any error while matching is swallowed, and the picker still closes
                            // below. The filter then stays as it was.
                            e.getMessage();
                        }

                        searchDialogTaskTag.dismiss();
                    }
                });
            }
        });


        // Zone filter. It lists mStrZone but takes the id from the first mDesignation row whose
        // zone name matches the pick. The id is stored in zoneID, and page 1 reloads with the
        // other filters kept.
        spinEmpZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FWDialog myDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);


                Dialog searchDialogTaskTag = new Dialog(myDialog.getContext());
                searchDialogTaskTag.setContentView(R.layout.dialog_searchable_emp_zone);
                searchDialogTaskTag.getWindow().setLayout(800, 1000);
                searchDialogTaskTag.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialogTaskTag.show();

                EditText editTextTaskTag = (EditText) searchDialogTaskTag.findViewById(R.id.edit_textSearch);
                ListView listViewTaskTag = (ListView) searchDialogTaskTag.findViewById(R.id.list_view);

                ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mStrZone);
                listViewTaskTag.setAdapter(arrayAdapterTaskTag);

                editTextTaskTag.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterTaskTag.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                listViewTaskTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        try {
                            for (int pos = 0; pos < mDesignation.size(); pos++) {
                                if (arrayAdapterTaskTag.getItem(i).equals(mDesignation.get(pos).getZoneName())) {
                                    zoneID = mDesignation.get(pos).getZoneServiceId();
                                    empZoneName = mDesignation.get(pos).getZoneName();
                                    spinEmpZone.setText(empZoneName);
                                    clearTaskList();

                                    mSearchParam = "";
                                    getEmployeeList(mSearchParam, mCurrentPage, empTypeId, zoneID, statusId, isAllData);
                                    break;
                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }

                        searchDialogTaskTag.dismiss();

                    }
                });

            }
        });

        // Fixed status labels. The picker maps each label to the statusId sent to the server.
        final List<String> mStrListStatus = new ArrayList<String>();
        mStrListStatus.add("View all");
        mStrListStatus.add("Present");
        mStrListStatus.add("Absent");
        mStrListStatus.add("Idle");
        mStrListStatus.add("On-Leave");

        spinStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FWDialog myDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);


                Dialog searchDialogTaskTag = new Dialog(myDialog.getContext());
                searchDialogTaskTag.setContentView(R.layout.dialog_searchable_emp_status);
                searchDialogTaskTag.getWindow().setLayout(800, 1000);
                searchDialogTaskTag.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialogTaskTag.show();

                EditText editTextTaskTag = (EditText) searchDialogTaskTag.findViewById(R.id.edit_textSearch);
                ListView listViewTaskTag = (ListView) searchDialogTaskTag.findViewById(R.id.list_view);


                ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mStrListStatus);
                listViewTaskTag.setAdapter(arrayAdapterTaskTag);

                editTextTaskTag.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterTaskTag.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                listViewTaskTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                        try {
                            // Reads the label from the filtered adapter rather than from this
                            // list, because typing in the search box changes positions.
                            if (mStrListStatus.size() > 0) {
                                // The position refers to the (possibly filtered) adapter list
                                empStatus = arrayAdapterTaskTag.getItem(i);
                                try {
                                    // Matching ignores case. "Present" becomes 2, "Absent" 3,
                                    // "Idle" 5 and "On-Leave" 6, while "View all" and any other
                                    // text become 0. For example, picking "Absent" sends statusId
                                    // 3 with the current type and zone ids.
                                    if (empStatus.equalsIgnoreCase("View all")) {
                                        statusId = 0;
                                    } else if (empStatus.equalsIgnoreCase("Present")) {
                                        statusId = 2;
                                    } else if (empStatus.equalsIgnoreCase("Absent")) {
                                        statusId = 3;
                                    } else if (empStatus.equalsIgnoreCase("Idle")) {
                                        statusId = 5;
                                    } else if (empStatus.equalsIgnoreCase("On-Leave")) {
                                        statusId = 6;
                                    } else {
                                        statusId = 0;
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }

                                // The button shows the chosen label. The list is then cleared and
                                // page 1 fetched with the new status.
                                spinStatus.setText(empStatus);
                                clearTaskList();

                                mSearchParam = "";
                                getEmployeeList(mSearchParam, mCurrentPage, empTypeId, zoneID, statusId, isAllData);
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }

                        searchDialogTaskTag.dismiss();
                    }
                });
            }
        });

        return mRootView;
    }

    /**
     * Returns the English short month name for mMonth. For example, mMonth 2 gives "Mar". Until
     * EditTechDialog sets mMonth it is 0, which gives "Jan".
     */
    private String getMonthName() {
        final DateFormatSymbols dfs = new DateFormatSymbols(Locale.ENGLISH);
        final String[] monthNames = dfs.getShortMonths();
        String strMonthName = monthNames[mMonth];
        return strMonthName;
    }

    /**
     * Waits about one second on the current thread's looper, then marks the load as a first page
     * and fetches. mCurrentPage and isAllData are read when the delay ends, not when it is
     * scheduled.
     */
    private void mockingNetworkDelay(String pStrParam, int pUserId, int pZoneId, int pStatusId) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getEmployeeList(pStrParam, mCurrentPage, pUserId, pZoneId, pStatusId, isAllData);
            }
        }, 1000);
    }

    /**
     * Fetches the page that loadMoreItems just advanced to, with the stored search text and the
     * current filter ids.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getEmployeeList(mSearchParam, mCurrentPage, empTypeId, zoneID, statusId, isAllData);
    }

    /**
     * Fetches one page of employees with the current search text and filters. Nothing happens once
     * the fragment is detached, since getContext() is null then. Only HTTP 200 is handled. Any
     * other code hides the progress dialog; it, or a failure, leaves the list and the paging flags
     * as they are.
     */
    protected void getEmployeeList(final String pStrSearchParam, int pPageNumber, final int pUserId, final int pZoneId, final int pStatusId, final boolean pIsAllData) {
        if (getContext() != null) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    // Every request is scoped to the signed-in user's id from SharedPrefManager.
                    int mCurrentUserId = SharedPrefManager.getInstance(getContext()).getUserId();
                    Api apiInterface = RetrofitClient.getInstance(getContext()).getMyApi();
                    String token = SharedPrefManager.getInstance(getActivity()).getUserToken();
                    // The stored token goes into the Authorization argument with a "Bearer "
                    // prefix. The other calls in this file that send a token build it the same
                    // way.
                    token = "Bearer " + token;
                    // pUserId fills the employee-type slot. Every caller in this file passes
                    // empTypeId there.
                    Call<EmployListDTO> call = apiInterface.getAllEmpList(mCurrentUserId, pPageNumber, pStrSearchParam,pUserId, pZoneId, pStatusId, token);

                    call.enqueue(new Callback<EmployListDTO>() {
                        @Override
                        public void onResponse(Call<EmployListDTO> call, Response<EmployListDTO> response) {

                            try {

                                // Hidden before the status is checked, so any progress dialog
                                // still showing goes away on a non-200 reply too.
                                CommonFunction.hideProgressDialog(getActivity());
                                if (response.code() == 200) {

                                    final EmployListDTO mEmployeeList = response.body();
                                    mEmpLists = new ArrayList<>();
                                    mEmpLists = mEmployeeList.getResultData();

                                    // A search with no hits hides the list, shows the no-result
                                    // image and drops the footer. setResults is skipped, so
                                    // isLastPage and isLoading keep their values.
                                    if (mSearchFilter && mEmpLists.size() == 0) {
                                        mTasksListAdapter.removeLoadingFooter();
                                        mTaskListRecyclerView.setVisibility(View.GONE);
                                        noResultImg.setVisibility(View.VISIBLE);
                                        noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));

                                        // The add-tech prompt appears only while the stored
                                        // first-time flag is true. AddTech_CreateTask_OnceDialog
                                        // clears that flag.
                                        if (SharedPrefManager.getInstance(getActivity().getApplicationContext()).isFirstTimeAddMoreTechPopup())
                                            AddTech_CreateTask_OnceDialog(getActivity());

                                    } else {
                                        // Non-search responses, and searches with hits, go through
                                        // setResults. There an empty page sets isLastPage instead
                                        // of showing the search branch.
                                        setResults(mEmployeeList);

                                    }
                                    // Cleared after every 200 reply. A later scroll page of the
                                    // same search is treated as an ordinary page.
                                    mSearchFilter = false;
                                }

                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<EmployListDTO> call, Throwable t) {
                            // A network failure is only logged. The list, flags and footer stay as
                            // they were.
                            FWLogger.logInfo(TAG, "Exception in AllUsersList API:");
                        }
                    });

                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in EmployListDTO API:");
                e.getMessage();
            }
        }
    }

    /**
     * Applies one page to the adapter. A first page that has rows shows the list, adds them and
     * appends a loading footer. A first page with no rows shows the no-result image and marks the
     * last page. Later pages remove the footer, append and re-add the footer, or, when empty, just
     * remove it and set isLastPage. For example, a 10-row first page leaves 10 rows plus a footer,
     * and an empty page 2 leaves the 10 rows with no footer and stops paging.
     */
    private void setResults(EmployListDTO pResult) {

        mTasksLists = new ArrayList<>();
        List<EmployListDTO.ResultData> mList = pResult.getResultData();
        // mTasksLists now refers to the response's own list. This is the list clearTaskList later
        // empties.
        mTasksLists = mList;


        if (isLoadFirstTime) {

            if (mTasksLists != null && !mTasksLists.isEmpty() && mTasksLists.size() > 0) {
                mTaskListRecyclerView.setVisibility(View.VISIBLE);
                noResultImg.setVisibility(View.GONE);

                mTasksListAdapter.addAll(mTasksLists);
                // The footer is added after the notify, so the adapter's own footer handling runs
                // on top of the refreshed rows.
                mTasksListAdapter.notifyDataSetChanged();
                mTasksListAdapter.addLoadingFooter();

            } else {
                mTaskListRecyclerView.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                // An empty first page ends paging at once, so scrolling never asks for page 2.
                isLoading = false;
                isLastPage = true;

            }

        } else {

            if (mTasksLists != null && !mTasksLists.isEmpty() && mTasksLists.size() > 0) {
                // The footer from the previous page is removed before appending. Otherwise it
                // would sit between the old rows and the new ones.
                mTasksListAdapter.removeLoadingFooter();
                isLoading = false;
                mTasksListAdapter.addAll(mTasksLists);
                mTasksListAdapter.notifyDataSetChanged();
                mTasksListAdapter.addLoadingFooter();
            } else {
                // An empty later page only drops the footer and stops paging. The rows already
                // shown stay.
                mTasksListAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
            }
        }
    }

    /**
     * A bottom-sheet style prompt that offers to add technicians or create a task.
     */
    public void AddTech_CreateTask_OnceDialog(Activity activity) {
        try {
            // The flag is cleared before the dialog is built. Even if building it fails,
            // getEmployeeList will not try to show the prompt again.
            SharedPrefManager.getInstance(getActivity().getApplicationContext()).setisFirstTimeAddMoreTechPopup(false);

            final FWDialog myDialog = new FWDialog(activity, R.style.DialogSlideAnim);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable. Only the add, create or close buttons dismiss it.
            myDialog.setCancelable(false);

            myDialog.setContentView(R.layout.first_time_only);
            myDialog.getWindow().setGravity(Gravity.BOTTOM);
            Button btnAddMoreTech = (Button) myDialog.findViewById(R.id.addMoreTech);
            Button btnCreateTask = (Button) myDialog.findViewById(R.id.createTask);
            ImageButton btnClose = (ImageButton) myDialog.findViewById(R.id.closeAddTech);

            btnAddMoreTech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivityNew) activity).loadFragment(new AddBulkTechFragment(), R.id.navigation_home);
                    myDialog.dismiss();
                }
            });

            btnCreateTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivityNew) activity).addTask();
                    myDialog.dismiss();
                }
            });

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Resets paging and search state before a fresh first-page load. The page goes back to 1, and
     * isLoadFirstTime becomes true so setResults takes the first-page branch. isLoading and
     * isLastPage are cleared so the scroll listener may fetch again. mSearchParam is emptied,
     * which is why the search handler stores the query only after calling this. mTasksLists may
     * still be null here, until the first page has reached setResults.
     */
    public void clearTaskList() {
        // remove the current items - we will be refilling them
        final int itemCount = mTasksLists != null ? mTasksLists.size() : 0;
        // The count is read before clearing, so the removal notice covers the rows that were
        // shown.
        if (mTasksLists != null) mTasksLists.clear();
        mTasksListAdapter.notifyItemRangeRemoved(0, itemCount);
        isLoadFirstTime = true;
        mCurrentPage = 1;
        isLoading = false;
        isLastPage = false;
        mSearchParam = "";
        // A new adapter is built over the emptied list and attached. The old adapter, with its
        // footer and rows, is dropped entirely.
        mTasksListAdapter = new EmployeeListAdapter(getContext(), mTasksLists, fragment);

        mTaskListRecyclerView.setAdapter(mTasksListAdapter);
        // The new adapter starts without a click listener, so row clicks must be registered again
        // here.
        mTasksListAdapter.setClickListener(mRecyclerTouchListener);
        mTasksListAdapter.notifyDataSetChanged();

    }

    /**
     * Search runs only on submit. Changing the text alone never reloads.
     */
    private void setSearchFilter() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Returning false leaves text changes to the SearchView's default handling. No local
            // filtering is done.
            public boolean onQueryTextChange(String newText) {
                return false;
            }

            // Submitting a non-null query clears any rows already shown, stores the query and
            // flags the load as a search. It then fetches page 1 after the usual one-second delay,
            // keeping the current type, zone and status ids.
            public boolean onQueryTextSubmit(String query) {
                if ((query != null)) {
                    // Only cleared once a page has reached setResults. Before that the adapter
                    // holds nothing to clear.
                    if (mTasksLists != null) {
                        clearTaskList();
                    }
                    mSearchParam = query;
                    mSearchFilter = true;
                    mockingNetworkDelay(mSearchParam, empTypeId, zoneID, statusId);

                } else if ((query != null) && isValidPhone(query)) {
                    if (mTasksLists != null) {
                        clearTaskList();
                    }
                    mSearchParam = query;
                    mSearchFilter = true;
                    mockingNetworkDelay(mSearchParam, empTypeId, zoneID, statusId);

                } else {
                    CommonFunction.showFailureMsg(getString(R.string.please_enter_valid_contact_number), getActivity());
                }
                // Returning false lets the SearchView perform its default submit action as well.
                return false;
            }
        });

        // Closing the search box behaves like reset. It pops the top back-stack entry, then pushes
        // a new instance of this fragment, which throws away all filter, search and paging state.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                spinEmpType.setText("Select Emp Type");
                spinEmpZone.setText("Select Zone");
                spinStatus.setText("Status");
                Fragment fragment = null;
                fragment = new EmployeeListFragment();
                getActivity().getSupportFragmentManager().popBackStack();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();
                return false;
            }
        });


    }

    /**
     * Accepts any text of at least 7 characters. For example, "12345" fails and "1234567" passes.
     */
    private boolean isValidPhone(String pPhone) {
        return pPhone.length() >= 7;
    }

    /**
     * The lifecycle overrides below only log their names and defer to Fragment, except
     * onDestroyView, which also hides the progress dialog.
     */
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        FWLogger.logInfo(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Called by the DatePickerDialog built in EditTechDialog with this fragment as its listener.
     * It copies the picked year, 0-based month and day into mCal, which that dialog creates.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        try {
            mCal.set(Calendar.YEAR, year);
            mCal.set(Calendar.MONTH, month);
            mCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Requests the technician file for the signed-in user. The file is downloaded only when the
     * body's code is "200", its message is "success" (case ignored) and the storage or media
     * permissions for this SDK level are granted. Otherwise a toast explains why.
     */
    private void getDownloadTechList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mCurrentUserId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api apiInterface = RetrofitClient.getInstance(getContext()).getMyApi();
                Call<TechnicianList> call = apiInterface.getDownloadTechList(mCurrentUserId);

                call.enqueue(new Callback<TechnicianList>() {
                    @Override
                    public void onResponse(Call<TechnicianList> call, Response<TechnicianList> response) {

                        try {

                            // Only HTTP 200 is handled here. Other codes leave the screen
                            // unchanged.
                            if (response.code() == 200) {

                                final TechnicianList mResult = response.body();
                                Bundle params = new Bundle();
                                params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).
                                        getUserId());
                                params.putString("Version_Name", "4.4.8");
                                params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                                params.putString("Time", DateUtils.getDateForWithGAFormat());
                                params.putString("Platform", "Android");
                                params.putString("Operation", "Confirmation");
                                params.putString("Action", "Download");

                                FirebaseAnalytics usersFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                                usersFirebaseAnalytics.logEvent("tech_list", params);

                                // The HTTP status alone is not enough. The body must also report
                                // code "200" and message "success".
                                if (mResult.getCode().equalsIgnoreCase("200") && mResult.getMessage().equalsIgnoreCase("success")) {
                                    FWLogger.logInfo(TAG, "TechList download Successfully");

                                    // TIRAMISU and later check the media permissions, and S_V2 and
                                    // earlier check the storage ones. Since S_V2 is the level just
                                    // below TIRAMISU, every SDK level takes one of the two
                                    // branches.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        if (!hasPermissions(getContext(), PERMISSIONS_TIRAMISU)) {
                                            Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                            Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                        } else {
                                            DownloadFile.downloadFile(mResult.getResultData().getTechFilePath(), getActivity());
                                        }
                                    }else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                        if (!hasPermissions(getContext(), PERMISSIONS)) {
                                            Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                            Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                        } else {
                                            DownloadFile.downloadFile(mResult.getResultData().getTechFilePath(), getActivity());
                                        }
                                    }
                                } else {
                                    // When the body reports anything else, its own message is
                                    // shown as a toast.
                                    Toast.makeText(getActivity(), mResult.getMessage(), Toast.LENGTH_LONG).show();
                                }

                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TechnicianList> call, Throwable t) {
                        // A network failure is only logged. No toast is shown.
                        FWLogger.logInfo(TAG, "Exception in GetAllTechnicianListDownloadForMobile API:");

                    }
                });


            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllTechnicianListDownloadForMobile API:");
            e.getMessage();
        }

    }

    /**
     * Deletes one employee account. The request body is a one-element list holding the signed-in
     * user's id and the target id. On HTTP 200 the reply message must equal "Success." (case
     * ignored, the full stop included) for the screen to refresh. Otherwise the server message is
     * shown.
     */
    private void DeleteEmpAccount(int pEmpId, Context mcontext, Activity mActivity) {

        try {
            DeleteEMPDTO deleteEMPDTO = new DeleteEMPDTO();
            List<DeleteEMPDTO> deleteList = new ArrayList<>();
            // The signed-in user's id goes with the target id, so the server knows who is
            // deleting.
            deleteEMPDTO.setUserId(SharedPrefManager.getInstance(mcontext).getUserId());
            deleteEMPDTO.setId(pEmpId);
            deleteList.add(deleteEMPDTO);

            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api apiInterface = RetrofitClient.getInstance(mcontext).getMyApi();
                String token = SharedPrefManager.getInstance(getContext()).getUserToken();
                token = "Bearer " + token;
                Call<DeleteEMPDTO> call = apiInterface.getDeleteEmpAcc(deleteList, token);

                call.enqueue(new Callback<DeleteEMPDTO>() {
                    @Override
                    public void onResponse(Call<DeleteEMPDTO> call, Response<DeleteEMPDTO> response) {
                        try {

                            if (response.code() == 200) {

                                final DeleteEMPDTO empdto = response.body();
                                if (empdto.getMessage().equalsIgnoreCase("Success.")) {
                                    // The parameter mcontext shadows the static field. refresh
                                    // receives the Context the caller passed in, which must be the
                                    // host activity.
                                    refresh(mcontext);
                                } else {
                                    CommonFunction.showFailureMsg(empdto.getMessage(), mActivity);
                                }

                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteEMPDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in DeleteLoginCredentials? API:");
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in DeleteLoginCredentials? API:");
            e.getMessage();
        }

    }

    /**
     * Shows the success message, then loads LeaveTabHost under the home tab. pContext is cast to
     * both Activity and HomeActivityNew, so passing any other Context would throw.
     */
    private void refresh(Context pContext) {
        CommonFunction.showSuccessMsg("Employee Account Deleted Successfully", (Activity) pContext);
        LeaveTabHost leaveTabHost = new LeaveTabHost();
        ((HomeActivityNew) pContext).loadFragment(leaveTabHost, R.id.navigation_home);
    }

    /**
     * Returns false at the first permission that is not granted, and true when all of them are.
     * For example, with READ granted but WRITE denied, the loop stops at WRITE.
     */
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

    /**
     * Shows the technician map as a dialog fragment for the given technician id, on the host
     * activity's fragment manager.
     */
    public void loadTechGMapFragment(int techId) {

        TechnicianGMapFragment technicianGMapFragment = new TechnicianGMapFragment(techId);
        technicianGMapFragment.show(getActivity().getSupportFragmentManager(), null);

    }

    /**
     * Confirms deletion for a UsersList row and sends that row's getId to DeleteEmpAccount.
     * DeleteEmpProfile does the same for EmployListDTO rows, using the employee number.
     */
    public void DeleteTechnicianDialog(Context mContext, UsersList.ResultData mUsersLists, Activity mActivity) {
        final FWDialog myDialog = new FWDialog(mContext, R.style.DialogSlideAnim);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setCancelable(false);

        myDialog.setContentView(R.layout.delete_tech_account);
        myDialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnDeleteTech = (Button) myDialog.findViewById(R.id.btnDeleteTech);
        Button btnNotYet = (Button) myDialog.findViewById(R.id.btnNotYet);
        TextView tvTechName = (TextView) myDialog.findViewById(R.id.textView_message2);
        try {
            // The literal text "null", ignoring case, is treated like a missing name. The message
            // view then keeps its layout text.
            if (mUsersLists.getFirstName() != null && !mUsersLists.getFirstName().equalsIgnoreCase("null"))
                tvTechName.setText(mUsersLists.getFirstName());
        } catch (Exception e) {
            e.getMessage();
        }

        btnDeleteTech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteEmpAccount((mUsersLists.getId()), mContext, mActivity);
                myDialog.dismiss();
            }
        });

        btnNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

    /**
     * The edit form for an EmployListDTO row. The mStrDesignationType and mDesignationType
     * parameters shadow the fields, so the designation picker uses what the caller passed. Zone,
     * manager and KYC pickers read fields filled by the lookups this method starts. Update
     * validates the form and sends it through updateProfileUser.
     */
    public void EditEmpDialog(Context mContext, EmployListDTO.ResultData mUsersLists, List<String> mStrDesignationType, List<DesignationTypeDTO.ResultData> mDesignationType, Activity mActivity) {

        final FWDialog myDialog = new FWDialog(mContext, R.style.DialogSlideAnim);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setCancelable(false);

        myDialog.setContentView(R.layout.edit_emp_profile);
        myDialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnUpdate = (Button) myDialog.findViewById(R.id.btnUpdate);
        Button btnRegisterUser = (Button) myDialog.findViewById(R.id.button_cancel);
        EditText etFirstName = myDialog.findViewById(R.id.editText_firstname);
        EditText etLastName = myDialog.findViewById(R.id.editText_lastname);
        EditText etAddress = myDialog.findViewById(R.id.editText_address);
        EditText etEmailId = myDialog.findViewById(R.id.editText_email);
        EditText etContactNo = myDialog.findViewById(R.id.editText_contact);
        ImageView imgEditPhone = myDialog.findViewById(R.id.imageView_editMobile);
        EditText editTextAadharCardNo = myDialog.findViewById(R.id.edtAadharCard);
        ImageView ivClsProfile = myDialog.findViewById(R.id.clsEdtProfile);
        TextInputLayout inputLayoutContactNo = myDialog.findViewById(R.id.txtInputContactNo);
        TextInputLayout inputLayoutEmailId = myDialog.findViewById(R.id.txtEmailId_Layout);
        CircleImageView ivUSerProfileImg = myDialog.findViewById(R.id.imageView_user_profile);
        Button btnCancel = myDialog.findViewById(R.id.button_cancel);
        TextView spin_designation = myDialog.findViewById(R.id.spin_designation);
        TextView spin_zone = myDialog.findViewById(R.id.spin_zone);
        // Stored in fields rather than locals, so they always refer to the latest edit dialog's
        // views. getManagerListByServiceZone receives spin_manager to fill in its first entry.
        spin_manager = myDialog.findViewById(R.id.spin_manager);
        spin_kyc = myDialog.findViewById(R.id.spin_kyc);
        TextView upload_label = myDialog.findViewById(R.id.upload_label);
        try {
            // The list row has a single full-name field. It is split on spaces, with part 0 as the
            // first name and part 1 as the last name. For a one-word name, part 1 throws; the
            // exception is caught, leaving the first name filled and the last name empty.
            if (mUsersLists.getFirstNameM() != null && !mUsersLists.getFirstNameM().equalsIgnoreCase("null")) {
                etFirstName.setText(mUsersLists.getFirstNameM().toString().split(" ")[0]);
                etLastName.setText(mUsersLists.getFirstNameM().toString().split(" ")[1]);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The email field is made visible only when the row has an email. Otherwise the layout's
        // default visibility applies.
        if (mUsersLists.getEmailId() != null) {
            inputLayoutEmailId.setVisibility(View.VISIBLE);
            etEmailId.setText(mUsersLists.getEmailId());
        }
        // Without a contact number, the contact input and its edit icon are hidden.
        if (mUsersLists.getContactM() != null) {
            inputLayoutContactNo.setVisibility(View.VISIBLE);
            etContactNo.setText(mUsersLists.getContactM());
        } else {
            inputLayoutContactNo.setVisibility(View.GONE);
            imgEditPhone.setVisibility(View.GONE);
        }

        // Opens the document chooser. The picked file comes back to onActivityResult with request
        // code 800.
        upload_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callIntent();
            }
        });

        // Both lookups are repeated for every dialog. getAllDesignation_Zone also shows a progress
        // dialog until its response arrives. The document type is sent with the update, so an
        // earlier dialog's pick is not kept.
        docTypeID = 0;
        // Refills mDesignation, mStrDesignation and mStrZone with a fresh response. That response
        // replaces them as a whole.
        getAllDesignation_Zone(mActivity);
        // Fills mKycList and mStrkycList for the KYC picker. This call shows no progress dialog.
        getKYCListByUsr(mActivity);

        // Tapping the photo shows a message only. The image cannot be changed from this dialog.
        ivUSerProfileImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonFunction.showSuccessMsg(getString(R.string.owner_cant_change_tech_profile), getActivity());
            }
        });
        try {
            // Both the memory and network caches are skipped, so the latest profile photo is
            // fetched each time. On error the placeholder icon is set again.
            Picasso.get()
                    .load(mUsersLists.getProfileImage())
                    .placeholder(R.drawable.profile_icon)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivUSerProfileImg, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            ivUSerProfileImg.setImageResource(R.drawable.profile_icon);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }

        ivClsProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        // Designation picker. It lists the caller's names, then finds the first mDesignationType
        // row whose name equals the pick and stores its id and name.
        spin_designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog searchDialog = new Dialog(myDialog.getContext());
                searchDialog.setContentView(R.layout.dialog_searchable_spinner_designation);
                searchDialog.getWindow().setLayout(800, 1000);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialog.show();
                EditText editText = (EditText) searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);
                // Uses the mStrDesignationType parameter, not the field.
                ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, mStrDesignationType);
                listView.setAdapter(arrayAdapterTech);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterTech.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            for (int pos = 0; pos < mDesignationType.size(); pos++) {
                                if (arrayAdapterTech.getItem(i).equals(mDesignationType.get(pos).getDesigationName())) {
                                    designationTypeID = mDesignationType.get(pos).getDesigationTypeId();
                                    strDesignationTypeName = mDesignationType.get(pos).getDesigationName();
                                    spin_designation.setText(strDesignationTypeName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        searchDialog.dismiss();
                    }
                });
            }
        });

        // Zone picker. It matches against mDesignation zone names, then stores zoneId and
        // strZoneName. When the id is not 0, it loads that zone's managers and arms the manager
        // button.
        spin_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog searchDialog = new Dialog(myDialog.getContext());
                searchDialog.setContentView(R.layout.dialog_searchable_spinner_zone);
                searchDialog.getWindow().setLayout(800, 1000);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialog.show();
                EditText editText = (EditText) searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);

                ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, mStrZone);
                listView.setAdapter(arrayAdapterTech);

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterTech.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        try {
                            for (int pos = 0; pos < mDesignation.size(); pos++) {
                                // When several designation rows share a zone name, the first row's
                                // zone id is taken.
                                if (arrayAdapterTech.getItem(i).equals(mDesignation.get(pos).getZoneName())) {
                                    zoneId = mDesignation.get(pos).getZoneServiceId();
                                    strZoneName = mDesignation.get(pos).getZoneName();
                                    spin_zone.setText(strZoneName);
                                    break;
                                }
                            }


                            // zoneId is a field and is not reset when the dialog opens. A pick
                            // that finds no match keeps the previous id, and the managers for that
                            // zone are loaded.
                            if (zoneId != 0) {
                                // Loads the managers asynchronously. When it answers, the manager
                                // button shows the first name.
                                getManagerListByServiceZone(mActivity, zoneId, spin_manager);

                                // The manager button's handler is set again on every zone pick. It
                                // reads mStrMgrListByServZone when tapped, so it shows the list of
                                // the latest completed lookup.
                                spin_manager.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // This local searchDialog shadows the zone picker's dialog
                                        // of the same name. Dismissing it closes only the manager
                                        // list.
                                        Dialog searchDialog = new Dialog(myDialog.getContext());
                                        searchDialog.setContentView(R.layout.dialog_searchable_spinner_zone);
                                        searchDialog.getWindow().setLayout(800, 1000);
                                        searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        searchDialog.show();
                                        EditText editText = (EditText) searchDialog.findViewById(R.id.edit_textSearch);
                                        ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);

                                        // Built when the button is tapped, so the labels come from
                                        // the latest manager response.
                                        ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, mStrMgrListByServZone);
                                        listView.setAdapter(arrayAdapterTech);

                                        editText.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                arrayAdapterTech.getFilter().filter(charSequence);
                                            }

                                            @Override
                                            public void afterTextChanged(Editable editable) {

                                            }
                                        });

                                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                                try {
                                                    for (int pos = 0; pos < mMangrListbyServZone.size(); pos++) {
                                                        // List entries are built as "FirstName LastName"
                                                        if (arrayAdapterTech.getItem(i).equals(mMangrListbyServZone.get(pos).getFirstName() + " " + mMangrListbyServZone.get(pos).getLastName())) {
                                                            // Stores the manager row's assign-zone id and the
                                                            // displayed name. When two managers share a full
                                                            // name, the first row wins.
                                                            assignZoneId = mMangrListbyServZone.get(pos).getAssignZoneId();
                                                            mStrAssignManagerName = mMangrListbyServZone.get(pos).getFirstName() + " " + mMangrListbyServZone.get(pos).getLastName();
                                                            spin_manager.setText(mStrAssignManagerName);
                                                            break;
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.getMessage();
                                                }

                                                searchDialog.dismiss();
                                            }
                                        });

                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // The zone picker closes after every pick, whether or not a match or
                        // manager lookup happened.
                        searchDialog.dismiss();
                    }
                });
            }
        });


        // Document-type picker. The first mKycList row whose name matches sets docTypeID, which
        // the update sends as the employee document type.
        spin_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog searchDialog = new Dialog(myDialog.getContext());
                searchDialog.setContentView(R.layout.dialog_searchable_spinner_kyc);
                searchDialog.getWindow().setLayout(800, 1000);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialog.show();
                EditText editText = (EditText) searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);

                ArrayAdapter<String> arrayAdapterTech = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, mStrkycList);
                listView.setAdapter(arrayAdapterTech);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        arrayAdapterTech.getFilter().filter(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        try {
                            // mKycList is null until getKYCListByUsr answers. A pick made before
                            // then throws, is caught, and leaves docTypeID at 0.
                            for (int pos = 0; pos < mKycList.size(); pos++) {
                                if (arrayAdapterTech.getItem(i).equals(mKycList.get(pos).getDocTypeName())) {
                                    docTypeID = mKycList.get(pos).getDocTypeId();
                                    strDocName = mKycList.get(pos).getDocTypeName();
                                    spin_kyc.setText(strDocName);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        searchDialog.dismiss();
                    }
                });

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });


        // Checks run in order and stop at the first error. First and last name must be present and
        // free of spaces. When the stored country details id is 1, the contact number must be
        // present, pass CommonFunction.isValidPhone's test and not be all zeros. An email, if
        // entered, must match Android's address pattern.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isEmpty(etFirstName)) {
                    etFirstName.setError(getResources().getString(R.string.please_enter_first_name));

                } else if (etFirstName.getText().toString().contains(" ") || etFirstName.getText().toString().trim().isEmpty()) {
                    etFirstName.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if (CommonFunction.isEmpty(etLastName)) {
                    etLastName.setError(getResources().getString(R.string.please_enter_last_name));
                } else if (etLastName.getText().toString().contains(" ") || etLastName.getText().toString().trim().isEmpty()) {
                    etLastName.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if (SharedPrefManager.getInstance(getActivity()).getCountryDetailsID() == 1 && CommonFunction.isEmpty(etContactNo)) {
                    etContactNo.setError(getString(R.string.please_enter_contact_number));
                } else if (SharedPrefManager.getInstance(getActivity()).getCountryDetailsID() == 1 && CommonFunction.isValidPhone(etContactNo)) {
                    etContactNo.setError(getString(R.string.please_enter_valid_number));
                } else if (SharedPrefManager.getInstance(getActivity()).getCountryDetailsID() == 1 && Long.valueOf(etContactNo.getText().toString()) == 0) {
                    etContactNo.setError(getString(R.string.please_enter_valid_number));
                } else if (etEmailId.getText().toString() != null && !etEmailId.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(etEmailId.getText().toString()).matches()) {
                    etEmailId.setError(getString(R.string.please_enter_valid_email_id));
                } else {
                    // The update payload. Names, contact and email are sent exactly as typed.
                    UpdateUser.ResultData userDetails = new UpdateUser.ResultData();
                    userDetails.setFirstName(etFirstName.getText().toString());
                    userDetails.setLastName(etLastName.getText().toString());
                    userDetails.setContactNo(etContactNo.getText().toString());
                    userDetails.setEmail(etEmailId.getText().toString());
                    // The list row carries no address or card number, so these fields open empty;
                    // left empty, they are not sent (null), so the stored values are not cleared.
                    userDetails.setAddress(etAddress.getText().toString().isEmpty() ? null : etAddress.getText().toString());
                    userDetails.setAadharCardNo(editTextAadharCardNo.getText().toString().isEmpty() ? null : editTextAadharCardNo.getText().toString());
                    // Whatever the KYC picker last set in this dialog, or 0, since docTypeID is
                    // reset when the dialog opens.
                    userDetails.setEmpDocumentType(docTypeID);
                    userDetails.setUpdatedBy(SharedPrefManager.getInstance(getActivity()).getUserId());
                    // The target user is identified by the row's employee number, not by a
                    // separate id.
                    userDetails.setUserId(mUsersLists.getEmployeeNumber());
                    userDetails.setIsModelError(true);
                    userDetails.setIsSuccessful(true);
                    // The request is sent and the dialog closes straight away. Success or failure
                    // is reported later by updateProfileUser's callbacks.
                    updateProfileUser(userDetails, mActivity, mContext);
                    myDialog.dismiss();
                }

            }
        });

        myDialog.show();
    }

    /**
     * The edit form for a UsersList row. Unlike EditEmpDialog it pre-fills address and card number
     * from the row. It sends address and card number as typed, even when empty, and targets the
     * user by getId.
     */
    public void EditTechDialog(Context mContext, UsersList.ResultData mUsersLists, Activity mActivity) {

        final FWDialog myDialog = new FWDialog(mContext, R.style.DialogSlideAnim);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setCancelable(false);

        myDialog.setContentView(R.layout.edit_tech_profile);
        myDialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnUpdate = (Button) myDialog.findViewById(R.id.btnUpdate);
        Button btnRegisterUser = (Button) myDialog.findViewById(R.id.button_cancel);
        EditText etFirstName = myDialog.findViewById(R.id.editText_firstname);
        EditText etLastName = myDialog.findViewById(R.id.editText_lastname);
        EditText etAddress = myDialog.findViewById(R.id.editText_address);
        EditText etEmailId = myDialog.findViewById(R.id.editText_email);
        EditText etContactNo = myDialog.findViewById(R.id.editText_contact);
        ImageView imgEditPhone = myDialog.findViewById(R.id.imageView_editMobile);
        EditText editTextAadharCardNo = myDialog.findViewById(R.id.edtAadharCard);
        ImageView ivClsProfile = myDialog.findViewById(R.id.clsEdtProfile);
        TextInputLayout inputLayoutContactNo = myDialog.findViewById(R.id.txtInputContactNo);
        TextInputLayout inputLayoutEmailId = myDialog.findViewById(R.id.txtEmailId_Layout);
        CircleImageView ivUSerProfileImg = myDialog.findViewById(R.id.imageView_user_profile);
        Button btnCancel = myDialog.findViewById(R.id.button_cancel);

        try {
            // Name fields are filled only when this condition holds. Any exception while reading
            // the names is caught and leaves the fields empty.
            if (mUsersLists.getFirstName() != null || !mUsersLists.getLastName().equalsIgnoreCase("null")) {
                etFirstName.setText(mUsersLists.getFirstName());
                // A last name stored as the text "null", ignoring case, is left out of the field.
                if (!"null".equalsIgnoreCase(mUsersLists.getLastName()))
                    etLastName.setText(mUsersLists.getLastName());
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The address field is filled from the row as it is.
        etAddress.setText(mUsersLists.getAddress());
        if (mUsersLists.getEmail() != null) {
            inputLayoutEmailId.setVisibility(View.VISIBLE);
            etEmailId.setText(mUsersLists.getEmail());
        }
        if (mUsersLists.getContactNo() != null) {
            inputLayoutContactNo.setVisibility(View.VISIBLE);
            etContactNo.setText(mUsersLists.getContactNo());
        } else {
            inputLayoutContactNo.setVisibility(View.GONE);
            imgEditPhone.setVisibility(View.GONE);
        }

        if (mUsersLists.getAadharCardNo() != null) {
            editTextAadharCardNo.setText(mUsersLists.getAadharCardNo());
        }

        // Sets mCal and the current year, month and day. onDateSet and getMonthName read these
        // fields later.
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(mActivity, DatePickerDialog.THEME_HOLO_LIGHT, this, mYear, mMonth, mDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

            }
        };

        // The date picker cannot go past the current moment, so a future date cannot be picked.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        ivUSerProfileImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonFunction.showSuccessMsg(getString(R.string.owner_cant_change_tech_profile), getActivity());
            }
        });
        try {
            Picasso.get()
                    .load(mUsersLists.getPhoto())
                    .placeholder(R.drawable.profile_icon)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivUSerProfileImg, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            ivUSerProfileImg.setImageResource(R.drawable.profile_icon);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }

        ivClsProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });


        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isEmpty(etFirstName)) {
                    etFirstName.setError(getResources().getString(R.string.please_enter_first_name));

                } else if (etFirstName.getText().toString().contains(" ") || etFirstName.getText().toString().trim().isEmpty()) {
                    etFirstName.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if (CommonFunction.isEmpty(etLastName)) {
                    etLastName.setError(getResources().getString(R.string.please_enter_last_name));
                } else if (etLastName.getText().toString().contains(" ") || etLastName.getText().toString().trim().isEmpty()) {
                    etLastName.setError(getResources().getString(R.string.space_is_not_allowed));
                } else if (SharedPrefManager.getInstance(getActivity()).getCountryDetailsID() == 1 && CommonFunction.isEmpty(etContactNo)) {
                    etContactNo.setError(getString(R.string.please_enter_contact_number));
                } else if (SharedPrefManager.getInstance(getActivity()).getCountryDetailsID() == 1 && CommonFunction.isValidPhone(etContactNo)) {
                    etContactNo.setError(getString(R.string.please_enter_valid_number));
                } else if (SharedPrefManager.getInstance(getActivity()).getCountryDetailsID() == 1 && Long.valueOf(etContactNo.getText().toString()) == 0) {
                    etContactNo.setError(getString(R.string.please_enter_valid_number));
                } else if (etEmailId.getText().toString() != null && !etEmailId.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(etEmailId.getText().toString()).matches()) {
                    etEmailId.setError(getString(R.string.please_enter_valid_email_id));
                } else {
                    UpdateUser.ResultData userDetails = new UpdateUser.ResultData();
                    userDetails.setFirstName(etFirstName.getText().toString());
                    userDetails.setLastName(etLastName.getText().toString());
                    userDetails.setContactNo(etContactNo.getText().toString());
                    userDetails.setEmail(etEmailId.getText().toString());
                    // Sent as typed, even when empty. EditEmpDialog instead sends null for empty
                    // values.
                    userDetails.setAddress(etAddress.getText().toString());
                    userDetails.setAadharCardNo(editTextAadharCardNo.getText().toString());
                    userDetails.setUpdatedBy(SharedPrefManager.getInstance(getActivity()).getUserId());
                    // The target user is identified by the row's getId.
                    userDetails.setUserId(mUsersLists.getId());
                    userDetails.setIsModelError(true);
                    userDetails.setIsSuccessful(true);
                    updateProfileUser(userDetails, mActivity, mContext);
                    myDialog.dismiss();
                }

            }
        });

        myDialog.show();
    }

    /**
     * Sends the profile update. On HTTP 200 it logs a "confirm_profile" event. It compares the
     * reply message with the English form of profile_updated_successfully, so the result does not
     * depend on the device language. A match shows the localised success message, reloads user
     * details and goes to the home tab. Any other message is shown as a failure.
     */
    public void updateProfileUser(final UpdateUser.ResultData parameters, Activity mActivity, Context mContext) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api apiInterface = RetrofitClient.getInstance(getContext()).getMyApi();
                String token = SharedPrefManager.getInstance(getContext()).getUserToken();
                token = "Bearer " + token;
                Call<UpdateUser> call = apiInterface.updateUser(parameters, token);
                call.enqueue(new Callback<UpdateUser>() {
                    @Override
                    public void onResponse(Call<UpdateUser> call, Response<UpdateUser> response) {
                        try {
                            if (response.code() == 200) {
                                UpdateUser mResult = response.body();
                                Bundle params = new Bundle();
                                params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).
                                        getUserId());
                                params.putString("Version_Name", "4.4.8");
                                params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                                params.putString("Time", DateUtils.getDateForWithGAFormat());
                                params.putString("Platform", "Android");
                                params.putString("Operation", "Confirmation");
                                params.putString("Action", "Edit");

                                // The analytics instance comes from the Context passed in, not
                                // from getContext(). The event is still logged if this fragment
                                // has detached by the time the reply arrives.
                                FirebaseAnalytics usersFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                                usersFirebaseAnalytics.logEvent("confirm_profile", params);

                                FWLogger.logInfo(TAG, "Updated user Name " + mResult.getResultData().getFirstName());
                                // The English resource text is loaded explicitly because the
                                // server reply is in English, whatever the device's language.
                                if (mResult.getMessage().equalsIgnoreCase((BaseActivity.getLocaleStringResource(new Locale("en"), R.string.profile_updated_successfully, mContext)))) {
                                    CommonFunction.showSuccessMsg(mContext.getString(R.string.profile_updated_successfully), mActivity);

                                    ((HomeActivityNew) mActivity).getUSerDetails();
                                    ((HomeActivityNew) mActivity).navigateToTab(R.id.navigation_home);
                                } else {
                                    CommonFunction.showFailureMsg(mResult.getMessage(), mActivity);
                                }

                            }
                        } catch (Exception e) {
                            // An exception while handling the reply, such as a missing body or
                            // result, is shown to the user as a failure message.
                            CommonFunction.showFailureMsg(e.getMessage(), mActivity);
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateUser> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
                    }
                });
            } else {
                // Without a network, the no-connection dialog is shown on this fragment's
                // activity, not on the mActivity passed in.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UpdateUser API:");
            e.getMessage();
        }
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Hides any progress dialog still open when the view is destroyed, for example one opened
        // by a lookup that has not answered yet.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        FWLogger.logInfo(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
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

    /**
     * Handles taps on the download and add buttons, the only two views this fragment registers for
     * its own clicks.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageView_download) {
            // The permission request runs asynchronously, so the fetch starts at once.
            // getDownloadTechList checks the permissions again before saving the file.
            checkStoragePermission();
            getDownloadTechList();
        } else if (id == R.id.plus_tech) {
            ((HomeActivityNew) mcontext).loadFragment(new AddBulkTechFragment(), R.id.navigation_home);
        }
    }

    /**
     * Row clicks from the adapter. Only a tap on the details area logs a "tech_list" event; other
     * row views do nothing here.
     */
    @Override
    public void onClick(View view, int position) {
        mTasksListAdapter.getItem(position);
        if (view.getId() == R.id.relative_tech_details) {

            Bundle params = new Bundle();
            params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).
                    getUserId());
            params.putString("Version_Name", "4.4.8");
            params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            params.putString("Time", DateUtils.getDateForWithGAFormat());
            params.putString("Platform", "Android");
            params.putString("Operation", "Clicked");
            params.putString("Action", "Tech Clicked");

            FirebaseAnalytics usersFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            usersFirebaseAnalytics.logEvent("tech_list", params);
        }
    }

    /**
     * Loads designations and zones in one call and builds two display lists from the response. A
     * row adds its group name only when its group id is above 0, and its zone name only when its
     * zone service id is above 0, so one row can feed both lists or neither. Each response
     * replaces the previous lists. The progress dialog is hidden on any response or on failure.
     */
    public void getAllDesignation_Zone(Activity mActivity) {

        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                // The dialog stays up until the response or failure callback hides it.
                CommonFunction.showProgressDialog(mActivity);
                int mCurrentUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api apiInterface = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                String token = SharedPrefManager.getInstance(mActivity).getUserToken();
                token = "Bearer " + token;
                Call<DesignationDTO> call = apiInterface.getAllDesignation(mCurrentUserId,
                        token);

                call.enqueue(new Callback<DesignationDTO>() {
                    @Override
                    public void onResponse(Call<DesignationDTO> call, Response<DesignationDTO> response) {

                        try {

                            // Hidden before the status is checked, so a non-200 reply also removes
                            // the dialog.
                            CommonFunction.hideProgressDialog(mActivity);
                            if (response.code() == 200) {
                                final DesignationDTO mResult = response.body();
                                // The previous lists are replaced, not appended to. Two quick
                                // calls leave whichever response arrived last.
                                mDesignation = new ArrayList<>();
                                mDesignation = mResult.getResultData();
                                mStrDesignation = new ArrayList<>();
                                mStrZone = new ArrayList<>();
                                for (int i = 0; i < mDesignation.size(); i++) {
                                    try {
                                        // Only the id above 0 decides. For example, a row with
                                        // group id 4 and zone id 0 adds its group name to the type
                                        // list and nothing to the zone list.
                                        if (String.valueOf(mDesignation.get(i).getUserGroupCodeId()) != null && mDesignation.get(i).getUserGroupCodeId() > 0) {
                                            mStrDesignation.add(mDesignation.get(i).getUserGroupName());
                                        }
                                    } catch (Exception e) {
                                        // A bad row is skipped for that list only. The zone check
                                        // below still runs on it.
                                        e.getMessage();
                                    }
                                    try {
                                        if (String.valueOf(mDesignation.get(i).getZoneServiceId()) != null && mDesignation.get(i).getZoneServiceId() > 0) {
                                            mStrZone.add(mDesignation.get(i).getZoneName());
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }

                                }

                            }


                        } catch (Exception e) {
                            e.getMessage();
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
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in GetDesignationAndZoneList? API:");
            e.getMessage();
        }
    }

    /**
     * Loads the managers of one service zone. It lists each manager with an employee number above
     * 0 as "FirstName LastName" and puts the first label on the given button. If no manager
     * qualifies, get(0) throws; the exception is caught and the button keeps its text.
     */
    public void getManagerListByServiceZone(Activity mActivity, int zoneId, TextView spin_manager) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                // The progress dialog shows until the response or failure callback hides it.
                CommonFunction.showProgressDialog(mActivity);
                int mCurrentUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api apiInterface = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                String token = SharedPrefManager.getInstance(mActivity).getUserToken();
                token = "Bearer " + token;
                Call<ManagerListByServZoneDTO> call = apiInterface.getMangrListBySerZone(mCurrentUserId, zoneId, token);
                call.enqueue(new Callback<ManagerListByServZoneDTO>() {
                    @Override
                    public void onResponse(Call<ManagerListByServZoneDTO> call, Response<ManagerListByServZoneDTO> response) {

                        try {

                            CommonFunction.hideProgressDialog(mActivity);
                            if (response.code() == 200) {
                                final ManagerListByServZoneDTO mResult = response.body();
                                // Replaced on each reply. The manager picker's name matching reads
                                // this list.
                                mMangrListbyServZone = new ArrayList<>();
                                mMangrListbyServZone = mResult.getResultData();
                                mStrMgrListByServZone = new ArrayList<>();
                                for (int i = 0; i < mMangrListbyServZone.size(); i++) {
                                    try {
                                        if (String.valueOf(mMangrListbyServZone.get(i).getEmployeeNumber()) != null && mMangrListbyServZone.get(i).getEmployeeNumber() > 0) {
                                            mStrMgrListByServZone.add(mMangrListbyServZone.get(i).getFirstName() + " " + mMangrListbyServZone.get(i).getLastName());
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }

                                }
                                // Preselects the first manager's label on the button only.
                                // assignZoneId changes only when the user picks from the manager
                                // list.
                                spin_manager.setText(mStrMgrListByServZone.get(0));
                            }


                        } catch (Exception e) {
                            e.getMessage();
                        }


                    }

                    @Override
                    public void onFailure(Call<ManagerListByServZoneDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in GetManagerListByServiceZone API:");
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in GetManagerListByServiceZone? API:");
            e.getMessage();
        }
    }

    /**
     * Loads the document types for the signed-in user into mKycList. Only types with an id above 0
     * go into mStrkycList, which the KYC picker lists.
     */
    public void getKYCListByUsr(Activity mActivity) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {

                int mCurrentUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api apiInterface = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                String token = SharedPrefManager.getInstance(mActivity).getUserToken();
                token = "Bearer " + token;
                Call<KYC_List_DTO> call = apiInterface.getKycList(mCurrentUserId, token);
                call.enqueue(new Callback<KYC_List_DTO>() {
                    @Override
                    public void onResponse(Call<KYC_List_DTO> call, Response<KYC_List_DTO> response) {
                        try {
                            if (response.code() == 200) {
                                final KYC_List_DTO mResult = response.body();
                                mKycList = new ArrayList<>();
                                mKycList = mResult.getResultData();
                                // Makes sure mStrDesignation is not null once this reply arrives,
                                // even if the designation lookup has not answered.
                                if (mStrDesignation == null) mStrDesignation = new ArrayList<>();
                                mStrkycList = new ArrayList<>();
                                for (int i = 0; i < mKycList.size(); i++) {
                                    try {
                                        if (String.valueOf(mKycList.get(i).getDocTypeId()) != null && mKycList.get(i).getDocTypeId() > 0) {
                                            mStrkycList.add(mKycList.get(i).getDocTypeName());
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<KYC_List_DTO> call, Throwable t) {
                        // A failure is only logged. The KYC list stays as it was, or null.
                        FWLogger.logInfo(TAG, "Exception in GetDocumentTypeListByUserId API:");
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetDocumentTypeListByUserId API:");
            e.getMessage();
        }
    }

    /**
     * Handles the file chosen from callIntent, which uses request code 800. The URI is resolved to
     * a file path and its length read. A cancelled pick or an unresolvable path ends in the catch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 800 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            try {
                File file = new File(getFilePathFromUri(uri));
                file.length();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries the URI for MediaStore's DATA column and reads it from the first row. A null cursor
     * gives null. A provider without that column makes getColumnIndexOrThrow throw to the caller.
     */
    private String getFilePathFromUri(Uri uri) {
        String filePath;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(column_index);
            cursor.close();
        } else {
            filePath = null;
        }
        return filePath;
    }

    /**
     * Returns true when either storage permission is already granted. Otherwise it asks for
     * permissions and returns false at once, because the user's answer arrives later through the
     * permission result callback.
     */
    private boolean checkStoragePermission() {
        boolean status = false;

        try {
            int verifyPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int msg = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

            // Either permission is enough. For example, read granted with write denied counts as
            // granted.
            if (verifyPermission == PackageManager.PERMISSION_GRANTED || msg == PackageManager.PERMISSION_GRANTED) {
                status = true;
            } else {
                // Storage permission is missing, request it (Android 13 and above: the media permissions the download checks)
                requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PERMISSIONS_TIRAMISU : new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return status;
    }

    private void callIntent() {
        checkStoragePermission();
        Intent mediaintent = new Intent(Intent.ACTION_GET_CONTENT);
        mediaintent.setType("*/*");
        String[] mimetypes = {"image/jpeg", "image/png", "application/pdf", "application/vnd.ms-excel", "text/plain"};
        mediaintent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        startActivityForResult(mediaintent, 800);
    }

    /**
     * Confirms deletion for an EmployListDTO row. It shows the row's full name and deletes by the
     * row's employee number, the same id EditEmpDialog uses for updates.
     */
    public void DeleteEmpProfile(Context mContext, EmployListDTO.ResultData mUsersLists, Activity mActivity) {
        final FWDialog myDialog = new FWDialog(mContext, R.style.DialogSlideAnim);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setCancelable(false);

        myDialog.setContentView(R.layout.delete_tech_account);
        myDialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnDeleteTech = (Button) myDialog.findViewById(R.id.btnDeleteTech);
        Button btnNotYet = (Button) myDialog.findViewById(R.id.btnNotYet);
        TextView tvTechName = (TextView) myDialog.findViewById(R.id.textView_message2);
        try {
            // The literal text "null", ignoring case, is treated like a missing name. The message
            // view then keeps its layout text.
            if (mUsersLists.getFirstNameM() != null && !mUsersLists.getFirstNameM().equalsIgnoreCase("null"))
                tvTechName.setText(mUsersLists.getFirstNameM());
        } catch (Exception e) {
            e.getMessage();
        }

        btnDeleteTech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the request is sent. The outcome is reported by
                // DeleteEmpAccount's callbacks.
                DeleteEmpAccount((mUsersLists.getEmployeeNumber()), mContext, mActivity);
                myDialog.dismiss();
            }
        });

        btnNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

}
