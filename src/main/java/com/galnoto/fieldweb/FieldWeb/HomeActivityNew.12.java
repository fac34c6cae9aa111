package com.galnoto.fieldweb.FieldWeb;
import android.os.Bundle;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Task.MainTaskFragmentNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that sends task status updates to the server and, when the server accepts them, moves
 * the shared task record to its new status and opens the matching screen.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {
    protected static String TAG = HomeActivityNew.class.getSimpleName();
    protected double mTechLat;
    protected double mTechLong;
    public int selfTaskID;
    public boolean isCompleted;
    private String mPaymentMode;
    private int mPaymentModeId;
    private String mTaskStatus;
    private int mTaskStatusId;
    private int mTaskState;
    private LatLng mCoordinateOrigin;

    /**
     * Must be set before updateTaskStatus or redirectWhenOffline is called, since both read it and
     * write back into it without a null check.
     */
    public TasksList.ResultData mTaskListData;
    public String taskName;

    /**
     * Pending-transition flags. updateTaskStatus sets at most one, and it is cleared only when its
     * branch runs in the success response or in redirectWhenOffline. After a failed call or an
     * unexpected message it stays set until one of those runs.
     */
    public boolean isTaskStart;
    public boolean isTaskCountdown;
    public boolean isTaskRejected;
    public boolean isTaskEnd;
    public boolean isTaskClosure;


    /**
     * Sends the update, then records which transition is pending. The status and state pairs map
     * as follows: 3/0 start, 3/1 countdown, 3/2 end, 3/4 closure (all Ongoing), 2/0 rejected, 1/3
     * completed. Any other pair sets no flag, so a successful response only shows the toast.
     */
    public void updateTaskStatus(UpdateTaskStatus mUpdateTaskStatus) {

        // The request is queued before the flags below are set. Retrofit delivers the callback on
        // the main thread after this method returns, so the flags are already in place when the
        // response is handled.
        updateTaskStatusRetro(mUpdateTaskStatus);
        // Payment fields are copied before the flag checks because the closure branch depends on
        // them. A null payment mode leaves the previous value in place.
        mPaymentModeId = mTaskListData.getPaymentModeId();
        if (mTaskListData.getPaymentMode() != null)
            mPaymentMode = mTaskListData.getPaymentMode();


        // Flag the pending transition so the API response knows where to navigate
        if (mUpdateTaskStatus.getTaskStatus() == 3 && mUpdateTaskStatus.getTaskState() == 0) {
            isTaskStart = true;
        } else if (mUpdateTaskStatus.getTaskStatus() == 3 && mUpdateTaskStatus.getTaskState() == 1) {
            isTaskCountdown = true;
        } else if (mUpdateTaskStatus.getTaskStatus() == 3 && mUpdateTaskStatus.getTaskState() == 2) {
            isTaskEnd = true;
        } else if (mUpdateTaskStatus.getTaskStatus() == 2 && mUpdateTaskStatus.getTaskState() == 0) {
            isTaskRejected = true;
        } else if (mUpdateTaskStatus.getTaskStatus() == 1 && mUpdateTaskStatus.getTaskState() == 3) {
            isCompleted = true;
        } else if (mUpdateTaskStatus.getTaskStatus() == 3 && mUpdateTaskStatus.getTaskState() == 4 && "Rate".equalsIgnoreCase(mPaymentMode) && mPaymentModeId == 2) {
            isTaskClosure = true;
        }
        FWLogger.logInfo(TAG, "Updating Task ");
    }

    private void updateTaskStatusRetro(UpdateTaskStatus mUpdateTaskStatus) {


        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                // The token is sent as a Bearer authorization value. Everything from here runs
                // asynchronously.
                RetrofitClient.getInstance(HomeActivityNew.this).getMyApi().updateTaskStatus(mUpdateTaskStatus, "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken()).enqueue(new Callback<UpdateTaskStatus>() {
                    @Override
                    public void onResponse(Call<UpdateTaskStatus> call, Response<UpdateTaskStatus> response) {
                        try {
                            if (response.code() == 200) {
                                UpdateTaskStatus mUpdateTask = response.body();
                                if (mUpdateTask != null) {
                                    // Success needs HTTP 200, a body code of "200" and a message
                                    // equal to the English text of task_updated_successfully. The
                                    // English locale is used so the check matches whatever the
                                    // device language is, while the toast below uses the localized
                                    // text.
                                    if (mUpdateTask.getCode().equalsIgnoreCase("200") && mUpdateTask.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.task_updated_successfully, HomeActivityNew.this))) {

                                        CommonFunction.showSuccessMsg(getString(R.string.task_updated_successfully), HomeActivityNew.this);
                                        // These branches are checked in a fixed order, so if more
                                        // than one flag is somehow set, only the first one found
                                        // is handled and cleared.
                                        if (isTaskStart) {
                                            final Bundle bundle = new Bundle();
                                            bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                            bundle.putInt("Task_Id", mTaskListData.getId());
                                            bundle.putInt("Task_State", 0);
                                            bundle.putString("Task_Status", Constant.TaskCategories.Ongoing.name());
                                            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                            bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                            bundle.putString("Platform", "Android");
                                            bundle.putString("Version_Name", "4.4.8");
                                            FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("start_task", bundle);

                                            mTaskStatus = Constant.TaskCategories.Ongoing.name();
                                            mTaskStatusId = 3;
                                            mTaskState = 0;
                                            // The technician's current position becomes the route
                                            // origin when a task is started.
                                            mCoordinateOrigin = new LatLng(mTechLat, mTechLong);
                                            mTaskListData.setId(mTaskListData.getId());
                                            mTaskListData.setTaskStatus(mTaskStatus);
                                            mTaskListData.setTaskStatusId(mTaskStatusId);
                                            mTaskListData.setTaskState(mTaskState);
                                            // The record is updated to Ongoing, state 0, before
                                            // navigation so the next screen receives the new
                                            // status.
                                            navigateToTaskNavigation(mTaskListData);
                                            isTaskStart = false;
                                        } else if (isTaskCountdown) {
                                            mTaskStatus = Constant.TaskCategories.Ongoing.name();
                                            mTaskStatusId = 3;
                                            mTaskState = 1;
                                            mTaskListData.setId(mTaskListData.getId());
                                            mTaskListData.setTaskStatus(mTaskStatus);
                                            mTaskListData.setTaskStatusId(mTaskStatusId);
                                            mTaskListData.setTaskState(mTaskState);
                                            isTaskCountdown = false;
                                        } else if (isTaskEnd) {
                                            final Bundle bundle = new Bundle();
                                            bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                            bundle.putInt("Task_Id", mTaskListData.getId());
                                            bundle.putInt("Task_State", 2);
                                            bundle.putString("Task_Status", Constant.TaskCategories.Ongoing.name());
                                            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                            bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                            bundle.putString("Platform", "Android");
                                            bundle.putString("Version_Name", "4.4.8");
                                            FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("end_task", bundle);

                                            mTaskStatus = Constant.TaskCategories.Ongoing.name();
                                            mTaskStatusId = 3;
                                            mTaskState = 2;
                                            mTaskListData.setId(mTaskListData.getId());
                                            mTaskListData.setTaskStatus(mTaskStatus);
                                            mTaskListData.setTaskStatusId(mTaskStatusId);
                                            mTaskListData.setTaskState(mTaskState);
                                            // This flag is cleared before navigating, unlike the
                                            // start and closure branches, which clear theirs
                                            // afterwards.
                                            isTaskEnd = false;
                                            navigateToTaskClosure(mTaskListData);
                                        } else if (isTaskClosure) {
                                            final Bundle bundle = new Bundle();
                                            bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                            bundle.putInt("Task_Id", mTaskListData.getId());
                                            bundle.putInt("Task_State", 4);
                                            bundle.putString("Task_Status", Constant.TaskCategories.Ongoing.name());
                                            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                            bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                            bundle.putString("Platform", "Android");
                                            bundle.putString("Version_Name", "4.4.8");
                                            // Closure is logged under the same event name as
                                            // ending a task and is told apart by Task_State 4.
                                            FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("end_task", bundle);

                                            mTaskStatus = Constant.TaskCategories.Ongoing.name();
                                            mTaskStatusId = 3;
                                            mTaskState = 4;
                                            mTaskListData.setId(mTaskListData.getId());
                                            mTaskListData.setTaskStatus(mTaskStatus);
                                            mTaskListData.setTaskStatusId(mTaskStatusId);
                                            mTaskListData.setTaskState(mTaskState);
                                            isTaskClosure = false;
                                            navigateToPaymentScreen(mTaskListData);
                                        } else if (isTaskRejected) {
                                            final Bundle bundle = new Bundle();
                                            bundle.putInt("User_Id", SharedPrefManager.getInstance(HomeActivityNew.this).getUserId());
                                            bundle.putInt("Task_Id", mTaskListData.getId());
                                            bundle.putInt("Task_State", 0);
                                            bundle.putString("Task_Status", Constant.TaskCategories.Rejected.name());
                                            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                            bundle.putString("User_Type", SharedPrefManager.getInstance(HomeActivityNew.this).getUserGroup());
                                            bundle.putString("Platform", "Android");
                                            bundle.putString("Version_Name", "4.4.8");
                                            FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("reject_task", bundle);

                                            mTaskStatus = Constant.TaskCategories.Rejected.name();
                                            mTaskStatusId = 2;
                                            mTaskState = 0;
                                            mTaskListData.setId(mTaskListData.getId());
                                            mTaskListData.setTaskStatus(mTaskStatus);
                                            mTaskListData.setTaskStatusId(mTaskStatusId);
                                            mTaskListData.setTaskState(mTaskState);
                                            isTaskRejected = false;
                                            // Rejected and completed tasks go back to the task tab
                                            // rather than to a task screen.
                                            navigateToTab(R.id.navigation_task);
                                        } else if (isCompleted) {
                                            mTaskStatus = Constant.TaskCategories.Completed.name();
                                            mTaskStatusId = 1;
                                            mTaskState = 3;
                                            mTaskListData.setId(mTaskListData.getId());
                                            mTaskListData.setTaskStatus(mTaskStatus);
                                            mTaskListData.setTaskStatusId(mTaskStatusId);
                                            mTaskListData.setTaskState(mTaskState);
                                            isCompleted = false;
                                            navigateToTab(R.id.navigation_task);
                                        }

                                    } else {
                                        // A non-matching reply shows the server's own message and
                                        // reloads the task list. The pending flag is left set.
                                        CommonFunction.showSuccessMsg(mUpdateTask.getMessage(), HomeActivityNew.this);
                                        loadFragment(new MainTaskFragmentNew(), R.id.navigation_task);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateTaskStatus> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UpdateTaskStatus API:");
                    }
                });
            } else {
                // Without a network no request is made. updateTaskStatus still sets its flag after
                // this returns.
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UpdateTaskStatus API:");
            e.getMessage();
        }

    }

    /**
     * Applies the same local transitions and navigation as a successful server response, without
     * contacting the server or logging analytics. It relies on the flag set by updateTaskStatus
     * and uses the same branch order.
     */
    public void redirectWhenOffline() {

        try {
            CommonFunction.showSuccessMsg("Task Updtaed Successfully.", HomeActivityNew.this);
            if (isTaskStart) {
                mTaskStatus = Constant.TaskCategories.Ongoing.name();
                mTaskStatusId = 3;
                mTaskState = 0;
                // The route origin is taken from the last known technician coordinates, as in the
                // online start branch.
                mCoordinateOrigin = new LatLng(mTechLat, mTechLong);
                mTaskListData.setId(mTaskListData.getId());
                mTaskListData.setTaskStatus(mTaskStatus);
                mTaskListData.setTaskStatusId(mTaskStatusId);
                mTaskListData.setTaskState(mTaskState);
                navigateToTaskNavigation(mTaskListData);
                isTaskStart = false;
            } else if (isTaskCountdown) {
                mTaskStatus = Constant.TaskCategories.Ongoing.name();
                mTaskStatusId = 3;
                mTaskState = 1;
                mTaskListData.setId(mTaskListData.getId());
                mTaskListData.setTaskStatus(mTaskStatus);
                mTaskListData.setTaskStatusId(mTaskStatusId);
                mTaskListData.setTaskState(mTaskState);
                isTaskCountdown = false;
            } else if (isTaskEnd) {
                mTaskStatus = Constant.TaskCategories.Ongoing.name();
                mTaskStatusId = 3;
                mTaskState = 2;
                mTaskListData.setId(mTaskListData.getId());
                mTaskListData.setTaskStatus(mTaskStatus);
                mTaskListData.setTaskStatusId(mTaskStatusId);
                mTaskListData.setTaskState(mTaskState);
                isTaskEnd = false;
                // Navigation happens after the flag is cleared, matching the online end branch.
                navigateToTaskClosure(mTaskListData);
            } else if (isTaskClosure) {
                mTaskStatus = Constant.TaskCategories.Ongoing.name();
                mTaskStatusId = 3;
                mTaskState = 4;
                mTaskListData.setId(mTaskListData.getId());
                mTaskListData.setTaskStatus(mTaskStatus);
                mTaskListData.setTaskStatusId(mTaskStatusId);
                mTaskListData.setTaskState(mTaskState);
                isTaskClosure = false;
                navigateToPaymentScreen(mTaskListData);
            } else if (isTaskRejected) {
                mTaskStatus = Constant.TaskCategories.Rejected.name();
                mTaskStatusId = 2;
                mTaskState = 0;
                mTaskListData.setId(mTaskListData.getId());
                mTaskListData.setTaskStatus(mTaskStatus);
                mTaskListData.setTaskStatusId(mTaskStatusId);
                mTaskListData.setTaskState(mTaskState);
                isTaskRejected = false;
                navigateToTab(R.id.navigation_task);
            } else if (isCompleted) {
                mTaskStatus = Constant.TaskCategories.Completed.name();
                mTaskStatusId = 1;
                mTaskState = 3;
                mTaskListData.setId(mTaskListData.getId());
                mTaskListData.setTaskStatus(mTaskStatus);
                mTaskListData.setTaskStatusId(mTaskStatusId);
                mTaskListData.setTaskState(mTaskState);
                isCompleted = false;
                navigateToTab(R.id.navigation_task);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Updates a self-created task identified by selfTaskID, which must be set before calling. Only
     * jobStatus, the hour counts, taskTime, location and date are sent. The shared task record and
     * the flags are not touched.
     */
    public void updateTaskStatusRetroSelfTask(int jobStatus, int jobState, int noOfHours, long taskTime,
                                              int hoursWorked, String location, String date) {

        try {
            if (Connectivity.isNetworkAvailableRetro(HomeActivityNew.this)) {
                // The arguments are passed positionally, so their order must match the API
                // method's parameter list.
                RetrofitClient.getInstance(HomeActivityNew.this).getMyApi().updateSelfCreateTaskStatus(jobStatus, selfTaskID, noOfHours,
                        taskTime, hoursWorked, location, date, "Bearer " + SharedPrefManager.getInstance(HomeActivityNew.this).getUserToken()).enqueue(new Callback<UpdateTaskStatus>() {
                            @Override
                            public void onResponse(Call<UpdateTaskStatus> call, Response<UpdateTaskStatus> response) {
                                try {
                                    if (response.code() == 200) {
                                        UpdateTaskStatus mUpdateTask = response.body();
                                        if (mUpdateTask != null) {
                                            // Uses the same success test as the regular update:
                                            // body code "200" and the English text of
                                            // task_updated_successfully.
                                            if (mUpdateTask.getCode().equalsIgnoreCase("200") && mUpdateTask.getMessage().equalsIgnoreCase(getLocaleStringResource(new Locale("en"), R.string.task_updated_successfully, HomeActivityNew.this))) {
                                                CommonFunction.showSuccessMsg(getString(R.string.task_updated_successfully), HomeActivityNew.this);

                                                // On success the self-task list is requested again
                                                // using the current taskName. Nothing else happens
                                                // locally.
                                                getTaskListForSelfTask(taskName, 1, 3, true);

                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateTaskStatus> call, Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in UpdateTaskStatus API:");
                            }
                        });
            } else {
                // Offline, the update is dropped after the dialog. There is no local fallback
                // here, unlike redirectWhenOffline.
                ServiceDialog.getInstance().noConnectionDialogRetro(HomeActivityNew.this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UpdateTaskStatus API:");
            e.getMessage();
        }

    }
}
