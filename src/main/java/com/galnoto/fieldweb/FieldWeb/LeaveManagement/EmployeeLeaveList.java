/*
 * Shows a paged list of leave records for the signed-in user, fetched from the leave API in pages
 * of LIMIT rows. The list can be narrowed by a picked month, by a status chosen in a small
 * searchable dialog, or by a submitted search query. Filter changes call clearLeaveList, which
 * empties the list, resets paging to page 1 and installs a new adapter, before
 * getpersnalEmpLeaveList runs again. Responses go to setResults, which uses isLoadFirstTime to
 * choose between showing a first page (or the no-result image) and appending a later page with a
 * loading footer. Scrolling advances mCurrentPage and loads the next page after a one-second
 * delay, and onNextPageFailed rolls the page back if that load fails. A separate balance summary
 * request fills the list passed to the new-leave dialog behind the plus button.
 */
package com.galnoto.fieldweb.FieldWeb.LeaveManagement;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.FOCAdapter.FOCListAdapter;
import com.galnoto.fieldweb.Adapter.LeaveManagementAdapter.EmployeePersonalLeaveListAdapter;
import com.galnoto.fieldweb.DTO.FOC.GetFOCList;
import com.galnoto.fieldweb.DTO.FOC.GetFOCStatusTagList;
import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.LeaveManagement.GetAllLeavesListDTO;
import com.galnoto.fieldweb.DTO.LeaveManagement.LeavaBalanceSummaryDTO;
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

public class EmployeeLeaveList extends Fragment implements DatePickerDialog.OnDateSetListener, RecyclerTouchListener {

    public static Context mcontext;
    /**
     * Holds the page most recently returned by the leave API. Each response replaces it, it is
     * null until the first one arrives, and it is the list that clearLeaveList empties and hands
     * to the new adapter.
     */
    public List<GetAllLeavesListDTO.LeaveDetails> mLeaveList = null;
    public List<GetFOCStatusTagList.ResultData> mStatusTagList = null;
    public List<ItemIssueList.ResultData> mItemsIssueLists = null;
    public ArrayList<String> mItemsNameList, mItemsIssueNameList;
    public ArrayList<String> mUsersNameList;
    public List<ItemsList.ResultData> mItemsListsTech;
    GetFOCList.ResultData mResultData;
    private EmployeePersonalLeaveListAdapter mEmpPersnalLeaveListAdapter;
    private FOCListAdapter mFOCListAdapter;
    private LinearLayout lnlFocRequest;
    /**
     * Status code sent with each leave request: 1 Pending, 2 Approved and 3 Declined as set by the
     * status dialog. It is 0 at start and is set back to 0 when a search is submitted.
     */
    private int leaveStatusId = 0;
    private String leaveStatus = "";
    private int mTaskTypeId = 0, mTaskStatusId = 0, mTaskTagId = 0, assignedTaskTagId;
    private int mYear, mMonth, mDay, mUserGroup;
    private Calendar mCal;
    private static final String TAG = "EmployeeLeaveList";
    private LinearLayoutManager mLayoutManager;
    RecyclerTouchListener recyclerTouchListener;
    private RecyclerView mRecyclerViewLeaveList;
    ArrayList<GetAllLeavesListDTO.LeaveDetails> temp = new ArrayList<>();

    private static final int PAGE_START = 1;

