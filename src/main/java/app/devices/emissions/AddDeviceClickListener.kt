/*
 * Forwards each accepted card click to the fragment's view model as an OpenDetailsIntent, with a
 * timestamp kept per listener.
 */
package app.devices.emissions

import android.view.View

/**
 * The "add a device" card: opens the sheet that adds a wearable. Clicks within 750 ms of the last
 * accepted one are dropped.
 */
class AddDeviceClickListener(
    private val fragment: EmissionDetailsFragment
) : View.OnClickListener {

    /**
     * Starting at 0 lets the first click always pass.
     */
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // If a click is accepted at t=1000, a click at 1700 is dropped and one at 1751 passes.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.onAction(EmissionUsageViewModel.ViewIntent.OpenDetailsIntent)
        }
    }
}
