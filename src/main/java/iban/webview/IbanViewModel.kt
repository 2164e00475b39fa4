/*
 * Backs a web view in which the user enters an IBAN. Init fetches a payment secret, builds the
 * shop URL from the params, the current language and the secret, and posts LoadUrl. A failed fetch
 * emits ShowError with a retry instead. When the view reports the success URL, the method sets
 * direct debit as the payment method once and then emits either ShowSuccess or ShowCriticalError
 * with the stored params. The stored params stay equal to the empty defaults until a URL has been
 * built, and that equality is what lets Init run only once.
 */
package iban.webview

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.accountsettings.TextUtils2
import app.payments.usecase.GetPaymentSecretUseCase
import app.ui.base.BaseViewModel
import app.usecases.customer.PaymentMethodType
import app.usecases.customer.SetPaymentMethodParams
import app.usecases.customer.SetPaymentMethodUseCase
import be.undo.app.R
import domain.Result
import java.util.Locale
import domain.AppError

class IbanViewModel(
    private val ibanRepository: SetPaymentMethodUseCase,
    private val orderRepository: GetPaymentSecretUseCase,
): BaseViewModel() {
    /**
     * It is set before the call and never cleared, so repeated success URLs, or a failed attempt,
     * never trigger a second call.
     */
    var successHandled = false
    /**
     * This value is replaced only after a URL has been built in handleInitResult.
     */
    var params = IbanFragmentParams(name = "", surname = "", email = "")

    fun handleViewEvent(viewEvent: BaseViewModel.ViewEvent) {
        when (viewEvent) {
            is ViewEvent.Init -> {
                // Only initialize while the params are still the empty defaults
                if (params != IbanFragmentParams(name = "", surname = "", email = "")) return
                showLoading(true, false)
                // The params from the event are passed through here, and they are stored only if
                // the fetch succeeds.
                orderRepository.execute(scope = viewModelScope, params = null, onResult = { result ->
                    handleInitResult(viewEvent.params, result)
                })
            }

            // A restored connection loads the page again.
            is ViewEvent.Reload -> retryInitialize(params)

            is ViewEvent.SuccessUrlDetected -> {
                // Checked and set in the same step so that only the first detection goes on.
                if (successHandled) return
                successHandled = true
                ibanRepository.execute(
                    scope = viewModelScope,
                    params = SetPaymentMethodParams(PaymentMethodType.DDEBIT),
                    onResult = { result ->
                        result.fold(
                            { emitViewEffect(ResultEffect.ShowCriticalError(params)) },
                            { emitViewEffect(ResultEffect.ShowSuccess(params)) },
                        )
                    },
                )
            }
        }
    }

    /**
     * Both branches call resetState first to clear the loading shown by the caller.
     */
    private fun handleInitResult(params: IbanFragmentParams, result: Result<AppError, String>) {
        result.fold(
            {
                resetState()
                emitViewEffect(
                    ResultEffect.ShowError(
                        message = strings.getString(R.string.default_error_text),
                        retryFunction = { retryInitialize(params) },
                    ),
                )
            },
            {
                resetState()
                val urlBase =
                    "https://shop.example/order/payments?app=%1\$s&name=%2\$s&surname=%3\$s&email=%4\$s&lang=%5\$s&client=%6\$s"
                val secretKey = it
                val url = String.format(Locale.getDefault(), urlBase,
                    params.app,
                    Uri.encode(params.name),
                    Uri.encode(params.surname),
                    Uri.encode(params.email),
                    TextUtils2.currentLanguage(),
                    secretKey,
                )
                // Storing the params here closes the Init guard, and it gives Reload and the
                // success effects the same values that went into the URL.
                this.params = params
                postAction(NavigationEffect.LoadUrl(url))
            },
        )
    }

    /**
     * Reload calls this with the stored params, which are still the empty defaults if no load has
     * succeeded yet.
     */
    private fun retryInitialize(params: IbanFragmentParams) {
        showLoading(true, false)
        orderRepository.execute(scope = viewModelScope, params = null, onResult = { result ->
            handleInitResult(params, result)
        })
    }

    sealed class ViewEvent: BaseViewModel.ViewEvent {
        data class Init(val params: IbanFragmentParams): ViewEvent()
        data object SuccessUrlDetected: ViewEvent()
        data object Reload: ViewEvent()
    }

    sealed class ResultEffect: BaseViewModel.ViewEffect {
        data class ShowCriticalError(val params: IbanFragmentParams): ResultEffect()
        data class ShowSuccess(val params: IbanFragmentParams): ResultEffect()
        data class ShowError(val message: String, val retryFunction: () -> Unit) : ResultEffect()
    }

    sealed class NavigationEffect: BaseViewModel.ViewAction {
        data class LoadUrl(val url: String): NavigationEffect()
    }
}
