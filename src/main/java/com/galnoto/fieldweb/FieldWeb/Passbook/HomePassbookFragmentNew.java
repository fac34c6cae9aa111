/*
 * Shows a field user's passbook figures for today, a picked month or a picked year: estimated
 * earnings, credit given, expenses, amount received, remaining amount and earnings. Three tab-like
 * text views switch between the periods. When the view is created, the views are bound, today's
 * figures are requested at once and an analytics event is logged. Each tab click restyles the tabs
 * and goes through apiCall, which either sends a Retrofit request whose callback fills the fields
 * or starts an async task that reports back through onTaskComplete. The pickers must store mMonth,
 * mYear and currentMonthName before the monthly or yearly request runs, because both the request
 * and its response handler read them.
 */
package com.galnoto.fieldweb.FieldWeb.Passbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that hosts the passbook summary and also serves as the completion listener that the
 * passbook async tasks call when they finish.
 */
public class HomePassbookFragmentNew extends Fragment implements OnTaskCompleteListener {

    /**
     * Log tag passed to every FWLogger call in this class.
     */
    private static String TAG = "HomePassbookFragment";
    private View mRootView;
    /**
     * The six amount fields written by every result handler, plus txtMonthLblEarning, the caption
     * naming the period on screen; setClearText blanks only the six amount fields.
     */
    TextView txtEstimatedEarning, creditgiven, expenses, received, remainingAmt,txtEarnings,txtMonthLblEarning;
    private Calendar mCal;
    /**
     * mMonth and mYear are set by the pickers and read when the monthly and yearly requests and
     * captions are built; mMonth keeps the picker's zero-based month index.
     */
    private int mMonth, mYear, mDay;
    /**
     * Month name from the month picker, used both to find the matching row in the monthly list and
     * in the caption.
     */
    private String currentMonthName = "";
    /**
     * Lists from the latest responses; each one is replaced whenever a new response of the same
     * kind is parsed.
     */
    public List<MonthlyPassbook.MonthlyALlDataList> mMonthlyPassbook = null;
    public List<YearlyPassbook.GetYearlyData> mYearlyPassbook = null;
    public List<WeeklyPassbook.WeeklyData> mWeeklyPassbook = null;
    /**
     * Days of the current week from the latest daily result; it is stored, while the screen shows
     * only the totals.
     */
    private List<DailyPassbook.GetCurrentWeekData> mDailyPassbook = null;
    /**
     * Task handles are kept in fields so onDestroyView can cancel any that have been assigned.
     */
    private TodayPassbookAsyncTask mTodayPassbookAsyncTask;
    private DailyPassbookAsyncTask mDailyPassbookAsyncTask;
    private YearlyPassbookAsyncTask mYearlyPassbookAsyncTask;
    private MonthlyPassbookAsyncTask mMonthlyPassbookAsyncTask;
    private WeeklyPassbookAsyncTask mWeeklyPassbookAsyncTask;

