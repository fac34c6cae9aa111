// Stand-in for MPAndroidChart's value axis (not served here): whether BarChart draws its grid lines.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean drawGridLines = true;

    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
}
