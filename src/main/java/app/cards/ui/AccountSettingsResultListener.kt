/*
 * Casts the result to String before calling onEmail, so a result of any other type throws
 * ClassCastException.
 */
package app.cards.ui

import com.github.terrakok.cicerone.ResultListener

/**
 * Receives the e-mail that the account settings screen hands back when it closes.
 */
class AccountSettingsResultListener(private val onEmail: (String) -> Unit) : ResultListener {
    override fun onResult(data: Any) {
        onEmail(data as String)
    }
}
