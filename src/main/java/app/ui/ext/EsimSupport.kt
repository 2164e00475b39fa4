/*
 * Two helpers: a Context shortcut for the eSIM check, and a lazy reader of fragment arguments.
 */
package app.ui.ext

import android.content.Context
import androidx.fragment.app.Fragment

/** Whether this device can hold an eSIM, as [isEsimEnabled] tells for a context. */
fun Context.isEsimEnabled(): Boolean = isEsimEnabled(this)

/**
 * The argument stored under [key], read on first use; it throws when the argument is absent.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Fragment.args(key: String): Lazy<T> = lazy {
    // A stored null fails the same way as a missing key. The cast to T is not checked here, so a
    // value of another type fails only where it is used.
    requireArguments().get(key) as T? ?: throw IllegalArgumentException("Extra with key \"$key\" was not found")
}
