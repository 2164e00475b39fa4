// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of a bar chart and the width of their bars (in x units). */
public class BarData {

    private final List<IBarDataSet> dataSets;
    /** Bar width in x units. */
    public float j = 0.85f;

    public BarData(IBarDataSet... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return j;
    }

    public void setBarWidth(float width) {
        j = width;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /** Same as getDataSetByIndex. */
    public IBarDataSet b(int index) {
        return getDataSetByIndex(index);
    }

    /** The entry a highlight points at, or null when the data no longer has it. */
    public Entry getEntryForHighlight(Highlight h) {
        IBarDataSet set = getDataSetByIndex(h.f);
        if (set == null) return null;
        Entry sameX = null;
        for (int i = 0; i < set.L(); i++) {
            BarEntry e = set.p(i);
            if (e.n != h.a) continue;
            if (Float.isNaN(h.b) || e.l == h.b) return e;
            // When no entry at that x has the highlighted y, this stub falls back to the first
            // entry at that x; MPAndroidChart returns null then.
            if (sameX == null) sameX = e;
        }
        return sameX;
    }

    public int getEntryCount() {
        int count = 0;
        for (IBarDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }

    /** The range getters give 0 when there are no entries. */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        // MPAndroidChart gives Float.MAX_VALUE or its negative here instead of 0 when there are no
        // entries.
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
