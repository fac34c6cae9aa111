/*
 * Shows one invoice fetched from the server and lets the user record a payment, add a follow-up
 * note, delete the invoice or download its PDF. onCreateView binds the views and reads the invoice
 * id, name and status from the fragment arguments, and getInvoiceDetails then fills the header,
 * totals and the item, service and payment lists. The status decides which action icons stay
 * visible. Each icon leads, through a bottom dialog or directly, to a Retrofit call sent with the
 * stored user id and bearer token. The payment dialog loads the invoice balance into
 * mInvoiceFollowUpList, which its save check needs, and a saved payment or a delete reply replaces
 * this screen with AccountsTabHost.
 */
package com.galnoto.fieldweb.FieldWeb.CRM;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.DeviceListViewAdapter;
import com.galnoto.fieldweb.Adapter.InvoiceItemDetailsListAdapter;
import com.galnoto.fieldweb.Adapter.InvoicePaymentDetailsListAdapter;
import com.galnoto.fieldweb.Adapter.InvoiceServiceDetailsListAdapter;
import com.galnoto.fieldweb.Adapter.NotesViewAdapter;
import com.galnoto.fieldweb.DTO.Account.DeleteInvoiceDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.DownloadInvoicePdfDTO;
import com.galnoto.fieldweb.DTO.Account.InvoiceDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.InvoiceFollowUpNotesDTO;
import com.galnoto.fieldweb.DTO.Account.InvoicePaymentStatusDTO;
import com.galnoto.fieldweb.DTO.Account.SaveInvoicePaymentAmountDetailsDTO;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Accounts.AccountsTabHost;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.DownloadFile;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener itself, so the four action icons share one onClick that tells
 * them apart by view id.
 */
