/*
 * Shows a fixed terms and conditions web page inside the home activity. onCreateView reads an
 * optional "TYPE" argument, sets the toolbar title and hides the header views. inIT then shows a
 * progress dialog and loads the page in a WebView with JavaScript enabled. MyBrowser keeps link
 * navigation inside that WebView, dismisses the dialog when a page finishes and shows a toast on
 * load errors. onDestroyView dismisses any open dialog and makes the bottom navigation visible
 * again.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;

public class TermsAndConditionsFragment extends Fragment {

    protected static String TAG = TermsAndConditionsFragment.class.getSimpleName();

    private View mRootView;
    private String mUrl;
    private String mType;
    private ProgressDialog mProgressDialog;

    @Override
    public void onResume() {

        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            mType = mArgs.getString("TYPE");
        }

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.terms_and_condition));

        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();

        inIT();

        return mRootView;
    }


    private void inIT() {

        WebView webView = (WebView)mRootView.findViewById(R.id.webView_privacy_policy);
        webView.setWebViewClient(new MyBrowser());

        // The dialog is shown before loading starts. It is closed either by onPageFinished or by
        // onDestroyView if the user leaves first.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();

        mUrl = "https://www.vendor.example/terms-and-conditions";

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Loading starts here, so the WebView client set above is already in place to handle the
        // first page's events.
        webView.loadUrl(mUrl);


    }

    private class MyBrowser extends WebViewClient {

        /**
         * Loading the URL here and returning true keeps every followed link in this WebView rather
         * than handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, including ones reached through links, so the check
            // stops a second dismiss call.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows the error text for a failed load. The progress dialog is left to
            // onPageFinished or onDestroyView.
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {

        FWLogger.logInfo(TAG, "onDestroyView");
        // Guards against a dialog that was never created or has already been dismissed by
        // onPageFinished.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();

    }
}// FRAGMENT END
