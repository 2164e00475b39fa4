/*
 * Shows a zoomable village map image and paints a label block for each of five places, plus a
 * black square that marks the selected place. Place positions are fixed in source-image pixels.
 * Each draw converts them to view coordinates with sourceToViewCoord, so labels and the square
 * follow pan and zoom, while the text keeps its dimension-resource size. A step function over
 * screen width picks a scale, and getCategoryAnchor gives outside code a point to centre on.
 * Callers change the marked place through setSelectedCategoryMark, which also requests a redraw.
 */
package com.ralrolix.undo.brandbook.village_map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.types.PlaceType
import com.ralrolix.undo.brandbook.R
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class VillageMapView(
    context: Context,
    attrs: AttributeSet?
) : SubsamplingScaleImageView(context, attrs) {

    companion object {
        const val ZERO = 0

        // Distance from the screen centre to the title padding, in source pixels.
        private fun computeForestOffset(vmv: VillageMapView): Float {
            val deviceWidth = vmv.context.resources.displayMetrics.widthPixels
            // The integer subtraction runs before the float division: a 1080 px screen with 40 px
            // padding and scale 1f gives (540 - 40) / 1f = 500f, and a 1440 px screen with scale
            // 1.4f gives 680 / 1.4 ≈ 485.7f.
            return (deviceWidth / 2 - vmv.titleLeftPadding) / vmv.calculatedScale
        }
    }

    // The hit box of each category, built once by the map screen.
    val cache = mutableMapOf<PlaceType, Rect>()
    /**
     * Only onDraw reads this, and assigning it directly does not redraw, so callers should use
     * setSelectedCategoryMark.
     */
    var selectedCategory: PlaceType? = null

    private val forestName by lazy(LazyThreadSafetyMode.NONE) { resources.getString(R.string.village_forest) }
    private val schoolName by lazy(LazyThreadSafetyMode.NONE) { resources.getString(R.string.village_school) }
    private val hospitalName by lazy(LazyThreadSafetyMode.NONE) { resources.getString(R.string.village_hospital) }
    private val farmName by lazy(LazyThreadSafetyMode.NONE) { resources.getString(R.string.village_farm) }
    private val beehivesName by lazy(LazyThreadSafetyMode.NONE) { resources.getString(R.string.village_beehives) }

    private val textPaint = Paint()
    private val boxPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        style = Paint.Style.FILL
    }

    /**
     * In source pixels, this is the side of the selection square and the lift of the label lines
     * above the highlight points.
     */
    private val labelOffset = 42f

    private val forestString: String
        get() = forestName

    private val schoolString: String
        get() = schoolName

    private val hospitalString: String
        get() = hospitalName

    private val farmString: String
        get() = farmName

    private val beehivesString: String
        get() = beehivesName

    // Scale chosen by screen width.
    private val calculatedScaleLazy = lazy(LazyThreadSafetyMode.NONE) {
        val deviceWidth = context.resources.displayMetrics.widthPixels
        // The ranges are inclusive and leave no gaps, so 1100 px gives 1f, 1101 px gives 1.4f and
        // a 1440 px screen gets 1.4f; the top value equals the maxScale set in init.
        when (deviceWidth) {
            in 0..1100 -> 1f
            in 1101..1500 -> 1.4f
            in 1501..1800 -> 1.75f
            else -> 2f
        }
    }

    private val calculatedScale: Float
        get() = calculatedScaleLazy.value

    /**
     * This is lazy so that it reads titleLeftPadding, which is declared further down, only after
     * construction; an eager initializer here would see 0.
     */
    private val forestOffsetLazy = lazy(LazyThreadSafetyMode.NONE) {
        computeForestOffset(this)
    }

    private val forestOffset: Float
        get() = forestOffsetLazy.value

    /**
     * Only the titles come from resources; description and legend are empty, so onDraw draws
     * nothing for those lines until items is replaced.
     */
    var items = listOf(
        VillageMapItem(PlaceType.FOREST, forestString, "", ""),
        VillageMapItem(PlaceType.SCHOOL, schoolString, "", ""),
        VillageMapItem(PlaceType.HOSPITAL, hospitalString, "", ""),
        VillageMapItem(PlaceType.FARM, farmString, "", ""),
        VillageMapItem(PlaceType.BEEHIVES, beehivesString, "", "")
    )

    var titleLeftPadding =
        context.resources.getDimensionPixelSize(R.dimen.village_map_title_left_padding)
        private set

    var blackTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.avenir_black)
        private set

    var bookTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.avenir_book)
        private set

    var textColor =
        ContextCompat.getColor(context, R.color.bg_black2)
        private set

    var normalTextSize = resources.getDimension(R.dimen.village_map_normal_text_size)
        private set

    var bigTextSize = resources.getDimension(R.dimen.village_map_big_text_size)
        private set

    var textMargin1 = resources.getDimension(R.dimen.village_map_text_margin_1)
        private set

    var textMargin2 = resources.getDimension(R.dimen.village_map_text_margin_2)
        private set

    /**
     * This is screen pixels; getCategoryAnchor halves it and divides by the scale to turn it into
     * a source-pixel shift.
     */
    var itemSlotHeight = (resources.getDimension(R.dimen.village_map_item_height) +
            resources.getDimension(R.dimen.village_map_item_margin_bottom))
        private set

    init {
        maxScale = 2f
    }

    fun getCategoryAnchor(category: PlaceType): PointF? {
        // Only the forest is shifted in x, by forestOffset; every place moves down by half a slot,
        // e.g. slot 200 at scale 1.4f gives 200 / 2.8 ≈ 71.4. The when has no else, so a new
        // PlaceType value needs a branch here.
        val offset: Pair<Float, Float> = when (category) {
            PlaceType.FOREST -> Pair(forestOffset, itemSlotHeight / (2 * calculatedScale))
            PlaceType.SCHOOL -> Pair(ZERO.toFloat(), itemSlotHeight / (2 * calculatedScale))
            PlaceType.HOSPITAL -> Pair(ZERO.toFloat(), itemSlotHeight / (2 * calculatedScale))
            PlaceType.FARM -> Pair(ZERO.toFloat(), itemSlotHeight / (2 * calculatedScale))
            PlaceType.BEEHIVES -> Pair(ZERO.toFloat(), itemSlotHeight / (2 * calculatedScale))
        }
        return anchorPoints[category]?.run { PointF(x + offset.first, y + offset.second) }
    }

    val initialCenterPoint: PointF?
        get() = getCategoryAnchor(PlaceType.FOREST)

    val newScale: Float
        get() = calculatedScale

    // Points below are in source image pixels.
    val highlightPoints = mapOf(
        PlaceType.FOREST to PointF(110f, 1105f),
        PlaceType.SCHOOL to PointF(1140f, 1066f),
        PlaceType.HOSPITAL to PointF(2076f, 1639f),
        PlaceType.FARM to PointF(3307f, 1589f),
        PlaceType.BEEHIVES to PointF(2718f, 2753f)
    )

    val anchorPoints = mapOf(
        PlaceType.FOREST to PointF(108f, 1105f),
        PlaceType.SCHOOL to PointF(1397f, 1009f),
        PlaceType.HOSPITAL to PointF(2389f, 1634f),
        PlaceType.FARM to PointF(3577f, 1581f),
        PlaceType.BEEHIVES to PointF(2983f, 2727f)
    )

    /**
     * Baselines sit labelOffset above each highlight point, lowered by normalTextSize / 1.75, a
     * screen-pixel size mixed into source coordinates: with size 35 the school y is 1066 - 42 + 20
     * = 1044. highlightPoints and normalTextSize must stay declared above this line.
     */
    val labelPoints = mapOf(
        PlaceType.FOREST to PointF(108f, 1177f),
        PlaceType.SCHOOL to PointF(1234f, (highlightPoints[PlaceType.SCHOOL]!!.y - labelOffset) + (normalTextSize / 1.75f)),
        PlaceType.HOSPITAL to PointF(2169f, (highlightPoints[PlaceType.HOSPITAL]!!.y - labelOffset) + (normalTextSize / 1.75f)),
        PlaceType.FARM to PointF(3401f, (highlightPoints[PlaceType.FARM]!!.y - labelOffset) + (normalTextSize / 1.75f)),
        PlaceType.BEEHIVES to PointF(2812f, (highlightPoints[PlaceType.BEEHIVES]!!.y - labelOffset) + (normalTextSize / 1.75f))
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until the image is loaded, source points cannot be mapped, so nothing of this view's own
        // is drawn.
        if (!isReady) return

        textPaint.isAntiAlias = true
        textPaint.color = textColor

        selectedCategory?.let { category ->
            val p0 = highlightPoints[category]
            p0?.let {
                // This corner lies labelOffset right of and above the highlight point. Together
                // with that point it spans the square, whose view top comes from p and bottom from
                // p0, so it scales with zoom.
                val p = PointF().apply {
                    x = it.x + labelOffset
                    y = it.y - labelOffset
                }
                val point = sourceToViewCoord(p)
                val rect = sourceToViewCoord(p0)
                if (point != null && rect != null) {
                    canvas.drawRect(
                        rect.x,
                        point.y,
                        point.x,
                        rect.y,
                        boxPaint
                    )
                }
            }
        }

        items.forEach { item ->
            val point = sourceToViewCoord(labelPoints[item.category])
            if (point != null) {
                // The lines stack down from the label point: the title sits on its baseline, the
                // description a margin plus the big size lower, and the legend a further margin
                // plus the normal size below that.
                val textCoordinateX = point.x
                val textCoordinateY1 = point.y
                val textCoordinateY2 = point.y + textMargin1 + bigTextSize
                val textCoordinateY3 = textCoordinateY2 + textMargin2 + normalTextSize
                // The paint is shared, so typeface and size are set before each line rather than
                // kept from the previous item.
                textPaint.typeface = blackTypeface
                textPaint.textSize = normalTextSize
                canvas.drawText(item.title, textCoordinateX, textCoordinateY1, textPaint)
                textPaint.textSize = bigTextSize
                canvas.drawText(item.description, textCoordinateX, textCoordinateY2, textPaint)
                textPaint.typeface = bookTypeface
                textPaint.textSize = normalTextSize
                canvas.drawText(item.legend, textCoordinateX, textCoordinateY3, textPaint)
            }
        }
    }

    fun setSelectedCategoryMark(category: PlaceType?) {
        // A null category removes the square on the next draw.
        selectedCategory = category
        invalidate()
    }

    data class VillageMapItem(
        val category: PlaceType,
        val title: String,
        val description: String,
        val legend: String
    )
}
