/*
 * Reacts to every ApiResult it receives by showing a pin mismatch.
 */
package app.passcode

import domain.AppError as ApiResult

class ScreenRetryHandler(
    private val viewModel: PasscodeViewModel,
) : (ApiResult) -> Unit {
    override fun invoke(it: ApiResult) {
        viewModel.showPinMismatch()
    }
}
