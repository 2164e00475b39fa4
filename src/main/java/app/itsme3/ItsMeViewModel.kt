/*
 * Turns three screen actions into one-shot view effects. Refresh fetches a URL through loader and
 * opens it, Load fetches page data through tracker and picks which data screen to show, and
 * Dismiss closes the screen. Each request shows loading first, then calls resetState before it
 * emits either its result or an error with a retry callback.
 */
package app.itsme3

import domain.AppError
import app.core.ErrorKind
import app.itsme.ItsMeData
import app.itsme2.ItsMeDataParams
import app.itsme2.ItsMeLoginUseCase
import app.itsme2.ItsMeUrlUseCase
import app.resources.FeatureFlagChecker
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewEffect
import app.ui.base.BaseViewModel.ViewEvent
import be.undo.app.R
import org.koin.core.component.inject
import androidx.lifecycle.viewModelScope

class ItsMeViewModel(
    private val loader: ItsMeUrlUseCase,
    private val tracker: ItsMeLoginUseCase
) : BaseViewModel() {

    /**
     * Koin resolves this lazily on first use. Its isEnabled value is read again on every loadPage
     * call and sent as the middle request parameter.
     */
    private val session: FeatureFlagChecker by inject()

    sealed class Action : ViewEvent {
        class Load(val pageId: Long, val token: String): Action()
        object Refresh: Action()
        object Dismiss: Action()
    }

    sealed class Effect: ViewEffect {
        class ShowPrimaryData(val data: ItsMeData): Effect()
        class ShowSecondaryData(data: ItsMeData): Effect()
        /**
         * The retry callback repeats the exact request that failed, so the view can call it
         * without knowing which action started that request.
         */
        class ShowError(val message: String, val retry: () -> Unit): Effect()
        class OpenUrl(val url: String): Effect()
        object Close: Effect()
    }

    override fun handleAction(action: ViewEvent) {
        when(action) {
            is Action.Refresh -> {
                showLoading()
                loader.run(viewModelScope, null) { result ->
                    result.fold(::handleUrlError, ::handleUrl)
                }
            }
            is Action.Load -> {
                loadPage(action.pageId, action.token)
            }
            Action.Dismiss -> {
                emitViewEffect(Effect.Close)
            }
        }

    }

    private fun loadItsMeUrl() {
        showLoading()
        loader.run(viewModelScope, null) { result ->
            result.fold(::handleUrlError, ::handleUrl)
        }
    }

    private fun loadPage(page: Long, token: String) {
        showLoading()
        tracker.run(viewModelScope, ItsMeDataParams(token, session.isEnabled(), page)) {
            it.fold({
                resetState()
                val message = if (it is AppError.ApiError) resolveError(it) else strings.getString(R.string.default_error_text)
                // The lambda captures page and token, so each retry repeats the same request.
                emitViewEffect(Effect.ShowError(message) {
                    loadPage(page, token)
                })
            }, { data ->
                resetState()
                val effect =
                    if (data.needToFillOutEmail) Effect.ShowSecondaryData(data) else Effect.ShowPrimaryData(data)
                emitViewEffect(effect)
            })
        }
    }

    private fun handleUrlError(error: AppError) {
        resetState()
        val message = if (error is AppError.ApiError) resolveError(error) else strings.getString(R.string.default_error_text)
        // The retry goes to loadItsMeUrl, which repeats the same request that Refresh makes.
        emitViewEffect(Effect.ShowError(message, ::loadItsMeUrl))
    }

    private fun handleUrl(itsMeUrl: String) {

        resetState()
        emitViewEffect(Effect.OpenUrl(itsMeUrl))

    }

    /**
     * A Message kind's server text is shown as it is. Any other ApiError kind is logged and
     * replaced with the reminder error string. Failures that are not ApiError never reach here and
     * get the default text instead.
     */
    private fun resolveError(apiError: AppError.ApiError): String  =
        when (val kind = apiError.kind) {
            is ErrorKind.Message -> kind.message
            else -> {
                val strings = strings
                logError(apiError)
                strings.getString(R.string.home_reminder_error_text)
            }
        }
}
