package app.sustainability.refurbished

import domain.Result
import domain.AppError

class ResultCallback(
    private val viewModel: RefurbishedViewModel,
    private val refurbished: Boolean,
) : (Result<AppError, Boolean>) -> Unit {
    override fun invoke(result: Result<AppError, Boolean>) {
        // Success hands the Boolean to SavedResultCallback; failure hands the error to
        // ErrorHandler.
        result.fold(
            ifRight = SavedResultCallback(viewModel, refurbished),
            ifLeft = ErrorHandler(viewModel),
        )
    }
}
