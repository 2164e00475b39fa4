// Stand-in for MPAndroidChart, which no registry here serves, with only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart view: draws the bars of its data, lets the user scroll (and, where enabled, zoom),
 * highlights the bar under a tap, tells the listener and draws the marker at the highlighted bar.
 */
public class BarChart extends View implements BarDataProvider {

    protected BarData mData;
    protected Highlight[] mIndicesToHighlight;
    protected IMarker mMarker;

    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private BarChartRenderer renderer = new BarChartRenderer(this, animator, viewPortHandler);
    /**
     * Shown centred when there is no data; MPAndroidChart's default text is "No chart data
     * available." rather than this.
     */
    private OnChartValueSelectedListener selectionListener;

    private String noDataText = "No data";
    private boolean drawBorders;
    private boolean drawBarShadow;
    private boolean drawMarkers = true;
    private boolean highlightFullBarEnabled;
    private boolean doubleTapToZoomEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float xMin;
    private float xMax;
    private float pendingMoveX = Float.NaN;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap = Utils.c(4f);

    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(Utils.c(10f));
        textPaint.setColor(Color.DKGRAY);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(Utils.c(1f));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStrokeWidth(Utils.c(1f));
        // Only tap, scroll and double tap are handled, so a fling stops where the finger leaves;
        // MPAndroidChart by default keeps the content gliding and slowing down.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                highlightAt(e.getX());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!viewPortHandler.canScroll()) return false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                viewPortHandler.translate(-dx, -dy);
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapToZoomEnabled && (scaleXEnabled || scaleYEnabled)) {
                    viewPortHandler.zoom(scaleXEnabled ? 1.4f : 1f, scaleYEnabled ? 1.4f : 1f, e.getX(), e.getY());
                    invalidate();
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // One scale factor goes to every enabled axis; MPAndroidChart, with pinch zoom off
                // as by default, zooms only along the direction the fingers spread.
                if (!scaleXEnabled && !scaleYEnabled) return false;
                float factor = detector.getScaleFactor();
                viewPortHandler.zoom(scaleXEnabled ? factor : 1f, scaleYEnabled ? factor : 1f,
                        detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    // --- data and highlight ---

    public BarData getData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        renderer.initBuffers();
        prepare();
        invalidate();
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** Sets the highlighted values (null clears them) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 || highs[0] == null ? null : highs;
        invalidate();
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Highlights the bar nearest to the tapped x, or clears the highlight when it is tapped again. */
    private void highlightAt(float px) {
        if (mData == null || mData.getEntryCount() == 0) return;
        prepare();
        float x = leftTransformer.valueX(px);
        Highlight found = null;
        BarEntry foundEntry = null;
        for (int k = 0; k < mData.getDataSetCount(); k++) {
            IBarDataSet set = mData.b(k);
            if (!set.O() || set.L() == 0) continue;
            BarEntry e = set.f(x, Float.NaN);
            if (foundEntry == null || Math.abs(e.n - x) < Math.abs(foundEntry.n - x)) {
                Transformer trans = a(set.K());
                foundEntry = e;
                found = new Highlight(e.n, highlightFullBarEnabled ? Float.NaN : e.l,
                        trans.pixelX(e.n), trans.pixelY(e.l), k);
            }
        }
        if (found == null || (valuesToHighlight() && found.isSame(mIndicesToHighlight[0]))) {
            mIndicesToHighlight = null;
            if (selectionListener != null) selectionListener.b();
        } else {
            mIndicesToHighlight = new Highlight[]{found};
            if (selectionListener != null) selectionListener.a(foundEntry, found);
        }
        invalidate();
    }

    /** Highlights the bar of data set dataSetIndex nearest to x and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        // An index past the last data set leaves the highlight as it was and calls no listener;
        // MPAndroidChart clears the highlight and reports that nothing is selected.
        if (mData == null || dataSetIndex >= mData.getDataSetCount()) return;
        prepare();
        IBarDataSet set = mData.b(dataSetIndex);
        if (!set.O() || set.L() == 0) return;
        BarEntry e = set.f(x, Float.NaN);
        Transformer trans = a(set.K());
        Highlight found = new Highlight(e.n, highlightFullBarEnabled ? Float.NaN : e.l,
                trans.pixelX(e.n), trans.pixelY(e.l), dataSetIndex);
        mIndicesToHighlight = new Highlight[]{found};
        if (selectionListener != null) selectionListener.a(e, found);
        invalidate();
    }

    // --- marker ---

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public boolean isDrawMarkersEnabled() {
        return drawMarkers;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    /** Where the marker of a highlight goes: where the renderer last drew that highlight. */
    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{high.getDrawX(), high.getDrawY()};
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !drawMarkers || !valuesToHighlight()) return;
        for (Highlight high : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(high);
            if (e == null) continue;
            float[] pos = getMarkerPosition(high);
            if (!viewPortHandler.isInBounds(pos[0], pos[1])) continue;
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    // --- appearance ---

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    /** When on, a highlight stands for the whole bar rather than its value. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public BarChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    // --- viewport ---

    /** Width of the whole x axis range, in x units. */
    public float getXRange() {
        prepare();
        return xMax - xMin;
    }

    /** Zooms out fully, as far as the visible range limit allows. */
    public void fitScreen() {
        viewPortHandler.fitScreen();
        invalidate();
    }

    /** At most this many x units are shown at once; the rest is reached by scrolling. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        prepare();
        invalidate();
    }

    /** Scrolls so that the left edge of the content shows x (as far as the range allows). */
    public void moveViewToX(float x) {
        prepare();
        if (!viewPortHandler.hasChartDimens()) {
            pendingMoveX = x;
            return;
        }
        viewPortHandler.scrollToX(leftTransformer.pixelX(x) - leftTransformer.pixelX(xMin));
        invalidate();
    }

    @Override
    public Transformer a(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    /** Axes are never drawn upside down here. */
    @Override
    public boolean b(YAxis.AxisDependency axis) {
        return false;
    }

    @Override
    public boolean c() {
        return drawBarShadow;
    }

    /** Works out the axis ranges, the content area and the zoom limit from data and settings. */
    private void prepare() {
        float left = getPaddingLeft();
        float top = getPaddingTop() + gap;
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (mData != null && mData.getEntryCount() > 0) {
            float half = mData.j / 2f;
            xMin = xAxis.rangeMin(mData.getXMin() - half);
            xMax = xAxis.rangeMax(mData.getXMax() + half);
            float yMin = Math.min(0f, mData.getYMin());
            float yMax = Math.max(0f, mData.getYMax());
            leftTransformer.prepare(xMin, xMax, axisLeft.rangeMin(yMin), axisLeft.rangeMax(yMax));
            rightTransformer.prepare(xMin, xMax, axisRight.rangeMin(yMin), axisRight.rangeMax(yMax));
            viewPortHandler.setMinScaleX((xMax - xMin) / visibleXRangeMaximum);
            float labelWidth = textPaint.measureText(format(axisLeft.rangeMax(yMax))) + 2 * gap;
            if (axisLeft.isEnabled()) left += labelWidth;
            if (axisRight.isEnabled()) right -= labelWidth;
            if (xAxis.isEnabled()) bottom -= textPaint.getTextSize() + 2 * gap;
            if (legend.isEnabled() && hasLegendLabels()) bottom -= textPaint.getTextSize() + 2 * gap;
        }
        viewPortHandler.setContentRect(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepare();
        if (!Float.isNaN(pendingMoveX) && viewPortHandler.hasChartDimens()) {
            float x = pendingMoveX;
            pendingMoveX = Float.NaN;
            moveViewToX(x);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return super.onTouchEvent(event);
        boolean handled = scaleGestures.onTouchEvent(event);
        handled = gestures.onTouchEvent(event) || handled;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        return handled;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // --- drawing ---

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        prepare();
        if (drawBorders) canvas.drawRect(viewPortHandler.b, borderPaint);
        // No grid lines are drawn, only axis lines and labels; MPAndroidChart draws grid lines for
        // both axes unless they are switched off.
        drawAxes(canvas);
        int save = canvas.save();
        canvas.clipRect(viewPortHandler.b);
        renderer.drawData(canvas);
        if (valuesToHighlight()) renderer.h(canvas, mIndicesToHighlight);
        canvas.restoreToCount(save);
        drawLegendAndDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawAxes(Canvas canvas) {
        float textSize = textPaint.getTextSize();
        android.graphics.RectF content = viewPortHandler.b;
        if (xAxis.isEnabled() && mData.getDataSetCount() > 0) {
            // The x axis goes under the content; MPAndroidChart puts it on top unless its position
            // is changed.
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            IBarDataSet set = mData.b(0);
            float lastX = -Float.MAX_VALUE;
            // X labels sit only at the entries of the first data set, thinned by granularity;
            // MPAndroidChart spreads them over the axis range by the label count.
            for (int k = 0; k < set.L(); k++) {
                float x = set.p(k).n;
                if (xAxis.isGranularityEnabled() && x - lastX < xAxis.getGranularity()) continue;
                float px = leftTransformer.pixelX(x);
                if (!viewPortHandler.f(px) || !viewPortHandler.g(px)) continue;
                canvas.drawText(format(x), px, content.bottom + gap + textSize, textPaint);
                lastX = x;
            }
        }
        drawValueAxis(canvas, axisLeft, leftTransformer, content.left, Paint.Align.RIGHT, -gap);
        drawValueAxis(canvas, axisRight, rightTransformer, content.right, Paint.Align.LEFT, gap);
    }

    private void drawValueAxis(Canvas canvas, YAxis axis, Transformer trans, float lineX, Paint.Align align, float shift) {
        if (!axis.isEnabled()) return;
        android.graphics.RectF content = viewPortHandler.b;
        canvas.drawLine(lineX, content.top, lineX, content.bottom, linePaint);
        textPaint.setTextAlign(align);
        // Always five labels at evenly split raw values; MPAndroidChart rounds them to tidy steps
        // chosen from the label count, six by default.
        int steps = 4;
        for (int k = 0; k <= steps; k++) {
            float py = content.bottom - content.height() * k / steps;
            canvas.drawText(format(trans.valueY(py)), lineX + shift, py + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    private boolean hasLegendLabels() {
        for (IBarDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) return true;
        }
        return false;
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float textSize = textPaint.getTextSize();
        float baseline = getHeight() - getPaddingBottom() - gap;
        if (legend.isEnabled()) {
            float x = getPaddingLeft() + gap;
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (IBarDataSet set : mData.getDataSets()) {
                String label = set.getLabel();
                if (label == null || label.isEmpty()) continue;
                legendPaint.setColor(set.N());
                canvas.drawRect(x, baseline - textSize, x + textSize, baseline, legendPaint);
                x += textSize + gap;
                canvas.drawText(label, x, baseline, textPaint);
                x += textPaint.measureText(label) + 2 * gap;
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null
                && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - gap, baseline, textPaint);
        }
    }

    private static String format(float value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e9f) return String.valueOf((long) value);
        return String.format(java.util.Locale.getDefault(), "%.1f", value);
    }
}
