/*
 * Shows a paged, searchable list of the signed-in user's invoices, filtered by payment status, and
 * opens the add-invoice dialog. onCreateView wires the views: the status spinner and a submitted
 * search reset paging through clearTaskList and then call getInvoiceList, while the scroll
 * listener asks for the next page through loadNextPage after a one-second delay. getInvoiceList
 * sends the request with Retrofit and hands an accepted reply to setResults, which either replaces
 * the adapter's rows or appends to them. These paths share paging state in fields (mCurrentPage,
 * isLoading, isLastPage, isLoadFirstTime, StatusId, mSearchParam), and mListCall lets only the
 * latest request's reply count. Tax details are fetched once at view creation and passed to the
 * invoice dialog.
 */
package com.galnoto.fieldweb.FieldWeb.Accounts;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.InvoiceListAdapter;
import com.galnoto.fieldweb.DTO.Account.InvoiceListDTO;
import com.galnoto.fieldweb.DTO.Account.TaxDetails;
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
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own RecyclerTouchListener: onCreateView stores this in recyclerTouchListener and
 * passes it to each InvoiceListAdapter it builds, so row touches come back to onClick(View, int).
 */
public class AccountsInvoiceFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener {

    protected static String TAG = "AccountsInvoiceFragment";
    private RecyclerView mRecyclerViewInvoiceList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the result list of the most recent accepted page reply; each accepted reply replaces
     * it, and clearTaskList empties it and builds a fresh adapter on it.
     */
    public List<InvoiceListDTO.ResultData> mInvoiceList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    private View mRootView;
    private Button mButtonInventory,mAddInvoice,mButtonIssuedItems;
    private InvoiceListAdapter minvoiceListAdapter;

    public ArrayList<String> mItemsNameList, mUsersNameList;

    //search variable
    private SearchView mSearchView;
    private String mSearchParam = "";
    /**
     * Set when a query is submitted and cleared once the next accepted 200 reply is handled or its
     * handling throws; while set, an empty reply shows the no-result image directly instead of
     * going through setResults.
     */
    private boolean mSearchFilter = false;
    private boolean mAllItemApiCall = false, mItemListApiCall = false, mUserListApiCall = false;
    private String mSelection = "";
    private List<TaxDetails.ResultData> mTaxDetailsArry;

    //Pagination

