/*
 * Hosts a tabbed screen with an attendance page and a leave list, on a ViewPager linked to a
 * TabLayout. onCreateView hides three header views of HomeActivityNew, then inIT builds the
 * adapter with the child pages and attaches the tabs. The leave tab's title depends on the stored
 * user group: groups 3 and 4 see "Personal Leaves", all others see "Leaves". Both touch-listener
 * callbacks have empty bodies.
 */
package com.galnoto.fieldweb.FieldWeb.LeaveManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.fieldweb.FieldWeb.Admin.TechAttendanceFragment;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.Listener.RecyclerTouchListener;
import com.galnoto.fieldweb.Listener.RecyclerTouchListenerUpdateItem;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalLeaveTabHost extends Fragment implements RecyclerTouchListener, RecyclerTouchListenerUpdateItem{

  protected static String TAG = "PersonalLeaveTabHost";

  private View mRootView;
  Button plusenq;
  private ViewPager viewPager;
  private ViewPagerAdapter adapter;
  private TabLayout tabLayout;

  @Override
  public void onResume() {
    super.onResume();
    FWLogger.logInfo(TAG,"On Resume Called ");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The host must be HomeActivityNew; its two header layouts and its date list are hidden
    // whenever this view is created.
    mRootView = inflater.inflate(R.layout.fragment_iteminventory_tabhost, container, false);
    ((HomeActivityNew)getActivity()).mRelativeHeaderLayout.setVisibility(View.GONE);
    ((HomeActivityNew)getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
    ((HomeActivityNew)getActivity()).mDatesRecyclerView.setVisibility(View.GONE);
    inIT();

    return mRootView;
  }

  private void inIT() {
    plusenq =(Button)mRootView.findViewById(R.id.plus_enq);
    viewPager = (ViewPager)mRootView.findViewById(R.id.viewpager_calculator);
    // The adapter is set before setupWithViewPager, so the tab layout can build its tabs from the
    // adapter's page titles.
    setupViewPager(viewPager);
    tabLayout = (TabLayout) mRootView.findViewById(R.id.tabs_calculator);
    tabLayout.setupWithViewPager(viewPager);

  }
  private void setupViewPager(ViewPager viewPager) {
    // The child fragment manager is used because the pages are nested inside this fragment.
    adapter = new ViewPagerAdapter(getChildFragmentManager());

    adapter.addFragment(new TechAttendanceFragment(), getString(R.string.attendance));

    // The group id is read through the Facebook SDK's application context; for example, group 3
    // gets "Personal Leaves" and group 2 gets "Leaves".
    if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4 ||
        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3){
      adapter.addFragment(new EmployeeLeaveList(),"Personal Leaves");
    }else{
      adapter.addFragment(new EmployeeLeaveList(),"Leaves");
    }

    viewPager.setAdapter(adapter);
  }
  @Override
  public void onClick(View view, int position) {
  }

  @Override
  public void onUpdateClick(View view, int position) {
  }

  @Override
  public void onDestroyView() {
    FWLogger.logInfo(TAG, "onDestroyView");

    super.onDestroyView();
  }

  /**
   * Keeps pages and titles in two parallel lists that addFragment fills together, so index i in
   * one matches index i in the other; pages must be added before the adapter is set on the pager.
   */
  public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the stored instance for the position; the pager asks only when it holds no
      // fragment for that position yet.
      return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
      return mFragmentList.size();
    }

    public void  addFragment(Fragment fragment, String title) {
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

}
