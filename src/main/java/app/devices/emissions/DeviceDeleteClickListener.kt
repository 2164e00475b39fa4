/*
 * Turns a click on one device row into a RenameDeviceIntent that carries that row's uuid and model
 * and goes to the fragment's view model.
 */
package app.devices.emissions

import android.view.View

/**
 * The delete icon of a wearable: asks whether to remove it. Clicks within 750 ms of the last
 * accepted one are dropped.
 */
class DeviceDeleteClickListener(
    private val fragment: EmissionDetailsFragment,
    private val item: RecyclerDeviceItem
) : View.OnClickListener {

    /**
     * Starting at 0 lets the first click always pass; each row's listener has its own window.
     */
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        // A click exactly 750 ms after the last accepted one is still dropped, because the gap
        // must exceed 750.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.onAction(EmissionUsageViewModel.ViewIntent.RenameDeviceIntent(item.uuid, item.model))
        }
    }
}
