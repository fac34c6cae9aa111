/*
 * Shows a technician's home dashboard: a ring chart and counters of tasks by status for the period
 * picked in the host's days spinner, a profile-completion bar, and a paged list of today's tasks.
 * onCreateView calls inIt, which wires the views, schedules the first list page after a one-second
 * delay, requests status counts and profile details, uploads locally stored travelled-path rows
 * and starts a background health-and-safety check whose answer comes back through onTaskComplete.
 * A tap on a task routes by its task state, status id and payment mode, either to a server check
 * (getValidateTaskDetails, then validateParam) that can reload home, resume an on-hold task or
 * open the accept dialog, or straight to the closure or payment fragments. The paging fields
 * mCurrentPage, isLoading, isLastPage and isLoadFirstTime are shared by the scroll listener, the
 * getTaskList callbacks and setResults. Many methods cast getActivity() to HomeActivityNew, so the
 * fragment needs that activity as its host.
 */
package com.galnoto.fieldweb.FieldWeb.Home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.galnoto.fieldweb.Adapter.TasksListAdapter;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.HealthAndSaftey.HealthAndSafety;
import com.galnoto.fieldweb.DTO.Task.DownloadReport;
import com.galnoto.fieldweb.DTO.Task.OnHoldTaskDetails;
import com.galnoto.fieldweb.DTO.Task.TaskStatusCount;
import com.galnoto.fieldweb.DTO.Task.TaskValidateDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.TravelPathHistory.TravelledPathHistory;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.FieldWeb.Admin.ProfileFragmentNew;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.AddTravelledPathHistroyAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.GetHealthAndSafetyFeatureAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HealthAndSafety.HealthAndSafetyActivity;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.Task.TaskClosureFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Task.TechPaymentReceivedFragmentNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.LocationService.GoogleLocAlarmReceiver;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.DownloadFile;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.txusballesteros.widgets.FitChart;
import com.txusballesteros.widgets.FitChartValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTaskCompleteListener so that background tasks given this fragment as listener, such
 * as the health-and-safety check started in inIt, report back through onTaskComplete along with a
 * request tag.
 */
public class TechDashboardFragmentNew extends Fragment implements OnTaskCompleteListener {

