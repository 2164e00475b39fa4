/*
 * Retries a language change: invoking it reruns the view model's changeLanguageUseCase in
 * viewModelScope for uuid, handing the same uuid, text and index on to a ConfirmDialogHandler.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.usecases.common.SetLanguageParam

class ChangeLanguageCallback(
  private val viewModel: SettingsViewModel,
  private val uuid: String,
  private val text: String,
  private val index: Int
) :
  () -> Unit {
  override fun invoke() =
    viewModel.changeLanguageUseCase.run(
      viewModel.viewModelScope,
      SetLanguageParam(uuid),
      ConfirmDialogHandler(viewModel, uuid, text, index)
    )
}
