package account

import y4.Result

class LogoutResultHandler(
    private val viewModel: FinishOrderViewModel
) : (Result) -> Unit {

    /**
     * Exactly one of the two handlers runs, chosen by whether the result is an error or a success.
     */
    override fun invoke(result: Result) {
        result.fold(
            errorAction = LogoutErrorHandler(viewModel),
            successAction = LogoutSuccessHandler(viewModel)
        )
    }
}
