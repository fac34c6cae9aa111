/*
 * Shows one fixed remote page in a WebView as a full-screen view of HomeActivityNew. onCreateView
 * reads the arguments, sets the host toolbar title, logs a click event to Firebase Analytics and
 * hides the host header, then inIT sets up the WebView, shows a progress dialog and starts the
 * load. The dialog field is shared by inIT, the inner MyBrowser client and onDestroyView: the
 * client closes it when a page finishes, and onDestroyView closes any that is still open and shows
 * the host's bottom navigation again. Tapped links never navigate the WebView; dial links and
 * document or image links are handed to other apps.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;
import com.galnoto.fieldweb.Util.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Must be hosted by HomeActivityNew, because onCreateView and onDestroyView cast getActivity() to
 * it to reach its toolbar, header and bottom views, so any other host throws ClassCastException.
 */
public class FeatureOneFragment extends Fragment {

    protected static String TAG = "PrivacyPolicyFragment";
    /**
     * Kept so inIT can look up the WebView and swipe layout inside it after onCreateView has
     * inflated it.
     */
    private View mRootView;
    private ProgressDialog mProgressDialog;
    private String mUrl;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set from the TYPE argument in onCreateView and stays null when no arguments were given.
     */
    private String mType;

    public FeatureOneFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG, "On Resume Called ");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.fragment_features,
                container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("TYPE");
        }

        (((HomeActivityNew) getActivity())).mToolbar.setTitle(getResources().getString(R.string.feature1));

        // Any analytics failure is caught so the screen is still built; the event carries the
        // stored user id and group, a formatted timestamp and the platform.
        try {
            // Obtain the FirebaseAnalytics instance.
            Bundle params = new Bundle();
            params.putInt("User_Id", SharedPrefManager.getInstance(getContext()).getUserId());
            params.putString("Version_Name", "4.4.8");
            params.putString("User_Type", SharedPrefManager.getInstance(getContext()).getUserGroup());
            params.putString("Time", DateUtils.getDateForWithGAFormat());
            params.putString("Platform", "Android");
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            mFirebaseAnalytics.logEvent("fieldstaffing_click", params);
        } catch (Exception e) {
            e.getMessage();
        }
        ((HomeActivityNew) getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew) getActivity()).hideHeader();
        // Must run after mRootView is assigned, since inIT finds its views there.
        inIT();
        return mRootView;
    }


    private void inIT() {
        WebView web = mRootView.findViewById(R.id.webView_privacy_policy);

        swipeRefreshLayout = mRootView.findViewById(R.id.swipe);
        WebSettings settings = web.getSettings();

        // Set before loadUrl so that the first page's finish callback reaches MyBrowser and closes
        // the dialog.
        web.setWebViewClient(new MyBrowser());

        // The dialog is shown before loading and is dismissed in onPageFinished or onDestroyView.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        mUrl = "https://www.figma.com/proto/MrYl0WHvRepT0VSjVdTT2D/Enhanced-MOBILE-CRM-AND-ITEM-INVENTORY?node-id=0%3A1&scaling=min-zoom&page-id=0%3A1&starting-point-node-id=24%3A4011&show-proto-sidebar=1";

        settings.setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage are turned on so the remote page's scripts can run and use
        // local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Other webview options
        settings.setLoadWithOverviewMode(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen; pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);

        settings.setDefaultTextEncodingName("utf-8");

        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        web.loadUrl(mUrl);


    }

    private class MyBrowser extends WebViewClient {
        // Dial links and document/image links are handed to other apps; all other navigation is blocked.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            try {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } else if (url.endsWith(".pdf")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                } else if (url.endsWith(".doc")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                } else if (url.endsWith(".docx")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                } else if (url.endsWith(".ppt")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                } else if (url.endsWith(".pptx")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                } else if (url.endsWith(".jpg")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                } else if (url.endsWith(".jpeg")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                } else if (url.endsWith(".png")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                } else if (url.endsWith(".xls")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                } else if (url.endsWith(".xlsx")) {
                    Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ii);
                }
            } catch (ActivityNotFoundException e) {
                // When no app can handle the intent, the URL is only logged and the page stays as
                // it is.
                FWLogger.logInfo(TAG, "No app can open " + url);
            }
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Also runs for later page loads, so the isShowing check keeps repeated calls from
            // acting on a dialog that is already closed.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int code, String description, String failingUrl) {
            // Only tells the user; no retry or fallback page is loaded.
            Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        FWLogger.logInfo(TAG, "onDestroyView");
        // The null check covers a view destroyed before inIT created the dialog; closing it here
        // keeps it from outliving the fragment's view.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((HomeActivityNew) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew) getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }
}
