/*
 * Shows a paged, searchable list of leads that can be filtered by lead status, with buttons to add
 * a lead and to fetch a lead form link. onCreateView wires the views and starts the lead-status,
 * customer and location lookups. When the status list returns, setSpinnerData fills the spinner
 * and requests the first lead page. Later pages come from the scroll listener, status picks and
 * search submits. All of these go through getAllLeadList and share the page counter mCurrentPage
 * and the isLoading and isLastPage flags. The device's last location is geocoded on a worker
 * thread, and the address is stored in SharedPrefManager.
 */
package com.galnoto.fieldweb.FieldWeb.LeadManagement;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.LeadListAdapter;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadListDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadStatusListDTO;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RecyclerTouchListener so it can be passed to every LeadListAdapter it builds, and
 * View.OnClickListener for the inventory and issued-item buttons and the search view.
 */
public class LeadManagementFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener {
    protected static String TAG = LeadManagementFragment.class.getSimpleName();
    private View mRootView;
    private Button mAddLead;
    /**
     * Rows of the latest successful lead page. It is replaced by each 200 response and handed to a
     * new adapter when a first page arrives, so clearTaskList empties the list that the current
     * adapter was built on.
     */
    public List<LeadListDTO.ResultData> mLeadList = null;
    private List<LeadListDTO.ResultData> mLeadLists;
    public List<CustomerList.ResultData> mCustomerList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    public List<LeadStatusListDTO.ResultData> mLeadStatusList = null;
    private RecyclerView mRecyclerViewLeadList;
    /**
     * Stays null until a non-empty first page arrives. It is replaced on each later non-empty
     * first page and by clearTaskList.
     */
    private LeadListAdapter mleadListAdapter;
    private Button mButtonInventory, mButtonIssuedItems;
    public ArrayList<String> mLeadNameList;
    public ArrayList<String> mUsersNameList;
    /**
     * Status names from the status response. setSpinnerData inserts its prompt entry into this
     * same list through tempLeadList.
     */
    public ArrayList<String> mSpineerLeadStatusList;
    ArrayList<String> tempLeadList;
    private SearchView mSearchView;
    ImageView mgetlinkForm;
    ImageView noResultImg;
    /**
     * Search text sent to the server with every page request. A search submit sets it; a status
     * change or clearTaskList clears it.
     */
    private String mSearchParam = "";
    private RecyclerTouchListener recyclerTouchListener;

