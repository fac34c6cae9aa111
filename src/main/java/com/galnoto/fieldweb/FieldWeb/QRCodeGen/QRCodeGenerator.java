/*
 * Turns a text into a QR code bitmap of the requested size with ZXing's QRCodeWriter. Each set
 * module of the encoded matrix becomes a black pixel and every other module a white one.
 */
package com.galnoto.fieldweb.FieldWeb.QRCodeGen;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.galnoto.fieldweb.Util.FWLogger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws a QR code for a text, such as a payment link, as a black-on-white bitmap.
 */
public class QRCodeGenerator {
    private static final String TAG = "QRCodeGenerator";

    /**
     * Returns null when the text cannot be encoded.
     */
    public static Bitmap generateQRCode(String text, int width, int height) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            // The buffer is row-major, so pixel (x, y) sits at y * width + x: with width 200, x 5
            // and y 2, that is index 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            FWLogger.logInfo(TAG, "QR code not generated: " + e.getMessage());
            return null;
        }
    }
}
