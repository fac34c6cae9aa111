// Stand-in for MPAndroidChart's BarDataSet (not served here): one labelled, coloured series of bars.
package com.github.mikephil.charting.data;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {0xFF4C8BF5};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Colours given as colour resource ids, resolved through the context. */
    public void setColors(int[] colorResIds, Context context) {
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) colors[i] = ContextCompat.getColor(context, colorResIds[i]);
    }

    public List<BarEntry> getEntries() { return entries; }

    public String getLabel() { return label; }

    /** The colours repeat over the entries. */
    public int getColor(int index) { return colors[index % colors.length]; }
}
