/*
 * Renders the owner's home dashboard inside HomeActivityNew: attendance counts, task-status totals
 * with a ring chart, average resolution time and rating, AMC totals, earnings and a
 * profile-completion bar. onCreateView inflates the layout and calls inIt, which binds the views,
 * reads the day filter from the host's spinner into selectedFilter and enqueues Retrofit calls
 * whose callbacks write straight into the bound views. Each spinner change updates selectedFilter
 * first and then repeats those calls, so selectedFilter is the state they all share.
 * onTaskComplete renders the same kinds of responses when they arrive by name as JSON, and the two
 * app-tour methods and the launch counter drive one-time prompts. Handlers and calls cast
 * getActivity() to HomeActivityNew throughout, so the fragment needs that host, and onDestroyView
 * puts the shared spinner back to its first item.
 */
package com.galnoto.fieldweb.FieldWeb.Home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.galnoto.fieldweb.Adapter.ImageSliderAdapter;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.AMC.AMCDashboardCount;
import com.galnoto.fieldweb.DTO.Attendance.OwnDateAttendance;
import com.galnoto.fieldweb.DTO.Dashboard.GetDashboardDTO;
import com.galnoto.fieldweb.DTO.Passbook.EarningDashboard;
import com.galnoto.fieldweb.DTO.Passbook.MonthlyPassbook;
import com.galnoto.fieldweb.DTO.Task.TaskStatusCount;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.AMC.AMCListFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.ProfileFragmentNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.LeaveTabHost;
import com.galnoto.fieldweb.FieldWeb.LeaveManagement.PersonalLeaveTabHost;
import com.galnoto.fieldweb.FieldWeb.Passbook.HomePassbookFragmentNew;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.txusballesteros.widgets.FitChart;
import com.txusballesteros.widgets.FitChartValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Doubles as an OnTaskCompleteListener, so besides its own Retrofit callbacks it can be handed
 * responses by name through onTaskComplete; both paths write into the same views.
 */
