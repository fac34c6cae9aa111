/*
 * Shows a paged list of employee leave requests for one month, filtered by leave status or by
 * search text, inside a fragment. onCreateView builds the RecyclerView with a pagination scroll
 * listener and wires the month picker, the status dialog and the search box. It then posts the
 * first-page request to run one second later. Each filter change resets the shared paging state
 * through clearLeaveList and calls getpersnalEmpLeaveList again. The Retrofit callback passes a
 * page to setResults, which appends rows or ends paging, or to onPageLoadFailed. The fields
 * isLoadFirstTime, isLoading, isLastPage and mCurrentPage carry state between these calls, so
 * isLoadFirstTime must be true before any first-page request.
 */
package com.galnoto.fieldweb.FieldWeb.LeaveManagement;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.FOCAdapter.FOCListAdapter;
import com.galnoto.fieldweb.Adapter.LeaveManagementAdapter.EmpAdminLeaveListAdapter;
import com.galnoto.fieldweb.DTO.FOC.GetFOCList;
import com.galnoto.fieldweb.DTO.FOC.GetFOCStatusTagList;
import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetAllLeavesListDTO;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeLeaveList_ForAdmin extends Fragment implements DatePickerDialog.OnDateSetListener, RecyclerTouchListener {

    private static final String TAG = EmployeeLeaveList_ForAdmin.class.getSimpleName();
    /**
     * Pages are numbered from 1; mCurrentPage starts here, and clearLeaveList sets it back to 1.
     */
    private static final int PAGE_START = 1;
    private RecyclerView mRecyclerViewLeaveList;
    private EmpAdminLeaveListAdapter empAdminLeaveListAdapter;
    private View mRootView;
    Fragment fragment;
    /**
     * leaveStatusId is the status filter sent with every request: 1 Pending, 2 Approved, 3
     * Declined, and 0 once a search is submitted. It starts at 1, so the first load lists pending
     * leaves.
     */
    private int mUserGroup, leaveStatusId = 1, statusId = 0;
    private int mTaskTypeId =0, mTaskStatusId=0, mTaskTagId = 0;
    public static Context mcontext;
    private int mDay, mMonth, mYear;
    /**
     * isLoading and isLastPage are handed to the scroll listener through the overrides in
     * onCreateView. setResults and onPageLoadFailed update them.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * mCurrentPage is the page most recently asked for. loadMoreItems raises it before the
     * request, and onPageLoadFailed lowers it again when a later page fails.
     */
    private int TOTAL_PAGES = 0, mCurrentPage = PAGE_START;
    int mTypeCheck = 0, mStatusCheck = 0, mMonthYearCheck = 0;
    /**
     * When true, the next response is treated as page one of a fresh list: an empty reply then
     * shows the no-result image, and a failure keeps mCurrentPage as it is.
     */
    private boolean isLoadFirstTime = false;
    private String mSearchParam= "", mMonthYear = "", formattedMonth;
    /**
     * mSearchFilter stays true from a submitted query until the next HTTP 200 response.
     */
    private boolean mSearchFilter = false, isPersonal;
    private boolean isAllData = false;
    private LinearLayoutManager mLayoutManager;
    SearchView mSearchView;
    private Calendar mCal;
    private int zoneID=0,issueTypeId=0;
    String currentMonthName = "";
    private int assignedTaskTagId;
    private String assignedTaskTagName = "", issueTypeName = "";
    private LinearLayout lnlFocRequest;
    Button plusLeave;
    ImageView noResultImg;
    RecyclerTouchListener recyclerTouchListener;
    TextView mYearMonth, spinStatus;
    /**
     * mLeaveList holds the page from the last successful response and is null until one arrives.
     */
    public List<GetAllLeavesListDTO.LeaveDetails> mLeaveList = null;
    public List<GetFOCStatusTagList.ResultData> mStatusTagList=null;
    public ArrayList<String> mItemsNameList, mUsersNameList, mItemsIssueNameList;
    GetFOCList.ResultData mResultData;
    public List<ItemIssueList.ResultData> mItemsIssueLists = null;
    private FOCListAdapter mFOCListAdapter;
    private int ownerID = 0;
    public List<ItemsList.ResultData> mItemsListsTech = null;
    private String leaveStatus = "";

    public EmployeeLeaveList_ForAdmin() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FWLogger.logInfo(TAG, "onCreateView");
        // The layout must contain every view looked up below. A missing id gives null and later
        // calls on that view fail.
        mRootView = inflater.inflate(R.layout.employee_leave_list_foradmin, container, false);

        mUserGroup = SharedPrefManager.getInstance(getContext()).getUserGroupId();

        noResultImg = mRootView.findViewById(R.id.noResultImg);
        mRecyclerViewLeaveList = mRootView.findViewById(R.id.recycler_leave_list);
        lnlFocRequest = mRootView.findViewById(R.id.lnlFocRequest);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        plusLeave = mRootView.findViewById(R.id.plus_leave);
        mYearMonth = mRootView.findViewById(R.id.yearMonth);
        spinStatus = mRootView.findViewById(R.id.spinStatus);

        recyclerTouchListener = this;
        fragment = this;

        try {
            // Group 2 sees the add-leave button and has the search box hidden. Groups 1, 7, 4 and
            // 3 have the add button hidden. Any other group keeps the layout's default visibility.
            if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 2){

                plusLeave.setVisibility(View.VISIBLE);
                mSearchView.setVisibility(View.INVISIBLE);
            } else if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1 || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7 || SharedPrefManager
                            .getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()
                    == 4 || SharedPrefManager
                    .getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()
                    == 3) {

                plusLeave.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // mLeaveList is still null at this point, so the adapter starts with no rows; each page is
        // added later through addAll.
        empAdminLeaveListAdapter = new EmpAdminLeaveListAdapter(getContext(), mLeaveList);
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerViewLeaveList.setLayoutManager(mLayoutManager);
        mRecyclerViewLeaveList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewLeaveList.setAdapter(empAdminLeaveListAdapter);

        // Scrolling near the end calls loadMoreItems. That method raises the page number at once
        // and runs the fetch one second later, but only while isLastPage is false.
        mRecyclerViewLeaveList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the delay and is cleared only in setResults or
                // onPageLoadFailed. So isLoading() reports true for the whole round trip.
                isLoading = true;
                mCurrentPage = mCurrentPage + 1;

                if (!isLastPage) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            // A false isLoadFirstTime makes setResults append to the rows already
                            // shown. If the request fails, the page number is rolled back.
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

        plusLeave.setOnClickListener(v -> {
            // The button's context must be an AppCompatActivity for this cast. The leave-request
            // dialog is opened with null as its last argument.
            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            AddUpdateServiceDialog.getInstance().requestLeaveDialog(getContext(), activity, null);
        });

        // can be customized for search
        mSearchParam = "";

        // mocking network delay for API call
        mockingNetworkDelay(mSearchParam, mCurrentPage);

        // configure the search text field
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) mSearchView.findViewById(mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        // The text size is read as a pixel dimension and applied in COMPLEX_UNIT_PX, so it is not
        // scaled again.
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.list_title));
        searchTextView.setGravity(Gravity.CENTER_VERTICAL);

        // Search text is cut off at 10 characters as it is typed.
        searchTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        mSearchView.setGravity(Gravity.CENTER_VERTICAL);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // The searchable configuration comes from the host activity's component. Because
        // onQueryTextSubmit returns false, SearchView can also run its default submit action.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // The search box is expanded but left without focus, so the keyboard does not open when
        // the screen appears.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(v -> {
            mSearchView.setIconified(false);
            mSearchView.setFocusable(true);
        });
        setSearchFilter();

        // These values are computed before the one-second first load fires, so that request
        // already sees formattedMonth.
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);
        try {
            // Calendar months are zero-based, so one is added and the result padded to two digits.
            // For example, month index 2 becomes "03" and index 11 becomes "12".
            formattedMonth = String.format("%02d", mMonth + 1);
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {
            currentMonthName = DateUtils.getMonthName(mMonth);
            mYearMonth.setText(currentMonthName+" "+mYear);
        } catch (Exception ex) {
            ex.getMessage();

        }

        // The picker starts at the host activity's current year, month and day. The host must be a
        // HomeActivityNew or this cast throws. Its currentMonth is reduced by one because
        // DatePickerDialog expects a zero-based month.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, this, ((HomeActivityNew) getActivity()).currentYear, ((HomeActivityNew) getActivity()).currentMonth - 1, ((HomeActivityNew) getActivity()).currentDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // getIdentifier returns 0 when the platform has no such id. Both that case and a
                // missing view leave the day spinner visible; otherwise only month and year can be
                // picked.
                int day = getContext().getResources().getIdentifier("android:id/day", null, null);
                if (day != 0) {
                    View dayPicker = findViewById(day);
                    if (dayPicker != null) {
                        //Hide the day spinner
                        dayPicker.setVisibility(View.GONE);
                    }
                }
            }
        };
        mYearMonth.setOnClickListener(v -> datePickerDialog.show());

        // A new dialog is built on each tap, so the search text typed in the last one is not kept.
        spinStatus.setOnClickListener(view -> {

            FWDialog fwDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);
            final Dialog dialog = new Dialog(fwDialog.getContext());
            dialog.setContentView(R.layout.dialog_searchable_emp_status);
            // The size is fixed at 800 by 1000 pixels whatever the screen density.
            dialog.getWindow().setLayout(800, 1000);

            final Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
            EditText editTextSearch = (EditText) dialog.findViewById(R.id.edit_textSearch);
            ListView listView = (ListView) dialog.findViewById(R.id.list_view);

            List<String> mStrListStatus = new ArrayList<>();
            mStrListStatus.add("Approved");
            mStrListStatus.add("Declined");
            mStrListStatus.add("Pending");

            final ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mStrListStatus);
            listView.setAdapter(arrayAdapterTaskTag);
            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filtering changes which labels the adapter shows, so list positions refer to
                    // the filtered list, not to mStrListStatus.
                    arrayAdapterTaskTag.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            listView.setOnItemClickListener((adapterView, view1, position, id) -> {

                try {

                    if (mStrListStatus.size() > 0) {
                        // The label is read from the adapter, not from mStrListStatus, so a tap on
                        // a filtered list still picks the label that was shown.
                        leaveStatus = arrayAdapterTaskTag.getItem(position);
                        try {

                            // Matching ignores case. A label outside these three would leave
                            // leaveStatusId unchanged.
                            if (leaveStatus.equalsIgnoreCase("Pending")) {
                                leaveStatusId = 1;
                            }else if (leaveStatus.equalsIgnoreCase("Approved")) {
                                leaveStatusId = 2;
                            }else if (leaveStatus.equalsIgnoreCase("Declined")) {
                                leaveStatusId = 3;
                            }

                        } catch (Exception ex) {
                            ex.getMessage();
                        }

                        spinStatus.setText(leaveStatus);

                        // clearLeaveList sets mCurrentPage to 1 and isLoadFirstTime to true, so
                        // the request below asks for page one of a fresh list. The search text is
                        // also cleared, so an earlier search no longer applies.
                        clearLeaveList();
                        mSearchParam = "";
                        getpersnalEmpLeaveList(mCurrentPage, formattedMonth, "", leaveStatusId);
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
                // The dialog closes after any tap, even if loading the list threw.
                dialog.dismiss();
            });
        });

        return mRootView;
    }

    /**
     * Requests one page of up to 10 leave records for the month built from mYear and
     * formattedMonth, filtered by status and search text. The result arrives asynchronously in the
     * callback, so the caller's paging fields must already be set when this is called.
     */
    public void getpersnalEmpLeaveList(int mCurrentPage, String formattedMonth, String mSearchParam, int mStatusId) {

        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                // Groups 1, 7, 4 and 3 send isPersonal as false; every other group sends true.
                if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1 || SharedPrefManager
                        .getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()
                        == 7 || SharedPrefManager
                        .getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()
                        == 4 || SharedPrefManager
                        .getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()
                        == 3) {

                    isPersonal = false;
                } else {
                    isPersonal = true;
                }
                try {
                    // The year comes from the mYear field, not from a parameter. With
                    // formattedMonth "07" and year Y, mMonthYear becomes "Y-07".
                    mMonthYear = String.valueOf(mYear) + "-" + formattedMonth;
                } catch (Exception ex) {
                    ex.getMessage();
                }

                Api apiService = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                // The bearer token comes from SharedPrefManager. The page size of 10 is fixed here
                // and does not vary with the screen.
                Call<GetAllLeavesListDTO> enquiryListRequest = apiService.getAllEmployeeLeavesList(userId, mCurrentPage, 10, mStatusId, isPersonal, false, mMonthYear, mSearchParam, 0, "Bearer " + SharedPrefManager.getUserToken());

                enquiryListRequest.enqueue(new Callback<GetAllLeavesListDTO>() {

                    @Override
                    public void onResponse(Call<GetAllLeavesListDTO> call, Response<GetAllLeavesListDTO> response) {

                        try {
                            // Only HTTP 200 counts as success. Any other code passes the response
                            // message to onPageLoadFailed, which rolls back the page as for a
                            // network failure.
                            if (response.code() == 200) {
                                mLeaveList = new ArrayList<>();
                                GetAllLeavesListDTO leaveListDTO = response.body();
                                // The empty list made on the line above is replaced at once by the
                                // list from the response.
                                mLeaveList = leaveListDTO.getResultData().getLeaveDetails();

                                // During a search, an empty result shows the no-result image and
                                // skips setResults. mSearchFilter is cleared after any 200
                                // response.
                                if (mSearchFilter && mLeaveList.size() == 0) {
                                    empAdminLeaveListAdapter.removeLoadingFooter();
                                    mRecyclerViewLeaveList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                } else {
                                    setResults(leaveListDTO);
                                }

                                mSearchFilter = false;
                            } else {
                                onPageLoadFailed(response.message());
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAllLeavesListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AllLeavesListByUserId API:");
                        // A network or parsing failure is shown to the user through
                        // onPageLoadFailed, which also resets paging as for an error response.
                        onPageLoadFailed(t.getMessage());
                    }
                });
            } else {
                // With no connection, only the dialog is shown: no request is sent and isLoading
                // is left as it was.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }

        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in AllLeavesListByUserId API:");
            ex.getMessage();
        }

    }

    /**
     * Clears isLoading so scrolling can ask again. For a later page it also undoes the increment
     * made in loadMoreItems: page 3 failing sets mCurrentPage back to 2, so the next scroll asks
     * for page 3 again.
     */
    private void onPageLoadFailed(String message) {
        isLoading = false;
        if (!isLoadFirstTime) {
            mCurrentPage = mCurrentPage - 1;
        }
        // getActivity is null once the fragment is detached, so no message is shown in that case.
        if (getActivity() != null) {
            CommonFunction.showFailureMsg(message, getActivity());
        }
    }

    private void setResults(GetAllLeavesListDTO leaveListDTO) {
        mLeaveList = new ArrayList<>();
        // The status filter is kept, so later pages and month changes send the chosen status.
        mLeaveList = leaveListDTO.getResultData().getLeaveDetails();

        // Page one and later pages differ only when the reply is empty. Page one then shows the
        // no-result image, while a later page just removes the footer.
        if (isLoadFirstTime) {

            if (mLeaveList != null && !mLeaveList.isEmpty() && mLeaveList.size() > 0) {

                mRecyclerViewLeaveList.setVisibility(View.VISIBLE);
                noResultImg.setVisibility(View.GONE);
                empAdminLeaveListAdapter.addAll(mLeaveList);
                empAdminLeaveListAdapter.notifyDataSetChanged();
                // A loading footer is added after every page that has rows, so there is one in
                // place for the next page to remove.
                empAdminLeaveListAdapter.addLoadingFooter();
            } else {
                mRecyclerViewLeaveList.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                isLoading = false;
                // An empty first page sets isLastPage, so the scroll listener requests no more
                // pages for this filter.
                isLastPage = true;
            }
        } else {

            if (mLeaveList != null && !mLeaveList.isEmpty()&& mLeaveList.size() > 0) {

                // The old footer is removed before the new rows are added, so the new footer ends
                // up last.
                empAdminLeaveListAdapter.removeLoadingFooter();
                isLoading = false;
                empAdminLeaveListAdapter.addAll(mLeaveList);
                empAdminLeaveListAdapter.notifyDataSetChanged();
                empAdminLeaveListAdapter.addLoadingFooter();
            } else {
                empAdminLeaveListAdapter.removeLoadingFooter();
                isLoading = false;
                // The first empty later page ends paging, and the footer has already been removed.
                isLastPage = true;
            }
        }
    }

    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        // Passing mSearchParam and leaveStatusId keeps the current search or status filter on
        // every later page.
        getpersnalEmpLeaveList(mCurrentPage, formattedMonth, mSearchParam,leaveStatusId);
    }

    /**
     * Needs mLeaveList to be non-null. With null, size() throws and the catch skips every reset
     * below, which is why onDateSet and the search listener check it first.
     */
    public void clearLeaveList() {

        try {
            int size = mLeaveList.size();
            mLeaveList.clear();
            // The removal is reported to the old adapter before it is replaced below.
            empAdminLeaveListAdapter.notifyItemRangeRemoved(0, size);
            isLoadFirstTime = true;
            mCurrentPage = 1;
            isLoading = false;
            isLastPage = false;
            mSearchParam = "";
            // A new adapter is bound to the emptied list. The fragment is set as its click
            // listener, and onClick ignores all taps.
            empAdminLeaveListAdapter = new EmpAdminLeaveListAdapter(getContext(), mLeaveList);
            mRecyclerViewLeaveList.setAdapter(empAdminLeaveListAdapter);
            empAdminLeaveListAdapter.setClickListener(recyclerTouchListener);
            empAdminLeaveListAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Sets isLoadFirstTime just before a page-one request and runs it one second later on the
     * looper of the thread that called it. This is the main thread for all calls in this class.
     */
    private void mockingNetworkDelay(String param, int paginationNumber) {
        Log.d(TAG, "mockingNetworkDelay: " + paginationNumber);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getpersnalEmpLeaveList(paginationNumber, formattedMonth, param,leaveStatusId);
            }
        }, 1000);
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The day is stored but not used; requests use only mYear and formattedMonth.
        mDay = dayOfMonth;
        mMonth = month;
        mYear = year;

        FWLogger.logInfo(TAG, "mMonth : " + mMonth + " " + mYear);

        if (mLeaveList != null && getContext() != null) {
            // When a list exists, clearLeaveList sets the page back to 1 and clears the search
            // text. The status filter in leaveStatusId is kept.
            clearLeaveList();
        }
        currentMonthName = DateUtils.getMonthName(mMonth);
        mYearMonth.setText(currentMonthName+" "+mYear);

        try {
            formattedMonth = String.format("%02d", mMonth + 1);
        } catch (Exception ex) {
            ex.getMessage();
        }

        // When clearLeaveList ran, mCurrentPage is 1 here, so the chosen month loads from its
        // first page.
        getpersnalEmpLeaveList(mCurrentPage, formattedMonth, mSearchParam,leaveStatusId);
    }

    private void setSearchFilter() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // A submitted query clears the list and asks for page one of the results after the
                // one-second delay.
                if (query != null) {
                    if (mLeaveList != null) {
                        clearLeaveList();
                    }

                    // The search spans every status, on later pages as on the first.
                    leaveStatusId = 0;
                    // Assigned after clearLeaveList, which empties mSearchParam, so loadNextPage
                    // sends the query for later pages as well.
                    mSearchParam = query;
                    mSearchFilter = true;
                    mockingNetworkDelay(query, mCurrentPage);
                } else if (query != null) {
                    if (mLeaveList != null) {
                        clearLeaveList();
                    }

                    mSearchParam = query;
                    mSearchFilter = true;
                    mockingNetworkDelay(query, mCurrentPage);
                } else {
                    // Invalid search query
                    CommonFunction.showFailureMsg(getString(R.string.please_enter_valid_contact_number), getActivity());
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does nothing; a search runs only when the query is submitted.
                return false;
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {

                // Closing the search swaps this fragment in home_fragment_container for a new
                // LeaveTabHost, which drops every filter. The transaction goes on the back stack,
                // and a pop of the back stack is queued straight after it.
                mSearchView.clearFocus();
                // set new fragment
                LeaveTabHost leaveTabHost;
                leaveTabHost = new LeaveTabHost();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, leaveTabHost).addToBackStack(null).commit();
                getActivity().getSupportFragmentManager().popBackStack();
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the list and paging state as the view goes away, so a new view starts again from
        // page one.
        clearLeaveList();
    }
}
