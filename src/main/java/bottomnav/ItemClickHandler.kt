/*
 * Turns a stored lambda into a View.OnClickListener and hands it the clicked view.
 */
package bottomnav

import android.view.View

/**
 * Passes a click on to the listener held in target; kind 0 is the only kind the navigation bar
 * uses.
 */
class ItemClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {

    /**
     * target must be a one-argument function, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        (target as (View) -> Unit).invoke(view)
    }
}
