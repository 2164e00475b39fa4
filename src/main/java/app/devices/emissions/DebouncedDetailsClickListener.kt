/*
 * Sends OpenPeriodListIntent to the owner's view model on click and drops clicks within 750 ms of
 * the previous accepted one; lastClickTime starts at zero, so the first click always passes.
 */
package app.devices.emissions

import android.view.View

class DebouncedDetailsClickListener(
    private val owner: EmissionDetailsFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(owner) { viewModel.onAction(EmissionUsageViewModel.ViewIntent.OpenPeriodListIntent) }
        }
    }
}
