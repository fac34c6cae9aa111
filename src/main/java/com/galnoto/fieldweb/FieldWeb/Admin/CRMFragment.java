/*
 * Fragment for a CRM screen that switches between an enquiry list and a customer list, each loaded
 * from the server through Retrofit using the user id and token stored in SharedPrefManager. The
 * shared field mSelection ("ENQ" or "CUST") is set by the tab buttons, and it decides which
 * adapter setData binds when a response arrives and which adapter the search box filters. Row taps
 * come back through onClick(View, int) to dial, text, show details or open the edit dialog.
 * saveUpdateEnquiry sends an edited enquiry and, on success, reloads the CRM tab host through the
 * activity passed to it. Each event also logs Firebase Analytics events carrying a common set of
 * user parameters.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.CustomerListAdapterNew;
import com.galnoto.fieldweb.Adapter.EnquiryListAdapterNew;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.AddEnquiry;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateEnquiryAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Listener.RecyclerTouchListenerUpdateItem;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * This fragment is itself the click listener for the tab buttons, the add button, the search view
 * and both list adapters, and the completion listener for URLConnection tasks.
 */
public class CRMFragment extends Fragment implements OnTaskCompleteListener,
        View.OnClickListener, RecyclerTouchListener, RecyclerTouchListenerUpdateItem {
    protected static String TAG = "CRMFragment";
    private Button mButtonEnquiries, mButtonCustomers;
    private SearchView mSearchView;
    private RecyclerView mRecyclerViewList;
    private View mRootView;
    private RecyclerView.LayoutManager mLayoutManager;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    /**
     * Read when a response arrives, not when the request is sent, so a response is bound according
     * to the tab selected at that moment.
     */
    private String mSelection = "";
    private CustomerListAdapterNew mCustomerListAdapter;
    /**
     * Both lists are null until their first successful response, and each success replaces the
     * reference with the response's own list.
     */
    private List<EnquiryList.ResultData> mEnquiryLists;
    private List<CustomerList.ResultData> mCustomerList;
    /**
     * Assigned only in saveUpdateEnquiry; refresh, the AddEnquiry toast and the enquiry list
     * request all read it.
     */
    Activity mActivity;
    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;
    /**
     * Add-enquiry button, made visible in inIT and hidden when the customers tab is chosen.
     */
    Button plusenq;
    Bundle mBundle;
    /**
     * Holds the enquiry row last picked by the call or edit buttons.
     */
    EnquiryList.ResultData resultData = null;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_crm, container, false);
        // Kept as a field because the enquiries tab reuses this bundle when it logs "enquiry_list"
        // again, refreshing its Time first.
        mBundle = new Bundle();
        // Common Log Event Parameter
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform", "Android");
        // GA
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Logged each time the view is created, because the enquiries tab is the default one.
        mFirebaseAnalytics.logEvent("enquiry_list", mBundle);

        ((HomeActivityNew)getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew)getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew)getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // Must run after mRootView is inflated, since every view lookup in inIT searches inside
        // it.
        inIT();
        return mRootView;
    }

    /**
     * Finds the views, marks enquiries as selected and starts the enquiry request. The click
     * listeners are set after the request starts, but the reply arrives later on the main thread,
     * so they are in place before setData runs.
     */
    private void inIT() {
        mRecyclerViewList = mRootView.findViewById(R.id.recycler_list_view);
        mButtonEnquiries = mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = mRootView.findViewById(R.id.button_customers);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        plusenq = mRootView.findViewById(R.id.plus_enq);
        plusenq.setVisibility(View.VISIBLE);
        mSelection = "ENQ";
        mSearchView.setQueryHint("Search by Enq no., Customer name...");
        getEnquiryList();
        mButtonEnquiries.setOnClickListener(this);
        mButtonCustomers.setOnClickListener(this);
        plusenq.setOnClickListener(this);

    }

    /**
     * Sets mSelection to "ENQ" first, so setData shows enquiries when this reply arrives unless
     * the user switches tabs in the meantime.
     */
    private void getEnquiryList() {
        mSelection = "ENQ";
        try {
            // When offline, a no-connection dialog is shown and no request is made.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                Api mApi = RetrofitClient.getInstance(mActivity).getMyApi();
                Call<EnquiryList> call;
                // The token is sent as a bearer value; the customer list request below sends none.
                call = mApi.getEnquiryList(userId,"Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call.enqueue(new Callback<EnquiryList>() {
                    @Override
                    public void onResponse(Call<EnquiryList> call, retrofit2.Response<EnquiryList> response) {
                        try {
                            // The list changes only on HTTP 200 with body code "200" and message
                            // "success", matched without case. Any other reply leaves the previous
                            // adapter on screen, and exceptions in this callback are caught and
                            // logged.
                            if (response.code() == 200) {
                                EnquiryList enquiryList = response.body();
                                if (enquiryList.getCode().equalsIgnoreCase("200") && enquiryList.getMessage().equalsIgnoreCase("success")) {
                                    FWLogger.logInfo(TAG, "Check = " + enquiryList.getMessage());
                                    if (enquiryList != null) {
                                        mEnquiryLists = new ArrayList<>();
                                        // mEnquiryLists takes the response's list itself, so later
                                        // filtering works on that same list object.
                                        mEnquiryLists = enquiryList.getResultData();
                                        // setData rebuilds the adapter and reinstalls the search
                                        // listeners.
                                        setData();
                                    }
                                }
                            }
                        } catch (
                                Exception e) {
                            FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile API: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<EnquiryList> call, Throwable t) {
                        // A network failure is only logged; whatever list was on screen stays
                        // there.
                        FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            // Reached only if building or sending the request throws, not for errors inside the
            // callbacks.
            FWLogger.logInfo(TAG, "Exception in GetAllEnquiryListForMobile API:");
            e.getMessage();
        }
    }

    /**
     * Handles the two tab buttons, the search view and the add button, all registered with this
     * same listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Customers tab: hides the add button, clears the search, swaps the selected style
            // between the two buttons, then fetches customers.
            case R.id.button_customers:
                plusenq.setVisibility(View.GONE);
                mSelection = "CUST";
                // Passing false sets the text without submitting it as a query.
                mSearchView.setQuery("", false);
                mSearchView.clearFocus();
                mSearchView.setQueryHint("Search by Customer name...");
                mButtonCustomers.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonCustomers.setTextColor(getResources().getColor(R.color.black));
                mButtonEnquiries.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonEnquiries.setTextColor(getResources().getColor(R.color.White));
                // The request is asynchronous, so the analytics event is logged before the list
                // appears.
                getCustomerList();
                Bundle bundle = new Bundle();
                // Common Log Event Parameter
                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                // GA
                FirebaseAnalytics mAnalytics = FirebaseAnalytics.getInstance(getContext());
                mAnalytics.logEvent("customer_list", bundle);
                break;
            // Enquiries tab mirrors the customers case but does not make the add button visible
            // again, and it logs with the shared mBundle after refreshing its Time.
            case R.id.button_enquiries:
                mSelection = "ENQ";
                mSearchView.setQuery("", false);
                mSearchView.clearFocus();
                mSearchView.setQueryHint("Search by Enq no., Customer name...");
                mButtonEnquiries.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonEnquiries.setTextColor(getResources().getColor(R.color.black));
                mButtonCustomers.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonCustomers.setTextColor(getResources().getColor(R.color.White));
                getEnquiryList();
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
                mFirebaseAnalytics.logEvent("enquiry_list", mBundle);
                break;
            // Reached when the search view itself is tapped, since setSearchFilter registers this
            // listener on it; it expands the box and lets it take focus.
            case R.id.edittext_search:
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
            // Enquiry creation is handed to the host activity.
            case R.id.plus_enq:
                addcustomer();
                break;
        }
    }

    /**
     * Casts the host to HomeActivityNew and calls its addEnquiry; a different host activity would
     * throw ClassCastException here.
     */
    private void addcustomer() {
        HomeActivityNew homeActivityNew = (HomeActivityNew) getActivity();
        homeActivityNew.addEnquiry();
    }

    /**
     * Opens the edit dialog with the host activity's service type data and the chosen row, passing
     * this fragment as the dialog's callback.
     */
    public void updateEnquiry(EnquiryList.ResultData resultData) {
        HomeActivityNew activity = ((HomeActivityNew) getActivity());
        EnquiryDialogNew.getInstance().updateEnquiryDialog(getActivity(), activity.mServiceTypeResultData, resultData, this, getContext());
    }

    /**
     * Same flow as getEnquiryList, but it does not set mSelection; onClick sets "CUST" before
     * calling it, so setData binds the customer adapter. It passes 0 as the second request
     * argument and sends no token.
     */
    public void getCustomerList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                RetrofitClient.getInstance(getContext()).getMyApi().getCustomerList(userId, 0).enqueue(new Callback<CustomerList>() {
                    @Override
                    public void onResponse(Call<CustomerList> call, retrofit2.Response<CustomerList> response) {
                        try {
                            if (response.code() == 200) {
                                CustomerList customerList = response.body();
                                // As with enquiries, the list changes only when the body code is
                                // "200" and the message is "success", both matched without case.
                                if (customerList.getCode().equalsIgnoreCase("200") && customerList.getMessage().equalsIgnoreCase("success")) {
                                    FWLogger.logInfo(TAG, "Check = " + customerList.getMessage());
                                    if (customerList != null) {
                                        mCustomerList = new ArrayList<>();
                                        mCustomerList = customerList.getResultData();
                                        setData();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerList> call, Throwable t) {
                        // A failure is only logged and the previous list stays on screen.
                        FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
            e.getMessage();
        }
    }


    /**
     * Stores the given activity before anything else, because the response callback's messages and
     * refresh use it rather than getActivity(). Body code "200" shows the server message as
     * success and reloads the tab host; any other code, an empty body or an HTTP status other than
     * 200 shows a failure message instead.
     */
    public void saveUpdateEnquiry(AddEnquiry.ResultData resultData, Activity mActivity) {
        try {
            this.mActivity = mActivity;
            if (Connectivity.isNetworkAvailableRetro(mActivity)) {
                Api mApi = RetrofitClient.getInstance(this.mActivity).getMyApi();
                Call<AddEnquiry> call;
                // The token is read through FacebookSdk's application context, which does not
                // depend on this fragment being attached to an activity.
                call = mApi.updateEnquiry(resultData,"Bearer " + SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserToken());
                call.enqueue(new Callback<AddEnquiry>() {
                    @Override
                    public void onResponse(Call<AddEnquiry> call, retrofit2.Response<AddEnquiry> response) {
                        try {
                            if (response.code() == 200) {
                                AddEnquiry addEnquiry = response.body();
                                if (addEnquiry != null) {
                                    // Only the body code is checked here, not the message, unlike
                                    // the list requests.
                                    if (addEnquiry.getCode().equalsIgnoreCase("200")) {
                                        CommonFunction.showSuccessMsg(addEnquiry.getMessage(), CRMFragment.this.mActivity);
                                        // Through mActivity, so it works also when this fragment
                                        // is not attached (the enquiry form saves through a new one).
                                        refresh();
                                    } else {
                                        CommonFunction.showFailureMsg(addEnquiry.getMessage(), CRMFragment.this.mActivity);
                                    }
                                } else {
                                    // An empty body falls back to the HTTP reason phrase as the
                                    // failure text.
                                    CommonFunction.showFailureMsg(response.message(), CRMFragment.this.mActivity);
                                }
                            } else {
                                CommonFunction.showFailureMsg(response.message(), CRMFragment.this.mActivity);
                            }
                        } catch (
                                Exception e) {
                            // Exceptions in the response handling are dropped without logging.
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddEnquiry> call, Throwable t) {
                        // A network failure shows nothing to the user; it is only logged.
                        FWLogger.logInfo(TAG, "Exception in UpdateCustomerInquiry API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in UpdateCustomerInquiry API:");
            e.getMessage();
        }
    }

    /**
     * Handles results from the URLConnection task path, chosen by methodName without case. The two
     * list results follow the same code and message checks as the Retrofit callbacks, while
     * "AddEnquiry" shows its message and reloads whatever code it carries.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse response, String methodName) {
        if (methodName.equalsIgnoreCase("EnquiryList")) {
            // response.resultData is parsed by Gson as JSON into the matching response class.
            EnquiryList enquiryList = new Gson().fromJson(response.resultData, EnquiryList.class);
            if (enquiryList.getCode().equalsIgnoreCase("200") && enquiryList.getMessage().equalsIgnoreCase("success")) {
                FWLogger.logInfo(TAG, "Check = " + enquiryList.getMessage());
                if (enquiryList != null) {
                    mEnquiryLists = new ArrayList<>();
                    mEnquiryLists = enquiryList.getResultData();
                    setData();
                }
            }
        } else if (methodName.equalsIgnoreCase("CustomerList")) {
            CustomerList customerList = new Gson().fromJson(response.resultData, CustomerList.class);
            if (customerList.getCode().equalsIgnoreCase("200") && customerList.getMessage().equalsIgnoreCase("success")) {
                FWLogger.logInfo(TAG, "Check = " + customerList.getMessage());
                if (customerList != null) {
                    mCustomerList = new ArrayList<>();
                    mCustomerList = customerList.getResultData();
                    setData();
                }
            }
        } else if (methodName.equalsIgnoreCase("AddEnquiry")) {
            AddEnquiry addEnquiry = new Gson().fromJson(response.resultData, AddEnquiry.class);
            // Shown through mActivity, so saveUpdateEnquiry must have set it for this toast and
            // the refresh after it to find an activity.
            Toast.makeText(mActivity, addEnquiry.getMessage(), Toast.LENGTH_SHORT).show();
            refresh();
        }
    }

    /**
     * Row update clicks do nothing here; editing goes through the imageView_edit case of
     * onClick(View, int).
     */
    @Override
    public void onUpdateClick(View view, int position) {

    }

    /**
     * Reloads by replacing the screen with a new CRMFragmentTabHost under the CRM navigation item
     * rather than refetching in place; it casts mActivity, so that field must already hold a
     * HomeActivityNew.
     */
    private void refresh() {
        HomeActivityNew homeActivityNew = (HomeActivityNew) mActivity;
        homeActivityNew.loadFragment(new CRMFragmentTabHost(), R.id.navigation_crm);
    }

    /**
     * Builds a new layout manager and a new adapter on every response, so scroll position and any
     * earlier filter are reset, and then sets up the search box again.
     */
    private void setData() {
        if (mSelection.equalsIgnoreCase("ENQ")) {
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewList.setLayoutManager(mLayoutManager);
            mEnquiryListAdapter = new EnquiryListAdapterNew(mEnquiryLists, getContext(), this);
            // The enquiry adapter also gets an item click listener, but only when the list is
            // non-null; the customer adapter receives this fragment only through its constructor.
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
        // Run after every bind so the search listeners refer to the adapter that was just created.
        setSearchFilter();
    }

    private void setSearchFilter() {
        // Links the search box to the host activity's searchable configuration through the system
        // SearchManager.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Integer.MAX_VALUE lets the expanded box take the full width available.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // Kept expanded but without focus, so the keyboard does not open on each reload.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (mSelection.equalsIgnoreCase("ENQ")) {
                    if (mEnquiryLists != null && mEnquiryListAdapter != null) {
                        mEnquiryListAdapter.getFilter().filter(query);
                    }
                } else {
                    if (mCustomerListAdapter != null) {
                        mCustomerListAdapter.getFilter().filter(query);
                    }
                }
                // Returning false lets SearchView also run its default submit action, which uses
                // the searchable info set above.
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
                // False here leaves any default text-change behaviour to SearchView.
                return false;
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                return false;
            }
        });
    }


    /**
     * Row clicks from both adapters arrive here and are told apart by the id of the view tapped.
     * The call and message ids read from the customer adapter; the card, call and edit ids read
     * from the enquiry adapter.
     */
    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.imageView_call:
                // Only a null number counts as missing here; the enquiry call button below also
                // treats an empty number as missing.
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in but places no call,
                    // and Uri.fromParts builds the tel URI from the trimmed number.
                    intent.setData(Uri.fromParts("tel", mCustomerListAdapter.getItem(position).getMobileNumber().trim(), null));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_message:
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    // Wrapped so that a device with no app for sms URIs shows a toast instead of
                    // crashing.
                    try {
                        String phoneNumber = mCustomerListAdapter.getItem(position).getMobileNumber();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null)));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;

            // Logs an enquiry_details event with the common parameters, then opens the details
            // dialog for the row at this position in the enquiry adapter.
            case R.id.enquiry_card_view:
                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                // GA
                FirebaseAnalytics mAnalytics = FirebaseAnalytics.getInstance(getContext());
                mAnalytics.logEvent("enquiry_details", bundle);
                EnquiryDialogNew.getInstance().enquiryDetailsDialog(getActivity(), mEnquiryListAdapter.getItem(position));
                break;

            // Enquiry row call button: needs both the list and the adapter, keeps the row in
            // resultData, and dials only a non-null, non-empty number.
            case R.id.imageView_call_cust:
                if (mEnquiryLists != null) {
                    if (mEnquiryListAdapter != null) {
                        resultData = mEnquiryListAdapter.getItem(position);
                        if (resultData.getMobileNumber() != null && !resultData.getMobileNumber().isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.fromParts("tel", resultData.getMobileNumber().trim(), null));
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            // Edit button: keeps the row and opens the update dialog for it through updateEnquiry.
            case R.id.imageView_edit:
                if (mEnquiryLists != null) {
                    if (mEnquiryListAdapter != null) {
                        resultData = mEnquiryListAdapter.getItem(position);
                        updateEnquiry(resultData);
                    }
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Only logs; the view references kept in fields are not cleared here.
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }
}
