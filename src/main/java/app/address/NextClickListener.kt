/*
 * Sends SubmitClicked with the order's isAdditionalSim flag on click, measuring the window from
 * the last accepted click. The first click always passes because lastClickTime starts at 0.
 */
package app.address

import android.view.View

class NextClickListener(private val fragment: AddressEmailFlowFragment) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Ignores repeated clicks within 750 ms
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.onUiEvent(
                AddressViewModel.UiEvent.SubmitClicked(
                    fragment.args.isAdditionalSim
                )
            )
        }
    }
}
