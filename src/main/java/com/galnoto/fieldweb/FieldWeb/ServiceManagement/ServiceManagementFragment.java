/*
 * Shows a searchable list of service types fetched from a server for the signed-in user.
 * onCreateView binds the views, hides the host activity's header views, logs an analytics load
 * event and starts getServiceTypeList. The Retrofit callback in getServiceTypeList rebuilds the
 * recycler view's adapter and wires up the SearchView. Typing filters the rows already loaded;
 * submitting also stores the query in mSearchParam and, after a delay posted on mDelayHandler,
 * fetches the list again from the server with it. onDestroyView hides the progress dialog and
 * drops pending posts on mDelayHandler.
 */
package com.galnoto.fieldweb.FieldWeb.ServiceManagement;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ServiceTypeListAdapter;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceTypeListDTO;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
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
 * The fragment is its own RecyclerTouchListener, so adapter item clicks come back to onClick(View,
 * int). As a View.OnClickListener it also receives clicks from the buttons and the search view.
 */
public class ServiceManagementFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener {
    private View mRootView;
    private Button mButtonInventory,mButtonIssuedItems,mAddService;
    private SearchView mSearchView;
    protected static String TAG = "ServiceManagementFragment";
    private RecyclerView mRecyclerViewItemsList;
    /**
     * Holds the result list from the last successful response; each response replaces it rather
     * than adding to it.
     */
    public List<ServiceTypeListDTO.ResultData> mServiceList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    /**
     * Service names copied from mServiceList, rebuilt on each non-empty response.
     */
    public ArrayList<String> mItemsNameList;
    public ArrayList<String> mUsersNameList;
    private RecyclerView.LayoutManager mLayoutManager;
    private ServiceTypeListAdapter mServiceTypeListAdapter;

    RecyclerTouchListener recyclerTouchListener;
    Fragment fragment;
    /**
     * Query sent to the server; it stays empty until a search is submitted, so the first load asks
     * with an empty string.
     */
    private String mSearchParam = "";
    private boolean mAllItemApiCall = false;
    private boolean mItemListApiCall = false;
    private boolean mUserListApiCall = false;
    /**
     * Set to "INV" in onCreateView; the query listeners filter or reload only while it equals
     * that, ignoring case.
     */
    private String mSelection = "";


    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    /**
     * Page number sent with each request; it starts at PAGE_START (1) and nothing in this class
     * changes it, so every load asks for the same page.
     */
    private int mCurrentPage = PAGE_START;
    private boolean isLoadFirstTime = false;
    /**
     * One handler is shared by every delayed reload, so onDestroyView can cancel them all in one
     * call.
     */
    private final Handler mDelayHandler = new Handler();

    ImageView noResultImg;

