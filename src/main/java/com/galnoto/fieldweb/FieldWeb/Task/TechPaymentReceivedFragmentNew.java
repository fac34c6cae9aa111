/*
 * Shows a task's closing summary and records the payment a technician received for it.
 * onCreateView reads the task from the "taskResult" argument, and inIt copies its fields and wires
 * the views. getTaskClosureDetail then fetches the items used, and setAdapter lists them and sets
 * serviceTotal, the base of the displayed total. Up to five extra-charge rows can be revealed, and
 * their amount watchers keep mTextViewAmount equal to serviceTotal plus every parsable row amount
 * through showTotal. For UPI or Online a QR code from getProfileDetails is shown, and a proof
 * photo from the camera or gallery is held as a base64 JPEG. The close button runs onClick, then
 * updateTask, then UpdatePayment, which builds the request; UpdateTaskWithEarnedAmount posts it,
 * or stores it locally when offline, and returns to the task tab.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.TechAdpter.TechRateMultitemListParentAdapter;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskWithEarnedAmount;
import com.galnoto.fieldweb.DTO.Task.UpdateTaskWithEarnedAmountNe;
import com.galnoto.fieldweb.DTO.User.UserDetails;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateTaskStatusWithEarnedAmountAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Database.DatabaseHandler;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.QRCodeGen.QRCodeGenerator;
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
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener for the close button only, OnTaskCompleteListener for results keyed
 * "UpdateTaskWithEarnedAmount", and RequestPermissionsUpdateListener for permission outcomes
 * reported by BaseActivity.
 */
public class TechPaymentReceivedFragmentNew extends Fragment implements View.OnClickListener, OnTaskCompleteListener,BaseActivity.RequestPermissionsUpdateListener {

    protected static String TAG = TechPaymentReceivedFragmentNew.class.getSimpleName();
    /**
     * Request code passed to every requestPermissions call in checkCameraPermission.
     */
    public final int REQUEST_CODE_PERMISSIONS = 1;
    Button mButtonCloseTask;
    DatabaseHandler databaseHandler;
    private EditText mEarnedMoney;
    private TextView mTextViewAmount;
    private TextView mTextViewTaskName;
    private TextView mTextViewTaskType;
    /**
     * Absolute path of the temp file the camera writes into; set by captureImage and read in
     * onActivityResult for request code 100, together with mImageUri.
     */
    private String mCapturedImagePath = "";
    private TextView addServices, txtAmtTobeAdjusted;
    private TextView textView_add_more;
    private LinearLayout lnl1, lnl2, lnl3, lnl4, lnl5, lnlAmt_1, lnlAmt_2, lnlAmt_3;
    LinearLayout lnlExtaHintAmt;
    private TextView lbl1, lbl2, lbl3, lbl4, lbl5;
    private ImageButton cls1, cls2, cls3, cls4, cls5;
    public ImageView qrimage, proofOfPaymntImg;