    private static final int PAGE_START = 1;
    /**
     * isLoading and isLastPage are returned to the PaginationScrollListener below; loadMoreItems
     * sets isLoading, and setResults or a failure of the current call clears it.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    ImageView noResultImg;
    private int TOTAL_PAGES = 0;
    /**
     * Page number the next request uses. It starts at 1, is raised by loadMoreItems before the
     * delayed load, is reset by clearTaskList, and is lowered again when the current call for a
     * later page fails.
     */
    private int mCurrentPage = PAGE_START;
    /**
     * Chooses the branch in setResults: true replaces the adapter's rows, false appends to them.
     */
    private boolean isLoadFirstTime = false;
    private List<InvoiceListDTO.ResultData> getmInvoiceList;
    /**
     * Status filter sent with each list request; 0 goes with the "Select Status" entry, and the
     * spinner listener sets the other values.
     */
    private int StatusId=0;
    /** The latest list request: a reply to an earlier one (a filter picked again, a page overtaken) is dropped. */
    private Call<InvoiceListDTO> mListCall;
    RecyclerTouchListener recyclerTouchListener;
    Fragment fragment;
    Spinner invoiceSpinStatus;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.accounts_invoice_fragment, container, false);

        mAddInvoice=mRootView.findViewById(R.id.plus_invoice);
        mButtonInventory=mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems=mRootView.findViewById(R.id.button_issued_item);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        invoiceSpinStatus =mRootView.findViewById(R.id.spin_invoice_type);
        recyclerTouchListener =this;
        fragment=this;

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        mRecyclerViewInvoiceList =  mRootView.findViewById(R.id.recycler_invoice_list);

        mAddInvoice.setOnClickListener(this);

        // Logs the item_inventory analytics event once per view creation.
        FGALoadEvent();

        //get data
        mSelection="INV";
        ((HomeActivityNew) getActivity()).getItemList();

        ((HomeActivityNew) getActivity()).getServiceType();
        getTaxDetails();

        isLoadFirstTime = true;

        setSearchFilter();

        // The query field inside SearchView is looked up by the platform id
        // android:id/search_src_text so its text size, gravity and a 10-character input limit can
        // be set; the limit also caps what can be submitted as mSearchParam.
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) mSearchView.findViewById(mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.list_title));
        searchTextView.setGravity(Gravity.CENTER_VERTICAL);
        searchTextView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});

        mSearchView.setGravity(Gravity.CENTER_VERTICAL);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Expanding the view and then clearing focus shows the search box open without giving it
        // focus when the screen appears.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
            }
        });

        mLayoutManager = new LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false);


        // The listener calls loadMoreItems to ask for more rows and reads getTotalPageCount,
        // isLastPage and isLoading, which return this fragment's fields.
        mRecyclerViewInvoiceList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                // The page number is raised before the isLastPage check and before the delayed
                // request, so loadNextPage sends the new value; if that call fails, onFailure
                // lowers it back. Example: on page 1 a scroll sets mCurrentPage to 2 and a second
                // later page 2 is requested.
                mCurrentPage += 1;
                if (!isLastPage) {
                    // new Handler() binds to the current thread's Looper, here the main thread, so
                    // loadNextPage runs there after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            // Marks the reply as an append so setResults keeps the rows already
                            // shown; getInvoiceList sets it back to true if the page sent is 1.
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

        mRecyclerViewInvoiceList.setLayoutManager(mLayoutManager);
        mRecyclerViewInvoiceList.setItemAnimator(new DefaultItemAnimator());

       // The adapter starts with mInvoiceList as its data, which is still null at this point;
       // clearTaskList replaces this adapter whenever the filter or search changes.
       minvoiceListAdapter = new InvoiceListAdapter(getActivity(), mInvoiceList,recyclerTouchListener);
        mRecyclerViewInvoiceList.setAdapter(minvoiceListAdapter);
        minvoiceListAdapter.notifyDataSetChanged();
        minvoiceListAdapter.setClickListener(recyclerTouchListener);

       // Entry texts are matched by name in onItemSelected, so renaming one here needs the same
       // change there.
       String[] installationStatus = new String[]{"Select Status","Un-Paid","Partial-Paid","Paid"};

        ArrayAdapter installationAdapter = new ArrayAdapter(getContext(),
                android.R.layout.simple_spinner_dropdown_item, installationStatus);
        invoiceSpinStatus.setAdapter(installationAdapter);
        invoiceSpinStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each branch resets paging through clearTaskList when a list exists, stores the
                // status id, empties the search text without submitting it (setQuery with false)
                // and requests the current page. A Spinner reports its first selection after the
                // adapter is set, so the screen's first request normally comes through this
                // "Select Status" branch with status 0.
                if(invoiceSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Select Status")){
                    if (mInvoiceList != null) {
                        clearTaskList();
                    }
                    StatusId=0;
                    mSearchView.setQuery("", false);
                    getInvoiceList(mSearchParam,mCurrentPage,StatusId);
                }else if(invoiceSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Un-Paid")){
                    if (mInvoiceList != null) {
                        clearTaskList();
                    }
                    StatusId=6;
                    mSearchView.setQuery("", false);
                    getInvoiceList(mSearchParam,mCurrentPage,StatusId);
                }else if(invoiceSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Partial-Paid")){
                    if (mInvoiceList != null) {
                        clearTaskList();
                    }
                    StatusId=7;
                    mSearchView.setQuery("", false);
                    getInvoiceList(mSearchParam,mCurrentPage,StatusId);
                }else if(invoiceSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Paid")){
                    if (mInvoiceList != null) {
                        clearTaskList();
                    }
                    StatusId=8;
                    mSearchView.setQuery("", false);
                    getInvoiceList(mSearchParam,mCurrentPage,StatusId);
                }else if(invoiceSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Lost")){
                    if (mInvoiceList != null) {
                        clearTaskList();
                    }
                    StatusId=4;
                    mSearchView.setQuery("", false);
                    getInvoiceList(mSearchParam,mCurrentPage,StatusId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mAddInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Users matching the Owner group name or group ids 1, 7, 3 or 4 get the full
                    // add-invoice dialog; Fieldworker by name or group id 2 get the addInvoiceTech
                    // variant; any other group gets no dialog. Both receive mTaxDetailsArry, which
                    // is still null if getTaxDetails has not answered.
                    if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")||SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1||
                            SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7||SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3||
                            SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4) {
                        // The button's context is cast to AppCompatActivity to host the dialog;
                        // any exception from these calls is caught below.
                        AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        AddUpdateServiceDialog.getInstance().addInvoice(getContext(), activity,  ((HomeActivityNew) getActivity()).mCustomerList, ((HomeActivityNew) getActivity()).mServiceTypeResultData, ((HomeActivityNew) getActivity()).mItemsNameList,mTaxDetailsArry);
                    }else if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker")||SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId()==2) {
                        AppCompatActivity activity = (AppCompatActivity) v.getContext();
                        AddUpdateServiceDialog.getInstance().addInvoiceTech(getContext(), activity,((HomeActivityNew) getActivity()).mCustomerList, ((HomeActivityNew) getActivity()).mServiceTypeResultData, ((HomeActivityNew) getActivity()).mItemsNameList,mTaxDetailsArry);
                    }
                }catch (Exception e){
                    e.getMessage();
                }
            }
        });

        return mRootView;
    }

    /**
     * method performing the pagination
     */
    private void loadNextPage() {

        Log.d(TAG, "loadNextPage: " + mCurrentPage);

        // Sends the current search text and status so later pages stay within the same filter as
        // page 1.
        getInvoiceList(mSearchParam,mCurrentPage,StatusId);


    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /**
     * Requests one page of invoices for the current user. Retrofit delivers the callback on the
     * main thread. After a response other than 200 or a failure, the scroll listener asks for
     * that page again.
     */
    public void getInvoiceList(String mSearchParam,final int mCurrentPage1,final int mStatusIdNumber) {
        String methodName = "GetInvoiceStatusListByModuleId API:";
        try{
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                // The user id and bearer token both come from SharedPrefManager; the token is read
                // through its static getUserToken.
                int mUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                // 50 = page size
                Call<InvoiceListDTO> call = mListCall = api.getInvoiceList(mUserId, 50, mCurrentPage1, mSearchParam,mStatusIdNumber, "Bearer " + SharedPrefManager.getUserToken());
                call.enqueue(new Callback<InvoiceListDTO>() {
                    @Override
                    public void onResponse(Call<InvoiceListDTO> call, Response<InvoiceListDTO> response) {
                        try {
                            int statusCode = response.code();
                            // A reply counts only if it is 200 and belongs to the latest call;
                            // every other case goes to onFailure, which itself ignores stale
                            // calls, so a late reply from an old filter or page changes nothing.
                            if (statusCode == 200 && call == mListCall) {
                                FWLogger.logInfo(TAG, "Get Invoice list");
                                mInvoiceList = new ArrayList<>();
                                InvoiceListDTO invoiceListDTO = response.body();

                                    // A null body makes this line throw, and the catch below then
                                    // clears isLoading and mSearchFilter.
                                    mInvoiceList = invoiceListDTO.getResultData();
                                // A submitted search that finds nothing hides the list and shows
                                // the no-result image without calling setResults, so isLastPage is
                                // not set on this path.
                                if (mSearchFilter && (mInvoiceList == null || mInvoiceList.size() == 0)) {
                                    mRecyclerViewInvoiceList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                } else {
                                    isLoadFirstTime = mCurrentPage1 == PAGE_START; // also page 1 asked again by a page load posted before a new filter
                                    setResults(invoiceListDTO);
                                }
                                mSearchFilter = false;
                            } else {
                                onFailure(call, null);
                            }
                        }catch (Exception e) {
                            isLoading = false;
                            mSearchFilter = false;
                            FWLogger.logInfo(TAG, "Exception in " + methodName + " " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<InvoiceListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in " + methodName );
                        if (call == mListCall) {
                            isLoading = false;
                            // Rolls the page back only for a later page that is still the current
                            // one, so the next scroll asks for it again. Example: page 3 fails
                            // while mCurrentPage is 3; it becomes 2, and the next loadMoreItems
                            // raises it to 3 and retries. A failed page 1, or a page already
                            // overtaken by a reset, leaves mCurrentPage as it is.
                            if (mCurrentPage1 > PAGE_START && mCurrentPage1 == mCurrentPage) {
                                mCurrentPage -= 1;
                            }
                        }
                    }
                });
            } else {
                // Without a network no request is sent; the no-connection dialog is shown instead.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in " + methodName);
            e.getMessage();
        }
    }

    /**
     * On a first page the items replace the list's rows and a loading footer is put after them.
     * On later pages the footer is removed first, so it never sits between pages, and is added
     * again after the new items. An empty or null page sets isLastPage, which stops the scroll
     * listener from asking for more.
     */
    private void setResults(InvoiceListDTO invoiceListDTO) {

        // Reads the page from the response again rather than from mInvoiceList; for an accepted
        // reply both refer to the same result list.
        getmInvoiceList = new ArrayList<>();
          getmInvoiceList = invoiceListDTO.getResultData();

        if(isLoadFirstTime) {
            // A first page with rows clears the adapter's own data before adding, so a reset or a
            // repeated page 1 does not double the rows.
            if (getmInvoiceList != null && !getmInvoiceList.isEmpty() && getmInvoiceList.size() > 0) {
                mRecyclerViewInvoiceList.setVisibility(View.VISIBLE);
                noResultImg.setVisibility(View.GONE);
                minvoiceListAdapter.getData().clear();
                //Add Full List
                minvoiceListAdapter.addAll(getmInvoiceList);

                minvoiceListAdapter.notifyDataSetChanged();

                minvoiceListAdapter.addLoadingFooter();
            } else {
                mRecyclerViewInvoiceList.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                isLoading = false;
                isLastPage = true;
            }
        } else {
            if (getmInvoiceList != null && !getmInvoiceList.isEmpty() && getmInvoiceList.size() > 0) {
                // The footer is removed before appending so the new rows follow the last real row,
                // and isLoading is cleared so the scroll listener may ask again.
                minvoiceListAdapter.removeLoadingFooter();
                isLoading = false;

                //Add Full List
                minvoiceListAdapter.addAll(getmInvoiceList);
                minvoiceListAdapter.notifyDataSetChanged();

                minvoiceListAdapter.addLoadingFooter();
            } else {
                // An empty later page ends paging: the footer is dropped and isLastPage stays true
                // until clearTaskList.
                minvoiceListAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
            }
        }
    }
    /**
     * Resets the screen for a new filter or search: empties the current list, puts paging back at
     * page 1 with no load running and more pages possible, clears mSearchParam, and attaches a new
     * adapter built on the emptied list.
     */
    public void clearTaskList() {
        // The size is taken before clear so notifyItemRangeRemoved reports the rows that were
        // there; with a null list it reports a range of 0.
        int size = this.mInvoiceList != null ? this.mInvoiceList.size() : 0;
        if (this.mInvoiceList != null) {
            this.mInvoiceList.clear();
        }
        minvoiceListAdapter.notifyItemRangeRemoved(0, size);
        isLoadFirstTime = true;
        mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        // Clearing mSearchParam here means a status change drops any earlier search; a search
        // submit stores its query after this call.
        mSearchParam = "";
        // The new adapter is attached and given the click listener, as onCreateView does for the
        // first one.
        minvoiceListAdapter = new InvoiceListAdapter(getActivity(), mInvoiceList,recyclerTouchListener);
        mRecyclerViewInvoiceList.setAdapter(minvoiceListAdapter);
        minvoiceListAdapter.notifyDataSetChanged();

        minvoiceListAdapter.setClickListener(recyclerTouchListener);
    }

    /**
     * Loads the user's tax entries once, from onCreateView, and keeps them in mTaxDetailsArry for
     * the add-invoice dialogs.
     */
    private void getTaxDetails() {
        String methodName = "gettaxlist API:";
        {
            try {
                if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                    int mUserId = SharedPrefManager.getInstance(getActivity()).getUserId();

                    Api api = RetrofitClient.getInstance(getActivity()).getMyApi();

                    Call<TaxDetails> call = api.getTaxDetails(mUserId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                    call.enqueue(new Callback<TaxDetails>() {
                        @Override
                        public void onResponse(Call<TaxDetails> call, Response<TaxDetails> response) {
                            try{
                                int statuscode = response.code();
                                if (statuscode == 200) {
                                    TaxDetails taxDetails = response.body();
                                    FWLogger.logInfo(TAG,"TaxDetails Successful");

                                    if (taxDetails!=null) {

                                        // Entries are taken only when the HTTP status is 200 and
                                        // the body's own code is "200" with message
                                        // "successfully." in any letter case; otherwise
                                        // mTaxDetailsArry keeps its earlier value.
                                        if(taxDetails.getCode().equalsIgnoreCase("200")&& taxDetails.getMessage().equalsIgnoreCase("successfully.")){
                                            mTaxDetailsArry = new ArrayList<>();
                                            mTaxDetailsArry = taxDetails.getResultData();
                                        }

                                    } else {
                                        mTaxDetailsArry = new ArrayList<>();
                                        mTaxDetailsArry = taxDetails.getResultData();

                                    }
                                }
                            }catch (Exception e) {
                                e.getMessage();
                            }
                        }

                        @Override
                        public void onFailure(Call<TaxDetails> call, Throwable t) {
                            // A failed tax request is only logged, leaving mTaxDetailsArry
                            // unchanged.
                            FWLogger.logInfo(TAG, "Exception in " + methodName);
                        }
                    });
                } else {
                    ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
                }
            } catch (Exception e) {
                FWLogger.logInfo(TAG, "Exception in GetCountryList API:");
                e.getMessage();
            }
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

        view.getId();
    }
    /**
     * Sends one analytics event named item_inventory with the user id, user group, a formatted
     * time and the platform name.
     */
    private void FGALoadEvent() {


        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("item_inventory", params);
    }
    private void refresh() {
        AppCompatActivity activity = (AppCompatActivity) getContext();
        Fragment fragment = new AccountsInvoiceFragment();

        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.home_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Row touches from the adapter arrive here; only the search view's id is handled, by expanding
     * and focusing it, and other ids are ignored.
     */
    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {

            case R.id.edittext_search: {  // Open Search view
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
            }
            break;
        }
    }

    /**
     * Items search filter
     */
    private void setSearchFilter() {
        // Submitting a query resets the list through clearTaskList, then stores the query and
        // marks a search so an empty reply shows the no-result image; the request itself is sent a
        // second later by mockingNetworkDelay.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (minvoiceListAdapter != null) {
                    // clearTaskList empties mSearchParam, so the query has to be stored after this
                    // call, as the following lines do.
                    clearTaskList();

                }
                mSearchParam=query;
                mSearchFilter = true;
                mockingNetworkDelay(query,0,0);
                // Returning false leaves SearchView to run its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone sends no request; only a submit does.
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
     * Waits one second on the main thread, then builds the request from mSearchParam, mCurrentPage
     * and StatusId as they stand when the delay ends, so a status chosen earlier in the spinner
     * still applies to the search.
     */
    private void mockingNetworkDelay(String query, int page, int statusIdNumber) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Forces the replace branch in setResults, so the search results take the place of
                // whatever rows are shown.
                isLoadFirstTime = true;
                getInvoiceList(mSearchParam,mCurrentPage,StatusId);
            }
        }, 1000);

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Asks CommonFunction to hide the activity's progress dialog as the view is torn down.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }
}
