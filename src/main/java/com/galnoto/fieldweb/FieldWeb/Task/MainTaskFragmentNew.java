/*
 * Runs the task list screen inside HomeActivityNew. Filter fields (month, year, type, status, tag,
 * search) and paging fields are shared by all listeners, and each load goes through getTaskList,
 * whose reply setResults either starts the list afresh or appends a page. A filter change first
 * calls clearTaskList when a list is held, so the page returns to 1 and the adapter is rebuilt. A
 * tap routes by user group and by task status or state to detail, tracking, closure or payment
 * screens; technician accept and resume pass through getValidateTaskDetails and validateParam
 * first. The refresh text uploads offline rows: status updates, then closure summaries.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.TasksListAdapter;
import com.galnoto.fieldweb.DTO.Task.OnHoldTaskDetails;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TaskValidateDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.DTO.UserPermission.UserPermissionDTO;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSetListener so that the month dialog built in onCreateView reports the picked
 * date straight to onDateSet, which reloads the list for that month.
 */
public class MainTaskFragmentNew extends Fragment implements DatePickerDialog.OnDateSetListener {
    private static final String TAG = MainTaskFragmentNew.class.getSimpleName();
    public static Context mcontext;
    /**
     * Pages are numbered from 1; clearTaskList also writes 1 into mCurrentPage directly rather
     * than reading this constant.
     */
    private static final int PAGE_START = 1;
    DatabaseHandler databaseHandler;
    ImageView noResultImg;
    Button plustask;
    TextView resetlist,SpinTaskTag;
    SearchView mSearchView;
    /**
     * Row of the last technician tap, kept so the later branches of the click handler and the
     * closure or payment bundles all use the same object.
     */
    TasksList.ResultData mResultData;
    private RecyclerTouchListener mRecyclerTouchListener;
    private View mRootView;
    /**
     * Selected day, month and year. mMonth is 0-based as in Calendar and goes to the server plus
     * one; the day is stored but never sent.
     */
    private int mYear, mMonth, mDay;
    private RecyclerView mTaskListRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private TasksListAdapter mTasksListAdapter;
    private List<TasksList.ResultData> mTasksLists;
    private TextView mTextViewRefresh;
    /**
     * Replaced by the result part of each offline closure reply in
     * updateTask(TaskClosure.ResultData).
     */
    private TaskClosure.ResultData mTaskClosureResultData = new TaskClosure.ResultData();
    /**
     * Set to "onHoldToResume" by the resume dialog's Yes button, so that validateParam moves the
     * task to ongoing instead of reopening the dialog; validateParam sets it back to empty after
     * calling updateTask.
     */
    private String fromWhere = "";
    /**
     * Set by syncOfflineData1 for each row it sends.
     */
    private int offlineTaskId = 0;
    /**
     * Set by validateParam when any compared field differs from the server copy, and put back to
     * false before the list reloads, so the next validation starts clean.
     */
    private boolean isDataMismatch = false;
    /**
     * Current filters sent with every list request; 0 means no filter. The type id is the spinner
     * position, the status id 1 to 5 comes from the status dialog and the tag id from the tag
     * dialog.
     */
    private int mTaskTypeId = 0, mTaskStatusId = 0,mTaskTagId = 0;
    /**
     * isLoading and isLastPage are read by the PaginationScrollListener to decide whether to ask
     * for another page; setResults sets them from each reply and clearTaskList puts both back to
     * false.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    /**
     * Page sent with the next request: loadMoreItems adds 1 before a delayed load and
     * clearTaskList sets it back to 1. mUserGroup, read from shared preferences, picks button and
     * click behaviour: group 2 on one side, groups 1, 3, 4 and 7 on the other.
     */
    private int mCurrentPage = PAGE_START, mUserGroup;
    /**
     * mTypeCheck counts type selection callbacks so the first one can be ignored.
     */
    int mTypeCheck = 0 ,mStatusCheck = 0,mMonthYearCheck = 0;
    /**
     * Tells setResults whether a reply is a first page (show rows or the empty screen) or a
     * further page (swap the loading footer around the new rows). mockingNetworkDelay and
     * clearTaskList set it true, loadMoreItems sets it false.
     */
    private boolean isLoadFirstTime = false;
    TextView mTaskStatusSpinner;
    private String mSearchParam = "";
    /**
     * True only from a search submit until the next list reply, so that an empty search result
     * shows the no-result image and the refresh text instead of going to setResults.
     */
    private boolean mSearchFilter = false;
    /**
     * Sent with each request; false only with no type, no status and the current month, true in
     * every other case.
     */
    private boolean isAllData = false;
    /**
     * Moved two months back while the date limits are set in onCreateView, so after that it no
     * longer holds the current date.
     */
    private Calendar mCal;
    String currentMonthName = "";
    private String assignedTaskTagName;

