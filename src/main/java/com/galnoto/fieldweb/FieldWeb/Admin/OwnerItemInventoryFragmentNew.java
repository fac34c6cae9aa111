/*
 * Shows the signed-in owner's item inventory as a paged, searchable list, and lets the same list
 * switch to the items issued to technicians. onCreateView builds an adapter over an empty list,
 * and getAllLargeItemList then fetches page 1 after a one-second delay. Scrolling asks for the
 * next page, and setResultData appends each page while keeping a loading footer at the end until
 * an empty page marks the last one. Submitting a search resets the paging state through
 * clearTaskList and reloads page 1 with the query; clearing the query after a search replaces the
 * screen with a fresh ItemInventoryTabHost. Row taps open ItemDialog with this fragment passed in,
 * results from the task-based requests come back through onTaskComplete keyed by task name, and
 * most outcomes are also logged to Firebase Analytics.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ItemIssueListAdapterNew;
import com.galnoto.fieldweb.Adapter.ItemListAdapterNew;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Item.AddItem;
import com.galnoto.fieldweb.DTO.Item.AllItemIssueList;
import com.galnoto.fieldweb.DTO.Item.DeleteItemPortal;
import com.galnoto.fieldweb.DTO.Item.EditItem;
import com.galnoto.fieldweb.DTO.Item.IssueItem;
import com.galnoto.fieldweb.DTO.Item.ItemsList;
import com.galnoto.fieldweb.DTO.Item.UnAssignItem;
import com.galnoto.fieldweb.DTO.User.UsersList;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UnAssignItemAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateItemAsyncTask;
import com.galnoto.fieldweb.FieldWeb.BaseActivity;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ItemDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Network.URLConnectionResponse;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own listener three ways: OnTaskCompleteListener receives the async task results,
 * View.OnClickListener handles the two tab buttons, and RecyclerTouchListener's onClick(View, int)
 * handles taps on row icons in whichever adapter is currently attached.
 */
public class OwnerItemInventoryFragmentNew extends Fragment implements OnTaskCompleteListener, View.OnClickListener, RecyclerTouchListener {

    protected static String TAG = OwnerItemInventoryFragmentNew.class.getSimpleName();

    private ItemIssueListAdapterNew mItemIssueListAdapter;

    private RecyclerView mRecyclerViewItemsList;

    /**
     * Replaced by the result list of each item-list response, so it holds the latest page rather
     * than every row shown; clearTaskList empties it and hands it to a new adapter.
     */
    public List<ItemsList.ResultData> mItemsLists = null;

    public List<UsersList.ResultData> mUsersLists = null;

    private View mRootView;

    private SearchView mSearchView;

    private ItemListAdapterNew mItemsListAdapter;

    /**
     * Filled with item names only by the full, non-paged list fetches
     * (getAllItemListAssignAndUnAssignV2 and the "ItemsList" task result), in the order the server
     * returned them.
     */
    public ArrayList<String> mItemsNameList;

    public ArrayList<String> mUsersNameList;

    private UnAssignItemAsyncTask mUnAssignItemAsyncTask;

    private UpdateItemAsyncTask mUpdateItemAsyncTask;

    /**
     * True from a search submit until the next 200 response from getAllLargeItemList, so only the
     * first reply to a search gets the empty-result handling there.
     */
    private boolean mSearchFilter = false;

    private Button mButtonInventory;

    private Button mButtonIssuedItems;


    private Button mItem;

    /**
     * Rows of the issued-items view; set only by the issued-list responses and read through
     * mItemIssueListAdapter when an unassign icon is tapped.
     */
    private List<AllItemIssueList.ResultData> mItemIssueLists = null;

    /**
     * Passed to every adapter constructor; nothing in this class assigns it, so it stays 0.
     */
    private int mPosition;

    private LinearLayoutManager mLayoutManager;

    private RecyclerTouchListener mRecyclerTouchListener;

    /**
     * Id of the row whose update or unassign icon was tapped last; unAssign and the analytics
     * bundles read it later, so a row must be tapped before those run.
     */
    private int mItemID = 0;

    /**
     * User id of the issued row tapped last, sent with unAssign as the holder whose quantity
     * changes.
     */
    private int mItemAssignedUserId = 0;

    /**
     * Quantity passed to the last unAssign call, kept so the "UnAssignItem" result can report it
     * to analytics.
     */
    private int mQuantity = 0;

    /**
     * Set when the issued list arrives; together with the next two flags it is cleared in
     * onTaskComplete only once all three are true.
     */
    private boolean mAllItemApiCall = false;

    private boolean mItemListApiCall = false;

    private boolean mUserListApiCall = false;

    /**
     * Which tab is active: "INV" for inventory, "ISSUE" for issued items; set at view creation and
     * by the tab buttons.
     */
    private String mSelection = "";

    ImageView noResultImg;

    FusedLocationProviderClient fusedLocationProviderClient;
/**
 * Last known coordinates; they stay 0.0 until a location fix arrives, and getLastLocation geocodes
 * them as they stand even when the fix is null.
 */
double lat,lon;
    String addressText;

    /**
     * Both hold this fragment so the adapter constructors inside callbacks and clearTaskList can
     * receive it as listener and host.
     */
    RecyclerTouchListener recyclerTouchListener;
    Fragment fragment;