public class CRMInvDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag passed to every FWLogger and Log call in this class.
     */
    public static String TAG = CRMInvDetailsFragment.class.getSimpleName();
    /**
     * Checked before a PDF download on devices at Android 12L (S_V2) or lower; the download goes
     * ahead only when all three are granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};

    //Get Permission
    private static final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * Inflated layout: inIt looks up every view from it, and manageBackPress attaches its key
     * listener to it.
     */
    private View mRootView;
    private ProgressDialog mProgressDialog;
    private String mUrl;

    private TasksList.ResultData mResultData;
    private Marker mMarkerDestination;
    private double mDestLat = 0.0, mDestLong = 0.0;

    //Text View
    private TextView mTextViewInvoiceID, mTextViewStartDateTime, mtxtInvValidityDate, mtxtInvCreateDate,
            mTextViewEndDateTime, mTextViewTechnicianName, mTextViewCustomerName, mTextViewCustomerNo,
            mTextViewItemName, mTextViewItemQuantity, mTextViewLandmark, mTextViewAddress,
            mTextViewTaskStatus, mTextViewTaskName, mTextViewWorkMode, mTextViewTaskID, mTextViewTotalAmt, mTextViewDiscount, mTextViewTax,
            mTextViewPendingAmt, mTextViewGrandTotalAmt, mTextViewHeadingPendingAmt;

    private LinearLayout mTaskClosureWrapper, mLinearDeviceList, mLinearNotesList;
    private RecyclerView multiItemInvoiceDetails, multiServiceInvoiceDetails, multiPaymentInvoiceDetails;
    private ImageView mImageViewCall, mImageViewDownloadInvoice, mImageViewSignature, mImageViewMessage, mImageViewEditStatus, mImageViewDelete, mImageViewFollowup, mImageViewDownload;
    private List<TaskClosure.TechnicalNotedto> mTechnicalNoteDTOs = new ArrayList<>();
    private NotesViewAdapter mNotesViewAdapter;
    private List<TaskClosure.DeviceInfoList> mDeviceInfoLists = new ArrayList<>();
    private DeviceListViewAdapter mDeviceListViewAdapter;
    /**
     * Overwritten by each list section in setData, so after setData it refers to the manager of
     * the last list that had entries.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Invoice id from the "invoiceID" argument. Bundle.getInt gives 0 for a missing key, and with
     * 0 the detail, payment-status and PDF requests send nothing; the delete and follow-up
     * requests do not check it.
     */
    private int invoiceID;

    private LinearLayout mLinearLayoutRatingWrapper;
    private RatingBar mRatingBar;
    private TextView mTextViewRating, mTextViewSignedBy, mTextViewSignedMobileNo;
    /**
     * Both come from the fragment arguments in inIt; invoiceStatus is matched against "Paid",
     * "UnPaid" and "Partial Paid" at the end of setData.
     */
    private String invName = "", invoiceStatus;
    Fragment fragment;

    //Payment status dialog
    private TextView Ftotalamt, Freceivedamt, Fremainingamt;

    private TextView ViewSLA;

    /**
     * Holds the single detail result wrapped in a one-element list, so setData reads it with
     * get(0).
     */
    public List<InvoiceDetailsDTO.ResultData> mInvoiceList = null;
    /**
     * Null until the payment-status reply arrives. The save check in UpdatePaymentStatus refuses
     * to submit while it is null or empty, and otherwise compares the entered amount with the
     * remaining amount of its first entry.
     */
    public List<InvoicePaymentStatusDTO.ResultData> mInvoiceFollowUpList = null;

    InvoiceItemDetailsListAdapter invoiceItemDetailsListAdapter;
    InvoiceServiceDetailsListAdapter invoiceServiceDetailsListAdapter;
    InvoicePaymentDetailsListAdapter invoicePaymentDetailsListAdapter;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * invoice data arrives through getArguments instead of constructor parameters.
     */
    public CRMInvDetailsFragment() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    /**
     * WebViewClient that keeps link navigation inside the WebView and reports load errors in a
     * toast.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url in the same view and returning true stops the system from handing
            // the link to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.crm_inv_details_fragmnt, container, false);
        Bundle bundle = getArguments();
        // Without arguments nothing is bound or fetched and the bare layout is returned, so none
        // of the click listeners exist.
        if (bundle != null) {
            mResultData = (TasksList.ResultData) bundle.getSerializable("taskResult");
            inIt();
            // Runs after inIt has already queued the details request; the permission prompt and
            // the network call proceed independently of each other.
            checkStoragePermission();
        }
        return mRootView;
    }

    /**
     * Binds every view the screen uses and attaches the icon listeners, then reads the arguments
     * and starts the detail request. Because the request comes last, all views exist before any
     * reply can reach setData.
     */
    private void inIt() {
        mTextViewInvoiceID = (TextView) mRootView.findViewById(R.id.invoice_id);
        mTextViewTaskStatus = (TextView) mRootView.findViewById(R.id.task_details_task_status);
        mtxtInvCreateDate = (TextView) mRootView.findViewById(R.id.txtInvCreateDate);
        mtxtInvValidityDate = (TextView) mRootView.findViewById(R.id.txtInvValidityDate);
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
        mImageViewCall = (ImageView) mRootView.findViewById((R.id.imageView_call));
        mImageViewMessage = (ImageView) mRootView.findViewById((R.id.imageView_message));
        mTaskClosureWrapper = (LinearLayout) mRootView.findViewById(R.id.linear_layout_task_closure_wrapper);
        mLinearLayoutRatingWrapper = (LinearLayout) mRootView.findViewById(R.id.linear_layout_rating_wrapper);
        mTextViewWorkMode = (TextView) mRootView.findViewById(R.id.textView_work_mode);

        mImageViewSignature = (ImageView) mRootView.findViewById(R.id.customer_signature);
        mRatingBar = (RatingBar) mRootView.findViewById(R.id.ratingbar_task_closure_view);
        mTextViewRating = (TextView) mRootView.findViewById(R.id.textView_rating);
        mTextViewSignedBy = (TextView) mRootView.findViewById(R.id.textView_signed_by);
        mTextViewSignedMobileNo = (TextView) mRootView.findViewById(R.id.textview_signed_mobile_no);
        mTextViewTaskID = (TextView) mRootView.findViewById(R.id.task_id);
        mImageViewEditStatus = (ImageView) mRootView.findViewById(R.id.imageView_updatestatus);
        mImageViewDelete = (ImageView) mRootView.findViewById(R.id.imageView_delete);
        mImageViewFollowup = (ImageView) mRootView.findViewById(R.id.imageView_followup);
        mImageViewDownloadInvoice = (ImageView) mRootView.findViewById(R.id.imageView_download);

        // Invoice Total and Discount
        mTextViewTotalAmt = (TextView) mRootView.findViewById(R.id.tamt);
        mTextViewDiscount = (TextView) mRootView.findViewById(R.id.discount);
        mTextViewTax = (TextView) mRootView.findViewById(R.id.tax);
        mTextViewGrandTotalAmt = (TextView) mRootView.findViewById(R.id.gtamt);
        mTextViewPendingAmt = (TextView) mRootView.findViewById(R.id.pending_amt);
        mTextViewHeadingPendingAmt = (TextView) mRootView.findViewById(R.id.hpending_amt);

        multiItemInvoiceDetails = (RecyclerView) mRootView.findViewById(R.id.multiItemInvoiceDetails);
        multiServiceInvoiceDetails = (RecyclerView) mRootView.findViewById(R.id.multiServiceInvoiceDetails);
        multiPaymentInvoiceDetails = (RecyclerView) mRootView.findViewById(R.id.multiPaymentInvoiceDetails);

        // One listener serves all four icons; onClick tells them apart by view id.
        mImageViewEditStatus.setOnClickListener(this);
        mImageViewDelete.setOnClickListener(this);
        mImageViewFollowup.setOnClickListener(this);
        mImageViewDownloadInvoice.setOnClickListener(this);

        try {
            // Reads the same arguments that onCreateView already checked. A missing "invoiceID"
            // gives 0, which getInvoiceDetails treats as nothing to fetch.
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                invoiceStatus = bundle.getString("invoiceStatus");
                invoiceID = bundle.getInt("invoiceID");
                invName = bundle.getString("invoiceName");
                // The request is asynchronous: setData runs later on the main thread, when
                // Retrofit delivers the reply.
                getInvoiceDetails(invoiceID);
                fragment = this;
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        //Region Menu Option Name
        mImageViewEditStatus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getContext(), "Update Payment Status", Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so on release Android does not also run
                // the normal click. Holding an icon shows only its name.
                return true;
            }
        });
        mImageViewDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getContext(), "Delete Invoice", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        mImageViewFollowup.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getContext(), "Invoice Follow up", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        mImageViewDownloadInvoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getContext(), "Download Invoice", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        //endregion
    }

    /**
     * Fetches the invoice by id for the stored user and hands the result to setData. An id of 0
     * sends nothing. With no network, a no-connection dialog is shown and no request is made.
     */
    private void getInvoiceDetails(int invoiceID) {
        try {
            if (invoiceID != 0) {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    CommonFunction.showProgressDialog(getActivity());
                    // The user id and the Retrofit client are taken from the application context
                    // obtained through FacebookSdk, not from the activity.
                    int UserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                    Api mApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                    SharedPrefManager.getInstance(getActivity());
                    // The stored token is sent as a bearer value: a token abc goes out as "Bearer
                    // abc".
                    Call<InvoiceDetailsDTO> mCustListCall = mApi.getInvoiceDetailsById(invoiceID, UserId, "Bearer " + SharedPrefManager.getUserToken());
                    mCustListCall.enqueue(new Callback<InvoiceDetailsDTO>() {
                        @Override
                        public void onResponse(Call<InvoiceDetailsDTO> call, Response<InvoiceDetailsDTO> response) {
                            try {
                                // The progress dialog is hidden on any response or on failure.
                                CommonFunction.hideProgressDialog(getActivity());
                                // A non-200 reply is dropped after the dialog is hidden, and the
                                // views stay unfilled.
                                if (response.code() == 200) {
                                    FWLogger.logInfo(TAG, "Get INV Details by Id");
                                    mInvoiceList = new ArrayList<>();
                                    InvoiceDetailsDTO invoiceDetailsDTO = response.body();
                                    // singletonList always gives exactly one element, so the size
                                    // check below always passes, even when getResultData returns
                                    // null. A null result then fails inside the try blocks of
                                    // setData instead of here.
                                    mInvoiceList = Collections.singletonList(invoiceDetailsDTO.getResultData());
                                    if (mInvoiceList.size() > 0) {
                                        setData(mInvoiceList);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<InvoiceDetailsDTO> call, Throwable t) {
                            CommonFunction.hideProgressDialog(getActivity());
                            FWLogger.logInfo(TAG, "Exception in GetLeadListByUserIdandLeadId API:");
                        }
                    });
                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetLeadListByUserIdandLeadId API:");
            e.getMessage();
        }
    }

    /**
     * Fills the screen from the first entry only. Each section has its own try block, so a failure
     * in one section, such as a null item list, skips only that section and the others still
     * render. The status switch at the end is outside all of them.
     */
    private void setData(List<InvoiceDetailsDTO.ResultData> invoiceDetailsDTOS) {
        try {
            mTextViewTaskName.setText(invName);
        } catch (Exception ex) {
            ex.getMessage();
        }
        try {
            /*Region TOP INFO*/
            mTextViewInvoiceID.setText(invoiceDetailsDTOS.get(0).getInvoiceCode());
            mTextViewCustomerName.setText(invoiceDetailsDTOS.get(0).getCustomerName());
            // The phone line is built as "+", the stored country code, a space, then the number:
            // code 91 with number N reads "+91 N".
            String countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
            mTextViewCustomerNo.setText("+" + countryCode + " " + invoiceDetailsDTOS.get(0).getMobileNumber());
            mTextViewAddress.setText(invoiceDetailsDTOS.get(0).getCustAddress());
            mTextViewLandmark.setText(invoiceDetailsDTOS.get(0).getLandmark());

            /*END*/
            String countrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();

            // "Rs" is replaced by the rupee sign U+20B9, and any other stored symbol is printed as
            // is. Discount and tax add their rate in brackets, so an amount A with rate R shows as
            // "symbol A(R%)", with no space before the bracket.
            if (countrySymbol.equals("Rs")) {
                mTextViewTotalAmt.setText("\u20B9 " + String.valueOf(invoiceDetailsDTOS.get(0).getInvoiceAmount()));
                mTextViewDiscount.setText("\u20B9 " + String.valueOf(invoiceDetailsDTOS.get(0).getDiscountAmounnt()) + "(" + String.valueOf(invoiceDetailsDTOS.get(0).getDiscount()) + "%)");
                mTextViewTax.setText("\u20B9 " + String.valueOf(invoiceDetailsDTOS.get(0).getTaxAmount()) + "(" + String.valueOf(invoiceDetailsDTOS.get(0).getTax()) + "%)");
                mTextViewGrandTotalAmt.setText("\u20B9 " + String.valueOf(invoiceDetailsDTOS.get(0).getGrandTotalAmount()));
                mTextViewPendingAmt.setText("\u20B9 " + String.valueOf(invoiceDetailsDTOS.get(0).getRemainingAmount()));
            } else {
                mTextViewTotalAmt.setText(countrySymbol + " " + String.valueOf(invoiceDetailsDTOS.get(0).getInvoiceAmount()));
                mTextViewDiscount.setText(countrySymbol + " " + String.valueOf(invoiceDetailsDTOS.get(0).getDiscountAmounnt()) + "(" + String.valueOf(invoiceDetailsDTOS.get(0).getDiscount()) + "%)");
                mTextViewTax.setText(countrySymbol + " " + String.valueOf(invoiceDetailsDTOS.get(0).getTaxAmount()) + "(" + String.valueOf(invoiceDetailsDTOS.get(0).getTax()) + "%)");
                mTextViewGrandTotalAmt.setText(countrySymbol + " " + String.valueOf(invoiceDetailsDTOS.get(0).getGrandTotalAmount()));
                mTextViewPendingAmt.setText(countrySymbol + " " + String.valueOf(invoiceDetailsDTOS.get(0).getRemainingAmount()));

            }

            //Set Date Format
            String invoiceDate = DateUtils.convertDateFormat(invoiceDetailsDTOS.get(0).getInvoiceDateTime().split("T")[0], "yyyy-MM-dd", "dd-MM-yyyy");
            // The server timestamp is cut at "T" to keep its yyyy-MM-dd part, which is rewritten
            // as dd-MM-yyyy. A null result from the conversion shows "-NA-".
            if (invoiceDate != null) {
                mtxtInvCreateDate.setText(invoiceDate);
            } else {
                mtxtInvCreateDate.setText("-NA-");
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
        try {
            // The empty ArrayList is replaced at once by the DTO's list. If that list is null,
            // size() throws and the catch skips the item section.
            List<InvoiceDetailsDTO.ItemList> itemList = new ArrayList<>();
            itemList = invoiceDetailsDTOS.get(0).getItemList();

            // An empty list leaves the RecyclerView without a layout manager or adapter, so that
            // section shows nothing.
            if (itemList.size() > 0) {
                // A fresh LinearLayoutManager is made for each list because one layout manager
                // cannot be attached to two RecyclerViews at once.
                mLayoutManager = new LinearLayoutManager(getActivity());
                multiItemInvoiceDetails.setLayoutManager(mLayoutManager);
                invoiceItemDetailsListAdapter = new InvoiceItemDetailsListAdapter(getActivity(), itemList);
                multiItemInvoiceDetails.setAdapter(invoiceItemDetailsListAdapter);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        try {
            List<InvoiceDetailsDTO.ServiceList> serviceList = new ArrayList<>();
            serviceList = invoiceDetailsDTOS.get(0).getServiceList();

            if (serviceList.size() > 0) {
                mLayoutManager = new LinearLayoutManager(getActivity());
                multiServiceInvoiceDetails.setLayoutManager(mLayoutManager);
                invoiceServiceDetailsListAdapter = new InvoiceServiceDetailsListAdapter(getActivity(), serviceList);
                multiServiceInvoiceDetails.setAdapter(invoiceServiceDetailsListAdapter);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        try {
            List<InvoiceDetailsDTO.PaymentList> paymentList = new ArrayList<>();
            paymentList = invoiceDetailsDTOS.get(0).getPaymentList();

            // Same rule as the items: with no payments, the payment section stays blank.
            if (paymentList.size() > 0) {
                mLayoutManager = new LinearLayoutManager(getActivity());
                multiPaymentInvoiceDetails.setLayoutManager(mLayoutManager);
                invoicePaymentDetailsListAdapter = new InvoicePaymentDetailsListAdapter(getActivity(), paymentList);
                multiPaymentInvoiceDetails.setAdapter(invoicePaymentDetailsListAdapter);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // Runs after the data sections even if they failed. "Paid" hides the pending amount with
        // GONE, which removes its space, and hides the edit, delete and follow-up icons with
        // INVISIBLE, which keeps their space, so only download remains. The two unpaid states only
        // hide download. Matching is exact and case-sensitive, and any other value changes
        // nothing.
        switch (invoiceStatus) {
            case "Paid":
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.green));
                mTextViewTaskStatus.setText(invoiceStatus);
                mTextViewHeadingPendingAmt.setVisibility(View.GONE);
                mTextViewPendingAmt.setVisibility(View.GONE);
                mImageViewEditStatus.setVisibility(View.INVISIBLE);
                mImageViewDelete.setVisibility(View.INVISIBLE);
                mImageViewFollowup.setVisibility(View.INVISIBLE);
                mImageViewDownloadInvoice.setVisibility(View.VISIBLE);
                break;
            case "UnPaid":
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                mTextViewTaskStatus.setText(invoiceStatus);
                mImageViewDownloadInvoice.setVisibility(View.INVISIBLE);
                break;
            case "Partial Paid":
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.orange));
                mTextViewTaskStatus.setText(invoiceStatus);
                mImageViewDownloadInvoice.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Every action works on the invoiceID field read in inIt. The payment and follow-up dialogs
     * take both a context and an activity: the context for resources, settings and the spinner
     * adapter, and the activity to host the dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_updatestatus:
                UpdatePaymentStatus(getContext(), getActivity());
                break;
            case R.id.imageView_delete:
                deleteInvoiceDetailsDialog(getActivity(), invoiceID);
                break;
            case R.id.imageView_followup:
                InvoiceFollowUp(getContext(), getActivity());
                break;
            case R.id.imageView_download:
                getDownloadInvoicePDF(invoiceID);
                break;
        }
    }

    /**
     * Opens a bottom-anchored dialog for a follow-up date and note and, on save, sends them
     * through followUpNotes. setCancelable(false) stops Back and outside taps from closing it, so
     * only the close icon, the cancel button or a successful save closes it.
     */
    public void InvoiceFollowUp(Context context, Activity activity) {
        FWDialog customeDialog = new FWDialog(activity, R.style.DialogSlideAnim);
        customeDialog.setCancelable(false);
        customeDialog.setContentView(R.layout.dialog_invoice_follow_up);
        Window window = customeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        customeDialog.show();

        EditText editTextCreateDatePicker = (EditText) customeDialog.findViewById(R.id.edittext_createdate_picker);
        EditText etNotes = (EditText) customeDialog.findViewById(R.id.invoiceNotes);
        TextInputLayout textInputCreateDatePicker = (TextInputLayout) customeDialog.findViewById(R.id.textInput_createdate_picker);
        textInputCreateDatePicker.setEnabled(true);
        ImageView closeDialog = (ImageView) customeDialog.findViewById(R.id.closeLeadstatus);
        Button btnUpdateLeadstatus = (Button) customeDialog.findViewById(R.id.btnUpdateLeadstatus);
        Button btnFollowUpCancel = (Button) customeDialog.findViewById(R.id.button_cancel);

        //CLICK
        editTextCreateDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.datePicker(getActivity(), editTextCreateDatePicker);
            }
        });


        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customeDialog.dismiss();
            }
        });

        btnFollowUpCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customeDialog.dismiss();
            }
        });
        btnUpdateLeadstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AutoDelete is always sent as 1, and CreateBy is the stored user id.
                int InvoiceID = invoiceID;
                int AutoDelete = 1;
                int CreateBy = SharedPrefManager.getInstance(context).getUserId();
                Date date = new Date();
                String DateTime1 = editTextCreateDatePicker.getText().toString();
                String Notesfollow = etNotes.getText().toString();
                // Midnight is appended to the picked text, so a picked value D is sent as
                // "DT00:00:00". The empty check below looks at the raw text, not at this suffixed
                // string.
                String DateTime = DateTime1 + "T00:00:00";
                if (DateTime1.isEmpty()) {
                    // With no date the dialog stays open and nothing is sent; an empty note is
                    // allowed.
                    Toast.makeText(context, R.string.please_enter_date, Toast.LENGTH_SHORT).show();
                } else {
                    //Call followUPnotes api
                    followUpNotes(InvoiceID, AutoDelete, CreateBy, DateTime, Notesfollow);
                    // The dialog closes as soon as the request is queued, before the server
                    // answers; the outcome appears only as a toast.
                    customeDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts a follow-up for the invoice and shows the server's message on a 200 reply. Other
     * replies give the user no message, and failures are only logged.
     */
    public void followUpNotes(int invoiceID, int autoDelete, int createBy, String followUpDate, String followUppNotes) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                //Set Refence of API Interface.
                Api mApi = RetrofitClient.getInstance(getActivity()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                Call<InvoiceFollowUpNotesDTO> mCustListCall = mApi.followUpNotes(invoiceID, autoDelete, createBy, followUpDate, followUppNotes, "Bearer " + SharedPrefManager.getUserToken());
                mCustListCall.enqueue(new Callback<InvoiceFollowUpNotesDTO>() {
                    @Override
                    public void onResponse(Call<InvoiceFollowUpNotesDTO> call, Response<InvoiceFollowUpNotesDTO> response) {
                        try {
                            // A null body on a 200 reply throws inside the try, so nothing is
                            // shown.
                            if (response.code() == 200) {
                                InvoiceFollowUpNotesDTO customerRelatedDetailsDTO = response.body();
                                Toast.makeText(getActivity(), customerRelatedDetailsDTO.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<InvoiceFollowUpNotesDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UnAssignItemPortal API:");
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UnAssignItemPortal API:");
            e.getMessage();
        }
    }

    /**
     * Opens a bottom dialog that shows the invoice's total, received and remaining amounts and
     * records a new payment. The three amount views are stored in fields before
     * getInvoicePaymentStatus is called, because its reply writes into them through
     * setDataForInvoiceFollowUp. Opening the dialog again rebinds those fields to the new dialog.
     */
    public void UpdatePaymentStatus(Context context, Activity activity) {

        FWDialog customeDialog = new FWDialog(activity, R.style.DialogSlideAnim);
        customeDialog.setCancelable(false);
        customeDialog.setContentView(R.layout.dialog_update_payment_status);
        Window window = customeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        customeDialog.show();

        Ftotalamt = (TextView) customeDialog.findViewById(R.id.total_amt);
        Freceivedamt = (TextView) customeDialog.findViewById(R.id.received_amt);
        Fremainingamt = (TextView) customeDialog.findViewById(R.id.remaining_amt);

        TextInputEditText etAmount = (TextInputEditText) customeDialog.findViewById(R.id.edittext_amount);
        ImageView closeDialog = (ImageView) customeDialog.findViewById(R.id.closeLeadstatus);
        Spinner spinPaymntMode = (Spinner) customeDialog.findViewById(R.id.spinPaymntMode);
        Button btnUpdateLeadstatus = (Button) customeDialog.findViewById(R.id.btnUpdateLeadstatus);
        Button btnFollowUpCancel = (Button) customeDialog.findViewById(R.id.button_cancel);

        //Add payment types in spinner
        String status[] = {"Select Payment Type", "Cash", "UPI", "NEFT", "Cheque", "Credit", "Other"};
        // Index 0 is a prompt, not a payment type. The save check rejects it by its text, so
        // changing that label means changing the check as well.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, status);
        spinPaymntMode.setAdapter(adapter);

        // Fetches the balance again each time the dialog opens and replaces mInvoiceFollowUpList
        // when the reply arrives.
        getInvoicePaymentStatus(invoiceID);

        //CLICK
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customeDialog.dismiss();
            }
        });

        btnFollowUpCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customeDialog.dismiss();
            }
        });
        btnUpdateLeadstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ids hold the invoiceID field and both user ids hold the stored user id, so
                // the order in which they reach updatePayment's parameters does not change the
                // request.
                int relationID = invoiceID;
                int invoiceID = relationID;
                int updatedBy = SharedPrefManager.getInstance(context).getUserId();
                int createdBy = SharedPrefManager.getInstance(context).getUserId();
                double amount = 0.0;
                try {
                    // Text that does not parse as a number leaves amount at 0.0, which the checks
                    // below refuse like any amount of zero.
                    amount = Double.valueOf(etAmount.getText().toString());
                } catch (Exception e) {
                    e.getMessage();
                }

                // Sent as true whatever amount is entered.
                boolean isFullPaid = true;
                // Checks run in this order: empty amount, an amount of zero, the placeholder payment
                // type, then the amount against the remaining balance. Only the first failure is
                // reported.
                if (isEmpty(etAmount)) {
                    etAmount.setError(context.getResources().getString(R.string.please_enter_amount));
                } else if (amount == 0) {
                    // Text made only of spaces passes isEmpty but does not parse as a number, so
                    // it reaches this branch with an amount of 0.
                    etAmount.setError(context.getResources().getString(R.string.please_enter_amount));
                } else if (spinPaymntMode.getSelectedItem().toString().equalsIgnoreCase("Select Payment Type")) {
                    Toast.makeText(getContext(), "Please select a payment type!", Toast.LENGTH_SHORT).show();

                } else if (mInvoiceFollowUpList == null || mInvoiceFollowUpList.isEmpty()) {
                    Toast.makeText(getContext(), "Payment details are not loaded yet", Toast.LENGTH_SHORT).show();
                } else if (amount > mInvoiceFollowUpList.get(0).getRemainingAmount()) {
                    Toast.makeText(getContext(), "Entered amount is greater than remaining amount", Toast.LENGTH_SHORT).show();
                } else {
                    // The spinner label itself, such as "UPI", is sent as the payment mode.
                    String paymentMode = spinPaymntMode.getSelectedItem().toString();
                    customeDialog.dismiss();
                    updatePayment(invoiceID, relationID, amount, updatedBy, createdBy, paymentMode, isFullPaid);
                    // Navigation follows the queued request at once, without waiting for the
                    // reply. addToBackStack(null) lets Back return to this invoice screen, unlike
                    // setRefresh, which clears the stack first.
                    AccountsTabHost accountsTabHost = new AccountsTabHost();
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.home_fragment_container, accountsTabHost).addToBackStack(null).commit();

                }
            }
        });
    }

    /**
     * True only for a zero-length string; whitespace counts as content.
     */
    private boolean isEmpty(EditText etText) {
        if (TextUtils.isEmpty(etText.getText().toString())) {
            return true;
        } else
            return false;
    }

    /**
     * Saves one payment against the invoice and shows the server's message on a 200 reply. The
     * network check, the no-connection dialog and the logging follow the same pattern as the other
     * calls here.
     */
    public void updatePayment(int relationID, int invoiceID, double amount, int createdBy, int updatedBy, String paymentMode, boolean isFullPaid) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                //Set Refence of API Interface.
                Api mApi = RetrofitClient.getInstance(getActivity()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                Call<SaveInvoicePaymentAmountDetailsDTO> mCustListCall = mApi.updatePayment(relationID, invoiceID, amount, createdBy, updatedBy, paymentMode, isFullPaid, "Bearer " + SharedPrefManager.getUserToken());
                mCustListCall.enqueue(new Callback<SaveInvoicePaymentAmountDetailsDTO>() {
                    @Override
                    public void onResponse(Call<SaveInvoicePaymentAmountDetailsDTO> call, Response<SaveInvoicePaymentAmountDetailsDTO> response) {
                        try {
                            if (response.code() == 200) {
                                SaveInvoicePaymentAmountDetailsDTO customerRelatedDetailsDTO = response.body();
                                Toast.makeText(getActivity(), customerRelatedDetailsDTO.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveInvoicePaymentAmountDetailsDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in UnAssignItemPortal API:");
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UnAssignItemPortal API:");
            e.getMessage();
        }
    }

    /**
     * Loads the invoice's payment totals for the open payment dialog, keeps the reply's list in
     * mInvoiceFollowUpList and draws its first entry. An id of 0 or a non-200 reply leaves the
     * field as it was, so a balance from an earlier opening stays in use. An empty list is stored
     * too, and the save check then refuses.
     */
    private void getInvoicePaymentStatus(int invoiceID) {
        try {
            if (invoiceID != 0) {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    CommonFunction.showProgressDialog(getActivity());
                    int UserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                    Api mApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                    SharedPrefManager.getInstance(getActivity());
                    Call<InvoicePaymentStatusDTO> mCustListCall = mApi.getInvoicePaymentStatus(invoiceID, UserId, "Bearer " + SharedPrefManager.getUserToken());
                    mCustListCall.enqueue(new Callback<InvoicePaymentStatusDTO>() {
                        @Override
                        public void onResponse(Call<InvoicePaymentStatusDTO> call, Response<InvoicePaymentStatusDTO> response) {
                            try {
                                CommonFunction.hideProgressDialog(getActivity());
                                if (response.code() == 200) {
                                    // The new ArrayList is replaced on the following lines. If the
                                    // body's result is null, the field becomes null, size() throws
                                    // and the catch ends the callback.
                                    mInvoiceFollowUpList = new ArrayList<>();
                                    InvoicePaymentStatusDTO invoiceDetailsDTO = response.body();
                                    mInvoiceFollowUpList = invoiceDetailsDTO.getResultData();
                                    if (mInvoiceFollowUpList.size() > 0) {
                                        setDataForInvoiceFollowUp(mInvoiceFollowUpList);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<InvoicePaymentStatusDTO> call, Throwable t) {
                            CommonFunction.hideProgressDialog(getActivity());
                            FWLogger.logInfo(TAG, "Exception in getInvoicePaymentStatus API:");
                        }
                    });
                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in getInvoicePaymentStatus API:");
            e.getMessage();
        }
    }

    /**
     * Writes into the views of the most recently opened payment dialog, using the same "Rs" rule
     * as setData but without a rate in brackets.
     */
    private void setDataForInvoiceFollowUp(List<InvoicePaymentStatusDTO.ResultData> invoicePaymentStatuses) {
        try {
            String countrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            if (countrySymbol.equals("Rs")) {
                Ftotalamt.setText("\u20B9 " + String.valueOf(invoicePaymentStatuses.get(0).getTotalAmount()));
                Freceivedamt.setText("\u20B9 " + String.valueOf(invoicePaymentStatuses.get(0).getRecievedAmount()));
                Fremainingamt.setText("\u20B9 " + String.valueOf(invoicePaymentStatuses.get(0).getRemainingAmount()));
            } else {
                Ftotalamt.setText(countrySymbol + " " + String.valueOf(invoicePaymentStatuses.get(0).getTotalAmount()));
                Freceivedamt.setText(countrySymbol + " " + String.valueOf(invoicePaymentStatuses.get(0).getRecievedAmount()));
                Fremainingamt.setText(countrySymbol + " " + String.valueOf(invoicePaymentStatuses.get(0).getRemainingAmount()));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Asks for confirmation in a bottom dialog. requestWindowFeature has to come before
     * setContentView, because Android rejects window features once content has been set.
     */
    private void deleteInvoiceDetailsDialog(Activity mActivity, int invoiceID) {
        FWDialog customeDialog = new FWDialog(mActivity, R.style.DialogSlideAnim);
        customeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customeDialog.setCancelable(false);
        customeDialog.setContentView(R.layout.delete_invoicedetails_dialog);

        Window window = customeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        Button deleteQuote = (Button) customeDialog.findViewById(R.id.deleteQuote);
        Button btnCancel = (Button) customeDialog.findViewById(R.id.button_cancel);

        deleteQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is queued and the dialog closed at once; the reply decides whether
                // the screen is replaced.
                getDeleteInvoiceDetails(invoiceID);
                customeDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customeDialog.dismiss();
            }
        });

        customeDialog.show();
    }

    /**
     * Deletes the invoice for the stored user. On a 200 reply with a body, the server's message is
     * shown whatever the body's own code says, and setRefresh then leaves this screen. A null body
     * shows a retry message and the screen stays.
     */
    public void getDeleteInvoiceDetails(int invoiceID) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int UserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api mApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                Call<DeleteInvoiceDetailsDTO> mCustListCall = mApi.getDeleteInvoiceDetails(invoiceID, UserId, "Bearer " + SharedPrefManager.getUserToken());
                mCustListCall.enqueue(new Callback<DeleteInvoiceDetailsDTO>() {
                    @Override
                    public void onResponse(Call<DeleteInvoiceDetailsDTO> call, Response<DeleteInvoiceDetailsDTO> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            if (response.code() == 200) {
                                if (response.code() == 200) {
                                    DeleteInvoiceDetailsDTO deleteInvoiceDetailsDTO = response.body();
                                    if (deleteInvoiceDetailsDTO != null) {
                                        if (deleteInvoiceDetailsDTO.getCode().equalsIgnoreCase("200")) {
                                            Toast.makeText(getContext(), deleteInvoiceDetailsDTO.getMessage(), Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getContext(), deleteInvoiceDetailsDTO.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        setRefresh();
                                    } else {
                                        Toast.makeText(getContext(), R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteInvoiceDetailsDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in DeleteInvoice API:");
                        // The application context is used here, so the toast does not depend on
                        // this fragment still being attached.
                        Toast.makeText(FacebookSdk.getApplicationContext(), R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in DeleteInvoice API:");
            e.getMessage();
        }
    }

    /**
     * Asks the server for the invoice PDF location and passes it to DownloadFile once the
     * permissions allow it. The API takes the user id first and the invoice id second. Two codes
     * are checked: the HTTP status first, then the body's own code as a string.
     */
    private void getDownloadInvoicePDF(int invoiceID) {
        try {
            if (invoiceID != 0) {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    int UserId = SharedPrefManager.getInstance(getContext()).getUserId();
                    Api mApi = RetrofitClient.getInstance(getContext()).getMyApi();
                    SharedPrefManager.getInstance(getActivity());
                    Call<DownloadInvoicePdfDTO> mCustListCall = mApi.getInvoicePdf(UserId, invoiceID, "Bearer " + SharedPrefManager.getUserToken());
                    mCustListCall.enqueue(new Callback<DownloadInvoicePdfDTO>() {
                        @Override
                        public void onResponse(Call<DownloadInvoicePdfDTO> call, Response<DownloadInvoicePdfDTO> response) {
                            try {
                                // A 200 reply with a null body is skipped with no message.
                                if (response.code() == 200) {
                                    DownloadInvoicePdfDTO downloadinvoicePdfDto = response.body();
                                    if (downloadinvoicePdfDto != null) {
                                        FWLogger.logInfo(TAG, "Code : " + downloadinvoicePdfDto.getCode());
                                        FWLogger.logInfo(TAG, "Message : " + downloadinvoicePdfDto.getMessage());
                                        if (downloadinvoicePdfDto.getCode().equalsIgnoreCase("200")) {
                                            // Android 13 (TIRAMISU) and later check the media
                                            // permissions, and 12L (S_V2) and earlier check the
                                            // storage and internet ones; the two ranges together
                                            // cover every SDK level. Missing permissions give a
                                            // toast and no download, and nothing here requests
                                            // them.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                if (!hasPermissions(getContext(), PERMISSIONS_TIRAMISU)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    // The PDF path comes from the body's result, and
                                                    // DownloadFile fetches it using the activity.
                                                    DownloadFile.downloadFile(downloadinvoicePdfDto.getResultData().getInvoicePdfPath(), getActivity());
                                                }

                                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                                                if (!hasPermissions(getContext(), PERMISSIONS)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    DownloadFile.downloadFile(downloadinvoicePdfDto.getResultData().getInvoicePdfPath(), getActivity());
                                                }
                                            }
                                        } else {
                                            // A body code other than "200" shows the server's
                                            // message instead of downloading.
                                            Toast.makeText(getContext(), downloadinvoicePdfDto.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<DownloadInvoicePdfDTO> call, Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in GenerateReportPDF API:");
                        }
                    });
                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GenerateReportPDF API:");
            e.getMessage();
        }
    }

    /**
     * Empties the back stack, then swaps in a new AccountsTabHost without adding this change to
     * the stack, so Back cannot return to the deleted invoice.
     */
    private void setRefresh() {
        clearBackStackEntries();
        AccountsTabHost accountsTabHost = new AccountsTabHost();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.home_fragment_container, accountsTabHost);
        transaction.commit();
    }

    private void clearBackStackEntries() {
        FWLogger.logInfo(TAG, "inside clearBackStackEntries");
        // The count is read once. popBackStack is asynchronous, so the stack size does not change
        // between iterations, and the pop request is queued that many times.
        int entryCount = getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < entryCount; i++) {
            FWLogger.logInfo(TAG, "inside for = " + i);
            // A null name with the inclusive flag asks to pop every entry, so the first queued
            // request already empties the stack.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Stops at the first permission that is not granted, and a null context or array skips the
     * loop and returns true. Example: with video granted and images denied, the check on images
     * returns false and audio is never checked.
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
     * Makes the root view focusable and gives it focus so it receives key events, then handles
     * Back by clearing the back stack.
     */
    private void manageBackPress() {
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // onKey receives both the press and the release, and only the key code is checked,
                // so both events run clearBackStackEntries. Returning true consumes Back, so the
                // default back handling does not run.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    clearBackStackEntries();
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Requests read and write storage with request code 1 only when both are denied; if either one
     * is granted, it returns true without asking. The user's answer is delivered to the fragment's
     * onRequestPermissionsResult, not to this return value.
     */
    private boolean checkStoragePermission() {
        boolean isGranted = false;
        try {
            int Permission1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int Permission2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Permission1 != PackageManager.PERMISSION_GRANTED && Permission2 != PackageManager.PERMISSION_GRANTED) {

                // If don't have permissions, launch permission request
                this.requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1
                );


            } else {
                isGranted = true;
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        return isGranted;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
