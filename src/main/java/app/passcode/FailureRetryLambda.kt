package app.passcode

import app.types.AppError
import app.types.Result

/**
 * Sends a failed forgot-passcode call to an error message with retry, and a success to logout.
 */
internal class FailureRetryLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<Unit, AppError>, Unit> {
    override fun invoke(it: Result<Unit, AppError>) {
        it.fold(
            ErrorReportLambda(viewModel),
            DismissEffectLambda(viewModel),
        )
    }
}
