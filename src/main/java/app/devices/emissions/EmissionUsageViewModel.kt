/*
 * Drives the emission details screen: view intents arrive through onAction, and results leave as
 * ViewState actions via postAction and as one-shot ViewEffects. Loading a period is a fixed chain:
 * loadPeriod fetches chart data, then details, and then loadDetails fetches the device list. Each
 * stage caches its result in a var and posts a partial state, and the chain ends in FullyLoaded. A
 * refresh reads the same cached fields and reposts them instead of refetching when they are
 * complete. All failures go through handleReminderError, which resets the state and offers a retry
 * callback.
 */
package app.devices.emissions

import androidx.lifecycle.viewModelScope
import app.picker.PickerItem
import app.ui.base.BaseViewModel
import app.wearables.DeleteDeviceParam
import app.wearables.DeleteWearableUseCase
import app.wearables.GetWearablesParams
import app.wearables.GetWearablesUseCase
import be.undo.app.R
import com.ralrolix.undo.core.models.DateSelected
import emission.EmissionChartData
import emission.EmissionDataParams
import emission.EmissionDetailsUsageData
import emission.EmissionPeriod
import emission.GetEmissionChartDataUseCase
import emission.GetEmissionDetailsUseCase
import f6.GetMinimalUsageDateUseCase
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import domain.AppError
import ids.IdGenerator

/**
 * The use cases are public so that helper callables such as RetryLoadAction can start them in the
 * view model's scope.
 */
