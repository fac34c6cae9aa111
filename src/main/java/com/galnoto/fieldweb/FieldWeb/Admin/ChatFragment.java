/*
 * Shows a help-and-support chat page inside a WebView with JavaScript on. On view creation it sets
 * the toolbar title and hides the host's headers. inIT attaches MyBrowser and shows a progress
 * dialog, which MyBrowser dismisses once a page finishes loading. onDestroyView dismisses the
 * dialog if it is still up and shows the host's bottom navigation again.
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

public class ChatFragment extends Fragment {
    protected static String TAG = "AboutUsFragment";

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
        mRootView = inflater.inflate(R.layout.fragment_chat, container, false);
        // TYPE is read when arguments are present; nothing else in this class reads it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("TYPE");
        }

        ((HomeActivityNew) getActivity()).mToolbar.setTitle(R.string.help_and_support);
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();

        inIT();
        return mRootView;
    }

    private void inIT() {
        WebView webView = (WebView) mRootView.findViewById(R.id.webView_privacy_policy);
        // The client is attached before loadUrl so that onPageFinished can dismiss the dialog for
        // the first load.
        webView.setWebViewClient(new MyBrowser());

        // Created here on every onCreateView, so it is non-null by the time onDestroyView runs.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        mUrl = "https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID";
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(mUrl);
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each clicked link in this same WebView, and returns true to tell the WebView
            // the load has been handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Fires for each finished page, so the isShowing check keeps later loads from
            // dismissing twice.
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
        // The dialog is dismissed here in case the page never finished loading before the view was
        // destroyed.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }
}
