/*
 * Prepares a directory by creating it when absent and then deleting the files it directly holds,
 * and builds timestamped file-name prefixes.
 */
package com.galnoto.fieldweb.Unused;

import com.galnoto.fieldweb.Util.DateUtils;
import com.galnoto.fieldweb.Util.FWLogger;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    private static final String TAG = "FileUtils";

    public static boolean prepareDirectory(String dirPath) {
        try {
            return makedirs(dirPath);
        } catch (Exception e) {
            e.printStackTrace();
            FWLogger.logInfo(TAG, " Could not initiate File System.. Is Sdcard mounted properly?");
            return false;
        }
    }

    public static boolean makedirs(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.isDirectory()) {
            // Only direct children are deleted. A non-empty subdirectory fails to delete and is
            // logged. listFiles returns null for an unreadable directory; the resulting exception
            // makes prepareDirectory return false.
            for (File f : dir.listFiles()) {
                if (!f.delete()) {
                    FWLogger.logInfo("Failed to delete ", f + "");
                }
            }
        }
        if (!dir.isDirectory()) {
            return false;
        }
        return true;
    }

    public static String getFileName(String dir) throws IOException {
        // Example: "IMG" yields "IMG_" followed by the current time as yyyyMMdd_HHmmss and a
        // trailing underscore.
        return dir + "_" + DateUtils.getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "_";
    }
}
