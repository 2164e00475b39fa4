/*
 * Sends NoTypeSelected to the fragment's view model for each specify-button click that is not
 * filtered out as a double click.
 */
package app.sustainability.refurbished

import android.view.View

class SpecifyClickListener(
    private val fragment: RefurbishedBottomSheetFragment,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // preventing double click
        val now = System.currentTimeMillis()
        // A click counts only if it comes more than 750 ms after the last accepted one: after a
        // click accepted at 1000, one at 1500 is dropped and one at 1800 passes.
        if (now - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.obtainEvent(
                RefurbishedViewModel.ViewEvent.NoTypeSelected,
            )
        }
    }
}
