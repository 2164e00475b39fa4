/*
 * Sets the TextPaint's underline color and thickness each time the covered text is drawn.
 * UpdateAppearance marks the span as changing only appearance, not text metrics.
 */
package app.ui.ext

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class UnderlineSpan(private val thickness: Float, private val color: Int) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        tp.run {
            underlineColor = color
            underlineThickness = thickness
        }
    }
}
