/*
 * Shows the current user's free-of-cost requests as an endlessly scrolling list and provides
 * delete calls for whole requests and single items. onCreateView builds the RecyclerView, attaches
 * a pagination scroll listener and fetches the first page. Each fetch runs asynchronously through
 * Retrofit and ends in either setResults or onPageFailed. Those two methods, the listener and the
 * fetch share mCurrentPage, isLoading and isLastPage as paging state. Both delete paths use
 * deleteCallback, which on success replaces the screen with a fresh ItemInventoryTabHost so the
 * list is fetched again.
 */
package com.galnoto.fieldweb.FieldWeb.FOC;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.FOCAdapter.FOCListAdapter;
import com.galnoto.fieldweb.DTO.FOC.GetDeleteFOCReqItem;
import com.galnoto.fieldweb.DTO.FOC.GetFOCList;
import com.galnoto.fieldweb.FieldWeb.Admin.ItemInventoryTabHost;
import com.galnoto.fieldweb.FieldWeb.Dialogs.FWDialog;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.CommonFunction;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged list of free-of-cost item requests (the FOC tab of ItemInventoryTabHost). A row opens
 * FOCDetails_UpdateFragmnt through FOCListAdapter. The delete methods are also called on a
 * detached instance by the FOC adapters, so they use only the context and activity passed in.
 */
public class FOCFragment extends Fragment implements RecyclerTouchListener {

    private static final String TAG = "FOCFragment";
    /**
     * Paging starts at 1, and every request asks for PAGE_SIZE rows of page mCurrentPage.
     */
    private static final int PAGE_START = 1;
    private static final int PAGE_SIZE = 10;

