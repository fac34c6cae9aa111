/*
 * Shows bank details and tax details as two tabs of a ViewPager joined to a TabLayout.
 * onCreateView inflates the layout, logs an analytics event with the user's id, group, time and
 * platform, hides three header views on the host activity and then calls inIT, which finds the
 * views, builds the pager adapter and wires the tabs to it. The fragment also serves as recycler
 * touch listener: onClick dispatches on the clicked view's id to open enquiry dialogs, start the
 * dialer or open the messaging app, using items taken from the enquiry and customer adapters. The
 * host must be HomeActivityNew, since its fields are reached through a cast.
 */
package com.galnoto.fieldweb.FieldWeb.BankDetails;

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

public class BankDetailsAndTaxFragmentTabHost extends Fragment implements RecyclerTouchListener,RecyclerTouchListenerUpdateItem {

    protected static String TAG = BankDetailsAndTaxFragmentTabHost.class.getSimpleName();
    private View mRootView;
    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;
    private Button mButtonCustomers;
    private Button mButtonEnquiries;
    Button plusenq;
    private SearchView mSearchView;
    private RecyclerView mRecyclerViewList;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set to "ENQ" in inIT once the views are found.
     */
    private String mSelection = "";
    private List<CustomerList.ResultData> mCustomerList;
    private List<EnquiryList.ResultData> mEnquiryLists;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    private CustomerListAdapterNew mCustomerListAdapter;
    /**
     * Holds the enquiry last picked by the edit or call action, so updateEnquiry and the dial step
     * work on the same item.
     */
    EnquiryList.ResultData resultData = null;
    Bundle mBundle;

    private ViewPagerAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;


    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    public BankDetailsAndTaxFragmentTabHost() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_crm_tabhost, container, false);
        // Each analytics bundle carries the same five keys; onClick builds an identical one for
        // the details event.
        mBundle = new Bundle();
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        // The version name is a fixed literal here and in onClick, so both events report the same
        // value.
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform", "Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_list", mBundle);
        ((HomeActivityNew)getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew)getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew)getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        // inIT needs mRootView, so it must run after inflation and before the root view is
        // returned.
        inIT();
        return mRootView;
    }

    private void inIT() {
        mRecyclerViewList = mRootView.findViewById(R.id.recycler_list_view);
        mButtonEnquiries = mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = mRootView.findViewById(R.id.button_customers);
        mSearchView = mRootView.findViewById(R.id.edittext_search);

        plusenq = mRootView.findViewById(R.id.plus_enq);
        viewPager = mRootView.findViewById(R.id.viewpager_calculator);
        // The adapter is set first so that setupWithViewPager can read its two page titles when it
        // creates the tabs.
        setupViewPager(viewPager);

        tabLayout = mRootView.findViewById(R.id.tabs_calculator);
        tabLayout.setupWithViewPager(viewPager);
        mSelection = "ENQ";
        mSearchView.setQueryHint("Search by Enq no., Customer name...");
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of addFragment calls fixes tab order: position 0 is Bank Details and position
        // 1 is Tax Details.
        BankDetailsFragment fragment1 = new BankDetailsFragment();
        adapter.addFragment(fragment1,"Bank Details");
        DynamicTaxFragment fragment2 = new DynamicTaxFragment();
        adapter.addFragment(fragment2,"Tax Details");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists in which index i of each belongs to the same page; getItem and
     * getPageTitle throw for a position outside them.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        /**
         * Adds to both lists together so fragment and title indexes stay aligned; it must be
         * called before the adapter is attached, as in setupViewPager.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }


    /**
     * Opens the edit dialog for one enquiry, passing the host activity's service-type data and
     * this fragment as the listener that receives the update result.
     */
    public void updateEnquiry(EnquiryList.ResultData resultData) {
        EnquiryDialogNew.getInstance().updateEnquiryDialog(getActivity(),
                ((HomeActivityNew)getActivity()).mServiceTypeResultData, resultData,this, getContext());
    }

    /**
     * The clicked child view's id chooses the action, and position indexes into the adapter that
     * filled that row.
     */
    @Override
    public void onClick(View view, final int position) {
        switch (view.getId()) {
            case R.id.enquiry_card_view:
                Bundle mBundle = new Bundle();
                mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
                mBundle.putString("Version_Name", "4.4.8");
                mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
                mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
                mBundle.putString("Platform", "Android");
                FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_details", mBundle);
                // Logs the details event, then opens a read-only dialog for the enquiry at this
                // position.
                EnquiryDialogNew.getInstance().enquiryDetailsDialog(getActivity(), mEnquiryListAdapter.getItem(position));
                break;

            case R.id.imageView_edit:
                // Both the list and its adapter must exist before an item is read, so a click
                // arriving earlier does nothing.
                if (mEnquiryLists != null && mEnquiryListAdapter != null) {
                    resultData = mEnquiryListAdapter.getItem(position);
                    updateEnquiry(resultData);
                }
                break;
            case R.id.imageView_call_cust:
                if (mEnquiryLists != null && mEnquiryListAdapter != null) {
                    resultData = mEnquiryListAdapter.getItem(position);
                    // A null or empty number shows a toast instead of opening the dialer.
                    if (resultData.getMobileNumber() == null || resultData.getMobileNumber().isEmpty()) {
                        Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                    } else {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + resultData.getMobileNumber()));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.imageView_call:
                // Only a null customer number shows the toast here; any other value, empty
                // included, is handed to the dialer.
                if (mCustomerListAdapter.getItem(position).getMobileNumber()==null){
                    Toast.makeText(getContext(),R.string.contact_no_is_not_available,Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mCustomerListAdapter.getItem(position).getMobileNumber()));
                    startActivity(intent);
                }
                break;
            case R.id.imageView_message:
                if (mCustomerListAdapter.getItem(position).getMobileNumber()==null){
                    Toast.makeText(getContext(),getResources().getString(R.string.contact_no_is_not_available),Toast.LENGTH_SHORT).show();
                }else {
                    try {
                        String smsNumber = mCustomerListAdapter.getItem(position).getMobileNumber();
                        // Uri.fromParts builds an sms: URI with the number, and any failure to
                        // start the messaging app is caught and shown as a toast.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", smsNumber, null)));

                    }catch (Exception e){
                        Toast.makeText(getContext(),R.string.unable_to_open_message_app,Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }



    /**
     * Update clicks need no handling in this fragment, so the callback is left empty.
     */
    @Override
    public void onUpdateClick(View view, int position) {

    }


    @Override
    public void onDestroyView() {
        // Logged before the superclass tears down the view hierarchy.
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }
}
