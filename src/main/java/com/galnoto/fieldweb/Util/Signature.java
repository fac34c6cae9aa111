package com.galnoto.fieldweb.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Signature pad: the finger draws strokes on this view, which sits inside the given container.
 * save renders the container into a bitmap and hands it to the listener, or null when nothing
 * has been drawn yet.
 */
public class Signature extends View {
    private static final float STROKE_WIDTH = 5f;
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private final LinearLayout mContent;
    private final OnSignatureSave mListener;
    private boolean signatureDone = false;

    /**
     * fileName names the signature for the caller; the bitmap goes only to the listener.
     */
    public Signature(Context context, AttributeSet attrs, LinearLayout content, String fileName, OnSignatureSave listener) {
        super(context, attrs);
        mContent = content;
        mListener = listener;
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(STROKE_WIDTH);
    }

    public void save(View v) {
        Bitmap bitmap = null;
        if (signatureDone) {
            bitmap = Bitmap.createBitmap(mContent.getWidth(), mContent.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
        }
        mListener.onSignature(bitmap);
    }

    public void clear() {
        path.reset();
        signatureDone = false;
        invalidate();
    }

    public boolean isSignatureDone() {
        return signatureDone;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pad sits in a scrolling dialog; strokes must not scroll it.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                signatureDone = true;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    public interface OnSignatureSave {
        void onSignature(Bitmap signature);
    }
}
