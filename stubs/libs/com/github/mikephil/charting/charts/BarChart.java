// Stand-in for MPAndroidChart's BarChart (not served here): draws grouped bars, one group per
// category label and one bar per series, with value labels, grid lines and a legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String description = "";
    private int maxVisibleValueCount = 100;
    private float phaseX = 1f;
    private BarData data;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setDescription(String text) { description = text; invalidate(); }

    /** Values are written above the bars only while there are fewer bars than this. */
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; invalidate(); }

    /** This chart does not zoom, so there is nothing to switch. */
    public void setPinchZoom(boolean enabled) { }

    /** Reveals the groups from left to right over the given time. */
    public void animateX(int millis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(millis);
        animator.addUpdateListener(a -> { phaseX = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public XAxis getXAxis() { return xAxis; }

    public void setData(BarData data) { this.data = data; invalidate(); }

    public BarData getData() { return data; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density, text = 10 * dp;
        paint.setTextSize(text);
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + 2 * text, bottom = getHeight() - getPaddingBottom() - 3 * text - xAxis.getYOffset() * dp;
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        // The description is drawn at the top right here, while MPAndroidChart draws it near the
        // bottom right by default.
        canvas.drawText(description, right, getPaddingTop() + text, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        if (data == null || data.getXVals().isEmpty() || right <= left || bottom <= top) {
            canvas.drawText("No chart data available.", left, (getHeight() + text) / 2, paint);
            return;
        }
        int groups = data.getXVals().size(), sets = data.getDataSets().size();
        float max = data.getYMax(), groupWidth = (right - left) / groups, barWidth = groupWidth * 0.8f / Math.max(sets, 1);
        paint.setColor(Color.LTGRAY);
        // Always draws four evenly spaced horizontal lines and no value labels, unlike
        // MPAndroidChart, which picks the axis steps from the data and labels both value axes by
        // default.
        if (axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled())
            for (int i = 0; i <= 4; i++) canvas.drawLine(left, bottom - (bottom - top) * i / 4, right, bottom - (bottom - top) * i / 4, paint);
        if (xAxis.isDrawGridLinesEnabled())
            for (int i = 0; i <= groups; i++) canvas.drawLine(left + groupWidth * i, top, left + groupWidth * i, bottom, paint);
        boolean drawValues = data.getEntryCount() < maxVisibleValueCount;
        for (int s = 0; s < sets; s++) {
            BarDataSet set = data.getDataSets().get(s);
            for (int j = 0; j < set.getEntries().size(); j++) {
                BarEntry e = set.getEntries().get(j);
                if (e.getXIndex() >= groups * phaseX) continue;
                float x = left + groupWidth * e.getXIndex() + groupWidth * 0.1f + barWidth * s;
                // Negative values get zero height here, while MPAndroidChart draws them downward
                // from a zero line.
                float h = max > 0 ? (bottom - top) * Math.max(e.getVal(), 0) / max : 0;
                paint.setColor(set.getColor(j));
                canvas.drawRect(x, bottom - h, x + barWidth, bottom, paint);
                if (drawValues) {
                    paint.setColor(Color.DKGRAY);
                    float v = e.getVal();
                    canvas.drawText(v == (int) v ? String.valueOf((int) v) : String.valueOf(v), x, bottom - h - dp, paint);
                }
            }
        }
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < groups; i += xAxis.getSpaceBetweenLabels() + 1)
            canvas.drawText(data.getXVals().get(i), left + groupWidth * i + xAxis.getXOffset() * dp, bottom + text + xAxis.getYOffset() * dp, paint);
        float x = left, y = getHeight() - getPaddingBottom() - text / 2;
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, y - text, x + text, y, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x + text * 1.5f, y, paint);
            x += text * 2.5f + paint.measureText(set.getLabel());
        }
    }
}
