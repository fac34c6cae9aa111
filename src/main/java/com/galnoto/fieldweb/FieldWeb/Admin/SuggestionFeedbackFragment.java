/*
 * Shows a web contact page in a WebView with pull-to-refresh, and lets the page's file inputs pick
 * from storage or capture a new photo or video. When the page opens a file chooser,
 * onShowFileChooser checks camera and storage permission and keeps the page's callback in
 * file_path. It then prepares camera intents that write into temporary files and starts a system
 * chooser. onActivityResult later turns the returned clip data, data string, camera file path or
 * thumbnail into URIs and passes them back through that callback. Both methods share file_path and
 * cam_file_data, so a second chooser opened before the first returns replaces both.
 */
package com.galnoto.fieldweb.FieldWeb.Admin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnoto.fieldweb.FieldWeb.HomeActivityNew;
import com.galnoto.fieldweb.R;
import com.galnoto.fieldweb.Util.FWLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SuggestionFeedbackFragment extends Fragment {

    protected static String TAG = "SuggestionFeedbackFragment";
    private View mRootView;
    private WebView webView;
    SwipeRefreshLayout swipeRefreshLayout;
    private final static int file_req_code = 1;
    /**
     * Holds "file:" plus the absolute path of the temp file the camera was told to write to.
     * onActivityResult falls back to it when the result carries no data.
     */
    private String cam_file_data = null;
    private ValueCallback<Uri> file_data;
    /**
     * The page's pending chooser callback, stored when a chooser opens and set to null after a
     * successful delivery.
     */
    private ValueCallback<Uri[]> file_path;
    String webViewUrl = "https://www.company.example/contact";
    /**
     * The content picker asks for any MIME type, whatever the page's accept types are.
     */
    private static String file_type = "*/*";

    public SuggestionFeedbackFragment() {
        //required empty constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        FWLogger.logInfo(TAG,"On Resume Called ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_suggestion_feedback, container, false);
        ((HomeActivityNew)this.getActivity()).mLinearHeaderLayout.setVisibility(View.GONE);
        ((HomeActivityNew)this.getActivity()).hideHeader();
        inIT();
        return mRootView;
    }
    private void inIT() {

        WebView myWebView = mRootView.findViewById(R.id.WebView);
        swipeRefreshLayout = mRootView.findViewById(R.id.swipe);

        // JavaScript and file access are enabled on this WebView's settings before the page starts
        // loading.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.loadUrl(webViewUrl);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.setWebChromeClient(new WebChromeClient());
        // A pull shows the spinner, then after 2000 ms hides it and reloads the page. The
        // no-argument Handler posts to the current thread's looper, which here is the main thread
        // that runs the listener.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            new Handler().postDelayed(() -> {
                swipeRefreshLayout.setRefreshing(false);
                myWebView.reload();
            }, 2000);
        });
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_orange_dark),
                getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_red_dark)
        );

        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView pwebView, ValueCallback<Uri[]> ppath, FileChooserParams pchooser_params) {
                // Without both permissions the request dialog is shown and false is returned. The
                // callback is not kept, so the page's input gets no file this time and the user
                // must try again after granting.
                if (!file_permission()) {
                    return false;
                }
                file_path = ppath;
                boolean is_imge = false, is_video = false;
                for (String ptype : pchooser_params.getAcceptTypes()) {
                    for (String ntype : ptype.split(", ?+")) {
                        switch (ntype) {
                            case "image/*":
                                is_imge = true;
                                break;
                            case "video/*":
                                is_video = true;
                                break;
                            case "*/*":
                                is_imge = true;
                                is_video = true;
                                break;
                            default:
                                break;
                        }
                    }
                }
                // No accept types means the page set no filter, so both photo and video capture
                // are offered.
                if (pchooser_params.getAcceptTypes().length == 0) is_imge = is_video = true;
                Intent cam_intent = null;
                if (is_imge) {
                    cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The temp file is only created when some app can handle the capture intent.
                    if (cam_intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        File imageFile = null;
                        try {
                            imageFile = create_image();
                            cam_intent.putExtra("PhotoPath", cam_file_data);
                        } catch (IOException ex) {
                            Log.e(TAG, "Image file creation failed", ex);
                        }
                        if (imageFile != null) {
                            // The file: prefix lets Uri.parse in onActivityResult turn the stored
                            // path straight back into a file URI.
                            cam_file_data = "file:" + imageFile.getAbsolutePath();
                            cam_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                        } else {
                            // If the image file could not be created, the photo option is dropped
                            // and no stale path is kept.
                            cam_file_data = null;
                            cam_intent = null;
                        }
                    }
                }
                Intent cam_vid_intent = null;
                if (is_video) {
                    cam_vid_intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    if (cam_vid_intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        File videoFile = null;
                        try {
                            videoFile = create_video();
                        } catch (IOException ex) {
                            Log.e(TAG, "Video file creation failed", ex);
                        }
                        if (videoFile != null) {
                            // When both photo and video are offered, the image path is kept, as
                            // a video capture returns its URI in the result data.
                            if (cam_intent == null) cam_file_data = "file:" + videoFile.getAbsolutePath();
                            cam_vid_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
                        } else {
                            cam_file_data = null;
                            cam_vid_intent = null;
                        }
                    }
                }
                // OPENABLE limits the picker to items that can be opened as a stream, and
                // file_type lets any MIME type through.
                Intent content_selection_intent = new Intent(Intent.ACTION_GET_CONTENT);
                content_selection_intent.addCategory(Intent.CATEGORY_OPENABLE);
                content_selection_intent.setType(file_type);
                Intent[] intentarray;
                // The extra entries are whichever capture intents survived. An empty array leaves
                // the chooser with only the content picker.
                if (cam_intent != null && cam_vid_intent != null) {
                    intentarray = new Intent[]{cam_intent, cam_vid_intent};
                } else if (cam_intent != null) {
                    intentarray = new Intent[]{cam_intent};
                } else if (cam_vid_intent != null) {
                    intentarray = new Intent[]{cam_vid_intent};
                } else {
                    intentarray = new Intent[0];
                }
                // The system chooser shows the content picker plus the capture intents as extra
                // choices under one title.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, content_selection_intent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "File chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentarray);
                startActivityForResult(chooserIntent, file_req_code);
                // Returning true tells the WebView the callback will be called later, which
                // onActivityResult does.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        // Of the two setCacheMode calls that follow, the later LOAD_NO_CACHE is the one in effect.
        // DOM storage, wide viewport and saved form data are also turned on for the page.
        WebSettings webSettings = myWebView.getSettings();
        myWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);

    }

    /**
     * The request code is not checked, so any result reaching this fragment is treated as a
     * chooser result.
     */
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        Uri[] results = null;
        // On cancel, null is delivered so the page's input is reset and not left waiting.
        if (result == Activity.RESULT_CANCELED) {
            if (file_path != null) {
                file_path.onReceiveValue(results);
            }
            return;
        }
        if (result == Activity.RESULT_OK) {
            if (file_path == null) {
                return;
            }
            ClipData clipData;
            String stringData;
            // data may be null, for example when the camera wrote to EXTRA_OUTPUT. The catch then
            // leaves both values null, which leads to the camera path case.
            try {
                clipData = data.getClipData();
                stringData = data.getDataString();
            } catch (Exception e) {
                clipData = null;
                stringData = null;
            }
            // No clip data and no data string means the capture went to the temp file, so its
            // stored path becomes the single result.
            if (clipData == null && stringData == null && cam_file_data != null) {
                results = new Uri[]{Uri.parse(cam_file_data)};
            } else {
                if (clipData != null) {
                    // Multiple selection arrives as clip data, with one URI per item.
                    final int numSelectedFiles = clipData.getItemCount();
                    results = new Uri[numSelectedFiles];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                } else {
                    // Store a thumbnail returned by the camera in the media store and use its uri
                    try {
                        // A picked file usually has no extras, so this throws, the catch swallows
                        // it, and the original data string becomes the single result. If a
                        // thumbnail bitmap is present instead, it is inserted into the media store
                        // and that new URI replaces stringData.
                        Bitmap cam_photo = (Bitmap) data.getExtras().get("data");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        cam_photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        stringData = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), cam_photo, null, null);
                    } catch (Exception e) {
                    }
                    results = new Uri[]{Uri.parse(stringData)};

                }
            }


        }
        // After delivery the callback is cleared, so a later result cannot be sent to the same
        // page input twice.
        file_path.onReceiveValue(results);
        file_path = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns true only if storage write and camera are both already granted. Otherwise it
     * requests both together with request code 1 and returns false, and the answer arrives
     * asynchronously.
     */
    public boolean file_permission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            return false;
        } else return true;
    }

    /**
     * Names the file from a seconds-resolution timestamp. createTempFile adds its own random part,
     * so two captures in the same second still get distinct files in the app's external pictures
     * directory.
     */
    private File create_image() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * The prefix uses the pattern yyyy_mm_ss, where mm means minutes in SimpleDateFormat.
     * Uniqueness again comes from createTempFile, and the .3gp file goes into the same pictures
     * directory as images.
     */
    private File create_video() throws IOException {
        @SuppressLint("SimpleDateFormat")
        String file_name = new SimpleDateFormat("yyyy_mm_ss").format(new Date());
        String new_name = "file_" + file_name + "_";
        File sd_directory = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(new_name, ".3gp", sd_directory);
    }

    @Override
    public void onDestroyView() {
        // The host's bottom navigation and coordinator are shown again before super destroys the
        // view.
        FWLogger.logInfo(TAG,"onDestroyView");
        ((HomeActivityNew)this.getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        ((HomeActivityNew)this.getActivity()).mBottomCoordinator.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }
}
