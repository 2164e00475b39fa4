// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The bars of one data set as left, top, right, bottom values, four floats a bar. */
public class BarBuffer {

    /** The rectangles. */
    public final float[] b;
    /** Share of the bars filled in. */
    public float c = 1f;
    /** Factor on the bar heights. */
    public float d = 1f;
    /** Whether the value axis is upside down. */
    public boolean e;
    /** Bar width in x units. */
    public float f = 1f;

    public BarBuffer(int size) {
        b = new float[size];
    }

    /** Fills the buffer from the data set. */
    public void a(IBarDataSet set) {
        int count = (int) Math.ceil(Math.min(set.L(), b.length / 4) * c);
        int index = 0;
        // Every entry gives one rectangle; MPAndroidChart instead splits a stacked entry into one
        // rectangle per stack segment.
        for (int k = 0; k < count; k++) {
            BarEntry entry = set.p(k);
            float value = entry.l * d;
            float top = Math.max(value, 0f);
            float bottom = Math.min(value, 0f);
            b[index++] = entry.n - f / 2f;
            b[index++] = e ? bottom : top;
            b[index++] = entry.n + f / 2f;
            b[index++] = e ? top : bottom;
        }
        while (index < b.length) {
            b[index++] = 0f;
        }
    }
}
