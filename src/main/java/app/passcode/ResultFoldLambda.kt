package app.passcode

import domain.AppError
import domain.Result
import com.ralrolix.undo.core.models.responses.common.Customer

/**
 * Passes a customer lookup result to fold, with ScreenRetryHandler handling the failure side and
 * OnSkipHandler the success side.
 */
internal class ResultFoldLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<AppError, Customer>, Unit> {
    override fun invoke(result: Result<AppError, Customer>) {
        result.fold(
            ScreenRetryHandler(viewModel),
            OnSkipHandler(viewModel),
        )
    }
}
