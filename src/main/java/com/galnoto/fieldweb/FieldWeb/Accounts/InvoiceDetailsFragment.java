/*
 * Shows one invoice loaded from the server and lets the user record a payment, add a follow-up
 * note, delete the invoice or download its PDF. onCreateView reads the arguments bundle and calls
 * inIt, which binds views, wires the four action icons and starts getInvoiceDetails. The
 * asynchronous Retrofit reply feeds setData, which fills the labels, totals and item, service and
 * payment lists, and styles the screen by the status passed in the arguments. onClick routes each
 * icon to a dialog or a request, and a successful payment or deletion reply replaces this screen
 * with AccountsTabHost in home_fragment_container. The invoice id and status from the arguments
 * drive the actions, while mInvoiceFollowUpList, filled by getInvoicePaymentStatus, feeds the
 * payment dialog's amount check. Every request carries the stored user token as a Bearer header.
 */
package com.galnoto.fieldweb.FieldWeb.Accounts;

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

import androidx.annotation.NonNull;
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one invoice screen. The fragment itself is the click listener for the four action icons,
 * so onClick tells them apart by view id, and its input comes only from the arguments bundle set
 * by whoever opens it.
 */
public class InvoiceDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag passed to every FWLogger and Log call in this class.
     */
    public static String TAG = "InvoiceDetailsFragment";

    private View mRootView;

    /**
     * Header, customer and date labels. All are bound in inIt and written only by setData after
     * the details reply arrives, so they show layout defaults until then.
     */
    private TextView mTextViewInvoiceID;
    private TextView mTextViewTaskStatus;
    private TextView mtxtInvCreateDate;
    private TextView mtxtInvValidityDate;
    private TextView mTextViewStartDateTime;
    private TextView mTextViewEndDateTime;
    private TextView mTextViewTechnicianName;
    private TextView mTextViewItemName;
    private TextView mTextViewItemQuantity;
    private TextView mTextViewCustomerName;
    private TextView mTextViewCustomerNo;
    private TextView mTextViewLandmark;
    private TextView mTextViewAddress;
    private TextView mTextViewFlatNumber;
    private TextView mTextViewTaskName;

    private ImageView mImageViewCall;
    private ImageView mImageViewMessage;

    private DeviceListViewAdapter mDeviceListViewAdapter;

    private LinearLayoutManager mLayoutManager;

    private LinearLayout mLinearDeviceList;
    private LinearLayout mLinearNotesList;

    private Marker mMarkerDestination;

    private LinearLayout mTaskClosureWrapper;

    /**
     * Dismissed by MyBrowser.onPageFinished when it is showing. The network calls in this class
     * use CommonFunction's progress dialog rather than this one.
     */
    private ProgressDialog mProgressDialog;
    private String mUrl;

    //task closure details
    private LinearLayout mLinearLayoutRatingWrapper;
    private TextView mTextViewWorkMode;
    private TextView mTextViewTaskID;
    private TextView mTextViewSignedBy;
    private TextView mTextViewSignedMobileNo;
    private TextView mTextViewRating;
    private ImageView mImageViewSignature;
    private RatingBar mRatingBar;
    private ImageView mImageViewEditStatus;
    private ImageView mImageViewDelete;

    private NotesViewAdapter mNotesViewAdapter;
    /**
     * Invoice id from the "invoiceID" argument. Bundle.getInt returns 0 when the key is missing,
     * and 0 makes getInvoiceDetails, getInvoicePaymentStatus and getDownloadInvoicePDF return
     * without sending anything.
     */
    private int invoiceID;
    /**
     * Title shown in the task-name label. It starts empty and is replaced by the "invoiceName"
     * argument, which is null when that key is absent.
     */
    private String invName = "";
    private double mDestLat = 0.0;
    private double mDestLong = 0.0;
    private List<TaskClosure.TechnicalNotedto> mTechnicalNoteDTOs = new ArrayList<>();
    private List<TaskClosure.DeviceInfoList> mDeviceInfoLists = new ArrayList<>();

    private TasksList.ResultData mResultData;
    private ImageView mImageViewFollowup;
    Fragment fragment;

    /**
     * Totals labels. setData prefixes each value with the stored currency symbol, or with the
     * rupee sign when that symbol is "Rs".
     */
    private TextView mTextViewDiscount;
    private TextView mTextViewTotalAmt;
    private TextView mTextViewTaxname;
    private TextView mTextViewTax;
    private TextView ViewSLA;
    private TextView mTextViewGrandTotalAmt;
    private TextView mTextViewPendingAmt;
    private TextView mTextViewHeadingPendingAmt;

    /**
     * Labels of the payment dialog. They are rebound each time UpdatePaymentStatus opens a dialog
     * and filled later by setDataForInvoiceFollowUp, so they refer to the most recently opened
     * dialog.
     */
    private TextView Ftotalamt, Freceivedamt, Fremainingamt;
    /**
     * Item, service and payment lists. setData gives each its own adapter and LinearLayoutManager,
     * but only when the matching list in the reply is non-empty.
     */
    private RecyclerView multiItemInvoiceDetails;
    private RecyclerView multiServiceInvoiceDetails;
    private RecyclerView multiPaymentInvoiceDetails;
    private ImageView mImageViewDownloadInvoice;

    /**
     * Set from each 200 details reply to a one-element immutable list wrapping the reply's result
     * data. setData reads only element 0.
     */
    public List<InvoiceDetailsDTO.ResultData> mInvoiceList = null;
    /**
     * Null until the first payment-status reply. The payment dialog's save button refuses to
     * submit while this is null or empty, and rejects any amount above element 0's remaining
     * amount.
     */
    public List<InvoicePaymentStatusDTO.ResultData> mInvoiceFollowUpList = null;
    InvoiceItemDetailsListAdapter invoiceItemDetailsListAdapter;
    InvoiceServiceDetailsListAdapter invoiceServiceDetailsListAdapter;
    InvoicePaymentDetailsListAdapter invoicePaymentDetailsListAdapter;
    private ImageView mImageViewDownload;
    /**
     * Status text from the "invoiceStatus" argument. setData switches on it: "Paid", "Partial
     * Paid" and "UnPaid" each restyle the screen, and any other text leaves layout defaults. A
     * null value makes the string switch throw a NullPointerException, which the details
     * callback's catch absorbs after the labels and lists are already filled.
     */
    private String invoiceStatus;


    /**
     * Public no-argument constructor, which Fragment needs so the system can recreate it. The
     * invoice data travels in the arguments, not in constructor parameters.
     */
    public InvoiceDetailsFragment() {
        FWLogger.logInfo(TAG, "Constructor");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.invoice_details_fragment, container, false);

        Bundle bundle = getArguments();
        // Without arguments, nothing is bound, no request is sent and no permission is asked; the
        // bare inflated layout is returned.
        if (bundle != null) {
            // A missing "taskResult" key gives null, and the cast succeeds on null.
            mResultData = (TasksList.ResultData) bundle.getSerializable("taskResult");
            inIt();
            // Asks for storage permission, or for the media permissions on Android 13 and later,
            // as soon as the screen opens. The download path later only checks permissions and
            // shows a toast when they are missing. The returned flag is not used here.
            checkStoragePermission();
        }


        return mRootView;
    }

    /**
     * Binds every view from mRootView, so it must run after the inflate in onCreateView. It then
     * reads the invoice arguments, starts the details request, and attaches long-press hints to
     * the four action icons.
     */
    private void inIt() {
        mTextViewInvoiceID = mRootView.findViewById(R.id.invoice_id);
        mTextViewTaskStatus = mRootView.findViewById(R.id.task_details_task_status);
        mtxtInvCreateDate = mRootView.findViewById(R.id.txtInvCreateDate);
        mtxtInvValidityDate = mRootView.findViewById(R.id.txtInvValidityDate);
        mTextViewStartDateTime = mRootView.findViewById(R.id.task_details_task_start_date_time);
        mTextViewEndDateTime = mRootView.findViewById(R.id.task_details_task_end_date_time);
        mTextViewTechnicianName = mRootView.findViewById(R.id.task_details_tech_name);
        mTextViewItemName = mRootView.findViewById(R.id.task_details_item_name);
        mTextViewItemQuantity = mRootView.findViewById(R.id.task_details_item_quantity);
        mTextViewCustomerName = mRootView.findViewById(R.id.task_details_customer_name);
        mTextViewCustomerNo = mRootView.findViewById(R.id.task_details_customer_number);
        mTextViewLandmark = mRootView.findViewById(R.id.task_details_landmark);
        mTextViewAddress = mRootView.findViewById(R.id.task_details_address);
        mTextViewFlatNumber = mRootView.findViewById(R.id.txtflatnumberinvoice);
        mTextViewTaskName = mRootView.findViewById(R.id.task_details_task_name);
        mImageViewCall = mRootView.findViewById(R.id.imageView_call);
        mImageViewMessage = mRootView.findViewById(R.id.imageView_message);
        mTaskClosureWrapper = mRootView.findViewById(R.id.linear_layout_task_closure_wrapper);
        mLinearLayoutRatingWrapper = mRootView.findViewById(R.id.linear_layout_rating_wrapper);
        mTextViewWorkMode = mRootView.findViewById(R.id.textView_work_mode);
        mImageViewSignature = mRootView.findViewById(R.id.customer_signature);
        mRatingBar = mRootView.findViewById(R.id.ratingbar_task_closure_view);
        mTextViewRating = mRootView.findViewById(R.id.textView_rating);
        mTextViewSignedBy = mRootView.findViewById(R.id.textView_signed_by);
        mTextViewSignedMobileNo = mRootView.findViewById(R.id.textview_signed_mobile_no);
        mTextViewTaskID = mRootView.findViewById(R.id.task_id);
        mImageViewEditStatus = mRootView.findViewById(R.id.imageView_updatestatus);
        mImageViewDelete = mRootView.findViewById(R.id.imageView_delete);
        mImageViewFollowup = mRootView.findViewById(R.id.imageView_followup);
        mImageViewDownloadInvoice = mRootView.findViewById(R.id.imageView_download);

        mTextViewTotalAmt = mRootView.findViewById(R.id.tamt);
        mTextViewDiscount = mRootView.findViewById(R.id.discount);
        mTextViewTaxname = mRootView.findViewById(R.id.taxname);
        mTextViewTax = mRootView.findViewById(R.id.tax);
        mTextViewGrandTotalAmt = mRootView.findViewById(R.id.gtamt);
        mTextViewPendingAmt = mRootView.findViewById(R.id.pending_amt);
        mTextViewHeadingPendingAmt = mRootView.findViewById(R.id.hpending_amt);
        multiItemInvoiceDetails = mRootView.findViewById(R.id.multiItemInvoiceDetails);
        multiServiceInvoiceDetails = mRootView.findViewById(R.id.multiServiceInvoiceDetails);
        multiPaymentInvoiceDetails = mRootView.findViewById(R.id.multiPaymentInvoiceDetails);

        // The fragment is the shared click listener for these icons, and onClick dispatches on
        // their ids.
        mImageViewEditStatus.setOnClickListener(this);
        mImageViewDelete.setOnClickListener(this);
        mImageViewFollowup.setOnClickListener(this);
        mImageViewDownloadInvoice.setOnClickListener(this);

        // inIt is called only from onCreateView after a non-null bundle check, so on that path
        // this second check passes. It reads the invoice fields that the first read skipped.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                invoiceStatus = bundle.getString("invoiceStatus");
                invoiceID = bundle.getInt("invoiceID");
                invName = bundle.getString("invoiceName");
                // The request is asynchronous. Retrofit delivers the reply on the main thread
                // after inIt has finished, so all bound views and the long-press listeners below
                // exist by the time setData writes to the views.
                getInvoiceDetails(invoiceID);
                fragment = InvoiceDetailsFragment.this;
            }
        } catch (Exception e) {
            // Calling e.getMessage() only reads the message. The exception is neither logged nor
            // rethrown, and the same pattern recurs in the catches below.
            e.getMessage();
        }

        // Returning true consumes the long press, so on release Android does not also fire the
        // normal click. A press-and-hold therefore shows only this hint and does not run the
        // action wired in onClick. The same holds for the other three long-press listeners below.
        mImageViewEditStatus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getContext(), "Update Payment Status", Toast.LENGTH_SHORT)
                        .show();
                return true;
            }
        });

        mImageViewDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getContext(), "Delete Invoice", Toast.LENGTH_SHORT)
                        .show();
                return true;
            }
        });

        mImageViewFollowup.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getContext(), "Invoice Follow up", Toast.LENGTH_SHORT)
                        .show();
                return true;
            }
        });

        mImageViewDownloadInvoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getContext(), "Download Invoice", Toast.LENGTH_SHORT)
                        .show();
                return true;
            }
        });
    }

    //***********************************Service Call*******************************************

    //Invoice Details
    private void getInvoiceDetails(int invoiceid) {

        // Fetches one invoice by id. The zero guard reads the invoiceID field, while the request
        // sends the invoiceid parameter; inIt passes the field itself, so both hold the same value
        // on that path.
        try {

            if (invoiceID != 0) {
                // Connectivity is checked before anything is shown. The same check-then-queue
                // shape recurs in each request method below.
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    // The progress dialog is shown only once a request will actually be sent, so
                    // the offline branch below has nothing to hide.
                    CommonFunction.showProgressDialog(getActivity());
                    // The user id and bearer token both come from SharedPrefManager and go out
                    // with the invoice id. The header becomes "Bearer " followed by the stored
                    // token.
                    int userid = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                    Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                    String myToken = SharedPrefManager.getInstance(getActivity()).getUserToken();
                    Call<InvoiceDetailsDTO> call = api.getInvoiceDetailsById(invoiceid, userid, "Bearer " + myToken);
                    // enqueue returns at once. The callbacks below run later on the main thread,
                    // possibly after the user has left this screen.
                    call.enqueue(new Callback<InvoiceDetailsDTO>() {
                        @Override
                        public void onResponse(@NotNull Call<InvoiceDetailsDTO> call, @NotNull Response<InvoiceDetailsDTO> response) {
                            try {
                                // Only HTTP 200 is handled. The progress dialog is hidden for
                                // every response and in onFailure.
                                CommonFunction.hideProgressDialog(getActivity());
                                if (response.code() == 200) {
                                    FWLogger.logInfo(TAG, "Get INV Details by Id");
                                    mInvoiceList = new ArrayList<>();
                                    InvoiceDetailsDTO invoiceDetailsDTO = response.body();
                                    // Collections.singletonList always has size 1, so the size
                                    // check below passes for every 200 reply. A null body instead
                                    // throws on getResultData; the catch drops that exception, and
                                    // the screen stays unfilled.
                                    mInvoiceList = Collections.singletonList(invoiceDetailsDTO.getResultData());

                                    if (mInvoiceList.size() > 0) {
                                        setData(mInvoiceList);
                                    }

                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<InvoiceDetailsDTO> call, @NotNull Throwable t) {
                            CommonFunction.hideProgressDialog(getActivity());
                            FWLogger.logInfo(TAG, "Exception in GetLeadListByUserIdandLeadId API:");

                        }
                    });

                } else {
                    // When offline, a no-connection dialog is shown, and neither a request nor a
                    // progress dialog is started.
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetLeadListByUserIdandLeadId API:");
            e.getMessage();
        }
    }


    /**
     * Fills the screen from element 0 of the list. The header, items, services and payments each
     * sit in their own try, so a null field in one block stops only that block. The status switch
     * at the end is outside every try.
     */
    private void setData(List<InvoiceDetailsDTO.ResultData> list) {
        try {
            mTextViewTaskName.setText(invName);
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // list.get(0) throws on an empty list, which skips this whole block. The only caller
            // passes a one-element list.
            mTextViewInvoiceID.setText(list.get(0).getInvoiceCode());
            mTextViewCustomerName.setText(list.get(0).getCustomerName());
            String cCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
            // The number is shown as "+", the stored country code, a space and the number. For
            // example, code 44 and number 12345 give "+44 12345".
            mTextViewCustomerNo.setText("+" + cCode + " " + list.get(0).getMobileNumber());
            mTextViewAddress.setText(list.get(0).getCustAddress());
            mTextViewLandmark.setText(list.get(0).getLandmark());
            mTextViewFlatNumber.setText(list.get(0).getBuildingNumber());

            try {
                // A null tax name throws here, and the inner catch lets the rest of setData run.
                // An empty name (no tax picked) and the literal text "null" from the server are
                // also left out, keeping the layout's default label.
                if (!list.get(0).getTaxName().isEmpty() && !list.get(0).getTaxName().equalsIgnoreCase("null")) {
                    mTextViewTaxname.setText(list.get(0).getTaxName());
                }

            } catch (Exception e) {
                e.getMessage();
            }

            String symbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            // The stored symbol "Rs" is replaced by the rupee sign; any other symbol is printed as
            // stored. Amounts and rates are joined with no space before the parenthesis. For
            // example, a discount amount and rate that print as 150 and 10 show "₹ 150(10%)" with
            // "Rs", and "$ 150(10%)" with "$".
            if (symbol.equals("Rs")) {
                mTextViewTotalAmt.setText("₹ " + String.valueOf(list.get(0).getInvoiceAmount()));
                mTextViewDiscount.setText("₹ " + String.valueOf(list.get(0).getDiscountAmounnt()) + "(" + String.valueOf(list.get(0).getDiscount()) + "%)");
                mTextViewTax.setText("₹ " + String.valueOf(list.get(0).getTaxAmount()) + "(" + String.valueOf(list.get(0).getTax()) + "%)");
                mTextViewGrandTotalAmt.setText("₹ " + String.valueOf(list.get(0).getGrandTotalAmount()));
                mTextViewPendingAmt.setText("₹ " + String.valueOf(list.get(0).getRemainingAmount()));
            } else {
                mTextViewTotalAmt.setText(symbol + " " + String.valueOf(list.get(0).getInvoiceAmount()));
                mTextViewDiscount.setText(symbol + " " + String.valueOf(list.get(0).getDiscountAmounnt()) + "(" + String.valueOf(list.get(0).getDiscount()) + "%)");
                mTextViewTax.setText(symbol + " " + String.valueOf(list.get(0).getTaxAmount()) + "(" + String.valueOf(list.get(0).getTax()) + "%)");
                mTextViewGrandTotalAmt.setText(symbol + " " + String.valueOf(list.get(0).getGrandTotalAmount()));
                mTextViewPendingAmt.setText(symbol + " " + String.valueOf(list.get(0).getRemainingAmount()));
            }

            String inv_start_dates = list.get(0).getInvoiceDateTime();
            // The server date-time is split at "T" and its date part kept, so a value of the form
            // yyyy-MM-ddTHH:mm:ss yields yyyy-MM-dd, which is then rewritten as dd-MM-yyyy. A null
            // date-time throws here and skips the create-date label.
            String[] k = inv_start_dates.split("T");
            String inv_start_date = k[0];

            inv_start_date = DateUtils.convertDateFormat(inv_start_date, "yyyy-MM-dd",
                    "dd-MM-yyyy");
            // When the conversion yields null, the label shows "-NA-" instead of a date.
            if (inv_start_date != null) {
                mtxtInvCreateDate.setText(inv_start_date);
            } else {
                mtxtInvCreateDate.setText("-NA-");
            }
        } catch (Exception e) {
            e.getMessage();
        }


        try {

            // The empty list created here is replaced at once by the reply's list. An empty list
            // leaves the RecyclerView without an adapter, and a null list throws on size and is
            // caught.
            List<InvoiceDetailsDTO.ItemList> itemList = new ArrayList<>();
            itemList = list.get(0).getItemList();
            if (itemList.size() > 0) {
                // Each RecyclerView needs its own layout manager, because one manager cannot be
                // attached to two RecyclerViews. mLayoutManager is therefore reassigned in each
                // block and ends up holding the last one created.
                mLayoutManager = new LinearLayoutManager(getActivity());
                multiItemInvoiceDetails.setLayoutManager(mLayoutManager);
                invoiceItemDetailsListAdapter = new InvoiceItemDetailsListAdapter(getActivity(), itemList);
                multiItemInvoiceDetails.setAdapter(invoiceItemDetailsListAdapter);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        try {
            List<InvoiceDetailsDTO.ServiceList> serviceList = new ArrayList<>();
            serviceList = list.get(0).getServiceList();
            if (serviceList.size() > 0) {
                mLayoutManager = new LinearLayoutManager(getActivity());
                multiServiceInvoiceDetails.setLayoutManager(mLayoutManager);
                invoiceServiceDetailsListAdapter = new InvoiceServiceDetailsListAdapter(getActivity(), serviceList);
                multiServiceInvoiceDetails.setAdapter(invoiceServiceDetailsListAdapter);
            }

        } catch (Exception e) {
            e.getMessage();
        }

        try {
            List<InvoiceDetailsDTO.PaymentList> paymentList = new ArrayList<>();
            paymentList = list.get(0).getPaymentList();
            // Payment rows come from the details reply, not from getInvoicePaymentStatus. A new
            // payment therefore appears here only once the screen is built again, as updatePayment
            // does by replacing it.
            if (paymentList.size() > 0) {
                mLayoutManager = new LinearLayoutManager(getActivity());
                multiPaymentInvoiceDetails.setLayoutManager(mLayoutManager);
                invoicePaymentDetailsListAdapter = new InvoicePaymentDetailsListAdapter(getActivity(), paymentList);
                multiPaymentInvoiceDetails.setAdapter(invoicePaymentDetailsListAdapter);
            }

        } catch (Exception e) {
            e.getMessage();
        }


        // The status comes from the arguments, not from the reply, so the screen reflects the
        // status the opener passed in.
        switch (invoiceStatus) {
            // A paid invoice hides the pending amount with GONE, which frees its space. It hides
            // the update, delete and follow-up icons with INVISIBLE, which keeps their space, and
            // download is the only action left.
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
            // Partial Paid and UnPaid leave update, delete and follow-up at their layout
            // visibility and hide download, so only a paid invoice offers the PDF from this
            // screen.
            case "Partial Paid":
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.orange));
                mTextViewTaskStatus.setText(invoiceStatus);
                mImageViewDownloadInvoice.setVisibility(View.INVISIBLE);

                break;
            case "UnPaid":
                mTextViewTaskStatus.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
                mTextViewTaskStatus.setText(invoiceStatus);
                mImageViewDownloadInvoice.setVisibility(View.INVISIBLE);
                break;
        }
    }

    //  Click Events
    @Override
    public void onClick(View view) {
        // Dispatches by view id, and each action reads the invoiceID field set in inIt. A click on
        // any other view falls through the switch and does nothing.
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
     * Opens a bottom-anchored dialog for a follow-up date and note. setCancelable(false) means
     * Back and outside taps do not close it; only the close icon, Cancel, or a save with a date
     * does.
     */
    public void InvoiceFollowUp(Context context, Activity activity) {
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_invoice_follow_up);
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        dialog.show();
        EditText createDate = dialog.findViewById(R.id.edittext_createdate_picker);
        EditText notes = dialog.findViewById(R.id.invoiceNotes);
        TextInputLayout mTextInputLayoutCreateDatePicker = dialog.findViewById(R.id.textInput_createdate_picker);
        mTextInputLayoutCreateDatePicker.setEnabled(true);
        ImageView mCloseActionPlan = (ImageView) dialog.findViewById(R.id.closeLeadstatus);
        Button mButtonUpdateActionPlan = (Button) dialog.findViewById(R.id.btnUpdateLeadstatus);
        Button mButtonCancel = dialog.findViewById(R.id.button_cancel);


        // Tapping the date field hands the field to DateUtils.datePicker. The save handler later
        // reads whatever text the field holds.
        createDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateUtils.datePicker(getActivity(), createDate);
            }
        });


        mCloseActionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        //Cancel
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //Save for next Follow UP
        mButtonUpdateActionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the invoiceID field at save time, so the note is filed against this
                // fragment's invoice.
                int id = invoiceID;
                // Type 1 travels as the portal argument of followUpNotes.
                int type = 1;
                int userid = SharedPrefManager.getInstance(context).getUserId();
                Date date = new Date();
                String follow_up_date = createDate.getText().toString();
                // Midnight is appended to the entered text, so a date D becomes "DT00:00:00". The
                // format of D itself comes from the date field.
                String next_follow_up_date = follow_up_date + "T00:00:00";
                String texnotes = notes.getText().toString();
                // Only the date is required. Blank notes go out as an empty string.
                if (follow_up_date.isEmpty()) {
                    Toast.makeText(context, R.string.please_enter_date, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    //update follow up date
                    followUpNotes(id, type, userid, next_follow_up_date, texnotes);
                    // The dialog closes as soon as the request is queued. The outcome appears
                    // later only as a toast of the server message, and failures are just logged.
                    dialog.dismiss();
                }

            }
        });
    }


    //update next Follow UP Date..
    public void followUpNotes(int invoiceid, int portal, int userid, String actionplan, String description) {

        // Posts the follow-up without a progress dialog. A 200 reply shows its message as a toast,
        // while other codes and failures show nothing to the user.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                String myToken = SharedPrefManager.getInstance(getActivity()).getUserToken();

                Call<InvoiceFollowUpNotesDTO> call = api.followUpNotes(invoiceid, portal, userid, actionplan, description, "Bearer " + myToken);
                call.enqueue(new Callback<InvoiceFollowUpNotesDTO>() {
                    @Override
                    public void onResponse(@NotNull Call<InvoiceFollowUpNotesDTO> call, @NotNull Response<InvoiceFollowUpNotesDTO> response) {
                        try {
                            if (response.code() == 200) {
                                InvoiceFollowUpNotesDTO fWSettingsData = response.body();
                                // A null body throws on getMessage, and the catch absorbs it.
                                Toast.makeText(getActivity(), fWSettingsData.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(@NotNull Call<InvoiceFollowUpNotesDTO> call, @NotNull Throwable t) {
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

    // for Update Payment Follow up status
    public void UpdatePaymentStatus(Context context, Activity activity) {

        // Opens the payment dialog, fills the payment-mode spinner, and requests the invoice's
        // current totals at once. This lets the labels and the save handler's remaining-amount
        // check get data while the dialog is up.
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_payment_status);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.show();
        // Kept in fields rather than locals because the asynchronous status callback writes into
        // them after this method returns.
        Ftotalamt = dialog.findViewById(R.id.total_amt);
        Freceivedamt = dialog.findViewById(R.id.received_amt);
        Fremainingamt = dialog.findViewById(R.id.remaining_amt);
        TextInputEditText edittextamount1 = dialog.findViewById(R.id.edittext_amount);
        ImageView mCloseActionPlan = (ImageView) dialog.findViewById(R.id.closeLeadstatus);
        Spinner spinPaymntMode = dialog.findViewById(R.id.spinPaymntMode);
        Button mButtonUpdateActionPlan = (Button) dialog.findViewById(R.id.btnUpdateLeadstatus);
        Button mButtonCancel = dialog.findViewById(R.id.button_cancel);


        // Entry 0 is a placeholder that the save handler rejects by comparing the selected text,
        // so its wording here and in that check must match.
        String[] PaymentMode = {"Select Payment Type", "Cash", "UPI", "NEFT", "Cheque", "Credit", "Other"};

        // Uses the platform dropdown item layout, so each mode shows as a plain text row.
        ArrayAdapter<String> dataadapterPayment =
                new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, PaymentMode);
        spinPaymntMode.setAdapter(dataadapterPayment);

        // Until this reply arrives, the save handler sees whatever the previous reply stored. On
        // the first open that is null, and the handler refuses to submit.
        getInvoicePaymentStatus(invoiceID);

        mCloseActionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //Cancel
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //Save the payment
        mButtonUpdateActionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Id 0: the payment is a new one.
                int id = 0;
                int invoiceid = invoiceID;

                // portal and userid both take the stored user id.
                int portal = SharedPrefManager.getInstance(context).getUserId();
                int userid = SharedPrefManager.getInstance(context).getUserId();

                // If the text does not parse as a number, amount stays 0. The checks below
                // reject empty input and any amount of zero.
                double amount = 0;
                try {
                    amount = Double.valueOf(edittextamount1.getText().toString()); // Editext amount

                } catch (Exception e) {
                    e.getMessage();
                }

                // This is true on every save and is forwarded unchanged to updatePayment.
                boolean clextEvent = true;

                // Checks run in order, and only the first failing one reports: empty text, zero
                // amount, placeholder payment type, totals not loaded, amount above remaining.
                // With 500 remaining, entering 600 hits the last check, while 500 passes and the
                // payment is sent.
                if (isEmpty(edittextamount1)) {
                    edittextamount1.setError(context.getResources().getString(R.string.please_enter_amount));
                } else if (amount == 0) {
                    edittextamount1.setError(context.getResources().getString(R.string.please_enter_amount));
                } else if (spinPaymntMode.getSelectedItem().toString().equalsIgnoreCase("Select Payment Type")) {
                    Toast.makeText(getContext(), "Please select a payment type!", Toast.LENGTH_SHORT)
                            .show();
                } else if (mInvoiceFollowUpList == null || mInvoiceFollowUpList.isEmpty()) {
                    Toast.makeText(getContext(), "Payment details are not loaded yet", Toast.LENGTH_SHORT)
                            .show();
                } else if (amount > mInvoiceFollowUpList.get(0).getRemainingAmount()) {
                    Toast.makeText(getContext(), "Entered amount is greater than remaining amount", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // The chosen mode's text, such as "UPI", is sent to the server as is.
                    String PaymentMode = spinPaymntMode.getSelectedItem().toString();
                    // The dialog closes as soon as the request is queued; AccountsTabHost replaces
                    // this screen when the reply has come.
                    dialog.dismiss();
                    updatePayment(id, invoiceid, amount, portal, userid, PaymentMode, clextEvent);
                }
            }
        });

    }

    /**
     * TextUtils.isEmpty is true only for zero-length text, so spaces pass this check.
     * Double.valueOf then throws on them, amount stays 0, and the zero check reports instead.
     */
    private boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    //update Payment Follow Status ..
    public void updatePayment(int id, int invoiceid, double amount, int portal, int userid, String PaymentMode, boolean clextEvent) {

        // Posts a payment without a progress dialog. On 200 it shows the server message and
        // replaces this screen with a new AccountsTabHost in home_fragment_container;
        // addToBackStack lets Back undo that replace and return here.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                String myToken = SharedPrefManager.getInstance(getActivity()).getUserToken();

                // All seven values go as request arguments with the bearer header. Id 0, set by
                // the save handler, is passed through unchanged.
                Call<SaveInvoicePaymentAmountDetailsDTO> call = api.updatePayment(id, invoiceid, amount, portal, userid, PaymentMode, clextEvent, "Bearer " + myToken);
                call.enqueue(new Callback<SaveInvoicePaymentAmountDetailsDTO>() {
                    @Override
                    public void onResponse(@NotNull Call<SaveInvoicePaymentAmountDetailsDTO> call, @NotNull Response<SaveInvoicePaymentAmountDetailsDTO> response) {
                        try {
                            if (response.code() == 200) {
                                SaveInvoicePaymentAmountDetailsDTO fWSettingsData = response.body();
                                Toast.makeText(getActivity(), fWSettingsData.getMessage(), Toast.LENGTH_SHORT).show();
                                // If the fragment has detached before the reply, getActivity
                                // returns null, and the catch absorbs the resulting exception.
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, new AccountsTabHost()).addToBackStack(null).commit();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(@NotNull Call<SaveInvoicePaymentAmountDetailsDTO> call, @NotNull Throwable t) {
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
     * Loads the total, received and remaining amounts for the payment dialog. Unlike
     * getInvoiceDetails, its zero guard tests its own parameter. The reply's list is stored even
     * when empty, and the save handler then reports that details are not loaded.
     */
    private void getInvoicePaymentStatus(int invoiceId) {

        try {

            if (invoiceId != 0) {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    CommonFunction.showProgressDialog(getActivity());
                    int userid = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                    Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                    String myToken = SharedPrefManager.getInstance(getActivity()).getUserToken();
                    Call<InvoicePaymentStatusDTO> call = api.getInvoicePaymentStatus(invoiceId, userid, "Bearer " + myToken);
                    call.enqueue(new Callback<InvoicePaymentStatusDTO>() {
                        @Override
                        public void onResponse(@NotNull Call<InvoicePaymentStatusDTO> call, @NotNull Response<InvoicePaymentStatusDTO> response) {
                            try {
                                CommonFunction.hideProgressDialog(getActivity());
                                // Progress is hidden before the body is handled, so an exception
                                // while handling it cannot leave the dialog showing.
                                if (response.code() == 200) {

                                    mInvoiceFollowUpList = new ArrayList<>();
                                    InvoicePaymentStatusDTO invoicePaymentStatusDTO = response.body();
                                    // The fresh ArrayList is replaced right away by the reply's
                                    // list. A null list leaves the field null, and size() throws
                                    // into the catch.
                                    mInvoiceFollowUpList = invoicePaymentStatusDTO.getResultData();

                                    if (mInvoiceFollowUpList.size() > 0) {
                                        setDataForInvoiceFollowUp(mInvoiceFollowUpList);
                                    }

                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<InvoicePaymentStatusDTO> call, @NotNull Throwable t) {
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
     * Writes element 0's totals into the payment dialog's labels, using the same "Rs" to
     * rupee-sign rule as setData. For example, remaining 500 with symbol "$" shows "$ 500".
     */
    private void setDataForInvoiceFollowUp(List<InvoicePaymentStatusDTO.ResultData> data) {

        try {
            String symbol = SharedPrefManager.getInstance(getContext()).getCountrySymbol();
            if (symbol.equals("Rs")) {
                Ftotalamt.setText("₹ " + String.valueOf(data.get(0).getTotalAmount()));
                Freceivedamt.setText("₹ " + String.valueOf(data.get(0).getRecievedAmount()));
                Fremainingamt.setText("₹ " + String.valueOf(data.get(0).getRemainingAmount()));
            } else {
                Ftotalamt.setText(symbol + " " + String.valueOf(data.get(0).getTotalAmount()));
                Freceivedamt.setText(symbol + " " + String.valueOf(data.get(0).getRecievedAmount()));
                Fremainingamt.setText(symbol + " " + String.valueOf(data.get(0).getRemainingAmount()));
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Confirms deletion before sending it. requestWindowFeature must come before setContentView,
     * because Android rejects window features once content is set.
     */
    private void deleteInvoiceDetailsDialog(Activity activity, int invoiceid) {
        FWDialog dialog = new FWDialog(activity, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_invoicedetails_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        Button mButtonDeleteQuote = dialog.findViewById(R.id.deleteQuote);
        Button mButtonCancel = dialog.findViewById(R.id.button_cancel);

        mButtonDeleteQuote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The request is queued first and then the dialog is closed. The result arrives
                // later as a toast followed by setRefresh.
                getDeleteInvoiceDetails(invoiceid);
                dialog.dismiss();

            }
        });

        mButtonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        // Shown only after both listeners are set, unlike the other two dialogs, which are shown
        // first.
        dialog.show();
    }

    //delete api.
    public void getDeleteInvoiceDetails(int invoiceid) {

        // Sends the delete without showing a progress dialog. Any 200 reply with a body shows the
        // server's message and calls setRefresh, whatever the body's own code field says; a 200
        // with no body shows a retry toast, and the screen stays.
        try {

            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userid = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                String myToken = SharedPrefManager.getInstance(getActivity()).getUserToken();
                Call<DeleteInvoiceDetailsDTO> call = api.getDeleteInvoiceDetails(invoiceid, userid, "Bearer " + myToken);
                call.enqueue(new Callback<DeleteInvoiceDetailsDTO>() {
                    @Override
                    public void onResponse(@NotNull Call<DeleteInvoiceDetailsDTO> call, @NotNull Response<DeleteInvoiceDetailsDTO> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            if (response.code() == 200) {
                                if (response.code() == 200) {
                                    DeleteInvoiceDetailsDTO deleteInvoiceDetailsDTO = response.body();
                                    if (null != deleteInvoiceDetailsDTO) {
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

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<DeleteInvoiceDetailsDTO> call, @NotNull Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in DeleteInvoice API:");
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
     * Asks the server for the invoice PDF path, then hands it to DownloadFile when the permissions
     * for this Android version are granted. The API takes the user id before the invoice id here,
     * unlike the other calls in this class.
     */
    private void getDownloadInvoicePDF(int invoiceid) {

        // A zero id returns at once, without a request or a message.
        if (invoiceid != 0) {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    int userid = SharedPrefManager.getInstance(getContext()).getUserId();

                    Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                    String myToken = SharedPrefManager.getInstance(getActivity()).getUserToken();
                    Call<DownloadInvoicePdfDTO> call = api.getInvoicePdf(userid, invoiceid, "Bearer " + myToken);
                    call.enqueue(new Callback<DownloadInvoicePdfDTO>() {
                        @Override
                        public void onResponse(@NotNull Call<DownloadInvoicePdfDTO> call, @NotNull Response<DownloadInvoicePdfDTO> response) {
                            try {
                                if (response.code() == 200) {
                                    DownloadInvoicePdfDTO downloadReportPdfDTO = response.body();
                                    if (downloadReportPdfDTO != null) {
                                        FWLogger.logInfo(TAG, "Code : " + downloadReportPdfDTO.getCode());
                                        FWLogger.logInfo(TAG, "Message : " + downloadReportPdfDTO.getMessage());
                                        if (downloadReportPdfDTO.getCode().equalsIgnoreCase("200")) {
                                            // API 33 and later needs all three media permissions;
                                            // API 32 (S_V2) and earlier needs both storage
                                            // permissions and INTERNET. TIRAMISU is 33 and S_V2 is
                                            // 32, so the two branches cover every version.
                                            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                                                // hasPermissions fails on the first permission not
                                                // granted. If images are granted but video is
                                                // denied, the write-access toast still shows and
                                                // nothing downloads.
                                                if (!hasPermissions(getContext(), PERMISSIONS_TIRAMISU)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    DownloadFile.downloadFile(downloadReportPdfDTO.getResultData().getInvoicePdfPath(), getActivity());
                                                }
                                            } else if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
                                                if (!hasPermissions(getContext(), PERMISSIONS)) {
                                                    Log.v(TAG, "download() Method DON'T HAVE PERMISSIONS ");
                                                    Toast.makeText(getContext(), R.string.you_dont_have_write_access, Toast.LENGTH_LONG).show();
                                                } else {
                                                    DownloadFile.downloadFile(downloadReportPdfDTO.getResultData().getInvoicePdfPath(), getActivity());
                                                }
                                            }
                                        } else {
                                            // An inner code other than "200" shows the server's
                                            // message instead of downloading.
                                            Toast.makeText(getContext(), downloadReportPdfDTO.getMessage(), Toast.LENGTH_LONG).show();

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<DownloadInvoicePdfDTO> call, @NotNull Throwable t) {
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
     * Clears the back stack, then replaces the container with a fresh AccountsTabHost without
     * adding to the back stack, so Back cannot return to the deleted invoice's screen.
     */
    private void setRefresh() {
        clearBackStackEntries();
        Fragment myFragment = new AccountsTabHost();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in home_fragment_container, this one included, and
        // adds the new tab host.
        transaction.replace(R.id.home_fragment_container, myFragment);
        transaction.commit();
    }

    // Clear Back stack Entries.
    private void clearBackStackEntries() {
        // Each popBackStack(null, POP_BACK_STACK_INCLUSIVE) asks to pop every entry. The pops are
        // queued and run later, not inside the loop, so the count is read once before any of them
        // take effect.
        FWLogger.logInfo(TAG, "inside clearBackStackEntries");
        int entryCount = getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < entryCount; i++) {
            FWLogger.logInfo(TAG, "inside for = " + i);
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Checked on API 32 and below before a download, and every entry must be granted.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.INTERNET"
    };


    /**
     * Requested on API 33 and later by checkStoragePermission, and checked by the download on
     * those versions.
     */
    private static final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * Returns true when the context or the array is null, and for an empty array. Otherwise it
     * returns false at the first permission not granted.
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
     * WebViewClient that keeps navigation inside the WebView by loading each URL itself and
     * returning true. It dismisses mProgressDialog when a page finishes, if that dialog is
     * showing, and toasts the error description on a load error.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // isShowing is checked so that dismiss runs only while the dialog is up.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the root view focusable in touch mode and gives it focus, because a View.OnKeyListener
     * receives keys only while its view has focus. onKey is called for both the key-down and
     * key-up events of a press, and both are consumed once Back is seen.
     */
    private void manageBackPress() {
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();

        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This is to manage back button. On Back button clear all backstack enteries.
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
     * Returns true when either storage permission is already granted. Only when both are denied
     * does it start the request with code 1 and return false; the answer arrives later in a
     * permission callback that this method does not wait for.
     */
    private boolean checkStoragePermission() {
        boolean flag = false;
        try {
            int write_external_storage = ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
            int read_external_storage = ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE");
            if (write_external_storage != PackageManager.PERMISSION_GRANTED && read_external_storage != PackageManager.PERMISSION_GRANTED) {
                // This is Fragment's own requestPermissions, so the result is delivered to this
                // fragment's onRequestPermissionsResult with request code 1.
                requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PERMISSIONS_TIRAMISU : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1); // Android 13 on: the media permissions the download checks
            } else {
                flag = true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return flag;
    }

    //*****************************************Override Methods**************************************

    @Override
    public void onDestroyView() {
        // Adds nothing beyond the base implementation.
        super.onDestroyView();
    }


}
