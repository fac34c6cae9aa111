/*
 * Shows the customer app web page inside a WebView. On view creation it sets the toolbar title,
 * logs a "fieldwebfixit_click" analytics event and hides the host's headers. The analytics step
 * runs inside a try, so a failure there does not stop the screen from building. inIT configures
 * the WebView, shows a progress dialog until the page finishes, and loads the page. MyBrowser
 * answers every link navigation itself: tel links open the dialer, and all other links are not
 * loaded. onDestroyView restores the bottom navigation and the default toolbar title, and
 * dismisses the dialog if it is still up.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CustomerAppFragment extends Fragment {
    protected static String TAG = "PrivacyPolicyFragment";

    private View mRootView;
    private String mType;
    private String mUrl;
    private ProgressDialog mProgressDialog;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_fieldwebfixit, container, false);
        Bundle arguments = getArguments();
        // TYPE is read when arguments are present; nothing else in this class reads it.
        if (arguments != null) {
            mType = arguments.getString("TYPE");
        }
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.customerapp));

        try {
            // The bundle uses the same keys as the other screens' analytics events: user id, user
            // group, time and platform.
            Bundle bundle = new Bundle();
            bundle.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            bundle.putString("Version_Name", "4.4.8");
            bundle.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            bundle.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle.putString("Platform", "Android");
            FirebaseAnalytics.getInstance(getActivity()).logEvent("fieldwebfixit_click", bundle);
        } catch (Exception exception) {
            // The message is fetched and discarded, so any exception from logging is swallowed.
            exception.getMessage();
        }
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();

        inIT();
        return mRootView;
    }

    private void inIT() {
        WebView webView = (WebView) mRootView.findViewById(R.id.webView_privacy_policy);
        WebSettings webSettings = webView.getSettings();
        // Set before loadUrl so that onPageFinished can dismiss the progress dialog for the first
        // load.
        webView.setWebViewClient(new MyBrowser());

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        mUrl = "https://www.vendor.example/customerapp";
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Enables DOM storage for scripts on the page.
        webSettings.setDomStorageEnabled(true);
        // Combined with the wide viewport, the page is laid out at its declared width and then
        // zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Built-in zoom with the on-screen controls hidden allows pinch zoom without showing zoom
        // buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(mUrl);
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A tel link is handed to the dialer through ACTION_DIAL, which only fills in the
            // number. If no app can handle it, the failure is logged instead of crashing.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    FWLogger.logInfo(TAG, "No dialer app available");
                }
            }
            // Returns true for every URL, so the WebView never follows a link on its own: tel
            // links go to the dialer and all others stay on the current page.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The isShowing check stops repeated page-finished events from dismissing twice.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.fieldweb));
        // The null check covers a view destroyed before inIT has created the dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }
}
