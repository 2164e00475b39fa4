/*
 * Extension that forwards the style resource to TextView.setTextAppearance.
 */
package styles

import android.widget.TextView
import androidx.annotation.StyleRes

/** Applies the text appearance [styleRes] (font and size) to the text view. */
fun TextView.setTextStyle(@StyleRes styleRes: Int) {
    setTextAppearance(styleRes)
}
