/*
 * Shows a SIM's telecom, offset and forest add-ons in three lists, and turns the view model's
 * updates and effects into list refreshes and sheets. onViewCreated attaches the adapters and then
 * sends Init with the SIM id from the arguments. The view model answers through observeViewAction,
 * which refreshes one or all lists, and through observeViewEffects, which opens confirm, pending,
 * result and error sheets. Confirm and result sheets carry an overlay object holding this
 * fragment, the item and the activation flag. Both system back and the back icon send
 * OnBackPressed; leaving happens only in the GoToBack effect.
 */
package addon.manage

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import addons2.RecycleAddon
import addons2.RecyclerForestSubscription
import addons2.withoutPendingUnselected
import app.binding.FragmentManageAddonsBinding
import app.binding.ItemAddonSwitchBinding
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.createAdapter
import app.ui.base.setRecyclerItems
import app.ui.spacing.addSpacing
import app.ui.ext.DateFormatter
import app.ui.ext.DateFormatter.formatDate
import app.ui.ext.Formatters.formatPrice
import app.ui.ext.zone
import dialog.showErrorDialog
import screen.Screen
import analytics.trackScreen
import addon.manage.AddonsViewModel.AddonsEffect
import addon.manage.AddonsViewModel.AddonsUpdate
import be.undo.app.R

