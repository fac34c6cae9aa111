/*
 * Shows the sub-categories of one service category: it reads the category's ID, name, description
 * and image from the fragment arguments, draws a header with the name and image, and requests the
 * list from the API through Retrofit. The asynchronous response rebuilds the RecyclerView adapter,
 * or shows a no-result image when the list is empty, and then wires up the search view. Submitting
 * a search filters the adapter locally, stores the query in mSearchParam and, one second later,
 * requests the list again with that query. The host activity must be HomeActivityNew, and the
 * progress dialog shown for a request is hidden on its response, its failure or when the view is
 * destroyed.
 */
package com.galnoto.fieldweb.FieldWeb.ServiceManagement;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ServiceAdapter.ServiceFirstSubCategoryListAdapter;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceSubCategoryListDTO;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.AddUpdateServiceDialog;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ServiceSubCategoryFragmentFirstElement extends Fragment implements View.OnClickListener, RecyclerTouchListener {

    protected static String TAG = ServiceSubCategoryFragmentFirstElement.class.getSimpleName();
    private Button mButtonInventory;
    private Button mButtonIssuedItems;
    private RecyclerView mRecyclerViewItemsList;
    private View mRootView;
    private RecyclerView.LayoutManager mLayoutManager;
    private ServiceFirstSubCategoryListAdapter mServiceSubCategoryListAdapter;
    /**
     * Replaced by the result list of each 200 response and handed to a new adapter, so it always
     * reflects the latest request.
     */
    public List<ServiceSubCategoryListDTO.ResultData> mServiceList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    /**
     * mItemsNameList is rebuilt on each non-empty response with the sub-category names, in the
     * order the API returned them.
     */
    public ArrayList<String> mItemsNameList, mUsersNameList;
    private SearchView mSearchView;
    /**
     * Sent as the search argument of every list request; it starts empty and changes only when a
     * query is submitted.
     */
    private String mSearchParam = "";
    private boolean mAllItemApiCall = false, mItemListApiCall = false, mUserListApiCall = false;
    private Button mAddService;
    /**
     * Set to "INV" in onCreateView; both search listeners act only while it holds that value.
     */
    private String mSelection = "";
    private boolean isLoading = false, isLastPage = false;
    private static final int PAGE_START = 1;
    /**
     * mCurrentPage is sent as the page number of each request and starts at PAGE_START, 1.
     */
    private int TOTAL_PAGES = 0, mCurrentPage = PAGE_START;
    /**
     * This field and fragment both hold this instance; they are passed to the adapter so row
     * events come back here.
     */
    RecyclerTouchListener recyclerTouchListener;
    ImageView noResultImg;
    ImageView imageview;
    TextView txtCategory;
    Fragment fragment;
    /**
     * Set to true by the delayed search refetch.
     */
    private boolean isLoadFirstTime = false;

    // service category details
    private int serviceCategoryID;
    /**
     * Filled from the fragment arguments in onCreateView and used for the header, the image and
     * the API request.
     */
    private String serviceCategoryName;
    private String serviceCategoryImage;
    private String serviceCategoryDescription;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = layoutInflater.inflate(R.layout.service_sub_cat_frgmnt_fstelement, container, false);
        mButtonInventory = (Button) mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = (Button) mRootView.findViewById(R.id.button_issued_item);
        mAddService = (Button) mRootView.findViewById(R.id.plus_service);
        noResultImg = (ImageView) mRootView.findViewById(R.id.noResultImg);
        imageview = (ImageView) mRootView.findViewById(R.id.imageview_sub_category);
        txtCategory = (TextView) mRootView.findViewById(R.id.txtCategory);
        recyclerTouchListener = this;
        fragment = this;
        // hide the home header items
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        // A missing argument bundle leaves all four category fields at their defaults: the ID 0
        // and the strings null.
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // getInt returns 0 when the key is absent, so the request would then ask for
                // category 0.
                serviceCategoryID = bundle.getInt("serviceCategoryID");
                serviceCategoryName = bundle.getString("serviceCategoryName");
                serviceCategoryDescription = bundle.getString("serviceCategoryDescription");
                serviceCategoryImage = bundle.getString("serviceCategoryImage");
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Runs before mRecyclerViewItemsList is assigned; this works because the Retrofit callback
        // is delivered later on the main thread, after onCreateView has returned.
        getSubServiceCategoryList(recyclerTouchListener,fragment,mSearchParam);
        mRecyclerViewItemsList = (RecyclerView) mRootView.findViewById(R.id.recycler_item_list);
        FGALoadEvent();

        // Enables the search handlers in setSearchFilter, which compare against this value.
        mSelection = "INV";
        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);
        mAddService.setOnClickListener(this);
        // For a category named "Plumbing" this shows "Category / Plumbing"; with no arguments it
        // shows "Category / null".
        txtCategory.setText("Category / "+serviceCategoryName);
        try {
            // Both caches are bypassed so the image is fetched again each time; the placeholder
            // shows while loading and onError puts the same default back on failure.
            Picasso.get()
                    .load(serviceCategoryImage)
                    .placeholder(R.drawable.servicelist_default)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageview, new Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        @Override
                        public void onError(Exception e) {
                            imageview.setImageResource(R.drawable.servicelist_default);
                        }
                    });
        }catch (Exception e){
            e.getMessage();
        }

        // Replaces the listener set on this button a few lines above, so a tap opens the add
        // dialog instead of reaching onClick(View).
        mAddService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    // Opens the dialog for adding a sub-category under the current category ID;
                    // any exception from the cast or the dialog is caught here.
                    AddUpdateServiceDialog.getInstance().addSubCategory(getContext(),activity,serviceCategoryID);
                }catch (Exception e){
                    e.getMessage();
                }
            }
        });

        return mRootView;
    }

    /**
     * Re-requests the list with the current page number and the stored search text.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getSubServiceCategoryList(recyclerTouchListener,fragment,mSearchParam);
    }

    @Override
    public void onResume() {
        super.onResume();

        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /**
     * method to get SubServiceTypeDetails
     */

    public void getSubServiceCategoryList(RecyclerTouchListener recyclerTouchListener,Fragment fragment,String search) {
        try {
            // With no network the request is skipped and a no-connection dialog is shown instead,
            // so no progress dialog is left open.
            boolean isConnected = Connectivity.isNetworkAvailableRetro(getActivity());
            if (isConnected) {
                CommonFunction.showProgressDialog(getActivity());
                // The user ID stored in shared preferences is sent as the company ID.
                int mCompanyId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api mApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                int serviceCatID = serviceCategoryID;
                int mPage = mCurrentPage;
                String mLoginToken = SharedPrefManager.getInstance(getActivity()).getUserToken();
                // The stored login token is sent as an HTTP Authorization value in the form
                // "Bearer <token>".
                String mBearerToken = "Bearer " + mLoginToken;
                Call<ServiceSubCategoryListDTO> serviceSubCategoryListCall = mApi.getSubServiceTypeList(mCompanyId,serviceCatID,search,mPage,mBearerToken);
                // The call runs asynchronously; onResponse or onFailure hides the progress dialog
                // shown above.
                serviceSubCategoryListCall.enqueue(new retrofit2.Callback<ServiceSubCategoryListDTO>() {
                    @Override
                    public void onResponse(Call<ServiceSubCategoryListDTO> call, Response<ServiceSubCategoryListDTO> response) {
                        try {
                            // Only a 200 response updates the list here.
                            CommonFunction.hideProgressDialog(getActivity());
                            // Any other status code only hides the dialog, leaving the previous
                            // list and views unchanged.
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Services list");
                                mServiceList = new ArrayList<>();
                                ServiceSubCategoryListDTO serviceSubCategoryListDTO = response.body();
                                mServiceList = serviceSubCategoryListDTO.getResultData();
                                // A non-empty list shows the RecyclerView; an empty one hides it
                                // and shows the no-result image instead.
                                if (mServiceList.size() > 0) {
                                    mRecyclerViewItemsList.setVisibility(View.VISIBLE);
                                    noResultImg.setVisibility(View.GONE);
                                    mItemsNameList = new ArrayList<>();
                                    for (ServiceSubCategoryListDTO.ResultData resultData : mServiceList) {
                                        mItemsNameList.add(resultData.getServiceTypeSubCategoryName());
                                        FWLogger.logInfo(TAG, resultData.getServiceTypeSubCategoryName());
                                    }
                                    // Each successful response builds a new layout manager and
                                    // adapter, so a search result replaces the previous list
                                    // entirely rather than being appended.
                                    mLayoutManager = new LinearLayoutManager(getActivity());
                                    mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                    mRecyclerViewItemsList.setItemAnimator(new DefaultItemAnimator());
                                    mServiceSubCategoryListAdapter = new ServiceFirstSubCategoryListAdapter(getActivity(), mServiceList,recyclerTouchListener,fragment);
                                    mRecyclerViewItemsList.setAdapter(mServiceSubCategoryListAdapter);
                                    // Registers this fragment for row clicks, which arrive in
                                    // onClick(View, int).
                                    mServiceSubCategoryListAdapter.setClickListener(recyclerTouchListener);
                                    // Called after the adapter exists, so the search listeners can
                                    // filter it.
                                    setSearchFilter();
                                } else {
                                        mRecyclerViewItemsList.setVisibility(View.GONE);
                                        noResultImg.setVisibility(View.VISIBLE);
                                        //show no result image.
                                        noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                }
                            }
                        } catch (Exception e) {

                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceSubCategoryListDTO> call, Throwable t) {
                        // On a network failure only the dialog is hidden; the current list stays
                        // on screen.
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in getSubServiceCategoryList API:");
                    }
                });
            } else {
                // internet not available
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in getSubServiceCategoryList API:");
            e.getMessage();
        }
    }

    @Override
    public void onClick(View view) {
        // Builds the same analytics parameters as FGALoadEvent: user ID, version name, user group,
        // a timestamp and the platform.
        Bundle bundle=new Bundle();
        bundle.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId()); // Pass user id values
        bundle.putString("Version_Name", "4.4.8");  // Pass app version name
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup()); // Pass user type
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());  // PassToday date and time
        bundle.putString("Platform","Android");  // Pass Platform Name
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Logs the "item_inventory" Firebase Analytics event when the view is created, with the user
     * ID, user group, a formatted timestamp and platform.
     */
    private void FGALoadEvent(){
        Bundle bundle=new Bundle();
        bundle.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId()); // Pass user id values
        bundle.putString("Version_Name", "4.4.8");  // Pass app version name
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup()); // Pass user type
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());  // PassToday date and time
        bundle.putString("Platform","Android");  // Pass Platform Name
        FirebaseAnalytics.getInstance(getContext()).logEvent("item_inventory", bundle);
    }

    /**
     * Replaces the home fragment container with a new instance of this fragment and adds it to the
     * back stack; the new instance gets no argument bundle, so it reads no category details.
     */
    private void refresh(){
        AppCompatActivity activity = (AppCompatActivity) getContext();
        ServiceSubCategoryFragmentFirstElement itemsInventoryFragment = new ServiceSubCategoryFragmentFirstElement();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, itemsInventoryFragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.edittext_search:
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
            default:
                break;

        }
    }

    private void setSearchFilter() {
        // Links the search view to the activity's searchable configuration, expands it at full
        // width and clears focus so the keyboard does not open on its own.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        // listening to search query text change
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // On submit the adapter is filtered at once, then the query is stored and a server
                // request with it is scheduled.
                if (mSelection.equalsIgnoreCase("INV")) {
                    // filter recycler view when query submitted
                    if (mServiceSubCategoryListAdapter != null) {
                        mServiceSubCategoryListAdapter.getFilter().filter(query);
                    }
                    mSearchParam = query;
                    // The param, from and to arguments are not read; the delayed request uses
                    // mSearchParam, which was set on the line above.
                    mockingNetworkDelay(query, 0, 0);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing filters only the loaded rows in the adapter and makes no network request.
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (mServiceSubCategoryListAdapter != null) {
                        mServiceSubCategoryListAdapter.getFilter().filter(query);
                    }
                }// filter recycler view when text is changed
                return false;
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing the search clears focus; returning false lets the SearchView run its
                // default close behaviour.
                mSearchView.clearFocus();
                return false;
            }
        });

    }

    private void mockingNetworkDelay(String param, int from, int to) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        // The Handler is bound to the calling thread's looper, the main thread here, so the
        // request starts on that thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getSubServiceCategoryList(recyclerTouchListener,fragment,mSearchParam);
            }
        }, 1000);

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Hides a progress dialog still showing for a pending request, so it does not outlive the
        // view.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }

}
