/*
 * Sends a chosen spending limit to the set-spending-limit use case and reports the outcome to the
 * view as one-shot effects. submitLimit shows loading, runs the use case in the view model scope
 * and, in both fold branches, resets state before emitting an event. A failure or a false result
 * each produce an ErrorEvent whose retry action calls submitLimit again with the same arguments. A
 * true result produces LimitUpdatedEvent carrying the item's text.
 */
package app.picker

import androidx.lifecycle.viewModelScope
import app.spendinglimit.SetSpendingLimitParams
import app.spendinglimit.SetSpendingLimitUseCase
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewEffect
import be.undo.app.R
import domain.AppError

class PickerViewModel(private val repository: SetSpendingLimitUseCase) : BaseViewModel() {

    fun submitLimit(limit: PickerItem, item: String) {
        showLoading(true, false)
        repository.run(viewModelScope, SetSpendingLimitParams(item, limit.uuid ?: "")) {
            it.fold(
                  {
                      resetState()
                      // Only API errors are logged, but every failure still emits the error event.
                      if (it is AppError.ApiError) {
                          logError(it)
                      }
                      emitViewEffect(PickerEvent.ErrorEvent(strings[R.string.home_reminder_error_text]) {
                          submitLimit(limit, item)
                      })
                  }, {
                      resetState()
                      emitViewEffect(if (it) {
                          PickerEvent.LimitUpdatedEvent(limit.text)
                      } else {
                          PickerEvent.ErrorEvent(strings[R.string.home_reminder_error_text]) {
                              submitLimit(limit, item)
                          }
                      })
                  }
            )
        }
    }


    sealed class PickerEvent : ViewEffect {

        class ErrorEvent(message: String, val retryAction: () -> Unit) : PickerEvent()
        class LimitUpdatedEvent(val newLimit: String) : PickerEvent()
    }
}