class EmissionUsageViewModel(
    val fetchUsageUseCase: DeleteWearableUseCase,
    val fetchDevicesUseCase: GetWearablesUseCase,
    val fetchPeriodUseCase: GetEmissionChartDataUseCase,
    val reminderUseCase: GetMinimalUsageDateUseCase,
    val emissionDetailsUseCase: GetEmissionDetailsUseCase
) : BaseViewModel() {

    /**
     * selectedPeriod holds the picker choice, while periodType holds the period last requested;
     * the two differ while the custom date picker is open.
     */
    var selectedPeriod = TimeRange.CURRENT_MONTH
    /**
     * Starts as today and is replaced by the minimal usage date on refresh; week and month periods
     * are anchored at the start of this day.
     */
    var selectedDate = LocalDate.now()
    var periodType: EmissionPeriod = EmissionPeriod.CurrentMonth(selectedDate.atStartOfDay())
    /**
     * Together with an empty devices list, the default-constructed usageData and chartData act as
     * the not-yet-loaded markers checked on refresh.
     */
    var usageData: EmissionDetailsUsageData = EmissionDetailsUsageData()
    var chartData: EmissionChartData = EmissionChartData()
    var devices: List<RecyclerDeviceItem> = emptyList()

    /**
     * Picker entries for the period list, in the order week, month, custom; each gets a new id
     * from IdGenerator when the view model is built.
     */
    val Period = arrayOf(
        PickerItem(
            id = IdGenerator.nextId(),
            text = strings.getString(R.string.current_week),
            type = PickerItem.ItemType.SIMPLE
        ),
        PickerItem(
            id = IdGenerator.nextId(),
            text = strings.getString(R.string.current_month),
            type = PickerItem.ItemType.SIMPLE
        ),
        PickerItem(
            id = IdGenerator.nextId(),
            text = strings.getString(R.string.custom),
            type = PickerItem.ItemType.SIMPLE
        )
    ).toList()

    /**
     * Events that match no branch below fall into the empty else branch and are ignored.
     */
    fun onAction(action: ViewEvent) {
        when (action) {
            is ViewIntent.RefreshIntent -> {
                // Refetches when any cached piece still equals its default or selectedDate is
                // today. Because selectedDate starts as today, the first refresh always fetches.
                // Otherwise the cached data is reposted as FullyLoaded without any request.
                if (usageData == EmissionDetailsUsageData() || chartData == EmissionChartData() || devices.isEmpty() || selectedDate == LocalDate.now()) {
                    // params is null, so the minimal date request takes no input; on failure the
                    // retry repeats the whole refresh.
                    reminderUseCase.execute(
                        scope = viewModelScope,
                        params = null
                    ) { result ->
                        result.fold(
                            { error ->
                                handleReminderError(error) { onAction(ViewIntent.RefreshIntent) }
                            },
                            { minimalDate ->
                                // Periods never start before the first usage date, so the current
                                // period is rebuilt from it before loading.
                                selectedDate = minimalDate
                                // A Custom period keeps the user's range, while week and month are
                                // rebuilt on the new date; the loading indicator is shown.
                                loadPeriod(
                                    period = when (val period = periodType) {
                                        is EmissionPeriod.CurrentWeek -> EmissionPeriod.CurrentWeek(minimalDate.atStartOfDay())
                                        is EmissionPeriod.CurrentMonth -> EmissionPeriod.CurrentMonth(minimalDate.atStartOfDay())
                                        is EmissionPeriod.Custom -> period
                                    },
                                    withLoading = true
                                )
                            }
                        )
                    }
                } else {
                    postAction(
                        ViewState.FullyLoaded(
                            periodType = periodType,
                            chartData = chartData,
                            emissionDetailsUsageData = usageData,
                            devices = devices
                        )
                    )
                }
            }

            // This intent only emits NavigateBackEffect; no data is loaded.
            ViewIntent.OpenDetailsIntent -> {
                emitViewEffect(ViewEffect.NavigateBackEffect)
            }

            is ViewIntent.RenameDeviceIntent -> {
                // Only forwards the uuid and name to the view as ShowDeviceEffect.
                emitViewEffect(
                    ViewEffect.ShowDeviceEffect(
                        uuid = action.uuid,
                        name = action.name
                    )
                )
            }

            is ViewIntent.OpenDeviceIntent -> {
                // Runs fetchUsageUseCase with the device uuid. LoadResultCallback sends a failure
                // to HandleLoadErrorAction, whose retry repeats this same call, and sends a true
                // result to ReminderSuccessAction, which reloads the device list.
                fetchUsageUseCase.execute(
                    scope = viewModelScope,
                    params = DeleteDeviceParam(action.uuid),
                    onResult = LoadResultCallback(
                        viewModel = this,
                        uuid = action.uuid
                    )
                )
            }

            ViewIntent.ReloadIntent -> {
                // Reloads the last requested period without the indicator, but the retry after a
                // failure goes through loadPeriod with the indicator on.
                loadPeriod(period = periodType, withLoading = false)
            }

            ViewIntent.OpenPeriodListIntent -> {
                // The list is emitted together with the current selectedPeriod.
                emitViewEffect(
                    ViewEffect.ShowPeriodListEffect(
                        listItems = Period,
                        selectedPeriod = selectedPeriod
                    )
                )
            }

            is ViewIntent.SelectPeriodIntent -> {
                // selectedPeriod is stored before branching, so choosing CUSTOM is recorded even
                // though no period loads until a date arrives.
                selectedPeriod = action.periodType
                when (selectedPeriod) {
                    TimeRange.CURRENT_WEEK -> {
                        loadPeriod(
                            period = EmissionPeriod.CurrentWeek(selectedDate.atStartOfDay()),
                            withLoading = true
                        )
                    }

                    TimeRange.CURRENT_MONTH -> {
                        loadPeriod(
                            period = EmissionPeriod.CurrentMonth(selectedDate.atStartOfDay()),
                            withLoading = true
                        )
                    }

                    TimeRange.CUSTOM -> {
                        // selectedDate is passed as the picker's minimal date, together with the
                        // current periodType.
                        emitViewEffect(
                            ViewEffect.ShowPeriodPickerEffect(
                                minimalDate = selectedDate,
                                period = periodType
                            )
                        )
                    }
                }
            }

            is ViewIntent.SelectDateIntent -> {
                // A Day of 3 March that is not today yields 3 March 00:00 to 3 March
                // 23:59:59.999999999. If the end date is today, the range ends at the current time
                // instead.
                loadPeriod(
                    period = when (val dateSelected = action.selectedDate) {
                        is DateSelected.Day -> {
                            EmissionPeriod.Custom(
                                firstDate = dateSelected.date.atStartOfDay(),
                                secondDate = if (dateSelected.date == LocalDate.now()) {
                                    LocalDateTime.now()
                                } else {
                                    dateSelected.date.atTime(LocalTime.MAX)
                                }
                            )
                        }

                        is DateSelected.Period -> {
                            EmissionPeriod.Custom(
                                firstDate = dateSelected.from.atStartOfDay(),
                                secondDate = if (dateSelected.to == LocalDate.now()) {
                                    LocalDateTime.now()
                                } else {
                                    dateSelected.to.atTime(LocalTime.MAX)
                                }
                            )
                        }

                        // Unselected returns from onAction before loadPeriod, so nothing loads and
                        // periodType stays as it was.
                        DateSelected.Unselected -> return
                    },
                    withLoading = true
                )
            }

            else -> {}
        }
    }

    /**
     * withLoading only decides whether the indicator is shown here. hideLoading runs only when the
     * device list arrives in loadDetails, and every retry after a failure passes true.
     */
    fun loadPeriod(period: EmissionPeriod, withLoading: Boolean) {
        if (withLoading) {
            showLoading(fullScreen = false)
        }
        // periodType is set before the request, so a failed load still leaves the new period
        // current for ReloadIntent and ReminderSuccessAction.
        periodType = period
        fetchPeriodUseCase.execute(
            scope = viewModelScope,
            params = EmissionDataParams(period)
        ) { result ->
            result.fold(
                { error ->
                    handleReminderError(error) { loadPeriod(period, true) }
                },
                { data ->
                    chartData = data
                    // Chart data is posted before the details request starts, so the view receives
                    // it first.
                    postAction(
                        ViewState.ChartLoaded(
                            chartData = chartData,
                            periodType = period
                        )
                    )
                    // Details are requested only after the chart request succeeds; a failure here
                    // restarts the whole period from the chart request.
                    emissionDetailsUseCase.execute(
                        scope = viewModelScope,
                        params = EmissionDataParams(periodType = period)
                    ) { detailsResult ->
                        detailsResult.fold(
                            { error ->
                                handleReminderError(error) { loadPeriod(period, true) }
                            },
                            { details ->
                                usageData = details
                                postAction(
                                    ViewState.DetailsLoaded(
                                        emissionDetailsUsageData = usageData,
                                        periodType = period
                                    )
                                )
                                // loadDetails reads usageData, so it must run after the assignment
                                // above.
                                loadDetails(period)
                            }
                        )
                    }
                }
            )
        }
    }

    // Loads the device list for the period from the current usage data
    fun loadDetails(periodType: EmissionPeriod) {
        // The usage inputs come from the cached usageData, and the group comes from the period
        // passed in, not from the periodType field.
        fetchDevicesUseCase.execute(
            scope = viewModelScope,
            params = GetWearablesParams(
                usageByDevices = usageData.usageByDevices,
                usageByWearables = usageData.usageByWearables,
                simOrderingUsage = usageData.usageBySimOrdering,
                emissionGroup = periodType.group,
                batteryUsageSum = usageData.batteryUsageSum,
                batteryUsageAvg = usageData.batteryUsageAvg
            )
        ) { result ->
            result.fold(
                { error ->
                    handleReminderError(error) { loadDetails(periodType) }
                },
                { data ->
                    devices = data
                    // hideLoading is reached only on this success path; errors anywhere in the
                    // chain go to handleReminderError instead.
                    hideLoading()
                    postAction(
                        ViewState.FullyLoaded(
                            emissionDetailsUsageData = usageData,
                            chartData = chartData,
                            periodType = periodType,
                            devices = devices
                        )
                    )
                }
            )
        }
    }

    /**
     * Both branches give the same message text, and ApiError is also logged. The state is reset
     * before the retry effect is emitted, and onRetry is handed to the view unchanged.
     */
    fun handleReminderError(error: AppError, onRetry: () -> Unit) {
        val message = when (error) {
            is AppError.ApiError -> {
                logError(error)
                strings.getString(R.string.home_reminder_error_text)
            }

            else -> strings.getString(R.string.home_reminder_error_text)
        }
        resetState()
        emitViewEffect(
            ViewEffect.ShowCallbackEffect(
                message = message,
                callback = onRetry
            )
        )
    }

    /**
     * A period load posts these in the order ChartLoaded, DetailsLoaded, FullyLoaded; a refresh
     * with a complete cache posts FullyLoaded alone.
     */
    sealed class ViewState : ViewAction {
        class DevicesLoaded(val list: List<RecyclerDeviceItem>) : ViewState()
        class DetailsLoaded(
            val periodType: EmissionPeriod,
            val emissionDetailsUsageData: EmissionDetailsUsageData
        ) : ViewState()

        class ChartLoaded(
            val periodType: EmissionPeriod,
            val chartData: EmissionChartData
        ) : ViewState()

        class FullyLoaded(
            val periodType: EmissionPeriod,
            val chartData: EmissionChartData,
            val emissionDetailsUsageData: EmissionDetailsUsageData,
            val devices: List<RecyclerDeviceItem>
        ) : ViewState()
    }

    /**
     * One-shot effects sent through emitViewEffect, as opposed to the states posted with
     * postAction.
     */
    sealed class ViewEffect : BaseViewModel.ViewEffect {
        object NavigateBackEffect : ViewEffect()
        object ShowErrorEffect : ViewEffect()
        class ShowDeviceEffect(val uuid: String, val name: String) : ViewEffect()
        class ShowCallbackEffect(
            val message: String,
            val callback: () -> Unit
        ) : ViewEffect()

        class ShowPeriodPickerEffect(
            val minimalDate: LocalDate,
            val period: EmissionPeriod
        ) : ViewEffect()

        class ShowPeriodListEffect(
            val listItems: List<PickerItem>,
            val selectedPeriod: TimeRange
        ) : ViewEffect()
    }

    /**
     * Events accepted by onAction; SelectPeriodIntent and SelectDateIntent carry the user's picker
     * choices.
     */
    sealed class ViewIntent : BaseViewModel.ViewEvent {
        object OpenDetailsIntent : ViewIntent()
        class RenameDeviceIntent(val uuid: String, val name: String) : ViewIntent()
        class OpenDeviceIntent(val uuid: String) : ViewIntent()
        object ReloadIntent : ViewIntent()
        object OpenPeriodListIntent : ViewIntent()
        object RefreshIntent : ViewIntent()
        class SelectPeriodIntent(val periodType: TimeRange) : ViewIntent()
        class SelectDateIntent(val selectedDate: DateSelected) : ViewIntent()
    }
}
