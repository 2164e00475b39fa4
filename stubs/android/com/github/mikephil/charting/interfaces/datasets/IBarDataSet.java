// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A list of bars with their colours. */
public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    int getEntryIndex(Entry e);

    /** Recomputes the value range after the entries changed. */
    void notifyDataSetChanged();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** Axis the values are drawn against. */
    YAxis.AxisDependency K();

    /** Number of entries. */
    int L();

    /** Entry at an index. */
    BarEntry p(int index);

    /** Entry nearest to x; among entries at the same x the one nearest to y (y may be NaN). */
    BarEntry f(float x, float y);

    /** Bar colours. */
    List<Integer> y();

    /** First bar colour. */
    int N();

    /** Colour of the bar at an index. */
    int s(int index);

    /** Whether taps may highlight entries of this set. */
    boolean O();

    /** Highlight colour. */
    int J();

    /** Highlight alpha. */
    int C();

    /** Bar border colour. */
    int d();

    /** Bar border width in dp. */
    float i();

    /** Bar shadow colour. */
    int u();
}
