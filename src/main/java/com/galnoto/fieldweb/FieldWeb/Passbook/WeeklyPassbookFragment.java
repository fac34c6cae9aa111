/*
 * Loads the user's weekly passbook through a background task and charts it as grouped bars, with
 * one group per weekly row and three bars per group. inIt configures the chart and then starts
 * WeeklyPassbookAsyncTask, with this fragment as its listener. onTaskComplete parses the JSON,
 * stores the row list in mWeeklyPassbook and builds three parallel entry lists that share x
 * indexes. onDestroyView cancels the task if it is still held.
 */
package com.galnoto.fieldweb.FieldWeb.Passbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Passbook.WeeklyPassbook;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.WeeklyPassbookAsyncTask;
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
 * A simple {@link Fragment} subclass.
 */
public class WeeklyPassbookFragment extends Fragment implements OnTaskCompleteListener {
    private BarChart mBarChart;
    private View mRootView;
    /**
     * Holds the weekly rows from the last parsed response; it stays null until onTaskComplete
     * runs.
     */
    public List<WeeklyPassbook.WeeklyData> mWeeklyPassbook = null;
    private static String TAG = WeeklyPassbookFragment.class.getSimpleName();
    private WeeklyPassbookAsyncTask mWeeklyPassbookAsyncTask;


    public WeeklyPassbookFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the same graph layout as the other passbook tabs, then sets up the chart and starts
     * loading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView=inflater.inflate(R.layout.passbook_graph_fragment, container, false);
        inIt();
        return mRootView;
    }

    private void inIt() {
        // bar-chart construction
        mBarChart = (BarChart) mRootView.findViewById(R.id.barchart);
        mBarChart.setDescription("");
        mBarChart.setMaxVisibleValueCount(50);
        mBarChart.setPinchZoom(false);
        mBarChart.animateX(2000);
        mBarChart.getAxisRight().setDrawGridLines(false);
        mBarChart.getAxisLeft().setDrawGridLines(false);
        mBarChart.getXAxis().setDrawGridLines(false);


        // The task gets this fragment as its OnTaskCompleteListener, so its result comes back
        // through onTaskComplete. It is kept in a field so onDestroyView can cancel it.
        mWeeklyPassbookAsyncTask = new WeeklyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, WeeklyPassbookFragment.this);
        // The stored user id is the only argument the task receives.
        mWeeklyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId());
    }

    @Override
    public void onTaskComplete(URLConnectionResponse result, String responsecode) {
        // Results with any other response code are ignored.
        if (responsecode.equalsIgnoreCase("WeeklyPassbook")) {
            Gson json = new Gson();
            WeeklyPassbook weeklyPassbook = json.fromJson(result.resultData, WeeklyPassbook.class);
            mWeeklyPassbook = weeklyPassbook.getResultData().getWeeklyData();
            FWLogger.logInfo(TAG, "Check = " + weeklyPassbook.getMessage());


            weeklyPassbook.getResultData().getTotalEarned();
            weeklyPassbook.getResultData().getTotalCredit();
            weeklyPassbook.getResultData().getTotalExpenses();
            weeklyPassbook.getResultData().getTotalDeduction();
            weeklyPassbook.getResultData().getTotalOpening();

            ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
            // Row i goes to x index i. Because the three loops use the same index, each row's
            // estimated, earned and expense bars form one group. For example, three rows give
            // groups 0, 1 and 2.
            for (int i = 0; i < mWeeklyPassbook.size(); i++) {
                yValues.add(new BarEntry(mWeeklyPassbook.get(i).getEstimated(), i));
            }

            ArrayList<BarEntry> yActual = new ArrayList<BarEntry>();
            for (int i = 0; i < mWeeklyPassbook.size(); i++) {
                yActual.add(new BarEntry(mWeeklyPassbook.get(i).getEarning(), i));
            }


            ArrayList<BarEntry> yExpense = new ArrayList<BarEntry>();
            for (int i = 0; i < mWeeklyPassbook.size(); i++) {
                yExpense.add(new BarEntry(mWeeklyPassbook.get(i).getExpenses(), i));
            }

            XAxis xAxis = mBarChart.getXAxis();
            xAxis.setSpaceBetweenLabels(0);
            xAxis.setXOffset(0.5f);
            xAxis.setYOffset(0.5f);

            BarDataSet set3 = new BarDataSet(yExpense, "Total Expense");
            set3.setColors(new int[]{R.color.orange}, getContext());

            BarDataSet set1 = new BarDataSet(yValues, "Estimated Earning");
            set1.setColors(new int[]{R.color.green}, getContext());

            BarDataSet set2 = new BarDataSet(yActual, "Total Earning");
            set2.setColors(new int[]{R.color.blue}, getContext());

            // These six fixed labels are matched to x indexes 0 through 5, whatever the row count.
            // With four rows, "5 week" and "6 week" have no bars.
            ArrayList<String> xAxis1 = new ArrayList<String>();

            xAxis1.add("1 week");
            xAxis1.add("2 week");
            xAxis1.add("3 week");
            xAxis1.add("4 week");
            xAxis1.add("5 week");
            xAxis1.add("6 week");


            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            // The order sets the bar order inside each group and the legend order: expense,
            // estimated, earning.
            dataSets.add(set3);
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(xAxis1, dataSets);
            mBarChart.setData(data);

        }
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Cancelling before super.onDestroyView stops a late result from drawing into a chart
        // whose view is gone.
        if (mWeeklyPassbookAsyncTask != null)
            mWeeklyPassbookAsyncTask.cancel(true);
        super.onDestroyView();
    }
}
