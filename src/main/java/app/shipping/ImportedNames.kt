/*
 * Thin wrappers that give the shipping screen its own names for reading arguments, the toolbar
 * back button, navigation and the error dialog; each forwards to one existing call.
 * navigateForResult is plain navigate, and clearAndNavigate is newRootScreen.
 */
package app.shipping

import android.widget.ImageView
import app.binding.ToolbarBinding
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Screen
import dialog.showErrorDialog
import network.ApiService

/*
 * The names the shipping screen of the SIM swap calls things by, each the declaration it stands
 * for.
 */

/** The argument stored under [key], read on first use. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal fun <T> Fragment.argument(key: String): Lazy<T> = lazy {
    // lazy delays the read until first use, after the arguments are set. A missing key throws
    // IllegalArgumentException naming the key. Because T is erased, a value of the wrong type only
    // fails where it is used.
    requireArguments().get(key) as T? ?: throw IllegalArgumentException("Extra with key \"$key\" was not found")
}

/** The toolbar's back button. */
internal val ToolbarBinding.ivBackButton: ImageView get() = backButton

/** Opens [screen]; a dialog reports its choice to the listener its creator registered. */
internal fun ApiService.navigateForResult(screen: Screen) = navigate(screen)

/** Opens [screen] as the only screen of the stack. */
internal fun ApiService.clearAndNavigate(screen: Screen) = newRootScreen(screen)

/** The error dialog whose button retries with [retry]. */
internal fun Fragment.showErrorDialog(retry: () -> Unit) = showErrorDialog(positiveListener = retry)

/** The error dialog with the texts [title] and [subTitle] and the button [buttonText]. */
internal fun Fragment.showErrorDialog(title: String, subTitle: String, buttonText: Int) =
    showErrorDialog(title = title, subtitle = subTitle, positiveTextRes = buttonText)