    /**
     * The three period tabs; the selected one gets the filled drawable with white text, the other
     * two get the bordered drawable with black text.
     */
    private TextView txtToday,txtMonthly,txtYearly;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.home_passbook_fragment_new,container,false);
        // Views must be bound before any result is written to them; inIt also sends the first
        // request, so it has to run before the root view is returned.
        inIt();
        // Runs once per view creation, so returning to this screen logs a new event each time.
        FGALoadEvent();
        return mRootView;
    }

    /**
     * Looks up every view from mRootView, loads today's figures as the default selection, then
     * attaches the three tab listeners.
     */
    private void inIt() {
        txtEstimatedEarning = mRootView.findViewById(R.id.txtEstimatedEarning);
        txtToday = mRootView.findViewById(R.id.txtToday);
        txtMonthly = mRootView.findViewById(R.id.txtMonthly);
        txtYearly = mRootView.findViewById(R.id.txtYearly);
        txtMonthLblEarning = mRootView.findViewById(R.id.txtMonthLblEarning);
        txtEarnings = mRootView.findViewById(R.id.txtEarnings);
        creditgiven = mRootView.findViewById(R.id.creditgiven);
        expenses = mRootView.findViewById(R.id.expenses);
        received = mRootView.findViewById(R.id.received);
        remainingAmt = mRootView.findViewById(R.id.remainingAmt);
        // Requests today's figures immediately, so the screen opens with the Today tab highlighted
        // and its numbers loading.
        callTodayAPI();

        // Today tab: restyles the tabs and requests today's figures directly, without a picker.
        txtToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtToday.setBackgroundResource(R.drawable.bg_curve_passbook_selected);
                txtToday.setTextColor(Color.WHITE);
                txtMonthly.setBackgroundResource(R.drawable.bg_curve_border_selected);
                txtMonthly.setTextColor(Color.BLACK);
                txtYearly.setBackgroundResource(R.drawable.bg_curve_border_selected);
                txtYearly.setTextColor(Color.BLACK);
                // Code 0 in apiCall maps to the Retrofit request for today.
                apiCall(0);
            }
        });

        // Monthly tab: restyles the tabs, then opens the month picker. The request is sent only
        // after a month is chosen, so dismissing the picker leaves the previous figures on screen
        // while the Monthly tab is highlighted.
        txtMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtMonthly.setBackgroundResource(R.drawable.bg_curve_passbook_selected);
                txtMonthly.setTextColor(Color.WHITE);
                txtToday.setBackgroundResource(R.drawable.bg_curve_border_selected);
                txtToday.setTextColor(Color.BLACK);
                txtYearly.setBackgroundResource(R.drawable.bg_curve_border_selected);
                txtYearly.setTextColor(Color.BLACK);
                // The restyling happens before the picker opens, so the highlight does not depend
                // on whether a month is picked.
                btnMonthYear();
            }
        });

        // Yearly tab: same pattern with a year-only picker; the request waits for the user's
        // choice.
        txtYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtYearly.setBackgroundResource(R.drawable.bg_curve_passbook_selected);
                txtYearly.setTextColor(Color.WHITE);
                txtToday.setBackgroundResource(R.drawable.bg_curve_border_selected);
                txtToday.setTextColor(Color.BLACK);
                txtMonthly.setBackgroundResource(R.drawable.bg_curve_border_selected);
                txtMonthly.setTextColor(Color.BLACK);
                btnYear();
            }
        });
    }

    /**
     * Gives the Today tab its selected look and sends today's request; any exception from these
     * steps is swallowed, so view setup continues to the listener wiring.
     */
    private void callTodayAPI() {
        try{
            txtToday.setBackgroundResource(R.drawable.bg_curve_passbook_selected);
            txtToday.setTextColor(Color.WHITE);
            txtMonthly.setBackgroundResource(R.drawable.bg_curve_border_selected);
            txtMonthly.setTextColor(Color.BLACK);
            txtYearly.setBackgroundResource(R.drawable.bg_curve_border_selected);
            txtYearly.setTextColor(Color.BLACK);
            apiCall(0);
        }catch (Exception ex){
            ex.getMessage();
        }

    }

    /**
     * Logs a "passbook" Firebase Analytics event carrying the user id, user group, a formatted
     * timestamp, the platform and an app version string.
     */
    private void FGALoadEvent() {
        Bundle params = new Bundle();
        // User id and group are read from shared preferences at view creation, so they reflect
        // whoever is signed in at that moment.
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("passbook", params);
    }

    /**
     * Opens a month-and-year picker that starts on the current month and year and allows the
     * previous and current calendar years. A choice stores the month index, its name and the year,
     * then sends the monthly request.
     */
    public void btnMonthYear() {
        final Calendar x = Calendar.getInstance();
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getActivity(),
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        // The name must be set before apiCall(3), because the response handler
                        // matches rows and builds the caption from it.
                        currentMonthName = DateUtils.getMonthName(selectedMonth);
                        mMonth = selectedMonth;
                        mYear = selectedYear;
                        // Example: picking March gives selectedMonth 2, so mMonth becomes 2 and
                        // the request later sends 3.
                        apiCall(3);

                    }
                }, x.get(Calendar.YEAR), x.get(Calendar.MONTH));

        // The year range runs from one year before the current year up to the current year, and
        // all twelve months can be selected.
        builder.setActivatedMonth(x.get(Calendar.MONTH))
                .setMinYear(x.get(Calendar.YEAR)-1)
                .setActivatedYear(x.get(Calendar.YEAR))
                .setMaxYear(x.get(Calendar.YEAR))
                .setMonthRange(Calendar.JANUARY, Calendar.DECEMBER)
                .setTitle("Select month year")
                .build()
                .show();
    }


    /**
     * Opens a year-only picker that covers the current year and the two before it; only the chosen
     * year is kept, and the picker's month value is ignored.
     */
    public void btnYear() {
        final Calendar x = Calendar.getInstance();
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getActivity(),
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        // Stored before apiCall(4), because both the yearly request and its
                        // caption read mYear.
                        mYear = selectedYear;
                         apiCall(4);

                    }
                }, x.get(Calendar.YEAR), x.get(Calendar.MONTH));

        builder.setActivatedMonth(Calendar.JULY)
                .setMinYear(x.get(Calendar.YEAR)-2)
                .setActivatedYear(x.get(Calendar.YEAR))
                .setMaxYear(x.get(Calendar.YEAR))
                .setMinMonth(Calendar.FEBRUARY)
                .setTitle("Select year")
                .showYearOnly()
                .build()
                .show();
    }

    /**
     * Hides the soft keyboard once the host activity exists; getView() is non-null here because
     * onCreateView has already returned the inflated root view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keyboard is hidden through the window token of the fragment's own view, so the view
        // must already be attached to a window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    // position: 0 = today, 1 = daily, 2 = weekly, 3 = monthly, 4 = yearly
    private void apiCall(int position) {
            if (position==0) {
                getTodayPassbookDetails();
            } else if (position==1) {
                // The task receives this fragment as its completion listener and the signed-in
                // user id as its only argument; the handle is kept so it can be cancelled.
                mDailyPassbookAsyncTask = new DailyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
                mDailyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId());
            } else if (position==2) {
                // Same setup as the daily task; its result comes back with urlType
                // "WeeklyPassbook".
                mWeeklyPassbookAsyncTask = new WeeklyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
                mWeeklyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId());
            } else if (position==3) {
                getMonthlyPassbookDetails();
            } else if (position==4) {
                getYearlyPassbookDetails();
            }

    }

    /**
     * Builds a five-page adapter with one child fragment per period, in the same order as the
     * apiCall codes. It uses the child fragment manager so the pages belong to this fragment.
     */
    private void setupViewPagerPassbook(ViewPager viewpagerPassbook) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TodayPassbookFragment(), getResources().getString(R.string.today));
        adapter.addFragment(new DailyPassbookFragment(), getString(R.string.daily));
        adapter.addFragment(new WeeklyPassbookFragment(), getString(R.string.weekly));
        adapter.addFragment(new MonthlyPassbookFragment(), getString(R.string.monthly));
        adapter.addFragment(new YearlyPassbookFragment(), getString(R.string.yearly));
        viewpagerPassbook.setAdapter(adapter);
    }

    /**
     * Checks connectivity first, then fetches today's passbook for the stored user id without
     * blocking the caller. With no network it shows the no-connection dialog and sends nothing.
     */
    private void getTodayPassbookDetails() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                Call<TodayPassbook> call = RetrofitClient.getInstance(getContext()).getMyApi().getTodayPassbookDetails(userId);
                call.enqueue(new Callback<TodayPassbook>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<TodayPassbook> call, Response<TodayPassbook> response) {
                        try {
                            // Only status 200 updates the screen; any other status leaves the
                            // fields exactly as they were.
                            if (response.code() == 200) {

                                TodayPassbook tPassbook = response.body();
                                FWLogger.logInfo(TAG, "Check = " + tPassbook.getMessage());
                                // Fields are cleared before the new values are written, so if a
                                // later step throws, the fields stay blank instead of showing the
                                // previous period's numbers.
                                setClearText();
                                // The caption is set here rather than in setClearText, so each
                                // period writes its own label.
                                txtMonthLblEarning.setText("Today's Earnings");
                                String mSymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                                // The stored symbol "Rs" is displayed as the rupee sign, and any
                                // other symbol is shown as stored. Example: symbol "$" and an
                                // earning amount of 150.5 give "$ 150.5".
                                if (mSymbol.equals("Rs")) {
                                    // Today's earning amount fills both the estimated field and
                                    // the earnings field; received shows the return value and
                                    // remaining shows the balance.
                                    txtEstimatedEarning.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getEarningAmount()));
                                    creditgiven.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getCredit()));
                                    expenses.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getExpenses()));
                                    received.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getReturn()));
                                    remainingAmt.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getBalance()));
                                    txtEarnings.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getEarningAmount()));
                                } else {
                                    txtEstimatedEarning.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getEarningAmount()));
                                    creditgiven.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getCredit()));
                                    expenses.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getExpenses()));
                                    received.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getReturn()));
                                    remainingAmt.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getBalance()));
                                    txtEarnings.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getEarningAmount()));
                                }
                            }
                        } catch (Exception ex) {
                            // An exception while reading the body or writing the views is only
                            // logged; nothing is retried.
                            FWLogger.logInfo(TAG, "Exception in GetTodaysPassbookByUserId API: " + ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<TodayPassbook> call, Throwable t) {
                        // A network failure is only logged, and the fields keep their current
                        // text.
                        FWLogger.logInfo(TAG, "Exception in GetTodaysPassbookByUserId API:");
                    }
                });

            } else {
                // Without a connection only the dialog appears; the fields and the tab styling
                // stay as they were.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetTodaysPassbookByUserId API:");
            ex.getMessage();
        }

    }

    /**
     * Requests the monthly passbook for the picked month and year. It then shows the row whose
     * month and year match the pick, together with totals taken from the whole response.
     */
    private void getMonthlyPassbookDetails() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getActivity()).getUserId();
                // The picker's zero-based month is sent one-based: an mMonth of 0 goes out as 1,
                // and 11 goes out as 12.
                Call<MonthlyPassbook> call = RetrofitClient.getInstance(getActivity()).getMyApi().getMonthlyPassbookDetails(userId, mMonth + 1, mYear);
                call.enqueue(new Callback<MonthlyPassbook>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<MonthlyPassbook> call, Response<MonthlyPassbook> response) {
                        try {
                            if (response.code() == 200) {

                                MonthlyPassbook mPassbook = response.body();
                                // The list is stored in the field before the loop below reads it.
                                mMonthlyPassbook = mPassbook.getResultData().getMonthlyALlDataList();
                                FWLogger.logInfo(TAG, "Check = " + mPassbook.getMessage());
                                setClearText();
                                // Every row is checked, and each match overwrites the fields, so
                                // with several matches the last one wins. With no match the fields
                                // stay blank and the caption keeps its earlier text.
                                for (int i = 0; i < mMonthlyPassbook.size(); i++) {
                                    // A row matches when its month text contains the picked month
                                    // name and its year text equals mYear as a decimal string,
                                    // ignoring case.
                                    if (mMonthlyPassbook.get(i).getMonth().contains(String.valueOf(currentMonthName))
                                            && mMonthlyPassbook.get(i).getYear().equalsIgnoreCase(String.valueOf(mYear))) {
                                        txtMonthLblEarning.setText(currentMonthName + " " + mYear +  "'s Earnings");
                                        String mSymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                                        if (mSymbol.equals("Rs")) {
                                            // Estimated, expenses and earnings come from the
                                            // matched row, while credit, received (total
                                            // deduction) and remaining (total opening) come from
                                            // the response-wide totals.
                                            txtEstimatedEarning.setText("\u20B9 " + String.valueOf(mMonthlyPassbook.get(i).getEstimated()));
                                            creditgiven.setText("\u20B9 " + String.valueOf(mPassbook.getResultData().getTotalCredit()));
                                            expenses.setText("\u20B9 " + String.valueOf(mMonthlyPassbook.get(i).getExpenses()));
                                            received.setText("\u20B9 " + String.valueOf(mPassbook.getResultData().getTotalDeduction()));
                                            txtEarnings.setText("\u20B9 " + String.valueOf(mMonthlyPassbook.get(i).getEarning()));
                                            remainingAmt.setText("\u20B9 " + String.valueOf(mPassbook.getResultData().getTotalOpening()));
                                        } else {
                                            txtEstimatedEarning.setText(mSymbol + " " + String.valueOf(mMonthlyPassbook.get(i).getEstimated()));
                                            creditgiven.setText(mSymbol + " " + String.valueOf(mPassbook.getResultData().getTotalCredit()));
                                            expenses.setText(mSymbol + " " + String.valueOf(mMonthlyPassbook.get(i).getExpenses()));
                                            received.setText(mSymbol + " " + String.valueOf(mPassbook.getResultData().getTotalDeduction()));
                                            txtEarnings.setText(mSymbol + " " + String.valueOf(mMonthlyPassbook.get(i).getEarning()));
                                            remainingAmt.setText(mSymbol + " " + String.valueOf(mPassbook.getResultData().getTotalOpening()));
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Exceptions while reading the body or a row are logged with their
                            // message, and the loop stops there.
                            FWLogger.logInfo(TAG, "Exception in GetMonthlyPassbookV2 API: " + ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<MonthlyPassbook> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetMonthlyPassbookV2 API:");
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetMonthlyPassbookV2 API:");
            ex.getMessage();
        }

    }

    /**
     * Requests the yearly passbook for mYear and fills every field from the response-wide totals;
     * the per-year list is stored but not used for display.
     */
    private void getYearlyPassbookDetails() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getActivity()).getUserId();
                // Only the user id and the picked year are sent; no month is involved.
                Call<YearlyPassbook> call = RetrofitClient.getInstance(getActivity()).getMyApi().getYearlyPassbookDetails(userId, mYear);
                call.enqueue(new Callback<YearlyPassbook>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<YearlyPassbook> call, Response<YearlyPassbook> response) {
                        try {
                            if (response.code() == 200) {

                                YearlyPassbook yPassbook = response.body();
                                mYearlyPassbook = yPassbook.getResultData().getGetYearlyData();
                                FWLogger.logInfo(TAG, "Check = " + yPassbook.getMessage());
                                setClearText();
                                // The caption uses mYear directly, so it names the year that was
                                // requested.
                                txtMonthLblEarning.setText(mYear + " 's Earnings");
                                String mSymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                                if (mSymbol.equals("Rs")) {
                                    txtEstimatedEarning.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalEstimated()));
                                    creditgiven.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalCredit()));
                                    expenses.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalExpenses()));
                                    received.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalDeduction()));
                                    // Remaining is the total opening and received is the total
                                    // deduction, the same mapping as the monthly view.
                                    remainingAmt.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalOpening()));
                                    txtEarnings.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalEarned()));
                                } else {
                                    txtEstimatedEarning.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalEstimated()));
                                    creditgiven.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalCredit()));
                                    expenses.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalExpenses()));
                                    received.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalDeduction()));
                                    remainingAmt.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalOpening()));
                                    txtEarnings.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalEarned()));
                                }
                            }
                        } catch (Exception ex) {
                            // In this callback, exceptions are discarded without logging.
                            ex.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<YearlyPassbook> call, Throwable t) {

                        // A failed request is logged, and the fields keep their earlier values.
                        FWLogger.logInfo(TAG, "Exception in GetYearlyPassbookV2 API:");
                    }
                });

            } else {

                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetYearlyPassbookV2 API:");
            ex.getMessage();
        }

    }

    /**
     * Callback from the passbook async tasks. The urlType string, compared ignoring case, selects
     * which DTO Gson parses response.resultData into. Each branch clears and refills the fields
     * the same way as the matching Retrofit path. An unrecognised urlType changes nothing.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse response, String urlType) {
        if (urlType.equalsIgnoreCase("TodayPassbook")) {
            // Same mapping as the Retrofit handler for today: the earning amount fills both the
            // estimated field and the earnings field.
            TodayPassbook tPassbook = new Gson().fromJson(response.resultData, TodayPassbook.class);
            FWLogger.logInfo(TAG, "Check = " + tPassbook.getMessage());
            setClearText();
            txtMonthLblEarning.setText("Today's Earnings");
            String mSymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            if (mSymbol.equals("Rs")) {
                txtEstimatedEarning.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getEarningAmount()));
                creditgiven.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getCredit()));
                expenses.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getExpenses()));
                received.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getReturn()));
                remainingAmt.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getBalance()));
                txtEarnings.setText("\u20B9 " + String.valueOf(tPassbook.getResultData().getEarningAmount()));
            } else {
                txtEstimatedEarning.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getEarningAmount()));
                creditgiven.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getCredit()));
                expenses.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getExpenses()));
                received.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getReturn()));
                remainingAmt.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getBalance()));
                txtEarnings.setText(mSymbol + " " + String.valueOf(tPassbook.getResultData().getEarningAmount()));
            }
        } else if (urlType.equalsIgnoreCase("MonthlyPassbook")) {
            // The monthly branch matches rows the same way as the Retrofit monthly handler and
            // relies on currentMonthName and mYear still holding the picked values.
            MonthlyPassbook mPassbook = new Gson().fromJson(response.resultData, MonthlyPassbook.class);
            mMonthlyPassbook = mPassbook.getResultData().getMonthlyALlDataList();
            FWLogger.logInfo(TAG, "Check = " + mPassbook.getMessage());
            setClearText();
            // Every row is checked, so the last matching row decides the row-level fields.
            for (int i = 0; i < mMonthlyPassbook.size(); i++) {
                if (mMonthlyPassbook.get(i).getMonth().contains(String.valueOf(currentMonthName))
                        && mMonthlyPassbook.get(i).getYear().equalsIgnoreCase(String.valueOf(mYear))) {
                    txtMonthLblEarning.setText(currentMonthName + " " + mYear +  "'s Earnings");
                    String mSymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                    if (mSymbol.equals("Rs")) {
                        txtEstimatedEarning.setText("\u20B9 " + String.valueOf(mMonthlyPassbook.get(i).getEstimated()));
                        creditgiven.setText("\u20B9 " + String.valueOf(mPassbook.getResultData().getTotalCredit()));
                        expenses.setText("\u20B9 " + String.valueOf(mMonthlyPassbook.get(i).getExpenses()));
                        received.setText("\u20B9 " + String.valueOf(mPassbook.getResultData().getTotalDeduction()));
                        txtEarnings.setText("\u20B9 " + String.valueOf(mMonthlyPassbook.get(i).getEarning()));
                        remainingAmt.setText("\u20B9 " + String.valueOf(mPassbook.getResultData().getTotalOpening()));
                    } else {
                        txtEstimatedEarning.setText(mSymbol + " " + String.valueOf(mMonthlyPassbook.get(i).getEstimated()));
                        creditgiven.setText(mSymbol + " " + String.valueOf(mPassbook.getResultData().getTotalCredit()));
                        expenses.setText(mSymbol + " " + String.valueOf(mMonthlyPassbook.get(i).getExpenses()));
                        received.setText(mSymbol + " " + String.valueOf(mPassbook.getResultData().getTotalDeduction()));
                        txtEarnings.setText(mSymbol + " " + String.valueOf(mMonthlyPassbook.get(i).getEarning()));
                        remainingAmt.setText(mSymbol + " " + String.valueOf(mPassbook.getResultData().getTotalOpening()));
                    }
                }
            }

        } else if (urlType.equalsIgnoreCase("DailyPassbook")) {
            // The days of the current week; the fields show the week's totals.
            DailyPassbook.ResultData dPassbook = new Gson().fromJson(response.resultData, DailyPassbook.class).getResultData();
            // The day list is stored, while the display uses only the week's totals from
            // ResultData.
            mDailyPassbook = dPassbook.getGetCurrentWeekData();
            setClearText();
            txtMonthLblEarning.setText(getString(R.string.current_week_bracket) + " Earnings");
            // Same symbol rule as elsewhere, written as one expression: "Rs" becomes the rupee
            // sign, and any other stored symbol is used unchanged.
            String mSymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol().equals("Rs") ? "\u20B9" : SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            txtEstimatedEarning.setText(mSymbol + " " + dPassbook.getTotalEstimated());
            creditgiven.setText(mSymbol + " " + dPassbook.getTotalCredit());
            expenses.setText(mSymbol + " " + dPassbook.getTotalExpenses());
            received.setText(mSymbol + " " + dPassbook.getTotalDeduction());
            remainingAmt.setText(mSymbol + " " + dPassbook.getTotalOpening());
            txtEarnings.setText(mSymbol + " " + dPassbook.getTotalEarned());
        } else if (urlType.equalsIgnoreCase("WeeklyPassbook")) {
            // The weeks of the current month; the fields show the month's totals.
            WeeklyPassbook.ResultData wPassbook = new Gson().fromJson(response.resultData, WeeklyPassbook.class).getResultData();
            // The week list is stored, while the fields show the month's totals.
            mWeeklyPassbook = wPassbook.getWeeklyData();
            setClearText();
            txtMonthLblEarning.setText(getString(R.string.current_month_btacket) + " Earnings");
            String mSymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol().equals("Rs") ? "\u20B9" : SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            txtEstimatedEarning.setText(mSymbol + " " + wPassbook.getTotalEstimated());
            creditgiven.setText(mSymbol + " " + wPassbook.getTotalCredit());
            expenses.setText(mSymbol + " " + wPassbook.getTotalExpenses());
            received.setText(mSymbol + " " + wPassbook.getTotalDeduction());
            remainingAmt.setText(mSymbol + " " + wPassbook.getTotalOpening());
            txtEarnings.setText(mSymbol + " " + wPassbook.getTotalEarned());
        } else if (urlType.equalsIgnoreCase("YearlyPassbook")) {
            // The yearly branch fills every field from the response totals, like the Retrofit
            // yearly handler.
            YearlyPassbook yPassbook = new Gson().fromJson(response.resultData, YearlyPassbook.class);
            mYearlyPassbook = yPassbook.getResultData().getGetYearlyData();
            FWLogger.logInfo(TAG, "Check = " + yPassbook.getMessage());
            setClearText();
            // The caption is built from mYear as set by the year picker.
            txtMonthLblEarning.setText( mYear +   " 's Earnings");
            String mSymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            if (mSymbol.equals("Rs")) {
                txtEstimatedEarning.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalEstimated()));
                creditgiven.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalCredit()));
                expenses.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalExpenses()));
                received.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalDeduction()));
                remainingAmt.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalOpening()));
                txtEarnings.setText("\u20B9 " + String.valueOf(yPassbook.getResultData().getTotalEarned()));
            } else {
                txtEstimatedEarning.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalEstimated()));
                creditgiven.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalCredit()));
                expenses.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalExpenses()));
                received.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalDeduction()));
                remainingAmt.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalOpening()));
                txtEarnings.setText(mSymbol + " " + String.valueOf(yPassbook.getResultData().getTotalEarned()));
            }
        }
    }

    /**
     * Blanks the six amount fields so that each handler starts from empty text. The caption is
     * left alone because each handler sets it itself, and any exception raised here is swallowed.
     */
    private void setClearText() {
        try{
            txtEstimatedEarning.setText("");
            creditgiven.setText("");
            expenses.setText("");
            received.setText("");
            remainingAmt.setText("");
            txtEarnings.setText("");
        }catch (Exception ex){
            ex.getMessage();
        }

    }

    /**
     * Calls cancel(true) on every async task handle that has been assigned, before
     * super.onDestroyView() releases the view.
     */
    @Override
    public void  onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        if (mTodayPassbookAsyncTask != null)
            mTodayPassbookAsyncTask.cancel(true);

        if (mDailyPassbookAsyncTask != null)
            mDailyPassbookAsyncTask.cancel(true);

        if (mWeeklyPassbookAsyncTask != null)
            mWeeklyPassbookAsyncTask.cancel(true);

        if (mMonthlyPassbookAsyncTask != null)
            mMonthlyPassbookAsyncTask.cancel(true);

        if (mYearlyPassbookAsyncTask != null)
            mYearlyPassbookAsyncTask.cancel(true);

        // The parent call comes last so that task cancellation runs while the fragment still holds
        // its view.
        super.onDestroyView();
    }

}
