/*
 * Routes the device-name lookup result: a name or null goes to DeviceNameCallback, an error to
 * DeviceModelCallback.
 */
package app.sustainability.refurbished

import domain.Result
import domain.AppError

class DeviceInfoCallback(
    private val viewModel: RefurbishedViewModel,
) : (Result<AppError, String?>) -> Unit {
    override fun invoke(result: Result<AppError, String?>) {
        result.fold(
            ifRight = DeviceNameCallback(viewModel),
            ifLeft = DeviceModelCallback(viewModel),
        )
    }
}
