/*
 * Responds to a first sheet's YES or NO by opening a second confirmation sheet for the addon, and
 * AddonChoiceResult receives that sheet's answer. The title names the addon. The description
 * depends on whether the addon is being activated; for deactivation it embeds today's date,
 * formatted in the zone that TimeZones derives from the fragment's context.
 */
package addon.manage

import addons2.RecycleAddon
import app.ui.ext.DateFormatter
import app.ui.ext.TimeZones
import be.undo.app.R
import callbacks.ResponseCallback
import com.ralrolix.undo.core.models.results.BottomSheetResult.Choice
import navigation.dialogs.ApiCallWithDefaults

internal class AddonConfirmResult(
    private val fragment: ManageAddonsFragment,
    private val item: RecycleAddon,
    private val activate: Boolean
) : ResponseCallback {

    override fun invoke(call: ApiCallWithDefaults, result: Choice) {
        when (result) {
            // Both answers lead to the same confirmation sheet, and any other choice throws
            // IllegalStateException.
            Choice.YES, Choice.NO -> {
                fragment.apply {
                    router.navigate(
                        screenList.confirmationSheet(
                            title = getString(
                                R.string.manage_addons_confirm_activation_addon_title,
                                item.addonName
                            ),
                            description = when (activate) {
                                // Activation uses a fixed text. Deactivation formats the current
                                // date with the zone read from the context, and because
                                // requireContext is called, the fragment must be attached when
                                // this runs.
                                true -> getString(R.string.manage_addons_confirm_activation_addon_description)
                                else -> getString(
                                    R.string.manage_addons_confirm_deactivation_addon_description,
                                    DateFormatter.format(
                                        date = DateFormatter.now(),
                                        zoneId = TimeZones.fromContext(requireContext())
                                    )
                                )
                            },
                            positiveButtonText = getString(R.string.manage_addons_activation_confirmation_positive_button_text),
                            negativeButtonText = getString(R.string.common_cancel),
                            resultCallback = AddonChoiceResult(fragment, item, activate)
                        )
                    )
                }
            }
            else -> throw IllegalStateException()
        }
    }
}
