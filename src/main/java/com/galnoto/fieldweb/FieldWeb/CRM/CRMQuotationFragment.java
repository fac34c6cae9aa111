/*
 * Shows a paged list of CRM quotations for one customer, loaded from a Retrofit API. onCreateView
 * inflates the layout, and inIT binds the views, reads the customer id and name from the fragment
 * arguments, attaches a paging scroll listener to the quotation list and requests page 1.
 * getCRMQuotationList sends the user id, current page, customer id and bearer token. Its callback
 * builds the adapter through setData for page 1 or appends later pages, then
 * restorePageAfterFailedLoad rolls the page back when the loading flag was not cleared. The scroll
 * listener and the callback share mCurrentPage, isLoading and isLastPage; Retrofit on Android
 * delivers enqueue callbacks on the main thread, so both run there.
 */
package com.galnoto.fieldweb.FieldWeb.CRM;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.fieldweb.Adapter.CRMAdapter.CRMQuotationListAdapter;
import com.galnoto.fieldweb.Adapter.CRMTasksListAdapter;
import com.galnoto.fieldweb.Adapter.CustomerListAdapterNew;
import com.galnoto.fieldweb.Adapter.DatesListAdapter;
import com.galnoto.fieldweb.DTO.CRM.CRMQuotationDTO;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Listener.RecyclerTouchListenerUpdateItem;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Retrofit.Api;
import com.galnoto.fieldweb.Retrofit.RetrofitClient;
import com.galnoto.fieldweb.Util.Connectivity;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.PaginationScrollListener;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Row clicks from the quotation adapter come back through onClick(View, int) and onUpdateClick,
 * because the fragment passes itself to the adapter as both listeners.
 */
public class CRMQuotationFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener,RecyclerTouchListenerUpdateItem {

    protected static String TAG = "CRMQuotationFragment";

    /**
     * Pages are numbered from 1, and restorePageAfterFailedLoad never moves the counter below this
     * value.
     */
    private static final int PAGE_START = 1;
    private View mRootView;
    DatesListAdapter mDatesListAdapter;
    private CustomerListAdapterNew mCustomerListAdapter;

    TextView txtTaskCount;
    TextView txtAmcCount;
    ImageView noResultImg;

    CardView taskCardview;
    CardView amcCardView;

    private RecyclerView mRecyclerViewList;

    private RecyclerView mcrmRecyclerViewList;

    private RecyclerView mAmcRecyclerViewList;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManagerAmc;

    public List<DatesDto> mDatesLists = null;
    private List<CustomerList.ResultData> mCustomerList;
    private List<CRMQuotationDTO.ResultData> mCRMQuotationList;


    private SearchView mSearchView;
    private Button mButtonEnquiries;
    private Button mButtonCustomers;
    LinearLayout enquiryCustListLayout ;
    LinearLayout linear_user_header;

    public int mSelectedDate;
    /**
     * Page sent in the next request. The scroll listener raises it before fetching, and it is
     * lowered again when that fetch does not succeed.
     */
    private int mCurrentPage = PAGE_START;
    /**
     * Set to true by the scroll listener. It is cleared by a successful response or by
     * restorePageAfterFailedLoad.
     */
    private boolean isLoading = false;
    /**
     * Becomes true once a page after the first comes back with no rows.
     */
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private boolean isLoadFirstTime = false;
    /**
     * The only value ever set is "QUOTATIION". loadNextPage and setData compare against that same
     * spelling, ignoring case, so all three places must match.
     */
    private String mSelection = "";
    private String currentMonthName = "";

    CRMTasksListAdapter crmtasksListAdapter;
    CRMQuotationListAdapter crmQuotationListAdapter;

    Bundle mBundle;
    /**
     * Taken from the "CustID" argument and left at 0 when there are no arguments. It is sent with
     * every request and handed to the adapter.
     */
    private int custId ;
    private String mCustName="";

