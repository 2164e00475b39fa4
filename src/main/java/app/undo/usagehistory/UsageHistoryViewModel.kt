/*
 * Drives the usage history screen: handleIntent turns screen events into summary loads, chip
 * updates and paged history flows, and publishes them through postMessage, postAction and
 * emitViewEffect. The first ParamsChanged loads the summary, while loadUsage handles later period
 * changes and passes the outcome to ErrorLoadLambda or UsageSummaryHandler2. period, selectedType,
 * customName and types are mutable state shared by every load, so a pager always captures the
 * values current when it is built. handleError turns network failures into an empty summary with
 * history, and other failures into an error effect carrying a retry.
 */
package app.undo.usagehistory

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.analytics.UsageHistoryPagingSource
import domain.AppError
import domain.AppError.ApiError
import app.core.ErrorKind
import ids.IdGenerator
import app.devices.emissions.TimeRange
import app.mapping.buildUsageSummaries
import app.picker.PickerItem
import app.ui.base.BaseViewModel
import app.usagehistory.GetUsageDetailsSummaryUseCase
import app.usagehistory.UsageDetailsSummaryParams
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory.ALL_USAGE
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory.CALLS
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory.COMPENSATION
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory.CONTRIBUTIONS
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory.DATA
import app.undo.usagehistory.UsageHistoryTypeItem.UsageHistoryCategory.SMS
import app.undo.usagehistory.UsageHistoryViewModel.UiAction.ShowError
import app.undo.usagehistory.UsageHistoryViewModel.UiAction.ShowPeriodDialog
import app.undo.usagehistory.UsageHistoryViewModel.UiAction.ShowPeriodList
import app.undo.usagehistory.UsageHistoryViewModel.UiEffect.ChipsUpdate
import app.undo.usagehistory.UsageHistoryViewModel.UiEffect.ShowPeriodPicker
import app.undo.usagehistory.UsageHistoryViewModel.UsageHistoryIntent.ChipSelected
import app.undo.usagehistory.UsageHistoryViewModel.UsageHistoryIntent.DateSelected2
import app.undo.usagehistory.UsageHistoryViewModel.UsageHistoryIntent.ParamsChanged
import app.undo.usagehistory.UsageHistoryViewModel.UsageHistoryIntent.PeriodTypeSelected
import app.undo.usagehistory.UsageHistoryViewModel.UsageHistoryIntent.Refresh
import app.undo.usagehistory.UsageHistoryViewModel.UsageHistoryIntent.ReloadPeriod
import be.undo.app.R
import com.ralrolix.undo.core.models.DateSelected
import com.ralrolix.undo.core.models.responses.UsageDetailsSummaryResponse
import com.ralrolix.undo.core.models.responses.UsageDetailsSummaryResponse.Response
import com.ralrolix.undo.core.models.responses.UsageDetailsSummaryResponse.TelecomData
import emission.EmissionPeriod
import emission.EmissionPeriod.CurrentMonth as Month
import emission.EmissionPeriod.Custom as Range
import emission.EmissionPeriod.CurrentWeek as Week
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class UsageHistoryViewModel(
    val fetchUseCase: GetUsageDetailsSummaryUseCase,
    val dataSource: UsageHistoryPagingSource
) : BaseViewModel() {

    /**
     * Set from the SIM identifier of ParamsChanged and passed both to the summary request and to
     * the pager key.
     */
    var customName: String? = null
    /**
     * Anchor for the week and month periods; it starts at the present moment and becomes the start
     * of the requested minimum date on the first ParamsChanged.
     */
    private var selectedTime = LocalDateTime.now()
    private var periodType = TimeRange.CURRENT_MONTH
    /**
     * The last period requested; loadUsage overwrites it before its fetch completes.
     */
    var period: EmissionPeriod = Month(selectedTime)
    /**
     * Category used in the pager key, changed by chip selection and by the network fallback in
     * handleError.
     */
    var selectedType = ALL_USAGE
    /**
     * Empty until a summary is applied; its emptiness gates ParamsChanged, and chip indexes point
     * into it.
     */
    var types: List<UsageHistoryTypeItem> = emptyList()

    /**
     * Three picker entries in the order week, month, custom, each with a fresh id from
     * IdGenerator.
     */
    private val periodItems = buildList {
        PickerItem(IdGenerator.nextId(), resourcesProvider.getString(R.string.current_week), type = PickerItem.ItemType.SIMPLE)
            .also { add(it) }

        PickerItem(IdGenerator.nextId(), resourcesProvider.getString(R.string.current_month), type = PickerItem.ItemType.SIMPLE)
            .also { add(it) }

        PickerItem(IdGenerator.nextId(), resourcesProvider.getString(R.string.custom), type = PickerItem.ItemType.SIMPLE)
            .also { add(it) }
    }.toList()

    /**
     * Only copies of this value, with one field replaced, are sent through postMessage here.
     */
    var uiState: UiState = UiState()
        private set

    fun handleIntent(intent: ViewEvent) {
        when (intent) {
            is ParamsChanged -> {
                // Only a load while types is still empty runs, so a ParamsChanged arriving after a
                // summary is applied is ignored, along with its new category or date.
                if(types.isEmpty()) {
                    customName = intent.simUuid
                    selectedTime = intent.minimalDate.atStartOfDay()
                    period = Month(selectedTime)

                    // The summary fills the type pages and the chips with the requested category
                    // selected; a failure goes through handleError with a retry of this load.
                    fetchUseCase.execute(
                        scope = viewModelScope,
                        params = UsageDetailsSummaryParams(customName, period),
                        onResult = UsageSummaryLoaderLambda(this, intent.type)
                    )
                }
            }
            is ChipSelected -> {
                // Tapping the already selected category does nothing; an index outside types
                // throws IndexOutOfBoundsException.
                if (types[intent.index].type != selectedType) {
                    val index = intent.index

                    selectedType = types[intent.index].type
                    val resId = selectedType.resId
                    val chipList = buildChips(index)
                    postAction(ChipsUpdate(index, resId, chipList))

                    // Compares with a freshly built month period, so it relies on EmissionPeriod
                    // equality: after a week or a custom range is loaded, the history is requested
                    // as a selection.
                    val isCustom = period != Month(selectedTime)

                    // Only whole days reach the pager; the time part of the period is dropped.
                    val startDate = period.start.toLocalDate()
                    val endDate = period.end.toLocalDate()

                    viewModelScope.launch {
                        postMessage(
                            uiState.copy(
                                history = dataSource.loadUsageForRange(
                                    start = startDate,
                                    end = endDate,
                                    isSelection = isCustom
                                )
                            )
                        )
                    }
                }
            }
            is DateSelected2 -> {
                // A single day becomes a range from midnight to the end of that day, except that
                // today ends at the present moment; for example, picking today at 14:30 gives
                // 00:00 to 14:30.
                when (val date = intent.selectedDate) {
                    is DateSelected.Day -> {
                        Range(
                            date.date.atStartOfDay(),
                            when(date.date) {
                                LocalDate.now() -> LocalDateTime.now()
                                else -> date.date.atTime(LocalTime.MAX)
                            }
                        )
                    }
                    is DateSelected.Period -> {
                        // A period runs from the start of its first day to the end of its last, or
                        // to the present moment when the last day is today.
                        Range(
                            date.from.atStartOfDay(),
                            when(date.to) {
                                LocalDate.now() -> LocalDateTime.now()
                                else -> date.to.atTime(LocalTime.MAX)
                            }
                        )
                    }
                    // Returns from handleIntent, so nothing is loaded and period stays unchanged.
                    DateSelected.Unselected -> return
                }.also { emissionPeriod ->
                    loadUsage(emissionPeriod)
                }
            }
            is PeriodTypeSelected -> {
                // Stored before branching, so the next period list marks CUSTOM as chosen even
                // before a range is picked.
                periodType = intent.periodType
                when (intent.periodType) {
                    TimeRange.CURRENT_WEEK -> loadUsage(Week(selectedTime))
                    TimeRange.CURRENT_MONTH -> loadUsage(Month(selectedTime))
                    // Custom only opens the dialog with the current period; data loads once a
                    // DateSelected2 arrives.
                    TimeRange.CUSTOM -> emitViewEffect(ShowPeriodDialog(period))
                    else -> return
                }
            }
            Refresh -> {
                // Only shows the period list with the stored choice marked; nothing is fetched.
                emitViewEffect(ShowPeriodList(periodItems, periodType))
            }
            ReloadPeriod -> {
                // Reloads the last requested period.
                loadUsage(period)
            }
        }
    }

    /**
     * Records the period before fetching, so chip selection and the error fallback use it even if
     * the fetch fails.
     */
    fun loadUsage(period: EmissionPeriod) {
        this.period = period

        // The type pages show the summary of the new period.
        fetchUseCase.execute(
            scope = viewModelScope,
            params = UsageDetailsSummaryParams(customName, this.period)
        ) {
            // The outcome is folded into one of the two handlers, each given the period this load
            // was started with.
            it.fold(ErrorLoadLambda(this, period), UsageSummaryHandler2(this, period))
        }
    }

    /**
     * Shows the period in the picker, then publishes a history flow for its whole days, always as
     * a selection.
     */
    fun showPeriod(period: EmissionPeriod) {
        postAction(ShowPeriodPicker(period))
        val startDate = period.start.toLocalDate()
        val endDate = period.end.toLocalDate()

        viewModelScope.launch {
            postMessage(
                uiState.copy(
                    history = dataSource.loadUsageForRange(start = startDate, end = endDate, isSelection = true)
                )
            )
        }
    }

    /**
     * Pages of 20 items, with the key built now from the current selectedType and customName; each
     * source request returns this same instance.
     */
    private fun UsageHistoryPagingSource.loadUsageForRange(start: LocalDate, end: LocalDate, isSelection: Boolean): Flow<PagingData<UsageHistoryItem>> =
        Pager(
            config = PagingConfig(pageSize = 20),
            initialKey = UsageHistoryPagingSource.Params(start, end, selectedType, isSelection, 0, customName),
            pagingSourceFactory = { this }
        ).flow

    /**
     * Makes one chip per entry of types, its id being its position and checked only at the
     * selected position; with three types and selected 1, ids 0, 1 and 2 result and only chip 1 is
     * checked, while -1 checks none.
     */
    fun buildChips(selected: Int): ArrayList<ChipItem> {
        val list = mutableListOf<ChipItem>()
        var idx = 0

        for (type in types) {
            list.add(ChipItem(idx.toLong(), idx == selected,
                resourcesProvider.getString(
                    when (type.type) {
                        ALL_USAGE -> R.string.usage_history_chips_all_telecom_title
                        DATA -> R.string.usage_history_chips_data_title
                        CALLS -> R.string.usage_history_chips_calls_title
                        SMS -> R.string.usage_history_chips_sms_title
                        COMPENSATION -> R.string.usage_history_chips_compensations_title
                        CONTRIBUTIONS -> R.string.usage_history_chips_village_title
                    }
                )
            ))
            idx++
        }

        return list.toCollection(ArrayList())
    }

    /**
     * Clears state first; only a network ApiError leads to an empty summary instead of an error
     * message.
     */
    fun handleError(state: AppError?, category: UsageHistoryCategory?, retry: () -> Unit) {
        resetState()
        when (state) {
            is ApiError -> {
                when (state.kind) {
                    is ErrorKind.Network -> {
                        // Falls back to an empty summary for every usage type
                        val emptyTelecomData = TelecomData()
                        // An empty response, with empty TelecomData in all three telecom slots, is
                        // mapped with the grouping of the current period.
                        types = Response(
                            compensation = UsageDetailsSummaryResponse.Compensation(),
                            village = UsageDetailsSummaryResponse.Village(),
                            telecom = UsageDetailsSummaryResponse.Telecom(
                                emptyTelecomData, emptyTelecomData, emptyTelecomData
                            )
                        )
                            .buildUsageSummaries(resourcesProvider, period.group)

                        postMessage(uiState.copy(types = types))
                        var selected: UsageHistoryTypeItem? = null
                        if(category != null) {
                            // Searched from the end, so if a category appears twice the later item
                            // wins; with no match the index is -1, no chip is checked and
                            // selectedType stays, yet the title still comes from the requested
                            // category.
                            for (usageHistoryTypeItem in types.asReversed()) {
                                if(usageHistoryTypeItem.type == category) {
                                    selected = usageHistoryTypeItem
                                    break
                                }
                            }

                            val index = types.indexOf(selected)
                            selected?.let { selectedType = it.type }
                            val resId = category.resId
                            val chipList = buildChips(index)
                            postAction(ChipsUpdate(index, resId, chipList))
                        }

                        // The history for the current period is still published, so the list can
                        // show data despite the empty summary.
                        showPeriod(period)
                    }
                    else -> {
                        // Other API errors are logged and shown with the given retry.
                        logError(state)
                        emitViewEffect(
                            ShowError(
                                resourcesProvider.getString(R.string.home_reminder_error_text),
                                onRetry = retry
                            )
                        )
                    }
                }
            }
            else -> emitViewEffect(
                ShowError(
                    resourcesProvider.getString(R.string.default_error_text),
                    onRetry = retry
                )
            )
        }
    }

    data class UiState(
        val types: List<UsageHistoryTypeItem>? = null,
        val chips: List<ChipItem>? = null,
        val history: Flow<PagingData<UsageHistoryItem>>? = null
    ) : ViewMessage

    sealed class UiEffect : ViewAction {
        class ChipsUpdate(val selectedIndex: Int, val titleResId: Int, val chips: List<ChipItem>) : UiEffect()
        class ShowPeriodPicker(val periodType: EmissionPeriod) : UiEffect()
    }

    sealed class UiAction : ViewEffect {
        class ShowError(
            val message: String,
            val onRetry: () -> Unit
        ) : UiAction()

        class ShowPeriodDialog(val period: EmissionPeriod) : UiAction()
        class ShowPeriodList(val listItems: List<PickerItem>, val selectedPeriod: TimeRange) : UiAction()
    }

    sealed class UsageHistoryIntent : ViewEvent {
        class ParamsChanged(val type: UsageHistoryCategory, val simUuid: String?, val minimalDate: LocalDate) : UsageHistoryIntent()
        class ChipSelected(val index: Int) : UsageHistoryIntent()
        class DateSelected2(val selectedDate: DateSelected) : UsageHistoryIntent()
        class PeriodTypeSelected(val periodType: TimeRange) : UsageHistoryIntent()
        object Refresh : UsageHistoryIntent()
        object ReloadPeriod : UsageHistoryIntent()
    }
}
