/*
 * Base class for screen view models. It holds the load state, the latest action and message, and a
 * stream of one-shot effects, and gives access to injected resource providers. Load state, actions
 * and messages are StateFlows, so observers read the current value and an equal value is not
 * emitted again unless reset first. Effects go through a SharedFlow and reach only the collectors
 * active at that moment. Subclasses react to view events in onEvent or handleEvent and publish
 * results through postAction, postMessage, showLoading and emitViewEffect.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import app.resources.ColorProvider
import app.resources.DimensionProvider
import app.resources.DrawableProvider
import app.resources.StringProvider
import app.ui.spacing.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import domain.AppError
import app.core.ErrorKind

abstract class BaseViewModel : ViewModel(), KoinComponent {
    private val settings by inject<ColorProvider>()

    val dimens by inject<DimensionProvider>()

    protected val drawables by inject<DrawableProvider>()
    private val stringProvider by inject<StringProvider>()
    interface ViewAction

    interface ViewEvent

    sealed class LoadState {
        object Idle : LoadState()
        class Loading(val fullScreen: Boolean, val cancelable: Boolean) : LoadState()
    }

    interface ViewEffect

    /**
     * getStrings, getResourceProvider, resourcesProvider and strings all return the same injected
     * StringProvider.
     */
    fun getStrings(): StringProvider = stringProvider

    fun getResourceProvider(): StringProvider = stringProvider

    protected val resourcesProvider: StringProvider get() = stringProvider

    /**
     * Without the rename, this getter would compile to getStrings() and clash with the function
     * above.
     */
    @get:JvmName("stringsProperty")
    val strings: StringProvider get() = stringProvider

    private val _uiState = MutableStateFlow<Event<LoadState>>(Event(LoadState.Idle))

    val loadState: StateFlow<Event<LoadState>> = _uiState

    private val _action = MutableStateFlow<ViewAction?>(null)
    val viewActions: StateFlow<ViewAction?> = _action

    private val _message = MutableStateFlow<ViewMessage?>(null)
    val viewMessages: StateFlow<ViewMessage?> = _message

    /**
     * No replay: with no collector an effect is dropped. The buffer holds the effects emitted
     * while the collector still handles an earlier one (a screen may send several in one step).
     */
    private val _viewEffects = MutableSharedFlow<ViewEffect>(replay = 0, extraBufferCapacity = 16)
    val viewEffects: SharedFlow<ViewEffect> = _viewEffects

    fun logError(error: AppError.ApiError) {
        // The result of the kind check is not used.
        val isServerError = error.kind is ErrorKind.Server
    }

    fun resetState() {
        _uiState.value = Event(LoadState.Idle)
    }

    fun hideLoading() = resetState()

    fun getString(resId: Int): String = stringProvider.getString(resId)

    fun showLoading(fullScreen: Boolean = true, cancelable: Boolean = false) {
        _uiState.value = Event(LoadState.Loading(fullScreen, cancelable))
    }

    fun postAction(value: ViewAction) {
        // A StateFlow drops a value equal to its current one, so an equal action is first replaced
        // by null to make the repeat count as a change.
        if (_action.value == value) _action.value = null
        _action.value = value
    }

    fun postMessage(value: ViewMessage) {
        // Same rule as postAction, applied to messages.
        if (_message.value == value) _message.value = null
        _message.value = value
    }

    fun emitViewEffect(viewEffect: ViewEffect?) {
        if (viewEffect == null) {
            throw UninitializedPropertyAccessException("\"viewEffect\" was emitted before being initialized")
        }
        // tryEmit never suspends; with 16 effects waiting unread it returns false and the effect
        // is not delivered, and that result is not checked.
        _viewEffects.tryEmit(viewEffect)
    }
    interface ViewMessage

    /**
     * Handles an event sent by the view; subclasses override it.
     */
    open fun handleEvent(viewEvent: ViewEvent) = Unit

    open fun handleAction(action: ViewEvent) = Unit

    /**
     * A subclass may override onEvent directly, as ChangeEmailViewModel does; handleEvent is then
     * not reached through it.
     */
    open fun onEvent(viewEvent: ViewEvent) = handleEvent(viewEvent)
}
