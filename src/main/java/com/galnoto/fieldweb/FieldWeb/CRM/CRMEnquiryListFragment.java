/*
 * Shows the CRM enquiry list for a customer id passed in the fragment's arguments, fetched from
 * the server with the stored user id and bearer token. From the list the user can filter, open
 * details, edit, dial or message, add a new enquiry through the host activity, or share an enquiry
 * form link or QR image. onCreateView logs an analytics event, hides host header views and calls
 * inIT, which binds views, sets mSelection and starts the fetch. The async response fills
 * mEnquiryLists, and setData then builds the adapter and search filter. Every path casts
 * getActivity() to HomeActivityNew, so the fragment must be hosted by that activity.
 */
package com.galnoto.fieldweb.FieldWeb.CRM;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.CustomerListAdapterNew;
import com.galnoto.fieldweb.Adapter.EnquiryListAdapterNew;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateEnquiryAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.FieldWeb.YouTube.YouTubeGetLinkActivity;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Listener.RecyclerTouchListenerUpdateItem;
import com.galnoto.fieldweb.BuildConfig;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the view and row click interfaces so that the adapters and the enquiry update dialog
 * can call back into this fragment, which passes itself as the listener.
 */
public class CRMEnquiryListFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener,RecyclerTouchListenerUpdateItem {

    protected static String TAG = "CRMEnquiryListFragment";
    private View mRootView;
    private CustomerListAdapterNew mCustomerListAdapter;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    /**
     * Customer id read from the "CustID" argument and sent with the list request; stays 0 when no
     * arguments are given.
     */
    private int custId=0;
    private RecyclerView mRecyclerViewList;
    /**
     * Null until the first successful response, then replaced by each response's result list; the
     * search and row handlers check it before touching the enquiry adapter.
     */
    private List<EnquiryList.ResultData> mEnquiryLists;
    private Button mButtonEnquiries;
    private Button mButtonCustomers;
    /**
     * Chooses between the enquiry and customer adapters in setData and the search listener; inIT
     * sets it to "ENQ".
     */
    private String mSelection = "";
    private SearchView mSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;
    Button plusenq;
    ImageView noResultImg;
    private List<CustomerList.ResultData> mCustomerList;
    ImageView mGetLink;
    /**
     * Row chosen for edit or call; the edit path reads it later inside the service type callback,
     * so a second tap before that response arrives replaces the row that gets edited.
     */
    EnquiryList.ResultData  resultData = null;
    Bundle mBundle;