    private View mRootView;
    private RecyclerView mRecyclerView;
    private ImageView noResultImg;
    private FOCListAdapter mFOCListAdapter;
    /**
     * Written by the scroll listener and the Retrofit callbacks, and read back by the listener
     * through its isLoading and isLastPage overrides.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int mCurrentPage = PAGE_START;

    public FOCFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the generic search-list layout; its search box has no use here, so the next line
        // hides it.
        mRootView = inflater.inflate(R.layout.fragment_search_list, container, false);
        mRootView.findViewById(R.id.edittext_search).setVisibility(View.GONE);
        noResultImg = mRootView.findViewById(R.id.noResultImg);
        mRecyclerView = mRootView.findViewById(R.id.recycler_item_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Passes null as the initial data, so rows appear only through addAll in setResults.
        mFOCListAdapter = new FOCListAdapter(getContext(), null, this);
        mRecyclerView.setAdapter(mFOCListAdapter);
        mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the request starts, so further scroll events cannot fire
                // loadMoreItems for the same page. Example: with page 1 shown, scrolling to the
                // end moves mCurrentPage to 2 and requests page 2.
                isLoading = true;
                mCurrentPage += 1;
                getFOCList();
            }

            @Override
            public int getTotalPageCount() {
                return 0;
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
        // The first fetch runs with mCurrentPage still at PAGE_START, so its result decides
        // between showing the list and showing the no-result image.
        getFOCList();
        return mRootView;
    }

    /**
     * Requests page mCurrentPage. The first page fills the list; a later page replaces the loading
     * footer. An empty page ends paging.
     */
    private void getFOCList() {
        try {
            // Without a network a no-connection dialog is shown instead; the page counter stays as
            // it was.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userId = SharedPrefManager.getInstance(getContext()).getUserId();
                // Besides the page, page size and stored user id, the remaining filter arguments
                // are sent as 0 and an empty string; the token comes from SharedPrefManager as a
                // Bearer header.
                RetrofitClient.getInstance(getContext()).getMyApi()
                        .getFOCList(mCurrentPage, PAGE_SIZE, 0, userId, 0, 0, "", "Bearer " + SharedPrefManager.getUserToken())
                        .enqueue(new Callback<GetFOCList>() {
                            @Override
                            public void onResponse(Call<GetFOCList> call, Response<GetFOCList> response) {
                                try {
                                    // Any HTTP status other than 200 counts as a failed page.
                                    if (response.code() == 200) {
                                        setResults(response.body().getResultData());
                                    } else {
                                        onPageFailed();
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }

                            @Override
                            public void onFailure(Call<GetFOCList> call, Throwable t) {
                                FWLogger.logInfo(TAG, "Exception in GET_FOC_List API:");
                                onPageFailed();
                            }
                        });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GET_FOC_List API:");
            e.getMessage();
        }
    }

    private void onPageFailed() {
        // Undoes the increment made in loadMoreItems so the next scroll retries the same page.
        // Example: page 3 fails, so mCurrentPage goes back to 2 and isLoading becomes false;
        // scrolling again requests page 3.
        if (mCurrentPage > PAGE_START) {
            isLoading = false;
            mCurrentPage -= 1;
        }
        // The response can arrive after the fragment has left its activity, and getString needs
        // the fragment attached.
        if (getActivity() != null) {
            CommonFunction.showFailureMsg(getString(R.string.failed_to_load), getActivity());
        }
    }

    private void setResults(List<GetFOCList.ResultData> page) {
        // A null list and an empty list are treated the same.
        boolean empty = page == null || page.isEmpty();
        if (mCurrentPage == PAGE_START) {
            // Only the first page toggles between the list and the no-result image; later pages
            // never hide rows that are already shown.
            mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            noResultImg.setVisibility(empty ? View.VISIBLE : View.GONE);
        } else {
            mFOCListAdapter.removeLoadingFooter();
        }
        // Cleared on every successful page so the scroll listener can request the next one.
        isLoading = false;
        // An empty page stops paging for good, and no footer is added back. Example: page 1
        // returns 10 rows, shown with a footer; page 2 returns none, so the footer is removed and
        // isLastPage becomes true.
        if (empty) {
            isLastPage = true;
        } else {
            mFOCListAdapter.addAll(page);
            // A footer follows every non-empty page, even one with fewer than PAGE_SIZE rows; only
            // an empty response ends paging.
            mFOCListAdapter.addLoadingFooter();
        }
    }

    @Override
    public void onClick(View view, int position) {
    }

    /**
     * Asks for confirmation, then deletes the whole FOC request.
     */
    public void DeleteUsedItemsDialog(Context context, int focRequestId, AppCompatActivity activity) {
        // The dialog cannot be cancelled, so only its two buttons close it. It slides in and sits
        // at the bottom of the window.
        final FWDialog dialog = new FWDialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_foc_requested_item);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Button btnDeleteFoc = dialog.findViewById(R.id.btnDeleteFoc);
        Button btnNotYet = dialog.findViewById(R.id.btnNotYet);
        btnDeleteFoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request starts, so the user does not wait on the dialog
                // while the network call runs.
                dialog.dismiss();
                try {
                    // Uses the activity and context passed in rather than the fragment's own,
                    // because the instance may not be attached.
                    if (Connectivity.isNetworkAvailableRetro(activity)) {
                        RetrofitClient.getInstance(context).getMyApi()
                                .getDeleteFOCReqItem(focRequestId, "Bearer " + SharedPrefManager.getUserToken())
                                .enqueue(deleteCallback(activity));
                    } else {
                        ServiceDialog.getInstance().noConnectionDialogRetro(context);
                    }
                } catch (Exception e) {
                    FWLogger.logInfo(TAG, "Exception in DeleteFOC_Request_Items_Details API:");
                }
            }
        });
        // Declining sends no request.
        btnNotYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Deletes one requested item of a FOC request; the caller has already asked for confirmation.
     */
    public void DeleteFOCReqSubItem(int itemRequestId, Context context, Activity activity) {
        try {
            if (Connectivity.isNetworkAvailableRetro(activity)) {
                RetrofitClient.getInstance(context).getMyApi()
                        .getDeleteFOCReqSubItem(itemRequestId, "Bearer " + SharedPrefManager.getUserToken())
                        .enqueue(deleteCallback(activity));
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(context);
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in Delete_FOC_Request_Sub_Items API:");
        }
    }

    /**
     * On Code "200" shows the server message and reloads the inventory tabs, which hold this list;
     * otherwise shows the message as a failure.
     */
    private Callback<GetDeleteFOCReqItem> deleteCallback(final Activity activity) {
        // Shared by both delete paths, so single-item and whole-request deletes report their
        // results and refresh the screen the same way.
        return new Callback<GetDeleteFOCReqItem>() {
            @Override
            public void onResponse(Call<GetDeleteFOCReqItem> call, Response<GetDeleteFOCReqItem> response) {
                try {
                    // Only an HTTP 200 with a body Code of "200", compared ignoring case, counts
                    // as success. Any other HTTP status produces no message.
                    if (response.code() == 200) {
                        GetDeleteFOCReqItem body = response.body();
                        if (body.getCode().equalsIgnoreCase("200")) {
                            CommonFunction.showSuccessMsg(body.getMessage(), activity);
                            ((HomeActivityNew) activity).loadFragment(new ItemInventoryTabHost(), R.id.navigation_home);
                        } else {
                            CommonFunction.showFailureMsg(body.getMessage(), activity);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onFailure(Call<GetDeleteFOCReqItem> call, Throwable t) {
                FWLogger.logInfo(TAG, "Exception in FOC delete API:");
                // Takes the string from the activity, because the fragment instance may not be
                // attached.
                CommonFunction.showFailureMsg(activity.getString(R.string.failed_to_update_try_again), activity);
            }
        };
    }
}
