/*
 * One listener shared by the consent checkboxes keeps the confirm button's enabled state in step
 * with them.
 */
package app.order.screen

import android.widget.CompoundButton
import app.binding.FinalOrderSummaryBinding

/**
 * The order can be confirmed only while both the terms and the privacy policy are accepted; the
 * newsletter is optional.
 */
class ConsentCheckedListener(
    private val binding: FinalOrderSummaryBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Both boxes are read instead of the isChecked argument, so any box can use this listener;
        // the newsletter box plays no part.
        binding.btnConfirm.isEnabled =
            binding.cTermsAgreement.isChecked && binding.cPrivacyPolicyAgreement.isChecked
    }
}