    public ServiceManagementFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.service_management_fragment, container, false);
        mButtonInventory = mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = mRootView.findViewById(R.id.button_issued_item);
        mAddService = mRootView.findViewById(R.id.plus_service);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        // Both fields hold this fragment, so the anonymous callbacks and the delayed Runnable can
        // hand it to the adapter.
        recyclerTouchListener= this;
        fragment= this;
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // The request starts before mRecyclerViewItemsList is looked up. This works because the
        // enqueued callback runs later, after onCreateView has assigned the field.
        getServiceTypeList(recyclerTouchListener,fragment,mSearchParam);

        mRecyclerViewItemsList = mRootView.findViewById(R.id.recycler_item_list);

        FGALoadEvent();

        mSelection = "INV";

        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);
        mAddService.setOnClickListener(this);

        // This listener replaces the one set on mAddService just above, so the plus button opens
        // the add dialog instead of reaching onClick(View).
        mAddService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If view.getContext() is not an AppCompatActivity, the cast throws, the catch
                    // swallows it and the tap does nothing.
                    final AppCompatActivity appCompatActivity = (AppCompatActivity) view.getContext();

                    AddUpdateServiceDialog.getInstance().addService(getContext(), appCompatActivity);
                }catch (Exception e){
                    e.getMessage();
                }
            }
        });

        return mRootView;
    }

    /**
     * Sends the same request as the first load: the stored mSearchParam at mCurrentPage.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getServiceTypeList(recyclerTouchListener,fragment,mSearchParam);
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /**
     * Loads the service type list for the current user and shows it in the recycler view
     *
     * @param recyclerTouchListener
     * @param fragment
     * @param searchParam
     */
    public void getServiceTypeList(RecyclerTouchListener recyclerTouchListener, Fragment fragment, String searchParam) {
        try {
            // Without a network connection, no request is made and a no-connection dialog is
            // shown; the list keeps what it showed before.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                // The user id from shared preferences is sent as the client id, and the stored
                // token is prefixed with "Bearer " and sent with the request.
                int clientId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                RetrofitClient.getInstance(FacebookSdk.getApplicationContext())
                        .getMyApi().getServiceTypeList(clientId,searchParam,mCurrentPage,"Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken())
                        .enqueue(new Callback<ServiceTypeListDTO>() {
                            @Override
                            public void onResponse(Call<ServiceTypeListDTO> call, Response<ServiceTypeListDTO> response) {
                                try {
                                    // Only status 200 counts as success; any other code just hides
                                    // the progress dialog and leaves the list unchanged.
                                    if (response.code() == 200) {
                                        CommonFunction.hideProgressDialog(getActivity());
                                        FWLogger.logInfo(TAG, "Get Services list");

                                        mServiceList = new ArrayList<>();

                                        ServiceTypeListDTO serviceTypeListDTO = response.body();
                                        // If the body or its result list is null, the size call
                                        // below throws and the catch logs it; the progress dialog
                                        // has already been hidden by then.
                                        mServiceList = serviceTypeListDTO.getResultData();
                                        // A non-empty result rebuilds the layout manager and
                                        // adapter from scratch. For example, three results give
                                        // three rows and three names in mItemsNameList.
                                        if (mServiceList.size() > 0) {
                                            mRecyclerViewItemsList.setVisibility(View.VISIBLE);
                                            noResultImg.setVisibility(View.GONE);
                                            mItemsNameList = new ArrayList<>();

                                            for (ServiceTypeListDTO.ResultData resultData : mServiceList) {
                                                mItemsNameList.add(resultData.getServiceName());
                                                FWLogger.logInfo(TAG, resultData.getServiceName());
                                            }
                                            mLayoutManager = new LinearLayoutManager(getActivity());
                                            mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                            mRecyclerViewItemsList.setItemAnimator(new DefaultItemAnimator());

                                            mServiceTypeListAdapter = new ServiceTypeListAdapter(getActivity(),
                                                    mServiceList, recyclerTouchListener, fragment);
                                            mRecyclerViewItemsList.setAdapter(mServiceTypeListAdapter);
                                            mServiceTypeListAdapter.setClickListener(recyclerTouchListener);

                                            // Query listeners are attached only once an adapter
                                            // exists, so if the first response is empty, the
                                            // SearchView has no query listener yet.
                                            setSearchFilter();

                                        }else {
                                            mRecyclerViewItemsList.setVisibility(View.GONE);
                                            noResultImg.setVisibility(View.VISIBLE);
                                            noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                        }


                                    } else {
                                        CommonFunction.hideProgressDialog(getActivity());
                                    }
                                } catch (Exception e) {
                                    FWLogger.logInfo(TAG, "Exception in GetServiceTypeList API: " + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<ServiceTypeListDTO> call, Throwable t) {
                                // On a network failure the dialog is hidden and a log line is
                                // written; the screen itself does not change.
                                CommonFunction.hideProgressDialog(getActivity());
                                FWLogger.logInfo(TAG, "Exception in GetServiceTypeList API:");
                            }
                        });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
            e.getMessage();
        }
    }

    @Override
    public void onClick(View view) {
        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");

        switch (view.getId()) {

        }
    }

    /**
     * Logs an "item_inventory" Firebase Analytics event each time the view is created, tagged with
     * the user id, user group, formatted time and platform.
     */
    private void FGALoadEvent() {
        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");

        FirebaseAnalytics.getInstance(getContext()).logEvent("item_inventory", params);
    }

    /**
     * Replaces the current screen in home_fragment_container with a new instance and adds the
     * transaction to the back stack, so Back returns to this one. getContext() must be an
     * AppCompatActivity.
     */
    private void refresh() {
        final AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
        ServiceManagementFragment serviceManagementFragment = new ServiceManagementFragment();
        appCompatActivity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, serviceManagementFragment).addToBackStack(null).commit();
    }

    /**
     * This Method is for recyclerview adapter click event
     *
     * @param view
     * @param position
     */
    @Override
    public void onClick(final View view, final int position) {
        // Only a click reported with the search view's id is handled: it expands the SearchView
        // and makes it focusable. Other ids are ignored.
        switch (view.getId()) {
            case R.id.edittext_search:
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
        }
    }
    private void setSearchFilter() {
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // The SearchableInfo comes from the host activity's component, so that activity's
        // searchable configuration applies.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Integer.MAX_VALUE lets the expanded SearchView take all the width it is given.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setIconified(false);
        // The view is left expanded but without input focus after each load.
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {
                // On submit, the adapter filters the current rows at once, then the query is saved
                // and a server reload follows. For example, submitting "pump" filters the shown
                // rows, then about a second later fetches again with searchParam "pump".
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (mServiceTypeListAdapter != null) {
                        mServiceTypeListAdapter.getFilter().filter(queryText);
                    }
                    mSearchParam = queryText;
                    mockingNetworkDelay(queryText,0,0);

                }
                // Returning false lets the SearchView also carry out its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only filters rows already loaded; no request is sent until the query is
                // submitted.
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (mServiceTypeListAdapter != null) {
                        mServiceTypeListAdapter.getFilter().filter(newText);
                    }

                }
                return false;
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            public boolean onClose() {
                // Closing only drops focus; the adapter filter and mSearchParam keep their last
                // values.
                mSearchView.clearFocus();
                // Returning false lets the SearchView's default close behaviour run as well.
                return false;
            }
        });
    }

    /**
     * Reloads the service list with the current search parameter after a short delay,
     * run with help of Handler
     */
    @SuppressLint("LongLogTag")
    private void mockingNetworkDelay(String searchParam, int userIds, int statusId) {
        // The Runnable reads the mSearchParam field when it runs, not when it is posted. So if two
        // submits land within the delay, both pending reloads use the later query.
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        // The Handler posts to the main thread, where the fragment was made. After 1000 ms the list
        // is reloaded.
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                    getServiceTypeList(recyclerTouchListener, fragment, mSearchParam);

            }
        }, 1000);
    }



    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Hides a progress dialog that a request still in flight may have left showing.
        CommonFunction.hideProgressDialog(getActivity());
        // Passing null removes every pending Runnable and message on this handler, so a queued
        // search reload cannot call getServiceTypeList after the view is destroyed.
        mDelayHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
