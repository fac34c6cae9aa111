/*
 * Shows a booking page in an embedded WebView with JavaScript enabled, under a toolbar titled for
 * the app demo. inIT opens a progress dialog and then loads the page. The MyBrowser client keeps
 * every followed link inside the same WebView, closes the dialog when a page finishes and shows a
 * toast on load errors. The optional TYPE argument is read into mType, and onDestroyView closes a
 * dialog that is still open and shows the host's bottom navigation again.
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

public class BookDemoFragment extends Fragment {
    protected static String TAG = "AboutUsFragment";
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
        mRootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);

        Bundle bundle = getArguments();
        if(bundle!= null){
            mType = bundle.getString("TYPE");
        }
        ((HomeActivityNew) getActivity()).mToolbar.setTitle("Book App Demo");
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();
        inIT();
        return mRootView;
    }

    private void inIT() {
        WebView webView = (WebView)mRootView.findViewById(R.id.webView_privacy_policy);
        webView.setWebViewClient(new MyBrowser());
        // The dialog is shown before loadUrl so that it covers the whole first load;
        // onPageFinished is what closes it.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        mUrl = "https://scheduler.example/demo/booking";
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(mUrl);
    }




    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished fires for every page, including pages reached through links, so the
            // check avoids dismissing a dialog that is already gone.
            if(mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // The toast shows the description text supplied by the WebView; the progress dialog is
            // not touched here.
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // A dialog still showing when the view goes away is dismissed here, so it is not left
        // attached to the activity window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }
}
