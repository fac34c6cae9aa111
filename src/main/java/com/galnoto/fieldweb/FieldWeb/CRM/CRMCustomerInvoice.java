/*
 * Shows one customer's invoices in a list that loads page by page through a Retrofit call.
 * onCreateView reads the customer id from the fragment arguments and requests page one. It also
 * attaches a scroll listener that advances mCurrentPage and, one second later, requests that page.
 * Each successful response goes to setResults, which fills, appends to or ends the list, while
 * failed responses go to releasePage so the page can be asked for again. The flags isLoading,
 * isLastPage and isLoadFirstTime, plus mCurrentPage, are shared between the scroll listener, the
 * delayed runnable and the network callbacks.
 */
package com.galnoto.fieldweb.FieldWeb.CRM;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.InvoiceListAdapter;
import com.galnoto.fieldweb.DTO.Account.InvoiceListDTO;
import com.galnoto.fieldweb.DTO.Account.TaxDetails;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the adapter's touch listener and as a view click listener.
 */
public class CRMCustomerInvoice extends Fragment implements View.OnClickListener, RecyclerTouchListener {

    /**
     * Stays null until a successful response assigns it, and from then on it references only the
     * most recent page's list.
     */
    public List<InvoiceListDTO.ResultData> mInvoiceList = null;
    public List<UsersList.ResultData> mUsersLists = null;
    public ArrayList<String> mUsersNameList;
    public ArrayList<String> mItemsNameList;
    private List<TaxDetails.ResultData> mTaxDetailsArry;
    private View mRootView;
    private Button mButtonInventory;
    private Button mButtonIssuedItems;
    private Button mAddInvoice;
    private String mSearchParam = "";
    private boolean mSearchFilter = false;
    private boolean mAllItemApiCall = false;
    private boolean mItemListApiCall = false;
    private boolean mUserListApiCall = false;
    private String mSelection = "";
    private RecyclerView mRecyclerViewInvoiceList;
    private InvoiceListAdapter minvoiceListAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    /**
     * The static PAGE_START is initialised before instances exist, so this starts at 1 even though
     * PAGE_START is declared below it.
     */
    private int mCurrentPage = PAGE_START;
    private static final int PAGE_START = 1;
    private int custId =0;
    Fragment fragment;
    /**
     * Tells setResults whether a response is the first fill, where an empty page shows the
     * no-result image, or a later page that is appended to the list.
     */
    private boolean isLoadFirstTime = false;
    private int StatusId = 0;
    ImageView noResultImg;
    RecyclerTouchListener recyclerTouchListener;
    /**
     * Holds the page most recently passed to setResults.
     */
    private List<InvoiceListDTO.ResultData> getmInvoiceList;

