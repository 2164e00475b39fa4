/*
 * Folds the logout result: a failure goes to ErrorReportLambda, which offers another attempt, and
 * a success goes to DismissEffectLambda, which navigates to logout.
 */
package app.passcode

import domain.AppError
import domain.Result

internal class FailureRetryLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<AppError, Unit>, Unit> {
    override fun invoke(it: Result<AppError, Unit>) {
        it.fold(
            ErrorReportLambda(viewModel),
            DismissEffectLambda(viewModel),
        )
    }
}
