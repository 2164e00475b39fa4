// Names that the SIM swap's address form uses for things declared under other names.
package brinelor.address

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import dialog.showErrorDialog

/** The error dialog with [title] and [message]; its button [okTextResId] runs [onOkClick]. */
internal fun Fragment.showErrorDialog(title: String, message: String, okTextResId: Int, onOkClick: () -> Unit) =
    showErrorDialog(title = title, subtitle = message, positiveTextRes = okTextResId, positiveListener = onOkClick)

/** Leaves [offset] pixels below the content, so its end scrolls clear of the buttons under it. */
internal fun NestedScrollView.setOffset(offset: Int) = setPadding(paddingLeft, paddingTop, paddingRight, offset)
