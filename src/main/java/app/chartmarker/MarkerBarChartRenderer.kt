/*
 * Draws bar chart bars and highlights as paths whose corners are rounded by the shared
 * cornerRadius, roundTop and roundBottom settings. Both h and m turn rectangles into paths through
 * createRoundedBarPath, so changing these settings affects bars and highlights alike on the next
 * draw. m first optionally draws a rounded background rectangle spanning the vertical extent of
 * a_5's b rect behind each entry, then fills the data set's buffer and draws each bar from its
 * four coordinates.
 */
package app.chartmarker

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.ralrolix.undo.brandbook.chart.MarkerBarChart
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

/**
 * A [pa.b_2] that draws bars, bar shadows and highlights with rounded corners.
 */
class MarkerBarChartRenderer(
    chart: MarkerBarChart?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Passed as both radii; createRoundedBarPath clamps it per bar, so oversized values stay safe.
     */
    var cornerRadius = 0f
    var roundTop = true
    var roundBottom = true

    /**
     * Reused for every background rectangle, so each loop pass overwrites the previous one.
     */
    private val tempRect = RectF()

    override fun h(canvas: Canvas, indices: Array<out Highlight>) {
        val barData = f.barData
        highlight@ for (high in indices) {
            val set = barData.b(high.f)
            // Highlights with no matching set, or whose set returns false from O(), draw nothing.
            if (set == null || !set.O()) {
                continue@highlight
            }
            val e = set.f(high.a, high.b)
            if (!l(e, set)) {
                continue@highlight
            }
            val trans = f.a(set.K())

            d.color = set.J()
            d.alpha = set.C()
            o(e.n, e.l, barData.j / 2f, trans)
            p(high, g)
            canvas.drawPath(
                createRoundedBarPath(
                    g,
                    cornerRadius,
                    cornerRadius,
                    roundTop,
                    roundBottom
                ),
                d
            )
        }
    }

    /**
     * Draws a data set as rounded rectangles.
     */
    override fun m(canvas: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = f.a(dataSet.K())
        j.color = dataSet.d()
        j.strokeWidth = Utils.c(dataSet.i())
        i.color = dataSet.u()
        if (f.c()) {
            i.color = dataSet.u()
            val halfBarWidth = f.barData.j / 2f
            val phaseX = 1f
            // With phaseX fixed at 1, start equals L() as a whole number, so 12 entries give 12.0
            // and the loop below visits every entry.
            var start = ceil((dataSet.L() * phaseX).toInt().toDouble())
            val end = dataSet.L().toDouble()
            if (start > end) {
                start = end
            }
            for (i in 0 until start.toInt()) {
                val y = (dataSet.p(i) as BarEntry).n
                val rect = tempRect
                // Each rectangle spans the entry's n value plus and minus half of j, so n 3 with j
                // 0.8 gives 2.6 to 3.4 before trans.h transforms it.
                rect.left = y - halfBarWidth
                rect.right = y + halfBarWidth
                trans.h(rect)
                // Entries failing f on their right edge are skipped, while the first entry failing
                // g on its left edge ends the loop and no later entry is drawn.
                if (!(a_5 as ViewPortHandler).f(tempRect.right)) {
                    continue
                }
                if (!(a_5 as ViewPortHandler).g(tempRect.left)) {
                    break
                }
                tempRect.top = (a_5 as ViewPortHandler).b.top
                tempRect.bottom = (a_5 as ViewPortHandler).b.bottom
                canvas.drawRoundRect(tempRect, cornerRadius, cornerRadius, this.i)
            }
        }
        val buffer = h[index]
        buffer.c = 1f
        buffer.d = 1f
        f.b(dataSet.K())
        buffer.e = false
        buffer.f = f.barData.j
        buffer.a(dataSet)
        trans.e(buffer.b)
        // With one color the paint is set once here; otherwise each bar takes s(j / 4) below.
        val isSingleColor = dataSet.y().size == 1
        if (isSingleColor) {
            c.color = dataSet.N()
        }
        var j = 0
        // buffer.b holds four floats per bar in left, top, right, bottom order, so j advances by 4
        // and j 8 is bar 2.
        while (j < buffer.b.size) {
            if ((a_5 as ViewPortHandler).f(buffer.b[j + 2]).not()) {
                j += 4
                continue
            }
            if ((a_5 as ViewPortHandler).g(buffer.b[j]).not()) {
                break
            }

            if (isSingleColor.not()) {
                c.color = dataSet.s(j / 4)
            }
            val barRect = RectF(
                buffer.b[j], buffer.b[j + 1], buffer.b[j + 2],
                buffer.b[j + 3]
            )
            canvas.drawPath(
                createRoundedBarPath(
                    barRect,
                    cornerRadius,
                    cornerRadius,
                    roundTop,
                    roundBottom
                ),
                c
            )
            j += 4
        }
    }

    companion object {
        /**
         * Each corner uses radiusTopLeft horizontally and radiusBottomLeft vertically, clamped to
         * half the width and half the height. A 20 by 100 rectangle with radius 15 gets 10 and 15,
         * leaving 0 of straight top edge and 70 of straight side.
         */
        private fun createRoundedBarPath(
            r: RectF,
            radiusTopLeft: Float,
            radiusBottomLeft: Float,
            roundTop: Boolean,
            roundBottom: Boolean
        ): Path {
            val top = r.top
            val left = r.left
            val right = r.right
            val bottom = r.bottom

            val width = right - left
            val height = bottom - top

            var rTopLeft = radiusTopLeft
            var rBottomLeft = radiusBottomLeft

            if (rTopLeft < 0f) rTopLeft = 0f
            if (rBottomLeft < 0f) rBottomLeft = 0f

            if (rTopLeft > width / 2f) rTopLeft = width / 2f
            if (rBottomLeft > height / 2f) rBottomLeft = height / 2f

            val widthMinusCorners = width - 2 * rTopLeft
            val heightMinusCorners = height - 2 * rBottomLeft

            return Path().apply {
                // The path starts on the right edge below the top corner and runs
                // counterclockwise: top corner, top edge, left side, bottom, then back up the
                // right side.
                moveTo(right, top + rBottomLeft)

                if (roundTop) {
                    rQuadTo(0f, -rBottomLeft, -rTopLeft, -rBottomLeft)
                    rLineTo(-widthMinusCorners, 0f)
                    rQuadTo(-rTopLeft, 0f, -rTopLeft, rBottomLeft)
                    rLineTo(0f, heightMinusCorners)
                } else {
                    // Square corners use lines with the same total displacement as the curves, so
                    // either branch ends where the next segment expects.
                    rLineTo(0f, -rBottomLeft)
                    rLineTo(-rTopLeft, 0f)
                    rLineTo(-widthMinusCorners, 0f)
                    rLineTo(-rTopLeft, 0f)
                    rLineTo(0f, rBottomLeft)
                    rLineTo(0f, heightMinusCorners)

                }

                if (roundBottom) {
                    rQuadTo(0f, rBottomLeft, rTopLeft, rBottomLeft)
                    rLineTo(widthMinusCorners, 0f)
                    rQuadTo(rTopLeft, 0f, rTopLeft, -rBottomLeft)
                    rLineTo(0f, -heightMinusCorners)
                } else {
                    rLineTo(0f, rBottomLeft)
                    rLineTo(rTopLeft, 0f)
                    rLineTo(widthMinusCorners, 0f)
                    rLineTo(rTopLeft, 0f)
                    rLineTo(0f, -rBottomLeft)
                    rLineTo(0f, -heightMinusCorners)
                }

                // Both bottom branches return to the start point, so close() adds no visible
                // segment.
                close()
            }
        }
    }
}
