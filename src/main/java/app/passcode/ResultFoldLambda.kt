package app.passcode

import app.types.AppError
import app.types.Result
import com.ralrolix.undo.core.models.responses.common.Customer

/**
 * Passes a customer lookup result to fold, with ScreenRetryHandler handling the failure side and
 * OnSkipHandler the success side.
 */
internal class ResultFoldLambda(
    private val viewModel: PasscodeViewModel,
) : Function1<Result<Customer, AppError>, Unit> {
    override fun invoke(result: Result<Customer, AppError>) {
        result.fold(
            ScreenRetryHandler(viewModel),
            OnSkipHandler(viewModel),
        )
    }
}
