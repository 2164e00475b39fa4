/*
 * Whatever the result, marks biometry enabled, restores confirmationPin as the entered pin (empty
 * if null) and runs onPinComplete again.
 */
package app.passcode

import domain.AppError
import domain.Result

internal class VerifiedLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<AppError, Unit>, Unit> {
    override fun invoke(it: Result<AppError, Unit>) {
        viewModel.biometryEnabled = true
        viewModel.enteredPin = viewModel.confirmationPin ?: ""
        viewModel.onPinComplete()
    }
}
