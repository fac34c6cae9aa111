/*
 * Shows a list of assets in a fragment, backed by several Retrofit requests that start when the
 * view is created: asset status names for a spinner, customers, service types and the item list
 * itself, plus a Firebase analytics event. The status response fills the spinner and then starts
 * the first list fetch. Each list response builds a new RecyclerView adapter and wires up the
 * SearchView. Spinner picks and submitted searches fetch again, using the status id, search text
 * and page held in shared fields. mCustomerList is handed to every adapter and to the add dialog
 * in whatever state it has when they are built.
 */
package com.galnoto.fieldweb.FieldWeb.AssetManagement;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.AssetListAdapter;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadListDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadStatusListDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceTypeListDTO;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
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

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for its buttons and search view, and as the row-touch listener
 * handed to every AssetListAdapter it creates.
 */
public class AssetManagementFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener {
    protected static String TAG = "AssetManagementFragment";
    private Button mButtonInventory, mButtonIssuedItems, mAddLead;
    private SearchView mSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private View mRootView;
    public ArrayList<String> mItemsNameList;
    private RecyclerView mRecyclerViewProductList;
    private AssetListAdapter massetListAdapter;

    Spinner spinLeadStatus;
    /**
     * Replaced as a whole by each successful list response, so it holds only the latest page;
     * clearTaskList empties it in place.
     */
    public List<LeadListDTO.ResultData> mLeadList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    public List<CustomerList.ResultData> mCustomerList;
    public List<LeadStatusListDTO.ResultData> mLeadStatusList = null;
    private RecyclerView mRecyclerViewLeadList;
    private LinearLayoutManager mLinearLayoutManager;
    private AssetListAdapter mAssetListAdapter;
    public ArrayList<String> mUsersNameList;
    /**
     * Search text sent with list fetches. It is set on a search submit and reset to empty by a
     * spinner change or clearTaskList.
     */
    private String mSearchParam = "";

