/*
 * Shows a repair-services web page in the home activity and keeps the user on that page.
 * onCreateView hides the activity header, sets the title, and logs a "fieldwebfixit_click"
 * analytics event. It then calls inIT, which shows a loading dialog, configures the WebView and
 * loads the fixed start page. The nested client lets dial links open the phone app and ignores
 * every other tapped link. onDestroyView closes any open dialog and restores the activity's bottom
 * navigation and default title.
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

public class FieldWebFixitFragment extends Fragment {
    protected static String TAG = "PrivacyPolicyFragment";

    private View mRootView;
    private ProgressDialog mProgressDialog;
    private String mUrl;
    private String mType;


    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached, and the fragment manager attaches what onCreateView
        // returns.
        mRootView = inflater.inflate(R.layout.fragment_fieldwebfixit, container, false);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mType = bundle.getString("TYPE");
        }

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.fixit));

        // An exception while collecting the event parameters or logging them is swallowed, so the
        // screen still opens.
        try {
            Bundle bundle1 = new Bundle();

            bundle1.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            bundle1.putString("Version_Name", "4.4.8");
            bundle1.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            bundle1.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle1.putString("Platform", "Android");


            FirebaseAnalytics.getInstance(getActivity()).logEvent("fieldwebfixit_click", bundle1);
        } catch (Exception e) {
            e.getMessage();
        }

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();

        // inIT needs mRootView to be set, because it finds the WebView inside that root view.
        inIT();

        return mRootView;
    }

    private void inIT() {
        WebView mWebView = (WebView) mRootView
                .findViewById(R.id.webView_privacy_policy);
        WebSettings webSettings = mWebView.getSettings();

        // The client is installed before the load starts so that MyBrowser receives the first
        // page's callbacks.
        mWebView.setWebViewClient(new MyBrowser());

        // The dialog is shown before loadUrl and dismissed when a page finishes loading or the view
        // is destroyed.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();

        mUrl = "https://repairs.example/";

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // DOM storage enables localStorage for the page. Overview mode with a wide viewport fits
        // the page to the screen width. Pinch zoom is on while the on-screen zoom buttons are
        // hidden.
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.loadUrl(mUrl);

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // The dialog is null if the view is torn down before inIT runs. A dialog already closed by
        // onPageFinished is skipped.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.fieldweb));
        super.onDestroyView();
    }

//WebViewClient that opens dial links and blocks all other navigation
    private class MyBrowser extends WebViewClient {
        /**
         * Always returns true, so a tapped link never replaces the loaded page. A "tel:" link, for
         * example "tel:123", opens the dialer with that number filled in and does not place the
         * call. An "https:" link returns true with no action, so nothing happens on the tap. The
         * prefix check is case-sensitive, so "TEL:" is ignored as well.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                // Only the start call is guarded. A device with no app for ACTION_DIAL logs the
                // failure instead of crashing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    FWLogger.logInfo(TAG, "No dialer app available");
                }
            }
            return true;
        }

        /**
         * Runs for each finished page load. The isShowing check makes every call after the first a
         * no-op.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        /**
         * Shows the platform's description of the failed load in a short toast. The dialog is left
         * as it is.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
              Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

}