    public CRMEnquiryListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.crm_enquiry_list_fragmnt, container, false);
        // Analytics parameters are rebuilt each time the view is created: user id and group from
        // shared preferences, a formatted time, and fixed version and platform strings.
        mBundle= new Bundle();
        mBundle.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
        mBundle.putString("Version_Name","4.4.8");
        mBundle.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time",DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform","Android");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.logEvent("enquiry_list", mBundle);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        // inIT looks up every view through mRootView, so it must run after the inflate above.
        inIT();
        return mRootView;
    }

    private void inIT() {
        mRecyclerViewList = mRootView.findViewById(R.id.recycler_list_view);
        mButtonEnquiries = mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = mRootView.findViewById(R.id.button_customers);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        plusenq = mRootView.findViewById(R.id.plus_enq);
        mGetLink = mRootView.findViewById(R.id.getlink);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        // Set before the fetch starts so that setData, run when the response arrives, takes the
        // enquiry branch.
        mSelection = "ENQ";
        Bundle bundle1;
        try {
            bundle1 = this.getArguments();
            // With no arguments no request is sent, custId stays 0, and the add and link buttons
            // keep the visibility given by the layout, since only getEnquiryList makes them
            // visible.
            if (bundle1 != null) {
                custId = bundle1.getInt("CustID");
                // The second argument, 1, is forwarded unchanged as the an parameter of the list
                // request.
                getEnquiryList(custId,1);
            } }
        catch (Exception e){
            e.getMessage();
        }

        plusenq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivityNew )getActivity()).addEnquiry();
            }
        });

        mGetLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getEnquiryLinkDialog(getActivity());
            }
        });

    }
    /**
     * Checks connectivity, shows a progress dialog and enqueues the request; both callbacks hide
     * the dialog again. When offline, a no-connection dialog is shown instead and no progress
     * dialog appears.
     */
    private void getEnquiryList(int custId,int an) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                int UserId = SharedPrefManager.getInstance(this.getContext()).getUserId();
                Api api = RetrofitClient.getInstance(this.getContext()).getMyApi();
                String token = SharedPrefManager.getInstance(this.getActivity()).getUserToken();
                // Arguments go to the API in the order user id, an, customer id, with the token
                // sent behind a "Bearer " prefix.
                Call<EnquiryList> call = api.getCRMEnquiryList(UserId,an,custId, "Bearer " + token);
                call.enqueue(new Callback<EnquiryList>() {
                    @Override
                    public void onResponse(Call<EnquiryList> call, Response<EnquiryList> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            // An HTTP 200 is not enough on its own: the body's code must also be
                            // "200" and its message "success", both compared ignoring case. Any
                            // other body leaves the screen unchanged without a toast, while a
                            // non-200 status shows the failed-to-load toast.
                            if (response.code() == 200) {
                                EnquiryList mEnquiryList = response.body();
                                if (mEnquiryList.getCode().equalsIgnoreCase("200") && mEnquiryList.getMessage().equalsIgnoreCase("success")) {
                                    FWLogger.logInfo(TAG, "Check = " + mEnquiryList.getMessage());
                                    if (mEnquiryList != null) {
                                        mEnquiryLists = new ArrayList<>();
                                          // The list reference comes straight from the body. An
                                          // empty list shows the no-result image and leaves the
                                          // recycler view as it was.
                                          mEnquiryLists  = mEnquiryList.getResultData();
                                        if (mEnquiryLists.size() > 0) {
                                            setData();
                                        }
                                        else{
                                            noResultImg.setVisibility(View.VISIBLE);
                                            noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));

                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), R.string.failed_to_load, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any exception thrown while handling the response is caught and
                            // dropped here, so the screen keeps its previous state.
                            e.getMessage();
                        }
                    }


                    @Override
                    public void onFailure(Call<EnquiryList> call, Throwable t) {
                        // A network failure only hides the progress dialog and logs; the user sees
                        // no message.
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile? API:");
                    }

                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile? API:");
            exp.getMessage();
        }
        // Runs right after the request is enqueued, or after the no-connection dialog, so both
        // buttons become visible before any response and whether or not the device is online.
        plusenq.setVisibility(View.VISIBLE);
        mGetLink.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a cancelable, untitled dialog anchored to the bottom of the window, with buttons for
     * sharing the form link, downloading a QR image, cancelling, and a how-to text.
     */
    public void getEnquiryLinkDialog(Activity activity){

        try {
            Dialog linkDialog = new Dialog(activity, R.style.DialogSlideAnim);
            //noinspection ConstantConditions
            linkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            linkDialog.setCancelable(true);
            linkDialog.setContentView(R.layout.dialog_get_enquiry_form_link);
            linkDialog.getWindow().setGravity(Gravity.BOTTOM);
            Button btn_getEnquiryFormLink = linkDialog.findViewById(R.id.btn_getEnquiryFormLink);
            Button btnGetEnquiryQR = linkDialog.findViewById(R.id.btn_getEnquiryFormQR);
            Button cancel = linkDialog.findViewById(R.id.button_cancel);
            TextView how_to_get_link = linkDialog.findViewById(R.id.textView_how_to_get_link);

            how_to_get_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the how-to video activity from the application context and leaves
                    // this dialog open behind it.
                    Intent i = new Intent(activity.getApplicationContext(), YouTubeGetLinkActivity.class);
                    activity.startActivity(i);
                }
            });



            btn_getEnquiryFormLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The user id is turned into its decimal string and split into single
                        // characters, and enryptUserID maps each one through Encrypt. For example,
                        // user id 42 becomes ["4","2"], giving the token for 4 followed by the
                        // token for 2: six characters appended to BuildConfig.GETLINK.
                        String userId = String.valueOf(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId());
                        String[] userIdArray = null;
                        if (userId != null) userIdArray = userId.split("");
                        String enquiryFormLink = BuildConfig.GETLINK + enryptUserID(userIdArray);

                        if (!enquiryFormLink.isEmpty()) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "ServiceHub : Enquiry Form Link");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, enquiryFormLink);
                            // The chooser lets the user pick any app that accepts plain text; the
                            // dialog is dismissed after the chooser starts.
                            activity.startActivity(Intent.createChooser(sendIntent, "Share"));
                        }
                        linkDialog.dismiss();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });

            btnGetEnquiryQR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String userId = String.valueOf(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId());
                        String[] userIdArray = null;
                        if (userId != null) userIdArray = userId.split("");
                        // Builds an image request URL. The base comes from the system property
                        // "fieldweb.qr_url" or a default, the text parameter carries the same form
                        // link as the share button, and fixed center image and size 500 parameters
                        // follow.
                        String enquiryFormLink = System.getProperty("fieldweb.qr_url", "https://quickchart.io/qr") + "?text=" + BuildConfig.GETLINK + enryptUserID(userIdArray) + "&centerImageUrl=https://play-lh.googleusercontent.com/y7A-hlJPYg9k_b1eSAkZlsIyxKIwjIkuDXK5k4CKblLhzTGPSr42algKOaNECMOdJ84&size=500";

                        if (!enquiryFormLink.isEmpty()) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "ServiceHub : Enquiry Form Link");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, enquiryFormLink);
                            // Hands the composed QR request URL to DownloadFile.downloadFile
                            // together with the host activity.
                            DownloadFile.downloadFile(enquiryFormLink,getActivity());
                        }
                        linkDialog.dismiss();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linkDialog.dismiss();
                }
            });
            linkDialog.show();
        } catch (Exception e) { e.getMessage(); }
    }


    /**
     * Concatenates the Encrypt token of each element in array order. An empty array returns "",
     * and an element that is not a single digit, such as an empty string from splitting, adds
     * nothing.
     */
    private String enryptUserID(String[] users){
        String nodeID = "";
        for (int i = 0; i <= users.length-1; i++){
            nodeID = nodeID + Encrypt(users[i]);
        }
        return  nodeID;
    }


    // Maps a single digit to its fixed token; anything else maps to an empty string
    public String Encrypt(String digit) {
        String result="";
        // A switch on a String compares with equals, so digit must not be null or the switch
        // throws a NullPointerException.
        switch (digit){
            case "0":
                result= "AZ=";
                break;
            case "1":
                result= "BY/";
                break;
            case "2":
                result= "CX=";
                break;
            case "3":
                result= "DW/";
                break;
            case "4":
                result= "EV=";
                break;
            case "5":
                result= "FU/";
                break;
            case "6":
                result= "G-=";
                break;
            case "7":
                result= "/=/";
                break;
            case "8":
                result= "=/=";
                break;
            case "9":
                result= "A=/";
                break;

        }

        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * Opens the update dialog using the service type list held by the host activity, so that list
     * must already be loaded, which is why getEnquiryServiceType calls this only from its success
     * callback. The fragment is passed as the update listener.
     */
    public void updateEnquiry(EnquiryList.ResultData resultData) {
        EnquiryDialogNew.getInstance().updateEnquiryDialog(getActivity(), ((HomeActivityNew)getActivity()).mServiceTypeResultData, resultData, this, getContext());
    }

    /**
     * Each call creates a new layout manager and adapter, replacing the previous ones, makes the
     * fragment the row click listener, and then rewires the search view for the new adapter.
     */
    private void setData() {
        if (mSelection.equalsIgnoreCase("ENQ")) {
            mRecyclerViewList.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewList.setLayoutManager(mLayoutManager);
            mEnquiryListAdapter = new EnquiryListAdapterNew(mEnquiryLists, getContext(), this);
            if(mEnquiryLists!= null){
                mEnquiryListAdapter.setClickListener(this);

            }
            mRecyclerViewList.setAdapter(mEnquiryListAdapter);
        } else {
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewList.setLayoutManager(mLayoutManager);
            mCustomerListAdapter = new CustomerListAdapterNew(mCustomerList, getContext(), this);
            mRecyclerViewList.setAdapter(mCustomerListAdapter);
        }
        setSearchFilter();
    }

    /**
     * The searchable configuration comes from the host activity's component. The view starts
     * expanded, with focus cleared so the keyboard does not open on its own.
     */
    private void setSearchFilter() {
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and every text change both send the query to the filter of whichever
                // adapter mSelection chooses. Returning false leaves the SearchView's own default
                // handling in place.
                if (mSelection.equalsIgnoreCase("ENQ")) {
                    if (mEnquiryLists != null && mEnquiryListAdapter != null) {
                        mEnquiryListAdapter.getFilter().filter(query);
                    }
                } else {
                    if (mCustomerListAdapter != null) {
                        mCustomerListAdapter.getFilter().filter(query);
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mSelection.equalsIgnoreCase("ENQ")) {
                    if (mEnquiryLists != null && mEnquiryListAdapter != null) {
                        mEnquiryListAdapter.getFilter().filter(newText);
                    }
                } else {
                    if (mCustomerListAdapter != null) {
                        mCustomerListAdapter.getFilter().filter(newText);
                    }
                }
                return false;
            }
        });
        // Closing only clears focus, and returning false lets the SearchView carry out its default
        // close behaviour.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                return false;
            }
        });
    }

    /**
     * Dispatches on the id of the clicked child view. The position is resolved through the
     * adapter's getItem rather than by indexing mEnquiryLists directly.
     */
    @Override
    public void onClick(View view, int position) {
        switch(view.getId()) {
            case R.id.enquiry_card_view:
                // Logs an "enquiry_details" event with the same parameters as the list event; this
                // local bundle hides the field of the same name.
                Bundle mBundle= new Bundle();
                mBundle.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
                mBundle.putString("Version_Name","4.4.8");
                mBundle.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
                mBundle.putString("Time",DateUtils.getDateForWithGAFormat());
                mBundle.putString("Platform","Android");
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                mFirebaseAnalytics.logEvent("enquiry_details", mBundle);
                  EnquiryDialogNew.getInstance().enquiryDetailsDialog(getActivity(), mEnquiryListAdapter.getItem(position));
                break;
            case R.id.imageView_edit:
                if (mEnquiryLists != null && mEnquiryListAdapter != null) {
                    // Stores the row first and then fetches the service types; the edit dialog
                    // opens only from that request's success callback.
                    resultData = mEnquiryListAdapter.getItem(position);
                    getEnquiryServiceType();
                }
                break;
            case R.id.imageView_call_cust:
                if (mEnquiryLists != null && mEnquiryListAdapter != null) {
                    resultData = mEnquiryListAdapter.getItem(position);
                    // A null or empty number shows a toast. Otherwise ACTION_DIAL opens the dialer
                    // with the number filled in and does not place the call.
                    if (resultData.getMobileNumber() != null && !resultData.getMobileNumber().isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + resultData.getMobileNumber()));
                        startActivity(intent);

                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imageView_call:
                // These two cases read rows from the customer adapter, and only a null number is
                // refused.
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    Intent i = new Intent(Intent.ACTION_DIAL);
                    i.setData(Uri.parse("tel:" + mCustomerListAdapter.getItem(position).getMobileNumber()));
                    startActivity(i);
                } else {
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_message:

                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    try {
                        String phoneNumber = mCustomerListAdapter.getItem(position).getMobileNumber();
                        // Opens a messaging app addressed to the number through an sms URI; if no
                        // app can be started, a toast is shown instead.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
                        startActivity(smsIntent);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onUpdateClick(View view, int position) {

    }

    /**
     * Hides any open progress dialog first and shows none while this request runs. On HTTP 200 it
     * replaces the host's service type list with the response data and opens the update dialog.
     * Other status codes and failures are only logged, if anything.
     */
    public void getEnquiryServiceType(){
        try {
            CommonFunction.hideProgressDialog(getActivity());
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                String Token = SharedPrefManager.getInstance(getActivity()).getUserToken();
                Call<EnquiryServiceTypeDTO> call = api.getEnquiryServiceList(userId, "Bearer " + Token);
                call.enqueue(new Callback<EnquiryServiceTypeDTO>() {
                    @Override
                    public void onResponse(Call<EnquiryServiceTypeDTO> call, Response<EnquiryServiceTypeDTO> response) {
                        try {
                            if (response.code() == 200) {
                                EnquiryServiceTypeDTO mServiceTypeDTO = response.body();
                                FWLogger.logInfo(TAG, "Received services type Successfully");
                                ((HomeActivityNew)getActivity()).mServiceTypeResultData = new ArrayList<>();
                                ((HomeActivityNew)getActivity()).mServiceTypeResultData = mServiceTypeDTO.getResultData();
                                // Reads the resultData field at callback time, which is the row
                                // most recently tapped for edit.
                                updateEnquiry(resultData);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<EnquiryServiceTypeDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Service Type API :");

                    }
                });

            }
            else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }
        catch (Exception exp){
            FWLogger.logInfo(TAG, "Exception in Service Type API :");
            exp.getMessage();
        }

    }

    @Override
    public void onDestroyView() {
        // Hides the progress dialog before the view is destroyed, so a dialog left open by a
        // request still in flight is closed when the view goes away.
        FWLogger.logInfo(TAG, "onDestroyView");
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }
}
