// Stand-in for MPAndroidChart's XAxis (not served here): how BarChart draws the category labels.
package com.github.mikephil.charting.components;

public class XAxis {
    private boolean drawGridLines = true;
    private int spaceBetweenLabels;
    private float xOffset;
    private float yOffset;

    /** Number of labels left out between two drawn ones. */
    public void setSpaceBetweenLabels(int count) { spaceBetweenLabels = count; }

    public int getSpaceBetweenLabels() { return spaceBetweenLabels; }

    /** Label offsets in dp. */
    public void setXOffset(float dp) { xOffset = dp; }

    public float getXOffset() { return xOffset; }

    public void setYOffset(float dp) { yOffset = dp; }

    public float getYOffset() { return yOffset; }

    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
}
