package com.galnoto.fieldweb.FieldWeb;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Attendance.CheckOut;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.AddEnquiry;
import com.galnoto.fieldweb.DTO.Task.AddTaskRoutineService;
import com.galnoto.fieldweb.DTO.Task.ReassignTaskDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTask;
import com.galnoto.fieldweb.DTO.User.LanguageList;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.SendEmailAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.UserDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.GoogleMapUtils.MapUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the Retrofit calls for adding, reassigning and updating tasks, adding enquiries, checking
 * out and updating the preferred language. It passes itself as the OnTaskCompleteListener for the
 * email background task.
 */
public class HomeActivityNew extends BaseActivity implements OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = "HomeActivityNew";
    /**
     * Reported as Task_Created_By in the add, reassign and update analytics events.
     */
    private String mTaskCreatedBy;
    private SendEmailAsyncTask mSendEmailAsyncTask;
    public List<UsersList.ResultData> mUsersLists;
    public List<CustomerList.ResultData> mCustomerList;
    public ArrayList<String> mUsersNameList, mItemsNameList, mTagNameList;
    public String taskName;
    /**
     * Holds the id of the most recently added task, overwritten on each successful add.
     */
    public int selfTaskID;
    DrawerLayout drawerLayout;

    //----- Retrofit Call::: Add Task -----//
    public void saveAddTaskRoutineService(AddTaskRoutineService.ResultData saveTask) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Api apiInterface = RetrofitClient.getInstance(this).getMyApi();
                // Every call here except the language update sends the stored user token as a
                // Bearer header.
                String tokenValue = "Bearer " + SharedPrefManager.getInstance(this).getUserToken();
                Call<AddTaskRoutineService> saveAddTask = apiInterface.saveAddTaskRoutineService(saveTask, tokenValue);
                saveAddTask.enqueue(new Callback<AddTaskRoutineService>() {
                    @Override
                    public void onResponse(Call<AddTaskRoutineService> call, Response<AddTaskRoutineService> response) {
                        try {
                            // Non-200 HTTP codes fall through silently, with no message shown to
                            // the user.
                            if (response.code() == 200) {
                                AddTaskRoutineService addTaskRoutineService = response.body();
                                CommonFunction.showSuccessMsg(addTaskRoutineService.getMessage(), HomeActivityNew.this);
                                selfTaskID = addTaskRoutineService.getResultData().getNewAddedTaskId();
                                taskName = addTaskRoutineService.getResultData().getName();
                                // Right after the task is created, its status is updated using the
                                // new id, status code 3 and the current epoch milliseconds. The
                                // distance argument is the first space-separated token of
                                // MapUtils.totalDistance, so "12.5 km" gives "12.5", and a value
                                // with no space is passed whole.
                                updateTaskStatusRetroSelfTask(saveTask.getUserId(),selfTaskID,3,
                                        System.currentTimeMillis(),0, MapUtils.totalDistance.split(" ")[0],"");
                                Bundle bundle = new Bundle();
                                bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
                                bundle.putString("Task_Created_By", mTaskCreatedBy);
                                // Task_Added is true only when the server message equals this
                                // exact English text, ignoring case. Any other wording is recorded
                                // as false, even on HTTP 200.
                                bundle.putBoolean("Task_Added", addTaskRoutineService.getMessage().equalsIgnoreCase("Task added successfully."));
                                bundle.putString("Version_Name", "4.4.8");
                                bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
                                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                bundle.putString("Platform", "Android");
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("add_task", bundle);
                                // The creator is cleared after each add or update event, so the
                                // next event does not report a stale value. The reassign path
                                // reads it but does not clear it.
                                mTaskCreatedBy = "";
                                FWLogger.logInfo(TAG, "Added Task = " + addTaskRoutineService.getResultData());
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }


                    }

                    @Override
                    public void onFailure(Call<AddTaskRoutineService> call, Throwable t) {
                        // A transport failure is only logged. The user sees no message.
                        FWLogger.logInfo(TAG, "Exception in AddTaskWithAudio API:");
                    }
                });
            } else {
                // Without a network, only the no-connection dialog is shown and no request is
                // queued.
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddTaskWithAudio API:");
            e.getMessage();
        }
    }

    //----- Retrofit Call : reAssign Task by Task Id -----//
    public void reAssignAsyncTask(ReassignTaskDTO saveTask) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Api apiInterface = RetrofitClient.getInstance(this).getMyApi();
                String tokenValue = "Bearer " + SharedPrefManager.getInstance(this).getUserToken();
                Call<ReassignTaskDTO> addTaskByIdCall = apiInterface.reAssignTaskNew(saveTask, tokenValue);
                addTaskByIdCall.enqueue(new Callback<ReassignTaskDTO>() {
                    @Override
                    public void onResponse(Call<ReassignTaskDTO> call, Response<ReassignTaskDTO> response) {
                        try {
                            if (response.code() == 200) {
                                ReassignTaskDTO reassignTaskDTO = response.body();
                                FWLogger.logInfo(TAG, "MSG : " + reassignTaskDTO.getMessage());
                                Bundle bundle = new Bundle();
                                bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
                                bundle.putString("Task_Created_By", mTaskCreatedBy);
                                bundle.putBoolean("Task_Reassigned", reassignTaskDTO.getMessage().equalsIgnoreCase("Task Reassigned Successfully."));
                                bundle.putString("Version_Name", "4.4.8");
                                bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
                                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                bundle.putString("Platform", "Android");
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("reassign_task", bundle);

                                if (reassignTaskDTO != null) {
                                    // The body's own code string is checked separately from the
                                    // HTTP status. Only "200" shows success and switches to the
                                    // task tab. Anything else shows the server's message as a
                                    // failure.
                                    if (reassignTaskDTO.getCode().equalsIgnoreCase("200")) {
                                        CommonFunction.showSuccessMsg(reassignTaskDTO.getMessage(), HomeActivityNew.this);
                                        navigateToTab(R.id.navigation_task);
                                    } else {
                                        CommonFunction.showFailureMsg(reassignTaskDTO.getMessage(), HomeActivityNew.this);
                                    }
                                } else {
                                    FWLogger.logInfo(TAG, "Updated Task = " + reassignTaskDTO.getResultData());
                                    CommonFunction.showFailureMsg(getString(R.string.failed_to_update_try_again), HomeActivityNew.this);
                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReassignTaskDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in ReAssignTaskByTaskID API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in ReAssignTaskByTaskID API:");
            e.getMessage();
        }
    }

    //----- Retrofit Call::: Add Enquiry -----//
    public void saveAddEnquiry(AddEnquiry.ResultData enquiry_data) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Api apiInterface = RetrofitClient.getInstance(this).getMyApi();
                String tokenValue = "Bearer " + SharedPrefManager.getInstance(this).getUserToken();
                Call<AddEnquiry> saveEnquiryCall = apiInterface.saveAddEnquiry(enquiry_data, tokenValue);
                saveEnquiryCall.enqueue(new Callback<AddEnquiry>() {
                    @Override
                    public void onResponse(Call<AddEnquiry> call, Response<AddEnquiry> response) {
                        try {
                            if (response.code() == 200) {
                                AddEnquiry addEnquiry = response.body();
                                Bundle bundle = new Bundle();
                                bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
                                bundle.putString("Version_Name", "4.4.8");
                                bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
                                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                bundle.putString("Platform", "Android");
                                // The mobile number reported comes from the response's result
                                // data, not from the enquiry that was sent.
                                bundle.putString("Mobile_No", addEnquiry.getResultData().getMobileNumber());
                                FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("add_enq", bundle);
                                CommonFunction.showSuccessMsg(addEnquiry.getMessage(), HomeActivityNew.this);

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }


                    }

                    @Override
                    public void onFailure(Call<AddEnquiry> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AddCustomerInquiry API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddCustomerInquiry API:");
            e.getMessage();
        }
    }

    //----- Retrofit Call: Update Task -----//
    public void updateTask(UpdateTask.ResultData updateTask) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Api apiInterface = RetrofitClient.getInstance(this).getMyApi();
                String tokenValue = "Bearer " + SharedPrefManager.getInstance(this).getUserToken();
                Call<UpdateTask> updateTaskCall = apiInterface.updateTask(updateTask, tokenValue);
                updateTaskCall.enqueue(new Callback<UpdateTask>() {
                    @Override
                    public void onResponse(Call<UpdateTask> call, Response<UpdateTask> response) {
                        try {
                            if (response.code() == 200) {
                                UpdateTask updateTaskResponse = response.body();
                                //Setting Up Google Analytics
                                Bundle bundle = new Bundle();
                                bundle.putInt("User_Id", SharedPrefManager.getInstance(getApplicationContext()).getUserId());
                                bundle.putString("Task_Created_By", mTaskCreatedBy);
                                // Unlike the add and reassign events, the match here is against
                                // the localized string resource, so the result depends on the
                                // device language.
                                bundle.putBoolean("Task_Updated", updateTaskResponse.getMessage().equalsIgnoreCase(getString(R.string.task_updated_successfully)));

                                bundle.putString("Version_Name", "4.4.8");
                                bundle.putString("User_Type", SharedPrefManager.getInstance(getApplicationContext()).getUserGroup());
                                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                bundle.putString("Platform", "Android");
                                FirebaseAnalytics.getInstance(HomeActivityNew.this).logEvent("update_task", bundle);
                                mTaskCreatedBy = "";
                                if (updateTaskResponse != null) {
                                    // A body code of "200" shows the localized success text and
                                    // switches to the home tab. Otherwise the server's message is
                                    // shown as a failure.
                                    if (updateTaskResponse.getCode().equalsIgnoreCase("200")) {
                                        CommonFunction.showSuccessMsg(getString(R.string.task_updated_successfully), HomeActivityNew.this);
                                        navigateToTab(R.id.navigation_home);
                                    } else {
                                        CommonFunction.showFailureMsg(updateTaskResponse.getMessage(), HomeActivityNew.this);
                                    }
                                } else {
                                    FWLogger.logInfo(TAG, "Updated Task = " + updateTaskResponse.getResultData());
                                    CommonFunction.showFailureMsg(getString(R.string.failed_to_update_try_again), HomeActivityNew.this);
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<UpdateTask> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UpdateTaskByTaskID API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UpdateTaskByTaskID API:");
            e.getMessage();
        }
    }

    //----- Reassign Completed Task Dialog -----//
    public void openReAssignCompletedTaskDialog(TasksList.ResultData resultData) {
        getItemList();
        // The dialog is built 500 ms after getItemList() is called, from whatever mItemsNameList,
        // mUsersNameList, mTagNameList, mUsersLists and mCustomerList hold at that moment. The
        // Handler is bound to the calling thread's looper, so run() executes on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TaskDialogNew.getInstance().reAssignCompletedTaskDialog(HomeActivityNew.this, mItemsNameList, mUsersNameList, mTagNameList, resultData, mUsersLists, mCustomerList, HomeActivityNew.this);
            }
        }, 500);
    }

    //----- Reassign On Hold Task Dialog -----//
    public void openReAssignOnHoldTaskDialog(TasksList.ResultData resultData) {
        getItemList();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TaskDialogNew.getInstance().reAssignOnholdTaskDialog(HomeActivityNew.this, mItemsNameList, mUsersNameList, mTagNameList, resultData, mUsersLists, mCustomerList, HomeActivityNew.this);
            }
        }, 500);
    }

    /**
     * Opens the edit dialog for an existing task. Unlike the reassign dialogs, it also loads
     * customers and calls AudioPermission() first.
     */
    public void openUpdateTaskDialog(TasksList.ResultData resultData) {
        getCustomerList();
        getItemList();
        AudioPermission();
        // Same 500 ms delay as the reassign dialogs. The dialog receives the customer and item
        // fields as they stand when it fires, after getCustomerList(), getItemList() and
        // AudioPermission() have been called in that order.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TaskDialogNew.getInstance().updateTaskDialog(HomeActivityNew.this, mItemsNameList, mUsersNameList, mTagNameList, resultData, mCustomerList, HomeActivityNew.this);
            }
        }, 500);

    }

    //----- Retrofit Call: CheckOut -----//
    public void checkOut(double lat, double lng, String address) {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Api apiInterface = RetrofitClient.getInstance(this).getMyApi();
                int userId = SharedPrefManager.getInstance(this).getUserId();
                String tokenValue = "Bearer " + SharedPrefManager.getInstance(this).getUserToken();
                Call<CheckOut> callCheckOut = apiInterface.checkOut(userId, lat, lng, address, tokenValue);
                callCheckOut.enqueue(new Callback<CheckOut>() {
                    @Override
                    public void onResponse(Call<CheckOut> call, Response<CheckOut> response) {
                        try {
                            if (response.code() == 200) {
                                CheckOut checkOutResult = response.body();
                                if (checkOutResult != null) {
                                    if (checkOutResult.getCode().equalsIgnoreCase("200") && checkOutResult.getMessage().equalsIgnoreCase("Check out successfully.")) {
                                        CommonFunction.showSuccessMsg(checkOutResult.getMessage(), HomeActivityNew.this);
                                    } else {
                                        CommonFunction.showSuccessMsg(checkOutResult.getMessage(), HomeActivityNew.this);
                                    }
                                    // The drawer is closed whenever a body was returned, whatever
                                    // its code or message.
                                    drawerLayout.closeDrawer(Gravity.LEFT);
                                } else {
                                    FWLogger.logInfo(TAG, "Check Out = " + checkOutResult);
                                    CommonFunction.showFailureMsg(getString(R.string.failed_to_checkout_try_again), HomeActivityNew.this);
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<CheckOut> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in CheckOutAttendance API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in CheckOutAttendance API:");
            e.getMessage();
        }
    }

    //----- Retrofit Call::: Update Preferred Language -----//
    public void updatePrefLanguage() {
        try {
            if (Connectivity.isNetworkAvailableRetro(this)) {
                Api apiInterface = RetrofitClient.getInstance(this).getMyApi();
                int userIdPrf = SharedPrefManager.getInstance(this).getUserId();
                String prefLang = SharedPrefManager.getInstance(this).getPreferredLanguage();
                Call<LanguageList> addLanguageList = apiInterface.getPreferredLanguage(userIdPrf, prefLang);
                addLanguageList.enqueue(new Callback<LanguageList>() {
                    @Override
                    public void onResponse(Call<LanguageList> call, Response<LanguageList> response) {
                        try {
                            if (response.code() == 200) {
                                LanguageList languageList = response.body();
                                FWLogger.logInfo(TAG, "languageList = " + languageList.getMessage());
                                // The success toast appears only when both the body code and this
                                // exact message match, ignoring case.
                                if (languageList.getCode().equalsIgnoreCase("200") && languageList.getMessage().equalsIgnoreCase("User Preferred language updated successfully")) {
                                    CommonFunction.showSuccessMsg(languageList.getMessage(), HomeActivityNew.this);

                                }
                                // restartActivity is called on every HTTP 200 response, whether or
                                // not the success message matched.
                                UserDialog.restartActivity(HomeActivityNew.this);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }


                    }

                    @Override
                    public void onFailure(Call<LanguageList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UserPreferredLanguage API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(this);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UserPreferredLanguage API:");
            e.getMessage();
        }
    }

    /**
     * Each call creates a new SendEmailAsyncTask at LOW priority, replacing the field's reference
     * to any earlier one. Its result comes back through this activity's OnTaskCompleteListener.
     * Arguments go in the order taskId, emailStatus, completedTime.
     */
    public void sendEmailTask(int taskId, int emailStatus, String completedTime) {
        mSendEmailAsyncTask = new SendEmailAsyncTask(this, BaseAsyncTask.Priority.LOW, this);
        mSendEmailAsyncTask.execute(taskId, emailStatus, completedTime);
    }
}
