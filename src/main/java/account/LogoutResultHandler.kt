/*
 * Routes a logout Result so that the left (error) side goes to LogoutErrorHandler and the right
 * (success) side goes to LogoutSuccessHandler.
 */
package account

import domain.Result
import domain.AppError

class LogoutResultHandler(
    private val viewModel: FinishOrderViewModel
) : (Result<AppError, Unit>) -> Unit {

    override fun invoke(result: Result<AppError, Unit>) {
        result.fold(
            ifLeft = LogoutErrorHandler(viewModel),
            ifRight = LogoutSuccessHandler(viewModel)
        )
    }
}
