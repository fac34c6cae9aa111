/*
 * Shows one customer's AMC records in a paged list, fetched page by page from the remote API for
 * the signed-in user. onCreateView builds the views through inIT, which reads the customer id and
 * name from the arguments, attaches a scroll listener and requests page 1. The first page replaces
 * the list and builds the adapter through setData. Each later page is appended to that same list,
 * and an empty one marks the end. The paging fields are shared by the scroll listener, the
 * response callbacks and clearTaskList, and a load that does not end in success rolls the page
 * number back.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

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

import com.galnoto.fieldweb.Adapter.CRMAMCListAdapter;
import com.galnoto.fieldweb.Adapter.CRMTasksListAdapter;
import com.galnoto.fieldweb.Adapter.CustomerListAdapterNew;
import com.galnoto.fieldweb.Adapter.DatesListAdapter;
import com.galnoto.fieldweb.Adapter.EnquiryListAdapterNew;
import com.galnoto.fieldweb.DTO.CRMTask.CRMAMCkList;
import com.galnoto.fieldweb.DTO.CRMTask.CRMTaskList;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.DatesDto;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.Dialogs.ServiceDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Listener.RecyclerTouchListenerUpdateItem;
import com.galnoto.fieldweb.R;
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
 * Acts as the click listener for its own views and for the rows of the adapters it creates, which
 * receive this fragment through their constructors and setClickListener.
 */
public class CRMAMCFragment extends Fragment implements View.OnClickListener, RecyclerTouchListener, RecyclerTouchListenerUpdateItem {

    protected static String TAG = "CRMAMCFragment";
    private View mRootView;
    private Button mButtonEnquiries, mButtonCustomers;
    private RecyclerView mRecyclerViewList,mcrmRecyclerViewList,mAmcRecyclerViewList;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayoutManager mLinearLayoutManager,mLinearLayoutManagerAmc;
    private CustomerListAdapterNew mCustomerListAdapter;

    CRMTasksListAdapter crmtasksListAdapter;
    CRMAMCListAdapter crmamcListAdapter;
    public List<DatesDto> mDatesLists = null;
    DatesListAdapter mDatesListAdapter;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    TextView txtTaskCount,txtAmcCount;

    private SearchView mSearchView;
    private List<CustomerList.ResultData> mCustomerList;
    /**
     * Created up front so clearTaskList can read its size and clear it before any task load, and
     * the same instance is handed to each new tasks adapter.
     */
    private List<CRMTaskList.ResultData> mCRMTaskList = new ArrayList<>();
    /**
     * Null until the first successful page; the AMC adapter is built over this list instance, so
     * pages appended to it show after notifyDataSetChanged.
     */
    private List<CRMAMCkList.ResultData> mCRMAmcList;

    Bundle mBundle;
    LinearLayout enquiryCustListLayout,linear_user_header;
    CardView taskCardview,amcCardView;
    ImageView noResultImg;
    public int mSelectedDate;
    /**
     * Page number sent to the API; loadMoreItems raises it before a load, and
     * restorePageAfterFailedLoad lowers it again when that load does not succeed.
     */
    private int mCurrentPage = 1;
    private static final int PAGE_START = 1;
    /**
     * True from the moment a scroll asks for more rows until a successful response or the rollback
     * clears it; reported to the scroll listener through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set once a later page comes back empty; loadMoreItems then posts no further request.
     */
    private boolean isLastPage = false;
    /**
     * Not changed anywhere in this class, so getTotalPageCount reports 0.
     */
    private int TOTAL_PAGES = 0;
    private boolean isLoadFirstTime = false;

