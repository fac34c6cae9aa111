package com.galnoto.fieldweb.Services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Job that only starts TaskReminderService. Returning false marks the job finished at once, so
 * onStopJob normally never runs.
 */
public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {


        // Start the task reminder service
        Intent serviceIntent = new Intent(this, TaskReminderService.class);
        ContextCompat.startForegroundService(this, serviceIntent);

        // No more work to be done for this job.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // The job is not rescheduled.
        return false;
    }
}
