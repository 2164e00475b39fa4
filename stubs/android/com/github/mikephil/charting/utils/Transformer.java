// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps values of one value axis to view pixels, taking zoom and scroll into account. */
public class Transformer {

    private final ViewPortHandler viewPort;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPort) {
        this.viewPort = viewPort;
    }

    /** Sets the value ranges shown across the content area when not zoomed. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax > xMin ? xMax - xMin : 1f;
        this.yMin = yMin;
        this.yRange = yMax > yMin ? yMax - yMin : 1f;
    }

    public float pixelX(float x) {
        RectF c = viewPort.b;
        return c.left + viewPort.transX + (x - xMin) / xRange * c.width() * viewPort.scaleX;
    }

    public float pixelY(float y) {
        RectF c = viewPort.b;
        // Larger y always maps upward here; MPAndroidChart's Transformer also flips the axis when
        // it is set inverted, which this one never does.
        return c.bottom + viewPort.transY - (y - yMin) / yRange * c.height() * viewPort.scaleY;
    }

    public float valueX(float px) {
        RectF c = viewPort.b;
        return xMin + (px - c.left - viewPort.transX) / (c.width() * viewPort.scaleX) * xRange;
    }

    public float valueY(float py) {
        RectF c = viewPort.b;
        return yMin + (c.bottom + viewPort.transY - py) / (c.height() * viewPort.scaleY) * yRange;
    }

    /** Turns a rectangle in values into one in pixels. */
    public void h(RectF r) {
        r.set(pixelX(r.left), pixelY(r.top), pixelX(r.right), pixelY(r.bottom));
    }

    /** Turns x, y value pairs into pixel pairs, in place. */
    public void e(float[] pts) {
        for (int k = 0; k + 1 < pts.length; k += 2) {
            pts[k] = pixelX(pts[k]);
            pts[k + 1] = pixelY(pts[k + 1]);
        }
    }
}
