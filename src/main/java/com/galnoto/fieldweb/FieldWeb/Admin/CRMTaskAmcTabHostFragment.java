/*
 * Shows one customer's CRM page: the customer's name, address and phone come from the fragment
 * arguments, and a five-tab pager hosts child fragments that each receive the customer id.
 * Collapsible task and AMC sections load their rows through Retrofit calls, page by page, and the
 * task rows can be narrowed by type and status spinners and a month picker. The mSelection string
 * decides which list setData draws and which list loadNextPage fetches next. Both scroll listeners
 * share mCurrentPage and the loading flags. The edit and delete icons open a customer edit dialog
 * and a delete confirmation; once the server replies to a delete, this screen is replaced by
 * CRMFragmentTabHost.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.Adapter.CRMAMCListAdapter;
import com.galnoto.fieldweb.Adapter.CRMTasksListAdapter;
import com.galnoto.fieldweb.Adapter.CustomerListAdapterNew;
import com.galnoto.fieldweb.Adapter.DatesListAdapter;
import com.galnoto.fieldweb.Adapter.EnquiryListAdapterNew;
import com.galnoto.fieldweb.DTO.AMC.AMCTypeList;
import com.galnoto.fieldweb.DTO.CRMTask.CRMAMCkList;
import com.galnoto.fieldweb.DTO.CRMTask.CRMTaskList;
import com.galnoto.fieldweb.DTO.CRMTask.DeleteCustDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateEnquiryAsyncTask;
import com.galnoto.fieldweb.FieldWeb.CRM.CRMCustomerInvoice;
import com.galnoto.fieldweb.FieldWeb.CRM.CRMEnquiryListFragment;
import com.galnoto.fieldweb.FieldWeb.CRM.CRMQuotationFragment;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Listener.RecyclerTouchListenerUpdateItem;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.intercom.composer.input.empty.EmptyFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment acts as the click listener for its views, as the row listener for every adapter it
 * builds, and as the callback for the month picker, so all of those events come back into this one
 * object.
 */
public class CRMTaskAmcTabHostFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener, RecyclerTouchListenerUpdateItem, DatePickerDialog.OnDateSetListener {
    /**
     * Log tag passed to FWLogger and Log in every message this class writes.
     */
    protected static String TAG = "CRMTaskAmcTabHostFragment";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private Button mButtonEnquiries;
    private Button mButtonCustomers;
    private RecyclerView mRecyclerViewList;
    private RecyclerView mcrmRecyclerViewList;
    private RecyclerView mAmcRecyclerViewList;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManagerAmc;
    CRMTasksListAdapter crmtasksListAdapter;
    CRMAMCListAdapter crmamcListAdapter;
    private List<EnquiryList.ResultData> mEnquiryLists;
    private List<CustomerList.ResultData> mCustomerList;
    public List<DatesDto> mDatesLists = null;
    public int mSelectedDate;
    private CustomerListAdapterNew mCustomerListAdapter;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    DatesListAdapter mDatesListAdapter;
    Spinner mTaskTypeSpinner, mTaskStatusSpinner;
    private RecyclerView.LayoutManager mLayoutManager;
    private View mRootView;
    private Calendar mCal;
    private int mDay, mMonth, mYear;
    /**
     * The next page to request, starting at 1; the task and AMC listeners share this one counter,
     * and each card toggle resets it.
     */
    private int mCurrentPage = 1;
    /**
     * True while a next-page fetch is pending. The scroll listeners read it through isLoading(),
     * and the task response sets it back to false.
     */
    private boolean isLoading = false;
    /**
     * Reported to both scroll listeners through isLastPage(); loadMoreItems only schedules a fetch
     * while it is false.
     */
    private boolean isLastPage = false;
    /**
     * Returned by both listeners' getTotalPageCount().
     */
    private int TOTAL_PAGES = 0;
    private boolean isLoadFirstTime = false;
    private static final int PAGE_START = 1;
    Bundle mBundle;
    LinearLayout linear_user_header;
    TextView txtTaskCount;
    CardView taskCardview;
    ImageView imgTaskNxt, imgNxt2;
    TextView txtAmcCount;
    EditText mEditTextYearMonth;
    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;
    /**
     * Holds one of "ENQ", "CUST", "TASK" or "AMC". onClick sets it, and setData and loadNextPage
     * compare it case-insensitively to pick a list; an empty value matches none of them, so
     * nothing is drawn or fetched.
     */
    private String mSelection = "";
    private String currentMonthName = "";

