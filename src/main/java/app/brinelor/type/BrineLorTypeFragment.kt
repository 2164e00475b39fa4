/*
 * Screen where the user chooses between eSIM and physical SIM for a SIM swap; the toggle's first
 * option is eSIM and the second is physical. Toggle changes and button taps go to
 * BrineLorTypeViewModel as ViewEvents. The view model answers with UiEffect actions, which update
 * the toggle and description, and UiNavigation effects, which drive the router. onViewCreated
 * registers the listeners before sending Init, so selections made on InitUi with notifyEvent =
 * true pass through the toggle listener. All routing reads the parameters passed as fragment
 * arguments.
 */
package app.brinelor.type

import analytics.FirebaseScreens
import android.os.Bundle
import android.view.View
import app.binding.FragmentBrineLorTypeBinding
import app.esim.compatibility.EsimCompatibilityParameters
import app.sim2.BrineLorEvent
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.ext.Formatters
import app.ui.ext.args
import app.ui.ext.isEsimEnabled
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.core.models.results.BottomSheetResult
import extensions.logFirebaseAnalyticsScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrineLorTypeFragment : BaseFragment(R.layout.fragment_sim_swap_type) {

    override val viewModel: BrineLorTypeViewModel by viewModel()
    override val binding: FragmentBrineLorTypeBinding by viewBinding(FragmentBrineLorTypeBinding::bind)

    /**
     * The caller must supply the parameters under the argument key
     * "BrineLorTypeFragment.args_parameters".
     */
    private val parameters: BrineLorTypeParams by args("BrineLorTypeFragment.args_parameters")
    /**
     * Lazy, so requireContext is only called on first use, which happens in onViewCreated while
     * the fragment is attached.
     */
    private val hasEsimSupport: Boolean by lazy {
        requireContext().isEsimEnabled()
    }

    override fun observeViewAction(action: BaseViewModel.ViewAction) {
        when (action) {
            is BrineLorTypeViewModel.UiEffect.InitUi -> {
                // notifyEvent = true runs the toggle listener, so the continue button state and
                // the view model event are updated as if the user had tapped.
                if (action.needToSelectESim) {
                    binding.tSimType.selectFirst(notifyEvent = true)
                } else {
                    binding.tSimType.selectSecond(notifyEvent = true)
                }
                bindSimTypeText(isESimSelected = action.needToSelectESim)
            }
            // The switch to physical also notifies the listener, which then reports SimTypeChanged
            // with isESimSelected = false for main and secondary SIMs alike.
            BrineLorTypeViewModel.UiEffect.PhysicalSimSwitched -> {
                binding.tSimType.selectSecond(notifyEvent = true)
            }
            is BrineLorTypeViewModel.UiEffect.UpdateSelectedSimType -> {
                bindSimTypeText(isESimSelected = action.isESimSelected)
            }
        }
    }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is BrineLorTypeViewModel.UiNavigation.GoNext -> {
                // An eSIM choice first asks for confirmation in a bottom sheet. YES replaces this
                // screen with a success screen whose subtitle depends on isMainSim; any other
                // choice goes back to the tariff tab.
                if (effect.isESimSelected) {
                    router.navigateTo(
                        screenList.simSwapConfirmationSheet(
                            msisdn = parameters.msisdn,
                            simUuid = parameters.simUuid,
                            esimSelected = true,
                            reason = parameters.reason
                        ) { _, result ->
                            when (result) {
                                BottomSheetResult.Choice.YES -> {
                                    router.replaceScreen(
                                        screenList.successScreen(
                                            title = stringProvider.getString(R.string.sim_swap_success),
                                            subtitle = when {
                                                parameters.isMainSim -> stringProvider.getString(R.string.sim_swap_success_main_esim_title)
                                                !parameters.isMainSim -> stringProvider.getString(R.string.sim_swap_success_secondary_esim_title)
                                                else -> throw NoWhenBranchMatchedException()
                                            },
                                            positiveButtonText = stringProvider.getString(R.string.sim_swap_success_ok),
                                            event = BrineLorEvent.BrineLorCompleted(parameters.simUuid),
                                        )
                                    )
                                }
                                else -> router.backTo(screenList.tariffTabScreen())
                            }
                        }
                    )
                } else {
                    if (!effect.isESimSelected) {
                        // A physical SIM goes straight to shipping, replacing this screen; simUuid
                        // is passed as simOfferId.
                        router.replaceScreen(
                            screenList.simSwapShippingScreen(
                                msisdn = parameters.msisdn,
                                simOfferId = parameters.simUuid,
                                reason = parameters.reason
                            )
                        )
                    }
                }
            }
            is BrineLorTypeViewModel.UiNavigation.OpenESimCompatibilityDialog -> {
                // Opens the compatibility sheet in swap mode. A positive result enables continue;
                // a negative one flips the toggle back to physical, which notifies the listener
                // again.
                router.navigateTo(
                    screenList.esimCompatibilitySheet(
                        parameters = EsimCompatibilityParameters(
                            devices = effect.devices, forSwappingSim = true
                        ),
                        onResult = { _, result ->
                            if (result) {
                                binding.btnContinue.isEnabled = true
                            } else {
                                binding.tSimType.selectSecond(notifyEvent = true)
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Opens the reason sheet before the default back handling runs. Exactly one target type flag
     * is set, taken from isParentESim.
     */
    override fun onBackPressed() {
        router.navigateTo(
            screenList.simSwapReasonSheet(
                currentSimUuid = parameters.simUuid,
                currentMsisdn = parameters.msisdn,
                devices = parameters.devices,
                targetTypeESim = parameters.isParentESim,
                targetTypePhysical = !parameters.isParentESim
            )
        )
        super.onBackPressed()
    }

    /**
     * Logs the screen to Firebase Analytics on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        logFirebaseAnalyticsScreen(FirebaseScreens.SCREEN_SIM_SWAP_TYPE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Taps within 750 ms of the last accepted one are ignored
            toolbar.ivBackButton.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        onBackPressed()
                    }
                }
            })
            // Choosing eSIM enables continue only when the device supports eSIM; choosing physical
            // always enables it.
            tSimType.setToggleChangedListener { isFirstSelected ->
                btnContinue.isEnabled = if (isFirstSelected) hasEsimSupport else true
                // Main SIMs report the change directly. For other SIMs, choosing eSIM requests a
                // compatibility check instead, and choosing physical reports
                // SimTypeChanged(false). Example: isMainSim = false with eSIM tapped sends
                // CompatibilityCheckClicked.
                val event = when {
                    parameters.isMainSim -> {
                        BrineLorTypeViewModel.ViewEvent.SimTypeChanged(isESimSelected = isFirstSelected)
                    }
                    isFirstSelected -> BrineLorTypeViewModel.ViewEvent.CompatibilityCheckClicked
                    else -> BrineLorTypeViewModel.ViewEvent.SimTypeChanged(isESimSelected = false)
                }
                viewModel.onViewEvent(event)
            }
            // A main SIM on a device without eSIM support cannot pick the eSIM option; in every
            // other case it stays enabled.
            if (parameters.isMainSim && !hasEsimSupport) {
                tSimType.disableFirst()
            } else {
                tSimType.enableFirst()
            }
            // Uses the same 750 ms tap throttle as the back button, so a quick double tap sends
            // GoNextClicked only once.
            btnContinue.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    if (System.currentTimeMillis() - lastClickTime > 750L) {
                        lastClickTime = System.currentTimeMillis()
                        viewModel.onViewEvent(BrineLorTypeViewModel.ViewEvent.GoNextClicked)
                    }
                }
            })
        }
        // Sent last, after all listeners are in place, combining the fragment arguments with the
        // device's eSIM support.
        viewModel.onViewEvent(
            BrineLorTypeViewModel.ViewEvent.Init(
                isMainSim = parameters.isMainSim,
                isESimSupported = hasEsimSupport,
                isParentESim = parameters.isParentESim,
                needToSelectESim = parameters.needToSelectESim
            )
        )
    }

    private fun bindSimTypeText(isESimSelected: Boolean) {
        val simIsEsimCompatible = hasEsimSupport
        val esimIsAllowedInCurrentSlot = !parameters.isMainSim
        // The not-compatible text appears only when eSIM is selected, the device lacks eSIM
        // support and the SIM is the main one. Example: isMainSim = false with no support still
        // shows the sustainable text. A physical selection always shows the physical string filled
        // with Formatters.formatPrice(10.0).
        binding.tvSimTypeDescription.text = when {
            isESimSelected ->
                if (!simIsEsimCompatible && !esimIsAllowedInCurrentSlot) {
                    stringProvider.getString(R.string.sim_swap_device_is_not_esim_compatible)
                } else {
                    stringProvider.getString(R.string.offers_sim_sustainable)
                }
            else -> stringProvider.getFormattedString(arrayOf(Formatters.formatPrice(10.0)), R.string.offers_sim_physical)
        }
    }

    companion object
}
