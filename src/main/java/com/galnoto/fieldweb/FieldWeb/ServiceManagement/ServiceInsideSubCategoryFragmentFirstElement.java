/*
 * Shows the services of one sub category in a searchable list. onCreateView reads the sub category
 * id, name and image from the fragment arguments, hides the host's header views, sets the title
 * and picture, and starts the first service-list request. Each successful response rebuilds the
 * RecyclerView adapter and then re-attaches the search listeners. Submitting a query filters the
 * current adapter at once, stores the text in mSearchParam and schedules a server reload one
 * second later. onDestroyView hides the progress dialog and drops any reload still waiting in the
 * handler.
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

import com.galnoto.fieldweb.Adapter.ServiceListInsideSubCategoryAdapter;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceListInsideSubCategoryDTO;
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

public class ServiceInsideSubCategoryFragmentFirstElement extends Fragment implements View.OnClickListener, RecyclerTouchListener {
    protected static String TAG = ServiceInsideSubCategoryFragmentFirstElement.class.getSimpleName();
    private static final int PAGE_START = 1;
    private View mRootView;
    RecyclerTouchListener recyclerTouchListener;
    Fragment fragment;
    public List<ServiceListInsideSubCategoryDTO.ResultData> mServiceList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    ImageView mImageView;
    TextView mTextView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Button mButtonInventory;
    private Button mButtonIssuedItems;
    private Button mAddService;
    private RecyclerView mRecyclerViewItemsList;
    private ServiceListInsideSubCategoryAdapter mServiceTypeListAdapter;
    public ArrayList<String> mItemsNameList;
    public ArrayList<String> mUsersNameList;
    private SearchView mSearchView;
    private String mSearchParam = "";
    private boolean mAllItemApiCall = false;
    private boolean mItemListApiCall = false;
    private boolean mUserListApiCall = false;
    private String mSelection = "";
    ImageView noResultImg;

    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int mCurrentPage = PAGE_START;

    int SubCategoryId;
    String SubCategoryName;
    String SubCategoryImage;

    // To Load First Page Or Loading More Data Based On Scrolling Or In Case Of PTR
    private boolean isLoadFirstTime = false;
    private final Handler mDelayHandler = new Handler();

    public ServiceInsideSubCategoryFragmentFirstElement() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned root to the container itself.
        mRootView = inflater.inflate(R.layout.service_list_inside_sub_category_fragment_firstelement, container, false);
        mButtonInventory = mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = mRootView.findViewById(R.id.button_issued_item);
        mAddService = mRootView.findViewById(R.id.plus_service);
        mTextView = mRootView.findViewById(R.id.txtSubCategory);
        mImageView = mRootView.findViewById(R.id.imageview_sub_category);
        mSearchView = mRootView.findViewById(R.id.edittext_search);

        noResultImg = mRootView.findViewById(R.id.noResultImg);

        // These references are kept so the reload runnable and the adapter get this fragment as
        // both listener and owner. The casts below are outside any try, so the host activity must
        // be HomeActivityNew or a ClassCastException escapes onCreateView.
        recyclerTouchListener = this;
        fragment = this;
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // If a key is missing, getInt yields 0 and getString yields null, so a missing name later
        // shows the title "Sub Category / null".
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                SubCategoryId = bundle.getInt("serviceSubCategoryID");
                SubCategoryName = bundle.getString("serviceSubCategoryName");
                SubCategoryImage = bundle.getString("serviceSubCategoryImage");
            }
        } catch (Exception e) {

            e.getMessage();
        }

        // The request is sent before mRecyclerViewItemsList is looked up. This works because
        // enqueue is asynchronous and its callback runs on the main thread only after onCreateView
        // has returned and the field is set.
        getServiceListInsideSubCategory(recyclerTouchListener, fragment);

        mRecyclerViewItemsList = mRootView.findViewById(R.id.recycler_item_list);

        /*
         * Fire Base Analytics for Load Event
         */
        FGALoadEvent();
        // Both query listeners act only while mSelection equals "INV", ignoring case. Nothing in
        // this class assigns another value, so search stays active once it is attached.
        mSelection = "INV";
        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);
        mAddService.setOnClickListener(this);

        mTextView.setText("Sub Category / " + SubCategoryName);
        try {
            // Both NO_CACHE policies make Picasso skip its memory and HTTP caches, so the image is
            // fetched again each time the view is built. The placeholder shows while loading, and
            // onError puts the same default drawable back if the load fails.
            Picasso.get()
                    .load(SubCategoryImage).placeholder(R.drawable.servicelist_default)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Nothing to do, the loaded image replaces the placeholder
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageView.setImageResource(R.drawable.servicelist_default);
                        }
                    });
        } catch (Exception ex) {
            ex.getMessage();
        }

        // Add Service Dialog

        mAddService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The tapped view's context must be an AppCompatActivity. If it is a wrapper,
                    // the cast throws, the catch swallows it, and the tap does nothing.
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    AddUpdateServiceDialog.getInstance().addServiceSubCategory(getContext(), activity, SubCategoryId);
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        });
        return mRootView;
    }

    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getServiceListInsideSubCategory(recyclerTouchListener, fragment);
    }


    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    @Override
    public void onClick(View view) {
        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");
        view.getId();
    }

    // Firebase Analytics.
    private void FGALoadEvent() {
        // Builds the user id, user group, formatted time and platform into one bundle and logs it
        // to Firebase Analytics as an "item_inventory" event each time the view is created.
        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("item_inventory", params);
    }


    /*
     * Opens the search view when it is tapped
     */
    @Override
    public void onClick(View view, int position) {
        // This is reached through RecyclerTouchListener. Only a view carrying the search field's
        // id reacts, and it expands the SearchView out of its icon form.
        if (view.getId() == R.id.edittext_search) {
            // Display onto the search view
            mSearchView.setIconified(false);
            mSearchView.setFocusable(true);
        }
    }
    /*
     * Set up search filter
     */

    private void setSearchFilter() {

        // Get the search manager
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        // Associate searchable configuration with the SearchView
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // With no width cap, the SearchView can stretch across the whole toolbar or layout it sits
        // in.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);

        // The view is expanded and then unfocused so the soft keyboard does not pop up every time
        // a reload calls this method.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();

        // A tap on the SearchView itself goes to the single-argument onClick of this fragment, not
        // to the positional one.
        mSearchView.setOnClickListener(this);

        // Handle queries
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {

                // Submitting filters the current rows locally at once and stores the query for the
                // server. For example, submitting "pump" narrows the visible rows now, and the
                // reload one second later sends "pump" as the search parameter.
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (null != mServiceTypeListAdapter) {
                        mServiceTypeListAdapter.getFilter().filter(query);
                    }
                    mSearchParam = query;
                    mockingNetworkDelay(query, 0, 0);
                }

                // Returning false leaves the SearchView's own submit handling in place after this
                // listener runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Typing only filters the adapter and leaves mSearchParam alone. After submitting
                // "pump" and then clearing the text, later reloads still send "pump" until a new
                // query is submitted.
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (null != mServiceTypeListAdapter) {
                        mServiceTypeListAdapter.getFilter().filter(query);
                    }
                }
                return false;
            }
        });

        // Returning false lets the SearchView carry on with its default close behaviour once focus
        // has been cleared.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                return false;
            }
        });
    }


    /*
     * Fetching data from api after a short delay
     */

    private void mockingNetworkDelay(String search, int currentPage, int size) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        // The handler is bound to the main thread, where the fragment was made and the query
        // listeners run. The reload fires 1000 ms later and uses the fields, not the search, page
        // or size arguments.
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                // Each submit posts its own runnable. Two submits within one second therefore send
                // two requests, and both use whatever mSearchParam holds when they run.
                getServiceListInsideSubCategory(recyclerTouchListener, fragment);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // The dialog is hidden so it cannot outlive the view. Passing null to
        // removeCallbacksAndMessages removes every pending runnable, so a delayed reload cannot
        // touch views that no longer exist.
        CommonFunction.hideProgressDialog(getActivity());
        mDelayHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Fetches one page of services for SubCategoryId, sending the page number in mCurrentPage
     * (which starts at PAGE_START, 1) and the text in mSearchParam. The two arguments are handed
     * to the adapter so that row taps come back to this fragment.
     */
    public void getServiceListInsideSubCategory(RecyclerTouchListener recyclerTouchListener, final Fragment fragment) {
        try {
            // When offline, a dialog is shown and no progress indicator is started, so nothing
            // needs hiding on this path.
            if (!Connectivity.isNetworkAvailableRetro(getActivity())) {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                return;
            } else {
                // The progress dialog opened here is hidden in each callback path: a 200 reply,
                // any other status code, or a transport failure.
                CommonFunction.showProgressDialog(getActivity());
                int userid = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api api2 = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                // Arguments are the user id, sub category id, page number, the current search string
                // and the bearer token for the header.
                Call<ServiceListInsideSubCategoryDTO> call2 = api2.getServiceListInsideSubCategory(userid, SubCategoryId, mCurrentPage, mSearchParam, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call2.enqueue(new retrofit2.Callback<ServiceListInsideSubCategoryDTO>() {

                    @Override
                    public void onResponse(Call<ServiceListInsideSubCategoryDTO> call, Response<ServiceListInsideSubCategoryDTO> response) {

                        try {
                            // Any status other than 200 only hides the dialog, so the list from
                            // the previous load stays on screen unchanged.
                            if (response.code() == 200) {

                                CommonFunction.hideProgressDialog(getActivity());

                                FWLogger.logInfo(TAG, "Get Services list");
                                mServiceList = new ArrayList<ServiceListInsideSubCategoryDTO.ResultData>();
                                ServiceListInsideSubCategoryDTO listData = response.body();
                                // A null body or null result list throws a NullPointerException
                                // here. The catch below swallows it after the dialog has already
                                // been hidden, so the screen keeps its old state.
                                mServiceList = listData.getResultData();

                                // A non-empty result shows the list and hides the empty-state
                                // image. With three services, for example, mItemsNameList gets
                                // three names and the new adapter shows three rows.
                                if (mServiceList.size() > 0) {
                                    mRecyclerViewItemsList.setVisibility(View.VISIBLE);
                                    noResultImg.setVisibility(View.GONE);
                                    mItemsNameList = new ArrayList<String>();

                                    for (ServiceListInsideSubCategoryDTO.ResultData resultData : mServiceList) {
                                        mItemsNameList.add(resultData.getServiceName());
                                        FWLogger.logInfo(TAG, resultData.getServiceName());
                                    }

                                    // Every successful load builds a new layout manager and
                                    // adapter instead of updating the old ones, so any local
                                    // filter applied to the previous adapter is dropped.
                                    mLayoutManager = new LinearLayoutManager(getActivity());
                                    mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                    mRecyclerViewItemsList.setItemAnimator(new DefaultItemAnimator());
                                    mServiceTypeListAdapter = new ServiceListInsideSubCategoryAdapter(getActivity(), mServiceList, recyclerTouchListener, fragment);
                                    mRecyclerViewItemsList.setAdapter(mServiceTypeListAdapter);
                                    mServiceTypeListAdapter.setClickListener(recyclerTouchListener);
                                    // The search listeners are attached only after the new adapter
                                    // exists, so their filter calls reach the current rows. An
                                    // empty result skips this call, so if the first load returns
                                    // nothing, search is never wired up.
                                    setSearchFilter();
                                } else {
                                    mRecyclerViewItemsList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    // The empty-state drawable is shown in place of the hidden
                                    // list.
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                }

                            } else {
                                CommonFunction.hideProgressDialog(getActivity());
                            }

                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceListInsideSubCategoryDTO> call, Throwable t) {
                        // A network or parsing failure hides the dialog and logs a line; the list
                        // keeps whatever it showed before.
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in getServiceListInsideSubCategory API:");
                    }
                });
            }
        } catch (Exception e) {
            // This catch only covers errors raised while building or enqueuing the call; errors
            // inside the callbacks are handled there.
            FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
            e.getMessage();
        }
    }


    private void refresh() {

        AppCompatActivity activity = (AppCompatActivity) getContext();
        Fragment myFragment = new ServiceInsideSubCategoryFragmentFirstElement();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();

    }

}
