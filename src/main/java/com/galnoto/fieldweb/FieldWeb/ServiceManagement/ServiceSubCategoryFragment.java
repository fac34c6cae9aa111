/*
 * Shows the sub-categories of one service category, whose id, name and image URL come from the
 * fragment arguments. onCreateView fills the header, starts a Retrofit request and wires the add
 * button. The request sends the user id, category id, search text, page number and a bearer token.
 * Its callback either fills a RecyclerView through ServiceSubCategoryListAdapter or shows a
 * no-result image. Typing in the search view filters the adapter locally, and submitting stores
 * the query and repeats the request after one second. A progress dialog is shown before each
 * request and hidden on response, on failure and when the view is destroyed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ServiceSubCategoryListAdapter;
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

/**
 * Implements RecyclerTouchListener so the fragment can hand itself to the adapter as the row click
 * listener.
 */
public class ServiceSubCategoryFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener {
    private static final int PAGE_START = 1;
    protected static String TAG = ServiceSubCategoryFragment.class.getSimpleName();
    /**
     * Rebuilt on each non-empty response with the sub-category names, in the same order as the
     * result list.
     */
    public ArrayList<String> mItemsNameList;
    public ArrayList<String> mUsersNameList;
    //Views
    RecyclerTouchListener recyclerTouchListener;
    Fragment fragment;
    ImageView imageview;
    ImageView noResultImg;
    TextView txtCategory;
    /**
     * Replaced by the result list of each 200 response and passed straight to a new adapter.
     */
    public List<ServiceSubCategoryListDTO.ResultData> mServiceList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    private SearchView mSearchView;
    /**
     * Starts empty, so the first request sends an empty search string; it changes only when a
     * query is submitted.
     */
    private String mSearchParam = "";
    private Button mButtonInventory;
    private Button mButtonIssuedItems;
    private Button mAddService;
    private RecyclerView mRecyclerViewItemsList;
    private RecyclerView.LayoutManager mLayoutManager;
    private ServiceSubCategoryListAdapter mServiceSubCategoryListAdapter;

    /**
     * RootView
     */
    private View mRootView;

    /**
     * Api call selection
     */
    private boolean mAllItemApiCall = false;
    private boolean mItemListApiCall = false;
    private boolean mUserListApiCall = false;
    /**
     * Set to "INV" in onCreateView, and both search listeners act only while it equals "INV"
     * ignoring case.
     */
    private String mSelection = "";
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    /**
     * Sent as the page number of each request; it starts at PAGE_START, so the first request asks
     * for page 1.
     */
    private int mCurrentPage = PAGE_START;
    private boolean isLoadFirstTime = false;
    private String serviceCategoryName;
    private String serviceCategoryDescription;
    private String serviceCategoryImage;
    /**
     * Stays 0 when there are no arguments, because Bundle.getInt defaults to 0. It is used both
     * for the list request and for the add-sub-category dialog.
     */
    private int serviceCategoryID;


