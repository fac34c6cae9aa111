package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import com.galnoto.fieldweb.Adapter.AddItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddItemsEditAdapter;
import com.galnoto.fieldweb.Adapter.ReassignAddItemsAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.AddTechItemsAdapter;
import com.galnoto.fieldweb.DTO.Task.TaskValidateDTO;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Home.TechDashboardFragmentNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles accept and reject for a technician's task against the server. Before either action it
 * checks the local task data against the server, and it stores the chosen rejection images as
 * Base64 strings.
 */
public class TaskDialogNew extends Activity  implements AddItemsAdapter.MultipleMaterialPostListener, ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {
    private DatabaseHandler databaseHandler;
    private ImageView rejImg1, rejImg2, rejImg3;
    private String totalDistance;

    /**
     * Defaults to empty; an empty or unrecognised value takes the same local-store path as null
     * when accepting.
     */
    private String speedStatus="";

    private boolean isDataMismatch=false;

    private String imageFileName1 = "", imageFileName2 = "", imageFileName3 = "";

    private String mRejBaseStringImg1 = "",mRejBaseStringImg2="",mRejBaseStringImg3="";

    public final String TAG;
    String tlat,tlong;
    protected double mFieldLat, mFieldLong;

    /**
     * Accepts an inactive task once its date is reached. It checks date validity and the optional
     * response code, then sends status 3 through HomeActivityNew. Every exception is caught and
     * swallowed, so a failure ends silently.
     */
    private void proceedToAcceptTask(Activity mActivity, TasksList.ResultData mTaskListData, Dialog dialog, EditText inputResponseCode, Context context) {
        try {
            // Only a task with status id 4 whose status text equals InActive (case ignored) goes
            // through this flow. Any other task returns without a message.
            if (mTaskListData.getTaskStatusId() == 4 && mTaskListData.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.InActive.name())) {
                int validity = isTaskDateValid(mTaskListData);
                FWLogger.logInfo(TAG,"validity : "+validity);
                // The results handled here are 999 (shown as a date format mismatch), 0 (dismiss
                // once GPS, internet and permission checks pass) and -1 (before the task date).
                // The day-count checks below still run after any of them.
                if (validity == 999) {
                    CommonFunction.showFailureMsg(getString(R.string.date_format_mismatched), mActivity);
                } else if (validity == 0) {
                    if (verifyGPSAndInternetAndPermission(mActivity))
                        dialog.dismiss();
                } else if (validity == -1) {
                    CommonFunction.showFailureMsg(getString(R.string.you_cant_accept_task_before_task_date), mActivity);
                }
                Date startDate = null, endDate = null;
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateCurr = dateFormat.format(date);
                // Keeps only the part before "T" of a date-time string such as
                // "yyyy-MM-ddTHH:mm:ss", so both dates parse to midnight and compare by day only.
                String[] taskDate = mTaskListData.getTaskDate().split("T");
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    startDate = myFormat.parse(taskDate[0]);
                    endDate = myFormat.parse(dateCurr);
                    // Whole days between the task date and today, sign dropped by Math.abs. For a
                    // task dated five days back this is 5*86400000/86400000 = 5, and a task five
                    // days ahead also gives 5. The compareTo checks after this are what tell past
                    // from future.
                    long difference_In_Days = (Math.abs(startDate.getTime() - endDate.getTime()) / (1000 * 60 * 60 * 24));

                    // A task more than three days in the past is rejected through
                    // rejectInactive_OldTaskAtFW with 4, and no accept is attempted.
                    if (difference_In_Days > 3 && startDate.compareTo(endDate) < 0) {//reject the task automatically.
                        getInstance().rejectInactive_OldTaskAtFW(mActivity,mTaskListData,4);
                    } else {
                        int result = startDate.compareTo(endDate);
                        // A positive compare means the task date is after today, so accepting is
                        // refused whatever the day count is.
                        if (result > 0) {
                            CommonFunction.showFailureMsg("It's too Early to Accept the Task!", mActivity);
                        } else if (difference_In_Days == 0 || difference_In_Days == 1 || difference_In_Days == 2 || (difference_In_Days == 3 && startDate.compareTo(endDate) <= 0) || difference_In_Days > 3) {
                            ((HomeActivityNew) mActivity).mTaskListData = mTaskListData;
                            try {
                                if (mTaskListData.getResponseCode() != 0) {
                                    // An empty entry shows the prompt but does not return. The
                                    // parseInt just below then throws on "", the catch below
                                    // swallows it, and no update is built or sent.
                                    if (inputResponseCode.getText().toString().isEmpty())
                                        CommonFunction.showFailureMsg("Please Enter Response Code !!", mActivity);
                                    // Accept goes ahead only when the typed number equals the
                                    // task's response code. Non-numeric text throws and is
                                    // swallowed in the same way as an empty entry.
                                    if (mTaskListData.getResponseCode() == Integer.parseInt(inputResponseCode.getText().toString())) {
                                        //call update status API
                                        UpdateTaskStatus updateTaskStatus = new UpdateTaskStatus();
                                        // An accept is sent as status 3 and state 0, with empty
                                        // rejection notes.
                                        updateTaskStatus.setTaskStatus(3);
                                        updateTaskStatus.setTaskState(0);
                                        updateTaskStatus.setRejectedTaskNotes("");
                                        updateTaskStatus.setTaskId(mTaskListData.getId());
                                        updateTaskStatus.setUserId(mTaskListData.getUserId());
                                        try {
                                            // Keeps the first word of a text such as "1,234 km"
                                            // and strips commas to get 1234. Here it is parsed as
                                            // an int, so a decimal like "12.5" throws and the
                                            // distance falls back to 0.0. A null totalDistance
                                            // also ends in 0.0.
                                            String tempDistance = totalDistance.split(" ")[0];
                                            if (tempDistance.contains(",")) {
                                                tempDistance = tempDistance.replace(",", "");
                                                updateTaskStatus.setTotalDistance(Integer.parseInt(tempDistance));
                                            } else {
                                                updateTaskStatus.setTotalDistance(Integer.parseInt(totalDistance.split(" ")[0]));
                                            }
                                        } catch (Exception ex) {
                                            updateTaskStatus.setTotalDistance(0.0);
                                            ex.getMessage();
                                        }
                                        try {
                                            // The remainder keeps the value within 0..2147483646,
                                            // so the int cast cannot overflow. For example,
                                            // 4,294,967,300 ms gives 4,294,967,300 -
                                            // 2*2,147,483,647 = 6. The value wraps around, so it
                                            // is not a readable clock time.
                                            updateTaskStatus.setTime((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
                                        } catch (Exception ex) {
                                            ex.getMessage();
                                        }
                                        // A null or weak speedStatus (anything but Excellent, Good
                                        // or Fair) first stores the accept locally through
                                        // insertAcceptTask1 with "0" and then sends it. Good
                                        // connections only send it.
                                        if (speedStatus == null) {
                                            databaseHandler.insertAcceptTask1(updateTaskStatus, "0");
                                            ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                        } else if (speedStatus.equalsIgnoreCase("Excellent") ||
                                                speedStatus.equalsIgnoreCase("Good") ||
                                                speedStatus.equalsIgnoreCase("Fair")) {
                                            // Posts the status update to the UI thread; the same
                                            // branch in the no-response-code path calls it
                                            // directly.
                                            mActivity.runOnUiThread(() -> ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus));
                                        } else {
                                            databaseHandler.insertAcceptTask1(updateTaskStatus, "0");
                                            ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                        }
                                    } else {
                                        CommonFunction.showFailureMsg("Please Enter Valid Response Code!!", mActivity);
                                    }
                                } else {
                                    //call update status API
                                    UpdateTaskStatus updateTaskStatus = new UpdateTaskStatus();
                                    updateTaskStatus.setTaskStatus(3);
                                    updateTaskStatus.setTaskState(0);
                                    updateTaskStatus.setRejectedTaskNotes("");
                                    updateTaskStatus.setTaskId(mTaskListData.getId());
                                    updateTaskStatus.setUserId(mTaskListData.getUserId());
                                    try {
                                        // Same distance parsing as the response-code path, but
                                        // parsed as a double, so "12.5 km" gives 12.5. "1,234 km"
                                        // still becomes 1234.0 once the commas are stripped.
                                        String tempDistance = totalDistance.split(" ")[0];
                                        if (tempDistance.contains(",")) {
                                            tempDistance = tempDistance.replace(",", "");
                                            updateTaskStatus.setTotalDistance(Double.parseDouble(tempDistance));
                                        } else {
                                            updateTaskStatus.setTotalDistance(Double.parseDouble(totalDistance.split(" ")[0]));
                                        }
                                    } catch (Exception ex) {
                                        updateTaskStatus.setTotalDistance(0.0);
                                        ex.getMessage();
                                    }
                                    try {
                                        updateTaskStatus.setTime((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                    if (speedStatus == null) {
                                        databaseHandler.insertAcceptTask1(updateTaskStatus, "0");
                                        ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                    } else if (speedStatus.equalsIgnoreCase("Excellent") ||
                                            speedStatus.equalsIgnoreCase("Good") ||
                                            speedStatus.equalsIgnoreCase("Fair")) {
                                        ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                    } else {
                                        databaseHandler.insertAcceptTask1(updateTaskStatus, "0");
                                        ((HomeActivityNew) mActivity).updateTaskStatus(updateTaskStatus);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.getMessage();
                            }
                        } else if (difference_In_Days < 3 && startDate.compareTo(endDate) < 0) {
                            getInstance().rejectInactive_OldTaskAtFW(mActivity,mTaskListData,4);
                        } else if (difference_In_Days >= 1) {
                            CommonFunction.showFailureMsg("It's too Early to Accept the Task!", mActivity);
                        } else if (difference_In_Days <= 1) {
                            getInstance().rejectInactive_OldTaskAtFW(mActivity,mTaskListData,4);
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Asks the server for the current copy of the task by user id, task id and new task id, and
     * only then runs the accept checks. With no network, only the no-connection dialog is shown.
     */
    protected void getValidateTaskDetails(TasksList.ResultData finalMTaskListData1, Activity mActivity, Context mContext, Dialog dialog, EditText inputResponseCode) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);

                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                Call<TaskValidateDTO> call = api.getTaskListValidate(SharedPrefManager.getInstance(mContext).getUserId(), finalMTaskListData1.getId(), finalMTaskListData1.getNewTaskId(),
                        "Bearer " + SharedPrefManager.getInstance(mActivity).getUserToken());

                call.enqueue(new Callback<TaskValidateDTO>() {
                    @Override
                    public void onResponse(Call<TaskValidateDTO> call, Response<TaskValidateDTO> response) {
                        try {
                            // Only HTTP 200 is handled; the callback does nothing for other status
                            // codes.
                            if (response.code() == 200) {
                                TaskValidateDTO mTaskListDTO = response.body();
                                // The body carries its own code. "200" means task data follows;
                                // "201" with "No Data Found." means the task no longer exists, so
                                // the dashboard is reloaded.
                                if (mTaskListDTO.getCode().equalsIgnoreCase("200")) {

                                    if (mTaskListDTO != null) {
                                        CommonFunction.hideProgressDialog(mActivity);
                                        validateParam(mTaskListDTO, finalMTaskListData1, mActivity, dialog, inputResponseCode, mContext);
                                    }

                                } else {
                                    CommonFunction.hideProgressDialog(mActivity);
                                    if (mTaskListDTO.getCode().equalsIgnoreCase("201")) {
                                        if (mTaskListDTO.getMessage().equalsIgnoreCase("No Data Found."))
                                            ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskValidateDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
                    }
                });

            }
            else{
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
            ex.getMessage();
        }
    }

    /**
     * Compares the local task with the server copy field by field and overwrites each differing
     * local field with the server value. Any difference reloads the dashboard instead of
     * accepting, so an accept is never sent for stale data. A null DTO does nothing.
     */
    private void validateParam(TaskValidateDTO mTaskListValidateDTO, TasksList.ResultData mTaskListData, Activity mActivity, Dialog dialog, EditText inputResponseCode, Context context) {
        try {
            if (mTaskListValidateDTO != null) {
                if (mTaskListData.getId() != mTaskListValidateDTO.getResultData().getTaskId()) {
                    mTaskListData.setId(mTaskListValidateDTO.getResultData().getTaskId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getUserId() != mTaskListValidateDTO.getResultData().getUserId()) {
                    mTaskListData.setUserId(mTaskListValidateDTO.getResultData().getUserId());
                    isDataMismatch = true;
                }
                if (!mTaskListData.getNewTaskId().equals(mTaskListValidateDTO.getResultData().getNewTaskId())) {
                    mTaskListData.setNewTaskId(mTaskListValidateDTO.getResultData().getNewTaskId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getCustomerDetailsid() != mTaskListValidateDTO.getResultData().getCustomerDetailsId()) {
                    mTaskListData.setCustomerDetailsid(mTaskListValidateDTO.getResultData().getCustomerDetailsId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getLocationId() != mTaskListValidateDTO.getResultData().getLocationId()) {
                    mTaskListData.setLocationId(mTaskListValidateDTO.getResultData().getLocationId());
                    isDataMismatch = true;
                }
                if (!mTaskListData.getTaskDate().equals(mTaskListValidateDTO.getResultData().getTaskDate())) {
                    mTaskListData.setTaskDate(mTaskListValidateDTO.getResultData().getTaskDate());
                    isDataMismatch = true;
                }
                if (mTaskListData.getTaskStatusId() != mTaskListValidateDTO.getResultData().getTaskStatus()) {
                    mTaskListData.setTaskStatusId(mTaskListValidateDTO.getResultData().getTaskStatus());
                    isDataMismatch = true;
                }
                if (isDataMismatch) {
                    // Cleared before reloading because the flag is a field shared by the accept
                    // and reject checks. Left set, the next check would reload even when nothing
                    // differs.
                    isDataMismatch = false;
                    ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                } else {
                    proceedToAcceptTask(mActivity, mTaskListData, dialog, inputResponseCode, context);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Same field-by-field check as validateParam, but with no differences it continues to
     * proceedForReject with the three image strings and the note.
     */
    private void validateParamForReject(TaskValidateDTO mTaskListValidateDTO, TasksList.ResultData mTaskListData, Activity mActivity, String mRejBaseStringImg1, String mRejBaseStringImg2, String mRejBaseStringImg3, EditText edtRejectNote, Dialog dialog) {
        try {
            if (mTaskListValidateDTO != null) {
                if (mTaskListData.getId() != mTaskListValidateDTO.getResultData().getTaskId()) {
                    mTaskListData.setId(mTaskListValidateDTO.getResultData().getTaskId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getUserId() != mTaskListValidateDTO.getResultData().getUserId()) {
                    mTaskListData.setUserId(mTaskListValidateDTO.getResultData().getUserId());
                    isDataMismatch = true;
                }
                if (!mTaskListData.getNewTaskId().equals(mTaskListValidateDTO.getResultData().getNewTaskId())) {
                    mTaskListData.setNewTaskId(mTaskListValidateDTO.getResultData().getNewTaskId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getCustomerDetailsid() != mTaskListValidateDTO.getResultData().getCustomerDetailsId()) {
                    mTaskListData.setCustomerDetailsid(mTaskListValidateDTO.getResultData().getCustomerDetailsId());
                    isDataMismatch = true;
                }
                if (mTaskListData.getLocationId() != mTaskListValidateDTO.getResultData().getLocationId()) {
                    mTaskListData.setLocationId(mTaskListValidateDTO.getResultData().getLocationId());
                    isDataMismatch = true;
                }
                if (!mTaskListData.getTaskDate().equals(mTaskListValidateDTO.getResultData().getTaskDate())) {
                    mTaskListData.setTaskDate(mTaskListValidateDTO.getResultData().getTaskDate());
                    isDataMismatch = true;
                }
                if (mTaskListData.getTaskStatusId() != mTaskListValidateDTO.getResultData().getTaskStatus()) {
                    mTaskListData.setTaskStatusId(mTaskListValidateDTO.getResultData().getTaskStatus());
                    isDataMismatch = true;
                }
                if (isDataMismatch) {
                    // Reset for the same reason as in validateParam: the flag outlives this call.
                    isDataMismatch = false;
                    ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                } else {
                    proceedForReject(mActivity, mTaskListData, mRejBaseStringImg1, mRejBaseStringImg2, mRejBaseStringImg3, edtRejectNote, dialog);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Reject counterpart of getValidateTaskDetails. Unlike the accept path, a non-"200" body code
     * also dismisses the dialog.
     */
    protected void getValidateTaskDetailsForReject(TasksList.ResultData finalMTaskListData1, Activity mActivity, Context mContext, String mRejBaseStringImg1, String mRejBaseStringImg2, String mRejBaseStringImg3, EditText edtRejectNote, Dialog dialog) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);

                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                Call<TaskValidateDTO> call = api.getTaskListValidate(SharedPrefManager.getInstance(mContext).getUserId(), finalMTaskListData1.getId(), finalMTaskListData1.getNewTaskId(),
                        "Bearer " + SharedPrefManager.getInstance(mActivity).getUserToken());

                call.enqueue(new Callback<TaskValidateDTO>() {
                    @Override
                    public void onResponse(Call<TaskValidateDTO> call, Response<TaskValidateDTO> response) {
                        try {
                            if (response.code() == 200) {
                                TaskValidateDTO mTaskListDTO = response.body();
                                if (mTaskListDTO.getCode().equalsIgnoreCase("200")) {
                                    if (mTaskListDTO != null) {
                                        CommonFunction.hideProgressDialog(mActivity);
                                        validateParamForReject(mTaskListDTO, finalMTaskListData1, mActivity, mRejBaseStringImg1,mRejBaseStringImg2,mRejBaseStringImg3,edtRejectNote, dialog);
                                    }

                                } else {
                                    dialog.dismiss();
                                    CommonFunction.hideProgressDialog(mActivity);
                                    if (mTaskListDTO.getCode().equalsIgnoreCase("201")) {
                                        if (mTaskListDTO.getMessage().equalsIgnoreCase("No Data Found."))
                                            ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskValidateDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
                    }
                });

            }
            else{
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
            ex.getMessage();
        }
    }

    /**
     * Uses the same validate call, and either body code reloads the dashboard and closes the
     * dialog. The returned task data itself is not used.
     */
    protected void getRejectInactoveOldTask(TasksList.ResultData tasksList, Activity mActivity, Context mContext, Dialog dialog) {
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);

                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                Call<TaskValidateDTO> call = api.getTaskListValidate(SharedPrefManager.getInstance(mContext).getUserId(), tasksList.getId(), tasksList.getNewTaskId(),
                        "Bearer " + SharedPrefManager.getInstance(mActivity).getUserToken());

                call.enqueue(new Callback<TaskValidateDTO>() {
                    @Override
                    public void onResponse(Call<TaskValidateDTO> call, Response<TaskValidateDTO> response) {
                        try {
                            if (response.code() == 200) {
                                TaskValidateDTO mTaskListDTO = response.body();
                                if (mTaskListDTO.getCode().equalsIgnoreCase("200")) {
                                    if (mTaskListDTO != null) {
                                        CommonFunction.hideProgressDialog(mActivity);
                                        ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                                        dialog.dismiss();
                                    }

                                } else {
                                    CommonFunction.hideProgressDialog(mActivity);
                                    if (mTaskListDTO.getCode().equalsIgnoreCase("201")) {
                                        if (mTaskListDTO.getMessage().equalsIgnoreCase("No Data Found."))
                                            ((HomeActivityNew) mActivity).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                                    }
                                    dialog.dismiss();
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskValidateDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
                    }
                });

            }
            else{
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            CommonFunction.hideProgressDialog(mActivity);
            FWLogger.logInfo(TAG, "Exception in ValidateTaskDetails API:");
            ex.getMessage();
        }
    }

    //rejection methods

    public void setRejectTaskImg1(Bitmap bitmap) {
        // Clears the placeholder background so it does not show around the chosen image.
        rejImg1.setBackground(null);

        String timeStamp = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        // The name is the current time in yyyyMMdd_HHmmss followed by "_RejTaskImg_.jpg". Two
        // images picked within the same second get the same name.
        imageFileName1 = timeStamp + "_" + "RejTaskImg" + "_.jpg";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100, then Base64 with DEFAULT flags, which breaks the output into lines.
        // This string is what the reject flow passes on.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        mRejBaseStringImg1 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        rejImg1.setImageBitmap(bitmap);
    }

    /**
     * Same steps as setRejectTaskImg1, for the second slot.
     */
    public void setRejectTaskImg2(Bitmap bitmap) {
        rejImg2.setBackground(null);

        String timeStamp = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        imageFileName2 = timeStamp + "_" + "RejTaskImg" + "_.jpg";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        mRejBaseStringImg2 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        rejImg2.setImageBitmap(bitmap);
    }

    /**
     * Same steps as setRejectTaskImg1, for the third slot.
     */
    public void setRejectTaskImg3(Bitmap bitmap) {
        rejImg3.setBackground(null);

        String timeStamp = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        imageFileName3 = timeStamp + "_" + "RejTaskImg" + "_.jpg";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        mRejBaseStringImg3 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        rejImg3.setImageBitmap(bitmap);
    }

    public void startNavigation(Activity mActivity) {
        try {
            // The navigation intent uses tlat/tlong, but the browser fallback uses
            // mFieldLat/mFieldLong, so the two can point at different places. A null or
            // non-numeric tlat throws here and is swallowed below.
            Uri gmmIntentUri = Uri.parse("google.navigation:q="+ Double.valueOf(tlat)+","+Double.valueOf(tlong));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricts the intent to the Google Maps app. When that app is missing, startActivity
            // throws ActivityNotFoundException and the web maps URL is tried instead.
            mapIntent.setPackage("com.google.android.apps.maps");
            try {
                mActivity.startActivity(mapIntent);
            } catch (ActivityNotFoundException ex) {
                try {
                    Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr="+mFieldLat+","+mFieldLong));
                    mActivity.startActivity(unrestrictedIntent);
                } catch (ActivityNotFoundException innerEx) {
                    // no maps application available
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
