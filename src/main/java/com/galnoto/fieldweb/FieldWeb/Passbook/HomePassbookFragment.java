/*
 * Shows a passbook summary of four totals (earned, credit, expense, return) above a five-tab pager
 * of period fragments, and logs an analytics event each time the view is created. Tab selection
 * drives a chain: onPageSelected reads the position, apiCall starts the matching background task,
 * and onTaskComplete parses that task's JSON with Gson and writes its totals into the four text
 * views. Tab positions 0 to 4 must line up across setupViewPagerPassbook, the page listener and
 * apiCall. Each started task is kept in a field so onDestroyView can cancel it when the view is
 * torn down.
 */
package com.galnoto.fieldweb.FieldWeb.Passbook;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Passbook.DailyPassbook;
import com.galnoto.fieldweb.DTO.Passbook.MonthlyPassbook;
import com.galnoto.fieldweb.DTO.Passbook.TodayPassbook;
import com.galnoto.fieldweb.DTO.Passbook.WeeklyPassbook;
import com.galnoto.fieldweb.DTO.Passbook.YearlyPassbook;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.DailyPassbookAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.MonthlyPassbookAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.TodayPassbookAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.WeeklyPassbookAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.YearlyPassbookAsyncTask;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

public class HomePassbookFragment extends Fragment implements OnTaskCompleteListener{
    /**
     * Log tag passed to every FWLogger call in this class.
     */
    private static String TAG = "HomePassbookFragment";

    private View mRootView;
    private ViewPager mViewPagerPassbook;
    private TabLayout mTabLayoutPassbook;

    /**
     * The four summary values shared by all tabs; every completed task overwrites all four, so
     * they show whichever period's response arrived last.
     */
    private TextView mEarned;
    private TextView mCredit;
    private TextView mExpense;
    private TextView mReturn;
    private TextView mTitle;

    /**
     * Detail lists taken from the latest parsed response of each period; each stays null until its
     * period's task has completed at least once.
     */
    public List<MonthlyPassbook.MonthlyALlDataList> mMonthlyPassbook = null;
    public List<YearlyPassbook.GetYearlyData> mYearlyPassbook = null;
    public List<WeeklyPassbook.WeeklyData> mWeeklyPassbook = null;
    private List<DailyPassbook.GetCurrentWeekData> mDailyPassbook = null;

