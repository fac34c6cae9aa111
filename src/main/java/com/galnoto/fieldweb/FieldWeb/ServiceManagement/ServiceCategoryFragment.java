/*
 * Shows the signed-in user's service categories in two stacked lists. It fetches them with
 * Retrofit using the user id and bearer token from SharedPrefManager. When the first category is
 * named "Other Category", it is pinned alone in the upper list and the rest go below; otherwise
 * the upper list is hidden and every category goes in the lower one. An empty result shows a
 * no-result image instead. On view creation it also logs an analytics load event and reads the
 * last known device location. It reverse-geocodes that location on a worker thread and stores the
 * first address line in SharedPrefManager. Search text filters the lower adapter, and a submitted
 * query triggers a refetch one second later.
 */
package com.galnoto.fieldweb.FieldWeb.ServiceManagement;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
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
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ServiceAdapter.ServiceFirstCategoryListAdapter;
import com.galnoto.fieldweb.Adapter.ServiceCategoryListAdapter;
import com.galnoto.fieldweb.DTO.ServiceManagement.ServiceCategoryListDTO;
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
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for buttons and as the RecyclerTouchListener handed to every list
 * adapter it creates.
 */
public class ServiceCategoryFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener {
    private View mRootView;
    /**
     * The main RecyclerView that is responsible for laying out our RecyclerView "card" items.
     */
    private RecyclerView mRecyclerViewItemsList;
    /**
     * Holds the pinned "Other Category" entry; it is set to GONE whenever the first category has
     * any other name.
     */
    private RecyclerView mRecyclerViewFirstItemsList;

    /**
     * The typed text in this view is used to filter the category list.
     */
    private SearchView mSearchView;

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.LayoutManager mLayoutManagerFirstElement;

    /**
     * The TAG value that is put in a Log to help debugging if necessary.
     */
    protected static String TAG = "ServiceCategoryFragment";

    /**
     * This is the Adapter that powers the {@link RecyclerView} if the selection is INVENTORY list.
     */
    private ServiceCategoryListAdapter mServiceCategoryListAdapter;
    /**
     * Covers the whole category list, including index 0, and is attached only when the first
     * category is not "Other Category".
     */
    private ServiceCategoryListAdapter mServiceCategoryAllListAdapter;
    private ServiceFirstCategoryListAdapter mServiceFirstCategoryListAdapter;
    /**
     * Stays null until the first 200 response, then is replaced by the body's result list on each
     * successful fetch.
     */
    public List<ServiceCategoryListDTO.ResultData> mServiceList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    /**
     * The search parameter from the search box.
     */
    private String mSearchParam = "";

    private boolean mAllItemApiCall = false;

    private boolean mItemListApiCall = false;

    private boolean mUserListApiCall = false;

    /**
     * A string representing the selection of filtering lists to display.
     */
    private String mSelection = "";
    private Button mButtonInventory;
    private Button mButtonIssuedItems;
    ImageView noResultImg;
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int mCurrentPage = PAGE_START;
    Fragment fragment;
    RecyclerTouchListener recyclerTouchListener;
    private Button mAddService;
    /**
     * Set to true by the delayed refetch that follows a submitted search query.
     */
    private boolean isLoadFirstTime = false;
    /**
     * Rebuilt from the category names on every non-empty response; entries whose names are null
     * are recorded as the text "Null".
     */
    public ArrayList<String> mItemsNameList,mUsersNameList;
    /**
     * Written from the geocoding worker thread, either the first address line or the text "Phone
     * GPS is OFF".
     */
    String addressText;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Both start at 0.0 and keep their previous values when the location provider returns no
     * location.
     */
    double lat, lon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        mRootView = inflater.inflate(R.layout.service_category_fragment, container, false);

        //reference the widgets from the layout to the corresponding fields
        mButtonInventory =  mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems =  mRootView.findViewById(R.id.button_issued_item);
        mAddService = mRootView.findViewById(R.id.plus_service);
        noResultImg = mRootView.findViewById(R.id.noResultImg);

        // Keeps references to this fragment so the Retrofit callback can pass it to the adapters
        // it builds.
        recyclerTouchListener = this;
        fragment = this;
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // The fetch starts before the RecyclerViews are looked up, which works because Retrofit on
        // Android delivers the callback on the main thread after this method has returned.
        getServiceCategoryList(recyclerTouchListener, fragment);

        mRecyclerViewItemsList = mRootView.findViewById(R.id.recycler_item_list);
        mRecyclerViewFirstItemsList = mRootView.findViewById(R.id.recycler_first_item_list);
        // Runs on every view creation, so returning to this screen logs the event again.
        FGALoadEvent();

