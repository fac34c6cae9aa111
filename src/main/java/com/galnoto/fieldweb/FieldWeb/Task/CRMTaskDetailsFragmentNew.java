/*
 * Shows the full details of one task. onCreateView reads a task from the arguments, binds every
 * view in inIt and asks the server for the task by id. A successful detail reply is stored in
 * mResultData, which starts the closure request and then runs setData to fill the main fields; the
 * later closure reply fills photos, rating, signature, notes and device lists through
 * setTaskClosureToView. Click handlers read the state those replies leave behind, the image URL
 * fields and mResultData, so taps made before the replies arrive show a toast. The download icon
 * requests a report and hands the returned message to the file downloader once the needed storage
 * or media permissions are held.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.DeviceListViewAdapter;
import com.galnoto.fieldweb.Adapter.NotesViewAdapter;
import com.galnoto.fieldweb.Adapter.TaskCompletedMultitemListAdapter;
import com.galnoto.fieldweb.Adapter.TaskOngoingMultitemListAdapter;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.CRMTask.CRMTaskList;
import com.galnoto.fieldweb.DTO.Task.DownloadReport;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.DownloadFile;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.RoundedTransformation;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the six photo views and the call and message icons. It also
 * implements OnTaskCompleteListener, whose callback parses raw responses and tells them apart by
 * an API name string.
 */
public class CRMTaskDetailsFragmentNew extends Fragment implements View.OnClickListener, OnTaskCompleteListener {

    /**
     * Log tag passed to every FWLogger and Log call in this class.
     */
    public static String TAG = CRMTaskDetailsFragmentNew.class.getSimpleName();
    private View mRootView;
    private RatingBar mRatingBar;
    private TextView mTextViewTaskType, mTextViewTaskStatus, mTextViewEstimatedRs,mTextViewEstimatedAmount, mTextViewEarnedRs, mTextViewEarnedAmount,
            mTextViewStartDateTime,mTextViewPaymentMode, mTextViewEndDateTime, mTextViewTechnicianName, mTextViewItemName, mTextViewItemQuantity, mTextViewCustomerName, mTextViewCustomerNo,
            mTextViewLandmark, mTextViewAddress,mTextViewResponseCode,mTextViewSatisfactionCode, mTextViewTaskName, mTextViewTagName, mTextViewWorkMode,
            mTextViewSignedBy, mTextViewSignedMobileNo, mTextViewRating, mTextViewTaskID;
    private ImageView mImageViewCall, mImageViewReassign, mImageViewDownload, mImageViewPhotoBeforeTask,mImageViewPhotoBeforeTask1,
            mImageViewPhotoBeforeTask2, mImageViewFieldPhoto, mImageViewFieldPhoto2, mImageViewFieldPhoto3, mImageViewSignature, mImageViewMessage;
    private LinearLayout mTaskClosureWrapper, mLinearLayoutRatingWrapper, mLinearDeviceList, mLinearNotesList;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerViewNote, mRecyclerViewDeviceList, multiItemCompltedTaskDetls;
    private NotesViewAdapter mNotesViewAdapter;
    private DeviceListViewAdapter mDeviceListViewAdapter;
    /**
     * All six URLs start empty, so onClick shows the "image not available" toast until a closure
     * reply fills them. The field-photo URLs are assigned straight from the reply and may become
     * null, which is why onClick checks for null as well as empty.
     */
    private String mFieldImageURL = "", mFieldImageURL1="", mFieldImageURL2="", mImageBeforeTaskURL = "",mImageBeforeTaskURL1 = "",mImageBeforeTaskURL2 = "";
    /**
     * Replaced by the closure reply's note list; the notes RecyclerView adapter is built over
     * whatever list this holds at that moment.
     */
    private List<TaskClosure.TechnicalNotedto> mTechnicalNoteDTOs = new ArrayList<>();
    /**
     * Replaced by the closure reply's device list and handed to DeviceListViewAdapter.
     */
    private List<TaskClosure.DeviceInfoList> mDeviceInfoLists = new ArrayList<>();

    /**
     * Start at 0.0 and are overwritten by setData only when the server's latitude or longitude
     * text parses as a double.
     */
    private double mDestLat = 0.0, mDestLong = 0.0;
    /**
     * Written by the message click handler each time it builds the chat link; the countryCode
     * declared inside setData is a separate local.
     */
    private String countryCode, number, phoneNumber;


    /**
     * Full task detail from the server, null until getTaskDetail or onTaskComplete gets a
     * successful reply. The reassign and download handlers, setData and the call and message
     * handlers all read it.
     */
    private TasksList.ResultData mResultData;

    /**
     * Task passed in the arguments under "taskResult"; its id drives the first detail request, and
     * onTaskComplete uses it for the closure request.
     */
    private CRMTaskList.ResultData mCRMResultData;
    /**
     * Legacy storage set; getDownloadReport checks it on API 32 and below, and onTaskComplete
     * checks it on every version.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };

    // Declare the permissions array for Android 13 (API level 33)
    private static final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO
    };
    /**
     * Container for the three on-hold photos; setData shows it for the on-hold status and then
     * shows or hides it again according to the photo URLs.
     */
    LinearLayout onHoldLnlLayout;
    private ImageView onHoldImg1,onHoldImg2,onHoldImg3;
    private TextView mTextonholdLabel;
    TableRow tblRowOnHoldOne,tblRowOnHoldTwo;
    /**
     * Receive the on-hold date and reason; both fall back to the "na" string when the server sends
     * nothing.
     */
    private TextView mtext_onHoldDateTime,mtext_onHoldReason;

