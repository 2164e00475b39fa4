package iban.webview

/** Retries fetching the current payment method after a load error. */
internal class FetchCurrentPaymentMethodAction(private val viewModel: ChangePaymentMethodViewModel) : () -> Unit {
    override fun invoke() {
        // Confirming the load error dialog repeats the fetch.
        viewModel.fetchPaymentMethod()
    }
}
