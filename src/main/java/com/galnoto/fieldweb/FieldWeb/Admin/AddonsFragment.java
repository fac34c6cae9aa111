/*
 * Shows the add-ons menu as a set of cards, each opening its own detail fragment in the home
 * activity's container. inIT decides from the stored user group which cards respond: matching
 * groups get all five, while others get two and have the remaining three hidden. onClick maps the
 * tapped card's id to a new fragment, and loadFragment swaps it in on the back stack.
 * onDestroyView turns the host's bottom navigation back on when this screen is left.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;

public class AddonsFragment extends Fragment implements View.OnClickListener{
    protected static String TAG = "AddonsFragment";
    private View mRootView;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_addons, container, false);

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.addons));
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();
        inIT();
        return mRootView;
    }

    private void inIT() {


        CardView cvDashboard1 = (CardView) mRootView.findViewById(R.id.card_customer_app);
        CardView cvDashboard2 = (CardView) mRootView.findViewById(R.id.card_owner_tech_ff);
        CardView cvDashboard5 = (CardView) mRootView.findViewById(R.id.card_owner_fs);
        CardView cvDashboard6 = (CardView) mRootView.findViewById(R.id.card_owner_tech_ft);
        CardView cvDashboard7 = (CardView) mRootView.findViewById(R.id.card_owner_fixit);

        // Because && binds tighter than ||, the test reads as: group name non-null and equal to
        // Owner ignoring case, or group id 1, 7, 3 or 4. A null group name still passes when the
        // id matches, so a null name with id 7 enables all five cards.
        if(SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup() != null &&
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner") ||
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1 ||
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7 ||
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3 ||
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4){

            cvDashboard1.setOnClickListener(this);
            cvDashboard2.setOnClickListener(this);
            cvDashboard5.setOnClickListener(this);
            cvDashboard6.setOnClickListener(this);
            cvDashboard7.setOnClickListener(this);
        }else{cvDashboard2.setOnClickListener(this);
            cvDashboard6.setOnClickListener(this);


            //hide the cardviews
            cvDashboard1.setVisibility(View.GONE);
            cvDashboard5.setVisibility(View.GONE);
            cvDashboard7.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View view) {
        // Only the five card ids have cases, so any other view id falls through and nothing loads.
        switch (view.getId()){

            case R.id.card_customer_app:
                loadFragment(new CustomerAppFragment());
                break;

            case R.id.card_owner_tech_ff:
                loadFragment(new FieldFinzFragment());
                break;

            case R.id.card_owner_fs:
                loadFragment(new FieldStaffingFragment());
                break;

            case R.id.card_owner_tech_ft:
                loadFragment(new FieldTradesFragment());
                break;

            case R.id.card_owner_fixit:
                loadFragment(new FieldWebFixitFragment());
                break;
        }
    }

    /**
     * Each call gives the fragment an empty arguments bundle and replaces whatever is in
     * home_fragment_container. addToBackStack(null) lets Back pop the new fragment and return to
     * this menu.
     */
    public void loadFragment(Fragment fragment){
        FragmentTransaction fnt = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fnt.replace(R.id.home_fragment_container, fragment);
        fnt.isAddToBackStackAllowed();
        fnt.addToBackStack(null);
        fnt.commit();
    }

    @Override
    public void onDestroyView() {
        // The bottom navigation and its coordinator are made visible again as this screen is left,
        // ready for whatever screen the host shows next.
        FWLogger.logInfo(TAG, "onDestroyView");
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }
}
