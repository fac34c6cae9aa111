/*
 * Shows a paged, filterable list of quotations in a RecyclerView, fetched with Retrofit, and opens
 * the add-quote dialog that matches the user's group. The status spinner and the search box both
 * reset paging state and ask for page 1 again. Scrolling near the end asks for the next page after
 * a one-second delay. Every list request goes through getQuotationList, which keeps a reply only
 * if it belongs to the latest call in mListCall and then passes it to setResults to replace or
 * append adapter rows. The scroll listener, the reply handlers and the two clear methods share
 * isLoading, isLastPage and mCurrentPage.
 */
package com.galnoto.fieldweb.FieldWeb.Accounts;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.QuotationListAdapter;
import com.galnoto.fieldweb.DTO.Account.QuotationListDTO;
import com.galnoto.fieldweb.DTO.Account.TaxDetails;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.ServiceManagement.EnquiryServiceTypeDTO;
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
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own RecyclerTouchListener, which it passes to every adapter it builds, and as a
 * View.OnClickListener.
 */
public class AccountsQuotationFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener {
    protected static String TAG = AccountsQuotationFragment.class.getSimpleName();
    private View mRootView;

    private Button mAddQuote;
    private RecyclerView mRecyclerViewQuotationList;
    private QuotationListAdapter mquotationListAdapter;
    private List<QuotationListDTO.ResultData> mQuoteList;
    private SearchView mSearchView;
    public List<CustomerList.ResultData> mCustomerList;
    private LinearLayoutManager mLayoutManager;

    RecyclerTouchListener recyclerTouchListener;

    Fragment fragment;
    public List<QuotationListDTO.ResultData> mQuotationList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    private List<TaxDetails.ResultData> mTaxDetailsArry;
    public List<EnquiryServiceTypeDTO.ResultData> mEnquiryServiceList;
    public ArrayList<String> mItemsNameList;
    public ArrayList<String> mUsersNameList;
    private List mQuoteTypeLists = null;
    private String mSearchParam = "";

    /**
     * Set when a search is submitted and cleared after the next accepted list reply, so only that
     * reply can take the empty-search branch in onResponse.
     */
    private boolean mSearchFilter = false;
    private boolean mAllItemApiCall = false;
    private boolean mItemListApiCall = false;
    private boolean mUserListApiCall = false;
    /**
     * 6 * 1024 * 1024 = 6,291,456 bytes, the largest PDF that onActivityResult will open.
     */
    private static final int MAX_FILE_SIZE = 6 * 1024 * 1024;

    /**
     * Pagination
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Nothing in this class assigns it, so getTotalPageCount always reports 0 to the scroll
     * listener.
     */
    private int TOTAL_PAGES = 0;
    private static final int PAGE_START = 1;
    /**
     * Starts at 1 and goes up by one on each load-more. Both clear methods reset it to 1, and
     * releaseListLoad steps it back when a later page fails.
     */
    private int mCurrentPage = PAGE_START;
    /**
     * Chooses between replacing and appending rows in setResults. onResponse overwrites it from
     * the page number just before setResults, so for an accepted reply the page number decides.
     */
    private boolean isLoadFirstTime = false;
    /**
     * The status sent with every list request; the spinner listener sets it from the chosen label,
     * and it is kept across searches and page loads.
     */
    private int StatusId = 0;
    /** The latest list request: a reply to an earlier one (a filter picked again, a page overtaken) is dropped. */
    private Call<QuotationListDTO> mListCall;
    /**
     * Static, so the last accepted PDF name outlives this instance and getSelectedFileName can
     * read it without one; it is null until a file passes the checks in onActivityResult.
     */
    private static String selectedFileName;


