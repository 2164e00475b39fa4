/*
 * When loading fails, hides loading and shows an error dialog with no message. Its confirm button
 * retries through FetchCurrentPaymentMethodAction, and the error itself is not inspected.
 */
package iban.webview

import be.undo.app.R
import domain.AppError

internal class LoadErrorHandler(private val viewModel: ChangePaymentMethodViewModel) : (AppError) -> Unit {
    override fun invoke(appError: AppError) {
        with(viewModel) {
            hideLoading()
            emitViewEffect(
                ShowDialogEffect(
                    title = strings.getString(R.string.home_reminder_error_text),
                    message = null,
                    onConfirm = FetchCurrentPaymentMethodAction(viewModel)
                )
            )
        }
    }
}