class ManageAddonsFragment :
    BaseFragment(R.layout.fragment_manage_addons) {

    override val binding by viewBinding(FragmentManageAddonsBinding::bind)

    override val viewModel by viewModel<AddonsViewModel>()

    /**
     * Read once, on first use by the Init event in onViewCreated. It throws
     * IllegalArgumentException if there are no arguments or if the EXTRA_SIM entry is missing or
     * not a String, so this fragment must be opened with that string argument.
     */
    private val simUuid by lazy {
        val value = arguments?.get(EXTRA_SIM)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$EXTRA_SIM\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value
    }

    /**
     * The three adapters start empty and are created lazily when onViewCreated attaches them; rows
     * arrive later through setRecyclerItems in the show methods. Each binder receives this
     * fragment.
     */
    private val telecomAdapter by lazy {
        createAdapter(emptyList(), TelecomItemCreator, TelecomItemBinder(this))
    }

    private val offsetAdapter by lazy {
        createAdapter(emptyList(), OffsetItemCreator, OffsetItemBinder(this))
    }

    private val forestAdapter by lazy {
        createAdapter(emptyList(), ForestItemCreator, ForestItemBinder(this))
    }

    // Colors a switch item according to whether it is active.
    fun setSwitchColors(itemBinding: ItemAddonSwitchBinding, isActive: Boolean) {
        // Active items get bg_black title and subtitle on green, inactive ones white text on
        // bg_black3; the subtitle line tests !isActive with the colors swapped, which gives the
        // same result as the title line.
        itemBinding.tvTitle.setTextColor(colorProvider.getColor(if (isActive) R.color.bg_black else R.color.white))
        itemBinding.tvSubtitle.setTextColor(colorProvider.getColor(if (!isActive) R.color.white else R.color.bg_black))
        itemBinding.root.backgroundTintList =
            ColorStateList.valueOf(colorProvider.getColor(if (isActive) R.color.green else R.color.bg_black3))
    }

    /**
     * UpdateAll refreshes all three sections; every other update refreshes only its own section
     * and leaves the rest as last shown.
     */
    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is AddonsUpdate.UpdateAll -> {
                showTelecomAddons(action.telecomAddons)
                showOffsetAddons(action.offsetAddons)
                showForestAddons(action.forestSubscriptions)
            }

            is AddonsUpdate.UpdateTelecomAddons -> {
                showTelecomAddons(action.telecomAddons)
            }

            is AddonsUpdate.UpdateOffsetAddons -> {
                showOffsetAddons(action.offsetAddons)
            }

            is AddonsUpdate.UpdateForestSubscriptions -> {
                showForestAddons(action.forestSubscriptions)
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is AddonsEffect.OpenActivationAddonMenu -> {
                // Exactly one button is set: positive for activation, negative for deactivation.
                // For activation the description is the add-on's own text, or the activation
                // subtitle with its name when that text is blank; for deactivation it is a message
                // with today's date formatted in the context's zone. Subtitle and description each
                // start with a newline.
                router.navigate(
                    screenList.bottomSheet(
                        title = effect.item.addonName,
                        subtitle = "\n" + getString(
                            R.string.manage_addons_per_month_text,
                            effect.item.addonPrice.formatPrice()
                        ),
                        description = "\n" + if (effect.isActivation) effect.item.addonDescription.ifBlank {
                            getString(
                                R.string.manage_addons_activation_addon_subtitle,
                                effect.item.addonName
                            )
                        } else {
                            getString(
                                R.string.manage_addons_deactivation_addon_subtitle,
                                DateFormatter.now().formatDate(requireContext().zone)
                            )
                        },
                        positiveButton = if (effect.isActivation) getString(R.string.manage_addons_activate_text) else null,
                        negativeButton = if (effect.isActivation) null else getString(R.string.common_deactivate),
                        overlaySet = AddonConfirmResult(this, effect.item, effect.isActivation)
                    )
                )
            }

            is AddonsEffect.OpenActivationSubscriptionMenu -> {
                // Same layout as the add-on sheet, but the description is always forestDescription
                // and the activate label comes from common_activate.
                router.navigate(
                    screenList.bottomSheet(
                        title = effect.item.forestName,
                        subtitle = "\n" + getString(
                            R.string.manage_addons_per_month_text,
                            effect.item.forestPrice.formatPrice()
                        ),
                        description = "\n" + effect.item.forestDescription,
                        positiveButton = if (effect.isActivation) getString(R.string.common_activate) else null,
                        negativeButton = if (effect.isActivation) null else getString(R.string.common_deactivate),
                        overlaySet = SubscriptionConfirmResult(this, effect.item, effect.isActivation)
                    )
                )
            }

            is AddonsEffect.OpenPendingAddonDialog -> {
                // A pending item gets an information sheet with only an OK button. The text says
                // activation is in progress, or otherwise gives a deactivation message dated
                // today.
                router.navigate(
                    screenList.bottomSheet(
                        title = effect.item.addonName,
                        subtitle = "\n" + getString(
                            R.string.manage_addons_per_month_text,
                            effect.item.addonPrice.formatPrice()
                        ),
                        description = "\n" + if (effect.isActivationInProgress) {
                            getString(R.string.activation_of_addon_is_in_process)
                        } else {
                            getString(
                                R.string.manage_addons_confirm_deactivation_subscription_description,
                                DateFormatter.now().formatDate(requireContext().zone)
                            )
                        },
                        positiveButton = getString(R.string.bottom_sheet_ok_text),
                        overlaySet = IgnoreChoiceResult
                    )
                )
            }

            is AddonsEffect.OpenPendingSubscriptionDialog -> {
                // Mirrors the pending add-on sheet for forest subscriptions, with
                // IgnoreSubscriptionResult as the overlay.
                router.navigate(
                    screenList.bottomSheet(
                        title = effect.item.forestName,
                        subtitle = "\n" + getString(
                            R.string.manage_addons_per_month_text,
                            effect.item.forestPrice.formatPrice()
                        ),
                        description = "\n" + if (effect.isActivationInProgress) {
                            getString(R.string.activation_of_addon_is_in_process)
                        } else {
                            getString(
                                R.string.manage_addons_confirm_deactivation_subscription_description,
                                DateFormatter.now().formatDate(requireContext().zone)
                            )
                        },
                        positiveButton = getString(R.string.bottom_sheet_ok_text),
                        overlaySet = IgnoreSubscriptionResult
                    )
                )
            }

            is AddonsEffect.OpenResultAddonMenu -> {
                // The description picks the activation or the deactivation text; AddonOkResult
                // receives the item and the flag.
                router.navigate(
                    screenList.resultSheet(
                        title = effect.item.addonName,
                        description = if (effect.isActivation) getString(R.string.manage_addons_result_activation_addon_subtitle) else getString(
                            R.string.manage_addons_result_deactivation_addon_subtitle
                        ),
                        positiveButton = getString(R.string.manage_addons_result_addon_cool),
                        overlaySet = AddonOkResult(this, effect.item, effect.isActivation)
                    )
                )
            }

            is AddonsEffect.OpenResultSubscriptionMenu -> {
                router.navigate(
                    screenList.resultSheet(
                        title = effect.item.forestName,
                        description = if (effect.isActivation) getString(R.string.manage_addons_result_activation_subscription_subtitle) else getString(
                            R.string.manage_addons_result_deactivation_subscription_subtitle
                        ),
                        positiveButton = getString(R.string.manage_addons_result_addon_cool),
                        overlaySet = SubscriptionOkResult(this, effect.item, effect.isActivation)
                    )
                )
            }

            is AddonsEffect.ShowError -> {
                // The retry function becomes the dialog's positive listener; for a failed
                // activation this is RetryAddonAction, which calls confirmAddon again.
                showErrorDialog(positiveListener = effect.retryFunction)
            }

            is AddonsEffect.GoToBack -> {
                // Gives changedAddons back under RESULT_KEY and Unit under the
                // SustainabilityMainFragment key, then pops to the root; both results go to the
                // router before the stack is popped.
                router.back(effect.changedAddons, RESULT_KEY)
                router.back(Unit, "SustainabilityMainFragment.result_key")
                router.popToRoot()
            }
        }
    }

    override fun onBackPressed() {
        // Leaving is not done here: the event goes to the view model, and navigation back happens
        // only in the GoToBack effect.
        viewModel.handleEvent(AddonsViewModel.AddonsEvent.OnBackPressed)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this fragment logs the screen again.
        trackScreen(Screen.SCREEN_MANAGE_ADDONS)
    }

    private fun showTelecomAddons(list: List<RecycleAddon>) {
        with(binding) {
            // Items are filtered by withoutPendingUnselected before display; if nothing remains,
            // for example when all three given items are filtered out, the list is hidden and its
            // title is set gone.
            val items = list.withoutPendingUnselected()
            rvTelecom.setRecyclerItems(items)
            rvTelecom.isVisible = items.isNotEmpty()
            tvTelecomTitle.isGone = items.isEmpty()
        }
    }

    private fun showOffsetAddons(list: List<RecycleAddon>) {
        with(binding) {
            val items = list.withoutPendingUnselected()
            rvOffset.setRecyclerItems(items)
            rvOffset.isVisible = items.isNotEmpty()
            // Hides the vgOffsetTitle group instead of a single title view; the forest section
            // does the same with vgForestTitle.
            vgOffsetTitle.isGone = items.isEmpty()
        }
    }

    private fun showForestAddons(list: List<RecyclerForestSubscription>) {
        with(binding) {
            val items = list.withoutPendingUnselected()
            rvForest.setRecyclerItems(items)
            rvForest.isVisible = items.isNotEmpty()
            vgForestTitle.isGone = items.isEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Spacing and adapters are set before the Init event below, so lists answering Init
            // already have their adapters; this first access also creates the lazy adapters.
            rvTelecom.addSpacing(R.dimen.size_24, R.dimen.size_8)
            rvTelecom.adapter = telecomAdapter
            rvOffset.addSpacing(R.dimen.size_24, R.dimen.size_8)
            rvOffset.adapter = offsetAdapter
            rvForest.addSpacing(R.dimen.size_24, R.dimen.size_8)
            rvForest.adapter = forestAdapter
        }
        with(binding) {
            ivBackButton.setOnClickListener { viewModel.handleEvent(AddonsViewModel.AddonsEvent.OnBackPressed) }
            // Both info sheets show fixed text with an OK button and IgnoreChoiceResult; only the
            // forest one sets preventOutsideClick.
            ivOffsetTooltip.setOnClickListener {
                router.navigate(
                    screenList.bottomSheet(
                        title = getString(R.string.manage_addons_portfolio_info_title),
                        description = getString(R.string.manage_addons_portfolio_info_description),
                        positiveButton = getString(R.string.bottom_sheet_ok_text),
                        overlaySet = IgnoreChoiceResult
                    )
                )
            }
            tvForestTitle.setOnClickListener {
                router.navigate(
                    screenList.bottomSheet(
                        title = getString(R.string.bottom_sheet_set_default_value_title),
                        description = getString(R.string.manage_addons_forest_info_description),
                        positiveButton = getString(R.string.bottom_sheet_ok_text),
                        overlaySet = IgnoreChoiceResult,
                        preventOutsideClick = true,
                    )
                )
            }
        }
        // Sent last, once the lists and listeners are ready. Reading simUuid here is where a
        // missing SIM argument throws.
        viewModel.handleEvent(AddonsViewModel.AddonsEvent.Init(simUuid))
    }

    companion object {
        /**
         * RESULT_KEY tags the changedAddons result sent on GoToBack; EXTRA_SIM is the argument key
         * that simUuid reads.
         */
        const val RESULT_KEY = "ManageAddonsFragment.result_key"
        const val EXTRA_SIM = "ManageAddonsFragment.args_parameters.sim_uuid"
    }
}
