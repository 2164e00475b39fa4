/*
 * Pairs a bar's float value with the description its marker shows.
 */
package app.chartmarker

data class ChartItem(val value: Float, val description: String)
