/*
 * Shows the signed-in user's enquiries in a searchable RecyclerView and lets the user add, view,
 * edit, call or message each one. Creating the view logs an analytics event and hides the host
 * HomeActivityNew header views. inIT then wires the views and starts an asynchronous Retrofit
 * fetch that sends the stored bearer token; a successful, non-empty reply calls setData, which
 * builds the adapter and then attaches the search filter. Row taps come back through onClick(View,
 * int), and the edit tap first loads service types into the host activity before the update dialog
 * opens. A bottom dialog shares an enquiry form link, or downloads a QR image, both built from the
 * user id encoded one digit at a time.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Serves as the click listener for its own views and as both recycler touch callbacks handed to
 * the adapters; the position-based onClick does the row work, while onUpdateClick has an empty
 * body.
 */
public class EnquiryListFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener,
        RecyclerTouchListenerUpdateItem {
    /**
     * Tag passed to every FWLogger call in this class.
     */
    protected static String TAG = EnquiryListFragment.class.getSimpleName();
    private View mRootView;
    private SearchView mSearchView;
    /**
     * Backs the customer adapter, which setData builds whenever mSelection is not "ENQ".
     */
    private List<CustomerList.ResultData> mCustomerList;
    private RecyclerView mRecyclerViewList;
    private RecyclerView.LayoutManager mLayoutManager;
    private CustomerListAdapterNew mCustomerListAdapter;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    /**
     * Stays null until the first successful fetch, which replaces it wholesale; the search and
     * click handlers check it before touching the enquiry adapter.
     */
    private List<EnquiryList.ResultData> mEnquiryLists;
    private Button mButtonEnquiries;
    private Button mButtonCustomers;
    /**
     * "ENQ" selects the enquiry adapter in setData and in both search callbacks, and any other
     * value selects the customer adapter; inIT sets it to "ENQ" before the first fetch.
     */
    private String mSelection = "";
    /**
     * Holds the row chosen for edit or call; it is kept in a field so the service-type callback,
     * which runs later, can pass the same row to updateEnquiry.
     */
    EnquiryList.ResultData resultData = null;
    ImageView noResultImg;
    ImageView mGetLink;
    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;
    Button plusenq;
    /**
     * countryCode, number and phoneNumber are filled only by the message handler, where
     * phoneNumber is the country code followed directly by the row's number, with no separator.
     */
    String countryCode;
    String number;
    String phoneNumber;

    /**
     * Parameters for the enquiry_list analytics event: user id, user group, a formatted time, a
     * version name and the platform.
     */
    Bundle mBundle;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated without attaching it, because the fragment manager attaches the
        // returned view itself.
        mRootView = inflater.inflate(R.layout.enquiry_list_fragment, container, false);

        mBundle = new Bundle();
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform", "Android");

        // Logged once per view creation, so each return to this screen logs the event again.
        FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_list"
                , mBundle);

        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // Runs after the host header views are hidden; this method and the callbacks cast
        // getActivity() to HomeActivityNew, so the fragment must be hosted by that activity.
        inIT();
        return mRootView;
    }

    /**
     * Finds the views, switches to enquiry mode and starts the fetch; listeners are set after the
     * fetch is queued, but the response can only arrive later on the main thread.
     */
    @SuppressLint("WrongConstant")
    private void inIT() {

        mRecyclerViewList = mRootView.findViewById(R.id.recycler_list_view);
        mButtonEnquiries = (Button) mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = (Button) mRootView.findViewById(R.id.button_customers);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        plusenq = mRootView.findViewById(R.id.plus_enq);
        mGetLink = mRootView.findViewById(R.id.getlink);


        noResultImg = mRootView.findViewById(R.id.noResultImg);

        // Must be set before getEnquiryList, because setData reads it to choose the enquiry
        // adapter once the reply arrives.
        mSelection = "ENQ";
        mSearchView.setQueryHint("Search by Enq no., Customer name...");
        // Returns as soon as the call is queued; the list is filled later in the callback.
        getEnquiryList();
        
        // Adding an enquiry is handed to the host activity's addEnquiry.
        plusenq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivityNew) getActivity()).addEnquiry();
            }
        });

        mGetLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is passed in because the dialog and its share and video
                // intents need an Activity.
                getEnquiryLinkDialog(getActivity());
            }
        });
    }

    @SuppressLint("LongLogTag")
    private void getEnquiryList() {

        try {
            // When offline, no request is made and a no-connection dialog is shown instead.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // This progress dialog is closed in both callbacks and again in onDestroyView.
                CommonFunction.showProgressDialog(getActivity());
                int UserId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                // The token from SharedPrefManager is sent as a "Bearer " authorization value
                // along with the user id.
                Call<EnquiryList> call = api.getEnquiryList(UserId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());


                // Retrofit on Android delivers both callbacks on the main thread, so they may
                // update views directly.
                call.enqueue(new Callback<EnquiryList>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(Call<EnquiryList> call, Response<EnquiryList> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            // Both the HTTP status 200 and the body's own code "200" with message
                            // "success" (case-insensitive) must match; otherwise nothing on screen
                            // changes.
                            if (response.code() == 200) {
                                EnquiryList loginDTO = response.body();
                                if (loginDTO.getCode().equalsIgnoreCase("200") && loginDTO.getMessage().equalsIgnoreCase("success")) {

                                    FWLogger.logInfo(TAG, "Check = " + loginDTO.getMessage());
                                    if (loginDTO != null) {
                                        mEnquiryLists = new ArrayList<>();
                                        mEnquiryLists = loginDTO.getResultData();
                                        // A non-empty list is shown through setData; an empty one
                                        // only shows the no-result image, and the recycler is left
                                        // as it was.
                                        if (mEnquiryLists.size() > 0) {
                                            setData();
                                        } else {
                                            noResultImg.setVisibility(View.VISIBLE);
                                            noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            String msg = e.getMessage();
                        }
                    }


                    @Override
                    public void onFailure(Call<EnquiryList> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile? API:");
            String msg = e.getMessage();
        }
        // These run right after the call is queued, before any reply, so the add and link buttons
        // appear offline too.
        plusenq.setVisibility(View.VISIBLE);
        mGetLink.setVisibility(View.VISIBLE);
    }


    /**
     * Builds and shows a bottom-anchored, cancelable dialog offering a shareable form link, a QR
     * image download, a how-to video, and cancel.
     */
    public void getEnquiryLinkDialog(Activity activity) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_get_enquiry_form_link);
            // Gravity.BOTTOM, together with the DialogSlideAnim style, pins the dialog to the
            // bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            Button btn_getEnquiryFormLink = dialog.findViewById(R.id.btn_getEnquiryFormLink);
            Button btn_getEnquiryFormQR = dialog.findViewById(R.id.btn_getEnquiryFormQR);

            Button button_cancel = dialog.findViewById(R.id.button_cancel);

            TextView textView_how_to_get_link = dialog.findViewById(R.id.textView_how_to_get_link);


            textView_how_to_get_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens YouTubeGetLinkActivity; the dialog stays open behind it.
                    Intent intent = new Intent(activity.getApplicationContext(), YouTubeGetLinkActivity.class);
                    activity.startActivity(intent);
                }
            });

            btn_getEnquiryFormLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String url = "";
                        // The user id is read through FacebookSdk's application context, so this
                        // works without the fragment's context.
                        String str_CreatorId = String.valueOf(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId());
                        if (str_CreatorId != null) {

                            // Splitting on "" yields one string per character, so a user id of 305
                            // gives ["3","0","5"], which enryptUserID turns into "DW/AZ=FU/".
                            String[] arrSplit = str_CreatorId.split("");
                            String enUserId = enryptUserID(arrSplit);
                            // The form link is BuildConfig.GETLINK followed directly by the
                            // encoded id.
                            url = BuildConfig.GETLINK + enUserId;

                            if (!url.isEmpty()) {
                                // Sends the link as plain text through the system chooser, with a
                                // fixed subject line.
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "FieldWeb : Enquiry Form Link");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                                activity.startActivity(Intent.createChooser(sendIntent, "Share"));
                            }
                        }
                        // The dialog is dismissed after the share starts, and also when nothing
                        // was shared.
                        dialog.dismiss();
                    } catch (Exception e) {
                        String msg = e.getMessage();
                    }
                }
            });

            btn_getEnquiryFormQR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String url = "";
                        String str_CreatorId = String.valueOf(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId());
                        if (str_CreatorId != null) {

                            String[] arrSplit = str_CreatorId.split("");
                            String enUserId = enryptUserID(arrSplit);
                            // The QR base comes from the system property fieldweb.qr_url, with a
                            // built-in default; the query puts the form link in text, adds a
                            // centre image and asks for size 500.
                            url = System.getProperty("fieldweb.qr_url", "https://quickchart.io/qr") + "?text=" + BuildConfig.GETLINK + enUserId + "&centerImageUrl=https://play-lh.googleusercontent.com/y7A-hlJPYg9k_b1eSAkZlsIyxKIwjIkuDXK5k4CKblLhzTGPSr42algKOaNECMOdJ84&size=500";

                            if (!url.isEmpty()) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "FieldWeb : Enquiry Form Link");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                                // The image at the QR URL is downloaded through DownloadFile with
                                // the fragment's activity.
                                DownloadFile.downloadFile(url, getActivity());

                            }
                        }
                        // Dismissed whether or not the download was started.
                        dialog.dismiss();
                    } catch (Exception e) {
                        String msg = e.getMessage();
                    }
                }
            });

            button_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog.
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
            String msg = e.getMessage();
        }
    }

    // Encodes the user id digit by digit into the token used by the enquiry form link
    private String enryptUserID(String[] arrUserId) {
        // Concatenates the token for each element in order; each digit adds three characters, so a
        // four-digit id gives twelve, and an empty array gives an empty string.
        String enUserId = "";
        for (int i = 0; i < arrUserId.length; i++) {
            String nEnc = arrUserId[i];
            String str = Encrypt(nEnc);
            enUserId += str;
        }
        return enUserId;
    }

    /**
     * Maps a single digit string to its fixed three-character token; any other string, including
     * multi-digit or empty input, returns "", and a null value makes the switch throw
     * NullPointerException.
     */
    public String Encrypt(String value) {
        String nEncode = "";
        switch (value) {
            case "0":
                nEncode = "AZ=";
                break;
            case "1":
                nEncode = "BY/";
                break;
            case "2":
                nEncode = "CX=";
                break;
            case "3":
                nEncode = "DW/";
                break;
            case "4":
                nEncode = "EV=";
                break;
            case "5":
                nEncode = "FU/";
                break;
            case "6":
                nEncode = "G-=";
                break;
            case "7":
                nEncode = "/=/";
                break;
            case "8":
                nEncode = "=/=";
                break;
            case "9":
                nEncode = "A=/";
                break;
        }
        return nEncode;
    }

    /**
     * Registered on the search view in setSearchFilter; it reads the clicked view's id but takes
     * no action.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
    }


    /**
     * Opens the edit dialog with the host's service types, the chosen row and this fragment; call
     * it only after mServiceTypeResultData is filled, as getEnquiryServiceType does.
     */
    public void updateEnquiry(EnquiryList.ResultData resultData) {
        EnquiryDialogNew.getInstance().updateEnquiryDialog(getActivity(),
                ((HomeActivityNew) getActivity()).mServiceTypeResultData, resultData, EnquiryListFragment.this,
                getContext());
    }


    /**
     * Builds a new layout manager and adapter on each call, so a refetch fully replaces the old
     * adapter and its filter state.
     */
    private void setData() {

        if (mSelection.equalsIgnoreCase("ENQ")) {
            mRecyclerViewList.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewList.setLayoutManager(mLayoutManager);
            // The fragment is passed to the adapter as the update-item listener and set as the
            // click listener, so row taps reach onClick(View, int).
            mEnquiryListAdapter = new EnquiryListAdapterNew(mEnquiryLists, getContext(), this);
            if (mEnquiryLists != null) {
                mEnquiryListAdapter.setClickListener(this);
            }
            mRecyclerViewList.setAdapter(mEnquiryListAdapter);
        } else {
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewList.setLayoutManager(mLayoutManager);
            mCustomerListAdapter = new CustomerListAdapterNew(mCustomerList, getContext(), this);
            mRecyclerViewList.setAdapter(mCustomerListAdapter);
        }
        // Runs after the adapter is set, so the query listeners filter the current adapter.
        setSearchFilter();

    }

    private void setSearchFilter() {
        // Takes the searchable configuration from the host activity's component.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // Expanding the view and then clearing focus shows the search field without raising the
        // keyboard.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submit and change filter the same way, so results update on every keystroke;
                // returning false leaves the SearchView's default handling in place.
                if(mSelection.equalsIgnoreCase("ENQ")) {
                    if (mEnquiryLists != null) {
                        if(mEnquiryListAdapter != null) {
                            mEnquiryListAdapter.getFilter().filter(newText);
                        }
                    }
                } else {
                    if(mCustomerListAdapter != null) {
                        mCustomerListAdapter.getFilter().filter(newText);
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Guards on both the list and the adapter, because typing can happen before the
                // first fetch has built an adapter.
                if(mSelection.equalsIgnoreCase("ENQ")) {
                    if (mEnquiryLists != null) {
                        if(mEnquiryListAdapter != null) {
                            mEnquiryListAdapter.getFilter().filter(newText);
                        }
                    }
                } else {
                    if(mCustomerListAdapter != null) {
                        mCustomerListAdapter.getFilter().filter(newText);
                    }
                }
                return false;
            }
        });
        mSearchView.setOnCloseListener(new android.widget.SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets the SearchView run its normal close handling after focus is
                // cleared.
                mSearchView.clearFocus();
                return false;
            }
        });
    }

    @SuppressLint("IntentReset")
    @Override
    public void onClick(View view, int position) {
        Intent intent;
        switch (view.getId()) {
            // The card tap logs an enquiry_details event with its own bundle, which hides the
            // field of the same name, then opens the details dialog for that row.
            case R.id.enquiry_card_view:

                Bundle mBundle = new Bundle();
                mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                mBundle.putString("Version_Name", "4.4.8");
                mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
                mBundle.putString("Platform", "Android");

                FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_details"
                        , mBundle);

                EnquiryDialogNew.getInstance().enquiryDetailsDialog(getActivity(), mEnquiryListAdapter.getItem(position));
                break;

            // Editing stores the row first, because the dialog opens only after the service-type
            // request returns.
            case R.id.imageView_edit:
                if (mEnquiryLists != null && mEnquiryListAdapter != null) {

                    resultData = mEnquiryListAdapter.getItem(position);
                    getEnquiryServiceType();
                }
                break;
            // Dials the trimmed number through ACTION_DIAL with a tel URI, which opens the dialer
            // without placing the call; a null or empty number shows a toast instead.
            case R.id.imageView_call_cust:
                if (mEnquiryLists != null) {
                    if (mEnquiryListAdapter != null) {
                        resultData = mEnquiryListAdapter.getItem(position);

                        if (resultData.getMobileNumber() != null && !resultData.getMobileNumber().isEmpty()) {
                            intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.fromParts("tel", resultData.getMobileNumber().trim(), null));
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            // Reads the row from the customer adapter; a null number shows a failure message
            // through CommonFunction, with the context cast to an Activity.
            case R.id.imageView_call:
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.fromParts("tel", mCustomerListAdapter.getItem(position).getMobileNumber().trim(), null));
                    startActivity(intent);
                } else {
                    CommonFunction.showFailureMsg(getString(R.string.contact_no_is_not_available), (Activity) getContext());
                }
                break;
            // Opens a web link built from the stored country code and the row's number; any
            // exception, for example when no app can handle the link, shows a toast.
            case R.id.imageView_message:
                if (mEnquiryListAdapter.getItem(position).getMobileNumber() != null) {
                    try {
                        // mobile number
                        countryCode = SharedPrefManager.getInstance(getContext()).getCountryCode();
                        number = mEnquiryListAdapter.getItem(position).getMobileNumber();
                        phoneNumber = countryCode + number;
                        Uri uri = Uri.parse("https://wa.me/" + phoneNumber);

                        // Create the Intent
                        Intent share = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(share);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @SuppressLint("LongLogTag")
    public void getEnquiryServiceType() {
        try {
            // Hides any progress dialog that is still showing; none is shown for this request.
            CommonFunction.hideProgressDialog(getActivity());
            // When offline, the edit dialog never opens and a no-connection dialog is shown
            // instead.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userid = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                Call<EnquiryServiceTypeDTO> call = api.getEnquiryServiceList(userid, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());

                call.enqueue(new Callback<EnquiryServiceTypeDTO>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(Call<EnquiryServiceTypeDTO> call, Response<EnquiryServiceTypeDTO> response) {
                        try {
                            if (response.code() == 200) {
                                EnquiryServiceTypeDTO serviceTypeDTO = response.body();
                                FWLogger.logInfo(TAG, "Received services type Successfully");
                                ((HomeActivityNew)getActivity()).mServiceTypeResultData = new ArrayList<>();
                                ((HomeActivityNew)getActivity()).mServiceTypeResultData = serviceTypeDTO.getResultData();
                                // Runs only after the service types are stored, because
                                // updateEnquiry reads them from the host.
                                updateEnquiry(resultData);
                            }
                        } catch (Exception e) {
                            String msg = e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<EnquiryServiceTypeDTO> call, Throwable t) {
                        // On failure, only a log line is written and the edit dialog is not
                        // opened.
                        FWLogger.logInfo(TAG, "Exception in Service Type API :");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Service Type API :");
            String msg = e.getMessage();
        }
    }

    /**
     * Required by RecyclerTouchListenerUpdateItem; its body is empty.
     */
    @Override
    public void onUpdateClick(View view, int position) {

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Closes the progress dialog if the view goes away while the enquiry fetch is still
        // running.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }
}
