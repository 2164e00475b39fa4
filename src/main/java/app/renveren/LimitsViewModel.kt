/*
 * Keeps a list of limit choices and the index of the chosen one, and reports them once confirmed.
 * SelectLimitAction stores the list and resolves the index, and ConfirmAction emits either the
 * list with its index or an error effect. A selection must therefore come before confirmation, or
 * the list is still empty and the error is sent.
 */
package app.renveren

import app.ui.base.BaseViewModel
import be.undo.app.R
import app.picker.PickerItem

class LimitsViewModel : BaseViewModel() {

    private var limits: List<PickerItem> = emptyList()
    /**
     * Stays -1 until a non-empty list is selected, and goes back to -1 for an empty one.
     */
    private var selectedIndex: Int = -1

    sealed class LimitsViewEffect : ViewEffect {
        data class LimitsLoadedEffect(
            val limits: List<PickerItem>,
            val selectedIndex: Int,
        ) : LimitsViewEffect()

        data class ErrorEffect(private val message: String) :
            LimitsViewEffect()
    }

    sealed class LimitsAction : ViewEvent {
        data class SelectLimitAction(val limits: List<PickerItem>, val selectedLimit: String) : LimitsAction()
        object ConfirmAction : LimitsAction()
    }

    override fun handleAction(action: ViewEvent) {
        when (action) {
            is LimitsAction.SelectLimitAction -> {
                val selectedLimit = action.selectedLimit

                this.limits = action.limits
                // Falls back to the first limit when none matches the selected one
                this.selectedIndex = if (limits.isNotEmpty()) {
                    // The text match ignores case: for limits "10" and "20", selecting "20" gives
                    // 1, and "30" gives 0.
                    limits.indexOfFirst { it.text.equals(selectedLimit, ignoreCase = true) }.takeIf { it != -1 } ?: 0
                } else -1
            }

            is LimitsAction.ConfirmAction ->
                emitViewEffect(
                    if (limits.isNotEmpty()) LimitsViewEffect.LimitsLoadedEffect(limits, selectedIndex)

                    else LimitsViewEffect.ErrorEffect(getStrings().getString(R.string.home_reminder_error_text))
                )
        }
    }
}
