/*
 * Loads a fixed web page into a WebView inside the home activity, hiding the activity's header
 * while it is shown and making the bottom navigation visible again when the view is destroyed. A
 * progress dialog opens before the load. It closes when the nested WebView client reports a
 * finished page, or when the view is torn down. Link taps stay inside the same WebView through
 * that client.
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

/**
 * Shows the company's about page in a WebView, like the policy pages opened from settings.
 */
public class AboutUsFragment extends Fragment {
    protected static String TAG = "AboutUsFragment";
    private View mRootView;

    /**
     * Created on each onCreateView call and shared with MyBrowser, which dismisses it, and with
     * onDestroyView.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the privacy policy layout for its WebView.
        mRootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        ((HomeActivityNew) getActivity()).mToolbar.setTitle("About Us");
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();

        WebView webView = (WebView) mRootView.findViewById(R.id.webView_privacy_policy);
        // Set before loadUrl so that the first page's finish callback reaches MyBrowser and closes
        // the dialog.
        webView.setWebViewClient(new MyBrowser());
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("https://www.company.example/about-us");
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Dismissing here keeps a dialog that is still open from outliving the view when the user
        // leaves before the page finishes.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in the same view and returning true keeps every navigation inside
            // this WebView instead of handing it to a browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs once for each finished page, including followed links, so the isShowing check
            // turns the later calls into no-ops.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }
}
