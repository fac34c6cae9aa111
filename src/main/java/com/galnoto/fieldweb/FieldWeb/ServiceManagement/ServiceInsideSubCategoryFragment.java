/*
 * Shows the services of one sub category as a searchable list. onCreateView reads the sub category
 * id, name and image from the fragment arguments and hides the host activity's header views. It
 * then starts an asynchronous Retrofit fetch, and each successful response rebuilds the
 * RecyclerView adapter and installs the SearchView listeners. Typing filters the current adapter
 * locally. Submitting a query filters as well, stores the query and schedules a refetch one second
 * later, which reapplies the stored query to the new adapter. onDestroyView clears that pending
 * refetch and the progress dialog.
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
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceInsideSubCategoryFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener {
    protected static String TAG = ServiceInsideSubCategoryFragment.class.getSimpleName();

    ImageView mImageView, noResultImg;
    Fragment fragment;
    TextView mTextView;
    RecyclerTouchListener recyclerTouchListener;
    int SubCategoryId;
    String SubCategoryName, SubCategoryImage;

    private View mRootView;
    private Button mButtonInventory;
    private Button mButtonIssuedItems;
    private Button mAddService;
    private RecyclerView mRecyclerViewItemsList;
    private SearchView mSearchView;
    public ArrayList<String> mItemsNameList;
    public ArrayList<String> mUsersNameList;
    public List<ServiceListInsideSubCategoryDTO.ResultData> mServiceList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    private ServiceListInsideSubCategoryAdapter mServiceTypeListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private String mSearchParam = "";
    /**
     * These three flags are not read by any method of this class.
     */
    private boolean mAllItemApiCall = false, mItemListApiCall = false, mUserListApiCall = false;
    private String mSelection = "";

    private boolean isLoading = false, isLastPage = false;
    private int TOTAL_PAGES = 0, mCurrentPage = 1;
    private boolean isLoadFirstTime = false;
    private static final int PAGE_START = 1;
    /**
     * Shared by mockingNetworkDelay, which posts the delayed refetch, and onDestroyView, which
     * removes it, so a refetch cannot run after the view is gone.
     */
    private final Handler mDelayHandler = new Handler();

    public ServiceInsideSubCategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.service_list_inside_sub_category_fragment, container, false);

        mButtonInventory = (Button) mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = (Button) mRootView.findViewById(R.id.button_issued_item);
        mAddService = (Button) mRootView.findViewById(R.id.plus_service);

        mTextView = (TextView) mRootView.findViewById(R.id.txtSubCategory);

        mImageView = (ImageView) mRootView.findViewById(R.id.imageview_sub_category);

        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        noResultImg = (ImageView) mRootView.findViewById(R.id.noResultImg);
        recyclerTouchListener = this;
        // Both fields point at this fragment and are handed to every fetch, which passes them on
        // to each new adapter as its click listener and host fragment.
        fragment = this;
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // Without arguments the id stays 0 and the name and image stay null, so the title reads
        // "Sub Category / null".
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                SubCategoryId = bundle.getInt("serviceSubCategoryID");
                SubCategoryName = bundle.getString("serviceSubCategoryName");
                SubCategoryImage = bundle.getString("serviceSubCategoryImage");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }


        // The fetch starts before mRecyclerViewItemsList is looked up, but enqueue is asynchronous
        // and Retrofit delivers the callback later on the main thread, so the field is assigned by
        // the time the response uses it.
        getServiceListInsideSubCategory(recyclerTouchListener, fragment);


        mRecyclerViewItemsList = (RecyclerView) mRootView.findViewById(R.id.recycler_item_list);
        FGALoadEvent();
        // Every SearchView listener checks this value and acts only while it is "INV".
        mSelection = "INV";
        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);
        mAddService.setOnClickListener(this);
        mTextView.setText("Sub Category / " + SubCategoryName);
        try {
            // Both cache policies are off, so the image is downloaded again on each view creation.
            // The placeholder shows while it loads, and any load error falls back to the same
            // default drawable.
            Picasso.get().load(SubCategoryImage)
                    .placeholder(R.drawable.servicelist_default)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(mImageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                            mImageView.setImageResource(R.drawable.servicelist_default);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }

        // This replaces the fragment listener set on mAddService above, so a click on the plus
        // button opens the add-service dialog for SubCategoryId and never reaches onClick(View).
        mAddService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    AddUpdateServiceDialog.getInstance().addServiceSubCategory(getContext(), activity, SubCategoryId);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        return mRootView;

    }

    /**
     * Fetches the page in mCurrentPage, which starts at 1 and is not changed anywhere in this
     * class.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getServiceListInsideSubCategory(recyclerTouchListener, fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }


    /**
     * Needs a network check to pass; otherwise it shows the no-connection dialog and no progress
     * dialog. Any exception thrown while building or enqueuing the call is caught and logged.
     */
    public void getServiceListInsideSubCategory(RecyclerTouchListener recyclerTouchListener, Fragment fragment) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                int categoryId = SubCategoryId;
                int page = mCurrentPage;

                String accessToken = "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken();

                // The search argument is sent as an empty string, so the server returns the whole
                // page and searching happens only in the adapter's filter.
                Call<ServiceListInsideSubCategoryDTO> call = api.getServiceListInsideSubCategory(userId, categoryId, page, "", accessToken);
                call.enqueue(new Callback<ServiceListInsideSubCategoryDTO>() {
                    @Override
                    public void onResponse(Call<ServiceListInsideSubCategoryDTO> call, Response<ServiceListInsideSubCategoryDTO> response) {

                        try {

                            // The dialog is hidden before the status check, so it closes for every
                            // response, including non-200 ones, which leave the list as it was.
                            CommonFunction.hideProgressDialog(getActivity());
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Services list");

                                mServiceList = new ArrayList<>();
                                ServiceListInsideSubCategoryDTO serviceListDTO = response.body();


                                // Replaces the empty list from the previous line. A null body
                                // throws here, and the catch below swallows it, leaving the screen
                                // unchanged.
                                mServiceList = serviceListDTO.getResultData();
                                if (mServiceList.size() > 0) {
                                    mRecyclerViewItemsList.setVisibility(View.VISIBLE);
                                    noResultImg.setVisibility(View.GONE);
                                    // Rebuilt from scratch on each response, holding the service
                                    // names in the same order as mServiceList.
                                    mItemsNameList = new ArrayList<>();

                                    for (ServiceListInsideSubCategoryDTO.ResultData model : mServiceList) {
                                        mItemsNameList.add(model.getServiceName());
                                        FWLogger.logInfo(TAG, model.getServiceName());
                                    }
                                    mLayoutManager = new LinearLayoutManager(getActivity());
                                    mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                    mRecyclerViewItemsList.setItemAnimator(new DefaultItemAnimator());
                                    // A new adapter is built on every successful response rather
                                    // than updated, so any filter applied to the old adapter is
                                    // lost unless the next step reapplies it.
                                    mServiceTypeListAdapter = new ServiceListInsideSubCategoryAdapter(getActivity(), mServiceList, recyclerTouchListener, fragment);
                                    mRecyclerViewItemsList.setAdapter(mServiceTypeListAdapter);
                                    mServiceTypeListAdapter.setClickListener(recyclerTouchListener);
                                    // mSearchParam is set only on submit. For example, after
                                    // submitting "ac" the refetch rebuilds the list and filters it
                                    // to names matching "ac".
                                    if (mSearchParam != null && !mSearchParam.isEmpty()) {
                                        mServiceTypeListAdapter.getFilter().filter(mSearchParam);
                                    }
                                    // Runs on every successful response, so the SearchView
                                    // listeners are registered again each time and always point at
                                    // the current adapter.
                                    setSearchFilter();

                                } else {
                                    // An empty result hides the list and shows the no-result image
                                    // instead.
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
                    public void onFailure(Call<ServiceListInsideSubCategoryDTO> call, Throwable t) {
                        // Transport failures only close the dialog and log. The list keeps
                        // whatever it showed before.
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in getServiceListInsideSubCategory API:");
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


    /**
     * Registered on the inventory and issued-items buttons and on the SearchView. It builds an
     * analytics bundle like FGALoadEvent's but does not log it.
     */
    @Override
    public void onClick(View view) {
        Bundle firebase_Bundle = new Bundle();
        firebase_Bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        firebase_Bundle.putString("Version_Name", "4.4.8");
        firebase_Bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        firebase_Bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        firebase_Bundle.putString("Platform", "Android");

        view.getId();

    }

    /**
     * Logs one "item_inventory" analytics event per view creation, carrying the user id, user
     * group, a formatted timestamp and the platform.
     */
    private void FGALoadEvent() {
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        firebaseBundle.putString("Version_Name", "4.4.8");
        firebaseBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        firebaseBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        firebaseBundle.putString("Platform", "Android");

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("item_inventory", firebaseBundle);

    }


    /**
     * Replaces the home container with a new instance of this fragment, created with no arguments,
     * and adds the transaction to the back stack.
     */
    private void refresh() {
        AppCompatActivity activity = (AppCompatActivity) getContext();
        Fragment myFragment = new ServiceInsideSubCategoryFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();

    }


    /**
     * Callback from the adapter's RecyclerTouchListener. Only the search view's id has an effect:
     * it expands the SearchView and makes it focusable. Other ids are ignored.
     */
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
        // The searchable configuration comes from the host activity's component, and the unlimited
        // max width lets the SearchView fill its row.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);

        // control the searchView default state
        mSearchView.setIconified(false);
        // setIconified(false) expands the field, and clearing focus right after keeps the keyboard
        // from opening when the list loads.
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {


                // Submitting filters the current adapter at once and stores the query, so the
                // rebuilt adapter from the refetch can apply it again.
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (mServiceTypeListAdapter != null) {
                        mServiceTypeListAdapter.getFilter().filter(query);
                    }
                    mSearchParam = query;
                    // After the local filter runs, the same page is fetched again one second
                    // later, and that response rebuilds the adapter and filters it by mSearchParam.
                    mockingNetworkDelay(query, 0, 0);

                }
                // Returning false lets the SearchView carry out its default submit handling after
                // this code runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Each keystroke filters only the current adapter and does not touch mSearchParam.
                // If the text is edited after a submit, a refetch still reapplies the submitted
                // query.
                if (mSelection.equalsIgnoreCase("INV")) {
                    // filter recycler view as the query text changes
                    if (mServiceTypeListAdapter != null) {
                        mServiceTypeListAdapter.getFilter().filter(query);
                    }
                }
                return false;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing only drops focus. The adapter keeps its current filter.
                mSearchView.clearFocus();
                return false;
            }
        });

    }

    /**
     * Each call posts its own runnable and earlier ones are not removed, so two submits within one
     * second lead to two fetches. The three parameters are not used.
     */
    private void mockingNetworkDelay(String userQuery, int position, int visibility) {

        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);

        // The no-argument Handler posts to the looper of the thread that created the fragment,
        // here the main thread where the query listener runs.
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isLoadFirstTime is set here but not read elsewhere in this class.
                isLoadFirstTime = true;

                getServiceListInsideSubCategory(recyclerTouchListener, fragment);
            }
        }, 1000);
    }


    /**
     * Hides a dialog that may still be open from a fetch, and clears pending delayed refetches
     * before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        CommonFunction.hideProgressDialog(getActivity());
        mDelayHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
