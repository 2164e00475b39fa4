package app.chartmarker

import app.chart.ChartHolder
import com.ralrolix.undo.brandbook.chart.ChartView
import ia.i_2
import ka.c_2
import oa.d_2

class ChartMarkerListener(
    private val chart: ChartHolder,
    private val chartView: ChartView,
) : d_2 {
    /**
     * Builds a new marker on every selection, because its line height depends on the highlight's d
     * value.
     */
    override fun a(e: i_2, h: c_2) {
        val marker = chart.barChart
        val markerView = ChartMarkerView(chartView.context, h.d.toInt(), chartView.mainColor)
        markerView.setChartView(chart.barChart)
        marker.setMarker(markerView)
    }

    /**
     * Nothing is cleared when the selection is lost; the last marker stays set.
     */
    override fun b() = Unit
}
