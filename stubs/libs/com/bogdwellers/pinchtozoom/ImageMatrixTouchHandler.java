// Stand-in for the pinch-to-zoom library (com.bogdwellers, not served here): a touch listener that
// moves an ImageView's picture with one finger and scales it about the fingers' midpoint with two.
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {
    private final Matrix matrix = new Matrix();
    private final Matrix start = new Matrix();
    private float startX, startY, startDistance;

    public ImageMatrixTouchHandler(Context context) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView image = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (image.getScaleType() != ImageView.ScaleType.MATRIX) {
                    // Start from what the view shows now, then take over its matrix.
                    matrix.set(image.getImageMatrix());
                    image.setScaleType(ImageView.ScaleType.MATRIX);
                }
                // fall through: (re)start the gesture from the current pointers
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                start.set(matrix);
                int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                startX = midX(event, keep);
                startY = midY(event, keep);
                startDistance = distance(event, keep);
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.set(start);
                float x = midX(event, -1), y = midY(event, -1), distance = distance(event, -1);
                if (startDistance > 0 && distance > 0) matrix.postScale(distance / startDistance, distance / startDistance, startX, startY);
                matrix.postTranslate(x - startX, y - startY);
                image.setImageMatrix(matrix);
                break;
        }
        return true;
    }

    // Averages over the pointers still down (skipping the one going up).
    private static float midX(MotionEvent e, int skip) {
        float sum = 0; int n = 0;
        for (int i = 0; i < e.getPointerCount(); i++) if (i != skip) { sum += e.getX(i); n++; }
        return n == 0 ? 0 : sum / n;
    }

    private static float midY(MotionEvent e, int skip) {
        float sum = 0; int n = 0;
        for (int i = 0; i < e.getPointerCount(); i++) if (i != skip) { sum += e.getY(i); n++; }
        return n == 0 ? 0 : sum / n;
    }

    // Distance between the first two pointers still down; 0 with fewer than two.
    private static float distance(MotionEvent e, int skip) {
        int a = -1, b = -1;
        for (int i = 0; i < e.getPointerCount() && b < 0; i++) if (i != skip) { if (a < 0) a = i; else b = i; }
        return b < 0 ? 0 : (float) Math.hypot(e.getX(a) - e.getX(b), e.getY(a) - e.getY(b));
    }
}
