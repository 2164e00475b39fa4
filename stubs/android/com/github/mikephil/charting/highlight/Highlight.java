// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.highlight;

/** A selected value: where it is in the data and where it is on screen. */
public class Highlight {

    /** x value of the highlighted entry. */
    public final float a;
    /** y value of the highlighted entry, NaN when the whole bar is meant. */
    public final float b;
    /** x pixel of the entry when it was picked. */
    public final float c;
    /** y pixel of the entry's value when it was picked. */
    public final float d;
    /** Index of the data set. */
    public final int f;

    private float drawX;
    private float drawY;

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex) {
        a = x;
        b = y;
        c = xPx;
        d = yPx;
        f = dataSetIndex;
    }

    public int getDataSetIndex() {
        return f;
    }

    /** Where the renderer last drew this highlight; the marker is placed there. */
    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }

    public boolean isSame(Highlight other) {
        return other != null && other.f == f && other.a == a;
    }
}
