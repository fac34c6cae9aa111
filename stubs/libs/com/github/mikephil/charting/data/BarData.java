// Stand-in for MPAndroidChart's BarData (not served here): the category labels and the series of a
// BarChart.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    private final List<String> xVals;
    private final List<BarDataSet> dataSets;

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() { return xVals; }

    public List<BarDataSet> getDataSets() { return dataSets; }

    public float getYMax() {
        float max = 0;
        for (BarDataSet set : dataSets) for (BarEntry e : set.getEntries()) max = Math.max(max, e.getVal());
        return max;
    }

    public int getEntryCount() {
        int n = 0;
        for (BarDataSet set : dataSets) n += set.getEntries().size();
        return n;
    }
}
