// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the bars and the highlighted bars of a bar chart. */
public class BarChartRenderer {

    /** The chart being drawn. */
    protected BarDataProvider f;
    protected ChartAnimator animator;
    /** The chart's viewport. */
    protected ViewPortHandler a_5;
    /** Bar paint. */
    protected Paint c;
    /** Highlight paint. */
    protected Paint d;
    /** Rectangle of the bar being highlighted. */
    protected RectF g = new RectF();
    /** One buffer per data set. */
    protected BarBuffer[] h;
    /** Shadow paint. */
    protected Paint i;
    /** Bar border paint. */
    protected Paint j;

    private final RectF shadowRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.f = chart;
        this.animator = animator;
        this.a_5 = viewPortHandler;
        c = new Paint(Paint.ANTI_ALIAS_FLAG);
        c.setStyle(Paint.Style.FILL);
        d = new Paint(Paint.ANTI_ALIAS_FLAG);
        d.setStyle(Paint.Style.FILL);
        d.setColor(Color.rgb(0, 0, 0));
        d.setAlpha(120);
        i = new Paint();
        i.setStyle(Paint.Style.FILL);
        j = new Paint(Paint.ANTI_ALIAS_FLAG);
        j.setStyle(Paint.Style.STROKE);
    }

    /** Makes one buffer per data set, sized for its entries. */
    public void initBuffers() {
        BarData data = f.getBarData();
        h = new BarBuffer[data == null ? 0 : data.getDataSetCount()];
        for (int k = 0; k < h.length; k++) {
            h[k] = new BarBuffer(data.b(k).L() * 4);
        }
    }

    /** Draws every data set. */
    public void drawData(Canvas canvas) {
        BarData data = f.getBarData();
        if (data == null) return;
        // This stub rebuilds stale buffers itself before drawing; in MPAndroidChart the chart
        // calls initBuffers when its data changes.
        if (buffersOutdated(data)) initBuffers();
        for (int k = 0; k < data.getDataSetCount(); k++) {
            IBarDataSet set = data.b(k);
            if (set.L() > 0) m(canvas, set, k);
        }
    }

    private boolean buffersOutdated(BarData data) {
        if (h == null || h.length != data.getDataSetCount()) return true;
        for (int k = 0; k < h.length; k++) {
            if (h[k].b.length != data.b(k).L() * 4) return true;
        }
        return false;
    }

    /** Draws one data set. */
    protected void m(Canvas canvas, IBarDataSet dataSet, int index) {
        Transformer trans = f.a(dataSet.K());
        BarData data = f.getBarData();
        j.setColor(dataSet.d());
        j.setStrokeWidth(Utils.c(dataSet.i()));
        boolean drawBorder = dataSet.i() > 0f;
        if (f.c()) {
            i.setColor(dataSet.u());
            // Shadows are drawn for every entry here, even during an x animation; MPAndroidChart
            // stops at the entry count scaled by the x phase.
            for (int k = 0; k < dataSet.L(); k++) {
                float x = dataSet.p(k).n;
                shadowRect.left = x - data.j / 2f;
                shadowRect.right = x + data.j / 2f;
                trans.h(shadowRect);
                if (!a_5.f(shadowRect.right)) continue;
                if (!a_5.g(shadowRect.left)) break;
                shadowRect.top = a_5.b.top;
                shadowRect.bottom = a_5.b.bottom;
                canvas.drawRect(shadowRect, i);
            }
        }
        BarBuffer buffer = h[index];
        buffer.c = animator.getPhaseX();
        buffer.d = animator.getPhaseY();
        buffer.e = f.b(dataSet.K());
        buffer.f = data.j;
        buffer.a(dataSet);
        trans.e(buffer.b);
        boolean singleColor = dataSet.y().size() == 1;
        if (singleColor) c.setColor(dataSet.N());
        for (int k = 0; k + 3 < buffer.b.length; k += 4) {
            if (!a_5.f(buffer.b[k + 2])) continue;
            if (!a_5.g(buffer.b[k])) break;
            if (!singleColor) c.setColor(dataSet.s(k / 4));
            canvas.drawRect(buffer.b[k], buffer.b[k + 1], buffer.b[k + 2], buffer.b[k + 3], c);
            if (drawBorder) {
                canvas.drawRect(buffer.b[k], buffer.b[k + 1], buffer.b[k + 2], buffer.b[k + 3], j);
            }
        }
    }

    /** Draws the highlighted bars over the data. */
    public void h(Canvas canvas, Highlight[] indices) {
        BarData data = f.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = data.b(high.f);
            if (set == null || !set.O()) continue;
            BarEntry e = set.f(high.a, high.b);
            if (!l(e, set)) continue;
            Transformer trans = f.a(set.K());
            d.setColor(set.J());
            d.setAlpha(set.C());
            o(e.n, e.l, data.j / 2f, trans);
            p(high, g);
            canvas.drawRect(g, d);
        }
    }

    /** Sets g to the pixel rectangle of the bar at x with value y. */
    protected void o(float x, float y, float barWidthHalf, Transformer trans) {
        float value = y * animator.getPhaseY();
        // Top is always the larger value, so for a negative bar the point that p records is at the
        // zero line. MPAndroidChart uses the entry's value as top, which puts that point at the
        // bar's end.
        g.set(x - barWidthHalf, Math.max(value, 0f), x + barWidthHalf, Math.min(value, 0f));
        trans.h(g);
    }

    /** Remembers where the highlight was drawn: the middle of the bar's top edge. */
    protected void p(Highlight high, RectF bar) {
        high.setDraw(bar.centerX(), bar.top);
    }

    /** Whether the entry is one of the entries currently drawn. */
    protected boolean l(Entry e, IBarDataSet set) {
        if (e == null) return false;
        int index = set.getEntryIndex(e);
        return index >= 0 && index < set.L() * animator.getPhaseX();
    }
}
