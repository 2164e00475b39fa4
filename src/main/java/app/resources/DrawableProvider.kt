/*
 * Loads a drawable resource through the held context; the result is nullable, so callers must
 * handle null.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class DrawableProvider(private val context: Context) {
    fun getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
