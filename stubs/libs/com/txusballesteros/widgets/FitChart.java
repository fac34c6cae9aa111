// Stand-in for the FitChart ring chart (not served here): draws each value as a coloured arc, one
// after another round a grey ring, each sweeping its share of the range min..max.
package com.txusballesteros.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Draws a light grey ring whose stroke is a tenth of the view's smaller side, then each value as a
 * clockwise arc from the top sweeping 360 × value / (max − min), so 25 on 0..100 sweeps 90°; a
 * range of zero or less draws only the ring.
 */
public class FitChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<FitChartValue> values = new ArrayList<>();
    private float minValue = 0f;
    private float maxValue = 100f;

    public FitChart(Context context) { super(context); }

    public FitChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public FitChart(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setMinValue(float value) { minValue = value; invalidate(); }

    public void setMaxValue(float value) { maxValue = value; invalidate(); }

    public void setValues(Collection<FitChartValue> chartValues) {
        values.clear();
        values.addAll(chartValues);
        invalidate();
    }

    public List<FitChartValue> getValues() { return values; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        float range = maxValue - minValue, start = -90f;
        if (range <= 0) return;
        for (FitChartValue v : values) {
            float sweep = 360f * v.getValue() / range;
            paint.setColor(v.getColor());
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
