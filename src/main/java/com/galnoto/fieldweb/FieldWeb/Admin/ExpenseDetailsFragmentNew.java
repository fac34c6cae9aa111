/*
 * Shows one technician's expense summary and expense rows for a single selected day, and lets a
 * field worker add an expense with a photo stamped with time and address. onCreateView picks the
 * user id and calendar state, then inIt binds the views and triggers the first load. Any day
 * change, whether from the picker or from a row click, writes the host activity's mSelectedDate,
 * rebuilds mDate in setDates and reloads through callAPI. Adding an expense runs pickImage,
 * captureImage and onActivityResult, then setExpensePhoto and addExpense. The photo is passed
 * through static fields shared with ExpenditureDialog, and the device address is fetched at start
 * for the stamp.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ExpenseListAdapterNew;
import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.DTO.Expenditure.AddExpense;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseDetails;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ExpenditureDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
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
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the row-click listener for the expense adapter, the permission-result callback for the
 * host activity, and the date-set callback for the picker.
 */
public class ExpenseDetailsFragmentNew extends Fragment implements RecyclerTouchListener, BaseActivity.RequestPermissionsUpdateListener, DatePickerDialog.OnDateSetListener {

    protected static String TAG = ExpenseDetailsFragmentNew.class.getSimpleName();
    private ExpenseListAdapterNew mExpenseListAdapter;

