/*
 * Plays one fixed YouTube video in a portrait-locked screen. onCreate inflates the shared YouTube
 * layout, turns on JavaScript for its WebView and loads the video's embed URL, which asks for
 * autoplay, visible player controls and limited related videos.
 */
package com.galnoto.fieldweb.FieldWeb.YouTube;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galnoto.fieldweb.R;

public class YouTubeAddDecBalActivity extends Activity {

    private WebView webView;

    private static final String VIDEO_ID = "80rYRL_syGk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // activity_youtube_new must contain a WebView with id webView; otherwise findViewById
        // returns null and the settings call below throws.
        setContentView(R.layout.activity_youtube_new);

        // Initialize WebView
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        // Construct the YouTube embed URL using the video ID
        String videoUrl = "https://www.youtube.com/embed/" + VIDEO_ID + "?rel=0&autoplay=1&controls=1&showinfo=0";

        // Load the YouTube video using WebView
        webView.loadUrl(videoUrl);
    }
}
