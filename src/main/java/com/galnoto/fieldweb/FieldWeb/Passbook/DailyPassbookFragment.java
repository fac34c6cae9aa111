/*
 * Loads the current week's passbook for the signed-in user and draws it as a grouped bar chart.
 * inIt styles the chart and starts DailyPassbookAsyncTask with the user id. The reply comes back
 * through onTaskComplete, which parses it with Gson into DailyPassbook, keeps the week's rows in
 * mDailyPassbook and builds three data sets over shared day labels. The task is cancelled when the
 * view is destroyed.
 */
package com.galnoto.fieldweb.FieldWeb.Passbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Passbook.DailyPassbook;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.DailyPassbookAsyncTask;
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
import java.util.List;

/**
 * Passbook page for the days of the current week: one group of bars (expense, estimated, earned)
 * per day.
 */
public class DailyPassbookFragment extends Fragment implements OnTaskCompleteListener {
    private BarChart mBarChart;
    private View mRootView;
    /**
     * Rows from the last reply, one per day, in the order the server sends them; null until the
     * first reply arrives.
     */
    public List<DailyPassbook.GetCurrentWeekData> mDailyPassbook = null;
    private static String TAG = DailyPassbookFragment.class.getSimpleName();
    private DailyPassbookAsyncTask mDailyPassbookAsyncTask;

    public DailyPassbookFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.passbook_graph_fragment, container, false);
        inIt();
        return mRootView;
    }

    private void inIt() {
        mBarChart = (BarChart) mRootView.findViewById(R.id.barchart);
        mBarChart.setDescription("");
        // Value labels are drawn only while no more than 50 entries are visible.
        mBarChart.setMaxVisibleValueCount(50);
        mBarChart.setPinchZoom(false);
        mBarChart.animateX(2000);
        mBarChart.getAxisRight().setDrawGridLines(false);
        mBarChart.getAxisLeft().setDrawGridLines(false);
        mBarChart.getXAxis().setDrawGridLines(false);

        // Started here so the request begins as soon as the view exists; its reply is handled in
        // onTaskComplete.
        mDailyPassbookAsyncTask = new DailyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, DailyPassbookFragment.this);
        mDailyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId());
    }

    @Override
    public void onTaskComplete(URLConnectionResponse result, String responsecode) {
        // Only a reply named "DailyPassbook" is drawn; any other name leaves the chart untouched.
        if (responsecode.equalsIgnoreCase("DailyPassbook")) {
            DailyPassbook dailyPassbook = new Gson().fromJson(result.resultData, DailyPassbook.class);
            mDailyPassbook = dailyPassbook.getResultData().getGetCurrentWeekData();
            FWLogger.logInfo(TAG, "Check = " + dailyPassbook.getMessage());

            ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yActual = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yExpense = new ArrayList<BarEntry>();
            // One label per day, taken from the date the server sends with each row.
            ArrayList<String> xAxis1 = new ArrayList<String>();
            // Index i is the x position shared by the three bars of day i and by its label, which
            // keeps the lists aligned: with 7 rows, x runs from 0 to 6.
            for (int i = 0; i < mDailyPassbook.size(); i++) {
                yValues.add(new BarEntry(mDailyPassbook.get(i).getEstimated(), i));
                yActual.add(new BarEntry(mDailyPassbook.get(i).getEarned(), i));
                yExpense.add(new BarEntry(mDailyPassbook.get(i).getExpenses(), i));
                String date = mDailyPassbook.get(i).getDate();
                // Keeps the part of a timestamp like "yyyy-MM-ddTHH:mm:ss" that comes before "T",
                // which is just the day. A missing date gives an empty label, so the label list
                // stays as long as the entry lists.
                xAxis1.add(date == null ? "" : date.split("T")[0]);
            }

            XAxis xAxis = mBarChart.getXAxis();
            xAxis.setSpaceBetweenLabels(0);
            xAxis.setXOffset(0.5f);
            xAxis.setYOffset(0.5f);

            BarDataSet set3 = new BarDataSet(yExpense, "Total Expense");
            // The int array holds colour resource ids, which this overload resolves through the
            // context.
            set3.setColors(new int[]{R.color.orange}, getContext());

            BarDataSet set1 = new BarDataSet(yValues, "Estimated Earning");
            set1.setColors(new int[]{R.color.green}, getContext());

            BarDataSet set2 = new BarDataSet(yActual, "Total Earning");
            set2.setColors(new int[]{R.color.blue}, getContext());

            // The order here sets the order of the bars inside each day's group and in the legend:
            // expense, then estimated, then earned.
            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set3);
            dataSets.add(set1);
            dataSets.add(set2);

            // xAxis1 supplies one label for each x index the entries use.
            BarData data = new BarData(xAxis1, dataSets);
            mBarChart.setData(data);
        }
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Cancelling keeps onTaskComplete from reaching a chart whose view is gone.
        if (mDailyPassbookAsyncTask != null)
            mDailyPassbookAsyncTask.cancel(true);
        super.onDestroyView();
    }
}
