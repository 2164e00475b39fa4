// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.data;

/** One value of a data set: its x and y position and an optional payload. */
public class Entry {

    /** x position. */
    public float n;
    /** y value. */
    public float l;
    /** Payload attached by the caller. */
    public Object m;

    public Entry(float x, float y, Object data) {
        n = x;
        l = y;
        m = data;
    }
}
