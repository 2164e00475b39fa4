/*
 * Loads the invoice data for the payments screen and starts invoice payments. loadInvoices runs
 * repository, stores its entries in invoices, and only then runs invoicesUseCase, whose result
 * goes to InvoicePaymentResultHandler. startPayment runs historyUseCase with the invoice number
 * and hands its result to handlers that receive the invoice details. Failures go through
 * handleError, which picks a message resource and emits ShowError with a retry.
 */
package app.payments

import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import be.undo.app.R
import domain.AppError
import app.core.ErrorKind
import app.invoices.InvoiceListItem
import app.invoices.PaymentEntry
import app.payments.usecase.GetInvoiceListUseCase
import app.payments.usecase.GetPaidInvoiceListUseCase
import app.payments.usecase.StartPayInvoiceUseCase
import domain.LoginRequest2

class PaymentsViewModel(
    private val repository: GetInvoiceListUseCase,
    internal val invoicesUseCase: GetPaidInvoiceListUseCase,
    private val historyUseCase: StartPayInvoiceUseCase
) : BaseViewModel() {
    /**
     * Both lists live as long as the view model, so Init skips reloading when both are already
     * filled.
     */
    internal var invoices: List<PaymentEntry> = listOf()
    internal var paymentHistory: List<InvoiceListItem> = listOf()

    init {
        // The loading indicator is shown from construction, before any event arrives.
        showLoading(fullScreen = false, false)
    }

    fun onViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            Init -> {
                // Reloads when either list is empty, so an account with no entries in one list
                // reloads on every Init.
                if (invoices.isEmpty() || paymentHistory.isEmpty()) {
                    loadInvoices()
                }
            }

            UpdateScreen -> loadInvoices()
            is StartPayInvoice -> {
                startPayment(
                    invoiceNumber = viewEvent.invoiceNumber,
                    createdInvoiceDate = viewEvent.createdInvoiceDate,
                    invoiceAmount = viewEvent.invoiceAmount
                )
            }
        }
    }

    private fun startPayment(
        invoiceNumber: String,
        createdInvoiceDate: String,
        invoiceAmount: Double
    ) {
        // A full-screen loading indicator covers the screen while the payment is started.
        showLoading(fullScreen = true, false)
        historyUseCase.run(scope = viewModelScope, params = LoginRequest2(invoiceNumber)) {
            it.handle(
                PaymentErrorHandler(
                    this,
                    invoiceNumber,
                    createdInvoiceDate,
                    invoiceAmount
                ),
                InvoiceSecretHandler(this, invoiceNumber, createdInvoiceDate, invoiceAmount)
            )
        }
    }

    fun loadInvoices() {
        showLoading(fullScreen = true, false)
        repository.run(scope = viewModelScope, params = null) {
            // Passing ::loadInvoices as the retry makes a retry restart the whole chain from the
            // first use case.
            it.handle({ error -> handleError(error, ::loadInvoices) }, { data: List<PaymentEntry> ->
                invoices = data
                // Runs only after the first use case succeeds, so a failure there never starts
                // this one.
                invoicesUseCase.run(viewModelScope, null, InvoicePaymentResultHandler(this@PaymentsViewModel))
            }
            )
        }
    }

    internal fun handleError(error: AppError, retryLoad: () -> Unit) {
        // The state is reset before the message is chosen.
        resetState()
        val messageRes = when (error) {
            is AppError.ApiError -> {
                when (error.kind) {
                    is ErrorKind.Pending, is ErrorKind.InProcess -> {
                        R.string.payments_invoice_is_in_process
                    }

                    else -> {
                        logError(error)
                        R.string.home_reminder_error_text
                    }
                }
            }

            else -> R.string.default_error_text
        }

        // The retry passed in travels with the message, so the view can rerun the call that
        // failed.
        emitViewEffect(ShowError(messageRes, retryLoad))
    }
}
