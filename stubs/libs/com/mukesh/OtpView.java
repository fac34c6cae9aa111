// Stand-in for the OtpView library (com.mukesh, not served here): an EditText for a one-time code
// that tells its listener once all itemCount characters are in (app:itemCount, 4 if not set), drawn as the
// library's line view: one 48dp slot a character, each with a line under it.
package com.mukesh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {
    private int itemCount = 4;
    private OnOtpCompletionListener listener;

    public OtpView(Context context) { this(context, null); }

    public OtpView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.editTextStyle); }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) itemCount = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "itemCount", 4);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (itemCount * 48 * dp + (itemCount - 1) * 8 * dp), widthMeasureSpec),
                resolveSize((int) (48 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density, slot = 48 * dp, gap = 8 * dp;
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        CharSequence text = getText();
        for (int i = 0; i < itemCount; i++) {
            float left = i * (slot + gap);
            canvas.drawRect(left, getHeight() - 2 * dp, left + slot, getHeight(), paint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, left + slot / 2, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        listener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the EditText constructor too, before this class's fields are set.
        if (listener != null && text.length() == itemCount) listener.onOtpCompleted(text.toString());
    }
}
