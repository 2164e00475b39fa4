// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.utils;

/** A point or offset in pixels. */
public class MPPointF {

    /** x. */
    public float m;
    public float y;

    public MPPointF(float x, float y) {
        m = x;
        this.y = y;
    }
}
