/*
 * Splits a language-change result. Failures go to ChangeLanguageErrorHandler with name, value and
 * index; success goes to ApplyInvoiceUpdateHandler with value and index.
 */
package app.settings

import domain.Result
import domain.AppError

class ConfirmDialogHandler(
    private val viewModel: SettingsViewModel,
    private val name: String,
    private val value: String,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        (result as Result<AppError, Unit>).fold(
            ChangeLanguageErrorHandler(viewModel, name, value, index),
            ApplyInvoiceUpdateHandler(viewModel, value, index)
        )
    }
}