    protected static String TAG = "TechDashboardFragmentNew";
    /**
     * Checked, not requested, before a report download on Android 12L (S_V2) and below; a missing
     * grant only produces a toast.
     */
    @SuppressLint("InlinedApi")
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};

    /**
     * Media-read permissions checked instead of PERMISSIONS on Android 13 (TIRAMISU) and above;
     * the lint suppression covers constants that older API levels lack.
     */
    @SuppressLint("InlinedApi")
    private static final String[] PERMISSIONS_TIRAMISU = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO};
    /**
     * Static, so it is shared by every instance and readable from other classes; setResults sets
     * it to true when a page holds at least one task dated today, and no code here sets it back to
     * false.
     */
    public static boolean isDataAvailable = false;

    private FitChart mFitChart;
    /**
     * Shared by the RecyclerView and the PaginationScrollListener, which reads scroll position
     * from it.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Parsed from the server's progress string; exactly 100 hides the profile bar in
     * getProfileDetails.
     */
    private float mTotalProfilePercentage;
    private UserDetails.ResultData mUserDetails;
    private TextView profileCompletion, textProfilePercctage, mTextViewComplete, mTextViewReject, mTextViewOngoing,
            mTextViewInactive, mTextView_onhold, mTextViewTotalTask, mTextViewDataFor, textProfileEdit;
    private RoundCornerProgressBar mprogress_Profile;
    private RecyclerView mTaskListRecyclerView;
    private View mRootView;
    /**
     * Replaced by a fresh list on each setResults call and holds only the latest page's tasks for
     * today; the adapter keeps its own accumulated items.
     */
    public List<TasksList.ResultData> mTasksLists;
    private TasksListAdapter mTasksListAdapter;
    private RecyclerTouchListener mRecyclerTouchListener;
    /**
     * Per-status rows from the latest count response, read by both count handlers while building
     * the chart.
     */
    public List<TaskStatusCount.ResultData> mTaskStatusCount =null;
    /**
     * Raised by validateParam when any field of a tapped task differs from the server copy, and
     * cleared as soon as that leads to the home reload.
     */
    private boolean isDataMismatch=false;
    /**
     * Set in inIt only when a context exists; both count handlers take chart colours from it.
     */
    Resources mResources;
    ArrayList<TravelledPathHistory.ResultData> travelledPathHistories = null;
    private int mfirstName, mlastName, mEmailid, mConactNum, mAddress, mDOB, mProfileImg;
    DatabaseHandler databaseHandler;
    /**
     * Holds "onHoldToResume" between the resume button and validateParam, which then calls
     * updateTask instead of opening a dialog, and resets it to empty.
     */
    private String fromWhere="";

    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Reported to PaginationScrollListener through getTotalPageCount.
     */
    private int TOTAL_PAGES=0;
    /**
     * Pages are numbered from 1; onPageLoadFailed never moves the page number below this.
     */
    private static final int PAGE_START = 1;
    /**
     * The page the next getTaskList call requests; loadMoreItems raises it before the request and
     * onPageLoadFailed lowers it after a failed one.
     */
    private int mCurrentPage = PAGE_START;

    /**
     * True while the first page is loading (set by mockingNetworkDelay) and false for
     * scroll-triggered pages; setResults uses it to decide whether a loading footer must be
     * removed before adding rows.
     */
    private boolean isLoadFirstTime=false;
    private String mSearchParam= "";
    Activity mActivity;
    /**
     * Sent as the third argument of getTodayTaskList; nothing here changes it from false.
     */
    private boolean isAllData=false;
    /**
     * Spinner text of the chosen period, sent in lower case to the status-count request.
     */
    private String selectedFilter="";
    /**
     * Request code used when asking for activity recognition and matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_ACTIVITY_RECOGNITION = 1;

    AddTravelledPathHistroyAsyncTask addTravelledPathHistroyAsyncTask;

    /**
     * Inflates the dashboard, then adjusts the host's shared header: the dates list and year-month
     * field are hidden, the header and days spinner shown, before inIt reads the spinner's
     * selection.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.tech_home_fragment_new, container, false);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mSpinnerDaysFilter.setVisibility(View.VISIBLE);
        // Must run after inflation, because every view lookup in inIt goes through mRootView.
        inIt();
        ((HomeActivityNew) getActivity()).GetCountrySymbol();

        return mRootView;
    }

    /**
     * Order matters here: views and the adapter are bound first, the first page is scheduled,
     * counts are requested with the spinner's current item, listeners are attached, and only then
     * are profile, travelled-path and health checks started, each failure of which is swallowed so
     * the others still run.
     */
    private void inIt() {

        // Without an attached context mResources stays null, and the count handlers later read
        // colours from it.
        if (getContext() != null) {
            mResources = getContext().getResources();
        }
        // Used by autoSyncTravelledPath to read stored path rows and by the upload callbacks to
        // delete the path table after a confirmed save.
        databaseHandler = new DatabaseHandler(getActivity());
        mFitChart = (FitChart) mRootView.findViewById(R.id.fitChart);
        mTextViewComplete = (TextView) mRootView.findViewById(R.id.textView_completed);
        mTextViewOngoing = (TextView) mRootView.findViewById(R.id.textView_ongoing);
        mTextViewInactive = (TextView) mRootView.findViewById(R.id.textView_inactive);
        mTextViewReject = (TextView) mRootView.findViewById(R.id.textView_reject);
        mTextView_onhold = (TextView) mRootView.findViewById(R.id.textView_onhold);
        mTextViewTotalTask = (TextView) mRootView.findViewById(R.id.textView_total_task);
        mTextViewDataFor = (TextView) mRootView.findViewById(R.id.textView_data_for);
        mprogress_Profile = (RoundCornerProgressBar) mRootView.findViewById(R.id.mprogress_Profile);
        textProfilePercctage = (TextView) mRootView.findViewById(R.id.textProfilePercctage);
        textProfileEdit = (TextView) mRootView.findViewById(R.id.textProfileEdit);
        profileCompletion = (TextView) mRootView.findViewById(R.id.profileCompletion);
        // Kept so the app tour callbacks and validateParam's updateTask call use the activity
        // captured at setup.
        mActivity = getActivity();
        mTaskListRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_taskList);
        // mTasksLists is still null here on first setup; rows reach the adapter later through
        // addAll in setResults.
        mTasksListAdapter = new TasksListAdapter(getContext(), mTasksLists);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mTaskListRecyclerView.setLayoutManager(mLayoutManager);
        mTaskListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mTaskListRecyclerView.setAdapter(mTasksListAdapter);

        // Activity recognition became a runtime permission in Android 10 (Q), so only those
        // versions ask, and only when it is not already granted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                // If do not have permissions then request it
                ActivityCompat.requestPermissions(getActivity(), new String[] {android.Manifest.permission.ACTIVITY_RECOGNITION}, PERMISSION_REQUEST_ACTIVITY_RECOGNITION);
            }
        }

        // The first page is fetched one second later with page PAGE_START, since mCurrentPage has
        // not yet been raised.
        mSearchParam = "";
        mockingNetworkDelay(mSearchParam, 1);

        // The initial filter is the spinner's current item, read before the listener below is
        // attached, so the first count request and the data-for label use it.
        selectedFilter = ((HomeActivityNew) getActivity()).mSpinnerDaysFilter.getSelectedItem().toString();

        // First count request for the period just read; its result fills the chart asynchronously.
        callAPIForTaskStatusCount();

        ((HomeActivityNew) getActivity()).mSpinnerDaysFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FWLogger.logInfo(TAG, "Day Filter called : " + position);
                // A new period refreshes the data-for label and the status counts only; the task
                // list below is not reloaded.
                selectedFilter = parent.getItemAtPosition(position).toString();

                mTextViewDataFor.setText(DateUtils.getSelectedDate(selectedFilter));
                callAPIForTaskStatusCount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Sets the label for the initial filter, matching what the spinner listener writes on
        // later changes.
        mTextViewDataFor.setText(DateUtils.getSelectedDate(selectedFilter));

        // The overrides below expose this fragment's paging flags to PaginationScrollListener,
        // which decides when to call loadMoreItems.
        mTaskListRecyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The page number is raised before the isLastPage check, so once the last page is
                // reached further calls still advance it but send nothing. Example: after page 1
                // loads, a scroll sets mCurrentPage to 2 and, one second later, loadNextPage
                // requests page 2.
                isLoading = true;
                mCurrentPage += 1;
                if (!isLastPage) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            // Marks this as a follow-up page so setResults removes the loading
                            // footer before appending.
                            isLoadFirstTime = false;
                            loadNextPage();
                        }
                    }, 1000); //Handler delay 1 second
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

        // Attaches the tap router to the adapter built above; it must come after the adapter
        // exists.
        recyclerViewOperations();

        //Load Profile Percentage
        try {
            // Starts an asynchronous request; the bar and app tour are filled in its callback.
            getProfileDetails();
        }catch (Exception e){ e.getMessage();}

        //Edit Profile
        textProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Replaces the dashboard in the home container without adding it to the back
                    // stack.
                    ProfileFragmentNew pfn = new ProfileFragmentNew();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.home_fragment_container, pfn);
                    transaction.commit();
                }catch (Exception e){ e.getMessage();}
            }
        });

        try {
            // Uploads any travelled-path rows stored locally; the table is emptied only after the
            // server confirms.
            autoSyncTravelledPath();
        }catch (Exception e){ e.getMessage();}
        // Runs at low priority with this fragment as listener; onTaskComplete's HealthAndSafety
        // branch stores the feature flags and may open the health form.
        new GetHealthAndSafetyFeatureAsyncTask(getActivity(), BaseAsyncTask.Priority.LOW, this).execute();

    }

    /*
     * Device Profile Details
     * */
    public void getProfileDetails(){
        // Loads the signed-in user's profile by the user id in shared preferences and, on HTTP
        // 200, updates the completion bar and may start an app tour. Without a network only the
        // no-connection dialog appears.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // The application context comes from FacebookSdk here rather than from the
                // fragment, so these lookups do not depend on the fragment being attached.
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                // Create Retrofit
                RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().getProfileDetails(userId)
                        .enqueue(new Callback<UserDetails>() {
                            @Override
                            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                                try {
                                    // Only HTTP 200 is handled; any other status code leaves the
                                    // bar untouched without a message.
                                    if (response.code() == 200) {
                                        UserDetails userDetails = response.body();

                                        //Set Retrofit Data
                                        mUserDetails = userDetails.getResultData();

                                        try {
                                            // A null or non-numeric percentage string makes
                                            // parseFloat throw, and the return skips both the bar
                                            // update and the app tour. Example: "75.5" parses to
                                            // 75.5f.
                                            String value = mUserDetails.getProgressBarPercentage();
                                            mTotalProfilePercentage = Float.parseFloat(value);
                                        } catch (Exception e) {
                                            e.getMessage();
                                            return;
                                        }

                                        try {
                                            // Exact float comparison: "100" and "100.0" both parse
                                            // to 100f and hide the label, bar and heading; "80"
                                            // shows the bar at 80 and the label "80.0%", since a
                                            // float is printed with a decimal part.
                                            if (mTotalProfilePercentage != 100) {
                                                mprogress_Profile.setMax(100);
                                                mprogress_Profile.setProgress(mTotalProfilePercentage);
                                                textProfilePercctage.setText(mTotalProfilePercentage + "%");
                                                textProfileEdit.setVisibility(View.VISIBLE);
                                            } else {
                                                textProfilePercctage.setVisibility(View.GONE);
                                                mprogress_Profile.setVisibility(View.GONE);
                                                profileCompletion.setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }

                                        //App Tour
                                        try {
                                            // The skippable tour runs until it is finished or
                                            // cancelled once, as both outcomes set the completed
                                            // flag in TechAppTour_Skippable.
                                            if (!SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).isAppTourCompleted()) {
                                                TechAppTour_Skippable();
                                            }
                                            // The host's static flag requests the tour on demand,
                                            // independently of whether the first tour was done, so
                                            // both tours can be started from one response.
                                            if (HomeActivityNew.onDemandAppTourFlag) {
                                                OnDemandTechAppTour(getActivity());
                                            }
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }

                                    }
                                }catch (Exception e){ e.getMessage(); }
                            }

                            @Override
                            public void onFailure(Call<UserDetails> call, Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
                            }
                        });
            } else {
                // Without a network no request is sent and only the connection dialog is shown.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
            e.getMessage();
        }
    }

    /**
     * Fetches per-status task counts for the user and the lower-cased period text, then redraws
     * the counters and the ring chart. Each status row adds its count to a running sum, writes a
     * two-digit label and appends a coloured chart value. Example: Completed 3 and Ongoing 12 give
     * labels "03" and "12", a chart maximum of 15 and a total label of "15", while the other three
     * counters stay "00".
     */
    public void callAPIForTaskStatusCount() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // The spinner's display text is sent in lower case as the filter key.
                RetrofitClient.getInstance(getContext()).getMyApi().getTaskStatusCount(SharedPrefManager.getInstance(getContext()).getUserId(), selectedFilter.toLowerCase())
                        .enqueue(new Callback<TaskStatusCount>() {
                            @Override
                            public void onResponse(Call<TaskStatusCount> call, Response<TaskStatusCount> response) {
                                try {
                                    if (response.code() == 200) {
                                        TaskStatusCount taskStatusCountDTO = response.body();
                                        mTaskStatusCount = taskStatusCountDTO.getResultData();
                                        FWLogger.logInfo(TAG, "TaskStatus Count " + taskStatusCountDTO.getMessage());

                                        Collection<FitChartValue> values = new ArrayList<>();
                                        // Both the body code "200" and the message "success",
                                        // compared ignoring case, are required; otherwise the
                                        // counters and chart keep their previous values.
                                        if (taskStatusCountDTO.getCode().equalsIgnoreCase("200") && taskStatusCountDTO.getMessage().equalsIgnoreCase("success")) {

                                            // Every counter is reset to "00" first, so a status
                                            // missing from the response shows zero rather than a
                                            // stale count.
                                            mTextViewComplete.setText("00");
                                            values.add(new FitChartValue(0, mResources.getColor(R.color.green)));
                                            mTextViewReject.setText("00");
                                            values.add(new FitChartValue(0, mResources.getColor(R.color.red)));
                                            mTextViewOngoing.setText("00");
                                            values.add(new FitChartValue(0, mResources.getColor(R.color.red)));
                                            mTextViewInactive.setText("00");
                                            values.add(new FitChartValue(0, mResources.getColor(R.color.red)));
                                            mTextView_onhold.setText("00");
                                            values.add(new FitChartValue(0, mResources.getColor(R.color.onhold)));

                                            // The ring runs from 0 to the sum set after the loop.
                                            mFitChart.setMinValue(0f);

                                            // Every row adds to the sum, including rows whose name
                                            // matches no case below, so the total can exceed the
                                            // five labelled counters.
                                            int sum = 0;
                                            for (int i = 0; i < mTaskStatusCount.size(); i++) {
                                                sum = sum + mTaskStatusCount.get(i).getTaskcount();

                                                // The switch on a String is exact and
                                                // case-sensitive; a null name throws, the catch ends
                                                // the update, and counters already written stay as
                                                // they are.
                                                switch (mTaskStatusCount.get(i).getName()) {
                                                    case "Completed":
                                                        // Counts up to 9 get a leading zero: 0 shows "00", 7
                                                        // shows "07", 12 shows "12".
                                                        if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                                            mTextViewComplete.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                        else
                                                            mTextViewComplete.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                        values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.green)));
                                                        break;
                                                    case "Rejected":
                                                        if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                                            mTextViewReject.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                        else
                                                            mTextViewReject.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                        values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.colorPrimaryDark)));
                                                        break;
                                                    case "Ongoing":
                                                        if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                                            mTextViewOngoing.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                        else
                                                            mTextViewOngoing.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                        values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.orange)));
                                                        break;
                                                    case "InActive":
                                                        if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                                            mTextViewInactive.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                        else
                                                            mTextViewInactive.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                        values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.light_gray)));
                                                        break;
                                                    case "OnHold":
                                                        if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                                            mTextView_onhold.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                        else
                                                            mTextView_onhold.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                        values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.onhold)));
                                                        break;
                                                }

                                            }
                                            // The chart maximum equals the total, so each slice
                                            // covers its share of all counted tasks; with no rows
                                            // the maximum is 0, the same as the minimum.
                                            mFitChart.setMaxValue(sum);
                                            mFitChart.setValues(values);

                                            //TotalTask
                                            mTextViewTotalTask.setText("" + sum);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<TaskStatusCount> call, Throwable t) {
                                // A transport failure only logs; the counters keep whatever they
                                // showed before.
                                FWLogger.logInfo(TAG, "Exception in GetTaskDataForDashboard? API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetTaskDataForDashboard? API:");
            e.getMessage();
        }
    }

    /**
     * Delays the first-page request by one second using a Handler bound to the calling thread's
     * looper; the main thread here, since inIt calls it.
     */
    private void mockingNetworkDelay(String searchParam, int typeId) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set just before the request so setResults treats the answer as the first page
                // and adds the footer without removing one.
                isLoadFirstTime = true;
                getTaskList(searchParam, typeId);
            }
        }, 1000); //Handler delay 1 second
    }

    /**
     * Requests page mCurrentPage of the user's task list with isAllData; searchParam and typeId
     * are not part of the request. A body with code "200" and message "success" goes to
     * setResults, any other body shows its message as a toast, and an HTTP error or transport
     * failure goes to onPageLoadFailed.
     */
    protected void getTaskList(String searchParam, int typeId) {
        FWLogger.logInfo(TAG, "getTaskList()");
        // A detached fragment skips the request entirely, so the paging flags stay as they are.
        if (getContext() != null) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    // The page number read here is the one loadMoreItems has already advanced.
                    RetrofitClient.getInstance(getContext()).getMyApi().getTodayTaskList(SharedPrefManager.getInstance(getContext()).getUserId(), mCurrentPage, isAllData)
                            .enqueue(new Callback<TasksList>() {
                                @Override
                                public void onResponse(Call<TasksList> call, Response<TasksList> response) {
                                    try {
                                        if (response.code() == 200) {
                                            TasksList tasksList = response.body();
                                            // Both checks are case-insensitive; an HTTP 200 whose
                                            // body reports another message only shows that
                                            // message.
                                            if (tasksList.getCode().equalsIgnoreCase("200") && tasksList.getMessage().equalsIgnoreCase("success")) {
                                                if (tasksList != null) {
                                                    FWLogger.logInfo(TAG, "success");
                                                    setResults(tasksList);
                                                }
                                            } else {
                                                Toast.makeText(getContext(), tasksList.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        } else
                                            onPageLoadFailed();
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                }

                                @Override
                                public void onFailure(Call<TasksList> call, Throwable t) {
                                    // Rolls the page number back so the same page is asked for on
                                    // the next scroll.
                                    onPageLoadFailed();
                                    FWLogger.logInfo(TAG, "Exception in TodayTaskListNew? API:");
                                }
                            });
                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in TodayTaskListNew? API:");
                e.getMessage();
            }
        }
    }

    /**
     * A page that failed is asked for again on the next scroll: the page number goes back and
     * loading ends.
     */
    private void onPageLoadFailed() {
        // Example: a failure while loading page 3 sets the page back to 2 so the next scroll asks
        // for 3 again; a failure on page 1 leaves it at 1.
        if (mCurrentPage > PAGE_START)
            mCurrentPage--;
        isLoading = false;
    }

    /**
     * Requests the page loadMoreItems has already selected; the search text and type id are passed
     * along but not sent by getTaskList.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getTaskList(mSearchParam, 1);
    }

    /**
     * Builds the one tap handler for the list: it copies the tapped task into a Bundle and then
     * routes by task state. States 0 and 1 (not Rejected) go through validation or navigation,
     * state 2 opens payment or closure screens depending on payment mode, and state 3 either
     * reports a completed payment or opens closure; these state blocks do not overlap.
     */
    public void recyclerViewOperations() {
        mRecyclerTouchListener = new RecyclerTouchListener() {
            @Override
            public void onClick(View view, int position) {
                ArrayList<TasksList.MultipleItemAssigned> mMultipleItemAssigneds;
                // The item comes from the adapter's accumulated list, not from mTasksLists, which
                // holds only the last page.
                TasksList.ResultData mListItems = mTasksListAdapter.getItem(position);

                Bundle args = new Bundle();
                // The Bundle is filled only for a non-null item; the routing below reads the item
                // directly.
                if (mListItems != null) {
                    args.putString("Task Status", mListItems.getTaskStatus());
                    args.putString("Task Name", mListItems.getName());
                    args.putString("Task Assignee", mListItems.getAssignedTo());
                    args.putInt("Task Amount", mListItems.getWagesPerHours());
                    args.putString("Image", "a");
                    args.putString("FieldLat", mListItems.getLatitude());
                    args.putString("FieldLong", mListItems.getLongitude());
                    args.putString("TaskDescription", mListItems.getDescription());
                    args.putString("AddressDesc", mListItems.getLocationDesc());
                    args.putString("ShortAddress", mListItems.getLocationName());
                    args.putString("ContactNo", mListItems.getContactNo());
                    args.putString("CustomerName", mListItems.getCustomerName());
                    args.putInt("TaskId", mListItems.getId());
                    args.putInt("TaskStatusId", mListItems.getTaskStatusId());
                    args.putLong("StartDate", mListItems.getStartDate());
                    args.putLong("EndDate", mListItems.getEndDate());
                    args.putInt("TaskState", mListItems.getTaskState());
                    args.putString("FullAddress", mListItems.getFullAddress());
                    args.putString("PaymentMode", mListItems.getPaymentMode());
                    args.putInt("PaymentModeId", mListItems.getPaymentModeId());
                    args.putString("TaskDate", mListItems.getTaskDate());
                    args.putInt("OwnerId", mListItems.getOwnerId());
                    args.putString("CustomerEmailId", mListItems.getCustomerEmailId());

                    args.putString("AudioFilePath", mListItems.getAudioFilePath());

                    // If the item has no pre-device info object, the call throws and none of the
                    // three image path keys are put.
                    try {
                        args.putString("DeviceInfoImagePath", mListItems.getPreDeviceInfoDto().getDeviceInfoImagePath());
                        args.putString("DeviceInfoImagePath1", mListItems.getPreDeviceInfoDto().getDeviceInfoImagePath1());
                        args.putString("DeviceInfoImagePath2", mListItems.getPreDeviceInfoDto().getDeviceInfoImagePath2());
                    }catch (Exception e){ e.getMessage(); }

                    try {
                        // Each assigned item is copied into a new MultipleItemAssigned holding
                        // only id, quantity and name; the key is put only when at least one item
                        // exists, and a null list leaves it out.
                        mMultipleItemAssigneds = new ArrayList<TasksList.MultipleItemAssigned>();
                        if (mListItems.getMultipleItemAssigned().size() > 0) {
                            for (int i = 0; i < mListItems.getMultipleItemAssigned().size(); i++) {
                                TasksList.MultipleItemAssigned multipleItemAssigned = new TasksList.MultipleItemAssigned();
                                multipleItemAssigned.setItemId(mListItems.getMultipleItemAssigned().get(i).getItemId());
                                multipleItemAssigned.setItemQuantity(mListItems.getMultipleItemAssigned().get(i).getItemQuantity());
                                multipleItemAssigned.setItemName(mListItems.getMultipleItemAssigned().get(i).getItemName());
                                mMultipleItemAssigneds.add(multipleItemAssigned);
                            }
                            args.putSerializable("MultipleItemAssigned", mMultipleItemAssigneds);
                        }
                    }catch (Exception e){ e.getMessage(); }

                    try {
                        // Kept in its own try so a failure here leaves out only QuotationId.
                        args.putInt("QuotationId", mListItems.getQuotationId());
                    }catch (Exception e){e.getMessage();}

                    FWLogger.logInfo("PaymentMode : ", " " + mListItems.getPaymentMode());
                    FWLogger.logInfo("PaymentModeId : ", " " + mListItems.getPaymentModeId());
                }

                FWLogger.logInfo(TAG, "getPaymentNotReceived  = " + mListItems.getPaymentNotReceived());

                // The Rejected check is an exact, case-sensitive match against the enum name, so
                // rejected tasks in states 0 and 1 do nothing on tap.
                if ((mListItems.getTaskState() == 0 || mListItems.getTaskState() == 1) && !mTasksListAdapter.getItem(position).getTaskStatus().equals(Constant.TaskCategories.Rejected.name())) {
                    // An inactive task (status id 4) is gated by its date: the task date's day
                    // part is compared with today's, and the result decides between the reject-old
                    // dialog, a too-early toast and server validation.
                    if (mListItems.getTaskStatusId() == 4 && mListItems.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.InActive.name())) {
                        Date c = Calendar.getInstance().getTime();
                        // Today is formatted to its date and parsed back below, so both dates fall
                        // at midnight and their difference divides into whole days.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        String currentDate = df.format(c);

                        // TaskDate carries a "T" before the time, so index 0 is the date part in
                        // yyyy-MM-dd form.
                        String[] selectedTaskDate = mListItems.getTaskDate().split("T");
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date starDate = sdf.parse(selectedTaskDate[0]);
                            Date endDate = sdf.parse(currentDate);

                            // Whole days between task date and today
                            long numOfDays = Math.abs(starDate.getTime() - endDate.getTime()) / (1000 * 60 * 60 * 24);

                            //Older than three days
                            if (numOfDays > 3 && starDate.compareTo(endDate) < 0) {
                                // Example: a task dated five days ago gives numOfDays 5 with the
                                // task date before today, so the old-task rejection dialog opens.
                                TaskDialogNew.getInstance().rejectInactive_OldTaskAtFW(getActivity(), mListItems, 4);
                            }
                            //Later than today
                            else if (starDate.compareTo(endDate) > 0) {
                                // Example: a task dated tomorrow has a start date after today, so
                                // only a toast appears and nothing is accepted.
                                Toast.makeText(getActivity(), "It's too Early to Accept the Task!", Toast.LENGTH_SHORT).show();
                            } else if (numOfDays == 0 || numOfDays == 1 || numOfDays == 2
                                    || (numOfDays == 3 && starDate.compareTo(endDate) <= 0)) {
                                // Example: a task dated today (0) or up to three days ago (1 to 3)
                                // goes to server validation, which leads to the accept dialog when
                                // nothing has changed.
                                try {
                                    getValidateTaskDetails(mListItems.getId(), mListItems.getNewTaskId(), mListItems);
                                }catch (Exception e){ e.getMessage(); }

                            } else if (numOfDays < 3 && starDate.compareTo(endDate) < 0) {
                                TaskDialogNew.getInstance().rejectInactive_OldTaskAtFW(getActivity(), mListItems, 4);
                            } else if (numOfDays >= 1) {
                                Toast.makeText(getActivity(), "It's too Early to Accept the Task!", Toast.LENGTH_SHORT).show();
                            } else if (numOfDays <= 1) {
                                TaskDialogNew.getInstance().rejectInactive_OldTaskAtFW(getActivity(), mListItems, 4);
                            }
                        } catch (Exception e) {
                            // A malformed task date only prints the stack trace, and the tap has
                            // no visible effect.
                            e.printStackTrace();
                        }
                    } else if (mListItems.getTaskStatusId() == 3 && mListItems.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.Ongoing.name())) {
                        ((HomeActivityNew) getActivity()).navigateToTaskNavigation(mListItems);
                    } else if (mListItems.getTaskStatusId() == 5 && mListItems.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.OnHold.name())) {
                        // On-hold tasks (status id 5) are validated first; validateParam then
                        // opens the resume dialog if the server copy still matches.
                        try {
                            getValidateTaskDetails(mListItems.getId(), mListItems.getNewTaskId(), mListItems);
                        }catch (Exception e){ e.getMessage(); }
                    }
                }

                // Task State
                //PaymentMode
                if (mListItems.getPaymentMode() != null && mListItems.getTaskState() == 2 && mListItems.getTaskStatusId() == 3
                        && mListItems.isTaskClosureStatus() && mListItems.getPaymentMode().equalsIgnoreCase("Rate") && mListItems.getPaymentModeId() == 2) {
                    // State 2 with the "Rate" mode (id 2), status id 3 and closure already
                    // recorded opens the payment-received screen with the whole task under
                    // "taskResult".
                    TechPaymentReceivedFragmentNew tprfn = new TechPaymentReceivedFragmentNew();
                    args.putSerializable("taskResult", mListItems);
                    tprfn.setArguments(args);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.home_fragment_container, tprfn);
                    transaction.commit();
                } else if (mListItems.getPaymentMode() != null && mListItems.getTaskState() == 2 && mListItems.getTaskStatusId() == 3
                        && !mListItems.isTaskClosureStatus() && mListItems.getPaymentMode().equalsIgnoreCase("Rate") && mListItems.getPaymentModeId() == 2) {
                    // Same conditions but closure not yet recorded opens the closure screen
                    // instead.
                    TaskClosureFragmentNew tcfn = new TaskClosureFragmentNew();
                    args.putSerializable("taskResult", mListItems);
                    tcfn.setArguments(args);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.home_fragment_container, tcfn);
                    transaction.commit();
                }

                //AMC payment mode
                if (mListItems.getPaymentMode() != null && mListItems.getTaskState() == 2
                        && mListItems.getPaymentMode().equalsIgnoreCase("AMC") && mListItems.getPaymentModeId() == 1) {
                    // For the "AMC" mode (id 1), state 2 opens the closure screen regardless of
                    // status id or closure flag.
                    TaskClosureFragmentNew tcfn = new TaskClosureFragmentNew();
                    args.putSerializable("taskResult", mListItems);
                    tcfn.setArguments(args);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.home_fragment_container, tcfn);
                    transaction.commit();
                }

                //Task Complete
                if (mListItems.getTaskState() == 3) {
                    // A state-3 task with closure recorded only shows a toast; without closure it
                    // opens closure unless its status text is exactly "Completed", in which case
                    // the tap does nothing.
                    if (mListItems.isTaskClosureStatus()) {
                        Toast.makeText(getContext(), R.string.this_task_completed_and_payment_is_received, Toast.LENGTH_SHORT).show();
                    } else if (!mListItems.isTaskClosureStatus() && !mTasksListAdapter.getItem(position).getTaskStatus().equals(Constant.TaskCategories.Completed.name())) {
                        TaskClosureFragmentNew tcfn = new TaskClosureFragmentNew();
                        args.putSerializable("taskResult", mListItems);
                        tcfn.setArguments(args);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.home_fragment_container, tcfn);
                        transaction.commit();
                    }
                }
            }
        };
        // The listener is given to the adapter, which reports the tapped position.
        mTasksListAdapter.setClickListener(mRecyclerTouchListener);
    }

    /*
     * Update Task Details
     * @param resultData
     * */
    public void updateTask(Activity activity, Context context, TasksList.ResultData resultData) {
        // Moves an on-hold task back to ongoing on the server, posting status 3 with a fixed note
        // and the user's bearer token. A progress dialog covers the request and is hidden on every
        // path; on a non-null 200 body the host starts the task countdown.
        try {
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                CommonFunction.showProgressDialog(activity);
                // The request body carries the task id and the task's own user id, not the
                // signed-in user's id.
                OnHoldTaskDetails onHoldTaskDetails = new OnHoldTaskDetails();
                onHoldTaskDetails.setTaskId(resultData.getId());
                onHoldTaskDetails.setUserId(resultData.getUserId());
                onHoldTaskDetails.setOnHoldNotes("OnHold To On-going");
                onHoldTaskDetails.setTaskStatus(3);

                // The local task is marked Ongoing (id 3) before the request is sent, so it keeps
                // that status even if the call fails.
                resultData.setTaskStatusId(3);
                resultData.setTaskStatus("Ongoing");

                // The client is built from the fragment's context while the token is read with the
                // context argument.
                RetrofitClient.getInstance(getContext()).getMyApi().postOnHoldTaskStatus(onHoldTaskDetails, "Bearer " + SharedPrefManager.getInstance(context).getUserToken())
                        .enqueue(new Callback<OnHoldTaskDetails>() {
                            @Override
                            public void onResponse(Call<OnHoldTaskDetails> call, Response<OnHoldTaskDetails> response) {
                                try {
                                    // Hidden before the status check so the dialog never stays up
                                    // after a response.
                                    CommonFunction.hideProgressDialog(activity);
                                    if (response.code() == 200) {
                                        OnHoldTaskDetails taskDetails = response.body();
                                        if (taskDetails != null) {
                                            // The success message comes from the server body; the
                                            // countdown is started with the locally updated task.
                                            CommonFunction.showSuccessMsg(taskDetails.getMessage(), activity);
                                            ((HomeActivityNew) getActivity()).navigateToStartTaskCountDown(resultData);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<OnHoldTaskDetails> call, Throwable t) {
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
    public void onTaskComplete(URLConnectionResponse urlResponse, String mRequestTag) {
        // Tags are compared ignoring case; a tag matching none of the branches is ignored.
        if (mRequestTag.equalsIgnoreCase("TaskStatusCount")) {
            // Parses the raw result string with Gson; this branch repeats the count rendering of
            // callAPIForTaskStatusCount for results delivered by a background task.
            TaskStatusCount taskStatusCountDTO = new Gson().fromJson(urlResponse.resultData, TaskStatusCount.class);
            mTaskStatusCount = taskStatusCountDTO.getResultData();
            FWLogger.logInfo(TAG, "TaskStatus Count " + taskStatusCountDTO.getMessage());
            Collection<FitChartValue> values = new ArrayList<>();
            if (taskStatusCountDTO.getCode().equalsIgnoreCase("200") && taskStatusCountDTO.getMessage().equalsIgnoreCase("success")) {

                // This path seeds and labels every status, OnHold included, like the one above.
                mTextViewComplete.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.green)));
                mTextViewReject.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.red)));
                mTextViewOngoing.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.red)));
                mTextViewInactive.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.red)));
                mTextView_onhold.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.onhold)));

                mFitChart.setMinValue(0f);

                int sum = 0;
                for (int i = 0; i < mTaskStatusCount.size(); i++) {
                    sum = sum + mTaskStatusCount.get(i).getTaskcount();

                    switch (mTaskStatusCount.get(i).getName()) {
                        case "Completed":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                mTextViewComplete.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            else
                                mTextViewComplete.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.green)));
                            break;
                        case "Rejected":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                mTextViewReject.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            else
                                mTextViewReject.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.colorPrimaryDark)));
                            break;
                        case "Ongoing":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                mTextViewOngoing.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            else
                                mTextViewOngoing.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.orange)));
                            break;
                        case "InActive":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                mTextViewInactive.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            else
                                mTextViewInactive.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.light_gray)));
                            break;
                        case "OnHold":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9)
                                mTextView_onhold.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            else
                                mTextView_onhold.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            values.add(new FitChartValue((float) mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.onhold)));
                            break;
                    }

                }
                mFitChart.setMaxValue(sum);
                mFitChart.setValues(values);
                //TotalTask
                mTextViewTotalTask.setText("" + sum);

            }
        } else if (mRequestTag.equalsIgnoreCase("TasksList")) {
            // Same handling as a successful getTaskList response: a body with code "200" and
            // message "success" goes to setResults, otherwise its message is toasted.
            TasksList tasksList = new Gson().fromJson(urlResponse.resultData, TasksList.class);
            if (tasksList.getCode().equalsIgnoreCase("200") && tasksList.getMessage().equalsIgnoreCase("success")) {
                if (tasksList != null) {
                    FWLogger.logInfo(TAG, "success");
                    setResults(tasksList);
                }
            } else {
                Toast.makeText(getContext(), tasksList.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        // Get User Profile Details
        else if (mRequestTag.equalsIgnoreCase("UserDetails")) {
            // Profile results from a background task: the bar is always shown, even at 100, and
            // the edit link is not touched, unlike getProfileDetails.
            UserDetails userDetails = new Gson().fromJson(urlResponse.resultData, UserDetails.class);

            mUserDetails = userDetails.getResultData();

            // A null or unparsable percentage throws, and the catch skips both the bar and the app
            // tours.
            try {
                String value = mUserDetails.getProgressBarPercentage();
                mTotalProfilePercentage = Float.parseFloat(value);

                mprogress_Profile.setMax(100);
                mprogress_Profile.setProgress(mTotalProfilePercentage);
                textProfilePercctage.setText(mTotalProfilePercentage + "%");

                //App Tour
                if (!SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).isAppTourCompleted()) {
                    TechAppTour_Skippable();
                }
                if(HomeActivityNew.onDemandAppTourFlag)
                {
                    OnDemandTechAppTour(getActivity());
                }
            }catch (Exception e){ e.getMessage(); }
        }

        else if (mRequestTag.equalsIgnoreCase("HealthAndSafety")) {
            // Stores three health-and-safety settings in shared preferences: enabled, logged for
            // today and the logged date.
            HealthAndSafety healthAndSafety = new Gson().fromJson(urlResponse.resultData, HealthAndSafety.class);

            //Store Health And Safety state
            if (healthAndSafety != null) {
                // When the feature is on, the flags depend on whether today's values were already
                // added.
                if (healthAndSafety.getResultData().getIsHealthFeaturesEnabled()) {
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyEnabled(true);

                    // Logged today: the flag is set and today's date is stored in yyyy-MM-dd form.
                    if (healthAndSafety.getResultData().getIsTodayHealthStatus().getIsHealthAndSafetyValuesAddedForToday()) {
                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyLogged(true);
                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyDate(DateUtils.getDate(System.currentTimeMillis(), "yyyy-MM-dd"));
                    } else {
                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyLogged(false);
                        // Not logged: the date is cleared and, while the host is still alive, the
                        // health form is opened, which finishes the host.
                        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyDate(null);
                        // Home may hold this dashboard twice; the first answer opens the form.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            navigateToHealthAndSafetyActivity();
                        }
                    }
                } else {
                    // Feature off: all three settings are cleared, so later checks treat it as
                    // disabled.
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyEnabled(false);
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyLogged(false);
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyDate(null);
                }
            } else {
                // An empty result is treated like a disabled feature, plus an error toast.
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyEnabled(false);
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyLogged(false);
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setHealthSafetyDate(null);
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong) + "..!", Toast.LENGTH_LONG).show();
            }
        } else if (mRequestTag.equalsIgnoreCase("TravelledPathHistory")) {
            // Same handling as the syncTravelledPath callback, for uploads reported by a
            // background task.
            TravelledPathHistory travelPathHistoryDto = new Gson().fromJson(urlResponse.resultData, TravelledPathHistory.class);

            if (travelPathHistoryDto != null) {
                // The message must equal this exact sentence, ignoring case; any other wording
                // keeps the stored rows so they are sent again on the next upload.
                if (travelPathHistoryDto.getCode().equalsIgnoreCase("200") && travelPathHistoryDto.getMessage().equalsIgnoreCase("Path travel saved successfully.")) {
                    databaseHandler.deleteTable(DatabaseHandler.TABLE_TRAVELLED_PATH_DATA);
                    Log.i(TAG, "Travelled Data Posted Successfully.: ");
                } else {
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong) + "..!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Opens the health-and-safety form in place of the home screen and finishes the host, so the
     * back button from the form does not return to the dashboard.
     */
    private void navigateToHealthAndSafetyActivity() {
        Intent intent = new Intent(getActivity(), HealthAndSafetyActivity.class);
        // Passes the notification marker on only if the host itself was started with a non-null
        // "NewNotification" extra.
        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().getString("NewNotification") != null) {
            intent.putExtra("NewNotification", "NewNotification");
        }
        // Tells the form it was opened from the dashboard rather than from the options menu.
        intent.putExtra("isFromOptionMenu", false);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Keeps only the response rows dated today and hands them to the adapter, managing the loading
     * footer and last-page flag. A page whose rows are all for other days counts as empty, so
     * paging stops there.
     */
    private void setResults(TasksList tasksList) {
        List<TasksList.ResultData> listItems = new ArrayList<>();
        mTasksLists = new ArrayList<>();

        // A null result list makes the loop below throw; the catch leaves mTasksLists empty, which
        // ends paging.
        listItems = tasksList.getResultData();

        try {
            //Keep only today's tasks (TaskDate format: yyyy-MM-ddT00:00:00)
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // The match is on the full string: a TaskDate of today's date followed by T09:30:00
            // does not equal today's date followed by T00:00:00 and is left out.
            String currentDate = df.format(new Date());
            String taskDateFormat = currentDate + "T" + "00:00:00";

            // Uses the device's default time zone, so "today" is the device's calendar day.
            int intDate = listItems.size();
            for (int j = 0; j < intDate; j++) {
                if (taskDateFormat.equalsIgnoreCase(listItems.get(j).getTaskDate())) {
                    // A singleton collection adds exactly one task per match.
                    mTasksLists.addAll(Collections.singleton(listItems.get(j)));
                    isDataAvailable = true;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // First page: rows are added and a footer appended, with no footer to remove yet; later
        // pages remove the previous footer first, then add rows and a new footer.
        if (isLoadFirstTime) {
            if (mTasksLists != null && !mTasksLists.isEmpty() && mTasksLists.size() > 0) {
                mTasksListAdapter.addAll(mTasksLists);
                mTasksListAdapter.notifyDataSetChanged();
                mTasksListAdapter.addLoadingFooter();
            } else {
                // An empty first page stops paging at once.
                isLoading = false;
                isLastPage = true;
            }
        } else {
            if (mTasksLists != null && !mTasksLists.isEmpty() && mTasksLists.size() > 0) {
                // The footer from the previous page comes off before new rows are added, so it
                // does not remain between pages.
                mTasksListAdapter.removeLoadingFooter();
                isLoading = false;
                mTasksListAdapter.addAll(mTasksLists);
                mTasksListAdapter.notifyDataSetChanged();
                mTasksListAdapter.addLoadingFooter();

            } else {
                mTasksListAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
            }
        }
    }

    /*
     * onDemand AppTour
     * */
    public void OnDemandTechAppTour(Activity activity) {
        // Spotlights the profile heading on demand as a tour step that cannot be dismissed by
        // tapping outside, then hands over to the host's on-demand guide once it finishes.
        try {
            TapTarget tapTarget;
            // Looks the view up through the activity, which finds it inside this fragment's
            // attached layout.
            tapTarget = TapTarget.forView(activity.findViewById(R.id.profileCompletion), activity.getString(R.string.profile), activity.getString(R.string.complete_ur_profile))
                    .drawShadow(true).cancelable(false)
                    .targetCircleColor(R.color.black).transparentTarget(true)
                    .outerCircleColor(R.color.transperant_black)
                    .dimColor(R.color.black)
                    .targetRadius(50);

            // A one-step sequence; finishing it is what continues the tour in the host.
            TapTargetSequence sequence = new TapTargetSequence(activity);
            sequence.targets(tapTarget);
            sequence.listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {
                    // Cancelled before handing over so this spotlight does not stay on screen
                    // while the host's guide runs.
                    sequence.cancel();
                    ((HomeActivityNew) activity).OnDemandAppGuideForTech();
                }

                @Override
                public void onSequenceStep(TapTarget tapTarget, boolean b) {

                }

                @Override
                public void onSequenceCanceled(TapTarget tapTarget) {

                }
            });
            sequence.start();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /*
     * Skippable AppTour
     * */
    public void TechAppTour_Skippable() {
        // First-run tour over the profile heading that can be dismissed; finishing continues into
        // the host's skippable guide, and both finishing and cancelling mark the tour as
        // completed.
        try {

            TapTarget tapTarget;
            // The target is found through this fragment's own root view, so it works even before
            // the activity's lookup would reach it.
            tapTarget = TapTarget.forView(mRootView.findViewById(R.id.profileCompletion), getString(R.string.profile), getString(R.string.complete_ur_profile))
                    .drawShadow(true).cancelable(true)
                    .targetCircleColor(R.color.black).transparentTarget(true)
                    .outerCircleColor(R.color.transperant_black)
                    .dimColor(R.color.black)
                    .targetRadius(60);

            TapTargetSequence sequence = new TapTargetSequence(mActivity);
            sequence.targets(tapTarget);
            sequence.listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {
                    sequence.cancel();
                    ((HomeActivityNew) mActivity).AppGuideForTech_Skippable();
                    // Marked completed only after the hand-over, so getProfileDetails will not
                    // start this tour again.
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setAppTourCompleted(true);
                }

                @Override
                public void onSequenceStep(TapTarget tapTarget, boolean b) {

                }

                @Override
                public void onSequenceCanceled(TapTarget tapTarget) {
                    // Dismissing the spotlight also counts as completed, so the tour is not
                    // repeated on the next dashboard load.
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setAppTourCompleted(true);
                }
            });
            sequence.start();

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /*
     * Housekeeping (Auto Sync Travelled Path)
     * */
    private void autoSyncTravelledPath() {
        // Reads every stored travelled-path row and uploads them in one request only when at least
        // one exists; a failure while reading is swallowed and nothing is sent.
        try {
            travelledPathHistories = new ArrayList<TravelledPathHistory.ResultData>();
            travelledPathHistories = databaseHandler.getTravelledPathData();
            if (travelledPathHistories.size() > 0) {
                syncTravelledPath(travelledPathHistories);
            }
        }catch (Exception e){ e.getMessage(); }
    }

    /**
     * Posts the given rows with the user's bearer token; on a confirmed save the whole local path
     * table is deleted, otherwise the rows stay stored for a later attempt.
     */
    public void syncTravelledPath(List<TravelledPathHistory.ResultData> travelledPathHistoryList) {
        try {
            RetrofitClient.getInstance(getContext()).getMyApi().autoSyncTravelledPath(travelledPathHistoryList, "Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken())
                    .enqueue(new Callback<TravelledPathHistory>() {
                        @Override
                        public void onResponse(Call<TravelledPathHistory> call, Response<TravelledPathHistory> response) {
                            try {
                                if (response.code() == 200) {
                                    TravelledPathHistory travelPathHistoryDto = response.body();
                                    // Both code "200" and the exact save sentence, ignoring case,
                                    // are required before the table is cleared; any other body
                                    // shows an error toast.
                                    if (travelPathHistoryDto.getCode().equalsIgnoreCase("200") && travelPathHistoryDto.getMessage().equalsIgnoreCase("Path travel saved successfully.")) {
                                        databaseHandler.deleteTable(DatabaseHandler.TABLE_TRAVELLED_PATH_DATA);
                                        Log.i(TAG, "Travelled Data Posted Successfully.: ");
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong) + "..!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<TravelledPathHistory> call, Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in AddPathTravelledHistory" + " API:");
                        }
                    });
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddPathTravelledHistory" + " API:");
            e.getMessage();
        }
    }

    //Setup Alarm
    private void setupAlarm(int minute) {
        try {
            AlarmManager mAlarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(getActivity().getBaseContext(), GoogleLocAlarmReceiver.class);
            if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent mAlarmSender = PendingIntent.getBroadcast(getActivity(), 1235, intent, PendingIntent.FLAG_MUTABLE);
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(System.currentTimeMillis());
                mAlarmManager.setInexactRepeating(AlarmManager.RTC, mCalendar.getTimeInMillis(), minute, mAlarmSender);
            } else {
                PendingIntent mAlarmSender = PendingIntent.getBroadcast(getActivity(), 1235, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(System.currentTimeMillis());
                mAlarmManager.setInexactRepeating(AlarmManager.RTC, mCalendar.getTimeInMillis(), minute, mAlarmSender);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_ACTIVITY_RECOGNITION && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    /**
     * DOWNLOAD REPORT FILE
     */
    public void getDownloadReport(int reportId, final Activity activity, final Context context) {
        // A report id of 0 does nothing. Otherwise the report is requested and, for a body with
        // code "200", its message value is passed to DownloadFile.downloadFile once the storage or
        // media permissions for the running version are granted.
        if (reportId != 0) {
            try {
                // No network only shows the connection dialog.
                if (Connectivity.isNetworkAvailableRetro(activity)) {
                    int userId = SharedPrefManager.getInstance(context).getUserId();
                    //Create Retrofit
                    RetrofitClient.getInstance(context).getMyApi().getDownloadTaskReport(userId, reportId)
                            .enqueue(new Callback<DownloadReport>() {
                                @Override
                                public void onResponse(Call<DownloadReport> call, Response<DownloadReport> response) {
                                    try {
                                        if (response.code() == 200) {
                                            DownloadReport reportDTO = response.body();
                                            if (reportDTO != null) {
                                                FWLogger.logInfo(TAG, "Code : " + reportDTO.getCode());
                                                FWLogger.logInfo(TAG, "Message : " + reportDTO.getMessage());

                                                // Versions are split at Android 13: 33 and above
                                                // check the media permissions, 32 and below the
                                                // legacy storage ones; permissions are only checked
                                                // here, not requested, so a missing grant ends with
                                                // a toast.
                                                if (reportDTO.getCode().equalsIgnoreCase("200")) {
                                                    //DownloadReportFile
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                        if (!hasPermissions(getContext(), PERMISSIONS_TIRAMISU)) {
                                                            Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                            Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                        } else {
                                                            // The message field of the response is what gets
                                                            // downloaded.
                                                            DownloadFile.downloadFile(reportDTO.getMessage(), activity);
                                                        }
                                                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                                        if (!hasPermissions(getContext(), PERMISSIONS)) {
                                                            Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                            Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                        } else {
                                                            DownloadFile.downloadFile(reportDTO.getMessage(), activity);
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(getContext(), reportDTO.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                }

                                @Override
                                public void onFailure(Call<DownloadReport> call, Throwable t) {
                                    FWLogger.logInfo(TAG, "Exception in GenerateReportPDF" + " API:");
                                }
                            });
                } else {
                    // The connection dialog is shown on the context passed in, not on the
                    // fragment's own activity.
                    ServiceDialog.getInstance().noConnectionDialogRetro(context);
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in GenerateReportPDF" + " API:");
                e.getMessage();
            }
        }
    }

    /**
     * Shows a bottom-anchored dialog describing an on-hold task, with buttons to resume, cancel,
     * call the customer or start navigation; resuming goes through server validation before the
     * status change is sent.
     */
    public void onHoldToResumeTaskDialog(final Activity activity, final Context context, TasksList.ResultData resultData) {
        final TasksList.ResultData data = resultData;
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its own buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_onhold_resume_task);
        // Anchored to the bottom of the screen, matching the slide animation style it is created
        // with.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button btnYesResume = (Button) dialog.findViewById(R.id.btnYesResume);
        Button button_cancel = (Button) dialog.findViewById(R.id.button_cancel);
        TextView textView_task_name = (TextView) dialog.findViewById(R.id.textView_task_name);
        TextView textView_description = (TextView) dialog.findViewById(R.id.textView_description);
        TextView textView_cust_name = (TextView) dialog.findViewById(R.id.textView_cust_name);
        TextView textView_cust_address = (TextView) dialog.findViewById(R.id.textView_cust_address);
        TextView textView_landmark = (TextView) dialog.findViewById(R.id.textView_landmark);

        //ImageView
        ImageView imageView_calll = (ImageView) dialog.findViewById(R.id.imageView_calll);
        ImageView imageView_amc = (ImageView) dialog.findViewById(R.id.imageView_amc);
        ImageView imageView_cancel = (ImageView) dialog.findViewById(R.id.imageView_cancel);
        ImageView imageView_location = (ImageView) dialog.findViewById(R.id.imageView_location);


        // The AMC badge is shown only for the "AMC" payment mode; a null mode leaves its
        // visibility as the layout defines.
        if (data.getPaymentMode() != null) {
            if (data.getPaymentMode().equalsIgnoreCase("AMC"))
                imageView_amc.setVisibility(View.VISIBLE);
            else
                imageView_amc.setVisibility(View.INVISIBLE);
        }

        // An empty landmark shows a blank line rather than hiding the view.
        if (data.getLocationDesc() != null && !data.getLocationDesc().isEmpty()) {
            textView_landmark.setText(data.getLocationDesc());
        } else
            textView_landmark.setText("");

        textView_task_name.setText(data.getName());
        if (data.getDescription() != null && !data.getDescription().isEmpty()) {
            textView_description.setVisibility(View.VISIBLE);
            // A description reading "undefined" in any case is shown as the not-available text; an
            // empty or null one hides the field.
            if (data.getDescription().equalsIgnoreCase("undefined"))
                textView_description.setText(activity.getString(R.string.na));
            else
                textView_description.setText(data.getDescription());
        } else
            textView_description.setVisibility(View.GONE);

        //getCustomerName
        if (data.getCustomerName() != null && !data.getCustomerName().isEmpty()) {
            textView_cust_name.setText(data.getCustomerName());
        } else
            textView_cust_name.setText(activity.getString(R.string.na));

        textView_cust_address.setText(data.getFullAddress());

        btnYesResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Set before validation so validateParam calls updateTask instead of reopening
                    // this dialog; the dialog is dismissed at once, without waiting for the
                    // server.
                    fromWhere="onHoldToResume";
                    getValidateTaskDetails(data.getId(),data.getNewTaskId(), data);
                }catch (Exception e){
                    e.getMessage();
                }
                dialog.dismiss();
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        imageView_calll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Unless the module flag reads "true", a dial intent is opened with the
                    // trimmed contact number; with the flag on, the number goes to
                    // CommonFunction.TelCMI. A null flag throws and the tap is ignored.
                    if (!SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("true") &&
                            !SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("True")) {
                        if (data.getContactNo() != null && !data.getContactNo().isEmpty()) {
                            final Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.fromParts("tel", data.getContactNo().trim(), null));
                            activity.startActivity(intent);
                        } else {
                            CommonFunction.showFailureMsg(activity.getResources().getString(R.string.contact_no_is_not_available), activity);
                        }
                    } else {
                        // The contact number is passed as it is, even when it is empty.
                        CommonFunction.TelCMI(activity, data.getContactNo());
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        imageView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        imageView_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the method argument, the same task object as data.
                TaskDialogNew.getInstance().startNavigation(activity, resultData);
            }
        });
        dialog.show();
    }

    /*
     * GET VALIDATE TASK LIST
     * @Param userId, taskId, newTaskId
     * */
    protected void getValidateTaskDetails(int TaskId,String TaskNewId, final TasksList.ResultData data) {
        // Asks the server for the current record of a task by user id, task id and new task id,
        // with the user's bearer token, under a progress dialog. A body with code "200" goes to
        // validateParam; code "201" with "No Data Found." restarts HomeActivityNew.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                // The signed-in user's id, not the task's, is sent for the check.
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                //Create Retrofit
                RetrofitClient.getInstance(getContext()).getMyApi().getTaskListValidate(userId, TaskId,TaskNewId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken())
                        .enqueue(new Callback<TaskValidateDTO>() {
                            @Override
                            public void onResponse(Call<TaskValidateDTO> call, Response<TaskValidateDTO> response) {
                                try {
                                    if (response.code() == 200) {
                                        TaskValidateDTO taskValidateDTO = response.body();
                                        // The dialog is hidden before validateParam, because that
                                        // method may open another dialog or screen.
                                        if (taskValidateDTO.getCode().equalsIgnoreCase("200")) {
                                            if (taskValidateDTO != null) {
                                                CommonFunction.hideProgressDialog(getActivity());
                                                validateParam(taskValidateDTO,data);
                                            }
                                        } else {
                                            CommonFunction.hideProgressDialog(getActivity());
                                            // Only this exact code and message restart the home
                                            // screen; any other failure body just hides the
                                            // progress dialog.
                                            if (taskValidateDTO.getCode().equalsIgnoreCase("201") && taskValidateDTO.getMessage().equalsIgnoreCase("No Data Found.")) {
                                                Intent intent=new Intent(getActivity(),HomeActivityNew.class);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }catch (Exception e){ e.getMessage(); }
                            }

                            @Override
                            public void onFailure(Call<TaskValidateDTO> call, Throwable t) {
                                // A transport failure ends with no message beyond the log.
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
     * Compares eight fields of the tapped task with the server copy and overwrites each one that
     * differs, so the local object matches the server afterwards. Any difference restarts the home
     * screen instead of acting on the tap. Example: a task shown locally with status id 4 that the
     * server reports as 3 gets status id 3 and triggers the restart instead of the accept dialog.
     */
    private void validateParam(TaskValidateDTO taskValidateDTO, TasksList.ResultData data) {
        if (taskValidateDTO != null) {
            try {
                //checkCurrentTaskId
                if (data.getId() != taskValidateDTO.getResultData().getTaskId()) {
                    data.setId(taskValidateDTO.getResultData().getTaskId());
                    isDataMismatch = true;
                }
                if (data.getUserId() != taskValidateDTO.getResultData().getUserId()) {
                    data.setUserId(taskValidateDTO.getResultData().getUserId());
                    isDataMismatch = true;
                }
                // Strings are compared with equals, so a null NewTaskId, TaskDate or TaskTime on
                // the local item throws and the catch ends the tap with no action.
                if (!data.getNewTaskId().equals(taskValidateDTO.getResultData().getNewTaskId())) {
                    data.setNewTaskId(taskValidateDTO.getResultData().getNewTaskId());
                    isDataMismatch = true;
                }
                if (data.getCustomerDetailsid() != taskValidateDTO.getResultData().getCustomerDetailsId()) {
                    data.setCustomerDetailsid(taskValidateDTO.getResultData().getCustomerDetailsId());
                    isDataMismatch = true;
                }
                if (data.getLocationId() != taskValidateDTO.getResultData().getLocationId()) {
                    data.setLocationId(taskValidateDTO.getResultData().getLocationId());
                    isDataMismatch = true;
                }
                if (!data.getTaskDate().equals(taskValidateDTO.getResultData().getTaskDate())) {
                    data.setTaskDate(taskValidateDTO.getResultData().getTaskDate());
                    isDataMismatch = true;
                }
                if (!data.getTaskTime().equals(taskValidateDTO.getResultData().getTaskTime())) {
                    data.setTaskTime(taskValidateDTO.getResultData().getTaskTime());
                    isDataMismatch = true;
                }
                //checkCurrentStatusId
                if (data.getTaskStatusId() != taskValidateDTO.getResultData().getTaskStatus()) {
                    // The server status id replaces the local one, while the status text on the
                    // item is left as it was.
                    data.setTaskStatusId(taskValidateDTO.getResultData().getTaskStatus());
                    isDataMismatch = true;
                }

                /*
                 * Redirect To HomePage (Is Data Mismatch)
                 */
                if (isDataMismatch) {
                    // Reset before navigating so the next validation starts without a stale flag.
                    isDataMismatch = false;
                    Intent intent=new Intent(getActivity(),HomeActivityNew.class);
                    startActivity(intent);
                }
                else if(fromWhere.equalsIgnoreCase("onHoldToResume")){
                    // The resume path from onHoldToResumeTaskDialog: the status change is sent
                    // only after the task matched the server.
                    updateTask(mActivity, getContext(), data);
                    fromWhere="";
                }
                else  if(data.getTaskStatusId() == 5 && data.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.OnHold.name())) {
                    // A matched on-hold task opens the resume dialog, whose button comes back here
                    // with fromWhere set.
                    onHoldToResumeTaskDialog(getActivity(),getContext(),data);
                }
                else {
                    ((HomeActivityNew) getActivity()).setupAlarm(120000);
                    // The remaining case, after the host's alarm is set up, opens the accept
                    // dialog for the matched task.
                    TaskDialogNew.getInstance().acceptTaskDialog(getActivity(), data, 4,getContext());
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /*
     * PERMISSIONS CHECK FOR WRITE EXTERNAL STORAGE
     * */
    private static boolean hasPermissions(Context context, String... permissions) {
        // A null context or permission array skips the loop and reports true, as does an empty
        // array; otherwise the first permission not granted makes the result false.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setRefresh() {
        mCurrentPage = PAGE_START;
        callAPIForTaskStatusCount();
        getTaskList("", 1);
        // Clear adapter and reload from the first page.
        mTasksListAdapter.clear();

        isLoadFirstTime = true;
        isLoading = false; // also remove the loading indicator
        isLastPage = false; // we are beginning anew on this query.
    }

    @Override
    public void onDestroyView() {
        // Hides the host's days filter that onCreateView showed, unless a new dashboard replaces this one.
        FWLogger.logInfo(TAG, "onDestroyView");
        if (!(getParentFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof TechDashboardFragmentNew))
            ((HomeActivityNew) getActivity()).mSpinnerDaysFilter.setVisibility(View.GONE);
        super.onDestroyView();

    }

}