    /**
     * Most recent task of each kind, replaced whenever apiCall starts a new one; onDestroyView
     * cancels whichever of these are non-null.
     */
    private TodayPassbookAsyncTask mTodayPassbookAsyncTask;
    private DailyPassbookAsyncTask mDailyPassbookAsyncTask;
    private WeeklyPassbookAsyncTask mWeeklyPassbookAsyncTask;
    private YearlyPassbookAsyncTask mYearlyPassbookAsyncTask;
    private MonthlyPassbookAsyncTask mMonthlyPassbookAsyncTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.home_passbook_fragment, container, false);
        // inIt looks views up through mRootView, so the layout must be inflated first.
        inIt();

        //FGA Load Event
        FGALoadEvent();

        return mRootView;
    }

    private void inIt(){
        mViewPagerPassbook = (ViewPager)mRootView.findViewById(R.id.passbook_viewpager);

        mEarned = (TextView)mRootView.findViewById(R.id.textview_passbook_earned);
        mCredit = (TextView)mRootView.findViewById(R.id.textview_passbook_credit);
        mExpense = (TextView)mRootView.findViewById(R.id.textview_passbook_expense);
        mReturn = (TextView)mRootView.findViewById(R.id.textview_passbook_return);
        mTitle = (TextView)mRootView.findViewById(R.id.textview_passbook_title);
        // Today is the pager's starting page, and the page listener is only added further down, so
        // the first title and first request are set here directly.
        mTitle.setText(getResources().getString(R.string.today_bracket));
        apiCall(0);

        // The adapter is set before linking the tab layout so the five titled pages are there to
        // build tabs from.
        setupViewPagerPassbook(mViewPagerPassbook);
        mTabLayoutPassbook = (TabLayout)mRootView.findViewById(R.id.passbook_tab);
        mTabLayoutPassbook.setupWithViewPager(mViewPagerPassbook);

        mViewPagerPassbook.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position){

                // Each position both requests fresh data and retitles the header: 0 uses the today
                // task, 1 the daily task under the current-week title, 2 the weekly task under the
                // current-month title, 3 the monthly task under the current-year title, and 4 the
                // yearly task. Any other position does nothing.
                if (position == 0){
                    apiCall(position);
                    mTitle.setText(getResources().getString(R.string.today_bracket));
                } else if (position == 1){
                    apiCall(position);
                    mTitle.setText(R.string.current_week_bracket);
                } else if (position == 2){
                    apiCall(position);
                    mTitle.setText(R.string.current_month_btacket);
                } else if (position == 3){
                    apiCall(position);
                    mTitle.setText(R.string.current_year_bracket);
                } else if (position == 4){
                    apiCall(position);
                    mTitle.setText(R.string.years_bracket);
                }
            }
        });
    }

    /**
     * Builds one "passbook" analytics event from the stored user id and user group, a fixed
     * version name, a timestamp formatted by DateUtils and the platform, then sends it through
     * FirebaseAnalytics. Called from onCreateView, so every re-creation of the view logs it again.
     */
    private void FGALoadEvent(){
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        String userType = SharedPrefManager.getInstance(getContext()).getUserGroup();
        bundle.putString("User_Type", userType);
        String timeStamp = DateUtils.getDateForWithGAFormat();
        bundle.putString("Time", timeStamp);
        bundle.putString("Platform", "Android");

        FirebaseAnalytics.getInstance(getContext()).logEvent("passbook", bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /* Close the Keyboard */
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the root view; any soft keyboard open on this window is closed.
        imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
    }

    /**
     * Starts the background request for one tab position, always passing the stored user id and
     * this fragment as completion listener. Types 3 and 4 also send date arguments; values outside
     * 0 to 4 start nothing.
     */
    private void apiCall(int type){
        if (type == 0) {
            mTodayPassbookAsyncTask = new TodayPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
            mTodayPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId());
        } else if (type == 1){
            mDailyPassbookAsyncTask = new DailyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
            mDailyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId());
        } else if (type == 2){
            mWeeklyPassbookAsyncTask = new WeeklyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
            mWeeklyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId());
        } else if (type == 3){
            mMonthlyPassbookAsyncTask = new MonthlyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
            // Calendar.MONTH counts from 0, so adding 1 sends the calendar month: in March MONTH
            // is 2 and the task receives 3, followed by the current year.
            mMonthlyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId(),
                    Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR));
        } else if (type == 4){
            mYearlyPassbookAsyncTask = new YearlyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
            mYearlyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId(),
                    Calendar.getInstance().get(Calendar.YEAR));
        }
    }

    /**
     * The order of addFragment calls fixes the tab positions used by the page listener and
     * apiCall: Today 0, Daily 1, Weekly 2, Monthly 3, Yearly 4.
     */
    private void setupViewPagerPassbook(ViewPager viewPager) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TodayPassbookFragment(), getResources().getString(R.string.today));
        adapter.addFragment(new DailyPassbookFragment(), getString(R.string.daily));
        adapter.addFragment(new WeeklyPassbookFragment(), getString(R.string.weekly));
        adapter.addFragment(new MonthlyPassbookFragment(), getString(R.string.monthly));
        adapter.addFragment(new YearlyPassbookFragment(), getString(R.string.yearly));
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onTaskComplete(URLConnectionResponse response, String taskName) {
        if (taskName.equalsIgnoreCase("TodayPassbook")) {
            TodayPassbook todayGetPassBook = new Gson().fromJson(response.resultData, TodayPassbook.class);
            FWLogger.logInfo(TAG, "Check = " + todayGetPassBook.getMessage());

            // The today response exposes per-field values (earning amount, credit, expenses,
            // return) instead of the period totals the other branches read.
            mEarned.setText(String.valueOf(todayGetPassBook.getResultData().getEarningAmount()));
            mCredit.setText(String.valueOf(todayGetPassBook.getResultData().getCredit()));
            mExpense.setText(String.valueOf(todayGetPassBook.getResultData().getExpenses()));
            mReturn.setText(String.valueOf(todayGetPassBook.getResultData().getReturn()));

        } else if (taskName.equalsIgnoreCase("DailyPassbook")) {
            DailyPassbook dailyGetPassBook = new Gson().fromJson(response.resultData, DailyPassbook.class);
            // The daily tab's detail list comes from the current-week data of the response.
            mDailyPassbook = dailyGetPassBook.getResultData().getGetCurrentWeekData();
            FWLogger.logInfo(TAG, "Check = " + dailyGetPassBook.getMessage());

            mEarned.setText(String.valueOf(dailyGetPassBook.getResultData().getTotalEarned()));
            mCredit.setText(String.valueOf(dailyGetPassBook.getResultData().getTotalCredit()));
            mExpense.setText(String.valueOf(dailyGetPassBook.getResultData().getTotalExpenses()));
            // The total deduction fills the Return view, as in the weekly, monthly and yearly
            // branches.
            mReturn.setText(String.valueOf(dailyGetPassBook.getResultData().getTotalDeduction()));

        } else if (taskName.equalsIgnoreCase("WeeklyPassbook")) {
            WeeklyPassbook weeklyGetPassBook = new Gson().fromJson(response.resultData, WeeklyPassbook.class);
            mWeeklyPassbook = weeklyGetPassBook.getResultData().getWeeklyData();
            FWLogger.logInfo(TAG, "Check = " + weeklyGetPassBook.getMessage());

            mEarned.setText(String.valueOf(weeklyGetPassBook.getResultData().getTotalEarned()));
            mCredit.setText(String.valueOf(weeklyGetPassBook.getResultData().getTotalCredit()));
            mExpense.setText(String.valueOf(weeklyGetPassBook.getResultData().getTotalExpenses()));
            mReturn.setText(String.valueOf(weeklyGetPassBook.getResultData().getTotalDeduction()));
        } else if (taskName.equalsIgnoreCase("MonthlyPassbook")) {
            MonthlyPassbook monthlyGetPassBook = new Gson().fromJson(response.resultData, MonthlyPassbook.class);
            mMonthlyPassbook = monthlyGetPassBook.getResultData().getMonthlyALlDataList();
            FWLogger.logInfo(TAG, "Check = " + monthlyGetPassBook.getMessage());

            mEarned.setText(String.valueOf(monthlyGetPassBook.getResultData().getTotalEarned()));
            mCredit.setText(String.valueOf(monthlyGetPassBook.getResultData().getTotalCredit()));
            mExpense.setText(String.valueOf(monthlyGetPassBook.getResultData().getTotalExpenses()));
            mReturn.setText(String.valueOf(monthlyGetPassBook.getResultData().getTotalDeduction()));
        } else if (taskName.equalsIgnoreCase("YearlyPassbook")) {
            YearlyPassbook yearlyGetPassBook = new Gson().fromJson(response.resultData, YearlyPassbook.class);
            mYearlyPassbook = yearlyGetPassBook.getResultData().getGetYearlyData();
            FWLogger.logInfo(TAG, "Check = " + yearlyGetPassBook.getMessage());

            mEarned.setText(String.valueOf(yearlyGetPassBook.getResultData().getTotalEarned()));
            mCredit.setText(String.valueOf(yearlyGetPassBook.getResultData().getTotalCredit()));
            mExpense.setText(String.valueOf(yearlyGetPassBook.getResultData().getTotalExpenses()));
            mReturn.setText(String.valueOf(yearlyGetPassBook.getResultData().getTotalDeduction()));
        }
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        //Being Background tasks cancel from here
        if (mTodayPassbookAsyncTask != null) {
            mTodayPassbookAsyncTask.cancel(true);
        }

        //Being Background tasks cancel from here
        if (mDailyPassbookAsyncTask != null) {
            mDailyPassbookAsyncTask.cancel(true);
        }

        //Being Background tasks cancel from here
        if (mWeeklyPassbookAsyncTask != null) {
            mWeeklyPassbookAsyncTask.cancel(true);
        }

        //Being Background tasks cancel from here
        if (mMonthlyPassbookAsyncTask != null) {
            mMonthlyPassbookAsyncTask.cancel(true);
        }

        //Being Background tasks cancel from here
        if (mYearlyPassbookAsyncTask != null) {
            mYearlyPassbookAsyncTask.cancel(true);
        }
        super.onDestroyView();
    }
}
