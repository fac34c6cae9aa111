/*
 * Loads the user's yearly passbook for the current calendar year through a background task and
 * charts it as grouped bars, with one group per returned year row. inIt configures the chart and
 * then starts YearlyPassbookAsyncTask, with this fragment as its listener. onTaskComplete parses
 * the JSON, keeps the rows in mYearlyPassbook and builds the bar entries and x labels in a single
 * pass. onDestroyView cancels the task if it is still held.
 */
package com.galnoto.fieldweb.FieldWeb.Passbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Passbook.YearlyPassbook;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.YearlyPassbookAsyncTask;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class YearlyPassbookFragment extends Fragment implements OnTaskCompleteListener {
    private BarChart mBarChart;
    private View mRootView;
    private static String TAG = YearlyPassbookFragment.class.getSimpleName();
    /**
     * Holds the year rows from the last parsed response; it is null until onTaskComplete runs.
     */
    public List<YearlyPassbook.GetYearlyData> mYearlyPassbook=null;
    private YearlyPassbookAsyncTask mYearlyPassbookAsyncTask;


    public YearlyPassbookFragment() {
        // Required empty public constructor
    }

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


        // The task reports back through onTaskComplete on this fragment. It is kept in a field so
        // onDestroyView can cancel it.
        mYearlyPassbookAsyncTask = new YearlyPassbookAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, YearlyPassbookFragment.this);
        // Passes the user id and the device's current year, read from Calendar when inIt runs, as
        // the task's two arguments.
        mYearlyPassbookAsyncTask.execute(SharedPrefManager.getInstance(getContext()).getUserId(),
                Calendar.getInstance().get(Calendar.YEAR));
    }

    @Override
    public void onTaskComplete(URLConnectionResponse result, String responsecode) {
        // Acts only on the "YearlyPassbook" response code, compared without regard to case.
        if (responsecode.equalsIgnoreCase("YearlyPassbook")) {
            Gson json = new Gson();
            YearlyPassbook yearlyPassbook = json.fromJson(result.resultData, YearlyPassbook.class);
            mYearlyPassbook=yearlyPassbook.getResultData().getGetYearlyData();
            FWLogger.logInfo(TAG, "Check = " + yearlyPassbook.getMessage());


            yearlyPassbook.getResultData().getTotalEarned();
            yearlyPassbook.getResultData().getTotalCredit();
            yearlyPassbook.getResultData().getTotalExpenses();
            yearlyPassbook.getResultData().getTotalDeduction();
            yearlyPassbook.getResultData().getTotalOpening();

            ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();

            ArrayList<BarEntry> yActual = new ArrayList<BarEntry>();

            ArrayList<BarEntry> yExpense = new ArrayList<BarEntry>();
            ArrayList<String> xAxis1 = new ArrayList<String>();

            // One loop fills all four lists, so each row's three bars and its label share index i.
            // Two rows, for example, give groups 0 and 1, each labelled with that row's year as
            // text. An empty list yields an empty chart.
            for (int i = 0; i < mYearlyPassbook.size(); i++) {
                yValues.add(new BarEntry(mYearlyPassbook.get(i).getEstimate(), i));
                yActual.add(new BarEntry(mYearlyPassbook.get(i).getEarned(), i));
                yExpense.add(new BarEntry(mYearlyPassbook.get(i).getExpenses(), i));
                xAxis1.add(String.valueOf(mYearlyPassbook.get(i).getYear()));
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
        // Cancels the running task before the view goes away, so its result is not applied to a
        // discarded chart.
        if (mYearlyPassbookAsyncTask != null)
            mYearlyPassbookAsyncTask.cancel(true);
        super.onDestroyView();
    }
}
