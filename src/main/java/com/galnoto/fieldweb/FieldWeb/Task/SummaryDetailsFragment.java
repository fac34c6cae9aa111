/*
 * Shows a read-only summary of a task's closure and lets the technician submit it. The closure
 * data and the task arrive as serializable arguments. Used-item lists come from shared preferences
 * under "FOC_REQ_ITEM" and "MULTI_ITEM_UPDATED_ARRY". onCreateView loads these, then inIt binds
 * the views, fills them through setTaskClosureToView and asks the server for the checkpoint or
 * input form. Submitting sends the closure with Retrofit when online; offline it writes the
 * closure and its child lists to the local database. Both paths end in the same routing: the
 * payment screen for a "Rate" task in state 2 with payment mode id 2, otherwise the task tab.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.CheckPtSummaryAdapter;
import com.galnoto.fieldweb.Adapter.DeviceListViewAdapterNew;
import com.galnoto.fieldweb.Adapter.NotesViewAdapter;
import com.galnoto.fieldweb.Adapter.SummaryTextInputFormAdapter;
import com.galnoto.fieldweb.Adapter.TaskSummaryTechMultitemListAdapter;
import com.galnoto.fieldweb.Adapter.TaskUpdateItem.TaskSummaryUsedMultitemListAdapter;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.FOC.UpdateReIssuedItems;
import com.galnoto.fieldweb.DTO.FSR.AllChkPointInputFormDTO;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateTaskClosure;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Home.TechDashboardFragmentNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own click listener for the submit button. It also handles responses tagged
 * "TaskClosure" through onTaskComplete, which decides success and routing the same way as
 * updateTask's Retrofit callback.
 */
public class SummaryDetailsFragment extends Fragment implements View.OnClickListener, OnTaskCompleteListener {
    private View mRootView;
    private ImageView mImageViewFieldPhoto, mImageViewFieldPhoto2, mImageViewFieldPhoto3, mImageViewPhotoBeforeTask, mImageViewPhotoBeforeTask2, mImageViewPhotoBeforeTask3;
    private TextView mTextViewWorkMode, mtextView_signed_bytechName, mTextViewSignedBy, mTextViewSignedMobileNo, mTextViewRating, mtextChkPointInputForm;
    private RecyclerView mRecyclerViewNote, mRecyclerViewDeviceList, multiItemCompltedTaskDetls, mUsedItemUpdatedRecyclerview, mrecyclerViewChkPointTextInput;
    private ImageView mImageViewSignature, mImageViewTechSignature;
    private Button buttonSubmit;
    private RatingBar mRatingBar;
    private LinearLayoutManager mLayoutManager;
    private List<TaskClosure.TechnicalNotedto> mTechnicalNoteDTOs = new ArrayList<>();
    private NotesViewAdapter mNotesViewAdapter;
    private List<TaskClosure.DeviceInfoList> mDeviceInfoLists = new ArrayList<>();
    private DeviceListViewAdapterNew mDeviceListViewAdapter;
    private LinearLayout mLinearNotesList, mLinearDeviceList;
    /**
     * Starts as an empty object, so getTaskId in onCreateView has something to read when no
     * arguments bundle is supplied. After a submit response it is replaced by the server's result
     * data.
     */
    private TaskClosure.ResultData mTaskClosureResultData = new TaskClosure.ResultData();
    private UpdateTaskClosure mUpdateTaskClosure;
    /**
     * Copied from the closure data in onCreateView. It is used for the checkpoint request and for
     * the "Task_Id" analytics parameter.
     */
    private int mTaskId;
    private String TAG = "SummaryDetailsFragment";
    /**
     * The task passed as "taskResult". Its task state, payment mode and payment mode id decide
     * whether a successful submit goes to the payment screen.
     */
    private TasksList.ResultData mResultData;
    /**
     * The host activity, kept so that Retrofit callbacks can show messages and the progress dialog
     * through it.
     */
    Activity activity;
    private TableRow tblRowItemSummry;
    private RelativeLayout itemLayout, usedItemUpdatedLayout;
    private TaskSummaryTechMultitemListAdapter taskSummaryTechMultitemListAdapter;
    private TaskSummaryUsedMultitemListAdapter taskSummaryUsedMultitemListAdapter;
    private SummaryTextInputFormAdapter summaryTextInputFormAdapter;
    private CheckPtSummaryAdapter checkPtSummaryAdapter;

