/*
 * A delegate for reading fragment arguments, plus visibility shortcuts.
 */
package extensions

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** The fragment argument stored under [key], read on first use. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> bundleProperties(key: String): ReadOnlyProperty<Fragment, T> {
    var value: Any? = null
    // read is kept apart from value so that a stored null is also cached and not looked up again.
    var read = false
    return ReadOnlyProperty { fragment, _ ->
        if (!read) {
            // requireArguments throws if the fragment has no arguments; a missing key yields null.
            value = fragment.requireArguments().get(key)
            read = true
        }
        // The cast is unchecked, so a wrong T fails where the value is used.
        value as T
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
