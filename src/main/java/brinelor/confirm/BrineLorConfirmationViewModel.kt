/*
 * Sends the sheet's request through CreateBrineLorUseCase and turns the outcome into view effects.
 * confirm() shows loading and runs the use case in viewModelScope with the SIM uuid, reason and
 * eSIM flag. When the result arrives it resets state, then emits Confirmed for a true result, or
 * ShowError for an error or a false result.
 */
package brinelor.confirm

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import domain.AppError
import domain.Result
import be.undo.app.R
import sim.swap.CreateBrineLorParams
import sim.swap.CreateBrineLorUseCase

class BrineLorConfirmationViewModel(
    private val params: BrineLorConfirmationParams,
    private val createBrineLorUseCase: CreateBrineLorUseCase
) : BaseViewModel() {

    /**
     * Effects the bottom sheet handles: Confirmed makes it set YES and dismiss, and ShowError
     * opens an error dialog wired to retryFunction.
     */
    sealed class Effect : ViewEffect {
        object Confirmed : Effect()
        data class ShowError(
            val message: String,
            val retryFunction: () -> Unit
        ) : Effect()
    }

    fun confirm() {
        showLoading(true, false)
        createBrineLorUseCase.execute(
            scope = viewModelScope,
            params = CreateBrineLorParams(
                customerProductUuid = params.simUuid,
                reason = params.reason,
                isESim = params.isESim
            )
        ) { result: Result<AppError, Boolean> ->
            resetState()
            // An ApiError is logged and mapped to the reminder error text, and any other error
            // gets the default text. The retry closure reruns confirm() from the start, loading
            // state included.
            result.handle({ error: AppError ->
                val func = { confirm() }
                val message = when (error) {
                    is AppError.ApiError -> {
                        logError(error)
                        strings.getString(R.string.home_reminder_error_text)
                    }
                    else -> strings.getString(R.string.default_error_text)
                }
                emitViewEffect(
                    Effect.ShowError(
                        message = message,
                        retryFunction = func
                    )
                )
            }, { result: Boolean ->
                emitViewEffect(
                    if(result)
                        Effect.Confirmed
                    else
                        Effect.ShowError(
                            message = strings.getString(R.string.default_error_text),
                            retryFunction = { confirm() }
                        )
                )
            })
        }
    }
}