    /**
     * Replaced only by TechSignPostListener; nothing else in this class reads it.
     */
    ArrayList<TaskClosure.ResultData> finalTechSignArry = new ArrayList<>();
    DatabaseHandler databaseHandler;
    /**
     * Used-item list read from preferences. It feeds the assigned-items adapter and is forwarded
     * to the payment screen as "usedItemQty".
     */
    ArrayList<TaskClosure.UsedItemDetailsDto> usedItemDetailsDtos = new ArrayList<>();
    /**
     * Only the first entry's multiple-item list is ever displayed.
     */
    ArrayList<UpdateReIssuedItems.ResultData> addedMoreUsdItemDetailsArry = new ArrayList<>();
    private TableRow techTableInfoLayout;
    /**
     * The field photo and signature values are encoded strings decoded into bitmaps. The
     * before-task values are image paths loaded by Picasso, and they keep their empty default when
     * the task has no pre-device image path.
     */
    private String mFieldImageURL = "", mFieldImageURL2 = "", mFieldImageURL3 = "", mSignatureImage = "", mSignatureTechImage = "", mImageBeforeTaskURL = "", mImageBeforeTaskURL2 = "", mImageBeforeTaskURL3 = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        mRootView = inflater.inflate(R.layout.fragment_summary_details, container, false);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.summary_details);
        ((HomeActivityNew) getActivity()).hideHeader();
        activity = ((HomeActivityNew) getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both arguments are read from the same bundle. A bundle missing a key yields null for
            // that field.
            mTaskClosureResultData = (TaskClosure.ResultData) bundle.getSerializable("taskClosureResult");
        }
        if (bundle != null) {
            mResultData = (TasksList.ResultData) bundle.getSerializable("taskResult");
        }
        try {
            // If the read throws, the assignment is skipped and the field keeps its initial empty
            // list.
            usedItemDetailsDtos = SharedPrefManager.getFOCUsedItemArrayList(getContext(), "FOC_REQ_ITEM");
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            addedMoreUsdItemDetailsArry = SharedPrefManager.getUsedMultiItemArry(getContext(), "MULTI_ITEM_UPDATED_ARRY");
        } catch (Exception e) {
            e.getMessage();
        }
        // Read before inIt, because inIt starts the checkpoint request that sends this id.
        mTaskId = mTaskClosureResultData.getTaskId();
        databaseHandler = new DatabaseHandler(getContext());
        // inIt must run after the arguments and preference lists are loaded, since
        // setTaskClosureToView reads them.
        inIt();
        // Registered after inIt so that the root view takes focus once the content is bound.
        manageBackPress();
        return mRootView;
    }

    private void inIt() {
        mImageViewFieldPhoto = mRootView.findViewById(R.id.imageView_field_photo);
        mImageViewFieldPhoto2 = mRootView.findViewById(R.id.imageView_field_photo2);
        mImageViewFieldPhoto3 = mRootView.findViewById(R.id.imageView_field_photo3);
        mImageViewPhotoBeforeTask = mRootView.findViewById(R.id.imageView_before_task);
        mImageViewPhotoBeforeTask2 = mRootView.findViewById(R.id.imageview_before_task2);
        mImageViewPhotoBeforeTask3 = mRootView.findViewById(R.id.imageview_before_task3);
        mTextViewWorkMode = mRootView.findViewById(R.id.textView_work_mode);
        mRecyclerViewNote = mRootView.findViewById(R.id.recyclerView_note_view);
        mRecyclerViewDeviceList = mRootView.findViewById(R.id.recyclerView_device_view);
        multiItemCompltedTaskDetls = mRootView.findViewById(R.id.multiItemCompltedTaskDetls);
        mUsedItemUpdatedRecyclerview = mRootView.findViewById(R.id.usedItemUpdatedRecyclerview);
        mImageViewSignature = mRootView.findViewById(R.id.customer_signature);
        mImageViewTechSignature = mRootView.findViewById(R.id.tech_signature);
        mTextViewSignedBy = mRootView.findViewById(R.id.textView_signed_by);
        mtextView_signed_bytechName = mRootView.findViewById(R.id.textView_signed_bytechName);
        mTextViewSignedMobileNo = mRootView.findViewById(R.id.textview_signed_mobile_no);
        mRatingBar = mRootView.findViewById(R.id.ratingbar_task_closure_view);
        mTextViewRating = mRootView.findViewById(R.id.textView_rating);
        buttonSubmit = mRootView.findViewById(R.id.button_submit_closure);
        techTableInfoLayout = mRootView.findViewById(R.id.techTableInfoLayout);

        usedItemUpdatedLayout = mRootView.findViewById(R.id.usedItemUpdatedLayout);
        mtextChkPointInputForm = mRootView.findViewById(R.id.textChkPointInputForm);
        mrecyclerViewChkPointTextInput = mRootView.findViewById(R.id.recyclerViewChkPointTextInput);


        mLinearNotesList = mRootView.findViewById(R.id.linear_notes_list);
        mLinearDeviceList = mRootView.findViewById(R.id.linear_device_list);
        tblRowItemSummry = mRootView.findViewById(R.id.tblRowItemSummry);
        itemLayout = mRootView.findViewById(R.id.itemLayout);

        // Both sections stay hidden unless setTaskClosureToView finds a non-null, non-empty list
        // for them.
        mLinearNotesList.setVisibility(View.GONE);
        mLinearDeviceList.setVisibility(View.GONE);
        // The submit button is the only view given this listener, so onClick only ever sees its
        // id.
        buttonSubmit.setOnClickListener(this);
        setTaskClosureToView();
        // The request is asynchronous. The checkpoint heading and list fill in later, from the
        // Retrofit callback.
        getAllChkPointWithCategory(getActivity(), getContext(), mTaskId);
    }

    private void setTaskClosureToView() {
        mTextViewWorkMode.setText(mTaskClosureResultData.getWorkModeType());
        mRatingBar.setRating(mTaskClosureResultData.getRatingBar());
        // The label is read back from the bar so it matches what the bar shows. For example, a
        // stored rating of 4 is displayed as "4.0".
        mTextViewRating.setText("" + mRatingBar.getRating());
        // Makes the bar display-only, so the customer's rating cannot be changed on this screen.
        mRatingBar.setFocusable(false);
        mRatingBar.setIsIndicator(true);
        mTextViewSignedBy.setText(mTaskClosureResultData.getSignedBy());
        mFieldImageURL = mTaskClosureResultData.getFieldPhoto();
        mFieldImageURL2 = mTaskClosureResultData.getFieldPhoto1();
        mFieldImageURL3 = mTaskClosureResultData.getFieldPhoto2();
        //Check For null or empty
        if (mResultData.getPreDeviceInfoDto() != null && mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath() != null
                && !mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath().isEmpty()) {
            // Before-task paths are taken only when the first path is non-empty. The second and
            // third are copied as they are and may still be null or empty.
            mImageBeforeTaskURL = mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath();
            mImageBeforeTaskURL2 = mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath1();
            mImageBeforeTaskURL3 = mResultData.getPreDeviceInfoDto().getDeviceInfoImagePath2();
        }
        // A mobile number of 0 means none was captured and shows the "na" string. Otherwise, for
        // example, country code "91" with number 12345 shows "+91 12345".
        if (mTaskClosureResultData.getMobileNo() == 0) {
            mTextViewSignedMobileNo.setText(getResources().getString(R.string.na));
        } else {
            String countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
            mTextViewSignedMobileNo.setText("+" + countryCode + " " + mTaskClosureResultData.getMobileNo());
        }
        // Each image setter has its own try block, so one failed decode or load does not stop the
        // remaining images.
        setPhotoBeforeTask();
        setPhotoBeforeTask2();
        setPhotoBeforeTask3();
        setFieldPhoto();
        setFieldPhoto2();
        setFieldPhoto3();
        setSignatureImage();
        setSignatureTechImage();

        //for multiple item
        try {
            List<TasksList.MultipleItemAssigned> multipleItemAssigned = new ArrayList<>();
            multipleItemAssigned = mResultData.getMultipleItemAssigned();
            // Assigned items are listed only when the task has no quotation (id 0) and the list is
            // non-empty. A null list throws inside the try, and the section then stays as the
            // layout set it.
            if (mResultData.getQuotationId() == 0) {
                if (multipleItemAssigned.size() > 0) {
                    itemLayout.setVisibility(View.VISIBLE);
                    tblRowItemSummry.setVisibility(View.VISIBLE);
                    mLayoutManager = new LinearLayoutManager(getActivity());
                    multiItemCompltedTaskDetls.setLayoutManager(mLayoutManager);
                    taskSummaryTechMultitemListAdapter = new TaskSummaryTechMultitemListAdapter(getActivity(), multipleItemAssigned, usedItemDetailsDtos);
                    multiItemCompltedTaskDetls.setAdapter(taskSummaryTechMultitemListAdapter);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        //for multiple item
        try {
            // Only the first stored entry is shown. An empty or null preference list throws here,
            // is caught, and leaves the updated-items layout as inflated.
            if (addedMoreUsdItemDetailsArry.get(0).getMultipleItemAssigned().size() > 0) {
                usedItemUpdatedLayout.setVisibility(View.VISIBLE);
                mLayoutManager = new LinearLayoutManager(getActivity());
                mUsedItemUpdatedRecyclerview.setLayoutManager(mLayoutManager);
                taskSummaryUsedMultitemListAdapter = new TaskSummaryUsedMultitemListAdapter(getActivity(), addedMoreUsdItemDetailsArry.get(0).getMultipleItemAssigned());
                mUsedItemUpdatedRecyclerview.setAdapter(taskSummaryUsedMultitemListAdapter);
            }
        } catch (Exception e) {
            e.getMessage();
        }


        // The notes section is shown only for a non-null, non-empty list. Each RecyclerView gets a
        // fresh LinearLayoutManager because one manager cannot be attached to two RecyclerViews.
        if (mTaskClosureResultData.getTechnicalNotedto() != null) {
            mTechnicalNoteDTOs = mTaskClosureResultData.getTechnicalNotedto();
            if (mTechnicalNoteDTOs.size() > 0) {
                mLinearNotesList.setVisibility(View.VISIBLE);
                mNotesViewAdapter = new NotesViewAdapter(mTechnicalNoteDTOs, getContext());
                mLayoutManager = new LinearLayoutManager(getContext());
                mRecyclerViewNote.setLayoutManager(mLayoutManager);
                mRecyclerViewNote.setAdapter(mNotesViewAdapter);
            }

        }
        // The device list follows the same rule as the notes: a null or empty list keeps the
        // section hidden.
        if (mTaskClosureResultData.getDeviceInfoList() != null) {
            mDeviceInfoLists = mTaskClosureResultData.getDeviceInfoList();
            if (mDeviceInfoLists.size() > 0) {
                mLinearDeviceList.setVisibility(View.VISIBLE);
                mDeviceListViewAdapter = new DeviceListViewAdapterNew(mDeviceInfoLists, getActivity());
                mLayoutManager = new LinearLayoutManager(getContext());
                mRecyclerViewDeviceList.setLayoutManager(mLayoutManager);
                mRecyclerViewDeviceList.setAdapter(mDeviceListViewAdapter);
            }
        }
    }

    private void setSignatureImage() { // this is for customer signature
        try {
            mSignatureImage = mTaskClosureResultData.getCustomerSignatureImage();
            // The signature string is decoded, resized with a target of 300, and given rounded
            // corners of radius 30. Any exception along the way leaves the view as laid out.
            Bitmap bitmap = CameraUtils.getResizedBitmapLessThan500KB(ImageUtils.ConvertStringToBitmap(mSignatureImage), 300);
            Bitmap roundBitmap = ImageUtils.getRoundedCornerBitmap(bitmap, 30);
            mImageViewSignature.setImageBitmap(roundBitmap);
            mImageViewSignature.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    /**
     * A non-null technician signature reveals the technician table row. The signer's name there is
     * the logged-in user's first name from the host activity, not a value from the closure data.
     */
    private void setSignatureTechImage() { // this is for Technician signature
        try {
            if (mTaskClosureResultData.getTechSignatureImage() != null) {
                try {
                    techTableInfoLayout.setVisibility(View.VISIBLE);
                    // Has its own try so that a failure to fill the name still lets the signature
                    // image be drawn.
                    mtextView_signed_bytechName.setText(((HomeActivityNew) getActivity()).mUserDetails.getFirstName());
                } catch (Exception exception) {
                    exception.getMessage();
                }
                mSignatureTechImage = mTaskClosureResultData.getTechSignatureImage();
                Bitmap bitmap = ImageUtils.ConvertStringToBitmap(mSignatureTechImage);
                bitmap = CameraUtils.getResizedBitmapLessThan500KB(bitmap, 300);
                Bitmap roundBitmap = ImageUtils.getRoundedCornerBitmap(bitmap, 30);
                mImageViewTechSignature.setImageBitmap(roundBitmap);
                mImageViewTechSignature.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                // With no technician signature the image view is cleared, and the technician row
                // keeps its layout visibility.
                mImageViewTechSignature.setImageBitmap(null);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Field photos use the same decode-and-resize pipeline as the signatures, but with a corner
     * radius of 50 instead of 30.
     */
    private void setFieldPhoto() {
        try {
            Bitmap bitmap = CameraUtils.getResizedBitmapLessThan500KB(ImageUtils.ConvertStringToBitmap(mFieldImageURL), 300);
            Bitmap roundBitmap = ImageUtils.getRoundedCornerBitmap(bitmap, 50);
            mImageViewFieldPhoto.setImageBitmap(roundBitmap);
            mImageViewFieldPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void setFieldPhoto2() {
        try {
            Bitmap bitmap = CameraUtils.getResizedBitmapLessThan500KB(ImageUtils.ConvertStringToBitmap(mFieldImageURL2), 300);
            Bitmap roundBitmap = ImageUtils.getRoundedCornerBitmap(bitmap, 50);
            mImageViewFieldPhoto2.setImageBitmap(roundBitmap);
            mImageViewFieldPhoto2.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void setFieldPhoto3() {
        try {
            Bitmap bitmap = CameraUtils.getResizedBitmapLessThan500KB(ImageUtils.ConvertStringToBitmap(mFieldImageURL3), 300);
            Bitmap roundBitmap = ImageUtils.getRoundedCornerBitmap(bitmap, 50);
            mImageViewFieldPhoto3.setImageBitmap(roundBitmap);
            mImageViewFieldPhoto3.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void setPhotoBeforeTask() {
        try {
            // The placeholder shows while loading and the error drawable on failure. Both cache
            // policies are NO_CACHE, so Picasso neither reads nor writes its memory cache and
            // skips the disk cache, fetching the image again each time. fit() waits until the view
            // is measured.
            Picasso.get().load(mImageBeforeTaskURL)
                    .placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4)).fit().centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewPhotoBeforeTask, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            // Explicitly puts the upload placeholder back in the view after a
                            // failed load.
                            mImageViewPhotoBeforeTask.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void setPhotoBeforeTask2() {
        try {
            // Same loading rules as setPhotoBeforeTask, applied to the second before-task path.
            Picasso.get().load(mImageBeforeTaskURL2)
                    .placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4)).fit().centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewPhotoBeforeTask2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewPhotoBeforeTask2.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void setPhotoBeforeTask3() {
        try {
            // Same loading rules as setPhotoBeforeTask, applied to the third before-task path.
            Picasso.get().load(mImageBeforeTaskURL3)
                    .placeholder(R.drawable.field_location_upload_photo)
                    .error(R.drawable.field_location_upload_photo)
                    .transform(new RoundedTransformation(20, 4)).fit().centerCrop()
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageViewPhotoBeforeTask3, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageViewPhotoBeforeTask3.setImageResource(R.drawable.field_location_upload_photo);
                        }
                    });
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit_closure:
                // Submits whatever closure data this fragment currently holds. After an earlier
                // response, that is the server's returned result data.
                updateTask(mTaskClosureResultData);
                break;

            default:
                break;
        }
    }

    @Override
    public void onTaskComplete(URLConnectionResponse response, String responseFrom) {
        // A null response or a tag other than "TaskClosure" is ignored without any message.
        if (response != null) {
            if (responseFrom.equalsIgnoreCase("TaskClosure")) {
                //succeeded or failed
                Gson gson = new Gson();
                TaskClosure taskClosure = gson.fromJson(response.resultData, TaskClosure.class);
                if (taskClosure != null) {
                    // Replaced before the code check, so a failure response also overwrites the
                    // held closure data.
                    mTaskClosureResultData = taskClosure.getResultData();
                    // Success requires code "200" and a message equal to the English text of
                    // task_updated_successfully. The English locale is forced, so the comparison
                    // does not depend on the device language. Unlike updateTask, this path does
                    // not clear the stored item lists.
                    if (taskClosure.getCode().equalsIgnoreCase("200") &&
                            taskClosure.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.task_updated_successfully, getContext()))) {
                        //succeeded
                        //Firebase analytics event
                        Bundle params = new Bundle();
                        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                        params.putInt("Task_Id", mTaskId);
                        // State 4 and the Completed category are sent as fixed values for every
                        // closure event.
                        params.putInt("Task_State", 4);
                        params.putString("Task_Status", Constant.TaskCategories.Completed.name());
                        params.putString("Time", DateUtils.getDateForWithGAFormat());
                        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                        params.putString("Platform", "Android");
                        params.putString("Version_Name", "4.4.8");
                        FirebaseAnalytics.getInstance(getContext()).logEvent("task_closure", params);
                        CommonFunction.showSuccessMsg(getString(R.string.task_updated_successfully), activity);
                        // Example: a task in state 2 with payment mode "rate" (case ignored) and
                        // payment mode id 2 opens the payment screen. Any other combination
                        // returns to the task tab.
                        if (mResultData.getTaskState() == 2 &&
                                "Rate".equalsIgnoreCase(mResultData.getPaymentMode()) &&
                                mResultData.getPaymentModeId() == 2) {
                            navigateToPaymentScreen();
                        } else {
                            ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                        }
                    } else {
                        CommonFunction.showFailureMsg(taskClosure.getMessage(), activity);
                    }
                }
            }
        }
    }

    private void navigateToPaymentScreen() {
        // Passes the task and the used-item list on to the payment fragment.
        TechPaymentReceivedFragmentNew techPaymentReceivedFragment = new TechPaymentReceivedFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskResult", mResultData);
        bundle.putSerializable("usedItemQty", usedItemDetailsDtos);
        techPaymentReceivedFragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.home_fragment_container, techPaymentReceivedFragment);
        transaction.isAddToBackStackAllowed();
        // Adding to the back stack lets back navigation return to this summary.
        transaction.addToBackStack(null);
        transaction.commit();

    }

    public void updateTask(TaskClosure.ResultData data) {
        try {
            // The connectivity check chooses between sending to the server now and storing the
            // closure locally.
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                CommonFunction.showProgressDialog(activity);
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                SharedPrefManager.getInstance(getContext());
                // The user token from preferences is sent as a Bearer authorization value.
                String bearerTokenResult = "Bearer " + SharedPrefManager.getUserToken();
                Call<TaskClosure> call = api.updateTaskClosure(data, bearerTokenResult);
                // Retrofit on Android delivers these callbacks on the main thread, so they can
                // update views and show messages directly.
                call.enqueue(new retrofit2.Callback<TaskClosure>() {
                    @Override
                    public void onResponse(Call<TaskClosure> call, Response<TaskClosure> response) {
                        try {
                            CommonFunction.hideProgressDialog(activity);
                            // Only HTTP 200 is processed. Any other status just hides the progress
                            // dialog and leaves the user on this screen.
                            if (response.code() == 200) {
                                TaskClosure taskClosureResponse = response.body();
                                if (taskClosureResponse != null) {
                                    mTaskClosureResultData = taskClosureResponse.getResultData();
                                    // Unlike onTaskComplete, success here depends only on the
                                    // body's code being "200", not on its message.
                                    if (taskClosureResponse.getCode().equalsIgnoreCase("200")) {
                                        //succeeded
                                        //Firebase analytics event
                                        Bundle params = new Bundle();
                                        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                                        params.putInt("Task_Id", mTaskId);
                                        params.putInt("Task_State", 4);
                                        params.putString("Task_Status", Constant.TaskCategories.Completed.name());
                                        params.putString("Time", DateUtils.getDateForWithGAFormat());
                                        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                                        params.putString("Platform", "Android");
                                        params.putString("Version_Name", "4.4.8");
                                        FirebaseAnalytics.getInstance(getContext()).logEvent("task_closure", params);
                                        CommonFunction.showSuccessMsg(getString(R.string.task_updated_successfully), activity);
                                        try {
                                            //clear saved FOC REQ Items
                                            SharedPrefManager.clearFOCReqItems(getContext(), "FOC_REQ_ITEM");
                                            SharedPrefManager.clearUpdatedQtyItems(getContext(), "MULTI_ITEM_UPDATED_ARRY");
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                        // Uses the same payment-screen rule as onTaskComplete and
                                        // UpdateTaskOffline.
                                        if (mResultData.getTaskState() == 2 &&
                                                "Rate".equalsIgnoreCase(mResultData.getPaymentMode()) &&
                                                mResultData.getPaymentModeId() == 2) {
                                            navigateToPaymentScreen();
                                        } else {
                                            ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                                        }
                                    } else {
                                        //clear saved FOC REQ Items
                                        try {
                                            SharedPrefManager.clearFOCReqItems(getContext(), "FOC_REQ_ITEM");
                                            SharedPrefManager.clearUpdatedQtyItems(getContext(), "MULTI_ITEM_UPDATED_ARRY");
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                        CommonFunction.showFailureMsg(taskClosureResponse.getMessage(), activity);
                                    }
                                } else {
                                    //clear saved FOC REQ Items
                                    try {
                                        SharedPrefManager.clearFOCReqItems(getContext(), "FOC_REQ_ITEM");
                                        SharedPrefManager.clearUpdatedQtyItems(getContext(), "MULTI_ITEM_UPDATED_ARRY");
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            CommonFunction.hideProgressDialog(activity);
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskClosure> call, Throwable t) {
                        // A network or conversion failure only hides the dialog and logs. The
                        // closure is not stored locally on this path, and the user stays on the
                        // summary.
                        CommonFunction.hideProgressDialog(activity);
                        FWLogger.logInfo(TAG, "Exception in AddTaskClosureDetails API:");
                    }
                });
            } else {
                // No progress dialog was shown on this branch; hiding it covers one left open by
                // an earlier call. The closure is kept on the phone until the task list's refresh
                // sends it.
                CommonFunction.hideProgressDialog(activity);
                DatabaseHandler db = new DatabaseHandler(activity);
                // The summary row is written first. Each child list is written only when present,
                // keyed by the closure's task id where the insert method takes one.
                db.insertSummaryDetails(data);
                if (data.getDeviceInfoList() != null) db.insertDeviceInfoList(data.getDeviceInfoList(), data.getTaskId());
                if (data.getTechnicalNotedto() != null) db.insertTechnicalNotesList(data.getTechnicalNotedto(), data.getTaskId());
                if (data.getPreDeviceInfoDto() != null) db.insertPreDeviceInfo(data.getPreDeviceInfoDto());
                if (data.getUsedItemDetailsDto() != null) db.insertUsedItemsList(data.getUsedItemDetailsDto());
                // Offline saving then reports success and routes exactly like an online success.
                UpdateTaskOffline();
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in AddTaskClosureDetails API:");
            ex.getMessage();
        }
    }

    private void UpdateTaskOffline() {
        try {
            // Shows the same success message as the server path, even though the closure has so
            // far only been stored on the phone.
            CommonFunction.showSuccessMsg(getString(R.string.task_updated_successfully), activity);
            if (mResultData.getTaskState() == 2 &&
                    "Rate".equalsIgnoreCase(mResultData.getPaymentMode()) &&
                    mResultData.getPaymentModeId() == 2) {
                navigateToPaymentScreen();
            } else {
                ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    private void manageBackPress() {
        // The root view must be focusable in touch mode and hold focus, otherwise it receives no
        // key events.
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back clears the whole back stack and loads the dashboard under the home
                // navigation item. Returning true consumes the key, and any other key is passed
                // on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    clearBackStackEntries();
                    ((HomeActivityNew) getActivity()).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    private void clearBackStackEntries() {
        /**
         * Clearing Back Stack
         */
        FWLogger.logInfo(TAG, "inside clearBackStackEntries");
        // The count is read once, and one inclusive pop of everything is requested per entry. For
        // example, 3 entries queue 3 such pop requests.
        int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            FWLogger.logInfo(TAG, "inside for = " + i);
            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void TechSignPostListener(ArrayList<TaskClosure.ResultData> finalTechSignArry) {
        // Replaces the held list reference with the caller's list.
        this.finalTechSignArry = finalTechSignArry;
    }

    private void getAllChkPointWithCategory(Activity mActivity, Context mContext, final int mTaskId) {
        try {
            // Offline, no request is made. A no-connection dialog appears and the checkpoint
            // section stays empty.
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog((mActivity));

                int userId = (SharedPrefManager.getInstance(mContext).getUserId());
                Api apiService = RetrofitClient.getInstance(mContext).getMyApi();
                SharedPrefManager.getInstance(mContext);
                String bearerTokenResult = "Bearer " + SharedPrefManager.getUserToken();
                // The request is keyed by the logged-in user id and the task id.
                Call<AllChkPointInputFormDTO> call = apiService.getAllChkPoint_InputFormData(userId, mTaskId, bearerTokenResult);
                call.enqueue(new retrofit2.Callback<AllChkPointInputFormDTO>() {
                    @Override
                    public void onResponse(Call<AllChkPointInputFormDTO> call, Response<AllChkPointInputFormDTO> response) {
                        try {
                            CommonFunction.hideProgressDialog(mActivity);
                            if (response.code() == 200) {
                                AllChkPointInputFormDTO chkPointInputFormDTO = response.body();
                                // A missing body or result data hides the checkpoint heading, with
                                // no error message.
                                if (chkPointInputFormDTO == null || chkPointInputFormDTO.getResultData() == null) {
                                    mtextChkPointInputForm.setVisibility(View.GONE);
                                } else {
                                    if (chkPointInputFormDTO != null) {
                                        if (chkPointInputFormDTO.getCode().equalsIgnoreCase("200")) {

                                            // Only the first input-text group is shown, and its
                                            // name becomes the heading.
                                            if (chkPointInputFormDTO.getResultData().getLstInputText() != null) {
                                                try {
                                                    List<AllChkPointInputFormDTO.LstInputTextCategoryDtos> lstInputTextCategoryDtosList = new ArrayList<>();
                                                    lstInputTextCategoryDtosList = chkPointInputFormDTO.getResultData().getLstInputText().get(0).getLstInputTextCategoryDtos();
                                                    mtextChkPointInputForm.setText(chkPointInputFormDTO.getResultData().getLstInputText().get(0).getName());
                                                    setTextInputFormAdapter(mContext, lstInputTextCategoryDtosList);
                                                } catch (Exception e) {
                                                    e.getMessage();
                                                }
                                            }
                                            // Checked after the input-text group and bound to the
                                            // same heading and RecyclerView. When both groups are
                                            // present, the first FSR group's name and categories
                                            // replace the input-text ones.
                                            if (chkPointInputFormDTO.getResultData().getLstFSRManagement() != null) {
                                                try {
                                                    List<AllChkPointInputFormDTO.LstFSRCategories> lstFSRCategories = new ArrayList<>();
                                                    lstFSRCategories = chkPointInputFormDTO.getResultData().getLstFSRManagement().get(0).getLstFSRCategories();
                                                    mtextChkPointInputForm.setText(chkPointInputFormDTO.getResultData().getLstFSRManagement().get(0).getFSRName());
                                                    setAdapter(mContext, lstFSRCategories);
                                                } catch (Exception e) {
                                                    e.getMessage();
                                                }
                                            }

                                        } else {
                                            // A body code other than "200" shows the server's
                                            // message.
                                            CommonFunction.showFailureMsg(chkPointInputFormDTO.getMessage(), mActivity);
                                        }
                                    }
                                }

                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AllChkPointInputFormDTO> call, Throwable t) {
                        // A failed call only hides the dialog and logs, leaving the checkpoint
                        // section unfilled.
                        CommonFunction.hideProgressDialog(mActivity);
                        FWLogger.logInfo(TAG, "Exception GetSavedSelectedCheckpoint in  API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    private void setAdapter(Context mContext, List<AllChkPointInputFormDTO.LstFSRCategories> lstFSRCategories) {
        // Binds the FSR categories to the shared checkpoint RecyclerView, setting a new layout
        // manager each time.
        mLayoutManager = new LinearLayoutManager(mContext);
        mrecyclerViewChkPointTextInput.setLayoutManager(mLayoutManager);
        checkPtSummaryAdapter = new CheckPtSummaryAdapter(getContext(), lstFSRCategories);
        mrecyclerViewChkPointTextInput.setAdapter(checkPtSummaryAdapter);
    }

    private void setTextInputFormAdapter(Context mContext, List<AllChkPointInputFormDTO.LstInputTextCategoryDtos> lstInputTextCategoryDtosList) {
        // Binds the input-text categories to the same RecyclerView that setAdapter uses, so
        // whichever runs last decides what is shown.
        mLayoutManager = new LinearLayoutManager(mContext);
        mrecyclerViewChkPointTextInput.setLayoutManager(mLayoutManager);
        summaryTextInputFormAdapter = new SummaryTextInputFormAdapter(getContext(), lstInputTextCategoryDtosList);
        mrecyclerViewChkPointTextInput.setAdapter(summaryTextInputFormAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((HomeActivityNew) getActivity()).showHeader();
    }

    @Override
    public void onDestroyView() {
        // Cancels any UpdateTaskClosure still held and drops the reference before the view is
        // destroyed.
        if (mUpdateTaskClosure != null) {
            mUpdateTaskClosure.cancel(true);
            mUpdateTaskClosure = null;
        }
        super.onDestroyView();
    }
}
