/*
 * Sends NextClicked to the view model and drops clicks within 750 ms of the last accepted one;
 * each listener instance keeps its own timer.
 */
package brinelor.address

import android.view.View

class NextButtonClickListener(private val host: AddressFragment) : View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            host.viewModel.onEvent(AddressViewModel.ViewEvent.NextClicked)
        }
    }
}
