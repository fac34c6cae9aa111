/*
 * Shows a server-backed, paged list of CRM tasks for one month in a RecyclerView, narrowed by type
 * and status spinners and, when the fragment gets arguments, by one customer. onCreateView records
 * today's date and calls inIT, which wires the views, spinners, month picker and scroll listener
 * and then asks for page 1 through getCRMTaskList. Its Retrofit callback either replaces
 * mCRMTaskList and builds a fresh adapter through setData, or appends a later page to the same
 * list. mCurrentPage, isLoading and isLastPage are shared by the scroll listener, the response
 * handlers and clearTaskList; every filter or month change calls clearTaskList before fetching
 * again. Two buttons fetch enquiry and customer lists, and row callbacks open details, the dialer
 * or a messaging app.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.CRMAMCListAdapter;
import com.galnoto.fieldweb.Adapter.CRMTasksListAdapter;
import com.galnoto.fieldweb.Adapter.CustomerListAdapterNew;
import com.galnoto.fieldweb.Adapter.DatesListAdapter;
import com.galnoto.fieldweb.Adapter.EnquiryListAdapterNew;
import com.galnoto.fieldweb.DTO.AMC.AMCTypeList;
import com.galnoto.fieldweb.DTO.CRMTask.CRMAMCkList;
import com.galnoto.fieldweb.DTO.CRMTask.CRMTaskList;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateEnquiryAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Listener.RecyclerTouchListenerUpdateItem;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is itself the click listener, the row callback target that adapters get through
 * setClickListener(this), and the date-set listener of the month picker, so all user actions come
 * back into these methods.
 */
