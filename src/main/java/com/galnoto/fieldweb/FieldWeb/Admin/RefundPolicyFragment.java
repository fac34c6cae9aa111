/*
 * Loads a web address fixed in inIT into a WebView that reuses the privacy policy layout and its
 * WebView id. onCreateView reads an optional "TYPE" argument, titles the HomeActivityNew toolbar,
 * hides its headers and calls inIT. A loading dialog shown there closes when a page finishes or
 * when the view is destroyed, and at that point the activity's bottom navigation is set visible.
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

public class RefundPolicyFragment extends Fragment {
    protected static String TAG = "RefundPolicyFragment";
    private View mRootView;

    private String mType;

    private ProgressDialog mProgressDialog;

    private String mUrl;

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        Bundle bundle1 = this.getArguments();
        if (bundle1 != null) {
            mType = bundle1.getString("TYPE");
        }

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(getResources().getString(R.string.refund_policy));
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();
        inIT();
        return mRootView;
    }

    private void inIT() {

        WebView webView = (WebView) mRootView.findViewById(R.id.webView_privacy_policy);
        webView.setWebViewClient(new MyBrowser());

        // Shown before the load starts, because MyBrowser dismisses it and needs it to exist
        // before loadUrl.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        mUrl = "https://www.company.example/refund-policy";
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(mUrl);
    }


    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // Both checks matter: onPageFinished may already have closed the dialog, and if inIT never
        // ran the dialog is null.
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
            // Keeps navigation inside this WebView: each link is loaded here, and returning true
            // tells the WebView not to handle it further.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Called again for every link followed; closing only while showing avoids repeated
            // dismiss calls.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // getActivity() supplies the toast context, and the message is "Error:" followed by
            // the WebView's description.
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }
}
