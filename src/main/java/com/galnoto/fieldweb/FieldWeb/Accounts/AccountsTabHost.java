/*
 * Shows the accounts screen as two swipeable tabs, quotations and invoices, inside the home
 * activity. onCreateView logs an analytics event, hides the host's header views, then calls inIT
 * to build the pager. setupViewPager fills a ViewPagerAdapter with both page fragments before
 * attaching it, and only then is the TabLayout bound to the pager so it can read the page titles.
 * The host activity must be HomeActivityNew, because its header fields are reached by casting
 * getActivity().
 */
package com.galnoto.fieldweb.FieldWeb.Accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.DTO.Enquiry.EnquiryList;
import com.galnoto.fieldweb.FieldWeb.BackgroundTask.UpdateEnquiryAsyncTask;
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

public class AccountsTabHost extends Fragment implements RecyclerTouchListener, RecyclerTouchListenerUpdateItem {
    protected static String TAG = "AccountsTabHost";
    private View mRootView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    EnquiryList.ResultData resultData = null;
    Button plusenq;
    Bundle mBundle;

    private ViewPagerAdapter adapter;
    private UpdateEnquiryAsyncTask mUpdateEnquiryAsyncTask;


    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_iteminventory_tabhost, container, false);

        // The event bundle carries the user id and group from shared preferences, the current time
        // in the format used for analytics, and the platform name, and is sent under the
        // enquiry_list event.
        mBundle = new Bundle();
        mBundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        mBundle.putString("Version_Name", "4.4.8");
        mBundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        mBundle.putString("Time", DateUtils.getDateForWithGAFormat());
        mBundle.putString("Platform","Android");
        FirebaseAnalytics.getInstance(getContext()).logEvent("enquiry_list", mBundle);

        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
        // inIT looks views up in mRootView, so it can run only after the layout has been inflated
        // above.
        inIT();

        return mRootView;
    }

    private void inIT() {

        plusenq = (Button) mRootView.findViewById(R.id.plus_enq);

        viewPager = (ViewPager) mRootView.findViewById(R.id.viewpager_calculator);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) mRootView.findViewById(R.id.tabs_calculator);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, so here it
        // yields a Quotation tab and an Invoice tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager nests the page fragments inside this fragment, so they belong
        // to it rather than to the activity's manager.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of addFragment calls fixes the tab order, with position 0 as Quotation and 1
        // as Invoice. Both are added before setAdapter, so getCount already reports 2 when the
        // pager first asks.
        adapter.addFragment(new AccountsQuotationFragment(), "Quotation");
        adapter.addFragment(new AccountsInvoiceFragment(), "Invoice");
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");

        super.onDestroyView();
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public void onUpdateClick(View view, int position) {

    }


    /**
     * Keeps two index-aligned lists, one of fragments and one of titles. addFragment appends to
     * both together, so position n in getItem and in getPageTitle always refers to the same page.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);

        }

        /**
         * FragmentPagerAdapter calls this only when its manager holds no fragment for the position
         * yet. A position outside 0 to getCount() minus 1 throws IndexOutOfBoundsException from
         * the list.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * The superclass returns POSITION_UNCHANGED, so existing pages are kept in place even
         * after notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object) {

            return super.getItemPosition(object);
        }

    }
}