    /**
     * On create View of the fragment
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.service_sub_category_fragment, container, false);
        mButtonInventory = mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = mRootView.findViewById(R.id.button_issued_item);
        mAddService = mRootView.findViewById(R.id.plus_service);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        imageview = mRootView.findViewById(R.id.imageview_sub_category);
        txtCategory = mRootView.findViewById(R.id.txtCategory);
        // Kept in fields so the asynchronous callback and the delayed search runnable can pass the
        // same listener and fragment to the adapter.
        recyclerTouchListener = this;
        fragment =this;

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        // Without arguments the category fields keep their defaults, so the title below reads
        // "Category / null".
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                serviceCategoryID = bundle.getInt ("serviceCategoryID");
                serviceCategoryName = bundle.getString ("serviceCategoryName");
                serviceCategoryDescription = bundle.getString ("serviceCategoryDescription");
                serviceCategoryImage = bundle.getString ("serviceCategoryImage");
            }
        }catch (Exception e)
        {
            e.getMessage();
        }
        // The request runs asynchronously and its callback fires after onCreateView returns, by
        // which time the recycler view field below has been assigned.
        getSubServiceCategoryList (recyclerTouchListener,fragment,mSearchParam);
        mRecyclerViewItemsList = mRootView.findViewById(R.id.recycler_item_list);
        // Logs the analytics event once each time the view is created.
        FGALoadEvent();
        /** Default selection*/
        mSelection = "INV";
        /*Listeners*/
        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);
        // A View keeps only one click listener, so this registration is replaced by the anonymous
        // listener set further down.
        mAddService.setOnClickListener(this);
        txtCategory.setText("Category / "+serviceCategoryName);
        try {
            // Both Picasso caches are bypassed, so the image is fetched again each time the view
            // is created; the default drawable shows while loading.
            Picasso.get().load(serviceCategoryImage).placeholder(R.drawable.servicelist_default).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(imageview, new com.squareup.picasso.Callback () {
                @Override
                public void onSuccess () {
                }

                @Override
                public void onError (Exception e) {
                    // On a failed load the default drawable is set again, so the header never
                    // stays blank.
                    imageview.setImageResource(R.drawable.servicelist_default);
                }
            });
        }catch (Exception e)
        {
            e.getMessage();
        }

        mAddService.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                try {
                    // The clicked view's context is cast to AppCompatActivity; a failed cast is
                    // caught and the click does nothing.
                    AppCompatActivity activity = (AppCompatActivity) (v.getContext());
                    // Passes the current category id so the dialog adds the new sub-category under
                    // this category.
                    AddUpdateServiceDialog.getInstance().addSubCategory(ServiceSubCategoryFragment.this.getContext(), activity, serviceCategoryID);
                }catch (Exception e)
                {
                    e.getMessage();
                }
            }
        });

        return mRootView;
    }

    private void loadNextPage () {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);

        getSubServiceCategoryList (recyclerTouchListener,fragment,mSearchParam);
    }
    @Override
    public void onResume () {
        super.onResume();
        // Only logs, so returning to the fragment does not reload the list.
        FWLogger.logInfo(TAG, "On Resume Called " );
    }
    /*
    Get subservice category list for particular service category
     */
    public void getSubServiceCategoryList (final RecyclerTouchListener recyclerTouchListener, final Fragment fragment, String searchParam) {
        // Any exception thrown while building or queueing the call is caught and logged, so a
        // failure never leaves the fragment.
        try {
            // When offline, a no-connection dialog is shown and no request or progress dialog is
            // started.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api getServicesListRequest = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                // The token is sent as "Bearer " plus the stored token, alongside the user id,
                // category id, search text and current page.
                Call<ServiceSubCategoryListDTO> call = getServicesListRequest.getSubServiceTypeList( userId,serviceCategoryID,searchParam, mCurrentPage, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call.enqueue(new retrofit2.Callback<ServiceSubCategoryListDTO>() {
                    @Override
                    public void onResponse (Call<ServiceSubCategoryListDTO> call, Response<ServiceSubCategoryListDTO> response) {
                        try {
                            // The dialog is hidden before the body is parsed, so it also closes
                            // when parsing throws.
                            CommonFunction.hideProgressDialog(getActivity());
                            // Only status 200 updates the screen; any other status just closes the
                            // dialog and leaves the previous list in place.
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Services list");
                                mServiceList = new ArrayList<>();
                                final ServiceSubCategoryListDTO mServiceListAllData = response.body();
                                mServiceList = mServiceListAllData.getResultData();
                                // For example, three results make the list visible, fill
                                // mItemsNameList with three names and build a new adapter over
                                // them.
                                if (mServiceList.size() > 0) {
                                    noResultImg.setVisibility(View.GONE);
                                    mRecyclerViewItemsList.setVisibility(View.VISIBLE);
                                    mItemsNameList = new ArrayList<>();
                                    for (ServiceSubCategoryListDTO.ResultData itemList : mServiceList) {
                                        mItemsNameList.add(itemList.getServiceTypeSubCategoryName());
                                        FWLogger.logInfo(TAG, itemList.getServiceTypeSubCategoryName());
                                    }
                                    /* Set recycler view with sub category list */
                                    mLayoutManager = new LinearLayoutManager(getActivity());
                                    // A new layout manager and adapter are built on each response,
                                    // so every reload or search replaces the whole list rather
                                    // than appending a page.
                                    mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                    mRecyclerViewItemsList.setItemAnimator(new DefaultItemAnimator());
                                    mServiceSubCategoryListAdapter = new ServiceSubCategoryListAdapter(getActivity(), mServiceList, recyclerTouchListener, fragment);
                                    mRecyclerViewItemsList.setAdapter(mServiceSubCategoryListAdapter);
                                    mServiceSubCategoryListAdapter.setClickListener(recyclerTouchListener);
                                    // Runs again after every non-empty response, so the search
                                    // listeners are registered anew each time the list is rebuilt.
                                    setSearchFilter();
                                }
                                /*
                                 * No sub categories: show the no result image*/
                                else {
                                    // An empty result hides the list and shows the no-result
                                    // drawable in its place.
                                    mRecyclerViewItemsList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure (Call<ServiceSubCategoryListDTO> call, Throwable t) {
                        // A network failure only closes the dialog and logs, leaving whatever was
                        // shown before.
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in getSubServiceCategoryList API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in getSubServiceCategoryList API:");
            e.getMessage();
        }
    }
    @Override
    public void onClick (View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");
    }

    /**
     * To send logs for Google analytics
     */
    private void FGALoadEvent () {
        // Collects the user id, a fixed version name, the user group, the formatted time and the
        // platform for the event.
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Sends the bundle to Firebase Analytics under the event name "item_inventory".
        mFirebaseAnalytics.logEvent("item_inventory", bundle);
    }

    /**
     * To refresh the fragment by replacing
     */
    private void refresh () {
        AppCompatActivity activity = (AppCompatActivity) getContext();
        Fragment myFragment = new ServiceSubCategoryFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
    }

    @Override
    public void onClick (View view, int position) {
        // Only a click reported with the search edit text's id is acted on: it expands and focuses
        // the search view. Every other id falls through with no effect.
        switch (view.getId()) {
            case R.id.edittext_search:
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the search view to filter the sub category list
     */
    private void setSearchFilter () {
        // Ties the search view to the searchable configuration of the host activity's component.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // Expands the search view, then clears focus so the keyboard does not open on its own.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit (String query) {
                // On submit the adapter filters locally at once, then the query is stored and a
                // server request is scheduled.
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (mServiceSubCategoryListAdapter != null) {
                        mServiceSubCategoryListAdapter.getFilter().filter(query);
                    }
                    mSearchParam = query;
                    mockingNetworkDelay(query, 0, 0);

                }
                // Returning false lets SearchView also carry out its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange (String newText) {

                // Text changes only filter the adapter's current items and never start a request.
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (mServiceSubCategoryListAdapter != null) {
                        mServiceSubCategoryListAdapter.getFilter().filter(newText);
                    }

                }

                return false;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose () {
                // Returning false keeps SearchView's default close behaviour after focus is
                // cleared.
                mSearchView.clearFocus();
                return false;
            }
        });
    }

    /**
     * The offset and limit arguments are not read. The method waits 1000 ms and then repeats the
     * list request.
     */
    private void mockingNetworkDelay (final String query, int offset, int limit) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);

        // The no-argument Handler posts to the looper of the calling thread, which here is the UI
        // thread running the query listener.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                isLoadFirstTime = true;
                // mSearchParam is read when the runnable runs, not when it is posted. So
                // submitting "ac" and then "ace" within one second sends two requests, both for
                // "ace".
                getSubServiceCategoryList(recyclerTouchListener,fragment,mSearchParam);

            }
        }, 1000);
    }

    @Override
    public void onDestroyView () {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Closes any dialog still open, so it does not outlive the fragment's view.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }
}