        // The search listeners act only while the selection is "INV", and nothing shown here
        // changes it afterwards.
        mSelection = "INV";
        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);
        mAddService.setOnClickListener(this);
        // Location errors are swallowed here so that a missing provider or context never stops the
        // view from being returned.
        try {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
            getLastLocation();
        }catch (Exception e){e.getMessage();}
        // This listener replaces the fragment, set as listener just above, for this button, so a
        // tap opens the add-category dialog instead.
        mAddService.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The cast assumes the button's context is an AppCompatActivity; if it is not,
                    // the ClassCastException is caught and the tap does nothing.
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    AddUpdateServiceDialog addnewService = AddUpdateServiceDialog.getInstance();
                    addnewService.addCategory(getContext(), activity);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }));

        return mRootView;
    }

    /**
     * Reloads the full list through the same call as the first load, and logs the current page
     * only for debugging.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getServiceCategoryList(recyclerTouchListener, fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }

    /**
     * Shows the progress dialog before enqueueing; both callbacks hide it, whether the request
     * succeeds, fails, or returns a non-200 code. Without a network it shows the no-connection
     * dialog and makes no request.
     */
    public void getServiceCategoryList(RecyclerTouchListener recyclerTouchListener, Fragment fragment) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                int usersId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api petService = RetrofitClient
                        .getInstance(FacebookSdk.getApplicationContext())
                        .getMyApi();
                SharedPrefManager.getInstance(getActivity());
                // The token goes in as an HTTP Authorization value with the "Bearer " prefix.
                String accessToken = "Bearer " + SharedPrefManager.getUserToken();

                Call<ServiceCategoryListDTO> call = petService.getServiceCategoryList(usersId, accessToken);
                call.enqueue(new Callback<ServiceCategoryListDTO>() {
                    @Override
                    public void onResponse(Call<ServiceCategoryListDTO> call, Response<ServiceCategoryListDTO> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            // Only HTTP 200 updates the screen; any other code leaves the lists as
                            // they were, with the dialog already hidden.
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Services list");
                                mServiceList = new ArrayList<>();
                                ServiceCategoryListDTO mServiceData = response.body();
                                mServiceList = mServiceData.getResultData();
                                // An empty result list takes the else branch, which hides both
                                // lists and shows the no-result image.
                                if (mServiceList.size() > 0) {
                                    mRecyclerViewFirstItemsList.setVisibility(View.VISIBLE);
                                    mRecyclerViewItemsList.setVisibility(View.VISIBLE);
                                    mItemsNameList = new ArrayList<>();
                                    // The first category decides the layout below and is always
                                    // shown, either pinned or as the head of the full list.
                                    ServiceCategoryListDTO.ResultData object = mServiceList.get(0);
                                    for (int i = 1; i < mServiceList.size(); i++) {
                                        ServiceCategoryListDTO.ResultData object1 = mServiceList.get(i);
                                        if (object.getServiceTypeCategoryName() != null && object1.getServiceTypeCategoryName() != null) {
                                            mItemsNameList.add(object.getServiceTypeCategoryName());
                                            mItemsNameList.add(object1.getServiceTypeCategoryName());
                                            FWLogger.logInfo(TAG, object1.getServiceTypeCategoryName());
                                        } else {
                                            mItemsNameList.add("Null");
                                        }
                                    }

                                    /**
                                     * Attach mRecyclerViewFirstItemsList to its Layoutmanager
                                     */
                                    mLayoutManagerFirstElement = new LinearLayoutManager(getActivity());
                                    mRecyclerViewFirstItemsList.setLayoutManager(mLayoutManagerFirstElement);
                                    mRecyclerViewFirstItemsList.setItemAnimator(new DefaultItemAnimator());

                                    /**
                                     * Attach mRecyclerViewItems to Layoutmanager
                                     */
                                    mLayoutManager = new LinearLayoutManager(getActivity());
                                    mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                    mRecyclerViewItemsList.setItemAnimator(new DefaultItemAnimator());

                                    /**
                                     * Separate List into two Parts, like FirstElement and remainingElements
                                     */
                                    List<ServiceCategoryListDTO.ResultData> firstElement = Collections.singletonList(object);
                                    // subList returns views backed by mServiceList. For example,
                                    // with four categories, items covers indices 1 to 3, allItems
                                    // covers 0 to 3, and firstElement holds index 0.
                                    List<ServiceCategoryListDTO.ResultData> items = mServiceList.subList(1, mServiceList.size());
                                    List<ServiceCategoryListDTO.ResultData> allItems = mServiceList.subList(0, mServiceList.size());

                                    mServiceFirstCategoryListAdapter = new ServiceFirstCategoryListAdapter(getActivity(), firstElement, recyclerTouchListener, fragment);
                                    mServiceCategoryListAdapter = new ServiceCategoryListAdapter(getActivity(), items, recyclerTouchListener, fragment);
                                    mServiceCategoryAllListAdapter = new ServiceCategoryListAdapter(getActivity(), allItems, recyclerTouchListener, fragment);

                                    // For example, a response of ["Other Category", "Plumbing",
                                    // "Electrical"] shows "Other Category" alone on top and the
                                    // other two below it. A response of ["Plumbing", "Electrical"]
                                    // hides the top list and shows both below.
                                    if(object.getServiceTypeCategoryName().equals("Other Category")) {
                                        mRecyclerViewFirstItemsList.setAdapter(mServiceFirstCategoryListAdapter);
                                        mServiceFirstCategoryListAdapter.setClickListener(recyclerTouchListener);
                                        mRecyclerViewItemsList.setAdapter(mServiceCategoryListAdapter);
                                        mServiceCategoryListAdapter.setClickListener(recyclerTouchListener);
                                    }else {
                                        mRecyclerViewFirstItemsList.setVisibility(View.GONE);
                                        mRecyclerViewItemsList.setAdapter(mServiceCategoryAllListAdapter);
                                        mServiceCategoryListAdapter.setClickListener(recyclerTouchListener);
                                    }
                                } else {
                                    mRecyclerViewFirstItemsList.setVisibility(View.GONE);
                                    mRecyclerViewItemsList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                }
                            }
                        } catch (Exception exception) {
                            exception.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<ServiceCategoryListDTO> call, Throwable t) {
                        // A network failure only hides the dialog and logs; the lists and the
                        // no-result image are not touched.
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in getServiceCategoryList API:");
                    }
                });
            } else {
                // Runs instead of the request when Connectivity reports no network.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in getServiceCategoryList API:");
            ex.getMessage();
        }

    }

    /**
     * This is the callback from our buttons and {@link #mSearchView}. It only builds the analytics
     * parameters; no action is taken for the clicked view.
     */
    @Override
    public void onClick(View v) {
        // Builds the same user id, group, timestamp and platform fields that FGALoadEvent sends.
        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");

        v.getId();
    }

    /**
     * Sends the "item_inventory" Firebase event with the current user id, user group, a formatted
     * timestamp and the platform.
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
     * Swaps in a fresh instance and adds the transaction to the back stack, so Back returns to the
     * instance that was replaced.
     */
    private void refresh() {
        AppCompatActivity activity = (AppCompatActivity) getContext();
        Fragment serviceManagementFragment = new ServiceCategoryFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, serviceManagementFragment).addToBackStack(null).commit();
    }

    /**
     * Called when a single item in the list view is clicked.
     */
    @Override
    public void onClick(View view, int position) {
        // Only the search field's id reacts, by expanding the search view and making it focusable;
        // clicks on list rows fall through with no action.
        switch (view.getId()) {
            case R.id.edittext_search:
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);

        }
    }


    /**
     * Sets the search filter for the {@link #mSearchView}.
     */
    private void setSearchFilter() {
        // Links the search view to the searchable configuration of the hosting activity's
        // component.
        SearchManager searchManager = (SearchManager) getActivity().
                getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.
                getSearchableInfo(getActivity().getComponentName()));
        // Removes the width cap so the expanded search view can fill its available space.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        //Make sure that the search view is expanded.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        //This is how we check textChanged and filter within a Filterable array.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting a query filters the lower adapter at once, stores the query, and then
                // schedules a full refetch.
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (mServiceCategoryListAdapter != null) {
                        mServiceCategoryListAdapter.getFilter().filter(query);
                    }
                    mSearchParam = query;
                    mockingNetworkDelay(query, 0, 0);
                }
                // Returning false lets SearchView run its default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters the lower adapter only, without a network call; the
                // pinned entry is never filtered.
                if (mSelection.equalsIgnoreCase("INV") && mServiceCategoryListAdapter != null) {
                    mServiceCategoryListAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        // Returning false after clearing focus keeps SearchView's default collapse behaviour.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                return false;
            }
        });
    }

    /**
     * The no-argument Handler uses the calling thread's looper, so the refetch runs on the main
     * thread one second after a query is submitted.
     */
    private void mockingNetworkDelay(String query, int page, int size) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getServiceCategoryList(recyclerTouchListener, fragment);
            }
        }, 1000);
    }

    private void getLastLocation() {
        // check if permissions are given
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastLocation can succeed with a null location when the provider has no cached
            // fix.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        lat = location.getLatitude();
                        lon = location.getLongitude();
                        // Geocoding runs on a new thread because Geocoder.getFromLocation performs
                        // a blocking lookup.
                        new Thread(() -> getAddressFromLocation(lat, lon)).start();
                    } else {

                        // Without a fix, the previously stored coordinates are geocoded, which are
                        // 0.0, 0.0 on the first run.
                        new Thread(() -> getAddressFromLocation(lat, lon)).start();
                    }
                }
            });
        } else {
            // when permission is not granted
            // run time permission
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    public void getAddressFromLocation(double latitude, double longitude) {
        try {


            // Asks for at most one address, localized to the device's default locale.
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addresses = null;
            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                addressText = address.getAddressLine(0);
                SharedPrefManager.getInstance(getContext()).setAddressImage(addressText);
                System.out.println("Address: " + addressText);
            } else {
                // An empty or null result stores this fixed text in place of an address line.
                addressText = "Phone GPS is OFF";
                SharedPrefManager.getInstance(getContext()).setAddressImage(addressText);
            }
        } catch (Exception e) {
            // Geocoder failures such as an IOException are discarded, leaving the previously
            // stored address unchanged.
            e.getMessage();
        }
    }

    /**
     * Hides the progress dialog when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        // Hides the dialog so that a request still in flight does not leave it showing after the
        // view is gone.
        FWLogger.logInfo(TAG, "onDestroyView");
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }
}