public class OwnerDashboardFragment extends Fragment implements OnTaskCompleteListener {
    /**
     * Log tag passed to FWLogger by every log call in this class.
     */
    protected static String TAG = "OwnerDashboardFragment";
    /**
     * Latest task-status list, set only when callStatusCountApi or the TaskStatusCount branch of
     * onTaskComplete parses a response; it is null until then, and both loops over it read this
     * field rather than a local.
     */
    public List<TaskStatusCount.ResultData> mTaskStatusCount = null;
    public List<MonthlyPassbook.MonthlyALlDataList> mMonthlyPassbook = null;
    public RecyclerView mDatesRecyclerView;
    public Toolbar mToolbar;
    public RelativeLayout mRelativeHeaderLayout;
    public LinearLayout mLinearHeaderLayout;
    ViewPager mPager;
    Resources mResources;
    TextView Earnings;
    ImageView mEarnings;
    ImageView mAttend;
    ImageView mAMC;
    TextView mAttendance;
    TextView txShowingDataFor;
    List<UsersList.ResultData> userListResponseData;
    /**
     * Index of the next slider page; the timer runnable in jadu shows it and then advances it,
     * wrapping to 0 once it reaches pic.length.
     */
    int currentPage = 0;
    /**
     * Drawable ids for the slider pages, in display order; the array's length, five, is also the
     * wrap point for currentPage.
     */
    Integer[] pic = {R.drawable.slider_customerapp, R.drawable.slider_fieldwebfixit, R.drawable.slider_fieldfinz, R.drawable.slider_fieldstaffing, R.drawable.slider_fieldstrade};
    /**
     * Boxed copy of pic handed to ImageSliderAdapter; jadu appends to it and never clears it, so a
     * second call would leave ten entries.
     */
    ArrayList<Integer> picArray = new ArrayList<Integer>();
    private View mRootView;
    private FitChart mFitChart;
    private TextView mTextViewAbsent;
    private TextView mTextViewPresent;
    private TextView mTextViewIdle;
    private TextView mTextViewOnLeave;
    private TextView mTextViewComplete;
    private TextView mTextViewReject;
    private TextView mTextViewUrgent;
    private TextView mTextViewInactive;
    private TextView mtxtTotalEarnedAmt;
    private TextView mCreateTask;
    private TextView mTextViewEarned;
    private TextView mTextViewTotalTask;
    private TextView mTextViewAMCStatus;
    private TextView mTextViewDataFor;
    private TextView mTextViewAMCCompleted;
    private TextView mTextViewAMCUpcoming;
    private TextView mTextViewAMCReject;
    private TextView mTextViewOnHold;
    private TextView mTextViewAMCRenewal;
    private TextView mTxtrating;
    private RatingBar mRatingBar;
    private TextView txtAvgResolutionTime;
    /**
     * Label of the current day-filter item. It is set in inIt and in the spinner listener before
     * any call is enqueued, because callMonthlyEarningApi, callResolution_RatingsDashboard,
     * callStatusCountApi and callAMCStatusCountApi all read it when they build their request and
     * send it lowercased.
     */
    private String selectedFilter = "";
    private int mfirstName;
    private int mlastName;
    private int mEmailid;
    private int mConactNum;
    private int mDOB;
    private int mAddress;
    private int mCompanyName;
    private int mCompanyCity;
    private int mCompContactNum;
    private int mCompAddress;
    private int mCompWebsite;
    private int mCompGSTPAN;
    private int mCompLogo;
    private int mProfileImg;
    private Activity mActivity;
    /**
     * Profile result from the latest UserDetails response, written by getProfileDetails and by the
     * UserDetails branch of onTaskComplete.
     */
    private UserDetails.ResultData mUserDetails;
    public TextView profileCompletion;
    /**
     * Profile-completion bar, scaled 0 to 100 by setMax before each progress update.
     */
    private RoundCornerProgressBar mprogress_ProfileOwner;
    private TextView textProfilePercctage;
    /**
     * Profile completion as a float parsed from the server's string; in getProfileDetails exactly
     * 100 hides the progress widgets, and any other value is shown as a percentage.
     */
    private float mTotalProfilePercentage;
    public TextView textProfileEdit;
    private RoundCornerProgressBar mRoundCornerProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.owner_home_fragment_new, container, false);
        // Must follow the inflate: inIt finds every view through mRootView and also adjusts the
        // host's header widgets before the first API calls.
        inIt();

        ((HomeActivityNew) getActivity()).GetCountrySymbol();

        return mRootView;
    }

    /**
     * Sets up an auto-advancing image slider over pic. Trace with the five drawables: the first
     * tick comes after 4000 ms and shows page 0, later ticks every 4000 ms show 1, 2, 3 and 4, and
     * the tick after page 4 finds currentPage equal to 5 and wraps back to 0.
     */
    public void jadu() {
        // Copies the int ids into picArray one by one because the adapter takes a list of Integer.
        for (int i = 0; i < pic.length; i++)
            picArray.add(pic[i]);

        //init ViewPager
        mPager = (ViewPager) mRootView.findViewById(R.id.pager);
        // Looked up from mRootView, so this only works after onCreateView has inflated the layout.
        mPager.setAdapter(new ImageSliderAdapter(getContext(), picArray));

        // Created on the thread that calls jadu, normally the main thread with its Looper; the
        // Timer fires on its own background thread, so the page change is posted back here instead
        // of running there.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // The wrap check runs before the post-increment below: currentPage holds the next
                // index to show, and once the last page, index 4, has been shown it equals
                // pic.length.
                if (currentPage == pic.length) {
                    currentPage = 0;
                }
                // Post-increment: shows the current index with smooth scrolling, then moves the
                // counter on for the next tick.
                mPager.setCurrentItem(currentPage++, true);
            }
        };

        Timer swipeTimer = new Timer();
        // Delay and period are both 4000 ms; each tick only posts Update, so every ViewPager
        // change happens on the Handler's thread.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 4000, 4000);
    }

    /**
     * Wires the dashboard. Order matters: host header visibility first, then view binding, then
     * reading the spinner's current label into selectedFilter, and only then the first round of
     * API calls, which all read that field. Listeners are attached after those calls, and the
     * profile load and launch counter run last.
     */
    private void inIt() {
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mSpinnerDaysFilter.setVisibility(View.VISIBLE);
        mActivity = getActivity();
        // mResources is set only while a context is attached; the chart code in the response
        // handlers calls mResources.getColor, which throws inside their try blocks if it is still
        // null.
        if (getContext() != null)
            mResources = getContext().getResources();
        // Ring chart for task statuses; each response rebuilds its values from scratch rather than
        // merging them.
        mFitChart = (FitChart) mRootView.findViewById(R.id.fitChart);
        profileCompletion = (TextView) mRootView.findViewById(R.id.profileCompletion);
        mTextViewAbsent = (TextView) mRootView.findViewById(R.id.textView_absent);
        mTextViewPresent = (TextView) mRootView.findViewById(R.id.textView_present);
        mTextViewIdle = (TextView) mRootView.findViewById(R.id.textView_idle);
        mTextViewOnLeave = (TextView) mRootView.findViewById(R.id.textView_Onleave);
        mCreateTask = (TextView) mRootView.findViewById(R.id.textView_create_task);
        mTextViewEarned = (TextView) mRootView.findViewById(R.id.textView_earned);
        mTextViewComplete = (TextView) mRootView.findViewById(R.id.textView_complete);
        mTextViewUrgent = (TextView) mRootView.findViewById(R.id.textView_urgent);
        mTextViewInactive = (TextView) mRootView.findViewById(R.id.textView_inactive);
        mTextViewReject = (TextView) mRootView.findViewById(R.id.textView_reject);
        mTextViewOnHold = (TextView) mRootView.findViewById(R.id.textView_onhold);
        mTextViewDataFor = (TextView) mRootView.findViewById(R.id.textView_data_for);
        mTextViewAMCStatus = (TextView) mRootView.findViewById(R.id.textView_amc_status);
        mTextViewAMCCompleted = (TextView) mRootView.findViewById(R.id.textView_amc_completed);
        mTextViewAMCUpcoming = (TextView) mRootView.findViewById(R.id.textView_amc_upcoming);
        mTextViewAMCRenewal = (TextView) mRootView.findViewById(R.id.textView_amc_renewal);
        mTextViewAMCReject = (TextView) mRootView.findViewById(R.id.textView_amc_reject);
        txShowingDataFor = (TextView) mRootView.findViewById(R.id.txShowingDataFor);
        mprogress_ProfileOwner = (RoundCornerProgressBar) mRootView.findViewById(R.id.mprogress_ProfileOwner);
        textProfilePercctage = (TextView) mRootView.findViewById(R.id.textProfilePercctage);
        textProfileEdit = (TextView) mRootView.findViewById(R.id.textProfileEdit);

        mTextViewTotalTask = (TextView) mRootView.findViewById(R.id.textView_total_task);
        mEarnings = (ImageView) mRootView.findViewById(R.id.info_earning);
        Earnings = (TextView) mRootView.findViewById(R.id.textView_earning);
        mAMC = (ImageView) mRootView.findViewById(R.id.info_amc);
        mAttendance = (TextView) mRootView.findViewById(R.id.attendance_click);
        mAttend = (ImageView) mRootView.findViewById(R.id.info_attendance);

        mLinearHeaderLayout = (LinearLayout) mRootView.findViewById(R.id.linear_task_list_header);
        // These three public fields share names with the host's header widgets but are looked up
        // in this fragment's own layout; the click handlers act on the host's fields of the same
        // names, not on these.
        mDatesRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_dates);
        mToolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);

        txtAvgResolutionTime = (TextView) mRootView.findViewById(R.id.txtAvgResolutionTime);
        mTxtrating = (TextView) mRootView.findViewById(R.id.txt_rating);
        // Average customer rating bar, filled only through setDashboardData.
        mRatingBar = (RatingBar) mRootView.findViewById(R.id.ratingbar_task_closure);

        // Precondition: the host spinner must have a selected item here, since toString on a null
        // item would throw out of inIt, outside any try.
        selectedFilter = ((HomeActivityNew) getActivity()).mSpinnerDaysFilter.getSelectedItem().toString();

        // Guarded separately so a failure setting this label does not stop the API calls below.
        try {
            txShowingDataFor.setText(selectedFilter);
        } catch (Exception e) {
            e.getMessage();
        }

        // The three calls are enqueued together and their responses come back in any order; each
        // writes a separate group of views (AMC totals, earned amount, task, rating and attendance
        // counts), so no ordering between them is needed.
        callAMCStatusCountApi();
        callMonthlyEarningApi();
        callResolution_RatingsDashboard();

        /** Reload the dashboard data when the day filter changes **/
        ((HomeActivityNew) getActivity()).mSpinnerDaysFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs on each selection made through the host spinner; the position is only
                // logged, and the item's label drives the calls.
                FWLogger.logInfo(TAG, "Day Filter called : " + position);
                // Updated before the calls below because each of them reads selectedFilter when it
                // builds its request.
                selectedFilter = parent.getItemAtPosition(position).toString();

                try {
                    txShowingDataFor.setText(selectedFilter);
                } catch (Exception e) {
                    e.getMessage();
                }

                // The date-range text comes from DateUtils.getSelectedDate for the new label; it
                // is set before any response arrives, so it can briefly sit next to counts still
                // left from the previous filter.
                mTextViewDataFor.setText(DateUtils.getSelectedDate(selectedFilter));
                callAMCStatusCountApi();
                callMonthlyEarningApi();
                callResolution_RatingsDashboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Initial date-range text for the filter read above; the listener keeps it in step
        // afterwards.
        mTextViewDataFor.setText(DateUtils.getSelectedDate(selectedFilter));

        // The AMC status label and the AMC info icon below do the same thing: set the host title
        // and swap in AMCListFragment under the home navigation item.
        mTextViewAMCStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.amc);
                ((HomeActivityNew) getActivity()).loadFragment(new AMCListFragment(),
                        R.id.navigation_home);
            }
        });

        mAMC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.amc);
                ((HomeActivityNew) getActivity()).loadFragment(new AMCListFragment(),
                        R.id.navigation_home);
            }
        });

        // The earnings label and the earnings icon below both open the passbook. The host's
        // relative header, linear header and date list are hidden first so the passbook screen
        // starts without the dashboard's filter bar.
        Earnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
                ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
                ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
                ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.passbook);
                ((HomeActivityNew) getActivity()).loadFragment(new HomePassbookFragmentNew(),
                        R.id.navigation_home);
            }
        });

        mEarnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
                ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
                ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
                ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.passbook);
                ((HomeActivityNew) getActivity()).loadFragment(new HomePassbookFragmentNew(),
                        R.id.navigation_home);
            }
        });

        // The attendance label and icon share this choice: user group ids 3 and 4 get
        // PersonalLeaveTabHost, every other id gets LeaveTabHost; either way the title becomes the
        // attendance string.
        mAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id is read twice from SharedPrefManager through the Facebook SDK's
                // application context, which is a process-wide context rather than this
                // fragment's.
                if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3) {
                    ((HomeActivityNew) getActivity()).loadFragment(new PersonalLeaveTabHost(),
                            R.id.navigation_home);
                    ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.attendance);
                } else {
                    ((HomeActivityNew) getActivity()).loadFragment(new LeaveTabHost(),
                            R.id.navigation_home);
                    ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.attendance);
                }
            }
        });

        mAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4 || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3) {
                    ((HomeActivityNew) getActivity()).loadFragment(new PersonalLeaveTabHost(),
                            R.id.navigation_home);
                    ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.attendance);
                } else {
                    ((HomeActivityNew) getActivity()).loadFragment(new LeaveTabHost(),
                            R.id.navigation_home);
                    ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.attendance);
                }
            }
        });

        // Task creation is delegated to the host activity's addTask.
        mCreateTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew) getActivity()).addTask();
            }
        });

        // Opens the profile editor by replacing whatever sits in home_fragment_container,
        // including this dashboard.
        textProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ProfileFragmentNew pfn = new ProfileFragmentNew();
                    // The replace is committed without addToBackStack, so nothing is recorded on
                    // the back stack for it; any exception, such as a null fragment manager after
                    // detaching, is swallowed and the dashboard stays.
                    FragmentTransaction t = getFragmentManager().beginTransaction();
                    t.replace(R.id.home_fragment_container, pfn);
                    t.commit();
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        });

        // The profile load runs after all listeners are set; its callback may start the owner app
        // tour, which needs the profile views already bound.
        try {
            getProfileDetails();
        } catch (Exception e) {
            e.getMessage();
        }

        /**Play Store rating prompt**/
        app_launched(getActivity());
    }

    /****************************************************************
     * api: GetAttendanceMonthlyForAdmin
     * param: month date, userId
     * return: present, absent, idle count
     *****************************************************************/
    public void getAttendanceMonthlyForAdmin() {
        // Uses the device's default calendar and time zone for today's date.
        Calendar cal = Calendar.getInstance();
        // Builds the date as year-month-day with no zero padding; Calendar.MONTH is zero-based,
        // hence the +1, so the fifth day of the third month comes out as year-3-5.
        String date = String.valueOf(cal.get(Calendar.YEAR)) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        try {
            // Enqueues only when the network check passes; otherwise the shared no-connection
            // dialog is shown and no request is made.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // Sends the signed-in user id from SharedPrefManager together with today's date
                // string.
                Call<OwnDateAttendance> call = RetrofitClient.getInstance(getContext()).getMyApi().getAttendanceMonthlyForAdmin(SharedPrefManager.getInstance(getContext()).getUserId(), date);
                call.enqueue(new Callback<OwnDateAttendance>() {
                    @Override
                    public void onResponse(Call<OwnDateAttendance> call, Response<OwnDateAttendance> response) {
                        try {
                            // Only a 200 response is rendered; any other code leaves the present,
                            // absent and idle counts as they were. A null body or result makes the
                            // getters throw, and the catch swallows it.
                            if (response.code() == 200) {
                                OwnDateAttendance ownDateAttendance = response.body();
                                FWLogger.logInfo(TAG, "Today Total Attendance" + ownDateAttendance.getMessage());
                                mTextViewPresent.setText(String.valueOf(ownDateAttendance.getResultData().getPresentCount()));
                                mTextViewAbsent.setText(String.valueOf(ownDateAttendance.getResultData().getAbsentCount()));
                                mTextViewIdle.setText(String.valueOf(ownDateAttendance.getResultData().getIdleCount()));
                                int presentCount = ownDateAttendance.getResultData().getPresentCount();
                                int absentCount = ownDateAttendance.getResultData().getAbsentCount();
                                int idleCount = ownDateAttendance.getResultData().getIdleCount();
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<OwnDateAttendance> call, Throwable t) {
                        // Network or conversion failures are only logged; the views keep their
                        // previous values.
                        FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForAdmin? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForAdmin? API:");
            e.getMessage();
        }
    }

    /**
     * Loads the user's profile to drive the completion bar and, while the static tour flag is on,
     * the owner app tour. Both SharedPrefManager and RetrofitClient are obtained through the
     * Facebook SDK's application context here, where the other calls use getContext().
     */
    public void getProfileDetails() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Call<UserDetails> call;
                call = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().getProfileDetails(mUserId);
                call.enqueue(new Callback<UserDetails>() {
                    @Override
                    public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                        try {
                            if (response.code() == 200) {
                                UserDetails mProfileResponse = response.body();
                                mUserDetails = mProfileResponse.getResultData();

                                try {
                                    // The server sends the percentage as a string; if it is
                                    // missing or not a number, the callback returns here, so the
                                    // bar keeps its layout state and the app tour below does not
                                    // start.
                                    mTotalProfilePercentage = Float.parseFloat(mUserDetails.getProgressBarPercentage());
                                } catch (Exception e) {
                                    e.getMessage();
                                    return;
                                }

                                try {
                                    // Exact float comparison: a string of 100 parses to 100.0f and
                                    // hides the bar, its label and the heading, while 99.5 shows
                                    // progress 99.5 with the label 99.5%. Float concatenation
                                    // prints 85 as 85.0, so that value shows as 85.0%.
                                    if (mTotalProfilePercentage != 100) {
                                        mprogress_ProfileOwner.setMax(100);
                                        mprogress_ProfileOwner.setProgress(mTotalProfilePercentage);
                                        textProfilePercctage.setText(mTotalProfilePercentage + "%");
                                        // The edit link is made visible only on this branch; the
                                        // 100 branch leaves it as the layout set it.
                                        textProfileEdit.setVisibility(View.VISIBLE);
                                    } else {
                                        mprogress_ProfileOwner.setVisibility(View.GONE);
                                        textProfilePercctage.setVisibility(View.GONE);
                                        profileCompletion.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    e.getMessage();
                                }

                                try {
                                    // The tour starts only while
                                    // HomeActivityNew.onDemandAppTourFlag is set;
                                    // OwnerAppTour_NonSkippable clears that flag when its sequence
                                    // finishes.
                                    if (HomeActivityNew.onDemandAppTourFlag) {
                                        ((HomeActivityNew) getActivity()).OwnerAppTour();
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
            e.getMessage();
        }

    }

    /****************************************************************
     * api: GetPassbookDetailsForDashboard
     * param: userid, day filter
     * return: earning amount
     *****************************************************************/
    private void callMonthlyEarningApi() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // Sends the user id and the filter label lowercased, so the request carries the
                // same text whatever case the spinner shows.
                Call<EarningDashboard> call =
                        RetrofitClient.getInstance(getContext()).getMyApi().getPassbookDetailsForDashboard
                                (SharedPrefManager.getInstance(getContext()).getUserId(), selectedFilter.toLowerCase());
                call.enqueue(new Callback<EarningDashboard>() {
                    @Override
                    public void onResponse(Call<EarningDashboard> call, Response<EarningDashboard> response) {
                        try {
                            if (response.code() == 200) {
                                EarningDashboard ed = response.body();
                                // The body's code must be 200 and its message success, both
                                // compared ignoring case; a 200 response with any other pair
                                // leaves the earned amount unchanged.
                                if (ed.getCode().equalsIgnoreCase("200") && ed.getMessage().equalsIgnoreCase("success")) {
                                    String currency = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                                    // A stored symbol of Rs is shown as the rupee sign U+20B9; any
                                    // other symbol is printed as is followed by one space, so a
                                    // symbol of $ with an amount of 1200 shows $ 1200.
                                    if (currency.equals("Rs")) {
                                        mTextViewEarned.setText(String.valueOf("\u20B9 " + ed.getResultData().getEarningAmount()));
                                    } else {
                                        mTextViewEarned.setText(String.valueOf(currency + " " + ed.getResultData().getEarningAmount()));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<EarningDashboard> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetPassbookDetailsForDashboard? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetPassbookDetailsForDashboard? API:");
            e.getMessage();
        }
    }

    /****************************************************************
     * api: GetDashboardData
     * param: userid, day filter, app id = 1
     * return: attendance count
     *         task count
     * 		   resolution time
     * 		   rating
     *****************************************************************/
    private void callResolution_RatingsDashboard() {
        // One call feeds three dashboard areas: average resolution time and rating from the task
        // entry with status id 1, the task-status labels and ring chart from all entries, and the
        // attendance counts including leave. It sends the user id, the lowercased filter, app id 1
        // and a bearer header built from the stored user token.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Call<GetDashboardDTO> call =
                        RetrofitClient.getInstance(getContext()).getMyApi().getRatingAvResoTimeDashboard
                                (SharedPrefManager.getInstance(getContext()).getUserId(), selectedFilter.toLowerCase(),
                                        1, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());

                call.enqueue(new Callback<GetDashboardDTO>() {
                    @Override
                    public void onResponse(Call<GetDashboardDTO> call, Response<GetDashboardDTO> response) {
                        try {
                            // A non-200 response leaves every dashboard view as it was; this early
                            // return also skips the attendance block at the end.
                            if (response.code() != 200) {
                                return;
                            }
                            int countForResolutionTime = 0;
                            GetDashboardDTO getDashboardDTO = response.body();

                            // for loop for average resolution time and rating
                            String avgResolutionTime, avgRating;
                            // An empty task list skips both the status-id-1 search and the chart
                            // and sets only the zero resolution time and rating; the task labels
                            // and chart keep their previous values.
                            if (getDashboardDTO.getResultData().getTasksCount().size() > 0) {

                                // check for status id = 1 for resolution time and rating
                                for (int loop = 0; loop < getDashboardDTO.getResultData().getTasksCount().size(); loop++) {
                                    // Every entry with status id 1 calls setDashboardData, so if
                                    // several match the last one wins; the counter only records
                                    // that at least one matched.
                                    if (getDashboardDTO.getResultData().getTasksCount().get(loop).getTaskStatusId() == 1) {

                                        avgResolutionTime = getDashboardDTO.getResultData().getTasksCount().get(loop).getAvgResolutionTime();
                                        avgRating = getDashboardDTO.getResultData().getTasksCount().get(loop).getAvgCustomerRating();
                                        setDashboardData(avgResolutionTime, avgRating);
                                        countForResolutionTime++;
                                    }

                                }

                                // if status id = 1 is not there then set 0.00
                                if (countForResolutionTime == 0) {
                                    // Fallback when no entry has status id 1: resolution time
                                    // 00.00 Hrs. and rating 0.00.
                                    setDashboardData("00.00 Hrs.", "0.00");
                                }

                                try {
                                    // Five zero-valued entries go in first, one per status colour,
                                    // and every label is reset to 00 so a status missing from this
                                    // response does not keep the previous filter's count. Real
                                    // entries are appended after them, so the chart receives five
                                    // zeros plus one value per matched status.
                                    Collection<FitChartValue> values = new ArrayList<>();
                                    mTextViewComplete.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.green)));
                                    mTextViewReject.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.colorPrimaryDark)));
                                    mTextViewUrgent.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.colorPrimaryDark)));
                                    mTextViewInactive.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.colorPrimaryDark)));
                                    mTextViewOnHold.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.onhold)));
                                    mFitChart.setMinValue(0);
                                    // Sums every entry's count, including names the switch below
                                    // does not handle, so the total can exceed the sum of the five
                                    // labels.
                                    int taskcount = 0;

                                    // can adjust for fitchart but for loop is required for this.
                                    for (int i = 0; i < getDashboardDTO.getResultData().getTasksCount().size(); i++) {
                                        taskcount += getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount();

                                        String s = getDashboardDTO.getResultData().getTasksCount().get(i).getName();

                                        // A switch on a String compares with equals, so names must
                                        // match exactly, including case, and unmatched names only
                                        // add to the total; a null name throws and the catch
                                        // leaves the labels partly updated.
                                        switch (s) {
                                            case "Completed":
                                                // Counts of 9 or less get a leading zero so the
                                                // labels stay two characters: 7 shows 07, 12 shows
                                                // 12 and 0 shows 00.
                                                if (getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount() <= 9) {
                                                    mTextViewComplete.setText("0" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                } else {
                                                    mTextViewComplete.setText("" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount(), mResources.getColor(R.color.green)));
                                                break;
                                            case "Rejected":
                                                if (getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount() <= 9) {
                                                    mTextViewReject.setText("0" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                } else {
                                                    mTextViewReject.setText("" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount(), mResources.getColor(R.color.colorPrimaryDark)));
                                                break;
                                            // Ongoing tasks go to the label bound as
                                            // textView_urgent and are drawn orange.
                                            case "Ongoing":
                                                if (getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount() <= 9) {
                                                    mTextViewUrgent.setText("0" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                } else {
                                                    mTextViewUrgent.setText("" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount(), mResources.getColor(R.color.orange)));
                                                break;
                                            case "InActive":
                                                if (getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount() <= 9) {
                                                    mTextViewInactive.setText("0" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                } else {
                                                    mTextViewInactive.setText("" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount(), mResources.getColor(R.color.light_gray)));
                                                break;
                                            case "OnHold":
                                                if (getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount() <= 9) {
                                                    mTextViewOnHold.setText("0" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                } else {
                                                    mTextViewOnHold.setText("" + getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(getDashboardDTO.getResultData().getTasksCount().get(i).getTaskcount(), mResources.getColor(R.color.onhold)));
                                                break;
                                        }
                                    }

                                    // The ring runs from 0 to the summed total: with 3 completed,
                                    // 5 ongoing and 2 on hold the max is 10, and the completed
                                    // value is 3 of that 10.
                                    mFitChart.setMaxValue(taskcount);
                                    mFitChart.setValues(values);
                                    // The total is shown without zero padding, unlike the
                                    // per-status labels.
                                    mTextViewTotalTask.setText(taskcount + "");
                                } catch (Exception e) {
                                    e.getMessage();
                                }

                            } else {
                                setDashboardData("00.00 Hrs.", "0.00");
                            }

                        } catch (Exception e) {
                            e.getMessage();
                            // Any error caught here returns before the attendance block, so
                            // attendance updates only when the task part finished or was handled
                            // by its own inner try.
                            return;
                        }

                        try {
                            // Attendance is read from response.body() again; a null attendance
                            // object throws on this first line and leaves all four counts,
                            // including the leave count, unchanged.
                            mTextViewPresent.setText(String.valueOf(response.body().getResultData().getAttendance().getPresentCount()));
                            mTextViewAbsent.setText(String.valueOf(response.body().getResultData().getAttendance().getAbsentCount()));
                            mTextViewIdle.setText(String.valueOf(response.body().getResultData().getAttendance().getIdleCount()));
                            mTextViewOnLeave.setText(String.valueOf(response.body().getResultData().getAttendance().getLeaveCount()));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDashboardDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetDashboardData API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetDashboardData API:");
            e.getMessage();
        }
    }

    /****************************************************************
     * api: GetTaskDataForDashboard
     * param: userid, day filter
     * return: task count
     *****************************************************************/
    public void callStatusCountApi() {
        // Fetches only the task-status counts for the current filter and renders them the same way
        // as the task part of callResolution_RatingsDashboard, but also keeps the list in
        // mTaskStatusCount.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Call<TaskStatusCount> call =
                        RetrofitClient.getInstance(getContext()).getMyApi().getTaskStatusCount
                                (SharedPrefManager.getInstance(getContext()).getUserId(), selectedFilter.toLowerCase());

                call.enqueue(new Callback<TaskStatusCount>() {
                    @Override
                    public void onResponse(Call<TaskStatusCount> call, Response<TaskStatusCount> response) {
                        try {
                            if (response.code() == 200) {
                                TaskStatusCount taskStatusCount = response.body();
                                mTaskStatusCount = taskStatusCount.getResultData();
                                FWLogger.logInfo(TAG, "TaskStatus Count " + taskStatusCount.getMessage());
                                Collection<FitChartValue> values = new ArrayList<>();
                                // Requires code 200 and message success; on any other pair the
                                // list is still stored in mTaskStatusCount but no view changes.
                                if (taskStatusCount.getCode().equalsIgnoreCase("200") && taskStatusCount.getMessage().equalsIgnoreCase("success")) {
                                    mTextViewComplete.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.green)));

                                    mTextViewReject.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.colorPrimaryDark)));

                                    mTextViewUrgent.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.colorPrimaryDark)));

                                    mTextViewInactive.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.colorPrimaryDark)));

                                    mTextViewOnHold.setText("00");
                                    values.add(new FitChartValue(0, mResources.getColor(R.color.onhold)));

                                    mFitChart.setMinValue(0);
                                    int taskcount = 0;
                                    // Loops over the field, not a local; it was assigned from this
                                    // response just above, so the two agree here.
                                    for (int i = 0; i < mTaskStatusCount.size(); i++) {
                                        taskcount += mTaskStatusCount.get(i).getTaskcount();

                                        String s = mTaskStatusCount.get(i).getName();

                                        switch (s) {
                                            case "Completed":
                                                if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                                    mTextViewComplete.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                } else {
                                                    mTextViewComplete.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.green)));
                                                break;
                                            case "Rejected":
                                                if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                                    mTextViewReject.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                } else {
                                                    mTextViewReject.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.colorPrimaryDark)));
                                                break;
                                            case "Ongoing":
                                                if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                                    mTextViewUrgent.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                } else {
                                                    mTextViewUrgent.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.orange)));
                                                break;
                                            case "InActive":
                                                if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                                    mTextViewInactive.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                } else {
                                                    mTextViewInactive.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.light_gray)));
                                                break;
                                            case "OnHold":
                                                if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                                    mTextViewOnHold.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                                                } else {
                                                    mTextViewOnHold.setText("" + mTaskStatusCount.get(i).getTaskcount());
                                                }
                                                values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.onhold)));
                                                break;
                                        }
                                    }
                                    mFitChart.setMaxValue(taskcount);
                                    mFitChart.setValues(values);
                                    mTextViewTotalTask.setText(taskcount + "");
                                }

                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskStatusCount> call, Throwable t) {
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

    /****************************************************************
     * api: AMCDashboardDetailsV2WithFilter
     * param: userid, day filter, app id = 0
     * return: amc count
     *****************************************************************/
    public void callAMCStatusCountApi() {
        // Fetches AMC totals for the current filter with app id 0 and writes the upcoming, renewal
        // and expired counts.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Call<AMCDashboardCount> call =
                        RetrofitClient.getInstance(getContext()).getMyApi().getAMCDashboardCountDetails
                                (SharedPrefManager.getInstance(getContext()).getUserId(), selectedFilter.toLowerCase(), 0);

                call.enqueue(new Callback<AMCDashboardCount>() {
                    @Override
                    public void onResponse(Call<AMCDashboardCount> call, Response<AMCDashboardCount> response) {
                        try {
                            if (response.code() == 200) {
                                AMCDashboardCount amcDashboardCount = response.body();
                                FWLogger.logInfo(TAG, "amcDashboardCount MSG " + amcDashboardCount.getMessage());
                                // This endpoint's success message is Success Request, not success
                                // as for earnings and task counts; code and message must both
                                // match, ignoring case.
                                if (amcDashboardCount.getCode().equalsIgnoreCase("200") && amcDashboardCount.getMessage().equalsIgnoreCase("Success Request")) {
                                    // Prefixing an empty string converts each total to a String
                                    // for setText, without zero padding.
                                    mTextViewAMCUpcoming.setText("" + amcDashboardCount.getResultData().getTotalUpcomming());
                                    mTextViewAMCRenewal.setText("" + amcDashboardCount.getResultData().getTotalRenewal());
                                    // The expired total goes into the label bound as
                                    // textView_amc_reject.
                                    mTextViewAMCReject.setText("" + amcDashboardCount.getResultData().getTotalExpired());
                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AMCDashboardCount> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AMCDashboardDetailsV2WithFilter? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AMCDashboardDetailsV2WithFilter? API:");
            e.getMessage();
        }
    }

    /***** Below for Play Store rating prompt *******/

    final static int DAYS_UNTIL_PROMPT = 3;
    /**
     * Both thresholds must be met before the rating dialog is requested: at least three counted
     * calls and three days since the first counted one.
     */
    final static int LAUNCHES_UNTIL_PROMPT = 3;

    /**
     * Counts calls rather than process starts: inIt calls this each time the dashboard view is
     * created, so returning to the dashboard also increments the counter. The count and the
     * first-call time live in the apprater preferences file.
     */
    public void app_launched(Context mContext) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        // Once dontshowagain is true nothing is counted or shown; this method itself never sets
        // that key.
        if (prefs.getBoolean("dontshowagain", false))
            return;

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Stamped only on the first counted call; a stored 0 means no call has run yet.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Three days in milliseconds is 3 * 24 * 60 * 60 * 1000 = 259,200,000, computed in int
            // arithmetic and well below the int limit. Example: with the first call at time T, a
            // third call two days later does not prompt, while a fourth call at T plus four days
            // does.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000))
                ((HomeActivityNew) getActivity()).PlayStoreRatingDialog(getActivity());

        }

        // commit writes synchronously and runs on every call that got past the dontshowagain
        // check, after the dialog is requested. Once both thresholds are past, each later call
        // with that key still false requests the dialog again.
        editor.commit();
    }

    /**
     * Shows the resolution time text exactly as received and the rating both in the bar and as
     * text; the bar is disabled so it only displays. A rating of 4.25 shows 4.25, and the fallback
     * 0.00 shows 0.0 because float concatenation drops trailing zeros.
     */
    private void setDashboardData(String avgResolutionTime, String avgRating) {
        try {
            txtAvgResolutionTime.setText(avgResolutionTime);
            try {
                mRatingBar.setEnabled(false);
                // Parsed as double, then narrowed to float for setRating; a null or non-numeric
                // rating lands in the catch, which sets the bar and the text to 0.0 instead.
                float rateBarValue = (float) Double.parseDouble(avgRating);
                mRatingBar.setRating(rateBarValue);
                mTxtrating.setText(rateBarValue + "");
            } catch (Exception e) {
                e.getMessage();
                mRatingBar.setEnabled(false);
                float rateBarValue = (float) Double.parseDouble("0.0");
                mRatingBar.setRating(rateBarValue);
                mTxtrating.setText(rateBarValue + "");
            }

        } catch (Exception e) {
            e.getMessage();
        }


    }

    /**
     * Renders a response delivered by name rather than through Retrofit: url is compared, ignoring
     * case, with five keys and response.resultData is parsed with Gson into the matching DTO. None
     * of the parsing sits inside a try, so a parse error or null field throws back to whoever
     * delivered the response; an unknown key does nothing.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse response, String url) {
        if (url.equalsIgnoreCase("TaskStatusCount")) {
            Gson gson = new Gson();
            TaskStatusCount taskStatusCount = gson.fromJson(response.resultData, TaskStatusCount.class);
            // Stores the list before the success check, as callStatusCountApi does.
            mTaskStatusCount = taskStatusCount.getResultData();
            FWLogger.logInfo(TAG, "TaskStatus Count " + taskStatusCount.getMessage());
            Collection<FitChartValue> values = new ArrayList<>();
            // This branch resets and counts OnHold like the other statuses, and an OnHold
            // entry adds to the total.
            if (taskStatusCount.getCode().equalsIgnoreCase("200") && taskStatusCount.getMessage().equalsIgnoreCase("success")) {
                mTextViewComplete.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.green)));

                mTextViewReject.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.colorPrimaryDark)));

                mTextViewUrgent.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.colorPrimaryDark)));

                mTextViewInactive.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.colorPrimaryDark)));

                mTextViewOnHold.setText("00");
                values.add(new FitChartValue(0, mResources.getColor(R.color.onhold)));

                mFitChart.setMinValue(0);
                int taskcount = 0;
                for (int i = 0; i < mTaskStatusCount.size(); i++) {
                    taskcount += mTaskStatusCount.get(i).getTaskcount();

                    String s = mTaskStatusCount.get(i).getName();

                    switch (s) {
                        case "Completed":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                mTextViewComplete.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            } else {
                                mTextViewComplete.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            }
                            values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.green)));
                            break;
                        case "Rejected":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                mTextViewReject.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            } else {
                                mTextViewReject.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            }
                            values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.colorPrimaryDark)));
                            break;
                        case "Ongoing":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                mTextViewUrgent.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            } else {
                                mTextViewUrgent.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            }
                            values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.orange)));
                            break;
                        case "InActive":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                mTextViewInactive.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            } else {
                                mTextViewInactive.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            }
                            values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.light_gray)));
                            break;
                        case "OnHold":
                            if (mTaskStatusCount.get(i).getTaskcount() <= 9) {
                                mTextViewOnHold.setText("0" + mTaskStatusCount.get(i).getTaskcount());
                            } else {
                                mTextViewOnHold.setText("" + mTaskStatusCount.get(i).getTaskcount());
                            }
                            values.add(new FitChartValue(mTaskStatusCount.get(i).getTaskcount(), mResources.getColor(R.color.onhold)));
                            break;
                    }
                }
                mFitChart.setMaxValue(taskcount);
                mFitChart.setValues(values);
                mTextViewTotalTask.setText(taskcount + "");
            }
        } else if (url.equalsIgnoreCase("AMCDashboardCount")) {
            Gson gson = new Gson();
            AMCDashboardCount amcDashboardCount = gson.fromJson(response.resultData, AMCDashboardCount.class);
            FWLogger.logInfo(TAG, "amcDashboardCount MSG " + amcDashboardCount.getMessage());
            // Same Success Request message check as callAMCStatusCountApi.
            if (amcDashboardCount.getCode().equalsIgnoreCase("200") && amcDashboardCount.getMessage().equalsIgnoreCase("Success Request")) {
                mTextViewAMCUpcoming.setText("" + amcDashboardCount.getResultData().getTotalUpcomming());
                mTextViewAMCRenewal.setText("" + amcDashboardCount.getResultData().getTotalRenewal());
                mTextViewAMCReject.setText("" + amcDashboardCount.getResultData().getTotalExpired());
            }
        } else if (url.equalsIgnoreCase("EarningDashboard")) {
            Gson gson = new Gson();
            EarningDashboard ed = gson.fromJson(response.resultData, EarningDashboard.class);
            if (ed.getCode().equalsIgnoreCase("200") && ed.getMessage().equalsIgnoreCase("success")) {
                String currency = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                if (currency.equals("Rs")) {
                    mTextViewEarned.setText(String.valueOf("\u20B9 " + ed.getResultData().getEarningAmount()));
                } else {
                    mTextViewEarned.setText(String.valueOf(currency + " " + ed.getResultData().getEarningAmount()));
                }
            }
        } else if (url.equalsIgnoreCase("OwnDateAttendance")) {
            // This branch updates present, absent and idle only; the leave count is written only
            // by callResolution_RatingsDashboard.
            OwnDateAttendance ownDateAttendance = new Gson().fromJson(response.resultData, OwnDateAttendance.class);
            FWLogger.logInfo(TAG, "Today Total Attendance" + ownDateAttendance.getMessage());
            mTextViewPresent.setText(String.valueOf(ownDateAttendance.getResultData().getPresentCount()));
            mTextViewAbsent.setText(String.valueOf(ownDateAttendance.getResultData().getAbsentCount()));
            mTextViewIdle.setText(String.valueOf(ownDateAttendance.getResultData().getIdleCount()));
            int presentCount = ownDateAttendance.getResultData().getPresentCount();
            int absentCount = ownDateAttendance.getResultData().getAbsentCount();
            int idleCount = ownDateAttendance.getResultData().getIdleCount();
        } else if (url.equalsIgnoreCase("UserDetails")) {
            Gson gson = new Gson();
            UserDetails mProfileResponse = gson.fromJson(response.resultData, UserDetails.class);
            // Unlike getProfileDetails, this branch always shows the bar and percentage, even at
            // 100, and a parse failure reaches the outer catch and skips the app tour.
            mUserDetails = mProfileResponse.getResultData();

            try {
                mTotalProfilePercentage = Float.parseFloat(mUserDetails.getProgressBarPercentage());
                mprogress_ProfileOwner.setMax(100);
                mprogress_ProfileOwner.setProgress(mTotalProfilePercentage);
                textProfilePercctage.setText(mTotalProfilePercentage + "%");

                try {
                    if (HomeActivityNew.onDemandAppTourFlag) {
                        ((HomeActivityNew) getActivity()).OwnerAppTour();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Adds nothing to the base class; data loads from inIt during onCreateView, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    //OnBoard Tour for skippable
    public void OwnerAppTour_Skippable(Activity logActivity) {
        // Highlights the profile completion heading, looked up through the activity's view tree,
        // so this dashboard's view must be attached. cancelable(true) lets the user dismiss it; a
        // dismissal goes to onSequenceCanceled, which does nothing, so the tour-completed flag and
        // AddTechDialog follow only a finished sequence.
        try {
            TapTarget ProfileOwner = TapTarget.forView(logActivity.findViewById(R.id.profileCompletion), logActivity.getString(R.string.profile), logActivity.getString(R.string.complete_ur_profile))
                    .drawShadow(true)
                    .cancelable(true)
                    .targetCircleColor(R.color.black)
                    .transparentTarget(true)
                    .outerCircleColor(R.color.transperant_black)
                    .dimColor(R.color.black)
                    .targetRadius(50);

            // A sequence of one target, so onSequenceFinish fires once that single target has been
            // tapped.
            TapTargetSequence sequence = new TapTargetSequence(logActivity);

            sequence.targets(ProfileOwner);

            sequence.listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {
                    // Order: the sequence is cancelled, then the tour is marked completed in
                    // SharedPrefManager, then the host's AddTechDialog is shown.
                    sequence.cancel();

                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).setAppTourCompleted(true);

                    ((HomeActivityNew) logActivity).AddTechDialog(logActivity);
                }

                @Override
                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                }

                @Override
                public void onSequenceCanceled(TapTarget lastTarget) {
                }
            });

            sequence.start();
        } catch (Exception e) {
            // Any exception while building or starting the tour is swallowed and no tour appears.
            e.getMessage();
        }
    }

    //OnBoard Tour for non-skippable
    public void OwnerAppTour_NonSkippable(Activity logActivity) {
        try {
            // Same single target, but cancelable(false), so tapping outside does not dismiss it.
            TapTarget ProfileOwner = TapTarget.forView(logActivity.findViewById(R.id.profileCompletion), logActivity.getString(R.string.profile), logActivity.getString(R.string.complete_ur_profile))
                    .drawShadow(true)
                    .cancelable(false)
                    .targetCircleColor(R.color.black)
                    .transparentTarget(true)
                    .outerCircleColor(R.color.transperant_black)
                    .dimColor(R.color.black)
                    .targetRadius(50);

            TapTargetSequence sequence = new TapTargetSequence(logActivity);

            sequence.targets(ProfileOwner);

            sequence.listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {
                    sequence.cancel();
                    // Clearing the static flag stops getProfileDetails and the UserDetails branch
                    // of onTaskComplete from starting the tour again; this variant neither marks
                    // the tour completed nor opens AddTechDialog.
                    HomeActivityNew.onDemandAppTourFlag = false;
                }

                @Override
                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                }

                @Override
                public void onSequenceCanceled(TapTarget lastTarget) {
                }
            });
            sequence.start();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Resetting the spinner to position 0 means the next inIt reads the first item as the filter.
     * Hiding it keeps it off screens that do not use it; a dashboard that replaces this one keeps it.
     */
    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        ((HomeActivityNew) getActivity()).mSpinnerDaysFilter.setSelection(0);
        // getParentFragmentManager throws IllegalStateException if the fragment is no longer tied
        // to a manager, and nothing here catches it.
        if (!(getParentFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof OwnerDashboardFragment))
            ((HomeActivityNew) getActivity()).mSpinnerDaysFilter.setVisibility(View.GONE);
        super.onDestroyView();
    }
}