    //MultiItemTaskList
    TaskOngoingMultitemListAdapter taskOngoingMultitemListAdapter;
    /**
     * Without arguments the inflated layout is returned as it is: no views are bound, no request
     * is made and no permission is asked. The host activity is cast to HomeActivityNew, so this
     * screen assumes that host.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_crm_task_details, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            try{
                // A failed cast or deserialization is swallowed, which leaves mCRMResultData null;
                // the else branch then falls back to the "taskID" argument.
                mCRMResultData = (CRMTaskList.ResultData) bundle.getSerializable("taskResult");
            }catch (Exception ex){
                ex.getMessage();
            }

        }else {
            // Returning here skips hiding the host header as well, so the host's date list and
            // header stay visible.
            return mRootView;
        }

        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);

        // Must run before any request, because the response callbacks write into the views this
        // binds.
        inIt();
        if(mCRMResultData != null){
            // Uses the id of the passed task to fetch the complete record, since the passed object
            // alone does not fill the screen.
            getTaskDetail(mCRMResultData.getId());
        } else {
            try{
                // Bundle.getInt returns 0 when "taskID" is absent, and getTaskDetail does nothing
                // for id 0, so the screen stays unfilled.
                getTaskDetail(bundle.getInt("taskID"));
            }catch (Exception e){
                e.getMessage();
            }

        }
        // Asks for storage or media access up front, so the grant is already in place when a
        // report download later checks for it; the returned flag is not used here.
        checkStoragePermission();
        return mRootView;
    }

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one only logs.
     */
    public CRMTaskDetailsFragmentNew() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    /**
     * Adapter for the items listed in the closure reply; it replaces whatever adapter setData put
     * on the same RecyclerView.
     */
    TaskCompletedMultitemListAdapter taskCompletedMultitemListAdapter;
    /**
     * Binds all views and wires the clicks. The reassign and download icons are looked up only
     * when their argument flag is true, so otherwise those fields stay null; setData checks for
     * null before hiding them.
     */
    private void inIt() {
        // Asks the host to load its item list; any failure, including a host of another type, is
        // swallowed.
        try{ ((HomeActivityNew) getActivity()).getItemList();}
        catch (Exception ex){ ex.getMessage();}

        if (getArguments() != null) {
            if (getArguments().getBoolean("allowToReassign")) {
                mImageViewReassign = (ImageView) mRootView.findViewById(R.id.imageView_reassign);
                mImageViewReassign.setVisibility(View.VISIBLE);
                mImageViewReassign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The status test uses the enum name Completed, not the localized string
                        // that setData compares against. Completed tasks open the completed-task
                        // reassign dialog; every other status opens the add-task flow prefilled
                        // with this task's values.
                        if (mResultData != null && getActivity() != null) {
                            if (mResultData.getTaskStatus().equalsIgnoreCase(Constant.TaskCategories.Completed.name()))
                                ((HomeActivityNew) getActivity()).openReAssignCompletedTaskDialog(mResultData);
                            else
                                ((HomeActivityNew) getActivity()).addTaskWithReassignDefaults(mResultData);
                        } else
                            Toast.makeText(getContext(), R.string.something_wrong_please_refresh, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            if (getArguments().getBoolean("downloadReport")) {
                mImageViewDownload = (ImageView) mRootView.findViewById(R.id.imageView_download);
                mImageViewDownload.setVisibility(View.VISIBLE);
                mImageViewDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Needs mResultData to be loaded. A tap before the detail response arrives,
                        // or after it failed, asks for a refresh, as the reassign icon does.
                        if (mResultData == null) {
                            Toast.makeText(getContext(), R.string.something_wrong_please_refresh, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The report request is enqueued first, so the analytics event below is
                        // logged whether or not the report succeeds.
                        getDownloadReport(mResultData.getId());
                        // Analytics parameters for the "generate_invoice" event: user id, task id
                        // and status, a formatted time, user group and platform fields.
                        Bundle trackParamsHashMap = new Bundle();
                        trackParamsHashMap.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                        trackParamsHashMap.putInt("Task_Id", mResultData.getId());
                        trackParamsHashMap.putString("Task_Status", mResultData.getTaskStatus());
                        trackParamsHashMap.putString("Time", DateUtils.getDateForWithGAFormat());
                        trackParamsHashMap.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                        trackParamsHashMap.putString("Platform", "Android");
                        trackParamsHashMap.putString("Version_Name", "20.0.0");
                        FirebaseAnalytics.getInstance(getContext()).logEvent("generate_invoice", trackParamsHashMap);
                    }
                });
            }
        }

        // From here every text, image and layout view is looked up once and kept in a field, so
        // later code never searches the view tree again.
        mTextViewTaskType = (TextView) mRootView.findViewById(R.id.task_details_task_type);
        mTextViewTaskStatus = (TextView) mRootView.findViewById(R.id.task_details_task_status);
        mTextViewEstimatedAmount = (TextView) mRootView.findViewById(R.id.task_details_task_rate);
        mTextViewEarnedAmount = (TextView) mRootView.findViewById(R.id.task_details_task_earned);
        mTextViewPaymentMode = (TextView) mRootView.findViewById(R.id.txtPaymntMode);
        mTextViewResponseCode = (TextView) mRootView.findViewById(R.id.textview_response_code);
        mTextViewSatisfactionCode = (TextView) mRootView.findViewById(R.id.textview_satisfaction_code);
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
        mTextViewTagName = (TextView) mRootView.findViewById(R.id.textview_task_tag);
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

        //offHold Image & Label
        onHoldLnlLayout = (LinearLayout) mRootView.findViewById(R.id.onHoldLnlLayout);
        onHoldImg1 = (ImageView) mRootView.findViewById(R.id.onHoldImg1);
        onHoldImg2 = (ImageView) mRootView.findViewById(R.id.onHoldImg2);
        onHoldImg3 = (ImageView) mRootView.findViewById(R.id.onHoldImg3);
        mTextonholdLabel = (TextView) mRootView.findViewById(R.id.onholdLabel);
        tblRowOnHoldOne = (TableRow) mRootView.findViewById(R.id.tblRowOnHoldOne);
        tblRowOnHoldTwo = (TableRow) mRootView.findViewById(R.id.tblRowOnHoldTwo);
        mtext_onHoldDateTime = (TextView) mRootView.findViewById(R.id.text_onHoldDateTime);
        mtext_onHoldReason = (TextView) mRootView.findViewById(R.id.text_onHoldReason);

        mTextViewSignedBy = (TextView) mRootView.findViewById(R.id.textView_signed_by);
        mTextViewSignedMobileNo = (TextView) mRootView.findViewById(R.id.textview_signed_mobile_no);
        mTextViewTaskID = (TextView) mRootView.findViewById(R.id.task_id);
        mTextViewEstimatedRs = mRootView.findViewById(R.id.textView_estimated_rupees);
        mTextViewEarnedRs = mRootView.findViewById(R.id.textView_earned_rupees);
        mLinearNotesList = (LinearLayout) mRootView.findViewById(R.id.linear_notes_list);
        mLinearDeviceList = (LinearLayout) mRootView.findViewById(R.id.linear_device_list);
        // Profile photo view declared further down; setData loads the task photo into it.
        crmImgProfile = (CircleImageView) mRootView.findViewById(R.id.crmImgProfile);
        // Notes and device sections stay hidden until a closure reply brings a non-empty list for
        // each.
        mLinearNotesList.setVisibility(View.GONE);
        mLinearDeviceList.setVisibility(View.GONE);

        mRecyclerViewNote = (RecyclerView) mRootView.findViewById(R.id.recyclerView_note_view);
        mRecyclerViewDeviceList = (RecyclerView) mRootView.findViewById(R.id.recyclerView_device_view);
        // A single RecyclerView serves both the ongoing-item list from setData and the
        // completed-item list from the closure reply.
        multiItemCompltedTaskDetls = (RecyclerView) mRootView.findViewById(R.id.multiItemCompltedTaskDetls);

        // All six photo views plus the call and message icons share this fragment's onClick, which
        // switches on the view id.
        mImageViewFieldPhoto.setOnClickListener(this);
        mImageViewFieldPhoto2.setOnClickListener(this);
        mImageViewFieldPhoto3.setOnClickListener(this);
        mImageViewPhotoBeforeTask.setOnClickListener(this);
        mImageViewPhotoBeforeTask1.setOnClickListener(this);
        mImageViewPhotoBeforeTask2.setOnClickListener(this);
        mImageViewCall.setOnClickListener(this);
        mImageViewMessage.setOnClickListener(this);
    }

    /**
     * Fetches one task's detail; an id of 0 does nothing. With no network it shows the
     * no-connection dialog instead. The request carries the stored user id, the task id and the
     * stored token prefixed with "Bearer ".
     */
    public void getTaskDetail(int taskId) {
        if (taskId != 0) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    Api apiClient = RetrofitClient.getInstance(getContext()).getMyApi();
                    int userID  = SharedPrefManager.getInstance(getContext()).getUserId();
                    SharedPrefManager.getInstance(getActivity());

                    // Retrofit's enqueue runs the call off the main thread and delivers the
                    // callbacks on the Android main thread, so they can touch views directly.
                    Call<TasksList> call = apiClient.getTaskDetail(userID,taskId,"Bearer "+SharedPrefManager.getUserToken());
                    call.enqueue(new Callback<TasksList>() {
                        @Override
                        public void onResponse(Call<TasksList> call, Response<TasksList> response) {

                            try{
                                // Only HTTP 200 with a body code of "200" and a message of
                                // "success" (any case) goes further; any other reply leaves the
                                // layout defaults on screen without a message.
                                if (response.code() == 200){
                                    TasksList toTaskListResponse =  response.body();
                                    if(toTaskListResponse.getCode().equalsIgnoreCase("200") && toTaskListResponse.getMessage().equalsIgnoreCase("success")){
                                        if (toTaskListResponse != null){
                                            // Only the first element of the result list is used;
                                            // an empty list throws and is swallowed in the catch
                                            // below.
                                            mResultData = toTaskListResponse.getResultData().get(0);
                                            // The closure request is enqueued before setData runs,
                                            // but its reply arrives later through the main-thread
                                            // queue, so setData finishes before
                                            // setTaskClosureToView starts.
                                            getTaskClosureDetail(mResultData.getId());
                                            setData();
                                        }
                                    }
                                }
                            }catch (Exception ex){
                                // An exception thrown while filling the views, for example by
                                // setData, is swallowed here, so the screen may be left partly
                                // filled.
                                ex.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<TasksList> call, Throwable t) {
                            // A network failure is only logged; the user sees the unfilled layout.
                            FWLogger.logInfo(TAG, "Exception in TaskListByTaskId? API:");
                        }

                    });

                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }

            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in TaskListByTaskId? API:");
                e.getMessage();
            }
        }

    }

    /**
     * Fetches closure data (work mode, rating, signature, photos, notes, devices) with the same
     * user id, task id and bearer token as the detail call.
     */
    private void getTaskClosureDetail(int taskId) {
        if (taskId != 0) {

            // A missing context is only logged; the lines below still run and may fail into the
            // catch.
            if (getContext() == null){
                FWLogger.logInfo(TAG, "getContext is null");
            }
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    Api apiClient = RetrofitClient.getInstance(getContext()).getMyApi();
                    int userID  = SharedPrefManager.getInstance(getContext()).getUserId();
                    SharedPrefManager.getInstance(getActivity());

                    Call<TaskClosure> call = apiClient.getTaskClosureDetail(userID,taskId,"Bearer "+SharedPrefManager.getUserToken());
                    call.enqueue(new Callback<TaskClosure>() {
                        @Override
                        public void onResponse(Call<TaskClosure> call, Response<TaskClosure> response) {
                            // A reply that comes after the user has left the screen is dropped.
                            if (!isAdded()) return;

                            // Replies other than HTTP 200 are dropped without touching the views.
                            if (response.code() == 200){
                                TaskClosure resp =  response.body();
                                if(resp.getCode().equalsIgnoreCase("200") && resp.getMessage().equalsIgnoreCase("Success")) {
                                    FWLogger.logInfo(TAG, "200");
                                    // A successful reply with a result fills the closure views;
                                    // one without a result hides the rating and closure sections.
                                    if (resp.getResultData() != null) {
                                        setTaskClosureToView(resp);
                                    } else {
                                        mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                                        mTaskClosureWrapper.setVisibility(View.GONE);
                                    }
                                }else{
                                    // A reply whose code or message does not match hides both
                                    // sections and shows the server's message as a toast.
                                    mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                                    mTaskClosureWrapper.setVisibility(View.GONE);
                                    Toast.makeText(getContext(), resp.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TaskClosure> call, Throwable t) {
                            // A failed call is only logged, so both sections keep their layout
                            // visibility.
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
     * Requests the report for a task; the call sends only the user id and task id, with no bearer
     * token. For a body code of "200" the message field is what gets handed to
     * DownloadFile.downloadFile.
     */
    private void getDownloadReport(int taskId) {
        if (taskId != 0) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    Api apiClient = RetrofitClient.getInstance(getContext()).getMyApi();
                    int userID  = SharedPrefManager.getInstance(getContext()).getUserId();
                    Call<DownloadReport> call = apiClient.getDownloadTaskReport(userID,taskId);
                    call.enqueue(new Callback<DownloadReport>() {
                        @Override
                        public void onResponse(Call<DownloadReport> call, Response<DownloadReport> response) {
                            try{
                                if (response.code() == 200){
                                    DownloadReport resp =  response.body();
                                    if (resp != null) {
                                        FWLogger.logInfo(TAG, "Code : " + resp.getCode());
                                        FWLogger.logInfo(TAG, "Message : " + resp.getMessage());
                                        // Any other code shows the server message in the else
                                        // branch below.
                                        if (resp.getCode().equalsIgnoreCase("200")) {
                                            // The two branches cover every API level. API 33 and
                                            // above needs all three media permissions, and API 32
                                            // and below needs all three legacy ones; a missing
                                            // permission gives a toast and no download.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                if (!hasPermissions(getContext(), PERMISSIONS_TIRAMISU)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    DownloadFile.downloadFile(resp.getMessage(), getActivity());
                                                }
                                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                                // hasPermissions returns false at the first
                                                // permission that is not granted, so every entry of
                                                // PERMISSIONS must be held.
                                                if (!hasPermissions(getContext(), PERMISSIONS)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    DownloadFile.downloadFile(resp.getMessage(),getActivity());
                                                }
                                            }
                                        } else {
                                            Toast.makeText(getContext(), resp.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }catch (Exception ex){
                                // Errors in the reply handling are swallowed, so a failed download
                                // start shows nothing.
                                ex.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<DownloadReport> call, Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in GenerateReportPDF? API:");
                        }

                    });

                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }

            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in GenerateReportPDF? API:");
                e.getMessage();
            }
        }


    }

    /**
     * Copies mResultData into the main views. Each text falls back to the "na" string when its
     * value is null or zero, and the colors follow the task type and status. It must run after
     * mResultData is set and after inIt has bound the views.
     */
    private void setData() {
        if (mResultData != null && mResultData.getTaskType() != null) {
            mTextViewTaskType.setText(mResultData.getTaskType());
        } else {
            mTextViewTaskType.setText(getResources().getString(R.string.na));
        }


        // Payment Mode
        if("Amc".equals(mResultData.getPaymentMode())|| "AMC".equals(mResultData.getPaymentMode()) ){
            mTextViewPaymentMode.setText("In Warranty");
        }else{
            mTextViewPaymentMode.setText("Out of Warranty");
        }

        //Response and Satisfaction Code
        if( mResultData.getResponseCode()!=0 && mResultData.getHappyCode()!= 0){
            mTextViewResponseCode.setText(String.valueOf(mResultData.getResponseCode()));
            mTextViewSatisfactionCode.setText(String.valueOf(mResultData.getHappyCode()));
        }else {
            mTextViewResponseCode.setText("NA");
            mTextViewSatisfactionCode.setText("NA");
        }


        // Only "Urgent", "Today" and "Schedule" get a color; any other type keeps the layout's
        // text color.
        if (mResultData.getTaskType() != null && ! mResultData.getTaskType().isEmpty()) {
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

        if( mResultData != null && mResultData.getTaskStatus() != null){
            mTextViewTaskStatus.setText(mResultData.getTaskStatus());
            // Statuses are matched against localized string resources, so the comparison follows
            // the device language. The "Inactive" and "Ongoing" statuses hide the reassign and
            // download icons, and "OnHold" reveals the on-hold section.
            if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.inactive))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.light_gray));
                // Reassign and download icons exist only when enabled by the arguments
                if (mImageViewReassign != null) mImageViewReassign.setVisibility(View.GONE);
                if (mImageViewDownload != null) mImageViewDownload.setVisibility(View.GONE);
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.rejected))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.red));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.ongoing))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.orange));
                if (mImageViewReassign != null) mImageViewReassign.setVisibility(View.GONE);
                if (mImageViewDownload != null) mImageViewDownload.setVisibility(View.GONE);
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.completed))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.green));
            } else if (mResultData.getTaskStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.onhold))) {
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.onhold));
                mTextonholdLabel.setVisibility(View.VISIBLE);
                onHoldLnlLayout.setVisibility(View.VISIBLE);
                tblRowOnHoldOne.setVisibility(View.VISIBLE);
                tblRowOnHoldTwo.setVisibility(View.VISIBLE);
            }
        }else {
            mTextViewTaskStatus.setText(getResources().getString(R.string.na));
        }

        // A zero wage hides the currency label and shows "na". The stored symbol "Rs" is shown as
        // the rupee sign followed by a space, and any other symbol is shown as it is with a space,
        // such as "$ " then the amount.
        if (mResultData != null && mResultData.getWagesPerHours()!=0) {
            mTextViewEstimatedRs.setVisibility(View.VISIBLE);
            String justCountrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            if (justCountrySymbol.equals("Rs")) {
                mTextViewEstimatedAmount.setText("\u20B9 " + mResultData.getWagesPerHours());
            }else {
                mTextViewEstimatedAmount.setText(justCountrySymbol + " " + mResultData.getWagesPerHours());
            }
        } else {
            mTextViewEstimatedRs.setVisibility(View.GONE);
            mTextViewEstimatedAmount.setText(getResources().getString(R.string.na));
        }

        // The earned section shows for every payment mode id except 1. Inside it a zero earning
        // amount leaves the amount view with its layout text.
        if (mResultData != null && mResultData.getPaymentModeId() != 1 ) {
            mTextViewEarnedRs.setVisibility(View.VISIBLE);
            if(mResultData.getEarningAmount() != 0){
                String justCountrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                if (justCountrySymbol .equals("Rs")) {
                    mTextViewEarnedAmount.setText("\u20B9 " + mResultData.getEarningAmount());
                }else {
                    mTextViewEarnedAmount.setText(justCountrySymbol + " " + mResultData.getEarningAmount());
                }
            }

        } else {
            mTextViewEarnedRs.setVisibility(View.GONE);
            mTextViewEarnedAmount.setText(getResources().getString(R.string.na));
        }

        // Start and end times are numbers passed to DateUtils.getDate with a day-month-year
        // pattern, a 12-hour clock and an AM/PM marker; zero shows "na".
        if (mResultData != null && mResultData.getStartDate()!=0) {
            mTextViewStartDateTime.setText(DateUtils.getDate(mResultData.getStartDate(), "dd-MM-yyyy hh:mm aa"));
        } else {
            mTextViewStartDateTime.setText(getResources().getString(R.string.na));
        }

        if (mResultData != null && mResultData.getEndDate()!=0) {
            mTextViewEndDateTime.setText(DateUtils.getDate(mResultData.getEndDate(), "dd-MM-yyyy hh:mm aa"));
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

        // Quantity is turned into text by string concatenation; zero counts as missing and shows
        // "na".
        if (mResultData != null && mResultData.getQuantity() != 0) {
            mTextViewItemQuantity.setText(mResultData.getQuantity()+"");
        } else {
            mTextViewItemQuantity.setText(getResources().getString(R.string.na));
        }

        // When mResultData is null this block and the contact block leave their views untouched,
        // unlike the other fields, which show "na".
        if (mResultData != null ) {
            if (mResultData.getCustomerName() != null && !mResultData.getCustomerName().isEmpty() && !mResultData.getCustomerName().equalsIgnoreCase("")) {
                mTextViewCustomerName.setText(mResultData.getCustomerName());
            } else {
                mTextViewCustomerName.setText(getResources().getString(R.string.na));
            }
        }

        if (mResultData != null) {
            if (mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty() && !mResultData.getContactNo().equalsIgnoreCase("")) {
                // The stored country code is prefixed with "+" and a space; code 44 and number
                // 12345 give "+44 12345".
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

        if (mResultData != null && mResultData.getTask_TagName() != null) {
            mTextViewTagName.setText(mResultData.getTask_TagName());
        } else {
            mTextViewTagName.setText(getResources().getString(R.string.na));
        }

        // The coordinates stay 0.0 unless the server sends them as numeric text. An empty or
        // non-numeric one is skipped, so the rest of the screen still fills.
        if (mResultData.getLatitude() != null ) {
            // Double.parseDouble rejects empty or non-numeric text with an exception, and the
            // catch keeps the previous value.
            try{ mDestLat = Double.parseDouble((mResultData.getLatitude())); }catch (Exception ex){ ex.getMessage(); }
        }

        if (mResultData.getLongitude() != null ) {
            try{ mDestLong = Double.parseDouble(mResultData.getLongitude()); }catch (Exception ex){ ex.getMessage(); }
        }

        // A non-zero id is shown in brackets, so 1502 becomes "[1502]"; id 0 leaves the layout
        // text.
        if (mResultData.getId() != 0) {
            mTextViewTaskID.setText("[" + mResultData.getId() + "]");
        }

        // The task photo skips Picasso's memory and disk caches, so every visit fetches it again;
        // the profile icon is shown while it loads and if it fails.
        try{
            Picasso.get()
                    .load(mResultData.getPhoto())
                    .placeholder(R.drawable.profile_icon)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(crmImgProfile, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            crmImgProfile.setImageResource(R.drawable.profile_icon);
                        }
                    });
        }catch (Exception ex){
            ex.getMessage();
        }

        // Offhold Image
        try{
            // The on-hold photos appear only when all three URLs are non-empty. Because this runs
            // after the status block, a missing photo hides the container even for an on-hold
            // task; a null on-hold object throws into the catch and keeps the visibility the
            // status block set.
            if ((mResultData.getOnHoldTaskDtos().getPick1()!=null && !mResultData.getOnHoldTaskDtos().getPick1().isEmpty() && !mResultData.getOnHoldTaskDtos().getPick1().equalsIgnoreCase("")) &&
                    (mResultData.getOnHoldTaskDtos().getPick2()!=null && !mResultData.getOnHoldTaskDtos().getPick2().isEmpty() && !mResultData.getOnHoldTaskDtos().getPick2().equalsIgnoreCase("")) &&
                    (mResultData.getOnHoldTaskDtos().getPick3()!=null && !mResultData.getOnHoldTaskDtos().getPick3().isEmpty() && !mResultData.getOnHoldTaskDtos().getPick3().equalsIgnoreCase(""))){

                onHoldLnlLayout.setVisibility(View.VISIBLE);

                try{
                    Picasso.get()
                            .load(mResultData.getOnHoldTaskDtos().getPick1())
                            .placeholder(R.drawable.profile_icon)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(onHoldImg1, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    onHoldImg1.setImageResource(R.drawable.profile_icon);
                                }
                            });
                }catch (Exception ex){
                    ex.getMessage();
                }

                try{
                    Picasso.get()
                            .load(mResultData.getOnHoldTaskDtos().getPick2())
                            .placeholder(R.drawable.profile_icon)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(onHoldImg2, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    onHoldImg2.setImageResource(R.drawable.profile_icon);
                                }
                            });
                }catch (Exception ex){
                    ex.getMessage();
                }

                try{
                    Picasso.get()
                            .load(mResultData.getOnHoldTaskDtos().getPick3())
                            .placeholder(R.drawable.profile_icon)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(onHoldImg3, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    onHoldImg3.setImageResource(R.drawable.profile_icon);
                                }
                            });
                }catch (Exception ex){
                    ex.getMessage();
                }

            }else {
                // Hides only the photo container; the on-hold label and the two table rows keep
                // whatever the status block set.
                onHoldLnlLayout.setVisibility(View.GONE);
            }

        }catch (Exception ac){ac.getMessage();}
        /*Textview for OnHold Description*/
        try{
            // With no on-hold object the call throws and the catch leaves the reason text
            // unchanged, rather than setting "na".
            if(mResultData.getOnHoldTaskDtos().getOnHoldNotes() != null
                    && !mResultData.getOnHoldTaskDtos().getOnHoldNotes().isEmpty()
                    && !mResultData.getOnHoldTaskDtos().getOnHoldNotes().equalsIgnoreCase("")){
                mtext_onHoldReason.setText(mResultData.getOnHoldTaskDtos().getOnHoldNotes());
            } else {
                mtext_onHoldReason.setText(getResources().getString(R.string.na));
            }
        }catch(Exception ex){ ex.getMessage(); }


        /*Textview for OnHold DateTime*/
        try{
            if(mResultData.getOnHoldTaskDtos().getCreatedDate() != null
                    && !mResultData.getOnHoldTaskDtos().getCreatedDate().isEmpty()
                    && !mResultData.getOnHoldTaskDtos().getCreatedDate().equalsIgnoreCase("")){
                // The server date is expected in yyyy-MM-dd'T'HH:mm:ss form; setFormatDate
                // rewrites it for display.
                setFormatDate(mResultData.getOnHoldTaskDtos().getCreatedDate());
            } else {
                mtext_onHoldDateTime.setText(getResources().getString(R.string.na));
            }
        }catch(Exception ex){ ex.getMessage(); }

        try{
            // Shows the task's assigned items with the ongoing-item adapter. A later closure reply
            // with items replaces it with the completed-item adapter on the same RecyclerView.
            List<TasksList.MultipleItemAssigned> multipleItemAssigned = new ArrayList<>();
            multipleItemAssigned = mResultData.getMultipleItemAssigned();

            if(multipleItemAssigned != null && multipleItemAssigned.size()>0){
                mLayoutManager = new LinearLayoutManager(getActivity());
                multiItemCompltedTaskDetls.setLayoutManager(mLayoutManager);
                taskOngoingMultitemListAdapter = new TaskOngoingMultitemListAdapter(getActivity(), multipleItemAssigned );
                multiItemCompltedTaskDetls.setAdapter(taskOngoingMultitemListAdapter);
            }

        }catch (Exception ex){ ex.getMessage();}

    }

    /**
     * Photo taps open the stored URL full screen, each titled with the field_photo string, and a
     * null or empty URL shows a toast instead. Call and message taps need a non-empty contact
     * number on mResultData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_field_photo:
                if (mFieldImageURL != null && !mFieldImageURL.equalsIgnoreCase("")){
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mFieldImageURL, getContext().getResources().getString(R.string.field_photo));
                }
                else
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                break;

            case R.id.imageView_field_photo2:
                if (mFieldImageURL1 != null && !mFieldImageURL1.equalsIgnoreCase(""))
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mFieldImageURL1, getContext().getResources().getString(R.string.field_photo));
                else
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                break;

            case R.id.imageView_field_photo3:
                if (mFieldImageURL2 != null && !mFieldImageURL2.equalsIgnoreCase(""))
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mFieldImageURL2, getContext().getResources().getString(R.string.field_photo));
                else
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                break;

            case R.id.imageView_before_task:
                if (mImageBeforeTaskURL != null && !mImageBeforeTaskURL.equalsIgnoreCase(""))
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mImageBeforeTaskURL, getContext().getResources().getString(R.string.field_photo));
                else
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                break;

            case R.id.imageview_before_task2:
                if (mImageBeforeTaskURL1 != null && !mImageBeforeTaskURL1.equalsIgnoreCase(""))
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mImageBeforeTaskURL1, getContext().getResources().getString(R.string.field_photo));
                else
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                break;

            case R.id.imageview_before_task3:
                if (mImageBeforeTaskURL2 != null && !mImageBeforeTaskURL2.equalsIgnoreCase(""))
                    CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mImageBeforeTaskURL2, getContext().getResources().getString(R.string.field_photo));
                else
                    Toast.makeText(getContext(), R.string.image_is_not_available, Toast.LENGTH_SHORT).show();
                break;

            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is involved.
            case R.id.imageView_call:
                if (mResultData != null && mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty()) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + mResultData.getContactNo()));
                    startActivity(dialIntent);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
            // The link joins the stored country code and the contact number with no "+" or space;
            // code 44 and number 12345 give "4412345".
            case R.id.imageView_message:
                if (mResultData != null && mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty()) {
                    try {
                        countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
                        number = mResultData.getContactNo();
                        phoneNumber = countryCode + number;
                        Uri uri = Uri.parse("https://wa.me/" + phoneNumber);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Draws a vector drawable at its intrinsic size onto a new ARGB_8888 bitmap and wraps it as a
     * map marker icon. A resource that cannot be loaded makes getDrawable return null and
     * setBounds throw.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Handles raw responses by the api name passed in ("TaskClosure", "DownloadReport" or
     * "TasksList", any case) and repeats the Retrofit callback logic for each. A null result is
     * ignored.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse resultData, String apiDetails) {
        if (resultData != null) {
            if (apiDetails.equalsIgnoreCase("TaskClosure")) {
                // Gson parses the raw text into the same TaskClosure type that the Retrofit call
                // returns, so setTaskClosureToView accepts either source.
                TaskClosure response = new Gson().fromJson(resultData.resultData, TaskClosure.class);

                if(response.getCode().equalsIgnoreCase("200") && response.getMessage().equalsIgnoreCase("Success")){
                    FWLogger.logInfo(TAG, "200");
                    if (response.getResultData() != null) {
                        setTaskClosureToView(response);
                    } else {
                        mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                        mTaskClosureWrapper.setVisibility(View.GONE);
                    }
                }else{
                    mLinearLayoutRatingWrapper.setVisibility(View.GONE);
                    mTaskClosureWrapper.setVisibility(View.GONE);
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else if (apiDetails.equalsIgnoreCase("DownloadReport")) {
                DownloadReport resp = new Gson().fromJson(resultData.resultData, DownloadReport.class);
                if (resp != null) {
                    FWLogger.logInfo(TAG, "Code : " + resp.getCode());
                    FWLogger.logInfo(TAG, "Message : " + resp.getMessage());
                    if (resp.getCode().equalsIgnoreCase("200")) {
                        // This path checks the legacy storage set on every API level, while
                        // getDownloadReport switches to the media set on API 33 and above.
                        if (!hasPermissions(getContext(), PERMISSIONS)) {
                            Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                            Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                        } else {
                            DownloadFile.downloadFile(resp.getMessage(), getActivity());
                        }
                    } else {
                        Toast.makeText(getContext(), resp.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            } else if (apiDetails.equalsIgnoreCase("TasksList")) {
                TasksList response = new Gson().fromJson(resultData.resultData, TasksList.class);

                if(response.getCode().equalsIgnoreCase("200") && response.getMessage().equalsIgnoreCase("success")){
                    if (response != null) {
                        // As in getTaskDetail only the first result is kept, but the closure
                        // request here uses the id of the task passed in the arguments.
                        mResultData = response.getResultData().get(0);
                        getTaskClosureDetail(mCRMResultData.getId());
                        setData();
                    }
                }
            }

        }
    }

    /**
     * Fills the closure views; both callers call it only when getResultData is non-null. Photo
     * URLs are stored in fields so that onClick can open them full screen later.
     */
    private void setTaskClosureToView(TaskClosure response) {
        mTextViewWorkMode.setText(response.getResultData().getWorkModeType());
        mRatingBar.setRating(response.getResultData().getRatingBar());
        // The label is built from the bar's own value after setting it, and float concatenation
        // gives text like "4.0" for a rating of 4.
        mTextViewRating.setText(mRatingBar.getRating() + "");
        // Together with setIsIndicator, this makes the bar display-only so the user cannot change
        // the rating.
        mRatingBar.setFocusable(false);
        mRatingBar.setIsIndicator(true);
        mTextViewSignedBy.setText(response.getResultData().getSignedBy());


        try{
            mFieldImageURL = response.getResultData().getFieldPhoto();
            mFieldImageURL1 = response.getResultData().getFieldPhoto1();
            mFieldImageURL2 = response.getResultData().getFieldPhoto2();
        }catch (Exception ex){
            ex.getMessage();
        }


        // Before-task photos come from the pre-device object. An empty path keeps the URL's
        // previous value, and with no pre-device object only the first view gets the no-image
        // drawable while the other two keep their layout image.
        if (response.getResultData().getPreDeviceInfoDto()!=null) {
            if (response.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath() != null && !response.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath().isEmpty()) {
                mImageBeforeTaskURL = response.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath();
            }

            try{
                // Picasso rejects an empty path string with an exception, which this catch absorbs
                // and which leaves the layout image in place; it also skips both caches and shows
                // the upload drawable on error.
                Picasso.get()
                        .load(mImageBeforeTaskURL)
                        .placeholder(R.drawable.field_location_upload_photo)
                        .error(R.drawable.field_location_upload_photo)
                        .transform(new RoundedTransformation(20, 4))
                        .fit()
                        .centerCrop()
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageViewPhotoBeforeTask, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mImageViewPhotoBeforeTask.setImageResource(R.drawable.field_location_upload_photo);
                            }
                        });
            }catch (Exception e){ e.getMessage();}


            if (response.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath1() != null && !response.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath1().isEmpty()) {
                mImageBeforeTaskURL1 = response.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath1();
            }

            try{
                Picasso.get()
                        .load(mImageBeforeTaskURL1)
                        .placeholder(R.drawable.field_location_upload_photo)
                        .error(R.drawable.field_location_upload_photo)
                        .transform(new RoundedTransformation(20, 4))
                        .fit()
                        .centerCrop()
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageViewPhotoBeforeTask1, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mImageViewPhotoBeforeTask1.setImageResource(R.drawable.field_location_upload_photo);
                            }
                        });
            }catch (Exception e){ e.getMessage();}


            if (response.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath2() != null && !response.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath2().isEmpty()) {
                mImageBeforeTaskURL2 = response.getResultData().getPreDeviceInfoDto().getDeviceInfoImagePath2();
            }

            try{
                Picasso.get()
                        .load(mImageBeforeTaskURL2)
                        .placeholder(R.drawable.field_location_upload_photo)
                        .error(R.drawable.field_location_upload_photo)
                        .transform(new RoundedTransformation(20, 4))
                        .fit()
                        .centerCrop()
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(mImageViewPhotoBeforeTask2, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                mImageViewPhotoBeforeTask2.setImageResource(R.drawable.field_location_upload_photo);
                            }
                        });
            }catch (Exception e){ e.getMessage();}

        }else{
            mImageViewPhotoBeforeTask.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_image));
        }

        // A mobile number of 0 counts as missing and shows "na"; otherwise the number is shown
        // through string concatenation.
        if (response.getResultData().getMobileNo()==0) {
            mTextViewSignedMobileNo.setText(getResources().getString(R.string.na));
        } else {
            mTextViewSignedMobileNo.setText(response.getResultData().getMobileNo() + "");
        }


        // The field photos load the same way as the before-task ones; a null URL makes Picasso
        // show the placeholder, and an empty one throws into the catch.
        try{
            Picasso.get()
                    .load(mFieldImageURL)
                    .placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewFieldPhoto, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewFieldPhoto.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        }catch (Exception f){ f.getMessage();}


        try{
            Picasso.get()
                    .load(mFieldImageURL1)
                    .placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewFieldPhoto2, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewFieldPhoto2.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        }catch (Exception g){ g.getMessage();}


        try{
            Picasso.get()
                    .load(mFieldImageURL2)
                    .placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4))
                    .fit()
                    .centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewFieldPhoto3, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewFieldPhoto3.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        }catch (Exception g){ g.getMessage();}


        // The signature falls back to the blank signature background when it is empty or fails to load.
        Picasso.get()
                .load(TextUtils.isEmpty(response.getResultData().getCustomerSignatureImage()) ? null : response.getResultData().getCustomerSignatureImage())
                .placeholder(R.drawable.sign_bg)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(mImageViewSignature, new com.squareup.picasso.Callback() {
                    // Nothing extra is done on success; Picasso has already set the image.
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        mImageViewSignature.setImageResource(R.drawable.sign_bg);
                    }
                });

        // The notes section is shown only for a non-empty list. An empty list still replaces
        // mTechnicalNoteDTOs but leaves the section hidden.
        if (response.getResultData().getTechnicalNotedto() != null) {
            mTechnicalNoteDTOs = response.getResultData().getTechnicalNotedto();
            if (mTechnicalNoteDTOs.size() > 0) {
                mLinearNotesList.setVisibility(View.VISIBLE);
                mNotesViewAdapter = new NotesViewAdapter(mTechnicalNoteDTOs, getContext());
                mLayoutManager = new LinearLayoutManager(getContext());
                mRecyclerViewNote.setLayoutManager(mLayoutManager);
                mRecyclerViewNote.setAdapter(mNotesViewAdapter);
            }
        }

        // Same rule for devices: a non-empty list shows the section and builds a new adapter over
        // it.
        if (response.getResultData().getDeviceInfoList() != null) {
            mDeviceInfoLists = response.getResultData().getDeviceInfoList();
            if (mDeviceInfoLists.size() > 0) {
                mLinearDeviceList.setVisibility(View.VISIBLE);
                mDeviceListViewAdapter = new DeviceListViewAdapter(mDeviceInfoLists, getActivity());
                mLayoutManager = new LinearLayoutManager(getContext());
                mRecyclerViewDeviceList.setLayoutManager(mLayoutManager);
                mRecyclerViewDeviceList.setAdapter(mDeviceListViewAdapter);
            }
        }

        // A non-empty item list replaces the adapter that setData may have set on the same
        // RecyclerView, so the closure's items take priority.
        try{
            List<TaskClosure.MultipleItemAssigned> multipleItemAssigned1 = new ArrayList<>();
            multipleItemAssigned1 = response.getResultData().getMultipleItemAssigned();

            if(multipleItemAssigned1 != null && multipleItemAssigned1.size()>0){
                mLayoutManager = new LinearLayoutManager(getActivity());
                multiItemCompltedTaskDetls.setLayoutManager(mLayoutManager);
                taskCompletedMultitemListAdapter = new TaskCompletedMultitemListAdapter(getActivity(), multipleItemAssigned1 );
                multiItemCompltedTaskDetls.setAdapter(taskCompletedMultitemListAdapter);
            }

        }catch (Exception ex){ ex.getMessage();}

    }

    /**
     * Checks each permission in turn and returns false at the first one not granted, true when all
     * are held.
     */
    private static boolean hasPermissions(@Nullable Context context, @Size(min = 1) @NonNull String... permissions) {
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
     * Bound in inIt and filled by setData with the task photo.
     */
    CircleImageView crmImgProfile;
    /**
     * Rewrites the server's yyyy-MM-dd'T'HH:mm:ss text as day-month-year with a 12-hour clock and
     * an AM/PM marker, then shows whatever DateUtils.convertDateFormat returns.
     */
    private void setFormatDate(String dateString){
        String format = DateUtils.convertDateFormat(dateString,"yyyy-MM-dd'T'HH:mm:ss","dd-MM-yyyy h:mm a");
        mtext_onHoldDateTime.setText(String.valueOf(format));
    }

    /**
     * On API 33 and above, the media permissions are requested when any of the three is missing
     * (the report download needs all three). The legacy storage check below runs on every
     * version, so a second request can follow the first. Either a read or a write grant counts as
     * having storage access.
     */
    private boolean checkStoragePermission() {
        // Stays false unless the media check passes; the legacy check below returns true on its
        // own.
        boolean havePermissions = false;

        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //check if the permissions are already granted
                int AudioPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO);
                int ImagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                int VideoPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO);

                if (AudioPermission != PackageManager.PERMISSION_GRANTED || ImagePermission != PackageManager.PERMISSION_GRANTED || VideoPermission != PackageManager.PERMISSION_GRANTED ) {
                    // Request code 1 is used for both requests. This fragment does not override
                    // onRequestPermissionsResult, so the user's answer is only seen at the next
                    // check.
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 1);
                }else {
                    havePermissions = true;
                }
            }
            //check if the storage permissions are already granted
            int permissionWrite = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionRead = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

            // On API 33 with the media permissions granted but neither legacy one granted, the
            // legacy request is still made and the method returns true from havePermissions. With
            // nothing granted, both requests are made and it returns false.
            if (permissionWrite == PackageManager.PERMISSION_GRANTED || permissionRead == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }catch (Exception ex){ ex.getMessage(); }

        // Also reached when a check throws, for example with no host activity, in which case false
        // is returned.
        return havePermissions;
    }

    /**
     * The root view takes focus so it receives key events. The back key sends the host to the task
     * tab and consumes the event, and every other key passes through.
     */
    private void manageBackPress() {
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only calls super; no view references are released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
