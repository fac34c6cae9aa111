// Stand-in for the MonthPickerDialog library (com.whiteelephant, not served here): a dialog with a
// month and a year wheel that hands the picked month (0-11) and year to its listener.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

/**
 * Builds an AlertDialog with a wheel of short month names for minMonth..maxMonth and a year wheel
 * for minYear..maxYear, each starting at its activated value clamped into range. OK passes both
 * wheel values to the listener, even with the month wheel hidden by showYearOnly. Without
 * setMinYear or setMaxYear, only the starting year is offered.
 */
public class MonthPickerDialog {
    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int year, month, minYear, maxYear, minMonth = 0, maxMonth = 11;
        private String title;
        private boolean yearOnly;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = minYear = maxYear = year;
            this.month = month;
        }

        public Builder setActivatedMonth(int m) { month = m; return this; }

        public Builder setActivatedYear(int y) { year = y; return this; }

        public Builder setMinYear(int y) { minYear = y; return this; }

        public Builder setMaxYear(int y) { maxYear = y; return this; }

        public Builder setMinMonth(int m) { minMonth = m; return this; }

        public Builder setMonthRange(int min, int max) { minMonth = min; maxMonth = max; return this; }

        public Builder setTitle(String t) { title = t; return this; }

        public Builder showYearOnly() { yearOnly = true; return this; }

        public MonthPickerDialog build() {
            NumberPicker months = new NumberPicker(context);
            months.setMinValue(minMonth);
            months.setMaxValue(maxMonth);
            months.setDisplayedValues(Arrays.copyOfRange(new DateFormatSymbols().getShortMonths(), minMonth, maxMonth + 1));
            months.setValue(Math.max(minMonth, Math.min(maxMonth, month)));
            months.setVisibility(yearOnly ? View.GONE : View.VISIBLE);
            NumberPicker years = new NumberPicker(context);
            years.setMinValue(minYear);
            years.setMaxValue(maxYear);
            years.setValue(Math.max(minYear, Math.min(maxYear, year)));
            LinearLayout wheels = new LinearLayout(context);
            wheels.addView(months);
            wheels.addView(years);
            return new MonthPickerDialog(new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(wheels)
                    .setPositiveButton(android.R.string.ok, (d, w) -> listener.onDateSet(months.getValue(), years.getValue()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create());
        }
    }
}
