/*
 * Splits the secondary-user check result: failures go to ErrorHandler, and the successful boolean
 * goes to PaymentsToggleHandler.
 */
package more

import domain.AppError
import domain.Result

class ResultHandler(private val viewModel: MoreViewModel) : (Result<AppError, Boolean>) -> Unit {
    override fun invoke(result: Result<AppError, Boolean>) {
        result.fold(
            ErrorHandler(viewModel),
            PaymentsToggleHandler(viewModel)
        )
    }
}
