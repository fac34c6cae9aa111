/*
 * Shows a technician's lead list page by page, filtered by a lead-status spinner and a search box,
 * and fetched from the server through Retrofit by getAllLeadList. A scroll listener on the
 * RecyclerView raises mCurrentPage and asks for the next page when the end is reached. A
 * first-page response builds a new LeadListAdapter, and later pages are appended to that adapter.
 * The paging fields mCurrentPage, isLoading and isLastPage are shared by the scroll listener, the
 * spinner, the search box and onResume, and each of these resets them before starting a new query.
 * Status names, status ids and the customer list are read from the host activity cast to
 * HomeActivityNew, and rows can dial a lead's number.
 */
package com.galnoto.fieldweb.FieldWeb.LeadManagement;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.LeadListAdapter;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadListDTO;
import com.galnoto.fieldweb.DTO.LeadManagement.LeadStatusListDTO;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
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
import com.galnoto.fieldweb.Util.PaginationScrollListener;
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
 * Serves as its own row-touch listener, handling the call button in each lead row through
 * onClick(View, int), and as a plain click listener for the inventory button, the issued-items
 * button and the search view.
 */
public class LeadsFragmentForTechnician extends Fragment implements View.OnClickListener, RecyclerTouchListener {

    /**
     * Pages are numbered from 1, and a response for any page above this is appended to the adapter
     * instead of replacing it.
     */
    private static final int PAGE_START = 1;
    protected static String TAG = LeadsFragmentForTechnician.class.getSimpleName();
    ImageView noResultImg;
    Spinner spinLeadStatus;
    RecyclerTouchListener recyclerTouchListener;
    Fragment fragment;
    public ArrayList<String> mLeadNameList;
    /**
     * Holds only the list from the last lead response, because each response reassigns it. The
     * rows on screen are held by the adapter.
     */
    public List<LeadListDTO.ResultData> mLeadList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    public ArrayList<String> mUsersNameList;
    public List<LeadStatusListDTO.ResultData> mLeadStatusList = null;
    public ArrayList<String> mSpineerLeadStatusList;
    public final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Stays null until getServiceType receives a 200 response.
     */
    public List<EnquiryServiceTypeDTO.ResultData> mServiceTypeResultData = null;
    private View mRootView;
    private Button mButtonInventory;
    private Button mButtonIssuedItems;
    private Button mAddLead;
    private RecyclerView mRecyclerViewLeadList;
    private SearchView mSearchView;
    private LinearLayoutManager mLinearLayoutManager;
    private LeadListAdapter mleadListAdapter;
    private String mSearchParam = "";
    /**
     * Status id sent with each lead request. It is 0 at start and whenever the "Select Lead
     * Status" prompt is chosen.
     */
    private int mLeadStatusSelectedId;
    private String mSelection = "";
    /**
     * Set true when a scroll asks for a page, and set false only when a 200 lead response is
     * handled.
     */
    private boolean isLoading = false;
    /**
     * Set true only when an appended page comes back empty. The scroll listener reads it through
     * isLastPage().
     */
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int mCurrentPage = PAGE_START;
    /**
     * Counts spinner selection callbacks. The first call, which a Spinner makes for its initial
     * item once its adapter is set, is skipped, so only later selections request leads.
     */
    private int mStatusCheck = 0;
    private boolean isLoadFirstTime = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are bound and paging is wired here, but no lead request is made.
        mRootView = inflater.inflate(R.layout.leads_fragment_for_technician, container, false);

        mButtonInventory = mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = mRootView.findViewById(R.id.button_issued_item);
        mAddLead = mRootView.findViewById(R.id.addLead);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        spinLeadStatus = mRootView.findViewById(R.id.spinLeadStatus);
        mRecyclerViewLeadList = mRootView.findViewById(R.id.recycler_lead_list);
        recyclerTouchListener = this;
        fragment = this;
        // One layout manager for the list's life, so that the scroll listener reads the one shown.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // The callbacks below read and write this fragment's fields, so any code that starts a new
        // query must reset mCurrentPage and isLastPage first, as the spinner and search handlers
        // do.
        mRecyclerViewLeadList.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The last row is on screen: the next page is asked for.
                isLoading = true;
                // The page is raised before the request so that loadNextPage sends the new number.
                // Example: after page 1, a scroll sends page 2.
                mCurrentPage += 1;
                loadNextPage();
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

