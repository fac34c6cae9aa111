/*
 * Reads an item id from the fragment arguments and requests every assignment of that item for the
 * signed-in owner. It shows the rows in a searchable RecyclerView, or a no-result image. The flow
 * runs once per view creation: onCreateView binds the views and the id, getAllAssignedItemsList
 * enqueues the Retrofit call, and its callback passes the result list to setList. setList creates
 * the adapter and attaches the search filter.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ItemInventoryAdapter;
import com.galnoto.fieldweb.DTO.Item.TechWiseItemList;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Who holds how many units of one item (argument "itemId"), searchable by technician name. Each
 * row can return the units to stock through ItemDialog.updateReturnItem.
 */
public class ItemInventoryFragment extends Fragment implements RecyclerTouchListener {

    protected static String TAG = "ItemInventoryFragment";

    private View mRootView;
    private RecyclerView mRecyclerView;
    private ImageView noResultImg;
    private SearchView mSearchView;
    private ItemInventoryAdapter mItemInventoryAdapter;
    /**
     * Stays 0 when there are no arguments, and getInt also gives 0 when the key is absent, so the
     * request is then sent with id 0.
     */
    private int itemId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_list, container, false);
        mRecyclerView = mRootView.findViewById(R.id.recycler_item_list);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        if (getArguments() != null) {
            itemId = getArguments().getInt("itemId");
        }
        // Must run after itemId is read, because the request uses it.
        getAllAssignedItemsList();
        return mRootView;
    }

    private void getAllAssignedItemsList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                // Shown before enqueueing and hidden in both callbacks; the offline branch never
                // shows it.
                CommonFunction.showProgressDialog(getActivity());
                int ownerId = SharedPrefManager.getInstance(getContext()).getUserId();
                RetrofitClient.getInstance(getContext()).getMyApi().getAllAssignedItemsList(itemId, ownerId)
                        .enqueue(new Callback<TechWiseItemList>() {
                            @Override
                            public void onResponse(Call<TechWiseItemList> call, Response<TechWiseItemList> response) {
                                CommonFunction.hideProgressDialog(getActivity());
                                try {
                                    // A non-200 code, or an exception such as a null body, leaves
                                    // the views as inflated, because the catch does not call
                                    // setList.
                                    if (response.code() == 200) {
                                        setList(response.body().getResultData());
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<TechWiseItemList> call, Throwable t) {
                                CommonFunction.hideProgressDialog(getActivity());
                                FWLogger.logInfo(TAG, "Exception in GetAllAssignedItemList API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetAllAssignedItemList API:");
            e.getMessage();
        }
    }

    private void setList(List<TechWiseItemList.ResultData> list) {
        // Null and empty both give the no-result image and leave the search box without a
        // listener.
        if (list == null || list.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            noResultImg.setVisibility(View.VISIBLE);
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        noResultImg.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh adapter is built for each result; the earlier one is dropped along with its
        // filter state.
        mItemInventoryAdapter = new ItemInventoryAdapter(getActivity(), list);
        mItemInventoryAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mItemInventoryAdapter);
        // Bound only after data arrives. Each query, whether submitted or typed, goes to the
        // adapter's filter, and returning false keeps SearchView's own handling.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mItemInventoryAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mItemInventoryAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void onClick(View view, int position) {
    }
}
