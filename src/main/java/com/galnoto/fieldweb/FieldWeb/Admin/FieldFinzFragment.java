/*
 * Shows a fixed finance portal page in a WebView inside HomeActivityNew. onCreateView reads the
 * arguments, sets the toolbar title, logs a fieldfinz_click analytics event and hides the header,
 * then inIT sets up the WebView, shows a progress dialog and loads the page. MyBrowser closes the
 * dialog when a page finishes and intercepts every tapped link. onDestroyView closes any dialog
 * still open, shows the bottom navigation again and puts back the app's main toolbar title.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Must be hosted by HomeActivityNew, because the lifecycle methods cast getActivity() to it, and
 * any other host throws ClassCastException.
 */
public class FieldFinzFragment extends Fragment {

    protected static String TAG = "PrivacyPolicyFragment";
    private View mRootView;
    private ProgressDialog mProgressDialog;
    private String mUrl;
    private String mType;

    public FieldFinzFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_fieldfinz,
                container, false);
        // Any failure while reading arguments is caught and leaves mType null.
        try {
            Bundle bundle = getArguments();
            if (null != bundle) {
                mType = bundle.getString("TYPE");
            }
        } catch ( Exception e) {
            e.getMessage();
        }

        (((HomeActivityNew) getActivity())).mToolbar.setTitle(getResources().getString(R.string.fieldfinz));

        // Analytics errors are caught so they never stop the view from being returned; the event
        // carries the stored user id and group plus a timestamp.
        try {
            // Obtain the FirebaseAnalytics instance.
            Bundle params = new Bundle();
            params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            params.putString("Version_Name", "4.4.8");
            params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            params.putString("Time", DateUtils.getDateForWithGAFormat());
            params.putString("Platform", "Android");
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            mFirebaseAnalytics.logEvent("fieldfinz_click", params);
        } catch (Exception e) {
            e.getMessage();
        }
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();
        inIT();
        return mRootView;
    }


    private void inIT() {
        WebView web = mRootView.findViewById(R.id.webView_privacy_policy);
        WebSettings settings = web.getSettings();
        // Attached before the dialog is shown and the load starts, so onPageFinished for the first
        // page can close the dialog.
        web.setWebViewClient(new MyBrowser());

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        mUrl = "https://finance-portal.example/";

        web.getSettings().setLoadsImagesAutomatically(true);
        web.getSettings().setJavaScriptEnabled(true);

        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the portal's scripts keep local storage between pages within this
        // WebView.
        settings.setDomStorageEnabled(true);
        // Other webview options
        settings.setLoadWithOverviewMode(true);
        // Wide viewport with overview mode fits the page's layout width to the screen; pinch zoom
        // works without on-screen zoom buttons.
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);

        settings.setDefaultTextEncodingName("utf-8");
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        web.loadUrl(mUrl);
    }

    private class MyBrowser extends WebViewClient {
        // Only the support number and site links leave the WebView; all other navigation is blocked.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only this number prefix is dialed: tel:5550100123 opens the dialer, while
            // tel:5550199999 matches neither branch and is dropped like any other link.
            if (url.startsWith("tel:5550100123")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    FWLogger.logInfo(TAG, "No dialer app available");
                }
            } else if (url.startsWith("https://finance-portal.example/")) {
                Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(ii);
            }
            // True for every URL, so the WebView itself never follows a tapped link.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each page load, and the isShowing check makes calls after the first do
            // nothing.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int code, String description, String failingUrl) {
            // Shows the error description briefly; no other recovery is attempted.
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // The null check covers a view destroyed before inIT created the dialog.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.fieldweb));
        super.onDestroyView();
    }
}