    ImageView noResultImg;
    Spinner quoteSpinStatus;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.accounts_quotation_fragment, container, false);
        mAddQuote = mRootView.findViewById(R.id.plus_quote);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        quoteSpinStatus = (Spinner) mRootView.findViewById(R.id.spin_quote_type);

        recyclerTouchListener = this;
        fragment = this;
        mRecyclerViewQuotationList = mRootView.findViewById(R.id.recycler_quotation_list);
        mAddQuote.setOnClickListener(this);
        // The host must be a HomeActivityNew or this cast throws; the add-quote click later reads
        // that activity's mCustomerList, mServiceTypeResultData and mItemsNameList.
        HomeActivityNew homeActivityNew = (HomeActivityNew) getActivity();
        homeActivityNew.getItemList();
        homeActivityNew.getServiceType();
        isLoadFirstTime = true;
        // Fills mTaxDetailsArry asynchronously; the add-quote dialog gets whatever it holds when
        // the button is pressed.
        getTaxDetails();

        // Looks up the framework's inner text field of the SearchView by its resource name so its
        // text size, gravity and length limit can be set.
        int searchPlateId = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        AutoCompleteTextView searchText = mSearchView.findViewById(searchPlateId);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.list_title));
        searchText.setGravity(Gravity.CENTER_VERTICAL);
        // Search text is capped at 10 characters by the LengthFilter.
        int maxTextLength = 10;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxTextLength);
        searchText.setFilters(FilterArray);
        mSearchView.setGravity(Gravity.CENTER_VERTICAL);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Expands the search field and then drops its focus, so it shows open without taking focus
        // when the view appears.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
            }
        });
        // Must run after mSearchView is set, because it installs the query and close listeners on
        // it.
        setSearchFilter();

        // This same layout manager is given to the PaginationScrollListener and to the
        // RecyclerView, so the listener reads positions from the list it watches.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // Add LoadMore Listener in Recycler View
        mRecyclerViewQuotationList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is reported to the scroll listener through isLoading(). It stays true
                // until the reply to that page is handled, so scrolling during the delay does not
                // queue more loads. The page counter advances even when isLastPage is already
                // true.
                isLoading = true;
                mCurrentPage += 1;
                if (!isLastPage){
                    // mocking network delay for API call
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            // A reply to a page above 1 resets this flag from the page number
                            // anyway, so the next page is appended in setResults.
                            isLoadFirstTime = false;
                            loadNextPage();
                        }
                    }, 1000);
                }

            }

            @Override
            public int getTotalPageCount() {
                // Always 0, because TOTAL_PAGES is never assigned in this class.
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

        mRecyclerViewQuotationList.setLayoutManager(mLayoutManager);

        mRecyclerViewQuotationList.setItemAnimator(new DefaultItemAnimator());
        // mQuotationList is still null here; rows are later loaded through getData() and addAll in
        // setResults.
        mquotationListAdapter = new QuotationListAdapter(getActivity(), mQuotationList, recyclerTouchListener);
        mRecyclerViewQuotationList.setAdapter(mquotationListAdapter);
        mquotationListAdapter.notifyDataSetChanged();
        mquotationListAdapter.setClickListener(recyclerTouchListener);

        // Labels are matched by text in the listener below, case-insensitive, so a label changed
        // here must also change there.
        String arr[] = {"Select Status", "Not Assigned", "Assigned", "Task Completed", "Lost"};
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, arr);
        quoteSpinStatus.setAdapter(aa);
        quoteSpinStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps labels to status ids: Select Status 0, Not Assigned 2, Assigned 1, Task
                // Completed 5, Lost 4. Android also reports the spinner's first selection, so the
                // first list load, with status 0 and page 1, starts here.
                if (quoteSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Select Status")) {
                    // clearTaskList reads mQuoteList.size(), so it is only called once a page has
                    // arrived; before that, the page and search fields still hold their start
                    // values.
                    if (mQuoteList != null)
                        clearTaskList();
                    StatusId = 0;
                    // Passing false clears the text without submitting it, so the query listener
                    // does not start a second request.
                    mSearchView.setQuery("", false);
                    getQuotationList(mSearchParam, mCurrentPage, StatusId);
                } else if (quoteSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Not Assigned")) {
                    if (mQuoteList != null)
                        clearTaskList();
                    StatusId = 2;
                    mSearchView.setQuery("", false);
                    getQuotationList(mSearchParam, mCurrentPage, StatusId);
                } else if (quoteSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Assigned")) {
                    if (mQuoteList != null)
                        clearTaskList();
                    StatusId = 1;
                    mSearchView.setQuery("", false);
                    getQuotationList(mSearchParam, mCurrentPage, StatusId);
                } else if (quoteSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Task Completed")) {
                    if (mQuoteList != null)
                        clearTaskList();
                    StatusId = 5;
                    mSearchView.setQuery("", false);
                    getQuotationList(mSearchParam, mCurrentPage, StatusId);
                } else if (quoteSpinStatus.getSelectedItem().toString().equalsIgnoreCase("Lost")) {
                    if (mQuoteList != null)
                        clearTaskList();
                    StatusId = 4;
                    mSearchView.setQuery("", false);
                    getQuotationList(mSearchParam, mCurrentPage, StatusId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A View keeps one click listener, so this replaces the setOnClickListener(this) call made
        // above.
        mAddQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Owner, or group id 1, 7, 3 or 4, gets addQuote; Fieldworker, or group id 2,
                    // gets addQuoteTech; any other group gets no dialog. Exceptions are swallowed,
                    // so a failed open shows nothing.
                    if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner") || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1
                            || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7 || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3
                            || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4){
                        AppCompatActivity appCompatActivity = (AppCompatActivity) v.getContext();
                        // mTaxDetailsArry stays null until the tax reply arrives, so a click
                        // before then passes null.
                        AddUpdateServiceDialog.getInstance().addQuote(getContext(), appCompatActivity,((HomeActivityNew) getActivity()).mCustomerList, ((HomeActivityNew) getActivity()).mServiceTypeResultData,((HomeActivityNew) getActivity()).mItemsNameList,mTaxDetailsArry);
                    }else if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Fieldworker") || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 2){
                        AppCompatActivity appCompatActivity = (AppCompatActivity) v.getContext();
                        AddUpdateServiceDialog.getInstance().addQuoteTech(getContext(), appCompatActivity,((HomeActivityNew) getActivity()).mCustomerList, ((HomeActivityNew) getActivity()).mServiceTypeResultData,((HomeActivityNew) getActivity()).mItemsNameList,mTaxDetailsArry);
                    }

                }catch (Exception ex){
                    ex.getMessage();
                }
            }
        });
        return mRootView;

    }

    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        // Uses the fields rather than arguments, so the page asks for the current search text and
        // status at the moment the delayed task runs.
        getQuotationList(mSearchParam, mCurrentPage, StatusId);
    }

    /**
     * Called when a list request ends without rows being applied. A stale call returns at once, so
     * it cannot clear the loading state that belongs to a newer request.
     */
    private void releaseListLoad(Call<QuotationListDTO> call, int page) {
        if (call != mListCall) return;
        isLoading = false;
        // Example: page 3 fails while mCurrentPage is 3, so mCurrentPage becomes 2 and the next
        // load-more asks for page 3 again. Page 1 is never stepped back, and nothing changes if
        // the counter has already moved past the failed page.
        if (page > PAGE_START && page == mCurrentPage) mCurrentPage = page - 1;
    }

    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }
    /**
     * Resets the list and paging state for a new status filter. It also empties mSearchParam, so
     * the request that follows has no search text.
     */
    public void clearTaskList() {
        int size = mQuoteList.size();
        mQuoteList.clear();
        mquotationListAdapter.notifyItemRangeRemoved(0, size);
        isLoadFirstTime = true;
        this.mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        mSearchParam = "";
        // Builds a fresh adapter over the now-empty mQuoteList and reattaches the click listener,
        // because the constructor and setClickListener both receive it.
        mquotationListAdapter = new QuotationListAdapter(getActivity(), mQuoteList, recyclerTouchListener);
        mRecyclerViewQuotationList.setAdapter(mquotationListAdapter);
        mquotationListAdapter.notifyDataSetChanged();
        mquotationListAdapter.setClickListener(recyclerTouchListener);
    }

    /**
     * Requests one page for the given search text and status. The reply is applied only if it is
     * still the newest call, and every other outcome goes through releaseListLoad.
     */
    public void getQuotationList(String str, int page, int statusId){
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();

                Api api = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                String authToken = "Bearer " + SharedPrefManager.getUserToken();

                // mListCall is set before enqueue, so a reply to any earlier request fails the
                // call == mListCall check in onResponse.
                Call<QuotationListDTO> call = mListCall = api.getQuotationList(userId, 10, page, statusId, str, authToken);
                call.enqueue(new Callback<QuotationListDTO>() {

                    @Override
                    public void onResponse(Call<QuotationListDTO> call, Response<QuotationListDTO> response) {
                        try {
                            if (response.code() == 200 && call == mListCall) {
                                mQuotationList = new ArrayList<>();
                                QuotationListDTO quotationListDTO = response.body();
                                // A null body throws here, and the catch below then releases the
                                // load like any other failed reply.
                                mQuotationList = quotationListDTO.getResultData();
                                // An empty reply to a submitted search hides the list and shows
                                // the no-result image without calling setResults.
                                if (mSearchFilter == true && mQuotationList.size() == 0) {
                                    mquotationListAdapter.removeLoadingFooter();
                                    mRecyclerViewQuotationList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                } else {
                                    isLoadFirstTime = page == PAGE_START; // also page 1 asked again by a page load posted before a new filter
                                    setResults(quotationListDTO);
                                }
                                mSearchFilter = false;
                            } else {
                                // Reached for any non-200 status and for a stale reply; for a
                                // stale reply releaseListLoad does nothing.
                                releaseListLoad(call, page);
                            }

                        } catch (Exception e) {
                            releaseListLoad(call, page);
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<QuotationListDTO> call, Throwable t) {
                        releaseListLoad(call, page);
                        FWLogger.logInfo(TAG, "Exception in GetQuotationsSearchByParam API:");
                    }
                });
            } else {
                // Without a network no request is made, and mListCall keeps its previous call.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetQuotationsSearchByParam API:");
            e.getMessage();
        }
    }
    /**
     * Loads the customer list into mCustomerList only when the HTTP status is 200 and the body's
     * code is "200" with the message "success".
     */
    public void getCustomerList(){
        try{
            if(Connectivity.isNetworkAvailableRetro(getActivity())){

                int userId = SharedPrefManager.getInstance(getActivity()).getUserId();
                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                Call<CustomerList> call = api.getCustomerList(userId , 0);
                    call.enqueue(new Callback<CustomerList>() {
                    @Override
                    public void onResponse(Call<CustomerList> call, Response<CustomerList> response) {
                        try {
                            if (response.code() == 200) {
                                CustomerList customerList = response.body();
                                if (customerList.getCode().equalsIgnoreCase("200") && customerList.getMessage().equalsIgnoreCase("success")) {

                                    FWLogger.logInfo(TAG,"Check = "+customerList.getMessage());

                                    if (customerList != null) {
                                        mCustomerList = new ArrayList<>();
                                        mCustomerList = customerList.getResultData();
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.getMessage();
                        }

                    }
                    @Override
                    public void onFailure(Call<CustomerList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");

                    }
                });
            }else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }catch (Exception ex){
            FWLogger.logInfo(TAG, "Exception in GetAllCustomerListForMobile API:");
            ex.getMessage();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch(id){

        }
    }

    /**
     * Replaces this fragment in home_fragment_container with a new instance and adds the change to
     * the back stack, so a later onCreateView reloads every list from scratch.
     */
    private void refresh() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
        AccountsQuotationFragment homeRippleSettingsFragment = new AccountsQuotationFragment();
        appCompatActivity.getSupportFragmentManager().
                beginTransaction().replace(R.id.home_fragment_container, homeRippleSettingsFragment).addToBackStack(null).commit();
    }

    /**
     * RecyclerTouchListener callback; only a click on the search field's id is handled, by
     * expanding and focusing it.
     */
    @Override
    public void onClick(View view, int position) {
        if(view.getId() == R.id.edittext_search){
            mSearchView.setIconified(false);
            mSearchView.setFocusable(true);
        }
    }

    /**
     * Submitting a query clears the list and then requests page 1 for that text after a delay;
     * typing alone starts no request.
     */
    private void setSearchFilter() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The clear must run first, because clearQuotList empties mSearchParam, which is
                // set to the query just after.
                if (mquotationListAdapter != null){
                    clearQuotList();
                }
                mSearchParam = query;
                mSearchFilter = true;
                // The query and zeros passed here are ignored; the delayed call reads
                // mSearchParam, mCurrentPage and StatusId from the fields.
                mockingNetworkDelay(query, 0,0);
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets the SearchView carry out its usual close behaviour after
                // focus is cleared.
                mSearchView.clearFocus();
                return false;
            }
        });
    }

    /**
     * Requests the current page with the current search and status after one second on the calling
     * thread's Handler; its parameters are not used.
     */
    private void mockingNetworkDelay(String str, int page, int statusId) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getQuotationList(mSearchParam, mCurrentPage,StatusId);
            }
        }, 1000);
    }

    /**
     * mQuoteList holds only the latest page, not everything shown. The adapter keeps the running
     * list. On the first page, an empty result shows the no-result image and sets isLastPage. A
     * non-empty one replaces the adapter's rows and adds the loading footer.
     */
    private void setResults(QuotationListDTO quotationListDTO) {
        mQuoteList = new ArrayList<>();
        mQuoteList = quotationListDTO.getResultData();

        // True for page 1: an empty result shows the no-result image, and a non-empty one replaces
        // every adapter row.
        if (isLoadFirstTime) {
            if (mQuoteList == null || mQuoteList.isEmpty() || mQuoteList.size() <= 0) {
                mRecyclerViewQuotationList.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                isLoading = false;
                isLastPage = true;
            } else {
                mRecyclerViewQuotationList.setVisibility(View.VISIBLE);
                noResultImg.setVisibility(View.GONE);
                // Clearing the adapter's own list first makes page 1 replace earlier rows rather
                // than adding to them.
                mquotationListAdapter.getData().clear();
                mquotationListAdapter.addAll(mQuoteList);
                mquotationListAdapter.notifyDataSetChanged();
                mquotationListAdapter.addLoadingFooter();
            }
        } else {
            // A later page with no rows removes the footer and sets isLastPage, which stops
            // further scroll loads until a clear method resets it.
            if (mQuoteList == null || mQuoteList.isEmpty() || mQuoteList.size() <= 0) {
                mquotationListAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
            } else {
                // The footer is removed before appending and added again afterwards, so it stays
                // the last row.
                mquotationListAdapter.removeLoadingFooter();
                isLoading = false;
                mquotationListAdapter.addAll(mQuoteList);
                mquotationListAdapter.notifyDataSetChanged();
                mquotationListAdapter.addLoadingFooter();
            }
        }
    }

    /**
     * Resets the list and paging state before a search. Unlike clearTaskList it also works when no
     * page has arrived, since it treats a null mQuoteList as size 0.
     */
    public void clearQuotList() {
        // No results may have been loaded yet
        int size = mQuoteList != null ? mQuoteList.size() : 0;
        if (mQuoteList != null) {
            mQuoteList.clear();
        }
        mquotationListAdapter.notifyItemRangeRemoved(0, size);
        isLoadFirstTime = true;
        this.mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        mSearchParam = "";
        // The new adapter is built over mQuotationList, the list from the last accepted reply, or
        // null if none has arrived.
        mquotationListAdapter = new QuotationListAdapter(getContext(), mQuotationList, recyclerTouchListener);
        mRecyclerViewQuotationList.setAdapter(mquotationListAdapter);
        mquotationListAdapter.setClickListener(recyclerTouchListener);
        mquotationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 1 with RESULT_OK and non-null data; any other result is
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedPdfUri = data.getData();
                // Builds a File from the URI's path component, so exists() and length() check that
                // path on local storage.
                File selectedPdf = new File(selectedPdfUri.getPath());

                // Check if the selected file exists and is within the size limit
                if (selectedPdf.exists() && selectedPdf.length() <= MAX_FILE_SIZE) {
                    // Reached only for an existing file of at most 6,291,456 bytes; a
                    // 7,000,000-byte file gets the toast instead and leaves selectedFileName
                    // unchanged.
                    selectedFileName = selectedPdf.getName();
                    openPdfFile(getContext(), selectedPdf);
                } else {
                    Toast.makeText(getContext(), "Invalid PDF file or exceeds maximum size", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Asks another app to show the file as application/pdf, with read permission granted on the
     * URI.
     */
    private static void openPdfFile(Context context, File pdfFile) {
        Uri pdfUri = Uri.fromFile(pdfFile);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfUri, "application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed activity accepts the view intent, in place of a crash.
            Toast.makeText(context, "No PDF viewer app found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the name of the last PDF accepted by onActivityResult in any instance, or null if
     * none has been accepted.
     */
    public static String getSelectedFileName() {
        return selectedFileName;
    }
    /**
     * Fetches tax details with the bearer token and stores the result list in mTaxDetailsArry for
     * the add-quote dialog.
     */
    private void getTaxDetails(){
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getActivity()).getUserId();

                Api api = RetrofitClient.getInstance(getActivity()).getMyApi();
                SharedPrefManager.getInstance(getActivity());
                String authToken = "Bearer " + SharedPrefManager.getUserToken();

                Call<TaxDetails> call = api.getTaxDetails(userId, authToken);
                call.enqueue(new Callback<TaxDetails>() {
                    @Override
                    public void onResponse(Call<TaxDetails> call, Response<TaxDetails> response) {
                        try {
                            if (response.code() == 200) {
                                TaxDetails taxDetails = response.body();
                                FWLogger.logInfo(TAG, "TaxDetails Successful");
                                if (taxDetails != null) {
                                    // Both branches store the same result data, so the list is
                                    // kept whatever code and message come back, as long as the
                                    // HTTP status is 200 and the body is not null.
                                    if (taxDetails.getCode().equalsIgnoreCase("200") && taxDetails.getMessage().equalsIgnoreCase("successfully.")) {
                                        mTaxDetailsArry = new ArrayList<>();
                                        mTaxDetailsArry = taxDetails.getResultData();
                                    } else {
                                        mTaxDetailsArry = new ArrayList<>();
                                        mTaxDetailsArry = taxDetails.getResultData();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaxDetails> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in gettaxlist API:");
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
    private void clearBackStackEntries() {
        FWLogger.logInfo(TAG, "inside clearBackStackEntries");

        // The count is read once; each pass calls popBackStack with a null name and
        // POP_BACK_STACK_INCLUSIVE, which queues a pop of the whole back stack.
        int count = getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            FWLogger.logInfo(TAG, "inside for = " + i);
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Hides any progress dialog shown for this screen before the view is torn down, so it does
        // not outlive the view.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }

}
