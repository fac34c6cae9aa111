/*
 * Shows one quotation fetched by the id in the fragment arguments, and offers icons to change its
 * status, delete it, download its PDF, create a task from it or create an AMC from it.
 * onCreateView inflates the layout and calls inIt, which binds the views, reads quoteID and
 * custId, and starts getQuoteDetails; its reply fills the screen through setData and then calls
 * getTaxDetails. The fetched quotation is kept in mQuoteList, and quoteID is kept in a field; the
 * click handlers read both later. The AMC action chains serviceOccurrenceTask, then
 * reminderModeTask, then addAMCDialog, so the dialog opens only after both lists arrive. Delete
 * and status change replace the home container with AccountsTabHost.
 */
package com.galnoto.fieldweb.FieldWeb.CRM;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.DeviceListViewAdapter;
import com.galnoto.fieldweb.Adapter.QuotServiceDetailsListAdapter;
import com.galnoto.fieldweb.Adapter.QuotationItemDetailsListAdapter;
import com.galnoto.fieldweb.DTO.AMC.ReminderModeList;
import com.galnoto.fieldweb.DTO.AMC.ServiceOccurrenceList;
import com.galnoto.fieldweb.DTO.Account.DeleteQuotationDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.DownloadQuotationPdfDTO;
import com.galnoto.fieldweb.DTO.Account.QuotationDetailsDTO;
import com.galnoto.fieldweb.DTO.Account.TaxDetails;
import com.galnoto.fieldweb.DTO.Account.UpdateQuotationStatusDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Task.TaskClosure;
import com.galnoto.fieldweb.DTO.Task.TasksList;
import com.galnoto.fieldweb.FieldWeb.Accounts.AccountsTabHost;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AMCDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.TaskDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CRMQuotationDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Permission set that the PDF download requires on API levels up to 32 (S_V2). All three must
     * be granted before the download starts.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
    };

    /**
     * Permission set that the PDF download requires on API 33 (TIRAMISU) and above. The same set
     * is requested when the view is created on those levels and neither storage permission is
     * granted.
     */
    private static final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
    };
    Fragment fragment;
    public static String TAG = "CRMQuotationDetailsFragment";
    private View mRootView;
    Context mContext;
    private TextView mTextViewTaskName;
    private TextView mTextViewCustomerName;
    private TextView mTextViewAddress;
    private TextView mTextViewFlatNumber;
    private TextView mTextViewLandmark;
    private TextView mTextViewCustomerNo;
    private TextView mTextViewItemName, mTextViewQuotStatus;
    private TextView mTextCreateDate, mTextQuoteId;
    private TextView mTextValidityDate, mTextQuotTaskId;
    private TextView mTextViewItemQuantity;
    private TextView mTextViewTaskID;
    private TextView mTextViewEndDateTime;
    private TextView mTextViewWorkMode;
    private TextView mTextViewSignedBy;
    private TextView mTextViewSignedMobileNo;
    private TextView mTextViewRating;
    private TextView mExtraPrice;
    private TextView mExtraName;
    private TextView mtxtQuoTax;
    private TextView mtxtQuoDicount;
    private TextView mtxtQuoTotalAmt;
    private TextView mtxtQuoGrandTotalAmt;
    private RatingBar mRatingBar;
    private LinearLayout mTaskClosureWrapper;
    private LinearLayout mLinearLayoutRatingWrapper;
    private LinearLayout mLinearDeviceList;
    private LinearLayout mLinearNotesList;
    private DeviceListViewAdapter mDeviceListViewAdapter;
    private TasksList.ResultData mResultData;
    private ImageView mImageViewSignature,mImageViewdelete,mImageViewupdatestatus,mImageViewaddtask,mImageViewaddamc;
    private ImageView mImageViewDownload;
    /**
     * Customer id read from the "CUSTID" argument. It stays 0 when there are no arguments, and it
     * is passed unchanged to the add-task dialog.
     */
    private int custId = 0;
    private LinearLayoutManager mLayoutManager, mLayoutManagerServ;
    private ProgressDialog mProgressDialog;
    private RecyclerView multipleRecycleQuoItem,multipleServiceDetailsRecycl;
    private double mDestLat = 0;
    private double mDestLong = 0;
    private Marker mMarkerDestination;
    private List<TaskClosure.TechnicalNotedto> mTechnicalNoteDTOs = new ArrayList<>();
    private List<TaskClosure.DeviceInfoList> mDeviceInfoLists = new ArrayList<>();
    private String mUrl;
    private TextView mTerms;
    private TextView ViewSLA;
    public List<CustomerList.ResultData> mCustomerList;
    public ArrayList<String> mServiceOccurrenceTypeList;
    public List<ServiceOccurrenceList.ResultData> mServiceOccurrenceResultList;
    public List<ReminderModeList.ResultData> mReminderModeResultList;
    public ArrayList<String> mReminderModeList;
    public ArrayList<String> mItemsNameList,mUsersNameList;
    /**
     * Status code sent with a status update. Choosing "Lost" sets it to 4; the other path sends
     * whatever value it already holds, which is 0 unless it was set earlier.
     */
    int StatusId;
    QuotationItemDetailsListAdapter quoItemDetailsListAdapter;
    QuotServiceDetailsListAdapter quotationServiceDetailsListAdapter;
    /**
     * Holds the single fetched quotation after a 200 reply and stays null until then. The add-task
     * and add-AMC dialogs receive it as it is at click time, so a tap before the fetch completes
     * passes null to them.
     */
    public List<QuotationDetailsDTO.ResultData> mQuoteList = null;
    /**
     * Filled by getTaxDetails on an accepted reply. Within this class it is only stored.
     */
    private List<TaxDetails.ResultData> mTaxDetailsArry;

    /**
     * Read from the "quoteID" argument. When it is 0, getQuoteDetails and getDownloadQuotePDF send
     * no request.
     */
    private int quoteID;

    public CRMQuotationDetailsFragment() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.crm_quot_details_fragment, container, false);
        // Must run after the inflate, because it looks up every view in mRootView and starts the
        // fetch whose callback writes into those views.
        inIt();
        // The boolean result is ignored here. The call only asks for permission early, so that a
        // later download can pass hasPermissions.
        checkStoragePermission();
        return mRootView;
    }

    /**
     * Binds all views and registers this fragment as click listener for the action icons, so
     * onClick's switch on the view id decides what each tap does. Only the argument reading and
     * the fetch sit inside the try. An exception there is swallowed and the screen keeps its
     * layout text.
     */
    private void inIt() {
        mTextViewQuotStatus = (TextView) mRootView.findViewById(R.id.txtQuotStatus);
        mTextCreateDate = (TextView) mRootView.findViewById(R.id.quoCreateDate);
        mTextValidityDate = (TextView) mRootView.findViewById(R.id.txQuotValidyDate);
        mTextQuotTaskId = (TextView) mRootView.findViewById(R.id.txtQuotTaskID);
        mTextViewEndDateTime = (TextView) mRootView.findViewById(R.id.task_details_task_end_date_time);
        mTextQuoteId = (TextView) mRootView.findViewById(R.id.txtQuoteId);
        mTextViewItemName = (TextView) mRootView.findViewById(R.id.task_details_item_name);
        mTextViewItemQuantity = (TextView) mRootView.findViewById(R.id.task_details_item_quantity);
        mTextViewCustomerName = (TextView) mRootView.findViewById(R.id.task_details_customer_name);
        mTextViewCustomerNo = (TextView) mRootView.findViewById(R.id.task_details_customer_number);
        mTextViewLandmark = (TextView) mRootView.findViewById(R.id.txtQuoLandmark);
        mTextViewAddress = (TextView) mRootView.findViewById(R.id.task_details_address);
        mTextViewFlatNumber = (TextView) mRootView.findViewById(R.id.txtflatnumber);
        mTextViewTaskName = (TextView) mRootView.findViewById(R.id.task_details_task_name);
        mImageViewdelete = (ImageView) mRootView.findViewById(R.id.imageView_delete);
        mImageViewupdatestatus = (ImageView) mRootView.findViewById(R.id.imageView_updatestatus);
        mImageViewaddtask = (ImageView) mRootView.findViewById(R.id.imageView_addtask);
        mImageViewaddamc = (ImageView) mRootView.findViewById(R.id.imageView_addamc);
        mImageViewDownload = (ImageView)mRootView.findViewById(R.id.imageView_download);
        mTaskClosureWrapper = (LinearLayout) mRootView.findViewById(R.id.linear_layout_task_closure_wrapper);
        mLinearLayoutRatingWrapper = (LinearLayout) mRootView.findViewById(R.id.linear_layout_rating_wrapper);
        mTextViewWorkMode = (TextView) mRootView.findViewById(R.id.textView_work_mode);
        mImageViewSignature = (ImageView) mRootView.findViewById(R.id.customer_signature);
        mRatingBar = (RatingBar) mRootView.findViewById(R.id.ratingbar_task_closure_view);
        mTextViewRating = (TextView) mRootView.findViewById(R.id.textView_rating);
        mtxtQuoTotalAmt = (TextView) mRootView.findViewById(R.id.txtQuoTotalAmt);
        mtxtQuoGrandTotalAmt = (TextView) mRootView.findViewById(R.id.txtQuoGrandTotalAmt);
        mtxtQuoDicount = (TextView) mRootView.findViewById(R.id.txtQuoDicount);
        mtxtQuoTax = (TextView) mRootView.findViewById(R.id.txtQuoTax);
        mTerms = (TextView) mRootView.findViewById(R.id.txtterms);
        multipleRecycleQuoItem = mRootView.findViewById(R.id.multipleRecycleQuoItem);
        multipleServiceDetailsRecycl = mRootView.findViewById(R.id.multipleServiceDetails);

        mTextViewSignedBy = (TextView) mRootView.findViewById(R.id.textView_signed_by);
        mTextViewSignedMobileNo = (TextView) mRootView.findViewById(R.id.textview_signed_mobile_no);
        mTextViewTaskID = (TextView) mRootView.findViewById(R.id.task_id);
        ViewSLA = (TextView) mRootView.findViewById(R.id.view_SLA);
        mExtraName = (TextView) mRootView.findViewById(R.id.txtExtraName);
        mExtraPrice = (TextView) mRootView.findViewById(R.id.txtExtraAmt);
        mImageViewupdatestatus.setOnClickListener(this);
        mImageViewdelete.setOnClickListener(this);

        mImageViewaddtask.setOnClickListener(this);
        mImageViewaddamc.setOnClickListener(this);
        mImageViewDownload.setOnClickListener(this);
        ViewSLA.setOnClickListener(this);
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key. An absent "quoteID" therefore leaves
                // quoteID at 0, and getQuoteDetails skips the request.
                quoteID = bundle.getInt("quoteID");
                custId = bundle.getInt("CUSTID");
                getQuoteDetails(quoteID);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fetches one quotation by id; 0 means no request. The progress dialog is shown only when the
     * network is available, and is hidden on any reply or on failure.
     */
    private void getQuoteDetails(int quoteID) {
        if (quoteID != 0) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                    CommonFunction.showProgressDialog(getActivity());

                    // The user id and token come from shared preferences. The API call receives
                    // the token already prefixed with "Bearer ", and the user id as a separate
                    // argument.
                    int userID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                    Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                    String token = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();
                    api.getQuotationDetailsById(quoteID, userID, token).enqueue(new Callback<QuotationDetailsDTO>() {
                        @Override
                        public void onResponse(Call<QuotationDetailsDTO> call, Response<QuotationDetailsDTO> response) {
                            try {
                                // Only HTTP 200 is handled; a body that is null throws inside this
                                // try and is swallowed. The progress dialog is hidden on any reply.
                                CommonFunction.hideProgressDialog(getActivity());
                                if (response.code() == 200) {
                                    QuotationDetailsDTO dto;
                                    mQuoteList = new ArrayList<>();
                                    dto = response.body();
                                    // Collections.singletonList always has exactly one element, so
                                    // the size check below passes whenever getResultData returns.
                                    // The list is immutable, so nothing can be added to it later.
                                    mQuoteList = Collections.singletonList(dto.getResultData());
                                    if (mQuoteList.size() > 0) {
                                        setData(mQuoteList);
                                        // Tax details are requested only after the quotation has
                                        // been handed to setData, so a failed or non-200 fetch
                                        // never loads them.
                                        getTaxDetails();
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<QuotationDetailsDTO> call, Throwable t) {
                            CommonFunction.hideProgressDialog(getActivity());
                            // On failure only the progress dialog is hidden and a log line
                            // written. The screen keeps its layout placeholders.
                            FWLogger.logInfo(TAG, "Exception in getquotationsbyid API:");
                        }
                    });
                } else {
                    // Without a network no progress dialog is shown; only the no-connection dialog
                    // appears.
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in getquotationsbyid API:");
                e.getMessage();
            }
        }
    }

    /**
     * Fills every view from the first list element. The first try covers the header, customer,
     * amounts, status and the item list. A failure in it, for example a null customer or a date
     * without "T", skips the rest of that block. The service list below is still attempted because
     * it has its own try.
     */
    private void setData(List<QuotationDetailsDTO.ResultData> quoteList) {
        try {
            mTextViewTaskName.setText(quoteList.get(0).getQuoteName());
            String strStatus = "";
            final String CreateDate = quoteList.get(0).getCreatedDate();
            // Dates arrive as a date part and a time part joined by "T". Index 0 is the date and
            // index 1 is the time; a value with no "T" makes index 1 throw, which ends the first
            // try block.
            final String[] StrInputDate = CreateDate.split("T");
            final String CreateDateValue = StrInputDate[0];
            final String CreateTimeValue = StrInputDate[1];

            final String ValDate = quoteList.get(0).getValidityDate();
            final String[] StrInputDateVal = ValDate.split("T");
            final String ValDateValue = StrInputDateVal[0];
            final String ValTimeValue = StrInputDateVal[1];

            // Reorders yyyy-MM-dd into dd-MM-yyyy. The time is converted from 24-hour HH:mm:ss to
            // 12-hour hh:mm with a marker, so "14:05:00" becomes "02:05" with the PM marker of the
            // default locale.
            String formattedCreateDate = DateUtils.convertDateFormat(CreateDateValue, "yyyy-MM-dd", "dd-MM-yyyy");
            String formattedValDate = DateUtils.convertDateFormat(ValDateValue, "yyyy-MM-dd", "dd-MM-yyyy");

            String formattedCreateTime = DateUtils.timeFormatConversion(CreateTimeValue, "HH:mm:ss", "hh:mm aa");
            String formattedValTime = DateUtils.timeFormatConversion(ValTimeValue, "HH:mm:ss", "hh:mm aa");
            // When either converted part is null, the field shows "-NA-" instead of a partial
            // value.
            if (formattedCreateDate != null && formattedCreateTime != null) {
                mTextCreateDate.setText(formattedCreateDate + "  " + formattedCreateTime);
            } else {
                mTextCreateDate.setText("-NA-");
            }

            if (formattedValDate != null && formattedValTime != null) {
                mTextValidityDate.setText(formattedValDate + "  " + formattedValTime);
            } else {
                mTextValidityDate.setText("-NA-");
            }
            // The id is shown with a "QUO" prefix, so id 57 displays as "QUO57".
            mTextQuoteId.setText("QUO"+quoteList.get(0).getId());

            mTextViewCustomerName.setText(quoteList.get(0).getCustomer().getCustomerName());
            String countyCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
            // Builds "+", the stored country code, a space, then the mobile number; code "91" with
            // number "12345" shows "+91 12345".
            mTextViewCustomerNo.setText("+" + countyCode + " " + quoteList.get(0).getCustomer().getMobileNumber());
            mTextViewAddress.setText(quoteList.get(0).getCustomer().getLocationList().getAddress());
            mTextViewFlatNumber.setText(quoteList.get(0).getCustomer().getLocationList().getBuildingNumber());
            mTextViewLandmark.setText(quoteList.get(0).getCustomer().getLocationList().getDescription());

            // Only the first tax entry is displayed. With an empty list the discount and tax views
            // keep their layout text.
            if(quoteList.get(0).getQuoteTaxList().size()>0){
                final String countySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                // The stored symbol "Rs" is replaced by the rupee sign U+20B9, and any other
                // symbol is shown as stored. A discount amount of 50 at 10 shows as the sign, a
                // space, then "50(10%)", with no space before the bracket.
                if (countySymbol.equals("Rs")) {
                    mtxtQuoDicount.setText("\u20B9 " + quoteList.get(0).getQuoteTaxList().get(0).getDiscountAmounnt() + "(" + quoteList.get(0).getQuoteTaxList().get(0).getDiscount() + "%" + ")");
                    mtxtQuoTax.setText("\u20B9 " + quoteList.get(0).getQuoteTaxList().get(0).getTaxAmount() + "(" + quoteList.get(0).getQuoteTaxList().get(0).getTax() + "%" + ")");
                } else{
                    mtxtQuoDicount.setText(countySymbol + " "+quoteList.get(0).getQuoteTaxList().get(0).getDiscountAmounnt() + "(" + quoteList.get(0).getQuoteTaxList().get(0).getDiscount() + "%" + ")");
                    mtxtQuoTax.setText(countySymbol + " "+quoteList.get(0).getQuoteTaxList().get(0).getTaxAmount() + "(" + quoteList.get(0).getQuoteTaxList().get(0).getTax() + "%" + ")");
                }
            }

            // Uses the same symbol rule for the total, the grand total and the extra amount. The
            // symbol is read again here because the earlier value exists only inside the tax
            // branch.
            final String countySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            if (countySymbol.equals("Rs")) {
                mtxtQuoTotalAmt.setText("\u20B9 " + quoteList.get(0).getTotalAmount());
                mtxtQuoGrandTotalAmt.setText("\u20B9 " + quoteList.get(0).getGrandTotalAmount());
                mExtraPrice.setText("\u20B9 " + quoteList.get(0).getExtraAmount());

            } else {
                mtxtQuoTotalAmt.setText(countySymbol + " " + quoteList.get(0).getTotalAmount());
                mtxtQuoGrandTotalAmt.setText(countySymbol + " " + quoteList.get(0).getGrandTotalAmount());
                mExtraPrice.setText(countySymbol + " " + quoteList.get(0).getExtraAmount());
            }
            mExtraName.setText(quoteList.get(0).getExtraItem());
            mTerms.setText(quoteList.get(0).getTermCondition());

            // Maps the status name to a code "0" to "3". A name not listed leaves strStatus empty,
            // so the next switch matches nothing: the status view keeps its layout text and every
            // action icon stays visible.
            switch (quoteList.get(0).getStatus().getStatusName()) {
               case "Assigned":
                    strStatus = "0";
                    break;
                case "Not Assigned":
                    strStatus = "1";
                    break;
               case "Lost":
                    strStatus = "2";
                    break;
               case "Task Completed":
                    strStatus = "3";
                    break;
            }
            // Codes "0" (Assigned) and "3" (Task Completed) hide the update, delete, add-task and
            // add-AMC icons. INVISIBLE keeps their space in the layout. Codes "1" and "2" only set
            // the color and the label. The download icon is visible for every code.
            switch (strStatus) {
                case "0":
                    mTextViewQuotStatus.setTextColor(getActivity().getResources().getColor(R.color.task_ongoing_dark));
                    mTextViewQuotStatus.setText(quoteList.get(0).getStatus().getStatusName());
                    mTextViewQuotStatus.setText(quoteList.get(0).getStatus().getStatusName());
                    mImageViewupdatestatus.setVisibility(View.INVISIBLE);
                    mImageViewdelete.setVisibility(View.INVISIBLE);
                    mImageViewaddtask.setVisibility(View.INVISIBLE);
                    mImageViewaddamc.setVisibility(View.INVISIBLE);
                    break;
                case "1":
                    mTextViewQuotStatus.setTextColor(getActivity().getResources().getColor(R.color.completed));
                    mTextViewQuotStatus.setText(quoteList.get(0).getStatus().getStatusName());
                    break;
                case "2":
                    mTextViewQuotStatus.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                    mTextViewQuotStatus.setText(quoteList.get(0).getStatus().getStatusName());
                    break;
                case "3":
                    mTextViewQuotStatus.setTextColor(getActivity().getResources().getColor(R.color.green));
                    mTextViewQuotStatus.setText(quoteList.get(0).getStatus().getStatusName());
                    mImageViewupdatestatus.setVisibility(View.INVISIBLE);
                    mImageViewdelete.setVisibility(View.INVISIBLE);
                    mImageViewaddtask.setVisibility(View.INVISIBLE);
                    mImageViewaddamc.setVisibility(View.INVISIBLE);
                    break;
            }

            try {
                List<QuotationDetailsDTO.QuoteItemList> quoteItemDTOS = new ArrayList<>();
                quoteItemDTOS = quoteList.get(0).getQuoteItemList();
                // The layout manager and adapter are set only when items exist. An empty item list
                // leaves the recycler without an adapter, so it shows nothing.
                if (quoteItemDTOS.size() > 0) {
                    mLayoutManager = new LinearLayoutManager(getActivity());
                    multipleRecycleQuoItem.setLayoutManager(mLayoutManager);
                    quoItemDetailsListAdapter = new QuotationItemDetailsListAdapter(getActivity(), quoteItemDTOS);
                    multipleRecycleQuoItem.setAdapter(quoItemDetailsListAdapter);
                }
            } catch (Exception e) {
                e.getMessage();
            }

        } catch (Exception e) {
            e.getMessage();
        }
       // Runs in its own try so the services still appear when the header block above has thrown.
       try {
            List<QuotationDetailsDTO.QuoteServiceList> serviceDTOS = new ArrayList<>();
            serviceDTOS = quoteList.get(0).getQuoteServiceList();
            // Same rule as the item list: no adapter is set when there are no services.
            if (serviceDTOS.size() > 0) {
                mLayoutManagerServ = new LinearLayoutManager(getActivity());
                multipleServiceDetailsRecycl.setLayoutManager(mLayoutManagerServ);
                quotationServiceDetailsListAdapter = new QuotServiceDetailsListAdapter(getActivity(), serviceDTOS);
                multipleServiceDetailsRecycl.setAdapter(quotationServiceDetailsListAdapter);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Dispatches the action icons by view id. An id with no case, such as the SLA view, falls
     * through the switch and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_updatestatus:
               UpdateQuotationStatus(getContext(),getActivity());
               break;
            case R.id.imageView_delete:
                deleteQuotationDetailsDialog(getActivity(),quoteID);
                break;
            case R.id.imageView_download:
                getDownloadQuotePDF(quoteID);
                break;
            case R.id.imageView_addtask:
                // Reads the item, user, tag and customer lists from the host activity. The cast
                // requires HomeActivityNew as host; any other host throws ClassCastException. The
                // literal arguments are passed unchanged, and their meaning is defined by
                // TaskDialogNew.
                TaskDialogNew.getInstance().addTaskFromQuoteDialog(getActivity(), ((HomeActivityNew)getActivity()).mItemsNameList,((HomeActivityNew)getActivity()).mUsersNameList,((HomeActivityNew)getActivity()).mTagNameList,false,null,-1,0,false,null,((HomeActivityNew)getActivity()).mCustomerList, mQuoteList,quoteID,custId, getContext());
                break;
            case R.id.imageView_addamc:
                // Starts the two-request chain that ends in the AMC dialog. If either request
                // fails, nothing opens.
                serviceOccurrenceTask();
                break;
        }
    }

    /**
     * Shows a non-cancelable dialog at the bottom of the screen, so only close, cancel or update
     * dismisses it. The spinner offers the placeholder "Select Status" and "Lost"; "context" feeds
     * the spinner adapter and the user-id lookup, and "ctx" owns the dialog.
     */
    public void UpdateQuotationStatus(Context context, Activity ctx) {
        FWDialog dialog = new FWDialog(ctx, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_quote_status);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        Spinner spinStatus = dialog.findViewById(R.id.quoteSpinStatus);
        TextView notesTxt = dialog.findViewById(R.id.quoteNotes);
        ImageView close = dialog.findViewById(R.id.closeLeadstatus);
        Button updateStatus = dialog.findViewById(R.id.btnUpdateLeadstatus);
        Button canelStatus = dialog.findViewById(R.id.button_cancel);
        String[] leadStatus = {"Select Status", "Lost"};
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, leadStatus);
        spinStatus.setAdapter(adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        canelStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        updateStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // quoteID and the notes text are read at tap time, so the update uses whatever the
                // user has typed by then.
                int quot_id = quoteID;
                int user_id = SharedPrefManager.getInstance(context).getUserId();
                String notes = notesTxt.getText().toString();
                // The placeholder only shows a toast and leaves the dialog open for another
                // choice.
                if (spinStatus.getSelectedItem().toString().equalsIgnoreCase("Select Status")) {
                    Toast.makeText(getContext(), "Select Status!", Toast.LENGTH_SHORT).show();
                } else if (spinStatus.getSelectedItem().toString().equalsIgnoreCase("Lost")) {
                    // "Lost" is sent as status code 4. The update is only enqueued, and the screen
                    // is replaced on the next lines without waiting for the reply.
                    StatusId = 4;
                    dialog.dismiss();
                    UpdateQuotationStatuss(quot_id, user_id, StatusId, notes);
                    AccountsTabHost accountsTabHost = new AccountsTabHost();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // addToBackStack(null) records this replace, so pressing back undoes it and
                    // shows this fragment again.
                    fragmentTransaction.replace(R.id.home_fragment_container, accountsTabHost)
                            .addToBackStack(null).commit();

                } else {
                    dialog.dismiss();
                    UpdateQuotationStatuss(quot_id, user_id, StatusId, notes);
                    AccountsTabHost accountsTabHost = new AccountsTabHost();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment_container, accountsTabHost)
                            .addToBackStack(null).commit();
                }
            }
        });

    }

    /**
     * Builds a titleless, non-cancelable dialog at the bottom of the screen. Confirming enqueues
     * the delete and navigates immediately; the reply later calls setRefresh, which clears the
     * back stack and replaces the container again.
     */
    private void deleteQuotationDetailsDialog(Activity mActivity,int quoteID) {
        final FWDialog dialog = new FWDialog(mActivity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_quotedetails_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        Button deleteQuotationDetails = dialog.findViewById(R.id.deleteQuote);
        Button cancel = dialog.findViewById(R.id.button_cancel);
        deleteQuotationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is asynchronous. The dismiss and navigation below run before any
                // reply arrives.
                getDeleteQuotationDetails(quoteID);

                dialog.dismiss();
                AccountsTabHost accountsTabHost = new AccountsTabHost();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.home_fragment_container, accountsTabHost)
                        .addToBackStack(null).commit();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the delete and reports the outcome by toast. Only HTTP 200 is handled; another code
     * produces no message. A non-null body's message is toasted whatever its inner code, and a
     * null body gets the generic failure text. Exceptions inside the callback are swallowed.
     */
    public void getDeleteQuotationDetails(int quoteID) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int UserID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                String token = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();
                api.getDeleteQuotationDetails(quoteID, UserID, token).enqueue(new Callback<DeleteQuotationDetailsDTO>() {
                    @Override
                    public void onResponse(Call<DeleteQuotationDetailsDTO> call, Response<DeleteQuotationDetailsDTO> response) {
                        try {
                            if(response.code()== 200){
                                CommonFunction.hideProgressDialog(getActivity());
                                DeleteQuotationDetailsDTO dto = null;
                                if (response.code() == 200) {
                                    dto = response.body();
                                    if (dto != null) {
                                        if (dto.getCode().equalsIgnoreCase("200")) {
                                            Toast.makeText(getContext(), dto.getMessage(), Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getContext(), dto.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        // Runs for every non-null body, whether or not the inner
                                        // code was "200". The screen therefore returns to the
                                        // accounts tabs even when the server refused the delete.
                                        setRefresh();
                                    } else {
                                        Toast.makeText(getContext(), R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<DeleteQuotationDetailsDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in DeleteQuote API:");
                        // Uses the application context for the toast rather than the fragment's
                        // context.
                        Toast.makeText(FacebookSdk.getApplicationContext(), R.string.failed_to_update_try_again, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in DeleteQuote API:");
            e.getMessage();
        }
    }

    /**
     * Loads the tax list after a quotation is shown. A reply is accepted only when the body is
     * non-null, its code is "200" and its message equals "successfully.", ignoring case. Otherwise
     * mTaxDetailsArry keeps its previous value, which is null on the first load.
     */
    private void getTaxDetails() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userID = SharedPrefManager.getInstance(getActivity()).getUserId();
                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                String token = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();
                api.getTaxDetails(userID, token).enqueue(new Callback<TaxDetails>() {
                    @Override
                    public void onResponse(Call<TaxDetails> call, Response<TaxDetails> response) {
                        try {
                            if(response.code() == 200){
                                TaxDetails taxDetails;
                                taxDetails = response.body();
                                FWLogger.logInfo(TAG, "TaxDetails Successful");

                                // The null test comes first, so a null body short-circuits before
                                // getCode is called.
                                if (taxDetails != null && taxDetails.getCode().equalsIgnoreCase("200") && taxDetails.getMessage().equalsIgnoreCase("successfully.")) {
                                    mTaxDetailsArry = new ArrayList<>();
                                    mTaxDetailsArry = taxDetails.getResultData();

                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<TaxDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in gettaxlist API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetCountryList API:");
            e.getMessage();
        }
    }

    /**
     * Enqueues the status change and, on HTTP 200, toasts the server's message. A null body throws
     * inside the try and is swallowed, so nothing is shown. Failures are only logged.
     */
    public void UpdateQuotationStatuss(int quoteID, int UserID, int status, String notes) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                String token = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();
                api.updateQuotationStatus(quoteID, UserID, status, notes, token).enqueue(new Callback<UpdateQuotationStatusDTO>() {
                    @Override
                    public void onResponse(Call<UpdateQuotationStatusDTO> call, Response<UpdateQuotationStatusDTO> response) {
                        try {
                            if(response.code()== 200){
                                UpdateQuotationStatusDTO dto;
                                dto = response.body();
                                Toast.makeText(getActivity(), dto.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateQuotationStatusDTO> call, Throwable t) {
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
     * Asks the server for the quotation PDF path when quoteID is non-zero. When the inner code is
     * "200", the file is downloaded only if the permission set for the running API level is
     * granted; otherwise a no-write-access toast is shown. Any other inner code toasts the server
     * message.
     */
    private void getDownloadQuotePDF(int quoteID) {
        if (quoteID != 0) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                    int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                    Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                    String token = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();
                    api.getQuotationPdf(quoteID, userId, token).enqueue(new Callback<DownloadQuotationPdfDTO>() {
                        @Override
                        public void onResponse(Call<DownloadQuotationPdfDTO> call, Response<DownloadQuotationPdfDTO> response) {
                            try {
                                if(response.code() == 200){
                                    DownloadQuotationPdfDTO downloadQuotationPdfDTO = null;
                                    downloadQuotationPdfDTO = response.body();
                                    if(downloadQuotationPdfDTO != null){
                                        FWLogger.logInfo(TAG, "Code : " + downloadQuotationPdfDTO.getCode());
                                        FWLogger.logInfo(TAG, "Message : " + downloadQuotationPdfDTO.getMessage());
                                        if(downloadQuotationPdfDTO.getCode().equalsIgnoreCase("200")){
                                            // TIRAMISU is API 33 and S_V2 is API 32. The two
                                            // branches therefore cover every level: 33 and above
                                            // check the media set, 32 and below check the storage
                                            // set.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                if (!hasPermissions(getContext(), PERMISSIONS_TIRAMISU)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    DownloadFile.downloadFile(downloadQuotationPdfDTO.getResultData().getQuotationPdfPath(), getActivity());
                                                }
                                            }else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                                                if (!hasPermissions(getContext(), PERMISSIONS)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    DownloadFile.downloadFile(downloadQuotationPdfDTO.getResultData().getQuotationPdfPath(), getActivity());
                                                }
                                            }
                                        }else{
                                            Toast.makeText(getContext(), downloadQuotationPdfDTO.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<DownloadQuotationPdfDTO> call, Throwable t) {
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
     * Fetches the AMC service occurrence types without a token. It stores the full results and
     * their type names, then chains to reminderModeTask, so the AMC dialog needs both calls to
     * succeed. A null body throws at the loop, is swallowed, and stops the chain.
     */
    public void serviceOccurrenceTask() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                api.getServiceOccurrenceTask().enqueue(new Callback<ServiceOccurrenceList>() {
                    @Override
                    public void onResponse(Call<ServiceOccurrenceList> call, Response<ServiceOccurrenceList> response) {
                        try {
                            if(response.code() ==200){
                                ServiceOccurrenceList mServiceOccurrenceList;
                                mServiceOccurrenceList = response.body();
                                FWLogger.logInfo(TAG, "Service Occurrence List Received Successfully");
                                mServiceOccurrenceResultList = new ArrayList<>();
                                // The ArrayList created on the line above is replaced at once by
                                // the server's list, which becomes the list handed to the AMC
                                // dialog.
                                mServiceOccurrenceResultList = mServiceOccurrenceList.getResultData();
                                mServiceOccurrenceTypeList = new ArrayList<>();
                                for (ServiceOccurrenceList.ResultData resultData : mServiceOccurrenceResultList) {
                                    mServiceOccurrenceTypeList.add(resultData.getServiceOccuranceType());
                                }
                                reminderModeTask();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceOccurrenceList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAMCServiceOccuranceType API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAMCServiceOccuranceType API:");
            e.getMessage();
        }
    }

    /**
     * Fetches the reminder modes and collects their type names, then opens the AMC dialog with
     * both result lists. A null body or a null result list throws inside the try, so the dialog
     * does not open.
     */
    public void reminderModeTask() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                api.getReminderModeTask().enqueue(new Callback<ReminderModeList>() {
                    @Override
                    public void onResponse(Call<ReminderModeList> call, Response<ReminderModeList> response) {
                        try {
                         if (response.code() == 200) {
                                ReminderModeList reminderModeList;
                                reminderModeList = response.body();
                                FWLogger.logInfo(TAG, "Reminder Mode List Received Successfully");
                                mReminderModeList = new ArrayList<>();
                                mReminderModeResultList = reminderModeList.getResultData();
                                for (ReminderModeList.ResultData resultData : mReminderModeResultList) {
                                    mReminderModeList.add(resultData.getAMCSetReminderType());
                                }
                                // Receives the full result lists stored by both requests; the name
                                // lists built alongside them are not passed.
                                addAMCDialog(mServiceOccurrenceResultList,mReminderModeResultList);
                            }
                          } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    @Override
                    public void onFailure(Call<ReminderModeList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAMCSetReminders API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAMCSetReminders API:");
            e.getMessage();
        }
    }

    /**
     * Opens the AMC dialog prefilled from mQuoteList. The three -1 values are passed unchanged,
     * and their meaning is defined by AMCDialog.
     */
    public void addAMCDialog(List<ServiceOccurrenceList.ResultData> serviceOccurrenceTypeList, List<ReminderModeList.ResultData> reminderModeResultList) {
        AMCDialog.getInstance().addAMCFromQuoteDialog(getActivity(), serviceOccurrenceTypeList,reminderModeResultList,-1,-1,-1,mQuoteList);
    }
    /**
     * Returns false at the first permission that is not granted, so a set with images granted but
     * video not returns false on its first entry. A null context or null array returns true
     * without checking anything.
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
     * Clears the back stack, then shows AccountsTabHost without adding this replace to the back
     * stack. Back therefore does not lead to the deleted quotation. It is called from the delete
     * callback inside its try, so an exception here is swallowed.
     */
    private void setRefresh() {
        clearBackStackEntries();
        AccountsTabHost accountsTabHost = new AccountsTabHost();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_fragment_container, accountsTabHost);
        fragmentTransaction.commit();
    }

    /**
     * Pops every entry off the fragment back stack.
     */
    private void clearBackStackEntries() {
        FWLogger.logInfo(TAG, "inside clearBackStackEntries");
        // The entry count is read once at the start. Each popBackStack(null,
        // POP_BACK_STACK_INCLUSIVE) call schedules an asynchronous pop of all entries, so the loop
        // repeats that same request count times.
        for (int i = 0, count = getFragmentManager().getBackStackEntryCount(); i < count; i++) {
            FWLogger.logInfo(TAG, "inside for = " + i);
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Reports whether either storage permission is already granted. If neither is, it asks for
     * permissions with request code 1 and returns false right away, since the request completes
     * asynchronously.
     */
    private boolean checkStoragePermission() {
        boolean isGranted = false;
        try {
            int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

            // Either permission on its own counts as granted here, which is looser than the
            // download's own check.
            if (result == PackageManager.PERMISSION_GRANTED || result1 == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            } else {
                // function to request permission
                requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PERMISSIONS_TIRAMISU : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1); // Android 13 on: the media permissions the download checks
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return isGranted;
    }

    /**
     * Makes the root view focusable and takes focus so it receives key events. Back is then
     * handled here: it clears the back stack and replaces the container with AccountsTabHost.
     * Returning true consumes the key so the default back handling does not run.
     */
    private void manageBackPress() {
        // To listen for back pressed event
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // To clear back stack
                    clearBackStackEntries();
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    AccountsTabHost accountsTabHost = new AccountsTabHost();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.home_fragment_container, accountsTabHost)
                            .addToBackStack(null).commit();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Keeps every link inside the same WebView: it loads the URL itself and returns true. It
     * dismisses mProgressDialog when a page finishes, so that dialog must be assigned before any
     * page loads. Load errors are shown as a short toast with the error description.
     */
    private class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
    public void onDestroyView() {
        super.onDestroyView();
    }

}
