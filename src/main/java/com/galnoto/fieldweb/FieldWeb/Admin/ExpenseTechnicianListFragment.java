/*
 * Fetches the signed-in user's technician expense list over Retrofit once per view creation, then
 * fills a searchable RecyclerView or shows a no-result image. The network callback hands the
 * result list to setList, which builds the adapter and only then wires the search box to the
 * adapter's filter. A row tap reads the adapter item at the tapped position and opens a details
 * fragment in the activity's home container.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.ExpenseTechListAdapter;
import com.galnoto.fieldweb.DTO.Expenditure.ExpenseTechList;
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
 * The admin's expenditure tab: every technician with the balance left of their advance. The row
 * buttons add or deduct balance through HomeActivityNew; a row opens that technician's expenses in
 * ExpenseDetailsFragmentNew (argument "expenseResult").
 */
public class ExpenseTechnicianListFragment extends Fragment implements RecyclerTouchListener {

    protected static String TAG = "ExpenseTechnicianListFragment";

    private View mRootView;
    private RecyclerView mRecyclerView;
    private ImageView noResultImg;
    private SearchView mSearchView;
    /**
     * Null until the first non-empty result arrives; onClick and the search listener both depend
     * on it, and neither is attached before it exists.
     */
    private ExpenseTechListAdapter mExpenseTechListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_list, container, false);
        mRecyclerView = mRootView.findViewById(R.id.recycler_item_list);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        mSearchView = mRootView.findViewById(R.id.edittext_search);
        getTechnicianList();
        return mRootView;
    }

    /**
     * Shows the shared progress dialog before enqueueing, and both callbacks hide it. Without a
     * network only the no-connection dialog appears, and the list views stay as inflated.
     */
    private void getTechnicianList() {
        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                CommonFunction.showProgressDialog(getActivity());
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                RetrofitClient.getInstance(getContext()).getMyApi().getTechnicianList(userId)
                        .enqueue(new Callback<ExpenseTechList>() {
                            @Override
                            public void onResponse(Call<ExpenseTechList> call, Response<ExpenseTechList> response) {
                                CommonFunction.hideProgressDialog(getActivity());
                                try {
                                    // Only HTTP 200 is handled, and any other code leaves the
                                    // screen unchanged. A null body throws on the next call and is
                                    // caught below, which leads to the empty state.
                                    if (response.code() == 200) {
                                        setList(response.body().getResultData());
                                    }
                                } catch (Exception e) {
                                    FWLogger.logInfo(TAG, "Exception in GetTechnicianList API: " + e.getMessage());
                                    // Null makes setList show the no-result image.
                                    setList(null);
                                }
                            }

                            @Override
                            public void onFailure(Call<ExpenseTechList> call, Throwable t) {
                                CommonFunction.hideProgressDialog(getActivity());
                                FWLogger.logInfo(TAG, "Exception in GetTechnicianList API:");
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetTechnicianList API:");
            e.getMessage();
        }
    }

    private void setList(List<ExpenseTechList.ResultData> techList) {
        // Null and empty are treated alike: the list hides and the image shows, and no adapter or
        // search listener is set.
        if (techList == null || techList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            noResultImg.setVisibility(View.VISIBLE);
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        noResultImg.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mExpenseTechListAdapter = new ExpenseTechListAdapter(getActivity(), 0, techList);
        mExpenseTechListAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mExpenseTechListAdapter);
        // The listener is replaced on every call, so it always filters the newest adapter; typing
        // before any data arrives has no effect.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mExpenseTechListAdapter.getFilter().filter(query);
                // Returning false leaves SearchView's default handling in place after the filter
                // runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mExpenseTechListAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void onClick(View view, int position) {
        ExpenseDetailsFragmentNew fragment = new ExpenseDetailsFragmentNew();
        Bundle bundle = new Bundle();
        // The item has to be Serializable to go into the Bundle; the details fragment reads it
        // back under the same key.
        bundle.putSerializable("expenseResult", mExpenseTechListAdapter.getItem(position));
        // The replace call is added to the back stack, so Back returns here; this fragment's view
        // is then recreated, and onCreateView fetches the list again.
        fragment.setArguments(bundle);
        ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_fragment_container, fragment).addToBackStack(null).commit();
    }
}
