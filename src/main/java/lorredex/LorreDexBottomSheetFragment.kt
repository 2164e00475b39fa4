/*
 * Shows the SIM swap reason bottom sheet. Taps on the reason field and close button go through
 * throttled listeners, and the view effects the view model emits are handled in
 * observeViewEffects. Parameters are read lazily from the arguments bundle, both for the view
 * model and for simUuid. Picker choices come back through ReasonSelectionListener as
 * OnReasonSelected events. Moving on to SIM type selection clears resultPending, so onDismiss does
 * not also send NeedToOpenSimManage.
 */
package lorredex

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import screen.Screen as AnalyticsScreen
import analytics.trackScreen
import app.sim2.BrineLorEvent
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel
import app.ui.ext.isEsimEnabled
import app.esim.compatibility.EsimCompatibilityParameters
import be.undo.app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralrolix.undo.databinding.BottomSheetLorreDexBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LorreDexBottomSheetFragment :
        BaseBottomSheetDialogFragment(R.layout.bottom_sheet_sim_swap_reason) {

    /**
     * Reads the arguments only on first access, so the bundle must be present by then;
     * observeViewEffects and onDismiss both rely on this value.
     */
    private val simUuid: String by lazy {
        val params by lazy(ArgumentsParamsReader(this))
        params.simUuid
    }

    /**
     * Evaluated once through the context, so the fragment must be attached on first read;
     * ReasonSelectionListener passes it into each OnReasonSelected.
     */
    internal val isESimSupported: Boolean by lazy { requireContext().isEsimEnabled() }

    override val binding: BottomSheetLorreDexBinding by viewBinding { fragment ->
        BottomSheetLorreDexBinding.bind(fragment.requireView())
    }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Koin hands the parsed LorreDexBottomSheetParams to the view model; a missing or mistyped
     * argument throws when the view model is first created.
     */
    val viewModel: LorreDexBottomSheetViewModel by viewModel {
        val params by lazy(ArgumentsParamsLoader(this))
        parametersOf(params)
    }

    // Reports the result on dismiss unless the flow already moved on to the next screen.
    private var resultPending: Boolean = true

    /**
     * Created once, so every opened picker reports to the same listener instance.
     */
    private val adapterListener by lazy { ReasonSelectionListener(this) }

    override fun observeViewEffects(effect: BaseViewModel.ViewEffect) {
        when (effect) {
            is OpenReasonPicker ->
                screenList.pickerSheet(
                    title = R.string.sim_swap_reason_text,
                    elements = effect.reasonsList,
                    position = effect.selectedPosition,
                    adapterListener = adapterListener,
                    addAction = true,
                    isSingleOption = true,
                    isFilterOn = false,
                ).let(router::openDialog)
            is GoToSelectSimTypeScreen -> {
                // Cleared before dismissSheet so onDismiss skips the NeedToOpenSimManage result.
                this.resultPending = false
                // isParentNumberESim is the inverse of isAdditionalSim, so an additional SIM gives
                // false.
                screenList.simSwapTypeScreen(
                    simUuid = this.simUuid,
                    isParentESim = effect.isParentESim,
                    isParentNumberESim = !effect.isAdditionalSim,
                    msisdn = effect.msisdn,
                    reason = effect.reason,
                    isESimSupported = effect.needToSelectESim,
                    devices = effect.devices,
                ).let(router::navigate)
                dismissSheet()
            }
            is GoToESimCompatibilityDialog -> {
                // The callback navigates only when the check succeeded. On failure this sheet
                // stays open and resultPending stays true, so a later dismissal still sends the
                // result.
                screenList.esimCompatibilitySheet(
                        params = EsimCompatibilityParameters(
                            esimList = effect.devices,
                            shouldShowErrorDialog = false,
                        )
                ) { _, isSuccessfullyChecked ->
                    if (isSuccessfullyChecked) {
                        this.resultPending = false
                        screenList.simSwapTypeScreen(
                                simUuid = this.simUuid,
                                isParentESim = effect.isParentESim,
                                isParentNumberESim = !effect.isAdditionalSim,
                                msisdn = effect.msisdn,
                                reason = effect.reason,
                                isESimSupported = true,
                                devices = effect.devices,
                        ).let(router::navigate)
                        dismissSheet()
                    }
                }.let(router::openDialog)
            }
            is ShowESimCompatibilityError -> {
                 // Keeps the sheet open and reveals the compatibility message that onViewCreated
                 // hid.
                 binding.petReason.setHint(R.string.sim_swap_reason_selector_hint_text)
                 binding.tvIsDeviceCompatibility.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends NeedToOpenSimManage for simUuid under RESULT_KEY on dismissal, unless a navigation
     * branch cleared resultPending first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if(this.resultPending) {
            router.sendResult(
                    result = BrineLorEvent.NeedToOpenSimManage(simUuid),
                    key = RESULT_KEY,
            )
        }
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        trackScreen(AnalyticsScreen.SCREEN_SIM_SWAP_REASON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until a ShowESimCompatibilityError effect arrives.
        binding.tvIsDeviceCompatibility.visibility = View.GONE
        binding.petReason.setOnClickListener(PetReasonClickListener(this))
        binding.ivClose.setOnClickListener(CloseClickListener(this))
    }

    companion object {
        const val RESULT_KEY: String = "LorreDexBottomSheetFragment.result_key"
    }
}
