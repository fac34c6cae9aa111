/*
 * Builds the help and support screen. It has text rows for terms, rating and health and safety,
 * and icons to call, email or open a map location. inIT registers the fragment as the click
 * listener for all six views, and onClick dispatches on the view id. The terms row goes through
 * loadFragment, which swaps the home container and adds a back-stack entry, so pressing back
 * returns here. onDestroyView makes the activity's bottom navigation visible again.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnoto.fieldweb.FieldWeb.Dialogs.CommonDialog;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class HelpAndSupportFragment extends Fragment implements View.OnClickListener {

    protected static String TAG = "HelpAndSupportFragment";

    private View mRootView;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar gets the app's default title. The header is set to GONE and then to VISIBLE,
        // and the later call wins, so the header shows on this screen.
        mRootView = inflater.inflate(R.layout.fragment_help_support, container, false);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.fieldweb));

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.VISIBLE);

        // Called after inflation so that the views looked up in inIT exist.
        inIT();

        return mRootView;
    }


    private void inIT() {
        TextView healthSafety = (TextView) mRootView.findViewById(R.id.textView_health_safety);
        TextView termsCondition = (TextView) mRootView.findViewById(R.id.textView_terms_condition);
        TextView rateUs = (TextView) mRootView.findViewById(R.id.textView_rate_us);

        ImageView call = (ImageView) mRootView.findViewById(R.id.imageView_call);
        ImageView email = (ImageView) mRootView.findViewById(R.id.imageView_email);
        ImageView location = (ImageView) mRootView.findViewById(R.id.imageView_location);

        if (!(SharedPrefManager.getInstance(getActivity()).getUserGroup() != null
                && SharedPrefManager.getInstance(getActivity()).getUserGroup().equalsIgnoreCase("Owner") ||
                (SharedPrefManager.getInstance(getActivity()).getUserGroupId() == 1) ||
                (SharedPrefManager.getInstance(getActivity()).getUserGroupId() == 7) ||
                ((SharedPrefManager.getInstance(getActivity()).getUserGroupId() == 3)
                        || (SharedPrefManager.getInstance(getActivity()).getUserGroupId() == 9)))) {
        }

        // All six views share one listener, which is this fragment. onClick tells them apart by
        // view id.
        rateUs.setOnClickListener(this);
        termsCondition.setOnClickListener(this);
        healthSafety.setOnClickListener(this);

        call.setOnClickListener(this);
        email.setOnClickListener(this);
        location.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The analytics parameters are built on every tap, but only the call icon's case logs
        // them.
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putString("Version_Name", "4.4.8");
        bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Time", DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform", "Android");
        switch (v.getId()) {

            case R.id.textView_terms_condition:
                // loadFragment also gives the new fragment a "TYPE" argument of "terms".
                loadFragment(new TermsAndConditionsFragment());
                break;

            case R.id.textView_rate_us:
                // Delegates the rating prompt to the shared CommonDialog instance, using the
                // activity as its context.
                CommonDialog.getInstance().rateUsDialog(getActivity());
                break;

            case R.id.textView_health_safety:
                ((HomeActivityNew) getActivity()).navigateToHealthAndSafetyActivity();
                break;

            case R.id.imageView_call:
                // The event is logged before the dialer starts, so it is recorded even when no
                // dialer app exists.
                FirebaseAnalytics.getInstance(getContext()).logEvent("contact_support", bundle);

                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent callChat = new Intent(Intent.ACTION_DIAL);
                callChat.setData(Uri.parse("tel:" + "+1 555 0100"));
                try {
                    startActivity(callChat);
                } catch (ActivityNotFoundException e) {
                    FWLogger.logInfo(TAG, "No dialer app available");
                }
                break;

            case R.id.imageView_email:
                // ACTION_SENDTO with a "mailto:" URI limits the choice to email apps. The NEW_TASK
                // flag starts the mail app in its own task.
                Intent sendToIntent = new Intent(Intent.ACTION_SENDTO);
                sendToIntent.setData(Uri.parse("mailto:info@support.example"));
                sendToIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(sendToIntent);
                } catch (ActivityNotFoundException e) {
                    FWLogger.logInfo(TAG, "No email app found");
                }
                break;

            case R.id.imageView_location:
                // Locale.ENGLISH keeps "." as the decimal separator. In a locale that uses a
                // comma, such as German, "%f" would give "28,355560" and the geo URI would no
                // longer parse as two numbers. "%f" prints six decimals for each value.
                String strUri = String.format(Locale.ENGLISH, "geo:%f,%f", 28.35556f, 76.94773f);
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(strUri));

                // ACTION_VIEW on a "geo:" URI asks an installed maps app to show that point.
                startActivity(intent);

                break;
        }
    }

    /**
     * Replaces whatever is in the home container with the given fragment. Any fragment passed in
     * gets "TYPE" set to "terms", and setArguments replaces the arguments it had before.
     */
    public void loadFragment(Fragment fragment) {
        // get the FragmentManager
        FragmentManager fm = getFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "terms");
        fragment.setArguments(bundle);

        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.home_fragment_container, fragment);
        fragmentTransaction.isAddToBackStackAllowed();
        // A null back-stack name is allowed, and pressing back pops this transaction and brings
        // this screen back.
        fragmentTransaction.addToBackStack(null);
        // commit schedules the transaction to run on the main thread later, not immediately.
        fragmentTransaction.commit(); // save the changes
    }

    @Override
    public void onDestroyView() {
        // Only the bottom navigation and its coordinator are made visible again here. The toolbar
        // title is left as it was.
        FWLogger.logInfo(TAG, "onDestroyView");
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }

}
