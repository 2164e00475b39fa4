/*
 * Confirms the picker selection on click, accepting at most one click per 750 ms. It hides the
 * keyboard and, when the fragment's query is non-empty, copies it into the text of every EDITABLE
 * item. Without a product UUID it reports the result to the listener and closes the dialog. With
 * one, it hands the selected item and that UUID to the view model for a remote update.
 */
package app.picker

import android.view.View
import app.ui.ext.hideKeyboard

class PickerConfirmClickListener(private val fragment: PickerFragmentDialog) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()

            view.hideKeyboard()
            fragment.items = fragment.items.map {
                if (it.type == PickerItem.ItemType.EDITABLE && fragment.query.isNotEmpty()) {
                    it.copy(text = fragment.query)
                } else {
                    it
                }
            }

            if (fragment.params.productUuid == null) {
                // Regular, no remote call
                fragment.params.resultListener.run {
                    val items = fragment.items
                    val position = fragment.selectedPosition
                    // Leaving the position as it was when the picker opened counts as a
                    // confirmation, while choosing another position reports a change.
                    if (fragment.selectedPosition == fragment.params.selectedItemPosition) {
                        onItemsConfirmed(items, position)
                    } else {
                        onItemsChanged(items, position)
                    }
                }
                fragment.onBackPressed()
            } else {
                // Remote call
                fragment.viewModel.submitLimit(fragment.items[fragment.selectedPosition], fragment.params.productUuid ?: "")
            }
        }
    }
}
