/*
 * Shows the details of one task, which arrives in the fragment arguments under "taskResult",
 * inside a HomeActivityNew host. onCreateView binds the views in inIt and then starts two Retrofit
 * requests that run side by side. The first is the closure-detail request, or the rejected-task
 * request when the status is Rejected. The second is the checkpoint and input-form request. The
 * detail callbacks fill the header from mResultData through setData or setRejectedTaskData, fill
 * the closure section from the response, and parse the coordinates that onMapReady and
 * updateGoogleMapUI later use to place a marker. Photo URLs saved by the closure fillers are read
 * when the user taps a photo, and the report download checks permissions before passing the
 * returned URL to DownloadFile.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.CheckPtSummaryAdapter;
import com.galnoto.fieldweb.Adapter.DeviceListViewAdapter;
import com.galnoto.fieldweb.Adapter.NotesViewAdapter;
import com.galnoto.fieldweb.Adapter.RateAmtTaskParentAdapter;
import com.galnoto.fieldweb.Adapter.SummaryTextInputFormAdapter;
import com.galnoto.fieldweb.Adapter.TaskCompletedMultitemListAdapter;
import com.galnoto.fieldweb.Adapter.TaskOngoingMultitemListAdapter;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.FSR.AllChkPointInputFormDTO;
import com.galnoto.fieldweb.DTO.Task.DownloadReport;
import com.galnoto.fieldweb.DTO.Task.RejectedTaskDetailsDTO;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.DownloadFile;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.RoundedTransformation;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides showing the task, it handles its own view clicks, receives the map from getMapAsync,
 * takes permission results from BaseActivity, and accepts JSON results through
 * OnTaskCompleteListener.
 */
