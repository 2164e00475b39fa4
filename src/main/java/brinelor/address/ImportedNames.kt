// Names that the SIM swap's address form uses for things declared under other names.
package brinelor.address

import com.ralrolix.undo.brandbook.keyboard_offset_scroll_view.KeyboardOffsetNestedScrollView
import androidx.fragment.app.Fragment
import dialog.showErrorDialog

/** The error dialog with [title] and [message]; its button [okTextResId] runs [onOkClick]. */
internal fun Fragment.showErrorDialog(title: String, message: String, okTextResId: Int, onOkClick: () -> Unit) =
    showErrorDialog(title = title, subtitle = message, positiveTextRes = okTextResId, positiveListener = onOkClick)

/** Keeps [offset] pixels visible below a focused field, so it scrolls clear of the buttons under it. */
internal fun KeyboardOffsetNestedScrollView.setOffset(offset: Int) {
    // A plain assignment with no range check, so zero or a negative number reaches the view
    // unchanged. The view's own code decides what that value does.
    this.offset = offset
}
