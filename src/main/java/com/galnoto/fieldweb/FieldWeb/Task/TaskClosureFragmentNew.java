/*
 * Runs the task-closure screen. It collects everything a technician enters to finish a task into
 * one TaskClosure.ResultData: devices, notes, work mode, up to three field photos, customer and
 * technician signatures, rating, satisfaction code, an optional document and used item quantities.
 * Once that passes validation, it hands the result and the task to SummaryDetailsFragment. Camera,
 * gallery and document picks come back through onActivityResult under request codes 100, 2 and
 * 881. The dialogs and adapters report through the listener callbacks this class implements, each
 * storing its payload in fields. Pressing End Task first fetches the task's custom fields, then
 * runs validate inside that response, which checks entries in a fixed order and fills the shared
 * result object. The last known location is reverse-geocoded on a background thread so its address
 * can be stamped onto every photo.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.DeviceListAdapterNew;
import com.galnoto.fieldweb.Adapter.NotesAdapterNew;
import com.galnoto.fieldweb.Adapter.TaskClosureMultitemListAdapter;
import com.galnoto.fieldweb.DTO.FOC.UpdateReIssuedItems;
import com.galnoto.fieldweb.DTO.FSR.GetAllFSR_ChkPoint_WithCategory;
import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
import com.galnoto.fieldweb.DTO.Task.CustomFieldDTO;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskClosureDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CameraUtils;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.ImageUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.galnoto.fieldweb.Util.Signature;
import com.galnoto.fieldweb.Util.SignatureTech;
import com.galnoto.fieldweb.Util.ToggleRadioButton;
import com.facebook.FacebookSdk;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mukesh.OtpView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the listener for the note and device adapters, the signature and rating dialogs, the
 * multi-item adapter and the image dialogs. Each callback stores what it receives in fields (the
 * customer signature also updates its preview), and those values are assembled into the closure
 * only when validate runs after End Task.
 */
