/*
 * Reads fragment arguments lazily, so nothing is read before first use.
 */
package app.extensions

import androidx.fragment.app.Fragment

/**
 * The argument stored under [key], read on first use; it throws when the argument is absent.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Fragment.params(key: String): Lazy<T> = lazy {
    // The cast to T is unchecked, so a wrong type fails later, where the value is used.
    requireArguments().get(key) as T? ?: throw IllegalArgumentException("Extra with key \"$key\" was not found")
}
