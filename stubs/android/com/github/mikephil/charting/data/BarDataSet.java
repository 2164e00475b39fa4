// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private int highLightColor = Color.rgb(255, 187, 115);
    private int highLightAlpha = 120;
    private float xMin, xMax, yMin, yMax;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        this.label = label;
        notifyDataSetChanged();
    }

    public void setColor(int color) {
        colors = new ArrayList<>(Collections.singletonList(color));
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    @Override public String getLabel() { return label; }

    @Override public int getEntryCount() { return entries.size(); }

    @Override public int getEntryIndex(Entry e) {
        return entries.indexOf(e);
    }

    @Override public void notifyDataSetChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (BarEntry e : entries) {
            xMin = Math.min(xMin, e.n);
            xMax = Math.max(xMax, e.n);
            yMin = Math.min(yMin, e.l);
            yMax = Math.max(yMax, e.l);
        }
    }

    @Override public float getXMin() { return xMin; }

    @Override public float getXMax() { return xMax; }

    @Override public float getYMin() { return yMin; }

    @Override public float getYMax() { return yMax; }

    /**
     * Always LEFT in this stub; MPAndroidChart defaults to LEFT but lets setAxisDependency change
     * it.
     */
    @Override public YAxis.AxisDependency K() { return YAxis.AxisDependency.LEFT; }

    @Override public int L() { return entries.size(); }

    @Override public BarEntry p(int index) { return entries.get(index); }

    @Override public BarEntry f(float x, float y) {
        BarEntry best = null;
        // A linear scan, so entries need not be sorted by x; MPAndroidChart's DataSet finds the
        // entry by binary search and expects ascending x.
        for (BarEntry e : entries) {
            if (best == null) {
                best = e;
                continue;
            }
            float dx = Math.abs(e.n - x), bestDx = Math.abs(best.n - x);
            if (dx < bestDx || (dx == bestDx && !Float.isNaN(y) && Math.abs(e.l - y) < Math.abs(best.l - y))) {
                best = e;
            }
        }
        return best;
    }

    @Override public List<Integer> y() { return colors; }

    @Override public int N() { return colors.get(0); }

    @Override public int s(int index) { return colors.get(index % colors.size()); }

    @Override public boolean O() { return true; }

    @Override public int J() { return highLightColor; }

    @Override public int C() { return highLightAlpha; }

    @Override public int d() { return Color.BLACK; }

    @Override public float i() { return 0f; }

    @Override public int u() { return Color.rgb(215, 215, 215); }
}