    private TextView addPrfPaymnttxt;
    /**
     * Base64 JPEG of the proof image, empty until setPhotoFRomRateModeTech succeeds; UpdatePayment
     * sends it, and its name, even when empty.
     */
    private String proofOfImgBaseStr = "";
    private String proofOfPaymntImgName = "";
    private EditText edtDesc1, edtDesc2, edtDesc3, edtDesc4, edtDesc5;
    private LinearLayoutManager mLayoutManager;
    private EditText edtAmt1, edtAmt2, edtAmt3, edtAmt4, edtAmt5;
    private TableRow tablRowClose1, tablRowClose2, tablRowClose3;
    private TextView textNo1, textNo2, textNo3;
    private ImageButton closeBtn1, closeBtn2, closeBtn3;
    private EditText edittextDesc1, edittextDesc2, edittextDesc3, task_amount1, task_amount2, task_amount3;
    private Uri mImageUri;
    /**
     * Set by onClick to the received amount plus edtValue1..edtValue5, then compared with the
     * displayed total.
     */
    private double total;
    private double extraAmtTotal;
    /**
     * The five edtValue fields are added into total by onClick; within this class they are only
     * ever assigned 0, here and in UpdatePayment's catch.
     */
    private double edtValue1 = 0;
    private double edtValue2 = 0;
    private double edtValue3 = 0;
    private double edtValue4 = 0;
    private double edtValue5 = 0;
    /**
     * Number of the row addServices last revealed; every close button resets it to 0, and a failed
     * check or a completed fifth row sets it to 1.
     */
    private int k = 0;
    /**
     * Must be present in the arguments: inIt, getTaskClosureDetail and setAdapter read it without
     * a null check.
     */
    private TasksList.ResultData mResultData;
    private UpdateTaskStatusWithEarnedAmountAsyncTask mUpdateTaskStatusWithEarnedAmount;
    private View mRootView;
    private String mTakName = "";
    private String mTaskShortAddress = "";
    private int mTaskId = 0;
    /**
     * Task wage copied in inIt; updateTask compares the received amount with it, and it is logged
     * as "Amount" in the analytics event.
     */
    private int mTaskAmount = 0;
    private int mOwnerId = 0;
    private String mCustomerEmail = "";
    private String mTaskStatus = "";
    private String mTaskType = "";
    private RecyclerView itemSummaryRecycleview;
    private List<TaskClosure.MultipleItemAssigned> postTaskClosureDetails;
    TechRateMultitemListParentAdapter techRateMultitemListAdapter;
    private String mPaymentType = "";
    private UserDetails.ResultData mUserDetails;
    private TextView currency_symbol;
    private Spinner spinPaymntMode;
    /**
     * Running totals chained through the amount watchers: row 1 stores serviceTotal plus its
     * amount in toBeAdjustedAmt2, row 2 adds its amount to that and stores toBeAdjustedAmt3, and
     * so on up to toBeAdjustedAmt5; each row's beforeTextChanged shows the value stored for it.
     */
    private double toBeAdjustedAmt1 = 0;
    private double toBeAdjustedAmt2 = 0;
    private double toBeAdjustedAmt3 = 0;
    private double toBeAdjustedAmt4 = 0;
    private double toBeAdjustedAmt5 = 0;
    /**
     * Text of the current spinner choice, "" until the first selection callback; the proof-text
     * click handler and getProfileDetails' response read it to decide what to show.
     */
    private String selectedItem = "";
    /**
     * Set by setAdapter from the displayed amount once closure details arrive; stays 0 when the
     * call is skipped or fails, and showTotal and the row 1 watcher start from it.
     */
    private double serviceTotal = 0;
    private int j = 0;
    /**
     * Currency symbol from shared preferences; each place that shows a total displays "Rs" as ₹
     * and any other value as it is.
     */
    private String cs;
    /**
     * Extra-charge entries rebuilt by UpdatePayment on each submit, then copied into the request.
     */
    private List<UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls> taskExcessAmountDtls = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The casts below require the host activity to be HomeActivityNew; the header parts hidden
        // here are brought back in onDetach through showHeader.
        mRootView = inflater.inflate(R.layout.tech_payment_recevied_fragment_new, container, false);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.task);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mResultData = (TasksList.ResultData) mBundle.getSerializable("taskResult");
        }


        // inIt must run before getTaskClosureDetail, because the response handler's setAdapter
        // uses the views and cs that inIt assigns.
        inIt();
        databaseHandler = new DatabaseHandler(getContext());


        // Asynchronous; until the response arrives, mTextViewAmount keeps its layout text and
        // serviceTotal stays 0.
        getTaskClosureDetail(mResultData.getId());

        // When the fragment was opened with navigateToTaskTab set, back presses go straight to the
        // task tab instead of popping the fragment.
        if (getArguments().getBoolean("navigateToTaskTab")) {
            manageBackPress();
        }


        return mRootView;
    }

    /**
     * The root view must be focusable and focused to receive key events; returning true for
     * KEYCODE_BACK consumes the key, so the default back handling does not run.
     */
    private void manageBackPress() {
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each task field is copied only when it is non-null or non-zero, so a missing value leaves
     * the field's default "" or 0 in place for the labels and the request.
     */
    private void inIt() {

        if (mResultData.getName() != null) {
            mTakName = mResultData.getName();
        }


        if (mResultData.getLocationName() != null) {
            mTaskShortAddress = mResultData.getLocationName();
        }


        if (mResultData.getWagesPerHours() != 0) {
            mTaskAmount = mResultData.getWagesPerHours();
        }


        if (mResultData.getId() != 0) {
            mTaskId = mResultData.getId();
        }


        if (mResultData.getOwnerId() != 0) {
            mOwnerId = mResultData.getOwnerId();
        }

        if (mResultData.getCustomerEmailId() != null) {
            mCustomerEmail = mResultData.getCustomerEmailId();
        }

        if (mResultData.getTaskStatus() != null) {
            mTaskStatus = mResultData.getTaskStatus();
        }

        if (mResultData.getTaskType() != null) {
            mTaskType = mResultData.getTaskType();

        }

        mButtonCloseTask = (Button) mRootView.findViewById(R.id.button_close_task);
        mEarnedMoney = (EditText) mRootView.findViewById(R.id.edittext_finish_task_amount);
        mTextViewAmount = (TextView) mRootView.findViewById(R.id.textview_finish_amount);
        mTextViewTaskName = (TextView) mRootView.findViewById(R.id.textview_finish_task_name);
        mTextViewTaskType = (TextView) mRootView.findViewById(R.id.textview_task_type);
        itemSummaryRecycleview = mRootView.findViewById(R.id.itemSummaryRecycleview);
        spinPaymntMode = mRootView.findViewById(R.id.spinPaymntMode);
        textView_add_more = mRootView.findViewById(R.id.textView_add_more);
        lnl1 = mRootView.findViewById(R.id.lnl1);
        lnl2 = mRootView.findViewById(R.id.lnl2);
        lnl3 = mRootView.findViewById(R.id.lnl3);
        lnl4 = mRootView.findViewById(R.id.lnl4);
        lnl5 = mRootView.findViewById(R.id.lnl5);
        lbl1 = mRootView.findViewById(R.id.lbl1);
        lbl2 = mRootView.findViewById(R.id.lbl2);
        lbl3 = mRootView.findViewById(R.id.lbl3);
        lbl4 = mRootView.findViewById(R.id.lbl4);
        lbl5 = mRootView.findViewById(R.id.lbl5);
        cls1 = mRootView.findViewById(R.id.cls1);
        cls2 = mRootView.findViewById(R.id.cls2);
        cls3 = mRootView.findViewById(R.id.cls3);
        cls4 = mRootView.findViewById(R.id.cls4);
        cls5 = mRootView.findViewById(R.id.cls5);
        edtDesc1 = mRootView.findViewById(R.id.edtDesc1);
        edtDesc2 = mRootView.findViewById(R.id.edtDesc2);
        edtDesc3 = mRootView.findViewById(R.id.edtDesc3);
        edtDesc4 = mRootView.findViewById(R.id.edtDesc4);
        edtDesc5 = mRootView.findViewById(R.id.edtDesc5);
        edtAmt1 = mRootView.findViewById(R.id.edtAmt1);
        edtAmt2 = mRootView.findViewById(R.id.edtAmt2);
        edtAmt3 = mRootView.findViewById(R.id.edtAmt3);
        edtAmt4 = mRootView.findViewById(R.id.edtAmt4);
        edtAmt5 = mRootView.findViewById(R.id.edtAmt5);
        addServices = mRootView.findViewById(R.id.addServices);
        lnlAmt_1 = mRootView.findViewById(R.id.lnlAmt_1);
        lnlAmt_2 = mRootView.findViewById(R.id.lnlAmt_2);
        lnlAmt_3 = mRootView.findViewById(R.id.lnlAmt_3);
        tablRowClose1 = mRootView.findViewById(R.id.tablRowClose1);
        tablRowClose2 = mRootView.findViewById(R.id.tablRowClose2);
        tablRowClose3 = mRootView.findViewById(R.id.tablRowClose3);
        textNo1 = mRootView.findViewById(R.id.textNo1);
        textNo2 = mRootView.findViewById(R.id.textNo2);
        textNo3 = mRootView.findViewById(R.id.textNo3);
        closeBtn1 = mRootView.findViewById(R.id.closeBtn1);
        closeBtn2 = mRootView.findViewById(R.id.closeBtn2);
        closeBtn3 = mRootView.findViewById(R.id.closeBtn3);
        edittextDesc1 = mRootView.findViewById(R.id.edittextDesc1);
        edittextDesc2 = mRootView.findViewById(R.id.edittextDesc2);
        edittextDesc3 = mRootView.findViewById(R.id.edittextDesc3);
        task_amount1 = mRootView.findViewById(R.id.task_amount1);
        task_amount2 = mRootView.findViewById(R.id.task_amount2);
        task_amount3 = mRootView.findViewById(R.id.task_amount3);
        txtAmtTobeAdjusted = mRootView.findViewById(R.id.txtAmtTobeAdjusted);
        lnlExtaHintAmt = mRootView.findViewById(R.id.lnlExtaHintAmt);
        qrimage = mRootView.findViewById(R.id.qrimage);
        addPrfPaymnttxt = mRootView.findViewById(R.id.addPrfPaymnt);
        proofOfPaymntImg = mRootView.findViewById(R.id.proofOfPaymntImg);
        currency_symbol = mRootView.findViewById(R.id.currency_symbol);
        // Read once here; every later display of the total compares against this value.
        cs = SharedPrefManager.getInstance(getContext()).getCountrySymbol();


        // The fragment itself is the click listener, so onClick serves this button alone and does
        // not check which view was clicked.
        mButtonCloseTask.setOnClickListener(this);
        mTextViewTaskName.setText(mTakName);

        mTextViewTaskType.setText(mTaskType);

        // Only the three listed types get a colour; any other type keeps the layout's text colour.
        if (mTaskType != null && !mTaskType.isEmpty()) {
            switch (mTaskType) {
                case "Urgent":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_urgent));
                    break;
                case "Today":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.orange));
                    break;
                case "Schedule":
                    mTextViewTaskType.setTextColor(getResources().getColor(R.color.task_schedule));
                    break;
                default:
                    break;
            }
        }

        // The first entry is a prompt; updateTask refuses a non-zero payment while it is still
        // selected.
        String[] items = new String[]{"Select Payment Type","Cash", "UPI", "Online", "NEFT", "Cheque","Credit","Other"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, items);
        spinPaymntMode.setAdapter(adapter);
        spinPaymntMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    selectedItem = parent.getSelectedItem().toString();
                    // Choosing UPI or Online shows the QR image and the add-proof text and starts
                    // a fresh profile request to fill the QR image, on every such selection.
                    if (selectedItem.equalsIgnoreCase("UPI") || selectedItem.equalsIgnoreCase("Online")) {
                        qrimage.setVisibility(View.VISIBLE);
                        addPrfPaymnttxt.setVisibility(View.VISIBLE);
                        getProfileDetails();
                    } else {
                        // Hiding the proof image does not clear proofOfImgBaseStr or
                        // proofOfPaymntImgName, so a photo set earlier is still sent with another
                        // payment type.
                        qrimage.setVisibility(View.GONE);
                        addPrfPaymnttxt.setVisibility(View.GONE);
                        proofOfPaymntImg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //empty
            }
        });

        // This text only reveals the proof image; choosing a picture starts when the image itself
        // is clicked.
        addPrfPaymnttxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItem.equalsIgnoreCase("UPI") || selectedItem.equalsIgnoreCase("Online")) {
                    proofOfPaymntImg.setVisibility(View.VISIBLE);
                } else {
                    proofOfPaymntImg.setVisibility(View.GONE);
                }

            }
        });
        proofOfPaymntImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The boolean from checkCameraPermission is not used here; PickImage runs straight
                // after and relies on HomeActivityNew.checkAllPermissionEnabled before it opens
                // the camera or gallery.
                checkCameraPermission();
                PickImage();
            }
        });
        // The checks below are separate ifs, not else-ifs, so each is tested against k after the
        // previous block may have changed it. From k = 0, one press reveals row 1. The next press
        // sets k to 2 and reveals row 2 only if row 1 has some text, and locks row 1. A failed
        // check sets k back to 1, so the next press checks row 1 again and re-reveals row 2 before
        // moving on.
        addServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                k++;
                // Revealing row 1 also enables row 2's fields ahead of time, while row 2 stays
                // hidden until the next successful press.
                if (k == 1) {
                    lbl1.setText("#" + k);
                    lnl1.setVisibility(View.VISIBLE);
                    edtDesc2.setEnabled(true);
                    edtAmt2.setEnabled(true);
                } if (k == 2) {
                    // The press is blocked only when both fields are empty; a row with just a
                    // description or just an amount passes here, and updateTask later rejects an
                    // amount without a description.
                    if (edtDesc1.getText().toString().isEmpty() && edtAmt1.getText().toString().isEmpty()) {
                        CommonFunction.showFailureMsg("Please Enter Amount and Description!!", getActivity());
                        k = 1;
                    } else {
                        lbl2.setText("#" + k);
                        lnl2.setVisibility(View.VISIBLE);
                        edtDesc1.setEnabled(false);
                        edtAmt1.setEnabled(false);
                        cls1.setEnabled(false);
                        cls1.setVisibility(View.GONE);
                    }
                } if (k == 3) {
                    if (edtDesc2.getText().toString().isEmpty() && edtAmt2.getText().toString().isEmpty()) {
                        CommonFunction.showFailureMsg("Please Enter Amount and Description!!", getActivity());
                        k = 1;
                    } else {
                        lbl3.setText("#" + k);
                        lnl3.setVisibility(View.VISIBLE);
                        edtDesc2.setEnabled(false);
                        edtAmt2.setEnabled(false);
                        cls2.setEnabled(false);
                        cls2.setVisibility(View.GONE);
                    }

                } if (k == 4) {
                    if (edtDesc3.getText().toString().isEmpty() && edtAmt3.getText().toString().isEmpty()) {
                        CommonFunction.showFailureMsg("Please Enter Amount and Description!!", getActivity());
                        k = 1;
                    } else {
                        lbl4.setText("#" + k);
                        lnl4.setVisibility(View.VISIBLE);
                        edtDesc3.setEnabled(false);
                        edtAmt3.setEnabled(false);
                        cls3.setEnabled(false);
                        cls3.setVisibility(View.GONE);
                    }

                } if (k == 5) {
                    if (edtDesc4.getText().toString().isEmpty() && edtAmt4.getText().toString().isEmpty()) {
                        CommonFunction.showFailureMsg("Please Enter Amount and Description!!", getActivity());
                        k = 1;
                    } else {
                        lbl5.setText("#" + k);
                        lnl5.setVisibility(View.VISIBLE);
                        edtDesc4.setEnabled(false);
                        edtAmt4.setEnabled(false);
                        cls4.setEnabled(false);
                        cls5.setEnabled(false);
                        cls4.setVisibility(View.GONE);
                        cls5.setVisibility(View.GONE);
                        // After the fifth row the add button is hidden, so no more rows can be
                        // added; row 5's own fields stay editable.
                        k=1;
                        addServices.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Closing a row hides it, clears its fields and sets k to 0, so the next add press starts
        // again from row 1. Clearing the amount fires its watcher, which shows the total without
        // it.
        cls1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lnl1.setVisibility(View.GONE);
                k = 0;
                edtDesc1.setText("");
                edtAmt1.setText("");
            }
        });
        cls2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lnl2.setVisibility(View.GONE);
                k = 0;
                edtDesc2.setText("");
                edtAmt2.setText("");
            }
        });
        cls3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lnl3.setVisibility(View.GONE);
                k = 0;
                edtDesc3.setText("");
                edtAmt3.setText("");
            }
        });
        cls4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lnl4.setVisibility(View.GONE);
                k = 0;
                edtDesc4.setText("");
                edtAmt4.setText("");
            }
        });
        cls5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lnl5.setVisibility(View.GONE);
                k = 0;
                edtDesc5.setText("");
                edtAmt5.setText("");
            }
        });


        // The five amount watchers keep running totals per row; once a row's text has changed,
        // showTotal sets the total from all five rows. With a serviceTotal of 500.0, row 1 set to
        // 100 gives 600.0, and row 2 set to 50 then gives 650.0.
        edtAmt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                // Before each edit of a non-empty field, the display goes back to the previous
                // stage's total; afterTextChanged then shows the total of all rows.
                try {
                    if (!s.toString().isEmpty()) {
                        try {
                            double finalAmtToBeCheck = serviceTotal;
                            if(cs.equals("Rs")){
                                currency_symbol.setText("₹");
                                mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                            }
                            else {
                                currency_symbol.setText(cs);
                                mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                try {
                    if (!s.toString().isEmpty()) {
                        try {
                            // The same text as s; a value such as "." or "-" fails to parse, the
                            // exception is swallowed, and toBeAdjustedAmt2 keeps its previous
                            // value.
                            double finalAmtToBeCheck = serviceTotal + Double.parseDouble(edtAmt1.getText().toString());
                             // Row 2's watchers use this stored value, not row 1's live text: with
                             // a serviceTotal of 200.0 and row 1 at "30", it holds 230.0.
                             toBeAdjustedAmt2 = finalAmtToBeCheck;
                            if(cs.equals("Rs")){
                                currency_symbol.setText("₹");
                                mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                            }
                            else {
                                currency_symbol.setText(cs);
                            mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }catch(
            Exception e)

            {
                e.getMessage();
            }
        }

        @Override
        public void afterTextChanged (Editable s){
            // showTotal runs after every change, clearing included, so whatever the before and on
            // callbacks displayed is replaced by the sum of all five rows.
            showTotal();

        }
    });

        edtAmt2.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged (CharSequence s,int i, int i1,int i2){
            try {
                if (!s.toString().isEmpty()) {
                    try {
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(toBeAdjustedAmt2));
                        }
                        else {
                            currency_symbol.setText(cs);
                            mTextViewAmount.setText(String.valueOf(toBeAdjustedAmt2));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public void onTextChanged (CharSequence s,int i, int i1,int i2){
            try {
                if (!s.toString().isEmpty()) {
                    try {
                        // Continues the chain: with toBeAdjustedAmt2 at 230.0 and row 2 at "5",
                        // this is 235.0, and it is stored for row 3.
                        double finalAmtToBeCheck = Double.parseDouble(edtAmt2.getText().toString()) + toBeAdjustedAmt2;
                        toBeAdjustedAmt3 = finalAmtToBeCheck;
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                        }
                        else {
                            currency_symbol.setText(cs);
                        mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } catch(
        Exception e)

        {
            e.getMessage();
        }
    }

        @ Override
        public void afterTextChanged (Editable s){
            showTotal();

        }
    });


        edtAmt3.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged (CharSequence s,int i, int i1,int i2){
            try {
                if (!s.toString().isEmpty()) {
                    try {
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(toBeAdjustedAmt3));
                        }
                        else {
                            currency_symbol.setText(cs);
                            mTextViewAmount.setText(String.valueOf(toBeAdjustedAmt3));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public void onTextChanged (CharSequence s,int i, int i1,int i2){
            try {
                if (!s.toString().isEmpty()) {
                    try {
                        double finalAmtToBeCheck = Double.parseDouble(edtAmt3.getText().toString()) + toBeAdjustedAmt3;
                        toBeAdjustedAmt4 = finalAmtToBeCheck;
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                        }
                        else {
                            currency_symbol.setText(cs);
                        mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } catch(
        Exception e)

        {
            e.getMessage();
        }
    }

        @ Override
        public void afterTextChanged (Editable s){
            showTotal();

        }
    });


        edtAmt4.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged (CharSequence s,int i, int i1,int i2){
            try {
                if (!s.toString().isEmpty()) {
                    try {
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(toBeAdjustedAmt4));
                        }
                        else {
                            currency_symbol.setText(cs);
                            mTextViewAmount.setText(String.valueOf(toBeAdjustedAmt4));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public void onTextChanged (CharSequence s,int i, int i1,int i2){
            try {
                if (!s.toString().isEmpty()) {
                    try {
                        double finalAmtToBeCheck = Double.parseDouble(edtAmt4.getText().toString()) + toBeAdjustedAmt4;
                        toBeAdjustedAmt5 = finalAmtToBeCheck;
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                        }
                        else {
                            currency_symbol.setText(cs);
                        mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } catch(
        Exception e)

        {
            e.getMessage();
        }
    }

        @ Override
        public void afterTextChanged (Editable s){
            showTotal();

        }
    });


        edtAmt5.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged (CharSequence s,int i, int i1,int i2){
            try {
                if (!s.toString().isEmpty()) {
                    try {
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(toBeAdjustedAmt5));
                        }
                        else {
                            currency_symbol.setText(cs);
                            mTextViewAmount.setText(String.valueOf(toBeAdjustedAmt5));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public void onTextChanged (CharSequence s,int i, int i1,int i2){
            try {
                if (!s.toString().isEmpty()) {
                    try {
                        // Row 5 is the end of the chain, so its running total is shown but not
                        // stored.
                        double finalAmtToBeCheck = Double.parseDouble(edtAmt5.getText().toString()) + toBeAdjustedAmt5;
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                        }
                        else {
                            currency_symbol.setText(cs);
                        mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } catch(
        Exception e)

        {
            e.getMessage();
        }
    }

        @ Override
        public void afterTextChanged (Editable s){
            showTotal();

        }
    });


}


    /**
     * The options are matched by their localized text, so the comparisons below depend on the same
     * string resources used to build the list.
     */
    private void PickImage() {
            final CharSequence[] options = {getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_from_gallery), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_option);

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getResources().getString(R.string.take_photo))) {
                    // The missing-camera message does not stop the flow; the permission check and
                    // capture attempt still follow.
                    if (!CameraUtils.isDeviceSupportCamera(getActivity().getApplicationContext())) {
                        CommonFunction.showFailureMsg(getString(R.string.device_doesnt_supprt_camera), getActivity());
                    }
                    // Capture starts only when HomeActivityNew reports every permission granted;
                    // otherwise the dialog just closes, and onRequestPermissionsUpdate can start
                    // it once permission arrives.
                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        captureImage();
                    }
                    dialog.dismiss();
                } else if (options[item].equals(getResources().getString(R.string.choose_from_gallery))) {
                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        // Request code 2 is the gallery result handled in onActivityResult.
                        final Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, 2);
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
     * Encodes the chosen picture into the fields UpdatePayment sends, shows it, and hides the
     * add-proof text once an encoded string exists; a failure is swallowed.
     */
    public void setPhotoFRomRateModeTech(Bitmap bmp) {
        try {
            proofOfPaymntImg.setImageBitmap(null);
            // The name gets a timestamp prefix, so each new picture gets a new file name.
            proofOfPaymntImgName = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_ProofOfPaymntImg_.jpg";
            ByteArrayOutputStream byte_arr = new ByteArrayOutputStream();
            // Quality 100 keeps the full JPEG quality from the bitmap already compressed in
            // onActivityResult.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, byte_arr);
            byte[] b = byte_arr.toByteArray();
            // Base64.DEFAULT inserts line breaks into the encoded output, and that string is sent
            // as it is.
            proofOfImgBaseStr = Base64.encodeToString(b, Base64.DEFAULT);
            proofOfPaymntImg.setImageBitmap(bmp);
            if (!proofOfImgBaseStr.isEmpty()) {
                addPrfPaymnttxt.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Worked case: with 650.0 displayed, a received "700" is rejected and the field cleared, while
     * "650" passes because equal is allowed. An empty or non-numeric field throws, and so does a
     * decimal one, through updateTask's Integer.valueOf outside its inner try; each ends in the
     * catch below.
     */
    @Override
    public void onClick(View v) {
            try {
                double money = Double.parseDouble(mEarnedMoney.getText().toString());
                double task = Double.parseDouble(mTextViewAmount.getText().toString());

                // The edtValue fields are all 0, so this equals the received amount.
                total = money + edtValue1 + edtValue2 + edtValue3 + edtValue4 + edtValue5;
                if (total > task) {
                    CommonFunction.showFailureMsg("Received Amount Can not be greater than Total Task Amount!", getActivity());
                    mEarnedMoney.setText("");

                } else {
                    updateTask();
                }
            }  catch (Exception e) {
                // This message covers any exception from the parsing above or from updateTask's
                // code outside its own try.
                CommonFunction.showFailureMsg("Please enter the Amount Received!!", getActivity());
                e.getMessage();
            }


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
     * A received amount of 0 skips the payment-type and description checks and is sent as "Payment
     * Pending". Any other amount needs a payment type and a description for each row that has an
     * amount.
     */
    private void updateTask() {
        if (isEmpty(mEarnedMoney))
            mEarnedMoney.setError(getString(R.string.please_enter_amount));
        else {

            // The amount must be a whole number here; a decimal such as "12.5" throws, and the
            // exception reaches onClick's catch.
            if (Integer.valueOf(mEarnedMoney.getText().toString()) == 0) {
                   mPaymentType = "Payment Pending";
                   UpdatePayment(0,"Payment Pending");
                   FWLogger.logInfo(TAG, "Updating Task ");

            } else {
                try {
                    // The prompt entry counts as no selection; mPaymentType is reset and nothing
                    // is sent.
                    if (spinPaymntMode.getSelectedItem().toString().equalsIgnoreCase("Select Payment Type")) {
                        CommonFunction.showSuccessMsg("Select Payment Type",getActivity());
                        mPaymentType = "";

                    } else if(edtDesc1.getText().toString().isEmpty() && !edtAmt1.getText().toString().isEmpty()){
                        // Only the first offending row in order 1 to 5 is reported; a description
                        // without an amount passes here, and UpdatePayment then rejects it because
                        // the empty amount cannot be parsed.
                        CommonFunction.showFailureMsg("Please Enter Description !",getActivity());
                    }
                    else if(edtDesc2.getText().toString().isEmpty() && !edtAmt2.getText().toString().isEmpty()){
                        CommonFunction.showFailureMsg("Please Enter Description !",getActivity());

                    }
                    else if(edtDesc3.getText().toString().isEmpty() && !edtAmt3.getText().toString().isEmpty()){
                        CommonFunction.showFailureMsg("Please Enter Description !",getActivity());

                    }
                    else if(edtDesc4.getText().toString().isEmpty() && !edtAmt4.getText().toString().isEmpty()){
                        CommonFunction.showFailureMsg("Please Enter Description !",getActivity());

                    }
                    else if(edtDesc5.getText().toString().isEmpty() && !edtAmt5.getText().toString().isEmpty()){
                        CommonFunction.showFailureMsg("Please Enter Description !",getActivity());

                    }
                    else {
                        mPaymentType = spinPaymntMode.getSelectedItem().toString();
                        // The comparison with mTaskAmount does not change what is sent: both
                        // branches pass the same amount and payment type.
                        if (Integer.valueOf(mEarnedMoney.getText().toString()) < mTaskAmount) {
                            UpdatePayment(Integer.valueOf(mEarnedMoney.getText().toString()),mPaymentType);
                            FWLogger.logInfo(TAG, "Updating Task ");

                        } else {
                            UpdatePayment(Integer.parseInt(mEarnedMoney.getText().toString()),mPaymentType);
                            FWLogger.logInfo(TAG, "Updating Task ");
                        }
                    }
                }catch (Exception e){
                    e.getMessage();
                }
            }
        }
    }
    /**
     * True for an empty field only; whitespace counts as text.
     */
    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }
    /**
     * The list always starts with the task's own wage and name, followed by one entry for each row
     * where either field has text. Worked case: task "Repair" with wage 500 and row 1
     * "Cable"/"100" gives [500 Repair, 100 Cable]. Any parse failure resets the edtValue fields,
     * shows a message and returns before a request is built.
     */
    private void UpdatePayment(int amount, String type) {
        try {
            // Rebuild the list on every submit so a retry does not send duplicates
            taskExcessAmountDtls.clear();
            UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls taskExcessAmountDtls1 = new UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls();
            taskExcessAmountDtls1.setExcess_Amount(mResultData.getWagesPerHours());
            taskExcessAmountDtls1.setExcess_Amount_Des(mResultData.getName());

            taskExcessAmountDtls.add(taskExcessAmountDtls1);

            if (!edtDesc1.getText().toString().isEmpty() || !edtAmt1.getText().toString().isEmpty()) {
                UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls taskExcessAmountDtls2 = new UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls();
                // Amounts are parsed as whole numbers here. An empty or decimal amount throws, and
                // the request below is then not sent.
                taskExcessAmountDtls2.setExcess_Amount(Integer.parseInt(edtAmt1.getText().toString()));
                taskExcessAmountDtls2.setExcess_Amount_Des(edtDesc1.getText().toString());

                taskExcessAmountDtls.add(taskExcessAmountDtls2);
            }

            if (!edtDesc2.getText().toString().isEmpty() || !edtAmt2.getText().toString().isEmpty()) {
                UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls taskExcessAmountDtls2 = new UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls();
                taskExcessAmountDtls2.setExcess_Amount(Integer.parseInt(edtAmt2.getText().toString()));
                taskExcessAmountDtls2.setExcess_Amount_Des(edtDesc2.getText().toString());

                taskExcessAmountDtls.add(taskExcessAmountDtls2);
            }

            if (!edtDesc3.getText().toString().isEmpty() || !edtAmt3.getText().toString().isEmpty()) {
                UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls taskExcessAmountDtls2 = new UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls();
                taskExcessAmountDtls2.setExcess_Amount(Integer.parseInt(edtAmt3.getText().toString()));
                taskExcessAmountDtls2.setExcess_Amount_Des(edtDesc3.getText().toString());

                taskExcessAmountDtls.add(taskExcessAmountDtls2);
            }

            if (!edtDesc4.getText().toString().isEmpty() || !edtAmt4.getText().toString().isEmpty()) {
                UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls taskExcessAmountDtls2 = new UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls();
                taskExcessAmountDtls2.setExcess_Amount(Integer.parseInt(edtAmt4.getText().toString()));
                taskExcessAmountDtls2.setExcess_Amount_Des(edtDesc4.getText().toString());

                taskExcessAmountDtls.add(taskExcessAmountDtls2);
            }

            if (!edtDesc5.getText().toString().isEmpty() || !edtAmt5.getText().toString().isEmpty()) {
                UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls taskExcessAmountDtls2 = new UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls();
                taskExcessAmountDtls2.setExcess_Amount(Integer.parseInt(edtAmt5.getText().toString()));
                taskExcessAmountDtls2.setExcess_Amount_Des(edtDesc5.getText().toString());

                taskExcessAmountDtls.add(taskExcessAmountDtls2);
            }

        } catch (Exception e) {
            // The nested try makes sure the early return happens even if showing the message
            // throws.
            try {

                edtValue1 = 0;
                edtValue2 = 0;
                edtValue3 = 0;
                edtValue4 = 0;
                edtValue5 = 0;
                e.getMessage();
                CommonFunction.showFailureMsg("Please Enter a Valid Amount !", getActivity());
                return;

            } catch (Exception e1) {
                e1.getMessage();
                return;
            }
        }


        try {
            // Reached only when every row parsed, so taskExcessAmountDtls holds at least the
            // task's own entry and the size checks below always pass.
            UpdateTaskWithEarnedAmountNe updateTaskWithEarnedAmount = new UpdateTaskWithEarnedAmountNe();
            updateTaskWithEarnedAmount.setEarningAmount(amount);
            updateTaskWithEarnedAmount.setTaskId(mTaskId);
            updateTaskWithEarnedAmount.setUserId(SharedPrefManager.getInstance(getContext()).getUserId());
            // Fixed task state and status values sent with every payment; the success analytics
            // event logs the same state value.
            updateTaskWithEarnedAmount.setTaskState(3);
            updateTaskWithEarnedAmount.setTaskStatus(1);
            updateTaskWithEarnedAmount.setPaymentTransactionType(type);
            // The displayed total is sent as the new wage; if it does not parse, the outer catch
            // swallows the error and no request is sent.
            updateTaskWithEarnedAmount.setNewWagePerHours(Double.parseDouble(mTextViewAmount.getText().toString()));
            List<UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls> Task_Excess_Amount_Dtl = new ArrayList<>();
            if(taskExcessAmountDtls.size()>0) {

                for (int i = 0; i < taskExcessAmountDtls.size(); i++) {
                    UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls tempSitesList = new UpdateTaskWithEarnedAmountNe.Task_Excess_Amount_Dtls();

                    tempSitesList.setExcess_Amount(taskExcessAmountDtls.get(i).getExcess_Amount());
                    tempSitesList.setExcess_Amount_Des(taskExcessAmountDtls.get(i).getExcess_Amount_Des());
                    // Each copied entry also carries the task id and the current user as both
                    // creator and user.
                    tempSitesList.setTaskId(mTaskId);
                    tempSitesList.setCreatedBy(SharedPrefManager.getInstance(getContext()).getUserId());
                    tempSitesList.setUserId(SharedPrefManager.getInstance(getContext()).getUserId());

                    Task_Excess_Amount_Dtl.add(tempSitesList);
                }
            }

            if(Task_Excess_Amount_Dtl.size()>0) {
                updateTaskWithEarnedAmount.setTask_Excess_Amount_Dtls(Task_Excess_Amount_Dtl);
            }

            try {
                // Both proof fields are set even when no picture was taken, in which case they are
                // the initial empty strings.
                updateTaskWithEarnedAmount.setQRCodeImageFileName(proofOfPaymntImgName);
                updateTaskWithEarnedAmount.setQRCodeImageFileBase64Str(proofOfImgBaseStr);
            }
            catch (Exception e){
                e.getMessage();
            }

            UpdateTaskWithEarnedAmount(updateTaskWithEarnedAmount);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Online, posts the request with a bearer token and returns to the task tab on a 200 response
     * with a body. Offline, stores the request in the local database and returns as if it had
     * succeeded. The progress dialog is hidden on every path below.
     */
    private void UpdateTaskWithEarnedAmount(UpdateTaskWithEarnedAmountNe earnedAmount) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                SharedPrefManager sharedPreferenceConfig = SharedPrefManager.getInstance(getContext());
                String token = "Bearer " + SharedPrefManager.getUserToken();
                Call<UpdateTaskWithEarnedAmountNe> mUpdateTaskWithEarnedAmount = api.updateTaskWithEarnedAmt(earnedAmount,token);
                mUpdateTaskWithEarnedAmount.enqueue(new Callback<UpdateTaskWithEarnedAmountNe>() {
                    @Override
                    public void onResponse(Call<UpdateTaskWithEarnedAmountNe> call, Response<UpdateTaskWithEarnedAmountNe> response) {
                        try {
                            // Only HTTP 200 counts as success; any other code shows a generic
                            // server-error message and keeps the user on this screen.
                            if(response.code()==200){
                                CommonFunction.hideProgressDialog(getActivity());
                                UpdateTaskWithEarnedAmountNe mData = response.body() ;
                                // A 200 response with no body hides the dialog and shows nothing,
                                // so the user stays here.
                                if (mData != null) {
                                    CommonFunction.showSuccessMsg(getString(R.string.passbook_updated_successfully),getActivity());
                                    FWLogger.logInfo(TAG, getString(R.string.passbook_updated_successfully));
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                                    bundle.putInt("Task_Id", mTaskId);
                                    // The task wage is logged as "Amount", not the amount
                                    // received.
                                    bundle.putInt("Amount", mTaskAmount);
                                    bundle.putString("Task_Status", Constant.TaskCategories.Completed.name());
                                    bundle.putInt("Task_State", 3);
                                    bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                                    bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                                    bundle.putString("Platform", "Android");
                                    bundle.putString("Version_Name", "4.4.8");
                                    FirebaseAnalytics.getInstance(getContext()).logEvent("payment_received", bundle);

                                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                                }
                            }
                            else {
                                CommonFunction.hideProgressDialog(getActivity());
                                CommonFunction.showFailureMsg("Internal Server Error!",getActivity());
                            }
                        }catch (Exception e){
                            e.getMessage();
                            CommonFunction.hideProgressDialog(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateTaskWithEarnedAmountNe> call, Throwable t) {
                        // A network failure is only logged; the user sees no message and can press
                        // close again.
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in UpdateTaskStatusWithEarnedAmount API:");
                    }

                });
            } else {
                CommonFunction.hideProgressDialog(getActivity());
                new DatabaseHandler(getActivity()).insertRateModeTskDetails(earnedAmount); // kept on the phone
                // Shows the same success message as the online path, but logs no analytics event.
                RedirectRateModeTaskOffline();
            }
        } catch (Exception e) {
            CommonFunction.hideProgressDialog(getActivity());
            FWLogger.logInfo(TAG, "Exception in UpdateTaskStatusWithEarnedAmount API:");
            e.getMessage();
        }
    }
    /**
     * The total shown: the services' total and every extra amount entered, whichever row was
     * edited last.
     */
    private void showTotal() {
        // Worked case: serviceTotal 500.0 with rows "100", "", "2.5", "." and "" gives 602.5; the
        // empty and "." rows throw and add nothing.
        double sum = serviceTotal;
        for (EditText amount : new EditText[]{edtAmt1, edtAmt2, edtAmt3, edtAmt4, edtAmt5}) {
            try {
                sum += Double.parseDouble(amount.getText().toString());
            } catch (NumberFormatException e) {
                e.getMessage(); // an empty or partial amount adds nothing
            }
        }
        // String.valueOf(double) always yields a decimal form such as "600.0", which onClick and
        // UpdatePayment parse back with Double.parseDouble.
        mTextViewAmount.setText(String.valueOf(sum));
    }

    /**
     * Used after an offline save, so the user sees the same outcome as a successful upload.
     */
    private void RedirectRateModeTaskOffline() {
        try{
            CommonFunction.showSuccessMsg(getString(R.string.passbook_updated_successfully),getActivity());
            ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
        }
        catch (Exception e){
            e.getMessage();
        }
    }

    private void getTaskClosureDetail(int taskID) {
        // An id of 0 skips the call, leaving serviceTotal at 0 and the item list empty.
        if (taskID != 0) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                    int UserID = SharedPrefManager.getInstance(getContext()).getUserId();

                    SharedPrefManager sharedPreferenceConfig = SharedPrefManager.getInstance(getActivity());
                    String token = "Bearer " + SharedPrefManager.getUserToken();
                    Call<TaskClosure> mTaskClosure = api.getTaskClosureDetail(UserID, taskID,token);
                    mTaskClosure.enqueue(new Callback<TaskClosure>() {
                        @Override
                        public void onResponse(Call<TaskClosure> call, Response<TaskClosure> response) {
                            if (response.code() == 200) {
                                TaskClosure mData = response.body();
                                // Besides HTTP 200, the body's own code must be "200" and its
                                // message "Success"; any other body does nothing visible.
                                if (mData.getCode().equalsIgnoreCase("200") && mData.getMessage().equalsIgnoreCase("Success")) {
                                    FWLogger.logInfo(TAG, "200");
                                    // Reached only with a matching body; an absent result shows
                                    // the server message instead.
                                    if (mData != null && mData.getResultData() != null) {
                                        List<TaskClosure.MultipleItemAssigned> itemsUsedList = new ArrayList<>();
                                        itemsUsedList = mData.getResultData().getMultipleItemAssigned();
                                        setAdapter(itemsUsedList);
                                    } else {
                                        CommonFunction.showFailureMsg(mData.getMessage(),getActivity());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<TaskClosure> call, Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in GeTaskClosureList? API:");
                        }

                    });
                } else {
                    // Offline, a no-connection dialog is shown and the total is never set from
                    // closure details.
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in GeTaskClosureList? API:");
                e.getMessage();
            }
        }
    }


    /**
     * Builds the item list and sets the displayed total and serviceTotal from it; any exception is
     * swallowed and leaves serviceTotal at 0.
     */
    private void setAdapter(List<TaskClosure.MultipleItemAssigned> mData) {
        try {
            mLayoutManager = new LinearLayoutManager(getActivity());
            itemSummaryRecycleview.setLayoutManager(mLayoutManager);
            techRateMultitemListAdapter = new TechRateMultitemListParentAdapter(getActivity(),mResultData.getName(),mResultData.getWagesPerHours(),mData);
            itemSummaryRecycleview.setAdapter(techRateMultitemListAdapter);

                try {
                    if (mData.size() > 0) {
                        double finalAmtToBeCheck;
                        // A quotation id of 0 adds the item costs to the wage; otherwise only the
                        // wage is shown. Worked case: items 2 × 150 and 1 × 50 with wage 500 give
                        // 850.0 without a quotation and 500.0 with one.
                        if(mResultData.getQuotationId()==0) {
                            finalAmtToBeCheck = getTotal(mData) + mResultData.getWagesPerHours();
                        }
                        else {
                            finalAmtToBeCheck = mResultData.getWagesPerHours();
                        }
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                        }
                        else {
                            currency_symbol.setText(cs);
                            mTextViewAmount.setText(String.valueOf(finalAmtToBeCheck));
                        }
                        // Read back from the displayed text, so serviceTotal matches exactly what
                        // the user sees before any extra rows are added.
                        serviceTotal=Double.parseDouble(mTextViewAmount.getText().toString());
                        // Kept only when items exist; an empty list leaves the previous value.
                        postTaskClosureDetails = mData;
                    } else {
                        // With no items, the total is just the wage, for example 500 shown as
                        // "500".
                        if(cs.equals("Rs")){
                            currency_symbol.setText("₹");
                            mTextViewAmount.setText(String.valueOf(mResultData.getWagesPerHours()));
                        }
                        else {
                            currency_symbol.setText(cs);
                            mTextViewAmount.setText(String.valueOf(mResultData.getWagesPerHours()));
                        }
                        serviceTotal=Double.parseDouble(mTextViewAmount.getText().toString());

                    }
                }catch (Exception e) {
                    e.getMessage();
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }

    /**
     * Sums quantity times sales price for each item; an empty list gives 0.
     */
    public double getTotal(List<TaskClosure.MultipleItemAssigned> responseGSON) {
        double total = 0;
        for (int itr = 0; itr < responseGSON.size(); itr++) {
            total += responseGSON.get(itr).getUsedItemQty() * responseGSON.get(itr).getSalesPrice();
        }
        return total;
    }

    /**
     * Fetches the owner's account details to fill the QR image for UPI or Online. The application
     * context comes from FacebookSdk rather than from the fragment.
     */
    public void getProfileDetails() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int UserID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                boolean isStoreGalleryFetch = false;
                // The false flag is passed as the second argument of the profile request.
                Call<UserDetails> mUserDetailsCall = api.getProfileDetailsNew(UserID, isStoreGalleryFetch);
                mUserDetailsCall.enqueue(new Callback<UserDetails>() {
                    @Override
                    public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                        try {
                            if (response.code() == 200) {
                                UserDetails mData = response.body();
                                mUserDetails = mData.getResultData();
                                // The branch depends on selectedItem when the response arrives,
                                // not when the request was made; if another type was chosen
                                // meanwhile, neither branch applies and the image was already
                                // hidden.
                                if (selectedItem.equalsIgnoreCase("UPI")) {
                                    try {
                                        // Both caches are bypassed, so each selection downloads
                                        // the QR image again; the placeholder shows while it
                                        // loads.
                                        Picasso.get()
                                                .load(mUserDetails.getOwnerAccountDetailsDto().getQRCodeImage())
                                                .placeholder(R.drawable.profile_icon)
                                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                                .into(qrimage, new com.squareup.picasso.Callback() {

                                                    @Override
                                                    public void onSuccess() {
                                                    }

                                                    @Override
                                                    public void onError(Exception e) {
                                                        // A failed download leaves the placeholder icon in
                                                        // place of the QR code.
                                                        qrimage.setImageResource(R.drawable.profile_icon);
                                                    }

                                                });
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                } else if (selectedItem.equalsIgnoreCase("Online")) {
                                    try {
                                        // For Online, a QR code is generated on the device from
                                        // the payment link at 400 by 400 pixels; without a link
                                        // the image keeps whatever it showed before.
                                        if (mUserDetails.getOwnerAccountDetailsDto().getPaymentLink() != null) {
                                            Bitmap qrCodeBitmap = QRCodeGenerator.generateQRCode(mUserDetails.getOwnerAccountDetailsDto().getPaymentLink(), 400, 400);
                                            if (qrCodeBitmap != null) {
                                                qrimage.setImageBitmap(qrCodeBitmap);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
                    }
                });
            } else {
                // Offline, the no-connection dialog is shown and the QR image keeps its previous
                // content.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetProfileDetails? API:");
            e.getMessage();
        }
    }


    /**
     * Handles results delivered through OnTaskCompleteListener under the key
     * "UpdateTaskWithEarnedAmount". On success it logs the same analytics event and navigates the
     * same way as the Retrofit path.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse result, String task) {
        FWLogger.logInfo(TAG, "onTaskComplete()");
        // Any other task key or a null result is ignored.
        if (result != null && task.equalsIgnoreCase("UpdateTaskWithEarnedAmount")) {
            Gson gson = new Gson();
            UpdateTaskWithEarnedAmount responseGSON = gson.fromJson(result.resultData, UpdateTaskWithEarnedAmount.class);
            if (responseGSON != null) {
                // The server message is compared with the English text of the success string, so
                // the check does not depend on the device language.
                if (responseGSON.getCode().equalsIgnoreCase("200") && responseGSON.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.passbook_updated_successfully, getContext()))) {
                    CommonFunction.showSuccessMsg(getString(R.string.passbook_updated_successfully),(Activity) getContext());
                    FWLogger.logInfo(TAG, getString(R.string.passbook_updated_successfully));
                    Bundle bundle = new Bundle();
                    bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                    bundle.putInt("Task_Id", mTaskId);
                    bundle.putInt("Amount", mTaskAmount);
                    bundle.putString("Task_Status", Constant.TaskCategories.Completed.name());
                    bundle.putInt("Task_State", 3);
                    bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                    bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                    bundle.putString("Platform", "Android");
                    bundle.putString("Version_Name", "4.4.8");
                    FirebaseAnalytics.getInstance(getContext()).logEvent("payment_received", bundle);

                    ((HomeActivityNew) getActivity()).navigateToTab(R.id.navigation_task);
                } else {
                    // Any other code or message is shown to the user as the server sent it.
                    Toast.makeText(getContext(), responseGSON.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Opens the task closure screen for the same task, replacing the current fragment without
     * adding to the back stack.
     */
    private void navigateToTaskClosure() {

        TaskClosureFragmentNew fragment = new TaskClosureFragmentNew();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("taskResult", mResultData);
        fragment.setArguments(mBundle);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // Both branches replace the same container with the same fragment.
        if (getArguments().getBoolean("navigateToTaskTab")) {
            fragmentTransaction.replace(R.id.home_fragment_container, fragment);
        } else {
            fragmentTransaction.replace(R.id.home_fragment_container, fragment);
        }
        fragmentTransaction.commit();

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Stops a running async upload so it does not report into a destroyed view.
        if (mUpdateTaskStatusWithEarnedAmount != null)
            mUpdateTaskStatusWithEarnedAmount.cancel(true);
        super.onDestroyView();
    }

    /**
     * The camera app writes the full-size photo into a temp file in the app's external pictures
     * folder, passed through a FileProvider URI; the result comes back under request code 100.
     */
    private void captureImage() {
        FWLogger.logInfo(TAG, "captureImage: ");
        final Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFolder = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File Img_File = null;
        try {
            // If the file cannot be created, the user sees a failure toast and the camera is not
            // started.
            Img_File = File.createTempFile(System.currentTimeMillis() + "_profile", ".jpg", imageFolder);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
            return;
        }
        mCapturedImagePath = Img_File.getAbsolutePath();
        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        mImageUri = FileProvider.getUriForFile(getActivity(), "com.galnoto.fieldweb.provider",
                Img_File);
        callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(callCameraApplicationIntent,100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FWLogger.logInfo(TAG, "Home_requestCode : " + requestCode + "  " + "resultCode : " + resultCode);
        // Request 100 is handled without checking resultCode; any exception while decoding is
        // caught, and the previous proof image and its fields stay as they were.
        if (requestCode == 100) {
            FWLogger.logInfo(TAG, "Camera");
            Uri selectedImage = mImageUri;
            // Uses mImageUri from captureImage, so this needs the same fragment instance that
            // started the camera.
            getActivity().getContentResolver().notifyChange(selectedImage, null);
            try {
                // Decodes the file with sampling and rotation handling, then passes it through
                // CommonFunction.ImgCompressUpto200KB with the path resolved from the URI, before
                // encoding.
                Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getActivity(), mImageUri, mCapturedImagePath);
                bitmap = CommonFunction.ImgCompressUpto200KB(CameraUtils.getFilePathFromURI(mImageUri, getActivity()), bitmap);
                setPhotoFRomRateModeTech(bitmap);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // Gallery results are used only when the user picked a picture; the URI comes from the
        // returned intent.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            FWLogger.logInfo(TAG, "Gallery");
            Uri uri = data.getData();
            try {
                Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getActivity(), uri, null);
                bitmap = CommonFunction.ImgCompressUpto200KB(CameraUtils.getFilePathFromURI(uri, getActivity()), bitmap);
                setPhotoFRomRateModeTech(bitmap);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
    /**
     * Asks for any missing media, camera and storage permissions and reports whether enough are
     * already held. Below Android 13 (API 33) readMediaGranted stays false, so it always returns
     * false there. On Android 13 and above it returns true only when at least one media permission
     * and at least one of camera or storage are held.
     */
    private boolean checkCameraPermission() {
        boolean readMediaGranted = false;

        try {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int readMediaPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO);
                int readImagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                int readMediaVideoPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO);

                // The media permissions are requested only when none of the three is granted; one
                // granted permission is enough to set readMediaGranted.
                if (readMediaPermission != PackageManager.PERMISSION_GRANTED
                        && readImagePermission != PackageManager.PERMISSION_GRANTED
                        && readMediaVideoPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, REQUEST_CODE_PERMISSIONS);
                } else {
                    readMediaGranted = true;
                }
            }
            int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int storagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Requested only when both are missing; holding either one moves to the branch below.
            if (cameraPermission != PackageManager.PERMISSION_GRANTED
                    && storagePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            } else {
                if (readMediaGranted) {
                    return true;
                }
                // Reached when camera or storage is held but the media check did not pass, so
                // camera and storage are requested again.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return readMediaGranted;
    }

    /**
     * Called by BaseActivity after a permission request; on full grant it resumes the action named
     * by the type string, and a partial grant does nothing.
     */
    @Override
    public void onRequestPermissionsUpdate(boolean allPermissionEnabled, String permssionType) {
        if (allPermissionEnabled) {
            // Resumes capture or gallery picking exactly as PickImage would, using request codes
            // 100 and 2.
            if(permssionType.equalsIgnoreCase("camera permission")) {
                captureImage();
            }
            else if(permssionType.equalsIgnoreCase("gallery permission")) {
                final Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, 2);
            }
        }
    }
}