    /**
     * Rows of the AMC section, replaced wholesale by each getCRMAMCList reply.
     */
    private List<CRMAMCkList.ResultData> mCRMAmcList;
    /**
     * Rows of the task section. Pages are appended to it, and clearTaskList empties it in place
     * when the filters or the month change.
     */
    private List<CRMTaskList.ResultData> mCRMTaskList;
    LinearLayout enquiryCustListLayout;
    private TextView txtCustName, txtCustMobNo, txtCustaddress;
    ImageView imageView_edit;
    ImageView imageView_delete;
    private CustomerList.ResultData resultData;
    CardView amcCardView;
    private SearchView mSearchView;
    /**
     * Customer id read from the "CustID" argument. It is 0 when no arguments are given, and it is
     * sent with the task and AMC requests and handed to every pager page.
     */
    private int custId;
    private String mCustName = "";
    private String mCustAddress = "";
    /**
     * Position picked in the status spinner, where 0 is the "Status" header row; it is sent
     * unchanged as the status filter.
     */
    private int mTaskStatusId = 0;
    /**
     * Position picked in the type spinner, where 0 is the "Type" header row. For example, Today is
     * at position 2, so 2 is sent.
     */
    private int mTaskTypeId = 0;
    /**
     * Counts type-spinner callbacks so the load starts only from the second one on; mStatusCheck
     * does the same for the status spinner.
     */
    private int mTypeCheck = 0;
    private int mStatusCheck = 0;
    private List<AMCTypeList.ResultData> mAMCTypeLists = null;

