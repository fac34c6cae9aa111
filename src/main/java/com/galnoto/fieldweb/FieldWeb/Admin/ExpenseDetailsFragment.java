/*
 * Shows one technician's expense summary and expense list for a chosen day inside HomeActivityNew,
 * and lets a field worker add an expense with a photo. onCreateView reads the user id from the
 * arguments and wires a date picker to the host's header field, then inIt binds the views and
 * loads data. Every date change goes through setDates, which builds mDate, and then callAPI, which
 * fetches the details and fills the amount labels and the list. Adding an expense runs through
 * ExpenditureDialog, pickImage, onActivityResult and setExpensePhoto, which stores the Base64
 * photo in a static field that addExpense sends. The code casts the host to HomeActivityNew and
 * shares its selected day, date list and header views.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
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
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CameraUtils;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.ImageUtils;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for three sources: adapter item clicks arrive in onClick, the host's
 * permission outcome arrives in onRequestPermissionsUpdate, and the header date picker reports to
 * onDateSet.
 */
public class ExpenseDetailsFragment extends Fragment implements RecyclerTouchListener, BaseActivity.RequestPermissionsUpdateListener,
        DatePickerDialog.OnDateSetListener {

    protected static String TAG = "ExpenseDetailsFragment";
    /**
     * onActivityResult compares this tag with mWhichImage, ignoring case, to decide whether a
     * picked image becomes the expense photo or goes to mImageUpdateListener.
     */
    public static String mExpenseImage = "Expense";
    /**
     * Static, so it outlives any one fragment instance. setExpensePhoto writes it and addExpense
     * sends it; if no photo was picked since the class was loaded it is null when sent.
     */
    public static String mExpenseEncodedBaseString;
    private TextView mOpeningAmount, mTechFullName, mExpenseDate, mCreditedAmount, mReturn, mRemainingAmount, mTotalExpense, mEarnedAmount;
    /**
     * Stays null until a successful details response carries result data, and becomes null again
     * when a later response has none.
     */
    private ExpenseDetails.ResultData mExpenseDetails = null;
    private ExpenseTechList.ResultData mResultData;
    /**
     * Backs the adapter; onClick indexes it with the clicked adapter position to read the photo
     * and expense name.
     */
    private List<ExpenseDetails.ExpenseList> mExpenseLists = null;
    private View mRootView;
    private RecyclerView mRecyclerViewExpenseList;
    private RecyclerView.LayoutManager mLayoutManager;
    private ExpenseListAdapterNew mExpenseListAdapter;
    private ImageView mImageViewAddExpense;
    private CardView mCardViewNA;
    private int mPosition;
    /**
     * mUserId selects whose expenses are loaded and added, and stays 0 when no arguments were
     * given. mAmount holds the last amount passed to addExpense and is reported to analytics.
     */
    private int mUserId = 0, mAmount = 0;
    /**
     * mDate is year-month-day without zero padding and is sent to the details API; mDateView is
     * day-month-year and is only logged.
     */
    private String mDate, mDateView;
    /**
     * Starts at the current time, is moved back two months for the picker's minimum date, and
     * later has its month and day set by getDatesList, so it does not keep today's value.
     */
    private Calendar mCal;
    /**
     * mMonth is zero based, as Calendar.MONTH returns it, so every place that builds a date string
     * adds 1.
     */
    private int mYear, mMonth, mDay;
    RecyclerTouchListener recyclerTouchListener;
    private ImageUpdateListener mImageUpdateListener;
    /**
     * mWhichImage, mImageNo and mImageUpdateListener are set by pickImage and read in
     * onActivityResult, because the camera or gallery result arrives in a later callback.
     */
    private String mWhichImage = "";
    /**
     * mCapturedImagePath and mImageUri are both set by captureImage before the camera starts;
     * onActivityResult needs the path and the URI to sample and rotate the captured image.
     */
    private String mCapturedImagePath = "";
    private int mImageNo;
    private Uri mImageUri;
    String currentMonthName = "";

    public ExpenseDetailsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.expense_details_old, container, false);

        // Today's year, month and day are read before mCal is moved, so they keep the current date
        // while mCal changes.
        mCal = Calendar.getInstance();
        mYear = mCal.get(Calendar.YEAR);
        mMonth = mCal.get(Calendar.MONTH);
        mDay = mCal.get(Calendar.DAY_OF_MONTH);
        recyclerTouchListener = this;
        // Arguments are optional. With an "expenseResult" entry the technician from that entry is
        // shown; without it the logged-in user is shown; with no bundle at all mUserId stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mResultData = (ExpenseTechList.ResultData) bundle.getSerializable("expenseResult");
            if (mResultData != null) {
                mUserId = mResultData.getUserId();
            } else {
                mUserId = SharedPrefManager.getInstance(getContext()).getUserId();
            }
        }
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).textViewUsername.setVisibility(View.INVISIBLE);

        // The header shows day, month name and year, for example "7 <month name> <year>";
        // onDateSet rewrites it in the same form.
        currentMonthName = DateUtils.getMonthName(mMonth);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setText(mDay + " " + currentMonthName + " " + mYear);

        // The picker opens on the host's currentYear, currentMonth and currentDay rather than on
        // this fragment's fields. This fragment is the listener, so the chosen date arrives in
        // onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT, ExpenseDetailsFragment.this, ((HomeActivityNew) getActivity()).currentYear, ((HomeActivityNew) getActivity()).currentMonth, ((HomeActivityNew) getActivity()).currentDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
            }
        };
        // Adding zero days leaves mCal at the current moment, so the maximum date rules out any
        // future day.
        mCal.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMaxDate(mCal.getTimeInMillis());

        // Allow picking dates from the last two months only
        mCal.add(Calendar.MONTH, -2);
        // mCal stays two months back after this line; getDatesList is later called with this same
        // shifted calendar.
        datePickerDialog.getDatePicker().setMinDate(mCal.getTimeInMillis());
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });
        // inIt looks views up in mRootView, so it must run after the inflate above.
        inIt();

        return mRootView;
    }

    /**
     * Binds the summary views, loads the current day, shows the add button only to field workers
     * and logs an "exp_detail" analytics event.
     */
    private void inIt() {
        mRecyclerViewExpenseList = mRootView.findViewById(R.id.recycler_expense_list);
        mImageViewAddExpense = mRootView.findViewById(R.id.imageView_add_expense);
        mCardViewNA = mRootView.findViewById(R.id.cardView_na);
        setDates();
        mTechFullName = mRootView.findViewById(R.id.textView_tech_name);
        mExpenseDate = mRootView.findViewById(R.id.textView_date);
        mCreditedAmount = mRootView.findViewById(R.id.expense_credited_amount);
        mOpeningAmount = mRootView.findViewById(R.id.expense_opening_balance);
        mReturn = mRootView.findViewById(R.id.expense_return_amount);
        mRemainingAmount = mRootView.findViewById(R.id.expense_remaining_balance);
        mEarnedAmount = mRootView.findViewById(R.id.expense_earned_amount);
        mTotalExpense = mRootView.findViewById(R.id.expense_total_expenses_amount);

        // getDatesList on the next line also runs setDates and callAPI, so opening the screen
        // sends the details request twice with the same date.
        callAPI();
        getDatesList(mCal, mMonth,((HomeActivityNew) getActivity()).mSelectedDate);
        // The group must equal "Fieldworker", ignoring case; any other group, or a null group,
        // hides the add button.
        if (SharedPrefManager.getInstance(getContext()).getUserGroup() != null && SharedPrefManager.getInstance(getContext()).getUserGroup().equalsIgnoreCase("Fieldworker")) {
            mImageViewAddExpense.setVisibility(View.VISIBLE);
        } else {
            mImageViewAddExpense.setVisibility(View.GONE);
        }
        mImageViewAddExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request is started and its result is ignored, so the add dialog
                // opens at once without waiting for the user's answer.
                checkCameraPermission();
                openAddExpDialog();
            }
        });

        /*firebase analytics*/
        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");
        params.putString("Operation", "Clicked");
        // Within inIt, addExpense has not yet run on a freshly created fragment, so the amount
        // logged here is normally 0.
        params.putInt("Amount", mAmount);
        FirebaseAnalytics.getInstance(getContext()).logEvent("exp_detail", params);
    }

    /**
     * Builds both date strings from mYear, mMonth + 1 and the host's selected day. For example,
     * mMonth 2 and selected day 7 give "<year>-3-7" for the API and "7-3-<year>" for the view
     * string.
     */
    private void setDates() {
        mDate = mYear + "-" + (mMonth + 1) + "-" + ((HomeActivityNew) getActivity()).mSelectedDate;
        FWLogger.logInfo(TAG, "DATE : " + mDate);
        mDateView = ((HomeActivityNew) getActivity()).mSelectedDate + "-" + (mMonth + 1) + "-" + mYear;
        FWLogger.logInfo(TAG, "DATE_VIEW : " + mDateView);
    }

    /**
     * Sends an asynchronous request for mUserId and mDate, so setDates must run first. The labels
     * and list change only in the callback.
     */
    private void callAPI() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Call<ExpenseDetails> call = RetrofitClient.getInstance(getContext())
                        .getMyApi().getExpenditureDetails(mUserId, mDate);

                call.enqueue(new Callback<ExpenseDetails>() {
                    @Override
                    public void onResponse(Call<ExpenseDetails> call, Response<ExpenseDetails> response) {
                        try {
                            // Only HTTP 200 is handled; any other status leaves the screen as it
                            // was.
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "List added Successfully");
                                ExpenseDetails expenseDetails = response.body();
                                mExpenseLists = new ArrayList<>();
                                mExpenseDetails = expenseDetails != null ? expenseDetails.getResultData() : null;
                                if (mExpenseDetails != null) {
                                    mTechFullName.setText(expenseDetails.getResultData().getFullName());
                                    // A null symbol is treated as empty, so the labels then start
                                    // with a single space. Only "Rs" is replaced by the rupee
                                    // sign; any other symbol is shown as stored.
                                    String countrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                                    if (countrySymbol == null) countrySymbol = "";
                                    if (countrySymbol.equals("Rs")) {
                                        mCreditedAmount.setText(String.valueOf("₹ " + expenseDetails.getResultData().getCreditedAmonut()));
                                        mOpeningAmount.setText(String.valueOf("₹ " + expenseDetails.getResultData().getOpeningBalance()));
                                        mEarnedAmount.setText(String.valueOf("₹ " + expenseDetails.getResultData().getEarnedAmount()));
                                        mReturn.setText(String.valueOf("₹ " + expenseDetails.getResultData().getReturnAmount()));
                                        mTotalExpense.setText(String.valueOf("₹ " + expenseDetails.getResultData().getExpenses()));
                                        mRemainingAmount.setText(String.valueOf("₹ "
                                                + expenseDetails.getResultData().getRemainingBalance()));
                                    } else {
                                        mCreditedAmount.setText(String.valueOf(countrySymbol + " " + expenseDetails.getResultData().getCreditedAmonut()));
                                        mOpeningAmount.setText(String.valueOf(countrySymbol + " " + expenseDetails.getResultData().getOpeningBalance()));
                                        mEarnedAmount.setText(String.valueOf(countrySymbol + " " + expenseDetails.getResultData().getEarnedAmount()));
                                        mReturn.setText(String.valueOf(countrySymbol + " " + expenseDetails.getResultData().getReturnAmount()));
                                        mTotalExpense.setText(String.valueOf(countrySymbol + " " + expenseDetails.getResultData().getExpenses()));
                                        mRemainingAmount.setText(String.valueOf(countrySymbol + " "
                                                + expenseDetails.getResultData().getRemainingBalance()));
                                    }
                                } else {
                                    // With no result data, five labels are reset to "0". The
                                    // remaining balance and the technician name keep whatever text
                                    // they had before.
                                    mCreditedAmount.setText("0");
                                    mOpeningAmount.setText("0");
                                    mEarnedAmount.setText("0");
                                    mReturn.setText("0");
                                    mTotalExpense.setText("0");
                                }
                                mExpenseLists = mExpenseDetails != null ? mExpenseDetails.getExpenseList() : null;
                                // A missing or empty list hides the list and shows the "not
                                // available" card.
                                if (mExpenseLists == null || mExpenseLists.size() == 0) {
                                    mCardViewNA.setVisibility(View.VISIBLE);
                                    mRecyclerViewExpenseList.setVisibility(View.GONE);
                                } else {
                                    mCardViewNA.setVisibility(View.GONE);
                                    mRecyclerViewExpenseList.setVisibility(View.VISIBLE);

                                    // A new adapter is built for every response and given this
                                    // fragment as click listener, so item taps reach onClick with
                                    // positions into mExpenseLists.
                                    mLayoutManager = new LinearLayoutManager(getActivity());
                                    mRecyclerViewExpenseList.setLayoutManager(mLayoutManager);
                                    mExpenseListAdapter = new ExpenseListAdapterNew(getActivity(), mPosition, mExpenseLists);
                                    mExpenseListAdapter.setClickListener(recyclerTouchListener);
                                    mRecyclerViewExpenseList.setAdapter(mExpenseListAdapter);
                                }
                            }
                        } catch (Exception exception) {
                            // Any exception while binding the response is logged. The screen
                            // then keeps whatever was already shown.
                            FWLogger.logInfo(TAG, "Exception binding GetTechnicianExpenditure response: " + exception);
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseDetails> call, Throwable t) {
                        // A network failure is only logged; the screen keeps its previous content.
                        FWLogger.logInfo(TAG, "Exception in GetTechnicianExpenditure? API:");
                    }
                });
            } else {
                // With no network no request is sent and the host shows its no-connection dialog.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetTechnicianExpenditure? API:");
            e.getMessage();
        }
    }

    /***
     * Requests media, camera and storage permissions; returns true if camera or storage access is already granted
     */
    private boolean checkCameraPermission() {
        // ret becomes true if any one of the three media permissions is granted (Android 13 and
        // later) or if camera or storage access is granted. A permission is requested only when
        // every permission in its group is missing.
        boolean ret = false;
        try {
            int readAudio = 0, readImage = 0, readVideo = 0;
            List<String> needed = new ArrayList<>();
            // Below Android 13 the media permissions are not checked, and only the camera and
            // storage pair decides the result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                readAudio = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO);
                readImage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                readVideo = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO);
                // On Android 13 and later the media permissions are checked first. They are only
                // requested when none of the three is granted.
                if (readAudio != PackageManager.PERMISSION_GRANTED && readImage != PackageManager.PERMISSION_GRANTED && readVideo != PackageManager.PERMISSION_GRANTED) {
                    String[] list = {
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                    };
                    // All missing permissions are requested together with request code 1.
                    Collections.addAll(needed, list);
                } else {
                    ret = true;
                }
            }
            int permissionCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int writeExternal = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // The pair is requested only when both are denied; if either one is granted, neither
            // is requested and ret is set.
            if (permissionCamera != PackageManager.PERMISSION_GRANTED && writeExternal != PackageManager.PERMISSION_GRANTED) {
                String[] list = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                Collections.addAll(needed, list);
            } else {
                ret = true;
            }
            // When every group already has a grant, nothing is requested.
            if (!needed.isEmpty()) {
                requestPermissions(needed.toArray(new String[0]), 1);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return ret;
    }

    @Override
    public void onClick(View view, int position) {
        // A tap on the photo view opens that expense's photo full screen and logs "exp_photo" with
        // the expense name. Any other tap is treated as a pick from the host's date list.
        if (view.getId() == R.id.expense_photo) {
            FWLogger.logInfo("ExpensePhoto : ", mExpenseLists.get(position).getExpensePhoto());
            /*firebase analytics*/
            Bundle params = new Bundle();
            params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            params.putString("Version_Name", "4.4.8");
            params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            params.putString("Time", DateUtils.getDateForWithGAFormat());
            params.putString("Platform", "Android");
            params.putString("Exp_Name", mExpenseLists.get(position).getExpenseName());
            FirebaseAnalytics.getInstance(getContext()).logEvent("exp_photo", params);
            CommonDialog.getInstance().showImageInFullScreenMode(getActivity(), mExpenseLists.get(position).getExpensePhoto(), getResources().getString(R.string.expense_photo));
        } else {
            FWLogger.logInfo("position : ", "" + position);
            // Here position indexes the host's mDatesLists, not mExpenseLists. The chosen day
            // becomes the host's selected day, and then setDates and callAPI reload the screen for
            // it.
            DatesDto datesLists = ((HomeActivityNew) getActivity()).mDatesLists.get(position);
            ((HomeActivityNew) getActivity()).mSelectedDate = datesLists.getDate();
            setDates();
            callAPI();
        }
    }

    /**
     * Sets the given month and day on the calendar to log how many days that month has, clears the
     * host's date list if it exists, and then reloads through setDates and callAPI. Calendar is
     * lenient by default, so day 31 set on a 30-day month rolls into the next month before the
     * maximum is read.
     */
    public void getDatesList(Calendar mcurrentTime, int currentMonth, int selectedDate) {

        mcurrentTime.set(Calendar.MONTH, currentMonth);
        mcurrentTime.set(Calendar.DAY_OF_MONTH, selectedDate);
        int numberOfDaysInGivenMonth = mcurrentTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        FWLogger.logInfo(TAG, "Max Days : " + numberOfDaysInGivenMonth + " currentMonth : " + currentMonth);
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        if (((HomeActivityNew) getActivity()).mDatesLists != null)
            ((HomeActivityNew) getActivity()).mDatesLists.clear();
        setDates();
        callAPI();
    }

    /**
     * Records the amount for analytics, then posts amount, notes, user id, the static Base64 photo
     * and the stored token with a "Bearer " prefix.
     */
    public void addExpense(String notes, final int amount) {
        mAmount = amount;
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                SharedPrefManager.getInstance(getContext());
                Call<AddExpense> call = RetrofitClient.getInstance(getContext())
                        .getMyApi().addExpense(amount, notes, mUserId, mExpenseEncodedBaseString, "Bearer " + SharedPrefManager.getUserToken());

                call.enqueue(new Callback<AddExpense>() {
                    @Override
                    public void onResponse(Call<AddExpense> call, Response<AddExpense> response) {
                        try {
                            // The "expense" analytics event is logged for every HTTP 200, before
                            // the body is checked. A null body or any other HTTP status shows no
                            // message to the user.
                            if (response.code() == 200) {
                                AddExpense addExpense = response.body();
                                Bundle params = new Bundle();
                                params.putString("Operation", "Transaction");
                                params.putInt("Amount", mAmount);
                                FirebaseAnalytics.getInstance(getContext()).logEvent("expense", params);
                                if (addExpense != null) {
                                    // Success needs body code "200" and a message equal to the
                                    // string resource resolved for English, whatever the device
                                    // language. Only then is the localized toast shown and the
                                    // list reloaded.
                                    if ("200".equalsIgnoreCase(addExpense.getCode()) && BaseActivity.getLocaleStringResource(new Locale("en"),
                                            R.string.expense_added_successfully, getContext()).equalsIgnoreCase(addExpense.getMessage())) {
                                        Toast.makeText(getContext(), getString(R.string.expense_added_successfully), Toast.LENGTH_LONG).show();
                                        FWLogger.logInfo(TAG, "Expense added successfully.");
                                        callAPI();
                                    } else {
                                        // On any other outcome the server's message is shown, or
                                        // the generic failure text if the message is null.
                                        Toast.makeText(getContext(), addExpense.getMessage() != null ? addExpense.getMessage() : getString(R.string.sorry_failed), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            exception.getMessage();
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
     * Add Expense
     ***/
    public void openAddExpDialog() {
        ExpenditureDialog.getInstance().addExpenseDialog(getContext(), this);
    }

    /***
     * Shows the camera / gallery options for picking an image
     */
    public void pickImage(String whichImage, final int imageNo, ImageUpdateListener imageUpdateListener) {
        // The three values are saved for onActivityResult, which runs after the camera or gallery
        // returns.
        mWhichImage = whichImage;
        mImageNo = imageNo;
        mImageUpdateListener = imageUpdateListener;
        final CharSequence[] options = {getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_from_gallery), getResources().getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getResources().getString(R.string.select_option));
        // The dialog cannot be dismissed by tapping outside, so the only way out is one of the
        // three options.
        builder.setCancelable(false);

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The chosen item is matched by comparing its text with the string resources, so
                // the options array and these checks must use the same resources.
                if (options[item].equals(getResources().getString(R.string.take_photo))) {
                    // Do the stuff for camera
                    // check if current device support camera or not
                    if (!CameraUtils.isDeviceSupportCamera(getActivity().getApplicationContext())) {
                        // camera not supported
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.camera_not_supported), Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                        return;
                    }
                    // check if permission enabled or not
                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        // retrieve image from camera
                        captureImage();
                    } else {
                        // If the host reports the permissions as granted right away, capture
                        // starts now. Otherwise onRequestPermissionsUpdate resumes with the same
                        // "camera permission" tag once the user grants them.
                        if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(ExpenseDetailsFragment.this, "camera permission")) {
                            captureImage();
                        }
                    }
                    dialog.dismiss();
                } else if (options[item].equals(getResources().getString(R.string.choose_from_gallery))) {
                    // Do the stuff for gallery
                    // check if permission enabled or not
                    if (((HomeActivityNew) getActivity()).checkAllPermissionEnabled()) {
                        // retrieve image from gallery
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 2 marks a gallery result in onActivityResult.
                        startActivityForResult(intent, 2);
                    } else {
                        // The "gallery permission" tag must match the one that
                        // onRequestPermissionsUpdate checks, or the gallery will not open after a
                        // later grant.
                        if (((HomeActivityNew) getActivity()).requestToEnableAllPermission(ExpenseDetailsFragment.this, "gallery permission")) {
                            // retrieve image from gallery
                            Intent intent = new Intent(Intent.ACTION_PICK,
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

    /***
     * Launching capturing camera app request image capture
     * */
    private void captureImage() {
        FWLogger.logInfo(TAG, "captureImage: ");
        String fName = "";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            // The photo file goes in the app's own Pictures folder on external storage.
            // createTempFile adds a unique number between the prefix and the ".jpg" suffix.
            File externalDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            fName = getFileName();

            file = File.createTempFile(
                    fName,     /* prefix */
                    ".jpg",                               /* suffix */
                    externalDir                      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        mCapturedImagePath = file.getAbsolutePath();
        // The authority string must match a FileProvider declared for the app, so the camera app
        // gets a content URI it can write to.
        mImageUri = FileProvider.getUriForFile(getActivity(), "com.galnoto.fieldweb.provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // Request code 100 marks a camera result in onActivityResult.
        startActivityForResult(intent, 100);
    }

    private String getFileName() throws IOException {
        // Produces a prefix such as "yyyyMMdd_HHmmss_Expense_0_" (the timestamp written in that
        // pattern), so captured files can be told apart by time, image tag and number.
        String imageFileName = DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_" + mWhichImage + "_" + mImageNo + "_";
        return imageFileName;
    }

    /***
     * Receiving activity result method will be called after closing the camera or gallery
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is handled only on RESULT_OK; a cancelled or failed capture gives no
        // message.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // When an Image is captured from camera
            FWLogger.logInfo(TAG, "Camera");
            try {
                // Observers of the image URI are told the file changed before it is read back. The
                // image is then sampled and rotated using both the URI and the captured file path,
                // and compressed by CommonFunction.ImgCompressUpto200KB.
                getActivity().getContentResolver().notifyChange(mImageUri, null);
                Bitmap imageScale = ImageUtils.handleSamplingAndRotationBitmap(getContext(), mImageUri, mCapturedImagePath);
                String filePath = CameraUtils.getFilePathFromURI(mImageUri, getContext());

                //below set the compressed bitmap to image view
                Bitmap bitmapCompress = CommonFunction.ImgCompressUpto200KB(filePath, imageScale);

                // An "Expense" tag fills the expense dialog's photo. Any other tag goes to the
                // listener given to pickImage, together with the same tag and number.
                if (mWhichImage.equalsIgnoreCase(mExpenseImage)) {
                    setExpensePhoto(bitmapCompress);
                } else {
                    mImageUpdateListener.onImageCaptured(bitmapCompress, mWhichImage, mImageNo);
                }

            } catch (Exception e) {
                // Any exception while decoding or compressing ends in a "failed to load" toast and
                // a log entry.
                Toast.makeText(getActivity(), getResources().getString(R.string.failed_to_load),
                        Toast.LENGTH_SHORT).show();
                FWLogger.logInfo("Camera", e.toString());
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // When an Image is fetched from Gallery
                FWLogger.logInfo(TAG, "Gallery");
                Uri selectedImage = data.getData();
                try {
                    // this will return more properly scaled and rotated image
                    Bitmap bitmap = ImageUtils.handleSamplingAndRotationBitmap(getContext(), selectedImage, null);
                    String filePath = CameraUtils.getFilePathFromURI(selectedImage, getContext());
                    FWLogger.logInfo("filePath : ", filePath);

                    //below set the compressed bitmap to image view
                    Bitmap bitmapCompress = CommonFunction.ImgCompressUpto200KB(filePath, bitmap);

                    if (mWhichImage.equalsIgnoreCase(mExpenseImage)) {
                        setExpensePhoto(bitmapCompress);
                    } else {
                        mImageUpdateListener.onImageCaptured(bitmapCompress, mWhichImage, mImageNo);
                    }

                } catch (Exception e) {
                    // Errors while processing a gallery image are only printed, and the user sees
                    // nothing.
                    e.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user cancelled Image capture
                Toast.makeText(getActivity(),
                        "Canceled",
                        Toast.LENGTH_SHORT).show();
            } else {
                // failed to capture image
                Toast.makeText(getActivity(), getResources().getString(R.string.sorry_failed),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static, because it only touches static state: the expense dialog's static image view and the
     * static Base64 field. The background is cleared before the bitmap is set, so the placeholder
     * does not show behind the photo.
     */
    public static void setExpensePhoto(Bitmap bitmapCompress) {
        ExpenditureDialog.mImageViewExpense.setBackground(null);
        mExpenseEncodedBaseString = ImageUtils.ConvertBitmapToString(bitmapCompress);
        FWLogger.logInfo(TAG, "Expense_Base64 : " + mExpenseEncodedBaseString);
        ExpenditureDialog.mImageViewExpense.setImageBitmap(bitmapCompress);
    }

    @Override
    public void onRequestPermissionsUpdate(boolean isGranted, String whichPermission) {
        if (isGranted) {
            if (whichPermission.equalsIgnoreCase("camera permission"))
                captureImage();
            else if (whichPermission.equalsIgnoreCase("gallery permission")) {
                // retrieve image from gallery
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * Lets callers of pickImage other than the expense dialog receive the compressed bitmap with
     * the tag and number they supplied.
     */
    public interface ImageUpdateListener {
        public void onImageCaptured(Bitmap imageBitmap, String whichImage, int imageNo);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String stringOfDate = (month + 1) + "/" + year;
        FWLogger.logInfo(TAG, "stringOfDate : " + stringOfDate);
        ((HomeActivityNew) getActivity()).mSelectedDate = day;
        mMonth = month;
        mYear = year;
        currentMonthName = DateUtils.getMonthName(mMonth);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setText(((HomeActivityNew) getActivity()).mSelectedDate + " " + currentMonthName + " " + mYear);

        getDatesList(mCal, mMonth, ((HomeActivityNew) getActivity()).mSelectedDate);
    }

    @Override
    public void onDetach() {
        // Hides the host's date strip when the fragment leaves its activity.
        super.onDetach();
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Undoes the header changes made in onCreateView by showing the username again and hiding the
     * date field.
     */
    @Override
    public void onDestroyView() {
        ((HomeActivityNew) getActivity()).textViewUsername.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mEditTextYearMonth.setVisibility(View.GONE);
        super.onDestroyView();
    }
}
