package com.galnoto.fieldweb.Network;

import android.content.Context;
import android.util.Log;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

/**
 * Runs a one-off download test and reduces the result to "Excellent" or "Poor".
 */
public class SpeedTestHelper {

    private static final String TAG = "SpeedTest";
    private final Context context;

    String speedStatus;

    public SpeedTestHelper(Context context) {
        this.context = context;
    }

    // Define a callback interface
    public interface SpeedTestCallback {
        void onSpeedTestCompleted(String result);
    }

    // Runs a download test and reports the classified speed through the callback
    public String startSpeedTest(SpeedTestCallback callback) {
        // Each call creates a new socket and listener, and the callback is captured per call.
        SpeedTestSocket speedTestSocket = new SpeedTestSocket();

        // Configure listener
        speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onCompletion(SpeedTestReport report) {
                // getTransferRateBit is in bits per second, and dividing by 1,000,000 gives
                // decimal Mbps. For example, 30,500,000 → 30.5.
                Log.d(TAG, "Download finished: " + report.getTransferRateBit().doubleValue() / 1_000_000 + " Mbps");

                // Handle results
                double downloadSpeed = report.getTransferRateBit().doubleValue() / 1_000_000; // in Mbps
                Log.d(TAG, "Download Speed: " + downloadSpeed + " Mbps");

                // Classify the network speed
                speedStatus = classifySpeed(downloadSpeed);
                Log.d(TAG, "Network Speed is: " + speedStatus);

                // Call the callback with the speed status
                if (callback != null) {
                    callback.onSpeedTestCompleted(speedStatus);
                }
            }

            @Override
            public void onError(SpeedTestError speedTestError, String errorMessage) {
                Log.e(TAG, "Error: " + errorMessage);

                // Call the callback with "Poor" in case of error
                if (callback != null) {
                    callback.onSpeedTestCompleted("Poor");
                }
            }

            @Override
            public void onProgress(float percent, SpeedTestReport report) {
                // Log the progress using Log.d, but do not affect the UI
                Log.d(TAG, "Progress: " + percent + "% - " +
                        "Speed: " + report.getTransferRateBit().doubleValue() / 1_000_000 + " Mbps");
            }
        });

        // Start download test with a sample file
        speedTestSocket.startDownload(System.getProperty("fieldweb.speedtest_url", "http://speedtest.tele2.net/1MB.zip"));

        return speedStatus;
    }

    private String classifySpeed(double speedMbps) {
        // The speed is rounded to two decimals before the 25 Mbps inclusive threshold. For
        // example, 24.996 → 25.0 gives "Excellent", while 24.994 → 24.99 gives "Poor".
        double roundedSpeed = Math.round(speedMbps * 100.0) / 100.0;
        if (roundedSpeed >= 25) {
            return "Excellent";
        } else {
            return "Poor";
        }
    }
}