public class TaskDetailsFragmentNew extends Fragment implements View.OnClickListener, OnMapReadyCallback, OnTaskCompleteListener, BaseActivity.RequestPermissionsUpdateListener {
    /**
     * Tag passed to FWLogger and Log in every message from this class; it is public and static but
     * not final.
     */
    public static String TAG = TaskDetailsFragmentNew.class.getSimpleName();
    /**
     * Checked by hasPermissions before a download on API levels up to S_V2, and in
     * onTaskComplete's download branch at any level; every entry, INTERNET included, must be
     * granted before the file is fetched.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };
    /**
     * Checked by hasPermissions before a download on API 33 and above, where all three media
     * permissions must be granted; checkStoragePermission declares a local array with the same
     * name and a different order that hides this field inside that method.
     */
    private static final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO
    };
    /**
     * Payment-detail labels and containers start in their layout visibility; setTaskClosureToView
     * and setRejectedTaskClosureToView show them for the "Rate" payment mode.
     */
    private TextView mlblPaymntDetails, mtxtGrandTotal, mtextView_signed_bytechName;
    private LinearLayout mlnlPaymntDetails, mlnlGrandTotal, mlnlAttachFile;
    private RelativeLayout mrelLayoutListPaymnt;
    /**
     * Task summary read from the arguments in onCreateView; the header fillers, the map marker and
     * the click handlers all read it, and several of them call its getters without a null check,
     * so it must be set before any callback runs.
     */
    private TasksList.ResultData mResultData;
    private TextView mTextViewTaskType, mTextViewTaskStatus, mTextViewEstimatedAmount, mTxtPaymntMode;
    private TextView mTextViewEarnedAmount, mTextViewStartDateTime, mTextViewEndDateTime;
    private TextView mTextViewTechnicianName, mTextViewItemName, mTextViewItemQuantity, mTextViewCustomerName;
    private TextView mTextViewCustomerNo, mTextViewLandmark, mTextViewAddress, mTextViewTaskName;
    private ImageView mImageViewCall, mImageViewMessage, mImageViewDownload, mTechSignature;
    private ImageView mImageViewReassign;
    private TextView mTextViewTaskTag;
    private LinearLayout mTaskClosureWrapper;
    private TextView mTextViewWorkMode;
    private RatingBar mRatingBar;
    private TextView mTextViewRating;
    private LinearLayout mLinearLayoutRatingWrapper;
    private ImageView mImageViewPhotoBeforeTask, mImageViewPhotoBeforeTask1, mImageViewPhotoBeforeTask2, mImageViewFieldPhoto;
    private ImageView mImageViewFieldPhoto2, mImageViewFieldPhoto3, mImageViewSignature;
    /**
     * Field photo URLs start as "" so a tap before closure data arrives shows the "image not
     * available" toast; the closure fillers overwrite them with server values that may be null,
     * which onClick also treats as missing.
     */
    private String mFieldImageURL = "", mFieldImageURL1 = "", mFieldImageURL2 = "";
    /**
     * Before-task photo URLs are replaced only when the server path is non-null and non-empty, so
     * otherwise they keep "", and the Picasso load for that slot throws and is absorbed by its
     * catch.
     */
    private String mImageBeforeTaskURL = "", mImageBeforeTaskURL1 = "", mImageBeforeTaskURL2 = "";
    private TextView mTextViewSignedBy, mTextViewSignedMobileNo;
    private LinearLayoutManager mLayoutManager;
    private TextView mTextViewTaskID, mTextViewEstimatedRs, mTextViewEarnedRs;
    private RecyclerView mRecyclerViewNote, mRecyclerViewDeviceList;
    private DeviceListViewAdapter mDeviceListViewAdapter;
    private NotesViewAdapter mNotesViewAdapter;
    private LinearLayout mLinearNotesList, mLinearDeviceList;
    private SupportMapFragment mMapFragment;
    private GoogleMap mGoogleMap;
    private Marker mMarkerDestination;
    /**
     * Destination coordinates for the marker; they stay 0.0 when the task's latitude or longitude
     * is null or can't be parsed as a double.
     */
    private double mDestLat = 0.0, mDestLong = 0.0;
    /**
     * Replaced by the server lists in setTaskClosureToView through the assignment inside its if
     * conditions, so these initial empty lists remain only when the server sends null.
     */
    private List<TaskClosure.TechnicalNotedto> mTechnicalNoteDTOs = new ArrayList<>();
    private List<TaskClosure.DeviceInfoList> mDeviceInfoLists = new ArrayList<>();
    private View mRootView;
    /**
     * Recycler for the items assigned to a task, filled by setData from the closure response when
     * the list has at least one entry.
     */
    private RecyclerView multiItemCompltedTaskDetls;
    TaskCompletedMultitemListAdapter taskCompletedMultitemListAdapter;
    TaskOngoingMultitemListAdapter  taskRejectedMultitemListAdapter;
    private TableRow techTableInfoLayout;
    /**
     * Recycler for payment lines, fed by RateAmtTaskParentAdapter with the task name, earning
     * amount and excess-amount list.
     */
    private RecyclerView mlistViwRateTaskPaymntDetails;
    private RateAmtTaskParentAdapter rateAmtTaskParentAdapter;
    /**
     * Shared recycler and title for the checkpoint summary; the input-text adapter and the FSR
     * adapter both target it, and whichever is set last is what shows.
     */
    private RecyclerView mrecyclerViewChkPointTextInput;
    private TextView mtextChkPointInputForm;
    private CheckPtSummaryAdapter checkPtSummaryAdapter;
    private SummaryTextInputFormAdapter summaryTextInputFormAdapter;
    /**
     * Filled only when the message icon is tapped; they hold the pieces of the number used to
     * build the chat URL.
     */
    private String countryCode;
    private String number;
    private String phoneNumber;
    private TextView txtFileAttachment;

    /**
     * Only logs; the framework needs a public no-argument constructor to recreate the fragment, so
     * data must travel in arguments and not through constructor parameters.
     */
    public TaskDetailsFragmentNew() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.dialog_task_details, container, false);

        // Without arguments nothing is bound or requested, and the inflated layout is returned as
        // it was laid out.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The cast expects a Serializable TasksList.ResultData under "taskResult"; the next
            // two lines also cast the host to HomeActivityNew and hide its date strip and header.
            mResultData = (TasksList.ResultData) bundle.getSerializable("taskResult");
            ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
            ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
            // inIt must come before the requests, because their callbacks write into the views it
            // finds; calling it later would leave those fields null.
            inIt();
            // The status is compared without case against the enum constant's name, so "Rejected"
            // or "REJECTED" both select the rejected-task request, and only one of the two detail
            // requests is made.
            if (mResultData.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.Rejected.name())) {
                getRejectedTaskDetails(mResultData.getId());
            } else {
                getTaskClosureDetail(mResultData.getId());
            }
            // Runs whatever the status is, in parallel with the detail request; its own progress
            // dialog is shown here and hidden in its callback.
            getAllChkPointWithCategory(getActivity(),getContext(), mResultData.getId());
            // Installs the back-key handler on the root view now that it exists.
            manageBackPress();
            // Called for its side effect of requesting storage or media permissions; the boolean
            // it returns is not used here.
            checkStoragePermission();
        }
        return mRootView;
    }

    /**
     * Binds every view, shows the reassign and download icons only when their argument flags are
     * set, and routes photo, call and message taps to onClick.
     */
    private void inIt() {

        // The host call sits in its own try so that an exception there does not stop the view
        // binding below.
        try {
            ((HomeActivityNew) getActivity()).getItemList();
        } catch (Exception exe) {
            exe.getMessage();
        }
        if (getArguments() != null) {
            // getBoolean returns false for a missing key, so the reassign icon stays hidden unless
            // the caller sets "allowToReassign" to true.
            if (getArguments().getBoolean("allowToReassign")) {
                mImageViewReassign = (ImageView) mRootView.findViewById(R.id.imageView_reassign);
                mImageViewReassign.setVisibility(View.VISIBLE);
                mImageViewReassign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The host can be gone when the tap arrives, so both the task data and the
                        // activity are checked before casting.
                        if (mResultData != null && getActivity() != null) {
                            // Completed tasks open the reassign-completed dialog; any other status
                            // goes to add-task prefilled with this task's values.
                            if(mResultData.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.Completed.name())){
                                ((HomeActivityNew) getActivity()).openReAssignCompletedTaskDialog(mResultData);
                            }
                            else{
                                ((HomeActivityNew) getActivity()).addTaskWithReassignDefaults(mResultData);
                            }

                        } else {
                            // Shown when the task data or the host activity is missing at tap
                            // time.
                            Toast.makeText(getContext(), R.string.something_wrong_please_refresh, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

            // Same pattern as reassign: the download icon appears only when "downloadReport" is
            // true in the arguments.
            if (getArguments().getBoolean("downloadReport")) {
                mImageViewDownload = (ImageView) mRootView.findViewById(R.id.imageView_download);
                mImageViewDownload.setVisibility(View.VISIBLE);
                mImageViewDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report request is asynchronous, so the analytics event below is
                        // logged on every tap whether or not the download later succeeds.
                        getDownloadReport(mResultData.getId());
                        // Analytics bundle for the "generate_invoice" event: user id, task id,
                        // status, a time string from DateUtils, user group, a fixed platform label
                        // and a fixed version-name string.
                        Bundle bundle = new Bundle();
                        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                        bundle.putInt("Task_Id", mResultData.getId());
                        bundle.putString("Task_Status", mResultData.getTaskStatus());
                        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                        bundle.putString("Platform", "Android");
                        bundle.putString("Version_Name", "20.0.0");
                        FirebaseAnalytics.getInstance(getContext()).logEvent("generate_invoice", bundle);
                    }
                });
            }


        }
        // The views below are looked up in the inflated root, so they exist only after
        // onCreateView has inflated it.
        mTextViewTaskType = (TextView) mRootView.findViewById(R.id.task_details_task_type);
        mTextViewTaskStatus = (TextView) mRootView.findViewById(R.id.task_details_task_status);
        mTextViewEstimatedAmount = (TextView) mRootView.findViewById(R.id.task_details_task_rate);
        mTextViewEarnedAmount = (TextView) mRootView.findViewById(R.id.task_details_task_earned);
        mTxtPaymntMode = (TextView) mRootView.findViewById(R.id.txtPaymntMode);
        mTextViewStartDateTime = (TextView) mRootView.findViewById(R.id.task_details_task_start_date_time);
        mTextViewEndDateTime = (TextView) mRootView.findViewById(R.id.task_details_task_end_date_time);
        mTextViewTechnicianName = (TextView) mRootView.findViewById(R.id.task_details_tech_name);
        mTextViewItemName = (TextView) mRootView.findViewById(R.id.task_details_item_name);
        mTextViewItemQuantity = (TextView) mRootView.findViewById(R.id.task_details_item_quantity);
        mTextViewCustomerName = (TextView) mRootView.findViewById(R.id.task_details_customer_name);
        mTextViewCustomerNo = (TextView) mRootView.findViewById(R.id.task_details_customer_number);
        mTextViewLandmark = (TextView) mRootView.findViewById(R.id.task_details_landmark);
        mTextViewAddress = (TextView) mRootView.findViewById(R.id.task_details_address);
        mTextViewTaskName = (TextView) mRootView.findViewById(R.id.task_details_task_name);
        mTextViewTaskTag = (TextView) mRootView.findViewById(R.id.task_details_task_tag);
        mImageViewCall = (ImageView) mRootView.findViewById(R.id.imageView_call);
        mImageViewMessage = (ImageView) mRootView.findViewById(R.id.imageView_message);
        mTaskClosureWrapper = (LinearLayout) mRootView.findViewById(R.id.linear_layout_task_closure_wrapper);
        mLinearLayoutRatingWrapper = (LinearLayout) mRootView.findViewById(R.id.linear_layout_rating_wrapper);
        mTextViewWorkMode = (TextView) mRootView.findViewById(R.id.textView_work_mode);
        mImageViewSignature = (ImageView) mRootView.findViewById(R.id.customer_signature);
        mRatingBar = (RatingBar) mRootView.findViewById(R.id.ratingbar_task_closure_view);
        mTextViewRating = (TextView) mRootView.findViewById(R.id.textView_rating);
        mImageViewPhotoBeforeTask = (ImageView) mRootView.findViewById(R.id.imageView_before_task);
        mImageViewPhotoBeforeTask1 = (ImageView) mRootView.findViewById(R.id.imageview_before_task2);
        mImageViewPhotoBeforeTask2 = (ImageView) mRootView.findViewById(R.id.imageview_before_task3);
        mImageViewFieldPhoto = (ImageView) mRootView.findViewById(R.id.imageView_field_photo);
        mImageViewFieldPhoto2 = (ImageView) mRootView.findViewById(R.id.imageView_field_photo2);
        mImageViewFieldPhoto3 = (ImageView) mRootView.findViewById(R.id.imageView_field_photo3);
        mTextViewSignedBy = (TextView) mRootView.findViewById(R.id.textView_signed_by);
        mTextViewSignedMobileNo = (TextView) mRootView.findViewById(R.id.textview_signed_mobile_no);
        mTextViewTaskID = (TextView) mRootView.findViewById(R.id.task_id);
        mTextViewEstimatedRs = (TextView) mRootView.findViewById(R.id.textView_estimated_rupees);
        mTextViewEarnedRs = (TextView) mRootView.findViewById(R.id.textView_earned_rupees);
        mLinearNotesList = (LinearLayout) mRootView.findViewById(R.id.linear_notes_list);
        mLinearDeviceList = (LinearLayout) mRootView.findViewById(R.id.linear_device_list);
        // The notes and device sections stay hidden until setTaskClosureToView finds a non-empty
        // list for them.
        mLinearNotesList.setVisibility(View.GONE);
        mLinearDeviceList.setVisibility(View.GONE);
        mRecyclerViewNote = (RecyclerView) mRootView.findViewById(R.id.recyclerView_note_view);
        mRecyclerViewDeviceList = (RecyclerView) mRootView.findViewById(R.id.recyclerView_device_view);
        // Filled by setData from the closure response's assigned-item list.
        multiItemCompltedTaskDetls = (RecyclerView) mRootView.findViewById(R.id.multiItemCompltedTaskDetls);

        //InputForm and checkpoint
        mrecyclerViewChkPointTextInput = (RecyclerView) mRootView.findViewById(R.id.recyclerViewChkPointTextInput);
        mtextChkPointInputForm = (TextView) mRootView.findViewById(R.id.textChkPointInputForm);

        // Technician Signature
        mTechSignature = (ImageView) mRootView.findViewById(R.id.tech_signature);
        // Payment list and grand-total views; the closure filler shows or fills them depending on
        // payment mode and excess amounts.
        mlistViwRateTaskPaymntDetails = (RecyclerView) mRootView.findViewById(R.id.listViwRateTaskPaymntDetails);
        mlblPaymntDetails = (TextView) mRootView.findViewById(R.id.lblPaymntDetails);
        mlnlPaymntDetails = (LinearLayout) mRootView.findViewById(R.id.lnlPaymntDetails);
        mrelLayoutListPaymnt = (RelativeLayout) mRootView.findViewById(R.id.relLayoutListPaymnt);
        mlnlGrandTotal = (LinearLayout) mRootView.findViewById(R.id.lnlGrandTotal);
        mtxtGrandTotal = (TextView) mRootView.findViewById(R.id.txtGrandTotal);
        techTableInfoLayout = (TableRow) mRootView.findViewById(R.id.techTableInfoLayout);
        mtextView_signed_bytechName = (TextView) mRootView.findViewById(R.id.textView_signed_bytechName);

        // Attachment link text and its row; the row is shown only when the closure response
        // carries a document path.
        txtFileAttachment = (TextView) mRootView.findViewById(R.id.txtFileAttachment);
        mlnlAttachFile = (LinearLayout) mRootView.findViewById(R.id.lnlAttachFile);


        // The photo, call and message views share this fragment as listener, and onClick tells
        // them apart by view id.
        mImageViewFieldPhoto.setOnClickListener(this);
        mImageViewFieldPhoto2.setOnClickListener(this);
        mImageViewFieldPhoto3.setOnClickListener(this);
        mImageViewPhotoBeforeTask.setOnClickListener(this);
        mImageViewPhotoBeforeTask1.setOnClickListener(this);
        mImageViewPhotoBeforeTask2.setOnClickListener(this);
        mImageViewCall.setOnClickListener(this);
        mImageViewMessage.setOnClickListener(this);

        // The map fragment is nested in this fragment's layout, so it is found through the child
        // fragment manager; the header fillers call getMapAsync on it later.
        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.task_details_map);


    }

    /**
     * A task id of 0 skips the request entirely; a null context is only logged and the method
     * carries on.
     */
    private void getTaskClosureDetail(int taskId) {
        if (taskId != 0) {
            if (getContext() == null) {
                FWLogger.logInfo(TAG, "getContext is null");
            }
            try {
                // With no network, the shared no-connection dialog is shown and nothing is
                // requested.
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    Api mApi = RetrofitClient.getInstance(getContext()).getMyApi();
                    int employeeID = SharedPrefManager.getInstance(getContext()).getUserId();
                    // The authorization header is "Bearer " followed by the stored user token.
                    String mStringWithBearer = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();

                    // enqueue runs the call off the main thread, and Retrofit on Android delivers
                    // onResponse and onFailure on the main thread, so the callbacks may touch
                    // views.
                    Call<TaskClosure> call = mApi.getTaskClosureDetail(employeeID, taskId, mStringWithBearer);
                    call.enqueue(new retrofit2.Callback<TaskClosure>() {
                        @Override
                        public void onResponse(@NonNull Call<TaskClosure> call, Response<TaskClosure> response) {
                            try {
                                // Only HTTP 200 is handled; any other status code is dropped
                                // without a message.
                                if (response.code() == 200) {
                                    TaskClosure responseData = response.body();
                                    // Both the body's code string "200" and its message "Success"
                                    // must match, ignoring case; a null body throws here and the
                                    // catch below absorbs it, so no view is filled.
                                    if (responseData.getCode().equalsIgnoreCase("200") && responseData.getMessage().equalsIgnoreCase("Success")) {
                                        FWLogger.logInfo(TAG, "200");
                                        // Missing result data hides the rating and closure
                                        // sections instead of filling them.
                                        if (responseData.getResultData() != null) {
                                            setTaskClosureToView(responseData);
                                        } else {
                                            mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                                            mTaskClosureWrapper.setVisibility(View.GONE);
                                        }

                                    } else {
                                        // A non-success body hides the same two sections and shows
                                        // the server message as a toast.
                                        mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                                        mTaskClosureWrapper.setVisibility(View.GONE);
                                        Toast.makeText(getContext(), responseData.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // Runs after either branch, so the header fields and the map
                                    // are filled even when the closure section is hidden.
                                    setData(responseData);

                                }
                            } catch (Exception exception) {
                                exception.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<TaskClosure> call, @NonNull Throwable t) {
                            // A transport failure is only logged; the views keep their layout
                            // defaults and no retry is made.
                            FWLogger.logInfo(TAG, "Exception in GeTaskClosureList? API:");
                        }
                    });

                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }

            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in GeTaskClosureList? API:");
                e.getMessage();
            }
        }

    }
    /**
     * Same flow as getTaskClosureDetail but for rejected tasks, with a result list instead of a
     * single object and no toast on a non-success body.
     */
    private void getRejectedTaskDetails(int taskId) {
        if (taskId != 0) {
            if (getContext() == null) {
                FWLogger.logInfo(TAG, "getContext is null");
            }
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    Api mApi = RetrofitClient.getInstance(getContext()).getMyApi();
                    int employeeID = SharedPrefManager.getInstance(getContext()).getUserId();
                    String mStringWithBearer = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();

                    Call<RejectedTaskDetailsDTO> call = mApi.getRejectedTaskDetails(employeeID, taskId, mStringWithBearer);
                    call.enqueue(new retrofit2.Callback<RejectedTaskDetailsDTO>() {
                        @Override
                        public void onResponse(@NonNull Call<RejectedTaskDetailsDTO> call, Response<RejectedTaskDetailsDTO> response) {
                            try {
                                if (response.code() == 200) {
                                    RejectedTaskDetailsDTO responseData = response.body();
                                    if (responseData.getCode().equalsIgnoreCase("200") && responseData.getMessage().equalsIgnoreCase("Success")) {
                                        FWLogger.logInfo(TAG, "200");
                                        if (responseData.getResultData() != null) {
                                            setRejectedTaskClosureToView(responseData);
                                        } else {
                                            mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                                            mTaskClosureWrapper.setVisibility(View.GONE);
                                        }

                                    } else {
                                        // A non-success body hides the rating and closure sections
                                        // without telling the user.
                                        mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                                        mTaskClosureWrapper.setVisibility(View.GONE);
                                    }
                                    // As in the closure flow, the header is filled on every 200
                                    // response; it is skipped only if the closure filler above
                                    // throws first.
                                    setRejectedTaskData(responseData);

                                }
                            } catch (Exception exception) {
                                exception.getMessage();
                            }
                        }

                        // Failure is only logged; no message is shown to the user.
                        @Override
                        public void onFailure(@NonNull Call<RejectedTaskDetailsDTO> call, @NonNull Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in GetTaskClosureList-1 API:");
                        }
                    });

                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }

            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in GetTaskClosureList-1 API:");
                e.getMessage();
            }
        }

    }

    /**
     * Public so other code can trigger it; the request carries only the employee id and task id,
     * with no bearer header, unlike the other calls here.
     */
    public void getDownloadReport(int taskId) {
        if (taskId != 0) {
            try {
                // With no network the shared no-connection dialog is shown and nothing is
                // downloaded.
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    int employeeID = SharedPrefManager.getInstance(getContext()).getUserId();
                    Api mApi = RetrofitClient.getInstance(getContext()).getMyApi();
                    Call<DownloadReport> taskClosureCall = mApi.getDownloadTaskReport(employeeID, taskId);
                    taskClosureCall.enqueue(new retrofit2.Callback<DownloadReport>() {
                        @Override
                        public void onResponse(@NonNull Call<DownloadReport> call, Response<DownloadReport> response) {
                            try {
                                // A non-200 status, or a null body, leaves the screen unchanged
                                // with no message.
                                if (response.code() == 200) {
                                    DownloadReport responseData = response.body();

                                    if (responseData != null) {
                                        FWLogger.logInfo(TAG, "Code : " + responseData.getCode());
                                        FWLogger.logInfo(TAG, "Message : " + responseData.getMessage());
                                        // On code "200" the body's message is passed to
                                        // DownloadFile as the file source, so the message field
                                        // carries the download location instead of a status text.
                                        if (responseData.getCode().equalsIgnoreCase("200")) {
                                            // API 33 and above need the three media permissions;
                                            // the next branch covers levels up to S_V2, which is
                                            // API 32, so between them every level is checked.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                if (!hasPermissions(getContext(), PERMISSIONS_TIRAMISU)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    DownloadFile.downloadFile(responseData.getMessage(), getActivity());

                                                }
                                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                                // Below API 33 the legacy storage permissions and
                                                // INTERNET are checked; if any is denied, a toast
                                                // appears and nothing is downloaded.
                                                if (!hasPermissions(getContext(), PERMISSIONS)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    DownloadFile.downloadFile(responseData.getMessage(), getActivity());
                                                }
                                            }
                                        } else {
                                            // Any code other than "200" shows the server message
                                            // as a toast.
                                            Toast.makeText(getContext(), responseData.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                }
                            } catch (Exception exception) {
                                exception.getMessage();
                            }
                        }

                        // A transport failure is only logged.
                        @Override
                        public void onFailure(@NonNull Call<DownloadReport> call, @NonNull Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in GenerateReportPDF API:");
                        }
                    });

                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }

            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in GenerateReportPDF API:");
                e.getMessage();
            }
        }
    }

    /**
     * Fills the header from mResultData, parses the coordinates, requests the map, and then fills
     * the multi-item list from the closure response.
     */
    private void setData(TaskClosure taskClosureDetails) {

        // A null task type shows the "na" string resource; the color switch below leaves the
        // layout color for a null or empty type.
        if (mResultData != null && mResultData.getTaskType() != null) {
            mTextViewTaskType.setText(mResultData.getTaskType());
        } else {
            mTextViewTaskType.setText(getResources().getString(R.string.na));
        }
        // The color match is exact and case-sensitive: "Urgent", "Today" and "Schedule" get their
        // colors, and any other value, such as "urgent", keeps the default color.
        if (mResultData.getTaskType() != null && !mResultData.getTaskType().isEmpty()) {
            switch (mResultData.getTaskType()) {
                case "Urgent":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_urgent));
                    break;
                case "Today":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.orange));
                    break;
                case "Schedule":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_schedule));
                    break;
            }
        }
        // The status is compared without case against localized string resources, so it gets a
        // color only when it equals one of those strings in the current locale; an unknown status
        // keeps the layout color.
        if (mResultData != null && mResultData.getTaskStatus() != null) {
            mTextViewTaskStatus.setText(mResultData.getTaskStatus());
            if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.inactive))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.light_gray));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.rejected))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.red));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.ongoing))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.orange));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.completed))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.green));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.onhold))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.onhold));
            }
        } else {
            mTextViewTaskStatus.setText(getResources().getString(R.string.na));
        }
        // The estimated-amount label shows only when the hourly wage is non-zero.
        if (mResultData != null && mResultData.getWagesPerHours() != 0) {
            mTextViewEstimatedRs.setVisibility(View.VISIBLE);
        } else {
            mTextViewEstimatedRs.setVisibility(View.GONE);
        }

        // equals is case-sensitive, so "Amc" or "AMC" show "In Warranty", while "amc" or any other
        // mode show "Out of Warranty"; a null payment mode throws here.
        if (mResultData.getPaymentMode().equals("Amc") || mResultData.getPaymentMode().equals("AMC")) {
            mTxtPaymntMode.setText("In Warranty");
        } else {
            mTxtPaymntMode.setText("Out of Warranty");
        }


        // A null tag shows the literal "NA" rather than the string resource, and an empty tag
        // shows a blank field.
        if (mResultData.getTask_TagName() == null) {
            mTextViewTaskTag.setText("NA");
        } else {
            mTextViewTaskTag.setText(mResultData.getTask_TagName());
        }

        // A start time of 0 means unset and shows "na"; otherwise it is formatted as
        // day-month-year with a 12-hour clock and an AM/PM marker.
        if (mResultData != null && mResultData.getStartDate() != 0) {
            mTextViewStartDateTime.setText(com.galnoto.fieldweb.Util.DateUtils.getDate(mResultData.getStartDate(), "dd-MM-yyyy hh:mm aa"));
        } else {
            mTextViewStartDateTime.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getEndDate() != 0) {
            mTextViewEndDateTime.setText(com.galnoto.fieldweb.Util.DateUtils.getDate(mResultData.getEndDate(), "dd-MM-yyyy hh:mm aa"));
        } else {
            mTextViewEndDateTime.setText(getResources().getString(R.string.na));
        }
        // A null assignee shows "na"; the same name also labels the technician signature row in
        // the closure filler.
        if (mResultData != null && mResultData.getAssignedTo() != null) {
            mTextViewTechnicianName.setText(mResultData.getAssignedTo());
        } else {
            mTextViewTechnicianName.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getItemName() != null) {
            mTextViewItemName.setText(mResultData.getItemName());
        } else {
            mTextViewItemName.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null) {
            // A null or empty customer name shows "na".
            if (mResultData.getCustomerName() != null && !mResultData.getCustomerName().isEmpty() && !mResultData.getCustomerName().equalsIgnoreCase("")) {
                mTextViewCustomerName.setText(mResultData.getCustomerName());
            } else {
                mTextViewCustomerName.setText(getResources().getString(R.string.na));
            }
        }
        // The number is shown as "+", the stored country code, a space, then the contact number;
        // for example, country code "91" and number "12345" give "+91 12345", so the stored code
        // is expected to have no plus sign.
        if (mResultData != null) {
            if (mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty() && !mResultData.getContactNo().equalsIgnoreCase("")) {
                String countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
                mTextViewCustomerNo.setText("+" + countryCode + " " + mResultData.getContactNo());
            } else {
                mTextViewCustomerNo.setText(getResources().getString(R.string.na));
            }
        }
        if (mResultData != null && mResultData.getLocationDesc() != null) {
            mTextViewLandmark.setText(mResultData.getLocationDesc());
        } else {
            mTextViewLandmark.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getFullAddress() != null) {
            mTextViewAddress.setText(mResultData.getFullAddress());
        } else {
            mTextViewAddress.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getName() != null) {
            mTextViewTaskName.setText(mResultData.getName());
        } else {
            mTextViewTaskName.setText(getResources().getString(R.string.na));
        }
        // The parsed values feed updateGoogleMapUI through the mDestLat and mDestLong fields.
        if (mResultData != null) {
            if (mResultData.getLatitude() != null) {
                // An empty or non-numeric coordinate, like a null one, leaves the field at 0.0, so
                // getMapAsync and the multi-item list below still run.
                try { mDestLat = Double.parseDouble(mResultData.getLatitude()); } catch (Exception ex) { ex.getMessage(); }
            }
            if (mResultData.getLongitude() != null) {
                try { mDestLong = Double.parseDouble(mResultData.getLongitude()); } catch (Exception ex) { ex.getMessage(); }
            }
        }
        // The visible id is the task's new id in square brackets, and it is set only when the
        // numeric id is non-zero.
        if (mResultData.getId() != 0) {
            mTextViewTaskID.setText("[" + mResultData.getNewTaskId() + "]");
        }

        // Requested after the coordinates are parsed, so onMapReady, which arrives later, finds
        // them in place.
        mMapFragment.getMapAsync(this);

        // A missing result object or item list throws inside this try and is absorbed, which
        // leaves the multi-item recycler empty.
        try {

            List<TaskClosure.MultipleItemAssigned> taskDetails = taskClosureDetails.getResultData().getMultipleItemAssigned();
            // An empty list installs no layout manager or adapter, so the recycler shows nothing.
            if (taskDetails.size() > 0) {
                mLayoutManager = new LinearLayoutManager(getActivity());
                multiItemCompltedTaskDetls.setLayoutManager(mLayoutManager);
                taskCompletedMultitemListAdapter = new TaskCompletedMultitemListAdapter(getActivity(), taskDetails);
                multiItemCompltedTaskDetls.setAdapter(taskCompletedMultitemListAdapter);

            }

        } catch (Exception Ex) {
            Ex.getMessage();
        }

    }

    /**
     * Mirrors setData field by field for rejected tasks but fills no multi-item list, because the
     * rejected response is not read here.
     */
    private void setRejectedTaskData(RejectedTaskDetailsDTO rejectedTaskDetailsDTO) {

        if (mResultData != null && mResultData.getTaskType() != null) {
            mTextViewTaskType.setText(mResultData.getTaskType());
        } else {
            mTextViewTaskType.setText(getResources().getString(R.string.na));
        }
        // Same case-sensitive color match as in setData: only the three exact type names change
        // the color.
        if (mResultData.getTaskType() != null && !mResultData.getTaskType().isEmpty()) {
            switch (mResultData.getTaskType()) {
                case "Urgent":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_urgent));
                    break;
                case "Today":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.orange));
                    break;
                case "Schedule":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_schedule));
                    break;
            }
        }
        if (mResultData != null && mResultData.getTaskStatus() != null) {
            mTextViewTaskStatus.setText(mResultData.getTaskStatus());
            if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.inactive))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.light_gray));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.rejected))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.red));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.ongoing))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.orange));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.completed))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.green));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.onhold))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.onhold));
            }
        } else {
            mTextViewTaskStatus.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getWagesPerHours() != 0) {
            mTextViewEstimatedRs.setVisibility(View.VISIBLE);
        } else {
            mTextViewEstimatedRs.setVisibility(View.GONE);
        }

        // Same warranty rule as setData: only "Amc" or "AMC" count as in warranty.
        if (mResultData.getPaymentMode().equals("Amc") || mResultData.getPaymentMode().equals("AMC")) {
            mTxtPaymntMode.setText("In Warranty");
        } else {
            mTxtPaymntMode.setText("Out of Warranty");
        }


        if (mResultData.getTask_TagName() == null) {
            mTextViewTaskTag.setText("NA");
        } else {
            mTextViewTaskTag.setText(mResultData.getTask_TagName());
        }

        if (mResultData != null && mResultData.getStartDate() != 0) {
            mTextViewStartDateTime.setText(com.galnoto.fieldweb.Util.DateUtils.getDate(mResultData.getStartDate(), "dd-MM-yyyy hh:mm aa"));
        } else {
            mTextViewStartDateTime.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getEndDate() != 0) {
            mTextViewEndDateTime.setText(com.galnoto.fieldweb.Util.DateUtils.getDate(mResultData.getEndDate(), "dd-MM-yyyy hh:mm aa"));
        } else {
            mTextViewEndDateTime.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getAssignedTo() != null) {
            mTextViewTechnicianName.setText(mResultData.getAssignedTo());
        } else {
            mTextViewTechnicianName.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getItemName() != null) {
            mTextViewItemName.setText(mResultData.getItemName());
        } else {
            mTextViewItemName.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null) {
            if (mResultData.getCustomerName() != null && !mResultData.getCustomerName().isEmpty() && !mResultData.getCustomerName().equalsIgnoreCase("")) {
                mTextViewCustomerName.setText(mResultData.getCustomerName());
            } else {
                mTextViewCustomerName.setText(getResources().getString(R.string.na));
            }
        }
        if (mResultData != null) {
            if (mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty() && !mResultData.getContactNo().equalsIgnoreCase("")) {
                String countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
                mTextViewCustomerNo.setText("+" + countryCode + " " + mResultData.getContactNo());
            } else {
                mTextViewCustomerNo.setText(getResources().getString(R.string.na));
            }
        }
        if (mResultData != null && mResultData.getLocationDesc() != null) {
            mTextViewLandmark.setText(mResultData.getLocationDesc());
        } else {
            mTextViewLandmark.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getFullAddress() != null) {
            mTextViewAddress.setText(mResultData.getFullAddress());
        } else {
            mTextViewAddress.setText(getResources().getString(R.string.na));
        }
        if (mResultData != null && mResultData.getName() != null) {
            mTextViewTaskName.setText(mResultData.getName());
        } else {
            mTextViewTaskName.setText(getResources().getString(R.string.na));
        }
        // Coordinates are parsed the same way as in setData; a bad value leaves 0.0.
        if (mResultData != null) {
            if (mResultData.getLatitude() != null) {
                try { mDestLat = Double.parseDouble(mResultData.getLatitude()); } catch (Exception ex) { ex.getMessage(); }
            }
            if (mResultData.getLongitude() != null) {
                try { mDestLong = Double.parseDouble(mResultData.getLongitude()); } catch (Exception ex) { ex.getMessage(); }
            }
        }
        if (mResultData.getId() != 0) {
            mTextViewTaskID.setText("[" + mResultData.getNewTaskId() + "]");
        }

        // Only one of the two header fillers runs per fragment, so the map is requested once.
        mMapFragment.getMapAsync(this);

    }

    /**
     * Photo taps open the matching saved URL full-screen; call and message taps act on the task's
     * contact number.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each photo case checks its own URL field; before the closure data arrives they are
            // all "", so every photo tap shows the "image not available" toast.
            case R.id.imageView_field_photo:
                if (mFieldImageURL != null && !mFieldImageURL.equalsIgnoreCase("")) {
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mFieldImageURL, getContext().getResources().getString(R.string.field_photo));
                } else {
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_field_photo2:
                if (mFieldImageURL1 != null && !mFieldImageURL1.equalsIgnoreCase("")) {
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mFieldImageURL1, getContext().getResources().getString(R.string.field_photo));
                } else {
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_field_photo3:
                if (mFieldImageURL2 != null && !mFieldImageURL2.equalsIgnoreCase("")) {
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mFieldImageURL2, getContext().getResources().getString(R.string.field_photo));
                } else {
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_before_task:
                if (mImageBeforeTaskURL != null && !mImageBeforeTaskURL.equalsIgnoreCase("")) {
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mImageBeforeTaskURL, getContext().getResources().getString(R.string.field_photo));
                } else {
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageview_before_task2:
                if (mImageBeforeTaskURL1 != null && !mImageBeforeTaskURL1.equalsIgnoreCase("")) {
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mImageBeforeTaskURL1, getContext().getResources().getString(R.string.field_photo));
                } else {
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageview_before_task3:
                if (mImageBeforeTaskURL2 != null && !mImageBeforeTaskURL2.equalsIgnoreCase("")) {
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mImageBeforeTaskURL2, getContext().getResources().getString(R.string.field_photo));
                } else {
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; it uses the raw contact number without the country code.
            case R.id.imageView_call:
                if (mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty()) {
                    // A null or empty contact number shows a toast instead of starting the dialer.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mResultData.getContactNo()));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.imageView_message:
                if (mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty()) {
                    try {
                        // The chat URL path is the country code followed directly by the number,
                        // with no plus sign or space; for example, "91" and "12345" give
                        // "9112345".
                        countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
                        number = mResultData.getContactNo();
                        phoneNumber = countryCode + number;
                        Uri uri = Uri.parse("https://wa.me/" + phoneNumber);
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(sendIntent);

                    } catch (Exception ex) {
                        // Any exception while building or starting the intent, such as having no
                        // app that can open the URL, shows this toast instead of crashing.
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }

    /**
     * Styles the map from a raw JSON resource, sets up the my-location layer and toolbar, and then
     * places the destination marker.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        FWLogger.logInfo(TAG, "updateGoogleMapUI called");

        if (mGoogleMap != null) {

            try {

                // setMapStyle returns false when the JSON can't be parsed, which is only logged,
                // and a missing resource is caught and logged; either way the map still works with
                // the default style.
                boolean success = googleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                getContext(), R.raw.style_json));

                if (!success) {
                    FWLogger.logInfo(TAG, "Style parsing failed.");
                }
            } catch (Resources.NotFoundException e) {
                Log.e(TAG, "Can't find style. Error: ", e);
            }
            // Initializes the Maps SDK's shared factories, such as BitmapDescriptorFactory, which
            // updateGoogleMapUI uses for the marker icon.
            MapsInitializer.initialize(getContext());
            // The built-in my-location button is hidden even when the location layer is enabled.
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // The location layer is turned on only if the host reports every permission granted;
            // otherwise the host is asked to request them, and this fragment is passed as the
            // listener for the result.
            if (((BaseActivity) getActivity()).checkAllPermissionEnabled()) {
                mGoogleMap.setMyLocationEnabled(true);
            } else {
                // If the host reports success right away, the layer is turned on now; otherwise
                // onRequestPermissionsUpdate turns it on later using the same "location
                // permission" tag.
                if (((BaseActivity) getActivity()).requestToEnableAllPermission(this, "location permission")) {
                    mGoogleMap.setMyLocationEnabled(true);
                }
            }
            // The toolbar lets the user open the marker's location in an external maps app.
            mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
            updateGoogleMapUI();
        }

    }

    /**
     * synchronized on the fragment instance; it adds a new marker on each call and does not remove
     * earlier ones.
     */
    synchronized private void updateGoogleMapUI() {
        // The check is on the raw strings, so an unparsable coordinate still places a marker at
        // the 0.0 value left by the header filler.
        if (mResultData.getLatitude() != null && mResultData.getLongitude() != null) {
            // An anchor of (0, 1) puts the icon's bottom-left corner on the point; the title and
            // snippet are the task name and customer name.
            mMarkerDestination = mGoogleMap.addMarker(new MarkerOptions().anchor(0.0f, 1.0f)
                    .position(new LatLng(mDestLat, mDestLong))
                    .icon(bitmapDescriptorFromVector(getActivity(), R.drawable.ic_fieldweb_location))
                    .title(mResultData.getName())
                    .snippet(mResultData.getCustomerName()));
            // Opens the info window at once, so the task and customer names show without a tap.
            mMarkerDestination.showInfoWindow();

            // Zoom level 10 is fixed, centered on the marker; the camera animates there instead of
            // jumping.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(mMarkerDestination.getPosition(), 10);
            mGoogleMap.animateCamera(cu);
        }
    }

    /**
     * Markers need a bitmap icon, so the vector drawable is drawn at its intrinsic size onto an
     * ARGB_8888 bitmap of the same size, which is then wrapped as a descriptor.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        // Bounds must be set before draw; without them the drawable renders with empty bounds and
        // the bitmap stays transparent.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Called by BaseActivity after a permission request started from onMapReady; it acts only when
     * the permission was granted and the tag matches "location permission".
     */
    @Override
    public void onRequestPermissionsUpdate(boolean isGranted, String requestPermission) {
        if (isGranted && requestPermission.equalsIgnoreCase("location permission")) {
            mGoogleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Handles JSON results delivered through OnTaskCompleteListener, chosen by methodType; a null
     * response is ignored.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse response, String methodType) {
        if (response != null) {
            // Parsed with Gson and handled like the Retrofit closure callback, except that setData
            // is not called afterwards.
            if (methodType.equalsIgnoreCase("TaskClosure")) {
                Gson gson = new Gson();
                TaskClosure responseData = gson.fromJson(response.resultData, TaskClosure.class);
                // Same success rule as the Retrofit path: code "200" and message "Success",
                // ignoring case.
                if (responseData.getCode().equalsIgnoreCase("200") && responseData.getMessage().equalsIgnoreCase("Success")) {
                    FWLogger.logInfo(TAG, "200");
                    if (responseData.getResultData() != null) {
                        setTaskClosureToView(responseData);
                    } else {
                        mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                        mTaskClosureWrapper.setVisibility(View.GONE);
                    }

                } else {
                    mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                    mTaskClosureWrapper.setVisibility(View.GONE);
                    Toast.makeText(getContext(), responseData.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else if (methodType.equalsIgnoreCase("DownloadReport")) {
                // Unlike getDownloadReport, this branch checks the legacy PERMISSIONS array on
                // every API level before downloading.
                Gson gson = new Gson();
                DownloadReport responseData = gson.fromJson(response.resultData, DownloadReport.class);
                if (responseData != null) {
                    FWLogger.logInfo(TAG, "Code : " + responseData.getCode());
                    FWLogger.logInfo(TAG, "Message : " + responseData.getMessage());
                    if (responseData.getCode().equalsIgnoreCase("200")) {
                        if (!hasPermissions(getContext(), PERMISSIONS)) {
                            Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                            Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                        } else {
                            DownloadFile.downloadFile(responseData.getMessage(), getActivity());
                        }
                    } else {
                        Toast.makeText(getContext(), responseData.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Fills the closure section: work mode, rating, signer, photos, attachment link, signatures,
     * notes, devices and payment details, each from the single result object.
     */
    private void setTaskClosureToView(TaskClosure taskClosureDetails) {
        // Work mode and rating are read before any try block, so a null result object would throw
        // to the caller's catch and stop the rest of this method.
        mTextViewWorkMode.setText(taskClosureDetails.getResultData().getWorkModeType());
        mRatingBar.setRating(taskClosureDetails.getResultData().getRatingBar());
        // The text comes from the bar's own float value, so a rating of 4 shows "4.0".
        mTextViewRating.setText("" + mRatingBar.getRating());
        // Indicator mode makes the bar read-only, so the user can't change the saved rating.
        mRatingBar.setFocusable(false);
        mRatingBar.setIsIndicator(true);
        mTextViewSignedBy.setText(taskClosureDetails.getResultData().getSignedBy());
        try {
            // The three field-photo URLs are kept for onClick and also loaded into the thumbnails
            // further down.
            mFieldImageURL = taskClosureDetails.getResultData().getFieldPhoto();
            mFieldImageURL1 = taskClosureDetails.getResultData().getFieldPhoto1();
            mFieldImageURL2 = taskClosureDetails.getResultData().getFieldPhoto2();
        } catch (Exception e) {
            e.getMessage();
        }

        try {

            // The attachment row is shown only for a non-null document path, but the clickable
            // text below is prepared in both cases.
            if(taskClosureDetails.getResultData().getDocPath() != null) {
                mlnlAttachFile.setVisibility(View.VISIBLE);
            }else{
                mlnlAttachFile.setVisibility(View.GONE);
            }

            // The span's end index 20 equals the length of "View Task Attachment", so the whole
            // text is clickable; if the text becomes shorter, setSpan throws and this catch skips
            // the link.
            SpannableString spannableString = new SpannableString("View Task Attachment");
            ClickableSpan clickEvent = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The path is read when the link is tapped, from the response object this span
                    // holds on to.
                    String url = taskClosureDetails.getResultData().getDocPath();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            };
            spannableString.setSpan(clickEvent, 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtFileAttachment.setText(spannableString);
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the text
            // would show but not respond.
            txtFileAttachment.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.getMessage();
        }

        // Before-task photos come from the pre-device object; when it is null, only the first
        // before-task view gets the no-image drawable.
        if (taskClosureDetails.getResultData().getPreDeviceInfoDto() != null) {
            if (taskClosureDetails.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath() != null && !taskClosureDetails.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath().isEmpty()) {
                mImageBeforeTaskURL = taskClosureDetails.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath();
            }
            try {
                // Each load shows the upload placeholder while loading and on error, fits and
                // center-crops into the view, and bypasses both memory and disk caches so a
                // replaced image is fetched again.
                Picasso.get().load(mImageBeforeTaskURL).placeholder(R.drawable.field_location_upload_photo)
                        .error(R.drawable.field_location_upload_photo)
                        .transform(new RoundedTransformation(20, 4))
                        .fit()
                        .centerCrop()
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageViewPhotoBeforeTask, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mImageViewPhotoBeforeTask.setImageResource(R.drawable.field_location_upload_photo);
                            }
                        });
            } catch (Exception e) {
                e.getMessage();
            }

            // The second before-task slot follows the same rule: the saved URL is replaced only by
            // a non-empty server path.
            if (taskClosureDetails.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath1() != null && !taskClosureDetails.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath1().isEmpty()) {
                mImageBeforeTaskURL1 = taskClosureDetails.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath1();
            }
            try {
                Picasso.get().load(mImageBeforeTaskURL1).placeholder(R.drawable.field_location_upload_photo)
                        .error(R.drawable.field_location_upload_photo)
                        .transform(new RoundedTransformation(20, 4))
                        .fit()
                        .centerCrop()
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageViewPhotoBeforeTask1, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mImageViewPhotoBeforeTask1.setImageResource(R.drawable.field_location_upload_photo);
                            }
                        });
            } catch (Exception e) {
                e.getMessage();
            }

            if (taskClosureDetails.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath2() != null && !taskClosureDetails.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath2().isEmpty()) {
                mImageBeforeTaskURL2 = taskClosureDetails.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath2();
            }
            try {
                Picasso.get().load(mImageBeforeTaskURL2).placeholder(R.drawable.field_location_upload_photo)
                        .error(R.drawable.field_location_upload_photo)
                        .transform(new RoundedTransformation(20, 4))
                        .fit()
                        .centerCrop()
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageViewPhotoBeforeTask2, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mImageViewPhotoBeforeTask2.setImageResource(R.drawable.field_location_upload_photo);
                            }
                        });
            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            // getDrawable on Resources is used without a theme; the other two before-task views
            // keep their layout image in this case.
            mImageViewPhotoBeforeTask.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_image));

        }

        // A mobile number of 0 means none was saved and shows "na"; otherwise the number is
        // converted to text.
        if (taskClosureDetails.getResultData().getMobileNo() == 0) {
            mTextViewSignedMobileNo.setText(getResources().getString(R.string.na));
        } else {
            mTextViewSignedMobileNo.setText("" + taskClosureDetails.getResultData().getMobileNo());
        }

        // Field photos load whatever the closure response held; a null URL makes Picasso show the
        // placeholder, while an empty one throws and is caught.
        try {
            Picasso.get().load(mFieldImageURL).placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewFieldPhoto, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewFieldPhoto.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            Picasso.get().load(mFieldImageURL1).placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewFieldPhoto2, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewFieldPhoto2.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            Picasso.get().load(mFieldImageURL2).placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewFieldPhoto3, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewFieldPhoto3.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
        // An empty or null signature path is turned into null, which Picasso accepts by showing
        // the placeholder; an empty string would make load throw, and this call has no surrounding
        // try.
        Picasso.get().load(TextUtils.isEmpty(taskClosureDetails.getResultData().getCustomerSignatureImage()) ? null : taskClosureDetails.getResultData().getCustomerSignatureImage())
                .placeholder(R.drawable.sign_bg)
                .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(mImageViewSignature, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        mImageViewSignature.setImageResource(R.drawable.sign_bg);
                    }
                });

        try {
            // A non-null technician signature shows the technician row with the assignee's name; a
            // null one clears the image but leaves the row in its layout visibility.
            if (taskClosureDetails.getResultData().getTechSignatureImage() != null) {
                try {
                    techTableInfoLayout.setVisibility(View.VISIBLE);
                    mtextView_signed_bytechName.setText(mResultData.getAssignedTo());
                } catch (Exception exx) {
                    exx.getMessage();
                }
                Picasso.get().load(taskClosureDetails.getResultData().getTechSignatureImage())
                        .placeholder(R.drawable.sign_bg)
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mTechSignature, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mTechSignature.setImageResource(R.drawable.sign_bg);
                            }
                        });
            } else {
                mTechSignature.setImageBitmap(null);
            }
        } catch (Exception e) {
            e.getMessage();
        }


        // The assignment inside the condition replaces the field with any non-null server list,
        // but the notes section is shown only when that list has at least one entry.
        if (taskClosureDetails.getResultData().getTechnicalNotedto() != null && (mTechnicalNoteDTOs = taskClosureDetails.getResultData().getTechnicalNotedto()).size() > 0) {
            mLinearNotesList.setVisibility(View.VISIBLE);
            mNotesViewAdapter = new NotesViewAdapter(mTechnicalNoteDTOs, getContext());
            mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerViewNote.setLayoutManager(mLayoutManager);
            mRecyclerViewNote.setAdapter(mNotesViewAdapter);
        }

        // Devices follow the same rule as notes: a non-null list replaces the field, and only a
        // non-empty one makes the section visible.
        if (taskClosureDetails.getResultData().getDeviceInfoList() != null && (mDeviceInfoLists = taskClosureDetails.getResultData().getDeviceInfoList()).size() > 0) {
            mLinearDeviceList.setVisibility(View.VISIBLE);
            mDeviceListViewAdapter = new DeviceListViewAdapter(mDeviceInfoLists, getActivity());
            mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerViewDeviceList.setLayoutManager(mLayoutManager);
            mRecyclerViewDeviceList.setAdapter(mDeviceListViewAdapter);
        }

        // Payment details: the adapter always receives the task name and its earning amount, plus
        // the excess-amount list when there is one.
        try {
            String taskName = mResultData.getName();
            int amount = mResultData.getEarningAmount();
            List<TaskClosure.Task_Excess_Amount_Dtls> rateAmtTaskDtls = new ArrayList<>();

            // Only the "Rate" payment mode, ignoring case, reveals the payment sections; other
            // modes keep their layout visibility, while the list and totals below are still
            // filled.
            if (mResultData.getPaymentMode().equalsIgnoreCase("Rate")) {
                mlblPaymntDetails.setVisibility(View.VISIBLE);
                mrelLayoutListPaymnt.setVisibility(View.VISIBLE);
                mlnlPaymntDetails.setVisibility(View.VISIBLE);
                mlnlGrandTotal.setVisibility(View.VISIBLE);
            }

            // A null excess list throws here and the outer catch skips all payment filling; a
            // non-empty list shows its lines and their sum.
            if (taskClosureDetails.getResultData().getTask_Excess_Amount_Dtls().size() > 0) {
                List<TaskClosure.Task_Excess_Amount_Dtls> task_Excess_Amount_Dtls = taskClosureDetails.getResultData().getTask_Excess_Amount_Dtls();
                if (task_Excess_Amount_Dtls.size() > 0) {
                    mLayoutManager = new LinearLayoutManager(getContext());
                    mlistViwRateTaskPaymntDetails.setLayoutManager(mLayoutManager);

                    rateAmtTaskParentAdapter = new RateAmtTaskParentAdapter(getContext(), taskName, amount, task_Excess_Amount_Dtls);
                    mlistViwRateTaskPaymntDetails.setAdapter(rateAmtTaskParentAdapter);

                    try {
                        // The grand total is only the sum of the excess amounts, not including the
                        // earning amount; for example, 100.0 and 50.5 give 150.5.
                        double totAmt = getTotal(task_Excess_Amount_Dtls);
                        // The total is written only when the earning amount is non-zero; otherwise
                        // the grand-total text keeps its layout value.
                        if (amount != 0) {
                            String countrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                            // A stored symbol of "Rs" is displayed as the rupee sign U+20B9; any
                            // other symbol is shown as stored, followed by a space and the amount.
                            if (countrySymbol.equals("Rs")) {
                                mtxtGrandTotal.setText("\u20B9" + " " + String.valueOf(totAmt));
                            } else {
                                mtxtGrandTotal.setText(countrySymbol + " " + String.valueOf(totAmt));
                            }
                            // Repeats the warranty rule from setData so the label stays consistent
                            // after the payment data loads.
                            if (mResultData.getPaymentMode().equals("Amc") || mResultData.getPaymentMode().equals("AMC")) {
                                mTxtPaymntMode.setText("In Warranty");
                            } else {
                                mTxtPaymntMode.setText("Out of Warranty");
                            }
                        }
                    } catch (Exception exx) {
                        exx.getMessage();
                    }
                }
            } else {
                // With no excess lines the adapter gets an empty list, and the grand total is the
                // integer earning amount; for example, 500 with "Rs" shows the rupee sign, a space
                // and 500.
                try {

                    mLayoutManager = new LinearLayoutManager(getContext());
                    mlistViwRateTaskPaymntDetails.setLayoutManager(mLayoutManager);
                    rateAmtTaskParentAdapter = new RateAmtTaskParentAdapter(getContext(), taskName, amount, rateAmtTaskDtls);
                    mlistViwRateTaskPaymntDetails.setAdapter(rateAmtTaskParentAdapter);

                    String countrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                    if (countrySymbol.equals("Rs")) {
                        mtxtGrandTotal.setText("\u20B9" + " " + String.valueOf(amount));
                    } else {
                        mtxtGrandTotal.setText(countrySymbol + " " + String.valueOf(amount));
                    }

                    // Any payment mode id other than 1 shows the earned-amount label; the amount
                    // text is filled only when the earning amount is non-zero.
                    if (mResultData != null && mResultData.getPaymentModeId() != 1) {
                        mTextViewEarnedRs.setVisibility(View.VISIBLE);
                        if (mResultData.getEarningAmount() != 0) {
                            if (countrySymbol.equals("Rs")) {
                                mTextViewEarnedAmount.setText("\u20B9" + " " + mResultData.getEarningAmount());
                            } else {
                                mTextViewEarnedAmount.setText(countrySymbol + " " + mResultData.getEarningAmount());
                            }
                        }
                    } else {
                        mTextViewEarnedRs.setVisibility(View.GONE);
                    }
                } catch (Exception exx) {
                    exx.getMessage();
                }

            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Same layout as setTaskClosureToView but reads element 0 of the rejected result list; an
     * empty list throws at once, and in the Retrofit flow that also skips setRejectedTaskData.
     */
    private void setRejectedTaskClosureToView(RejectedTaskDetailsDTO rejectedTaskDetailsDTO) {
        mTextViewWorkMode.setText(rejectedTaskDetailsDTO.getResultData().get(0).getWorkModeType());
        mRatingBar.setRating(rejectedTaskDetailsDTO.getResultData().get(0).getRatingBar());
        mTextViewRating.setText("" + mRatingBar.getRating());
        mRatingBar.setFocusable(false);
        mRatingBar.setIsIndicator(true);
        mTextViewSignedBy.setText(rejectedTaskDetailsDTO.getResultData().get(0).getSignedBy());
        // Field-photo URLs from the first rejected record are kept for onClick, the same way as in
        // the closure filler.
        try {
            mFieldImageURL = rejectedTaskDetailsDTO.getResultData().get(0).getFieldPhoto();
            mFieldImageURL1 = rejectedTaskDetailsDTO.getResultData().get(0).getFieldPhoto1();
            mFieldImageURL2 = rejectedTaskDetailsDTO.getResultData().get(0).getFieldPhoto2();
        } catch (Exception e) {
            e.getMessage();
        }

        try {

            // The attachment row follows the same rule as in the closure filler, using the first
            // record's document path.
            if(rejectedTaskDetailsDTO.getResultData().get(0).getDocPath() != null) {
                mlnlAttachFile.setVisibility(View.VISIBLE);
            }else{
                mlnlAttachFile.setVisibility(View.GONE);
            }

            SpannableString spannableString = new SpannableString("View Task Attachment");
            ClickableSpan clickEvent = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String url = rejectedTaskDetailsDTO.getResultData().get(0).getDocPath();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            };
            spannableString.setSpan(clickEvent, 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtFileAttachment.setText(spannableString);
            txtFileAttachment.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.getMessage();
        }

        // Before-task photos use the first record's pre-device object, with the same non-empty
        // replacement rule and cache bypass as the closure filler.
        if (rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto() != null) {
            if (rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto().getDeviceInfoImagePath() != null && !rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto().getDeviceInfoImagePath().isEmpty()) {
                mImageBeforeTaskURL = rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto().getDeviceInfoImagePath();
            }
            try {
                Picasso.get().load(mImageBeforeTaskURL).placeholder(R.drawable.field_location_upload_photo)
                        .error(R.drawable.field_location_upload_photo)
                        .transform(new RoundedTransformation(20, 4))
                        .fit()
                        .centerCrop()
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageViewPhotoBeforeTask, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mImageViewPhotoBeforeTask.setImageResource(R.drawable.field_location_upload_photo);
                            }
                        });
            } catch (Exception e) {
                e.getMessage();
            }

            if (rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto().getDeviceInfoImagePath1() != null && !rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto().getDeviceInfoImagePath1().isEmpty()) {
                mImageBeforeTaskURL1 = rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto().getDeviceInfoImagePath1();
            }
            try {
                Picasso.get().load(mImageBeforeTaskURL1).placeholder(R.drawable.field_location_upload_photo)
                        .error(R.drawable.field_location_upload_photo)
                        .transform(new RoundedTransformation(20, 4))
                        .fit()
                        .centerCrop()
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageViewPhotoBeforeTask1, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mImageViewPhotoBeforeTask1.setImageResource(R.drawable.field_location_upload_photo);
                            }
                        });
            } catch (Exception e) {
                e.getMessage();
            }

            if (rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto().getDeviceInfoImagePath2() != null && !rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto().getDeviceInfoImagePath2().isEmpty()) {
                mImageBeforeTaskURL2 = rejectedTaskDetailsDTO.getResultData().get(0).getPreDeviceInfoDto().getDeviceInfoImagePath2();
            }
            try {
                Picasso.get().load(mImageBeforeTaskURL2).placeholder(R.drawable.field_location_upload_photo)
                        .error(R.drawable.field_location_upload_photo)
                        .transform(new RoundedTransformation(20, 4))
                        .fit()
                        .centerCrop()
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageViewPhotoBeforeTask2, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mImageViewPhotoBeforeTask2.setImageResource(R.drawable.field_location_upload_photo);
                            }
                        });
            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            // With no pre-device object only the first before-task view shows the no-image
            // drawable.
            mImageViewPhotoBeforeTask.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_image));

        }

        // A mobile number of 0 shows "na", as in the closure filler.
        if (rejectedTaskDetailsDTO.getResultData().get(0).getMobileNo() == 0) {
            mTextViewSignedMobileNo.setText(getResources().getString(R.string.na));
        } else {
            mTextViewSignedMobileNo.setText("" + rejectedTaskDetailsDTO.getResultData().get(0).getMobileNo());
        }

        try {
            Picasso.get().load(mFieldImageURL).placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewFieldPhoto, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewFieldPhoto.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            Picasso.get().load(mFieldImageURL1).placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewFieldPhoto2, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewFieldPhoto2.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            Picasso.get().load(mFieldImageURL2).placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewFieldPhoto3, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewFieldPhoto3.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
        // An empty signature is turned into null for Picasso here too, so the placeholder shows
        // instead of load throwing.
        Picasso.get().load(TextUtils.isEmpty(rejectedTaskDetailsDTO.getResultData().get(0).getCustomerSignatureImage()) ? null : rejectedTaskDetailsDTO.getResultData().get(0).getCustomerSignatureImage())
                .placeholder(R.drawable.sign_bg)
                .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(mImageViewSignature, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        mImageViewSignature.setImageResource(R.drawable.sign_bg);
                    }
                });

        try {
            // The technician row and name appear only when the first record has a technician
            // signature.
            if (rejectedTaskDetailsDTO.getResultData().get(0).getTechSignatureImage() != null) {
                try {
                    techTableInfoLayout.setVisibility(View.VISIBLE);
                    mtextView_signed_bytechName.setText(mResultData.getAssignedTo());
                } catch (Exception exx) {
                    exx.getMessage();
                }
                Picasso.get().load(rejectedTaskDetailsDTO.getResultData().get(0).getTechSignatureImage())
                        .placeholder(R.drawable.sign_bg)
                        .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mTechSignature, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mTechSignature.setImageResource(R.drawable.sign_bg);
                            }
                        });
            } else {
                mTechSignature.setImageBitmap(null);
            }
        } catch (Exception e) {
            e.getMessage();
        }


        // For rejected tasks only the visibility of the payment sections is handled; no payment
        // list or total is filled.
        try {
            String taskName = mResultData.getName();
            int amount = mResultData.getEarningAmount();
            List<TaskClosure.Task_Excess_Amount_Dtls> rateAmtTaskDtls = new ArrayList<>();

            // Same "Rate" test, ignoring case, as in the closure filler.
            if (mResultData.getPaymentMode().equalsIgnoreCase("Rate")) {
                mlblPaymntDetails.setVisibility(View.VISIBLE);
                mrelLayoutListPaymnt.setVisibility(View.VISIBLE);
                mlnlPaymntDetails.setVisibility(View.VISIBLE);
                mlnlGrandTotal.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Adds up the excess amounts in list order; an empty list gives 0.0, and a null list throws.
     */
    public double getTotal(List<TaskClosure.Task_Excess_Amount_Dtls> task_Excess_Amount_Dtls) {
        double grandTotal = 0.0;
        for (int i = 0; i < task_Excess_Amount_Dtls.size(); i++)
            grandTotal += task_Excess_Amount_Dtls.get(i).getExcess_Amount();
        return grandTotal;
    }

    /**
     * Stops at the first permission that isn't granted; a null context or array returns true
     * because nothing is checked.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Asks for whatever storage access is missing and returns true when either legacy permission
     * is granted or, on API 33 and above, any media permission is granted; the requests reach the
     * fragment's permission callback under code 1.
     */
    private boolean checkStoragePermission() {
        boolean visualFilesAllow = false;
        try {
            // On API 33 and above the media permissions are checked first, and a request is made
            // only when all three are denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                int permissionAudio = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_MEDIA_AUDIO);

                int permissionImages = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES);
                int permissionVideos = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_MEDIA_VIDEO);

                // Request only when none of the media permissions is granted
                if (permissionAudio != PackageManager.PERMISSION_GRANTED
                        && permissionImages != PackageManager.PERMISSION_GRANTED
                        && permissionVideos != PackageManager.PERMISSION_GRANTED
                ) {

                    // This local array hides the class field with the same name; both requests in
                    // this method use request code 1.
                    String[] PERMISSIONS_TIRAMISU = {
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                    };
                    requestPermissions(
                            PERMISSIONS_TIRAMISU,
                            1
                    );
                } else {
                    // On API 33 and above, any one granted media permission is enough for the
                    // method to report true at the end.
                    visualFilesAllow = true;

                }
            }
            // This legacy check runs on every API level, including 33 and above, after the media
            // check.
            int write = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

            // Either read or write being granted is enough to return true without a request.
            if (write == PackageManager.PERMISSION_GRANTED || read == PackageManager.PERMISSION_GRANTED) {
                return true;
            }

            String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // When the media request above was also made, two permission requests are issued back
            // to back.
            requestPermissions(
                    PERMISSIONS_STORAGE,
                    1
            );
        } catch (Exception e) {
            e.getMessage();
        }
        // Reached only when neither legacy permission is granted; it reports the media result,
        // which is false below API 33.
        return visualFilesAllow;
    }

    /**
     * Loads checkpoint and input-form data for the task into the shared summary recycler and sets
     * its title text; a progress dialog covers the request.
     */
    private void getAllChkPointWithCategory(Activity activity, Context context, int taskId) {
        try {
            // With no network the no-connection dialog is shown and no progress dialog is opened.
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                // Hidden again in both onResponse and onFailure, so it closes whatever the
                // outcome.
                CommonFunction.showProgressDialog(activity);
                int userId = SharedPrefManager.getInstance(context).getUserId();
                Api mApi = RetrofitClient.getInstance(context).getMyApi();
                String mStringWithBearer= "Bearer " + SharedPrefManager.getInstance(context).getUserToken();
                Call<AllChkPointInputFormDTO> loginResponseCall = mApi.getAllChkPoint_InputFormData(userId,taskId,mStringWithBearer);
                // Callbacks arrive on the main thread, so they may update the title and recycler
                // directly.
                loginResponseCall.enqueue(new Callback<AllChkPointInputFormDTO>() {
                    @Override
                    public void onResponse(Call<AllChkPointInputFormDTO> call, Response<AllChkPointInputFormDTO> response) {
                        try {
                            // Hidden before the status check, so non-200 responses also close the
                            // dialog.
                            CommonFunction.hideProgressDialog(activity);
                            if (response.code() == 200) {
                                AllChkPointInputFormDTO mData = response.body();
// A null body throws on this call and is caught below; null result data hides the form title.
if(mData.getResultData()==null){
    mtextChkPointInputForm.setVisibility(View.GONE);
}else {
    // Only a body code of "200" fills the summary; any other code shows the server message as a
    // toast.
    if (mData != null) {

        if (mData.getCode().equalsIgnoreCase("200")) {
            //InputText
            if (mData.getResultData().getLstInputText() != null) {
                try {
                    List<AllChkPointInputFormDTO.LstInputTextCategoryDtos> inputDtosList = new ArrayList<>();
                    // Only the first input-text group is used: its categories go to the adapter
                    // and its name becomes the title.
                    inputDtosList = mData.getResultData().getLstInputText().get(0).getLstInputTextCategoryDtos();

                    mtextChkPointInputForm.setText(mData.getResultData().getLstInputText().get(0).getName());

                    setTextInputFormAdapter(context, inputDtosList);

                } catch (Exception ex) {
                    ex.getMessage();
                }
            }

            //FSR
            if (mData.getResultData().getLstFSRManagement() != null) {
                // The FSR block runs after the input-text block, so when both are present its
                // title and adapter replace the input-text ones.
                try {
                    List<AllChkPointInputFormDTO.LstFSRCategories> rejectCommentDTOList = new ArrayList<>();
                    rejectCommentDTOList = mData.getResultData().getLstFSRManagement().get(0).getLstFSRCategories();

                    // Only the first FSR entry is used, and its name becomes the title.
                    mtextChkPointInputForm.setText(mData.getResultData().getLstFSRManagement().get(0).getFSRName());

                    setAdapter(context, rejectCommentDTOList);

                } catch (Exception ex) {
                    ex.getMessage();
                }
            }

        } else {
            Toast.makeText(context, mData.getMessage(), Toast.LENGTH_LONG).show();
        }

    }
}

                            }
                        } catch (Exception ex) {
                            // Any exception in handling the response is absorbed, leaving the
                            // title and recycler as they were.
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AllChkPointInputFormDTO> call, Throwable t) {
                        // Failure closes the dialog and is only logged.
                        CommonFunction.hideProgressDialog(activity);
                        FWLogger.logInfo(TAG, "Exception GetSavedSelectedCheckpoint in  API:");
                    }
                });

            } else {
                // The shared no-connection dialog is shown for this request as well.
                ServiceDialog.getInstance().noConnectionDialogRetro(activity);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Replaces the shared recycler's layout manager and adapter with the FSR category summary.
     */
    private void setAdapter(Context context, List<AllChkPointInputFormDTO.LstFSRCategories> lstFSRCategories) {
        mLayoutManager = new LinearLayoutManager(context);
        mrecyclerViewChkPointTextInput.setLayoutManager(mLayoutManager);
        checkPtSummaryAdapter = new CheckPtSummaryAdapter(getContext(), lstFSRCategories);
        mrecyclerViewChkPointTextInput.setAdapter(checkPtSummaryAdapter);
    }

    /**
     * Replaces the shared recycler's layout manager and adapter with the input-text summary; the
     * last of this and setAdapter to run is the one shown.
     */
    private void setTextInputFormAdapter(Context context, List<AllChkPointInputFormDTO.LstInputTextCategoryDtos> inputDtosList) {
        mLayoutManager = new LinearLayoutManager(context);
        mrecyclerViewChkPointTextInput.setLayoutManager(mLayoutManager);
        summaryTextInputFormAdapter = new SummaryTextInputFormAdapter(getContext(), inputDtosList);
        mrecyclerViewChkPointTextInput.setAdapter(summaryTextInputFormAdapter);
    }

    /**
     * Makes the root view receive the back key, so back returns to the task tab instead of popping
     * this fragment.
     */
    private void manageBackPress() {
        // A view must be focusable in touch mode to keep focus on a touch screen; without this,
        // requestFocus fails and the key listener never fires.
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The action is not checked, so both the down and the up event of one back press
                // call navigateToTab.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                    // Returning true consumes the back key so the activity's own back handling
                    // does not run as well.
                    return true;
                }
                // Other keys are not consumed and pass on to normal handling.
                return false;
            }
        });
    }

    /**
     * Only calls the superclass; the view references in the fields are kept after the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
