/*
 * Shows one quotation fetched from the server by id and lets the user act on it. onCreateView
 * inflates the layout, and inIt binds the views and click handlers. If the arguments carry
 * "quoteID", inIt then calls getQuoteDetails, whose callback passes the single result to setData
 * and then requests the tax list. The fragment keeps quoteID, custId and mQuoteList as shared
 * state that the toolbar actions read later: status update, delete, add task, add AMC and PDF
 * download. After a successful reply, the status update and the delete each replace the home
 * container with AccountsTabHost. The AMC action chains two list requests before it opens its
 * dialog.
 */
package com.galnoto.fieldweb.FieldWeb.Accounts;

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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.DeviceListViewAdapter;
import com.galnoto.fieldweb.Adapter.NotesViewAdapter;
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

/**
 * Serves as the click listener for its own toolbar icons and the SLA label. onClick picks the
 * action by the clicked view's id. All network replies arrive through Retrofit callbacks, which on
 * Android run on the main thread, so they can touch views directly.
 */
public class QuotationDetailsFragment extends Fragment implements View.OnClickListener {
    /**
     * Tag written with every log line from this class.
     */
    public static String TAG = "QuotationDetailsFragment";
    private View mRootView;
    Context mContext;
    Fragment fragment;
    private ProgressDialog mProgressDialog;
    private TextView mTextViewTaxname;
    private TextView mTextCreateDate, mTextValidityDate;

    /**
     * The two layout managers below are created in setData, one for the quoted items list and one
     * for the quoted services list, and only when that list is non-empty.
     */
    private String mUrl;
    private TasksList.ResultData mResultData;
    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager mLayoutManagerServ;

    //AMC
    public List<ServiceOccurrenceList.ResultData> mServiceOccurrenceResultList;
    public ArrayList<String> mServiceOccurrenceTypeList;
    public List<ReminderModeList.ResultData> mReminderModeResultList;
    public ArrayList<String> mReminderModeList;
    public List<CustomerList.ResultData> mCustomerList;

    private TextView mTextViewTaskID, mTextQuotTaskId;
    private TextView mTextViewWorkMode;
    private TextView mTextViewTaskName;
    private TextView
            mTextViewItemName,
            mTextViewItemQuantity,
            mTextViewCustomerName,
            mTextViewCustomerNo,
            mTextViewAddress,
            mTextViewFlatNumber,
            mTextViewLandmark,
            mTextViewQuotStatus,
            mTextViewSignedBy,
            mTextViewSignedMobileNo,
            mTextViewRating,
            mTextViewEndDateTime,
            mtxtQuoTotalAmt,
            mtxtQuoGrandTotalAmt,
            mtxtQuoDicount,
            mtxtQuoTax;

    private TextView mTerms,mExtraName,mExtraPrice;
    private ImageView mImageViewupdatestatus;
    private ImageView mImageViewdelete;
    private ImageView mImageViewaddtask;
    private ImageView mImageViewaddamc;
    private ImageView mImageViewDownload;

    private ImageView mImageViewSignature;
    private RatingBar mRatingBar;
    private LinearLayout mTaskClosureWrapper;
    private LinearLayout mLinearLayoutRatingWrapper;
    private TextView ViewSLA;

    private DeviceListViewAdapter mDeviceListViewAdapter;
    private LinearLayout mLinearDeviceList;
    private NotesViewAdapter mNotesViewAdapter;
    private LinearLayout mLinearNotesList;
    public ArrayList<String> mItemsNameList;
    public ArrayList<String> mUsersNameList;

    private Marker mMarkerDestination;
    private double mDestLat = 0.0d, mDestLong = 0.0d;

    private TextView mTextQuoteId;

    /**
     * mQuoteList stays null until the details reply arrives, then holds a one-element list. It is
     * passed as is to the add-task and add-AMC dialogs.
     */
    private List<TaskClosure.TechnicalNotedto> mTechnicalNoteDTOs = new ArrayList<>();
    private List<TaskClosure.DeviceInfoList> mDeviceInfoLists = new ArrayList<>();
    public List<QuotationDetailsDTO.ResultData> mQuoteList=null;
    /**
     * Set to 4 when "Lost" is picked in the status dialog, and sent as the new status id. It keeps
     * its last value between dialog uses.
     */
    int StatusId;
    /**
     * Customer id of the loaded quotation, 0 until setData runs. The add-task dialog receives it.
     */
    int custId=0;

    /**
     * Filled by getTaxDetails, and only when the reply's code and message both match. Otherwise it
     * keeps its earlier value, which starts as null.
     */
    private List<TaxDetails.ResultData> mTaxDetailsArry;

