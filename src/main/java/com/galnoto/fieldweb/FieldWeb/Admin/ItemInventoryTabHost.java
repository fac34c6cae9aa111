/*
 * Builds a tabbed pager whose pages depend on the signed-in user's group, read from shared
 * preferences. onCreateView hides the home activity's header views and fills a ViewPagerAdapter in
 * tab order. Only then does it attach the adapter to the ViewPager and link the TabLayout, which
 * takes each tab's text from the adapter's titles.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.FOC.FOCFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Item inventory tabs. Owners and managers (group "Owner" or ids 1, 3, 4, 7) get the item list, the
 * issued items and the FOC requests; everyone else gets the items issued to them and their FOC
 * requests.
 */
public class ItemInventoryTabHost extends Fragment {

    protected static String TAG = "ItemInventoryTabHost";

    private View mRootView;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_iteminventory_tabhost, container, false);
        ((HomeActivityNew) getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).mDatesRecyclerView.setVisibility(View.GONE);

        viewPager = (ViewPager) mRootView.findViewById(R.id.viewpager_calculator);
        // Uses the child fragment manager so that the pages belong to this fragment and go away
        // with it.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        SharedPrefManager pref = SharedPrefManager.getInstance(getContext());
        int groupId = pref.getUserGroupId();
        // The null check guards equalsIgnoreCase. A null group name still reaches the id test, so
        // groupId 3 with no group name gives the three-tab layout.
        if ((pref.getUserGroup() != null && pref.getUserGroup().equalsIgnoreCase("Owner"))
                || groupId == 1 || groupId == 3 || groupId == 4 || groupId == 7) {
            adapter.addFragment(new OwnerItemInventoryFragmentNew(), getString(R.string.item_inventory));
            adapter.addFragment(new OwnerUsedItemInventoryFragmentNew(), getString(R.string.issued_item));
        } else {
            adapter.addFragment(new TechItemsInventoryFragmentNew(), getString(R.string.issued_item));
        }
        // Added in both branches, so it is always the last tab: third for owners and managers,
        // second for everyone else.
        adapter.addFragment(new FOCFragment(), "FOC");
        // The adapter must be complete before this call, since the pager reads getCount now; pages
        // added later would need notifyDataSetChanged.
        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) mRootView.findViewById(R.id.tabs_calculator);
        tabLayout.setupWithViewPager(viewPager);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Keeps two parallel lists. addFragment appends to both at once, so one position indexes the
     * matching page and title.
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
