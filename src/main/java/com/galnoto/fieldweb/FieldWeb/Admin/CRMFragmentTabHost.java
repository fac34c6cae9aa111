/*
 * Builds the CRM screen, which shows enquiries and customers as two swipeable tabs. On view
 * creation it logs an "enquiry_list" analytics event with the user id, user group, time and
 * platform, and hides the host activity's header views. inIT then looks up the views and fills a
 * ViewPager with two child list fragments through ViewPagerAdapter, and binds the TabLayout to
 * that pager. The class also acts as a recycler touch listener. onClick branches on the clicked
 * view's id to open enquiry details, start the dialer or SMS app, or open the enquiry edit dialog
 * with this fragment as its listener.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.Adapter.CustomerListAdapterNew;
import com.galnoto.fieldweb.Adapter.EnquiryListAdapterNew;
import com.galnoto.fieldweb.DTO.Customer.CustomerList;
import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateEnquiryAsyncTask;
import com.galnoto.fieldweb.FieldWeb.Dialogs.EnquiryDialogNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Listener.RecyclerTouchListenerUpdateItem;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class CRMFragmentTabHost extends Fragment implements RecyclerTouchListener, RecyclerTouchListenerUpdateItem {
    protected static String TAG = CRMFragmentTabHost.class.getSimpleName();

    Bundle mBundle;
    private View mRootView;
    private RecyclerView mRecyclerViewList;
    private Button mButtonEnquiries;
    private Button mButtonCustomers;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    private CustomerListAdapterNew mCustomerListAdapter;
    private String mSelection = "";
    private RecyclerView.LayoutManager mLayoutManager;
    private List<EnquiryList.ResultData> mEnquiryLists;
    private List<CustomerList.ResultData> mCustomerList;

    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private SearchView mSearchView;
    Button plusenq;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    /**
     * Created in setupViewPager, and holds the two child pages together with their tab titles.
     */
    private ViewPagerAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_crm_tabhost, container, false);
        // The bundle is rebuilt and logged on every onCreateView, so a view recreated from the
        // back stack logs "enquiry_list" again.
        mBundle = new Bundle();
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_list", mBundle);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // Must run after inflation, because every lookup in inIT goes through mRootView.
        inIT();
        return mRootView;
    }

    private void inIT() {
        mRecyclerViewList = (RecyclerView) mRootView.findViewById(R.id.recycler_list_view);
        mButtonEnquiries = (Button) mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = (Button) mRootView.findViewById(R.id.button_customers);
        mSearchView = (SearchView) mRootView.findViewById(R.id.edittext_search);
        plusenq = (Button) mRootView.findViewById(R.id.plus_enq);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewpager_calculator);
        // The pager gets its adapter before setupWithViewPager, so the TabLayout builds its tabs
        // from the two pages and titles already registered.
        setupViewPager(viewPager);
        tabLayout = mRootView.findViewById(R.id.tabs_calculator);
        tabLayout.setupWithViewPager(viewPager);
        mSelection = "ENQ";
        mSearchView.setQueryHint("Search by Enq no., Customer name...");
    }

    private void setupViewPager(ViewPager viewPager) {

        // Uses the child fragment manager, so the two pages are nested in this fragment's
        // lifecycle rather than the activity's.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of the addFragment calls fixes the positions: the enquiries page is 0 and the
        // customers page is 1. The tab titles follow the same order.
        adapter.addFragment(new EnquiryListFragment(), getString(R.string.enquiries));
        adapter.addFragment(new CustomerListFragment(), getString(R.string.customers));
        viewPager.setAdapter(adapter);
    }

    /**
     * Pager adapter backed by two parallel lists, where index i of the titles labels fragment i.
     * Positions run from 0 to getCount() - 1.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }


        @Override
        public Fragment getItem(int position) {

            // Returns the stored instance. The pager calls this only for a position whose fragment
            // the manager does not already hold.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            // Both lists are appended together, which keeps fragments and titles aligned by index.
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Delegates to the default, which reports pages as unchanged, so notifyDataSetChanged
            // keeps the existing page fragments.
            return super.getItemPosition(object);
        }
    }


    public void updateEnquiry(EnquiryList.ResultData resultData) {
        // Passes the host activity's service type data and the chosen enquiry to the edit dialog,
        // with this fragment as the update callback.
        EnquiryDialogNew.getInstance().updateEnquiryDialog(getActivity(), ((HomeActivityNew) getActivity()).mServiceTypeResultData, resultData, this, getContext());
    }

    @Override
    public void onClick(View view, int position) {
        // Branches on the clicked child view. The card and edit cases read from the enquiry
        // adapter, and the call and message cases read from the customer adapter, at the same
        // position.
        switch (view.getId()) {
            case R.id.enquiry_card_view:
                // Carries the same keys as the list event, logged under "enquiry_details" before
                // the details dialog opens.
                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_details", bundle);
                EnquiryDialogNew.getInstance().enquiryDetailsDialog(getActivity(), mEnquiryListAdapter.getItem(position));
                break;
            case R.id.imageView_call:
                // Only null is rejected here, so an empty number still reaches the dialer.
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the trimmed number filled in; it
                    // places no call itself.
                    intent.setData(Uri.fromParts("tel", mCustomerListAdapter.getItem(position).getMobileNumber().trim(), null));
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_message:
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    // A failure to start the SMS app, such as no app handling the "sms" scheme, is
                    // caught and shown as a toast.
                    try {
                        String mobileNumber = mCustomerListAdapter.getItem(position).getMobileNumber();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.fromParts("sms", mobileNumber, null));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.unable_to_open_message_app, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_call_cust:
                if (mEnquiryLists != null && mEnquiryListAdapter != null) {
                    resultData = mEnquiryListAdapter.getItem(position);
                    // Unlike the customer call case, this branch rejects both null and empty
                    // numbers.
                    if (resultData.getMobileNumber() != null && !resultData.getMobileNumber().isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.fromParts("tel", resultData.getMobileNumber().trim(), null));
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imageView_edit:
                if (mEnquiryLists != null && mEnquiryListAdapter != null) {
                    resultData = mEnquiryListAdapter.getItem(position);
                    updateEnquiry(resultData);
                }
                break;
        }
    }

    /**
     * Holds the enquiry most recently taken from the adapter by the call or edit branch.
     */
    EnquiryList.ResultData resultData = null;

    @Override
    public void onUpdateClick(View view, int position) {

    }


    @Override
    public void onDestroyView() {
        // Only logs; no state is released here.
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }


}
