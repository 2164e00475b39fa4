/*
 * Gives a square size whose sides are the display's longer edge in pixels, read from the context's
 * resources on each call. For example, a 1080×2400 display yields 2400×2400.
 */
package view.size

import android.content.Context
import kotlin.math.max

/**
 * Resolve the size of the device's display.
 */
class DisplayMetricsSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        val pixelSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val pixels = Dimension.Pixels(pixelSize)
        return Size(pixels, pixels)
    }

    /**
     * Two resolvers are equal when their contexts are equal, which matches hashCode.
     */
    override fun equals(other: Any?) = this === other || other is DisplayMetricsSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
