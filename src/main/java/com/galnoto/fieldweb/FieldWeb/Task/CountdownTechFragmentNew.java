/*
 * Shows one field task's details and drives its start, resume, end and on-hold flow around an
 * on-screen timer. The task arrives as the serialized "taskResult" argument, and inIt copies it
 * into the views and into fields that hold the state. The start button's label also acts as the
 * task's state. A fresh start opens a bottom dialog that collects up to three before-task photos
 * through pickImage, the camera or gallery, and onActivityResult, which stores each one as Base64
 * in static fields. Upload then either sends the photos to the server or saves them in the local
 * database, and in both cases reports status 3, state 1 through the host HomeActivityNew. The
 * fragment casts its activity to HomeActivityNew throughout, so it must be hosted there. A
 * location fetched at creation is reverse-geocoded on a background thread into addressText, which
 * is stamped onto every photo.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.MultipleItemListAdapter;
import com.galnoto.fieldweb.DTO.Task.AddPhotoBeforeTask;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskStatus;
import com.galnoto.fieldweb.DTO.TeleCMI.Connect;
import com.galnoto.fieldweb.DTO.TeleCMI.Pcmo;
import com.galnoto.fieldweb.DTO.TeleCMI.TeleCMICall;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.AddPhotoBeforeTaskAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Network.SpeedTestHelper;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CameraUtils;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.Constant;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.ImageUtils;
import com.galnoto.fieldweb.Util.RoundedTransformation;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class CountdownTechFragmentNew extends Fragment implements View.OnClickListener, Chronometer.OnChronometerTickListener, BaseActivity.RequestPermissionsUpdateListener {
    private static String TAG = CountdownTechFragmentNew.class.getSimpleName();
    private View mRootView;
    private TextView mTextViewTaskName, mTextViewTaskDesc, mTextViewItem, mTextViewClickHere;
    private ImageView mImageViewBeforeTaskPhoto, mImageViewBeforeTaskPhoto2, mImageViewBeforeTaskPhoto3, mImageViewEditTaskPhoto;
    private LinearLayout mLinearBeforeTask, mLinearClickHere, mLinearNote;
    /**
     * Public so other classes can reach it. Its text also works as state: onClick compares it with
     * the "end task" string to decide whether a press ends the task.
     */
    public Button mButtonStartTask;
    private Button mbtnRejectTask, mButtonOnHold, mbtnTaskInput;
    private Chronometer mChronometer;
    private AddPhotoBeforeTaskAsyncTask mAddPhotoBeforeTask;
    /**
     * Content URI of the temp file the camera writes into. captureImage sets it and
     * onActivityResult reads it back for request code 100, so it must survive between those two
     * calls.
     */
    private Uri mImageUri;
    /**
     * Rebuilt from scratch on every setBeforeTaskData or setBeforeTaskDataOffline call, then
     * attached to mResultData.
     */
    private TasksList.PreDeviceInfoDto preDeviceInfoDto;
    private TasksList.ResultData mResultData;
    /**
     * mTaskStatus is compared with the Ongoing category name in onClick. mBandwidthStatus is
     * written only by checkSpeedStatus, and only for an accepted speed label.
     */
    private String mTaskStatus = "", mTaskType = "", mBandwidthStatus = "";
    /**
     * mTaskState is read from the task; onClick tests it for 0 (not started) and 1 (already
     * started).
     */
    private int mTaskState = 0, mCustomerDetailsId = 0;
    private int mTaskStatusId = 0;
    private boolean isDialogShowing = false;
    /**
     * Epoch milliseconds from the task. mStartDate is used to work out how long a resumed task has
     * been running.
     */
    private long mStartDate = 0, mEndDate = 0;
    /**
     * Milliseconds already run before the chronometer starts. startTimer moves the chronometer
     * base back by this amount, so the display begins at this value instead of zero.
     */
    private long mElapsedTime = 0;
    /**
     * Slot number and slot key from the last pickImage call. Both feed the temp file name, and
     * mWhichImage also decides in onActivityResult which preview receives the image and forms the
     * suffix of the uploaded photo name.
     */
    private int mImageNo;
    private String mWhichImage = "";
    private ImageUpdateListener mImageUpdateListener;
    /**
     * Holds the task's contact number, or the localized "na" string when the task has none; the
     * call handler treats that string as "no number".
     */
    protected String mCustomerContNo = "";
    private String mCapturedImagePath = "";
    /**
     * Base64 of before-task slot one. The fields are static, so every instance of this fragment
     * shares them; the upload button treats null as "slot empty".
     */
    public static String mEncodedBaseString;
    public static String mEncodedBaseString1;
    public static String mEncodedBaseString2;
    private TextView mTextViewTakePic, mTextViewNote;
    /**
     * Photo name and note sent with or stored alongside the before-task photos, and copied into
     * the task's PreDeviceInfoDto.
     */
    private String mPhotoName = "", mNote = "";
    /**
     * Image locations for the three before-task slots. These are server URLs after an online
     * upload or when the task arrives, and local file paths after an offline save;
     * setBeforeTaskData copies the non-empty ones into the task.
     */
    private String mImageBeforeTaskURL = "";
    private String mImageBeforeTaskURL2 = "";
    private String mImageBeforeTaskURL3 = "";

    private ImageView imageViewCall;
    /**
     * Location state: the client is created in onCreateView, lat/lon keep the last fix (0.0 until
     * one arrives), and addressText is the geocoded line used in photo watermarks.
     */
    FusedLocationProviderClient fusedLocationProviderClient;
    double lat;
    double lon;
    String addressText;
    Context mContext;
    /**
     * Local database used by the offline status update; saveBeforeAfterPicOffline opens its own
     * handler.
     */
    DatabaseHandler databaseHandler;
    //global var
    private String mFilePath1 = "";
    private String mFilePath2 = "";
    private String mFilePath3 = "";
    /**
     * mEncodedBaseString4 and mEncodedBaseString5 hold the Base64 for slots two and three and are
     * sent with mEncodedBaseString in the upload request.
     */
    public static String mEncodedBaseString3;
    public static String mEncodedBaseString4;
    public static String mEncodedBaseString5;

    LinearLayoutManager mLayoutManager;
    RecyclerView mrecyclerViewMultiItemlist;
    MultipleItemListAdapter multipleItemListAdapter;
    private android.widget.ImageView playAudio;
    /**
     * Recording location taken from the task; the play button opens it only when it contains
     * ".wav".
     */
    private String mAudioFilePath = "";
    /**
     * Image views inside the before-task dialog. They are rebound every time
     * captureBeforeTaskPhotoDialog opens, and setBeforeTaskPhoto* draw into them, so those setters
     * need a dialog to have been shown.
     */
    public ImageView mImageViewBeforeTask;
    public ImageView mImageViewBeforeTask2;
    public ImageView mImageViewBeforeTask3;

    /**
     * Inflates the layout, reads the task, hides the host header (onDetach shows it again), binds
     * the views and starts the location lookup. inIt dereferences mResultData right away, so the
     * fragment must be created with a "taskResult" argument.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for getActivity() fragment
        mRootView = inflater.inflate(R.layout.countdown_tech_fragment_new, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mResultData = (TasksList.ResultData) bundle.getSerializable("taskResult");
        }
        //HIDE HEADER
        ((HomeActivityNew) getActivity()).hideHeader();
        // Kept as a field because checkSpeedStatus later casts it to Activity to post results to
        // the UI thread.
        mContext = getActivity();
        databaseHandler = new DatabaseHandler(mContext);
        inIt();
        // The client must exist before getLastLocation, which uses it as soon as permission is
        // present.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
        getLastLocation();
        return mRootView;
    }

    /**
     * Slot keys that pickImage receives from the dialog. onActivityResult compares them
     * case-insensitively with mWhichImage to route an image to slot one, two or three; any other
     * key goes to mImageUpdateListener.
     */
    public static String mBeforeTaskImage = "BeforeTask";
    public static String mBeforeTaskImage2 = "BeforeTask2";
    public static String mBeforeTaskImage3 = "BeforeTask3";
    private Button mBtnReqItemfromTask;
    private TextView mTextViewTaskType;

    /**
     * Binds every view, copies the task's values into views and fields, shows any before-task
     * photos that already exist, and routes all clicks to onClick. The last step registers the
     * chronometer listener.
     */
    private void inIt() {
        mTextViewTaskName = mRootView.findViewById(R.id.textView_task_name);
        mTextViewTaskType = mRootView.findViewById(R.id.textview_task_type);
        mTextViewTaskDesc = mRootView.findViewById(R.id.textView_description);
        mTextViewItem = mRootView.findViewById(R.id.textView_item);
        mTextViewClickHere = mRootView.findViewById(R.id.textView_click_here);
        mTextViewTakePic = mRootView.findViewById(R.id.textView_take_pic);
        mTextViewNote = mRootView.findViewById(R.id.textView_note);
        mButtonStartTask = mRootView.findViewById(R.id.button_start_task);
        mbtnRejectTask = mRootView.findViewById(R.id.btnRejectTask);
        mButtonOnHold = mRootView.findViewById(R.id.button_start_onhold);
        mbtnTaskInput = mRootView.findViewById(R.id.btnTaskInput);
        mChronometer = mRootView.findViewById(R.id.chronometer);
        mImageViewBeforeTaskPhoto = mRootView.findViewById(R.id.imageView_before_task_image);
        mImageViewBeforeTaskPhoto2 = mRootView.findViewById(R.id.imageView_before_task_image2);
        mImageViewBeforeTaskPhoto3 = mRootView.findViewById(R.id.imageView_before_task_image3);
        mImageViewEditTaskPhoto = mRootView.findViewById(R.id.imageView_edit);
        mLinearBeforeTask = mRootView.findViewById(R.id.linear_before_task_photo);
        mLinearClickHere = mRootView.findViewById(R.id.linear_click_here);
        mLinearNote = mRootView.findViewById(R.id.linear_note);
        // State and dates are read before any branch, because the button label set below depends
        // on mTaskState.
        mTaskState = mResultData.getTaskState();
        mStartDate = mResultData.getStartDate();
        mEndDate = mResultData.getEndDate();
        //multi item assigned to task
        playAudio = (ImageView) mRootView.findViewById(R.id.playAudio);
        mrecyclerViewMultiItemlist = mRootView.findViewById(R.id.recyclerView_MultiItemlist);
        mBtnReqItemfromTask = (Button) mRootView.findViewById(R.id.btnReqItemfromTask);
        // The call icon is bound, wired and shown only when the TeleCMI flag equals "true"
        // ignoring case. When the flag is off or reading it throws, imageViewCall stays unassigned
        // and gets no listener.
        try {
            if (SharedPrefManager.getInstance(getActivity()).getTeleCMIModuleFlag().equalsIgnoreCase("true")
                    || SharedPrefManager.getInstance(getActivity()).getTeleCMIModuleFlag().equalsIgnoreCase("True")) {
                imageViewCall = mRootView.findViewById(R.id.imageView_call);
                imageViewCall.setOnClickListener(this);
                imageViewCall.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }
        // State 1 means the task was already started, so the button offers "continue" and the
        // photo edit and "click here" prompts are hidden. Any other state shows "start task".
        if (mTaskState == 1) {
            mButtonStartTask.setText(R.string.continue_to_task);
            mImageViewEditTaskPhoto.setVisibility(View.GONE);
            mLinearClickHere.setVisibility(View.GONE);
        } else
            mButtonStartTask.setText(getResources().getString(R.string.start_task));
        mTextViewTaskName.setText(mResultData.getName());
        mTextViewTaskType.setText(mResultData.getTaskType());
        // Colors the type label for the three known types; any other value keeps the layout's
        // default color.
        if (mResultData.getTaskType() != null && !mResultData.getTaskType().isEmpty()) {
            switch (mResultData.getTaskType()) {
                case "Schedule":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_schedule));
                    break;
                case "Today":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.orange));
                    break;
                case "Urgent":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_urgent));
                    break;
            }
        }
        // Shows the list of assigned items only when it has at least one entry. A null list throws
        // inside the try, which leaves the list with no adapter, just like an empty one.
        try {
            List<TasksList.MultipleItemAssigned> multipleItemAssignedList = mResultData.getMultipleItemAssigned();
            if (multipleItemAssignedList.size() > 0) {
                mLayoutManager = new LinearLayoutManager(getActivity());
                mrecyclerViewMultiItemlist.setLayoutManager(mLayoutManager);
                multipleItemListAdapter = new MultipleItemListAdapter(getActivity(), multipleItemAssignedList);
                mrecyclerViewMultiItemlist.setAdapter(multipleItemListAdapter);
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }
        // An empty or null item name shows the localized "na" text instead.
        if (mResultData.getItemName() != null && !mResultData.getItemName().isEmpty() && !mResultData.getItemName().equalsIgnoreCase("")) {
            mTextViewItem.setText(mResultData.getItemName());
        } else {
            mTextViewItem.setText(getResources().getString(R.string.na));
        }
        if (mResultData.getDescription() != null && !mResultData.getDescription().isEmpty() && !mResultData.getDescription().equalsIgnoreCase("")) {
            mTextViewTaskDesc.setText(mResultData.getDescription());
        } else {
            mTextViewTaskDesc.setText(getResources().getString(R.string.na));
        }
        // This sentinel matters later: the call handler refuses to dial when the number equals the
        // "na" string.
        if (mResultData.getContactNo() != null && !mResultData.getContactNo().isEmpty()) {
            mCustomerContNo = mResultData.getContactNo();
        } else {
            mCustomerContNo = getString(R.string.na);
        }
        // For each non-empty before-task image path from the server, the photo strip is shown, the
        // "take picture" prompts are hidden, and the image is loaded into the matching preview.
        // Slot one uses DeviceInfoImagePath, slot two uses ...Path1 and slot three uses ...Path2.
        if (mResultData.getPreDeviceInfoDto() != null) {
            if (mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath() != null
                    && !mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath().isEmpty()) {
                mLinearBeforeTask.setVisibility(View.VISIBLE);
                mLinearClickHere.setVisibility(View.GONE);
                mTextViewTakePic.setVisibility(View.GONE);
                mImageBeforeTaskURL = mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath();
                setPhotoBeforeTask(mImageBeforeTaskURL);
            }
            if (mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath1() != null
                    && !mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath1().isEmpty()) {
                mLinearBeforeTask.setVisibility(View.VISIBLE);
                mLinearClickHere.setVisibility(View.GONE);
                mTextViewTakePic.setVisibility(View.GONE);
                mImageBeforeTaskURL2 = mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath1();
                setPhotoBeforeTask2(mImageBeforeTaskURL2);
            }
            if (mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath2() != null
                    && !mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath2().isEmpty()) {
                mLinearBeforeTask.setVisibility(View.VISIBLE);
                mLinearClickHere.setVisibility(View.GONE);
                mTextViewTakePic.setVisibility(View.GONE);
                mImageBeforeTaskURL3 = mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath2();
                setPhotoBeforeTask3(mImageBeforeTaskURL3);
            }
            // Keeps the server's photo name so that setBeforeTaskData can send it back when the
            // task is ended without taking new photos.
            if (mResultData.getPreDeviceInfoDto().getDeviceInfoImageName() != null && !mResultData.getPreDeviceInfoDto().getDeviceInfoImageName().isEmpty()) {
                mPhotoName = mResultData.getPreDeviceInfoDto().getDeviceInfoImageName();
            }
            // A non-empty note is shown under the photos; otherwise the note row is hidden.
            if (mResultData.getPreDeviceInfoDto().getDeviceInfoNotes() != null
                    && !mResultData.getPreDeviceInfoDto().getDeviceInfoNotes().isEmpty()) {
                mNote = mResultData.getPreDeviceInfoDto().getDeviceInfoNotes();
                mLinearNote.setVisibility(View.VISIBLE);
                mTextViewNote.setText(mResultData.getPreDeviceInfoDto().getDeviceInfoNotes());
            } else {
                mLinearNote.setVisibility(View.GONE);
            }
        } else {
            if (mButtonStartTask.getText().toString().equalsIgnoreCase(getResources().getString(R.string.start_the_task))) {

            }
        }
        // Status fields are read here because the start-button branches in onClick compare them;
        // mTaskState is read again from the same task.
        mTaskStatus = mResultData.getTaskStatus();
        mTaskStatusId = mResultData.getTaskStatusId();
        mTaskState = mResultData.getTaskState();
        mAudioFilePath = mResultData.getAudioFilePath();
        mButtonStartTask.setOnClickListener(this);
        mbtnRejectTask.setOnClickListener(this);
        mButtonOnHold.setOnClickListener(this);
        mbtnTaskInput.setOnClickListener(this);
        mTextViewClickHere.setOnClickListener(this);
        mImageViewBeforeTaskPhoto.setOnClickListener(this);
        mImageViewBeforeTaskPhoto2.setOnClickListener(this);
        mImageViewBeforeTaskPhoto3.setOnClickListener(this);
        mBtnReqItemfromTask.setOnClickListener(this);
        playAudio.setOnClickListener(this);
        // Registers the tick listener; the chronometer itself starts only through startTimer.
        initializeTimer();
    }

    private void initializeTimer() {
        mChronometer.setOnChronometerTickListener(this);
    }

    /**
     * Tick callback required by the interface; it does nothing, so the chronometer shows its own
     * elapsed time unchanged.
     */
    @Override
    public void onChronometerTick(Chronometer chronometer) {
    }

    /**
     * Sets the base to now minus mElapsedTime so the display starts at the time already worked.
     * For example, mElapsedTime 90000 shows 01:30 at once and counts on from there.
     */
    public void startTimer() {
        mChronometer.setBase(SystemClock.elapsedRealtime() - mElapsedTime);
        mChronometer.start();
    }

    protected void stopTimer() {
        mChronometer.stop();
    }

    /**
     * Dispatches every click in this fragment by view id. The start-button case is a three-way
     * state machine driven by the button label, mTaskStatus, mTaskStatusId and mTaskState.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_start_task:
                // An "end task" label means the timer is running. The press stops it, puts the
                // current before-task photo data on the task, hands the task to the host, and
                // sends status 3 with state 2 through the host's updateTaskStatus.
                if (mButtonStartTask.getText().toString().equalsIgnoreCase(getResources().getString(R.string.end_task))) {
                    stopTimer();
                    setBeforeTaskData();
                    ((HomeActivityNew) getActivity()).mTaskListData = mResultData;
                    UpdateTaskStatus mUpdateTaskStatus = new UpdateTaskStatus();
                    mUpdateTaskStatus.setTaskStatus(3);
                    mUpdateTaskStatus.setTaskState(2);
                    mUpdateTaskStatus.setRejectedTaskNotes("");
                    mUpdateTaskStatus.setTotalDistance(0.00);
                    mUpdateTaskStatus.setUserId(mResultData.getUserId());
                    mUpdateTaskStatus.setTaskId(mResultData.getId());
                    try {
                        // The time is reduced modulo Integer.MAX_VALUE so it fits an int. For
                        // example, 5,000,000,000 ms minus 2 × 2,147,483,647 gives 705,032,706.
                        mUpdateTaskStatus.setTime((int) (System.currentTimeMillis() % Integer.MAX_VALUE));
                    } catch (Exception e) {
                        String s = e.getMessage();
                    }
                    ((HomeActivityNew) getActivity()).updateTaskStatus(mUpdateTaskStatus);
                    break;
                } else if (mTaskStatus.equalsIgnoreCase(Constant.TaskCategories.Ongoing.name()) && mTaskStatusId == 3 && mTaskState == 1) {
                    mElapsedTime = System.currentTimeMillis() - mStartDate;
                    startTimer();
                    setBeforeTaskData();
                    mButtonStartTask.setText(getResources().getString(R.string.end_task));
                } else if (mTaskStatus.equalsIgnoreCase(Constant.TaskCategories.Ongoing.name()) && mTaskStatusId == 3 && mTaskState == 0) {
                    mElapsedTime = 0;
                    setBeforeTaskData();
                    mButtonStartTask.setEnabled(false);
                    captureBeforeTaskPhotoDialog(getActivity(), mResultData, this);
                }
                // Reached by the resume and fresh-start paths, and also when no branch matches;
                // the end-task path breaks out before this.
                mLinearClickHere.setVisibility(View.GONE);
                mImageViewEditTaskPhoto.setVisibility(View.GONE);
                break;

            case R.id.button_start_onhold:
                // The on-hold dialog receives this fragment and the fragment manager so it can
                // report back and change the screen.
                FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
                TaskDialogNew.getInstance().onHoldDialog(getActivity(), this, mResultData, mFragmentManager);
                break;

            // Opens the custom-input screen on top of this one in the home container, with a
            // back-stack entry so Back returns here. It passes the task and a "FROM_TASK_CLOSURE"
            // marker; any failure is swallowed and nothing opens.
            case R.id.btnTaskInput:
                try {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Bundle bundle = new Bundle();
                    AddCustomLabelInput_FW addCustomLabel_fw = new AddCustomLabelInput_FW();
                    bundle.putSerializable("taskResult", mResultData);
                    bundle.putString("FROM_TASK_CLOSURE", "COUNTER_CLOSURE");
                    addCustomLabel_fw.setArguments(bundle);
                    transaction.add(R.id.home_fragment_container, addCustomLabel_fw, "CUSTOM_FIELD");
                    transaction.addToBackStack(null);
                    transaction.commit();
                } catch (Exception e) {
                    String s = e.getMessage();
                }
                break;

            case R.id.btnRejectTask:
                try {
                    // The permission check only asks for what is missing and does not wait for an
                    // answer, so the reject dialog opens at once either way.
                    checkCameraPermission();
                    TaskDialogNew.getInstance().captureRejTaskPhotoDialog(getActivity(), mResultData);
                } catch (Exception e) {
                    String s = e.getMessage();
                }
                break;

            // Tapping any of the three previews opens the whole capture dialog again rather than
            // replacing only that slot, and reveals the edit icon.
            case R.id.imageView_before_task_image:
                mImageViewEditTaskPhoto.setVisibility(View.VISIBLE);
                capturePhotoBeforeTask();
                break;

            case R.id.imageView_before_task_image2:
                mImageViewEditTaskPhoto.setVisibility(View.VISIBLE);
                capturePhotoBeforeTask();
                break;

            case R.id.imageView_before_task_image3:
                mImageViewEditTaskPhoto.setVisibility(View.VISIBLE);
                capturePhotoBeforeTask();
                break;

            case R.id.textView_click_here:
                capturePhotoBeforeTask();
                break;

            case R.id.imageView_call:
                // mCustomerContNo is always non-null after inIt, so the inner test decides. It
                // dials only when the flag is exactly "true" ignoring case and the number is
                // neither empty nor the "na" sentinel.
                if (mCustomerContNo != null) {
                    try {
                        if (SharedPrefManager.getInstance(getActivity()).getTeleCMIModuleFlag().equalsIgnoreCase("true")) {
                            if (mCustomerContNo != null && !mCustomerContNo.isEmpty() && !mCustomerContNo.equalsIgnoreCase(getString(R.string.na))) {
                                TelCMI(getActivity(), mCustomerContNo);
                            } else {
                                CommonFunction.showFailureMsg(getResources().getString(R.string.contact_no_is_not_available), getActivity());
                            }
                        }
                    } catch (Exception e) {
                        String s = e.getMessage();
                    }
                } else {
                    CommonFunction.showFailureMsg(getResources().getString(R.string.contact_no_is_not_available), getActivity());
                }
                break;
            case R.id.btnReqItemfromTask:
                // Opens the item-request screen with the task id. CUST_ID is added only if reading
                // the customer id succeeds, so the next screen has to handle a missing key.
                try {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    TaskRequestItems_FW fragment = new TaskRequestItems_FW();
                    Bundle bundle = new Bundle();
                    bundle.putString("FROM_TASK_COUNTER", "COUNTER_STRIKE");
                    bundle.putInt("TASK_ID", mResultData.getId());
                    try {
                        mCustomerDetailsId = mResultData.getCustomerDetailsid();
                        bundle.putInt("CUST_ID", mCustomerDetailsId);
                    } catch (Exception e) {
                        String s = e.getMessage();
                    }
                    fragment.setArguments(bundle);
                    ft.add(R.id.home_fragment_container, fragment, "ADD_FOC_FRAGMENT_TAG");
                    ft.addToBackStack(null);
                    ft.commit();
                } catch (Exception e) {
                    String s = e.getMessage();
                }
                break;

            case R.id.playAudio:
                FWLogger.logInfo(TAG, "Audio File Path : " + mAudioFilePath);
                // The audio permission is requested, but its result is not waited for; playback is
                // attempted right away whenever a path exists.
                if (mAudioFilePath != null && !mAudioFilePath.isEmpty()) {
                    AudioPermission();
                    playRecordedFile(mAudioFilePath);
                } else
                    CommonFunction.showFailureMsg("File not found.", getActivity());
                break;
        }
    }

    /**
     * Reports the task as started (status 3, state 1) through the host after an online photo
     * upload. The host receives this task first so the update applies to it.
     */
    public void updatestatusfromTaskDialog() {
        ((HomeActivityNew) getActivity()).mTaskListData = mResultData;
        UpdateTaskStatus mUpdateTaskStatus = new UpdateTaskStatus();
        mUpdateTaskStatus.setTaskStatus(3);
        mUpdateTaskStatus.setTaskState(1);
        mUpdateTaskStatus.setRejectedTaskNotes("");
        mUpdateTaskStatus.setTotalDistance(0.00);
        mUpdateTaskStatus.setTaskId(mResultData.getId());
        mUpdateTaskStatus.setUserId(mResultData.getUserId());
        try {
            int time = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
            mUpdateTaskStatus.setTime(time);
        } catch (Exception e) {
            String s = e.getMessage();
        }
        ((HomeActivityNew) getActivity()).updateTaskStatus(mUpdateTaskStatus);
    }

    /**
     * Same started report as updatestatusfromTaskDialog, but it first writes the state to the
     * local database so it survives without a connection, and then still passes it to the host.
     */
    public void updatestatusfromTaskDialogOffline() {
        ((HomeActivityNew) getActivity()).mTaskListData = mResultData;
        UpdateTaskStatus mUpdateTaskStatus = new UpdateTaskStatus();
        mUpdateTaskStatus.setTaskStatus(3);
        mUpdateTaskStatus.setTaskState(1);
        mUpdateTaskStatus.setRejectedTaskNotes("");
        mUpdateTaskStatus.setTotalDistance(0.00);
        mUpdateTaskStatus.setTaskId(mResultData.getId());
        mUpdateTaskStatus.setUserId(mResultData.getUserId());
        try {
            int time = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
            mUpdateTaskStatus.setTime(time);
        } catch (Exception e) {
            String s = e.getMessage();
        }
        databaseHandler.UpdateTaskState(mUpdateTaskStatus);
        ((HomeActivityNew) getActivity()).updateTaskStatus(mUpdateTaskStatus);
    }

    /**
     * Stores the before-task record locally when offline. The record takes its name from a fresh
     * timestamp and its image paths from mFilePath1..3. It then reads the task's records back and
     * shows the first one's files in the three previews, loaded from disk.
     */
    private void saveBeforeAfterPicOffline(String photoName, String notes, int userId, String imageUrl1, String imageUrl2, String imageUrl3, int taskId) {
        try {
            checkCameraPermission();
            if (notes != null) {
                mNote = notes;
            }
            // The name is rebuilt from the current time and the last picked slot, and that name
            // is what gets stored.
            mPhotoName = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + mWhichImage + ".jpg";
            // Creating Local Database Instance
            DatabaseHandler db = new DatabaseHandler(getActivity());
            AddPhotoBeforeTask.ResultData addpredeviceinfo = new AddPhotoBeforeTask.ResultData();
            addpredeviceinfo.setDeviceInfoImageName(mPhotoName);
            addpredeviceinfo.setDeviceInfoNotes(notes);
            addpredeviceinfo.setCreatedBy(userId);
            addpredeviceinfo.setDeviceInfoImagePath(mFilePath1);
            addpredeviceinfo.setDeviceInfoImagePath1(mFilePath2);
            addpredeviceinfo.setDeviceInfoImagePath2(mFilePath3);
            addpredeviceinfo.setTaskId(taskId);
            db.insertBeforeAfterImg3_Details(addpredeviceinfo);

            ArrayList<AddPhotoBeforeTask.ResultData> listBeforeAfter3Img = new ArrayList<>();
            listBeforeAfter3Img = db.getBeforeAfterImg3_Details(taskId);

            // A non-empty read-back means the save went through, so the photo strip replaces the
            // "take picture" prompts and the note row follows mNote.
            if (listBeforeAfter3Img.size() > 0) {
                mLinearBeforeTask.setVisibility(View.VISIBLE);
                mLinearClickHere.setVisibility(View.GONE);
                mTextViewTakePic.setVisibility(View.GONE);
                if (mNote != null && !mNote.isEmpty()) {
                    mLinearNote.setVisibility(View.VISIBLE);
                    mTextViewNote.setText(mNote);
                } else {
                    mLinearNote.setVisibility(View.GONE);
                }
                // The URL fields are cleared and then refilled with local paths.
                // setBeforeTaskDataOffline, which runs right after this save, copies them into the
                // task.
                mImageBeforeTaskURL = "";
                mImageBeforeTaskURL2 = "";
                mImageBeforeTaskURL3 = "";
                if (listBeforeAfter3Img.get(0).getDeviceInfoImagePath() != null ||
                        listBeforeAfter3Img.get(0).getDeviceInfoImagePath1() != null ||
                        listBeforeAfter3Img.get(0).getDeviceInfoImagePath2() != null) {
                    mImageBeforeTaskURL = listBeforeAfter3Img.get(0).getDeviceInfoImagePath();

                    File fileCam1 = new File(mImageBeforeTaskURL);
                    setPhotoBeforeTaskOffline(fileCam1);

                    mImageBeforeTaskURL2 = listBeforeAfter3Img.get(0).getDeviceInfoImagePath1();
                    File fileCam2 = new File(mImageBeforeTaskURL2);
                    setPhotoBeforeTask2Offline(fileCam2);

                    mImageBeforeTaskURL3 = listBeforeAfter3Img.get(0).getDeviceInfoImagePath2();
                    File fileCam3 = new File(mImageBeforeTaskURL3);
                    setPhotoBeforeTask3Offline(fileCam3);
                }
            } else {
                // When no record reads back, the prompts return so the user can try again.
                mLinearBeforeTask.setVisibility(View.GONE);
                mLinearClickHere.setVisibility(View.VISIBLE);
                mTextViewTakePic.setVisibility(View.VISIBLE);
                CommonFunction.showSuccessMsg("Task Updated Successfully.", getActivity());
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }

    }

    /**
     * Reopens the capture dialog after checking permissions. The dialog also clears all three slot
     * encodings when it opens, so earlier picks are not reused.
     */
    public void capturePhotoBeforeTask() {
        // Slot one's encoding is reset here. The dialog resets all three slots when it opens.
        mEncodedBaseString = null;
        checkCameraPermission();
        captureBeforeTaskPhotoDialog(getActivity(), mResultData, this);
    }

    /**
     * Builds a new PreDeviceInfoDto from the current URL, note and name fields and attaches it to
     * mResultData, replacing any earlier one. Empty or null fields are not copied, so the DTO
     * keeps its defaults for them. The task id and the logged-in user id are always set.
     */
    public void setBeforeTaskData() {
        preDeviceInfoDto = new TasksList.PreDeviceInfoDto();
        FWLogger.logInfo(TAG, "mImageBeforeTaskURL : " + mImageBeforeTaskURL);
        if (mImageBeforeTaskURL != null && !mImageBeforeTaskURL.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoImagePath(mImageBeforeTaskURL);
        }
        if (mImageBeforeTaskURL2 != null && !mImageBeforeTaskURL2.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoImagePath1(mImageBeforeTaskURL2);
        }
        if (mImageBeforeTaskURL3 != null && !mImageBeforeTaskURL3.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoImagePath2(mImageBeforeTaskURL3);
        }
        if (mNote != null && !mNote.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoNotes(mNote);
        }
        if (mPhotoName != null && !mPhotoName.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoImageName(mPhotoName);
        }
        preDeviceInfoDto.setTaskId(mResultData.getId());
        preDeviceInfoDto.setCreatedBy(SharedPrefManager.getInstance(getContext()).getUserId());
        mResultData.setPreDeviceInfoDto(preDeviceInfoDto);
    }

    /**
     * Same as setBeforeTaskData; the offline upload path calls it after saveBeforeAfterPicOffline
     * has filled the URL fields with local file paths.
     */
    public void setBeforeTaskDataOffline() {
        preDeviceInfoDto = new TasksList.PreDeviceInfoDto();
        FWLogger.logInfo(TAG, "mImageBeforeTaskURL : " + mImageBeforeTaskURL);
        if (mImageBeforeTaskURL != null && !mImageBeforeTaskURL.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoImagePath(mImageBeforeTaskURL);
        }
        if (mImageBeforeTaskURL2 != null && !mImageBeforeTaskURL2.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoImagePath1(mImageBeforeTaskURL2);
        }
        if (mImageBeforeTaskURL3 != null && !mImageBeforeTaskURL3.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoImagePath2(mImageBeforeTaskURL3);
        }
        if (mNote != null && !mNote.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoNotes(mNote);
        }
        if (mPhotoName != null && !mPhotoName.isEmpty()) {
            preDeviceInfoDto.setDeviceInfoImageName(mPhotoName);
        }
        preDeviceInfoDto.setTaskId(mResultData.getId());
        preDeviceInfoDto.setCreatedBy(SharedPrefManager.getInstance(getContext()).getUserId());
        mResultData.setPreDeviceInfoDto(preDeviceInfoDto);
    }

    /**
     * Uploads the dialog's photos. The note replaces mNote when not null, and the name is a
     * timestamp in yyyyMMdd_HHmmss followed by "_", the last picked slot key and ".jpg", for
     * example ..._BeforeTask3.jpg. Slots never filled go as null Base64 values.
     */
    public void addPhotoBeforeTask(String notes) {
        checkCameraPermission();
        if (notes != null) {
            mNote = notes;
        }
        mPhotoName = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + mWhichImage + ".jpg";
        FWLogger.logInfo(TAG, "Photo Name : " + mPhotoName + "    note : " + notes);
        try {
            // The connection is checked before the progress dialog appears. Each exit path
            // (response, failure, no network, exception) hides the dialog again.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                Api apiSerVice = RetrofitClient.getInstance(getContext()).getMyApi();
                Call<AddPhotoBeforeTask> call11 = apiSerVice.addPhotoBeforeTask(mPhotoName, notes,
                        mResultData.getUserId(), mEncodedBaseString, mEncodedBaseString4
                        , mEncodedBaseString5, mResultData.getId(), "Bearer " + SharedPrefManager.getInstance(getContext()).getUserToken());

                call11.enqueue(new Callback<AddPhotoBeforeTask>() {
                    @Override
                    public void onResponse(Call<AddPhotoBeforeTask> call, Response<AddPhotoBeforeTask> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            // Success needs HTTP 200, a body code of "200", and a message equal to
                            // the English text of either the "saved" or the "updated" resource,
                            // compared in the English locale whatever the device language.
                            if (response.code() == 200) {
                                AddPhotoBeforeTask mAddPhotoBeforeTask = response.body();
                                if (mAddPhotoBeforeTask != null) {
                                    if (mAddPhotoBeforeTask.getCode().equalsIgnoreCase("200")
                                            && (mAddPhotoBeforeTask.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.pre_task_closure_saved_successfully, getActivity()))
                                            || mAddPhotoBeforeTask.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.pre_task_closure_updated_successfully, getActivity())))) {
                                        CommonFunction.showSuccessMsg(mAddPhotoBeforeTask.getMessage(), getActivity());
                                        FWLogger.logInfo(TAG, mAddPhotoBeforeTask.getMessage());
                                        mLinearBeforeTask.setVisibility(View.VISIBLE);
                                        mLinearClickHere.setVisibility(View.GONE);
                                        mTextViewTakePic.setVisibility(View.GONE);
                                        if (mNote != null && !mNote.isEmpty()) {
                                            mLinearNote.setVisibility(View.VISIBLE);
                                            mTextViewNote.setText(mNote);
                                        } else {
                                            mLinearNote.setVisibility(View.GONE);
                                        }
                                        // The URLs and the static encodings are reset so that a
                                        // later dialog starts empty. The previews are then
                                        // reloaded from the paths the server returns for the three
                                        // slots.
                                        mImageBeforeTaskURL = "";
                                        mImageBeforeTaskURL2 = "";
                                        mImageBeforeTaskURL3 = "";
                                        mEncodedBaseString = null;
                                        mEncodedBaseString4 = null;
                                        mEncodedBaseString5 = null;
                                        if (mAddPhotoBeforeTask.getResultData() != null &&
                                                mAddPhotoBeforeTask.getResultData().getDeviceInfoImagePath() != null ||
                                                mAddPhotoBeforeTask.getResultData().getDeviceInfoImagePath1() != null ||
                                                mAddPhotoBeforeTask.getResultData().getDeviceInfoImagePath2() != null) {
                                            mImageBeforeTaskURL = mAddPhotoBeforeTask.getResultData().getDeviceInfoImagePath();
                                            setPhotoBeforeTask(mImageBeforeTaskURL);

                                            mImageBeforeTaskURL2 = mAddPhotoBeforeTask.getResultData().getDeviceInfoImagePath1();
                                            setPhotoBeforeTask2(mImageBeforeTaskURL2);

                                            mImageBeforeTaskURL3 = mAddPhotoBeforeTask.getResultData().getDeviceInfoImagePath2();
                                            setPhotoBeforeTask3(mImageBeforeTaskURL3);
                                        }
                                    } else {
                                        // Any other message puts the "take picture" prompts back
                                        // and shows the server's message to the user.
                                        mLinearBeforeTask.setVisibility(View.GONE);
                                        mLinearClickHere.setVisibility(View.VISIBLE);
                                        mTextViewTakePic.setVisibility(View.VISIBLE);
                                        CommonFunction.showSuccessMsg(mAddPhotoBeforeTask.getMessage(), getActivity());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            String s = e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<AddPhotoBeforeTask> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in AddPreDeviceInfoDetails API:");
                    }
                });

            } else {
                CommonFunction.hideProgressDialog(getActivity());
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(getActivity());
            FWLogger.logInfo(TAG, "Exception in AddPreDeviceInfoDetails API:");
            String s = e.getMessage();
        }
    }

    /**
     * Loads a slot-one image URL into the screen preview with rounded corners. Memory and network
     * caches are bypassed so that a replaced photo at the same URL is fetched again. On error the
     * upload placeholder is shown.
     */
    private void setPhotoBeforeTask(String mImageBeforeTaskURL) {
        com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                mImageViewBeforeTaskPhoto.setImageResource(R.drawable.field_location_upload_photo);
            }
        };
        Picasso.get().load(mImageBeforeTaskURL)
                .placeholder(R.drawable.field_location_upload_photo)
                .error(R.drawable.field_location_upload_photo)
                .transform(new RoundedTransformation(20, 4))
                .fit().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(mImageViewBeforeTaskPhoto, callback);
    }

    /**
     * Slot-one variant for a local file, used after an offline save.
     */
    private void setPhotoBeforeTaskOffline(File file) {
        com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                mImageViewBeforeTaskPhoto.setImageResource(R.drawable.field_location_upload_photo);
            }
        };
        Picasso.get().load(file)
                .placeholder(R.drawable.field_location_upload_photo)
                .error(R.drawable.field_location_upload_photo)
                .transform(new RoundedTransformation(20, 4))
                .fit().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(mImageViewBeforeTaskPhoto, callback);
    }

    /**
     * Slot-two counterpart of setPhotoBeforeTask, drawing into the second preview.
     */
    private void setPhotoBeforeTask2(String mImageBeforeTaskURL) {
        com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                mImageViewBeforeTaskPhoto2.setImageResource(R.drawable.field_location_upload_photo);
            }
        };
        Picasso.get().load(mImageBeforeTaskURL)
                .placeholder(R.drawable.field_location_upload_photo)
                .error(R.drawable.field_location_upload_photo)
                .transform(new RoundedTransformation(20, 4))
                .fit().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(mImageViewBeforeTaskPhoto2, callback);
    }

    /**
     * Slot-two counterpart of setPhotoBeforeTaskOffline.
     */
    private void setPhotoBeforeTask2Offline(File file) {
        com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                mImageViewBeforeTaskPhoto2.setImageResource(R.drawable.field_location_upload_photo);
            }
        };
        Picasso.get().load(file)
                .placeholder(R.drawable.field_location_upload_photo)
                .error(R.drawable.field_location_upload_photo)
                .transform(new RoundedTransformation(20, 4))
                .fit().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(mImageViewBeforeTaskPhoto2, callback);
    }


    /**
     * Slot-three counterpart of setPhotoBeforeTask, drawing into the third preview.
     */
    private void setPhotoBeforeTask3(String mImageBeforeTaskURL) {
        com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                mImageViewBeforeTaskPhoto3.setImageResource(R.drawable.field_location_upload_photo);
            }
        };
        Picasso.get().load(mImageBeforeTaskURL)
                .placeholder(R.drawable.field_location_upload_photo)
                .error(R.drawable.field_location_upload_photo)
                .transform(new RoundedTransformation(20, 4))
                .fit().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(mImageViewBeforeTaskPhoto3, callback);
    }

    /**
     * Slot-three counterpart of setPhotoBeforeTaskOffline.
     */
    private void setPhotoBeforeTask3Offline(File file) {
        com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                mImageViewBeforeTaskPhoto3.setImageResource(R.drawable.field_location_upload_photo);
            }
        };
        Picasso.get().load(file)
                .placeholder(R.drawable.field_location_upload_photo)
                .error(R.drawable.field_location_upload_photo)
                .transform(new RoundedTransformation(20, 4))
                .fit().memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(mImageViewBeforeTaskPhoto3, callback);
    }

    /**
     * Remembers which slot is being filled and then offers camera, gallery or cancel in a dialog
     * that cannot be dismissed without choosing. The stored slot key and number are read later by
     * captureImage and onActivityResult, so only one pick can be in flight at a time.
     */
    public void pickImage(final String whichImage, final int imageNo, ImageUpdateListener mImageUpdateListener) {
        checkCameraPermission();
        mWhichImage = whichImage;
        mImageNo = imageNo;
        this.mImageUpdateListener = mImageUpdateListener;
        final CharSequence[] options = {getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_from_gallery), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.select_option));
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getResources().getString(R.string.take_photo))) {
                    // Without a camera the user gets a message, but the flow still goes on to the
                    // permission check and capture.
                    if (!CameraUtils.isDeviceSupportCamera(getActivity().getApplicationContext())) {
                        CommonFunction.showFailureMsg(getResources().getString(R.string.camera_not_supported), getActivity());
                    }
                    // With every permission granted the camera opens at once. Otherwise the host
                    // is asked to enable them, and if it cannot do so at once,
                    // onRequestPermissionsUpdate later resumes by matching the same "camera
                    // permission" label.
                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        captureImage();
                    } else {
                        if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(CountdownTechFragmentNew.this, "camera permission")) {
                            captureImage();
                        }
                    }
                    dialog.dismiss();
                } else if (options[item].equals(getResources().getString(R.string.choose_from_gallery))) {
                    // Request code 2 marks a gallery pick in onActivityResult; the label "gallery
                    // permission" lets onRequestPermissionsUpdate resume this path.
                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);
                    } else {
                        if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(CountdownTechFragmentNew.this, "gallery permission")) {
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 2);
                        }
                    }
                    dialog.dismiss();
                } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    //FUNC FOR CAMERA
    private void captureImage() {
        FWLogger.logInfo(TAG, "captureImage: ");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            File directory = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            file = File.createTempFile(getFileName(), ".jpg", directory);
        } catch (IOException e) {
            e.printStackTrace();
            CommonFunction.showFailureMsg(getResources().getString(R.string.failed_to_load), getActivity());
            return;
        }
        mCapturedImagePath = file.getAbsolutePath();
        mImageUri = FileProvider.getUriForFile(getActivity(), "com.galnoto.fieldweb.provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, 100);
    }

    /**
     * Builds the temp-file prefix from a timestamp, the slot key and the slot number.
     * File.createTempFile then adds its own random digits and ".jpg", giving for example
     * <timestamp>_BeforeTask2_2_<digits>.jpg.
     */
    private String getFileName() throws IOException {
        String timestamp = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        String imageFileName = timestamp + "_" + mWhichImage + "_" + mImageNo + "_";
        return imageFileName;
    }

    /**
     * Handles both pick paths the same way: load the image sampled and rotated upright, find its
     * file path, compress it to about 200 KB, stamp date, time, addressText and a "Source" line on
     * it, then route it by mWhichImage. If geocoding has not finished, addressText is still null
     * and the stamp reads "null" for the address.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            FWLogger.logInfo(TAG, "Camera");
            try {
                // Tells listeners of the FileProvider URI that the camera has changed its content,
                // before the image is read back.
                getActivity().getContentResolver().notifyChange(mImageUri, null);
                Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getContext(), mImageUri, mCapturedImagePath);
                String filePath = CameraUtils.getFilePathFromURI(mImageUri, getContext());
                Bitmap orgBitmap = CommonFunction.ImgCompressUpto200KB(filePath, bitmap);
                SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                Date date = new Date();
                SimpleDateFormat simpletimeformat = new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
                String date1 = simpledateformat.format(date);
                String time = simpletimeformat.format(date);
                String waterText = date1 + " " + time + "\n" +
                        addressText + "\nSource : Live";

                bitmap = CommonFunction.drawTextToBitmap(waterText, orgBitmap);

                // Before-task keys go to the dialog slots. Any other key is passed to the listener
                // given to pickImage, which must then be non-null.
                if (mWhichImage.equalsIgnoreCase(mBeforeTaskImage)) {
                    setBeforeTaskPhoto(bitmap, filePath);
                } else if (mWhichImage.equalsIgnoreCase(mBeforeTaskImage2)) {
                    setBeforeTaskPhoto2(bitmap, filePath);
                } else if (mWhichImage.equalsIgnoreCase(mBeforeTaskImage3)) {
                    setBeforeTaskPhoto3(bitmap, filePath);
                } else
                    mImageUpdateListener.onImageCaptured(bitmap, mWhichImage, mImageNo);
            } catch (Exception e) {
                CommonFunction.showFailureMsg(getResources().getString(R.string.failed_to_load), getActivity());
                FWLogger.logInfo("Camera", e.toString());
            }
        } else if (requestCode == 2) {
            // Only RESULT_OK reads the gallery data. A cancel shows "Canceled", and any other code
            // shows the generic failure message.
            if (resultCode == Activity.RESULT_OK) {
                FWLogger.logInfo(TAG, "Gallery");
                Uri selectedImageUri = data.getData();
                try {
                    // No captured path exists for a gallery pick, so null is passed and the image
                    // is read through its URI alone.
                    Bitmap bitmaps = ImageUtils.handleSamplingAndRotationBitmap(getContext(), selectedImageUri, null);
                    String filePath = CameraUtils.getFilePathFromURI(selectedImageUri, getContext());
                    FWLogger.logInfo("filePath : ", filePath);
                    Bitmap orgBitmap = CommonFunction.ImgCompressUpto200KB(filePath, bitmaps);
                    SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                    Date date = new Date();
                    SimpleDateFormat simpletimeformat = new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
                    String date1 = simpledateformat.format(date);
                    String time = simpletimeformat.format(date);
                    String waterText = date1 + " " + time + "\n" +
                            addressText + "\nSource : Gallery";

                    Bitmap bitmap = CommonFunction.drawTextToBitmap(waterText, orgBitmap);

                    if (mWhichImage.equalsIgnoreCase(mBeforeTaskImage)) {
                        setBeforeTaskPhoto(bitmap, filePath);
                    } else if (mWhichImage.equalsIgnoreCase(mBeforeTaskImage2)) {
                        setBeforeTaskPhoto2(bitmap, filePath);
                    } else if (mWhichImage.equalsIgnoreCase(mBeforeTaskImage3)) {
                        setBeforeTaskPhoto3(bitmap, filePath);
                    } else
                        mImageUpdateListener.onImageCaptured(bitmap, mWhichImage, mImageNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                CommonFunction.showFailureMsg("Canceled", getActivity());

            } else
                CommonFunction.showFailureMsg(getResources().getString(R.string.sorry_failed), getActivity());
        }
    }

    /**
     * Fills slot one. It keeps the file path for the offline save, stores the Base64 that the
     * upload button tests and sends, and shows the bitmap in the dialog.
     */
    public void setBeforeTaskPhoto(Bitmap bitmap, String filePath) {
        try {
            mFilePath1 = filePath;
            mImageViewBeforeTask.setBackground(null);
            mEncodedBaseString = ImageUtils.ConvertBitmapToString(bitmap);
            FWLogger.logInfo(TAG, "BeforeTask_Base64 : " + mEncodedBaseString);
            mImageViewBeforeTask.setImageBitmap(bitmap);
        } catch (Exception ex) {
            String s = ex.getMessage();
        }
    }

    /**
     * Slot-two counterpart of setBeforeTaskPhoto, filling mFilePath2 and mEncodedBaseString4.
     */
    public void setBeforeTaskPhoto2(Bitmap bitmap, String filePath) {
        try {
            mFilePath2 = filePath;
            mImageViewBeforeTask2.setBackground(null);
            mEncodedBaseString4 = ImageUtils.ConvertBitmapToString(bitmap);
            FWLogger.logInfo(TAG, "BeforeTask_Base64 : " + mEncodedBaseString4);
            mImageViewBeforeTask2.setImageBitmap(bitmap);
        } catch (Exception ex) {
            String s = ex.getMessage();
        }
    }

    /**
     * Slot-three counterpart of setBeforeTaskPhoto, filling mFilePath3 and mEncodedBaseString5.
     */
    public void setBeforeTaskPhoto3(Bitmap bitmap, String filePath) {
        try {
            mFilePath3 = filePath;
            mImageViewBeforeTask3.setBackground(null);
            mEncodedBaseString5 = ImageUtils.ConvertBitmapToString(bitmap);
            FWLogger.logInfo(TAG, "BeforeTask_Base64 : " + mEncodedBaseString5);
            mImageViewBeforeTask3.setImageBitmap(bitmap);
        } catch (Exception ex) {
            String s = ex.getMessage();
        }
    }

    /**
     * Called by the host after a permission request started from pickImage. When granted, it
     * resumes the action named by the label that pickImage passed; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsUpdate(final boolean isFullfiled, String permission) {
        if (isFullfiled) {
            if (permission.equalsIgnoreCase("gallery permission")) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
            } else if (permission.equalsIgnoreCase("camera permission")) {
                captureImage();
            }
        }
    }



    /**
     * Receives images for slot keys other than the three before-task keys, together with the key
     * and slot number they were picked for.
     */
    public interface ImageUpdateListener {
        void onImageCaptured(Bitmap bitmap, String whichImage, int imageNo);
    }

    //PLAY AUDIO FUNC
    private void playRecordedFile(String fileName) {
        try {
            if (fileName != null && !fileName.isEmpty() && fileName.contains(".wav")) {
                // Create a Uri for the audio file
                Uri uri = Uri.parse(fileName);
                // Create an Intent with ACTION_VIEW and the mime type for audio files
                Intent intentview = new Intent();
                intentview.setAction(Intent.ACTION_VIEW);
                intentview.setDataAndType(uri, "audio/*");
                intentview.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Launch the default media player
                startActivity(intentview);
            } else {
                CommonFunction.showFailureMsg("Audio File not found!!", getActivity());
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it starts the system
     * request, which answers later, and returns false.
     */
    public boolean AudioPermission() {
        boolean isPermissionEnabled = false;
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                isPermissionEnabled = true;
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }

        return isPermissionEnabled;
    }
    /**
     * Checks permissions in tiers by Android version, and each tier requests its group only when
     * every permission in it is denied. The result starts false and only ever turns true, so it is
     * true when any tier found a grant. More than one request can start in a single call.
     */
    private boolean checkCameraPermission() {
        boolean isPermissionEnabled = false;
        try {
            if (Build.VERSION.SDK_INT >= 33) { // Android 13 or higher
                int readAudioPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO);
                int readMediaImageGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                int readMediaVideoGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO);
                // On API 33 and later the three media-read permissions form one group; any one of
                // them granted counts as enabled.
                if (readAudioPermission != PackageManager.PERMISSION_GRANTED && readMediaImageGranted != PackageManager.PERMISSION_GRANTED && readMediaVideoGranted != PackageManager.PERMISSION_GRANTED) {
                    // Request READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO permissions
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 1);
                } else {
                    isPermissionEnabled = true;
                }
            }
            // On API 30 and later the camera permission is checked and requested on its own.
            if (Build.VERSION.SDK_INT >= 30) { // Android 11 or higher
                // Check if CAMERA permission is granted
                int cameraPermissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                if (cameraPermissionGranted != PackageManager.PERMISSION_GRANTED) {
                    // Request CAMERA permission
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    isPermissionEnabled = true;
                }
            }
            // On API 31 and later the camera, storage write and media-image permissions are
            // checked together.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12 or higher
                // Check if CAMERA permission is granted
                int cameraPermissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                int writePermissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int readMediaImageGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                if (cameraPermissionGranted != PackageManager.PERMISSION_GRANTED && writePermissionGranted != PackageManager.PERMISSION_GRANTED && readMediaImageGranted != PackageManager.PERMISSION_GRANTED) {
                    // Request CAMERA, WRITE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES permissions
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES}, 1);
                } else {
                    isPermissionEnabled = true;
                }
            }

            // This last tier runs on every version, with camera and storage write as a pair.
            int cameraPermissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int writePermissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermissionGranted != PackageManager.PERMISSION_GRANTED && writePermissionGranted != PackageManager.PERMISSION_GRANTED) {
                // Request both CAMERA and WRITE_EXTERNAL_STORAGE permissions
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                isPermissionEnabled = true;
            }
        } catch (Exception e) {
            String s = e.getMessage();
        }
        return isPermissionEnabled;
    }

    //CALL FUNCTION
    private void TelCMI(Activity activity, String mContactNo) {
        try {
            String mMobileNo = SharedPrefManager.getInstance(activity).getMOBILE_OR_EMAIL();
            List<TeleCMICall> teleCMICallList = new ArrayList<>();
            ArrayList<Pcmo> pcmoList = new ArrayList<>();
            ArrayList<Connect> connectList = new ArrayList<>();
            TeleCMICall teleCMICall = new TeleCMICall();
            teleCMICall.setAppid(0);
            teleCMICall.setSecret("YOUR_TELECMI_SECRET");
            teleCMICall.setFrom(Long.valueOf("910000000000"));
            teleCMICall.setTo(Long.valueOf("91" + mMobileNo));
            Pcmo pcmo1 = new Pcmo();
            pcmo1.setAction("record");
            Pcmo pcmo = new Pcmo();
            pcmo.setAction("bridge");
            pcmo.setDuration(100);
            pcmo.setTimeout(20);
            pcmo.setFrom(Long.valueOf("910000000000"));
            pcmo.setLoop(2);
            teleCMICall.setPcmo(pcmoList);
            Connect connect = new Connect();
            connect.setType("pstn");
            connect.setNumber(Long.valueOf("91" + mContactNo));
            connectList.add(connect);
            pcmo.setConnect(connectList);
            pcmoList.add(pcmo1);
            pcmoList.add(pcmo);
            teleCMICallList.add(teleCMICall);
            ((HomeActivityNew) activity).postData(teleCMICallList);
        } catch (Exception e) {
            String s = e.getMessage();
        }
    }

    /**
     * When neither fine nor coarse location is granted, it asks for fine location and returns, and
     * it does not call itself again after that. With permission, it reads the last known fix and
     * reverse-geocodes it on a new thread. With no fix, it geocodes the previous lat/lon instead,
     * which are 0.0 the first time.
     */
    private void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                    new Thread(() -> getAddressFromLocation(lat, lon)).start();
                } else {
                    new Thread(() -> getAddressFromLocation(lat, lon)).start();
                }
            }
        });
    }

    /**
     * Puts the first address line for the coordinates into addressText and saves it to preferences
     * for photo stamps. An empty result stores "Phone GPS is OFF", and an exception leaves both
     * values as they were. It is called on a background thread, so addressText can change while a
     * photo is being stamped.
     */
    public void getAddressFromLocation(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses;
        try {
            // getFromLocation is a blocking call, so the location listener runs this on a
            // background thread.
            geocoder = new Geocoder(getContext(), Locale.getDefault());
            // We are calling getFromLocation for latitude and
            // longitude.It will return the list of address
            // inside the addressList
            addresses
                    = geocoder
                    .getFromLocation(
                            latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                addressText = address.getAddressLine(0);
                SharedPrefManager.getInstance(getContext()).setAddressImage(addressText);
                System.out.println("Address: " + addressText);
            } else {
                addressText = "Phone GPS is OFF";
                SharedPrefManager.getInstance(getContext()).setAddressImage(addressText);
            }

        } catch (Exception e) {
            String s = e.getMessage();
        }

    }

    /**
     * Shows the non-cancelable bottom dialog for before-task photos. It rebinds the three slot
     * views, clears the three encodings, and lets each view start pickImage with its own slot key
     * and number. Upload needs at least one filled slot, then takes the online or offline path,
     * starts the timer from the current mElapsedTime, re-enables the start button as "end task"
     * and closes.
     */
    public void captureBeforeTaskPhotoDialog(final Activity activity, final TasksList.ResultData resultData, Fragment currentFragment) {
        final FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_before_task_photo);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button buttonUpload = dialog.findViewById(R.id.button_upload);
        final EditText editTextNote = dialog.findViewById(R.id.editText_note);
        mImageViewBeforeTask = dialog.findViewById(R.id.imageView_before_task);
        mImageViewBeforeTask2 = dialog.findViewById(R.id.imageView_before_task2);
        mImageViewBeforeTask3 = dialog.findViewById(R.id.imageView_before_task3);
        mEncodedBaseString = null;
        mEncodedBaseString4 = null;
        mEncodedBaseString5 = null;
        mImageViewBeforeTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(mBeforeTaskImage, 1, null);
            }
        });
        mImageViewBeforeTask2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(mBeforeTaskImage2, 2, null);
            }
        });
        mImageViewBeforeTask3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(mBeforeTaskImage3, 3, null);
            }
        });
        buttonUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three encodings null means nothing was picked since the dialog opened, so
                // the user is asked to add an image and the dialog stays open.
                if (mEncodedBaseString == null && mEncodedBaseString4 == null && mEncodedBaseString5 == null) {
                    CommonFunction.showFailureMsg("Please Add/Capture Image", activity);
                } else {
                    if (Connectivity.isNetworkAvailableRetro(activity)) {
                        // The upload is queued and runs asynchronously, so the started status is
                        // sent right away without waiting for the photo response.
                        addPhotoBeforeTask(editTextNote.getText().toString());
                        updatestatusfromTaskDialog();
                    } else { // kept on the phone; the start is also kept for the task list's sync
                        // Offline order matters: the local save fills the URL fields with file
                        // paths, setBeforeTaskDataOffline copies them onto the task, and only then
                        // is the started state written and reported.
                        saveBeforeAfterPicOffline(mPhotoName, editTextNote.getText().toString(), mResultData.getUserId(),
                                mFilePath1, mFilePath2, mFilePath3, mResultData.getId());
                        setBeforeTaskDataOffline();
                        updatestatusfromTaskDialogOffline();
                    }
                    // Even if relabelling fails, the dialog is still dismissed so the screen is
                    // not left blocked.
                    try {
                        startTimer();
                        mButtonStartTask.setEnabled(true);
                        mButtonStartTask.setText(getResources().getString(R.string.end_task));
                        dialog.dismiss();
                    } catch (Exception e) {
                        dialog.dismiss();
                        String s = e.getMessage();
                    }
                }
            }
        });
        dialog.show();
    }

    //To Clear
    private void clearBitmapArray() {
        mEncodedBaseString = "";
        mEncodedBaseString4 = "";
        mEncodedBaseString5 = "";
    }

    /**
     * Receives the accepted speed label, or null when the test gives any other result;
     * checkSpeedStatus always calls it on the UI thread.
     */
    public interface SpeedStatusCallback {
        void onSpeedStatusAvailable(String speedStatus);
    }

    /**
     * Runs the speed test from a single-thread executor. "Excellent", "Good" or "Fair" is stored
     * in mBandwidthStatus and passed on, and anything else, including null, is reported as null.
     * mContext must be an Activity, because the result is posted with runOnUiThread. shutdown lets
     * the queued test finish and accepts no further tasks.
     */
    public void checkSpeedStatus(SpeedStatusCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {
            SpeedTestHelper speedTestHelper = new SpeedTestHelper(mContext);
            speedTestHelper.startSpeedTest(networkSpeed -> {
                if (networkSpeed != null && (networkSpeed.equalsIgnoreCase("Excellent") ||
                        networkSpeed.equalsIgnoreCase("Good") ||
                        networkSpeed.equalsIgnoreCase("Fair"))) {
                    mBandwidthStatus = networkSpeed;
                    ((Activity) mContext).runOnUiThread(() -> {
                        callback.onSpeedStatusAvailable(networkSpeed);
                    });
                } else {
                    // Network speed is not valid
                    ((Activity) mContext).runOnUiThread(() -> {
                        callback.onSpeedStatusAvailable(null);
                    });
                }
            });
        });
        executor.shutdown();
    }

    /**
     * Shows the host header again, since onCreateView hid it, once the fragment leaves its
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ((HomeActivityNew) getActivity()).showHeader();
    }
}