    /**
     * Both flags are reported to PaginationScrollListener through its isLoading and isLastPage
     * overrides. isLastPage becomes true once a response brings no rows, and clearLeaveList resets
     * both to false.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Never changed in this class, so getTotalPageCount reports 0.
     */
    private int TOTAL_PAGES = 0;
    /**
     * mCurrentPage is the page number sent to the API and starts at PAGE_START. LIMIT is sent as
     * the page size with every request.
     */
    private int mCurrentPage = PAGE_START, LIMIT = 50;
    int mTypeCheck = 0;
    int mStatusCheck = 0;
    int mMonthYearCheck = 0;
    /**
     * True while the next response should be treated as a first page. mockingNetworkDelay and
     * clearLeaveList set it, and it is cleared just before a scroll-triggered load. setResults and
     * onNextPageFailed both branch on it.
     */
    private boolean isLoadFirstTime = false;
    private String mSearchParam = "";
    Button plusLeave;
    Fragment fragment;
    private View mRootView;
    /**
     * Month filter that the request actually sends. It stays empty until a date is picked in
     * onDateSet, then holds the year, a hyphen and a two-digit month.
     */
    private String mMonthYear = "";
    /**
     * Set when a search is submitted and cleared after the next HTTP 200 response, so only that
     * response can take the search no-result branch.
     */
    private boolean mSearchFilter = false;
    private boolean isAllData = false;
    private List<LeavaBalanceSummaryDTO.ResultData> mLeaveBalSummaryList;
    /**
     * Recomputed from the user group on each request: groups 2, 3 and 4 send true, groups 1 and 7
     * send false, and any other group keeps the previous value, which is false at start.
     */
    private boolean isPersonal;
    private int zoneID = 0;
    private int ownerID = 0;
    private int issueTypeId = 0;
    SearchView mSearchView;
    TextView mYearMonth, spinStatus;
    ImageView noResultImg;
    String currentMonthName = "";
    private String formattedMonth;
    private String assignedTaskTagName = "";
    private String issueTypeName = "";

    public EmployeeLeaveList() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FWLogger.logInfo(TAG, "onCreateView");

        mRootView = inflater.inflate(R.layout.employee_leave_list, container, false);

