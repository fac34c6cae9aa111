/*
 * Shows a second web portal in the home activity with the same lifecycle as the other portal
 * screens. onCreateView hides the activity header, sets this screen's title, and logs a
 * "fieldtrade_click" analytics event. inIT then shows a loading dialog and loads the fixed start
 * page. Unlike the other portal screens, its client keeps every tapped link inside the same
 * WebView. onDestroyView closes the dialog and restores the bottom navigation and default title.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.ProgressDialog;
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

public class FieldTradesFragment extends Fragment {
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
        // The layout is inflated without attaching it, because the fragment manager attaches the
        // returned view.
        mRootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mType = bundle.getString("TYPE");
        }

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.fieldtrades));

        // Any exception raised while building or logging the analytics event is swallowed so that
        // view creation continues.
        try {
            Bundle bundle1 = new Bundle();

            bundle1.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            bundle1.putString("Version_Name", "4.4.8");
            bundle1.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            bundle1.putString("Time", DateUtils.getDateForWithGAFormat());
            bundle1.putString("Platform", "Android");


            FirebaseAnalytics.getInstance(getActivity()).logEvent("fieldtrade_click", bundle1);
        } catch (Exception e) {
            e.getMessage();
        }

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();

        // This call depends on mRootView having been inflated first, since inIT finds the WebView
        // inside it.
        inIT();

        return mRootView;
    }

    private void inIT() {
        WebView mWebView = (WebView) mRootView
                .findViewById(R.id.webView_privacy_policy);
        WebSettings webSettings = mWebView.getSettings();

        // Setting the client before loadUrl ensures that the first onPageFinished closes the
        // dialog shown next.
        mWebView.setWebViewClient(new MyBrowser());

        // The dialog is closed by onPageFinished, or by onDestroyView if the screen is left before
        // any page finishes.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();

        mUrl = "https://www.tradeportal.example/";

        // Only images and JavaScript are switched on here. DOM storage, zoom and viewport settings
        // stay at the WebView defaults.
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.loadUrl(mUrl);

    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // The dialog is null if inIT never ran. The isShowing check skips a dialog that
        // onPageFinished already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.fieldweb));
        super.onDestroyView();
    }


    private class MyBrowser extends WebViewClient {
        /**
         * Loads the tapped URL in this same view and returns true to mark the navigation as
         * handled. No link, whatever its scheme, is passed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Runs after each navigation, including the ones started by shouldOverrideUrlLoading. Only
         * the first call finds the dialog still showing.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        /**
         * Shows the platform's error text in a short toast. The dialog is not touched here.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

}
