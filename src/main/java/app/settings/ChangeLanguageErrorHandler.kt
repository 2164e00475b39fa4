/*
 * Turns an AppError from a language change into a confirmation dialog whose message comes from
 * errorMessage and whose callback is a ChangeLanguageCallback carrying the same uuid, text and
 * index.
 */
package app.settings

import app.settings.SettingsViewModel.Companion.errorMessage
import app.settings.SettingsViewModel.SettingsEffect.ShowConfirmationDialog
import domain.AppError

class ChangeLanguageErrorHandler(
  private val viewModel: SettingsViewModel,
  private val uuid: String,
  private val text: String,
  private val index: Int
) :
  (AppError) -> Unit {
  override fun invoke(error: AppError) =
    viewModel.emitViewEffect(
      ShowConfirmationDialog(
        message = viewModel.errorMessage(error),
        callback = ChangeLanguageCallback(viewModel, uuid, text, index)
      )
    )
}