        // The cast or an empty or null host list skips spinner setup and the service-type request.
        // The exception is swallowed, and the spinner stays without an adapter or listener.
        try {
            if (((HomeActivityNew) getActivity()).mLeadStatusList.size() > 0) {
                setSpinnerData();
                getServiceType();
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // An analytics event is logged each time the view is created, not only the first time.
        FGALoadEvent();

        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);

        mAddLead.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                try {
                    // The returned flag is ignored, so the dialog below opens in the same click
                    // whether or not permissions are granted.
                    checkCameraPermission();

                    // Any exception here, including a failed cast of the view's context, is
                    // caught, and the click then does nothing further.
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    AddEditLeadDialog.getInstance().addLead(getContext(), activity, ((HomeActivityNew) getActivity()).mCustomerList);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });


        return mRootView;
    }

    /**
     * Sends the current search text and status id with the raised page number, so appended pages
     * keep the same filter as page 1.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getAllLeadList(recyclerTouchListener, fragment, mSearchParam, mLeadStatusSelectedId, mCurrentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging state goes back to the first page each time the fragment resumes. No request is
        // made here. Lists load from the spinner, the search box or loadNextPage (on scrolling to
        // the last row).
        isLoadFirstTime = true;
        mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /**
     * Asks for one page of leads for the signed-in user, filtered by search text and status id, as
     * an asynchronous Retrofit call whose callback Retrofit runs on the Android main thread.
     * currentPage decides whether the response replaces the list or is appended to it.
     */
    public void getAllLeadList(RecyclerTouchListener recyclerTouchListener, Fragment fragment, String search, int stausId, int currentPage) {
        try {

            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // The user id comes from shared preferences, and the stored token is sent as a
                // Bearer authorization value.
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api mApi = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                Call<LeadListDTO> call = mApi.getAllLeadList(userId, currentPage, search, stausId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call.enqueue(new Callback<LeadListDTO>() {
                    @Override
                    public void onResponse(Call<LeadListDTO> call, Response<LeadListDTO> response) {
                        try {
                            // Responses other than 200 are dropped without a message, and
                            // isLoading keeps its value.
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Lead list");
                                mLeadList = new ArrayList<>();
                                LeadListDTO leadListResponse = response.body();
                                // A first page replaces the whole list, and a new adapter is built
                                // around it. A next page goes below the rows shown, and an empty
                                // one ends the list.
                                mLeadList = leadListResponse.getResultData();
                                isLoading = false;
                                // Example: page 3 with an adapter present gives 3 > 1, so the rows
                                // are appended. An empty page 3 sets isLastPage. Page 2 with no
                                // adapter yet falls to the branches below and is shown as a first
                                // page.
                                if (currentPage > PAGE_START && mleadListAdapter != null) {
                                    isLastPage = mLeadList.isEmpty();
                                    mleadListAdapter.addAll(mLeadList);
                                } else if (mLeadList.size() > 0) {
                                    mRecyclerViewLeadList.setVisibility(View.VISIBLE);
                                    noResultImg.setVisibility(View.GONE);
                                    // Collects each lead's service name, using "NA" where the name
                                    // is null, in the same order as mLeadList.
                                    mLeadNameList = new ArrayList<>();
                                    for (LeadListDTO.ResultData leadData : mLeadList) {
                                        if (leadData.getServiceName() == null) {
                                            mLeadNameList.add("NA");
                                        } else {
                                            mLeadNameList.add(leadData.getServiceName());
                                            FWLogger.logInfo(TAG, leadData.getServiceName());
                                        }

                                    }

                                    // The layout manager set here is the same instance the scroll
                                    // listener was built with, so paging keeps tracking the list
                                    // that is shown.
                                    mRecyclerViewLeadList.setLayoutManager(mLinearLayoutManager);
                                    mRecyclerViewLeadList.setItemAnimator(new DefaultItemAnimator());

                                    mleadListAdapter = new LeadListAdapter(getActivity(), mLeadList, recyclerTouchListener, fragment);
                                    mRecyclerViewLeadList.setAdapter(mleadListAdapter);
                                    mleadListAdapter.setClickListener(recyclerTouchListener);
                                    // Search listeners are installed only after a non-empty first
                                    // page, so before that, typing in the search box sends no
                                    // request from this class.
                                    setSearchFilter();
                                } else {

                                    // An empty first page hides the list and shows the no-result
                                    // image. The old adapter is left in place.
                                    mRecyclerViewLeadList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                }

                            }
                        } catch (Exception e) {
                            // A null body or a null result list throws inside this try and is
                            // caught here, so neither the list nor isLoading changes.
                            e.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<LeadListDTO> call, Throwable t) {
                        // On a network failure, a toast is shown only while the fragment is
                        // attached, and the paging fields are left as they were.
                        FWLogger.logInfo(TAG, "Exception in GetAllLeadList API:");
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "Unable to load leads. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // With no network, no request is made and paging fields are untouched.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }

        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllLeadList API:");
            e.getMessage();
        }
    }

    /**
     * Fills the status spinner from the host activity's list of status names, with a prompt entry
     * first, and requests leads when the user changes the selection.
     */
    private void setSpinnerData() {
        try {
            ArrayList<String> mLeadStatusList = new ArrayList<>();
            ArrayList<String> mSpineerLeadStatusList = ((HomeActivityNew) getActivity()).mSpineerLeadStatusList;
            // Changes the host activity's own list, not a copy, so each call inserts another
            // prompt at the front.
            mSpineerLeadStatusList.add(0, "Select Lead Status");

            // Remove duplicates while keeping "Select Lead Status" first
            Set<String> hs = new LinkedHashSet<>(mSpineerLeadStatusList);
            // Example: after a second call the list is [Select Lead Status, Select Lead Status,
            // New, Won]. The set keeps first occurrences, which gives [Select Lead Status, New,
            // Won], and statuses with equal names also collapse into one entry.
            mSpineerLeadStatusList.clear();
            mSpineerLeadStatusList.addAll(hs);

            // Shows the chosen status in white text on the closed spinner.
            ArrayAdapter<String> taskFilterStatusAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mSpineerLeadStatusList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);//Change selected text color

                    if (position == getCount()) {
                        ((TextView) v.findViewById(android.R.id.text1)).setText("");
                        ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
                        ((TextView) v.findViewById(android.R.id.text1)).setHintTextColor(Color.WHITE);
                    }
                    return v;
                }

                @Override
                public int getCount() {
                    return super.getCount();
                }
            };
            // The open list uses the platform drop-down row layout, so only the closed view is
            // white.
            taskFilterStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinLeadStatus.setAdapter(taskFilterStatusAdapter);
            spinLeadStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    mStatusCheck++;
                    if (mStatusCheck > 1) {
                        // A status change drops the old search, so the request lists every lead of
                        // the new status.
                        mSearchView.setQuery("", false);
                        mSearchParam = "";
                        // The id is found by a case-insensitive name match, and the last match
                        // wins. If nothing matches, the previous id is kept. Example: choosing
                        // "Won" with host entry "won" and id 4 sends 4.
                        for (int iPos = 0; iPos < ((HomeActivityNew) getActivity()).mLeadStatusList.size(); iPos++) {
                            if (((HomeActivityNew) getActivity()).mLeadStatusList.get(iPos).getName().equalsIgnoreCase(spinLeadStatus.getSelectedItem().toString())) {
                                mLeadStatusSelectedId = ((HomeActivityNew) getActivity()).mLeadStatusList.get(iPos).getId();
                            }
                        }


                        // A new filter starts paging at the first page.
                        mCurrentPage = PAGE_START;
                        isLastPage = false;
                        // The prompt means no status filter, so id 0 is sent.
                        if (spinLeadStatus.getSelectedItem().toString().equalsIgnoreCase("Select Lead Status")) {
                            mLeadStatusSelectedId = 0;
                            mCurrentPage = 1;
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
    }

    /**
     * Empties the held lead list, resets paging to page 1 and puts a fresh adapter over the now
     * empty list. If no list has loaded yet, mLeadList is null, the first line throws, and the
     * catch leaves everything unchanged.
     */
    public void clearTaskList() {
        try {
            int size = this.mLeadList.size();
            this.mLeadList.clear();
            // The old size is taken before clearing so that the remove notice covers every row the
            // adapter held.
            mleadListAdapter.notifyItemRangeRemoved(0, size);
            isLoadFirstTime = true;
            mCurrentPage = PAGE_START;
            isLoading = false;
            isLastPage = false;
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
     * Logs a "lead_management" analytics event with the user id, user group, a formatted time, the
     * platform and a fixed version name.
     */
    private void FGALoadEvent() {
        Bundle bundle = new Bundle();
        int iUserId = SharedPrefManager.getInstance(getContext()).getUserId();
        bundle.putInt("User_Id", iUserId);
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("lead_management", bundle);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Replaces the fragment in home_fragment_container with a new instance and adds the change to
     * the back stack, so Back returns to the earlier instance.
     */
    private void refresh() {
        AppCompatActivity activity = (AppCompatActivity) getContext();
        Fragment frag = new LeadsFragmentForTechnician();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, frag).addToBackStack(null).commit();
    }

    /**
     * Loads the enquiry service types into mServiceTypeResultData. If the response is not 200 or
     * the request fails, the field keeps its previous value. Any progress dialog is hidden first.
     */
    public void getServiceType() {
        try {
            CommonFunction.hideProgressDialog(getActivity());
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api mApi = RetrofitClient.getInstance(getActivity()).getMyApi();

                Call<EnquiryServiceTypeDTO> call = mApi.getEnquiryServiceList(userId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call.enqueue(new Callback<EnquiryServiceTypeDTO>() {
                    @Override
                    public void onResponse(Call<EnquiryServiceTypeDTO> call, Response<EnquiryServiceTypeDTO> response) {
                        try {
                            if (response.code() == 200) {
                                EnquiryServiceTypeDTO serviceTypeDTO = response.body();
                                FWLogger.logInfo(TAG, "Received services type Successfully");
                                mServiceTypeResultData = new ArrayList<>();
                                mServiceTypeResultData = serviceTypeDTO.getResultData();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<EnquiryServiceTypeDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in Service Type API :");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Service Type API :");
            e.getMessage();
        }
    }

    /**
     * May run after each non-empty first page. Each call replaces the previous query and close
     * listeners instead of adding more.
     */
    private void setSearchFilter() {
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);

        // The search view is expanded so its text box shows, and focus is then cleared so the
        // keyboard does not open on its own.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();

        mSearchView.setOnClickListener(this);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                if (mleadListAdapter != null)
                    mleadListAdapter.getFilter().filter(query);
                // The query is kept so that pages loaded later by scrolling use the same search.
                mSearchParam = query;
                // A new search starts paging at the first page.
                mCurrentPage = PAGE_START;
                isLastPage = false;
                mockingNetworkDelay(query, 0, 0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (mleadListAdapter != null)
                    mleadListAdapter.getFilter().filter(query);
                return false;
            }
        });
        // Returning false lets the SearchView carry out its own close after focus is cleared.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mSearchView.clearFocus();
                return false;
            }
        });
    }

    /**
     * Waits one second on a Handler bound to the calling thread's looper, then asks for the list
     * with the given search. stausId and currentPage are not read. The status id and page come
     * from the fields as they are when the runnable runs.
     */
    private void mockingNetworkDelay(String search, int stausId, int currentPage) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getAllLeadList(recyclerTouchListener, fragment, search, mLeadStatusSelectedId, mCurrentPage);
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Any progress dialog is dismissed before the view goes away.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }

    /**
     * Handles taps inside lead rows. Only the call button is acted on, and position indexes the
     * adapter's current items, which can be filtered.
     */
    @Override
    public void onClick(View view, int position) {

        if (view.getId() == R.id.leadlistCallbtn) {
            try {

                if (mleadListAdapter.getItem(position).getMobileNumber() != null) {
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mleadListAdapter.getItem(position).getMobileNumber()));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Asks for media, camera and storage permissions as needed and returns whether the checks
     * passed. Below API 33, result is never set to true, so the method returns false and requests
     * camera and storage whether or not they are already granted.
     */
    private boolean checkCameraPermission() {
        boolean result = false;
        try {
            int permissionFlagCall = 0;
            int permissionFlagStorage = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int permissionFlagAudio = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_MEDIA_AUDIO);
                int permissionFlagImage = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES);
                int permissionFlagVideo = ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_MEDIA_VIDEO);


                // The request is made only when none of the three media permissions is granted,
                // and one granted permission is enough to go on. Example: images granted but audio
                // and video denied gives result true.
                if (permissionFlagAudio != PackageManager.PERMISSION_GRANTED && permissionFlagImage != PackageManager.PERMISSION_GRANTED && permissionFlagVideo != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSIONS);
                    return result;
                } else {
                    result = true;
                }
            }

            permissionFlagCall = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            permissionFlagStorage = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Both permissions must be denied to take this branch. On API 33 and above, result is
            // already true here, so the method still returns true after asking.
            if (permissionFlagCall != PackageManager.PERMISSION_GRANTED && permissionFlagStorage != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            } else {
                // Only reached on API 33 and above when a media permission was granted, and it
                // returns without asking again.
                if (result == true)
                    return true;
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSIONS);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return result;
    }
}
