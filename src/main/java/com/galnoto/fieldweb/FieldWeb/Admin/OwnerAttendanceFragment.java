/*
 * Shows an owner's attendance screen: a strip of days for one month, a summary of present, absent,
 * idle and on-leave counts for the chosen day, and a searchable list of users. Tapping a user
 * opens a bottom dialog with that person's monthly calendar. The fragment drives widgets owned by
 * HomeActivityNew, such as the month field, the date strip and mSelectedDate, and its Retrofit
 * callbacks write back into shared fields. The field mDate is the date sent for both the summary
 * and the per-user month fetch. Counters and dialog views are fields shared by every dialog, so
 * they hold whatever the last dialog and the last response left.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.galnoto.fieldweb.Adapter.AttendanceTechListAdapter;
import com.galnoto.fieldweb.Adapter.DatesListAdapter;
import com.galnoto.fieldweb.DTO.Attendance.OwnDateAttendance;
import com.galnoto.fieldweb.DTO.Attendance.TechMonthlyAttendance;
import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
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
 * Serves as the tap listener for both the date strip adapter and the user list adapter through
 * RecyclerTouchListener, and as the month picker's DatePickerDialog.OnDateSetListener. The plain
 * View.OnClickListener method at the end of the class has an empty body, so registering this
 * fragment on the search view adds no behavior.
 */
