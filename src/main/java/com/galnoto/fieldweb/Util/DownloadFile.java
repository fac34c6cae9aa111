package com.galnoto.fieldweb.Util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;
import android.widget.Toast;

/**
 * Saves a file the server points at (report, attachment, image) into the public Downloads folder
 * through the system DownloadManager, which shows its progress in the notification bar.
 */
public class DownloadFile {
    private static final String TAG = DownloadFile.class.getSimpleName();

    public static void downloadFile(String fileUrl, Activity activity) {
        try {
            // The server sends the location as text; spaces are escaped so the request is valid.
            Uri uri = Uri.parse(fileUrl.trim().replace(" ", "%20"));
            String fileName = URLUtil.guessFileName(uri.toString(), null, null);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            FWLogger.logInfo(TAG, "Download started : " + uri);
            Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Download failed : " + e.getMessage());
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }
}
