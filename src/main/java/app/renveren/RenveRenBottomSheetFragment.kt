/*
 * Shows a bottom sheet of SIM actions. It reads its RenveRenParams from the fragment arguments,
 * shows, hides or disables each button from the user role, business flag and SIM status, and wires
 * each button to navigate, send a result or call LimitsViewModel before dismissing the sheet. The
 * spending limit button does not open the picker itself. It sends ConfirmAction, and the picker
 * opens only when observeViewEffects receives LimitsLoadedEffect. onViewCreated ends by passing
 * the limits and price to the view model in SelectLimitAction, so they are sent before any tap can
 * send ConfirmAction.
 */
package app.renveren

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.extensions.params
import analytics.trackScreen
import app.networkservices.EditNetworkServicesFragmentParams
import app.picker.PickerResultListener
import app.result.ResultFragment
import app.sim2.SimStatus
import app.sim2.BrineLorEvent
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import app.undo.usagehistory.UsageHistoryTypeItem
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.BottomRenveRenBinding
import dialog.showErrorDialog
import java.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.Screen

class RenveRenBottomSheetFragment :
    BaseBottomSheetDialogFragment(R.layout.bottom_manage_sim) {

    override val binding by viewBinding(BottomRenveRenBinding::bind)

    /**
     * Koin resolves this lazily on first access, which here is the last step of onViewCreated
     * unless an effect arrives first.
     */
    val viewModel by viewModel<LimitsViewModel>()

    /**
     * Hands this sheet's view model to the base class instead of the base's own.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Only the error and limits-loaded effects are handled; any other effect is ignored.
     */
    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        if (effect is LimitsViewModel.LimitsViewEffect.ErrorEffect) {
            showErrorDialog()
        } else if (effect is LimitsViewModel.LimitsViewEffect.LimitsLoadedEffect) {

            // The picker screen is tracked before navigating, so the event is recorded even though
            // this sheet closes right after.
            trackScreen(Screen.SCREEN_SPENDING_LIMIT_PICKER)
            router.navigate(
                screenList.fullHeightPickerSheet(
                    title = R.string.change_sim_spending_limit_set,
                    data = effect.limits,
                    selectedIndex = effect.selectedIndex,
                    callback = SpendingLimitCallback(),
                    infoDialogTitle = getString(R.string.offers_spending_limit_info_title),
                    infoDialogDescription = getString(R.string.offers_spending_limit_info_description),
                    simUuid = params.simUuid,
                    infoDialogOkButton = getString(R.string.offers_spending_limit_info_button)
                )
            )
            // The sheet dismisses only after the picker has been pushed, so the picker takes over
            // from this sheet.
            dismissSheet()
        }
    }

    /**
     * Delegated read of the RenveRenParams stored under ARGS_PARAMETERS; every listener reads it
     * again at tap time.
     */
    val params by params<RenveRenParams>(ARGS_PARAMETERS)

    /**
     * Passed as the picker callback; its empty body keeps all of PickerResultListener's behaviour.
     */
    class SpendingLimitCallback : PickerResultListener()
    companion object {
        const val TAG = "RenveRenBottomSheetFragment"
        // Both keys are prefixed with TAG so they do not clash with other keys in a shared bundle
        // or result channel.
        const val ARGS_PARAMETERS = "${TAG}.args_parameters"
        // Key under which the BrineLor button sends its event.
        const val RESULT_KEY = "${TAG}.result_key"
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.bg_black2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isSecondaryUser = params.isSecondaryUser
        val isBusiness = params.isBusiness
        val isBrineLorStarted = params.isBrineLorStarted
        val uiStatus = params.uiStatus
        // isVisible = false sets GONE, so secondary users lose the VeldaNo, network service and
        // spending limit buttons along with their space.
        binding.btnVeldaNo.isVisible = !isSecondaryUser
        // The secondary-user check runs first and wins. For example, a secondary business user
        // gets GONE, while a primary business user gets INVISIBLE, which keeps the button's space.
        binding.btnBrineLor.visibility =
            if (isSecondaryUser) View.GONE else if (isBusiness) View.INVISIBLE else View.VISIBLE
        // This may be turned off again below for suspended or deactivated SIMs, but never turned
        // back on.
        binding.btnBrineLor.isEnabled = !isBrineLorStarted
        binding.btnNetworkService.isVisible = !isSecondaryUser
        binding.btnSpendingLimit.isVisible = !isSecondaryUser
        when (uiStatus) {
            SimStatus.SUSPENDED,
            SimStatus.DEACTIVATED,
            -> {
                binding.btnVeldaNo.isEnabled = false
                binding.btnSpendingLimit.isEnabled = false
                binding.btnNetworkService.isEnabled = false
                binding.btnBrineLor.isEnabled = false
            }

            SimStatus.LOST -> {
                binding.btnVeldaNo.isEnabled = false
                binding.btnSpendingLimit.isEnabled = false
                binding.btnNetworkService.isEnabled = false
            }

            else            -> {}
        }
        // The label is built from the price string as given; no formatting is applied here.
        binding.btnSpendingLimit.text = getString(R.string.sim_spending_limit, params.spendingLimitPrice)
        // Each listener ignores taps that come within 750 ms of the last handled one
        binding.btnVeldaNo.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    // A pending offer blocks changing it. The user sees a "processing" result
                    // screen instead of the offers screen, and the sheet closes in both cases.
                    if (params.pendingState?.offer == null) {
                        // The offers screen in change mode: the SIM's offer and the SIM itself.
                        router.navigate(
                            screenList.offersScreen(false, params.selectedOfferUuid, params.simUuid)
                        )
                    } else {
                        router.navigate(
                            screenList.resultScreen(
                                ResultFragment.ResultInfo(
                                    title = getString(R.string.your_tariff_is_processing_title),
                                    description = getString(R.string.try_again_later_tariff_processing_description),
                                    buttonName = getString(R.string.bottom_sheet_ok_text)
                                )
                            )
                        )
                    }
                    dismissSheet()
                }
            }
        })
        binding.btnSpendingLimit.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    // With no pending limit, the view model is asked to confirm. The sheet stays
                    // open until LimitsLoadedEffect dismisses it, and on ErrorEffect it stays open
                    // behind the error dialog.
                    if (params.pendingState?.creditLimit == null) {
                        viewModel.handleAction(LimitsViewModel.LimitsAction.ConfirmAction)
                    } else {
                        router.navigate(
                            screenList.resultScreen(
                                ResultFragment.ResultInfo(
                                    title = getString(R.string.your_spending_limit_is_processing_title),
                                    description = "",
                                    buttonName = getString(R.string.bottom_sheet_ok_text)
                                )
                            )
                        )
                        // Only the pending branch dismisses here; the other branch relies on
                        // observeViewEffects.
                        dismissSheet()
                    }
                }
            }
        })
        binding.btnUsageHistory.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    router.navigate(
                        screenList.usageHistoryScreen(
                            UsageHistoryTypeItem.UsageHistoryCategory.ALL_USAGE,
                            params.simUuid,
                            params.activateAt ?: LocalDate.now()
                        )
                    )
                    dismissSheet()
                }
            }
        })

        binding.btnRename.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    router.navigate(
                        screenList.renameSimScreen(
                            simUuid = params.simUuid,
                            simName = params.simName
                        )
                    )
                    dismissSheet()
                }
            }
        })

        binding.btnNetworkService.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    router.navigate(
                        screenList.networkServicesScreen(
                            EditNetworkServicesFragmentParams(
                                simUuid = params.simUuid,
                                dataRoaming = params.dataRoaming,
                                dataRoamingEu = params.dataRoamingEu,
                                premiumNumbers = params.premiumNumbers,
                                pending = params.pendingState?.networkServices
                            )
                        )
                    )
                    dismissSheet()
                }
            }
        })

        binding.btnBrineLor.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (System.currentTimeMillis() - lastClickTime > 750) {
                    lastClickTime = System.currentTimeMillis()
                    // Instead of navigating, this sends an event under RESULT_KEY, and the
                    // receiver decides what to open. isESim becomes isParentESim and
                    // isSecondarySim becomes isAdditionalSim.
                    router.sendResult(
                        BrineLorEvent.NeedToOpenLorreDex(
                            simUuid = params.simUuid,
                            msisdn = params.msisdn,
                            isParentESim = params.isESim,
                            isAdditionalSim = params.isSecondarySim,
                            isSwapBlocked = params.isSwapBlocked
                        ),
                        RESULT_KEY
                    )
                    dismissSheet()
                }
            }
        })
        // Sent last, after every listener is set up, so the limits and price are passed on before
        // a tap can send ConfirmAction.
        viewModel.handleAction(
            LimitsViewModel.LimitsAction.SelectLimitAction(
                params.limits,
                params.spendingLimitPrice
            )
        )
    }
}
