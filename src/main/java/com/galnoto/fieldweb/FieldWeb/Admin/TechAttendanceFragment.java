/*
 * Shows the signed-in user's attendance one month at a time in a calendar widget, fetching each
 * month through Retrofit. onCreateView binds the views, caps the calendar at now and requests the
 * current month. Paging backward or forward requests the newly shown month. Each response replaces
 * mTechAttend, which setAttendance turns into calendar markers and totals. showDay searches it
 * whenever a day is tapped or a month finishes loading.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.galnoto.fieldweb.DTO.Attendance.TechMonthlyAttendance;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's own attendance (first tab of PersonalLeaveTabHost): a month calendar marked
 * Present / Absent / Idle / On-Leave, the month's totals, and the status and check-in/out times of
 * the chosen day (today at first). It shows the same view as the admin's per-technician attendance
 * dialog, without its close and call buttons.
 */
public class TechAttendanceFragment extends Fragment {

    protected static String TAG = "TechAttendanceFragment";

    private View mRootView;
    private CalendarView mCalendarView;
    private TextView txtDate, txtCheckIn, txtCheckOut, txtDayname;
    private TextView txtPresent, txtAbsent, txtIdle, txtOnLeave;
    private TextView txtStatusPresent, txtStatusAbsent, txtStatusIdle, txtStatusOnLeave;
    private RelativeLayout curvLayoutPresent, curvLayoutAbsent, curvLayoutIdle, curvLayoutOnLeave;
    /**
     * Starts empty, so a day tap before the first response finds nothing. Each month's response
     * replaces it whole; responses are never merged.
     */
    private List<TechMonthlyAttendance.ResultData> mTechAttend = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_tech_attendance, container, false);
        // Hides the dialog-only controls of the shared layout; the header is filled from stored
        // preferences rather than from the server.
        mRootView.findViewById(R.id.button_close).setVisibility(View.GONE);
        mRootView.findViewById(R.id.imageView_call).setVisibility(View.GONE);
        ((TextView) mRootView.findViewById(R.id.technician_name)).setText(SharedPrefManager.getInstance(getContext()).getUserFirstName());
        ((TextView) mRootView.findViewById(R.id.technician_occupation)).setText(SharedPrefManager.getInstance(getContext()).getUserGroup());
        mCalendarView = mRootView.findViewById(R.id.calendar_attendance);
        txtDate = mRootView.findViewById(R.id.txtDate);
        txtCheckIn = mRootView.findViewById(R.id.txtCheckIn);
        txtCheckOut = mRootView.findViewById(R.id.txtCheckOut);
        txtDayname = mRootView.findViewById(R.id.txtDayname);
        txtPresent = mRootView.findViewById(R.id.txtPresent);
        txtAbsent = mRootView.findViewById(R.id.txtAbsent);
        txtIdle = mRootView.findViewById(R.id.txtIdle);
        txtOnLeave = mRootView.findViewById(R.id.txtOnLeave);
        curvLayoutPresent = mRootView.findViewById(R.id.curvLayoutPresent);
        curvLayoutAbsent = mRootView.findViewById(R.id.curvLayoutAbsent);
        curvLayoutIdle = mRootView.findViewById(R.id.curvLayoutIdle);
        curvLayoutOnLeave = mRootView.findViewById(R.id.curvLayoutOnLeave);
        txtStatusPresent = mRootView.findViewById(R.id.txtStatusPresent);
        txtStatusAbsent = mRootView.findViewById(R.id.txtStatusAbsent);
        txtStatusIdle = mRootView.findViewById(R.id.txtStatusIdle);
        txtStatusOnLeave = mRootView.findViewById(R.id.txtStatusOnLeave);

        // Limits the calendar to dates up to now, so a future month is never shown or requested.
        mCalendarView.setMaximumDate(Calendar.getInstance());
        // One listener serves both directions and reloads whichever month the calendar now shows.
        OnCalendarPageChangeListener pageChange = new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                getAttendance(mCalendarView.getCurrentPageDate());
            }
        };
        mCalendarView.setOnPreviousPageChangeListener(pageChange);
        mCalendarView.setOnForwardPageChangeListener(pageChange);
        mCalendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                showDay(eventDay.getCalendar());
            }
        });
        // The first load uses today, so the request starts at the current month's 1st.
        getAttendance(Calendar.getInstance());
        return mRootView;
    }

    /**
     * Loads the records of the month that contains the given day; StartDate is that month's 1st.
     */
    private void getAttendance(Calendar month) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                // Calendar.MONTH counts from zero, hence the +1. There is no zero padding, so the
                // third month gives year-3-1.
                String startDate = month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1) + "-1";
                RetrofitClient.getInstance(getContext()).getMyApi().getTechAttendance(userId, startDate)
                        .enqueue(new Callback<TechMonthlyAttendance>() {
                            @Override
                            public void onResponse(Call<TechMonthlyAttendance> call, Response<TechMonthlyAttendance> response) {
                                try {
                                    // A null body throws here and is caught below; the same catch
                                    // receives a date parse failure thrown by setAttendance.
                                    if (response.code() == 200 && response.body().getResultData() != null) {
                                        setAttendance(response.body().getResultData());
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<TechMonthlyAttendance> call, Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in GetAttendanceRecords API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAttendanceRecords API:");
            e.getMessage();
        }
    }

    /**
     * Marks each record's day by its attendance type (2 Present, 3 Absent, 5 Idle, 6 On-Leave)
     * and counts each type.
     */
    private void setAttendance(List<TechMonthlyAttendance.ResultData> records) throws Exception {
        // Stored before parsing, so showDay searches these records even if a later date fails to
        // parse.
        mTechAttend = records;
        int present = 0, absent = 0, idle = 0, onLeave = 0;
        List<EventDay> events = new ArrayList<>();
        // parse reads from the start of the string and ignores trailing text, so a fraction after
        // the seconds does not stop it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        for (TechMonthlyAttendance.ResultData data : records) {
            int marker;
            switch (data.getAttendanceTypeId()) {
                case 2: present++; marker = R.drawable.marker_calendar_present; break;
                case 3: absent++; marker = R.drawable.marker_calendar_absent; break;
                case 5: idle++; marker = R.drawable.marker_calendar_idle; break;
                case 6: onLeave++; marker = R.drawable.marker_calendar_onleave; break;
                // Other type ids get no marker and no count, but they remain in mTechAttend.
                default: continue;
            }
            Calendar day = Calendar.getInstance();
            // An unparseable date throws out of the method before setEvents, so neither the
            // markers nor the totals change for that response.
            day.setTime(format.parse(data.getDate()));
            events.add(new EventDay(day, marker));
        }
        // Replaces the widget's earlier markers with this month's.
        mCalendarView.setEvents(events);
        txtPresent.setText(String.valueOf(present));
        txtAbsent.setText(String.valueOf(absent));
        txtIdle.setText(String.valueOf(idle));
        txtOnLeave.setText(String.valueOf(onLeave));
        // Looks up today. It is found only when the loaded month is the current one; otherwise the
        // detail views keep their earlier content.
        showDay(Calendar.getInstance());
    }

    /**
     * Shows the status badge, check-in and check-out of the given day's record; "-NA-" for a time
     * that is missing. A day without a record leaves the views as they were.
     */
    private void showDay(Calendar day) {
        // Zero-padded, so it prefix-matches record dates of the form yyyy-MM-ddTHH:mm:ss.
        String key = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
        // Every matching record is applied in turn, so when one day has duplicate records the last
        // one is shown.
        for (TechMonthlyAttendance.ResultData data : mTechAttend) {
            if (data.getDate() == null || !data.getDate().startsWith(key)) {
                continue;
            }
            int type = data.getAttendanceTypeId();
            curvLayoutPresent.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            curvLayoutAbsent.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
            curvLayoutIdle.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
            curvLayoutOnLeave.setVisibility(type == 6 ? View.VISIBLE : View.GONE);
            // Picks the badge text view that matches the type; the visibility lines above show
            // only that badge.
            TextView status = type == 2 ? txtStatusPresent : type == 3 ? txtStatusAbsent : type == 5 ? txtStatusIdle : txtStatusOnLeave;
            status.setText(data.getAttendance());
            txtDate.setText(key);
            txtDayname.setText(String.valueOf(DateFormat.format("EEEE", day.getTime())));
            // Keeps the text after T and drops any fraction: a value ending in T09:15:30.123 gives
            // 09:15:30.
            txtCheckIn.setText(data.getCheckIn() == null ? "-NA-" : data.getCheckIn().split("T")[1].split("[.]", 0)[0]);
            txtCheckOut.setText(data.getCheckOut() == null ? "-NA-" : data.getCheckOut().split("T")[1].split("[.]", 0)[0]);
        }
    }
}
