/*
 * Responds to a first sheet's YES or NO by opening a confirmation sheet for the forest
 * subscription, and SubscriptionChoiceResult receives that sheet's answer. The title is the
 * subscription name. Both the description and the positive button depend on whether it is being
 * activated, and the deactivation text embeds today's date in the zone derived from the fragment's
 * context.
 */
package addon.manage

import addons2.RecyclerForestSubscription
import app.ui.ext.DateFormatter
import app.ui.ext.TimeZones
import be.undo.app.R
import callbacks.ResponseCallback
import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice
import navigation.dialogs.ApiCallWithDefaults

internal class SubscriptionConfirmResult(
    private val fragment: ManageAddonsFragment,
    private val item: RecyclerForestSubscription,
    private val activate: Boolean
) : ResponseCallback {

    override fun invoke(call: ApiCallWithDefaults, result: Choice) {
        when (result) {
            // Both answers open the same sheet, and any other choice throws IllegalStateException.
            Choice.YES, Choice.NO -> {
                fragment.apply {
                    router.navigate(
                        screenList.confirmationSheet(
                            title = item.forestName,
                            description = when (activate) {
                                // The deactivation branch calls requireContext, so the fragment
                                // must be attached when this runs.
                                true -> getString(R.string.manage_addons_confirm_activation_subscription_description)
                                else -> getString(
                                    R.string.manage_addons_confirm_deactivation_subscription_description,
                                    DateFormatter.format(
                                        date = DateFormatter.now(),
                                        zoneId = TimeZones.fromContext(requireContext())
                                    )
                                )
                            },
                            positiveButtonText = when (activate) {
                                // Activation reuses the positive label from the addon flow, while
                                // deactivation uses the generic confirm text.
                                true -> getString(R.string.manage_addons_activation_confirmation_positive_button_text)
                                else -> getString(R.string.common_confirm)
                            },
                            negativeButtonText = getString(R.string.common_cancel),
                            resultCallback = SubscriptionChoiceResult(fragment, item, activate)
                        )
                    )
                }
            }
            else -> throw IllegalStateException()
        }
    }
}
