/*
 * Hosts a ViewPager with a passbook tab and an expenditure tab, choosing the expenditure page and
 * the tab order from the user group stored in SharedPrefManager. onCreateView logs an
 * "enquiry_list" analytics event, hides three HomeActivityNew header views and calls inIT. inIT
 * finds the views, fills a ViewPagerAdapter through one of two setup methods and binds the
 * TabLayout to the pager. The class is also the recycler click listener, mapping tapped view ids
 * to dialer, SMS, enquiry detail and enquiry update actions on items from the enquiry or customer
 * adapters.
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
import com.galnoto.fieldweb.FieldWeb.Passbook.HomePassbookFragmentNew;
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

public class PassbookExpenditureTabHost extends Fragment implements RecyclerTouchListener, RecyclerTouchListenerUpdateItem {

    protected static String TAG = "PassbookExpenditureTabHost";
    private View mRootView;

    private RecyclerView.LayoutManager mLayoutManager;
    private EnquiryListAdapterNew mEnquiryListAdapter;
    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;
    private List<EnquiryList.ResultData> mEnquiryLists;
    private List<CustomerList.ResultData> mCustomerList;
    private CustomerListAdapterNew mCustomerListAdapter;
    private RecyclerView mRecyclerViewList;
    private SearchView mSearchView;
    private Button mButtonEnquiries;
    private Button mButtonCustomers;
    Button plusenq;
    Bundle mBundle;
    private String mSelection = "";
    /**
     * Holds the last enquiry picked through the call-customer or edit icons in onClick, and keeps
     * the previous row until another such tap.
     */
    EnquiryList.ResultData resultData =null;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private PassbookExpenditureTabHost.ViewPagerAdapter adapter;
    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_passbook_expenditure, container, false);
        // The analytics parameters are the user id and group from SharedPrefManager, a time string
        // from DateUtils, and fixed version and platform strings; onClick builds the same set for
        // its own event.
        mBundle = new Bundle();
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(this.getContext()).getUserId());
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(this.getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform", "Android");

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // The calls that follow cast getActivity() to HomeActivityNew, so any other host activity
        // throws ClassCastException here.
        firebaseAnalytics.logEvent("enquiry_list", mBundle);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        inIT();
        return mRootView;
    }

    private void inIT() {
        mRecyclerViewList = (RecyclerView) mRootView.findViewById(R.id.recycler_list_view);
        mButtonEnquiries = (Button) mRootView.findViewById(R.id.button_enquiries);
        mButtonCustomers = (Button) mRootView.findViewById(R.id.button_customers);
        plusenq = (Button) mRootView.findViewById(R.id.plus_enq);
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewpager_calculator);

        // The technician layout is used only when the group name is not "Owner" and the group id
        // is none of 1, 3, 4 or 7. For example, group id 2 with any name but "Owner" goes to
        // setupViewPagerForTech, while group id 3 goes to setupViewPager whatever its name.
        if (!SharedPrefManager.getInstance(getContext()).getUserGroup().equalsIgnoreCase("Owner") && SharedPrefManager.getInstance(getContext()).getUserGroupId() != 1 && SharedPrefManager.getInstance(getContext()).getUserGroupId() != 7
                && SharedPrefManager.getInstance(getContext()).getUserGroupId() != 4 && SharedPrefManager.getInstance(getContext()).getUserGroupId() != 3) {
            setupViewPagerForTech(viewPager);
        }else{
            setupViewPager(viewPager);
        }

        // One tab is built per page of the adapter already set on viewPager, each labelled with
        // getPageTitle.
        tabLayout = (TabLayout) mRootView.findViewById(R.id.tabs_calculator);
        tabLayout.setupWithViewPager(viewPager);

        mSelection = "ENQ";
    }

    /**
     * Builds the layout for owners and groups 1, 3, 4 and 7 with passbook first and expenditure
     * second; the child fragment manager ties the pages to this fragment's lifecycle.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new HomePassbookFragmentNew(), getString(R.string.passbook));
        // Repeats the group test from inIT. When it holds, the expenditure tab is
        // ExpenseDetailsFragmentNew; for an "Owner" or group id 3 it is
        // ExpenseTechnicianListFragment.
        if(!SharedPrefManager.getInstance(getContext()).getUserGroup().equalsIgnoreCase("Owner") && SharedPrefManager.getInstance(getContext()).getUserGroupId() != 1 && SharedPrefManager.getInstance(getContext()).getUserGroupId() != 7
                && SharedPrefManager.getInstance(getContext()).getUserGroupId() != 4 && SharedPrefManager.getInstance(getContext()).getUserGroupId() != 3){
            adapter.addFragment(new ExpenseDetailsFragmentNew(), getString(R.string.expenditure));
        }else {
            adapter.addFragment(new ExpenseTechnicianListFragment(), getString(R.string.expenditure));
        }

        viewPager.setAdapter(adapter);



    }

    /**
     * Layout for all other groups: the expenditure tab is always ExpenseDetailsFragmentNew, and
     * only the tab order varies.
     */
    private void setupViewPagerForTech(ViewPager viewPager) {
        // The static flag "Tech_Passbook", compared ignoring case, puts passbook first. Clearing
        // it to "" limits that to this one build, so the next inIT without a fresh flag opens on
        // expenditure.
        if(HomeActivityNew.fromPassbook.equalsIgnoreCase("Tech_Passbook")){
            HomeActivityNew.fromPassbook="";
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            adapter.addFragment(new HomePassbookFragmentNew(), getString(R.string.passbook));
            adapter.addFragment(new ExpenseDetailsFragmentNew(), getString(R.string.expenditure));
        }else {
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            adapter.addFragment(new ExpenseDetailsFragmentNew(), getString(R.string.expenditure));
            adapter.addFragment(new HomePassbookFragmentNew(), getString(R.string.passbook));
        }


        viewPager.setAdapter(adapter);
    }

    /**
     * Required by RecyclerTouchListenerUpdateItem; taps reported here do nothing.
     */
    @Override
    public void onUpdateClick(View view, int position) {
    }

    /**
     * Opens the update dialog with the service types held by HomeActivityNew and this fragment as
     * its listener.
     */
    public void updateEnquiry(EnquiryList.ResultData resultData1) {
        EnquiryDialogNew.getInstance().updateEnquiryDialog(getActivity(), ((HomeActivityNew) getActivity()).mServiceTypeResultData, resultData1, PassbookExpenditureTabHost.this, getContext());
    }

    @Override
    public void onClick(View view, int position) {
        // Dispatch is by the id of the tapped child view; ids not listed fall through with no
        // action.
        switch (view.getId()) {
            case R.id.enquiry_card_view:
                Bundle bundle = new Bundle();
                bundle.putInt("User_Id", SharedPrefManager.getInstance(this.getContext()).getUserId());
                bundle.putString("Version_Name", "4.4.8");
                bundle.putString("User_Type", SharedPrefManager.getInstance(this.getContext()).getUserGroup());
                bundle.putString("Time", DateUtils.getDateForWithGAFormat());
                bundle.putString("Platform", "Android");

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                firebaseAnalytics.logEvent("enquiry_details", bundle);
                EnquiryDialogNew.getInstance().enquiryDetailsDialog(getActivity(), mEnquiryListAdapter.getItem(position));
                break;
            case R.id.imageView_call:
                // A null number shows the not-available toast, but an empty string still opens the
                // dialer, unlike the imageView_call_cust case, which checks both.
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    // ACTION_DIAL only fills the dialer with "tel:" plus the number; the user
                    // still places the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + mCustomerListAdapter.getItem(position).getMobileNumber()));
                    startActivity(callIntent);
                } else {
                    Toast.makeText(getContext(), R.string.contact_no_is_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView_call_cust:
                // Both the enquiry list and its adapter must be set, otherwise the tap is ignored
                // without a message.
                if (mEnquiryLists != null) {
                    if (mEnquiryListAdapter != null) {
                         resultData = mEnquiryListAdapter.getItem(position);
                        // A null or an empty number leads to the toast rather than a dialer with
                        // no number.
                        if (resultData.getMobileNumber() != null && !resultData.getMobileNumber().isEmpty()) {
                            Intent callIntent1 = new Intent(Intent.ACTION_DIAL);
                            callIntent1.setData(Uri.parse("tel:" + resultData.getMobileNumber()));
                            startActivity(callIntent1);
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.contact_no_is_not_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case R.id.imageView_edit:

                if (mEnquiryLists != null) {
                    if (mEnquiryListAdapter != null) {
                        resultData = mEnquiryListAdapter.getItem(position);
                        updateEnquiry(resultData);
                    }
                }
                break;

            case R.id.imageView_message:
                // Uri.fromParts builds an "sms:" URI from the raw number. If no app handles the
                // intent, startActivity throws and the catch shows a toast instead.
                if (mCustomerListAdapter.getItem(position).getMobileNumber() != null) {
                    try {
                        String mobileNo = mCustomerListAdapter.getItem(position).getMobileNumber();
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", mobileNo, null));
                        startActivity(sendIntent);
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
     * Pager adapter backed by two parallel lists, where index i holds both a fragment and its tab
     * title. FragmentPagerAdapter keeps each created page in the FragmentManager, so the setup
     * methods add all pages before setAdapter.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment added by a setup method; the pager asks for it only when no
            // fragment for that position is cached yet.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together so positions stay aligned; pages added after setAdapter
         * would need notifyDataSetChanged before the pager sees them.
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

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }
}
