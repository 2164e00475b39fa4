// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** A marker made of an inflated layout; it is laid out off screen and drawn onto the chart canvas. */
public class MarkerView extends RelativeLayout implements IMarker {

    private BarChart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(BarChart chart) {
        this.chart = chart;
    }

    public BarChart getChartView() {
        return chart;
    }

    /** Offset of the marker's top left corner from the point it marks. */
    public MPPointF getOffset() {
        // Always zero in this stub; MPAndroidChart's MarkerView returns the offset last given to
        // setOffset, which is zero until then.
        return new MPPointF(0f, 0f);
    }

    /** Refreshes the content for the entry; here it measures and lays the view out at its new size. */
    public void b(Entry e, Highlight highlight) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Offset for drawing at the point: getOffset(), moved so the marker stays inside the chart. */
    public MPPointF c(float posX, float posY) {
        MPPointF offset = getOffset();
        MPPointF result = new MPPointF(offset.m, offset.y);
        // With no chart set, this stub returns the offset unchanged. MPAndroidChart still keeps
        // the marker from leaving the left and top edges in that case.
        if (chart != null) {
            if (posX + result.m < 0) {
                result.m = -posX;
            } else if (posX + result.m + getWidth() > chart.getWidth()) {
                result.m = chart.getWidth() - posX - getWidth();
            }
            if (posY + result.y < 0) {
                result.y = -posY;
            } else if (posY + result.y + getHeight() > chart.getHeight()) {
                result.y = chart.getHeight() - posY - getHeight();
            }
        }
        return result;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        b(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = c(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + offset.m, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