    /**
     * Each time the fragment resumes, the paging state goes back to page 1 with no load pending.
     * No list is fetched here; the next fetch starts from the reset state.
     */
    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
        // Marks the next load as a first load. The scroll callback clears it before it fetches a
        // later page.
        isLoadFirstTime = true;
        mCurrentPage = 1;
        isLoading = false;
        isLastPage = false;
    }

    /**
     * Builds the view, logs the "enquiry_list" analytics event, and seeds the month filter with
     * today's date before inIT wires the widgets.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_crm_task_amc_tabhost, container, false);
        // This analytics bundle is kept in a field because the enquiries button logs it again
        // later; the customers branch builds its own local bundle.
        mBundle = new Bundle();
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_list", mBundle);
        // mMonth holds the zero-based Calendar month. getCRMTaskList adds one before sending it,
        // and the month picker writes back values in the same zero-based form.
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);
        // Label text for the month field, from DateUtils. The task card and onDateSet show it
        // followed by the year.
        currentMonthName = DateUtils.getMonthName(mMonth);
        mSelectedDate = mDay;
        // inIT must run after the date fields are set, because it reads mCal and then moves it
        // back two months to set the picker limits.
        inIT();
        return mRootView;
    }

    /**
     * Finds every view, reads the customer arguments, builds the tab pager, attaches paging
     * listeners to the task and AMC lists, fills the two filter spinners, and prepares the
     * month-only date picker. The steps run in this order because later ones read views found
     * earlier.
     */
    private void inIT() {
        mRecyclerViewList = mRootView.findViewById(R.id.recycler_list_view);
        mcrmRecyclerViewList = mRootView.findViewById(R.id.recycler_list_viewcrm);
        mAmcRecyclerViewList = mRootView.findViewById(R.id.recycler_list_viewAmc);
        mButtonEnquiries = mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = mRootView.findViewById(R.id.button_customers);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        enquiryCustListLayout = mRootView.findViewById(R.id.enquiryCustListLayout);
        linear_user_header = mRootView.findViewById(R.id.linear_user_header);
        mTaskTypeSpinner = mRootView.findViewById(R.id.spin_task_type);
        mTaskStatusSpinner = mRootView.findViewById(R.id.spin_task_status);
        mEditTextYearMonth = mRootView.findViewById(R.id.editText_year_month);
        imgTaskNxt = mRootView.findViewById(R.id.imgTaskNxt);
        imgNxt2 = mRootView.findViewById(R.id.imgNxt2);
        txtTaskCount = mRootView.findViewById(R.id.txtTaskCount);
        txtAmcCount = mRootView.findViewById(R.id.txtAmcCount);
        taskCardview = mRootView.findViewById(R.id.taskCardview);
        amcCardView = mRootView.findViewById(R.id.amcCardView);
        txtCustName = mRootView.findViewById(R.id.txtCustName);
        txtCustMobNo = mRootView.findViewById(R.id.txtCustMobNo);
        txtCustaddress = mRootView.findViewById(R.id.txtCustaddress);
        imageView_edit = mRootView.findViewById(R.id.imageView_edit);
        imageView_delete = mRootView.findViewById(R.id.imageView_delete);
        taskCardview.setOnClickListener(this);
        amcCardView.setOnClickListener(this);
        imageView_edit.setOnClickListener(this);
        imageView_delete.setOnClickListener(this);

        // Reads the four customer arguments. An exception at any step, for example a host activity
        // that is not HomeActivityNew, is swallowed, and the steps after it in this block are
        // skipped.
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // The keys read here are "CustID", "CustName", "CUST_ADDRESS" and "CUST_DTO". The
                // serializable DTO is the one the edit and delete actions use later.
                custId = bundle.getInt("CustID");
                mCustName = bundle.getString("CustName");
                mCustAddress = bundle.getString("CUST_ADDRESS");
                resultData = (CustomerList.ResultData) bundle.getSerializable("CUST_DTO");
                ((HomeActivityNew) getActivity()).mToolbar.setTitle(mCustName);
                // When a customer was passed in, the shared enquiry/customer list layout is
                // hidden, so only the customer header and tabs show.
                enquiryCustListLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        // Name and address are set before the phone line, so a failure while building the phone
        // text leaves them in place.
        try {
            txtCustName.setText(mCustName);
            txtCustaddress.setText(mCustAddress);
            try {
                String Country_code = SharedPrefManager.getInstance(getContext()).getCountryCode();
                // Prefixes the stored country code with "+" and a space. For example, code "44"
                // and number "12345" give "+44 12345". If resultData is null, the inner catch
                // leaves the field empty.
                txtCustMobNo.setText("+" + Country_code + " " + resultData.getMobileNumber());

            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // The pager must get its adapter before setupWithViewPager, so that the tab layout can
        // build one tab for each page title.
        this.viewPager = mRootView.findViewById(R.id.viewpager_calculator);
        setupViewPager(this.viewPager);

        this.tabLayout = mRootView.findViewById(R.id.tabs_calculator);
        this.tabLayout.setupWithViewPager(this.viewPager);

        // This same manager instance is later installed on the task list by setData. The scroll
        // listener reads positions from it, so the two must stay one object.
        mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // When the PaginationScrollListener asks for more task rows, the next page is fetched one
        // second later, as long as isLastPage is false.
        mcrmRecyclerViewList.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is raised at once so the listener stops asking while the page is
                // pending. The counter moves forward before the isLastPage check.
                isLoading = true;
                mCurrentPage = mCurrentPage + 1;
                if (!isLastPage) {
                    // The Handler posts to the looper of the thread that creates it, which is the
                    // thread running the scroll callback. The one-second delay is applied before
                    // loadNextPage.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            // Clears the first-load flag before the page fetch; onResume and
                            // clearTaskList set it back.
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

        // The AMC list gets its own layout manager and listener, but it shares the same page
        // counter and flags as the task list. loadNextPage decides which list is fetched by
        // reading mSelection.
        mLinearLayoutManagerAmc = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mAmcRecyclerViewList.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManagerAmc) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                mCurrentPage = mCurrentPage + 1;
                if (!isLastPage) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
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
        // Type filter entries: the header "Type" at position 0, then the Urgent, Today and
        // Schedule names from Constant.TaskCategories. Their positions 1 to 3 are the type ids
        // sent.
        List<String> categories = new ArrayList<String>();
        categories.add("Type");
        categories.add(Constant.TaskCategories.Urgent.name());
        categories.add(Constant.TaskCategories.Today.name());
        categories.add(Constant.TaskCategories.Schedule.name());
        // The adapter overrides getView to draw the closed spinner's text in white.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, categories) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                    ((TextView) v.findViewById(android.R.id.text1)).setHintTextColor(Color.WHITE);
                }
                return v;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }
        };
        // The drop-down rows use the platform's standard spinner drop-down layout rather than the
        // white-text view.
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTaskTypeSpinner.setAdapter(dataAdapter);
        // A selection that counts clears any loaded tasks, stores the position as the type id,
        // empties the search query, and fetches tasks with both current filters.
        mTaskTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first call comes from the initial selection and is skipped
                mTypeCheck++;
                // Example: setting the adapter fires the first callback, which makes mTypeCheck 1
                // and is skipped; the user's first pick makes it 2 and starts a load.
                if (mTypeCheck > 1) {
                    if (mCRMTaskList != null) {
                        clearTaskList();
                    }
                    mTaskTypeId = position;
                    // Passing false clears the query without submitting it, so no search listener
                    // runs.
                    mSearchView.setQuery("", false);
                    getCRMTaskList(mTaskStatusId, mTaskTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Status filter entries: the "Status" header at position 0, then Completed, Rejected,
        // Ongoing, InActive and OnHold at positions 1 to 5.
        List<String> categoriesStatus = new ArrayList<String>();
        categoriesStatus.add("Status");
        categoriesStatus.add(Constant.TaskCategories.Completed.name());
        categoriesStatus.add(Constant.TaskCategories.Rejected.name());
        categoriesStatus.add(Constant.TaskCategories.Ongoing.name());
        categoriesStatus.add(Constant.TaskCategories.InActive.name());
        categoriesStatus.add(Constant.TaskCategories.OnHold.name());
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, categoriesStatus) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                    ((TextView) v.findViewById(android.R.id.text1)).setHintTextColor(Color.WHITE);
                }
                return v;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }
        };
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTaskStatusSpinner.setAdapter(dataAdapter1);
        // Works like the type listener, but it uses its own mStatusCheck counter and stores the
        // position as the status id.
        mTaskStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mStatusCheck++;
                if (mStatusCheck > 1) {
                    if (mCRMTaskList != null) {
                        clearTaskList();
                    }
                    mTaskStatusId = position;
                    mSearchView.setQuery("", false);
                    getCRMTaskList(mTaskStatusId, mTaskTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The initial date is read from the host activity's currentYear, currentMonth and
        // currentDay fields, so the host must be HomeActivityNew. The fragment itself gets the
        // onDateSet callback.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, this, ((HomeActivityNew) getActivity()).currentYear, ((HomeActivityNew) getActivity()).currentMonth, ((HomeActivityNew) getActivity()).currentDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Hide the day column so that only month and year can be picked
                int day = getContext().getResources().getIdentifier("android:id/day", null, null);
                // getIdentifier returns 0 when no such id exists, and findViewById can return
                // null, so both are checked before the view is hidden.
                if (day != 0) {
                    View view = findViewById(day);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        };

        // Adding 0 days leaves mCal at the moment it was read in onCreateView, so the latest month
        // the user can pick is the current one.
        mCal.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMaxDate(mCal.getTimeInMillis());

        // This moves mCal itself two months back to set the lower limit. For example, opening on
        // the 15th of May allows dates back to the 15th of March. mCal is left at that earlier
        // date afterwards.
        mCal.add(Calendar.MONTH, -2);
        datePickerDialog.getDatePicker().setMinDate(mCal.getTimeInMillis());

        // The month field opens the picker on each click. The picker was built once here, so its
        // limits stay fixed for the life of the view.
        mEditTextYearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.show();
            }
        });
    }

    /**
     * Called from the delayed scroll callback. It fetches the next page for the task or AMC list,
     * depending on mSelection, and does nothing for "ENQ", "CUST" or an empty selection.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        // Task pages keep the filters chosen in the spinners and the month picker.
        if (mSelection.equalsIgnoreCase("TASK")) {
            getCRMTaskList(mTaskStatusId, mTaskTypeId);
        } else if (mSelection.equalsIgnoreCase("AMC")) {
            getCRMAMCList();
        }
    }

    /**
     * Builds the five pages in tab order: task, AMC, quotation, invoice and enquiry. The titles
     * come from string resources.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        this.adapter = new ViewPagerAdapter(getChildFragmentManager());
        this.adapter.addFragment(new CRMTaskFragment(), getString(R.string.task));
        this.adapter.addFragment(new CRMAMCFragment(), getString(R.string.amc));
        this.adapter.addFragment(new CRMQuotationFragment(), getString(R.string.quotation));
        this.adapter.addFragment(new CRMCustomerInvoice(), getString(R.string.invoice));
        this.adapter.addFragment(new CRMEnquiryListFragment(), getString(R.string.enquiry));
        // After this call the pager asks the adapter for getCount and for the page fragments.
        viewPager.setAdapter(this.adapter);
    }


    /**
     * Requests one page of tasks for this customer with the given status and type filters and the
     * selected month and year. When the reply arrives, the page is added to mCRMTaskList and
     * setData draws it. Without a network, the no-connection dialog is shown instead.
     */
    private void getCRMTaskList(int statusId, int typeId) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                final int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();

                // The page number is saved before the asynchronous call, so the reply decides
                // reset-or-append by the page it asked for, even if the counter has moved on
                // since.
                final int page = mCurrentPage;
                // The month is sent one-based: when March is selected, mMonth is 2, so 3 is sent.
                // The customer id goes last.
                api.getCRMTaskList(userId, "", statusId, typeId, mCurrentPage, mMonth + 1, mYear, custId).enqueue(new Callback<CRMTaskList>() {

                    @Override
                    public void onResponse(Call<CRMTaskList> call, Response<CRMTaskList> response) {
                        // The flag is cleared before the body is checked, so any HTTP reply,
                        // failed or not, lets the listener ask for pages again.
                        isLoading = false;
                        try {
                            // Rows are accepted only when the HTTP status is 200, the body code is
                            // "200" and the message is "success", compared ignoring case. Any
                            // exception along the way is swallowed.
                            if (response.code() == 200) {
                                CRMTaskList result = response.body();
                                if (result.getCode().equalsIgnoreCase("200")) {
                                    if (result.getMessage().equalsIgnoreCase("success")) {
                                        FWLogger.logInfo(TAG, "Check = " + result.getMessage());
                                        if (result != null) {
                                            // The first page replaces the list and later pages are
                                            // added to it, so the count shown is the total
                                            // received. If the list is empty, setData is not
                                            // called, so the adapter keeps its earlier rows.
                                            if (page == 1 || mCRMTaskList == null) {
                                                mCRMTaskList = new ArrayList<>();
                                            }
                                            mCRMTaskList.addAll(result.getResultData());
                                            // With a page size of 10, after pages 1 and 2 the
                                            // count would read 20; a fresh page 1 brings it back
                                            // to that page's size.
                                            txtTaskCount.setText(String.valueOf(mCRMTaskList.size()));
                                            if (mCRMTaskList.size() > 0) {
                                                setData();
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<CRMTaskList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in CRMGetTaskListSearchByParam? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in CRMGetTaskListSearchByParam? API:");
            ex.getMessage();
        }

    }


    /**
     * Requests the AMC rows for this customer at the current page number and hands non-empty
     * results to setData. Without a network, the no-connection dialog is shown.
     */
    private void getCRMAMCList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                final int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();

                // Only the user id, the customer id and the page are sent; the task filters and
                // the month do not apply to AMCs.
                api.getCRMAMCList(userId, custId, mCurrentPage).enqueue(new Callback<CRMAMCkList>() {

                    @Override
                    public void onResponse(Call<CRMAMCkList> call, Response<CRMAMCkList> response) {
                        try {
                            if (response.code() == 200) {
                                CRMAMCkList result = response.body();
                                if (result.getCode().equalsIgnoreCase("200")) {
                                    if (result.getMessage().equalsIgnoreCase("success")) {
                                        FWLogger.logInfo(TAG, "Check = " + result.getMessage());
                                        if (result != null) {
                                            // Each reply replaces the list, and an empty page is
                                            // stored but not drawn.
                                            mCRMAmcList = new ArrayList<>();
                                            mCRMAmcList = result.getResultData();
                                            if (mCRMAmcList.size() > 0) {
                                                // The AMC count is updated only for a non-empty
                                                // reply, so an empty page leaves the previous count
                                                // showing.
                                                txtAmcCount.setText(String.valueOf(mCRMAmcList.size()));
                                                setData();
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<CRMAMCkList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in CRMGetAMCList? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in CRMGetAMCList? API:");
            ex.getMessage();
        }

    }


    /**
     * Fetches every enquiry for the user with a bearer token and draws them through setData.
     * Unlike the task list, the reply is drawn even when it is empty.
     */
    private void getEnquiryList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                final int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                // The singleton is obtained before getUserToken is read statically;
                // deleteCustomerCRM uses the same order.
                SharedPrefManager.getInstance(getActivity());
                final String token = SharedPrefManager.getUserToken();
                // The token is sent in the "Bearer <token>" form.
                api.getEnquiryList(userId, "Bearer " + token).enqueue(new Callback<EnquiryList>() {

                    @Override
                    public void onResponse(Call<EnquiryList> call, Response<EnquiryList> response) {
                        try {

                            if (response.code() == 200) {
                                EnquiryList result = response.body();
                                if (result.getCode().equalsIgnoreCase("200")) {
                                    if (result.getMessage().equalsIgnoreCase("success")) {
                                        FWLogger.logInfo(TAG, "Check = " + result.getMessage());

                                        if (result != null) {

                                            // The new list is replaced at once by the reply's
                                            // list, so mEnquiryLists ends up as the result's own
                                            // list object.
                                            mEnquiryLists = new ArrayList<>();
                                            mEnquiryLists = result.getResultData();
                                            setData();
                                        }
                                    }
                                }
                            }

                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<EnquiryList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile API:");
            ex.getMessage();
        }
    }

    /**
     * Handles clicks on whole views. The selection string set here tells later replies from
     * setData and loadNextPage which list they belong to.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            // Switches the shared list to enquiries: it resets the search box, marks this button
            // as selected, fetches the list, and logs the analytics bundle kept from onCreateView.
            case R.id.button_enquiries:
                mSelection = "ENQ";
                mSearchView.setQuery("", false);
                mSearchView.clearFocus();
                // The hint text describes what the search matches for the enquiry list.
                mSearchView.setQueryHint("Search by Enq no., Customer name...");
                mButtonEnquiries.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonEnquiries.setTextColor(getResources().getColor(R.color.black));
                mButtonCustomers.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonCustomers.setTextColor(getResources().getColor(R.color.White));
                getEnquiryList();
                FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_list", mBundle);
                break;
            // Works like the enquiries case but loads customers; it builds a fresh analytics
            // bundle that shadows the field and logs "customer_list".
            case R.id.button_customers:
                mSelection = "CUST";
                mSearchView.setQuery("", false);
                mSearchView.clearFocus();
                mSearchView.setQueryHint("Search by Customer name...");
                mButtonCustomers.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonCustomers.setTextColor(getResources().getColor(R.color.black));
                mButtonEnquiries.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonEnquiries.setTextColor(getResources().getColor(R.color.White));
                getCustomerList();
                Bundle mBundle = new Bundle();
                mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                mBundle.putString("Version_Name", "4.4.8");
                mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
                mBundle.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(getContext()).logEvent("customer_list", mBundle);
                break;
            // Opens the search view and makes it focusable.
            case R.id.edittext_search:
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
            // Toggles the task section. Opening it fetches page 1 with both filters at 0 and shows
            // the list, the header and the month field; closing it hides all three.
            case R.id.taskCardview:
                this.mSelection = "TASK";
                // The page counter resets on every toggle, so reopening starts from page 1, which
                // replaces the list rather than appending to it.
                mCurrentPage = 1;
                // The list's current visibility is the only record of whether the section is open;
                // the arrow icon follows it.
                if (mcrmRecyclerViewList.getVisibility() == View.VISIBLE) {
                    imgTaskNxt.setImageDrawable(getResources().getDrawable(R.drawable.r_arrow));
                    mcrmRecyclerViewList.setVisibility(View.GONE);
                    linear_user_header.setVisibility(View.GONE);
                    mEditTextYearMonth.setVisibility(View.GONE);
                } else {
                    imgTaskNxt.setImageDrawable(getResources().getDrawable(R.drawable.d_arrow));
                    // Opening passes 0 and 0 rather than mTaskStatusId and mTaskTypeId, so spinner
                    // choices from an earlier opening are not sent on this request.
                    getCRMTaskList(0, 0);
                    mcrmRecyclerViewList.setVisibility(View.VISIBLE);
                    linear_user_header.setVisibility(View.VISIBLE);
                    // The label shows the month name and year kept in the fields, which onDateSet
                    // may have changed.
                    mEditTextYearMonth.setText(currentMonthName + " " + mYear);
                    mEditTextYearMonth.setVisibility(View.VISIBLE);
                }

                break;
            // Toggles the AMC section the same way; opening it fetches the current page, which was
            // just reset to 1.
            case R.id.amcCardView:
                this.mSelection = "AMC";
                mCurrentPage = 1;
                if (mAmcRecyclerViewList.getVisibility() == View.VISIBLE) {
                    mAmcRecyclerViewList.setVisibility(View.GONE);
                    imgNxt2.setImageDrawable(getResources().getDrawable(R.drawable.r_arrow));
                } else {
                    getCRMAMCList();
                    imgNxt2.setImageDrawable(getResources().getDrawable(R.drawable.d_arrow));
                    mAmcRecyclerViewList.setVisibility(View.VISIBLE);
                }
                break;
            // Both icons act on resultData, the customer passed in through the "CUST_DTO"
            // argument.
            case R.id.imageView_edit:
                updateCustomerDetails(resultData);
                break;
            case R.id.imageView_delete:
                deleteCustomer(getActivity());
                break;
        }
    }

    /**
     * Hands the customer DTO to the shared EnquiryDialogNew edit dialog; any refresh after editing
     * happens there, not in this fragment.
     */
    public void updateCustomerDetails(CustomerList.ResultData resultData) {
        EnquiryDialogNew.getInstance().updateCustomer(getActivity(), resultData, getContext());

    }

    /**
     * Opens the enquiry edit dialog with the service types held by the host activity, so the host
     * must be HomeActivityNew. The fragment is passed as the dialog's callback owner.
     */
    public void updateEnquiry(EnquiryList.ResultData mResultData) {
        EnquiryDialogNew.getInstance().updateEnquiryDialog(getActivity(), ((HomeActivityNew) getActivity()).mServiceTypeResultData, mResultData, this, getContext());
    }

    /**
     * Fetches the user's customers, passing 0 as the second argument, and draws them with setData
     * under the "CUST" selection.
     */
    public void getCustomerList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                api.getCustomerList(userId, 0).enqueue(new Callback<CustomerList>() {

                    @Override
                    public void onResponse(Call<CustomerList> call, Response<CustomerList> response) {
                        try {
                            if (response.code() == 200) {
                                CustomerList result = response.body();
                                if (result.getCode().equalsIgnoreCase("200")) {
                                    if (result.getMessage().equalsIgnoreCase("success")) {
                                        FWLogger.logInfo(TAG, "Check = " + result.getMessage());
                                        if (result != null) {
                                            // As with enquiries, the reply's list replaces the
                                            // field and is drawn even when it is empty.
                                            mCustomerList = new ArrayList<>();
                                            mCustomerList = result.getResultData();
                                            setData();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
            ex.getMessage();
        }
    }

    /**
     * Draws the list chosen by mSelection. The enquiry and customer lists share one recycler view;
     * tasks and AMCs each have their own. Every call builds a new adapter over the current list.
     */
    private void setData() {
        // Showing enquiries also hides the task and AMC cards; the customer branch leaves them as
        // they are.
        if (mSelection.equalsIgnoreCase("ENQ")) {
            mRecyclerViewList.setVisibility(View.VISIBLE);
            taskCardview.setVisibility(View.GONE);
            amcCardView.setVisibility(View.GONE);
            // The shared list gets a new layout manager each time it is drawn.
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewList.setLayoutManager(mLayoutManager);
            mEnquiryListAdapter = new EnquiryListAdapterNew(mEnquiryLists, getContext(), this);
            // The click listener is attached only when enquiry rows exist; the adapter is still
            // set, with a null list, otherwise.
            if (mEnquiryLists != null) {
                mEnquiryListAdapter.setClickListener(this);
            }
            mRecyclerViewList.setAdapter(mEnquiryListAdapter);
        } else if (mSelection.equalsIgnoreCase("CUST")) {
            mRecyclerViewList.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewList.setLayoutManager(mLayoutManager);
            mCustomerListAdapter = new CustomerListAdapterNew(mCustomerList, getContext(), this);
            mCustomerListAdapter.setClickListener(this);
            mRecyclerViewList.setAdapter(mCustomerListAdapter);
        } else if (mSelection.equalsIgnoreCase("TASK")) {
            if (mCRMTaskList != null) {
                txtTaskCount.setText(String.valueOf(mCRMTaskList.size()));
                mcrmRecyclerViewList.setVisibility(View.VISIBLE);
                crmtasksListAdapter = new CRMTasksListAdapter(getContext(), mCRMTaskList, this);
                crmtasksListAdapter.setClickListener(this);
                // Installing the same manager the scroll listener was built with keeps its
                // position checks on the visible rows.
                mcrmRecyclerViewList.setLayoutManager(mLinearLayoutManager);
                mcrmRecyclerViewList.setAdapter(crmtasksListAdapter);
            }
        } else if (mSelection.equalsIgnoreCase("AMC")) {
            if (mCRMAmcList != null) {
                txtAmcCount.setText(String.valueOf(mCRMAmcList.size()));
                mAmcRecyclerViewList.setVisibility(View.VISIBLE);
                crmamcListAdapter = new CRMAMCListAdapter(getContext(), mCRMAmcList, this);
                crmamcListAdapter.setClickListener(this);
                mAmcRecyclerViewList.setLayoutManager(mLinearLayoutManagerAmc);
                mAmcRecyclerViewList.setAdapter(crmamcListAdapter);

            }
        }
    }

    /**
     * Shows a bottom-aligned confirmation dialog without a title. Because it cannot be cancelled,
     * only its two buttons close it.
     */
    public void deleteCustomer(Activity activity) {
        final FWDialog dialog_custom = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog_custom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_custom.setCancelable(false);
        dialog_custom.setContentView(R.layout.delete_customer_dialog);
        dialog_custom.getWindow().setGravity(Gravity.BOTTOM);
        Button delete = dialog_custom.findViewById(R.id.deleteLead);
        Button button_cancel = dialog_custom.findViewById(R.id.button_cancel);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is started and the dialog is dismissed right away, without
                // waiting for the server's reply.
                deleteCustomerCRM();
                dialog_custom.dismiss();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_custom.dismiss();
            }
        });
        dialog_custom.show();
    }

    /**
     * Sends the delete for the customer in resultData, shows the server's message in a toast, and
     * replaces the home container with a fresh CRMFragmentTabHost. If no CUST_DTO argument was
     * passed, resultData is null; the resulting exception is caught and logged, and no request is
     * sent.
     */
    public void deleteCustomerCRM() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // The user id and API client here are read through the Facebook SDK's application
                // context instead of the fragment's context.
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                int customerId = resultData.getCustomerDetailsid();
                SharedPrefManager.getInstance(getActivity());
                String token = SharedPrefManager.getUserToken();
                api.deleteCustomerDetails(userId, customerId, "Bearer " + token).enqueue(new Callback<DeleteCustDTO>() {
                    @Override
                    public void onResponse(Call<DeleteCustDTO> call, Response<DeleteCustDTO> response) {
                        try {
                            if (response.code() == 200) {
                                // The progress dialog is hidden as soon as an HTTP 200 arrives,
                                // before the body is examined.
                                CommonFunction.hideProgressDialog(getActivity());
                                if (response.code() == 200) {
                                    DeleteCustDTO mDeleteCustDTO = response.body();
                                    if (mDeleteCustDTO != null) {
                                        // Both branches show the server's own message, so the
                                        // toast reads the same whether the body code is "200" or
                                        // not.
                                        if (mDeleteCustDTO.getCode().equalsIgnoreCase("200")) {
                                            Toast.makeText(getContext(), mDeleteCustDTO.getMessage(), Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getContext(), mDeleteCustDTO.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        // The whole screen is swapped to CRMFragmentTabHost after
                                        // any non-null body, whatever its code, so the user leaves
                                        // this customer's page.
                                        CRMFragmentTabHost mCRMFragmentTabHost = new CRMFragmentTabHost();
                                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.home_fragment_container, mCRMFragmentTabHost);
                                        fragmentTransaction.commit();
                                    } else {
                                        // An empty body keeps the user on this page and shows a
                                        // generic failure toast.
                                        Toast.makeText(getContext(), R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteCustDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in DeleteCustomer API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception exception) {
            FWLogger.logInfo(TAG, "Exception in DeleteCustomer API:");
            exception.getMessage();
        }
    }

    /**
     * Handles row clicks reported by the list adapters, keyed by the clicked child view's id and
     * the adapter position of its row.
     */
    @Override
    public void onClick(View view, int position) {
        final int id = view.getId();
        switch (id) {
            // Logs an "enquiry_details" event with a fresh bundle, then opens the details dialog
            // for the enquiry at that position.
            case R.id.enquiry_card_view:
                Bundle mBundle = new Bundle();
                mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                mBundle.putString("Version_Name", "4.4.8");
                mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
                mBundle.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_details", mBundle);
                EnquiryList.ResultData mResultData = mEnquiryListAdapter.getItem(position);
                EnquiryDialogNew.getInstance().enquiryDetailsDialog(getActivity(), mResultData);
                break;
            // Call and message clicks read from mCustomerListAdapter, so they apply only once the
            // customer list has been drawn.
            case R.id.imageView_call:

                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null){
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call, so no call permission is needed. The number is trimmed first.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.fromParts("tel", mCustomerListAdapter.getItem(position).getMobileNumber().trim(), null));
                    startActivity(callIntent);
                } else{
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            // Opens a messaging app through an "sms:" URI. A failure to start the activity is
            // caught and shown as a toast.
            case R.id.imageView_message:
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null){
                    try{
                        String phn_number =mCustomerListAdapter.getItem(position).getMobileNumber();
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.fromParts("sms", phn_number, null));
                    startActivity(sendIntent);
                }catch (Exception e){
                        // Shown when no activity can handle the sms intent or any other exception
                        // comes from starting it.
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else{
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Only logs the event and then lets the base class tear down the view; the list fields stay
     * set.
     */
    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Part of RecyclerTouchListenerUpdateItem; update clicks are ignored here.
     */
    @Override
    public void onUpdateClick(View view, int position) {

    }

    /**
     * Pager adapter for the five tabs. The lists filled by addFragment provide the page count and
     * the tab titles, while getItem builds a new fragment for each position.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The fragments stored here only set getCount; getItem returns new instances instead.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentPagerAdapter calls this only when its manager has no fragment yet for the
         * position. Each page gets a bundle holding "CustID", so it loads data for this customer.
         */
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The case numbers must follow the addFragment order in setupViewPager, or the
                    // tab titles will not match their pages.
                    Bundle bundleT1 = new Bundle();
                    CRMTaskFragment mCRMTaskFragment = new CRMTaskFragment();
                    bundleT1.putInt("CustID", custId);
                    mCRMTaskFragment.setArguments(bundleT1);
                    return mCRMTaskFragment;
                case 1:
                    Bundle bundleT2 = new Bundle();
                    CRMAMCFragment mCRMAMCFragment = new CRMAMCFragment();
                    bundleT2.putInt("CustID", custId);
                    mCRMAMCFragment.setArguments(bundleT2);
                    return mCRMAMCFragment;
                case 2:
                    Bundle bundleT3 = new Bundle();
                    CRMQuotationFragment mCRMQuotationFragment = new CRMQuotationFragment();
                    bundleT3.putInt("CustID", custId);
                    mCRMQuotationFragment.setArguments(bundleT3);
                    return mCRMQuotationFragment;
                case 3:
                    Bundle bundleT4 = new Bundle();
                    CRMCustomerInvoice mCRMCustomerInvoice = new CRMCustomerInvoice();
                    bundleT4.putInt("CustID", custId);
                    mCRMCustomerInvoice.setArguments(bundleT4);
                    return mCRMCustomerInvoice;
                case 4:
                    Bundle bundleT5 = new Bundle();
                    CRMEnquiryListFragment mCRMEnquiryListFragment = new CRMEnquiryListFragment();
                    bundleT5.putInt("CustID", custId);
                    mCRMEnquiryListFragment.setArguments(bundleT5);
                    return mCRMEnquiryListFragment;
                // Positions past 4 get an empty fragment.
                default:
                    return new EmptyFragment();
            }
        }

        /**
         * The count is the number of addFragment calls, which is five in setupViewPager.
         */
        public int getCount() {
            return this.mFragmentList.size();
        }

        /**
         * Adds a fragment and its title at the same index, so getPageTitle(n) matches page n.
         */
        public void addFragment(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        /**
         * TabLayout.setupWithViewPager reads this for each tab label.
         */
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }

        /**
         * Defers to FragmentPagerAdapter's default position result.
         */
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }

    /**
     * Runs when the user picks a month. The year, zero-based month and day are stored, loaded
     * tasks are cleared, the label is refreshed, and page 1 is fetched for the new month with the
     * current filters.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mDay = dayOfMonth;
        mMonth = monthOfYear;
        mYear = year;
        FWLogger.logInfo(TAG, "mMonth : " + mMonth + " " + mYear);
        // getContext is checked because clearTaskList builds a new adapter with the activity.
        if (mCRMTaskList != null && getContext() != null) {
            clearTaskList();
        }
        // The label is rebuilt from the picked month, so it matches the month sent in the next
        // request.
        currentMonthName = DateUtils.getMonthName(mMonth);
        mEditTextYearMonth.setText(currentMonthName + " " + mYear);
        // clearTaskList has just reset the counter to 1, so this request replaces the list rather
        // than appending to it.
        getCRMTaskList(mTaskStatusId, mTaskTypeId);
    }

    /**
     * Empties the task list in place, tells the old adapter which rows were removed, resets paging
     * to page 1, and puts a new adapter over the emptied list.
     */
    public void clearTaskList() {
        try {
            // The size is read before the list is cleared, because notifyItemRangeRemoved needs
            // the old row count. For example, 12 rows give the range 0 to 12.
            int size = mCRMTaskList.size();
            mCRMTaskList.clear();
            // If no task adapter has been built yet, this throws; the catch then swallows it and
            // the paging reset below does not run.
            crmtasksListAdapter.notifyItemRangeRemoved(0, size);
            isLoadFirstTime = true;
            mCurrentPage = 1;
            isLoading = false;
            isLastPage = false;
            // The new adapter shares the cleared list object, so later pages added to mCRMTaskList
            // show up in it.
            crmtasksListAdapter = new CRMTasksListAdapter(getActivity(), mCRMTaskList, this);
            mcrmRecyclerViewList.setAdapter(crmtasksListAdapter);
            crmtasksListAdapter.setClickListener(this);
            crmtasksListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception is swallowed, and the steps after the failing one do not run.
            e.getMessage();
        }
    }
}
