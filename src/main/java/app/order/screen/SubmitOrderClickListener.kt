/*
 * On click, reads the three agreement checkboxes from the binding and sends them to the view model
 * as ConfirmClicked, which routes to the matching order flow. Repeat clicks within 750 ms are
 * ignored.
 */
package app.order.screen

import android.view.View
import app.binding.FinalOrderSummaryBinding

class SubmitOrderClickListener(
    private val host: FinalOrderSummaryFragment,
    private val binding: FinalOrderSummaryBinding
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            // Checkbox states are read at click time, not when the listener is built.
            host.viewModel.handleViewEvent(
                ConfirmClicked(
                    isTermsAndConditionsChecked = binding.cTermsAgreement.isChecked,
                    isPrivacyPolicyChecked = binding.cPrivacyPolicyAgreement.isChecked,
                    isSubscribeToNewsletterChecked = binding.cSubscribeToNewsletter.isChecked
                )
            )
        }
    }
}
