/*
 * Each call to a builds a new ChartMarkerView tinted with the chart view's main color and sets it
 * as the binding chart's marker, replacing the previous one; b does nothing.
 */
package app.chartmarker

import databinding.ChartViewBinding
import com.ralrolix.undo.brandbook.chart.ChartView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartMarkerListener(
    private val chart: ChartViewBinding,
    private val chartView: ChartView,
) : OnChartValueSelectedListener {
    override fun a(e: Entry, h: Highlight) {
        val marker = chart.chart
        // The highlight's d value, truncated toward zero (87.9 becomes 87), becomes the marker's
        // vertical line height in pixels.
        val markerView = ChartMarkerView(chartView.context, h.d.toInt(), chartView.mainColor)
        markerView.setChartView(chart.chart)
        marker.setMarker(markerView)
    }

    override fun b() = Unit
}