    protected static String TAG = "CRMCustomerInvoice";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.crm_customer_invoice, container, false);
        mAddInvoice = mRootView.findViewById(R.id.plus_invoice);
        mButtonInventory = mRootView.findViewById(R.id.button_inventory);
        mButtonIssuedItems = mRootView.findViewById(R.id.button_issued_item);
        noResultImg=mRootView.findViewById(R.id.noResultImg);
        recyclerTouchListener=CRMCustomerInvoice.this;
        fragment = CRMCustomerInvoice.this;

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        mRecyclerViewInvoiceList = mRootView.findViewById(R.id.recycler_invoice_list);
        // Logs an analytics event with the user and platform details; see FGALoadEvent.
        FGALoadEvent();
        mSelection = "INV";
        ((HomeActivityNew) getActivity()).getItemList();
        ((HomeActivityNew) getActivity()).getServiceType();

        // Set before the first request so its response is treated as the initial fill.
        isLoadFirstTime = true;

        try {
            // Without arguments no request is made and the list stays empty; a missing "CustID"
            // key makes getInt return 0, which is then sent as the customer id.
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                custId=bundle.getInt("CustID");
                getInvoiceList(custId,mCurrentPage);
            }

        } catch (Exception ex) {
            // Any exception from reading the arguments or starting the request is swallowed, and
            // view setup continues.
            ex.getMessage();
        }

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // The listener reads isLoading and isLastPage through the overrides below, so these fields
        // decide whether another page is asked for.
        mRecyclerViewInvoiceList.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {

            @Override
            protected void loadMoreItems() {
                // isLoading stays true until the next response or failure clears it. The page
                // number advances even when no request follows.
                isLoading = true;
                // For example, after page 1 has loaded, the first trigger sets mCurrentPage to 2
                // and, one second later, page 2 is requested.
                mCurrentPage += 1;
                if (!isLastPage) {
                    // Delay before loading the next page
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            // Cleared so that this and later responses are appended rather than
                            // treated as a first fill.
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

        // The adapter is created after the first request is enqueued; rows reach it only through
        // addAll in setResults.
        minvoiceListAdapter = new InvoiceListAdapter(getActivity(), mInvoiceList,recyclerTouchListener);
        mRecyclerViewInvoiceList.setAdapter(minvoiceListAdapter);
        minvoiceListAdapter.notifyDataSetChanged();

        minvoiceListAdapter.setClickListener(recyclerTouchListener);

        return mRootView;

    }

    /**
     * Reads mCurrentPage when the delayed runnable runs, not when the scroll happened.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        getInvoiceList(custId,mCurrentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /*********************************************************************************************
     *  To get the customer's Invoice List
     **********************************************************************************************/
    public void getInvoiceList(int CustId,int Page) {

        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {

                // The user id and token come from SharedPrefManager, and the token is sent as a
                // Bearer authorization value along with the page and customer id.
                final int myUserId = SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserId();
                Api apiInterface = RetrofitClient.getInstance(FacebookSdk.getApplicationContext()).getMyApi();

                Call<InvoiceListDTO> call = apiInterface.getCRMInvoiceList(myUserId,Page,CustId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());
                call.enqueue(new Callback<InvoiceListDTO>() {
                    @Override
                    public void onResponse(Call<InvoiceListDTO> call, Response<InvoiceListDTO> response) {
                        try {
                            if (response.code() == 200) {
                                FWLogger.logInfo(TAG, "Get Invoice list");
                                mInvoiceList = new ArrayList<>();
                                InvoiceListDTO invoicelists;
                                invoicelists = response.body();
                                // Replaces the reference with this page's rows only, so earlier
                                // pages survive only inside the adapter.
                                mInvoiceList = invoicelists.getResultData();

                                // The no-result image is shown here only while a search filter is
                                // active; otherwise setResults decides how an empty page is
                                // handled.
                                if (mSearchFilter && mInvoiceList.size() == 0) {
                                    mRecyclerViewInvoiceList.setVisibility(View.GONE);
                                    noResultImg.setVisibility(View.VISIBLE);
                                    noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                } else {
                                    setResults(invoicelists);
                                }
                                // Resets the filter after every successful response, so it affects
                                // only one response.
                                mSearchFilter = false;


                            } else {
                                // A non-200 code clears isLoading and may roll back the page
                                // counter, letting a later scroll ask for the same page again.
                                releasePage(Page);
                            }

                        } catch (Exception e) {
                            // Covers failures while handling the body, such as a null body making
                            // getResultData throw.
                            releasePage(Page);
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onFailure(Call<InvoiceListDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in GetInvoiceStatusListByModuleId API:");
                        releasePage(Page);
                    }
                });
            } else {
                // With no network, no request is made and a no-connection dialog is shown instead.
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in GetInvoiceStatusListByModuleId API:");
            e.getMessage();
        }
    }

    /** A page that did not come is asked for again on the next scroll. */
    private void releasePage(int page) {
        isLoading = false;
        // Rolls back only when the failed page is still the current one and above the first. For
        // example, if page 3 fails while mCurrentPage is 3, it becomes 2, and the next scroll asks
        // for page 3 again; if page 1 fails, nothing is rolled back.
        if (page > PAGE_START && page == mCurrentPage) mCurrentPage = page - 1;
    }

    /**
     * Handles three cases: a non-empty first page fills the list, a non-empty later page replaces
     * the loading footer with new rows, and any empty page marks the list as finished.
     */
    private void setResults(InvoiceListDTO dto) {
        getmInvoiceList = new ArrayList<>();
        List<InvoiceListDTO.ResultData> resultData = dto.getResultData();
        getmInvoiceList = resultData;
        if (isLoadFirstTime) {
            if (resultData != null && !resultData.isEmpty() &&  getmInvoiceList.size()>0 ) {
                mRecyclerViewInvoiceList.setVisibility(View.VISIBLE);
                minvoiceListAdapter.addAll(getmInvoiceList);
                minvoiceListAdapter.notifyDataSetChanged();
                // A footer row is added after every non-empty page, so a loading row sits at the
                // end until the next page removes it.
                minvoiceListAdapter.addLoadingFooter();
            } else {
                // The first page is empty, so the list is hidden, the no-result image is shown,
                // and isLastPage stops further page requests.
                mRecyclerViewInvoiceList.setVisibility(View.GONE);
                noResultImg.setVisibility(View.VISIBLE);
                noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                isLoading = false;
                isLastPage = true;
            }
        } else if (resultData != null && !resultData.isEmpty() &&  getmInvoiceList.size()>0 ) {
            minvoiceListAdapter.removeLoadingFooter();
            isLoading = false;
            minvoiceListAdapter.addAll(getmInvoiceList);
            minvoiceListAdapter.notifyDataSetChanged();
            minvoiceListAdapter.addLoadingFooter();
        } else {
            // A later page came back empty or null, so its footer is removed and paging ends.
            minvoiceListAdapter.removeLoadingFooter();
            isLoading = false;
            isLastPage = true;
        }
    }

    /**
     * Resets paging to the first page and swaps in a fresh adapter. mInvoiceList must be non-null
     * when this is called, since size() is called on it first.
     */
    public void clearTaskList() {
        int size = mInvoiceList.size();
        mInvoiceList.clear();
        // Uses the count taken before clear(), because after clearing, size() returns 0.
        minvoiceListAdapter.notifyItemRangeRemoved(0, size);
        isLoadFirstTime = true;
        // With isLoadFirstTime true and isLastPage false, the next response is treated as a new
        // first fill.
        mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        mSearchParam = "";

        // The new adapter is built over the now-empty list, and the following lines repeat the
        // attachment steps from onCreateView.
        minvoiceListAdapter = new InvoiceListAdapter(getActivity(), mInvoiceList,recyclerTouchListener);
        mRecyclerViewInvoiceList.setAdapter(minvoiceListAdapter);
        minvoiceListAdapter.notifyDataSetChanged();

        minvoiceListAdapter.setClickListener(recyclerTouchListener);
    }

    @Override
    public void onClick(View v) {

        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");

        int id = v.getId();
    }


    //FGA Load Event
    private void FGALoadEvent() {

        Bundle params = new Bundle();
        params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        params.putString("Version_Name", "4.4.8");
        params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        params.putString("Time", DateUtils.getDateForWithGAFormat());
        params.putString("Platform", "Android");
        // Sends the bundle to Firebase Analytics under the event name "item_inventory".
        FirebaseAnalytics.getInstance(getContext()).logEvent("item_inventory", params);

    }

    private void refresh() {
        AppCompatActivity activity1 = (AppCompatActivity)getContext();
        Fragment invoiceFragment = new CRMCustomerInvoice();
        // Replaces the home container's fragment with a new instance and adds the change to the
        // back stack, so Back returns to the previous state.
        activity1.getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment_container, invoiceFragment).addToBackStack(null).commit();
    }

    @Override
    public void onClick(View view, int position) {

       int id = view.getId();

        }


    /*
    mock network delay for API call
    *
    *
    * */

    private void mockingNetworkDelay(String apiCallType, int delayTime, final int pageno) {
        Log.d(TAG, "mockingNetworkDelay: " + mCurrentPage);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        isLoadFirstTime = true;
                        getInvoiceList(custId,mCurrentPage);

                    }
                }, 1000);


    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Hides any progress dialog still showing for the activity before the view is torn down.
        CommonFunction.hideProgressDialog(getActivity());
        super.onDestroyView();
    }
}
