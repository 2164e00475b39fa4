/*
 * Defines the attribute-reading contract that TypedArrayAttributes fulfils, plus the shared set of
 * reserved resource ids that its getters treat as unset.
 */
package ui.attributes

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import be.undo.app.R

abstract class TypedAttributes {
    companion object {
        /**
         * Holds the six null_ resource ids, one each for anim, array, color, drawable, font and
         * string.
         */
        val reservedIds = setOf(
            *arrayOf(
                R.anim.null_,
                R.array.null_,
                R.color.null_,
                R.drawable.null_,
                R.font.null_,
                R.string.null_
            )
        )
    }

    abstract fun getBoolean(index: Int): Boolean
    abstract fun getColorStateList(index: Int): ColorStateList?
    abstract fun getDimensionPixelSize(index: Int): Int
    abstract fun getDrawable(index: Int): Drawable?
    abstract fun getFloat(index: Int): Float
    /**
     * Takes no index, so each implementation picks its own font attribute.
     */
    abstract fun getFont(): Typeface?
    abstract fun getInt(index: Int): Int
    abstract fun getLayoutDimension(index: Int): Int
    abstract fun getResourceId(index: Int): Int
    abstract fun getText(index: Int): CharSequence?
    abstract fun hasValue(index: Int): Boolean
}
