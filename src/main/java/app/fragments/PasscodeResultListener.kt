/*
 * Adapts a Cicerone result listener to a view-event callback by wrapping the passcode result in a
 * settings event.
 */
package app.fragments

import app.settings.SettingsViewModel.SettingsEvent
import app.ui.base.BaseViewModel.ViewEvent
import com.github.terrakok.cicerone.ResultListener
import passcode2.PasscodeResult

/**
 * Hands the passcode screen's result to the settings screen as the event that applies it.
 */
class PasscodeResultListener(private val onEvent: (ViewEvent) -> Unit) : ResultListener {
    override fun onResult(data: Any) {
        // The data must be a PasscodeResult; anything else throws ClassCastException.
        onEvent(SettingsEvent.PasscodeResultReceived(data as PasscodeResult))
    }
}
