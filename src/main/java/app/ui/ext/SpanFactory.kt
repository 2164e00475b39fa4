/*
 * Below API level Q it returns a BackgroundSpan that paints the band itself. From Q on it returns
 * an UnderlineSpan that sets the paint's underline color and thickness.
 */
package app.ui.ext

import android.os.Build
import android.text.style.CharacterStyle

object SpanFactory {

    fun create(dimension: Float, color: Int): CharacterStyle {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // pre-Android 10
            BackgroundSpan(dimension, color)
        } else {
            // Android 10 and later
            UnderlineSpan(dimension, color)
        }
    }
}
