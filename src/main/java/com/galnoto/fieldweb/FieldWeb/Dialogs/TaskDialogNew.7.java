package com.galnoto.fieldweb.FieldWeb.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnoto.fieldweb.Adapter.AddItemsAdapter;
import com.galnoto.fieldweb.Adapter.AddItemsEditAdapter;
import com.galnoto.fieldweb.Adapter.ReassignAddItemsAdapter;
import com.galnoto.fieldweb.Adapter.TechAdpter.AddTechItemsAdapter;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;
import java.util.ArrayList;

/**
 * Used as a helper whose methods receive the host activity. That host must be a HomeActivityNew,
 * because image picking and status updates cast to it. Rejection images and their list are held in
 * fields shared by both dialogs.
 */
public class TaskDialogNew extends Activity implements AddItemsAdapter.MultipleMaterialPostListener, ReassignAddItemsAdapter.ReassignItemPostListener, AddItemsEditAdapter.MultipleMaterialPostListener, AddTechItemsAdapter.MultipleMaterialPostListener {

    private DatabaseHandler databaseHandler;
    /**
     * Each dialog reassigns these, so they always point at the views of the dialog opened most
     * recently.
     */
    private ImageView rejImg1, rejImg2, rejImg3;
    private ArrayList<UpdateTaskStatus.Task_Rejected_Image_Dtls> imageDtlsArry = new ArrayList<>();
    /**
     * These start empty and are not cleared when a dialog opens. A reject is allowed once any one
     * of them is non-empty.
     */
    private String mRejBaseStringImg1 = "", mRejBaseStringImg2 = "", mRejBaseStringImg3 = "";
    String tlat, tlong;
    private String totalDistance;

    /**
     * Shows the bottom sheet for a task. LaunchType 4 shows the accept texts, 3 shows the continue
     * texts, and any other value keeps the layout's own texts. Rejecting needs a note and at least
     * one image.
     */
    public void acceptTaskDialog(Activity activity, TasksList.ResultData mResultData, int LaunchType, Context mContext) {

        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside taps do not close the sheet. It closes only through the cancel
        // icon or a button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_accept_task);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        TextView txtTaskName = dialog.findViewById(R.id.textView_task_name);

        TextView txtDesc = dialog.findViewById(R.id.textView_description);
        TextView txtCustName = dialog.findViewById(R.id.textView_cust_name);
        TextView txtCustAddr = dialog.findViewById(R.id.textView_cust_address);
        TextView txtLandmark = dialog.findViewById(R.id.textView_landmark);
        TextInputLayout rejeReasonLayout = dialog.findViewById(R.id.rejeReasonLayout);
        EditText edtRejectNote = dialog.findViewById(R.id.edtRejectNote);
        RelativeLayout lnlRespoCode = dialog.findViewById(R.id.lnlResponseCode);
        OtpView edtResponseCode = dialog.findViewById(R.id.responseCode);
        LinearLayout lnlRejectImgUpload = dialog.findViewById(R.id.lnlRejectImgUpload);
        rejImg1 = dialog.findViewById(R.id.rejImg1);
        rejImg2 = dialog.findViewById(R.id.rejImg2);
        rejImg3 = dialog.findViewById(R.id.rejImg3);

        TextView txtAcceptTitle = dialog.findViewById(R.id.textView_accept_title);
        ImageView imgPhone = dialog.findViewById(R.id.imageView_calll);
        ImageView img_amc = dialog.findViewById(R.id.imageView_amc);
        ImageView img_cancel = dialog.findViewById(R.id.imageView_cancel);
        ImageView img_locationpin = dialog.findViewById(R.id.imageView_location);

        try {

            tlat = mResultData.getLatitude();
            tlong = mResultData.getLongitude();

            // Distance is measured from the stored user location only when both task coordinates
            // are present. If parsing fails, totalDistance keeps whatever value it held before.
            if (tlat != null && tlong != null) {
                double fromlat = SharedPrefManager.getInstance(activity.getApplicationContext()).getUserLocation().getLatitude();
                double fromlong = SharedPrefManager.getInstance(activity.getApplicationContext()).getUserLocation().getLongitude();
                LatLng fromLatLng = new LatLng(fromlat, fromlong);
                double tolat = Double.parseDouble(mResultData.getLatitude());
                double tolong = Double.parseDouble(mResultData.getLongitude());
                totalDistance = getKMBetweenTwoLocation(activity, fromLatLng, new LatLng(tolat, tolong));
            } else {
                totalDistance = "0.00 km";
            }

        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // A non-zero response code shows the code entry field. A zero code hides it.
            if (mResultData.getResponseCode() != 0) {
                lnlRespoCode.setVisibility(View.VISIBLE);
            } else {
                lnlRespoCode.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // A null payment mode leaves the icon at the visibility set in the layout.
        if (mResultData.getPaymentMode() != null) {
            if (mResultData.getPaymentMode().equalsIgnoreCase("AMC")) {
                img_amc.setVisibility(View.VISIBLE);
            } else {
                img_amc.setVisibility(View.INVISIBLE);
            }
        }

        if (mResultData.getLocationDesc() != null && !mResultData.getLocationDesc().isEmpty()) {
            txtLandmark.setText(mResultData.getLocationDesc());
        } else {
            // The text is cleared explicitly so nothing is left showing from the layout.
            txtLandmark.setText("");
        }

        Button btnAccept = dialog.findViewById(R.id.button_accept);
        Button btnReject = dialog.findViewById(R.id.button_reject);
        txtTaskName.setText(mResultData.getName());

        // 4: accept a new task, 3: continue a started task
        if (LaunchType == 4) {

            txtAcceptTitle.setText(activity.getResources().getString(R.string.accept_task));
            btnAccept.setText(activity.getResources().getString(R.string.accept));

        } else if (LaunchType == 3) {

            txtAcceptTitle.setText(activity.getResources().getString(R.string.cont_task));
            btnAccept.setText(activity.getResources().getString(R.string.continue_task));
        }

        if (mResultData.getDescription() != null && !mResultData.getDescription().isEmpty()) {
            txtDesc.setVisibility(View.VISIBLE);
            txtDesc.setText(mResultData.getDescription());
        } else {
            txtDesc.setVisibility(View.GONE);
        }

        if (mResultData.getCustomerName() != null && !mResultData.getCustomerName().isEmpty()) {
            txtCustName.setText(mResultData.getCustomerName());
        } else {
            txtCustName.setText(activity.getString(R.string.na));
        }
        txtCustAddr.setText(mResultData.getFullAddress());

        imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // A null flag throws here and the exception is swallowed, so the tap does
                    // nothing.
                    if (SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("True") || SharedPrefManager.getInstance(activity).getTeleCMIModuleFlag().equalsIgnoreCase("true")) {
                        TelCMI(activity, mResultData.getContactNo());
                    } else {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed. An empty or null number shows a message instead.
                        if (mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            String phone = "tel:" + mResultData.getContactNo();
                            intent.setData(Uri.parse(phone));
                            activity.startActivity(intent);
                        } else {
                            CommonFunction.showFailureMsg(activity.getResources().getString(R.string.contact_no_is_not_available), activity);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        });

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        img_locationpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNavigation(activity);
            }
        });

        rejImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each slot passes its own tag to pickImage, so the result can be matched to image
                // 1, 2 or 3.
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_1");
            }
        });

        rejImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_2");
            }
        });
        rejImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_3");
            }
        });

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Context context = v.getContext();
                    // A new handler is created on every tap, using the context of the tapped view.
                    databaseHandler = new DatabaseHandler(context);
                    getValidateTaskDetails(mResultData, activity, mContext, dialog, edtResponseCode);

                } catch (Exception e) {
                    e.getMessage();
                }

                // The sheet is dismissed even when validation throws, because the exception is
                // swallowed above.
                dialog.dismiss();

            }

        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is rebuilt on every press so that entries from an earlier attempt are
                // not sent again.
                imageDtlsArry = new ArrayList<>();

                // The reason and image fields are revealed before validation. On the first press
                // the note is still empty, so the press only shows the fields and the error.
                rejeReasonLayout.setVisibility(View.VISIBLE);
                lnlRejectImgUpload.setVisibility(View.VISIBLE);

                if (edtRejectNote.getText().toString().isEmpty()) {
                    edtRejectNote.setError(activity.getString(R.string.enter_reject_reason));
                } else if (mRejBaseStringImg1.isEmpty() && mRejBaseStringImg2.isEmpty() && mRejBaseStringImg3.isEmpty()) {
                    Toast.makeText(activity, "At least One Image is mandatory to Reject the Task !!", Toast.LENGTH_LONG).show();

                } else {
                    try {
                        getValidateTaskDetailsForReject(mResultData, activity, mContext, mRejBaseStringImg1, mRejBaseStringImg2, mRejBaseStringImg3, edtRejectNote, dialog);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }

        });

        dialog.show();
    }

    /**
     * Shows a reject-only sheet for an inactive or older task. It uses the same rules as
     * accept-sheet rejection: a note and at least one image. The task is then sent straight to
     * proceedForReject.
     */
    public void rejectInactive_OldTaskAtFW(Activity activity, TasksList.ResultData mResultData, int LaunchType) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject_inactive_older_task);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout lnlRejectImgUpload = dialog.findViewById(R.id.lnlRejectImgUpload);

        TextInputLayout rejeReasonLayout = dialog.findViewById(R.id.rejeReasonLayout);
        EditText edtRejectNote = dialog.findViewById(R.id.edtRejectNote);

        TextView txtTaskName = dialog.findViewById(R.id.textView_task_name);
        ImageView img_cancel = dialog.findViewById(R.id.imageView_cancel);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnReject = dialog.findViewById(R.id.button_reject);
        rejImg1 = dialog.findViewById(R.id.rejImg1);
        rejImg2 = dialog.findViewById(R.id.rejImg2);
        rejImg3 = dialog.findViewById(R.id.rejImg3);

        txtTaskName.setText(mResultData.getName());

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rejImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag decides which of the three image slots the picked image fills.
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_1");
            }
        });

        rejImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_2");
            }
        });
        rejImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission(activity);
                ((HomeActivityNew) activity).pickImage("FROM_REJECT_TASK_3");
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The list is rebuilt on every press because proceedForReject appends to it.
                    // Without the reset, a second press would send the earlier images again.
                    imageDtlsArry = new ArrayList<>();

                    rejeReasonLayout.setVisibility(View.VISIBLE);
                    lnlRejectImgUpload.setVisibility(View.VISIBLE);

                    if (edtRejectNote.getText().toString().isEmpty()) {
                        edtRejectNote.setError(activity.getString(R.string.enter_reject_reason));
                    } else if (mRejBaseStringImg1.isEmpty() && mRejBaseStringImg2.isEmpty() && mRejBaseStringImg3.isEmpty()) {
                        Toast.makeText(activity, "At least One Image is mandatory to Reject the Task !!", Toast.LENGTH_LONG).show();

                    } else {
                        proceedForReject(activity, mResultData, mRejBaseStringImg1, mRejBaseStringImg2, mRejBaseStringImg3, edtRejectNote, dialog);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        dialog.show();
    }

    /**
     * Sends a rejection for the task. Each non-empty image path becomes one entry tagged with the
     * task id and the task's user id. Empty paths are skipped, so from the callers shown here 1 to
     * 3 entries are sent.
     */
    private void proceedForReject(Activity activity, TasksList.ResultData mTaskListData, String mRejImagePath1, String mRejImagePath2, String mRejImagePath3, EditText edtRejectNote, Dialog dialog) {
        try {

            ((HomeActivityNew) (activity)).mTaskListData = mTaskListData;

            UpdateTaskStatus mUpdateTaskStatusData = new UpdateTaskStatus();

            try {
                // An exception while building entries is swallowed. The status is still sent with
                // whatever entries were added before the failure.
                if (!mRejImagePath1.isEmpty()) {
                    UpdateTaskStatus.Task_Rejected_Image_Dtls mTask_Rejected_Image_Dtls = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                    mTask_Rejected_Image_Dtls.setImagePath(mRejImagePath1);
                    mTask_Rejected_Image_Dtls.setTaskId(mTaskListData.getId());
                    mTask_Rejected_Image_Dtls.setRejectedBy(mTaskListData.getUserId());
                    imageDtlsArry.add(mTask_Rejected_Image_Dtls);
                }
                if (!mRejImagePath2.isEmpty()) {
                    UpdateTaskStatus.Task_Rejected_Image_Dtls mTask_Rejected_Image_Dtls = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                    mTask_Rejected_Image_Dtls.setImagePath(mRejImagePath2);
                    mTask_Rejected_Image_Dtls.setTaskId(mTaskListData.getId());
                    mTask_Rejected_Image_Dtls.setRejectedBy(mTaskListData.getUserId());
                    imageDtlsArry.add(mTask_Rejected_Image_Dtls);
                }
                if (!mRejImagePath3.isEmpty()) {
                    UpdateTaskStatus.Task_Rejected_Image_Dtls mTask_Rejected_Image_Dtls = new UpdateTaskStatus.Task_Rejected_Image_Dtls();
                    mTask_Rejected_Image_Dtls.setImagePath(mRejImagePath3);
                    mTask_Rejected_Image_Dtls.setTaskId(mTaskListData.getId());
                    mTask_Rejected_Image_Dtls.setRejectedBy(mTaskListData.getUserId());
                    imageDtlsArry.add(mTask_Rejected_Image_Dtls);
                }
            } catch (Exception e) {
                e.getMessage();
            }

            //Reject  TaskStatus(2)
            mUpdateTaskStatusData.setTaskStatus(2);

            //Reject  TaskState(0)
            mUpdateTaskStatusData.setTaskState(0);

            // The note is read before it is cleared below, so the cleared field never reaches the
            // request.
            mUpdateTaskStatusData.setRejectedTaskNotes(edtRejectNote.getText().toString());

            //Rejected task, hence totalDistance = 0.0
            mUpdateTaskStatusData.setTotalDistance(0.0);

            //Current Task ID
            mUpdateTaskStatusData.setTaskId(mTaskListData.getId());

            //Current User ID
            mUpdateTaskStatusData.setUserId(mTaskListData.getUserId());

            try {
                // The remainder is always between 0 and Integer.MAX_VALUE - 1, so the int cast
                // never turns negative. For example, 5,000,000,000 % 2,147,483,647 = 705,032,706.
                mUpdateTaskStatusData.setTime((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
            } catch (Exception e) {
                e.getMessage();
            }
            mUpdateTaskStatusData.setTask_Rejected_Image_Dtls(imageDtlsArry);

            ((HomeActivityNew) activity).updateTaskStatus(mUpdateTaskStatusData);

            // The note is cleared after sending so that the same text is not shown or resent on
            // the next rejection.
            edtRejectNote.setText("");
            dialog.dismiss();

        } catch (Exception e) {
            e.getMessage();
        }
    }

}
