/*
 * Draws the span's text as is, then fills a band of the given height and color up from the line's
 * bottom, as wide as the measured text. getSize reports that same measured width, so layout leaves
 * room for exactly what is drawn.
 */
package app.ui.ext

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class BackgroundSpan(private val height: Float, color: Int) : ReplacementSpan() {

    private val paint = Paint().apply { setColor(color) }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The band is painted after the text, so it covers any part of the glyphs that reaches
        // into it.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        canvas.drawRect(
            x,
            bottom - height,
            x + paint.measureText(text, start, end),
            bottom.toFloat(),
            this.paint
        )
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).roundToInt()
    }
}
