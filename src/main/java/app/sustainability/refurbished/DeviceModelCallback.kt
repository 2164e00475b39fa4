/*
 * On a failed name lookup, ignores the error and posts ShowDeviceName with Build.MODEL, so the
 * title still shows a device.
 */
package app.sustainability.refurbished

import android.os.Build
import domain.AppError as BaseFailure

class DeviceModelCallback(
    private val viewModel: RefurbishedViewModel,
) : (BaseFailure) -> Unit {
    override fun invoke(error: BaseFailure) {
        viewModel.postAction(
            RefurbishedViewModel.ViewAction.ShowDeviceName(
                Build.MODEL,
            ),
        )
    }
}
