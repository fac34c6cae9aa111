/*
 * Shows the owner's issued inventory items in a searchable list and lets the owner unassign an
 * issued quantity or update an item through dialogs. List loads go through Retrofit callbacks;
 * each response builds a new adapter, puts it on the one shared recycler view and reattaches the
 * search listener. Add, unassign and update requests report back through onTaskComplete, which
 * parses each result by method name. A row click stores the item and user ids in fields that
 * unAssign and the confirmation analytics read later, so the click must come before the dialog's
 * action. Firebase analytics events go out on page load, row clicks and confirmations.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ItemIssueListAdapterNew;
import com.galnoto.fieldweb.Adapter.ItemListAdapterNew;
import com.galnoto.fieldweb.Adapter.UsedItemListAdapterNew;
import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Item.AddItem;
import com.galnoto.fieldweb.DTO.Item.AllItemIssueList;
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
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OwnerUsedItemInventoryFragmentNew extends Fragment implements OnTaskCompleteListener, View.OnClickListener, RecyclerTouchListener {
    protected static String TAG = "OwnerUsedItemInventoryFragmentNew";
    /**
     * Item rows from the last items-list response; mItemsNameList holds their names in the same
     * order, rebuilt on each load.
     */
    public List<ItemsList.ResultData> mItemsLists = null;
    public ArrayList<String> mItemsNameList;
    /**
     * Users from the last UsersList result, with their first names at matching indexes in
     * mUsersNameList.
     */
    public List<UsersList.ResultData> mUsersLists = null;
    public ArrayList<String> mUsersNameList;
    Fragment fragment;
    /**
     * The same object as this, kept as a field so the Retrofit callbacks and adapters receive it
     * as their row-click listener.
     */
    RecyclerTouchListener recyclerTouchListener = this;
    private View mRootView;
    private Button mButtonInventory, mButtonIssuedItems;
    private RecyclerView mRecyclerViewItemsList;
    private ItemIssueListAdapterNew mItemIssueListAdapter;
    /**
     * Adapter for plain item rows from the task-based items load; the image_item_update click
     * reads its rows, and the search filters it only when mSelection is "INV".
     */
    private UsedItemListAdapterNew mUsedItemsListAdapter;
    /**
     * Issued-item rows from the last issue-list response; each load replaces the list rather than
     * merging into it.
     */
    private List<AllItemIssueList.ResultData> mItemIssueLists = null;
    private ItemListAdapterNew mItemsListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * mItemID and mItemAssignedUserId are set by a row click and read later by unAssign and the
     * unassign analytics; mQuantity keeps the last unassigned quantity for that event. mPosition
     * is passed to every adapter built here.
     */
    private int mPosition, mItemID = 0, mItemAssignedUserId = 0, mQuantity = 0;
    /**
     * Each flag turns true when its load completes; once all three are true, the end of
     * onTaskComplete resets them together.
     */
    private boolean mAllItemApiCall = false, mItemListApiCall = false, mUserListApiCall = false;
    private SearchView mSearchView;
    /**
     * Chooses which adapter the search text filters: "INV" picks the used-items adapter, and any
     * other value picks the issued-items adapter.
     */
    private String mSelection = "";
    /**
     * Kept so onDestroyView can cancel whichever task was started last.
     */
    private UnAssignItemAsyncTask mUnAssignItemAsyncTask;
    private UpdateItemAsyncTask mUpdateItemAsyncTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.owner_item_inventory_fragment_new, container, false);

        mButtonInventory = (Button) mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems =  (Button) mRootView.findViewById(R.id.button_issued_item);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // The host must be HomeActivityNew, whose header and date strip were hidden just above.
        // The request is queued with enqueue and its callback runs later on the main thread, after
        // this method returns, so the recycler view looked up next is already set when the
        // response uses it.
        callToInventoryApi();
        mRecyclerViewItemsList = (RecyclerView) mRootView.findViewById(R.id.recycler_item_list);

        // Sends the page-open analytics event once each time the view is created.
        FGALoadEvent();
        // callToInventoryApi lists the issued items, so search starts on the issued-items branch.
        mSelection = "ISSUE";

        // Both tab buttons go to onClick(View), which restyles them and reloads the list.
        mButtonInventory.setOnClickListener(this);
        mButtonIssuedItems.setOnClickListener(this);

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    public void callToInventoryApi() {
        // This is the "Issued item" tab: it lists the issued items only, as the edit and delete
        // dialogs of an inventory row need an OwnerItemInventoryFragmentNew.
        callToIssuedItemApi();
    }

    /**
     * Loads the issued-items list with this fragment as the row-click listener.
     */
    public void callToIssuedItemApi() {
        getAllAssignedItemsListForAdmin(recyclerTouchListener);
    }

    /**
     * Fetches the owner's full item list over Retrofit and shows it with ItemListAdapterNew, which
     * gets the listener and fragment passed in. When offline, no request is made and only the
     * no-connection dialog appears.
     */
    public void getAllItemListAssignAndUnAssignV2(final RecyclerTouchListener recyclerTouchListener, final Fragment fragment) {
        try
        {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // The owner is identified by the user id kept in shared preferences.
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Call<ItemsList> call = RetrofitClient
                        .getInstance(FacebookSdk.getApplicationContext())
                        .getMyApi()
                        .getItemList(userId);


                call.enqueue(new Callback<ItemsList>() {

                    @Override
                    public void onResponse(Call<ItemsList> call, Response<ItemsList> response) {
                        try {
                            // Only HTTP 200 replaces the list; any other code leaves the current
                            // adapter in place and shows no message.
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Item list");

                                // The empty list is replaced at once by the parsed result. A null
                                // body or null result list throws inside this try, and the
                                // exception is only logged.
                                mItemsLists = new ArrayList<ItemsList.ResultData>();
                                ItemsList list = response.body();
                                mItemsLists = list.getResultData();
                                mItemsNameList = new ArrayList<>();
                                for (ItemsList.ResultData data : mItemsLists) {
                                    mItemsNameList.add(data.getName());
                                    FWLogger.logInfo(TAG, data.getName());
                                }

                                // A new layout manager and adapter are built on every response, so
                                // the list starts again from its first row.
                                mLayoutManager = new LinearLayoutManager(getActivity());
                                mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                mItemsListAdapter = new ItemListAdapterNew(getActivity(), mPosition, mItemsLists, recyclerTouchListener,fragment);
                                mRecyclerViewItemsList.setAdapter(mItemsListAdapter);
                                mItemListApiCall = true;
                                // Registers the query listener again now that an adapter exists to
                                // filter.
                                setSearchFilter();
                            }
                        }
                        catch (Exception e)
                        {
                            FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ItemsList> call, Throwable t) {
                        // Network or parse failures are only logged, and the list keeps what it
                        // showed before.
                        FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
                    }
                });
            }
            else
            {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }
        catch (Exception e)
        {
            // Catches failures while building or queuing the request, such as a missing activity.
            FWLogger.logInfo(TAG, "Exception in AllItemListAssignAndUnAssignV2 API:");
            e.getMessage();
        }
    }

    /**
     * Fetches every item this user has issued and shows them with ItemIssueListAdapterNew; row
     * buttons come back to onClick(View, int) through the listener passed in.
     */
    public void getAllAssignedItemsListForAdmin(final RecyclerTouchListener recyclerTouchListener) {
        try
        {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Call<AllItemIssueList> call = RetrofitClient
                        .getInstance(FacebookSdk.getApplicationContext())
                        .getMyApi()
                        .getAllItemIssueList(userId);

                call.enqueue(new Callback<AllItemIssueList>() {

                    @Override
                    public void onResponse(Call<AllItemIssueList> call, Response<AllItemIssueList> response) {
                        try {
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Item Issue");

                                AllItemIssueList list = response.body();
                                mItemIssueLists = new ArrayList<AllItemIssueList.ResultData>();
                                mItemIssueLists = list.getResultData();

                                // The listener reaches the adapter twice, once in its constructor
                                // and once through setClickListener.
                                mItemIssueListAdapter = new ItemIssueListAdapterNew(getActivity(), mPosition, mItemIssueLists, recyclerTouchListener);
                                mLayoutManager = new LinearLayoutManager(getActivity());
                                mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                mItemIssueListAdapter.setClickListener(recyclerTouchListener);
                                mRecyclerViewItemsList.setAdapter(mItemIssueListAdapter);
                                // Marks the issued list as loaded for the three-flag reset in
                                // onTaskComplete.
                                mAllItemApiCall = true;
                                setSearchFilter();
                            }
                        }
                        catch (Exception e)
                        {
                            FWLogger.logInfo(TAG, "Exception in GetAllAssignedItemsListForAdmin? API: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllItemIssueList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetAllAssignedItemsListForAdmin? API:");
                    }
                });
            }
            else
            {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }
        catch (Exception e)
        {
            FWLogger.logInfo(TAG, "Exception in GetAllAssignedItemsListForAdmin? API:");
            e.getMessage();
        }
    }


    /**
     * Handles the two tab buttons. Each branch clears the search text and focus, swaps the
     * selected and unselected backgrounds and text colours between the buttons, and then reloads
     * the issued items.
     */
    @Override
    public void onClick(View v) {

        ItemDialog.getInstance();
        Bundle params = new Bundle();
        params.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name","4.4.8");
        params.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time",DateUtils.getDateForWithGAFormat());
        params.putString("Platform","Android");

        switch (v.getId()) {
            case R.id.button_inventory:
                // mSelection is set before the query is cleared. Clearing a non-empty query fires
                // onQueryTextChange with "", and that resets the filter on the adapter of the
                // newly chosen tab; callToInventoryApi lists the issued items, so it is "ISSUE".
                mSelection = "ISSUE";
                mSearchView.setQuery("",false);
                // Dropping focus hides any keyboard the search field had raised before the list
                // reloads.
                mSearchView.clearFocus();
                mButtonInventory.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonInventory.setTextColor(getResources().getColor(R.color.black));
                mButtonIssuedItems.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonIssuedItems.setTextColor(getResources().getColor(R.color.White));
                callToInventoryApi();
                break;
            case R.id.button_issued_item:
                // Same order as the other tab: mSelection is set first, so the query reset filters
                // the adapter that matches this tab.
                mSelection = "ISSUE";
                mSearchView.setQuery("",false);
                mSearchView.clearFocus();
                mButtonIssuedItems.setBackground(getResources().getDrawable(R.drawable.bg_curve_border_selected));
                mButtonIssuedItems.setTextColor(getResources().getColor(R.color.black));
                mButtonInventory.setBackground(getResources().getDrawable(R.drawable.bg_curve_border));
                mButtonInventory.setTextColor(getResources().getColor(R.color.White));
                callToIssuedItemApi();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the item_inventory Firebase event with the user id, user group, a formatted time, the
     * platform and a fixed version name.
     */
    private void FGALoadEvent()
    {
        Bundle params = new Bundle();
        params.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name","4.4.8");
        params.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time",DateUtils.getDateForWithGAFormat());
        params.putString("Platform","Android");

        FirebaseAnalytics.getInstance(getContext()).logEvent("item_inventory",params);
    }

    /**
     * Posts a new item along with the stored token. On HTTP 200 it reports the outcome and reloads
     * both this list and the host activity's item list.
     */
    public void saveAddItem(AddItem.Resultdata resultdata) {
        try
        {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                Call<AddItem> call = RetrofitClient
                        .getInstance(FacebookSdk.getApplicationContext())
                        .getMyApi()
                        .saveAddItem(resultdata,"Bearer "+SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserToken());

                call.enqueue(new Callback<AddItem>() {

                    @Override
                    public void onResponse(Call<AddItem> call, Response<AddItem> response) {
                        try {
                            if (response.code() == 200) {

                                AddItem list = response.body();
                                Bundle params = new Bundle();
                                params.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
                                // The analytics event is logged before the body's code is checked,
                                // so an add that failed also sends a confirmation event.
                                params.putInt("Item_Qty",list.getResultdata().getQuantity());
                                params.putString("Version_Name","4.4.8");
                                params.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
                                params.putString("Time",DateUtils.getDateForWithGAFormat());
                                params.putString("Platform","Android");
                                params.putString("Operation","Confirmation");
                                params.putString("Action","Add");
                                FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation",params);

                                // The server message is compared with the English text of the
                                // resource, so the match holds in any device locale, and the user
                                // then sees the resource in the device's own language. Example:
                                // code "200" with the English added-successfully text shows the
                                // success message, and code "400" with the English name-exists
                                // text shows the duplicate failure. Any other pair shows the
                                // server message unchanged.
                                if (list.getCode().equalsIgnoreCase("200") && list.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.item_added_successfully, getContext()))) {
                                    CommonFunction.showSuccessMsg(getString(R.string.item_added_successfully), getActivity());
                                } else if (list.getCode().equalsIgnoreCase("400") && list.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.item_name_already_exist, getContext()))) {
                                    CommonFunction.showFailureMsg(getString(R.string.item_name_already_exist), getActivity());
                                } else {
                                    CommonFunction.showFailureMsg(list.getMessage(), getActivity());
                                }
                                // The reload runs for every HTTP 200 response, including one whose
                                // body reports code 400.
                                callToInventoryApi();
                                ((HomeActivityNew) getActivity()).getItemList();
                                FWLogger.logInfo(TAG, "Added Successful = " + list.getResultdata().getName());
                            }
                        }
                        catch (Exception e)
                        {
                            FWLogger.logInfo(TAG, "Exception in AddItem API: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddItem> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in AddItem API:");
                    }
                });
            }
            else
            {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        }
        catch (Exception e)
        {
            FWLogger.logInfo(TAG, "Exception in AddItem API:");
            e.getMessage();
        }
    }

    /**
     * Starts the unassign task for the row last chosen in onClick(View, int), with the arguments
     * in the order assigned user id, item id, quantity. Example: clicking a row with id 12 issued
     * to user 5 and then unassigning 3 runs the task with 5, 12, 3. The quantity is also kept so
     * the confirmation event can report it.
     */
    public void unAssign(int quantity) {
        FWLogger.logInfo(TAG, "Item ID on "+ mItemID);
        mQuantity = quantity;
        mUnAssignItemAsyncTask = new UnAssignItemAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, OwnerUsedItemInventoryFragmentNew.this);
        mUnAssignItemAsyncTask.execute(Integer.valueOf(mItemAssignedUserId), Integer.valueOf(mItemID), Integer.valueOf(quantity));
    }

    public void updateItem(AddItem.Resultdata resultdata) {
        FWLogger.logInfo(TAG, "Item ID on "+ mItemID);
        // This fragment is the completion listener, so the result comes back through
        // onTaskComplete.
        mUpdateItemAsyncTask = new UpdateItemAsyncTask(getContext(), BaseAsyncTask.Priority.LOW, OwnerUsedItemInventoryFragmentNew.this);
        mUpdateItemAsyncTask.execute(resultdata);
    }

    /**
     * Dispatches on methodName, compared ignoring case, and parses response.resultData with Gson
     * into the matching result type. Each branch updates the lists or the UI, and a name that
     * matches no branch only reaches the flag check at the end.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse response, String methodName) {

        if (methodName.equalsIgnoreCase("IssueItem")){
            Gson gson = new Gson();
            // Logs the issue confirmation with the quantity and technician id from the parsed
            // result, shows the server message and reloads the issued list.
            IssueItem list = gson.fromJson(response.resultData, IssueItem.class);

            Bundle params = new Bundle();
            params.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
            params.putInt("Item_Qty",list.getResultData().getQuantity());
            params.putInt("Tech_Id",list.getResultData().getUserId());
            params.putString("Version_Name", "4.4.8");
            params.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
            params.putString("Time", DateUtils.getDateForWithGAFormat());
            params.putString("Platform","Android");
            params.putString("Operation","Confirmation");
            params.putString("Action","Issue");
            FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation",params);

            Toast.makeText(getContext(), list.getMessage(), Toast.LENGTH_SHORT).show();
            callToInventoryApi();
            FWLogger.logInfo(TAG, "Issue Items to  = " + list.getResultData().getUserId());

        }  else if (methodName.equalsIgnoreCase("AddItem")){
            Gson gson = new Gson();
            // Handles adds made through a background task, with the same message matching as the
            // callback in saveAddItem.
            AddItem list = gson.fromJson(response.resultData, AddItem.class);

            Bundle params = new Bundle();
            params.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
            params.putInt("Item_Qty",list.getResultdata().getQuantity());
            params.putString("Version_Name", "4.4.8");
            params.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
            params.putString("Time", DateUtils.getDateForWithGAFormat());
            params.putString("Platform","Android");
            params.putString("Operation","Confirmation");
            params.putString("Action","Add");
            FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation",params);

            if (list.getCode().equalsIgnoreCase("200") && list.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.item_added_successfully, getContext())))
            {
                CommonFunction.showSuccessMsg(getString(R.string.item_added_successfully), getActivity());
            }
            else if (list.getCode().equalsIgnoreCase("400") && list.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.item_name_already_exist, getContext())))
            {
                CommonFunction.showFailureMsg(getString(R.string.item_name_already_exist), getActivity());
            } else
            {
                CommonFunction.showFailureMsg(list.getMessage(), getActivity());
            }
            callToInventoryApi();
            ((HomeActivityNew) getActivity()).getItemList();
            FWLogger.logInfo(TAG, "Added Successful = " + list.getResultdata().getName());

        }  else if (methodName.equalsIgnoreCase("AllItemIssueList")){
            FWLogger.logInfo(TAG, "Get Item Issue");

            Gson gson = new Gson();
            // Rebuilds the issued-items adapter with this fragment as its listener, the same way
            // the Retrofit path in getAllAssignedItemsListForAdmin does.
            AllItemIssueList list = gson.fromJson(response.resultData, AllItemIssueList.class);
            mItemIssueLists = new ArrayList<AllItemIssueList.ResultData>();
            mItemIssueLists = list.getResultData();

            mItemIssueListAdapter = new ItemIssueListAdapterNew(getActivity(), mPosition, mItemIssueLists, this);

            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
            mItemIssueListAdapter.setClickListener(this);
            mRecyclerViewItemsList.setAdapter(mItemIssueListAdapter);
            mAllItemApiCall = true;
            setSearchFilter();
        }  else if (methodName.equalsIgnoreCase("ItemsList")){

            FWLogger.logInfo(TAG, "Get Item list");

            Gson gson = new Gson();
            // Unlike getAllItemListAssignAndUnAssignV2, this path shows the rows with
            // UsedItemListAdapterNew, the adapter that the image_item_update click and the "INV"
            // search read.
            ItemsList list = gson.fromJson(response.resultData, ItemsList.class);
            mItemsLists = new ArrayList<ItemsList.ResultData>();
            mItemsLists = list.getResultData();
            mItemsNameList = new ArrayList<>();
            for (ItemsList.ResultData data: mItemsLists) {
                mItemsNameList.add(data.getName());
                FWLogger.logInfo(TAG, data.getName());
            }

            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
            mUsedItemsListAdapter = new UsedItemListAdapterNew(getActivity(), mPosition, mItemsLists, this, this);
            mRecyclerViewItemsList.setAdapter(mUsedItemsListAdapter);
            mItemListApiCall = true;
            setSearchFilter();
        }  else if (methodName.equalsIgnoreCase("UsersList")) {

            FWLogger.logInfo(TAG, "Received Users Name Successfully");

            Gson gson = new Gson();
            // Only fills the user lists and sets the flag; no view changes here.
            UsersList list = gson.fromJson(response.resultData, UsersList.class);
            mUsersLists = new ArrayList<UsersList.ResultData>();
            mUsersLists = list.getResultData();
            mUsersNameList = new ArrayList<>();
            for (UsersList.ResultData data: mUsersLists) {
              mUsersNameList.add(data.getFirstName());
            }
            mUserListApiCall = true;

        } else if (methodName.equalsIgnoreCase("UnAssignItem")){

            // The unassign event uses the ids stored at click time and the quantity saved by
            // unAssign, not values from the response.
            FWLogger.logInfo(TAG, "Received Users Name Successfully");

            Gson gson = new Gson();
            UnAssignItem list = gson.fromJson(response.resultData, UnAssignItem.class);

            Bundle params = new Bundle();
            params.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
            params.putInt("Item_Id",mItemID);
            params.putInt("Item_Qty",mQuantity);
            params.putInt("Tech_Id",mItemAssignedUserId);
            params.putString("Version_Name", "4.4.8");
            params.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
            params.putString("Time", DateUtils.getDateForWithGAFormat());
            params.putString("Platform","Android");
            params.putString("Operation","Confirmation");
            params.putString("Action","Unassign");
            FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation",params);

            if (list != null){
                // Success needs both code "200" and this literal message, ignoring case. Any other
                // pair only shows the server message and leaves the list unchanged.
                if (list.getCode().equalsIgnoreCase("200") && list.getMessage().equalsIgnoreCase("Quantity updated Successfully.")){

                    Toast.makeText(getContext(), list.getMessage(), Toast.LENGTH_LONG).show();
                    FWLogger.logInfo(TAG, "Item UnAssign successfully.");
                    // Counts as a users load for the three-flag check below.
                    mUserListApiCall = true;
                    callToIssuedItemApi();
                }else{
                    Toast.makeText(getContext(), list.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (methodName.equalsIgnoreCase("EditItem")){

            Gson gson = new Gson();
            // Success is judged against the English updated-successfully text, as in the add case,
            // and only then does the list reload.
            EditItem list = gson.fromJson(response.resultData, EditItem.class);

            Bundle params = new Bundle();
            params.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
            params.putInt("Item_Id",list.getResultData().getId());
            params.putInt("Item_Qty",list.getResultData().getQuantity());
            params.putString("Version_Name", "4.4.8");
            params.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
            params.putString("Time", DateUtils.getDateForWithGAFormat());
            params.putString("Platform","Android");
            params.putString("Operation","Confirmation");
            params.putString("Action","Update");
            FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_confirmation",params);

            if (list.getCode().equalsIgnoreCase("200") && list.getMessage().equalsIgnoreCase(BaseActivity.getLocaleStringResource(new Locale("en"), R.string.item_updated_successfully, getContext())))
            {
                Toast.makeText(getContext(), getString(R.string.item_updated_successfully), Toast.LENGTH_SHORT).show();
                callToInventoryApi();
            }
            else
            {
                Toast.makeText(getContext(), list.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        // The flags clear only after all three loads have been seen, so each later load starts a
        // new round.
        if ((mAllItemApiCall) && (mItemListApiCall) && (mUserListApiCall)) {
            mAllItemApiCall = false;
            mItemListApiCall = false;
            mUserListApiCall = false;
        }
    }

    /**
     * Handles buttons inside rows, keyed by the clicked view's id; position indexes the adapter
     * that owns that row, which may be showing a filtered list.
     */
    @Override
    public void onClick(View view, int position) {

        switch (view.getId()) {
            case R.id.image_issue_item_update: {
                // Reads from the issued-items adapter. The ids stored here are the ones unAssign
                // sends later.
                AllItemIssueList.ResultData issueItems = mItemIssueListAdapter.getItem(position);
                mItemID = issueItems.getId();
                mItemAssignedUserId = issueItems.getUserId();
                FWLogger.logInfo(TAG, "Item ID on click =  " + issueItems.getId());
                FWLogger.logInfo(TAG, "user ID  =  " + issueItems.getUserId());

                Bundle params = new Bundle();
                params.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
                params.putString("Version_Name", "4.4.8");
                params.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
                params.putString("Time", DateUtils.getDateForWithGAFormat());
                params.putString("Platform","Android");
                params.putString("Operation","Clicked");
                params.putString("Action","Unassign");
                FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_click",params);

                // The dialog receives this fragment along with the item name, the assignee and the
                // current quantity as text.
                ItemDialog.getInstance().unAssignItemDialog(getContext(), OwnerUsedItemInventoryFragmentNew.this, issueItems.getName(), issueItems.getAssignedTo(), String.valueOf(issueItems.getQuantity()));
                break;
            }
            // Expands the search field and lets it take focus when a click with the search view's
            // id arrives here.
            case R.id.edittext_search: {
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
            }
            case R.id.image_item_update: {
                // Reads from the used-items adapter, and only mItemID changes; mItemAssignedUserId
                // keeps whatever an earlier issued-row click set.
                ItemsList.ResultData issueItems = mUsedItemsListAdapter.getItem(position);
                mItemID = issueItems.getId();
                FWLogger.logInfo(TAG, "Item ID on click =  " + issueItems.getId());
                FWLogger.logInfo(TAG, "user ID  =  " + issueItems.getUserId());

                Bundle params = new Bundle();
                params.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
                params.putString("Version_Name", "4.4.8");
                params.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
                params.putString("Time", DateUtils.getDateForWithGAFormat());
                params.putString("Platform","Android");
                params.putString("Operation","Clicked");
                params.putString("Action","Update");
                FirebaseAnalytics.getInstance(getContext()).logEvent("inventory_click",params);


                // The item id goes to the dialog directly, along with the name and the quantity as
                // text.
                ItemDialog.getInstance().updateItemDialog(getContext(), OwnerUsedItemInventoryFragmentNew.this, issueItems.getName(), String.valueOf(issueItems.getQuantity()), mItemID);
            }
        }
    }

    /**
     * Configures the search view and installs the query and close listeners. It runs after each
     * list load, and each call replaces the previous listeners.
     */
    private void setSearchFilter(){
        // Searchable info comes from the host activity's component, so this needs the fragment to
        // be attached.
        SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        // Apply the configuration to the SearchView
        mSearchView.setSearchableInfo(manager.getSearchableInfo(getActivity().getComponentName()));
        // Integer.MAX_VALUE lets the field use all the width its parent gives it.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // The field is expanded but has no focus, so it stays visible while the keyboard stays
        // down.
        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit and text change apply the same filter to the same adapter, so the list
                // filters as the user types. The null checks cover a search made before the
                // matching list has loaded.
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (mUsedItemsListAdapter != null) {
                        mUsedItemsListAdapter.getFilter().filter(s);
                    }
                } else {
                    if (mItemIssueListAdapter != null) {
                        mItemIssueListAdapter.getFilter().filter(s);
                    }
                }
                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (mSelection.equalsIgnoreCase("INV")) {
                    if (mUsedItemsListAdapter != null) {
                        mUsedItemsListAdapter.getFilter().filter(s);
                    }
                } else {
                    if (mItemIssueListAdapter != null) {
                        mItemIssueListAdapter.getFilter().filter(s);
                    }
                }
                return false;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets SearchView do its default close, clearing the text and
                // collapsing.
                mSearchView.clearFocus();
                return false;
            }
        });
    }


    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");

        // cancel(true) asks each task still held to stop, with interruption allowed, before the
        // view is torn down.
        if(mUnAssignItemAsyncTask != null) {
            mUnAssignItemAsyncTask.cancel(true);
        }
        if(mUpdateItemAsyncTask != null) {
            mUpdateItemAsyncTask.cancel(true);
        }
        super.onDestroyView();
    }
}
