/*
 * Shows a chart marker made of two text labels, a vertical line and a square, all tinted with the
 * constructor color, with the line as tall as the given height. b writes the same kilogram value
 * and description into both labels with different line breaks and hides the right one. c then
 * shows exactly one label, picked by where the marker would sit, and getOffset supplies the offset
 * that c reads.
 */
package app.chartmarker

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import app.text.StyledTextBuilder.buildDefaultStyledText
import app.ui.ext.Formatters
import com.ralrolix.undo.brandbook.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class ChartMarkerView(
    context: Context?, height: Int, @ColorInt color: Int
) : MarkerView(context, R.layout.view_chart_marker) {

    private val leftLabel: TextView = findViewById(R.id.tvInfoLeft)
    private val rightLabel: TextView = findViewById(R.id.tvInfoRight)

    init {
        val vLine: View = findViewById(R.id.vLine)
        val vSquare: View = findViewById(R.id.vSquare)
        vLine.layoutParams.height = height

        leftLabel.setTextColor(color)
        rightLabel.setTextColor(color)
        vLine.setBackgroundColor(color)
        vSquare.setBackgroundColor(color)
    }

    override fun b(e: Entry?, highlight: Highlight?) {
        // Entries that are not BarEntry, or whose m is not a ChartItem, leave the labels unchanged
        // and skip super.b.
        val item = ((e as? BarEntry)?.m as? ChartItem) ?: return
        val value = context.getString(R.string.kg_format, Formatters.formatKilograms(item.value.toDouble()))
        // The left label puts the break after the value and the right label puts it before the
        // description, so both read value then description.
        val valueStr = "$value\n"
        val boldColor = R.color.bg_black2
        val normalColor = R.color.bg_black2
        val textColorLeft = buildDefaultStyledText(
            context, valueStr, item.description, boldColor, normalColor
        )
        val textColorRight = buildDefaultStyledText(
            context, value, "${'\n'}${item.description}", boldColor, normalColor
        )
        leftLabel.text = textColorLeft
        rightLabel.text = textColorRight
        // The right label starts hidden; c decides which label ends up visible.
        rightLabel.visibility = View.INVISIBLE
        super.b(e, highlight)
    }

    /**
     * Will switch hidden labels in order to keep the info in frame.
     */
    override fun c(posX: Float, posY: Float): MPPointF {
        // Example: posX 40 with offset m of -60 gives -20, so the right label shows and the left
        // hides; posX 100 gives 40 and the reverse.
        val hidden = (posX + offset.m) < 0
        rightLabel.visibility = if (hidden.not()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        leftLabel.visibility = if (hidden) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        return offset
    }

    override fun getOffset(): MPPointF {
        // A 200 by 80 view yields (-100, -80), half its width left and its full height up.
        return MPPointF(-width.toFloat() / 2, -height.toFloat())
    }
}
