package emission

import app.chartmarker.ChartItem

/**
 * Emission totals and the items of their chart.
 */
data class EmissionChartData(
    val totalSum: Double = 0.0,
    val totalAvg: Double = 0.0,
    val chartItems: List<ChartItem> = emptyList()
)
