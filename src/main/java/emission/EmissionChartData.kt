package emission

import app.chartmarker.ChartItem

/**
 * Emission totals and the items of their chart.
 */
data class EmissionChartData(
    val totalSum: Double,
    val totalAvg: Double,
    val chartItems: List<ChartItem>
)
