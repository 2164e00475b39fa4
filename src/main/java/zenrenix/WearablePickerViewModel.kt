/*
 * Drives a three-step wearable picker (type, then brand, then model) and then pairs the chosen
 * model. The catalogue is fetched once when the view model is built. The view then sends
 * PickerAction events: each Load action turns the current selection into a list of picker items,
 * and each Select action maps a tapped index back into UiState. Brand and model lists are cached
 * when shown, so the matching Load must come before its Select. Confirm sends the selected model's
 * uuid to repository, which ends in either Dismiss or a retryable error.
 */
package zenrenix

import zenrenix.WearablesByCategory.Wearable
import zenrenix.WearablesByCategory.WearableType
import androidx.lifecycle.viewModelScope
import domain.AppError
import app.picker.PickerItem
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.BaseViewModel.ViewEvent
import app.ui.base.BaseViewModel.ViewMessage
import ids.IdGenerator
import app.wearables.ZenreNixParams
import app.wearables.ZenreNixUseCase
import app.wearables.GetAllWearablesUseCase
import be.undo.app.R

class WearablePickerViewModel(
    private val launcher: GetAllWearablesUseCase,
    private val repository: ZenreNixUseCase
) : BaseViewModel() {
    /**
     * Null until the fetch succeeds; until then LoadBrands and LoadModels show empty lists.
     */
    private var wearables: WearablesByCategory? = null
    /**
     * Models in the order last shown by LoadModels, so a SelectModel index picks the same entry
     * the user saw.
     */
    private var filteredWearables: List<Wearable>? = null
    /**
     * Brand names in the order last shown by LoadBrands; SelectBrand ignores any index outside
     * this list.
     */
    private var brandNames: List<String>? = null
    private var uiState = UiState()

    init {
        getAllWearables()
        // Publishes the empty starting state so the view begins with nothing selected.
        postMessage(uiState)
    }

    private fun getAllWearables() {
        // On failure the error effect carries this same method as its retry. On success the
        // catalogue is only stored, and no message is posted.
        launcher.run(viewModelScope, null) {
            it.fold(
                { error -> emitViewEffect(PickerEffect.ShowError(errorMessageFor(error), ::getAllWearables)) },
                { data -> wearables = data }
            )
        }
    }

    private fun errorMessageFor(error: AppError): String {
        // Only API errors are logged and get the reminder error text; every other error gets the
        // default text.
        return when (error) {
            is AppError.ApiError -> {
                logError(error)
                strings.getString(R.string.home_reminder_error_text)
            }
            else ->
                strings.getString(R.string.default_error_text)
        }
    }

    private fun pairWearable(category: String) {
        // Receives the selected model's uuid from Confirm. A false result is handled like an
        // error, with the default text and a retry that repeats the call with the same value.
        repository.run(viewModelScope, ZenreNixParams(category)) { result ->
            result.fold(
                { error -> emitViewEffect(PickerEffect.ShowError(errorMessageFor(error)) { pairWearable(category) }) },
                { success ->
                    emitViewEffect(
                        if (success) PickerEffect.Dismiss
                        else PickerEffect.ShowError(
                            strings.getString(R.string.default_error_text)
                        ) { pairWearable(category) }
                    )
                }
            )
        }
    }

    // Builds a plain picker entry with a freshly generated id.
    private fun simpleItem(text: String) =
        PickerItem(IdGenerator.nextId(), text, type = PickerItem.ItemType.SIMPLE)

    override fun handleAction(event: ViewEvent) {
        when (event) {
            is PickerAction.LoadTypes -> {
                // The order matters, because SelectType maps index 0 to HEADPHONES and any other
                // index to WATCH.
                emitViewEffect(PickerEffect.ShowTypes(
                    listOf(
                        simpleItem(strings.getString(R.string.headphones)),
                        simpleItem(strings.getString(R.string.watches))
                    )
                ))
            }
            is PickerAction.LoadBrands -> {
                // Keeps only brands that have at least one model of the selected type. For
                // example, with WATCH selected and {A:[headphones], B:[watch, headphones]}, only B
                // is shown. The names are cached in brandNames before being mapped to items.
                emitViewEffect(PickerEffect.ShowBrands(
                    uiState.selectedType?.let { type ->
                        wearables?.let { wearables ->
                            wearables.wearables
                            .filterValues { it.any { it.type == type } }
                            .keys.toList()
                        }.also { brandNames = it }
                        ?.map { simpleItem(it) }
                    } ?: emptyList()
                ))
            }
            is PickerAction.LoadModels -> {
                emitViewEffect(PickerEffect.ShowModels(wearables?.let { wearables ->
                    val type = uiState.selectedType
                    // Needs a selected brand that is present in the map, because getValue throws
                    // for a missing key. Models without a name are shown as empty text.
                    wearables.wearables.getValue(uiState.selectedBrand ?: "")
                    .filter { it.type == type }.also { filteredWearables = it }
                    .map { simpleItem(it.name ?: "") }
                } ?: emptyList()))
            }
            is PickerAction.SelectType -> {
                // Changing the type clears brand and model, because both were chosen from lists
                // filtered by the old type.
                uiState = uiState.copy(selectedType =
                if (event.index == 0) WearableType.HEADPHONES
                else WearableType.WATCH,
                    selectedBrand = null, selectedModel = null)
                postMessage(uiState)
            }
            is PickerAction.SelectBrand -> {
                brandNames?.getOrNull(event.index)?.let {
                    // The model is cleared because it came from the previous brand's list.
                    uiState = uiState.copy(selectedBrand = it, selectedModel = null)
                    postMessage(uiState)
                }
            }
            is PickerAction.SelectModel -> {
                filteredWearables?.getOrNull(event.index)?.let {
                    uiState = uiState.copy(selectedModel = it)
                    postMessage(uiState)
                }
            }
            is PickerAction.Confirm -> {
                // Does nothing when no model is selected or the model has no uuid.
                uiState.selectedModel?.uuid?.let { uuid ->
                    pairWearable(uuid)
                }
            }
        }
    }

    /**
     * Select indices are positions in the list most recently shown for that step.
     */
    sealed class PickerAction : ViewEvent {
        object LoadTypes : PickerAction()
        object LoadBrands : PickerAction()
        object LoadModels : PickerAction()
        object Confirm : PickerAction()
        class SelectType(val index: Int) : PickerAction()
        class SelectBrand(val index: Int) : PickerAction()
        class SelectModel(val index: Int) : PickerAction()
    }

    sealed class PickerEffect : ViewEffect {
        /**
         * retry repeats the call that failed, with the same arguments.
         */
        class ShowError(val message: String, val retry: () -> Unit) : PickerEffect()
        class ShowTypes(val items: List<PickerItem>) : PickerEffect()
        class ShowBrands(val items: List<PickerItem>) : PickerEffect()
        class ShowModels(val listItems: List<PickerItem>) : PickerEffect()
        object Dismiss : PickerEffect()
    }

    /**
     * The current selection, posted to the view after each change; choosing an earlier step clears
     * the later ones.
     */
    data class UiState(
        val selectedType: WearableType? = null,
        val selectedBrand: String? = null,
        val selectedModel: Wearable? = null
    ) : ViewMessage
}