    public final int REQUEST_CODE_PERMISSIONS = 1;
    private String mSelection = "";
    /**
     * The paging flags below are reset to their start values in onResume and clearTaskList.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    /**
     * Page number sent with list fetches; it starts at 1 and is set back to 1 on resume, on
     * choosing the spinner placeholder and in clearTaskList.
     */
    private int mCurrentPage = 1;
    RecyclerTouchListener recyclerTouchListener;
    Fragment fragment;
    ArrayList<String> tempLeadList;
    public ArrayList<String> mLeadNameList;
    public ArrayList<String> mSpineerLeadStatusList;
    private static final int PAGE_START = 1;
    /**
     * Counts spinner selection events. The spinner reports its starting position once after its
     * adapter is set, and setSpinnerData already fetches for that case, so only counts above 1
     * trigger a fetch.
     */
    private int mStatusCheck = 0;
    /**
     * Status id sent with list fetches; it is 0 until a status is picked and is set back to 0 when
     * the placeholder entry is picked.
     */
    private int mLeadStatusSelectedId;
    ImageView noResultImg;
    private boolean isLoadFirstTime = false;
    /**
     * Created with the fragment and used for the delayed search fetch; onDestroyView drops its
     * pending callbacks.
     */
    private final Handler mDelayHandler = new Handler();
    public List<ServiceTypeListDTO.ResultData> mServiceList = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All views are looked up before any request starts, because the response callbacks write
        // straight to them.
        mRootView = inflater.inflate(R.layout.asset_management_fragment, container, false);
        //Initialize all items
        mButtonInventory = mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = mRootView.findViewById(R.id.button_issued_item);
        mAddLead = mRootView.findViewById(R.id.addLead);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        spinLeadStatus = mRootView.findViewById(R.id.spinLeadStatus);
        mRecyclerViewLeadList = mRootView.findViewById(R.id.recycler_lead_list);
        // The fragment is stored as both listener and fragment so the anonymous callbacks below
        // can pass them to the adapters they build.
        recyclerTouchListener = this;
        fragment = this;
        try {
            // Besides filling the spinner, a successful response here also starts the first
            // item-list fetch through setSpinnerData.
            getLeadStatusList();
        }catch (Exception ex){
            ex.getMessage();
        }
        FGALoadEvent();
        getCustomerList();
        // mSearchParam is still empty at this point, so the first service-type request carries no
        // search text.
        getProductList(recyclerTouchListener,fragment,mSearchParam);
        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);
        mAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog opens whatever this returns; any permission request it makes runs
                    // alongside the dialog.
                    checkCameraPermission();
                    AppCompatActivity activity = (AppCompatActivity) v.getContext();
                    // The service types come from the host activity, which must be a
                    // HomeActivityNew. mCustomerList is whatever the customer request has stored
                    // so far and is null before its first success.
                    AddEditAssetDialog.getInstance().addProduct(getContext(), activity, ((HomeActivityNew) getActivity()).mServiceTypeResultData, mCustomerList);
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        });

        return mRootView;
    }

    /**
     * Fetches mCurrentPage using the current search text and status id; nothing here changes the
     * page number.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getAllLeadList(recyclerTouchListener, fragment, mSearchParam,mLeadStatusSelectedId, mCurrentPage);
    }

    @Override
    public void onResume() {
        // Only the paging state is reset here; no data is fetched again on resume.
        super.onResume();
        isLoadFirstTime = true;
        mCurrentPage = 1;
        isLoading = false;
        isLastPage = false;
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /**
     * The parameters shadow the fields of the same names, so the callback uses the passed listener
     * and fragment. The request sends the user id, the search text and mCurrentPage, together with
     * the stored token.
     */
    public void getProductList(RecyclerTouchListener recyclerTouchListener, Fragment fragment, String mSearchParam){
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // The progress dialog is hidden on any response, on a failure, and when the view
                // is destroyed.
                CommonFunction.showProgressDialog(getActivity());

                // The user id is read from shared preferences through the Facebook SDK's
                // application context, which does not depend on the fragment being attached.
                int UserID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                int page = mCurrentPage;
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();

                // The stored token is sent as an HTTP bearer authorization value.
                Call<ServiceTypeListDTO> call = api.getServiceTypeList(UserID,mSearchParam, page, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());

                call.enqueue(new Callback<ServiceTypeListDTO>() {
                    @Override
                    public void onResponse(Call<ServiceTypeListDTO> call, Response<ServiceTypeListDTO> response) {
                        try {

                            // The dialog is hidden before the body is parsed, so an exception
                            // thrown later in this method still leaves it closed.
                            CommonFunction.hideProgressDialog(getActivity());
                            // Any status other than 200 ends here with only the dialog hidden.
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Services list");
                                mServiceList = new ArrayList<>();
                                ServiceTypeListDTO responseObj = response.body();
                                // The empty list made just above is replaced right away by the
                                // body's list. A null body or null list throws, and the catch
                                // below logs it.
                                mServiceList = responseObj.getResultData();
                                if (mServiceList.size() > 0) {
                                    mItemsNameList = new ArrayList<>();
                                    for (ServiceTypeListDTO.ResultData resultData : mServiceList) {
                                        mItemsNameList.add(resultData.getServiceName());
                                        FWLogger.logInfo(TAG, resultData.getServiceName());
                                    }


                                    mLayoutManager = new LinearLayoutManager(getActivity());

                                    mRecyclerViewProductList.setLayoutManager(mLayoutManager);

                                    // Set item animator to DefaultAnimator
                                    mRecyclerViewProductList.setItemAnimator(new DefaultItemAnimator());

                                    // The adapter is built from mLeadList and mCustomerList as
                                    // they stand when this response arrives.
                                    massetListAdapter = new AssetListAdapter(getActivity(), mLeadList, recyclerTouchListener, fragment,mCustomerList);
                                    mRecyclerViewProductList.setAdapter(massetListAdapter);
                                    massetListAdapter.setClickListener(recyclerTouchListener);


                                } else {
                                    // An empty result hides the list and shows the no-result image
                                    // instead.
                                    mRecyclerViewProductList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                }

                            }
                        } catch (Exception ex) {
                            FWLogger.logInfo(TAG, "Exception in GetServiceTypeList response: " + ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceTypeListDTO> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in GetServiceTypeList API:");
                    }
                });
            } else {
                // The offline path hides any open dialog and shows the no-connection dialog; no
                // request is made.
                CommonFunction.hideProgressDialog(getActivity());
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }catch (Exception ex){
            // A synchronous failure while building or queuing the request also closes the dialog.
            CommonFunction.hideProgressDialog(getActivity());
            FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
            ex.getMessage();
        }
    }

    /**
     * Loads the customers for the stored user id into mCustomerList. There is no progress dialog,
     * and a failure only logs.
     */
    public void getCustomerList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {


                int userId = SharedPrefManager.getInstance(getActivity()).getUserId();
                // A fixed 0 is sent as the second argument of the customer request.
                int mUserId = 0;
                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                Call<CustomerList> call = api.getCustomerList(userId, mUserId);

                call.enqueue(new Callback<CustomerList>() {
                    @Override
                    public void onResponse(Call<CustomerList> call, Response<CustomerList> response) {
                        try {


                            if (response.code() == 200) {
                                CustomerList responseObj = response.body();
                                // Both the HTTP status and the body must succeed: the body code
                                // must be the string "200" and the message "success", both
                                // compared ignoring case.
                                if (responseObj.getCode().equalsIgnoreCase("200") && responseObj.getMessage().equalsIgnoreCase("success")) {

                                    FWLogger.logInfo(TAG, "Check = " + responseObj.getMessage());
                                    if (responseObj != null) {
                                        mCustomerList = new ArrayList<>();
                                        // Replaces the field reference. Adapters and dialogs built
                                        // earlier keep the list they were given.
                                        mCustomerList = responseObj.getResultData();

                                    }

                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }catch (Exception ex){
            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
            ex.getMessage();
        }
    }


    /**
     * Requests one page of items for the user, filtered by search text and status id, then shows
     * the result. Each 200 response builds a fresh layout manager and adapter over that page
     * alone, so pages replace one another rather than stacking, and the scroll position starts
     * over.
     */
    public void getAllLeadList(RecyclerTouchListener recyclerTouchListener, Fragment fragment,String searchText, int LeadStatusID,int currentPage) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                int UserID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();

                // The order of arguments here (page, then text, then status) differs from the
                // service-type request.
                Call<LeadListDTO> call = api.getAllLeadList(UserID, currentPage, searchText,LeadStatusID, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());

                call.enqueue(new Callback<LeadListDTO>() {
                    @Override
                    public void onResponse(Call<LeadListDTO> call, Response<LeadListDTO> response) {
                        try {
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Lead list");
                                mLeadList = new ArrayList<>();
                                LeadListDTO responseObj = response.body();
                                mLeadList = responseObj.getResultData();
                                // A non-empty page makes the list visible again and hides the
                                // no-result image that an earlier empty result may have shown.
                                if (mLeadList.size() > 0) {

                                    mRecyclerViewLeadList.setVisibility(View.VISIBLE);
                                    noResultImg.setVisibility(View.GONE);

                                    // Rebuilt from each row's service name on every non-empty
                                    // response.
                                    mLeadNameList = new ArrayList<>();
                                    for (LeadListDTO.ResultData resultData : mLeadList) {
                                        mLeadNameList.add(resultData.getServiceName());
                                        FWLogger.logInfo(TAG, resultData.getServiceName());
                                    }

                                    mLinearLayoutManager = new LinearLayoutManager(getActivity());
                                    mRecyclerViewLeadList.setLayoutManager(mLinearLayoutManager);
                                    // Set item animator to DefaultAnimator
                                    mRecyclerViewLeadList.setItemAnimator(new DefaultItemAnimator());
                                    mAssetListAdapter = new AssetListAdapter(getActivity(), mLeadList, recyclerTouchListener, fragment,mCustomerList);
                                    mRecyclerViewLeadList.setAdapter(mAssetListAdapter);
                                    mAssetListAdapter.setClickListener(recyclerTouchListener);


                                } else {
                                    // An empty page hides the list, so the next non-empty response
                                    // has to make it visible again.
                                    mRecyclerViewLeadList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                }
                               // Runs after every 200 response, empty or not, so the search
                               // listeners are registered again each time.
                               setSearchFilter();
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<LeadListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAllLeadList API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }catch (Exception ex){
            FWLogger.logInfo(TAG, "Exception in GetAllLeadList API:");
            ex.getMessage();
        }
    }

    /**
     * Fetches the status names without an authorization header and hands them to setSpinnerData.
     * That only happens on a 200 response, so after a failure the spinner stays empty and no
     * item-list fetch starts from here.
     */
    public void getLeadStatusList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                Call<LeadStatusListDTO> call = api.getLeadStatusList();
                call.enqueue(new Callback<LeadStatusListDTO>() {
                    @Override
                    public void onResponse(Call<LeadStatusListDTO> call, Response<LeadStatusListDTO> response) {
                        try {
                            if (response.code() == 200) {
                                LeadStatusListDTO LeadStatusListDTO = response.body();
                                FWLogger.logInfo(TAG, "Received Lead Status Successfully");
                                mLeadStatusList = new ArrayList<>();
                                // A null body throws here, and the catch below swallows it before
                                // the spinner is set up.
                                mLeadStatusList = LeadStatusListDTO.getResultData();
                                mSpineerLeadStatusList = new ArrayList<>();
                                for (LeadStatusListDTO.ResultData resultData : mLeadStatusList) {
                                    // Names are added in the order the server returns them.
                                    mSpineerLeadStatusList.add(resultData.getName());
                                }
                                setSpinnerData();
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<LeadStatusListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetLeadStatusList Type API :");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }catch (Exception ex){
            FWLogger.logInfo(TAG, "Exception in GetLeadStatusList API :");
            ex.getMessage();
        }
    }
    /**
     * Builds the status spinner, wires its selection handling, and then starts the first list
     * fetch.
     */
    private void setSpinnerData() {
        try {
            ArrayList<String> arrayList2 = new ArrayList<>();
            // This is the same list object as mSpineerLeadStatusList, not a copy, so the
            // placeholder below is also inserted into that field.
            tempLeadList = mSpineerLeadStatusList;
            // The placeholder at index 0 is what the spinner shows first, and picking it means no
            // status filter.
            tempLeadList.add(0,"Select Asset Status");
            // A LinkedHashSet drops repeated names but keeps first-seen order: [Select Asset
            // Status, Issued, Returned, Issued] becomes [Select Asset Status, Issued, Returned].
            Set<String> set = new LinkedHashSet<>(tempLeadList);
            ArrayList<String> arrayListDistinc = new ArrayList<>(set);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, arrayListDistinc) {
                @Override
                public int getCount() {
                    return super.getCount();
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Every closed-spinner label is drawn in white.
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
                    if (position == getCount()) {
                        ((TextView) v.findViewById(android.R.id.text1)).setText("");
                        ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount())); // "Hint to be displayed"
                        ((TextView) v.findViewById(android.R.id.text1)).setHintTextColor(Color.WHITE);
                    }

                    return v;
                }
            };

            // The open list uses the standard platform drop-down row.
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinLeadStatus.setAdapter(dataAdapter);
            spinLeadStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mStatusCheck++;
                    if (mStatusCheck > 1) {
                        // Passing false clears the box without submitting it, so no search fetch
                        // is posted; together with the next line, the status fetch carries no
                        // text.
                        mSearchView.setQuery("",false);
                        mSearchParam = "";
                        // Looks the id up in the host activity's status list, not this fragment's,
                        // matching names case-insensitively. If more than one name matches, the
                        // last one wins; if none matches, the previous id is kept.
                        for (int i = 0; i < ((HomeActivityNew) getActivity()).mLeadStatusList.size(); i++) {
                            if (((HomeActivityNew) getActivity()).mLeadStatusList.get(i).getName().equalsIgnoreCase(spinLeadStatus.getSelectedItem().toString())) {
                                mLeadStatusSelectedId = ((HomeActivityNew) getActivity()).mLeadStatusList.get(i).getId();
                            }
                        }
                        // The placeholder matches no status, so the id is forced to 0 and paging
                        // starts again at page 1.
                        if (spinLeadStatus.getSelectedItem().toString().equalsIgnoreCase("Select Asset Status")) {
                            mLeadStatusSelectedId = 0;
                            mCurrentPage = 1;
                            // The search box and mSearchParam are both cleared just above, so
                            // the fetch is not filtered by text.
                            getAllLeadList(recyclerTouchListener, fragment, mSearchParam, mLeadStatusSelectedId, mCurrentPage);
                        } else {
                            // A real status keeps the current mCurrentPage value.
                            getAllLeadList(recyclerTouchListener, fragment, mSearchParam, mLeadStatusSelectedId, mCurrentPage);

                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            ex.getMessage();
        }
        // This sits outside the try, so it runs even if the spinner setup throws. At first
        // mLeadStatusSelectedId is still 0 and mSearchParam is empty.
        getAllLeadList(recyclerTouchListener, fragment,mSearchParam,mLeadStatusSelectedId,mCurrentPage);

    }

    /**
     * Empties the shown list in place, resets paging and search state, and binds a new adapter
     * over the now empty list. If no list has loaded yet, mLeadList is null, the first line
     * throws, and the catch leaves everything as it was.
     */
    public void clearTaskList() {
        try {
            // The size is taken before clearing so the removal range covers the old rows: 12 rows
            // gives notifyItemRangeRemoved(0, 12).
            int size = mLeadList.size();
            mLeadList.clear();
            mAssetListAdapter.notifyItemRangeRemoved(0, size);
            isLoadFirstTime = true;
            mCurrentPage = 1;
            isLoading = false;
            isLastPage = false;
            mSearchParam = "";
            // Reuses the layout manager built by the last list response.
            mRecyclerViewLeadList.setLayoutManager(mLinearLayoutManager);

            mRecyclerViewLeadList.setItemAnimator(new DefaultItemAnimator());
            mAssetListAdapter = new AssetListAdapter(getActivity(), mLeadList, recyclerTouchListener, fragment, mCustomerList);
            mRecyclerViewLeadList.setAdapter(mAssetListAdapter);
            mAssetListAdapter.setClickListener(recyclerTouchListener);
            mAssetListAdapter.notifyDataSetChanged();

        }catch (Exception ex){
            ex.getMessage();
        }
    }

    /**
     * Logs a "lead_management" Firebase Analytics event carrying the user id, user group, current
     * time and platform.
     */
    private void FGALoadEvent() {
        Bundle bundleAsset = new Bundle();
        bundleAsset.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundleAsset.putString("Version_Name", "4.4.8");
        bundleAsset.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundleAsset.putString("Time", DateUtils.getDateForWithGAFormat());
        bundleAsset.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("lead_management", bundleAsset);
    }

    /**
     * Puts a new instance of this fragment into the home container and adds the change to the back
     * stack. The context must be an AppCompatActivity or the cast throws.
     */
    private void refresh() {
        Fragment fragment = null;
        AppCompatActivity activity = (AppCompatActivity) getContext();
        fragment = new AssetManagementFragment();
        activity.getSupportFragmentManager().beginTransaction().
                replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * The two buttons and the search view register this handler, so clicks on them do nothing
     * here.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Row taps reported by the adapters arrive here and have no effect.
     */
    @Override
    public void onClick(View view, int position) {
    }

    /**
     * Binds the search view to the activity's searchable configuration and sets up two-step
     * filtering: typing filters the current adapter only, while submitting also fetches from the
     * server.
     */
    private void setSearchFilter() {
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // listening to search query text change
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filters the loaded rows right away; the server fetch follows one second later
                // and replaces the adapter.
                if (mAssetListAdapter != null) {
                    // filter recycler view when query submitted
                    mAssetListAdapter.getFilter().filter(query);
                }
                // The submitted text is kept in mSearchParam until a status-spinner change
                // clears it.
                mSearchParam = query;
                // The status and page arguments passed here are not used by mockingNetworkDelay,
                // which reads the fields when it runs.
                mockingNetworkDelay(query,0,0);
                // Returning false lets the SearchView also take its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                if (mAssetListAdapter != null) {
                    // Text changes only filter rows already loaded; no request is made.
                    mAssetListAdapter.getFilter().filter(query);
                }
                return false;
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                // Returning false lets the SearchView carry out its normal close behaviour after
                // focus is cleared.
                return false;
            }
        });
    }

    /**
     * Waits 1000 ms and then fetches with the given text and with the status id and page held in
     * the fields at that moment. Each submit posts its own runnable and none cancels an earlier
     * one, so two quick submits lead to two fetches.
     */
    private void mockingNetworkDelay(String searchText,int LeadStatusID,int currentPage) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        // The handler is bound to the looper of the thread that created the fragment, the main
        // thread, so the fetch and the UI updates in its callback start there.
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sets the first-load flag again before the fetch.
                isLoadFirstTime = true;
                getAllLeadList(recyclerTouchListener,fragment ,searchText,mLeadStatusSelectedId,mCurrentPage);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Closes a progress dialog that may still be showing from getProductList.
        CommonFunction.hideProgressDialog(getActivity());
        // Passing null removes every pending delayed search fetch, so none runs after the view is
        // gone. Retrofit calls already queued are not cancelled here.
        mDelayHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }



    /**
     * checkCamera Permission
     */
    public boolean checkCameraPermission() {
        /* need to check Permission Here*/
        boolean storagePermission2 = false;
        // Result: on Android 13 and later, if at least one of the three media permissions is
        // granted and at least one of camera or write storage is granted, it returns true without
        // requesting. On older releases it never returns true. Whenever the media permissions are
        // all denied or the platform is older, camera and write storage are requested.
        try {
            boolean storagePermission1 = true;
            // READ_MEDIA_* permissions exist only from Android 13 (API 33).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int permissionStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO);
                int permissionStorage1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                int permissionStorage2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO);

                // The request is made only when all three are denied; one granted media permission
                // is enough to count as granted.
                if (permissionStorage != PackageManager.PERMISSION_GRANTED && permissionStorage1 != PackageManager.PERMISSION_GRANTED && permissionStorage2 != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, REQUEST_CODE_PERMISSIONS);
                } else {
                    storagePermission2 = true;
                }
            }
            int nCheckCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int nCheckWriteExternalPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);


            // Both must be denied for this branch; granting either one leads to the else branch.
            if (nCheckCameraPermission != PackageManager.PERMISSION_GRANTED && nCheckWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            } else {
                // Example: on API 33 with images and camera granted, this returns true and no
                // dialog is shown.
                if (storagePermission2) {
                    return storagePermission1;
                }
                // Reached when camera or storage is granted but the media check did not pass,
                // including on every release before Android 13; the method then returns false.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            }
        } catch (Exception ex) {
            // Any exception leaves the result at its current value, false unless the media check
            // already passed.
            ex.getMessage();
        }
        return storagePermission2;

    }

    /**
     * Takes over the Back key for this fragment's root view, which must be focused to receive key
     * events.
     */
    private void manageBackPress() {
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back puts a fresh instance of this fragment in the home container and returns
                // true, which consumes the key. Other keys return false and are handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    // handle back button's click listener
                    AssetManagementFragment newFragment = new AssetManagementFragment();
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.home_fragment_container, newFragment)
                            .addToBackStack(null).commit();

                    return true;
                }
                return false;
            }
        });
    }
}
