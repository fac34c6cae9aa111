/*
 * Runs as a foreground service that checks the signed-in user's tasks for today and reminds about
 * them. Each start fetches the task list through Retrofit. If any task has status id 4, it plays a
 * sound and schedules a package-local FWInactiveTaskReminder broadcast one minute later. On either
 * outcome it sets an alarm that starts this service again every minute. handler comes from
 * onCreate, and mContext is set in onStartCommand before the fetch uses it. On destroy the service
 * sends a restart broadcast and schedules a one-shot job in which MyJobService starts it again in
 * the foreground.
 */
package com.galnoto.fieldweb.Services;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Player.ReminderTaskAudioPlayer;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskReminderService extends Service {
    private static final String CHANNEL_ID = "channel_01";
    /**
     * Whether the last fetch of today's tasks held one with status id 4.
     */
    private boolean isTaskInactive;
    /**
     * Created in onCreate on the main thread, so delayed runnables posted to it run there.
     */
    private Handler handler;
    /**
     * Wraps showAlert so it can be posted to handler.
     */
    private Runnable showAlertDialogRunnable = new Runnable() {
        @Override
        public void run() {
            showAlert();
        }
    };

    Context mContext;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set first because getTodayTaskList does nothing while mContext is null.
        mContext=this;
        // The request is enqueued asynchronously, so this returns at once and startForeground
        // below still runs promptly.
        getTodayTaskList();

        Notification.Builder builder=null;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            // Set the Channel ID
            builder = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle("Foreground Service")
                    .setContentText("Service is running")
                    .setSmallIcon(R.drawable.progress_icon);
        } else {
            builder = new Notification.Builder(this)
                    .setContentTitle("Foreground Service")
                    .setContentText("Service is running")
                    .setSmallIcon(R.drawable.progress_icon);
        }
        // Both branches assign builder, so a built notification is always passed. Id 1 keeps the
        // same notification across repeated starts.
        startForeground(1, builder != null ? builder.build() : null);

        // Return START_STICKY so the service restarts if it is killed by the system
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize your Handler
        handler = new Handler();
    }

    /**
     * Uses the wall clock with wakeup: first trigger 60,000 ms from now, then every 60,000 ms, and
     * each firing starts this service. The PendingIntent has the same request code and intent on
     * every call, so each call replaces the earlier alarm rather than adding another. From API 19
     * repeating alarms are inexact and may be delivered late.
     */
    private void scheduleNextAlarm() {
        try {
        // Create the PendingIntent for the service to start
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent serviceIntent = new Intent(this, TaskReminderService.class);
        // From API 31 a PendingIntent must declare its mutability; it is immutable here because
        // nothing fills it in later.
        PendingIntent servicePendingIntent = PendingIntent.getService(this, 0, serviceIntent,
                PendingIntent.FLAG_IMMUTABLE);

        long currentTime = SystemClock.elapsedRealtime(); // Get the current time

        // Check if AlarmManager is not null before using it
        if (alarmManager != null) {
            // Schedule the alarm to repeat every minute based on the current time
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + (1 * 60 * 1000), // Delay by 1 minute from now
                    (1 * 60 * 1000), // Repeat every minute
                    servicePendingIntent
            );
        }
        }catch (Exception ex){
            ex.getMessage();
        }
    }


    /**
     * Results arrive on Retrofit's callback thread. A reminder and a new alarm follow only when
     * the HTTP status is 200 and the body carries code "200" and message "success".
     */
    protected void getTodayTaskList() {
        if (mContext != null) {
            try {
                RetrofitClient.getInstance(mContext).getMyApi().getTodayTaskList(SharedPrefManager.getInstance(mContext).getUserId(), 1, true).enqueue(new Callback<TasksList>() {
                    @Override
                    public void onResponse(Call<TasksList> call, Response<TasksList> response) {
                        try {
                            if (response.code() == 200) {
                                TasksList questionList = response.body();

                                if (questionList.getCode().equalsIgnoreCase("200") && questionList.getMessage().equalsIgnoreCase("success")) {
                                    if (questionList != null) {
                                        // Reset before the scan so a match from an earlier fetch
                                        // does not carry over. A single task with status id 4 sets
                                        // it true.
                                        isTaskInactive = false;
                                        for (int i = 0; i < questionList.getResultData().size(); i++) {
                                            if (questionList.getResultData().get(i).getTaskStatusId() == 4) {
                                                isTaskInactive = true;
                                            }
                                        }

                                        if (isTaskInactive) {
                                            ReminderTaskAudioPlayer reminderTaskAudioPlayer = new ReminderTaskAudioPlayer();
                                            reminderTaskAudioPlayer.playAudio(mContext, R.raw.bikesound, 3000);
                                            // setPackage limits delivery of the broadcast to
                                            // receivers inside this app.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Broadcast the inactive task reminder after 1 minute
                                                    sendBroadcast(new Intent("FWInactiveTaskReminder").setPackage(getPackageName()));
                                                }
                                            }, 60000);

                                            // The alarm is set on both branches, so checking
                                            // continues whether or not a task matched. A failed
                                            // request or other status sets no new alarm on that
                                            // start.
                                            scheduleNextAlarm();
                                        } else {
                                            scheduleNextAlarm();
                                        }
                                    }
                                } else {
                                    // A non-success reply shows the server's message as a toast,
                                    // and no new alarm is set.
                                    Toast.makeText(mContext, questionList.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }catch (Exception ex){ex.getMessage();}
                    }

                    @Override
                    public void onFailure(Call<TasksList> call, Throwable t) {


                    }
                });

            } catch (Exception ex) {
                ex.getMessage();
            }
        }
    }

    /**
     * Job id 1 is fixed, so scheduling again replaces any pending job with that id. The job runs
     * no sooner than 60,000 ms after scheduling and needs some network. setPersisted only works
     * when the app holds the RECEIVE_BOOT_COMPLETED permission; otherwise the builder call throws.
     */
    private void scheduleJob() {
        // Schedule a job using JobScheduler
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo jobInfo = new JobInfo.Builder(1,
                new ComponentName(getPackageName(), MyJobService.class.getName()))
                .setRequiresCharging(false)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true) // Set to true to survive device reboots
                .setMinimumLatency(60000)
                .build();

        // Schedule the job and check if it was successfully scheduled
        int scheduleResult = jobScheduler.schedule(jobInfo);
        // The outcome is only logged, and a failed schedule is not retried.
        if (scheduleResult == JobScheduler.RESULT_SUCCESS) {
            Log.d("FWApp", "Job scheduled successfully!");
        } else {
            Log.e("FWApp", "Job scheduling failed");
        }
    }

    private void showNotification() {
    }

    /**
     * Showing a dialog from a service needs the overlay window type, which exists from API 26 and
     * needs the draw-over-apps permission.
     */
    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert Title")
                .setMessage("This is your alert message.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); // Dismiss the dialog
                    }
                });

        // Create the AlertDialog
        AlertDialog alertDialog = builder.create();

        // Set the desired window type for your Service
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);

        // Show the AlertDialog
        alertDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        /*Broadcast a restart request when the service is destroyed*/
        Intent restartService = new Intent();
        // No class is set here, so this restart broadcast is implicit and reaches no manifest
        // receiver from API 26. The job started by scheduleJob restarts the service instead.
        restartService.setAction("RestartService");
        sendBroadcast(restartService);
        // Runs after the broadcast. A minute or more later MyJobService starts this service again
        // as a foreground service.
        scheduleJob();
    }
}
