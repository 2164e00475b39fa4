/*
 * Folds a Unit result: a failure goes to ScreenRetryHandler and a success goes to OnSkipHandler.
 */
package app.passcode

import domain.AppError
import domain.Result

internal class ResultFoldLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<AppError, Unit>, Unit> {
    override fun invoke(result: Result<AppError, Unit>) {
        result.fold(
            ScreenRetryHandler(viewModel),
            OnSkipHandler(viewModel),
        )
    }
}
