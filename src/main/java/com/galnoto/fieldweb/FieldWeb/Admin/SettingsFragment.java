/*
 * Builds the settings screen inside HomeActivityNew. onCreateView inflates the layout and retitles
 * the host's toolbar and hides its header. inIT then finds each card and contact icon, sends all
 * their clicks to this fragment's onClick, and shows or hides the invite and bank cards by the
 * stored user group. onClick switches on the tapped view's id. It either pushes a sub-screen
 * through loadFragment, calls a dialog or dashboard loader on the host, or starts an outside
 * intent to dial, email, open a map point or share text. onDestroyView makes the host's bottom
 * navigation visible again.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnoto.fieldweb.FieldWeb.BankDetails.BankDetailsAndTaxFragmentTabHost;
import com.galnoto.fieldweb.FieldWeb.Dialogs.UserDialog;
import com.galnoto.fieldweb.FieldWeb.Home.OwnerDashboardFragment;
import com.galnoto.fieldweb.FieldWeb.Home.TechDashboardFragmentNew;
import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

/**
 * Every method here casts getActivity() to HomeActivityNew, so the fragment only works when hosted
 * by that activity.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener{

    protected static String TAG = "SettingsFragment";

    /**
     * Set in onCreateView before inIT runs; every view lookup in inIT goes through it, so inIT
     * must not be called earlier.
     */
    private View mRootView;
    /**
     * Container whose layout change is animated when the arrow button expands or collapses
     * hiddenView.
     */
    RelativeLayout cardView;
    /**
     * Section that the arrow button shows and hides; onClick reads its current visibility to
     * decide which way to toggle.
     */
    LinearLayout hiddenView;
    ImageButton arrow;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG,"On Resume Called ");
    }

    public SettingsFragment() {
        // required empty constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_settings, container, false);
        ((HomeActivityNew)this.getActivity()).mToolbar.setTitle(getResources().getString(R.string.settings));
        ((HomeActivityNew)this.getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew)this.getActivity()).hideHeader();
        inIT();
        return mRootView;
    }

    private void inIT() {

        cardView = mRootView.findViewById(R.id.base_cardview);
        ImageButton arrowButton = mRootView.findViewById(R.id.arrow_button);
        hiddenView = mRootView.findViewById(R.id.hidden_view);
        CardView app_tour = mRootView.findViewById(R.id.cardView_AppTour);
        CardView rate_us = mRootView.findViewById(R.id.card_RateUs);
        CardView share_your_feedBack = mRootView.findViewById(R.id.card_ShareFeedback);
        CardView change_language = mRootView.findViewById(R.id.cardView_change_lang);
        CardView delete_account = mRootView.findViewById(R.id.cardViewDeleteAccount);
        CardView term_Condition = mRootView.findViewById(R.id.cardViewTermsConditions);
        CardView privacy_policy = mRootView.findViewById(R.id.cardView_privacy_policy);
        CardView refund_policy = mRootView.findViewById(R.id.cardView_refund_policy);
        CardView about_us = mRootView.findViewById(R.id.cardView_about);
        CardView invite_friends = mRootView.findViewById(R.id.cardView_invite_friends);
        CardView bank = mRootView.findViewById(R.id.cardView_bank);
        final ImageView thumbIVCall = mRootView.findViewById(R.id.imageView_call);
        final ImageView thumbIVEmail = mRootView.findViewById(R.id.imageView_email);
        final ImageView thumbIVLocation = mRootView.findViewById(R.id.imageView_location);
        // One listener serves every clickable view, and onClick dispatches on view id, so a new
        // card needs both a listener here and a case there.
        app_tour.setOnClickListener(this);
        rate_us.setOnClickListener(this);
        share_your_feedBack.setOnClickListener(this);
        change_language.setOnClickListener(this);
        delete_account.setOnClickListener(this);
        term_Condition.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
        refund_policy.setOnClickListener(this);
        about_us.setOnClickListener(this);
        invite_friends.setOnClickListener(this);
        bank.setOnClickListener(this);
        arrowButton.setOnClickListener(this);
        thumbIVCall.setOnClickListener(this);
        thumbIVEmail.setOnClickListener(this);
        thumbIVLocation.setOnClickListener(this);

        // Invite card is shown when the group name is Owner in any letter case, or the group id is
        // 1, 3, 4 or 7.
        if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup()
                .equalsIgnoreCase("Owner")
                || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 1
                ||SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7
                ||SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4
                ||SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3) {
            invite_friends.setVisibility(View.VISIBLE);
        } else {
            invite_friends.setVisibility(View.GONE);
        }

        // Bank card is hidden for group ids 2, 3, 4 and 7 and shown otherwise. For example, id 1
        // shows both invite and bank, id 3 shows invite only, and id 2 with a non-Owner name shows
        // neither.
        if (SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 2 ||
        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3 ||
        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4 ||
        SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 7) {
            bank.setVisibility(View.GONE);
        } else {
            bank.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(View view) {
        // The bundle is filled on every click, but only the language and call cases pass it to
        // Firebase Analytics.
        Bundle bundle = new Bundle();
        bundle.putInt("User_Id",SharedPrefManager.getInstance(getContext()).getUserId());
        bundle.putString("Version_Name","4.4.8");
        bundle.putString("User_Type",SharedPrefManager.getInstance(getContext()).getUserGroup());
        bundle.putString("Time",DateUtils.getDateForWithGAFormat());
        bundle.putString("Platform","Android");
        switch (view.getId()) {
            case R.id.cardView_AppTour:
                // The static flag on the host is set before the dashboard fragment is loaded, so
                // it is already true when that load happens.
                HomeActivityNew.onDemandAppTourFlag = true;
                // Because && binds tighter than ||, the null check guards only the Owner name
                // test. Any of group ids 1, 3, 4 or 7 picks the owner dashboard on its own, and
                // every other user gets the technician dashboard.
                if (SharedPrefManager.getInstance(getActivity().getApplicationContext()).getUserGroup() != null
                        && SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroup()
                        .equalsIgnoreCase("Owner")
                        || SharedPrefManager.getInstance(getActivity().getApplicationContext()).getUserGroupId() == 1
                        || SharedPrefManager.getInstance(getActivity()).getUserGroupId() == 7
                        || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 3
                        || SharedPrefManager.getInstance(FacebookSdk.getApplicationContext()).getUserGroupId() == 4) {
                    ((HomeActivityNew)this.getActivity()).loadFragment(new OwnerDashboardFragment(), R.id.navigation_home);
                } else {
                    ((HomeActivityNew)this.getActivity()).loadFragment(new TechDashboardFragmentNew(), R.id.navigation_home);
                }
                ((HomeActivityNew)this.getActivity()).mToolbar.setTitle(R.string.fieldweb);
                break;
            case R.id.card_RateUs:
                ((HomeActivityNew)this.getActivity()).PlayStoreRatingDialog(getActivity());
                break;
            case R.id.card_ShareFeedback:
                // Sub-screens go through loadFragment, which puts them on the back stack so Back
                // returns to this screen.
                loadFragment(new SuggestionFeedbackFragment());
                break;
            case R.id.cardView_change_lang:
                // The menu label is added to the shared bundle before the toolbar_menu_click event
                // is logged.
                bundle.putString("Toolbar_Menu",this.getString(R.string.title_change_language));
                FirebaseAnalytics.getInstance(getContext()).logEvent("toolbar_menu_click",bundle);
                UserDialog.getInstance().changeLanguageDialog(this.getActivity());
                break;
            case R.id.cardViewDeleteAccount:
                ((HomeActivityNew)this.getActivity()).DeleteOwnerSelfDialog(getActivity());
                break;
            case R.id.cardViewTermsConditions:
                loadFragment(new TermsAndConditionsFragment());
                break;
            case R.id.cardView_privacy_policy:
                loadFragment(new PrivacyPolicyFragment());
                break;
            case R.id.cardView_about:
                loadFragment(new AboutUsFragment());
                break;
            case R.id.cardView_refund_policy:
                loadFragment(new RefundPolicyFragment());
                break;
            case R.id.cardView_invite_friends:
                inviteFriendForOwner();
                break;
            case R.id.cardView_bank:
                loadFragment(new BankDetailsAndTaxFragmentTabHost());
                break;
            case R.id.arrow_button:
                // beginDelayedTransition is called before the visibility change so that the change
                // is animated within cardView rather than applied at once.
                if (hiddenView.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                    hiddenView.setVisibility(View.GONE);
                }
                else {
                    TransitionManager.beginDelayedTransition(cardView, new AutoTransition());
                    hiddenView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imageView_call:
                FirebaseAnalytics.getInstance(getContext()).logEvent("contact_support",bundle);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "+91 5550100100"));
                startActivity(intent);
                break;
            case R.id.imageView_email:
                Intent intent1 = new Intent(Intent.ACTION_SENDTO);
                intent1.setData(Uri.parse("mailto:info@company.example"));
                // The new-task flag starts the mail app in its own task.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.imageView_location:
                // Locale.ENGLISH keeps a dot as the decimal separator, because a comma-decimal
                // device locale would otherwise write commas into the geo URI. The %f format gives
                // six decimal places.
                String uri = String.format(Locale.ENGLISH, "geo:%f,%f", (float) 28.35556, (float) 76.94773);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Shares a fixed promotional message as plain text to one app chosen by package name.
     */
    private void inviteFriendForOwner() {

        try {
            String shareText = "Namaste \uD83D\uDE4F,\nI am using India's #1 field business management app - \uD83D\uDCA5 FieldWeb \n" +
                    "\n"
                    + "Benefits of using FieldWeb: \n"
                    +"\n"
                    + "• Revenue increased \uD83D\uDCC8 by 75% \n"
                    + "• Keeps data Safe \uD83D\uDEE1 and Secure. \n"
                    + "• Tracks fieldworker's \uD83D\uDC68\u200D\uD83D\uDD27 activity. \n"
                    + "• Assign task/job to fieldworkers \uD83D\uDC68\u200D\uD83D\uDD27. \n"
                    + "• Sends service reminder to customers \uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC67. \n"
                    + "\n"
                    + "Download Now: \n"
                    + "\n"
                    +" https://www.company.example/download";
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            i.setType("text/plain");
            // setPackage sends the intent straight to that one app with no chooser. If the app is
            // missing, startActivity throws and the catch below ends the tap with nothing shown.
            i.setPackage("com.whatsapp");
            startActivity(i);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Replaces whatever is in the home container with the given fragment and gives it an empty
     * arguments bundle. setArguments has to happen before commit adds the fragment.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragment.setArguments(new Bundle());
        fragmentTransaction.replace(R.id.home_fragment_container, fragment);
        fragmentTransaction.isAddToBackStackAllowed();
        // A null back-stack name means Back simply pops this one transaction and brings the
        // settings screen back.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
    @Override
    public void onDestroyView() {
        // The host's bottom navigation and coordinator are made visible before super tears the
        // view down.
        FWLogger.logInfo(TAG,"onDestroyView");
        ((HomeActivityNew)this.getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew)this.getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }
}
