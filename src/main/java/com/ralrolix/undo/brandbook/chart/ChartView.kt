/*
 * Hosts an inflated bar chart inside a vertical LinearLayout, taking the bar and highlight colors
 * from XML attributes, with color resources as the fallback. The init block turns off the chart's
 * axes, legend, border, shadow and zoom. It sets a renderer that rounds only the top corners of
 * the bars and registers a listener for value selection. setData turns ChartItem values into bars,
 * fixes the y range and scrolls to the last ten bars. moveTo then highlights one of those bars and
 * does nothing until data is set.
 */
package com.ralrolix.undo.brandbook.chart

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.chartmarker.ChartItem
import app.chartmarker.ChartMarkerListener
import app.chartmarker.MarkerBarChartRenderer
import com.ralrolix.undo.brandbook.R
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import databinding.ChartViewBinding
import java.util.ArrayList

class ChartView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val binding = ChartViewBinding
        .inflate(LayoutInflater.from(context), this)
    @ColorInt
    var mainColor: Int
        private set
    @ColorInt
    private var highlightColor: Int

    init {
        mainColor = ContextCompat.getColor(context, R.color.chart_bar_color)
        highlightColor = ContextCompat.getColor(context, R.color.chart_bar_highlight_color)
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        this.orientation = VERTICAL
        // Attributes not set in XML fall back to the same resource colors as the lines above.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChartView, 0, 0)
        mainColor = typedArray.getColor(
            R.styleable.ChartView_mainColor,
            ContextCompat.getColor(context, R.color.chart_bar_color)
        )
        highlightColor = typedArray.getColor(
            R.styleable.ChartView_highLightColor,
            ContextCompat.getColor(context, R.color.chart_bar_highlight_color)
        )
        // Returns the TypedArray to the system, so it must not be read after this line.
        typedArray.recycle()
        binding.chart.apply {
            description = null
            setNoDataText(null)
            setDrawBorders(false)
            setDrawBarShadow(false)
            legend.isEnabled = false
            xAxis.apply {
                isEnabled = false
                setGranularityEnabled(true)
                granularity = 1e-5f
            }
            axisLeft.isEnabled = false
            axisRight.isEnabled = false
            isHighlightFullBarEnabled = true
            axisLeft.apply {
                // Bars grow from a baseline of zero instead of the lowest value.
                axisMinimum = 0f
            }
            // Leaves one x unit of empty room before the first bar.
            xAxis.spaceMin = 1.0f
            isDoubleTapToZoomEnabled = false
            isScaleYEnabled = false
            isScaleXEnabled = false
            // The 2 dp radius is converted to pixels with the system display metrics, and only the
            // bar tops are rounded.
            renderer = MarkerBarChartRenderer(this, animator, viewPortHandler).apply {
                cornerRadius =
                    TypedValue
                        .applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            Resources.getSystem().displayMetrics
                        )
                roundTop = true
                roundBottom = false
            }
            setOnChartValueSelectedListener(ChartMarkerListener(binding, this@ChartView))
            invalidate()
        }
    }

    /**
     * Highlights the bar under a point of the visible bars, given as a share of the width from 0
     * (left) to 1 (right). The last bars are the visible ones (see setData).
     */
    fun moveTo(fraction: Float) {
        val count = binding.chart.data?.entryCount ?: return
        if (count == 0) return
        val visible = minOf(count, 10)
        // For example, with 25 bars and fraction 0.35, the index is 25 - 10 + 3 = 18; fraction 1.0
        // gives 25, which is clamped to the last index, 24.
        val index = (count - visible + (fraction * visible).toInt()).coerceIn(0, count - 1)
        // setData uses each list index as the x value, so the index doubles as x here, on data set
        // 0.
        binding.chart.highlightValue(index.toFloat(), 0)
    }

    fun setData(values: List<ChartItem>) {
        binding.chart.let { chart ->
            val maxValue = values.maxOfOrNull { it.value } ?: 0f
            // Each bar's x is its position in the list, and the ChartItem is kept on the entry as
            // its data.
            val barsData = ArrayList<BarEntry>(values.size).apply {
                values.forEachIndexed { index, entry ->
                    add(
                        BarEntry(
                            index.toFloat(),
                            // no bar is drawn lower than 1/50 of the highest one
                            when {
                                maxValue == 0f -> 1f
                                // With a maximum of 100, a value of 1 gives 100 > 50 and draws at
                                // height 2, and a value of 0 gives infinity and draws at height 2
                                // as well. If the maximum is 0, every bar has height 1.
                                maxValue / entry.value > 50F -> {
                                    maxValue / 50F
                                }
                                else -> entry.value
                            },
                            entry
                        )
                    )
                }
            }
            val dataSet = BarDataSet(barsData, null).apply {
                // Keeps the RGB of mainColor but forces full opacity.
                val color =
                    Color.argb(
                        255,
                        Color.red(mainColor),
                        Color.green(mainColor),
                        Color.blue(mainColor)
                        )
                setColor(color)
                highLightColor = highlightColor
                setHighLightAlpha(255)
            }
            val data = BarData(dataSet)
            // Fewer bars get more room on the right: 4 bars give 3 units, and 8 or more drop to
            // the floor of 1.
            val spaceMax = 5.0f - barsData.size.toFloat() / 2
            chart.xAxis.spaceMax = if (spaceMax >= 1f) spaceMax else 1f
            data.barWidth = .96f
            data.dataSets.forEach { set -> set.notifyDataSetChanged() }
            // Clears the old highlight before the data is replaced.
            chart.highlightValues(null)
            chart.data = data

            // Resets any zoom before the ten-bar visible range is applied.
            chart.fitScreen()

            chart.setVisibleXRangeMaximum(10f)
            chart.axisLeft.let {
                // Doubles the tallest bar for headroom. When all values are 0 the bars have height
                // 1, so the axis goes to 100 and they stay low.
                val max = if (maxValue != 0f) data.yMax * 2F else data.yMax * 100
                it.axisMaximum = max
            }
            chart.apply {
                val xValue = xRange
                // Moves the viewport toward the end of the x range so the latest bars are shown.
                moveViewToX(xValue)
            }
            binding.chart.invalidate()
        }
    }
}
