/*
 * Lists upcoming features as cards, and each clickable card opens its own fragment in the home
 * container. inIT decides which cards are active. Users in the "Owner" group, or with group id 1
 * or 7, get all four. Everyone else gets two, and the other two are hidden. loadFragment swaps in
 * the chosen fragment and records a back-stack entry, so Back returns to this list. onDestroyView
 * makes the bottom navigation visible again.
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

public class UpcomingFeaturesFragment extends Fragment implements View.OnClickListener {

    protected static String TAG = UpcomingFeaturesFragment.class.getSimpleName();

    private View mRootView;

    @Override
    public void onResume() {

        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must contain the four card ids that inIT looks up.
        mRootView = inflater.inflate(R.layout.fragment_features_cardview, container, false);

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.features));

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();

        inIT();

        return mRootView;
    }


    private void inIT() {

        CardView cardTechFf = (CardView) mRootView.findViewById(R.id.card_owner_tech_ff);
        CardView cardFs = (CardView) mRootView.findViewById(R.id.card_owner_fs);
        CardView cardTechFt = (CardView) mRootView.findViewById(R.id.card_owner_tech_ft);
        CardView cardFixit = (CardView) mRootView.findViewById(R.id.card_owner_fixit);

        // The group name is null-checked before the case-insensitive "Owner" comparison. For
        // example, group "owner" with id 3 gets all four cards, while any other name with id 3
        // gets only the two tech cards.
        if ((SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup() != null && SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup().equalsIgnoreCase("Owner")) ||
            SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1 ||
                SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7    ){

            cardTechFf.setOnClickListener(this);
            cardFs.setOnClickListener(this);
            cardTechFt.setOnClickListener(this);
            cardFixit.setOnClickListener(this);

        } else {

            cardTechFf.setOnClickListener(this);
            cardTechFt.setOnClickListener(this);
            // Hidden cards get no click listener, so only the two visible cards can reach onClick.
            cardFs.setVisibility(View.GONE);
            cardFixit.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {

        // Each of the four card ids maps to one new fragment instance. Any other id does nothing.
        switch (view.getId()) {

            case R.id.card_owner_tech_ff :
                loadFragment(new FeatureOneFragment());
                break;

            case R.id.card_owner_fs :
                loadFragment(new FieldStaffingFragment());
                break;

            case R.id.card_owner_tech_ft :
                loadFragment(new FieldTradesFragment());
                break;

            case R.id.card_owner_fixit :
                loadFragment(new FieldWebFixitFragment());
                break;
        }
    }

    /**
     * Gives the new fragment an empty arguments bundle and replaces whatever fills
     * home_fragment_container.
     */
    public void loadFragment(Fragment fragment) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        transaction.replace(R.id.home_fragment_container, fragment);
        transaction.isAddToBackStackAllowed();
        // A null back-stack name means a Back press pops just this one transaction and brings the
        // feature list back.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onDestroyView() {

        // Leaving this screen, whether by Back or by replacement, makes the bottom navigation and
        // its coordinator visible again.
        FWLogger.logInfo(TAG, "onDestroyView");
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();

    }
}// FRAGMENT END