public class TaskClosureFragmentNew extends Fragment implements RecyclerTouchListener, BaseActivity.RequestPermissionsUpdateListener, View.OnClickListener, Signature.OnSignatureSave, SignatureTech.OnSignatureSaveTech
        , OnSaveRating, TaskClosureMultitemListAdapter.MultipleUsdItemPostListener
        , TaskClosureDialogNew.TechImgPostListener, TaskClosureDialogNew.CustImgPostListener {

    private String TAG = "TaskClosureFragmentNew";
    private RecyclerView mRecyclerViewNote, mRecyclerViewDeviceList, recyclerViewMultiItem_list;
    private Button mButtonEndTask, btnReqItemfromTask;
    private RelativeLayout mRelativeLayoutFSRWrapper, mRelativeLayoutSignatureWrapper, mRelativelayoutAddTaskInput, mRelativelayoutupdateitem;
    private LinearLayout lnlAttachFile, linear_layout_multi_item_list;
    private RelativeLayout lnlHappyCode;
    private View mRootView;
    private NotesAdapterNew mTaskClosureNoteAdapter;
    private DeviceListAdapterNew mDeviceListAdapter;
    private LinearLayoutManager mLayoutManager;
    private TasksList.ResultData mResultData;
    private ToggleRadioButton mRadioButtonInstallation, mRadioButtonRepair, mRadioButtonService;
    /**
     * Customer rating set by onRating; 0 means no rating has been given, and validate refuses to
     * continue while it is 0.
     */
    private float mRating = 0f;
    /**
     * mWorkModeId always moves together with mWorkMode: 1 with New Installation, 2 with Repair, 3
     * with Service, and 0 with the empty string when nothing is chosen. The task, owner and FSR
     * ids are copied from the task once in inIt.
     */
    private int mTaskId = 0, mFSRID = 0, mOwnerId = 0, mWorkModeId = 0;
    /**
     * fileExtension, attachedFilePath and attachedBase64 describe the single document chosen
     * through request 881; attachedBase64 becomes null when reading the file fails and is reset to
     * empty after a successful validate.
     */
    private String mWorkMode = "", mFSRName = "", mCustomerEmail = "", fileExtension = "", attachedFilePath = "", attachedBase64 = "";
    private TextView mTextViewFSRHint, mTextViewSignatureHint, txtFSRName;
    /**
     * Last known coordinates written by getLastLocation; they stay 0.0 until a location has been
     * received.
     */
    double lat, lon;
    /**
     * Content URI handed to the camera app as its output target; onActivityResult reads the
     * captured photo back from this URI rather than from the returned intent.
     */
    private Uri mImageUri;
    private ImageView mImageViewFSR, mImageViewSignature, mImageViewFieldPhoto, mImageViewFieldPhoto2, mImageViewFieldPhoto3, uploadImg;
    private ArrayList<String> mItemsIssueNameList;
    private OtpView satisfactoryCode;
    private TextView upload_label;
    private List<ItemIssueList.ResultData> mItemsIssueLists = null;

    /**
     * mWhichImage and mImageNo remember which slot the pending pick belongs to: the labels Field,
     * Field2 and Field3 route the result to the three field photos, and any other label goes to
     * the device adapter's listener with the image number. mPersonName, mSignedMobileNo and
     * mCustRemark are filled by onRating.
     */
    private String mWhichImage = "", mFieldImage = "Field", mCustRemark = "", mInputTextName, mPersonName = "", mSignedMobileNo = "", mFieldImage2 = "Field2", mFieldImage3 = "Field3";
    private int mImageNo;
    /**
     * Set by pickImage for device photos and null for the three field photos; onActivityResult
     * calls it only when mWhichImage matches none of the field labels.
     */
    private DeviceListAdapterNew.ImageUpdateListener mImageUpdateListener;
    /**
     * Absolute path of the temporary file the camera writes into, passed together with mImageUri
     * to the sampling and rotation step in onActivityResult.
     */
    private String mCapturedImagePath = "";
    /**
     * Base64 text of the customer and technician signatures; validate requires the customer one
     * and copies the technician one only if present.
     */
    private String mSignatureEncodedBaseString = null, mSignatureEncodedBaseStringTech = null;
    /**
     * Base64 text of the three field photos, written by setFieldPhoto, setFieldPhoto2 and
     * setFieldPhoto3; validate needs at least one of the three to be non-null.
     */
    private String mFieldEncodedBaseString = null;
    private String mFieldEncodedBaseString2 = null;
    private String mFieldEncodedBaseString3 = null;
    /**
     * Replaced wholesale by onMultipleUsdItemPostListener and passed to the summary screen under
     * the key usedItemQty.
     */
    ArrayList<TaskClosure.UsedItemDetailsDto> finalUsedItemPostArray = new ArrayList<>();
    /**
     * Filled by the image dialog callbacks; validate copies the tech image and the customer image
     * from the first entry of each list when the list is not empty.
     */
    ArrayList<TaskClosure.ResultData> finalTechPostImg = new ArrayList<>();
    ArrayList<TaskClosure.ResultData> finalCustPostImg = new ArrayList<>();
    /**
     * Custom fields of the task from the latest getCustomFieldData response, read only to set
     * isCustomLabelRequired.
     */
    private List<CustomFieldDTO.ResultData> customFieldDTOList = null;

    /**
     * The closure under construction: addDeviceListToTaskClosure, addNotesToTaskClosure and
     * validate all write into this one object, which is then passed as taskClosureResult to
     * SummaryDetailsFragment.
     */
    private TaskClosure.ResultData mTaskClosureResultData = new TaskClosure.ResultData();
    private TaskClosure.TechnicalNotedto mTechnicalNoteDTOFirst = new TaskClosure.TechnicalNotedto();
    /**
     * Index 0 holds a placeholder with id 0 added in inIt; the note adapter edits this list,
     * entries with id 0 are never copied into the closure, and mTempNoteList receives the accepted
     * notes.
     */
    private List<TaskClosure.TechnicalNotedto> mTechnicalNoteDTOs = new ArrayList<>(), mTempNoteList;
    private List<TasksList.MultipleItemAssigned> multipleItemAssignedArrayList = new ArrayList<>();
    private TaskClosure.DeviceInfoList mDeviceInfoListFirst = new TaskClosure.DeviceInfoList();
    /**
     * Same layout as the notes list: an id-0 placeholder at index 0 that
     * addDeviceListToTaskClosure skips, with accepted rows gathered in mTempDeviceList.
     */
    private List<TaskClosure.DeviceInfoList> mDeviceInfoLists = new ArrayList<>(), mTempDeviceList;
    /**
     * Recomputed in getCustomFieldData when a required custom field has no user value; validate
     * stops with a message while it is true.
     */
    private boolean isCustomLabelRequired;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Address line from the geocoder, or a fixed message when none is found, stamped as the second
     * line onto every captured or picked photo.
     */
    String addressText;

    /**
     * Row taps reported through RecyclerTouchListener are not acted on in this fragment.
     */
    @Override
    public void onClick(View view, int ps) {

    }
    private TaskClosureMultitemListAdapter taskClosureMultitemListAdapter;

    DatabaseHandler databaseHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.task_closure_fragment_new, container, false);

        // The task to close must arrive under the taskResult argument, because inIt dereferences
        // mResultData for its ids, FSR name and happy code.
        Bundle arg = getArguments();
        if (arg != null) {
            mResultData = (TasksList.ResultData) arg.getSerializable("taskResult");
        }
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.task_details_title);
        ((HomeActivityNew) getActivity()).hideHeader();
        // inIt finds every view through mRootView, so it has to run after the inflate above and
        // before the root view gets its key listener.
        inIt();
        try {
            // Errors while setting up the location client are caught so the screen still opens;
            // photos are then stamped with whatever addressText holds.
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
            getLastLocation();
        } catch (Exception e) {
            e.getMessage();
        }
        // The back key reaches the listener installed here only while the root view has focus,
        // which manageBackPress requests.
        manageBackPress();
        return mRootView;
    }

    private void inIt() {
        // The ids and email are read once; getters on mResultData are called again later only
        // where the code does so explicitly, as in validate and onClick.
        mTaskId = mResultData.getId();
        mOwnerId = mResultData.getOwnerId();
        mFSRID = mResultData.getFSRId();
        mCustomerEmail = mResultData.getCustomerEmailId();
        databaseHandler = new DatabaseHandler(getContext());

        FWLogger.logInfo(TAG, "Task Id : " + mTaskId + "  OwnerId : " + mOwnerId);

        /**Init Note Related Code*/
        mTechnicalNoteDTOFirst.setId(0);
        // The placeholder is added before the adapter is built, so the list starts with one row;
        // both validation helpers treat a list of size one as empty and skip id-0 entries.
        mTechnicalNoteDTOs.add(mTechnicalNoteDTOFirst);
        mTaskClosureNoteAdapter = new NotesAdapterNew(mTechnicalNoteDTOs, getContext(), this);
        mRecyclerViewNote = mRootView.findViewById(R.id.recyclerView_note);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerViewNote.setLayoutManager(mLayoutManager);
        mRecyclerViewNote.setAdapter(mTaskClosureNoteAdapter);

        /**Init Device List Related Code*/
        mDeviceInfoListFirst.setId(0);
        mDeviceInfoLists.add(mDeviceInfoListFirst);
        mDeviceListAdapter = new DeviceListAdapterNew(mDeviceInfoLists, getContext(), this);
        mRecyclerViewDeviceList = mRootView.findViewById(R.id.recyclerView_device_list);
        // A fresh LinearLayoutManager is needed because one layout manager can be attached to only
        // one RecyclerView, and reusing the note list's instance would throw; the field ends up
        // holding the device list's manager.
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerViewDeviceList.setLayoutManager(mLayoutManager);
        mRecyclerViewDeviceList.setAdapter(mDeviceListAdapter);


        /**Initialized view related code*/
        btnReqItemfromTask = mRootView.findViewById(R.id.btnReqItemfromTask);
        txtFSRName = mRootView.findViewById(R.id.txtFSRName);
        try {
            mFSRName = mResultData.getFSRName();
            txtFSRName.setText(mFSRName);
        } catch (Exception e) {
            e.getMessage();
        }
        mRelativelayoutupdateitem = mRootView.findViewById(R.id.relative_layout_update_item);

        mRelativelayoutAddTaskInput = mRootView.findViewById(R.id.relative_layout_addTaskInput);
        mImageViewFieldPhoto = mRootView.findViewById(R.id.imageview_field_photo);
        mImageViewFieldPhoto.setOnClickListener(this);
        mImageViewFieldPhoto2 = mRootView.findViewById(R.id.imageview_photo2);
        mImageViewFieldPhoto2.setOnClickListener(this);
        mImageViewFieldPhoto3 = mRootView.findViewById(R.id.imageview_photo3);
        mImageViewFieldPhoto3.setOnClickListener(this);
        mRadioButtonInstallation = mRootView.findViewById(R.id.radiobutton_installation);
        mRadioButtonRepair = mRootView.findViewById(R.id.radiobutton_repair);
        mRadioButtonService = mRootView.findViewById(R.id.radiobutton_service);
        lnlAttachFile = mRootView.findViewById(R.id.lnlAttachFile);
        upload_label = mRootView.findViewById(R.id.upload_label);
        uploadImg = mRootView.findViewById(R.id.uploadImg);

        mRadioButtonInstallation.setOnClickListener(this);
        mRadioButtonRepair.setOnClickListener(this);
        mRadioButtonService.setOnClickListener(this);
        btnReqItemfromTask.setOnClickListener(this);
        mRelativelayoutupdateitem.setOnClickListener(this);
        mRelativelayoutAddTaskInput.setOnClickListener(this);
        lnlAttachFile.setOnClickListener(this);
        mRelativeLayoutFSRWrapper = mRootView.findViewById(R.id.relative_layout_FSR_wrapper);
        mRelativeLayoutFSRWrapper.setOnClickListener(this);
        mImageViewFSR = mRootView.findViewById(R.id.imageView_FSR);
        mTextViewFSRHint = mRootView.findViewById(R.id.imageView_FSR_checkpoint);
        try {
            // Without an FSR name the FSR wrapper is hidden, so the checkpoint flow in
            // getAllChkPointWithCategory cannot be started from this screen.
            if (mResultData.getFSRName() == null) {
                mRelativeLayoutFSRWrapper.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        mRelativeLayoutSignatureWrapper = mRootView.findViewById(R.id.relative_layout_signature_wrapper);
        mRelativeLayoutSignatureWrapper.setOnClickListener(this);
        mImageViewSignature = mRootView.findViewById(R.id.imageView_customer_signature);
        mTextViewSignatureHint = mRootView.findViewById(R.id.imageView_add_signature_hint);
        mButtonEndTask = mRootView.findViewById(R.id.button_end_task_task_closure);
        mButtonEndTask.setOnClickListener(this);

        lnlHappyCode = mRootView.findViewById(R.id.lnlHappyCode);
        satisfactoryCode = mRootView.findViewById(R.id.satisfactoryCode);

        try {
            // A nonzero happy code shows the code entry; otherwise the field is preset to 0 so the
            // equality check in validate compares 0 with 0 and passes.
            if (mResultData.getHappyCode()!=0) {
                lnlHappyCode.setVisibility(View.VISIBLE);
            } else {
                satisfactoryCode.setText("0");
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Dispatches taps by view id. The three work-mode buttons act as one group in which tapping
     * the selected button clears the choice. The item, input and request screens are added on top
     * of this fragment rather than replacing it, so values already entered here survive the trip.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radiobutton_installation:
                // Example: with mode 1 already set, tapping Installation clears the mode to 0 and
                // the empty name, unchecks all three buttons and removes their errors. With any
                // other mode it unchecks Repair and Service, clears their errors and sets 1 with
                // New Installation.
                if (mWorkModeId == 1 && mWorkMode.equalsIgnoreCase("New Installation")) { // Uncheck
                    mWorkModeId = 0;
                    mWorkMode = "";
                    mRadioButtonRepair.setError(null);
                    mRadioButtonInstallation.setError(null);
                    mRadioButtonService.setError(null);
                    mRadioButtonRepair.setChecked(false);
                    mRadioButtonInstallation.setChecked(false);
                    mRadioButtonService.setChecked(false);
                } else { // Check
                    mRadioButtonRepair.setError(null);
                    mRadioButtonRepair.setChecked(false);
                    mRadioButtonService.setChecked(false);
                    mRadioButtonService.setError(null);
                    mWorkModeId = 1;
                    mWorkMode = "New Installation";
                }
                break;
            case R.id.radiobutton_repair:
                // Same toggle as Installation, using the pair 2 and Repair and unchecking the
                // other two buttons.
                if (mWorkModeId == 2 && mWorkMode.equalsIgnoreCase("Repair")) { // Uncheck
                    mWorkModeId = 0;
                    mWorkMode = "";
                    mRadioButtonRepair.setError(null);
                    mRadioButtonInstallation.setError(null);
                    mRadioButtonService.setError(null);
                    mRadioButtonRepair.setChecked(false);
                    mRadioButtonInstallation.setChecked(false);
                    mRadioButtonService.setChecked(false);
                } else { // Check
                    mRadioButtonInstallation.setChecked(false);
                    mRadioButtonInstallation.setError(null);
                    mRadioButtonService.setChecked(false);
                    mRadioButtonService.setError(null);
                    mWorkModeId = 2;
                    mWorkMode = "Repair";
                }
                break;
            case R.id.radiobutton_service:
                // Same toggle again with the pair 3 and Service.
                if (mWorkModeId == 3 && mWorkMode.equalsIgnoreCase("Service")) { // Uncheck
                    mWorkModeId = 0;
                    mWorkMode = "";
                    mRadioButtonRepair.setError(null);
                    mRadioButtonInstallation.setError(null);
                    mRadioButtonService.setError(null);
                    mRadioButtonRepair.setChecked(false);
                    mRadioButtonInstallation.setChecked(false);
                    mRadioButtonService.setChecked(false);
                } else { // Check
                    mRadioButtonInstallation.setChecked(false);
                    mRadioButtonInstallation.setError(null);
                    mRadioButtonRepair.setError(null);
                    mRadioButtonRepair.setChecked(false);
                    mWorkModeId = 3;
                    mWorkMode = "Service";
                }
                break;
            case R.id.relative_layout_FSR_wrapper:
                // Fetches the task's FSR state from the server; getAllChkPointWithCategory then
                // opens either the text input form or the checkpoint dialog, or reports that the
                // data was already submitted.
                getAllChkPointWithCategory(getActivity(), getContext(), mTaskId);
                break;
            case R.id.relative_layout_addTaskInput:
                try {
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle b = new Bundle();
                    AddCustomLabelInput_FW addLabelInput_fw = new AddCustomLabelInput_FW();
                    b.putSerializable("taskResult", mResultData);
                    b.putString("FROM_TASK_CLOSURE", "COUNTER_CLOSURE");
                    addLabelInput_fw.setArguments(b);
                    // add rather than replace keeps this fragment and its entered values alive
                    // beneath the custom-field screen, and the back stack entry returns here.
                    fragmentTransaction.add(R.id.home_fragment_container, addLabelInput_fw, "CUSTOM_FIELD");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.relative_layout_update_item:
                try {
                    // Quantities already saved under these two preference keys mean the used items
                    // were recorded, so the update screen opens only when both lists are empty;
                    // validate reads the same keys to build the used item details.
                    ArrayList<TaskClosure.UsedItemDetailsDto> mUsedItemArray = SharedPrefManager.getFOCUsedItemArrayList(getContext(), "FOC_REQ_ITEM");
                    ArrayList<UpdateReIssuedItems.ResultData> mMutliUsedItemArray = SharedPrefManager.getUsedMultiItemArry(getContext(), "MULTI_ITEM_UPDATED_ARRY");
                    if (mUsedItemArray.size() == 0 && mMutliUsedItemArray.size() == 0) {

                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle b = new Bundle();
                        UpdateUsedItems_FW updateUsedItems_fw = new UpdateUsedItems_FW();
                        b.putString("FROM_TASK_CLOSURE", "COUNTER_CLOSURE");
                        b.putSerializable("taskResult", mResultData);
                        updateUsedItems_fw.setArguments(b);
                        fragmentTransaction.add(R.id.home_fragment_container, updateUsedItems_fw, "UPDATE_USD_ITEMS_TAG");
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        CommonFunction.showSuccessMsg("Item Quantity Already Updated..", getActivity());
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.relative_layout_signature_wrapper:
                // This fragment fills every listener slot of the dialog, so its signature, rating
                // and image results arrive in onSignature, onSignatureTech, onRating,
                // TechImgPostListener and CustImgPostListener.
                TaskClosureDialogNew.getInstance().signatureAndRatingDialog(getContext(), "Sign", this, this, this, this, this);
                break;
            case R.id.imageview_field_photo:
                // The null listener marks these three as field photos; onActivityResult routes the
                // result by label to setFieldPhoto, setFieldPhoto2 or setFieldPhoto3.
                pickImage(mFieldImage, 1, null);
                break;
            case R.id.imageview_photo2:
                pickImage(mFieldImage2, 2, null);
                break;
            case R.id.imageview_photo3:
                pickImage(mFieldImage3, 3, null);
                break;
            case R.id.lnlAttachFile:
                try {
                    callFileAttachmentIntent();
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.button_end_task_task_closure:
                // End Task does not validate directly: it refreshes the custom fields first and
                // validate runs inside that response, so nothing proceeds offline or when the
                // request fails.
                getCustomFieldData(mResultData.getId());
                break;
            case R.id.btnReqItemfromTask:
                try {
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    TaskRequestItems_FW taskRequestItems_fw = new TaskRequestItems_FW();
                    Bundle b = new Bundle();
                    b.putString("FROM_TASK_COUNTER", "COUNTER_STRIKE");
                    b.putInt("TASK_ID", mResultData.getId());
                    b.putInt("CUST_ID", mResultData.getCustomerDetailsid());
                    taskRequestItems_fw.setArguments(b);
                    fragmentTransaction.add(R.id.home_fragment_container, taskRequestItems_fw, "ADD_FOC_FRAGMENT_TAG");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the system content picker limited to the listed image, PDF, spreadsheet, zip, Word and
     * plain text types; the chosen file comes back to onActivityResult under request code 881.
     */
    public void callFileAttachmentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        String[] mimeTypes = {"image/jpeg", "image/png", "application/pdf", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/zip", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, 881);
    }

    //    save customer signature
    @Override
    public void onSignature(Bitmap signature) {
        // A non-null bitmap is encoded, shown stretched in the preview and clears the hint; a null
        // bitmap clears the preview and restores the hint text. Because validate requires
        // mSignatureEncodedBaseString, this callback is what lets the signature check pass.
        FWLogger.logInfo(TAG, "onSignature ");
        mTextViewSignatureHint.setError(null);
        if (signature != null) {
            mSignatureEncodedBaseString = ImageUtils.ConvertBitmapToString(signature);
            FWLogger.logInfo(TAG, "Base64 : " + mSignatureEncodedBaseString);
            mImageViewSignature.setBackground(null);
            mImageViewSignature.setImageBitmap(signature);
            mImageViewSignature.setScaleType(ImageView.ScaleType.FIT_XY);
            mTextViewSignatureHint.setText("");
        } else {
            FWLogger.logInfo(TAG, "Null Bitmap");
            mImageViewSignature.setBackground(null);
            mImageViewSignature.setImageBitmap(null);
            mTextViewSignatureHint.setText(R.string.click_below_customer_signature);
        }

    }

    /**
     * Checks and collects technician notes. A list of size one holds only the placeholder, so the
     * result is true and nothing is set. Otherwise entries with a nonzero id are copied in order
     * until one has a null or empty note, which gets an error on its row and stops the scan with
     * false. Example: placeholder, note 5 with text, note 6 empty collects one note and returns
     * false. The collected list is stored on the closure either way.
     */
    public boolean addNotesToTaskClosure() {
        if (mTechnicalNoteDTOs.size() > 1) {
            boolean mIsAddedSuccessfully = true;
            mTempNoteList = new ArrayList<>();
            List<TaskClosure.TechnicalNotedto> mTechnicalNoteDTOFinal = new ArrayList<>();
            mTempNoteList.clear();
            for (int i = 0; i < mTechnicalNoteDTOs.size(); i++) {
                if (mTechnicalNoteDTOs.get(i).getId() != 0) {
                    if (mTechnicalNoteDTOs.get(i).getTechnicalNote1() == null || mTechnicalNoteDTOs.get(i).getTechnicalNote1().equalsIgnoreCase("")) {
                        // The error is shown on the row's own summary text, found through the
                        // layout manager, so it needs that row to be laid out.
                        TextView mTextViewTechNoteError = mRecyclerViewNote.getLayoutManager().findViewByPosition(i).findViewById(R.id.textView_note_summary_text);
                        if (mTextViewTechNoteError != null) {
                            mTextViewTechNoteError.setError(getResources().getString(R.string.note_add_something));
                        }
                        mIsAddedSuccessfully = false;
                        break;
                    } else {
                        mTempNoteList.add(mTechnicalNoteDTOs.get(i));
                    }
                }
            }
            // The analytics event is logged on every pass with more than one entry, including one
            // that stopped at an empty note; No_Of_Notes is the number of notes collected before
            // the stop.
            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            bundle.putInt("No_Of_Notes", mTempNoteList.size());
            FirebaseAnalytics.getInstance(getContext()).logEvent("add_notes", bundle);
            mTaskClosureResultData.setTechnicalNotedto(mTempNoteList);
            return mIsAddedSuccessfully;
        } else {
            return true;
        }
    }


//    save technician signature

    @Override
    public void onSignatureTech(Bitmap signature) {
        // A null bitmap is ignored, so a technician signature given earlier is kept; validate
        // copies the value without requiring it.
        if (signature != null) {
            mSignatureEncodedBaseStringTech = ImageUtils.ConvertBitmapToString(signature);
            FWLogger.logInfo(TAG, "Base64 : " + mSignatureEncodedBaseStringTech);
        }
    }


    /**
     * Values are stored only with a nonzero rating, so a 0 rating leaves any name, phone and
     * remark from an earlier call in place. validate later turns the phone into a number with
     * Long.parseLong when it is not empty.
     */
    @Override
    public void onRating(float rating, String customerName, String customerPhoneNumber, String mCustRemark) {
        if (rating != 0f) {
            mRating = rating;
            mTextViewSignatureHint.setError(null);
            mPersonName = customerName;
            mSignedMobileNo = customerPhoneNumber;
            this.mCustRemark = mCustRemark;
            FWLogger.logInfo(TAG, "No = " + mSignedMobileNo);
        }

    }

    //Check Point With AllCategory Autorization code

    private void getAllChkPointWithCategory(Activity mActivity, Context mContext, int mTaskId) {
        // Asks the server for the task's FSR checkpoint and input-form state and opens the
        // matching dialog. The progress dialog shown before the call is hidden on both response
        // and failure. The first result entry decides the branch: an input-text task opens the
        // text form unless its input category is already submitted, otherwise the checkpoint
        // dialog opens unless checkpoints are already submitted, and each already-submitted case
        // shows a toast.
        try {
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                CommonFunction.showProgressDialog(mActivity);
                int id = SharedPrefManager.getInstance(mContext).getUserId();
                Api api = RetrofitClient.getInstance(mContext).getMyApi();
                String authKey = "Bearer " + SharedPrefManager.getInstance(mContext).getUserToken();
                Call<GetAllFSR_ChkPoint_WithCategory> call = api.getAllChkPointWithCategory(id, mTaskId, authKey);
                call.enqueue(new Callback<GetAllFSR_ChkPoint_WithCategory>() {
                    @Override
                    public void onResponse(Call<GetAllFSR_ChkPoint_WithCategory> call, Response<GetAllFSR_ChkPoint_WithCategory> response) {
                        try {
                            // if response code is 200
                            CommonFunction.hideProgressDialog(mActivity);
                            // An HTTP code other than 200 only shows a toast. The body is read
                            // only for HTTP 200, and then its own code field must also equal the
                            // text 200.
                            if (response.code() != 200) {
                                Toast.makeText(mContext, R.string.sorry_failed, Toast.LENGTH_SHORT).show();
                            }
                            if (response.code() == 200) {
                                GetAllFSR_ChkPoint_WithCategory getAllChkPointWithCategory = response.body();
                                if (getAllChkPointWithCategory != null) {
                                    if (getAllChkPointWithCategory.getCode().equalsIgnoreCase("200")) {
                                        if (getAllChkPointWithCategory.getResultData().get(0).getIsInputText()) {
                                            List<GetAllFSR_ChkPoint_WithCategory.LstInputTextCategoryDTo> lstInputRatingCategoryDTos = new ArrayList<>();
                                            // Each pass overwrites the list, so the form receives
                                            // the categories of the last result entry; with three
                                            // entries, the list from index 2 is used.
                                            for (int i = 0; i < getAllChkPointWithCategory.getResultData().size(); i++) {
                                                lstInputRatingCategoryDTos = getAllChkPointWithCategory.getResultData().get(i).getLstInputTextCategoryDTo();
                                            }
                                            if (!getAllChkPointWithCategory.getResultData().get(0).isInputTextCategory()) {
                                                try {
                                                    mInputTextName = getAllChkPointWithCategory.getResultData().get(0).getInputTextName();
                                                } catch (Exception e) {
                                                    e.getMessage();
                                                }
                                                TaskClosureDialogNew.getInstance().FSRWithTextInputForm(getContext(), getActivity(), lstInputRatingCategoryDTos, mInputTextName, mTaskId);
                                            } else {
                                                Toast.makeText(getActivity(), "TextInput Form Data Already Submitted.", Toast.LENGTH_LONG).show();
                                            }

                                        } else if (!getAllChkPointWithCategory.getResultData().get(0).isCheckpoint()) {
                                            TaskClosureDialogNew.getInstance().FSRWithCheckpoints(getActivity(), getContext(), mTaskId, mFSRID);
                                        } else {
                                            Toast.makeText(getActivity(), "Check Point Data Already Submitted.", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        // A body code other than 200 shows the server's message
                                        // and stops there.
                                        Toast.makeText(mContext, getAllChkPointWithCategory.getMessage(), Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAllFSR_ChkPoint_WithCategory> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAllCheckpointWithCategoriesAndInputFormByTaskId API:");
                        CommonFunction.hideProgressDialog(mActivity);
                        Toast.makeText(mContext, R.string.sorry_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Offline the request is not made and the no-connection dialog is shown instead.
                ServiceDialog.getInstance().noConnectionDialogRetro(mActivity);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Handles three request codes: 100 for the camera capture started in captureImage, 2 for a
     * gallery pick, and 881 for the document picker. Camera and gallery images follow the same
     * path: sample and rotate, compress through ImgCompressUpto200KB, stamp text onto the bitmap,
     * then route by mWhichImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HomeActivityNew.isOwner = true;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            FWLogger.logInfo(TAG, "Camera");
            try {
                // The camera app wrote the photo into mImageUri, so the bitmap is read back from
                // that URI and the saved file path instead of from the intent data.
                getActivity().getContentResolver().notifyChange(mImageUri, null);
                Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getContext(), mImageUri, mCapturedImagePath);
                bitmap = CommonFunction.ImgCompressUpto200KB(CameraUtils.getFilePathFromURI(mImageUri, getContext()), bitmap);
                // The stamp has three lines: the date as dd-MMM-yyyy followed by the time as
                // h:mm:ss a, the geocoded address, and the source, Live for the camera or Gallery
                // for a pick. The h pattern gives 12-hour time with an AM or PM marker.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                SimpleDateFormat date24hFormat = new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
                Date date = new Date();
                String source = "Source : Live";
                String mImageDate = simpleDateFormat.format(date) + " " + date24hFormat.format(date) + "\n" + addressText + "\n" + source;
                bitmap = CommonFunction.drawTextToBitmap(mImageDate, bitmap);
                // The label stored by pickImage picks the target; anything other than the three
                // field labels goes back to its device row through mImageUpdateListener together
                // with mImageNo.
                if (mWhichImage.equalsIgnoreCase(mFieldImage)) {
                    setFieldPhoto(bitmap);
                } else if (mWhichImage.equalsIgnoreCase(mFieldImage2)) {
                    setFieldPhoto2(bitmap);
                } else if (mWhichImage.equalsIgnoreCase(mFieldImage3)) {
                    setFieldPhoto3(bitmap);
                } else {
                    mImageUpdateListener.onImageCaptured(bitmap, mWhichImage, mImageNo);
                }
            } catch (Exception e) {
                // Any failure while decoding, compressing or stamping leaves the slot unchanged
                // and shows the failed_to_load message.
                Toast.makeText(getActivity(), getResources().getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                FWLogger.logInfo("Camera", e.toString());
            }
        } else if (requestCode == 2) {
            // Only RESULT_OK reads the picked URI; a cancel shows Canceled and any other code
            // shows sorry_failed, with no slot changed.
            if (resultCode == Activity.RESULT_OK) {
                FWLogger.logInfo(TAG, "Gallery");
                Uri uri = data.getData();
                try {
                    Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getContext(), uri, null);
                    bitmap = CommonFunction.ImgCompressUpto200KB(CameraUtils.getFilePathFromURI(uri, getContext()), bitmap);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                    SimpleDateFormat date24hFormat = new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
                    Date date = new Date();
                    String source = "Source : Gallery";
                    String mImageDate = simpleDateFormat.format(date) + " " + date24hFormat.format(date) + "\n" + addressText + "\n" + source;
                    bitmap = CommonFunction.drawTextToBitmap(mImageDate, bitmap);
                    if (mWhichImage.equalsIgnoreCase(mFieldImage)) {
                        setFieldPhoto(bitmap);
                    } else if (mWhichImage.equalsIgnoreCase(mFieldImage2)) {
                        setFieldPhoto2(bitmap);
                    } else if (mWhichImage.equalsIgnoreCase(mFieldImage3)) {
                        setFieldPhoto3(bitmap);
                    } else {
                        mImageUpdateListener.onImageCaptured(bitmap, mWhichImage, mImageNo);

                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Canceled", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.sorry_failed), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 881) {
            // A picked document replaces the upload icon with its file name and is read into
            // base64 at once; if reading fails attachedBase64 becomes null and validate stops on
            // it.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri selectedFileUri = data.getData();
                if (selectedFileUri != null) {
                    String fileName = getAttachFileName(selectedFileUri);
                    uploadImg.setVisibility(View.GONE);
                    upload_label.setText(fileName);
                    attachedFilePath = CameraUtils.getFilePathFromURI(selectedFileUri, getContext());
                    attachedBase64 = encodeToBase64(attachedFilePath);
                }
            }
        }
    }

    //method to get name and extension.
    private String getAttachFileName(Uri uri) {
        // Returns the display name for a content URI, or the last path segment for other schemes.
        // For a content URI it also sets fileExtension to the text after the last dot: report.pdf
        // gives pdf, while a name with no dot makes lastIndexOf return -1, so the whole name
        // becomes the extension. The fallback path leaves fileExtension as it was.
        String result = null;
        if (uri.getScheme().equals("content")) {
            // try-with-resources closes the cursor even when reading the name column throws.
            try (Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    fileExtension = result.substring(result.lastIndexOf('.') + 1);
                }
            }
        }

        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    //method to encode a file to base64.
    private String encodeToBase64(String filePath) {
        // Reads the whole file into an array sized by its length and encodes it with NO_WRAP, so
        // the result is one line without line breaks. An IOException is logged and turns into
        // null, which validate reports as a failed load.
        try {
            File file = new File(filePath);
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream fileInputStream = new FileInputStream(filePath);
            fileInputStream.read(bytes);
            fileInputStream.close();
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            FWLogger.logInfo(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Estimates the decoded size as three quarters of the base64 length. Padding characters are
     * counted, so the estimate can be up to two bytes high. Example: 6,990,506 characters gives
     * 5,242,879.5 bytes and passes, while 6,990,507 gives 5,242,880.25 and fails. Null or empty
     * returns false; validate calls it only for non-empty text.
     */
    public boolean isValidBase64Size(String base64) {
        if (base64 != null && !base64.isEmpty()) {
            // Calculate the number of bytes in the original data
            double bytes = base64.length() * 3 / 4.0;

            // Check if it is less than or equal to 5 MB (1 MB = 1024 * 1024 bytes)
            long fiveMegabytesInBytes = (long) 5 * 1024 * 1024; // 5 MB in bytes
            return bytes <= fiveMegabytesInBytes;
        } else {
            return false;
        }
    }

    //strip the extension from an attached file name.
    private String removeFileExtension(String fileNameWithExtension) {
        // Check if the string is null or doesn't contain a period
        if (fileNameWithExtension == null || fileNameWithExtension.lastIndexOf(".") == -1) {
            // No period found or string is null, return the original string
            return fileNameWithExtension;
        }

        // Return the substring up to (excluding) the last period
        return fileNameWithExtension.substring(0, fileNameWithExtension.lastIndexOf("."));
    }

    /**
     * Callback from the activity after requestToEnableAllPermission. The permission strings must
     * match those pickImage passes: camera permission starts captureImage, and gallery permission
     * opens the gallery under request code 2. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsUpdate(boolean permissionGranted, String permission) {
        if (permissionGranted) {
            if (permission.equalsIgnoreCase("camera permission")) {
                captureImage();
            } else if (permission.equalsIgnoreCase("gallery permission")) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
            }
        }
    }


    /**
     * Without fine or coarse location permission it asks the activity for fine location and
     * returns, so no address is looked up on this pass. With permission it reads the last known
     * location and geocodes on a new thread, because getAddressFromLocation blocks. A null
     * location leaves lat and lon at their previous values, which are 0.0 before any fix.
     */
    private void getLastLocation() {
        // Check permission
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }

        // Get last location
        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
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
     * When no address is found, a fixed message is written both to addressText and to preferences.
     * An exception, such as a geocoder I/O failure, is caught and leaves both unchanged.
     */
    public void getAddressFromLocation(double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            // getFromLocation is synchronous, so the location listener runs this on a background
            // thread. It asks for at most one result. The address is also stored in shared
            // preferences.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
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
            e.getMessage();
        }
    }

    /**
     * Checks the closure in a fixed order and returns false at the first failure with its message.
     * The order is devices, notes, customer signature, at least one field photo, rating, work
     * mode, satisfaction code present and equal, and required custom fields. Only after all of
     * these are the photos, ids, signatures, work mode, rating, remark and dialog images copied
     * onto mTaskClosureResultData, followed by the task state, the attachment and the used items.
     * The device and note steps store their lists even when they fail.
     */
    private boolean validate() {

        if (!addDeviceListToTaskClosure()) {
            return false;
        }

        if (!addNotesToTaskClosure()) {
            Toast.makeText(getContext(), getResources().getString(R.string.note_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mSignatureEncodedBaseString == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.signature_error), Toast.LENGTH_SHORT).show();
            mTextViewSignatureHint.setError(getResources().getString(R.string.signature_error));
            return false;
        }

        // Any one of the three field photos is enough to pass this check.
        if (mFieldEncodedBaseString == null && mFieldEncodedBaseString2 == null && mFieldEncodedBaseString3 == null) {
            CommonFunction.showFailureMsg(getResources().getString(R.string.please_add_photo), getActivity());
            return false;
        }

        if (mRating == 0.0f) {
            CommonFunction.showFailureMsg(getResources().getString(R.string.rate_us), getActivity());
            mTextViewSignatureHint.setError(getResources().getString(R.string.rate_us));
            return false;
        }

        // Mode 0 with the empty name is the cleared state left by the work-mode toggle in onClick.
        if (mWorkModeId == 0 && mWorkMode.equalsIgnoreCase("")) {
            CommonFunction.showFailureMsg(getResources().getString(R.string.work_mode_error), getActivity());
            mRadioButtonRepair.setError(getResources().getString(R.string.work_mode_error));
            return false;
        }

        if (mResultData.getHappyCode() != 0 && satisfactoryCode.getText().toString().isEmpty()){
            CommonFunction.showFailureMsg("Please Enter Satisfaction Code !!", getActivity());
            return false;
        }

        // Example: with a happy code of 1234, an entry of 1234 passes and 1243 fails. When the
        // task has no code, the field holds 0 from inIt, so this comparison passes.
        if (mResultData.getHappyCode() != Integer.parseInt(satisfactoryCode.getText().toString())){
            CommonFunction.showFailureMsg("Please Enter Valid Satisfaction Code !!", getActivity());
            return false;
        }

        if (isCustomLabelRequired){
            CommonFunction.showFailureMsg("Please Add all the mandatory Task Input to proceed !!", getActivity());
            return false;
        }

        mTaskClosureResultData.setFieldPhoto(mFieldEncodedBaseString);
        mTaskClosureResultData.setFieldPhoto1(mFieldEncodedBaseString2);
        mTaskClosureResultData.setFieldPhoto2(mFieldEncodedBaseString3);
        mTaskClosureResultData.setUserId(SharedPrefManager.getInstance(getContext()).getUserId());
        mTaskClosureResultData.setTaskId(mTaskId);

        mTaskClosureResultData.setCustomerSignatureImage(mSignatureEncodedBaseString);
        mTaskClosureResultData.setWorkModeId(mWorkModeId);

        mTaskClosureResultData.setWorkModeType(mWorkMode);
        mTaskClosureResultData.setRatingBar(mRating);
        mTaskClosureResultData.setRatingRemark(mCustRemark);
        try {
            mTaskClosureResultData.setTechSignatureImage(mSignatureEncodedBaseStringTech);
        } catch (Exception e) {
            e.getMessage();
        }

        // Only the first entry of each dialog list is used; an empty list leaves that image unset
        // on the closure.
        try {
            if (finalCustPostImg.size() > 0) {
                mTaskClosureResultData.setCustomerImage(finalCustPostImg.get(0).getCustomerImage());
            }
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            if (finalTechPostImg.size() > 0) {
                mTaskClosureResultData.setTechImage(finalTechPostImg.get(0).getTechImage());
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // A task in state 2 whose payment mode is Rate, compared without case, and whose payment
        // mode id is 2 is sent with state 2 and status 3; every other task is sent with state 3
        // and status 1.
        if (mResultData.getTaskState() == 2 && "Rate".equalsIgnoreCase(mResultData.getPaymentMode()) && mResultData.getPaymentModeId() == 2) {
            mTaskClosureResultData.setTaskState(2);
            mTaskClosureResultData.setTaskStatus(3);
        } else {
            mTaskClosureResultData.setTaskState(3);
            mTaskClosureResultData.setTaskStatus(1);
        }

        mTaskClosureResultData.setSignedBy(mPersonName);
        // A null or empty phone leaves the mobile number unset; otherwise it is converted to a
        // long.
        if (mSignedMobileNo != null && !mSignedMobileNo.isEmpty()) {
            mTaskClosureResultData.setMobileNo(Long.parseLong(mSignedMobileNo));
        }

        // If encoding failed, attachedBase64 is null. Validation then stops with a message, so
        // the user can choose the document again.
        if (attachedBase64 == null) {
            CommonFunction.showFailureMsg(getResources().getString(R.string.failed_to_load), getActivity());
            return false;
        }
        try {
            // An empty string means no document is attached, so the document fields are left as
            // they are.
            if (!attachedBase64.isEmpty()) {

                if (!isValidBase64Size(attachedBase64)){
                    CommonFunction.showFailureMsg("File size exceeds 5 MB.", getActivity());
                    return false;
                }else{
                    System.out.println("Valid size.");
                }

                mTaskClosureResultData.setTsk_Doc_Base64(attachedBase64);
                // The name sent is the label text without its last extension, and the extension is
                // sent separately with a leading dot: report.v2.pdf becomes report.v2 and .pdf.
                mTaskClosureResultData.setTsk_Doc_Name(removeFileExtension(upload_label.getText().toString()));
                mTaskClosureResultData.setTsk_Doc_Extension("."+fileExtension);
                mTaskClosureResultData.setDocPath(attachedFilePath);
            }
        }catch (Exception e){e.getMessage();}

        // Used items come from the two preference lists also checked in onClick. Single items copy
        // their assigned and used quantities. Items from the first multi-item entry use their item
        // quantity for both. Both kinds go into one list on the closure, with available quantity 0
        // and the current user as user, creator and updater.
        try {
            List<TaskClosure.UsedItemDetailsDto> usedItemDetailsDtoList = new ArrayList<>();
            ArrayList<TaskClosure.UsedItemDetailsDto> mUsedItemArray = SharedPrefManager.getFOCUsedItemArrayList(getContext(), "FOC_REQ_ITEM");
            ArrayList<UpdateReIssuedItems.ResultData> mMutliUsedItemArray = SharedPrefManager.getUsedMultiItemArry(getContext(), "MULTI_ITEM_UPDATED_ARRY");
            if (mUsedItemArray.size() > 0) {
                for (int i = 0; i < mUsedItemArray.size(); i++) {
                    TaskClosure.UsedItemDetailsDto usedItemDetailsDto = new TaskClosure.UsedItemDetailsDto();
                    usedItemDetailsDto.setId(mTaskClosureResultData.getId());
                    usedItemDetailsDto.setItemId(mUsedItemArray.get(i).getItemId());
                    usedItemDetailsDto.setItemIssuedId(mUsedItemArray.get(i).getItemIssuedId());
                    usedItemDetailsDto.setTaskId(mTaskClosureResultData.getTaskId());
                    usedItemDetailsDto.setAvlQty(0);
                    usedItemDetailsDto.setAssignedQty(mUsedItemArray.get(i).getAssignedQty());
                    usedItemDetailsDto.setUsedQty(mUsedItemArray.get(i).getUsedQty());
                    usedItemDetailsDto.setUserId(SharedPrefManager.getInstance(getContext()).getUserId());
                    usedItemDetailsDto.setCreatedBy(SharedPrefManager.getInstance(getContext()).getUserId());
                    usedItemDetailsDto.setUpdateBy(SharedPrefManager.getInstance(getContext()).getUserId());


                    usedItemDetailsDtoList.add(usedItemDetailsDto);
                    mTaskClosureResultData.setUsedItemDetailsDto(usedItemDetailsDtoList);

                }
            }
            // When the first multi-item entry has no items, validation passes only if there are no
            // single items either; with single items present it asks for the used quantity to be
            // updated and fails.
            if (mMutliUsedItemArray.get(0).getMultipleItemAssigned().size() > 0) {
                for (int i = 0; i < mMutliUsedItemArray.get(0).getMultipleItemAssigned().size(); i++) {
                    TaskClosure.UsedItemDetailsDto usedItemDetailsDto = new TaskClosure.UsedItemDetailsDto();
                    usedItemDetailsDto.setId(mTaskClosureResultData.getId());
                    usedItemDetailsDto.setItemId(mMutliUsedItemArray.get(0).getMultipleItemAssigned().get(i).getItemId());
                    usedItemDetailsDto.setItemIssuedId(mMutliUsedItemArray.get(0).getMultipleItemAssigned().get(i).getItemIssuedId());
                    usedItemDetailsDto.setTaskId(mTaskClosureResultData.getTaskId());
                    usedItemDetailsDto.setAvlQty(0);
                    usedItemDetailsDto.setAssignedQty(mMutliUsedItemArray.get(0).getMultipleItemAssigned().get(i).getItemQuantity());
                    usedItemDetailsDto.setUsedQty(mMutliUsedItemArray.get(0).getMultipleItemAssigned().get(i).getItemQuantity());
                    usedItemDetailsDto.setUserId(SharedPrefManager.getInstance(getContext()).getUserId());
                    usedItemDetailsDto.setCreatedBy(SharedPrefManager.getInstance(getContext()).getUserId());
                    usedItemDetailsDto.setUpdateBy(SharedPrefManager.getInstance(getContext()).getUserId());

                    usedItemDetailsDtoList.add(usedItemDetailsDto);
                    mTaskClosureResultData.setUsedItemDetailsDto(usedItemDetailsDtoList);
                }
            } else {
                if (mUsedItemArray.size() == 0) {
                    return true;
                } else {
                    CommonFunction.showFailureMsg("Please Update Used Quantity!", getActivity());
                    return false;
                }
            }


        } catch (Exception e) {
            e.getMessage();
        }
        return true;
    }

    /**
     * Checks and collects device rows the way notes are handled: a one-element list holds just the
     * placeholder and passes. Otherwise rows with a nonzero id are checked in order for a device
     * name, a name not starting with whitespace, a model number, a model number not starting with
     * whitespace, and at least one of three photos. The first failing row gets an error and stops
     * the scan with false. The rows collected up to then are stored on the closure either way.
     */
    private boolean addDeviceListToTaskClosure() {
        if (mDeviceInfoLists.size() > 1) {
            boolean mIsAddedSuccessfully = true;
            mTempDeviceList = new ArrayList<>();
            mTempDeviceList.clear();
            TextView mTextViewTechNoteError;
            for (int i = 0; i < mDeviceInfoLists.size(); i++) {
                EditText mEditTextDeviceName = null, mEditTextDeviceSerial = null;
                try {
                    FWLogger.logInfo(TAG, "CHILD_COUNT : " + mRecyclerViewDeviceList.getLayoutManager().getChildCount());
                    // The row's EditTexts are looked up only to carry error messages; when a row
                    // has no view the lookup throws, the message is logged and both stay null.
                    mEditTextDeviceName = mRecyclerViewDeviceList.getLayoutManager().findViewByPosition(i).findViewById(R.id.edittext_device_name);
                    mEditTextDeviceSerial = mRecyclerViewDeviceList.getLayoutManager().findViewByPosition(i).findViewById(R.id.edittext_serial_no);
                } catch (Exception e) {
                    FWLogger.logInfo(TAG, "LOG : " + e.getMessage());
                }
                if (mDeviceInfoLists.get(i).getId() != 0) {
                    if (mDeviceInfoLists.get(i).getDeviceName() == null || mDeviceInfoLists.get(i).getDeviceName().equalsIgnoreCase("")) {
                        // Every row has its view (the screen's NestedScrollView lays out the whole list); without one the device would be skipped
                        if (mEditTextDeviceName == null) {
                            break;
                        }
                        mEditTextDeviceName.setError(getResources().getString(R.string.please_add_device_name));
                        Toast.makeText(getContext(), getResources().getString(R.string.please_add_device_name), Toast.LENGTH_SHORT).show();
                        mIsAddedSuccessfully = false;
                        break;
                    } else if (!mDeviceInfoLists.get(i).getDeviceName().isEmpty() && (Character.isWhitespace(mDeviceInfoLists.get(i).getDeviceName().charAt(0)) || mDeviceInfoLists.get(i).getDeviceName().trim().isEmpty())) {
                        mEditTextDeviceName.setError(getContext().getResources().getString(R.string.space_is_not_allowed));
                        mIsAddedSuccessfully = false;
                        break;
                    } else if (mDeviceInfoLists.get(i).getModelNumber() == null || mDeviceInfoLists.get(i).getModelNumber().equalsIgnoreCase("")) {
                        if (mEditTextDeviceSerial != null) {
                            mEditTextDeviceSerial.setError(getResources().getString(R.string.please_add_serial_no));
                        }
                        Toast.makeText(getContext(), getResources().getString(R.string.please_add_serial_no), Toast.LENGTH_SHORT).show();
                        mIsAddedSuccessfully = false;
                        break;
                    } else if (!mDeviceInfoLists.get(i).getModelNumber().isEmpty() && (Character.isWhitespace(mDeviceInfoLists.get(i).getModelNumber().charAt(0)) || mDeviceInfoLists.get(i).getModelNumber().trim().isEmpty())) {
                        mEditTextDeviceSerial.setError(getContext().getResources().getString(R.string.space_is_not_allowed));
                        mIsAddedSuccessfully = false;
                        break;
                    } else if ((mDeviceInfoLists.get(i).getDevicePhoto1() == null || mDeviceInfoLists.get(i).getDevicePhoto1().equalsIgnoreCase("")) && (mDeviceInfoLists.get(i).getDevicePhoto2() == null || mDeviceInfoLists.get(i).getDevicePhoto2().equalsIgnoreCase("")) && (mDeviceInfoLists.get(i).getDevicePhoto3() == null || mDeviceInfoLists.get(i).getDevicePhoto3().equalsIgnoreCase(""))) {
                        mTextViewTechNoteError = mRecyclerViewDeviceList.getLayoutManager().findViewByPosition(i).findViewById(R.id.textView_remove_device_image_one);
                        if (mTextViewTechNoteError != null) {
                            mTextViewTechNoteError.setError(getResources().getString(R.string.please_add_photo));
                        }
                        Toast.makeText(getContext(), getResources().getString(R.string.please_add_photo), Toast.LENGTH_SHORT).show();
                        mIsAddedSuccessfully = false;
                        break;
                    } else {
                        mTempDeviceList.add(mDeviceInfoLists.get(i));
                    }
                }
            }
            mTaskClosureResultData.setDeviceInfoList(mTempDeviceList);
            return mIsAddedSuccessfully;
        } else {
            return true;
        }
    }

    /**
     * Replaces the list wholesale with the adapter's latest array; getCustomFieldData passes it
     * on, or passes an empty list when the task has a quotation id.
     */
    @Override
    public void onMultipleUsdItemPostListener(ArrayList<TaskClosure.UsedItemDetailsDto> finalUsedItemPostArray) {
        this.finalUsedItemPostArray = finalUsedItemPostArray;
    }

    /**
     * Starts a photo pick for one slot. The label, image number and listener are stored before the
     * dialog because the result arrives later in onActivityResult, and the camera file name also
     * uses them. checkCameraPermission may issue permission requests first. Dialog choices are
     * matched by their localized text. When the activity reports missing permissions and
     * requestToEnableAllPermission returns false, the camera or gallery is opened later by
     * onRequestPermissionsUpdate.
     */
    public void pickImage(String whichImage, int ImageNo, DeviceListAdapterNew.ImageUpdateListener imageUpdateListener) {
        checkCameraPermission();
        mWhichImage = whichImage;
        mImageNo = ImageNo;
        mImageUpdateListener = imageUpdateListener;
        CharSequence[] options = {getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_from_gallery), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.select_option));
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getResources().getString(R.string.take_photo))) {
                    if (!CameraUtils.isDeviceSupportCamera(getActivity().getApplicationContext())) {
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.camera_not_supported), Toast.LENGTH_LONG).show();
                    }

                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        captureImage();
                    } else if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(TaskClosureFragmentNew.this, "camera permission")) {
                        captureImage();
                    }

                    dialog.dismiss();
                } else if (options[item].equals(getResources().getString(R.string.choose_from_gallery))) {
                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);
                    } else if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(TaskClosureFragmentNew.this, "gallery permission")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 2);
                    }
                    dialog.dismiss();
                } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Capturing Camera Image will lauch camera app requrest image capture
     */
    private void captureImage() {
        FWLogger.logInfo(TAG, "captureImage: ");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = null;
        try {
            // The photo goes into a temporary file in the app's own pictures directory;
            // createTempFile adds random digits between the prefix from getFileName and the .jpg
            // suffix.
            File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            f = File.createTempFile(getFileName(), ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
            return;
        }
        mCapturedImagePath = f.getAbsolutePath();
        // The authority must match a FileProvider the app declares, or getUriForFile throws; the
        // content URI is what lets the camera app write into the file.
        mImageUri = FileProvider.getUriForFile((getActivity()), "com.galnoto.fieldweb.provider", f);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, 100);
    }

    /**
     * Example prefix for the second field photo: the yyyyMMdd_HHmmss timestamp followed by
     * _Field2_2_.
     */
    private String getFileName() throws IOException {
        String timeStamp = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        String imageFileName = timeStamp + "_" + mWhichImage + "_" + mImageNo + "_";
        return imageFileName;
    }

    /**
     * Encodes the stamped bitmap for validate and shows it stretched in place of the placeholder
     * background; setFieldPhoto2 and setFieldPhoto3 do the same for the other two slots.
     */
    private void setFieldPhoto(Bitmap bitmap) {
        mImageViewFieldPhoto.setBackground(null);
        mFieldEncodedBaseString = ImageUtils.ConvertBitmapToString(bitmap);
        FWLogger.logInfo(TAG, "Base64 : " + mFieldEncodedBaseString);
        mImageViewFieldPhoto.setImageBitmap(bitmap);
        mImageViewFieldPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    private void setFieldPhoto2(Bitmap bitmap) {
        mImageViewFieldPhoto2.setBackground(null);
        mFieldEncodedBaseString2 = ImageUtils.ConvertBitmapToString(bitmap);
        FWLogger.logInfo(TAG, "Base64 : " + mFieldEncodedBaseString2);
        mImageViewFieldPhoto2.setImageBitmap(bitmap);
        mImageViewFieldPhoto2.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    private void setFieldPhoto3(Bitmap bitmap) {
        mImageViewFieldPhoto3.setBackground(null);
        mFieldEncodedBaseString3 = ImageUtils.ConvertBitmapToString(bitmap);
        FWLogger.logInfo(TAG, "Base64 : " + mFieldEncodedBaseString3);
        mImageViewFieldPhoto3.setImageBitmap(bitmap);
        mImageViewFieldPhoto3.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * On Android 13 and later it first asks for the three media permissions when none is granted,
     * then on every version asks for camera and storage when neither is granted. The result is
     * true when either check found at least one permission granted. Example: media granted but
     * camera and storage denied still returns true, after issuing the camera request. Both
     * requests use request code 1.
     */
    private boolean checkCameraPermission() {
        boolean isAllPermissionGranted = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int readMediaAudioPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO);
                int readMediaImagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                int readMediaVideoPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO);

                if (readMediaAudioPermission != PackageManager.PERMISSION_GRANTED &&
                        readMediaImagePermission != PackageManager.PERMISSION_GRANTED &&
                        readMediaVideoPermission != PackageManager.PERMISSION_GRANTED) {
                    // None of the media permissions is granted, request them.
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 1);
                } else {
                    isAllPermissionGranted = true;
                }
            }
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int storagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED &&
                    storagePermission != PackageManager.PERMISSION_GRANTED) {
                // Neither permission is granted, request them.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                isAllPermissionGranted = true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return isAllPermissionGranted;
    }

    /**
     * Restores the header that onCreateView hid.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ((HomeActivityNew) getActivity()).showHeader();

    }

    /**
     * The root view is made focusable and given focus so it receives key events. Back then
     * switches the activity to the task tab and consumes the key, instead of popping this fragment
     * off the back stack.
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


    private boolean checkCamerPermission() {
        boolean isAllPermissionGranted = false;
        try {
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int storagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (cameraPermission != PackageManager.PERMISSION_GRANTED &&
                    storagePermission != PackageManager.PERMISSION_GRANTED) {
                // Neither permission is granted, request them.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                isAllPermissionGranted = true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return isAllPermissionGranted;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Entry point of End Task. It fetches the task's custom fields, recomputes
     * isCustomLabelRequired and runs validate. On success it replaces this screen with
     * SummaryDetailsFragment carrying the closure, the task and the used item list. Offline it
     * shows the no-connection dialog; a non-200 code or a failed request shows nothing and leaves
     * the screen as it is.
     */
    public void getCustomFieldData(int mTaskId) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int id = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                String authKey = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();
                Call<CustomFieldDTO> call = api.getCustomField(id, mTaskId, authKey);
                call.enqueue(new Callback<CustomFieldDTO>() {
                    @Override
                    public void onResponse(Call<CustomFieldDTO> call, Response<CustomFieldDTO> response) {

                        try {
                            if (response.code() == 200) {
                                CustomFieldDTO dto = response.body();
                                customFieldDTOList = new ArrayList<>();
                                customFieldDTOList = dto.getResultData();

                                try {
                                    if (customFieldDTOList != null && !customFieldDTOList.isEmpty()) {
                                        if (customFieldDTOList.size() > 0) {
                                            // The loop stops at the first required field with no
                                            // user value and sets the flag; every field before it
                                            // clears the flag. Example: an optional field then a
                                            // required empty one ends true. A null or empty list
                                            // leaves the flag as it was from the previous press.
                                            for (int i = 0; i < customFieldDTOList.size(); i++) {
                                                if (customFieldDTOList.get(i).getIsRequired() && customFieldDTOList.get(i).getUserValue() == null) {
                                                    isCustomLabelRequired = true;
                                                    break;
                                                } else {
                                                    isCustomLabelRequired = false;
                                                }
                                            }
                                        }
                                    }
                                }catch (Exception e){e.getMessage();}

                                if (validate()) {
                                    // Clearing the attachment after success means a later End Task
                                    // press skips the document block in validate, while the
                                    // document fields already set on the closure stay.
                                    attachedBase64 = "";
                                    // Both branches build the same bundle; with a quotation id the
                                    // used item list is first replaced by an empty one.
                                    if (mResultData.getQuotationId() != 0) {
                                        finalUsedItemPostArray = new ArrayList<>();

                                        Bundle b = new Bundle();
                                        b.putSerializable("taskClosureResult", mTaskClosureResultData);
                                        b.putSerializable("taskResult", mResultData);
                                        b.putSerializable("usedItemQty", finalUsedItemPostArray);
                                        SummaryDetailsFragment fragment = new SummaryDetailsFragment();
                                        fragment.setArguments(b);
                                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                        // replace, unlike the add used for the other screens,
                                        // removes this fragment's view; the back stack entry lets
                                        // back bring it back.
                                        fragmentTransaction.replace(R.id.home_fragment_container, fragment);
                                        fragmentTransaction.isAddToBackStackAllowed();
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    } else {
                                        Bundle b = new Bundle();
                                        b.putSerializable("taskClosureResult", mTaskClosureResultData);
                                        b.putSerializable("taskResult", mResultData);
                                        b.putSerializable("usedItemQty", finalUsedItemPostArray);
                                        SummaryDetailsFragment fragment = new SummaryDetailsFragment();
                                        fragment.setArguments(b);
                                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                        fragmentTransaction.replace(R.id.home_fragment_container, fragment);
                                        fragmentTransaction.isAddToBackStackAllowed();
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomFieldDTO> call, Throwable t) {
                        t.getMessage();
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialog(getActivity());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Replaced by the image dialog; validate reads the tech image from the first entry of this
     * list.
     */
    @Override
    public void TechImgPostListener(ArrayList<TaskClosure.ResultData> finalTechPostImg) {
        this.finalTechPostImg = finalTechPostImg;
    }

    /**
     * Replaced by the image dialog; validate reads the customer image from the first entry of this
     * list.
     */
    @Override
    public void CustImgPostListener(ArrayList<TaskClosure.ResultData> finalCustPostImg) {
        this.finalCustPostImg = finalCustPostImg;

    }

}