    /**
     * Only logs. The quotation id arrives later through the fragment arguments, not the
     * constructor.
     */
    public QuotationDetailsFragment() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    /**
     * Read from the "quoteID" argument. Bundle.getInt returns 0 for a missing key, and
     * getQuoteDetails and getDownloadQuotePDF both do nothing for 0.
     */
    private int quoteID;

        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            // Inflated without attaching. The fragment manager adds the returned view to the
            // container itself.
            mRootView = layoutInflater.inflate(R.layout.quotation_details_fragment, viewGroup, false);
            // inIt must run after inflation because every findViewById call goes through
            // mRootView.
            inIt();
            // The boolean result is not used. The call matters only because it may open the system
            // permission request.
            checkStoragePermission();
            return mRootView;

        }
        /**
         * Binds every view field, sets this fragment as the click listener, and starts the details
         * request. If a layout id were missing, the matching setOnClickListener call would throw,
         * because findViewById would return null.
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
            mTextViewLandmark=(TextView)mRootView.findViewById(R.id.txtQuoLandmark);

            mTextViewAddress = (TextView) mRootView.findViewById(R.id.task_details_address);
            mTextViewFlatNumber = (TextView) mRootView.findViewById(R.id.txtflatnumber);
            mTextViewTaskName = (TextView) mRootView.findViewById(R.id.task_details_task_name);
            mImageViewdelete = (ImageView) mRootView.findViewById(R.id.imageView_delete);
            mImageViewupdatestatus = (ImageView) mRootView.findViewById(R.id.imageView_updatestatus);
            mImageViewaddtask = (ImageView) mRootView.findViewById(R.id.imageView_addtask);
            mImageViewaddamc = (ImageView) mRootView.findViewById(R.id.imageView_addamc);
            mImageViewDownload = (ImageView) mRootView.findViewById(R.id.imageView_download);

            mTaskClosureWrapper = (LinearLayout) mRootView.findViewById(R.id.linear_layout_task_closure_wrapper);
            mLinearLayoutRatingWrapper = (LinearLayout) mRootView.findViewById(R.id.linear_layout_rating_wrapper);
            mTextViewWorkMode = (TextView) mRootView.findViewById(R.id.textView_work_mode);
            mImageViewSignature = (ImageView) mRootView.findViewById(R.id.customer_signature);
            mRatingBar = (RatingBar) mRootView.findViewById(R.id.ratingbar_task_closure_view);
            mTextViewRating = (TextView) mRootView.findViewById(R.id.textView_rating);
            mtxtQuoTotalAmt = (TextView) mRootView.findViewById(R.id.txtQuoTotalAmt);
            mtxtQuoGrandTotalAmt = (TextView) mRootView.findViewById(R.id.txtQuoGrandTotalAmt);
            mtxtQuoDicount = (TextView) mRootView.findViewById(R.id.txtQuoDicount);
            mTextViewTaxname = (TextView) mRootView.findViewById(R.id.taxname);
            mtxtQuoTax = (TextView) mRootView.findViewById(R.id.txtQuoTax);

            mTerms = (TextView) mRootView.findViewById(R.id.txtterms);

            // These two RecyclerView fields are declared further down the class. Their adapters
            // are attached only in setData.
            multipleRecycleQuoItem = mRootView.findViewById(R.id.multipleRecycleQuoItem);
            multipleServiceDetailsRecycl=mRootView.findViewById(R.id.multipleServiceDetails);

            mTextViewSignedBy = (TextView) mRootView.findViewById(R.id.textView_signed_by);
            mTextViewSignedMobileNo = (TextView) mRootView.findViewById(R.id.textview_signed_mobile_no);
            mTextViewTaskID = (TextView) mRootView.findViewById(R.id.task_id);

            ViewSLA = (TextView) mRootView.findViewById(R.id.view_SLA);

            mExtraName = (TextView) mRootView.findViewById(R.id.txtExtraName);
            mExtraPrice = (TextView) mRootView.findViewById(R.id.txtExtraAmt);

            // All six listeners route to onClick. The switch there tells them apart by view id.
            mImageViewupdatestatus.setOnClickListener(this);
            mImageViewdelete.setOnClickListener(this);
            mImageViewaddtask.setOnClickListener(this);
            mImageViewaddamc.setOnClickListener(this);
            mImageViewDownload.setOnClickListener(this);
            ViewSLA.setOnClickListener(this);

            // getArguments returns null when the fragment was created without a bundle. In that
            // case nothing is loaded and the views keep their layout text.
            try {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    quoteID=bundle.getInt("quoteID");
                    getQuoteDetails(quoteID);

                }
            }
            catch(Exception e){
                // An exception while starting the load is dropped here, and the screen stays as
                // inflated.
                e.getMessage();

            }

        }
    /**
     * The item and service lists each get their own RecyclerView and adapter, built fresh on every
     * setData call.
     */
    private RecyclerView multipleRecycleQuoItem;
    QuotationItemDetailsListAdapter quoItemDetailsListAdapter;
    private RecyclerView multipleServiceDetailsRecycl;
    QuotServiceDetailsListAdapter quotationServiceDetailsListAdapter;


    /**
     * Loads a quotation by id. Id 0 is skipped with no dialog or message. It shows the shared
     * progress dialog, then enqueues an authenticated request whose header is "Bearer " followed
     * by the stored user token.
     */
    private void getQuoteDetails(int QuoteID) {
        if (QuoteID != 0) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    CommonFunction.showProgressDialog(getActivity());
                    // Create Retrofit
                    int mUserID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                    Api service = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                    // The returned instance is not kept. The token is then read through the static
                    // getUserToken.
                    SharedPrefManager.getInstance(getActivity());

                    //Defining retrofit api service
                    Call<QuotationDetailsDTO> call = service.getQuotationDetailsById(QuoteID, mUserID, "Bearer " + SharedPrefManager.getUserToken());
                    call.enqueue(new Callback<QuotationDetailsDTO>() {
                        @Override
                        public void onResponse(Call<QuotationDetailsDTO> call, Response<QuotationDetailsDTO> response) {
                            try {
                                // Only HTTP 200 fills the screen. Any other code just hides the
                                // dialog and leaves the views unchanged.
                                int statusCode = response.code();
                                if (statusCode == 200) {
                                    // The progress dialog is hidden in both status branches and
                                    // in onFailure.
                                    CommonFunction.hideProgressDialog(getActivity());

                                    // The list is replaced at once by an immutable one-element
                                    // list wrapping the result. The size check therefore always
                                    // passes, even when getResultData returns null. A null body
                                    // throws here, after the dialog is already hidden, and the
                                    // catch below drops the exception.
                                    mQuoteList = new ArrayList<>();
                                    final QuotationDetailsDTO quotationDetailsDto = response.body();
                                        mQuoteList = Collections.singletonList(quotationDetailsDto.getResultData());
                                    if (mQuoteList.size() > 0) {
                                                // setData runs before the tax request, so the screen
                                                // fills even if the tax call later fails.
                                                setData(mQuoteList);
                                                getTaxDetails();
                                    }
                                } else {
                                    CommonFunction.hideProgressDialog(getActivity());
                                }

                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<QuotationDetailsDTO> call, Throwable t) {
                            // A transport failure hides the dialog and logs. The views keep their
                            // layout text.
                            CommonFunction.hideProgressDialog(getActivity());
                            FWLogger.logInfo(TAG, "Exception in getquotationsbyid API:");

                        }
                    });
                } else {

                    // With no network the progress dialog was never shown, so only the
                    // no-connection dialog appears.
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in getquotationsbyid API:");
                e.getMessage();

            }
        }
    }
    /**
     * Copies the first quotation in the list into the views. The outer try covers everything down
     * to the item list. The service list has its own try after it, so it still renders when a
     * header field throws.
     */
    private void setData(List<QuotationDetailsDTO.ResultData> quotList) {

        try {

                // Stored first so the add-task dialog gets the customer id even if a later field
                // throws.
                custId=quotList.get(0).getCustomerId();

                mTextViewTaskName.setText(quotList.get(0).getQuoteName());

            try {

                // An empty name (no tax picked) and the literal "null" text are left out. A null
                // name throws and is caught just below, so the label keeps its layout text. Only
                // the first tax entry is read.
                if(!quotList.get(0).getQuoteTaxList().get(0).getTaxName().isEmpty()  && !quotList.get(0).getQuoteTaxList().get(0).getTaxName().equalsIgnoreCase("null")) {
                    mTextViewTaxname.setText(quotList.get(0).getQuoteTaxList().get(0).getTaxName());
                }
            }
            catch (Exception e){
                e.getMessage();
            }

            // Each timestamp is split on "T": index 0 is the date part and index 1 the time part.
            // A value without "T" throws on index 1. That jumps to the outer catch and skips the
            // remaining header, totals, status and item list.
            String createDate= quotList.get(0).getCreatedDate().split("T")[0];
            String createDtTime= quotList.get(0).getCreatedDate().split("T")[1];
            String validityDate= quotList.get(0).getValidityDate().split("T")[0];
            String validityDtTime= quotList.get(0).getValidityDate().split("T")[1];

          // Date parts go from year-first to day-first order, for example 2023-04-09 becomes
          // 09-04-2023.
          String fcreateDate=   DateUtils.convertDateFormat(createDate,"yyyy-MM-dd","dd-MM-yyyy");
          String fValidityDate=   DateUtils.convertDateFormat(validityDate,"yyyy-MM-dd","dd-MM-yyyy");

            // With these patterns a 24-hour time becomes a 12-hour time with a marker, so 14:05:00
            // reads as 02:05 PM.
            String fcreateDtTime=   DateUtils.timeFormatConversion(createDtTime ,"HH:mm:ss","hh:mm aa");
            String  fValidityDtTime=   DateUtils.timeFormatConversion(validityDtTime ,"HH:mm:ss","hh:mm aa");

            // If either part fails to convert to a non-null string, the whole field reads "-NA-"
            // rather than half a value.
            if (fcreateDate !=null && fcreateDtTime!=null) {
                mTextCreateDate.setText(fcreateDate + "  " + fcreateDtTime);

            } else {
                mTextCreateDate.setText("-NA-");
            }
                if (fValidityDate !=null && fValidityDtTime!=null) {
                    mTextValidityDate.setText(fValidityDate + "  " + fValidityDtTime);

                } else {
                    mTextValidityDate.setText("-NA-");
                }
             // The numeric id gets a fixed prefix, so id 57 shows as "QUO57".
             mTextQuoteId.setText("QUO" +String.valueOf(quotList.get(0).getId()));

            mTextViewCustomerName.setText(quotList.get(0).getCustomer().getCustomerName());
            // The stored country code is prefixed with "+". Code 44 and number 7000 would show
            // "+44 7000".
            String CountryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
             mTextViewCustomerNo.setText("+" + CountryCode + " " + quotList.get(0).getCustomer().getMobileNumber());
            // Address, building number and landmark come from the customer's location. A null
            // location throws and goes to the outer catch.
            mTextViewAddress.setText(quotList.get(0).getCustomer().getLocationList().getAddress());
            mTextViewFlatNumber.setText(quotList.get(0).getCustomer().getLocationList().getBuildingNumber());
            mTextViewLandmark.setText(quotList.get(0).getCustomer().getLocationList().getDescription());
            // Discount and tax show only when the quotation has at least one tax entry, and only
            // the first entry is read. Each line has the form "symbol amount(percent%)", so a
            // discount of 50 at 5 percent shows "₹ 50(5%)" when the stored symbol is "Rs".
            if(quotList.get(0).getQuoteTaxList().size()>0) {
                String CountrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
                // The stored symbol "Rs" is swapped for the rupee sign. Any other symbol is
                // printed as stored, followed by a space.
                if (CountrySymbol.equals("Rs")) {
                    mtxtQuoDicount.setText("₹ " + quotList.get(0).getQuoteTaxList().get(0).getDiscountAmounnt() + "(" + quotList.get(0).getQuoteTaxList().get(0).getDiscount() + "%)");
                    mtxtQuoTax.setText("₹ " + quotList.get(0).getQuoteTaxList().get(0).getTaxAmount() + "(" + quotList.get(0).getQuoteTaxList().get(0).getTax() + "%)");
                }
                else
                {
                    mtxtQuoDicount.setText(CountrySymbol+" " + quotList.get(0).getQuoteTaxList().get(0).getDiscountAmounnt() + "(" + quotList.get(0).getQuoteTaxList().get(0).getDiscount() + "%)");
                    mtxtQuoTax.setText(CountrySymbol+" " + quotList.get(0).getQuoteTaxList().get(0).getTaxAmount() + "(" + quotList.get(0).getQuoteTaxList().get(0).getTax() + "%)");

                }
            }

            // Read again here because the earlier variable exists only inside the tax branch. The
            // totals and extra amount always show, even with no tax entries.
            String CountrySymbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            if (CountrySymbol.equals("Rs")) {
                mtxtQuoTotalAmt.setText("₹ " + quotList.get(0).getTotalAmount() );
                mtxtQuoGrandTotalAmt.setText("₹ "+ quotList.get(0).getGrandTotalAmount());
                mExtraPrice.setText("₹ " + String.valueOf(quotList.get(0).getExtraAmount()));

            }
            else {
                mtxtQuoTotalAmt.setText(CountrySymbol + " " + quotList.get(0).getTotalAmount());
                mtxtQuoGrandTotalAmt.setText(CountrySymbol+" "+ quotList.get(0).getGrandTotalAmount());
                mExtraPrice.setText(CountrySymbol + " " + String.valueOf(quotList.get(0).getExtraAmount()));

            }

            // Extra item name and terms are set as given. A null value clears the TextView.
            mExtraName.setText(quotList.get(0).getExtraItem());
           mTerms.setText(quotList.get(0).getTermCondition());

            // The status name picks the colour and which actions stay visible. A name outside the
            // four cases keeps the layout's colour and text and leaves every icon visible. A null
            // name makes the switch throw, which skips the item list.
            String strStatusName = quotList.get(0).getStatus().getStatusName();

                switch (strStatusName) {
                    // An assigned quotation hides update, delete, add task and add AMC. Only
                    // download remains. INVISIBLE keeps the icons' space in the layout.
                    case "Assigned":
                        mTextViewQuotStatus.setTextColor(getActivity().getResources().getColor(R.color.task_ongoing_dark));
                        mTextViewQuotStatus.setText(quotList.get(0).getStatus().getStatusName());

                        mTextViewQuotStatus.setText(quotList.get(0).getStatus().getStatusName());

                        mImageViewupdatestatus.setVisibility(View.INVISIBLE);
                        mImageViewdelete.setVisibility(View.INVISIBLE);
                        mImageViewaddtask.setVisibility(View.INVISIBLE);
                        mImageViewaddamc.setVisibility(View.INVISIBLE);
                        break;


                    // Colour and text only. All actions stay available.
                    case "Not Assigned":
                        mTextViewQuotStatus.setTextColor(getActivity().getResources().getColor(R.color.completed));
                        mTextViewQuotStatus.setText(quotList.get(0).getStatus().getStatusName());
                        break;

                    // A lost quotation keeps every action icon visible.
                    case "Lost":
                        mTextViewQuotStatus.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                        mTextViewQuotStatus.setText(quotList.get(0).getStatus().getStatusName());
                        break;

                    // Hides the same four actions as "Assigned", leaving only download.
                    case "Task Completed":
                        mTextViewQuotStatus.setTextColor(getActivity().getResources().getColor(R.color.green));
                        mTextViewQuotStatus.setText(quotList.get(0).getStatus().getStatusName());
                        mImageViewupdatestatus.setVisibility(View.INVISIBLE);
                        mImageViewdelete.setVisibility(View.INVISIBLE);
                        mImageViewaddtask.setVisibility(View.INVISIBLE);
                        mImageViewaddamc.setVisibility(View.INVISIBLE);
                        break;

                }

            // The item list has its own try, so a null list throws here without affecting the
            // fields already set.
            try {

                List<QuotationDetailsDTO.QuoteItemList> quoteItemList=new ArrayList<>();
                quoteItemList = quotList.get(0).getQuoteItemList();
                // An empty list leaves the RecyclerView without an adapter, so nothing is drawn
                // for items.
                if (quoteItemList.size()>0) {

                    mLayoutManager = new LinearLayoutManager(getActivity());
                    multipleRecycleQuoItem.setLayoutManager(mLayoutManager);

                    quoItemDetailsListAdapter = new QuotationItemDetailsListAdapter(getActivity(), quoteItemList);
                    multipleRecycleQuoItem.setAdapter(quoItemDetailsListAdapter);

                }

            }
            catch (Exception e){

                e.getMessage();
            }

        }   catch (Exception e) {
            e.getMessage();

        }

        // Runs even when the header block above threw, because it sits outside that block's try.
        try {

            List<QuotationDetailsDTO.QuoteServiceList> quoteServiceList=new ArrayList<>();
            quoteServiceList = quotList.get(0).getQuoteServiceList();
            // As with items, an empty or null service list leaves this RecyclerView empty.
            if (quoteServiceList.size()>0) {

                mLayoutManagerServ = new LinearLayoutManager(getActivity());
                multipleServiceDetailsRecycl.setLayoutManager(mLayoutManagerServ);

                quotationServiceDetailsListAdapter = new QuotServiceDetailsListAdapter(getActivity(), quoteServiceList);
                multipleServiceDetailsRecycl.setAdapter(quotationServiceDetailsListAdapter);

            }

        }
        catch (Exception e){

            e.getMessage();
        }


    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids with no case, such as the SLA label, fall through without
        // action.
        switch (v.getId()) {

            case R.id.imageView_updatestatus:
                // Passes both the context and the activity; the dialog is built on the activity.
                UpdateQuotationStatus(getContext(),getActivity());
                break;

            case R.id.imageView_delete :
                // Passes the quoteID field, which is still 0 if no argument was given.
                deleteQuotationDetailsDialog(getActivity(),quoteID);
                break;

            case R.id.imageView_addtask:

                // Casts the host to HomeActivityNew to borrow its item, user, tag and customer
                // lists, so another host activity would throw ClassCastException. The quotation,
                // its id and custId are taken as loaded so far.
                TaskDialogNew.getInstance().addTaskFromQuoteDialog(getActivity(), ((HomeActivityNew) getActivity()).mItemsNameList,
                        ((HomeActivityNew) getActivity()).mUsersNameList, ((HomeActivityNew) getActivity()).mTagNameList, false, null, -1, 0, false, null, ((HomeActivityNew) getActivity()).mCustomerList,mQuoteList,quoteID,custId,getContext());
                break;
            case R.id.imageView_addamc:

                // Starts a chain: occurrence list, then reminder list, then the AMC dialog. Each
                // step runs only after the previous reply returned HTTP 200.
                serviceOccurrenceTask();

                break;

            case R.id.imageView_download:

                // The request is skipped inside getDownloadQuotePDF when quoteID is 0.
                getDownloadQuotePDF(quoteID);

              break;

        }

    }
    /**
     * Opens a bottom dialog for changing the status. It is not cancelable, so only the close icon,
     * the cancel button or a valid update dismisses it.
     */
    public void UpdateQuotationStatus(Context mContext, Activity activity2) {
        FWDialog  dialog_delete_task = new FWDialog(activity2, R.style.DialogSlideAnim);
        dialog_delete_task.setCancelable(false);
        dialog_delete_task.setContentView(R.layout.update_quote_status);
        dialog_delete_task.getWindow().setGravity(Gravity.BOTTOM);

        dialog_delete_task.show();

        final Spinner spinnerLeadstatus = (Spinner) dialog_delete_task.findViewById(R.id.quoteSpinStatus);
        final TextView quoteNotes = (TextView) dialog_delete_task.findViewById(R.id.quoteNotes);
        final ImageView closeLeadstatus = (ImageView) dialog_delete_task.findViewById(R.id.closeLeadstatus);
        final Button btnUpdateLeadstatus = (Button)dialog_delete_task.findViewById(R.id.btnUpdateLeadstatus);
        Button btnClose = (Button) dialog_delete_task.findViewById(R.id.button_cancel);


        // The spinner has a prompt entry and "Lost", so "Lost" is the only status that can be sent
        // from here.
        String[] ItemID = new String[]{
                "Select Status",
                "Lost",
        };

        // Built with the passed-in context, while the dialog itself uses the passed-in activity.
        ArrayAdapter<String> adapterItemName = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, ItemID);
        spinnerLeadstatus.setAdapter(adapterItemName);

        closeLeadstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_delete_task.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_delete_task.dismiss();
            }
        });



        btnUpdateLeadstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // quoteID and the notes text are read when the button is tapped, not when the
                // dialog opens.
                int quote_id = quoteID;
                int userID = SharedPrefManager.getInstance(mContext).getUserId();
                String strQuoNote = quoteNotes.getText().toString();

                // Branches on the visible entry text, so the case labels must match the array
                // strings exactly.
                switch (spinnerLeadstatus.getSelectedItem().toString())
                {
                    // Only shows a prompt. The dialog stays open so the user can pick again.
                    case "Select Status":
                        Toast.makeText(getContext(), "Select Status!", Toast.LENGTH_SHORT).show();
                        break;


                    case "Lost":

                        // The status id is kept in the field as well as passed on.
                        StatusId=4;
                        dialog_delete_task.dismiss();
                        // The update is only enqueued. Navigation to the tab host follows the
                        // server's answer.
                        UpdateQuotationStatuss(quote_id, userID, StatusId,strQuoNote);

                        break;
                    default:
                        dialog_delete_task.dismiss();
                        UpdateQuotationStatuss(quote_id, userID, StatusId,strQuoNote);

                        break;
                }
            }
        });

    }
    /**
     * Asks for confirmation before deleting. The parameter hides the field of the same name, so
     * the id is captured when the dialog is built.
     */
    private void deleteQuotationDetailsDialog(Activity activity, int quoteID) {

        FWDialog  dialog_delete_task = new FWDialog(activity,R.style.DialogSlideAnim);
        // Must run before setContentView, because a window feature can only be requested before
        // content is set.
        dialog_delete_task.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_delete_task.setCancelable(false);
        dialog_delete_task.setContentView(R.layout.delete_quotedetails_dialog);
        dialog_delete_task.getWindow().setGravity(Gravity.BOTTOM);

        Button btnDelete = (Button) dialog_delete_task.findViewById(R.id.deleteQuote);
        Button btnClose = (Button) dialog_delete_task.findViewById(R.id.button_cancel);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delete is enqueued; when the response arrives, setRefresh clears the back stack
                // and replaces the container.
                getDeleteQuotationDetails(quoteID);
                // The dialog closes right after the request is enqueued, without waiting for the
                // reply.
                dialog_delete_task.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_delete_task.dismiss();

            }
        });
        // Shown after both listeners are attached.
        dialog_delete_task.show();
    }
    /**
     * Sends the delete request for the given id with the user id and bearer token.
     */
    public void getDeleteQuotationDetails(int QuotationsID) {

        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api service = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(getActivity());

                Call<DeleteQuotationDetailsDTO> call = service.getDeleteQuotationDetails(QuotationsID, mUserID, "Bearer " + SharedPrefManager.getUserToken());
                call.enqueue(new Callback<DeleteQuotationDetailsDTO>() {
                    @Override
                    public void onResponse(Call<DeleteQuotationDetailsDTO> call, Response<DeleteQuotationDetailsDTO> response) {
                        try {
                            int statusCode = response.code();
                            // Only HTTP 200 is handled; other codes and transport failures leave
                            // the screen unchanged.
                            if (statusCode == 200) {
                                CommonFunction.hideProgressDialog(getActivity());
                                if (response.code() == 200) {
                                    DeleteQuotationDetailsDTO deleteQuotationDetailsDTO = response.body();
                                    if (deleteQuotationDetailsDTO != null) {
                                        // Both branches show the server's message, and setRefresh
                                        // then runs whatever the code was, as long as the body is
                                        // non-null.
                                        if (deleteQuotationDetailsDTO.getCode().equalsIgnoreCase("200")) {
                                            Toast.makeText(getContext(), deleteQuotationDetailsDTO.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                else
                                {
                                    Toast.makeText(getContext(), deleteQuotationDetailsDTO.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                        setRefresh();
                                    }
                                    else
                                {
                                    // A 200 reply with no body keeps the user on this screen with
                                    // a retry message.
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
                        // Transport failures are only logged. No message reaches the user.
                        FWLogger.logInfo(TAG, "Exception in DeleteQuote API:");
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

    //Tax List Details
    private void getTaxDetails() {
        // Fetches the user's tax list after the details are shown. It reuses the same connectivity
        // check and bearer token as the other calls.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserID = SharedPrefManager.getInstance(getActivity()).getUserId();
                Api service = RetrofitClient.getInstance(getActivity()).getMyApi();
                SharedPrefManager.getInstance(getActivity());

                //Defining retrofit api service
                Call<TaxDetails> call = service.getTaxDetails(mUserID, "Bearer " + SharedPrefManager.getUserToken());
                call.enqueue(new Callback<TaxDetails>() {
                    @Override
                    public void onResponse(Call<TaxDetails> call, Response<TaxDetails> response) {
                        try {
                            int statusCode = response.code();
                            if (statusCode == 200) {
                                // Response from the server
                                final TaxDetails taxDetailsDto = response.body();
                                FWLogger.logInfo(TAG, "TaxDetails Successful");
                                if (taxDetailsDto != null) {
                                    // Both fields are compared case-insensitively. A reply with
                                    // code "200" but a different message leaves the field
                                    // unchanged.
                                    if (taxDetailsDto.getCode().equalsIgnoreCase("200") && taxDetailsDto.getMessage().equalsIgnoreCase("successfully.")) {
                                        mTaxDetailsArry = new ArrayList<>();
                                        // The new list is replaced at once by the reply's list, so
                                        // the field holds exactly what the server sent, including
                                        // null.
                                        mTaxDetailsArry = taxDetailsDto.getResultData();

                                    }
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

                // This can show a second no-connection dialog if connectivity dropped between the
                // details reply and this call.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetCountryList API:");
            e.getMessage();

        }
    }

    /**
     * Sends the new status together with the note text, which may be empty. The reply's message
     * is shown and the accounts tab host replaces this screen.
     */
    public void UpdateQuotationStatuss(int quote_id, int userID, int statusId,String notes) {

        // Unlike getQuoteDetails, there is no progress dialog. The user only sees the toast when
        // the reply arrives.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api service = RetrofitClient.getInstance(getActivity()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                // The notes text is sent as typed.
                Call<UpdateQuotationStatusDTO> call = service.updateQuotationStatus(quote_id, userID, statusId,notes, "Bearer " + SharedPrefManager.getUserToken());
                call.enqueue(new Callback<UpdateQuotationStatusDTO>() {
                    @Override
                    public void onResponse(Call<UpdateQuotationStatusDTO> call, Response<UpdateQuotationStatusDTO> response) {
                        try {
                            int statusCode = response.code();
                            if (statusCode == 200) {

                                final UpdateQuotationStatusDTO updateQuotationStatusDTO = response.body();
                                // A 200 reply with a null body throws on getMessage before
                                // navigation, and the catch below drops it.
                                Toast.makeText(getActivity(), updateQuotationStatusDTO.getMessage(), Toast.LENGTH_SHORT).show();
                                // The replace is added to the back stack, so Back returns to this
                                // details screen. setRefresh, used after delete, clears the stack
                                // instead.
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, new AccountsTabHost()).
                                        addToBackStack(null).commit();

                            }


                        } catch (Exception e) {
                            e.getMessage();
                        }


                    }

                    @Override
                    public void onFailure(Call<UpdateQuotationStatusDTO> call, Throwable t) {
                        // Logs only. The status dialog is already closed, so a failed update
                        // leaves no visible trace.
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
     * Asks the server for the quotation's PDF path and downloads it once storage or media
     * permission is held. Id 0 skips the request.
     */
    private void getDownloadQuotePDF(int quoteID) {
        if (quoteID != 0) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    int mUserID = SharedPrefManager.getInstance(getContext()).getUserId();
                    Api service = RetrofitClient.getInstance(getContext()).getMyApi();
                    SharedPrefManager.getInstance(getActivity());

                    //Defining retrofit api service
                    Call<DownloadQuotationPdfDTO> call = service.getQuotationPdf(quoteID, mUserID, "Bearer " + SharedPrefManager.getUserToken());
                    call.enqueue(new Callback<DownloadQuotationPdfDTO>() {
                        @Override
                        public void onResponse(Call<DownloadQuotationPdfDTO> call, Response<DownloadQuotationPdfDTO> response) {
                            try {
                                int statusCode = response.code();
                                if (statusCode == 200) {
                                    // Response from the server
                                    final DownloadQuotationPdfDTO downloadQuotationPdfDTO = response.body();
                                    if (downloadQuotationPdfDTO != null) {
                                        FWLogger.logInfo(TAG, "Code : " + downloadQuotationPdfDTO.getCode());
                                        FWLogger.logInfo(TAG, "Message : " + downloadQuotationPdfDTO.getMessage());

                                        // Only reply code "200" leads to a download. Any other
                                        // code shows the server's message.
                                        if (downloadQuotationPdfDTO.getCode().equalsIgnoreCase("200")) {

                                            // From API 33 on, the three media read permissions
                                            // decide. Below that, the older storage set decides.
                                            // The two ranges together cover every SDK level.
                                            if (Build.VERSION.SDK_INT >= 33) {
                                                if (!hasPermissions(getContext(), PERMISSIONS_TIRAMISU)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                }
                                                else
                                                {
                                                    // The download gets the path from the reply's result
                                                    // data. A null result data throws and is dropped by
                                                    // the catch below.
                                                    DownloadFile.downloadFile(downloadQuotationPdfDTO.getResultData().getQuotationPdfPath(),getActivity());
                                                }
                                            } else if (Build.VERSION.SDK_INT <= 32) {
                                                // INTERNET in this set is granted at install time,
                                                // so in practice the read and write storage
                                                // permissions decide.
                                                if (!hasPermissions(getContext(), PERMISSIONS)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                }
                                                else
                                                {
                                                    DownloadFile.downloadFile(downloadQuotationPdfDTO.getResultData().getQuotationPdfPath(),getActivity());
                                                }

                                            }

                                        }
                                        else
                                        {
                                            // A non-200 code in the body is shown to the user as
                                            // the server's message.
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
                            // Failures are only logged; no toast is shown.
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


    //Get Service Occurrence Dropdown values
    public void serviceOccurrenceTask() {
        // First step of the AMC chain. It sends no user id or token. A 200 reply rebuilds both
        // occurrence lists and then starts reminderModeTask.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api service = RetrofitClient.getInstance(getContext()).getMyApi();
                //Defining retrofit api service
                Call<ServiceOccurrenceList> call = service.getServiceOccurrenceTask();
                call.enqueue(new Callback<ServiceOccurrenceList>() {
                    @Override
                    public void onResponse(Call<ServiceOccurrenceList> call, Response<ServiceOccurrenceList> response) {
                        try {
                            int statusCode = response.code();
                            if (statusCode == 200) {
                                final ServiceOccurrenceList serviceOccurrenceListDTO = response.body();
                                FWLogger.logInfo(TAG, "Service Occurrence List Received Successfully");
                                mServiceOccurrenceResultList = new ArrayList<>();
                                // Replaces the fresh list with the server's list. A null result
                                // makes the loop throw, so the chain stops and no dialog opens.
                                mServiceOccurrenceResultList = serviceOccurrenceListDTO.getResultData();
                                mServiceOccurrenceTypeList = new ArrayList<>();
                                // Collects one type name per entry, in server order, for
                                // dropdowns.
                                for (ServiceOccurrenceList.ResultData post : mServiceOccurrenceResultList) {
                                    mServiceOccurrenceTypeList.add(post.getServiceOccuranceType());
                                }
                                // Runs only after the occurrence lists are filled, so the dialog
                                // never gets a missing occurrence list from this path.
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

                // Without network the chain stops at this first step.
                ServiceDialog.getInstance().noConnectionDialogRetro(getContext());
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAMCServiceOccuranceType API:");
            e.getMessage();

        }

    }


    //Get  Reminder Occurrence Dropdown values
    public void reminderModeTask() {
        // Second step of the AMC chain. A 200 reply fills the reminder lists and opens the AMC
        // dialog with both result lists.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api service = RetrofitClient.getInstance(getContext()).getMyApi();
                //Defining retrofit api service
                Call<ReminderModeList> call = service.getReminderModeTask();
                call.enqueue(new Callback<ReminderModeList>() {
                    @Override
                    public void onResponse(Call<ReminderModeList> call, Response<ReminderModeList> response) {
                        try {
                            int statusCode = response.code();
                            if (statusCode == 200) {
                                final ReminderModeList reminderListDTO = response.body();
                                FWLogger.logInfo(TAG, "Reminder Mode List Received Successfully");
                                // The name list is recreated on each call, so repeated taps do not
                                // accumulate duplicate names.
                                mReminderModeList = new ArrayList<>();
                                mReminderModeResultList = reminderListDTO.getResultData();
                                for (ReminderModeList.ResultData post : mReminderModeResultList) {
                                    mReminderModeList.add(post.getAMCSetReminderType());
                                }
                                // Passes the ResultData lists, not the name lists, along with the
                                // loaded quotation.
                                addAMCDialog(mServiceOccurrenceResultList, mReminderModeResultList);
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
     * Opens the AMC dialog from this quotation. The three -1 values are passed as given, with
     * mQuoteList as loaded so far.
     */
    public void addAMCDialog(List<ServiceOccurrenceList.ResultData> mServiceOccurrenceTypeDTO, List<ReminderModeList.ResultData> mReminderModeListDTO) {
        AMCDialog.getInstance().addAMCFromQuoteDialog(getActivity(),mServiceOccurrenceTypeDTO, mReminderModeListDTO, -1, -1, -1,mQuoteList);
    }
    /**
     * True only when every listed permission is granted; the first missing one returns false. A
     * null context, a null array or an empty list returns true.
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
     * Checked before a download on API 32 and below.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };
    /**
     * Checked before a download on API 33 and above, and requested by checkStoragePermission on
     * those versions.
     */
    private static final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO
    };
    /**
     * Clears the back stack, then replaces the home container with AccountsTabHost without adding
     * to the stack. Back from the tab host then does not return to the deleted quotation.
     * getActivity is null once the fragment is detached, and this throws into the caller's catch.
     */
    private void setRefresh() {
        clearBackStackEntries();

        AccountsTabHost taskDetailsFragment = new AccountsTabHost();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_fragment_container, taskDetailsFragment);
        fragmentTransaction.commit();

    }

    /**
     * The count is read once. Each pass calls popBackStack(null, POP_BACK_STACK_INCLUSIVE), which
     * asks to pop every entry. Pops are queued and run after this method returns.
     */
    private void clearBackStackEntries() {
        FWLogger.logInfo(TAG, "inside clearBackStackEntries");
        int backStackCount = getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            FWLogger.logInfo(TAG, "inside for = " + i);
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Returns true if either storage permission is already granted. Otherwise it asks for the
     * media set on API 33 and above, or for read and write storage below that, and returns false.
     * An exception also returns false.
     */
    private boolean checkStoragePermission() {
        boolean isPermission = false;
        try {
            int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writePermission == PackageManager.PERMISSION_GRANTED || readPermission == PackageManager.PERMISSION_GRANTED) {
                isPermission = true;
            } else {
                // The request only opens the system prompt. The answer comes later through the
                // fragment's permission callback, not through this return value.
                requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PERMISSIONS_TIRAMISU : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1); // Android 13 on: the media permissions the download checks
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return isPermission;
    }

    /**
     * Only calls super. No listener or pending request is released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Makes the root view take key events and treats Back as a jump to AccountsTabHost after
     * clearing the stack. This works only while the root view holds focus.
     */
    private void manageBackPress() {
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true for Back to consume the key, so the default back handling does not
                // also run. Every other key returns false and passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    clearBackStackEntries();
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    AccountsTabHost taskDetailsFragment = new AccountsTabHost();
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.home_fragment_container, taskDetailsFragment)
                            .addToBackStack(null).commit();
                    return true;
                }
                return false;
            }
        });
    }

    //Show progress in webview page loading....
    private class MyBrowser extends WebViewClient {
        /**
         * Loads each followed link in the same WebView. Returning true tells the system not to
         * open another app for it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Closes the loading dialog once a page finishes, and only if it is still showing.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows the error description from the WebView as a short toast.
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

}
