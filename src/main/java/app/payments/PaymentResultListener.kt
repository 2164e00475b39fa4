/*
 * Cicerone result callback: whatever data arrives, it only makes the fragment's view model call
 * loadInvoices.
 */
package app.payments

import com.github.terrakok.cicerone.ResultListener

/**
 * The result screen asks for fresh data when it closes; the invoices are read again.
 */
class PaymentResultListener(private val fragment: PaymentsMainFragment) : ResultListener {
    override fun onResult(data: Any) {
        fragment.viewModel.loadInvoices()
    }
}
