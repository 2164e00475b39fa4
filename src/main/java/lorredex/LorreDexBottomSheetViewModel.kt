/*
 * Drives the SIM swap reason sheet. ReasonFieldClicked opens a picker over the fixed reason list,
 * and OnReasonSelected records the pick and emits exactly one navigation effect. The choice of
 * effect depends on the reason, the phone's eSIM support, whether the SIM is an additional one,
 * and whether the current SIM is an eSIM. The only mutable state is the last picked position,
 * which is used to preselect the picker.
 */
package lorredex

import app.events.ReasonFieldClicked
import app.picker.PickerItem
import app.ui.base.BaseViewModel
import be.undo.app.R

/**
 * Why the SIM of [params] is swapped. Picking a reason leads to the choice between an eSIM and a
 * SIM card; a move to an eSIM first needs a device that takes one: this phone for the main number,
 * a checked device for an additional SIM.
 */
class LorreDexBottomSheetViewModel(
    private val params: LorreDexBottomSheetParams,
) : BaseViewModel() {

    /** The reasons in the order of the list, each with the code sent with the swap. */
    private val reasons: List<Pair<String, Int>> = listOf(
        REASON_LOST to R.string.sim_swap_reason_item_lost,
        REASON_STOLEN to R.string.sim_swap_reason_item_stolen,
        REASON_DAMAGED to R.string.sim_swap_reason_item_damaged,
        REASON_PUK_BLOCKED to R.string.sim_swap_reason_item_puk_blocked,
        REASON_ESIM_DELETED to R.string.sim_swap_reason_item_esim_deleted,
        REASON_OTHER_SIM_FORMAT to R.string.sim_swap_reason_item_other_sim_format,
    )

    /** The reason picked last; none before the first pick. */
    private var selectedPosition: Int = -1

    fun sendEvent(event: ViewEvent) {
        when (event) {
            // Picker item ids are the list indexes. Before the first pick, -1 is coerced to 0, so
            // the first reason is preselected.
            ReasonFieldClicked -> emitViewEffect(
                OpenReasonPicker(
                    reasons.mapIndexed { index, (_, text) -> PickerItem(index.toLong(), strings.getString(text)) },
                    selectedPosition.coerceAtLeast(0),
                )
            )

            is OnReasonSelected -> {
                // An out-of-range position returns early: selectedPosition stays unchanged and no
                // effect is emitted.
                val reason = reasons.getOrNull(event.position)?.first ?: return
                selectedPosition = event.position
                // An eSIM can be chosen on an eSIM-capable phone, and for an additional SIM, which
                // may live in another device.
                val canTakeESim = event.isESimSupported || params.isAdditionalSim
                // Other-format asks for the opposite of the current SIM type, eSIM-deleted always
                // wants an eSIM, and every other reason keeps the current type.
                val wantsESim = when (reason) {
                    REASON_OTHER_SIM_FORMAT -> !params.isParentESim
                    REASON_ESIM_DELETED -> true
                    else -> params.isParentESim
                }
                when {
                    // Example: other-format from a physical main SIM on a phone without eSIM
                    // support gives wantsESim true and canTakeESim false, so the error is shown.
                    wantsESim && !canTakeESim && reason == REASON_OTHER_SIM_FORMAT ->
                        emitViewEffect(ShowESimCompatibilityError(reason))

                    // Reaching this branch means canTakeESim is true while isESimSupported is
                    // false, which only an additional SIM allows. It must stay after the error
                    // branch.
                    wantsESim && !event.isESimSupported && params.isAdditionalSim &&
                        reason == REASON_OTHER_SIM_FORMAT ->
                        emitViewEffect(
                            GoToESimCompatibilityDialog(
                                devices = params.devices,
                                reason = reason,
                                isParentESim = params.isParentESim,
                                msisdn = params.msisdn,
                                isAdditionalSim = params.isAdditionalSim,
                            )
                        )

                    else -> emitViewEffect(
                        GoToSelectSimTypeScreen(
                            devices = params.devices,
                            reason = reason,
                            needToSelectESim = wantsESim && canTakeESim,
                            isParentESim = params.isParentESim,
                            msisdn = params.msisdn,
                            isAdditionalSim = params.isAdditionalSim,
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Routes the base class's events through sendEvent, so both entry points behave the same.
     */
    override fun handleEvent(viewEvent: ViewEvent) = sendEvent(viewEvent)

    /**
     * Reason codes sent with the swap; the reasons list fixes their display order.
     */
    companion object {
        const val REASON_LOST = "lost"
        const val REASON_STOLEN = "stolen"
        const val REASON_DAMAGED = "damaged"
        const val REASON_PUK_BLOCKED = "puk_blocked"
        const val REASON_ESIM_DELETED = "esim_deleted"
        const val REASON_OTHER_SIM_FORMAT = "other_sim_format"
    }
}
