/*
 * Implements TypedAttributes over an Android TypedArray, returning fixed defaults for absent
 * attributes and treating values that reference a reserved null_ resource as unset. Callers must
 * call recycle when done and not use the instance afterward.
 */
package ui.attributes

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

class TypedArrayAttributes(
    val context: Context,
    val typedArray: TypedArray
) : TypedAttributes() {
    /**
     * Boolean, dimension, float, int and layout getters skip the reserved check and read the raw
     * value.
     */
    override fun getBoolean(index: Int) = typedArray.getBoolean(index, false)

    override fun getColorStateList(index: Int): ColorStateList? =
        if (isReserved(index)) null else typedArray.getColorStateList(index)

    /**
     * -1 marks an absent dimension; hasValue tells it apart from a stored value.
     */
    override fun getDimensionPixelSize(index: Int) = typedArray.getDimensionPixelSize(index, -1)

    override fun getDrawable(index: Int): Drawable? =
        if (isReserved(index)) null else typedArray.getDrawable(index)

    override fun getFloat(index: Int) = typedArray.getFloat(index, -1f)

    // The font is read from attribute index 24 of the wrapped array.
    override fun getFont(): Typeface? = if (isReserved(24)) {
        null
    } else {
        val fontResId = typedArray.getResourceId(24, 0)
        // A nonzero id means the attribute references a font resource; otherwise it is read as a
        // family name string.
        if (fontResId != 0) {
            ResourcesCompat.getFont(context, fontResId)
        } else {
            // Style 0 is Typeface.NORMAL; a null name from an unset attribute yields the default
            // typeface.
            Typeface.create(
                typedArray.getString(24), 0
            )
        }
    }

    override fun getInt(index: Int) = typedArray.getInt(index, -1)

    /**
     * The -1 default equals MATCH_PARENT, so only hasValue separates a missing value from
     * match_parent.
     */
    override fun getLayoutDimension(index: Int) = typedArray.getLayoutDimension(index, -1)

    override fun getResourceId(index: Int): Int =
        if (isReserved(index)) 0 else typedArray.getResourceId(index, 0)

    override fun getText(index: Int): CharSequence? =
        if (isReserved(index)) null else typedArray.getText(index)

    override fun hasValue(index: Int) = typedArray.hasValue(index)

    /**
     * An index counts as reserved when its value resolves to an id in reservedIds; plain
     * non-reference values read as id 0.
     */
    fun isReserved(index: Int) = typedArray.getResourceId(index, 0) in reservedIds

    fun recycle() {
        // The TypedArray must not be touched after this, so no getter may run afterwards.
        typedArray.recycle()
    }
}