    /**
     * Only the value AMC is assigned here, and loadNextPage and setData act only when it matches,
     * ignoring case.
     */
    private String mSelection = "",currentMonthName = "";
    /**
     * Stays 0 when the fragment has no arguments, and is sent as is with every list request.
     */
    private int custId;
    private String mCustName = "";

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called " );
    }

    public CRMAMCFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_crm_amc, container, false);
        // Must run after inflating, since every view lookup goes through mRootView.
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
        linear_user_header =(LinearLayout)mRootView.findViewById(R.id.linear_user_header);
        taskCardview =(CardView)mRootView.findViewById(R.id.taskCardview);
        amcCardView =(CardView)mRootView.findViewById(R.id.amcCardView);

        // The id and name are read before the cast, so if the host is not HomeActivityNew the cast
        // throws, the catch swallows it, and the list layout stays visible.
        try {
            Bundle bundle = getArguments();
            if(bundle != null) {
                custId = bundle.getInt("CustID");
                mCustName = bundle.getString("CustName");
                ((HomeActivityNew) getActivity()).mToolbar.setTitle(mCustName);
                enquiryCustListLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // The same layout manager goes to the scroll listener here and to the RecyclerView in
        // setData, so the listener measures the list it is attached to.
        mLinearLayoutManagerAmc = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);


        mAmcRecyclerViewList.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManagerAmc) {
            @Override
            protected void loadMoreItems() {

                // Both are raised before the one-second wait, so scroll events during the wait and
                // the request see a load in progress. For example, with page 1 shown, the request
                // asks for page 2.
                isLoading = true;
                mCurrentPage += 1;

                // load the next page after a short delay
                if (!isLastPage) {
                    // A Handler built without a looper binds to the current thread, the main
                    // thread for scroll callbacks, so loadNextPage runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FWLogger.logInfo(TAG, "loadNextPage()");
                            isLoadFirstTime=  false;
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

        // setData builds the adapter only when this is AMC, so it must be set before the first
        // response arrives.
        mSelection = "AMC";
        // A new view loads page 1 again, so paging restarts with it: no load pending, and the
        // next scroll-triggered load asks for page 2.
        mCurrentPage = 1;
        isLoading = false;
        isLastPage = false;
        getCRMAMCList();
    }

    /**
     * Called from the delayed runnable; the request uses mCurrentPage as loadMoreItems already
     * raised it.
     */
    private void loadNextPage() {

        Log.d(TAG, "loadNextPage: " + mCurrentPage);

        if (mSelection.equalsIgnoreCase("AMC"))
            getCRMAMCList();

    }


    private void getCRMAMCList() {

        try {
            // Without a network, a dialog is shown and no request or callback happens.
            if (Connectivity.isNetworkAvailableRetro(getActivity())) {
                final int user_id = SharedPrefManager.getInstance(getContext()).getUserId();
                // custId and mCurrentPage are read when the call is built, so the request carries
                // the page number current at that moment.
                Call<CRMAMCkList> call = RetrofitClient.getInstance(getContext()).getMyApi().getCRMAMCList(user_id,custId,mCurrentPage);
                // Retrofit runs the request in the background and delivers onResponse and
                // onFailure on the Android main thread, which lets them update views.
                call.enqueue(new Callback<CRMAMCkList>() {
                    @Override
                    public void onResponse(Call<CRMAMCkList> call, Response<CRMAMCkList> response) {

                        CRMAMCkList mRes = null;
                        try {
                            // The HTTP status and the code and message inside the body must all
                            // report success. Otherwise nothing changes here and isLoading stays
                            // true, so the rollback below undoes the page bump.
                            if (response.code() == 200) {
                                mRes = response.body();
                                if(mRes.getCode().equalsIgnoreCase("200") && mRes.getMessage().equalsIgnoreCase("success")){
                                    FWLogger.logInfo(TAG, "Check = " + mRes.getMessage());
                                    // Clearing the flag marks success, which is what tells
                                    // restorePageAfterFailedLoad to leave the page number alone.
                                    isLoading = false;
                                    // For example, the first call, with mCurrentPage 1, takes the
                                    // else branch; after one scroll mCurrentPage is 2, so the
                                    // existing list grows.
                                    if (mCurrentPage > PAGE_START && mCRMAmcList != null) {
                                        // A next page goes below the rows shown; an empty one ends the list.
                                        isLastPage = mRes.getResultData().isEmpty();
                                        mCRMAmcList.addAll(mRes.getResultData());
                                        crmamcListAdapter.notifyDataSetChanged();
                                    } else if (mRes != null) {
                                        // The first page replaces mCRMAmcList.
                                        mCRMAmcList = new ArrayList<>();
                                        mCRMAmcList = mRes.getResultData();
                                        // An empty first page shows the no-result image and builds
                                        // no adapter.
                                        if (mCRMAmcList.size() > 0) {
                                            setData();
                                        } else {
                                            noResultImg.setVisibility(View.VISIBLE);
                                            noResultImg.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_noresultfound));

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                           // Any exception while reading the response, including a missing body,
                           // is swallowed here, and the rollback below still runs.
                           e.getMessage();
                        }
                        // Runs after every response. It does nothing after a success, since
                        // isLoading was cleared above, and undoes the page bump otherwise.
                        restorePageAfterFailedLoad();
                    }

                    @Override
                    public void onFailure(Call<CRMAMCkList> call, Throwable t) {
                        FWLogger.logInfo(TAG, "Exception in CRMGetAMCList API:");
                        // A network or conversion failure undoes the page bump, so the next scroll
                        // asks for the same page again.
                        restorePageAfterFailedLoad();
                    }
                });
            } else {
                ServiceDialog.getInstance().noConnectionDialogRetro(getActivity());
            }
        } catch (Exception exp) {
            FWLogger.logInfo(TAG, "Exception in CRMGetAMCList API:");
            exp.getMessage();
        }
    }

    /**
     * Acts only while a load is still flagged: it clears the flag and steps the page back by one,
     * never below PAGE_START. For example, if page 3 fails, mCurrentPage returns to 2 and the next
     * scroll asks for 3 again; a failed first page stays at 1.
     */
    private void restorePageAfterFailedLoad() {
        if (isLoading) {
            isLoading = false;
            if (mCurrentPage > PAGE_START)
                mCurrentPage -= 1;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.amcCardView:
                // Reloads with whatever mCurrentPage holds, so only page 1 rebuilds the list and a
                // higher page is appended to it.
                mSelection = "AMC";
                getCRMAMCList();
                break;

            case R.id.edittext_search:
                // Expands the search view from its icon so the user can type straight away.
                mSearchView.setIconified(false);
                mSearchView.setFocusable(true);
                break;
        }
    }

    /**
     * Creates a new adapter on each call, over the current mCRMAmcList and with this fragment as
     * its listener.
     */
    private void setData() {
        if (mSelection.equalsIgnoreCase("AMC")) {
            if (mCRMAmcList != null) {
                mAmcRecyclerViewList.setVisibility(View.VISIBLE);
                noResultImg.setVisibility(View.GONE);
                crmamcListAdapter = new CRMAMCListAdapter(getContext(), mCRMAmcList, this);
                crmamcListAdapter.setClickListener(this);
                mAmcRecyclerViewList.setLayoutManager(mLinearLayoutManagerAmc); // set LayoutManager to RecyclerView
                mAmcRecyclerViewList.setAdapter(crmamcListAdapter);
            }
        }
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            // Logs an enquiry_details analytics event with the user id, app version name, user
            // group, formatted time and platform, then opens the details dialog for the tapped
            // row.
            case R.id.enquiry_card_view:
                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_details",
                        bundle);

                EnquiryDialogNew.getInstance().enquiryDetailsDialog(getActivity(),
                        mEnquiryListAdapter.getItem(position));
                break;

            case R.id.imageView_call:
                // A null number shows a toast instead. The number is trimmed for the tel URI, and
                // ACTION_DIAL only opens the dialer prefilled without placing the call.
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.fromParts("tel", mCustomerListAdapter.getItem(position).getMobileNumber().trim(), null));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_message:
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    // The try covers startActivity, which throws when no app handles the sms URI;
                    // that case shows a toast.
                    try {
                        String phoneNumber = mCustomerListAdapter.getItem(position).getMobileNumber();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null)));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


    /**
     * Update clicks from rows are received but do nothing in this fragment.
     */
    @Override
    public void onUpdateClick(View view, int position) {
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");

        super.onDestroyView();
    }

    /**
     * Empties the tasks list and resets paging to page 1, then attaches a fresh tasks adapter. The
     * old size is taken before clear so the previous adapter, if any, is told exactly which rows
     * went away. The AMC list uses the same paging fields, so this resets its paging too.
     * Exceptions are swallowed.
     */
    public void clearTaskList(){
        try {
            int size = mCRMTaskList.size();
            mCRMTaskList.clear();
            if (crmtasksListAdapter != null)
                crmtasksListAdapter.notifyItemRangeRemoved(0, size);
            isLoadFirstTime = true;
            mCurrentPage = 1;
            isLoading = false;
            isLastPage = false;
            // The new adapter receives the same list instance, so rows later added to mCRMTaskList
            // are what it shows.
            crmtasksListAdapter = new CRMTasksListAdapter(getActivity(), mCRMTaskList, this);
            mcrmRecyclerViewList.setAdapter(crmtasksListAdapter);
            crmtasksListAdapter.setClickListener(this);
            crmtasksListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
