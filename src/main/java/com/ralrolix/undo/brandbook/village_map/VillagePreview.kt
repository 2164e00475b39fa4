/*
 * Draws a title, description and legend over an image at fixed origins built from preview
 * dimension resources, using the same three-line stack and typefaces as the map labels.
 * invalidateItem copies an item's texts and redraws. The texts survive recreation because they are
 * packed into a Bundle that wraps the parent's saved state.
 */
package com.ralrolix.undo.brandbook.village_map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ralrolix.undo.brandbook.R

class VillagePreview(context: Context, attrs: AttributeSet?) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    private val forestString by lazy(LazyThreadSafetyMode.NONE) { resources.getString(R.string.village_forest) }

    private val textMargin1 = resources
        .getDimension(R.dimen.village_map_preview_text_margin_1)

    private val textMargin2 = resources
        .getDimension(R.dimen.village_map_preview_text_margin_2)

    val normalTextSize = resources
        .getDimension(R.dimen.village_map_preview_normal_text_size)

    val bigTextSize = resources
        .getDimension(R.dimen.village_map_preview_big_text_size)

    val titleOrigin: PointF = PointF().apply {
        x = resources.getDimension(R.dimen.village_map_preview_text_margin_start)
        y = resources.getDimension(R.dimen.village_map_preview_text_margin_top)
    }

    /**
     * Property initializers run top to bottom, so the margins and text sizes must stay declared
     * above these origins, or they would be read as 0f.
     */
    val descriptionOrigin: PointF = PointF().apply {
        x = titleOrigin.x
        y = titleOrigin.y + textMargin1 + bigTextSize
    }

    val legendOrigin: PointF = PointF().apply {
        x = descriptionOrigin.x
        y = descriptionOrigin.y + textMargin2 + normalTextSize
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
    }

    var title: String = forestString
    var description: String = ""
    var legend: String = ""

    var blackTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.avenir_black)
        private set

    var bookTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.avenir_book)
        private set

    init {
        // The framework still calls the save and restore hooks only for a view that has an id.
        isSaveEnabled = true
        textPaint.color = ContextCompat.getColor(context, R.color.bg_black2)
    }

    /** Shows the texts of [item] and draws them again. */
    fun invalidateItem(item: VillageMapView.VillageMapItem) {
        title = item.title
        description = item.description
        legend = item.legend
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Typeface and size are reset in this order for each line, because one paint serves all
        // three.
        textPaint.typeface = blackTypeface
        textPaint.textSize = normalTextSize

        canvas.drawText(title, titleOrigin.x, titleOrigin.y, textPaint)

        textPaint.textSize = bigTextSize
        canvas.drawText(description, descriptionOrigin.x, descriptionOrigin.y, textPaint)

        textPaint.typeface = bookTypeface
        textPaint.textSize = normalTextSize
        canvas.drawText(legend, legendOrigin.x, legendOrigin.y, textPaint)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle is the form that onSaveInstanceState writes, and its defaults match the initial
        // property values; any other state goes to the parent unchanged.
        val parcel =
            if (state is Bundle) {
                title = state.getString(TITLE, forestString)
                description = state.getString(DESCRIPTION, "")
                legend = state.getString(LEGEND, "")
                state.getParcelable<Parcelable>(SUPER_STATE)
            } else state
        super.onRestoreInstanceState(parcel)
    }

    override fun onSaveInstanceState(): Parcelable {
        // The parent's state is nested under SUPER_STATE so that onRestoreInstanceState can unwrap
        // it and pass it back.
        val bundle = Bundle()
        bundle.putString(TITLE, title)
        bundle.putString(DESCRIPTION, description)
        bundle.putString(LEGEND, legend)
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        return bundle
    }

    companion object {
        private const val TITLE = "title_key"
        private const val DESCRIPTION = "description_key"
        private const val LEGEND = "legend_key"
        private const val SUPER_STATE = "superState"
    }
}