    /**
     * Adapter of the tag dialog, kept as a field so the text watcher and the click handler both
     * read the one built for the current user group.
     */
    private ArrayAdapter<String> arrayAdapterTaskTag;
    private int assignedTaskTagId;
    public MainTaskFragmentNew() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @SuppressLint({"ResourceType", "DefaultLocale", "ClickableViewAccessibility"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FWLogger.logInfo(TAG, "onCreateView");
        mRootView = inflater.inflate(R.layout.main_task_fragment, container, false);
        FWLogger.logInfo(TAG, "Loaded successfully");
        /*user group ID*/
        mUserGroup = SharedPrefManager.getInstance(getContext()).getUserGroupId();
        mTaskListRecyclerView = mRootView.findViewById(R.id.recycler_taskList);
        SpinTaskTag = mRootView.findViewById(R.id.spin_task_tag);
        resetlist =  mRootView.findViewById(R.id.reset_list);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        mTaskStatusSpinner = mRootView.findViewById(R.id.spin_task_status);
        // Today's month and year seed mMonth and mYear, so the first load, the month label and the
        // header all start on the current month.
        mCal =  Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);
        databaseHandler = new DatabaseHandler(getActivity());

        ((HomeActivityNew)getActivity()).mLinearHeaderLayout.setVisibility(View.VISIBLE);
        ((HomeActivityNew)getActivity()).mEditTextYearMonth.setVisibility(View.VISIBLE);
        ((HomeActivityNew)getActivity()).textViewUsername.setVisibility(View.GONE);
        ((HomeActivityNew)getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        // With the header changes just above (header and month text shown, user name and date
        // strip hidden) this puts the screen in list mode; onDestroyView undoes the header part
        // when another screen takes the container.
        mTaskListRecyclerView.setVisibility(View.VISIBLE);

        // mTasksLists is still null here, so the adapter starts empty and receives rows later
        // through addAll in setResults.
        mTasksListAdapter = new TasksListAdapter(getContext(), mTasksLists);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mTaskListRecyclerView.setLayoutManager(mLayoutManager);
        mTaskListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mTaskListRecyclerView.setAdapter(mTasksListAdapter);

        // The month label is DateUtils.getMonthName(mMonth), a space and the year; onDateSet
        // rewrites it the same way after each pick.
        currentMonthName = DateUtils.getMonthName(mMonth);
        ((HomeActivityNew)getActivity()).mEditTextYearMonth.setText(currentMonthName+" "+mYear);
        /*month year filter*/
         DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT,this,((HomeActivityNew)getActivity()).currentYear,((HomeActivityNew)getActivity()).currentMonth,((HomeActivityNew)getActivity()).currentDay) {
            // The dialog opens on the activity's current year, month and day in the holo theme,
            // whose spinner layout shows day, month and year as separate columns.
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // getIdentifier returns 0 when the platform has no view by this name, and the day
                // column is then left in place. Hiding it leaves month and year to choose, though
                // onDateSet still receives a day.
                int daySpinnerId = getContext().getResources().getIdentifier("android:id/day", null, null);
                if (daySpinnerId != 0) {
                    View daySpinner = findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            }

        };

        // Adding 0 days keeps mCal at now, which becomes the latest pick. Moving back two months
        // then gives the earliest: with today on the 20th, the earliest pick is the 20th two
        // months before, so three calendar months can be chosen.
        mCal.add(Calendar.DAY_OF_MONTH, 0);
        datePickerDialog.getDatePicker().setMaxDate(mCal.getTimeInMillis());
        mCal.add(Calendar.MONTH, -2);
        datePickerDialog.getDatePicker().setMinDate(mCal.getTimeInMillis());
        ((HomeActivityNew)getActivity()).mEditTextYearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.show();
            }
        });

        mSearchView = mRootView.findViewById(R.id.searchView_CustomerNo);

        plustask = mRootView.findViewById(R.id.plus_task);
		 // Groups 1, 3, 4 and 7 see the plus button for adding tasks and group 2 does not; any
		 // other group keeps the visibility the layout gives it.
		 if (mUserGroup == 1||mUserGroup == 7||mUserGroup == 3||mUserGroup == 4)
        {
            plustask.setVisibility(View.VISIBLE);
        }
        else if (mUserGroup == 2)
        {
            plustask.setVisibility(View.GONE);
        }

        /*Task Type Spinner For Search Filter*/

        List<String> taskTypeArray = new ArrayList<>();
        // The order of this list fixes the type ids used below: the "Type" label at position 0
        // means no type filter, then Urgent, Today and Schedule at 1, 2 and 3.
        taskTypeArray.add("Type");
        taskTypeArray.add(Constant.TaskCategories.Urgent.name());
        taskTypeArray.add(Constant.TaskCategories.Today.name());
        taskTypeArray.add(Constant.TaskCategories.Schedule.name());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, taskTypeArray) {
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

            public int getCount() {
                return super.getCount();
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((HomeActivityNew)getActivity()).mTaskTypeSpinner.setAdapter(adapter);

        ((HomeActivityNew)getActivity()).mTaskTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Only the second and later callbacks act, because onCreateView already schedules
                // the first load through mockingNetworkDelay. Each later pick empties the list,
                // resets paging and loads page 1 with the new type.
                mTypeCheck++;
                if (mTypeCheck > 1) {
                    if (mTasksLists != null) {
                        clearTaskList();
                    }

                    /*type
                     * 0: all
                     * 1: urgent
                     * 2: today
                     * 3: schedule */
                    mTaskTypeId = position;
                    mSearchParam="";
                    // submit is false, so clearing the box here does not run onQueryTextSubmit,
                    // and with no search left onQueryTextChange keeps this fragment and its type.
                    mSearchView.setQuery("",false);
                    mTextViewRefresh.setVisibility(View.GONE);
                    // isAllData is compared here with the activity's mSelectedMonth, while
                    // onDateSet compares mMonth. Example: choosing Urgent gives true; choosing the
                    // "Type" label with no status in the current month gives false.
                    if (mTaskTypeId == 0 && mTaskStatusId == 0 && ((HomeActivityNew)getActivity()).mSelectedMonth == ((HomeActivityNew)getActivity()).currentMonth)
                    {
                        isAllData = false;
                    }
                    else
                    {
                        isAllData = true;
                    }
                    // mSearchParam is empty here and clearTaskList has set the page to 1, so a
                    // type change always starts an unsearched first page that keeps the status and
                    // tag filters.
                    getTaskList(mSearchParam, mTaskTypeId, mTaskStatusId ,mTaskTagId, isAllData);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Status labels in this order; the click handler maps each label by its text, not its
        // position, to the ids 1 to 5 sent to the server.
        List<String> statusArray = new ArrayList<>();

        statusArray.add(Constant.TaskCategories.Completed.name());
        statusArray.add(Constant.TaskCategories.Rejected.name());
        statusArray.add(Constant.TaskCategories.Ongoing.name());
        statusArray.add(Constant.TaskCategories.InActive.name());
        statusArray.add(Constant.TaskCategories.OnHold.name());

        mTaskStatusSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A plain Dialog holding a search box over the status list; Window.setLayout gives
                // it a fixed 800 by 1000 pixel size and the window background is made transparent.
                final Dialog searchDialog = new Dialog(getContext());
                searchDialog.setContentView(R.layout.dialog_searchable_spinner_status);
                searchDialog.getWindow().setLayout(800, 1000);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialog.show();
                EditText searchText = (EditText) searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);

                final ArrayAdapter arrayAdapterStatus = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, statusArray);
                listView.setAdapter(arrayAdapterStatus);
                searchText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // ArrayAdapter filtering runs asynchronously and replaces the items the
                        // list shows, so getItem in the click handler reads from the filtered
                        // items and the tapped position matches the tapped label.
                        arrayAdapterStatus.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Labels are matched by text: Completed gives 1, Rejected 2, Ongoing
                            // 3, InActive 4 and OnHold 5. The label is also copied to the status
                            // text in the header.
                            if (statusArray.size() > 0) {
                                if (arrayAdapterStatus.getItem(position).equals(Constant.TaskCategories.Completed.name())) {
                                    mTaskStatusId = 1;
                                } else if (arrayAdapterStatus.getItem(position).equals(Constant.TaskCategories.Rejected.name())) {
                                    mTaskStatusId = 2;
                                } else if (arrayAdapterStatus.getItem(position).equals(Constant.TaskCategories.Ongoing.name())) {
                                    mTaskStatusId = 3;
                                } else if (arrayAdapterStatus.getItem(position).equals(Constant.TaskCategories.InActive.name())) {
                                    mTaskStatusId = 4;
                                }
                                else if (arrayAdapterStatus.getItem(position).equals(Constant.TaskCategories.OnHold.name())) {
                                    mTaskStatusId = 5;
                                }
                                mTaskStatusSpinner.setText((String) arrayAdapterStatus.getItem(position));
                                if (mTasksLists != null) {
                                    clearTaskList();
                                }
                                mSearchParam="";
                                // Any status choice asks for all data, unlike the type spinner and
                                // onDateSet, which also look at the type, status and month before
                                // deciding.
                                isAllData = true;
                                try {
                                if (mTaskStatusId == 1) { //check user permission for completed tasks
                                    // getUserPermission saves the permission flag and then calls
                                    // getTaskList itself, so a Completed filter loads its list
                                    // only after a successful permission reply.
                                    getUserPermission();
                                } else {
                                    getTaskList(mSearchParam, mTaskTypeId, mTaskStatusId, mTaskTagId, isAllData);
                                }
                            }catch (Exception e)
                            {
                                e.getMessage();
                            }
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog is dismissed after every tap, including one whose handling
                        // threw.
                        searchDialog.dismiss();
                    }
                });

            }
        });

        mTaskListRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set at once, before the delayed load, so the scroll listener does
                // not request again during the wait; setResults clears it when the further page
                // arrives. The page number is raised before the last-page check.
                isLoading = true;
                mCurrentPage += 1;

                // mocking network delay for API call
                if (!isLastPage) {
                    // The one second delay is posted on a Handler of the scrolling thread's
                    // looper; loadNextPage then sends the filter fields with the raised page, and
                    // isLoadFirstTime false makes setResults append rather than restart.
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

        // The first load is deferred one second through mockingNetworkDelay with an empty search
        // and the current filters, and as a first load it marks isLoadFirstTime.
        mSearchParam = "";
        mockingNetworkDelay(mSearchParam, mTaskTypeId, mTaskStatusId);


        // The SearchView's inner text field is found through the platform id search_src_text so
        // its text size, vertical centring and length can be set; the LengthFilter stops input
        // after 25 characters.
        AutoCompleteTextView searchText = (AutoCompleteTextView) mSearchView.findViewById(mSearchView.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null));
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.list_title));
        searchText.setGravity(Gravity.CENTER_VERTICAL);
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(25);
        searchText.setFilters(filterArray);

        mSearchView.setGravity(Gravity.CENTER_VERTICAL);

        // The activity's searchable configuration is attached to the SearchView, which then uses
        // it for its hint and its submit intent.
        SearchManager searchManager = (SearchManager) getActivity()
                .getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager
                .getSearchableInfo(getActivity().getComponentName()));
        // setIconified(false) shows the field expanded, and clearFocus right after keeps it from
        // taking focus, and the keyboard, when the screen opens.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
            }
        });
        setSearchFilter();
        manageBackPress();

        plustask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) getActivity()).addTask();
            }
        });

        // The reset text does not clear the filter fields one by one; refreshList replaces this
        // fragment with a new instance, which starts again with every default.
        resetlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshList();
            }
        });


        SpinTaskTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This FWDialog only lends its styled context to the plain search dialog built
                // next; it is not shown here.
                FWDialog tagUpdateDialog = new FWDialog(getActivity(), R.style.DialogSlideAnim);
                Dialog searchDialog = new Dialog(tagUpdateDialog.getContext());
                searchDialog.setContentView(R.layout.dialog_searchable_spinner_tasktag);
                searchDialog.getWindow().setLayout(800, 1000);
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialog.show();
                EditText searchText = (EditText) searchDialog.findViewById(R.id.edit_textSearch);
                ListView listView = (ListView) searchDialog.findViewById(R.id.list_view);

                // The names offered depend on the group: groups 1, 3, 4 and 7 get the activity's
                // mTagNameList and group 2 gets mTagNameListTechnician; the click handler looks
                // ids up in the matching list of tag objects.
                if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1 || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()==3|| SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()==4|| SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()==7)
                {
                    arrayAdapterTaskTag = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, ((HomeActivityNew) getActivity()).mTagNameList);
                    listView.setAdapter(arrayAdapterTaskTag);

                }
                if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 2)
                {
                    arrayAdapterTaskTag = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, ((HomeActivityNew) getActivity()).mTagNameListTechnician);
                    listView.setAdapter(arrayAdapterTaskTag);

                }
                searchText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Filtering replaces the adapter's shown items, so getItem(position) in
                        // the click handler returns the name the user tapped, not the one at that
                        // place in the full list.
                        arrayAdapterTaskTag.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // The tapped name is matched against the tag objects to find its id;
                            // the first equal name wins and the loop stops. isAllData keeps
                            // whatever the last type, status or month change set.
                            if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 2) {
                                for (int i = 0; i < ((HomeActivityNew) getActivity()).mTagListsTechnician.size(); i++) {
                                    if (arrayAdapterTaskTag.getItem(position).equals(((HomeActivityNew) getActivity()).mTagListsTechnician.get(i).getTaskTagName())) {
                                        mTaskTagId = ((HomeActivityNew) getActivity()).mTagListsTechnician.get(i).getTaskTagId();
                                        assignedTaskTagName = ((HomeActivityNew) getActivity()).mTagListsTechnician.get(i).getTaskTagName();
                                        SpinTaskTag.setText(assignedTaskTagName);
                                        if (mTasksLists != null) {
                                            clearTaskList();
                                        }
                                        mSearchParam="";
                                        getTaskList(mSearchParam, mTaskTypeId, mTaskStatusId, mTaskTagId, isAllData);
                                        break;
                                    }

                                }

                            } else {
                                for (int i = 0; i < ((HomeActivityNew) getActivity()).mTagLists.size(); i++) {
                                    if (arrayAdapterTaskTag.getItem(position).equals(((HomeActivityNew) getActivity()).mTagLists.get(i).getTaskTagName())) {
                                        mTaskTagId = ((HomeActivityNew) getActivity()).mTagLists.get(i).getTaskTagId();
                                        assignedTaskTagName = ((HomeActivityNew) getActivity()).mTagLists.get(i).getTaskTagName();
                                        SpinTaskTag.setText(assignedTaskTagName);
                                        if (mTasksLists != null) {
                                            clearTaskList();
                                        }
                                        mSearchParam="";
                                        getTaskList(mSearchParam, mTaskTypeId, mTaskStatusId, mTaskTagId, isAllData);
                                        break;
                                    }

                                }
                            }
                            } catch(Exception e){
                                e.getMessage();
                            }
                            // The dialog closes after any tap; a name with no matching tag object
                            // leaves the tag filter and the list as they were.
                            searchDialog.dismiss();
                        }
                });


            }

        });


        // The refresh text starts the offline upload, not a list reload. getTaskList shows it
        // after an empty search result, and type changes and search submits hide it again.
        mTextViewRefresh = mRootView.findViewById(R.id.textView_refresh);
        mTextViewRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //sync offline data
                syncOfflineData1();
            }
        });

        mRecyclerTouchListener = new RecyclerTouchListener() {

            @Override
            public void onClick(View view, int position) {
                // Each tap is logged to Firebase Analytics as task_clicked with the user id, the
                // task's id, type, status and state, the user group, the time and the platform.
                Bundle Bundle = new Bundle();
                Bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                Bundle.putInt("Task_Id", mTasksListAdapter.getItem(position).getId());
                Bundle.putString("Task_Type",mTasksListAdapter.getItem(position).getTaskType());
                Bundle.putString("Task_Status",mTasksListAdapter.getItem(position).getTaskStatus());
                Bundle.putInt("Task_State",mTasksListAdapter.getItem(position).getTaskState());
                Bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                Bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                Bundle.putString("Platform","Android");
                Bundle.putString("Version_Name","4.4.8");
                FirebaseAnalytics.getInstance(getContext()).logEvent("task_clicked", Bundle);

                // Taps on the row's reassign text pick a dialog by status, compared ignoring case:
                // InActive, Completed and OnHold rows each have their own, and any other status
                // goes to addTaskWithReassignDefaults with the row.
                if (view.getId() == R.id.textView_reassign_from_list) {
                    if (mTasksListAdapter.getItem(position).getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.InActive.name())) {
                        ((HomeActivityNew) getActivity()).openUpdateTaskDialog(mTasksListAdapter.getItem(position));
                    }
                    else if (mTasksListAdapter.getItem(position).getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.Completed.name())) {
                        ((HomeActivityNew) getActivity()).openReAssignCompletedTaskDialog(mTasksListAdapter.getItem(position));
                    }
                    /*OnHold task update method*/
                    else if (mTasksListAdapter.getItem(position).getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.OnHold.name())){
                        ((HomeActivityNew) getActivity()).openReAssignOnHoldTaskDialog(mTasksListAdapter.getItem(position));
                    }
                    else {
                        ((HomeActivityNew) getActivity()).addTaskWithReassignDefaults(mTasksListAdapter.getItem(position));
                    }
                }
                else {
                    // Groups 1, 3, 4 and 7 open a screen by status, compared case-sensitively
                    // here: Completed and Rejected rows open TaskDetailsFragmentNew and any other
                    // status opens OwnerTaskTrackingFragmentNew. Each replaces the home container
                    // and is added to the back stack.
                    if (mUserGroup == 1||mUserGroup == 7||mUserGroup == 3||mUserGroup == 4)
                    {
                        if (mTasksListAdapter.getItem(position).getTaskStatus().equals(Constant.TaskCategories.Completed.name())) {
                            ((HomeActivityNew)getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
                            ((HomeActivityNew)getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
                            TaskDetailsFragmentNew fragment = new TaskDetailsFragmentNew();
                            Bundle bundle = new Bundle();
                            // Only Completed rows carry downloadReport; both Completed and
                            // Rejected rows carry allowToReassign and the whole row as taskResult.
                            bundle.putBoolean("downloadReport", true);
                            bundle.putBoolean("allowToReassign", true);
                            bundle.putSerializable("taskResult", mTasksListAdapter.getItem(position));
                            fragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.home_fragment_container, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else if (mTasksListAdapter.getItem(position).getTaskStatus().equals(Constant.TaskCategories.Rejected.name())) {
                            ((HomeActivityNew)getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
                            ((HomeActivityNew)getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
                            TaskDetailsFragmentNew fragment = new TaskDetailsFragmentNew();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("allowToReassign", true);
                            bundle.putSerializable("taskResult", mTasksListAdapter.getItem(position));
                            fragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.home_fragment_container, fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else {
                            /*For Owner*/
                            ((HomeActivityNew)getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
                            ((HomeActivityNew)getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
                            // The tracking screen gets the row's fields one key at a time, plus
                            // the on-hold details and the whole row only for on-hold tasks; the
                            // "Image" key is always the fixed text a.
                            OwnerTaskTrackingFragmentNew ownerfragment = new OwnerTaskTrackingFragmentNew();
                            TasksList.ResultData resultData = mTasksListAdapter.getItem(position);
                            Bundle bundle = new Bundle();
                            if (resultData != null) {
                                bundle.putInt("TaskId", resultData.getId());
                                bundle.putString("NewTaskID", resultData.getNewTaskId());
                                bundle.putString("Task Status", resultData.getTaskStatus());
                                bundle.putInt("TaskStatusId", resultData.getTaskStatusId());
                                bundle.putString("Task Type", resultData.getTaskType());
                                bundle.putInt("TaskTypeId", resultData.getTaskTypeId());
                                bundle.putString("Task Name", resultData.getName());
                                bundle.putString("Task Assignee", resultData.getAssignedTo());
                                bundle.putInt("Task Amount", resultData.getWagesPerHours());
                                bundle.putString("Image", "a");
                                bundle.putString("FieldLat", resultData.getLatitude());
                                bundle.putString("FieldLong", resultData.getLongitude());
                                bundle.putString("Photo", resultData.getPhoto());
                                bundle.putString("TechLat", resultData.getTechLatitude());
                                bundle.putString("TechLong", resultData.getTechLongitude());
                                bundle.putString("ContactNo", resultData.getContactNo());
                                bundle.putString("CustomerName", resultData.getCustomerName());
                                bundle.putInt("TaskState", resultData.getTaskState());
                                bundle.putString("PaymentMode", resultData.getPaymentMode());
                                bundle.putInt("PaymentModeId", resultData.getPaymentModeId());
                                bundle.putString("FullAddress", resultData.getFullAddress());
                                bundle.putString("LocDescription", resultData.getLocationDesc());
                                bundle.putInt("UserId", resultData.getUserId());
                                bundle.putInt("ResponseCode", resultData.getResponseCode());
                                bundle.putInt("HappyCode", resultData.getHappyCode());
                                bundle.putString("TaskTagName", resultData.getTask_TagName());
                                // R.string.onhold is the back end's status name "OnHold". The on-hold
                                // fields are read only for rows that match.
                                if (resultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.onhold))) {
                                    bundle.putString("OnHoldNotes", resultData.getOnHoldTaskDtos().getOnHoldNotes());
                                    bundle.putString("CreatedDate", resultData.getOnHoldTaskDtos().getCreatedDate());
                                    bundle.putString("Pick1", resultData.getOnHoldTaskDtos().getPick1());
                                    bundle.putString("Pick2", resultData.getOnHoldTaskDtos().getPick2());
                                    bundle.putString("Pick3", resultData.getOnHoldTaskDtos().getPick3());
                                    bundle.putSerializable("taskResult", mTasksListAdapter.getItem(position));
                                }
                                // putSerializable needs a Serializable, so the item list is cast;
                                // when the row has no assigned items the key is left out.
                                if (resultData.getMultipleItemAssigned().size() > 0) {
                                    new ArrayList<>();
                                    bundle.putSerializable("MultiItemResult", (Serializable) resultData.getMultipleItemAssigned());
                                }
                            }
                            // navigateToTaskTab is set even when the adapter returned no row, so
                            // the tracking screen still opens with this flag alone.
                            bundle.putBoolean("navigateToTaskTab", true);
                            ownerfragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.home_fragment_container, ownerfragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    }
                   else if (mUserGroup == 2) {
                        // Group 2 is the only group sent through the accept, resume and closure
                        // paths below. The row is kept in mResultData and copied into bundle1,
                        // which the closure and payment screens receive together with the row
                        // itself.
                        plustask.setVisibility(View.GONE);
                        mResultData = mTasksListAdapter.getItem(position);
                        Bundle bundle1 = new Bundle();

                        if (mResultData != null) {
                            bundle1.putString("Task Status", mResultData.getTaskStatus());
                            bundle1.putString("Task Name", mResultData.getName());
                            bundle1.putString("Task Assignee", mResultData.getAssignedTo());
                            bundle1.putInt("Task Amount", mResultData.getWagesPerHours());
                            bundle1.putString("Image", "a");
                            bundle1.putString("FieldLat", mResultData.getLatitude());
                            bundle1.putString("FieldLong", mResultData.getLongitude());
                            bundle1.putString("TaskDescription", mResultData.getDescription());
                            bundle1.putString("AddressDesc", mResultData.getLocationDesc());
                            bundle1.putString("ShortAddress", mResultData.getLocationName());
                            bundle1.putString("ContactNo", mResultData.getContactNo());
                            bundle1.putString("CustomerName", mResultData.getCustomerName());
                            bundle1.putInt("TaskId", mResultData.getId());
                            bundle1.putInt("TaskStatusId", mResultData.getTaskStatusId());
                            bundle1.putLong("StartDate", mResultData.getStartDate());
                            bundle1.putLong("EndDate", mResultData.getEndDate());
                            bundle1.putInt("TaskState", mResultData.getTaskState());
                            bundle1.putString("FullAddress", mResultData.getFullAddress());
                            bundle1.putString("PaymentMode", mResultData.getPaymentMode());
                            bundle1.putInt("PaymentModeId", mResultData.getPaymentModeId());
                            bundle1.putString("TaskDate", mResultData.getTaskDate());
                            bundle1.putInt("OwnerId", mResultData.getOwnerId());
                            bundle1.putString("CustomerEmailId", mResultData.getCustomerEmailId());
                            bundle1.putInt("FSRId", mResultData.getFSRId());
                            bundle1.putString("FSRName", mResultData.getFSRName());
                            // QuotationId is read inside its own try, so a failure there does not
                            // stop the remaining logging and routing steps.
                            try {
                                bundle1.putInt("QuotationId", mResultData.getQuotationId());
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            FWLogger.logInfo("PaymentMode : ", " " + mResultData.getPaymentMode());
                            FWLogger.logInfo("PaymentModeId : ", " " + mResultData.getPaymentModeId());
                        }
                        FWLogger.logInfo(TAG, "getPaymentNotReceived  = " + mResultData.getPaymentNotReceived());
                        /*Rejected tasks are not opened from here*/
                        if ((mResultData.getTaskState() == 0 || mResultData.getTaskState() == 1) && !mTasksListAdapter.getItem(position).getTaskStatus().equals(Constant.TaskCategories.Rejected.name())) {
                            // InActive rows (status id 4) are accepted by date alone: the part of
                            // the task date before T is compared with today, both parsed as
                            // yyyy-MM-dd, so both stand at midnight in the device time zone.
                            if (mResultData.getTaskStatusId() == 4 && mResultData.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.InActive.name())) {
                                Date today = Calendar.getInstance().getTime();

                                SimpleDateFormat formatdate = new SimpleDateFormat("yyyy-MM-dd");
                                String gettomorrowdate = formatdate.format(today);

                                String taskDate = mResultData.getTaskDate();
                                String[] taskDateonly = taskDate.split("T");

                                try {
                                    SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = dates.parse(taskDateonly[0]);
                                    Date date2 = dates.parse(gettomorrowdate);

                                    /*tasks within 3 days of today can be accepted*/
                                    long diff = Math.abs(date1.getTime() - date2.getTime());
                                    // Milliseconds become whole days by dividing by 86,400,000,
                                    // the milliseconds in 24 hours. Example: a task dated 5 days
                                    // before today gives diffDays 5 and is earlier, so the reject
                                    // dialog opens; a task dated after today shows the too-early
                                    // toast whatever the gap.
                                    long diffDays = diff / (24 * 60 * 60 * 1000);
                                    if (diffDays > 3 && date1.compareTo(date2) < 0) {
                                        TaskDialogNew.getInstance().rejectInactive_OldTaskAtFW(getActivity(), mResultData, 4);

                                    } else if (date1.compareTo(date2) > 0) {
                                        Toast.makeText(getActivity(), "It's too Early to Accept the Task!", Toast.LENGTH_SHORT).show();

                                    } else if (diffDays == 0 || diffDays == 1 || diffDays == 2 || diffDays == 3 && date1.compareTo(date2) <= 0  && diffDays <= 3) {
                                        try {
                                            getValidateTaskDetails(mResultData.getId(), mResultData.getNewTaskId(), mResultData);
                                        }catch (Exception e)
                                        {
                                            e.getMessage();
                                        }
                                    } else if (diffDays < 3 && date1.compareTo(date2) < 0) {
                                        TaskDialogNew.getInstance().rejectInactive_OldTaskAtFW(getActivity(), mResultData, 4);
                                    } else if (diffDays >= 1) {
                                        Toast.makeText(getActivity(), "It's too Early to Accept the Task!", Toast.LENGTH_SHORT).show();
                                    } else if (diffDays <= 1) {
                                        TaskDialogNew.getInstance().rejectInactive_OldTaskAtFW(getActivity(), mResultData, 4);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else if (mResultData.getTaskStatusId() == 3 && mResultData.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.Ongoing.name())) {
                                /*Ongoing Tasks*/
                                ((HomeActivityNew) getActivity()).navigateToTaskNavigation(mResultData);

                            }
                            /**On Hold Task**/
                            else if (mResultData.getTaskStatusId() == 5 && mResultData.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.OnHold.name())) {
                                // On-hold rows are validated against the server first; with
                                // fromWhere still empty, validateParam then opens
                                // onHoldToResumeTaskDialog for them.
                                try {
                                    getValidateTaskDetails(mResultData.getId(),mResultData.getNewTaskId(),mResultData);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        }
                        // State 2 is handled here and state 3 below; with the block for states 0
                        // and 1 above, the three are disjoint, so a tap starts at most one path.
                        // Rate mode with id 2 and Ongoing status id 3 goes to the payment screen
                        // if closure is done, else to closure; AMC mode with id 1 goes to closure
                        // for any status. None of these is added to the back stack.
                        if (mResultData.getPaymentMode() != null && mResultData.getTaskState() == 2 && mResultData.getTaskStatusId() == 3 && mResultData.isTaskClosureStatus() && mResultData.getPaymentMode().equalsIgnoreCase("Rate") && mResultData.getPaymentModeId() == 2) {
                            TechPaymentReceivedFragmentNew paymentReceivedFragment = new TechPaymentReceivedFragmentNew();
                            bundle1.putSerializable("taskResult", mResultData);
                            paymentReceivedFragment.setArguments(bundle1);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.home_fragment_container, paymentReceivedFragment);
                            fragmentTransaction.commit();
                        } else  if (mResultData.getPaymentMode() != null && mResultData.getTaskState() == 2 && mResultData.getTaskStatusId() == 3 && !mResultData.isTaskClosureStatus() && mResultData.getPaymentMode().equalsIgnoreCase("Rate") && mResultData.getPaymentModeId() == 2) {
                            TaskClosureFragmentNew tFragment = new TaskClosureFragmentNew();
                            bundle1.putSerializable("taskResult", mResultData);
                            tFragment.setArguments(bundle1);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.home_fragment_container, tFragment);
                            fragmentTransaction.commit();
                        } else  if (mResultData.getPaymentMode() != null && mResultData.getTaskState() == 2 && mResultData.getPaymentMode().equalsIgnoreCase("AMC") && mResultData.getPaymentModeId() == 1) {
                            TaskClosureFragmentNew taskClosureFragment = new TaskClosureFragmentNew();
                            bundle1.putSerializable("taskResult", mResultData);
                            taskClosureFragment.setArguments(bundle1);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.home_fragment_container, taskClosureFragment);
                            fragmentTransaction.commit();
                        }

                        // State 3 opens the closure screen only while closure is not done and the
                        // row is not Completed; once closure is done, a toast reports the task
                        // completed and paid.
                        if (mResultData.getTaskState() == 3 && !mResultData.isTaskClosureStatus() && !mTasksListAdapter.getItem(position).getTaskStatus().equals(Constant.TaskCategories.Completed.name())) {
                            TaskClosureFragmentNew taskClosureFragment = new TaskClosureFragmentNew();
                            bundle1.putSerializable("taskResult", mResultData);
                            taskClosureFragment.setArguments(bundle1);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.home_fragment_container, taskClosureFragment);
                            fragmentTransaction.commit();
                        } else if (mResultData.getTaskState() == 3 && mResultData.isTaskClosureStatus()) {
                            Toast.makeText(getContext(), R.string.this_task_completed_and_payment_is_received, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        };

        mTasksListAdapter.setClickListener(mRecyclerTouchListener);


        return mRootView;
    }
    private String getMonthName(){
        String monthString = new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[mMonth];
        return monthString;
    }
    /**
     * Posts a page-1 request one second later on a Handler bound to the calling thread's looper.
     * If the fragment has detached by then, getTaskList does nothing because getContext() is null.
     * Search submit calls this with the current type and status, the same field values that
     * further pages send through loadNextPage.
     */
    private void mockingNetworkDelay(String mSearchPatam,int mTaskTypeId,int mTaskStatusId) {
        Log.d(TAG, "mockingNetworkDelay: "+ mCurrentPage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getTaskList(mSearchPatam, mTaskTypeId, mTaskStatusId , mTaskTagId, isAllData);
            }
        }, 1000);
    }

    /**
     * Sends the filter fields with mCurrentPage, which loadMoreItems has already raised, so each
     * further page keeps the filters of the first one.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: "+ mCurrentPage);
        getTaskList(mSearchParam, mTaskTypeId, mTaskStatusId, mTaskTagId, isAllData);
    }

    /*Get Task List for the selected month, year and filters*/

    protected void getTaskList(String searchPatam, int taskTypeId, int taskStatusId, int mTaskTagId, boolean isAllData) {
        // The parameters mTaskTagId and isAllData hide the fields of the same names. Month, year
        // and page come from the fields. The progress dialog is hidden on any response and in
        // onFailure, and onDestroyView hides it as well.
        FWLogger.logInfo(TAG, "Count Task List");
        if (getContext() != null) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    CommonFunction.showProgressDialog(getActivity());
                    Api service = RetrofitClient.getInstance(getContext()).getMyApi();
                    // The month goes out 1-based: mMonth 0 is sent as 1 and 11 as 12. The page is
                    // mCurrentPage as it stands, which is why a new filter resets it through
                    // clearTaskList before calling here.
                    Call<TasksList> call = service.getTaskListSearch(SharedPrefManager.getInstance(getContext()).getUserId(), searchPatam, taskStatusId, taskTypeId, mCurrentPage,mMonth+1,mYear ,mTaskTagId,isAllData);
                    call.enqueue(new Callback<TasksList>() {
                        @Override
                        public void onResponse(@NonNull Call<TasksList> call, @NonNull Response<TasksList> response) {
                            try {
                                CommonFunction.hideProgressDialog(getActivity());
                                // Rows are used only when the HTTP status is 200 and the body code
                                // is "200"; a body with another code shows its message, and any
                                // other HTTP status ends with just the progress dialog hidden.
                                if (response.code() == 200) {
                                    TasksList tasksList = response.body();
                                    if (tasksList.getCode().equalsIgnoreCase("200")) {
                                        if (tasksList != null) {
                                            CommonFunction.hideProgressDialog(getActivity());
                                            FWLogger.logInfo(TAG, "success");
                                            // An empty reply to a search submit shows the
                                            // no-result image and the refresh text and skips
                                            // setResults; any other reply goes to setResults.
                                            // mSearchFilter is then cleared, so further pages
                                            // always go to setResults.
                                            if (mSearchFilter && tasksList.getResultData().size() == 0) {
                                                mTasksListAdapter.removeLoadingFooter();
                                                mTaskListRecyclerView.setVisibility(View.GONE);
                                                noResultImg.setVisibility(View.VISIBLE);
                                                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                                mTextViewRefresh.setVisibility(View.VISIBLE);


                                            } else {
                                                /*Paginated*/
                                                setResults(tasksList);
                                            }
                                            mSearchFilter = false;
                                        }
                                    } else {
                                        CommonFunction.showSuccessMsg(tasksList.getMessage(), getActivity());
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<TasksList> call, @NonNull Throwable t) {
                            CommonFunction.hideProgressDialog(getActivity());
                            FWLogger.logInfo(TAG, "Exception in GetTaskListSearchByParamV2New? API:");
                        }
                    });
                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in GetTaskListSearchByParamV2New? API:");
                e.getMessage();
            }
        }

    }


    private void setResults(TasksList tasksList) {
        // mTasksLists ends up as the list from this reply, replacing the empty list made just
        // before; it is the list that clearTaskList empties next.
        mTasksLists = new ArrayList<>();
        mTasksLists = tasksList.getResultData();

        // First page: rows are shown and a loading footer is added so scrolling can ask for more;
        // an empty first page hides the list, shows the no-result image and marks the last page so
        // no further page is asked for.
        if (isLoadFirstTime) {
            if (mTasksLists != null && !mTasksLists.isEmpty()) {
                if (mTasksLists.size() > 0) {
                    mTaskListRecyclerView.setVisibility(View.VISIBLE);
                    mTasksListAdapter.addAll(mTasksLists);
                    mTasksListAdapter.notifyDataSetChanged();
                    mTasksListAdapter.addLoadingFooter();
                }

            }
            else {
                mTaskListRecyclerView.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                isLoading = false;
                isLastPage = true;
            }
        }

        else {
            // Further page: the footer is removed before the new rows so it stays at the end, then
            // added back; an empty page removes it and marks the last page, which stops the scroll
            // listener from loading.
            if (mTasksLists != null && !mTasksLists.isEmpty()){
                mTasksListAdapter.removeLoadingFooter();
                isLoading = false;
                mTasksListAdapter.addAll(mTasksLists);
                mTasksListAdapter.notifyDataSetChanged();
                mTasksListAdapter.addLoadingFooter();
            } else {
                mTasksListAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
                // handle "no more results"
            }
        }

    }


    /**
     * Callers check that mTasksLists is not null first. Resets paging to a first load on page 1,
     * empties the search text and puts a new adapter around the emptied list with the same click
     * listener, so the old rows and footer go with the old adapter.
     */
    public void clearTaskList() {
        // The size is taken before clear, because after clear it would be 0 and
        // notifyItemRangeRemoved would report nothing removed.
        int size = this.mTasksLists.size();
        this.mTasksLists.clear();
        this.mTasksListAdapter.notifyItemRangeRemoved(0, size);
        isLoadFirstTime = true;
        mCurrentPage = 1;
        isLoading = false;
        isLastPage = false;
        mSearchParam = "";
        mTasksListAdapter = new TasksListAdapter(getContext(), mTasksLists);
        mTaskListRecyclerView.setAdapter(mTasksListAdapter);
        mTasksListAdapter.setClickListener(mRecyclerTouchListener);
        mTasksListAdapter.notifyDataSetChanged();
    }

    /**
     * Submitting runs a server search from page 1. Clearing a submitted search's text rebuilds the
     * whole fragment with default filters.
     */
    private void setSearchFilter() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String text) {
                /*Whenever submit invoke this function*/

                if (text != null) {
                    // A submit empties the list if one exists, hides the refresh text and keeps
                    // the type, status and tag; page 1 of the search then loads one second later
                    // with mSearchFilter set.
                    if (mTasksLists != null) {
                        clearTaskList();
                    }
                    mTextViewRefresh.setVisibility(View.GONE);
                    mSearchParam = text;
                    mSearchFilter = true;
                    mockingNetworkDelay(mSearchParam, mTaskTypeId, mTaskStatusId);
                } else {
                    Toast.makeText(getContext(), R.string.please_enter_valid_contact_number, Toast.LENGTH_SHORT).show();
                }

                // Returning false lets the SearchView also carry out its own default submit action
                // after this listener.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty or blank text, including text cleared with the clear button, rebuilds the
                // fragment through refreshList while a submitted search is listed. That also drops
                // the type, status, tag and month filters.
                if (mSearchParam != null && !mSearchParam.isEmpty() && ((newText != null && newText.trim().isEmpty())||newText == null)) {
                    mSearchFilter = false;
                    // mSearchParam becomes null rather than empty, and refreshList then replaces
                    // this fragment; the new instance starts again from an empty search.
                    mSearchParam = null;
                    refreshList();
                }
                return false;
            }
        });

        // Returning false keeps the SearchView's own close behaviour once focus has been dropped.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                /*whenever the search view is closed invoke this fun*/
                mSearchView.clearFocus();
                return false;
            }
        });
    }

    /*get Value of day Month and Year when selected*/
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // The picked day is stored, but only month and year reach the server.
        mDay = dayOfMonth;
        mMonth = month;
        mYear = year;
        FWLogger.logInfo(TAG, "mMonth : " + mMonth+" "+mYear);
        // Example: picking the current month with no type or status gives false; an earlier month,
        // or any type or status, gives true.
        if (mTaskTypeId == 0 && mTaskStatusId == 0 && mMonth == ((HomeActivityNew)getActivity()).currentMonth)
        {
            isAllData = false;
        }
        else
        {
            isAllData = true;
        }
        // The list is emptied only while attached, since clearTaskList builds its new adapter from
        // getContext(). clearTaskList also empties mSearchParam, so after a clear the month loads
        // unsearched.
        if (mTasksLists != null) {
            if (getContext() != null)
            clearTaskList();
        }
        currentMonthName = DateUtils.getMonthName(mMonth);
        ((HomeActivityNew)getActivity()).mEditTextYearMonth.setText(currentMonthName+" "+mYear);
        getTaskList(mSearchParam, mTaskTypeId, mTaskStatusId ,mTaskTagId, isAllData);

    }


    /**
     * Reload this fragment with the default filters
     */

    private void refreshList() {
        try {

            // The tag label is reset on this view just before it is replaced; the new
            // MainTaskFragmentNew builds its own view with the default type, status, tag, search
            // and month, and the replace is added to the back stack.
            SpinTaskTag.setText("Select Task Tag");
            MainTaskFragmentNew mainTaskFragment = new MainTaskFragmentNew();
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.home_fragment_container, mainTaskFragment)
                    .addToBackStack(null)
                    .commit();
        }catch(Exception e)
        {
            e.getMessage();
        }
    }


    private boolean isValidPhone(String phone) {
        return (phone.length() >= 7);
    }


    @Override
    public void onResume() {
        // Loading starts in onCreateView, which runs again whenever this fragment's view is
        // rebuilt, such as on return from the back stack; resuming alone starts no request.
        FWLogger.logInfo(TAG, "OnResume");
        super.onResume();
    }


    /**
     * Moves an on-hold task back to ongoing on the server (status 3), then opens the start
     * countdown. resultData is changed to Ongoing/3 only after HTTP 200, so the local object keeps
     * its status when the call fails. Navigation happens only after HTTP 200 with a body.
     */
    public void updateTask(Activity activity, Context context, TasksList.ResultData resultData) {

        try {
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                CommonFunction.showProgressDialog(activity);
                // The request carries the task id, the row's user id, a fixed note and status 3,
                // the id the status dialog uses for Ongoing.
                OnHoldTaskDetails onHoldTaskDetails = new OnHoldTaskDetails();
                onHoldTaskDetails.setTaskId(resultData.getId());
                onHoldTaskDetails.setUserId(resultData.getUserId());
                onHoldTaskDetails.setOnHoldNotes("OnHold To On-going");
                onHoldTaskDetails.setTaskStatus(3);
                Api service = RetrofitClient.getInstance(getContext()).getMyApi();
                // Sent with the stored user token as a Bearer value; the progress dialog shown
                // above is hidden in both callbacks.
                Call<OnHoldTaskDetails> call = service.postOnHoldTaskStatus(onHoldTaskDetails, "Bearer " + SharedPrefManager.getInstance(context).getUserToken());
                call.enqueue(new Callback<OnHoldTaskDetails>() {
                    @Override
                    public void onResponse(@NonNull Call<OnHoldTaskDetails> call, @NonNull Response<OnHoldTaskDetails> response) {
                        try {
                            CommonFunction.hideProgressDialog(activity);
                            if (response.code() == 200) {
                                resultData.setTaskStatusId(3);
                                resultData.setTaskStatus("Ongoing");
                                OnHoldTaskDetails onHoldTaskDetailsResult = response.body();
                                if (onHoldTaskDetailsResult != null) {
                                    CommonFunction.showSuccessMsg(onHoldTaskDetailsResult.getMessage(), activity);
                                    ((HomeActivityNew) getActivity()).navigateToStartTaskCountDown(resultData);
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<OnHoldTaskDetails> call, @NonNull Throwable t) {
                        CommonFunction.hideProgressDialog(activity);
                        FWLogger.logInfo(TAG, "Exception in OnHoldTaskDetails API:");
                    }
                });
            } else {
                CommonFunction.hideProgressDialog(activity);
                ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
            }
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(activity);
            FWLogger.logInfo(TAG, "Exception in OnHoldTaskDetails API:");
            e.getMessage();
        }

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





    /**
     * Dialog for resuming an On Hold task
     */
    public void onHoldToResumeTaskDialog(Activity activity, Context context, final TasksList.ResultData resultData) {
        // Not cancelable, so only Yes, Cancel and the close icon dismiss it; the window is placed
        // at the bottom of the screen.
        final FWDialog taskDialogOnHold = new FWDialog(activity, R.style.DialogSlideAnim);
        taskDialogOnHold.requestWindowFeature(Window.FEATURE_NO_TITLE);
        taskDialogOnHold.setCancelable(false);
        taskDialogOnHold.setContentView(R.layout.dialog_onhold_resume_task);
        taskDialogOnHold.getWindow().setGravity(Gravity.BOTTOM);
        Button btnYesResume = taskDialogOnHold.findViewById(R.id.btnYesResume);
        Button button_cancel = taskDialogOnHold.findViewById(R.id.button_cancel);
        TextView textView_task_name = taskDialogOnHold.findViewById(R.id.textView_task_name);
        TextView textView_description = taskDialogOnHold.findViewById(R.id.textView_description);
        TextView textView_cust_name = taskDialogOnHold.findViewById(R.id.textView_cust_name);
        TextView textView_cust_address = taskDialogOnHold.findViewById(R.id.textView_cust_address);
        TextView textView_landmark = taskDialogOnHold.findViewById(R.id.textView_landmark);

        ImageView imageView_calll = taskDialogOnHold.findViewById(R.id.imageView_calll);
        ImageView imageView_amc = taskDialogOnHold.findViewById(R.id.imageView_amc);
        ImageView imageView_cancel = taskDialogOnHold.findViewById(R.id.imageView_cancel);
        ImageView imageView_location = taskDialogOnHold.findViewById(R.id.imageView_location);

        // The AMC icon shows only for AMC payment mode, compared ignoring case; with no payment
        // mode the layout's own visibility stays.
        if (resultData.getPaymentMode() != null) {
            if (resultData.getPaymentMode().equalsIgnoreCase("AMC")) {
                imageView_amc.setVisibility(View.VISIBLE);
            } else {
                imageView_amc.setVisibility(View.INVISIBLE);
            }
        }

        /*Landmark*/
        if (resultData.getLocationDesc() != null && !resultData.getLocationDesc().isEmpty()) {
            textView_landmark.setText(resultData.getLocationDesc());
        } else {
            textView_landmark.setText("");
        }

        /*Task Name*/
        textView_task_name.setText(resultData.getName());

        /*Task Description*/
        if (resultData.getDescription() != null && !resultData.getDescription().isEmpty()) {
            textView_description.setVisibility(View.VISIBLE);
            // A description of "undefined", in any case, is shown as the not-available text; an
            // empty or missing description hides the field.
            if (resultData.getDescription().equalsIgnoreCase("undefined")){
                textView_description.setText(activity.getString(R.string.na));
            }else {
                textView_description.setText(resultData.getDescription());
            }
        } else {
            textView_description.setVisibility(View.GONE);
        }

        /*Customer Name*/
        if (resultData.getCustomerName() != null && !resultData.getCustomerName().isEmpty()) {
            textView_cust_name.setText(resultData.getCustomerName());
        } else {
            textView_cust_name.setText(activity.getString(R.string.na));
        }

        /*Task Address*/
        textView_cust_address.setText(resultData.getFullAddress());


        btnYesResume.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // fromWhere is set before validation so validateParam calls updateTask instead
                    // of reopening this dialog. The dialog is dismissed as soon as the request has
                    // started, whatever its result.
                    fromWhere = "onHoldToResume";
                    getValidateTaskDetails(resultData.getId(), resultData.getNewTaskId(), resultData);
                }catch (Exception e)
                {
                    e.getMessage();
                }
                taskDialogOnHold.dismiss();
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                taskDialogOnHold.dismiss();
            }
        });

        imageView_calll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When the flag from getTeleCMIModuleFlag is "true" in any case and the task
                    // has a number, the call goes through CommonFunction.TelCMI. Otherwise the
                    // dialer opens with the number filled in, or a missing number is told;
                    // ACTION_DIAL only opens the dialer and needs no CALL_PHONE permission.
                    if ((SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("true") || SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("True"))
                            && resultData.getContactNo() != null && !resultData.getContactNo().isEmpty()) {
                        CommonFunction.TelCMI(activity, resultData.getContactNo());
                    } else {
                        if (resultData.getContactNo() != null && !resultData.getContactNo().isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + resultData.getContactNo()));
                            activity.startActivity(intent);
                        } else {
                            CommonFunction.showFailureMsg(activity.getResources().getString(R.string.contact_no_is_not_available), activity);
                        }
                    }
                }catch (Exception e)
                {
                    e.getMessage();
                }
            }
        });

        imageView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskDialogOnHold.dismiss();
            }
        });

        imageView_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location icon hands the row to TaskDialogNew.startNavigation without closing
                // the dialog.
                TaskDialogNew.getInstance().startNavigation(activity, resultData);
            }
        });

        taskDialogOnHold.show();
    }

    /**
     * Fetches the server's copy of the task for the user, task id and newTaskId. A 200 reply with
     * body code "200" goes to validateParam; body code "201" with the message "No Data Found."
     * reloads the task tab with a new list fragment; any other reply only hides the progress
     * dialog.
     */
    protected void getValidateTaskDetails(int taskId, String newTaskId, TasksList.ResultData resultData) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                int mUserId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api service = RetrofitClient.getInstance(getContext()).getMyApi();
                Call<TaskValidateDTO> call = service.getTaskListValidate(mUserId, taskId, newTaskId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call.enqueue(new Callback<TaskValidateDTO>() {
                    @Override
                    public void onResponse(@NonNull Call<TaskValidateDTO> call, @NonNull Response<TaskValidateDTO> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            if (response.code() == 200) {
                                TaskValidateDTO tasksListValidate = response.body();

                                if (tasksListValidate.getCode().equalsIgnoreCase("200")) {
                                    if (tasksListValidate != null) {
                                        CommonFunction.hideProgressDialog(getActivity());
                                        validateParam(tasksListValidate, resultData);
                                    }
                                } else {
                                    CommonFunction.hideProgressDialog(getActivity());
                                    if (tasksListValidate.getCode().equalsIgnoreCase("201") && tasksListValidate.getMessage().equalsIgnoreCase("No Data Found.")) {
                                        ((HomeActivityNew) getActivity()).loadFragment(new MainTaskFragmentNew(), R.id.navigation_task);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TaskValidateDTO> call, @NonNull Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(getActivity());
            FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
            e.getMessage();
        }

    }

    /**
     * Seven fields of the tapped row are compared with the server copy: task id, user id, new task
     * id, customer details id, location id, task date and status id. Each differing field is
     * copied into the row in place and sets isDataMismatch.
     */
    private void validateParam(TaskValidateDTO taskDetails, TasksList.ResultData resultData) {
        if (taskDetails != null) {
            try {
                if (resultData.getId() != taskDetails.getResultData().getTaskId()){
                    resultData.setId(taskDetails.getResultData().getTaskId());
                    isDataMismatch=true;
                }
                if (resultData.getUserId() != taskDetails.getResultData().getUserId()){
                    resultData.setUserId(taskDetails.getResultData().getUserId());
                    isDataMismatch=true;
                }
                if (!resultData.getNewTaskId().equals(taskDetails.getResultData().getNewTaskId())){
                    resultData.setNewTaskId(taskDetails.getResultData().getNewTaskId());
                    isDataMismatch=true;
                }
                if (resultData.getCustomerDetailsid() != taskDetails.getResultData().getCustomerDetailsId()){
                    resultData.setCustomerDetailsid(taskDetails.getResultData().getCustomerDetailsId());
                    isDataMismatch=true;
                }
                if (resultData.getLocationId() != taskDetails.getResultData().getLocationId()){
                    resultData.setLocationId(taskDetails.getResultData().getLocationId());
                    isDataMismatch=true;
                }
                if (!resultData.getTaskDate().equals(taskDetails.getResultData().getTaskDate())){
                    resultData.setTaskDate(taskDetails.getResultData().getTaskDate());
                    isDataMismatch=true;
                }
                if (resultData.getTaskStatusId() != taskDetails.getResultData().getTaskStatus()){
                    resultData.setTaskStatusId(taskDetails.getResultData().getTaskStatus());
                    isDataMismatch=true;
                }

                // Any difference reloads the task tab instead of going on, so accept and resume
                // act only on rows that matched the server.
                if (isDataMismatch) {
                    isDataMismatch=false;
                    ((HomeActivityNew) getActivity()).loadFragment(new MainTaskFragmentNew(), R.id.navigation_task);
                }else {

                    // Without differences: a request from the resume dialog moves the task to
                    // ongoing; an on-hold row (id 5 and status OnHold) opens the resume dialog;
                    // any other row calls the activity's setupAlarm and opens the accept dialog.
                    // Example: resuming an on-hold row validates twice, once before the dialog and
                    // once after Yes.
                    if (fromWhere.equalsIgnoreCase("onHoldToResume")) {
                        updateTask(getActivity(), getContext(), resultData);
                        fromWhere = "";
                    }
                    /**On Hold Task**/
                     else if (resultData.getTaskStatusId() == 5 && resultData.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.OnHold.name())) {
                        onHoldToResumeTaskDialog(getActivity(), getContext(), resultData);
                    } else {
                        ((HomeActivityNew) getActivity()).setupAlarm(120000);
                        TaskDialogNew.getInstance().acceptTaskDialog(getActivity(), resultData, 4, getContext());
                    }
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }



    /*get USER Permissions*/

    public void getUserPermission() {
        // Only a 200 reply with body code "200" and the exact success message is used: isActive of
        // the first result entry is saved to preferences, then the list loads with the current
        // filters. Any other reply leaves both the preference and the list unchanged.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api service = RetrofitClient.getInstance(getContext()).getMyApi();
                Call<UserPermissionDTO> call = service.getUserPermission(mUserId, "Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken());
                call.enqueue(new Callback<UserPermissionDTO>() {
                    @Override
                    public void onResponse(@NonNull Call<UserPermissionDTO> call, @NonNull Response<UserPermissionDTO> response) {
                        try {
                            if (response.code() == 200) {
                                UserPermissionDTO userPermissionDTO = response.body();

                                if (userPermissionDTO != null) {
                                    try {
                                        if (userPermissionDTO.getCode().equalsIgnoreCase("200") && userPermissionDTO.getMessage().equalsIgnoreCase("User Permission submitted successfully")) {
                                            boolean mIsActive = userPermissionDTO.getResultData().get(0).getIsActive();
                                            SharedPrefManager.getInstance(getContext()).setUserPermission(mIsActive);

                                            /*Store the user permission flag in shared preferences,
                                             * then reload the task list */
                                            getTaskList(mSearchParam, mTaskTypeId, mTaskStatusId, mTaskTagId, isAllData);
                                        }
                                    }catch (Exception e)
                                    {
                                        e.getMessage();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UserPermissionDTO> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UserPermission API:");
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UserPermission API:");
            e.getMessage();
        }
    }


    /*Mobile back button navigates to the Home Tab */

    private void manageBackPress() {
        // Key events go to the focused view, so the root is made focusable in touch mode and takes
        // focus for this listener to receive the back key.
        this.mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed here and goes to the home tab through the activity,
                // instead of popping the fragment back stack.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_home);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reads the stored status rows with sync flag "0", enqueues one status request per row, then
     * starts the summary upload. The calls are asynchronous, so syncOfflineData2 begins before any
     * status reply arrives and the two uploads overlap.
     */
    private void syncOfflineData1() {
        try {
            ArrayList<UpdateTaskStatus> arrayList = databaseHandler.getAcceptTask1("0");
            if (arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    // Each row is sent, and marked synced, under its own task id.
                    offlineTaskId = Integer.parseInt(String.valueOf(arrayList.get(i).getTaskId()));
                    UpdateTaskStatus updateTaskStatus = arrayList.get(i);
                    // updateTaskStatusRetro takes the id as a parameter that hides the field, so
                    // each reply marks its own row even after the loop has moved on to later rows.
                    updateTaskStatusRetro(updateTaskStatus, offlineTaskId);
                }
            }
            syncOfflineData2();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Rebuilds each stored summary row as a new request object and attaches its device info,
     * technical notes, pre-device info and used items, each read with the row's own task id.
     */
    private void syncOfflineData2() {
        try {
            // Summary rows with sync flag "0" are read, and each becomes one request through
            // updateTask(TaskClosure.ResultData).
            ArrayList<TaskClosure.ResultData> arrayList = databaseHandler.getSummaryDetails("0");
            for (int i = 0; i < arrayList.size(); i++) {
                TaskClosure.ResultData resultData = new TaskClosure.ResultData();
                resultData.setId(arrayList.get(i).getId());
                resultData.setUserId(arrayList.get(i).getUserId());
                resultData.setTaskId(arrayList.get(i).getTaskId());
                resultData.setSignedBy(arrayList.get(i).getSignedBy());
                resultData.setCustomerSignatureImage(arrayList.get(i).getCustomerSignatureImage());
                resultData.setFieldPhoto(arrayList.get(i).getFieldPhoto());
                resultData.setWorkModeId(arrayList.get(i).getWorkModeId());
                resultData.setRatingBarId(arrayList.get(i).getRatingBarId());
                resultData.setMobileNo(arrayList.get(i).getMobileNo());
                resultData.setWorkModeType(arrayList.get(i).getWorkModeType());
                resultData.setRatingBar(arrayList.get(i).getRatingBar());
                resultData.setCreatedBy(arrayList.get(i).getCreatedBy());
                resultData.setCreatedDate(arrayList.get(i).getCreatedDate());
                resultData.setUpdatedBy(arrayList.get(i).getUpdatedBy());
                resultData.setUpdatedDate(arrayList.get(i).getUpdatedDate());
                resultData.setTaskState(arrayList.get(i).getTaskState());
                resultData.setTaskStatus(arrayList.get(i).getTaskStatus());
                resultData.setFieldPhoto1(arrayList.get(i).getFieldPhoto1());
                resultData.setFieldPhoto2(arrayList.get(i).getFieldPhoto2());
                resultData.setPaymentTransactionType(arrayList.get(i).getPaymentTransactionType());
                resultData.setTechImage(arrayList.get(i).getTechImage());
                resultData.setTechSignatureImage(arrayList.get(i).getTechSignatureImage());
                resultData.setCustomerImage(arrayList.get(i).getCustomerImage());
                resultData.setRatingRemark(arrayList.get(i).getRatingRemark());
                resultData.setTsk_Doc_Base64(arrayList.get(i).getTsk_Doc_Base64());
                resultData.setTsk_Doc_Name(arrayList.get(i).getTsk_Doc_Name());
                resultData.setTsk_Doc_Extension(arrayList.get(i).getTsk_Doc_Extension());
                resultData.setDocPath(arrayList.get(i).getDocPath());

                ArrayList<TaskClosure.DeviceInfoList> deviceInfoArrayList = databaseHandler.getDeviceInfo(arrayList.get(i).getTaskId());

                if (deviceInfoArrayList.size() > 0) {
                    for (int j = 0; j < deviceInfoArrayList.size(); j++) {
                        TaskClosure.DeviceInfoList deviceInfoList = new TaskClosure.DeviceInfoList();
                        deviceInfoList.setId(deviceInfoArrayList.get(j).getId());
                        deviceInfoList.setDeviceName(deviceInfoArrayList.get(j).getDeviceName());
                        deviceInfoList.setModelNumber(deviceInfoArrayList.get(j).getModelNumber());
                        deviceInfoList.setDevicePhoto1(deviceInfoArrayList.get(j).getDevicePhoto1());
                        deviceInfoList.setDevicePhoto2(deviceInfoArrayList.get(j).getDevicePhoto2());
                        deviceInfoList.setDevicePhoto3(deviceInfoArrayList.get(j).getDevicePhoto3());
                        deviceInfoList.setTaskClosureDetailsId(deviceInfoArrayList.get(j).getTaskClosureDetailsId());
                        deviceInfoList.setUserId(deviceInfoArrayList.get(j).getUserId());
                        deviceInfoList.setCreatedBy(deviceInfoArrayList.get(j).getCreatedBy());
                        deviceInfoList.setCreatedDate(deviceInfoArrayList.get(j).getCreatedDate());
                        deviceInfoList.setUpdatedBy(deviceInfoArrayList.get(j).getUpdatedBy());
                        deviceInfoList.setUpdatedDate(deviceInfoArrayList.get(j).getUpdatedDate());
                        deviceInfoList.setDeviceReading(deviceInfoArrayList.get(j).getDeviceReading());

                        // Each stored device row is replaced in its own list by a fresh copy, and
                        // that same list is set on resultData; an empty list is set as it is.
                        deviceInfoArrayList.set(j, deviceInfoList);
                        resultData.setDeviceInfoList(deviceInfoArrayList);
                    }
                } else {
                    resultData.setDeviceInfoList(deviceInfoArrayList);
                }

                ArrayList<TaskClosure.TechnicalNotedto> technicalNotedtoArrayList = databaseHandler.getTechnicalNotes(arrayList.get(i).getTaskId());

                if (technicalNotedtoArrayList.size() > 0) {
                    for (int k = 0; k < technicalNotedtoArrayList.size(); k++) {
                        TaskClosure.TechnicalNotedto technicalNotedto = new TaskClosure.TechnicalNotedto();
                        technicalNotedto.setId(technicalNotedtoArrayList.get(k).getId());
                        technicalNotedto.setTechnicalNote1(technicalNotedtoArrayList.get(k).getTechnicalNote1());
                        technicalNotedto.setTaskClosureDetailsId(technicalNotedtoArrayList.get(k).getTaskClosureDetailsId());
                        technicalNotedto.setUserId(technicalNotedtoArrayList.get(k).getUserId());
                        technicalNotedto.setCreatedBy(technicalNotedtoArrayList.get(k).getCreatedBy());
                        technicalNotedto.setCreatedDate(technicalNotedtoArrayList.get(k).getCreatedDate());
                        technicalNotedto.setUpdatedBy(technicalNotedtoArrayList.get(k).getUpdatedBy());
                        technicalNotedto.setUpdatedDate(technicalNotedtoArrayList.get(k).getUpdatedDate());
                        technicalNotedtoArrayList.set(k, technicalNotedto);
                        resultData.setTechnicalNotedto(technicalNotedtoArrayList);
                    }
                } else {
                    resultData.setTechnicalNotedto(technicalNotedtoArrayList);
                }

                ArrayList<TaskClosure.PreDeviceInfoDto> preDeviceInfoDtoArrayList = databaseHandler.getPreDeviceInfo(arrayList.get(i).getTaskId());
                // One preDeviceInfoDto object is filled on each pass, so with several stored rows
                // the fields of the last row are sent; with no rows an empty object is sent.
                TaskClosure.PreDeviceInfoDto preDeviceInfoDto = new TaskClosure.PreDeviceInfoDto();

                if (preDeviceInfoDtoArrayList.size() > 0) {
                    for (int l = 0; l < preDeviceInfoDtoArrayList.size(); l++) {
                        preDeviceInfoDto.setPreDeviceInfoId(preDeviceInfoDtoArrayList.get(l).getPreDeviceInfoId());
                        preDeviceInfoDto.setDeviceInfoImageName(preDeviceInfoDtoArrayList.get(l).getDeviceInfoImageName());
                        preDeviceInfoDto.setDeviceInfoImagePath(preDeviceInfoDtoArrayList.get(l).getDeviceInfoImagePath());
                        preDeviceInfoDto.setDeviceInfoNotes(preDeviceInfoDtoArrayList.get(l).getDeviceInfoNotes());
                        preDeviceInfoDto.setTaskId(preDeviceInfoDtoArrayList.get(l).getTaskId());
                        preDeviceInfoDto.setCreatedBy(preDeviceInfoDtoArrayList.get(l).getCreatedBy());
                        preDeviceInfoDto.setCreatedDate(preDeviceInfoDtoArrayList.get(l).getCreatedDate());
                        preDeviceInfoDto.setUpdatedBy(preDeviceInfoDtoArrayList.get(l).getUpdatedBy());
                        preDeviceInfoDto.setDeviceInfoImagePath1(preDeviceInfoDtoArrayList.get(l).getDeviceInfoImagePath1());
                        preDeviceInfoDto.setDeviceInfoImagePath2(preDeviceInfoDtoArrayList.get(l).getDeviceInfoImagePath2());

                        resultData.setPreDeviceInfoDto(preDeviceInfoDto);
                    }
                } else {
                    resultData.setPreDeviceInfoDto(preDeviceInfoDto);
                }

                ArrayList<TaskClosure.UsedItemDetailsDto> usedItemDetailsDtoArrayList = databaseHandler.getUsedItems(arrayList.get(i).getTaskId());

                if (usedItemDetailsDtoArrayList.size() > 0) {
                    for (int m = 0; m < usedItemDetailsDtoArrayList.size(); m++) {
                        TaskClosure.UsedItemDetailsDto usedItemDetailsDto = new TaskClosure.UsedItemDetailsDto();
                        usedItemDetailsDto.setItemId(usedItemDetailsDtoArrayList.get(m).getItemId());
                        usedItemDetailsDto.setItemIssuedId(usedItemDetailsDtoArrayList.get(m).getItemIssuedId());
                        usedItemDetailsDto.setTaskId(usedItemDetailsDtoArrayList.get(m).getTaskId());
                        usedItemDetailsDto.setAvlQty(usedItemDetailsDtoArrayList.get(m).getAvlQty());
                        usedItemDetailsDto.setAssignedQty(usedItemDetailsDtoArrayList.get(m).getAssignedQty());
                        usedItemDetailsDto.setUsedQty(usedItemDetailsDtoArrayList.get(m).getUsedQty());
                        usedItemDetailsDto.setUserId(usedItemDetailsDtoArrayList.get(m).getUserId());
                        usedItemDetailsDto.setCreatedBy(usedItemDetailsDtoArrayList.get(m).getCreatedBy());
                        usedItemDetailsDto.setCreatedDate(usedItemDetailsDtoArrayList.get(m).getCreatedDate());
                        usedItemDetailsDto.setUpdateBy(usedItemDetailsDtoArrayList.get(m).getUpdateBy());
                        usedItemDetailsDto.setUpdatedDate(usedItemDetailsDtoArrayList.get(m).getUpdatedDate());
                        usedItemDetailsDto.setNotes(usedItemDetailsDtoArrayList.get(m).getNotes());

                        // Used items follow the device pattern: fresh copies replace the stored
                        // rows in the same list, which is then set on resultData.
                        usedItemDetailsDtoArrayList.set(m, usedItemDetailsDto);
                        resultData.setUsedItemDetailsDto(usedItemDetailsDtoArrayList);
                    }
                } else {
                    resultData.setUsedItemDetailsDto(usedItemDetailsDtoArrayList);
                }

                // Each summary gets its own request, and the replies are handled independently of
                // each other and of the status uploads.
                updateTask(resultData);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Update TaskClosure API
     */
    public void updateTask(TaskClosure.ResultData resultData) {
        // Offline closure upload, an overload of updateTask. On body code "200" it marks the
        // summary of its task synced and deletes synced rows. The FOC request and
        // updated-quantity preferences are cleared for any body code. A non-200 HTTP reply only
        // hides the progress dialog and leaves the stored rows as they are.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                Api service = RetrofitClient.getInstance(getContext()).getMyApi();
                Call<TaskClosure> call = service.updateTaskClosure(resultData,"Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken());

                call.enqueue(new Callback<TaskClosure>() {
                    @Override
                    public void onResponse(@NonNull Call<TaskClosure> call, @NonNull Response<TaskClosure> response) {
                        try {
                            if (response.code() != 200) {
                                CommonFunction.hideProgressDialog(getActivity());
                                return;
                            }

                            CommonFunction.hideProgressDialog(getActivity());
                            TaskClosure taskClosureResult = response.body();
                            mTaskClosureResultData = taskClosureResult.getResultData();
                            if (taskClosureResult != null) {
                                if (taskClosureResult.getCode().equalsIgnoreCase("200")) {
                                    databaseHandler.UpdateSummaryDetails(resultData.getTaskId());
                                    CommonFunction.showSuccessMsg(getString(R.string.task_updated_successfully), getActivity());
                                    databaseHandler.deleteSyncedRows("" + DatabaseHandler.TABLE_SUMMARY_DETAILS);
                                    try {
                                        SharedPrefManager.clearFOCReqItems(getContext(), "FOC_REQ_ITEM");
                                        SharedPrefManager.clearUpdatedQtyItems(getContext(), "MULTI_ITEM_UPDATED_ARRY");
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                } else {
                                    try {
                                        SharedPrefManager.clearFOCReqItems(getContext(), "FOC_REQ_ITEM");
                                        SharedPrefManager.clearUpdatedQtyItems(getContext(), "MULTI_ITEM_UPDATED_ARRY");
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                    CommonFunction.showFailureMsg(taskClosureResult.getMessage(), getActivity());
                                }
                            }
                        } catch (Exception e) {
                            CommonFunction.hideProgressDialog(getActivity());
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TaskClosure> call, @NonNull Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in AddTaskClosureDetails API:");
                    }
                });
            } else {
                CommonFunction.hideProgressDialog(getActivity());
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddTaskClosureDetails API:");
            e.getMessage();
        }
    }

    /**
     * Sends one stored status row. Success needs body code "200" and a message equal to
     * task_updated_successfully read in English, so the check does not depend on the device
     * language; the row is then marked synced under offlineTaskId and synced summary rows are
     * deleted. Any other reply leaves the row unmarked.
     */
    private void updateTaskStatusRetro(UpdateTaskStatus updateTaskStatus, int offlineTaskId) {

        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api service = RetrofitClient.getInstance(getActivity()).getMyApi();
                Call<UpdateTaskStatus> call = service.updateTaskStatus(updateTaskStatus,"Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call.enqueue(new Callback<UpdateTaskStatus>() {
                    @Override
                    public void onResponse(@NonNull Call<UpdateTaskStatus> call, @NonNull Response<UpdateTaskStatus> response) {
                        try {
                            if (response.code() == 200) {
                                UpdateTaskStatus updateTaskStatusResult = response.body();

                                if (updateTaskStatusResult != null) {
                                    if (updateTaskStatusResult.getCode().equalsIgnoreCase("200") && updateTaskStatusResult.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.task_updated_successfully, getActivity()))) {
                                        databaseHandler.updateIsSyncDoneForTask(offlineTaskId);
                                        CommonFunction.showSuccessMsg(getString(R.string.task_updated_successfully), getActivity());
                                        databaseHandler.deleteSyncedRows("" + DatabaseHandler.TABLE_SUMMARY_DETAILS);
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UpdateTaskStatus> call, @NonNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UpdateTaskStatus API:");
                    }
                });
            } else {
                // Without a connection the no-connection dialog is asked for once per row, since
                // syncOfflineData1 calls here for each stored row.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UpdateTaskStatus API:");
            e.getMessage();
        }
    }

    /**
     * Undoes onCreateView's header changes on the activity's views, which outlive this fragment's
     * view, unless a new task list (a reset or a cleared search) has already taken its place and
     * shown them. Also hides a progress dialog left open by a request still in flight.
     */
    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        CommonFunction.hideProgressDialog(getActivity());
        mSearchView.setVisibility(View.GONE);
        if (!(getParentFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof MainTaskFragmentNew)) {
            ((HomeActivityNew)getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
            ((HomeActivityNew)getActivity()).textViewUsername.setVisibility(View.VISIBLE);
            ((HomeActivityNew)getActivity()).mEditTextYearMonth.setVisibility(View.GONE);
        }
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

}
