/*
 * Shows an error alert as a child dialog of a Fragment, filling any missing title, subtitle or
 * button text with generic error strings. The positive button dismisses the dialog and then calls
 * the caller's listener, and back forwards to the optional back listener. Nothing is shown when
 * the fragment has no activity or is not added, when a dialog under the same fragment-name tag or
 * a SESSION_EXPIRED dialog already exists, or when the child manager's state is saved. Any
 * exception from showing is sent to Sentry instead of crashing.
 */
package dialog

import androidx.fragment.app.Fragment
import app.alert.dialog.AlertDialogFragment
import app.alert.dialog.BackCallbackListener
import app.alert.dialog.DialogCallbackListener
import app.ui.ext.getFragmentName
import be.undo.app.R
import io.sentry.Sentry

fun Fragment.showErrorDialog(
    title: String? = null,
    titleRes: Int? = null,
    subtitle: String? = null,
    subtitleRes: Int? = null,
    positiveTextRes: Int? = null,
    positiveListener: (() -> Unit)? = null,
    backListener: (() -> Unit)? = null,
) {
    if (activity != null && isAdded) {
        val builder = AlertDialogFragment.Builder()
        // A title string takes priority over titleRes, and titleRes is used only when title is
        // null; the subtitle follows the same rule.
        if (title == null) {
            builder.titleRes = titleRes ?: R.string.alert_something_went_wrong_title
        } else {
            builder.title = title
        }
        if (subtitle == null) {
            builder.subtitleRes = subtitleRes ?: R.string.alert_something_went_wrong_subtitle
        } else {
            builder.subtitle = subtitle
        }
        builder.positiveTextRes = positiveTextRes ?: R.string.alert_try_again_button_text
        builder.positiveListener = DialogCallbackListener {
            it.dismiss()
            if (positiveListener != null) {
                positiveListener()
            }
        }
        builder.backListener = BackCallbackListener {
            backListener?.invoke()
        }

        val dialogFragmentName = getFragmentName(this)

        val isFragmentNull = childFragmentManager.findFragmentByTag(dialogFragmentName) == null

        // Skip when this dialog or a session-expired dialog is already shown
        if (isFragmentNull &&
            requireActivity().supportFragmentManager.findFragmentByTag("SESSION_EXPIRED") == null
        ) {
            try {
                // Showing after state is saved would throw, so the dialog is silently dropped
                // then.
                if (!childFragmentManager.isStateSaved) {
                    builder.show(childFragmentManager, dialogFragmentName)
                }
            } catch (exception: Exception) {
                Sentry.captureException(exception)
            }
        }
    }
}