    private RecyclerView mRecyclerViewExpenseList;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Summary block of the latest successful detail response; null until one arrives or when the
     * body has no result data.
     */
    private ExpenseDetails.ResultData mExpenseDetails = null;
    /**
     * Rows bound to the adapter; onClick indexes into this list for photo clicks, so it must match
     * what the adapter shows.
     */
    private List<ExpenseDetails.ExpenseList> mExpenseLists = null;
    private View mRootView;
    private ExpenseTechList.ResultData mResultData;
    private TextView mTechFullName, mExpenseDate, mCreditedAmount, mOpeningAmount, mRemainingAmount, mEarnedAmount, mTotalExpense;
    private TextView mReturn;
    private CardView mCardViewNA;
    private ImageView mImageViewAddExpense;
    /**
     * mAmount holds the last amount passed to addExpense and is only used for analytics; it is
     * still 0 when inIt logs its event.
     */
    private int mUserId = 0, mAmount = 0;
    /**
     * Tag value that onActivityResult compares with mWhichImage, ignoring case, to route a photo
     * to the add-expense dialog instead of mImageUpdateListener.
     */
    public static String mExpenseImage = "Expense";
    /**
     * Static Base64 form of the latest expense photo, written by setExpensePhoto and sent by
     * addExpense; being static, it outlives this fragment instance.
     */
    public static String mExpenseEncodedBaseString;
    /**
     * mDate is the yyyy-M-d form sent to the server, mDateView the d-M-yyyy form for display, and
     * mCapturedImagePath the camera temp file read back in onActivityResult.
     */
    private String mCapturedImagePath = "", mWhichImage = "", mDate, mDateView;
    /**
     * mPosition keeps its default of 0 in this class and is handed to the adapter as is; mImageNo
     * and mWhichImage tag the current photo request.
     */
    private int mPosition, mImageNo, mYear, mMonth, mDay;
    private ImageUpdateListener mImageUpdateListener;
    private Uri mImageUri;
    /**
     * Calendar shared by onCreateView and getDatesList; getDatesList overwrites its month and day,
     * so its value depends on call order.
     */
    private Calendar mCal;
    EditText mEditTextYearMonth;
    RecyclerTouchListener recyclerTouchListener;
    String currentMonthName = "";
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Last known coordinates, which stay 0.0 until a location arrives; a null last location
     * geocodes whatever these hold.
     */
    double lat;
    double lon;
    /**
     * Address line stamped on photos; null until getAddressFromLocation succeeds, and set to a
     * fixed notice when no address is found.
     */
    String addressText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.expense_details_new, container, false);
        // Month is zero-based, as Calendar returns it, so later strings add 1 before formatting.
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Arguments carry a serialized technician row when an admin opens a technician's
            // details; that row's user id then drives every request.
            mResultData = (ExpenseTechList.ResultData) bundle.getSerializable("expenseResult");
            if (mResultData != null) {
                mUserId = mResultData.getUserId();
            } else {
                mUserId = SharedPrefManager.getInstance(getContext()).getUserId();
            }
        }
        // With no technician in the arguments (the technician's own tab), the signed-in user's.
        if (mResultData == null) mUserId = SharedPrefManager.getInstance(getContext()).getUserId();

        // inIt runs getDatesList, which moves mCal to the selected day of mMonth, before the
        // picker bounds below are read from mCal.
        inIt();
        try {
            // Location lookup failures are swallowed here so the screen still loads; photos then
            // carry an empty or null address line.
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
            getLastLocation();
        }catch (Exception e){
            e.getMessage();
        }
        currentMonthName = DateUtils.getMonthName(mMonth);

        // Shows the starting day as day, month name and year separated by spaces, built from the
        // same fields setDates uses.
        mEditTextYearMonth.setText(String.format("" + mDay + " " + currentMonthName + " " + mYear));
        // The dialog opens on the host activity's current year, month and day rather than on mCal,
        // and reports back through onDateSet.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT, this, ((HomeActivityNew) getActivity()).currentYear, ((HomeActivityNew) getActivity()).currentMonth, ((HomeActivityNew) getActivity()).currentDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

            }
        };
        // mCal now points at the selected day of the current month, so that day is the latest the
        // picker allows. Then two months are subtracted for the earliest day. For example, with
        // day 10 of month index 4, the range runs from day 10 of index 2 to day 10 of index 4.
        mCal.add(Calendar.DAY_OF_MONTH, 0);
        datePickerDialog.getDatePicker().setMaxDate(mCal.getTimeInMillis());
        mCal.add(Calendar.MONTH, -2);
        datePickerDialog.getDatePicker().setMinDate(mCal.getTimeInMillis());
        mEditTextYearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.show();
            }
        });
        return mRootView;
    }

    private void inIt() {

        mRecyclerViewExpenseList = mRootView.findViewById(R.id.recycler_expense_list);

        mImageViewAddExpense = mRootView.findViewById(R.id.imageView_add_expense);
        mCardViewNA = mRootView.findViewById(R.id.cardView_na);
        mEditTextYearMonth = mRootView.findViewById(R.id.editText_year_month);
        recyclerTouchListener = this;

        // setDates must run before callAPI below, since the request reads mDate.
        setDates();

        mTechFullName = mRootView.findViewById(R.id.textView_tech_name);
        mExpenseDate = mRootView.findViewById(R.id.textView_date);
        mCreditedAmount = mRootView.findViewById(R.id.expense_credited_amount);
        mOpeningAmount = mRootView.findViewById(R.id.expense_opening_balance);
        mReturn = mRootView.findViewById(R.id.expense_return_amount);
        mRemainingAmount = mRootView.findViewById(R.id.expense_remaining_balance);
        mEarnedAmount = mRootView.findViewById(R.id.expense_earned_amount);
        mTotalExpense = mRootView.findViewById(R.id.expense_total_expenses_amount);


        callAPI();
        // Runs a second load after the callAPI above, with the same month and selected day, after
        // clearing the host activity's date list.
        getDatesList(mCal, mMonth, ((HomeActivityNew) getActivity()).mSelectedDate);

        // Only users whose group is Fieldworker, compared ignoring case, see the add button; a
        // null group hides it.
        if (SharedPrefManager.getInstance(getContext()).getUserGroup() != null
                && SharedPrefManager.getInstance(getContext()).getUserGroup().equalsIgnoreCase("Fieldworker")) {
            mImageViewAddExpense.setVisibility(View.VISIBLE);
        } else {
            mImageViewAddExpense.setVisibility(View.GONE);
        }
        mImageViewAddExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Missing media, camera and storage permissions are requested in the same click
                // that opens the dialog, so the dialog appears before the user answers.
                checkCameraPermission();
                openAddExpDialog();
            }
        });
        // Analytics event for opening the details screen, tagged with the signed-in user rather
        // than the technician shown.
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");
        bundle.putString("Operation", "Clicked");
        bundle.putInt("Amount", mAmount);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.logEvent("exp_detail", bundle);
    }

    private void setDates() {
        // For year y, month index 2 and selected day 7, mDate becomes y-3-7 and mDateView 7-3-y,
        // with no zero padding.
        mDate = "" + mYear + "-" + (mMonth + 1) + "-" + ((HomeActivityNew) getActivity()).mSelectedDate;
        FWLogger.logInfo(TAG, "DATE : " + mDate);

        mDateView = ((HomeActivityNew) getActivity()).mSelectedDate + "-" + (mMonth + 1) + "-" + mYear;
        FWLogger.logInfo(TAG, "DATE_VIEW : " + mDateView);
    }

    /**
     * Loads the summary and rows for mUserId on mDate and binds them to the views on the main
     * thread when the response arrives.
     */
    private void callAPI() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                Call<ExpenseDetails> call = api.getExpenditureDetails(mUserId, mDate);
                call.enqueue(new Callback<ExpenseDetails>() {
                    @Override
                    public void onResponse(Call<ExpenseDetails> call, Response<ExpenseDetails> response) {
                        try {
                            // Any status other than 200 leaves the previous summary and list on
                            // screen unchanged.
                            if (response.code() == HttpsURLConnection.HTTP_OK) {
                                FWLogger.logInfo(TAG, "List added Successfully");

                                ExpenseDetails expenseDetails = response.body();
                                mExpenseLists = new ArrayList<>();
                                mExpenseDetails = expenseDetails != null ? expenseDetails.getResultData() : null;
                                currentMonthName = DateUtils.getMonthName(mMonth);

                                if (mExpenseDetails != null) {
                                    // The full name and remaining balance are set only here, so an
                                    // empty result keeps whatever those two views showed before.
                                    mTechFullName.setText(expenseDetails.getResultData().getFullName());
                                    mCreditedAmount.setText(String.valueOf(expenseDetails.getResultData().getCreditedAmonut()));
                                    mOpeningAmount.setText(String.valueOf(expenseDetails.getResultData().getOpeningBalance()));
                                    mEarnedAmount.setText(String.valueOf(expenseDetails.getResultData().getEarnedAmount()));
                                    mReturn.setText(String.valueOf(expenseDetails.getResultData().getReturnAmount()));
                                    mTotalExpense.setText(String.valueOf(expenseDetails.getResultData().getExpenses()));
                                    mRemainingAmount.setText(String.valueOf(expenseDetails.getResultData().getRemainingBalance()));

                                } else {
                                    mCreditedAmount.setText("0");
                                    mOpeningAmount.setText("0");
                                    mEarnedAmount.setText("0");
                                    mReturn.setText("0");
                                    mTotalExpense.setText("0");
                                }
                                mExpenseLists = mExpenseDetails != null ? mExpenseDetails.getExpenseList() : null;

                                // An empty or missing list shows the not-available card instead of
                                // the RecyclerView.
                                if (mExpenseLists != null && mExpenseLists.size() != 0) {
                                    mCardViewNA.setVisibility(View.GONE);
                                    mRecyclerViewExpenseList.setVisibility(View.VISIBLE);

                                    // A new layout manager and adapter are built on every load, so
                                    // the adapter always wraps the list from the latest response.
                                    mLayoutManager = new LinearLayoutManager(getActivity());
                                    mRecyclerViewExpenseList.setLayoutManager(mLayoutManager);
                                    mExpenseListAdapter = new ExpenseListAdapterNew(getActivity(), mPosition, mExpenseLists);
                                    mExpenseListAdapter.setClickListener(recyclerTouchListener);
                                    mRecyclerViewExpenseList.setAdapter(mExpenseListAdapter);
                                } else {
                                    mCardViewNA.setVisibility(View.VISIBLE);
                                    mRecyclerViewExpenseList.setVisibility(View.GONE);

                                }
                            }
                        } catch (Exception e) {
                            // Binding errors are logged and the response is dropped, leaving the
                            // views as they were.
                            FWLogger.logInfo(TAG, "Exception binding GetTechnicianExpenditure response: " + e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetTechnicianExpenditure? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetTechnicianExpenditure? API:");
            e.getMessage();
        }
    }

    /**
     * Returns true when any media permission, on SDK 33 and up, or either camera or storage is
     * granted. Missing ones are requested in one call through this fragment's requestPermissions.
     */
    private boolean checkCameraPermission() {
        boolean flag = false;
        try {
            List<String> needed = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= 33) {
                int permission_for_audio = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO);
                int permission_for_image = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                int permission_for_video = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO);
                // The three media permissions are requested only when none of them is granted; one
                // granted permission is enough to skip the request.
                if (permission_for_audio != PackageManager.PERMISSION_GRANTED && permission_for_image != PackageManager.PERMISSION_GRANTED && permission_for_video != PackageManager.PERMISSION_GRANTED) {
                    Collections.addAll(needed, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    flag=true;
                }
            }
            int permission_for_camera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA); //camera
            int permission_for_storage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE); //  storage
            // A single granted permission out of camera and storage is enough to return true. All
            // missing permissions are requested together with request code 1, as is the location request.
            if (permission_for_camera != PackageManager.PERMISSION_GRANTED && permission_for_storage != PackageManager.PERMISSION_GRANTED) {
                Collections.addAll(needed, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                flag = true;
            }
            if (!needed.isEmpty()) {
                requestPermissions(needed.toArray(new String[0]), 1);
            }
        } catch (Exception e) {
            e.getMessage();

        }
        return flag;
    }

    @Override
    public void onClick(View view, int position) {

        // The photo view opens the stored expense photo full screen; every other click is treated
        // as a click in the host activity's date strip.
        if (view.getId() == R.id.expense_photo) {
            FWLogger.logInfo("ExpensePhoto : ", mExpenseLists.get(position).getExpensePhoto());
            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            bundle.putString("Exp_Name", mExpenseLists.get(position).getExpenseName());
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            mFirebaseAnalytics.logEvent("exp_photo", bundle);
            CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mExpenseLists.get(position).getExpensePhoto(), getResources().getString(R.string.expense_photo));
        } else {
            FWLogger.logInfo("position : ", "" + position);
            // Position must index the host activity's mDatesLists; the chosen day becomes the new
            // selected date and the screen reloads for it.
            DatesDto model = ((HomeActivityNew) getActivity()).mDatesLists.get(position);
            ((HomeActivityNew) getActivity()).mSelectedDate = model.getDate();
            setDates();
            callAPI();
        }
    }

    /**
     * Moves the given calendar to the selected month and day, clears the host activity's date
     * list, then reloads through setDates and callAPI. The day count is computed from the month
     * after these sets and is only logged.
     */
    public void getDatesList(Calendar calendar, int mSelectedMonth, int selectedDate) {
        calendar.set(Calendar.MONTH, mSelectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDate);

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        FWLogger.logInfo(TAG, "Max Days : " + maxDays + " currentMonth : " + mSelectedMonth);
        SimpleDateFormat mDateFormat = new SimpleDateFormat("dd");
        if (((HomeActivityNew) getActivity()).mDatesLists != null) {
            ((HomeActivityNew) getActivity()).mDatesLists.clear();
        }
        setDates();
        callAPI();
    }

    /**
     * Sends the amount, name, mUserId and the static photo string with a bearer token from shared
     * preferences. The photo must therefore be set through setExpensePhoto before this call, or
     * the previous value is sent.
     */
    public void addExpense(String expenseName, int amount) {
        mAmount = amount;
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                Call<AddExpense> call = api.addExpense(amount, expenseName, mUserId, mExpenseEncodedBaseString,"Bearer "+ SharedPrefManager.getInstance(getContext()).getUserToken());
                call.enqueue(new Callback<AddExpense>() {
                    @Override
                    public void onResponse(Call<AddExpense> call, Response<AddExpense> response) {
                        try {
                            if (response.code() == HttpsURLConnection.HTTP_OK) {
                                AddExpense model = response.body();
                                Bundle bundle = new Bundle();
                                // The transaction event is logged on any HTTP 200, before the body
                                // is checked for success.
                                bundle.putString("Operation", "Transaction");
                                bundle.putInt("Amount", mAmount);
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                                mFirebaseAnalytics.logEvent("expense", bundle);
                                if (model != null) {
                                    // Success needs code "200" and a message equal, ignoring case,
                                    // to the expense_added_successfully resource fetched for an
                                    // English Locale. Only then is the list reloaded; otherwise
                                    // the server message or a generic failure is shown.
                                    if ("200".equalsIgnoreCase(model.getCode()) && BaseActivity.getLocaleStringResource(new Locale("en"), R.string.expense_added_successfully, getContext()).equalsIgnoreCase(model.getMessage())) {
                                        Toast.makeText(getContext(), getString(R.string.expense_added_successfully), Toast.LENGTH_LONG).show();
                                        FWLogger.logInfo(TAG, "Expense added successfully.");
                                        callAPI();
                                    } else {
                                        Toast.makeText(getContext(), model.getMessage() != null ? model.getMessage() : getString(R.string.sorry_failed), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddExpense> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AddExpense API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AddExpense API:");
            e.getMessage();
        }
    }

    /**
     * The dialog receives this fragment so it can call back into addExpense and pickImage.
     */
    public void openAddExpDialog() {
        ExpenditureDialog.getInstance().addExpenseDialog(getContext(), this);
    }

    //-------Pick Image----------
    public void pickImage(final String whichImage, final int position, ImageUpdateListener imageUpdateListener) {
        mWhichImage = whichImage;
        mImageNo = position;
        mImageUpdateListener = imageUpdateListener;
        final CharSequence[] options = {getResources().getString(R.string.take_photo), getResources().getString(R.string.cancel)};
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.select_option));
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getResources().getString(R.string.take_photo))) {
                    if (!CameraUtils.isDeviceSupportCamera(getActivity().getApplicationContext())) {
                        // If camera functionality is not exist
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.camera_not_supported), Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                        return;
                    }
                    // When permissions are not yet granted, a true return captures at once;
                    // otherwise capture waits for onRequestPermissionsUpdate with the same message
                    // text.
                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        captureImage();
                    } else {
                        if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(ExpenseDetailsFragmentNew.this, "camera permission")) {
                            captureImage();
                        }
                    }
                    dialog.dismiss();

                } else if (options[item].equals(getResources().getString(R.string.choose_from_gallery))) {
                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        Intent intent;
                        intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 2 is the gallery branch in onActivityResult.
                        startActivityForResult(intent, 2);
                    } else {
                        if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(ExpenseDetailsFragmentNew.this, "gallery permission")) {
                            Intent intent;
                            intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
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

    /**
     * Creates an empty jpg in the app's external pictures folder and passes its FileProvider uri
     * to the camera with request code 100. The path and uri are kept in fields for
     * onActivityResult.
     */
    private void captureImage() {
        FWLogger.logInfo(TAG, "captureImage: ");
        Intent intent;
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            File mainDirectory = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            file = File.createTempFile(getFileName(), ".jpg", mainDirectory);
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        mCapturedImagePath = file.getAbsolutePath();
        // The authority string must match a provider declared for the app, or getUriForFile
        // throws.
        mImageUri = FileProvider.getUriForFile(getActivity(), "com.galnoto.fieldweb.provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, 100);
    }

    private String getFileName() throws IOException {
        // For whichImage Expense and slot 0, the prefix is a yyyyMMdd_HHmmss timestamp followed by
        // _Expense_0_, to which createTempFile adds random digits and .jpg.
        String timeStamp = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        String imageFileName = timeStamp + "_" + mWhichImage + "_" + mImageNo + "_";
        return imageFileName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            FWLogger.logInfo(TAG, "Camera");
            try {
                // Reads the photo back from mImageUri and mCapturedImagePath, so captureImage must
                // have run in this same fragment instance.
                getActivity().getContentResolver().notifyChange(mImageUri, null);
                Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getContext(), mImageUri, mCapturedImagePath);
                String filePath = CameraUtils.getFilePathFromURI(mImageUri, getContext());
                Bitmap out = CommonFunction.ImgCompressUpto200KB(filePath, bitmap);/*upto 200kb doing*/
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
                Date date = new Date();
                // Stamp text has three lines: the date and time, the address or an empty line, and
                // the source marker.
                String currentDateTime = simpleDateFormat.format(date) + " " + simpleTimeFormat.format(date) + "\n" + (addressText != null ? addressText : "") + "\n" + "Source : Live";
                Bitmap newBitmap = CommonFunction.drawTextToBitmap(currentDateTime, out);
                if (mWhichImage.equalsIgnoreCase(mExpenseImage)) {
                    setExpensePhoto(newBitmap);
                } else {
                    // Any other image tag goes to the listener passed to pickImage, with the tag
                    // and slot given there.
                    mImageUpdateListener.onImageCaptured(newBitmap, mWhichImage, mImageNo);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), getResources().getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                FWLogger.logInfo("Camera", e.toString());
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                {
                    FWLogger.logInfo(TAG, "Gallery");
                    Uri uri = data.getData();
                    try {
                        Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getContext(), uri, null);
                        String filePath = CameraUtils.getFilePathFromURI(uri, getContext());
                        FWLogger.logInfo("filePath : ", filePath);
                        Bitmap out = CommonFunction.ImgCompressUpto200KB(filePath, bitmap);/*upto 200kb doing*/
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("h:mm:ss a", Locale.getDefault());
                        Date date = new Date();
                        // Unlike the camera branch, the address is concatenated directly here, so
                        // a missing address prints as null.
                        String currentDateTime = simpleDateFormat.format(date) + " " + simpleTimeFormat.format(date) + "\n" + addressText + "\n" + "Source : Gallery";
                        Bitmap newBitmap = CommonFunction.drawTextToBitmap(currentDateTime, out);
                        if (mWhichImage.equalsIgnoreCase(mExpenseImage)) {
                            setExpensePhoto(newBitmap);
                        } else {
                            mImageUpdateListener.onImageCaptured(newBitmap, mWhichImage, mImageNo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Only the gallery request reports a cancel; a cancelled camera capture falls
                // through silently.
                Toast.makeText(getActivity(), "Canceled", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.sorry_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static, so it writes the dialog's static image view and the shared Base64 string with no
     * fragment instance; the dialog view must already exist.
     */
    public static void setExpensePhoto(Bitmap bitmap) {
        ExpenditureDialog.mImageViewExpense.setBackground(null);
        mExpenseEncodedBaseString = ImageUtils.ConvertBitmapToString(bitmap);
        FWLogger.logInfo(TAG, "Expense_Base64 : " + mExpenseEncodedBaseString);
        ExpenditureDialog.mImageViewExpense.setImageBitmap(bitmap);
    }

    private void getLastLocation() {
        // Without fine or coarse location, only fine location is requested on the activity with
        // code 1, and the address stays unset until a later call.
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]
                    {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A null last location still geocodes, using the previous or initial 0.0
                // coordinates.
                if (location != null) {
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                    getAddressFromLocation(lat, lon);
                } else {
                    getAddressFromLocation(lat, lon);
                }
            }
        });
    }

    /**
     * Takes the first address line for the coordinates and also stores it in shared preferences.
     * An empty result stores a fixed GPS-off notice instead, and geocoder errors leave addressText
     * unchanged.
     */
    public void getAddressFromLocation(double lat, double lng) {
        try {
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);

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

    @Override
    public void onRequestPermissionsUpdate(boolean result, String message) {
        if (result) {
            if (message.equalsIgnoreCase("camera permission")) {
                captureImage();
            } else if (message.equalsIgnoreCase("gallery permission")) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int yy, int mm, int dd) {

        String stringOfDate = (mm + 1) + "/" + yy;
        FWLogger.logInfo(TAG, "stringOfDate : " + stringOfDate);
        ((HomeActivityNew) getActivity()).mSelectedDate = dd;
        mMonth = mm;
        mYear = yy;
        currentMonthName = DateUtils.getMonthName(mMonth);
        mEditTextYearMonth.setText(((HomeActivityNew) getActivity()).mSelectedDate + " " + currentMonthName + " " + mYear);
        // Reuses mCal, moving it to the picked month and day before the reload.
        getDatesList(mCal, mMonth, ((HomeActivityNew) getActivity()).mSelectedDate);
    }


    /**
     * Receives stamped photos whose tag is not the expense tag, together with the tag and slot
     * given to pickImage.
     */
    public interface ImageUpdateListener {
        void onImageCaptured(Bitmap bitmap, String whichImage, int position);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        ((HomeActivityNew) getActivity()).textViewUsername.setVisibility(View.VISIBLE);
        super.onDestroyView();

    }
}