public class OwnerAttendanceFragment extends Fragment implements RecyclerTouchListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Request date made of the year, the one-based month and the day, joined by hyphens with no
     * zero padding. For month index 2 and selected day 5 it ends in -3-5. setDates, the
     * page-change listeners and the second dialog's close button write it. setGetDate is given it,
     * and getTechAttendance and getTechAttendanceTechDate read it when they build their calls.
     */
    public String mDate;
    /**
     * Date, check-in, check-out and weekday labels of whichever tech dialog was opened last,
     * because each dialog rebinds these fields to its own views. Until a dialog opens they are
     * null.
     */
    TextView txtCheckIn;
    TextView txtCheckOut;
    TextView txtDate;
    TextView txtDayname;

    /**
     * Status panels and their labels for one day. Each display makes one panel visible, chosen by
     * attendance type id, and hides the other three.
     */
    RelativeLayout curvLayoutAbsent, curvLayoutPresent, curvLayoutIdle, curvLayoutOnLeave;
    TextView txtStatusAbsent, txtStatusPresent, txtStatusIdle, txtStatusOnLeave;

    /**
     * Tag passed to FWLogger for every log line written by this class.
     */
    protected static String TAG = "OwnerAttendanceFragment";
    /**
     * Per-user totals inside the dialog. setAttedanceCount fills them from presentCount and the
     * other counters.
     */
    TextView txtPresent, txtAbsent, txtIdle, txtOnLeave;
    public OwnDateAttendance.ResultData mOwnerAttend = null;
    private RecyclerView.LayoutManager mLayoutManager;
    private AttendanceTechListAdapter mAttendanceTechListAdapter;
    /**
     * Starts at the current moment in onCreateView. getDatesList moves it to the last day of the
     * month it lists, and inIt then moves it two months back to set the picker's earliest date.
     * onDateSet later reuses it with a new year.
     */
    private Calendar mCal;
    private View mRootView;
    private TextView mTextViewPresent;
    private TextView mTextViewAbsent;
    private TextView mTextViewIdle;
    private TextView mTextViewOnLeave;
    private RecyclerView mRecyclerViewTechList;
    private DatesListAdapter mDatesListAdapter;
    /**
     * Zero-based month, in the Calendar.MONTH sense, shown in the date strip, paired with mYear.
     * setDates adds one to it when building mDate.
     */
    public int mMonth;
    public int mYear;
    public int mDay;
    private SearchView mSearchView;
    /**
     * Users from the last list response. The user list adapter is given the same reference.
     */
    private List<UsersList.ResultData> mUsersLists = null;
    private UsersList.ResultData mResultData;
    Calendar mCalendar;
    /**
     * Month and year written by the calendar listeners. The page-change listeners finish by
     * storing the one-based month and the year of the page on screen.
     */
    private int mSelectMonth;
    private int mSelectedYear;
    /**
     * Starts at zero and is never reset when a dialog opens, so a new dialog continues from the
     * value the previous one left. All four page-change listeners read and toggle it.
     */
    int count = 0;
    /**
     * Calendar markers for the last fetched month. Each successful response builds a new list
     * before passing it to setEvents, so markers from an earlier month are not kept.
     */
    private List<EventDay> mEvents;
    /**
     * Records from the most recent per-user response, replaced by each 200 response that carries
     * result data. Both day-click handlers and setTodaysCheckInCheckOut search it, so a day tap
     * reads whichever month was fetched last, from either dialog.
     */
    public List<TechMonthlyAttendance.ResultData> mTechAttend = null;
    String currentMonthName = "";
    /**
     * Running totals that the fetch callbacks only ever increment. onClick, the page-change
     * listeners and showTechAttendanceDialogNew set them to zero before a fetch. Without that
     * reset, a second response would add its totals to the first.
     */
    int presentCount = 0;
    int absentCount = 0;
    int idleCount = 0;
    int onLeaveCount = 0;
    /**
     * Calendar of the dialog that most recently started a fetch. Each fetch method stores its
     * argument here before sending the request, so the callback marks that calendar.
     */
    private CalendarView mCalendarView;

    /**
     * Holds PREFWD once a page change in showTechAttendanceDialogNew has set it.
     * getTechAttendanceTechDate then keeps mDate as it is instead of resetting it to the current
     * month.
     */
    private String fromPreviousOrForwardmnth = "";

    /**
     * Shows the activity's header and date strip, hides its month field, records today in mCal,
     * mYear, mMonth and mDay, logs an analytics event and then calls inIt. inIt reads mRootView
     * and the date fields, so those must be set before it runs.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.owner_attendance_details, container, false);

        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.VISIBLE);
        // Today's year, zero-based month and day. setDates and getDatesList, called from inIt,
        // read these fields.
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);
        // getMonthName is passed the zero-based month index. The result, followed by the year, is
        // later written into the activity's month field.
        currentMonthName = DateUtils.getMonthName(mMonth);

        // The owner_attendance event carries the user id and group from SharedPrefManager, a fixed
        // version name, a timestamp from DateUtils and the platform name. It is logged once each
        // time the view is created.
        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("owner_attendance", params);

        inIt();
        return mRootView;
    }

    /**
     * Binds the summary views and the user list, starts the user list request, builds mDate, fills
     * the date strip, requests the owner summary for mDate and sets up the month-only picker
     * behind the activity's month field. setDates runs before setGetDate because the summary
     * request is given mDate. The two requests are asynchronous and update different views, so
     * they may finish in either order.
     */
    private void inIt() {
        mTextViewPresent = mRootView.findViewById(R.id.Text_Present);
        mTextViewAbsent = mRootView.findViewById(R.id.Text_Absent);
        mTextViewIdle = mRootView.findViewById(R.id.Text_Idle);
        mTextViewOnLeave = mRootView.findViewById(R.id.txtOnLeave);
        mRecyclerViewTechList = mRootView.findViewById(R.id.recycler_tech_list);
        // Only starts the request. The adapter and the search view are wired in its callback, not
        // here.
        getUserList();
        // Gives mEvents an empty list before any fetch replaces it.
        mEvents = new ArrayList<EventDay>();
        setDates();
        // Passing mCal lets getDatesList leave it on the last day of the current month. The picker
        // limits set below depend on that position.
        getDatesList(mCal, mMonth, ((HomeActivityNew) getActivity()).mSelectedDate);
        // Summary counts for the day just written into mDate by setDates.
        setGetDate(mDate);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setText(currentMonthName + " " + mYear);
        // The picker opens on the activity's currentYear, currentMonth and currentDay, and sends
        // the choice to onDateSet on this fragment. The anonymous subclass changes only what its
        // onCreate shows.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(),
                AlertDialog.THEME_HOLO_LIGHT,
                OwnerAttendanceFragment.this,
                ((HomeActivityNew) getActivity()).currentYear,
                ((HomeActivityNew) getActivity()).currentMonth,
                ((HomeActivityNew) getActivity()).currentDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Hide the day spinner so only month and year can be picked
                int mDayId = getContext().getResources().getIdentifier("android:id/day", null, null);
                // getIdentifier returns 0 when no resource has that name, and findViewById returns
                // null when the picker's layout has no such view. In either case the day spinner
                // stays visible and nothing throws.
                if (mDayId != 0) {
                    View mDayPicker = findViewById(mDayId);
                    if (mDayPicker != null) {
                        mDayPicker.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Adding zero days leaves mCal where getDatesList put it: the last day of the current
        // month, at the current time of day. That becomes the latest date the picker offers, for
        // example the 31st when today falls in March.
        mCal.add(Calendar.DAY_OF_MONTH, 0);
        datePickerDialog.getDatePicker().setMaxDate(mCal.getTimeInMillis());
        // Moving two months back gives the earliest date the picker offers. From 31 March this is
        // 31 January. add clamps to the shorter month's last day, so from 30 April the result is
        // 28 or 29 February. mCal stays at this earlier date afterwards.
        mCal.add(Calendar.MONTH, -2);
        datePickerDialog.getDatePicker().setMinDate(mCal.getTimeInMillis());
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setOnClickListener(new View.OnClickListener() {
            // Each tap on the month field shows the single picker built above. Its range is not
            // recalculated between openings.
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });
    }

    /**
     * Builds mDate from mYear, mMonth plus one and the activity's mSelectedDate. It only builds
     * the string; callers then pass it to setGetDate or start a fetch that reads it.
     */
    public void setDates() {
        int mongastahan = mMonth + 1;
        // Worked example: with mMonth 0 and selected day 9, mongastahan is 1 and mDate becomes the
        // year followed by -1-9.
        mDate = mYear + "-" + mongastahan + "-" + ((HomeActivityNew) getActivity()).mSelectedDate;
    }

    /**
     * Fetches one user's attendance for the month in mDate. On a 200 response with result data,
     * each record becomes a colored marker on calendarView and adds to one counter. The method
     * then sets the calendar's date range, fills today's panel and updates the count labels.
     * Callers zero the counters and set mDate beforehand. The context argument is used only for
     * the connectivity check; the request and the string lookups use the fragment's own context.
     */
    public void getTechAttendance(int techId, CalendarView calendarView, Context context) {
        this.mCalendarView = calendarView;
        try {
            if (Connectivity.isNetworkAvailableRetroNew(context)) {
                // mDate is read when the call is built, so later writes to the field do not change
                // this request.
                Call<TechMonthlyAttendance> userCall = RetrofitClient.getInstance(getContext()).getMyApi().getTechAttendance(techId, mDate);
                userCall.enqueue(new Callback<TechMonthlyAttendance>() {
                    @Override
                    public void onResponse(Call<TechMonthlyAttendance> call, Response<TechMonthlyAttendance> response) {
                        try {
                            // Only status 200 is handled. Any other code leaves the calendar,
                            // counters and panels unchanged and shows no message.
                            if (response.code() == 200) {
                                TechMonthlyAttendance userResponce = response.body();
                                // If the 200 response has no body, getResultData throws. The outer
                                // catch absorbs the exception and nothing is shown.
                                mTechAttend = userResponce.getResultData();
                                if (mTechAttend != null) {
                                    mEvents = new ArrayList<>();
                                    for (TechMonthlyAttendance.ResultData data : mTechAttend) {
                                        // Each label is compared, ignoring case, with the English
                                        // version of the present string resource, so matching does
                                        // not depend on the device language. A label that matches
                                        // none of the four resources adds no marker and no count.
                                        if (data.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.present, getContext()))) {
                                            FWLogger.logInfo(TAG, "Present");
                                            presentCount++;
                                            // This local mDate hides the field of the same name,
                                            // so the field's request date is left as it was.
                                            String mDate = data.getDate();
                                            FWLogger.logInfo(TAG, mDate);
                                            // Record dates are read as yyyy-MM-dd'T'HH:mm:ss in
                                            // the default time zone. parse stops after the
                                            // seconds, so any fractional part that follows is
                                            // ignored.
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            FWLogger.logInfo(TAG, "calender");
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            // If parsing failed, mFormatDate is null and setTime
                                            // throws. The outer catch then drops the rest of this
                                            // response, so the calendar gets no events while the
                                            // counters keep the increments already made.
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_present));
                                            FWLogger.logInfo(TAG, "calender finish");
                                        } else if (data.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.absent, getContext()))) {
                                            FWLogger.logInfo(TAG, "Absent");
                                            absentCount++;
                                            String mDate = data.getDate();
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_absent));
                                        } else if (data.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.idle, getContext()))) {
                                            FWLogger.logInfo(TAG, "Idle");
                                            idleCount++;
                                            String mDate = data.getDate();
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_idle));
                                        } else if (data.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.onleave, getContext()))) {
                                            FWLogger.logInfo(TAG, "On Leave");
                                            onLeaveCount++;
                                            String mDate = data.getDate();
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_onleave));
                                        }
                                    }
                                    // The server's message is logged once the loop has finished.
                                    FWLogger.logInfo(TAG, userResponce.getMessage());
                                    Calendar mMinCalendar = Calendar.getInstance();
                                    // Day -60 is resolved leniently. Day 0 is the last day of the
                                    // previous month, so -60 falls 61 days before the 1st of this
                                    // month. For a month starting on 1 March that is 30 December,
                                    // or 31 December when February has 29 days. The time of day
                                    // stays at the current time.
                                    mMinCalendar.set(Calendar.DAY_OF_MONTH, -60);
                                    Calendar max = Calendar.getInstance();
                                    FWLogger.logInfo(TAG, "Min Date : " + mMinCalendar.getTime() + " Max Date : " + max.getTime());
                                    // The calendar setters have their own try block, so a rejected
                                    // range or event list still lets today's panel and the
                                    // counters update.
                                    try {
                                        mCalendarView.setMinimumDate(mMinCalendar);
                                        mCalendarView.setMaximumDate(max);
                                        mCalendarView.setEvents(mEvents);
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                    // Both calls run after the loop, so the counters hold this
                                    // response's totals added to whatever the caller left in them.
                                    setTodaysCheckInCheckOut();
                                    setAttedanceCount();
                                } else {
                                    // A 200 response whose result data is null shows a generic
                                    // toast. The counters and the calendar keep their previous
                                    // values.
                                    Toast.makeText(getActivity(), "Error Occurred", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TechMonthlyAttendance> call, Throwable t) {
                        // A transport failure is only logged; the calendar keeps what it showed
                        // before.
                        FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForTechnicians API:" );
                    }
                });
            } else {
                // Without a network the request is not sent, and ServiceDialog shows its
                // no-connection dialog on the hosting activity.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForTechnicians API:" );
            e.getMessage();
        }
    }

    /**
     * Processes the response the same way as getTechAttendance, with two differences. Labels are
     * compared with fixed English words, using Leave for on-leave. And unless
     * fromPreviousOrForwardmnth is PREFWD, it first resets mCal, mYear, mMonth, mDay and mDate to
     * the current month with the activity's selected day. setDates and getDatesList read those
     * fields later.
     */
    public void getTechAttendanceTechDate(int techId, CalendarView calendarView, Context context) {
        this.mCalendarView = calendarView;
        // Only the page-change listeners of showTechAttendanceDialogNew set the flag, and nothing
        // in this class clears it. After the first such page change, every later call keeps
        // whatever mDate holds, including the first fetch of a newly opened dialog.
        if(!fromPreviousOrForwardmnth.equalsIgnoreCase("PREFWD")) {
            mCal = Calendar.getInstance();
            mYear = mCal.get(Calendar.YEAR);
            mMonth = mCal.get(Calendar.MONTH);
            mDay = mCal.get(Calendar.DAY_OF_MONTH);
            int mongastahan = mMonth + 1;
            // context is cast to HomeActivityNew here, so callers must pass that activity rather
            // than any other Context.
            mDate = mYear + "-" + mongastahan + "-" + ((HomeActivityNew) context).mSelectedDate;
        }
        try {
            if (Connectivity.isNetworkAvailableRetroNew(context)) {
                // The call is built after the block above, so it sends the reset date or, with the
                // flag set, the date the page listener wrote.
                Call<TechMonthlyAttendance> userCall = RetrofitClient.getInstance(getContext()).getMyApi().getTechAttendance(techId, mDate);
                userCall.enqueue(new Callback<TechMonthlyAttendance>() {
                    @Override
                    public void onResponse(Call<TechMonthlyAttendance> call, Response<TechMonthlyAttendance> response) {
                        try {
                            if (response.code() == 200) {
                                TechMonthlyAttendance userResponce = response.body();
                                // mTechAttend is replaced here as well, so day taps in either
                                // dialog search this response.
                                mTechAttend = userResponce.getResultData();
                                if (mTechAttend != null) {
                                    mEvents = new ArrayList<EventDay>();
                                    for (TechMonthlyAttendance.ResultData data : mTechAttend) {
                                        // The literal words Present, Absent, Idle and Leave are
                                        // compared ignoring case. Unlike the other two fetch
                                        // methods, this one does not use string resources.
                                        if (data.getAttendance().equalsIgnoreCase("Present")) {
                                            FWLogger.logInfo(TAG, "Present");
                                            presentCount++;
                                            String mDate = data.getDate();
                                            FWLogger.logInfo(TAG, mDate);
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            FWLogger.logInfo(TAG, "calender");
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_present));
                                            FWLogger.logInfo(TAG, "calender finish");
                                        } else if (data.getAttendance().equalsIgnoreCase("Absent")) {
                                            FWLogger.logInfo(TAG, "Absent");
                                            absentCount++;
                                            String mDate = data.getDate();
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_absent));
                                        } else if (data.getAttendance().equalsIgnoreCase("Idle")) {
                                            FWLogger.logInfo(TAG, "Idle");
                                            idleCount++;
                                            String mDate = data.getDate();
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_idle));
                                        } else if (data.getAttendance().equalsIgnoreCase("Leave")) {
                                            FWLogger.logInfo(TAG, "Idle");
                                            onLeaveCount++;
                                            String mDate = data.getDate();
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_onleave));
                                        }
                                    }
                                    FWLogger.logInfo(TAG, userResponce.getMessage());
                                    // This is the same window as in getTechAttendance: from 61
                                    // days before the first of the current month up to now.
                                    Calendar mMinCalendar = Calendar.getInstance();
                                    mMinCalendar.set(Calendar.DAY_OF_MONTH, -60);
                                    Calendar max = Calendar.getInstance();
                                    FWLogger.logInfo(TAG, "Min Date : " + mMinCalendar.getTime() + " Max Date : " + max.getTime());
                                    try {
                                        mCalendarView.setMinimumDate(mMinCalendar);
                                        mCalendarView.setMaximumDate(max);
                                        mCalendarView.setEvents(mEvents);
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                    // The today panel and the labels are filled only after all
                                    // records are counted, as in the other fetch methods.
                                    setTodaysCheckInCheckOut();
                                    setAttedanceCount();
                                } else {
                                    Toast.makeText(getActivity(), "Error Occurred", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TechMonthlyAttendance> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForTechnicians API:" );
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForTechnicians API:" );
            e.getMessage();
        }
    }

    /**
     * Like getTechAttendance, but it sends mDateNew instead of the mDate field, which stays
     * untouched. It checks connectivity with isNetworkAvailableRetro on the hosting activity.
     * Response handling is the same, including the English resource comparisons and counters that
     * only grow, so callers must zero the counters first.
     */
    public void getTechAttendanceFromNew(int techId, CalendarView calendarView, String mDateNew) {
        this.mCalendarView = calendarView;
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // The date argument is sent exactly as given.
                Call<TechMonthlyAttendance> userCall = RetrofitClient.getInstance(getContext()).getMyApi().getTechAttendance(techId, mDateNew);
                userCall.enqueue(new Callback<TechMonthlyAttendance>() {
                    @Override
                    public void onResponse(Call<TechMonthlyAttendance> call, Response<TechMonthlyAttendance> response) {
                        try {
                            if (response.code() == 200) {
                                TechMonthlyAttendance userResponce = response.body();
                                mTechAttend = userResponce.getResultData();
                                if (mTechAttend != null) {
                                    // A new event list per response, so markers from a month
                                    // fetched earlier do not remain on the calendar.
                                    mEvents = new ArrayList<EventDay>();
                                    for (TechMonthlyAttendance.ResultData data : mTechAttend) {
                                        if (data.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.present, getContext()))) {
                                            FWLogger.logInfo(TAG, "Present");
                                            presentCount++;
                                            String mDate = data.getDate();
                                            FWLogger.logInfo(TAG, mDate);
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            FWLogger.logInfo(TAG, "calender");
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_present));
                                            FWLogger.logInfo(TAG, "calender finish");
                                        } else if (data.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.absent, getContext()))) {
                                            FWLogger.logInfo(TAG, "Absent");
                                            absentCount++;
                                            String mDate = data.getDate();
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_absent));
                                        } else if (data.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.idle, getContext()))) {
                                            FWLogger.logInfo(TAG, "Idle");
                                            idleCount++;
                                            String mDate = data.getDate();
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_idle));
                                        } else if (data.getAttendance().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.onleave, getContext()))) {
                                            FWLogger.logInfo(TAG, "On Leave");
                                            onLeaveCount++;
                                            String mDate = data.getDate();
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date mFormatDate = null;
                                            try {
                                                mFormatDate = format.parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Calendar mCalenderDate = Calendar.getInstance();
                                            mCalenderDate.setTime(mFormatDate);
                                            mEvents.add(new EventDay(mCalenderDate, R.drawable.marker_calendar_onleave));
                                        }
                                    }
                                    // The rest matches the other two fetch methods: a fixed date
                                    // window, the events, then today's panel and the count labels.
                                    FWLogger.logInfo(TAG, userResponce.getMessage());
                                    Calendar mMinCalendar = Calendar.getInstance();
                                    mMinCalendar.set(Calendar.DAY_OF_MONTH, -60);
                                    Calendar max = Calendar.getInstance();
                                    FWLogger.logInfo(TAG, "Min Date : " + mMinCalendar.getTime() + " Max Date : " + max.getTime());
                                    try {
                                        mCalendarView.setMinimumDate(mMinCalendar);
                                        mCalendarView.setMaximumDate(max);
                                        mCalendarView.setEvents(mEvents);
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                    setTodaysCheckInCheckOut();
                                    setAttedanceCount();
                                } else {
                                    Toast.makeText(getActivity(), "Error Occurred", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TechMonthlyAttendance> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForTechnicians API:" );
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForTechnicians API:" );
            e.getMessage();
        }
    }

    /**
     * Rebuilds the activity's day list for the given zero-based month, in calender's year. It then
     * installs a new horizontal adapter on the activity's strip and scrolls to the activity's
     * mSelectedDate. In the month treated as current, only days up to the current day number are
     * listed; other months list every day. calender is changed in place and ends on the month's
     * last day, because each pass sets the day before the branch is checked.
     */
    public void getDatesList(Calendar calender, int month,
                             int selectedDate) {
        // The day is set to 1 along with the month so that a late day cannot carry into the next
        // month. On the 31st, for example, asking for February yields 1 February rather than a day
        // in March.
        calender.set(Calendar.DAY_OF_MONTH, 1);
        calender.set(Calendar.MONTH, month);
        // getActualMaximum gives the month's length, for example 28 or 29 for February depending
        // on the year.
        int monthMaxDays = calender.getActualMaximum(Calendar.DATE);
        FWLogger.logInfo(TAG, "Max Days : " + monthMaxDays);
        SimpleDateFormat mformat = new SimpleDateFormat("dd");
        // clear empties the old list for any adapter still holding it, and the field then receives
        // a new list.
        if (((HomeActivityNew) getActivity()).mDatesLists != null) {
            ((HomeActivityNew) getActivity()).mDatesLists.clear();
        }
        // The adapter reference is dropped here and rebuilt after the loop.
        mDatesListAdapter = null;
        ((HomeActivityNew) getActivity()).mDatesLists = new ArrayList<DatesDto>();
        for (int i = 0; i < monthMaxDays; i++) {
            DatesDto dto = new DatesDto();
            calender.set(Calendar.DAY_OF_MONTH, i + 1);
            // The current-month branch runs when mMonth plus one equals the activity's
            // currentMonth. The test reads the field mMonth, not the month parameter, so a caller
            // must keep the two in step.
            if (mMonth + 1 == ((HomeActivityNew) getActivity()).currentMonth) {
                int currentday = DateUtils.getCurrentDateOnly();
                // i starts at 0 while day numbers start at 1. When getCurrentDateOnly returns 10,
                // indices 0 through 10 pass, so days 1 to 11 are listed.
                if (currentday >= i) {
                    // Formatting the day with dd and parsing it back gives the same number as i +
                    // 1.
                    dto.setDate(Integer.parseInt(mformat.format(calender.getTime())));
                    // EE with Locale.ENGLISH produces short English day names such as Mon,
                    // whatever the device language.
                    SimpleDateFormat dayDisplay = new SimpleDateFormat("EE", Locale.ENGLISH);
                    String currentDay = dayDisplay.format(calender.getTime());
                    dto.setDay(currentDay);
                    ((HomeActivityNew) getActivity()).mDatesLists.add(dto);
                }
            } else {
                dto.setDate(Integer.parseInt(mformat.format(calender.getTime())));
                SimpleDateFormat dayDisplay = new SimpleDateFormat("EE", Locale.ENGLISH);
                String currentDay = dayDisplay.format(calender.getTime());
                dto.setDay(currentDay);
                ((HomeActivityNew) getActivity()).mDatesLists.add(dto);
            }
        }
        mLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal and not reversed, so day 1 sits at the start of the strip.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives today's day number from DateUtils as its third argument. Taps on
        // its items reach this fragment through onClick(View, int).
        mDatesListAdapter = new DatesListAdapter(getContext(), ((HomeActivityNew) getActivity()).mDatesLists, DateUtils.getCurrentDateOnly());
        mDatesListAdapter.setClickListener(this);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setAdapter(mDatesListAdapter);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.scrollToPosition(((HomeActivityNew) getActivity()).mSelectedDate - 1);
        // The adapter was just set, so this call only forces a full bind.
        mDatesListAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the owner's attendance summary for the given date, sending the logged-in user id,
     * and on a 200 response writes the four counts into the summary views at the top of the
     * screen. Those views belong to the fragment layout, so no dialog needs to be open. A 200
     * response without a body or result data throws inside the callback; the exception is absorbed
     * and the previous counts stay.
     */
    public void setGetDate(String date) {
        try {
            // Connectivity is checked on the hosting activity, which must therefore be attached
            // when this runs.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Call<OwnDateAttendance> userCall = RetrofitClient.getInstance(getContext()).getMyApi().getAttendanceMonthlyForAdmin(SharedPrefManager.getInstance(getContext()).getUserId(), date);
                userCall.enqueue(new Callback<OwnDateAttendance>() {
                    @Override
                    public void onResponse(Call<OwnDateAttendance> call, Response<OwnDateAttendance> response) {
                        try {
                            if (response.code() == 200) {
                                OwnDateAttendance userResponce = response.body();
                                mTextViewPresent.setText(String.valueOf(userResponce.getResultData().getPresentCount()));
                                mTextViewAbsent.setText(String.valueOf(userResponce.getResultData().getAbsentCount()));
                                mTextViewIdle.setText(String.valueOf(userResponce.getResultData().getIdleCount()));
                                mTextViewOnLeave.setText(String.valueOf(userResponce.getResultData().getLeaveCount()));
                                // The log line shows the server's date with its absent and present
                                // counts, so a summary can be matched to the date requested.
                                FWLogger.logInfo(TAG, userResponce.getResultData().getDate() + " absent" + userResponce.getResultData().getAbsentCount() + " present" + userResponce.getResultData().getPresentCount());
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<OwnDateAttendance> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForAdmin? API:" );
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAttendanceMonthlyForAdmin? API:" );
            e.getMessage();
        }
    }


    /**
     * Requests all users for the logged-in owner, with an empty string, 0 and false as the
     * remaining arguments. On 200 it shows them in a vertical list with this fragment as the tap
     * listener. setSearchFilter runs only here, after the adapter exists, because its query
     * listeners call the adapter's filter. If the response fails or is not 200, the list and the
     * search view stay unset.
     */
    public void getUserList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int ownerId = SharedPrefManager.getInstance(getContext()).getUserId();
                Call<UsersList> userCall = RetrofitClient.getInstance(getContext()).getMyApi().getAllUsersList(ownerId,"", 0, false);
                userCall.enqueue(new Callback<UsersList>() {
                    @Override
                    public void onResponse(Call<UsersList> call, Response<UsersList> response) {
                        try {
                            if (response.code() == 200) {
                                UsersList userResponce = response.body();
                                FWLogger.logInfo(TAG, "List added Successfully");
                                mUsersLists = new ArrayList<>();
                                // The empty list created just above is replaced at once, so
                                // mUsersLists is exactly what getResultData returned, which may be
                                // null.
                                mUsersLists = userResponce.getResultData();
                                mLayoutManager = new LinearLayoutManager(getActivity());
                                mRecyclerViewTechList.setLayoutManager(mLayoutManager);
                                mAttendanceTechListAdapter = new AttendanceTechListAdapter(getActivity(), mUsersLists);
                                // User rows report taps to onClick(View, int), which tells them
                                // apart from date items by view id.
                                mAttendanceTechListAdapter.setClickListener(OwnerAttendanceFragment.this);
                                mRecyclerViewTechList.setAdapter(mAttendanceTechListAdapter);
                                setSearchFilter();
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UsersList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AllUsersList API:" );
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AllUsersList API:" );
            e.getMessage();
        }
    }

    /**
     * Copies the four counters into the dialog's count labels. Before any dialog has bound those
     * labels they are null, and the resulting exception is swallowed.
     */
    private void setAttedanceCount(){
        try{
            txtPresent.setText(String.valueOf(presentCount));
            txtAbsent.setText(String.valueOf(absentCount));
            txtIdle.setText(String.valueOf(idleCount));
            txtOnLeave.setText(String.valueOf(onLeaveCount));
        }catch (Exception ex){
            ex.getMessage();
        }
    }

    /**
     * Configures the search view in the fragment layout: full width, expanded but without focus,
     * and filtering the user list on every text change and on submit. Its searchable info comes
     * from the hosting activity's component. The adapter must already exist, because both
     * listeners call it.
     */
    private void setSearchFilter() {
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        // Assumes current activity is the searchable activity
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Integer.MAX_VALUE lifts SearchView's default width limit so the field can fill its
        // parent.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setIconified(false);
        // Expanding the view with setIconified(false) can give it focus, and clearing focus
        // straight after keeps it unfocused when it is first shown.
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(OwnerAttendanceFragment.this);
        // listening to search query text change
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mAttendanceTechListAdapter.getFilter().filter(query);
                // Returning false keeps SearchView's own submit handling in place, in addition to
                // the filter call.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                mAttendanceTechListAdapter.getFilter().filter(query);
                // Filtering on every change updates the list while the user types, not only on
                // submit.
                return false;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing only drops focus here. Returning false lets SearchView carry out its
                // default close, clearing the text and collapsing.
                mSearchView.clearFocus();
                return false;
            }
        });
    }

    /**
     * Receives the month picker's choice. It stores the zero-based month and the year, shows the
     * month name and year in the activity's field, and rebuilds the strip for that month.
     * dayOfMonth is not used. mDate and the summary are not rebuilt here; they change when a day
     * in the strip is tapped.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mMonth = monthOfYear;
        mYear = year;
        currentMonthName = DateUtils.getMonthName(monthOfYear);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setText(currentMonthName + " " + mYear);
        // getDatesList keeps the calendar's year, so the picked year is set on mCal first.
        mCal.set(Calendar.YEAR, year);
        // getDatesList also leaves mCal on the last day of the chosen month.
        getDatesList(mCal, mMonth, ((HomeActivityNew) getActivity()).mSelectedDate);
    }

    /**
     * Hides the activity's date strip and month field before the view is torn down. The header
     * layout shown in onCreateView stays visible.
     */
    @Override
    public void onDestroyView() {
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setVisibility(View.GONE);
        super.onDestroyView();
    }

    /**
     * One tap handler for both lists, told apart by the tapped view's id. A day item stores its
     * day in the activity, rebuilds mDate and refreshes the summary. Any other id is treated as a
     * user row: the counters are zeroed before showTechAttendanceDialog starts a fetch that adds
     * to them.
     */
    @Override
    public void onClick(View view, int position) {
        // A tap on the search field expands it and makes it focusable.
        if (view.getId() == R.id.edittext_search) {
            mSearchView.setIconified(false);
            mSearchView.setFocusable(true);
        }
        if (view.getId() == R.id.relative_date) {
            // position indexes the activity's day list, which getDatesList built in the same order
            // as the strip, so item 0 is day 1.
            DatesDto datesDto = ((HomeActivityNew) getActivity()).mDatesLists.get(position);
            ((HomeActivityNew) getActivity()).mSelectedDate = datesDto.getDate();
            setDates();
            setGetDate(mDate);
        } else {
            mResultData = mAttendanceTechListAdapter.getItem(position);
            presentCount = 0;
            absentCount = 0;
            idleCount = 0;
            onLeaveCount = 0;
            showTechAttendanceDialog(getContext(), OwnerAttendanceFragment.this, mResultData);
        }
    }

    /**
     * Builds a non-cancelable dialog anchored at the bottom for one user. It rebinds the shared
     * detail and count fields to the dialog's views, starts the month fetch for the current mDate,
     * fills name, role and photo, and wires page changes, day taps, dialing and closing. Retrofit
     * delivers the callback later on the main thread, so the listeners are attached before any
     * response arrives. fragment must be an OwnerAttendanceFragment, since every call through it
     * is cast.
     */
    public void showTechAttendanceDialog(Context context, Fragment fragment, UsersList.ResultData resultData) {
        Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog is not cancelable, the back key and taps outside do not close it.
        // Only the close button dismisses it, and that button also rebuilds mDate.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_tech_attendance);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button mButtonClose = (Button) dialog.findViewById(R.id.button_close);
        ImageView mImageViewProfile = (ImageView) dialog.findViewById(R.id.technician_image);
        TextView mTextViewName = (TextView) dialog.findViewById(R.id.technician_name);
        TextView mTextViewOccupation = (TextView) dialog.findViewById(R.id.technician_occupation);
        ImageView mImageViewCall = (ImageView) dialog.findViewById(R.id.imageView_call);
        CalendarView mCalendarView = (CalendarView) dialog.findViewById(R.id.calendar_attendance);
        // Rebinding these fields makes the fetch callbacks and setTodaysCheckInCheckOut write into
        // this dialog's views from now on.
        txtDate = (TextView) dialog.findViewById(R.id.txtDate);
        txtCheckIn = (TextView) dialog.findViewById(R.id.txtCheckIn);
        txtCheckOut = (TextView) dialog.findViewById(R.id.txtCheckOut);
        txtDayname = (TextView) dialog.findViewById(R.id.txtDayname);

        //present, absent, idle and on leave count views
        txtPresent = (TextView) dialog.findViewById(R.id.txtPresent);
        txtAbsent = (TextView) dialog.findViewById(R.id.txtAbsent);
        txtIdle = (TextView) dialog.findViewById(R.id.txtIdle);
        txtOnLeave = (TextView) dialog.findViewById(R.id.txtOnLeave);

        //curv custom layout for present, absent, idle, on leave
        curvLayoutAbsent = (RelativeLayout) dialog.findViewById(R.id.curvLayoutAbsent);
        curvLayoutPresent = (RelativeLayout) dialog.findViewById(R.id.curvLayoutPresent);
        curvLayoutIdle = (RelativeLayout) dialog.findViewById(R.id.curvLayoutIdle);
        curvLayoutOnLeave = (RelativeLayout) dialog.findViewById(R.id.curvLayoutOnLeave);

        txtStatusAbsent = (TextView) dialog.findViewById(R.id.txtStatusAbsent);
        txtStatusPresent = (TextView) dialog.findViewById(R.id.txtStatusPresent);
        txtStatusIdle = (TextView) dialog.findViewById(R.id.txtStatusIdle);
        txtStatusOnLeave = (TextView) dialog.findViewById(R.id.txtStatusOnLeave);

        /*Call method to fill data in dialog*/
        ((OwnerAttendanceFragment) fragment).getTechAttendance(resultData.getId(), mCalendarView, context);

        // First and last name are joined with one space. A null part appears as the text null.
        mTextViewName.setText(resultData.getFirstName() + " " + resultData.getLastName());
        mTextViewOccupation.setText(resultData.getRole());

        // Starting month and year taken from now. The page listeners later replace them with the
        // values of the page on screen.
        mCalendar = Calendar.getInstance();
        int currentYear = mCalendar.get(Calendar.YEAR);
        int currentMonth = mCalendar.get(Calendar.MONTH);
        int currentDay = mCalendar.get(Calendar.DATE);
        mSelectMonth = currentMonth;
        mSelectedYear = currentYear;

        // A focus change only resets mSelectMonth and mSelectedYear to the current zero-based
        // month and year; no request is sent.
        mCalendarView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mCalendar = Calendar.getInstance();
                int currentYear = mCalendar.get(Calendar.YEAR);
                int currentMonth = mCalendar.get(Calendar.MONTH);
                int currentDay = mCalendar.get(Calendar.DATE);
                mSelectMonth = currentMonth;
                mSelectedYear = currentYear;
            }
        });
        // On a move to an earlier month, the counters are zeroed and the fragment's mDate is
        // rebuilt with the year and month of the page shown plus the activity's selected day. The
        // data is then fetched again through getTechAttendance. Leaving a March page, for example,
        // gives a February page and a date ending in -2- followed by the selected day.
        mCalendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                // These current-date values are replaced a few lines below by the page's month and
                // year.
                mCalendar = Calendar.getInstance();
                int currentYear = mCalendar.get(Calendar.YEAR);
                int currentMonth = mCalendar.get(Calendar.MONTH);
                int currentDay = mCalendar.get(Calendar.DATE);
                mSelectMonth = currentMonth;
                mSelectedYear = currentYear;
                presentCount = 0;
                absentCount = 0;
                idleCount = 0;
                onLeaveCount = 0;
                // The request takes the one-based month and the year of the page now shown.
                Calendar mPageDate = mCalendarView.getCurrentPageDate();
                mSelectMonth = mPageDate.get(Calendar.MONTH) + 1;
                mSelectedYear = mPageDate.get(Calendar.YEAR);
                // count alternates between 0 and 1 on every page change. It is one field shared by
                // the previous and forward listeners of both dialogs; both branches request the
                // page shown.
                if (count == 0) {
                    int mDece = mSelectMonth;
                    ((OwnerAttendanceFragment) fragment).mDate = mSelectedYear + "-" + mDece + "-" + ((HomeActivityNew) context).mSelectedDate;
                    ((OwnerAttendanceFragment) fragment).getTechAttendance(resultData.getId(), mCalendarView, context);
                    count++;
                } else if (count == 1) {
                    int mDece = mSelectMonth;
                    ((OwnerAttendanceFragment) fragment).mDate = mSelectedYear + "-" + mDece + "-" + ((HomeActivityNew) context).mSelectedDate;
                    ((OwnerAttendanceFragment) fragment).getTechAttendance(resultData.getId(), mCalendarView, context);
                    count = 0;
                }
            }
        });
        // Mirrors the previous-page listener for a move to a later month. It zeroes the counters,
        // writes mDate from the page shown and the selected day, refetches, and toggles the same
        // shared count.
        mCalendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                mCalendar = Calendar.getInstance();
                int currentYear = mCalendar.get(Calendar.YEAR);
                int currentMonth = mCalendar.get(Calendar.MONTH);
                int currentDay = mCalendar.get(Calendar.DATE);
                mSelectMonth = currentMonth;
                mSelectedYear = currentYear;
                presentCount = 0;
                absentCount = 0;
                idleCount = 0;
                onLeaveCount = 0;
                // The request takes the one-based month and the year of the page now shown, in
                // either branch of the shared count.
                Calendar mPageDate = mCalendarView.getCurrentPageDate();
                mSelectMonth = mPageDate.get(Calendar.MONTH) + 1;
                mSelectedYear = mPageDate.get(Calendar.YEAR);
                if (count == 0) {
                    int mDece = mSelectMonth;
                    ((OwnerAttendanceFragment) fragment).mDate = mSelectedYear + "-" + mDece + "-" + ((HomeActivityNew) context).mSelectedDate;
                    ((OwnerAttendanceFragment) fragment).getTechAttendance(resultData.getId(), mCalendarView, context);
                    count++;
                } else if (count == 1) {
                    int mDece = mSelectMonth;
                    ((OwnerAttendanceFragment) fragment).mDate = mSelectedYear + "-" + mDece + "-" + ((HomeActivityNew) context).mSelectedDate;
                    ((OwnerAttendanceFragment) fragment).getTechAttendance(resultData.getId(), mCalendarView, context);
                    count = 0;
                }
            }
        });
        // Both the memory cache and the HTTP cache are skipped, so the photo is downloaded each
        // time the dialog opens. The placeholder shows while it loads.
        Picasso.get().load(resultData.getPhoto()).placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(mImageViewProfile, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                // If the load fails, the profile icon is shown in place of the photo.
                mImageViewProfile.setImageResource(R.drawable.profile_icon);
            }
        });
        mImageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call. A null number shows a toast instead.
                if (resultData.getContactNo() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + resultData.getContactNo()));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Closing rebuilds the fragment's mDate from mYear, mMonth and the selected day, so a date
        // changed by page moves does not reach the summary or the next dialog. The counters are
        // not zeroed here.
        mButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OwnerAttendanceFragment) fragment).setDates();
                dialog.dismiss();
            }
        });
        // Looks up the tapped day in mTechAttend and shows that record's status panel, date,
        // weekday and check-in and check-out times. A day with no matching record leaves the panel
        // as it was.
        mCalendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                try {
                    // The clicked Calendar's time goes through Date.toString and is parsed back by
                    // the Date(String) constructor. The result is then formatted as yyyy-MM-dd in
                    // the default time zone.
                    Date date = new Date(eventDay.getCalendar().getTime().toString());
                    SimpleDateFormat mformat = new SimpleDateFormat("yyyy-MM-dd");
                    String mDateF = mformat.format(date);
                    System.out.println(mDateF);

                    // A record matches when its date string appears inside this key. A record
                    // dated at midnight of the tapped day in the same text form therefore matches,
                    // while one with any other time of day does not.
                    String currentTime = mDateF + "T00:00:00";
                    // If mTechAttend is still null because no fetch has succeeded, this line
                    // throws and the outer catch ends the handler without any message.
                    if (mTechAttend.size() > 0) {
                        for (int i_ = 0; i_ < mTechAttend.size(); i_++) {
                            if (currentTime.contains(mTechAttend.get(i_).getDate())) {
                                try {
                                    // Type ids 2, 3, 5 and 6 select the present, absent, idle and
                                    // on-leave panels. Any other id leaves the panels unchanged,
                                    // but the date and times below are still filled in.
                                    if (mTechAttend.get(i_).getAttendanceTypeId() == 2) {
                                        curvLayoutPresent.setVisibility(View.VISIBLE);
                                        curvLayoutAbsent.setVisibility(View.GONE);
                                        curvLayoutIdle.setVisibility(View.GONE);
                                        curvLayoutOnLeave.setVisibility(View.GONE);
                                        txtStatusPresent.setText(mTechAttend.get(i_).getAttendance());
                                    } else if(mTechAttend.get(i_).getAttendanceTypeId() == 3){
                                        curvLayoutPresent.setVisibility(View.GONE);
                                        curvLayoutAbsent.setVisibility(View.VISIBLE);
                                        curvLayoutIdle.setVisibility(View.GONE);
                                        curvLayoutOnLeave.setVisibility(View.GONE);
                                        txtStatusAbsent.setText(mTechAttend.get(i_).getAttendance());
                                    } else if(mTechAttend.get(i_).getAttendanceTypeId() == 5){
                                        curvLayoutPresent.setVisibility(View.GONE);
                                        curvLayoutAbsent.setVisibility(View.GONE);
                                        curvLayoutIdle.setVisibility(View.VISIBLE);
                                        curvLayoutOnLeave.setVisibility(View.GONE);
                                        txtStatusIdle.setText(mTechAttend.get(i_).getAttendance());
                                    } else if(mTechAttend.get(i_).getAttendanceTypeId() == 6){
                                        curvLayoutPresent.setVisibility(View.GONE);
                                        curvLayoutAbsent.setVisibility(View.GONE);
                                        curvLayoutIdle.setVisibility(View.GONE);
                                        curvLayoutOnLeave.setVisibility(View.VISIBLE);
                                        txtStatusOnLeave.setText(mTechAttend.get(i_).getAttendance());
                                    }


                                    // A check-in value is split at T. The left part becomes the
                                    // date, and the right part is cut at its first dot, so a time
                                    // of 09:15:30.123 shows as 09:15:30. Without a check-in, the
                                    // tapped day and -NA- are shown.
                                    String CheckIn = mTechAttend.get(i_).getCheckIn();
                                    if (CheckIn == null) {
                                        txtDate.setText( mDateF );
                                        txtCheckIn.setText( "-NA-" );
                                        txtDayname.setText( String.valueOf(DateFormat.format("EEEE", date)) );
                                    } else {
                                        txtDate.setText(mTechAttend.get(i_).getCheckIn().split("T")[0]);
                                        txtCheckIn.setText(mTechAttend.get(i_).getCheckIn().split("T")[1].split("[.]", 0)[0]);
                                        txtDayname.setText( String.valueOf(DateFormat.format("EEEE", date)) );
                                    }
                                    // When a check-out exists, its date part replaces the date
                                    // written from the check-in, so the shown date follows the
                                    // check-out.
                                    String CheckOut = mTechAttend.get(i_).getCheckOut();
                                    if (CheckOut == null) {
                                        txtCheckOut.setText( "-NA-   " );
                                    } else {
                                        txtDate.setText(mTechAttend.get(i_).getCheckOut().split("T")[0]);
                                        txtCheckOut.setText(mTechAttend.get(i_).getCheckOut().split("T")[1].split("[.]", 0)[0]);
                                        txtDayname.setText( String.valueOf(DateFormat.format("EEEE", date)) );
                                    }
                                } catch (Exception techAttend_inner) {
                                    techAttend_inner.getMessage();
                                }
                            }
                        }
                    }
                } catch (Exception daysex) {
                    daysex.getMessage();
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the same dialog as showTechAttendanceDialog, but from separate values instead of a
     * UsersList.ResultData, and fetches through getTechAttendanceTechDate. That method rebuilds
     * mDate for the current month unless a page change has set the PREFWD flag. This dialog zeroes
     * the counters itself. Its page listeners set the flag and write mDate, and its close button
     * rebuilds mDate from the month in which the dialog opened.
     */
    public void showTechAttendanceDialogNew(Context context, String Name, int Id, String Occupation,
                                            String ContactNo, String Photo) {

        Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_tech_attendance);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button mButtonClose = (Button) dialog.findViewById(R.id.button_close);
        ImageView mImageViewProfile = (ImageView) dialog.findViewById(R.id.technician_image);
        TextView mTextViewName = (TextView) dialog.findViewById(R.id.technician_name);
        TextView mTextViewOccupation = (TextView) dialog.findViewById(R.id.technician_occupation);
        ImageView mImageViewCall = (ImageView) dialog.findViewById(R.id.imageView_call);
        CalendarView mCalendarView = (CalendarView) dialog.findViewById(R.id.calendar_attendance);
        // As in the first dialog, these fields are rebound so that later callbacks and day taps
        // write into this dialog.
        txtDate = (TextView) dialog.findViewById(R.id.txtDate);
        txtCheckIn = (TextView) dialog.findViewById(R.id.txtCheckIn);
        txtCheckOut = (TextView) dialog.findViewById(R.id.txtCheckOut);
        txtDayname = (TextView) dialog.findViewById(R.id.txtDayname);

        //present, absent, idle and on leave count views
        txtPresent = (TextView) dialog.findViewById(R.id.txtPresent);
        txtAbsent = (TextView) dialog.findViewById(R.id.txtAbsent);
        txtIdle = (TextView) dialog.findViewById(R.id.txtIdle);
        txtOnLeave = (TextView) dialog.findViewById(R.id.txtOnLeave);

        //curv custom layout for present, absent, idle, on leave
        curvLayoutAbsent = (RelativeLayout) dialog.findViewById(R.id.curvLayoutAbsent);
        curvLayoutPresent = (RelativeLayout) dialog.findViewById(R.id.curvLayoutPresent);
        curvLayoutIdle = (RelativeLayout) dialog.findViewById(R.id.curvLayoutIdle);
        curvLayoutOnLeave = (RelativeLayout) dialog.findViewById(R.id.curvLayoutOnLeave);

        txtStatusAbsent = (TextView) dialog.findViewById(R.id.txtStatusAbsent);
        txtStatusPresent = (TextView) dialog.findViewById(R.id.txtStatusPresent);
        txtStatusIdle = (TextView) dialog.findViewById(R.id.txtStatusIdle);
        txtStatusOnLeave = (TextView) dialog.findViewById(R.id.txtStatusOnLeave);

        // The fetch callbacks only add to the counters, so they start at zero for this dialog.
        presentCount = 0;
        absentCount = 0;
        idleCount = 0;
        onLeaveCount = 0;
        /*Call method to fill data in dialog*/
        getTechAttendanceTechDate(Id, mCalendarView, context);

        // Name and occupation are shown exactly as passed in.
        mTextViewName.setText(Name);
        mTextViewOccupation.setText(Occupation);

        // The close button below reuses the currentYear and currentMonth captured here, so closing
        // restores the month in which the dialog opened, not the page on screen.
        mCalendar = Calendar.getInstance();
        int currentYear = mCalendar.get(Calendar.YEAR);
        int currentMonth = mCalendar.get(Calendar.MONTH);
        int currentDay = mCalendar.get(Calendar.DATE);
        mSelectMonth = currentMonth;
        mSelectedYear = currentYear;

        // Focus changes only reset the month and year fields to the current date; no request is
        // sent.
        mCalendarView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mCalendar = Calendar.getInstance();
                int currentYear = mCalendar.get(Calendar.YEAR);
                int currentMonth = mCalendar.get(Calendar.MONTH);
                int currentDay = mCalendar.get(Calendar.DATE);
                mSelectMonth = currentMonth;
                mSelectedYear = currentYear;
            }
        });
        mCalendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                fromPreviousOrForwardmnth = "PREFWD";
                mCalendar = Calendar.getInstance();
                int currentYear = mCalendar.get(Calendar.YEAR);
                int currentMonth = mCalendar.get(Calendar.MONTH);
                int currentDay = mCalendar.get(Calendar.DATE);
                mSelectMonth = currentMonth;
                mSelectedYear = currentYear;
                presentCount = 0;
                absentCount = 0;
                idleCount = 0;
                onLeaveCount = 0;
                // This takes the month of the page shown, as the dialog opened from the list does.
                // Here mDate is the field read by getTechAttendanceTechDate, and the flag set above
                // keeps that method from overwriting it with the current month.
                Calendar mPageDate = mCalendarView.getCurrentPageDate();
                mSelectMonth = mPageDate.get(Calendar.MONTH) + 1;
                mSelectedYear = mPageDate.get(Calendar.YEAR);
                if (count == 0) {
                    int mDece = mSelectMonth;
                    mDate = mSelectedYear + "-" + mDece + "-" + ((HomeActivityNew) context).mSelectedDate;
                    getTechAttendanceTechDate(Id, mCalendarView, context);
                    count++;
                } else if (count == 1) {
                    int mDece = mSelectMonth;
                    mDate = mSelectedYear + "-" + mDece + "-" + ((HomeActivityNew) context).mSelectedDate;
                    getTechAttendanceTechDate(Id, mCalendarView, context);
                    count = 0;
                }
            }
        });
        // Mirrors the previous-page listener for a move to a later month. It sets the flag, zeroes
        // the counters, writes mDate from the page shown and the selected day, fetches again and
        // toggles the shared count.
        mCalendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                fromPreviousOrForwardmnth = "PREFWD";
                mCalendar = Calendar.getInstance();
                int currentYear = mCalendar.get(Calendar.YEAR);
                int currentMonth = mCalendar.get(Calendar.MONTH);
                int currentDay = mCalendar.get(Calendar.DATE);
                mSelectMonth = currentMonth;
                mSelectedYear = currentYear;
                presentCount = 0;
                absentCount = 0;
                idleCount = 0;
                onLeaveCount = 0;
                Calendar mPageDate = mCalendarView.getCurrentPageDate();
                mSelectMonth = mPageDate.get(Calendar.MONTH) + 1;
                mSelectedYear = mPageDate.get(Calendar.YEAR);
                if (count == 0) {
                    int mDece = mSelectMonth;
                    mDate = mSelectedYear + "-" + mDece + "-" + ((HomeActivityNew) context).mSelectedDate;
                    getTechAttendanceTechDate(Id, mCalendarView, context);
                    count++;
                } else if (count == 1) {
                    int mDece = mSelectMonth;
                    mDate = mSelectedYear + "-" + mDece + "-" + ((HomeActivityNew) context).mSelectedDate;
                    getTechAttendanceTechDate(Id, mCalendarView, context);
                    count = 0;
                }
            }
        });
        // A failed load of Photo ends with the profile icon. Caches are skipped as in the first
        // dialog.
        Picasso.get().load(Photo).placeholder(R.drawable.profile_icon).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(mImageViewProfile, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                mImageViewProfile.setImageResource(R.drawable.profile_icon);
            }
        });
        mImageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null contact number shows a toast instead of opening the dialer.
                if (ContactNo != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + ContactNo));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentMonth is zero-based, so one is added. The year and month are those
                // captured when the dialog opened. The PREFWD flag is left set.
                int month = currentMonth + 1;
                mDate = currentYear + "-" + month + "-" + ((HomeActivityNew) context).mSelectedDate;
                dialog.dismiss();
            }
        });
        // Same lookup as the first dialog's day handler. mTechAttend holds the last response from
        // either dialog, so the tapped day is matched against that month.
        mCalendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                try {
                    Date date = new Date(eventDay.getCalendar().getTime().toString());
                    SimpleDateFormat mformat = new SimpleDateFormat("yyyy-MM-dd");
                    String mDateF = mformat.format(date);
                    System.out.println(mDateF);

                    String currentTime = mDateF + "T00:00:00";
                    if (mTechAttend.size() > 0) {
                        for (int i_ = 0; i_ < mTechAttend.size(); i_++) {
                            // The match is a text check: the tapped day's midnight key must
                            // contain the record's date string.
                            if (currentTime.contains(mTechAttend.get(i_).getDate())) {
                                try {
                                    if (mTechAttend.get(i_).getAttendanceTypeId() == 2) {
                                        curvLayoutPresent.setVisibility(View.VISIBLE);
                                        curvLayoutAbsent.setVisibility(View.GONE);
                                        curvLayoutIdle.setVisibility(View.GONE);
                                        curvLayoutOnLeave.setVisibility(View.GONE);
                                        txtStatusPresent.setText(mTechAttend.get(i_).getAttendance());
                                    } else if (mTechAttend.get(i_).getAttendanceTypeId() == 3) {
                                        curvLayoutPresent.setVisibility(View.GONE);
                                        curvLayoutAbsent.setVisibility(View.VISIBLE);
                                        curvLayoutIdle.setVisibility(View.GONE);
                                        curvLayoutOnLeave.setVisibility(View.GONE);
                                        txtStatusAbsent.setText(mTechAttend.get(i_).getAttendance());
                                    } else if (mTechAttend.get(i_).getAttendanceTypeId() == 5) {
                                        curvLayoutPresent.setVisibility(View.GONE);
                                        curvLayoutAbsent.setVisibility(View.GONE);
                                        curvLayoutIdle.setVisibility(View.VISIBLE);
                                        curvLayoutOnLeave.setVisibility(View.GONE);
                                        txtStatusIdle.setText(mTechAttend.get(i_).getAttendance());
                                    } else if (mTechAttend.get(i_).getAttendanceTypeId() == 6) {
                                        curvLayoutPresent.setVisibility(View.GONE);
                                        curvLayoutAbsent.setVisibility(View.GONE);
                                        curvLayoutIdle.setVisibility(View.GONE);
                                        curvLayoutOnLeave.setVisibility(View.VISIBLE);
                                        txtStatusOnLeave.setText(mTechAttend.get(i_).getAttendance());
                                    }

                                    // The check-in is split into date and time as in the first
                                    // dialog. A missing check-in shows the tapped day and -NA-.
                                    String CheckIn = mTechAttend.get(i_).getCheckIn();
                                    if (CheckIn == null) {
                                        txtDate.setText(mDateF);
                                        txtCheckIn.setText("-NA-");
                                        txtDayname.setText(String.valueOf(DateFormat.format("EEEE", date)));
                                    } else {
                                        txtDate.setText(mTechAttend.get(i_).getCheckIn().split("T")[0]);
                                        txtCheckIn.setText(mTechAttend.get(i_).getCheckIn().split("T")[1].split("[.]", 0)[0]);
                                        txtDayname.setText(String.valueOf(DateFormat.format("EEEE", date)));
                                    }
                                    String CheckOut = mTechAttend.get(i_).getCheckOut();
                                    if (CheckOut == null) {
                                        txtCheckOut.setText("-NA-   ");
                                    } else {
                                        // When a check-out exists, its date part replaces the
                                        // check-in date.
                                        txtDate.setText(mTechAttend.get(i_).getCheckOut().split("T")[0]);
                                        txtCheckOut.setText(mTechAttend.get(i_).getCheckOut().split("T")[1].split("[.]", 0)[0]);
                                        txtDayname.setText(String.valueOf(DateFormat.format("EEEE", date)));
                                    }
                                } catch (Exception techAttend_inner) {
                                    techAttend_inner.getMessage();
                                }
                            }
                        }
                    }
                } catch (Exception daysex) {
                    daysex.getMessage();
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs after each successful month fetch and fills the dialog's status panel and times for
     * today's record, found with the same contains match on today's midnight key. If today is not
     * in the fetched month, nothing changes. Unlike the day handlers, a missing check-in shows
     * -NA- as the date and leaves the weekday as it was, and the weekday comes from the current
     * date.
     */
    private void setTodaysCheckInCheckOut() {
        try {
            Date date = new Date();
            SimpleDateFormat mformat = new SimpleDateFormat("yyyy-MM-dd");
            String mDateF = mformat.format(date);

            String currentTime = mDateF + "T00:00:00";
            // A null mTechAttend throws here, and the outer catch skips the update.
            if (mTechAttend.size() > 0) {
                for (int i_ = 0; i_ < mTechAttend.size(); i_++) {
                    if (currentTime.contains(mTechAttend.get(i_).getDate())) {
                        try {
                            // Type ids 2, 3, 5 and 6 choose the visible panel, the same mapping as
                            // in the day handlers.
                            if (mTechAttend.get(i_).getAttendanceTypeId() == 2) {
                                curvLayoutPresent.setVisibility(View.VISIBLE);
                                curvLayoutAbsent.setVisibility(View.GONE);
                                curvLayoutIdle.setVisibility(View.GONE);
                                curvLayoutOnLeave.setVisibility(View.GONE);
                                txtStatusPresent.setText(mTechAttend.get(i_).getAttendance());
                            } else if(mTechAttend.get(i_).getAttendanceTypeId() == 3){
                                curvLayoutPresent.setVisibility(View.GONE);
                                curvLayoutAbsent.setVisibility(View.VISIBLE);
                                curvLayoutIdle.setVisibility(View.GONE);
                                curvLayoutOnLeave.setVisibility(View.GONE);
                                txtStatusAbsent.setText(mTechAttend.get(i_).getAttendance());
                            } else if(mTechAttend.get(i_).getAttendanceTypeId() == 5){
                                curvLayoutPresent.setVisibility(View.GONE);
                                curvLayoutAbsent.setVisibility(View.GONE);
                                curvLayoutIdle.setVisibility(View.VISIBLE);
                                curvLayoutOnLeave.setVisibility(View.GONE);
                                txtStatusIdle.setText(mTechAttend.get(i_).getAttendance());
                            } else if(mTechAttend.get(i_).getAttendanceTypeId() == 6){
                                curvLayoutPresent.setVisibility(View.GONE);
                                curvLayoutAbsent.setVisibility(View.GONE);
                                curvLayoutIdle.setVisibility(View.GONE);
                                curvLayoutOnLeave.setVisibility(View.VISIBLE);
                                txtStatusOnLeave.setText(mTechAttend.get(i_).getAttendance());
                            }

                            String CheckIn = mTechAttend.get(i_).getCheckIn();
                            if (CheckIn == null) {
                                txtDate.setText("-NA-");
                                txtCheckIn.setText("-NA-");
                            } else {
                                // The date comes from the text before T in the check-in, and the
                                // time from the text after it, cut at the first dot.
                                txtDate.setText(mTechAttend.get(i_).getCheckIn().split("T")[0]);
                                txtCheckIn.setText(mTechAttend.get(i_).getCheckIn().split("T")[1].split("[.]", 0)[0]);
                                txtDayname.setText(String.valueOf(DateFormat.format("EEEE", date)));
                            }
                            String CheckOut = mTechAttend.get(i_).getCheckOut();
                            if (CheckOut == null) {
                                txtCheckOut.setText("-NA-");
                            } else {
                                // When a check-out exists, its date part replaces the check-in
                                // date shown above.
                                txtDate.setText(mTechAttend.get(i_).getCheckOut().split("T")[0]);
                                txtCheckOut.setText(mTechAttend.get(i_).getCheckOut().split("T")[1].split("[.]", 0)[0]);
                                txtDayname.setText(String.valueOf(DateFormat.format("EEEE", date)));
                            }
                        } catch (Exception techAttend_inner) {
                            techAttend_inner.getMessage();
                        }
                    }
                }
            }
        } catch (Exception daysex) {
            daysex.getMessage();
        }
    }

    /**
     * Required by View.OnClickListener. The search view registers this fragment, so its plain
     * clicks reach this empty method and do nothing.
     */
    @Override
    public void onClick(View view) {}
}
