/*
 * Loads the best tariff for each month of one SIM and keeps the map from picker item to model. It
 * posts ShowMonth with the months sorted by descending id. selectMonth reuses the stored map and
 * does not reload.
 */
package tariff.simulator

import androidx.lifecycle.viewModelScope
import app.picker.PickerItem
import app.ui.base.BaseViewModel
import be.undo.app.R
import domain.AppError
import domain.LoginRequest2
import tariff.GetBestTariffUseCase

/**
 * The tariff simulator of one SIM: for each month of its usage the best tariff's page, the latest
 * month shown first.
 */
class TariffSimulatorViewModel(
    private val simUuid: String,
    private val getBestTariffUseCase: GetBestTariffUseCase,
) : BaseViewModel() {

    /**
     * Empty until a load succeeds, so selectMonth posts nothing before then.
     */
    private var months: Map<PickerItem, TariffSimulatorModel> = emptyMap()

    fun load() {
        showLoading(true, false)
        getBestTariffUseCase.execute(viewModelScope, LoginRequest2(simUuid)) { result ->
            resetState()
            result.fold(
                { error: AppError ->
                    if (error is AppError.ApiError) logError(error)
                    // Every error shows the same generic text, and only API errors are logged. The
                    // retry lambda reloads the same SIM.
                    emitViewEffect(ShowError(strings.getString(R.string.home_reminder_error_text)) { load() })
                },
                { bestTariffs ->
                    months = bestTariffs
                    // The month with the highest id comes first and is the one shown; an empty
                    // result posts nothing.
                    val items = bestTariffs.keys.sortedByDescending { it.id }
                    items.firstOrNull()?.let { postAction(ShowMonth(it, bestTariffs.getValue(it), items)) }
                }
            )
        }
    }

    fun selectMonth(month: PickerItem) {
        // A month that is not in the map posts nothing.
        months[month]?.let { postAction(ShowMonth(month, it, months.keys.sortedByDescending { item -> item.id })) }
    }

    data class ShowMonth(val month: PickerItem, val model: TariffSimulatorModel, val months: List<PickerItem>) : ViewAction

    class ShowError(val message: String, val retry: () -> Unit) : ViewEffect
}
