package textcolor

import android.widget.TextView
import androidx.annotation.ColorRes

/** Shows the text in the colour [color]. */
fun TextView.tintText(@ColorRes color: Int) {
    // Resolves the colour resource through the view's context and sets it as the text colour.
    setTextColor(context.getColor(color))
}
