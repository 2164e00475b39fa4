/*
 * Drives a screen where the customer switches between wire transfer and direct debit. INIT loads
 * the customer once through paymentRepository, caches the payment method plus name, surname and
 * email, and posts a toggle state that is on only for wire transfer. CONTINUE and CHANGE_IBAN pass
 * the cached fields on in IbanFragmentParams, so those fields hold real values only after a load
 * has succeeded. WIRE_TRANSFER sends the change through ibanInteractor and hands the result to
 * PaymentChangeResultHandler. trackAddPaymentInfo reports the choice to analytics through
 * sendAnalyticsEvent.
 */
package iban.webview

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDataHelper
import app.analytics.launchAnalyticsEvent
import app.paymentresult.PaymentResultParams
import app.ui.base.BaseViewModel
import app.usecases.customer.GetCustomerFromApiUseCase
import app.usecases.customer.PaymentMethodType
import app.usecases.customer.SetPaymentMethodParams
import app.usecases.customer.SetPaymentMethodUseCase
import com.ralrolix.undo.core.models.responses.common.PaymentMethod
import screen.Screen

class ChangePaymentMethodViewModel(
    private val paymentRepository: GetCustomerFromApiUseCase,
    internal val ibanInteractor: SetPaymentMethodUseCase,
    val userRepository: AnalyticsDataHelper
): BaseViewModel() {
    /**
     * Stays null until a load succeeds, and INIT checks it to choose between fetching and
     * reposting the cached toggle, so a recreated view does not trigger a second network call.
     */
    internal var paymentMethod: PaymentMethod? = null
    val screenName = Screen.SCREEN_CHANGE_PAYMENT_METHOD.textName

    /**
     * These three start empty and are filled only by fetchPaymentMethod, so opening the IBAN page
     * before a load finishes passes empty strings.
     */
    var name = ""
    var surname = ""
    var email = ""

    fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            ViewEvent.INIT -> {
                if (paymentMethod == null) {
                    fetchPaymentMethod()
                } else {
                    // Any method other than WTRANSFER turns the toggle off, and so does a null
                    // method.
                    postAction(UpdatePaymentMethodToggleState(paymentMethod == PaymentMethod.WTRANSFER))
                }
            }

            ViewEvent.CONTINUE -> {
                emitViewEffect(
                    ShowScreenEffect(
                        IbanFragmentParams(
                            name = name,
                            surname = surname,
                            email = email,
                            type = PaymentResultParams.PaymentResultType.CHANGE_PAYMENT_METHOD
                        )
                    )
                )
            }
            ViewEvent.WIRE_TRANSFER -> {
                showLoading(true, false)
                // Loading is shown before the call, and PaymentChangeResultHandler receives this
                // view model to deal with the outcome.
                ibanInteractor.execute(viewModelScope,
                    SetPaymentMethodParams(PaymentMethodType.WTRANSFER),
                    PaymentChangeResultHandler(this))
            }
            ViewEvent.CHANGE_IBAN -> {
                emitViewEffect(
                    ShowScreenEffect(
                        IbanFragmentParams(
                            name = name,
                            surname = surname,
                            email = email,
                            type = PaymentResultParams.PaymentResultType.CHANGE_IBAN
                        )
                    )
                )
            }
            ViewEvent.RETRY -> {
                fetchPaymentMethod()
            }
        }
    }

    internal fun fetchPaymentMethod() {
        showLoading(true, false)
        // The use case takes null params. A failure goes to LoadErrorHandler, while a success
        // clears the loading state before the fields are copied.
        paymentRepository.execute(viewModelScope, null) { result ->
            result.fold(LoadErrorHandler(this), { data ->
                resetState()
                // Every nested value may be missing: the method then stays null, and each text
                // field falls back to an empty string.
                paymentMethod = data.customer.details?.payment?.method
                name = data.customer.details?.customerDetails?.personalData?.firstName ?: ""
                surname = data.customer.details?.customerDetails?.personalData?.lastName ?: ""
                email = data.customer.details?.email?.value ?: ""
                postAction(UpdatePaymentMethodToggleState(paymentMethod == PaymentMethod.WTRANSFER))
            })
        }
    }

    /**
     * Logs "add_payment_info" with the chosen payment type and the screen and login fields.
     */
    fun trackAddPaymentInfo(type: PaymentMethodType) = launchAnalyticsEvent("add_payment_info") {
        // The enum name is lowercased, so WTRANSFER is sent as "wtransfer".
        sendAnalyticsEvent(this, type.name.lowercase(), this@ChangePaymentMethodViewModel)
    }

    /**
     * INIT loads the current method, WIRE_TRANSFER switches to it, CONTINUE (direct debit) and
     * CHANGE_IBAN open the IBAN page, RETRY loads again.
     */
    enum class ViewEvent : BaseViewModel.ViewEvent {
        INIT, CONTINUE, WIRE_TRANSFER, CHANGE_IBAN, RETRY
    }
}
