/*
 * View event carrying the three checkbox states captured when confirm is tapped.
 */
package app.order.screen

import app.ui.base.BaseViewModel

internal data class ConfirmClicked(
    val isTermsAndConditionsChecked: Boolean,
    val isPrivacyPolicyChecked: Boolean,
    val isSubscribeToNewsletterChecked: Boolean,
) : BaseViewModel.ViewEvent
