package app.sustainability.refurbished

import y4.Result

class ResultCallback(
    private val viewModel: RefurbishedViewModel,
    private val refurbished: Boolean,
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        // Success hands the Boolean to ErrorResultCallback; failure hands the error to
        // ErrorHandler.
        result.fold(
            success = ErrorResultCallback(viewModel, refurbished),
            failure = ErrorHandler(viewModel),
        )
    }
}
