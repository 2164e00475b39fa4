/*
 * Reads dimension resources from the held context, either as a float or as a pixel size.
 */
package app.resources

import android.content.Context

class DimensionProvider(private val context: Context) {
    fun getDimension(resId: Int): Float = context.resources.getDimension(resId)
    fun getDimensionPixelSize(resId: Int): Int = context.resources.getDimensionPixelSize(resId)
}