        mUserGroup = SharedPrefManager.getInstance(getContext()).getUserGroupId();
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        mRecyclerViewLeaveList = (RecyclerView) mRootView.findViewById(R.id.recycler_leave_list);
        lnlFocRequest = mRootView.findViewById(R.id.lnlFocRequest);
        plusLeave = (Button) mRootView.findViewById(R.id.plus_leave);
        mYearMonth = (TextView) mRootView.findViewById(R.id.yearMonth);
        spinStatus = (TextView) mRootView.findViewById(R.id.spinStatus);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        setSearchFilter();
        recyclerTouchListener = this;
        fragment = this;
        try {
            // Groups 2, 3 and 4 see the plus button and groups 1 and 7 have it hidden. For any
            // other group the visibility from the layout stays.
            if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4 ||
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3 ||
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 2) {
                plusLeave.setVisibility(View.VISIBLE);
            } else if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1 ||
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7) {
                plusLeave.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // mLeaveList is still null here; clearLeaveList later replaces this adapter with one bound
        // to an emptied list.
        mEmpPersnalLeaveListAdapter = new EmployeePersonalLeaveListAdapter(getContext(), mLeaveList, recyclerTouchListener);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewLeaveList.setLayoutManager(mLayoutManager);
        mRecyclerViewLeaveList.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewLeaveList.setAdapter(mEmpPersnalLeaveListAdapter);
        // When the scroll listener asks for more rows, the page counter advances at once and the
        // request follows one second later. isLoadFirstTime is cleared first so that setResults
        // appends the rows instead of treating them as a first page.
        mRecyclerViewLeaveList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the delay, so for that second the listener sees a load
                // already in progress.
                isLoading = true;
                mCurrentPage += 1;
                // No request is posted once isLastPage is true.
                if (!isLastPage) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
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
        plusLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatActivity context = (AppCompatActivity) v.getContext();
                // Opens the new-leave dialog with the list from getLeaveBalSummary. That list is
                // null until the balance request has succeeded.
                AddUpdateServiceDialog.getInstance().requestLeaveDialog(getContext(), context, mLeaveBalSummaryList);
            }
        });
        mSearchParam = "";
        // Initial load of page 1 with no search text, delayed one second by mockingNetworkDelay,
        // which marks it as a first load. The balance summary request runs alongside it.
        mockingNetworkDelay(mSearchParam, mCurrentPage);
        getLeaveBalSummary();
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);
        try {
            // Calendar months are zero-based, so one is added and the result padded to two digits;
            // MONTH 0 becomes "01".
            formattedMonth = String.format("%02d", (mMonth + 1));
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            currentMonthName = DateUtils.getMonthName(mMonth);
            mYearMonth.setText(currentMonthName + " " + mYear);
        } catch (Exception e) {
            e.getMessage();
        }
        // The picker opens on the host activity's current date, with HomeActivityNew's month
        // shifted down by one to fit the picker's zero-based month. The cast requires the host
        // activity to be HomeActivityNew.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, this, ((HomeActivityNew) getActivity()).currentYear, ((HomeActivityNew) getActivity()).currentMonth - 1, ((HomeActivityNew) getActivity()).currentDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // getIdentifier returns 0 when no such id exists, and the view can still be
                // absent, so both are checked before the day column is hidden and only month and
                // year remain pickable.
                int dayId = getContext().getResources().getIdentifier("android:id/day", null, null);
                if (dayId != 0) {
                    View dayPicker = findViewById(dayId);
                    if (dayPicker != null) {
                        //remove the spinner mode day view:
                        dayPicker.setVisibility(View.GONE);

                    }
                }
            }
        };
        mYearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.show();
            }
        });
        spinStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FWDialog fwDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);
                final Dialog searchDialog = new Dialog(fwDialog.getContext());
                searchDialog.setContentView(R.layout.dialog_searchable_emp_status);
                // Fixed window size in pixels, applied after the content view is set.
                searchDialog.getWindow().setLayout(800, 1000);

                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                searchDialog.show();

                EditText txtSearch = (EditText) searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);
                List<String> mStrListStatus = new ArrayList<String>();
                mStrListStatus.add("Approved");
                mStrListStatus.add("Declined");
                mStrListStatus.add("Pending");

                final ArrayAdapter<String> arrayAdapterTaskTag = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_list_item_1, mStrListStatus);

                listView.setAdapter(arrayAdapterTaskTag);
                txtSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Typing narrows the adapter's visible items, so list positions then refer
                        // to the filtered list.
                        arrayAdapterTaskTag.getFilter().filter(s);  //   sets the text to it with filter applied
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // get the position To find the selected status
                            if (mStrListStatus.size() > 0) {
                                // Reading from the adapter rather than from mStrListStatus gives
                                // the right item after filtering: with "Pe" typed, position 0 is
                                // Pending, not Approved.
                                leaveStatus = arrayAdapterTaskTag.getItem(position);
                                try {
                                    // Maps the label to the status id sent to the API.
                                    if (leaveStatus.equalsIgnoreCase("Pending")) {
                                        leaveStatusId = 1;
                                    } else if (leaveStatus.equalsIgnoreCase("Approved")) {
                                        leaveStatusId = 2;
                                    } else if (leaveStatus.equalsIgnoreCase("Declined")) {
                                        leaveStatusId = 3;
                                    }

                                } catch (Exception e) {
                                    e.getMessage();
                                }
                                spinStatus.setText(leaveStatus);
                                // clearLeaveList resets mCurrentPage to 1, sets isLoadFirstTime
                                // and drops the search text, so the call below fetches page 1 and
                                // setResults renders it as a fresh list.
                                clearLeaveList();
                                mSearchParam = "";
                                getpersnalEmpLeaveList(mCurrentPage, formattedMonth, "", leaveStatusId);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        searchDialog.dismiss();
                    }
                });

            }
        });
        return mRootView;
    }

    /*
     * Get LeaveList for Personal employee.
     * */
    public void getpersnalEmpLeaveList(int mCurrentPage, final String monthyear, String searchparam, int leaveStatusId) {
        // Sends the leave-list request for the given page. Replies are routed to setResults, the
        // search no-result branch or onNextPageFailed. Without a network the request is skipped
        // and a no-connection dialog is shown.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1
                        || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7) {
                    isPersonal = false;
                } else if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4 ||
                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3 ||
                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 2) {
                    isPersonal = true;
                }
                Api myapi = RetrofitClient
                        .getInstance(FacebookSdk.getApplicationContext())
                        .getMyApi();
                SharedPrefManager.getInstance(getActivity());
                // The request sends the field mMonthYear as its month, the status from the
                // argument, plus userId, LIMIT, isAllData, ownerID and the bearer token from
                // SharedPrefManager.
                myapi.getAllEmployeeLeavesList(userId, mCurrentPage, LIMIT, leaveStatusId, isPersonal, isAllData, mMonthYear, searchparam, ownerID, "Bearer " + SharedPrefManager.getUserToken()).enqueue(new Callback<GetAllLeavesListDTO>() {
                    @Override
                    public void onResponse(Call<GetAllLeavesListDTO> call, Response<GetAllLeavesListDTO> response) {
                        try {
                            // Only HTTP 200 is treated as data; any other code counts as a failed
                            // page load.
                            if (response.code() == 200) {
                                mLeaveList = new ArrayList<>();
                                GetAllLeavesListDTO getAllLeavesListDTO = response.body();
                                // The response list replaces mLeaveList, so clearLeaveList later
                                // works on the latest page, not on the list first given to the
                                // adapter.
                                mLeaveList = getAllLeavesListDTO.getResultData().getLeaveDetails();
                                // A search that finds nothing hides the list and shows the
                                // no-result image here, whatever isLoadFirstTime is. With
                                // mSearchFilter set, a null leave list makes the size call throw
                                // and ends in onNextPageFailed. Without it the size check is
                                // skipped and setResults handles the null.
                                if (mSearchFilter && mLeaveList.size() == 0) {
                                    mEmpPersnalLeaveListAdapter.removeLoadingFooter();
                                    mRecyclerViewLeaveList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                } else {
                                    setResults(getAllLeavesListDTO);
                                }
                                // Cleared only on the 200 path, so a non-200 or throwing search
                                // response leaves it set for the next response.
                                mSearchFilter = false;
                            } else {
                                onNextPageFailed();
                            }
                        } catch (Exception e) {
                            onNextPageFailed();
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAllLeavesListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AllLeavesListByUserId API:");
                        // Network errors get the same page rollback as a non-200 reply.
                        onNextPageFailed();

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AllLeavesListByUserId API:");
            e.getMessage();
        }
    }

    /**
     * Renders one page. On a first load an empty page shows the no-result image and stops paging;
     * otherwise the rows are added, followed by a loading footer. On a later page the previous
     * footer is removed first, then either paging stops or the new rows and a fresh footer are
     * appended.
     */
    private void setResults(GetAllLeavesListDTO getAllLeavesListDTO) {
        mLeaveList = new ArrayList<>();
        mLeaveList = getAllLeavesListDTO.getResultData().getLeaveDetails();
        if (isLoadFirstTime) {
            if (mLeaveList == null || mLeaveList.isEmpty() || mLeaveList.size() <= 0) {
                mRecyclerViewLeaveList.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                isLoading = false;
                // An empty first page leaves nothing to scroll, so isLastPage blocks any further
                // loads.
                isLastPage = true;
            } else {
                mRecyclerViewLeaveList.setVisibility(View.VISIBLE);
                mEmpPersnalLeaveListAdapter.addAll(mLeaveList);
                mEmpPersnalLeaveListAdapter.notifyDataSetChanged();
                // A footer is added after every non-empty page, whether or not more pages exist;
                // the next empty page removes it.
                mEmpPersnalLeaveListAdapter.addLoadingFooter();
            }
        } else {
            // The old footer is removed in both branches before anything is appended, which keeps
            // the footer as the last row.
            if (mLeaveList == null || mLeaveList.isEmpty() || mLeaveList.size() <= 0) {
                mEmpPersnalLeaveListAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
            } else {
                mEmpPersnalLeaveListAdapter.removeLoadingFooter();
                isLoading = false;
                mEmpPersnalLeaveListAdapter.addAll(mLeaveList);
                mEmpPersnalLeaveListAdapter.notifyDataSetChanged();
                mEmpPersnalLeaveListAdapter.addLoadingFooter();
            }
        }
    }

    /**
     * Applies the same rendering rules as setResults to rows already held in a list instead of a
     * response body.
     */
    private void setResultsFromArry(ArrayList<GetAllLeavesListDTO.LeaveDetails> getAllFocsListDTO) {
        if (isLoadFirstTime) {
            if (getAllFocsListDTO == null || getAllFocsListDTO.isEmpty() || getAllFocsListDTO.size() <= 0) {
                mRecyclerViewLeaveList.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                isLoading = false;
                isLastPage = true;
            } else {
                mRecyclerViewLeaveList.setVisibility(View.VISIBLE);
                mEmpPersnalLeaveListAdapter.addAll(getAllFocsListDTO);
                mEmpPersnalLeaveListAdapter.notifyDataSetChanged();
                mEmpPersnalLeaveListAdapter.addLoadingFooter();
            }
        } else {
            if (getAllFocsListDTO == null || getAllFocsListDTO.isEmpty() || getAllFocsListDTO.size() <= 0) {
                mEmpPersnalLeaveListAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
            } else {
                mEmpPersnalLeaveListAdapter.removeLoadingFooter();
                isLoading = false;
                mEmpPersnalLeaveListAdapter.addAll(getAllFocsListDTO);
                mEmpPersnalLeaveListAdapter.notifyDataSetChanged();
                mEmpPersnalLeaveListAdapter.addLoadingFooter();
            }

        }
    }

    /**
     * Fetches the page the scroll listener already advanced to, keeping the current search text
     * and status.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);

        getpersnalEmpLeaveList(mCurrentPage, formattedMonth, mSearchParam, leaveStatusId);
    }

    /**
     * Undoes the scroll listener's page advance when a later-page load fails, so the next scroll
     * retries the same page. For example, a failed page 3 puts mCurrentPage back to 2 and the next
     * scroll asks for 3 again. First-load failures leave the counter alone, since they did not
     * advance it.
     */
    private void onNextPageFailed() {
        if (!isLoadFirstTime && isLoading) {
            isLoading = false;
            mCurrentPage -= 1;
        }
    }

    /**
     * Resets what a new filter needs: it empties the current list, returns paging to page 1 with
     * no search text and installs a new adapter over the emptied list. If mLeaveList is null, the
     * size call throws and the catch skips all of these steps.
     */
    public void clearLeaveList() {
        try {
            // Size is read before clearing so the removal notice covers every row this list held.
            int size = this.mLeaveList.size();

            this.mLeaveList.clear();
            mEmpPersnalLeaveListAdapter.notifyItemRangeRemoved(0, size);
            //This variable is for setting up proper filter ,According to isLoadFirstTime filter will reset on Pagination Cycle

            isLoadFirstTime = true;
            mCurrentPage = PAGE_START;
            isLoading = false;
            isLastPage = false;
            mSearchParam = "";
            // The new adapter drops whatever rows and footer the old one held, and the touch
            // listener is set on it again.
            mEmpPersnalLeaveListAdapter = new EmployeePersonalLeaveListAdapter(getContext(), mLeaveList, recyclerTouchListener);
            mRecyclerViewLeaveList.setAdapter(mEmpPersnalLeaveListAdapter);
            mEmpPersnalLeaveListAdapter.setClickListener(recyclerTouchListener);
            mEmpPersnalLeaveListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Posts a first-page request one second later on the calling thread's looper and marks it as a
     * first load. The runnable uses the page and query passed in, which shadow the fields, but
     * reads formattedMonth and leaveStatusId when it runs.
     */
    private void mockingNetworkDelay(String mSearchParam, int mCurrentPage) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getpersnalEmpLeaveList(mCurrentPage, formattedMonth, mSearchParam, leaveStatusId);
            }
        }, 1000);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mDay = dayOfMonth;
        mMonth = monthOfYear;
        mYear = year;
        FWLogger.logInfo(TAG, "mMonth : " + mMonth + " " + mYear);
        // Clears only once a list has arrived and the fragment is attached; before that the new
        // month simply applies to the next request.
        if (mLeaveList != null && getContext() != null) {
            clearLeaveList();
        }
        currentMonthName = DateUtils.getMonthName(mMonth);
        mYearMonth.setText(currentMonthName + " " + mYear);
        try {
            formattedMonth = String.format("%02d", (mMonth + 1));
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            // For example, monthOfYear 8 gives formattedMonth "09", so mMonthYear holds the year,
            // a hyphen and "09". The request sends this field, not the argument passed below.
            mMonthYear = String.valueOf(mYear) + "-" + formattedMonth;
        } catch (Exception e) {
            e.getMessage();
        }
        // mCurrentPage is 1 here when the list was cleared; otherwise the current page is kept.
        getpersnalEmpLeaveList(mCurrentPage, mMonthYear, mSearchParam, leaveStatusId);
    }

    /**
     * Wires the search box: submitting a query reloads across all statuses, and closing the box
     * replaces this screen with a new LeaveTabHost.
     */
    private void setSearchFilter() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query != null) {
                    if (mLeaveList != null) {
                        clearLeaveList();
                    }
                    // The search spans every status, on later pages as on the first.
                    leaveStatusId = 0;
                    mSearchParam = query;
                    mSearchFilter = true;
                    // The delayed load uses query directly along with mCurrentPage, which
                    // clearLeaveList has reset to 1 when a list existed.
                    mockingNetworkDelay(query, mCurrentPage);

                } else if (query != null) {
                    if (mLeaveList != null) {
                        clearLeaveList();
                    }
                    mSearchParam = query;
                    mSearchFilter = true;
                    mockingNetworkDelay(query, mCurrentPage);

                } else {
                    // Reached only for a null query.
                    CommonFunction.showFailureMsg(getString(R.string.please_enter_valid_contact_number), getActivity());
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                // Swaps the container to a new LeaveTabHost on the back stack, then pops the back
                // stack. Both steps go through the activity's fragment manager, so the fragment
                // must still be attached.
                LeaveTabHost leaveTabHost = new LeaveTabHost();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, leaveTabHost).addToBackStack(null).commit();
                getActivity().getSupportFragmentManager().popBackStack();
                return false;
            }
        });
    }

    /**
     * Row taps reported by the adapter arrive here and do nothing.
     */
    @Override
    public void onClick(View view, int position) {

    }

    /**
     * Fetches the user's leave balance summary for the plus-button dialog. Only an HTTP 200 whose
     * body code is also "200" replaces mLeaveBalSummaryList. Any other reply or failure keeps the
     * previous value, which is null at start.
     */
    private void getLeaveBalSummary() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userID = SharedPrefManager.getInstance(getContext()).getUserId();
                Api myapi = RetrofitClient
                        .getInstance(getActivity())
                        .getMyApi();
                SharedPrefManager.getInstance(getActivity());
                myapi.getLeaveBalSummary(userID, "Bearer " + SharedPrefManager.getUserToken()).enqueue(new Callback<LeavaBalanceSummaryDTO>() {
                    @Override
                    public void onResponse(Call<LeavaBalanceSummaryDTO> call, Response<LeavaBalanceSummaryDTO> response) {
                        try {
                            if (response.code() == 200) {
                                LeavaBalanceSummaryDTO leavaBalanceSummaryDTO = response.body();
                                if (leavaBalanceSummaryDTO.getCode().equalsIgnoreCase("200")) {
                                    String mMessage = leavaBalanceSummaryDTO.getMessage();
                                    FWLogger.logInfo(TAG, "Check = " + mMessage);
                                    if (leavaBalanceSummaryDTO != null) {
                                        mLeaveBalSummaryList = new ArrayList<>();
                                        mLeaveBalSummaryList = leavaBalanceSummaryDTO.getResultData();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<LeavaBalanceSummaryDTO> call, Throwable t) {
                        // A failure is only logged, and the balance list stays as it was.
                        FWLogger.logInfo(TAG, "Exception in GetLeaveBalanceSummary API:");

                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetLeaveBalanceSummary API:");
            e.getMessage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // List and paging state live on the fragment instance and outlive the view, so they are
        // reset here and a recreated view starts again from page 1.
        clearLeaveList();
    }

}
