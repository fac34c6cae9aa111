package com.galnoto.fieldweb.Util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Bitmap helpers: decoding photos at a usable size and upright, Base64 conversion for the API, and
 * rounded corners for thumbnails.
 */
public class ImageUtils {
    private static final String TAG = ImageUtils.class.getSimpleName();
    /**
     * Photos are decoded no larger than this on either side.
     */
    private static final int MAX_HEIGHT = 1024;
    private static final int MAX_WIDTH = 1024;

    /**
     * Decodes the image at imageUri, sampled down to about MAX_WIDTH x MAX_HEIGHT, and turns it
     * upright from its EXIF orientation. The orientation is read from imagePath when given (the
     * camera's file), else from the uri's content. Returns null when the image cannot be read.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri imageUri, String imagePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream imageStream = context.getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(imageStream, null, options);
            }
            options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
            options.inJustDecodeBounds = false;
            Bitmap img;
            try (InputStream imageStream = context.getContentResolver().openInputStream(imageUri)) {
                img = BitmapFactory.decodeStream(imageStream, null, options);
            }
            if (img == null) {
                return null;
            }
            ExifInterface exif;
            if (imagePath != null && !imagePath.isEmpty()) {
                exif = new ExifInterface(imagePath);
            } else {
                try (InputStream exifStream = context.getContentResolver().openInputStream(imageUri)) {
                    exif = new ExifInterface(exifStream);
                }
            }
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateImage(img, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateImage(img, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateImage(img, 270);
                default:
                    return img;
            }
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Image decode failed : " + e.getMessage());
            return null;
        }
    }

    /**
     * Largest power of two that keeps both sides at or above the requested size.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while ((options.outHeight / (inSampleSize * 2)) >= reqHeight && (options.outWidth / (inSampleSize * 2)) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        if (rotatedImg != img) {
            img.recycle();
        }
        return rotatedImg;
    }

    /**
     * JPEG at quality 100, Base64 encoded (Base64.DEFAULT), as the API takes photos.
     */
    public static String ConvertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Decodes a Base64 image string; null if it is not a decodable image.
     */
    public static Bitmap ConvertStringToBitmap(String encodedString) {
        try {
            byte[] decodedBytes = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (IllegalArgumentException e) {
            FWLogger.logInfo(TAG, "Invalid Base64 image : " + e.getMessage());
            return null;
        }
    }

    public static int convertDipToPixels(int dips) {
        return (int) (dips * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Copy of the bitmap with its corners rounded to the given radius in pixels.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
