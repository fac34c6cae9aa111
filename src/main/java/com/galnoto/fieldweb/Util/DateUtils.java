/*
 * Converts between date strings, Date objects and epoch milliseconds using SimpleDateFormat
 * patterns, and fills EditText fields from Android date and time picker dialogs. Each call builds
 * its own formatter and Calendar, so the methods share no state beyond the TAG field. Any
 * formatter without an explicit locale uses the device default locale and time zone. The parsing
 * helpers catch ParseException and return null. compareTo and isFutureDate chain
 * stringToDateFormatter, getDate and convertDateToMilliSeconds to compare a parsed value with the
 * current clock. Picker methods return at once; the chosen value reaches the EditText later
 * through the dialog listener, which also clears any error shown on that field.
 */
package com.galnoto.fieldweb.Util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Log tag used by getSelectedDate; the other methods pass literal tag strings instead.
     */
    protected static String TAG = "DateUtils";

    /**
     * Parses with a new lenient SimpleDateFormat in the default locale and time zone, and returns
     * null when the text does not match the pattern, so callers must check for null before using
     * the result.
     */
    public static Date stringToDateFormatter(String date, String pattern) {
        Date finalDate = null;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        try {
            finalDate = simpleDateFormat.parse(date);

            FWLogger.logInfo("DateUtils_Date : ", finalDate + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    /**
     * If date is null, getTime throws and the catch turns that into a result of 0, so 0 stands for
     * both the epoch and a missing date.
     */
    public static long convertDateToMilliSeconds(Date date) {
        long timeInMilliseconds = 0;

        try {
            timeInMilliseconds = date.getTime();
            FWLogger.logInfo("Date in milli :: ", timeInMilliseconds + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;
    }

    /**
     * Formats the instant in the device time zone; for example, the current time with pattern
     * "HH:mm" gives the local clock reading, such as "14:07".
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Current local time as day-month-year followed by 24-hour hours and minutes, with every field
     * zero-padded to two digits except the four-digit year.
     */
    public static String getDateForWithGAFormat() {
        return getDate(System.currentTimeMillis(), "dd-MM-yyyy HH:mm");
    }

    /**
     * Parses with one pattern and formats with the other, so the result holds only the fields the
     * second pattern asks for; it is null when originalDateVal does not parse.
     */
    public static String convertDateFormat(String originalDateVal, String originalPattern, String convertingPattern) {
        SimpleDateFormat originalFormat = new SimpleDateFormat(originalPattern);
        SimpleDateFormat convertingFormat = new SimpleDateFormat(convertingPattern);
        String convertingDate = null;

        try {
            Date date = originalFormat.parse(originalDateVal);
            convertingDate = convertingFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertingDate;
    }

    /**
     * Returns 999 for null, empty or unparseable input. Otherwise it returns a negative value when
     * the selected date is after today, 0 for today, and a positive value for a past date.
     */
    public static int compareTo(String selectedDate) {
        int dateCompareTo = 999;

        if (selectedDate != null && !selectedDate.equalsIgnoreCase("")) {
            Date selecDate = stringToDateFormatter(selectedDate, "yyyy-MM-dd");
            // Today is formatted to "yyyy-MM-dd" and parsed back so its time of day drops to
            // midnight, like selecDate. A raw current Date would rank today's date as past, giving
            // 1 instead of 0 for a selected date equal to today.
            String currentDateMillis = getDate(System.currentTimeMillis(), "yyyy-MM-dd");
            FWLogger.logInfo("DateUtils", "currentDateMillis : " + currentDateMillis);
            Date currentDate = stringToDateFormatter(currentDateMillis, "yyyy-MM-dd");
            FWLogger.logInfo("DateUtils", "currentDate : " + currentDate);
            // Date.compareTo yields only -1, 0 or 1, so these and the 999 sentinel are the only
            // possible results.
            if (selecDate != null) dateCompareTo = currentDate.compareTo(selecDate);
        }
        return dateCompareTo;
    }

    /**
     * Works like convertDateFormat but is used for times; for example, "14:30:00" with "HH:mm:ss"
     * to "hh:mm a" gives "02:30 PM" in an English locale, and unparseable input gives null.
     */
    public static String timeFormatConversion(String time, String inPattern, String outPattern) {
        String outShift = null;
        SimpleDateFormat inFormat = new SimpleDateFormat(inPattern);
        SimpleDateFormat outFormat = new SimpleDateFormat(outPattern);

        try {
            Date date = inFormat.parse(time);
            outShift = outFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outShift;
    }

    /**
     * Calendar.HOUR is the 12-hour value 0 to 11, so both noon and midnight give 0 and 15:00 gives
     * 3; pair it with getCurrentMeridian to tell AM from PM.
     */
    public static int getCurrentHours() {
        final Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR);
    }

    /**
     * Adding minutes carries into the hour and the date, so 23:50 becomes 00:05 on the next day.
     */
    public static Date getPlusFifteenMins() {
        final Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 15);
        return c.getTime();
    }

    /**
     * Returns Calendar.AM, which is 0, or Calendar.PM, which is 1.
     */
    public static int getCurrentMeridian() {
        return Calendar.getInstance().get(Calendar.AM_PM);
    }

    // Returns the list size when the hour is not in the time slot list
    public static int getPositionOfHoursFromTimeSlotList(int hours, Context context) {
        // position is both the loop index and the result. The list is fetched again on every test,
        // and each entry must be a numeric string, or Integer.valueOf throws
        // NumberFormatException.
        int position = 0;

        for (; position < TimeSlot.getTimeSlotArrayList(context).size(); position++) {
            if (hours == Integer.valueOf(TimeSlot.getTimeSlotArrayList(context).get(position))) {
                break;
            }
        }
        return position;
    }

    public static void timePicker(final Context context, final EditText startTimeEditText) {

        Calendar mCurrentTime = Calendar.getInstance();
        // The hour of day is used as the initial hour, so the dialog opens on the current time.
        int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mCurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        // The false argument shows the dialog in 12-hour mode, but onTimeSet still receives an
        // hour from 0 to 23.
        mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                startTimeEditText.setError(null);
                // Only the minute is zero-padded, so 9:05 is written as "9:05:00" and 14:30 as
                // "14:30:00".
                String h = hourOfDay + "";
                String m = String.format("%02d", minute);
                startTimeEditText.setText(h + ":" + m + ":00");

            }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();

    }


    /**
     * Turns a 12-hour slot into a 24-hour "H:00:00" string: 12 AM gives "00:00:00", 9 AM
     * "9:00:00", 12 PM "12:00:00" and 3 PM "15:00:00". Hours below 10 are not zero-padded. Any
     * amPm other than AM or PM keeps the default "00:00:00".
     */
    public static String getTimeFromTimeSlot(int hour1, String amPm) {
        String startTime = "00:00:00";
        if (amPm.equalsIgnoreCase("AM")) {
            if (hour1 == 12) {
                startTime = "00:00:00";
            } else {
                startTime = hour1 + ":" + "00:00";
            }
        } else if (amPm.equalsIgnoreCase("PM")) {
            if (hour1 == 12) {
                startTime = hour1 + ":" + "00:00";
            } else {
                startTime = (hour1 + 12) + ":00:00";
            }
        }
        return startTime;
    }


    /**
     * Opens a dialog that starts on today and writes the picked date as "MM-dd-yyyy"; Locale.US
     * keeps the digits ASCII whatever the device locale is.
     */
    public static void birthDayDatePicker(final Context context, final EditText editText) {
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The listener reuses myCalendar, so only year, month and day change; the time of
                // day stays the one from when the dialog was created.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "MM-dd-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                editText.setError(null);
                editText.setText(sdf.format(myCalendar.getTime()));


            }

        };

        DatePickerDialog dialog = new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Now is the upper bound, so no future date can be picked.
        dialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        dialog.show();

    }

    /**
     * Follows the same flow as birthDayDatePicker, but writes "yyyy-MM-dd" and bounds the earliest
     * date instead of the latest.
     */
    public static void datePicker(final Context context, final EditText editText) {
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                editText.setError(null);
                editText.setText(sdf.format(myCalendar.getTime()));


            }

        };

        DatePickerDialog dialog = new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, so today stays selectable while earlier days are
        // disabled.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();

    }

    /**
     * No minimum or maximum is set, so any past or future date can be chosen; the output format is
     * "yyyy-MM-dd".
     */
    public static void datePickerToAcceptBackMonth(final Context context, final EditText editText) {
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                editText.setError(null);
                editText.setText(sdf.format(myCalendar.getTime()));

            }
        };
        new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Behaves the same as datePicker: today onward, written as "yyyy-MM-dd".
     */
    public static void datePickerToNotAcceptBackDate(final Context context, final EditText editText) {
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                editText.setError(null);
                editText.setText(sdf.format(myCalendar.getTime()));

            }
        };
        DatePickerDialog dialog = new DatePickerDialog(context, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();

    }

    /**
     * Writes today's date as "yyyy-MM-dd" directly, without opening a dialog.
     */
    public static void currentDatePicker(EditText editText) {
        Calendar tomorrow = Calendar.getInstance();
        Date currentDate = tomorrow.getTime();
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        FWLogger.logInfo("TAG", "CURRENT DATE : " + sdf.format(currentDate.getTime()));
        editText.setText(sdf.format(currentDate.getTime()));
    }

    public static void nextDayDatePicker(EditText editText) {
        Calendar tomorrow = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries into the year, so the last day of a year becomes the first
        // day of the next year.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Date nextDate = tomorrow.getTime();
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        FWLogger.logInfo("TAG", "NEXT DATE : " + sdf.format(nextDate.getTime()));
        editText.setText(sdf.format(nextDate.getTime()));
    }

    /**
     * The result is true only when the slot's end instant is strictly later than now; an equal
     * instant gives false.
     */
    public static boolean isFutureDate(String appointmentDate, String endTime) {

        // A lenient parser rolls "24:00:00" over to midnight at the end of appointmentDate. A slot
        // ending at midnight therefore counts as ending after that day, not at its start.
        if (endTime.equalsIgnoreCase("00:00:00")) {
            endTime = "24:00:00";
        }

        FWLogger.logInfo("Date : ", appointmentDate + "T" + endTime + "Z");

        String appointmentDateString = appointmentDate + "T" + endTime + "Z";
        // The quoted 'Z' is matched as literal text, so the time is read in the device time zone,
        // not UTC. If parsing fails, the date is null, convertDateToMilliSeconds returns 0 and the
        // method returns false.
        Date appointmentDateInMillis = stringToDateFormatter(appointmentDateString, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        Calendar calendar = Calendar.getInstance();
        long currentTimeInMillis = calendar.getTimeInMillis();
        long endTimeInMillis = convertDateToMilliSeconds(appointmentDateInMillis);

        if (endTimeInMillis > currentTimeInMillis) {
            FWLogger.logInfo("Date : ", "isFutureDate true");
            return true;
        } else {
            FWLogger.logInfo("Date : ", "isFutureDate false");
            return false;
        }
    }

    /**
     * Returns today's day of the month minus one, a zero-based index: the 1st gives 0 and the 15th
     * gives 14.
     */
    public static int getCurrentDateOnly() {

        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar cal = Calendar.getInstance();

        FWLogger.logInfo("TAG", "GET CURRENT DATE : " + dateFormat.format(cal.getTime()).split("-")[0]);
        return Integer.parseInt(dateFormat.format(cal.getTime()).split("-")[0]) - 1;
    }

    /**
     * position is zero-based: 0 gives "Jan" and 11 gives "Dec", while a negative value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getMonthName(int position) {
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.ENGLISH);
        String months[] = dfs.getShortMonths();

        return months[position];
    }


    /**
     * Returns "start to end" with both ends in "dd-MM-yyyy", and the end is always today. "Today"
     * returns only today's date. Any other key returns the empty string, and a null key makes the
     * string switch throw NullPointerException.
     */
    public static String getSelectedDate(String selectedDate) {

        String finalSelectedDate = "";
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        switch (selectedDate) {
            case "Week":

                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                // The week is taken to start on Sunday, so this Sunday is on or before today.
                cal.setFirstDayOfWeek(Calendar.SUNDAY);
                // For example, if today is Wednesday the 10th, setting DAY_OF_WEEK to Sunday moves
                // the calendar to Sunday the 7th.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

                FWLogger.logInfo(TAG, "Week : " + dateFormat.format(cal.getTime()));
                finalSelectedDate = dateFormat.format(cal.getTime()) + " to " + getDate(System.currentTimeMillis(), "dd-MM-yyyy");
                break;

            case "Month":
                Calendar calendare = Calendar.getInstance();
                // Setting DAY_OF_MONTH to 1 keeps the current month, so the range runs from the
                // 1st to today.
                calendare.set(Calendar.DAY_OF_MONTH, 1);

                FWLogger.logInfo(TAG, "First Date : " + dateFormat.format(calendare.getTime()));

                // getCurrentDateOnly is only logged here and does not affect the result.
                FWLogger.logInfo(TAG, "Month : " + getCurrentDateOnly());
                finalSelectedDate = dateFormat.format(calendare.getTime()) + " to " + getDate(System.currentTimeMillis(), "dd-MM-yyyy");
                break;

            case "Year":
                Calendar c = Calendar.getInstance();
                c.setTime(new Date());
                // DAY_OF_YEAR 1 is the first of January of the current year, so the range covers
                // the year to date.
                c.set(Calendar.DAY_OF_YEAR, 1);

                FWLogger.logInfo(TAG, "Week : " + dateFormat.format(c.getTime()));
                finalSelectedDate = dateFormat.format(c.getTime()) + " to " + getDate(System.currentTimeMillis(), "dd-MM-yyyy");

                FWLogger.logInfo(TAG, "Year : " + getCurrentDateOnly());
                break;

            case "Today":

                FWLogger.logInfo(TAG, "Today : " + getDate(System.currentTimeMillis(), "dd-MM-yyyy"));
                finalSelectedDate = getDate(System.currentTimeMillis(), "dd-MM-yyyy");
                break;
        }
        return finalSelectedDate;
    }



}
