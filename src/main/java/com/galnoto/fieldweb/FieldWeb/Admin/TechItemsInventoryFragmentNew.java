/*
 * Shows the logged-in user's issued items in a searchable list. onCreateView logs an analytics
 * event, hides the host activity's header views and calls getItemsIssueList. That method shows a
 * progress dialog and enqueues a Retrofit request for the user's item issue list. On a 200
 * response it builds the layout manager and adapter, then calls setSearchFilter. onTaskComplete
 * does the same list setup from a JSON response tagged "ItemIssueList". Search text goes straight
 * to the adapter's filter, so setSearchFilter must run only after an adapter exists. The progress
 * dialog is hidden on any response, on failure, or in onDestroyView.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.TechItemIssueListAdapterNew;
import com.galnoto.fieldweb.AsyncManager.OnTaskCompleteListener;
import com.galnoto.fieldweb.DTO.Item.ItemIssueList;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TechItemsInventoryFragmentNew extends Fragment implements OnTaskCompleteListener, RecyclerTouchListener, View.OnClickListener {

    protected static String TAG = TechItemsInventoryFragmentNew.class.getSimpleName();
    /**
     * Public and null until the first list arrives, then whatever the response body's result data
     * holds.
     */
    public List<ItemIssueList.ResultData> mItemsLists = null;
    /**
     * Holds this fragment, which is passed on to the adapter as its click listener.
     */
    RecyclerTouchListener recyclerTouchListener;
    private View mRootView;
    private RecyclerView mRecyclerViewItemsList;
    private RecyclerView.LayoutManager mLayoutManager;
    private TechItemIssueListAdapterNew mTechItemIssueListAdapter;
    private SearchView mSearchView;
    /**
     * Nothing in this class assigns it, so the adapter always receives 0.
     */
    private int mPosition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.tech_item_inventory_fragment_new, container, false);

        // The analytics event "tech_item_inventory" carries the user id, user group, a formatted
        // time and the platform.
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("tech_item_inventory", bundle);

        recyclerTouchListener = this;

        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // The fetch starts before the recycler view is looked up. This works because Retrofit
        // delivers the callback on the main thread only after onCreateView has returned and the
        // field below is set.
        getItemsIssueList(recyclerTouchListener);

        mRecyclerViewItemsList = (RecyclerView) mRootView.findViewById(R.id.recycler_item_list);

        return mRootView;

    }

    public void getItemsIssueList(RecyclerTouchListener recyclerTouchListener) {

        try {

            // Without a network, a no-connection dialog is shown instead and no request or list is
            // made.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                // Hidden again on any response, on failure, or in onDestroyView.
                CommonFunction.showProgressDialog(getActivity());

                // The user id and Retrofit client are obtained through the application context
                // held by FacebookSdk, not through the fragment's context.
                int userId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Call<ItemIssueList> call = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi().getItemIssueList(userId);

                call.enqueue(new Callback<ItemIssueList>() {
                    @Override
                    public void onResponse(Call<ItemIssueList> call, Response<ItemIssueList> response) {
                        try {
                            CommonFunction.hideProgressDialog(getActivity());

                            // Only status 200 builds the list. Any other code just hides the
                            // dialog and leaves any earlier list and adapter in place.
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Item list");
                                ItemIssueList itemIssueList = response.body();
                                mItemsLists = new ArrayList<ItemIssueList.ResultData>();
                                // The empty list created above is replaced at once, so mItemsLists
                                // is exactly the list from the body.
                                mItemsLists = itemIssueList.getResultData();

                                // Each successful response creates a fresh layout manager and
                                // adapter, replacing whatever the recycler view showed before.
                                mLayoutManager = new LinearLayoutManager(getActivity());
                                mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
                                mTechItemIssueListAdapter = new TechItemIssueListAdapterNew(getActivity(), mPosition, mItemsLists);
                                mTechItemIssueListAdapter.setClickListener(recyclerTouchListener);
                                mRecyclerViewItemsList.setAdapter(mTechItemIssueListAdapter);

                                // Called here, after the adapter is set, because the query
                                // listeners call mTechItemIssueListAdapter.getFilter() directly.
                                setSearchFilter();
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }

                    }

                    @Override
                    public void onFailure(Call<ItemIssueList> call, Throwable t) {
                        CommonFunction.hideProgressDialog(getActivity());
                        FWLogger.logInfo(TAG, "Exception in GetAssignedItemsListByUserId? API:");
                    }
                });

            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception ex) {
            FWLogger.logInfo(TAG, "Exception in GetAssignedItemsListByUserId? API:");
            ex.getMessage();
        }
    }

    /**
     * Alternative delivery path through OnTaskCompleteListener. It parses response.resultData with
     * Gson and ignores every request type other than "ItemIssueList", compared without regard to
     * case.
     */
    @Override
    public void onTaskComplete(URLConnectionResponse response, String requestType) {

        if (requestType.equalsIgnoreCase("ItemIssueList")) {
            FWLogger.logInfo(TAG, "Get Item list");
            Gson gson = new Gson();
            mItemsLists = new ArrayList<ItemIssueList.ResultData>();
            ItemIssueList itemIssueList = gson.fromJson(response.resultData, ItemIssueList.class);
            mItemsLists = itemIssueList.getResultData();

            mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerViewItemsList.setLayoutManager(mLayoutManager);
            mTechItemIssueListAdapter = new TechItemIssueListAdapterNew(getActivity(), mPosition, mItemsLists);
            // Passes this directly, which is the same object the Retrofit path passes through
            // recyclerTouchListener.
            mTechItemIssueListAdapter.setClickListener(this);
            mRecyclerViewItemsList.setAdapter(mTechItemIssueListAdapter);

            setSearchFilter();
        }
    }

    /**
     * Reacts only when the clicked view is the search field: it expands the field and makes it
     * focusable. Every other view id is ignored.
     */
    @Override
    public void onClick(View view, int position) {

        if (view.getId() == R.id.edittext_search) {
            mSearchView.setIconified(false);
            mSearchView.setFocusable(true);

        }
    }

    /**
     * Looks up the SearchView in the root view and binds it to the host activity's searchable
     * configuration. Integer.MAX_VALUE lets it widen to the space it is given. Expanding it and
     * then clearing focus shows the field open without taking focus.
     */
    private void setSearchFilter() {

        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);

        mSearchView.setIconified(false);
        mSearchView.clearFocus();
        mSearchView.setOnClickListener(this);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // filter recycler view when query submitted
                mTechItemIssueListAdapter.getFilter().filter(query);
                // Returning false leaves the SearchView's default submit handling in place after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mTechItemIssueListAdapter.getFilter().filter(query);
                return false;
            }
        });

        // Clear focus when the search view is closed
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                mSearchView.clearFocus();

                // Returning false lets the SearchView carry on with its own close behaviour.
                return false;
            }
        });
    }

    /**
     * Empty, so the click listener set on the SearchView in setSearchFilter has no effect through
     * this method.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Hides the dialog in case the request is still pending when the view goes away.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }
}