    public CRMQuotationFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_crm_quotation, container, false);
        inIT();
        return mRootView;
    }

    private void inIT() {
        mRecyclerViewList = (RecyclerView) mRootView.findViewById(R.id.recycler_list_view);

        mcrmRecyclerViewList = (RecyclerView) mRootView.findViewById(R.id.recycler_list_viewcrm);

        mAmcRecyclerViewList = (RecyclerView) mRootView.findViewById(R.id.recycler_list_viewAmc);

        noResultImg = (ImageView) mRootView.findViewById(R.id.noResultImg);

        mButtonEnquiries = (Button) mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = (Button) mRootView.findViewById(R.id.button_customers);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        enquiryCustListLayout = (LinearLayout) mRootView.findViewById(R.id.enquiryCustListLayout);
        linear_user_header= (LinearLayout) mRootView.findViewById(R.id.linear_user_header);
        taskCardview = (CardView) mRootView.findViewById(R.id.taskCardview);
        amcCardView = (CardView) mRootView.findViewById(R.id.amcCardView);
        // custId and mCustName are read before the activity cast. If the activity is not
        // HomeActivityNew, the cast throws and the catch swallows it, so both values are kept but
        // the enquiry/customer layout stays visible.
        try {
            Bundle arguments = this.getArguments();

            if (arguments != null) {

                custId = arguments.getInt("CustID");
                mCustName = arguments.getString("CustName");
                ((HomeActivityNew) getActivity()).mToolbar.setTitle(mCustName);
                enquiryCustListLayout.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            String msg = e.getMessage();
        }



        // setData later installs this same manager on the list, so the scroll listener measures
        // the list that is actually shown.
        mLinearLayoutManagerAmc = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mAmcRecyclerViewList.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManagerAmc) {
            @Override
            protected void loadMoreItems() {
                // The counter moves before the request so getCRMQuotationList sends the new page.
                // For example, reaching the end after page 1 sets mCurrentPage to 2.
                isLoading = true;
                mCurrentPage += 1;
                if (!isLastPage) {
                    // The request is posted one second later on the thread that built this
                    // Handler, the main thread here.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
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

        mSelection = "QUOTATIION";
        // A new view loads page 1 again, so paging restarts with it and clears the loading and
        // last-page flags, so scrolling can request pages again.
        mCurrentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        getCRMQuotationList();
    }

    /**
     * Only the quotation selection has a fetch, so no other value of mSelection loads anything.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + mCurrentPage);
        if (mSelection.equalsIgnoreCase("QUOTATIION")) {
            getCRMQuotationList();
        }
    }

    /**
     * Reads mCurrentPage at call time, so callers must set the page first. With no network it
     * shows the no-connection dialog and sends nothing.
     */
    private void getCRMQuotationList() {

        try {
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                int userid = SharedPrefManager.getInstance(getContext()).getUserId();
                Api api = RetrofitClient.getInstance(getContext()).getMyApi();
                // The stored token is sent with the "Bearer " prefix.
                Call<CRMQuotationDTO> call = api.getCRMQuotationList(userid, mCurrentPage, custId, "Bearer " + SharedPrefManager.getInstance(getActivity()).getUserToken());


                call.enqueue(new Callback<CRMQuotationDTO>() {
                    @Override
                    public void onResponse(Call<CRMQuotationDTO> call, Response<CRMQuotationDTO> response) {

                        try {
                            // A page is used only when the HTTP status is 200 and the body carries
                            // code "200" and message "success". In every other case the list is
                            // left unchanged.
                            if (response.code() == 200) {

                                CRMQuotationDTO dto = response.body();
                                if (dto.getCode().equalsIgnoreCase("200") && dto.getMessage().equalsIgnoreCase("success")) {
                                    FWLogger.logInfo(TAG, "Check = " + dto.getMessage());

                                    isLoading = false;
                                    // Example: page 2 with ten rows is appended and the adapter is
                                    // notified. A later page with zero rows sets isLastPage, so
                                    // scrolling stops requesting.
                                    if (mCurrentPage > PAGE_START && mCRMQuotationList != null) {
                                        // A next page goes below the rows shown; an empty one ends the list.
                                        isLastPage = dto.getResultData().isEmpty();
                                        mCRMQuotationList.addAll(dto.getResultData());
                                        crmQuotationListAdapter.notifyDataSetChanged();
                                    } else if (dto != null) {
                                        mCRMQuotationList = new ArrayList<>();
                                        // The first page replaces the whole list.
                                        mCRMQuotationList = dto.getResultData();
                                        // An empty first page shows the no-result image in place
                                        // of building an adapter.
                                        if (mCRMQuotationList.size() > 0) {
                                            setData();
                                        } else {
                                            noResultImg.setVisibility(View.VISIBLE);
                                            noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));
                                        }

                                    }
                                }
                            }
                        }
                        catch(Exception e)
                        {
                        // Any exception while handling the body is swallowed, and the restore step
                        // below still runs.
                        e.getMessage();
                        }
                        // After a success isLoading is already false, so this does nothing.
                        // Example: page 3 returns body code "500", so isLoading is still true and
                        // mCurrentPage drops from 3 to 2, and the next scroll asks for page 3
                        // again.
                        restorePageAfterFailedLoad();
                    }

                    @Override
                    public void onFailure(Call<CRMQuotationDTO> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in CRMGetAMCList API:");
                        // A network failure rolls back the same way as a rejected response.
                        restorePageAfterFailedLoad();
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in CRMQuotationDTO API:");
            String msg = e.getMessage();
        }
    }


    /**
     * Acts only while a load is still marked as running. It clears that mark and steps the page
     * back, never below PAGE_START.
     */
    private void restorePageAfterFailedLoad() {
        if (isLoading) {
            isLoading = false;
            if (mCurrentPage > PAGE_START)
                mCurrentPage -= 1;
        }
    }

    @Override
    public void onClick(View v) {
        // The card click reuses mCurrentPage as it stands. It rebuilds the list only while still
        // on page 1; on a later page the response is appended.
        switch (v.getId()) {

            case R.id.amcCardView:
                mSelection = "QUOTATIION";
                getCRMQuotationList();

                break;

            case R.id.edittext_search:
                // Expands the search view and makes it focusable when it is tapped.
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;

        }
    }

    /**
     * Runs only for the first page. Later pages are added to mCRMQuotationList and this adapter is
     * notified, with no new adapter built.
     */
    private void setData() {
        if (mSelection.equalsIgnoreCase("QUOTATIION")) {
            if (mCRMQuotationList != null) {
                mAmcRecyclerViewList.setVisibility(View.VISIBLE);
                noResultImg.setVisibility(View.GONE);
                // The fragment is passed as the touch listener and also set as the click listener.
                crmQuotationListAdapter = new CRMQuotationListAdapter(getContext(), mCRMQuotationList, this,custId);
                crmQuotationListAdapter.setClickListener(this);
                mAmcRecyclerViewList.setLayoutManager(mLinearLayoutManagerAmc);
                mAmcRecyclerViewList.setAdapter(crmQuotationListAdapter);
            }
        }
    }

    /**
     * Update clicks from rows are ignored.
     */
    @Override
    public void onUpdateClick(View view, int position) {

    }

    /**
     * Dispatches row clicks by the id of the tapped child view.
     */
    @Override
    public void onClick(View view, int position) {

        switch (view.getId()) {

            case R.id.imageView_message:
                // When there is no mobile number, a toast is shown and no app is opened.
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    try {
                        String customerNumber = mCustomerListAdapter.getItem(position).getMobileNumber();
                        // An "sms" URI opens a messaging app addressed to the number. If no app
                        // can take the intent, a toast is shown.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", customerNumber, null)));
                    } catch (Exception ex) {
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.enquiry_card_view:

                // Only logs an "enquiry_details" analytics event with the user id, user group, a
                // formatted time and the platform; nothing else happens.
                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_details", bundle);
                break;

            case R.id.imageView_call:
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    // ACTION_DIAL opens the dialer with the number filled in. No call is placed,
                    // so no call permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mCustomerListAdapter.getItem(position).getMobileNumber()));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Only logs; view references are not cleared here.
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }
}