    /**
     * Paging state shared by the scroll listener, getAllLargeItemList and setResultData: isLoading
     * blocks new scroll triggers while a page is pending, and isLastPage stops further requests
     * after an empty page.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Only ever read, through getTotalPageCount(), so the scroll listener sees 0 pages.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Page number sent with the next request; it starts at PAGE_START (1), rises by one on each
     * scroll trigger and drops back by one when a scroll-triggered fetch fails.
     */
    private int mCurrentPage = 1;
    /**
     * True for a fresh first-page load, false for scroll-triggered pages; it picks the branch in
     * setResultData and whether a failure rolls back mCurrentPage.
     */
    private boolean isLoadFirstTime = false;
    private static final int PAGE_START = 1;
    /**
     * Current search text sent with every page request, so later pages keep the same filter; ""
     * means no search.
     */
    private String mSearchParam = "";

    public OwnerItemInventoryFragmentNew() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold the tab buttons, plus button, search view, no-result image and
        // recycler view looked up below.
        mRootView = inflater.inflate(R.layout.owner_item_inventory_fragment_new, container, false);
        mButtonInventory = mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = mRootView.findViewById(R.id.button_issued_item);
        mItem = mRootView.findViewById(R.id.plus_item);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        recyclerTouchListener = this;
        // The header views below are fields of HomeActivityNew, so this fragment has to be hosted
        // by that activity or the casts fail.
        fragment = this;
        ((HomeActivityNew)getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew)getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew)getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        mRecyclerViewItemsList = mRootView.findViewById(R.id.recycler_item_list);
        // The adapter starts over this empty list; rows only appear once the delayed first-page
        // request returns.
        mItemsLists = new ArrayList<>();

                mRecyclerViewItemsList.setVisibility(View.VISIBLE);
                mItemsListAdapter = new ItemListAdapterNew(getContext(), mPosition,mItemsLists, recyclerTouchListener,fragment);
                mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                mRecyclerViewItemsList.setItemAnimator(new DefaultItemAnimator());
                mRecyclerViewItemsList.setAdapter(mItemsListAdapter);
                mItemsListAdapter.notifyDataSetChanged();

                // The listener decides when the end of the list is near and calls loadMoreItems()
                // only while isLoading() and isLastPage() both return false.
                mRecyclerViewItemsList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
                    @Override
                    protected void loadMoreItems() {
                        // isLoading is set and the page counter advanced on every trigger, whether
                        // or not isLastPage is already true. isLoading is cleared again in
                        // setResultData(), or when the page can't be fetched (the counter then
                        // steps back), so isLoading() reports true while a page is in flight.
                        isLoading = true;
                        mCurrentPage = mCurrentPage + 1;
                        if (!isLastPage) {
                            // Example: with page 1 shown, the first trigger moves mCurrentPage to
                            // 2 and, one second later on the main thread, loadNextPage requests
                            // page 2 with the current mSearchParam.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FWLogger.logInfo(TAG,"loadNextPage()");
                                    // Marks this as a follow-on page, so setResultData removes the
                                    // old footer before appending and a failure steps the counter
                                    // back for a retry.
                                    isLoadFirstTime = false;
                                    loadNextPage();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public int getTotalPageCount() {
                        // TOTAL_PAGES is never changed in this class, so this returns 0.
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

                // Starts the first, unfiltered page load; mCurrentPage is still PAGE_START here.
                mSearchParam = "";
                mockingNetworkDelay(mSearchParam);

        // Finds the SearchView's inner text box by its platform id so its text size, gravity and
        // length can be set directly.
        AutoCompleteTextView searchTextView = mSearchView.findViewById(mSearchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null));
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.list_title));
        searchTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Caps search input at 25 characters, so longer queries never reach the server.
        searchTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});

        mSearchView.setGravity(Gravity.CENTER_VERTICAL);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // Binds the SearchView to the searchable configuration of the host activity's component.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Expanding the view and then clearing focus leaves the box open without raising the
        // keyboard on entry.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
            }
        });

        // Installs the query and close listeners; later list loads call this again, each time
        // replacing the previous listeners on the same view.
        setSearchFilter();

        FGALoadEvent();

                // The inventory tab is the starting selection, matching the first-page load
                // started above.
                mSelection = "INV";
                mButtonInventory.setOnClickListener(this);
                mButtonIssuedItems.setOnClickListener(this);
                // This listener is overwritten a few lines down, so taps on the plus button go to
                // the activity's addItem() and not to onClick(View).
                mItem.setOnClickListener(this);


        // Location lookup failures, including a missing location service, are swallowed so they
        // can't stop the view from being created.
        try {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext());
            getLastLocation();
        } catch (Exception e) {
            e.getMessage();
        }

        // Adding an item is delegated to HomeActivityNew; the "AddItem" task result later arrives
        // in onTaskComplete, which reloads the inventory.
        mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                ((HomeActivityNew)getActivity()).addItem();
                }catch (Exception e){
                    e.getMessage();
                }

            }
        });
        return mRootView;
    }

    // Loads the first page of items after a short delay
    private void mockingNetworkDelay(String param) {
        Log.d(TAG,"mockingNetworkDelay: "+ mCurrentPage);
        // The flag is set when the delayed task runs, just before the request, so setResultData
        // treats the reply as a fresh first page and shows it from the top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLoadFirstTime = true;
                getAllLargeItemList(param,mCurrentPage);
            }
        }, 1000);
    }

    /**
     * Reuses mSearchParam rather than a parameter, so a page loaded by scrolling keeps whatever
     * filter produced the earlier pages.
     */
    private void loadNextPage() {
        Log.d(TAG,"loadNextPage: "+ mCurrentPage);
        getAllLargeItemList(mSearchParam,mCurrentPage);
    }


    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }
    /**
     * clearTaskList resets mSearchParam to "" before the load starts, so this reloads page 1
     * unfiltered even if a search was active.
     */
    public void callToInventoryApi(){
        clearTaskList();
        mockingNetworkDelay(mSearchParam);
    }
    /**
     * Passes this fragment as the row listener, so unassign icons in the issued list come back to
     * onClick(View, int).
     */
    public void callToIssuedItemApi(){
        getAllAssignedItemsListForAdmin(this);
    }
    public void callToItemInventoryNewApi(){

    }

    /**
     * Fetches the whole item list in one request, without paging, and replaces the adapter with
     * one over that list; the passed listener and fragment go to the new adapter.
     */
    public void getAllItemListAssignAndUnAssignV2(RecyclerTouchListener mRecyclerTouchListener,Fragment fragment1) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                int mUserID = com.galnoto.fieldweb.Util.SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Call<ItemsList> call = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().getItemList(mUserID);
                call.enqueue(new Callback<ItemsList>() {
                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG,"Get Item list");
                                // The fresh ArrayList is discarded at once, because the response's
                                // result list replaces it on the next line.
                                mItemsLists = new ArrayList<>();
                                ItemsList itemsList = response.body();
                                mItemsLists = itemsList.getResultData();
                                // A non-empty list rebuilds mItemsNameList in server order, one
                                // name per row, and swaps in a new adapter and layout manager.
                                if (mItemsLists.size() > 0) {
                                    mRecyclerViewItemsList.setVisibility(View.VISIBLE);
                                    mItemsNameList = new ArrayList<>();
                                    for (ItemsList.ResultData itemsName : mItemsLists) {
                                        mItemsNameList.add(itemsName.getName());
                                        FWLogger.logInfo(TAG,itemsName.getName());
                                    }
                                    mLayoutManager = new LinearLayoutManager(getActivity());
                                    mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                    mItemsListAdapter = new ItemListAdapterNew(getActivity(), mPosition,mItemsLists, mRecyclerTouchListener,fragment1);
                                    mRecyclerViewItemsList.setAdapter(mItemsListAdapter);

                                    // Marks the item list as loaded for the three-flag check at
                                    // the end of onTaskComplete.
                                    mItemListApiCall = true;
                                    setSearchFilter();
                                } else {
                                    // An empty result hides the list and shows the no-result image
                                    // instead; mItemsNameList keeps its earlier contents in this
                                    // case.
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
                    public void onFailure(Call<ItemsList> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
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
     * Loads the items issued to users and shows them in place of the inventory rows, by swapping
     * the recycler view's adapter for an ItemIssueListAdapterNew; mItemsListAdapter keeps pointing
     * at the old inventory adapter.
     */
    public void getAllAssignedItemsListForAdmin(RecyclerTouchListener mRecyclerTouchListener) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int mUserID = com.galnoto.fieldweb.Util.SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Call<AllItemIssueList> call = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().getAllItemIssueList(mUserID);
                call.enqueue(new Callback<AllItemIssueList>() {
                    @Override
                    public void onResponse(Call<AllItemIssueList> call, Response<AllItemIssueList> response) {
                        try {
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG,"Get Item Issue");
                                AllItemIssueList allItemIssueList = response.body();
                                mItemIssueLists = new ArrayList<>();
                                mItemIssueLists = allItemIssueList.getResultData();
                                // The listener goes in through the constructor and again through
                                // setClickListener, and it receives taps on the unassign icon.
                                mItemIssueListAdapter = new ItemIssueListAdapterNew(getActivity(), mPosition, mItemIssueLists, mRecyclerTouchListener);
                                mLayoutManager = new LinearLayoutManager(getActivity());
                                mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                mItemIssueListAdapter.setClickListener(mRecyclerTouchListener);
                                mRecyclerViewItemsList.setAdapter(mItemIssueListAdapter);
                                mAllItemApiCall = true;
                                setSearchFilter();

                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<AllItemIssueList> call, Throwable t) {
                        FWLogger.logInfo(TAG,"Exception in GetAllAssignedItemsListForAdmin? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG,"Exception in GetAllAssignedItemsListForAdmin? API:");
            e.getMessage();
        }
    }

    /**
     * Asks the server to delete one item by id and, when the reply text matches the success
     * message, reloads the whole inventory screen through refresh().
     */
    public void deleteItem(int itemId) {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Call<DeleteItemPortal> call = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().getDeleteItemPortal(itemId);
                call.enqueue(new Callback<DeleteItemPortal>() {
                    @Override
                    public void onResponse(Call<DeleteItemPortal> call, Response<DeleteItemPortal> response) {
                        try {
                            if (response.code() == 200) {
                                DeleteItemPortal deleteItemPortal = response.body();
                                CommonFunction.showSuccessMsg(deleteItemPortal.getMessage(),getActivity());
                                FWLogger.logInfo(TAG,"Massage  = " + deleteItemPortal.getMessage());
                                // Success is judged by the server's message text, compared without
                                // regard to case, so any other wording only shows the message and
                                // leaves the screen as it is.
                                if (deleteItemPortal.getMessage().equalsIgnoreCase("Item deleted successfully.")) {
                                    refresh();
                                }
                            } 
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeleteItemPortal> call, Throwable t) {
                        FWLogger.logInfo(TAG,"Exception in DeleteItemPortal? API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG,"Exception in DeleteItemPortal? API:");
            e.getMessage();
        }
    }
/**
 * Requests one page of items for the signed-in user, with the search text and the bearer token
 * from SharedPrefManager, and shows a progress dialog until the reply or failure arrives.
 */
public void getAllLargeItemList(String search,int pageNo){
    try{
        if(Connectivity.isNetworkAvailableRetro(getActivity())){
            CommonFunction.showProgressDialog(getActivity());
            int mUserID = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
            Call<ItemsList> call = RetrofitClient.
                    getInstance(FacebookSdk.getApplicationContext()).getMyApi().getLargeItemList(mUserID,search,pageNo, "Bearer "+SharedPrefManager.getInstance(getActivity()).getUserToken());
            call.enqueue(new Callback<ItemsList>() {
                @Override
                public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {
                    try {
                        CommonFunction.hideProgressDialog(getActivity());
                        if (response.code() == 200) {
                            FWLogger.logInfo(TAG,"Get Item list");
                            // Overwritten by setResultData on the success paths, which stores the
                            // page's own result list.
                            mItemsLists = new ArrayList<>();
                            ItemsList itemsList = response.body();
                            // Only the first reply after a search submit can take this branch: a
                            // search with no matches removes the footer and shows the no-result
                            // image without touching the paging flags.
                            if(mSearchFilter){
                                if(itemsList.getResultData().size()==0) {
                                    mItemsListAdapter.removeLoadingFooter();
                                    mRecyclerViewItemsList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                }else {
                                    setResultData(itemsList);
                                }
                            }else {
                                setResultData(itemsList);
                            }
                            // Cleared after any 200 reply, so follow-on pages of the same search
                            // go straight to setResultData.
                            mSearchFilter = false;
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

                @Override
                public void onFailure(Call<ItemsList> call, Throwable t) {
                    // A failed request clears isLoading so scrolling can try again; for a
                    // scroll-triggered page the counter also steps back, e.g. a failed page 3
                    // leaves mCurrentPage at 2, and the next trigger asks for 3 again.
                    CommonFunction.hideProgressDialog(getActivity());
                    isLoading = false;
                    if (!isLoadFirstTime) {
                        mCurrentPage = mCurrentPage - 1;
                    }
                    FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
                }
            });
        } else {
            // With no network the request isn't sent; the same reset as onFailure applies so the
            // page can be requested again later.
            ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            isLoading = false;
            if (!isLoadFirstTime) {
                mCurrentPage = mCurrentPage - 1;
            }
        }
    } catch (Exception e) {
        FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
        e.getMessage();
    }
}

    /**
     * Appends one page of rows to the adapter and updates the paging flags: a non-empty page keeps
     * paging going, and an empty or null page ends it by setting isLastPage.
     */
    private void setResultData(ItemsList itemsList) {
        mItemsLists = new ArrayList<>();
        mItemsLists = itemsList.getResultData();
        // On a first load the adapter is already empty, so there is no old footer to remove before
        // adding the rows.
        if(isLoadFirstTime){
            if (mItemsLists != null && !mItemsLists.isEmpty() && mItemsLists.size() > 0) {
                mRecyclerViewItemsList.setVisibility(View.VISIBLE);
                noResultImg.setVisibility(View.GONE);
                mItemsListAdapter.addAll(mItemsLists);
                mItemsListAdapter.notifyDataSetChanged();
                // The footer goes after the new rows so it stays the last item; it is removed
                // again before the next page is appended.
                mItemsListAdapter.addLoadingFooter();
            } else {
                mRecyclerViewItemsList.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                // An empty first page means no items at all, so paging stops and only the
                // no-result image is shown.
                isLoading = false;
                isLastPage = true;
            }
        }else {
            if (mItemsLists != null && !mItemsLists.isEmpty() && mItemsLists.size() > 0) {
                // The footer from the previous page is removed first, so the new rows follow the
                // old ones directly and only one footer remains.
                mItemsListAdapter.removeLoadingFooter();
                isLoading = false;
                mItemsListAdapter.addAll(mItemsLists);
                mItemsListAdapter.notifyDataSetChanged();
                mItemsListAdapter.addLoadingFooter();
            } else {
                // An empty follow-on page marks the end: the footer goes away and isLastPage stops
                // the scroll listener from asking for more.
                mItemsListAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
            }
        }

    }


    /**
     * Installs the SearchView listeners; a submit starts a filtered reload from page 1, and
     * emptying the box after a search leaves the current screen.
     */
    private void setSearchFilter() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Any non-null query, the empty string included, starts a search.
                if (s != null) {
                    if (mItemsLists != null) {
                        // clearTaskList resets mSearchParam to "", so it must run before the new
                        // query is stored below, or the query would be lost.
                        clearTaskList();
                    }

                    mSearchParam = s;
                    mSearchFilter = true;
                    // mSearchFilter is set before the delayed load, so the reply for this query
                    // gets the empty-result check in getAllLargeItemList.
                    mockingNetworkDelay(s);

                } else {
                    Toast.makeText(getContext(), R.string.please_enter_valid_contact_number, Toast.LENGTH_SHORT).show();
                }
                // Returning false lets SearchView run its default submit action as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Also reached through setQuery("") in onClick(View) when the box held text.
                // Emptying the box after a search replaces the whole screen through refreshList()
                // rather than reloading the list in place; with no search made there is nothing to undo.
                if((s==null || s.trim().isEmpty()) && mSearchParam != null && !mSearchParam.isEmpty()) {
                    mSearchFilter = false;
                    // The empty-text check above treats this null the same as "", so a second
                    // empty change doesn't trigger another refresh.
                    mSearchParam=null;
                    refreshList();
                }
                return false;
            }

        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false keeps SearchView's default close behaviour of clearing and
                // collapsing the box.
                mSearchView.clearFocus();
                return false;
            }
        });

    }


    /**
     * Replaces the contents of the home container with a new ItemInventoryTabHost, so this
     * fragment's list, paging and search state are dropped rather than reset.
     */
    private void refreshList() {
        try {
            ItemInventoryTabHost fragment = new ItemInventoryTabHost();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.home_fragment_container, fragment);
            // The back-stack entry lets Back return to the screen that was shown before the swap.
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            e.getMessage();
        }
    }



    /**
     * Resets the list and paging state for a new first-page load: it empties the current rows,
     * returns to page 1 with no search and attaches a new adapter over the emptied list.
     */
    public void clearTaskList()
    {
        if (mItemsLists == null) {
            mItemsLists = new ArrayList<>();
        }
        // The size is read before clear() so the removal notice covers the right range, e.g. 10
        // rows gives notifyItemRangeRemoved(0, 10).
        int size = mItemsLists.size();
        mItemsLists.clear();
        mItemsListAdapter.notifyItemRangeRemoved(0, size);

        isLoadFirstTime = true;
        // isLoadFirstTime makes the next reply fill the list from the top, and clearing isLoading
        // and isLastPage lets scrolling fetch pages again.
        mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        mSearchParam = "";

        // A new adapter is attached, so any footer or rows held by the old adapter disappear along
        // with it.
        mItemsListAdapter = new ItemListAdapterNew(getContext(),0,mItemsLists, recyclerTouchListener,fragment);
        mRecyclerViewItemsList.setAdapter(mItemsListAdapter);
        mItemsListAdapter.setClickListener(mRecyclerTouchListener);
        mItemsListAdapter.notifyDataSetChanged();
    }


    /**
     * Handles the two tab buttons; each one styles itself as selected, resets the other, clears
     * the search box and reloads its own list.
     */
    @Override
    public void onClick(View view) {
        ItemDialog.getInstance();
        Bundle parms = new Bundle();
        parms.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        parms.putString("Version_Name", "4.4.8");
        parms.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        parms.putString("Time", DateUtils.getDateForWithGAFormat());
        parms.putString("Platform", "Android");
        switch (view.getId()) {
            case R.id.button_inventory:
                mSelection = "INV";
                // Setting an empty query fires onQueryTextChange, which replaces the screen if a
                // search had been made, before the reload below runs.
                mSearchView.setQuery("", false);
                mSearchView.clearFocus();
                mButtonInventory.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonInventory.setTextColor(getResources().getColor(R.color.black));
                mButtonIssuedItems.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonIssuedItems.setTextColor(getResources().getColor(R.color.White));
                // Reloads page 1 of the inventory with no filter through clearTaskList.
                callToInventoryApi();
                break;
            case R.id.button_issued_item:
                mSelection = "ISSUE";
                mSearchView.setQuery("", false);
                mSearchView.clearFocus();
                mButtonIssuedItems.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonIssuedItems.setTextColor(getResources().getColor(R.color.black));
                mButtonInventory.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonInventory.setTextColor(getResources().getColor(R.color.White));
                // Swaps the recycler view to the issued-items adapter once the list arrives.
                callToIssuedItemApi();
                break;
        }
    }

    /**
     * Logs one "item_inventory" analytics event per view creation, carrying the user id, user
     * group, time and platform.
     */
    private void FGALoadEvent() {
        Bundle parms = new Bundle();
        parms.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        parms.putString("Version_Name", "4.4.8");
        parms.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        parms.putString("Time", DateUtils.getDateForWithGAFormat());
        parms.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("item_inventory", parms);
    }

    /**
     * Sends the unassign request for the issued row tapped last, using the ids saved in
     * onClick(View, int) and the quantity given here; the result arrives in onTaskComplete as
     * "UnAssignItem".
     */
    public void unAssign(int Qty) {
        FWLogger.logInfo(TAG, "Item ID on " + mItemID);
        mQuantity = Qty;
        // The task gets this fragment as its listener, and onDestroyView cancels it if the view
        // goes away first.
        mUnAssignItemAsyncTask = new UnAssignItemAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, this);
        mUnAssignItemAsyncTask.execute(mItemAssignedUserId, mItemID, mQuantity);
    }

    /**
     * Sends the edited item to the server with the user's bearer token; on a confirmed success it
     * shows a message and reloads the inventory tab host in the activity.
     */
    public void updateItem(EditItem.ResultData editItem) {
        FWLogger.logInfo(TAG,"Item ID on "+mItemID);
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Call<EditItem> call = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().updateItem(editItem,"Bearer "+ SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserToken());
                call.enqueue(new Callback<EditItem>() {
                    @Override
                    public void onResponse(Call<EditItem> call, Response<EditItem> response) {
                        try {
                            if (response.code() == 200) {
                                EditItem  editItem = response.body();

                                Bundle parms = new Bundle();
                                parms.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                                parms.putInt("Item_Id", editItem.getResultData().getId());
                                parms.putInt("Item_Qty", editItem.getResultData().getQuantity());
                                parms.putString("Version_Name", "4.4.8");
                                parms.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                                parms.putString("Time", DateUtils.getDateForWithGAFormat());
                                parms.putString("Platform", "Android");
                                parms.putString("Operation", "Confirmation");
                                parms.putString("Action", "Update");
                                FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation", parms);

                                // The server message is compared with the English text of the
                                // resource, so success is detected whatever language the app is
                                // showing; the user then sees the localized text.
                                if(editItem.getCode().equalsIgnoreCase("200") && editItem.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.item_updated_successfully, getContext()))){
                                    CommonFunction.showSuccessMsg(getString(R.string.item_updated_successfully),getActivity());

                                    ((HomeActivityNew)getActivity()).mToolbar.setTitle(R.string.item_inventory);
                                    ((HomeActivityNew)getActivity()).loadFragment(new ItemInventoryTabHost(),R.id.navigation_home);
                                }else {
                                    CommonFunction.showFailureMsg(editItem.getMessage(),getActivity());

                                }


                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<EditItem> call, Throwable t) {
                        FWLogger.logInfo(TAG,"Exception in UpdateEditItemByItemId API:");
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG,"Exception in UpdateEditItemByItemId API:");
            e.getMessage();
        }

    }

    /**
     * Dispatches each async task result by its task name, compared without regard to case; each
     * branch parses response.resultData with Gson into its own DTO type.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse response, String taskName) {
        // An issue result is logged to analytics, its message is shown and the inventory is
        // reloaded from page 1 without a filter.
        if (taskName.equalsIgnoreCase("IssueItem")) {
            Gson gson = new Gson();
            IssueItem issueItem = gson.fromJson(response.resultData, IssueItem.class);
            Bundle parms = new Bundle();
            parms.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            parms.putInt("Item_Qty", issueItem.getResultData().getQuantity());
            parms.putInt("Tech_Id", issueItem.getResultData().getUserId());
            parms.putString("Version_Name", "4.4.8");
            parms.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            parms.putString("Time", DateUtils.getDateForWithGAFormat());
            parms.putString("Platform", "Android");
            parms.putString("Operation", "Confirmation");
            parms.putString("Action", "Issue");
            FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation", parms);

            Toast.makeText(getContext(), issueItem.getMessage(), Toast.LENGTH_SHORT).show();
            callToInventoryApi();
            FWLogger.logInfo(TAG,"Issue Items to  = " + issueItem.getResultData().getUserId());
        } else if (taskName.equalsIgnoreCase("AddItem")) {
            // Both paths that reload afterwards run whatever the outcome: the inventory list here
            // and the activity's item list.
            Gson gson = new Gson();
            AddItem addItem = gson.fromJson(response.resultData, AddItem.class);

            Bundle parms = new Bundle();
            parms.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            parms.putInt("Item_Qty", addItem.getResultdata().getQuantity());
            parms.putString("Version_Name", "4.4.8");
            parms.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            parms.putString("Time", DateUtils.getDateForWithGAFormat());
            parms.putString("Platform", "Android");
            parms.putString("Operation", "Confirmation");
            parms.putString("Action", "Add");
            FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation", parms);
            // The two known outcomes are matched against the English resource text and shown in
            // the local language; any other reply shows the server's own message.
            if(addItem.getCode().equalsIgnoreCase("200") && addItem.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.item_added_successfully, getContext()))){

                CommonFunction.showSuccessMsg(getString(R.string.item_added_successfully),getActivity());

            }else if(addItem.getCode().equalsIgnoreCase("400") && addItem.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.item_name_already_exist, getContext()))){

                CommonFunction.showFailureMsg(getString(R.string.item_name_already_exist),getActivity());

            } else {
                CommonFunction.showFailureMsg(addItem.getMessage(), getActivity());
            }
            callToInventoryApi();
            ((HomeActivityNew) getActivity()).getItemList();
            FWLogger.logInfo(TAG,"Added Successful = " + addItem.getResultdata().getName());
        } else if (taskName.equalsIgnoreCase("AllItemIssueList")) {
            // Same handling as getAllAssignedItemsListForAdmin, but with this fragment as the row
            // listener.
            FWLogger.logInfo(TAG,"Get Item Issue");
            Gson gson = new Gson();
            mItemIssueLists = new ArrayList<>();
            AllItemIssueList allItemIssueList = gson.fromJson(response.resultData, AllItemIssueList.class);
            mItemIssueLists = allItemIssueList.getResultData();
            mItemIssueListAdapter = new ItemIssueListAdapterNew(getActivity(), mPosition, mItemIssueLists, this);
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
            mItemIssueListAdapter.setClickListener(this);
            mRecyclerViewItemsList.setAdapter(mItemIssueListAdapter);
            mAllItemApiCall = true;
            setSearchFilter();
        } else if (taskName.equalsIgnoreCase("ItemsList")) {
            FWLogger.logInfo(TAG,"Get Item list");
            Gson gson = new Gson();
            mItemsLists = new ArrayList<>();
            ItemsList itemsList = gson.fromJson(response.resultData, ItemsList.class);
            mItemsLists = itemsList.getResultData();
            mItemsNameList = new ArrayList<>();
            for (ItemsList.ResultData itemsName : mItemsLists) {
                mItemsNameList.add(itemsName.getName());
                FWLogger.logInfo(TAG,itemsName.getName());
            }
            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
            mItemsListAdapter = new ItemListAdapterNew(getActivity(),mPosition, mItemsLists, this,this);
            mRecyclerViewItemsList.setAdapter(mItemsListAdapter);
            mItemListApiCall = true;
            setSearchFilter();
        } else if (taskName.equalsIgnoreCase("UsersList")) {
            FWLogger.logInfo(TAG,"Received Users Name Successfully");
            Gson gson = new Gson();
            mUsersLists = new ArrayList<>();
            UsersList usersList = gson.fromJson(response.resultData, UsersList.class);
            mUsersLists = usersList.getResultData();
            mUsersNameList = new ArrayList<>();
            for (UsersList.ResultData userName : mUsersLists) {
                mUsersNameList.add(userName.getFirstName());
            }
            mUserListApiCall = true;
        } else if (taskName.equalsIgnoreCase("UnAssignItem")) {
            // The analytics event reports the ids and quantity saved when the row was tapped and
            // unAssign was called, not values from the reply.
            FWLogger.logInfo(TAG,"Received Users Name Successfully");
            Gson gson = new Gson();
            UnAssignItem unAssignItem =  gson.fromJson(response.resultData, UnAssignItem.class);

            Bundle parms = new Bundle();
            parms.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            parms.putInt("Item_Id", mItemID);
            parms.putInt("Item_Qty", mQuantity);
            parms.putInt("Tech_Id", mItemAssignedUserId);
            parms.putString("Version_Name", "4.4.8");
            parms.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            parms.putString("Time", DateUtils.getDateForWithGAFormat());
            parms.putString("Platform", "Android");
            parms.putString("Operation", "Confirmation");
            parms.putString("Action", "Unassign");
            FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation", parms);
            if (unAssignItem != null) {
                // Success needs both code "200" and the exact message text, compared without
                // regard to case; the issued list is then reloaded to show the new quantity.
                if (unAssignItem.getCode().equalsIgnoreCase("200") && unAssignItem.getMessage().equalsIgnoreCase("Quantity updated Successfully.")) {
                    CommonFunction.showSuccessMsg(unAssignItem.getMessage(),getActivity());
                    FWLogger.logInfo(TAG,"Item UnAssign successfully.");
                    mUserListApiCall = true;
                    callToIssuedItemApi();
                }else {
                    CommonFunction.showFailureMsg(unAssignItem.getMessage(),getActivity());
                }
            }

        } else if (taskName.equalsIgnoreCase("EditItem")) {
            // Handles updates sent through the task path; a confirmed success reloads the
            // inventory in place rather than replacing the screen as updateItem does.
            Gson gson = new Gson();
            EditItem   editItem =  gson.fromJson(response.resultData, EditItem.class);

            Bundle parms = new Bundle();
            parms.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            parms.putInt("Item_Id", editItem.getResultData().getId());
            parms.putInt("Item_Qty", editItem.getResultData().getQuantity());
            parms.putString("Version_Name", "4.4.8");
            parms.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            parms.putString("Time", DateUtils.getDateForWithGAFormat());
            parms.putString("Platform", "Android");
            parms.putString("Operation", "Confirmation");
            parms.putString("Action", "Update");
            FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation", parms);

            if(editItem.getCode().equalsIgnoreCase("200") && editItem.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.item_updated_successfully, getContext()))){
                Toast.makeText(getContext(), getString(R.string.item_updated_successfully),Toast.LENGTH_SHORT).show();
                callToInventoryApi();
            }else {
                Toast.makeText(getContext(), editItem.getMessage(),Toast.LENGTH_SHORT).show();
            }
        } else if(taskName.equalsIgnoreCase("DeleteItemPortal")){
            Gson gson = new Gson();
            DeleteItemPortal deleteItemPortal= gson.fromJson(response.resultData, DeleteItemPortal.class);
            Toast.makeText(getContext(), deleteItemPortal.getMessage(), Toast.LENGTH_SHORT).show();
            FWLogger.logInfo(TAG,"Massage  = " + deleteItemPortal.getMessage());
            // Success is judged by the message text alone, as in deleteItem, and then the whole
            // screen is reloaded.
            if(deleteItemPortal.getMessage().equalsIgnoreCase("Item deleted successfully.")){
                refresh();
            }
        }
        // The three flags are cleared together only after the issued list, item list and user list
        // have all loaded.
        if (mAllItemApiCall == true && mItemListApiCall == true && mUserListApiCall == true) {
            mAllItemApiCall = false;
            mItemListApiCall = false;
            mUserListApiCall = false;
        }
    }

    /**
     * Puts a new ItemInventoryTabHost into the activity and resets the toolbar title; the
     * fragment's context must be a HomeActivityNew for the cast to work.
     */
    private void refresh(){
        HomeActivityNew activity = (HomeActivityNew) getContext();
        activity.mToolbar.setTitle(R.string.item_inventory);
        activity.loadFragment(new ItemInventoryTabHost(),R.id.navigation_home);
    }

    /**
     * Handles icon taps inside rows; the view id shows which adapter produced the tap, so each
     * case reads its row from the matching adapter.
     */
    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.image_item_update:
                // The position indexes mItemsListAdapter, so this case only applies while the
                // inventory adapter is the one attached.
                ItemsList.ResultData item = mItemsListAdapter.getItem(position);
                mItemID = item.getId();
                FWLogger.logInfo(TAG, "Item ID on click =  " + item.getId());
                FWLogger.logInfo(TAG, "user ID  =  " + item.getUserId());

                Bundle parms = new Bundle();
                parms.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                parms.putString("Version_Name", "4.4.8");
                parms.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                parms.putString("Time", DateUtils.getDateForWithGAFormat());
                parms.putString("Platform", "Android");
                parms.putString("Operation", "Clicked");
                parms.putString("Action", "Update");
                FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_click", parms);

                // The dialog gets the row's name, quantity and id, and this fragment to report
                // back to.
                ItemDialog.getInstance().updateItemDialog(getContext(), this, item.getName(), String.valueOf(item.getQuantity()), mItemID);
                break;
            case R.id.image_issue_item_update:
                // Saves both the item id and its holder's user id, which unAssign needs when the
                // dialog confirms.
                AllItemIssueList.ResultData item1 = mItemIssueListAdapter.getItem(position);
                mItemID = item1.getId();
                mItemAssignedUserId = item1.getUserId();
                FWLogger.logInfo(TAG,"Item ID on click =  " + item1.getId());
                FWLogger.logInfo(TAG,"user ID  =  " + item1.getUserId());

                Bundle parms1 = new Bundle();
                parms1.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                parms1.putString("Version_Name", "4.4.8");
                parms1.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                parms1.putString("Time", DateUtils.getDateForWithGAFormat());
                parms1.putString("Platform", "Android");
                parms1.putString("Operation", "Clicked");
                parms1.putString("Action", "Unassign");
                FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_click", parms1);
                ItemDialog.getInstance().unAssignItemDialog(getContext(), this, item1.getName(), item1.getAssignedTo(), String.valueOf(item1.getQuantity()));
                break;
            // A tap on the search field opens and focuses it, as the click listener set in
            // onCreateView does.
            case R.id.edittext_search:
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
        }
    }


    /**
     * Reads the last known device location once and hands it to a background geocode; without fine
     * or coarse permission it asks for fine location and returns without reading.
     */
    private void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 identifies this request when the result comes back to the host
            // activity.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            lat = location.getLatitude();
                            lon = location.getLongitude();
                            getAddressInBackground(lat, lon);
                        } else {
                            // With no fix available the stored lat and lon are geocoded instead,
                            // which are 0.0 unless an earlier fix set them.
                            getAddressInBackground(lat, lon);

                        }
                    }
                });
    }

    /**
     * Geocoder.getFromLocation blocks while it looks up the address, so it runs on a new thread to
     * keep the main thread free.
     */
    private void getAddressInBackground(final double latitude, final double longitude) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAddressFromLocation(latitude, longitude);
            }
        }).start();
    }

    /**
     * Turns coordinates into the first address line and stores it through
     * SharedPrefManager.setAddressImage; when no address is found a fixed message is stored in its
     * place.
     */
    public void getAddressFromLocation(double latitude, double longitude) {
        try {
            // Pass the latitude and longitude to the geocoder
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            // At most one result is asked for, and only its first address line is kept.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses != null && !addresses.isEmpty()) {
                addressText = addresses.get(0).getAddressLine(0);

                // Store the address in SharedPref
                SharedPrefManager.getInstance(getContext()).setAddressImage(addressText);
                System.out.println("Address: " + addressText);

            } else {
                // An empty or null result stores this message, so later readers of the preference
                // get text rather than the previous address.
                addressText = "Phone GPS is OFF";
                // Store the address in SharedPref
                SharedPrefManager.getInstance(getContext()).setAddressImage(addressText);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }



    /**
     * Tears down work tied to the view: any progress dialog left by a request in flight is hidden,
     * and async tasks started here are cancelled before the view goes away.
     */
    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        CommonFunction.hideProgressDialog(getActivity());
        if (mUnAssignItemAsyncTask != null)
            mUnAssignItemAsyncTask.cancel(true);
        if (mUpdateItemAsyncTask != null)
            mUpdateItemAsyncTask.cancel(true);
        super.onDestroyView();

    }
}
