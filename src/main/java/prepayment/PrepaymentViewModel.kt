/*
 * Turns the prepayment screen's events into one action and several effects. Init builds the
 * payment URL from the client id and current language and posts LoadUrl. A success event asks
 * CheckPrepaymentStatusUseCase whether the prepayment is valid; only a true result opens the
 * order-confirmed screen, while false or an error returns to the summary. A failure event shows
 * the error dialog, and back always returns to the summary.
 */
package prepayment

import androidx.lifecycle.viewModelScope
import app.accountsettings.TextUtils2
import app.ui.base.BaseViewModel
import app.usecases.customer.CheckPrepaymentStatusUseCase

class PrepaymentViewModel(
    private val clientId: String,
    private val isEmailVerified: Boolean,
    private val paymentLauncher: CheckPrepaymentStatusUseCase,
) : BaseViewModel() {
    fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is Init -> {
                var url = "https://pay.service.example/customer/payments/app/" +
                        "pay?client=%1\$s&lang=%2\$s"
                // The placeholders are positional, so client "c1" and language "en" give
                // "...client=c1&lang=en".
                url = String.format(url, clientId, TextUtils2.currentLanguage())
                postAction(LoadUrl(url = url))
            }

            is OnSuccessPrepayment -> paymentLauncher.execute(
                scope = viewModelScope,
                params = null,
            ) {
                // A Left (error) is treated like an invalid prepayment, never as a confirmation.
                it.fold(
                    ifLeft = {
                        emitViewEffect(BackToFinalOrderSummary(isEmailVerified = isEmailVerified))
                    },
                    ifRight = { hasValidPrepayment ->
                        emitViewEffect(
                            if (!hasValidPrepayment) {
                                BackToFinalOrderSummary(isEmailVerified = isEmailVerified)
                            } else {
                                GoToOrderIsConfirmed(isEmailVerified = isEmailVerified)
                            },
                        )
                    },
                )
            }

            is OnFailedPrepayment -> emitViewEffect(ShowPrepaymentFailedErrorDialog(isEmailVerified = isEmailVerified))

            is OnBackPressed -> {
                emitViewEffect(BackToFinalOrderSummary(isEmailVerified = isEmailVerified))
            }
        }
    }
}
