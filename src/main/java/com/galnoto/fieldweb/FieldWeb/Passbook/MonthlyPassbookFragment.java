/*
 * Draws a grouped bar chart of the current month's passbook data. inIt styles the chart and starts
 * the monthly task for the stored user, month and year, and onTaskComplete parses the response and
 * turns each list element into three bars: expenses, estimated earning and earning. The running
 * task is kept so onDestroyView can cancel it.
 */
package com.galnoto.fieldweb.FieldWeb.Passbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Passbook.MonthlyPassbook;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.MonthlyPassbookAsyncTask;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthlyPassbookFragment extends Fragment implements OnTaskCompleteListener {
    private static String TAG = "MonthlyPassbookFragment";

    /**
     * Detail list from the latest monthly response; null until the task completes.
     */
    public List<MonthlyPassbook.MonthlyALlDataList> mMonthlyPassbook = null;

    private View mRootView;
    private BarChart mBarChart;
    private MonthlyPassbookAsyncTask mMonthlyPassbookAsyncTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.passbook_graph_fragment, container, false);
        inIt();
        return mRootView;
    }

    /**
     * The chart is styled before the request starts, so settings are in place when onTaskComplete
     * sets the data.
     */
    private void inIt() {
        mBarChart = (BarChart) mRootView.findViewById(R.id.barchart);
        mBarChart.setDescription("");
        mBarChart.setMaxVisibleValueCount(50);
        mBarChart.setPinchZoom(false);
        // Animates the chart along the x axis over 2000 milliseconds.
        mBarChart.animateX(2000);
        mBarChart.getAxisRight().setDrawGridLines(false);
        mBarChart.getAxisLeft().setDrawGridLines(false);
        mBarChart.getXAxis().setDrawGridLines(false);

        mMonthlyPassbookAsyncTask = new MonthlyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
        // Calendar months start at 0, so December (11) is sent as 12, together with the current
        // year.
        mMonthlyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId(),
                Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR));
    }


    @Override
    public void onTaskComplete(URLConnectionResponse response, String taskName) {
        // Only the monthly task name is handled; any other name is ignored.
        if (taskName.equalsIgnoreCase("MonthlyPassbook")) {
            MonthlyPassbook monthlyGetPassBook = new Gson().fromJson(response.resultData, MonthlyPassbook.class);
            mMonthlyPassbook = monthlyGetPassBook.getResultData().getMonthlyALlDataList();
            FWLogger.logInfo(TAG, "Check = " + monthlyGetPassBook.getMessage());

            monthlyGetPassBook.getResultData().getTotalEarned();
            monthlyGetPassBook.getResultData().getTotalCredit();
            monthlyGetPassBook.getResultData().getTotalExpenses();
            monthlyGetPassBook.getResultData().getTotalDeduction();
            monthlyGetPassBook.getResultData().getTotalOpening();


            ArrayList<BarEntry> mEstimated = new ArrayList<>();

            // Each entry's index is its x position, matched to the label at the same index, so
            // element 0 sits over "Jan" and element 1 over "Feb". All three series use the same
            // indexing, which groups the bars of one element together.
            for (int i = 0; i < mMonthlyPassbook.size(); i++) {
                mEstimated.add(new BarEntry( mMonthlyPassbook.get(i).getEstimated(),i));
            }

            ArrayList<BarEntry> mEarning = new ArrayList<>();

            for (int j = 0; j < mMonthlyPassbook.size(); j++) {
                mEarning.add(new BarEntry( mMonthlyPassbook.get(j).getEarning(),j));
            }

            ArrayList<BarEntry> mExpenses = new ArrayList<>();

            for (int h = 0; h < mMonthlyPassbook.size(); h++) {
                mExpenses.add(new BarEntry( mMonthlyPassbook.get(h).getExpenses(),h));
            }
            XAxis xAxis = mBarChart.getXAxis();
            xAxis.setSpaceBetweenLabels(0);
            xAxis.setXOffset(0.5f);
            xAxis.setYOffset(0.5f);

             BarDataSet mExpense = new BarDataSet(mExpenses, "Total Expense");
             // Passing a Context makes the chart treat these ints as color resource ids and
             // resolve them.
             mExpense.setColors(new int[]{R.color.orange}, getContext());

            BarDataSet mEst = new BarDataSet(mEstimated, "Estimated Earning");
            mEst.setColors(new int[]{R.color.green}, getContext());

            BarDataSet mEar = new BarDataSet(mEarning, "Total Earning");
            mEar.setColors(new int[]{R.color.blue}, getContext());

            ArrayList<String> labels = new ArrayList<>();
            labels.add("Jan");
            labels.add("Feb");
            labels.add("Mar");
            labels.add("Apr");
            labels.add("May");
            labels.add("Jun");
            labels.add("July");
            labels.add("Aug");
            labels.add("Sep");
            labels.add("Oct");
            labels.add("Nov");
            labels.add("Dec");

            // The order of the data sets sets the bar order within each group and in the legend:
            // expense, estimated, earning.
            ArrayList<BarDataSet> dataSets = new ArrayList<>();
            dataSets.add(mExpense);
            dataSets.add(mEst);
            dataSets.add(mEar);
            // The twelve month labels become the x values shared by all three data sets.
            BarData data = new BarData(labels, dataSets);
            mBarChart.setData(data);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the monthly task if inIt started one, before the view is released.
        FWLogger.logInfo(TAG, "onDestroyView");

        //Being Background tasks cancel from here
        if (mMonthlyPassbookAsyncTask != null) {
            mMonthlyPassbookAsyncTask.cancel(true);
        }
        super.onDestroyView();
    }
}
