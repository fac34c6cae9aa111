/*
 * Loads the used-item records for one item id and shows them in a list that the search box
 * filters. onCreateView binds the views and reads the id, then getUsedItemList sends the request
 * with the saved user id as owner and a bearer token. Its callback passes the result rows to
 * setList. setList either shows the empty-state image, or builds a fresh adapter and wires the
 * search box to that adapter's filter.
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

import com.galnoto.fieldweb.Adapter.UsedItemInventoryAdapter;
import com.galnoto.fieldweb.DTO.Item.GetUsedItemList;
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
 * Issued and used quantities of one item (argument "itemId") per technician and task, searchable
 * by technician name. Each row can add or deduct used units through ItemDialog.updateUsedItem.
 */
public class UsedItemInventoryFragment extends Fragment implements RecyclerTouchListener {

    /**
     * Tag written with each log line from this fragment.
     */
    protected static String TAG = "UsedItemInventoryFragment";

    private View mRootView;
    private RecyclerView mRecyclerView;
    private ImageView noResultImg;
    private SearchView mSearchView;
    private UsedItemInventoryAdapter mUsedItemInventoryAdapter;
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is still sent in the request.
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
        // Runs on every view creation, so coming back to the fragment loads the list from the
        // server again.
        getUsedItemList();
        return mRootView;
    }

    private void getUsedItemList() {
        try {
            // When offline, no request is sent and the no-connection dialog is shown instead.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                int ownerId = SharedPrefManager.getInstance(getContext()).getUserId();
                RetrofitClient.getInstance(getContext()).getMyApi().getUsedItemList(itemId, ownerId, "Bearer " + SharedPrefManager.getUserToken())
                        .enqueue(new Callback<GetUsedItemList>() {
                            @Override
                            public void onResponse(Call<GetUsedItemList> call, Response<GetUsedItemList> response) {
                                // The progress dialog is hidden before the body is read, so it
                                // closes even if reading the body throws.
                                CommonFunction.hideProgressDialog(getActivity());
                                try {
                                    // Any other status leaves the list as it was. A 200 with no
                                    // body throws inside the try and shows nothing.
                                    if (response.code() == 200) {
                                        setList(response.body().getResultData());
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<GetUsedItemList> call, Throwable t) {
                                CommonFunction.hideProgressDialog(getActivity());
                                FWLogger.logInfo(TAG, "Exception in GetUsedItemList API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetUsedItemList API:");
            e.getMessage();
        }
    }

    private void setList(List<GetUsedItemList.ResultData> list) {
        // Null and empty both show the image. Returning here also skips wiring the search box, so
        // typing has no effect on an empty result.
        if (list == null || list.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            noResultImg.setVisibility(View.VISIBLE);
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        noResultImg.setVisibility(View.GONE);
        // Each load builds a new layout manager and adapter, which replace any earlier ones.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mUsedItemInventoryAdapter = new UsedItemInventoryAdapter(getActivity(), list);
        mUsedItemInventoryAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mUsedItemInventoryAdapter);
        // Both submitting and each keystroke filter the rows. Returning false keeps the
        // SearchView's default handling.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mUsedItemInventoryAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mUsedItemInventoryAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void onClick(View view, int position) {
    }
}
