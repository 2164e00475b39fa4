// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The content area of the chart and the user's zoom and scroll within it. */
public class ViewPortHandler {

    /** Content area in view pixels. */
    public final RectF b = new RectF();

    private static final float MAX_SCALE = 20f;

    float scaleX = 1f;
    float scaleY = 1f;
    /** Content shift in pixels: x from 0 down to -(scaled width - width), y from 0 up. */
    float transX;
    float transY;
    private float minScaleX = 1f;

    public void setContentRect(float left, float top, float right, float bottom) {
        b.set(left, top, right, bottom);
        clamp();
    }

    public boolean hasChartDimens() {
        return b.width() > 0f && b.height() > 0f;
    }

    /** Whether x is not left of the content. */
    public boolean f(float x) {
        return x + 1f >= b.left;
    }

    /** Whether x is not right of the content. */
    public boolean g(float x) {
        return x - 1f <= b.right;
    }

    public boolean isInBounds(float x, float y) {
        return f(x) && g(x) && y + 1f >= b.top && y - 1f <= b.bottom;
    }

    /** The smallest x zoom allowed, e.g. 3 when at most a third of the x range may be shown. */
    public void setMinScaleX(float minScale) {
        minScaleX = Math.max(1f, minScale);
        scaleX = Math.max(scaleX, minScaleX);
        clamp();
    }

    /** Shows everything that the zoom limits allow, from the start. */
    public void fitScreen() {
        scaleX = minScaleX;
        scaleY = 1f;
        transX = 0f;
        transY = 0f;
    }

    public boolean canScroll() {
        return scaleX > 1f || scaleY > 1f;
    }

    public void translate(float dx, float dy) {
        transX += dx;
        transY += dy;
        clamp();
    }

    /** Scrolls so that the content starts at x pixels from its left edge (unscrolled). */
    public void scrollToX(float x) {
        transX = -x;
        clamp();
    }

    /** Zooms by the factors, keeping the point under focusX, focusY in place. */
    public void zoom(float factorX, float factorY, float focusX, float focusY) {
        // Zoom is capped at 20 in this stub; MPAndroidChart's ViewPortHandler has no upper limit
        // unless setMaximumScaleX sets one.
        float newScaleX = Math.max(minScaleX, Math.min(MAX_SCALE, scaleX * factorX));
        float newScaleY = Math.max(1f, Math.min(MAX_SCALE, scaleY * factorY));
        float fromLeft = focusX - b.left - transX;
        transX = focusX - b.left - fromLeft * newScaleX / scaleX;
        float fromBottom = b.bottom + transY - focusY;
        transY = focusY - b.bottom + fromBottom * newScaleY / scaleY;
        scaleX = newScaleX;
        scaleY = newScaleY;
        clamp();
    }

    private void clamp() {
        float maxX = b.width() * (scaleX - 1f);
        float maxY = b.height() * (scaleY - 1f);
        transX = Math.min(0f, Math.max(-maxX, transX));
        transY = Math.max(0f, Math.min(maxY, transY));
    }
}
