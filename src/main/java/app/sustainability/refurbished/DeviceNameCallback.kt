/*
 * Posts ShowDeviceName with the looked-up name, falling back to Build.MODEL when the lookup
 * returned null.
 */
package app.sustainability.refurbished

import android.os.Build

class DeviceNameCallback(
    private val viewModel: RefurbishedViewModel,
) : (String?) -> Unit {
    override fun invoke(deviceName: String?) {
        viewModel.postAction(
            RefurbishedViewModel.ViewAction.ShowDeviceName(
                deviceName ?: Build.MODEL,
            ),
        )
    }
}
