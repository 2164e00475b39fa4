/*
 * Replaces BarChart's marker drawing. Markers are drawn only when a marker is set, marker drawing
 * is enabled and there are highlights. For each highlight, the code looks up its data set and bar
 * entry, refreshes the marker with that entry and draws it at the chart's marker position for the
 * highlight.
 */
package com.ralrolix.undo.brandbook.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class MarkerBarChart(context: Context, attrs: AttributeSet) : BarChart(context, attrs) {
    override fun drawMarkers(canvas: Canvas) {
        if (mMarker != null && isDrawMarkersEnabled && valuesToHighlight()) {
            for (i in mIndicesToHighlight.indices) {
                val highlight: Highlight = mIndicesToHighlight[i]
                val set: IBarDataSet = mData.getDataSetByIndex(highlight.dataSetIndex)
                // The safe cast yields null when there is no entry or it is not a BarEntry, and
                // the loop then skips that highlight.
                val entry = mData.getEntryForHighlight(mIndicesToHighlight[i]) as? BarEntry
                val entryIndex = set.getEntryIndex(entry)
                if (entry == null) {
                    continue
                }
                if (entryIndex > set.entryCount * 1f) continue
                val pos = getMarkerPosition(highlight)
                // The marker content is updated for this entry before it is drawn.
                mMarker.refreshContent(entry, highlight)
                mMarker.draw(canvas, pos[0], pos[1])
            }
        }
    }
}
