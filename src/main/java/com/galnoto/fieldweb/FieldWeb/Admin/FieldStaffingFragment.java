/*
 * Hosts a web portal inside the home activity while its header is hidden and its toolbar shows
 * this screen's title. onCreateView reads the optional "TYPE" argument, logs a Firebase Analytics
 * click event with the user id, user group, time and platform, and then calls inIT. inIT sets up
 * the WebView, shows a loading dialog and starts the fixed page load. The nested MyBrowser client
 * closes that dialog when a page finishes, shows load errors as a toast, and hands dial, document
 * and image links to other apps. onDestroyView closes any dialog still open and restores the
 * activity's bottom navigation and default title.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FieldStaffingFragment extends Fragment {
    protected static String TAG = "PrivacyPolicyFragment";

    private View mRootView;
    private ProgressDialog mProgressDialog;
    private String mUrl;
    private String mType;

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        mRootView = inflater.inflate(R.layout.fragment_fieldfinz, container, false);

        // When no arguments were set, mType stays null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mType = bundle.getString("TYPE");
        }

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.fieldstaffing));

        // The analytics block is wrapped so that any exception while building or logging the event
        // is swallowed and the screen is still created.
        try {
            Bundle bundle1 = new Bundle();

            bundle1.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            bundle1.putString("Version_Name", "4.4.8");
            bundle1.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            bundle1.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle1.putString("Platform", "Android");


            FirebaseAnalytics.getInstance(getActivity()).logEvent("fieldstaffing_click", bundle1);
        } catch (Exception e) {
            e.getMessage();
        }

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();

        // inIT must run after mRootView is assigned, because it looks up the WebView and the swipe
        // layout inside that root.
        inIT();

        return mRootView;
    }

    private void inIT() {
        WebView mWebView = (WebView) mRootView
                .findViewById(R.id.webView_privacy_policy);
        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipe);

        WebSettings webSettings = mWebView.getSettings();

        // The client is installed before loadUrl so that the first page's onPageFinished reaches
        // MyBrowser and closes the dialog.
        mWebView.setWebViewClient(new MyBrowser());

        // The dialog is shown before loadUrl and is dismissed in onPageFinished, or in onDestroyView
        // if the screen is left first.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();

        mUrl = "https://www.staffportal.example/";

        webSettings.setLoadsImagesAutomatically(true);
        // Scripts and DOM storage are enabled so that pages relying on JavaScript and localStorage
        // can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Overview mode together with a wide viewport lays the page out at its declared width and
        // zooms it out to fit the screen. Pinch zoom stays available while the on-screen zoom
        // buttons are hidden.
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
        // The null check covers the case where the view is destroyed before inIT created the
        // dialog. The isShowing check skips dialogs that onPageFinished has already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.fieldweb));
        super.onDestroyView();
    }


    //WebViewClient to view pdf and other files
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            try {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } else if (url.endsWith(".pdf")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.endsWith(".doc")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.endsWith(".docx")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.endsWith(".ppt")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.endsWith(".pptx")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.endsWith(".jpg")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.endsWith(".jpeg")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.endsWith(".png")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.endsWith(".xls")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.endsWith(".xlsx")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } catch (ActivityNotFoundException e) {
                FWLogger.logInfo(TAG, "No app can open " + url);
            }

            return true;
        }

        /**
         * Can run once for each page load. The isShowing check turns every call after the first
         * into a no-op.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        /**
         * Reports the platform's error description in a short toast. The dialog is left for
         * onPageFinished or onDestroyView to close.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }


    }


}