    /**
     * Request code for the permission requests this fragment makes itself. The location request
     * goes through the activity with a literal 1 instead.
     */
    public final int REQUEST_CODE_PERMISSIONS = 1;
    private String mSelection = "";
    private LinearLayoutManager mLinearLayoutManager;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * TOTAL_PAGES stays 0 in this class and is only reported to the scroll listener. PAGE_START,
     * 1, is the number of the first page.
     */
    private int TOTAL_PAGES = 0, PAGE_START = 1;
    /**
     * Page last asked for. The scroll handler raises it before a request, and releasePage lowers
     * it again when that request fails. A status change or clearTaskList sets it back to
     * PAGE_START.
     */
    private int mCurrentPage = PAGE_START;
    /**
     * Status id sent with each page request. It is 0 until a status is picked and again when the
     * spinner's prompt entry is picked.
     */
    private int mLeadStatusSelectedId;
    Spinner spinLeadStatus;
    /**
     * Last geocoded address line, written from the worker thread in getAddressFromLocation.
     */
    String addressText;
    FusedLocationProviderClient fusedLocationProviderClient;
    Fragment fragment;
    /**
     * Last known coordinates. Both are 0.0 until a location arrives, and a null location makes
     * getLastLocation geocode whatever they still hold.
     */
    double lat, lon;
    /**
     * Counts spinner selections so that the first one, which the spinner reports by itself once
     * its adapter is set, does not trigger a reload.
     */
    int statusCheck = 0;
    /**
     * Read by setResults to tell a fresh list from a following page. It is set true for a new
     * view, a search submit or clearTaskList, and false just before each scroll-driven page.
     */
    private boolean isLoadFirstTime = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.lead_management_fragment, container, false);
        // A new view starts paging over: first page, not loading, not at the last page.
        isLoadFirstTime = true;
        mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        mButtonInventory = (Button) mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = (Button) mRootView.findViewById(R.id.button_issued_item);
        mAddLead = (Button) mRootView.findViewById(R.id.addLead);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        noResultImg = (ImageView) mRootView.findViewById(R.id.noResultImg);
        mgetlinkForm = (ImageView) mRootView.findViewById(R.id.getlinkForm);
        spinLeadStatus = mRootView.findViewById(R.id.spinLeadStatus);
        mRecyclerViewLeadList = (RecyclerView) mRootView.findViewById(R.id.recycler_lead_list);
        // Kept in fields so that anonymous callbacks can pass this fragment and listener on to
        // getAllLeadList and LeadListAdapter.
        recyclerTouchListener = this;
        fragment = this;
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        // The host must be a HomeActivityNew, whose header views are hidden above. The first lead
        // page is not requested here: getLeadStatusList fetches the statuses, and setSpinnerData
        // then loads page one.
        getLeadStatusList();
        getCustomerList();
        FGALoadEvent();

        // Exceptions from the location setup are swallowed, so the view is still built and
        // returned.
        try {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
            getLastLocation();
        } catch (Exception e) {
            e.getMessage();
        }
        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);
        // The lead form link button is shown for the Owner group name or for group ids 1 and 7.
        // Otherwise it keeps the visibility set in the layout.
        if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")
                || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1
                || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7) {
            mgetlinkForm.setVisibility(View.VISIBLE);
        }
        mAddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dialog opens whatever the permission check returns, and any permission
                    // request runs alongside it. mCustomerList is still null here if the customer
                    // response has not arrived.
                    checkCameraPermission();
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    AddEditLeadDialog addLeadDialog = AddEditLeadDialog.getInstance();
                    addLeadDialog.addLead(getContext(), activity, mCustomerList);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
        mgetlinkForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog commonDialog = CommonDialog.getInstance();
                commonDialog.getLeadFormLink(getActivity());
            }
        });
        // This layout manager is reused each time a new adapter is set on the list.
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewLeadList.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set at once so isLoading() reports a load in progress until
                // getAllLeadList's callbacks clear it. The page is raised before the one-second
                // delay, so loadNextPage sends the new number; for example, after page 1 the
                // request is for page 2. If isLastPage is already true, the counter still rises
                // but nothing is sent.
                isLoading = true;
                mCurrentPage += 1;
                if (!isLastPage) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            isLoadFirstTime = false;
                            loadNextPage();
                        }
                    }, 1000);
                }
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        return mRootView;
    }

    /**
     * Sends mCurrentPage together with the current search text and status id, so a page reached by
     * scrolling keeps the active filter.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getAllLeadList(recyclerTouchListener, fragment, mSearchParam, mLeadStatusSelectedId, mCurrentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /**
     * The parameters shadow the fields of the same names, so inside the callbacks mCurrentPage is
     * the page this call asked for, while releasePage compares it with the field. User id and
     * bearer token come from SharedPrefManager. When offline, only the no-connection dialog is
     * shown and no request is made.
     */
    public void getAllLeadList(RecyclerTouchListener recyclerTouchListener, Fragment fragment, String mSearchParam, int mLeadStatusSelectedId, int mCurrentPage) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().getAllLeadList(mUserId, mCurrentPage, mSearchParam, mLeadStatusSelectedId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken()).enqueue(new Callback<LeadListDTO>() {
                    @Override
                    public void onResponse(Call<LeadListDTO> call, Response<LeadListDTO> response) {
                        // Any HTTP reply ends the load, whatever its status code.
                        isLoading = false;
                        try {
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Lead list");
                                mLeadList = new ArrayList<>();
                                LeadListDTO leadListDTO = response.body();
                                // A null body makes the following lines throw. The catch below
                                // swallows that, so the shown rows stay as they were.
                                mLeadList = leadListDTO.getResultData();
                                isLoading = false;
                                // Example: with mCurrentPage 2 and an adapter already built, the
                                // rows are appended. A search or status reset sends page 1, which
                                // always falls through to the branches below, even when an adapter
                                // exists.
                                if (mCurrentPage > PAGE_START && mleadListAdapter != null) {
                                    // A next page goes below the rows shown; an empty one ends the list.
                                    isLastPage = mLeadList.isEmpty();
                                    mleadListAdapter.addAll(mLeadList);
                                } else if (mLeadList.size() > 0) {
                                    // A first page builds a new adapter holding its rows.
                                    mRecyclerViewLeadList.setVisibility(View.VISIBLE);
                                    noResultImg.setVisibility(View.GONE);
                                    // Service names of the page in row order, with NA for a
                                    // missing name. The list is rebuilt only for non-empty first
                                    // pages.
                                    mLeadNameList = new ArrayList<String>();
                                    for (LeadListDTO.ResultData resultData : mLeadList) {
                                        if (resultData.getServiceName() == null) {
                                            mLeadNameList.add("NA");
                                        } else {
                                            mLeadNameList.add(resultData.getServiceName());
                                            FWLogger.logInfo(TAG, resultData.getServiceName());
                                        }
                                    }
                                    mRecyclerViewLeadList.setLayoutManager(mLinearLayoutManager);
                                    mRecyclerViewLeadList.setItemAnimator(new DefaultItemAnimator());
                                    mleadListAdapter = new LeadListAdapter(getActivity(), mLeadList, recyclerTouchListener, fragment);
                                    mRecyclerViewLeadList.setAdapter(mleadListAdapter);
                                    mleadListAdapter.setClickListener(recyclerTouchListener);
                                } else {
                                    // An empty first page hides the list and shows the no-result
                                    // image.
                                    mRecyclerViewLeadList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                }
                                // The search view's listeners and settings are applied again after
                                // every 200 reply.
                                setSearchFilter();
                            } else {
                                // A non-200 reply frees the page number in the same way a network
                                // failure does.
                                releasePage(mCurrentPage);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<LeadListDTO> call, Throwable t) {
                        releasePage(mCurrentPage);
                        FWLogger.logInfo(TAG, "Exception in GetAllLeadList API:");
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "Unable to load leads. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllLeadList API:");
            e.getMessage();
        }
    }

    /** A page that did not come is asked for again on the next scroll. */
    private void releasePage(int page) {
        isLoading = false;
        // Example: page 3 fails while mCurrentPage is still 3, so the counter drops to 2 and the
        // next scroll asks for 3 again. Page 1 is never lowered, and a counter that a status
        // change has already reset is left alone.
        if (page > PAGE_START && page == mCurrentPage) mCurrentPage = page - 1;
    }

    /********************
     * GetLead Status List API
     ***************/
    public void getLeadStatusList() {
        // On a 200 reply, the status names are copied in order and setSpinnerData builds the
        // spinner, which is what requests the first lead page. Any other reply or a failure is
        // only logged, so no lead page is loaded from here.
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                RetrofitClient.getInstance(getActivity()).getMyApi().getLeadStatusList().enqueue(new Callback<LeadStatusListDTO>() {
                    @Override
                    public void onResponse(Call<LeadStatusListDTO> call, Response<LeadStatusListDTO> response) {
                        try {
                            if (response.code() == 200) {
                                LeadStatusListDTO leadStatusListDTO = response.body();
                                FWLogger.logInfo(TAG, "Received Lead Status Successfully");
                                mLeadStatusList = new ArrayList<>();
                                mLeadStatusList = leadStatusListDTO.getResultData();
                                mSpineerLeadStatusList = new ArrayList<String>();

                                for (LeadStatusListDTO.ResultData resultData : mLeadStatusList) {
                                    mSpineerLeadStatusList.add(resultData.getName());
                                }
                                setSpinnerData();
                            }
                        } catch (Exception e) {
                            e.getMessage();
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
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetLeadStatusList API :");
            e.getMessage();
        }
    }

    private void setSpinnerData() {
        try {
            ArrayList<String> leadNameList = new ArrayList<>();
            // tempLeadList is the same object as mSpineerLeadStatusList, so the prompt is inserted
            // at index 0 of that list. The LinkedHashSet drops repeated names and keeps first-seen
            // order, which leaves the prompt first: for example, [Open, Won, Open] becomes [Select
            // Lead Status, Open, Won].
            tempLeadList = mSpineerLeadStatusList;
            tempLeadList.add(0, "Select Lead Status");
            Set<String> hs = new LinkedHashSet<>(tempLeadList);
            ArrayList<String> leadList = new ArrayList<>(hs);

            // Items shown in the closed spinner are drawn with white text.
            final ArrayAdapter<String> mLeadStatusAdapter = new ArrayAdapter<String>(
                    getActivity(), android.R.layout.simple_spinner_item, leadList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);

                    if (position == getCount()) {
                        ((TextView) v.findViewById(android.R.id.text1)).setText("");
                        ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                        ((TextView) v.findViewById(android.R.id.text1)).setHintTextColor(Color.WHITE);
                    }
                    return v;
                }

                @Override
                public int getCount() {
                    return super.getCount();
                }
            };
            mLeadStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinLeadStatus.setAdapter(mLeadStatusAdapter);

            spinLeadStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The first call is the spinner's own initial selection. From the second call
                    // on, each pick clears the search and reloads from page one.
                    statusCheck = statusCheck + 1;
                    if (statusCheck > 1) {
                        mSearchView.setQuery("", false);
                        mSearchParam = "";
                        // The id is looked up by name in the host activity's status list, not this
                        // fragment's. Names are compared ignoring case, and the last match wins.
                        // The prompt entry matches nothing, so it leaves the previous id until
                        // that id is set to 0 below.
                        for (int i = 0; i < ((HomeActivityNew) getActivity()).mLeadStatusList.size(); i++) {
                            if (((HomeActivityNew) getActivity()).mLeadStatusList.get(i).getName().equalsIgnoreCase(spinLeadStatus.getSelectedItem().toString())) {
                                mLeadStatusSelectedId = (((HomeActivityNew) getActivity()).mLeadStatusList.get(i).getId());
                            }
                        }
                        // A new filter starts paging at the first page. Picking the prompt entry
                        // means no status filter: the id goes back to 0.
                        mCurrentPage = PAGE_START;
                        isLastPage = false;
                        // Both branches send the same request; only the prompt entry first sets
                        // the id to 0.
                        if (spinLeadStatus.getSelectedItem().toString().equalsIgnoreCase("Select Lead Status")) {
                            mLeadStatusSelectedId = 0;
                            getAllLeadList(recyclerTouchListener, fragment, mSearchParam, mLeadStatusSelectedId, mCurrentPage);
                        } else {
                            getAllLeadList(recyclerTouchListener, fragment, mSearchParam, mLeadStatusSelectedId, mCurrentPage);
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
        // Runs once the spinner is built and requests the first lead page. On a new view the
        // status id is 0 and the page is PAGE_START.
        getAllLeadList(recyclerTouchListener, fragment, mSearchParam, mLeadStatusSelectedId, mCurrentPage);
    }

    /**
     * Fills the adapter for a paging flow that uses a loading footer, and needs mleadListAdapter
     * to exist already. A first load appends the rows and adds the footer; if it is empty, it
     * shows the no-result image and marks the last page. A later load removes the footer, appends
     * the rows and adds the footer again; if it is empty, it removes the footer and marks the last
     * page.
     */
    private void setResults(LeadListDTO leadListDTO) {
        mLeadLists = new ArrayList<>();
        mLeadLists = leadListDTO.getResultData();
        if (isLoadFirstTime) {
            if (mLeadLists != null && !mLeadLists.isEmpty() && mLeadLists.size() > 0) {
                mRecyclerViewLeadList.setVisibility(View.VISIBLE);
                mleadListAdapter.addAll(mLeadLists);
                mleadListAdapter.notifyDataSetChanged();
                mleadListAdapter.addLoadingFooter();
            } else {
                mRecyclerViewLeadList.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                isLoading = false;
                isLastPage = true;
            }
        } else {
            if (mLeadLists != null && !mLeadLists.isEmpty() && mLeadLists.size() > 0) {
                mleadListAdapter.removeLoadingFooter();
                isLoading = false;
                mleadListAdapter.addAll(mLeadLists);
                mleadListAdapter.notifyDataSetChanged();
                mleadListAdapter.addLoadingFooter();
            } else {
                mleadListAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
            }
        }
    }


    public void clearTaskList() {
        try {
            // If mLeadList or the adapter is null, the first lines throw and the catch skips the
            // whole reset. Otherwise the removal is reported to the old adapter before paging, the
            // search text and the adapter are reset over the now empty list.
            int size = mLeadList.size();
            mLeadList.clear();
            mleadListAdapter.notifyItemRangeRemoved(0, size);
            isLoadFirstTime = true;
            mCurrentPage = PAGE_START;
            isLoading = false;
            isLastPage = false;
            mSearchParam = "";
            mRecyclerViewLeadList.setLayoutManager(mLinearLayoutManager);
            mRecyclerViewLeadList.setItemAnimator(new DefaultItemAnimator());
            mleadListAdapter = new LeadListAdapter(getActivity(), mLeadList, recyclerTouchListener, fragment);
            mRecyclerViewLeadList.setAdapter(mleadListAdapter);
            mleadListAdapter.setClickListener(recyclerTouchListener);
            mleadListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Logs a lead_management analytics event with the user id, user group, current time, platform
     * and a fixed version name.
     */
    private void FGALoadEvent() {
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("lead_management", bundle);
    }

    private void refresh() {
        // The context must be an AppCompatActivity. The screen is replaced by a new instance, and
        // the transaction is added to the back stack.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        Fragment myFragment = new LeadManagementFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
    }


    private void setSearchFilter() {
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // setIconified(false) keeps the search field expanded, and the clearFocus call that
        // follows keeps the keyboard closed until the user taps it.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                if (mleadListAdapter != null && mleadListAdapter != null) {
                    // A submit clears the shown rows, applies the adapter's local filter, and
                    // then, after a one-second delay, asks the server for page one of the query.
                    clearTaskList();
                }
                if (mleadListAdapter != null) {
                    mleadListAdapter.getFilter().filter(query);
                }
                mSearchParam = query;
                mockingNetworkDelay(query, 0, 0);
                // Returning false also lets the SearchView run its own default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing only filters the rows already loaded; the server is queried only on
                // submit.
                if (mleadListAdapter != null) {
                    mleadListAdapter.getFilter().filter(query);
                }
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

    private void mockingNetworkDelay(final String searchParam, final int mLeadStatusSelectedId, final int mCurrentPage) {
        // After one second it requests the list with the given search text, but reads the status
        // id and page from the fields at that moment, not from its own int parameters. Setting
        // isLoadFirstTime marks the response as a fresh list. After clearTaskList the page is
        // PAGE_START.
        Log.d(TAG, "mockingNetworkDelay: " + this.mCurrentPage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getAllLeadList(recyclerTouchListener, fragment, searchParam, LeadManagementFragment.this.mLeadStatusSelectedId, LeadManagementFragment.this.mCurrentPage);
            }
        }, 1000);
    }

    /**
     * Clicks on the inventory and issued-item buttons and on the search view arrive here and do
     * nothing.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * RecyclerTouchListener callback given to every LeadListAdapter; it does nothing in this
     * class.
     */
    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Hides any progress dialog still showing before the view is torn down.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }


    private boolean checkCameraPermission() {
        // From API 33 the three media permissions are checked. Only if all three are denied does
        // it request them plus the camera and return false. Otherwise status is true; if camera
        // and storage are both denied, they are requested, but true is still returned. Below API
        // 33 status stays false, so camera and storage are requested in either branch and false is
        // returned.
        boolean status = false;
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                status = true;
                int resultAudio = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO);
                int resultImage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES);
                int resultVideo = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_VIDEO);
                if (resultAudio != PackageManager.PERMISSION_GRANTED &&
                        resultImage != PackageManager.PERMISSION_GRANTED &&
                        resultVideo != PackageManager.PERMISSION_GRANTED) {
                    status = false;
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSIONS);
                    return status;
                } else {
                    status = true;
                }
            }
            int resultCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            int resultStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (resultCamera != PackageManager.PERMISSION_GRANTED &&
                    resultStorage != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            } else {
                if (!status) {
                    status = false;
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
                } else {
                    status = true;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return status;
    }

    private void getLastLocation() {
        // If neither fine nor coarse location is granted, only fine location is requested, through
        // the activity with request code 1, and nothing else happens. Otherwise the last known
        // location is read. Geocoding runs on a worker thread because Geocoder.getFromLocation
        // blocks.
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        } else {
            // When permission is granted
            Task<Location> task = fusedLocationProviderClient.getLastLocation();
            task.addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        lat = location.getLatitude();
                        lon = location.getLongitude();
                        getAddressInBackground(lat, lon);
                    } else {
                        // With no last location, the coordinates the fields already hold are
                        // geocoded instead: 0.0 and 0.0 on a new fragment.
                        getAddressInBackground(lat, lon);
                    }
                }
            });
        }
    }

    public void getAddressFromLocation(double lat, double lon) {
        // Runs on the thread started by getAddressInBackground. The first address line of the
        // single best match is stored through setAddressImage, and no match stores the fixed text
        // Phone GPS is OFF. An exception, such as a geocoder I/O error, is swallowed and nothing
        // is stored.
        try {
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses != null && !addresses.isEmpty()) {
                addressText = addresses.get(0).getAddressLine(0);
                SharedPrefManager.getInstance(getContext()).setAddressImage(addressText);
                System.out.println("Address: " + addressText);
            } else {
                addressText = "Phone GPS is OFF";
                SharedPrefManager.getInstance(getContext()).setAddressImage(addressText);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void getAddressInBackground(final double lat, final double lon) {
        // Starts a new plain thread on each call. Its result reaches only addressText and
        // SharedPrefManager.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAddressFromLocation(lat, lon);
            }
        }).start();
    }

    private void manageBackPress() {
        // The root view takes focus so that it receives key events. The back key replaces this
        // screen with a new LeadManagementFragment on the back stack and is consumed, while other
        // keys pass through.
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FWLogger.logInfo(TAG, "setOnKeyListener()");
                    Fragment myFragment = new LeadManagementFragment();
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, myFragment).addToBackStack(null).commit();
                    return true;
                }
                return false;
            }
        });
    }

    /********************
     * API to get Customer List
     ***************/
    public void getCustomerList() {
        try {
            // Group ids 1, 3, 4 and 7 fetch customers for the user's own id, and group 2 fetches
            // them for its owner id; both calls pass 0 as the second argument. The list is kept
            // only when the body's code is 200 and its message is success, and it is later handed
            // to AddEditLeadDialog. When offline, these branches do nothing, while any other group
            // id gets the no-connection dialog.
            if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1 ||
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3 ||
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4 ||
                    SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7) {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    int UserId = SharedPrefManager.getInstance(getActivity()).getUserId();
                    RetrofitClient.getInstance(getActivity()).getMyApi().getCustomerList(UserId, 0).enqueue(new Callback<CustomerList>() {
                        @Override
                        public void onResponse(Call<CustomerList> call, Response<CustomerList> response) {
                            try {
                                if (response.code() == 200) {
                                    CustomerList customerList = response.body();
                                    if (customerList.getCode().equalsIgnoreCase("200")
                                            && customerList.getMessage().equalsIgnoreCase("success")) {
                                        FWLogger.logInfo(TAG, "Check = " + customerList.getMessage());
                                        if (customerList != null) {
                                            mCustomerList = new ArrayList<CustomerList.ResultData>();
                                            mCustomerList = customerList.getResultData();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<CustomerList> call, Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
                        }
                    });
                }
            } else if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 2) {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    int ownerId = SharedPrefManager.getInstance(getActivity()).getOwnerId();
                    RetrofitClient.getInstance(getActivity()).getMyApi().getCustomerList(ownerId, 0).enqueue(new Callback<CustomerList>() {
                        @Override
                        public void onResponse(Call<CustomerList> call, Response<CustomerList> response) {
                            try {
                                if (response.code() == 200) {
                                    CustomerList customerList = response.body();
                                    if (customerList.getCode().equalsIgnoreCase("200")
                                            && customerList.getMessage().equalsIgnoreCase("success")) {
                                        FWLogger.logInfo(TAG, "Check = " + customerList.getMessage());
                                        if (customerList != null) {
                                            mCustomerList = new ArrayList<CustomerList.ResultData>();
                                            mCustomerList = customerList.getResultData();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<CustomerList> call, Throwable t) {
                            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
                        }
                    });
                }
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
            e.getMessage();
        }
    }
}
