/*
 * Shows three values as a row of segments weighted by size, each with its own indicator and
 * caption for data, calls and SMS. setPercentages works out each segment's visibility, layout
 * weight, opacity and text from the three numbers in one pass. init inflates the layout and starts
 * the chart with the sample values 2, 1 and 1.
 */
package com.ralrolix.undo.brandbook.triple_percentage_chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ralrolix.undo.brandbook.R
import app.ui.ext.Formatters
import y3.TriplePercentageChartBinding

class TriplePercentageChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val binding: TriplePercentageChartBinding

    init {
        // Inflated without attaching, so the binding is made from the returned root, which is then
        // added as a child.
        val chartView = LayoutInflater.from(context).inflate(R.layout.view_triple_percentage_chart, this, false)
        binding = TriplePercentageChartBinding.bind(chartView)

        addView(chartView)

        setPercentages(2f, 1f, 1f)
    }

    /**
     * For 2, 1, 1 the coefficient is 40 / 4 = 10, giving alphas of 0.4, 0.3 and 0.3. For
     * non-negative input each alpha stays between 0.2 and 0.6. When all values are zero, 40 / 0 is
     * infinite, isFinite rejects it, and every alpha is 0.2.
     */
    fun setPercentages(first: Float, second: Float, third: Float) {
        binding.run {
            // Extra opacity share per unit of value; 0 when all values are zero
            val coefficient: Float = (40 / (first + second + third)).takeIf { it.isFinite() } ?: 0f

            // The first segment hides only when it is zero and another value is not. With all
            // zeros it stays visible with weight 1, so the row still shows one segment.
            cvFirst.visibility = if (first == 0f && (second != 0f || third != 0f)) View.GONE else View.VISIBLE
            cvFirst.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                if (first == 0f && second == 0f && third == 0f) 1f else first
            ).apply {
                // Only the first two segments get an end margin, which gives gaps between
                // neighbours and none after the last one.
                marginEnd = resources.getDimensionPixelSize(R.dimen.size_2)
            }

            cvFirst.alpha = (coefficient * first + 20) / 100
            cvIndicatorFirst.alpha = (coefficient * first + 20) / 100
            // The raw value is printed before the percent sign, not its share of the sum.
            mtvFirst.text = "${Formatters.formatRoundOneDecimal(first.toDouble())}% ${resources.getString(R.string.data)}"

            // A zero value hides the segment, and its weight of zero claims no space.
            cvSecond.visibility = if (second != 0f) View.VISIBLE else View.GONE
            cvSecond.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                second
            ).apply {
                marginEnd = resources.getDimensionPixelSize(R.dimen.size_2)
            }
            cvSecond.alpha = (coefficient * second + 20) / 100
            cvIndicatorSecond.alpha = (coefficient * second + 20) / 100
            mtvSecond.text = "${Formatters.formatRoundOneDecimal(second.toDouble())}% ${resources.getString(R.string.calls)}"

            cvThird.visibility = if (third != 0f) View.VISIBLE else View.GONE
            cvThird.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                third
            )
            cvThird.alpha = (coefficient * third + 20) / 100
            cvIndicatorThird.alpha = (coefficient * third + 20) / 100
            mtvThird.text = "${Formatters.formatRoundOneDecimal(third.toDouble())}% ${resources.getString(R.string.sms)}"
        }
    }
}