public class CRMTaskFragment extends Fragment implements View.OnClickListener,
        RecyclerTouchListener, RecyclerTouchListenerUpdateItem, DatePickerDialog.OnDateSetListener {
    protected static String TAG = "CRMTaskFragment";
    public List<DatesDto> mDatesLists = null;
    CRMTasksListAdapter crmtasksListAdapter;
    CRMAMCListAdapter crmamcListAdapter;
    LinearLayout linear_user_header;
    ImageView imgTaskNxt, imgNxt2;
    TextView txtTaskCount, txtAmcCount;
    CardView taskCardview, amcCardView;
    DatesListAdapter mDatesListAdapter;

    private static final int PAGE_START = 1;
    public int mSelectedDate;
    Bundle mBundle;
    EditText mEditTextYearMonth;
    // Variables
    private View mRootView;
    private RecyclerView mRecyclerViewList;
    private RecyclerView mcrmRecyclerViewList;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    private CustomerListAdapterNew mCustomerListAdapter;
    private SearchView mSearchView;
    private Button mButtonEnquiries, mButtonCustomers;
    private RecyclerView.LayoutManager mLayoutManager;

    private List<EnquiryList.ResultData> mEnquiryLists;
    /**
     * Holds the rows of every page loaded so far. A first page swaps in the list object from the
     * response, and later pages are added to that same object, which is the one the current
     * adapter was built over, so addAll plus a notify is enough to show them.
     */
    private List<CRMTaskList.ResultData> mCRMTaskList;
    private List<CRMAMCkList.ResultData> mCRMAmcList;
    private List<CustomerList.ResultData> mCustomerList;
    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;
    private Calendar mCal;
    /**
     * mMonth uses the Calendar numbering, 0 for January, and is sent to the server plus one, so
     * March is kept as 2 and sent as 3.
     */
    private int mYear, mMonth, mDay;
    /**
     * Page number of the latest task request: raised by the scroll listener before the request,
     * lowered by onPageLoadFailed and set back to PAGE_START by clearTaskList.
     */
    private int mCurrentPage = PAGE_START;
    /**
     * True from the moment the scroll listener asks for more until a success response or a failure
     * arrives; the listener asks for no further page while it is set.
     */
    private boolean isLoading = false;
    /**
     * Set only when an appended page comes back with no rows.
     */
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private boolean isLoadFirstTime = false;
    private LinearLayoutManager mLinearLayoutManager, mLinearLayoutManagerAmc;
    /**
     * Stays 0 unless the arguments carry CustID; it is sent with every task request.
     */
    private int custId;
    /**
     * One of "TASK", "ENQ" or "CUST"; setData and loadNextPage act only when it is "TASK".
     */
    private String mSelection = "";
    private String currentMonthName = "";
    private String mCustName = "";
    /**
     * The last spinner positions are kept here so paging and month changes repeat the same
     * filters; picking Today and Completed sends type 2 and status 1 on every later page.
     */
    private int mTaskStatusId = 0, mTaskTypeId = 0;
    /**
     * Count spinner callbacks; each listener only reacts from its second callback onwards.
     */
    private int mTypeCheck = 0, mStatusCheck = 0;
    Spinner mTaskStatusSpinner, mTaskTypeSpinner;
    LinearLayout enquiryCustListLayout;
    ImageView noResultImg;

    private List<AMCTypeList.ResultData> mAMCTypeLists = null;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_crm_task, container, false);

        // Used for Analytics purpose
        mBundle = new Bundle();
        // This bundle is also reused by the enquiry button, so the Time it carries is the moment
        // the view was created, not the moment of the click.
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_list", mBundle);

        // Initialise calendar
        mCal = Calendar.getInstance();
        // Today's year, month and day are the starting month for the task list.
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);
        currentMonthName = DateUtils.getMonthName(mMonth);
        mSelectedDate = mDay;
        inIT();
        return mRootView;
    }

    /**
     * Order matters here: the arguments are read before the first request so custId is already set
     * when getCRMTaskList(0, 0) runs, and the scroll listener is added before any rows exist.
     */
    private void inIT() {
        mRecyclerViewList = mRootView.findViewById(R.id.recycler_list_view);
        mcrmRecyclerViewList = mRootView.findViewById(R.id.recycler_list_viewcrm);
        mButtonEnquiries = mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = mRootView.findViewById(R.id.button_customers);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        enquiryCustListLayout = mRootView.findViewById(R.id.enquiryCustListLayout);
        linear_user_header = mRootView.findViewById(R.id.linear_user_header);

        mTaskTypeSpinner = (Spinner) mRootView.findViewById(R.id.spin_task_type);
        mTaskStatusSpinner = (Spinner) mRootView.findViewById(R.id.spin_task_status);
        mEditTextYearMonth = (EditText) mRootView.findViewById(R.id.editText_year_month);
        imgTaskNxt = (ImageView) mRootView.findViewById(R.id.imgTaskNxt);
        imgNxt2 = (ImageView) mRootView.findViewById(R.id.imgNxt2);
        txtTaskCount = (TextView) mRootView.findViewById(R.id.txtTaskCount);
        txtAmcCount = (TextView) mRootView.findViewById(R.id.txtAmcCount);
        taskCardview = (CardView) mRootView.findViewById(R.id.taskCardview);
        amcCardView = (CardView) mRootView.findViewById(R.id.amcCardView);
        noResultImg = (ImageView) mRootView.findViewById(R.id.noResultImg);

        Bundle bundle = null;
        // Any exception in this block is swallowed, so the steps after the failing one are
        // skipped; if the activity cast fails, the title is not set and the enquiry/customer
        // layout stays visible.
        try {
            bundle = this.getArguments();
            if (bundle != null) {
                // With arguments present the list is limited to that customer, the toolbar shows
                // the customer's name and the enquiry/customer switch is hidden.
                custId = bundle.getInt("CustID");
                mCustName = bundle.getString("CustName");
                ((HomeActivityNew) getActivity()).mToolbar.setTitle(mCustName);
                enquiryCustListLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Linear layout manager for CRM task RecyclerView
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // The listener is bound to mLinearLayoutManager, the same manager setData puts on this
        // RecyclerView, so it measures scrolling against the rows actually shown.
        mcrmRecyclerViewList.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the one second delay so further scroll events during the
                // wait do not ask for the same page again.
                isLoading = true;
                // The page is raised before the request; after page 1 is shown, reaching the end
                // makes mCurrentPage 2, and the Handler, created on the main thread where scroll
                // callbacks run, posts the request 1000 ms later.
                mCurrentPage += 1;
                // Load the next page only if this is not the last page
                if (!isLastPage) {
                    // Delay of 1 second before loading the next page
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            isLoadFirstTime = false;
                            // The next page uses whatever type and status filters are current.
                            loadNextPage();
                        }
                    }, 1000);
                }
            }

            @Override
            public int getTotalPageCount() {
                // These getters read the fields each time they are asked, so changes made by the
                // response handler or clearTaskList take effect on the next scroll.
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

        // Type Spinner
        List<String> typeList = new ArrayList<>();
        // Position in this list is the type id sent to the server: 0 is the "Type" placeholder
        // meaning no filter, then Urgent 1, Today 2, Schedule 3. Reordering the entries changes
        // the ids sent.
        typeList.add("Type");
        typeList.add(Constant.TaskCategories.Urgent.name());
        typeList.add(Constant.TaskCategories.Today.name());
        typeList.add(Constant.TaskCategories.Schedule.name());

        // Both spinners use this pattern: the shown item's text is coloured with colorPrimaryDark.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, typeList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                    ((TextView) v.findViewById(android.R.id.text1)).setHintTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                return v;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }
        };


        // The open drop-down uses the platform's standard item layout rather than the coloured
        // closed view.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTaskTypeSpinner.setAdapter(adapter);
        mTaskTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignore the initial selection made when the adapter is set
                mTypeCheck = ++mTypeCheck;
                // Setting the adapter fires one callback that raises the counter to 1 and is
                // skipped; every later pick reaches the fetch.
                if (mTypeCheck > 1) {
                    // Clearing first brings paging back to page 1, so the new filter starts from
                    // the top rather than appending to rows of the old filter.
                    if (mCRMTaskList != null)
                        clearTaskList();
                    mTaskTypeId = position;
                    // Passing false clears the search text without submitting it as a query.
                    mSearchView.setQuery("", false);
                    getCRMTaskList(mTaskStatusId, mTaskTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Status Spinner
        List<String> statusList = new ArrayList<>();
        // As with types, position is the status id: 0 "Status" means no filter, then Completed 1,
        // Rejected 2, Ongoing 3, InActive 4, OnHold 5.
        statusList.add("Status");
        statusList.add(Constant.TaskCategories.Completed.name());
        statusList.add(Constant.TaskCategories.Rejected.name());
        statusList.add(Constant.TaskCategories.Ongoing.name());
        statusList.add(Constant.TaskCategories.InActive.name());
        statusList.add(Constant.TaskCategories.OnHold.name());

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, statusList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                    ((TextView) v.findViewById(android.R.id.text1)).setHintTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                return v;
            }

            @Override
            public int getCount() {
                return super.getCount();
            }
        };

        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTaskStatusSpinner.setAdapter(statusAdapter);
        mTaskStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignore the initial selection made when the adapter is set
                mStatusCheck = ++mStatusCheck;
                // Same rule as the type spinner: the first callback comes from setting the adapter
                // and is skipped.
                if (mStatusCheck > 1) {
                    if (mCRMTaskList != null)
                        clearTaskList();
                    mTaskStatusId = position;
                    mSearchView.setQuery("", false);
                    getCRMTaskList(mTaskStatusId, mTaskTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // The picker opens on the date fields kept by HomeActivityNew, and picking calls onDateSet
        // on this fragment.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, this,
                ((HomeActivityNew) getActivity()).currentYear, ((HomeActivityNew) getActivity()).currentMonth,
                ((HomeActivityNew) getActivity()).currentDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Hide the day picker so only month and year can be chosen
                int day = getContext().getResources().getIdentifier("android:id/day", null, null);
                if (day != 0) {
                    View dayPicker = findViewById(day);
                    if (dayPicker != null) {
                        dayPicker.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Adding zero days leaves mCal at now, so the latest month that can be picked is the
        // current one.
        mCal.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMaxDate(mCal.getTimeInMillis());
        // mCal is moved two months back for the earliest date, so on the 15th of May the earliest
        // pick is the 15th of March. mCal is not moved back afterwards; mYear and mMonth were read
        // earlier and are not affected.
        mCal.add(Calendar.MONTH, -2);
        datePickerDialog.getDatePicker().setMinDate(mCal.getTimeInMillis());

        mEditTextYearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same dialog object is shown on every tap, so it opens on the month picked
                // last.
                datePickerDialog.show();
            }
        });

        mSelection = "TASK";
        // A new view loads page 1 again, so paging restarts with it.
        mCurrentPage = 1;
        isLoading = false;
        isLastPage = false;
        // The first request has no type or status filter; custId still applies.
        getCRMTaskList(0, 0);

        linear_user_header.setVisibility(View.VISIBLE);
        // The label shows the month name from DateUtils followed by the four-digit year.
        mEditTextYearMonth.setText(currentMonthName + " " + mYear);
        mEditTextYearMonth.setVisibility(View.VISIBLE);

    }

    /**
     * Called by the delayed runnable after mCurrentPage has already been raised, so it only
     * repeats the task request with the current filters.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        if (mSelection.equalsIgnoreCase("TASK")) {
            getCRMTaskList(mTaskStatusId, mTaskTypeId);
        }
    }

    /**
     * Undoes the page raise made by the scroll listener: if page 3 fails, mCurrentPage goes back
     * to 2 and isLoading is cleared, so the next scroll raises it to 3 and asks for that page
     * again. Page 1 is never lowered.
     */
    private void onPageLoadFailed() {
        if (mCurrentPage > PAGE_START)
            mCurrentPage--;
        isLoading = false;
    }

    /**
     * Statuses and types are spinner positions, with 0 meaning no filter. Results are used only
     * when the HTTP code is 200 and the body carries code "200" and message "success", compared
     * case-insensitively. Past the last page the body says "No Data Found.", which leaves isLoading
     * set and so ends paging.
     */
    private void getCRMTaskList(int statusId, int taskTypeId) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserId = SharedPrefManager.getInstance(getContext()).getUserId();
                // The request sends the user id, an empty string, both filters, the page, a
                // 1-based month, the year and custId (0 when no customer was passed). Retrofit on
                // Android runs these callbacks on the main thread, which is why views are changed
                // directly in them.
                Call<CRMTaskList> call = RetrofitClient.getInstance(getContext()).getMyApi().getCRMTaskList(mUserId, "", statusId, taskTypeId, mCurrentPage, mMonth + 1, mYear, custId);
                call.enqueue(new Callback<CRMTaskList>() {
                    @Override
                    public void onResponse(Call<CRMTaskList> call, Response<CRMTaskList> response) {
                        try {
                            // A non-200 HTTP code goes through onPageLoadFailed so a later scroll
                            // can try the same page again.
                            if (response.code() == 200) {
                                CRMTaskList data = response.body();
                                if (data.getCode().equalsIgnoreCase("200") && data.getMessage().equalsIgnoreCase("success")) {
                                    FWLogger.logInfo(TAG, "Check = " + data.getMessage());
                                    // isLoading is cleared only on a body that reports success.
                                    isLoading = false;
                                    // After page 1, page 2 with 10 rows is added below them and
                                    // isLastPage stays false; a page 3 with no rows sets
                                    // isLastPage and adds nothing. If no list exists yet, a later
                                    // page is handled like a first page.
                                    if (mCurrentPage > PAGE_START && mCRMTaskList != null) {
                                        // A next page goes below the rows shown; an empty one ends the list.
                                        isLastPage = data.getResultData().isEmpty();
                                        mCRMTaskList.addAll(data.getResultData());
                                        crmtasksListAdapter.notifyDataSetChanged();
                                    } else if (data != null) {
                                        mCRMTaskList = new ArrayList<>();
                                        // The response's own list replaces the field, so the list
                                        // cleared by clearTaskList is dropped here.
                                        mCRMTaskList = data.getResultData();
                                        // With no rows, setData is skipped and the no-result image
                                        // is shown; the RecyclerView is not made visible in that
                                        // case.
                                        if (mCRMTaskList.size() > 0)
                                            setData();
                                        else {
                                            noResultImg.setVisibility(View.VISIBLE);
                                            noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                        }

                                    }
                                }
                            } else
                                onPageLoadFailed();
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    // A network failure is logged and paging is readied to retry the same page; the
                    // list on screen is left as it was.
                    @Override
                    public void onFailure(Call<CRMTaskList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in CRMGetAMCList API:");
                        onPageLoadFailed();
                    }
                });
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in CRMGetAMCList API:");
            e.getMessage();
        }
    }

    /**
     * Unlike the task request, this call sends the stored user token as a Bearer header. A network
     * failure is only logged.
     */
    private void getEnquiryList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserId = SharedPrefManager.getInstance(getContext()).getUserId();
                Call<EnquiryList> call = RetrofitClient.getInstance(getContext()).getMyApi().getEnquiryList(mUserId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call.enqueue(new Callback<EnquiryList>() {
                    @Override
                    public void onResponse(Call<EnquiryList> call, Response<EnquiryList> response) {
                        try {
                            if (response.code() == 200) {
                                EnquiryList Enquiryresponse = response.body();
                                if (Enquiryresponse.getCode().equalsIgnoreCase("200") && Enquiryresponse.getMessage().equalsIgnoreCase("success")) {
                                    FWLogger.logInfo(TAG, "Check = " + Enquiryresponse.getMessage());
                                    if (Enquiryresponse != null) {
                                        mEnquiryLists = new ArrayList<>();
                                        // The result is stored and setData is called, which only
                                        // draws when the selection is "TASK".
                                        mEnquiryLists = Enquiryresponse.getResultData();
                                        setData();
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
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile API:");
            e.getMessage();
        }
    }

    /**
     * Handles the enquiry and customer buttons and the search box; each button sets the selection,
     * empties and unfocuses the search, swaps the selected look between the two buttons and
     * fetches its list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.button_enquiries:
                // Setting selection
                mSelection = "ENQ";

                //Clearing existing search query
                mSearchView.setQuery("", false);
                mSearchView.clearFocus();
                mSearchView.setQueryHint("Search by Enq no., Customer name...");

                // Changing button view for enquiry
                mButtonEnquiries.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonEnquiries.setTextColor(getResources().getColor(R.color.black));
                mButtonCustomers.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonCustomers.setTextColor(getResources().getColor(R.color.White));
                // The enquiry list is fetched before the analytics event is logged, and that event
                // reuses mBundle from onCreateView.
                getEnquiryList();

                // Used for Analytics
                FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_list", mBundle);
                break;
            case R.id.button_customers:
                // Setting selection
                mSelection = "CUST";

                //Clearing existing search query
                mSearchView.setQuery("", false);
                mSearchView.clearFocus();
                mSearchView.setQueryHint("Search by Customer name...");

                // Changing button view for customer
                mButtonCustomers.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonCustomers.setTextColor(getResources().getColor(R.color.black));
                mButtonEnquiries.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonEnquiries.setTextColor(getResources().getColor(R.color.White));
                // The customer list is fetched with a fresh analytics bundle, so its Time is the
                // moment of this click.
                getCustomerList();

                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(getContext()).logEvent("customer_list", bundle);
                break;
            case R.id.edittext_search:
                // Opening the search view expands it and lets it take focus for typing.
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
        }
    }

    /**
     * Opens the update dialog with the service types held by HomeActivityNew and passes this
     * fragment as the dialog's callback target.
     */
    public void updateEnquiry(EnquiryList.ResultData enquiryData) {
        EnquiryDialogNew.getInstance().updateEnquiryDialog(getActivity(),
                ((HomeActivityNew) getActivity()).mServiceTypeResultData, enquiryData, this, getContext());
    }

    /**
     * Same response rules as the enquiry list: data is used only when the HTTP code is 200 and the
     * body reports "200" and "success"; failures are only logged.
     */
    public void getCustomerList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserId = SharedPrefManager.getInstance(getContext()).getUserId();
                Call<CustomerList> call = RetrofitClient.getInstance(getContext()).getMyApi().getCustomerList(mUserId, 0);
                call.enqueue(new Callback<CustomerList>() {
                    @Override
                    public void onResponse(Call<CustomerList> call, Response<CustomerList> response) {
                        try {
                            if (response.code() == 200) {
                                CustomerList customerResponse = response.body();
                                if (customerResponse.getCode().equalsIgnoreCase("200") && customerResponse.getMessage().equalsIgnoreCase("success")) {
                                    FWLogger.logInfo(TAG, "Check = " + customerResponse.getMessage());
                                    if (customerResponse != null) {
                                        mCustomerList = new ArrayList<>();
                                        mCustomerList = customerResponse.getResultData();
                                        setData();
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
            } else
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
            e.getMessage();
        }
    }

    /**
     * A new adapter is built over the current mCRMTaskList each time, and the view is made visible
     * again after clearTaskList hid it.
     */
    private void setData() {
        if (mSelection.equalsIgnoreCase("TASK") && mCRMTaskList != null) {
            mcrmRecyclerViewList.setVisibility(View.VISIBLE);
            noResultImg.setVisibility(View.GONE);
            crmtasksListAdapter = new CRMTasksListAdapter(getContext(), mCRMTaskList, this);
            crmtasksListAdapter.setClickListener(this);
            // Reusing mLinearLayoutManager keeps the scroll listener added in inIT reading this
            // RecyclerView's positions.
            mcrmRecyclerViewList.setLayoutManager(mLinearLayoutManager);
            mcrmRecyclerViewList.setAdapter(crmtasksListAdapter);
        }
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {

            case R.id.enquiry_card_view:

                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_details", bundle);
                // A card tap logs an analytics event, then shows the details of the enquiry at
                // that position.
                EnquiryDialogNew.getInstance().enquiryDetailsDialog(getActivity(), mEnquiryListAdapter.getItem(position));
                break;

            case R.id.imageView_call:
                // Making a call intent for call button
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    // ACTION_DIAL opens the dialer with the trimmed number filled in; the call is
                    // not placed until the user confirms.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.fromParts("tel", mCustomerListAdapter.getItem(position).getMobileNumber().trim(), null));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.imageView_message:
                // Making a message intent for message button
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    try {
                        // Getting number from the adapter and opening up messaging app
                        String[] mobileNumber = {mCustomerListAdapter.getItem(position).getMobileNumber()};
                        // An sms: URI with ACTION_VIEW opens a messaging app for that number; if
                        // starting it throws, a toast is shown instead.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", mobileNumber[0], null));
                        startActivity(smsIntent);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onUpdateClick(View view, int position) {

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        mDay = dayOfMonth;
        mMonth = month;
        mYear = year;
        FWLogger.logInfo(TAG, "mMonth : " + mMonth + " " + mYear);

        // The clear runs only when a list exists and the fragment is still attached, since
        // clearTaskList builds a new adapter from the activity.
        if (mCRMTaskList != null && getContext() != null) {
            clearTaskList();

        }

        currentMonthName = DateUtils.getMonthName(mMonth);
        mEditTextYearMonth.setText(currentMonthName + " " + mYear);
        getCRMTaskList(mTaskStatusId, mTaskTypeId);
    }

    /**
     * Empties the shown list and resets paging so the next response is treated as a first page;
     * any exception stops the method at the step that failed.
     */
    public void clearTaskList() {
        try {
            // The size is read before clearing so the adapter is told exactly which range of rows
            // was removed.
            int size = mCRMTaskList.size();
            mCRMTaskList.clear();
            crmtasksListAdapter.notifyItemRangeRemoved(0, size);

            isLoadFirstTime = true;
            mCurrentPage = PAGE_START;
            isLoading = false;
            isLastPage = false;

            // A new adapter is bound to the now empty list and the RecyclerView is hidden until
            // setData shows the next non-empty first page.
            crmtasksListAdapter = new CRMTasksListAdapter(getActivity(), mCRMTaskList, this);
            mcrmRecyclerViewList.setAdapter(crmtasksListAdapter);
            crmtasksListAdapter.setClickListener(this);
            mcrmRecyclerViewList.setVisibility(View.GONE);
            crmtasksListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.getMessage();

        }
    }
}
