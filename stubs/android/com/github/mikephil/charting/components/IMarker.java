// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Drawn by the chart at each highlighted value. */
public interface IMarker {

    /** Fills the marker for the entry before it is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at posX, posY (pixels). */
    void draw(Canvas canvas, float posX, float posY);
}
