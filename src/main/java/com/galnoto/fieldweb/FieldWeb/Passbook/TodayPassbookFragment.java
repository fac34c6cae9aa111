/*
 * Fetches today's passbook figures for the signed-in user and draws them as one group of three
 * bars: expense, estimated earning and actual earning. onCreateView inflates the layout, and inIt
 * configures the chart before starting the Retrofit request, so the callback always finds
 * mBarChart set. A successful response replaces the chart data with one group labelled with the
 * "today" string. onTaskComplete builds the same chart from a JSON result passed in by an async
 * task that reports the "TodayPassbook" code. onDestroyView cancels the stored async task if one
 * is held.
 */
package com.galnoto.fieldweb.FieldWeb.Passbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Passbook.TodayPassbook;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.TodayPassbookAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class TodayPassbookFragment extends Fragment implements OnTaskCompleteListener {
    /**
     * Created in inIt and filled by either the Retrofit callback or onTaskComplete; both run after
     * onCreateView, so it is non-null by then.
     */
    private BarChart mBarChart;
    private View mRootView;
    /**
     * Log tag taken from the simple class name and shared by every log call in this fragment.
     */
    private static String TAG = TodayPassbookFragment.class.getSimpleName();
    private TodayPassbookAsyncTask mTodayPassbookAsyncTask;


    public TodayPassbookFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the shared passbook graph layout, then sets up the chart and starts the data load
     * before handing the view back to the fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.passbook_graph_fragment, container, false);
        inIt();
        return mRootView;
    }

    /**
     * Chart settings must come before getTodayPassbookDetails, because the response handler writes
     * straight into mBarChart.
     */
    private void inIt() {
        // bar-chart construction
        mBarChart = (BarChart) mRootView.findViewById(R.id.barchart);
        // The empty description keeps the chart from drawing a description text in its corner.
        mBarChart.setDescription("");
        // With only three bars this limit of 50 is never reached, so the value labels stay visible
        // above each bar.
        mBarChart.setMaxVisibleValueCount(50);
        mBarChart.setPinchZoom(false);
        // The bars animate along the x axis for 2000 ms when the chart first draws.
        mBarChart.animateX(2000);
        mBarChart.getAxisRight().setDrawGridLines(false);
        mBarChart.getAxisLeft().setDrawGridLines(false);
        mBarChart.getXAxis().setDrawGridLines(false);

        getTodayPassbookDetails();

    }


    /**
     * Checks connectivity, then queues an asynchronous Retrofit call for the stored user id. The
     * chart is filled later, inside the callback, not when this method returns.
     */
    private void getTodayPassbookDetails() {
        try {

            // Without a network the request is never sent and a no-connection dialog is shown
            // instead, so the chart stays empty.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int user_id = SharedPrefManager.getInstance(getContext()).getUserId();
                // enqueue returns at once; onResponse or onFailure runs when the server answers or
                // the call fails.
                RetrofitClient.getInstance(getContext()).getMyApi().getTodayPassbookDetails(user_id).enqueue(new Callback<TodayPassbook>() {
                    @Override
                    public void onResponse(Call<TodayPassbook> call, Response<TodayPassbook> response) {
                        try {
                            // Only HTTP 200 draws the chart; any other status code is skipped
                            // silently and the chart keeps whatever it showed before.
                            if (response.code() == 200) {
                                TodayPassbook todayPassbook = response.body();
                                FWLogger.logInfo(TAG, "Check = " + todayPassbook.getMessage());
                                todayPassbook.getResultData().getEarningAmount();
                                todayPassbook.getResultData().getCredit();
                                todayPassbook.getResultData().getExpenses();
                                todayPassbook.getResultData().getReturn();
                                todayPassbook.getResultData().getBalance();

                                ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
                                // Every entry uses x index 0, so the three data sets share the
                                // single "today" slot and appear side by side as one group.
                                yValues.add(new BarEntry(todayPassbook.getResultData().getEstimatedAmount(), 0));


                                ArrayList<BarEntry> yActual = new ArrayList<BarEntry>();
                                yActual.add(new BarEntry(todayPassbook.getResultData().getEarningAmount(), 0));

                                ArrayList<BarEntry> yExpense = new ArrayList<BarEntry>();
                                yExpense.add(new BarEntry(todayPassbook.getResultData().getExpenses(), 0));

                                BarDataSet set3 = new BarDataSet(yExpense, "Total Expense");
                                // The colour is given as a resource id, and the Context argument
                                // is used to resolve it to an actual colour value.
                                set3.setColors(new int[]{R.color.orange}, getContext());

                                BarDataSet set1 = new BarDataSet(yValues, "Estimated Earning");
                                set1.setColors(new int[]{R.color.green}, getContext());

                                BarDataSet set2 = new BarDataSet(yActual, "Total Earning");
                                set2.setColors(new int[]{R.color.blue}, getContext());

                                XAxis xAxis = mBarChart.getXAxis();
                                xAxis.setSpaceBetweenLabels(0);
                                xAxis.setXOffset(0.5f);
                                xAxis.setYOffset(0.5f);
                                ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
                                ArrayList<String> xAxis1 = new ArrayList<String>();
                                // One label matches the single x index 0 used by all three
                                // entries.
                                xAxis1.add(getString(R.string.today));

                                // The order in which sets are added fixes the bar order inside the
                                // group and the legend order: expense, then estimated, then
                                // earning.
                                dataSets.add(set3);
                                dataSets.add(set1);
                                dataSets.add(set2);

                                // This BarData constructor pairs the x labels with the data sets.
                                // Each entry's x index picks its label, so index 0 maps to
                                // "today".
                                BarData data = new BarData(xAxis1, dataSets);
                                mBarChart.setData(data);


                            }
                        } catch (Exception e) {
                            // Any runtime error while reading the body or building the chart, such
                            // as a null body or null result data, ends here. It is only logged,
                            // and the chart stays as it was.
                            FWLogger.logInfo(TAG, "Exception in GetTodaysPassbookByUserId API: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<TodayPassbook> call, Throwable t) {
                        // Network or conversion failures are only logged; nothing is shown to the
                        // user.
                        FWLogger.logInfo(TAG, "Exception in GetTodaysPassbookByUserId API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetTodaysPassbookByUserId API:");
            e.getMessage();
        }
    }



    /**
     * Builds the same three-bar "today" chart from a JSON string delivered by an async task. It
     * acts only when the response code tag is "TodayPassbook", compared without regard to case.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse result, String responsecode) {
        if (responsecode.equalsIgnoreCase("TodayPassbook")) {
            Gson json = new Gson();
            // Gson maps the raw result JSON onto TodayPassbook, so field names in the JSON must
            // match that class for the values to be filled.
            TodayPassbook todayPassbook = json.fromJson(result.resultData, TodayPassbook.class);
            FWLogger.logInfo(TAG, "Check = " + todayPassbook.getMessage());


            todayPassbook.getResultData().getEarningAmount();
            todayPassbook.getResultData().getCredit();
            todayPassbook.getResultData().getExpenses();
            todayPassbook.getResultData().getReturn();
            todayPassbook.getResultData().getBalance();

            ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
            yValues.add(new BarEntry(todayPassbook.getResultData().getEstimatedAmount(), 0));


            ArrayList<BarEntry> yActual = new ArrayList<BarEntry>();
            yActual.add(new BarEntry(todayPassbook.getResultData().getEarningAmount(), 0));

            ArrayList<BarEntry> yExpense = new ArrayList<BarEntry>();
            yExpense.add(new BarEntry(todayPassbook.getResultData().getExpenses(), 0));

            BarDataSet set3 = new BarDataSet(yExpense, "Total Expense");
            set3.setColors(new int[]{R.color.orange}, getContext());

            BarDataSet set1 = new BarDataSet(yValues, "Estimated Earning");
            set1.setColors(new int[]{R.color.green}, getContext());

            BarDataSet set2 = new BarDataSet(yActual, "Total Earning");
            set2.setColors(new int[]{R.color.blue}, getContext());

            XAxis xAxis = mBarChart.getXAxis();
            xAxis.setSpaceBetweenLabels(0);
            xAxis.setXOffset(0.5f);
            xAxis.setYOffset(0.5f);


            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            ArrayList<String> xAxis1 = new ArrayList<String>();
            xAxis1.add(getString(R.string.today));


            dataSets.add(set3);
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(xAxis1, dataSets);
            mBarChart.setData(data);


        }
    }

    /**
     * Cancels the background task before the view is torn down, so a late result does not try to
     * draw into a discarded chart.
     */
    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        if (mTodayPassbookAsyncTask != null)
            mTodayPassbookAsyncTask.cancel(true);
        super.onDestroyView();
    }
}
