/*
 * Builds a three-page swipe screen inside HomeActivityNew: onCreateView hides the activity's
 * headers and date strip, fills a ViewPagerAdapter with the employee list, the owner attendance
 * and the admin leave list, then binds the tab strip to the pager. The adapter keeps a fragment
 * list and a title list that addFragment fills side by side, so one position picks the same page
 * in both.
 */
package com.galnoto.fieldweb.FieldWeb.LeaveManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.Admin.EmployeeListFragment;
import com.galnoto.fieldweb.FieldWeb.Admin.OwnerAttendanceFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The admin's employee screen: the employee list, the attendance of all employees and their
 * leave requests, one tab each.
 */
public class LeaveTabHost extends Fragment {

    /**
     * Log tag for the lifecycle message written in onDestroyView.
     */
    protected static String TAG = "LeaveTabHost";

    private View mRootView;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the host activity's headers and date strip, so the host must be a HomeActivityNew.
        mRootView = inflater.inflate(R.layout.fragment_iteminventory_tabhost, container, false);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        viewPager = (ViewPager) mRootView.findViewById(R.id.viewpager_calculator);
        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows this fragment rather than the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of the addFragment calls is the tab order: position 0 is the employee list, 1
        // the attendance and 2 the leaves.
        adapter.addFragment(new EmployeeListFragment(), getString(R.string.empList));
        adapter.addFragment(new OwnerAttendanceFragment(), getString(R.string.attendance));
        adapter.addFragment(new EmployeeLeaveList_ForAdmin(), "Leaves");
        // All pages are added before the adapter is attached, because addFragment never notifies
        // the pager of a change.
        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) mRootView.findViewById(R.id.tabs_calculator);
        // Run after setAdapter, so the tabs are built from the adapter's pages, each titled
        // through getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Pager adapter over two parallel lists; getCount is the fragment list's size, and the title
     * list has the same length only while every page comes in through addFragment.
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
         * Both lists grow together; a position outside them makes getItem or getPageTitle throw
         * IndexOutOfBoundsException.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
