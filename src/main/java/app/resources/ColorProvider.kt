/*
 * Turns color resource IDs into color ints through the held context; bracket indexing does the
 * same lookup.
 */
package app.resources

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorProvider(private val context: Context) {
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

    operator fun get(@ColorRes resId: Int): Int = getColor(resId)
}
