/*
 * Runs account deletion from account settings twice. In the first run, the confirmation sheet is
 * answered with its negative button, and OK on the account-deleted screen leads to the
 * registration-method start screen. In the second run, the backend is stopped first, so the same
 * steps must end in an alert dialog while account settings stays the current screen.
 */
package app.settings

import android.view.View
import app.accountsettings.AccountDeletedFragment
import app.accountsettings.AccountSettingsFragment
import app.alert.dialog.AlertDialogFragment
import app.itsme3.ChooseRegistrationMethodFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DeleteAccountTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `deleting the account from account settings opens the account-deleted screen, then the start`() {
        val (controller, settings) = app.openSettings(app.register("carl@example.com").token)
        settings.requireView().findViewById<View>(R.id.cvAccountSettings).performClick()
        val account = app.waitForScreen(controller) { it is AccountSettingsFragment && it.view != null }!!

        account.requireView().findViewById<View>(R.id.mtvDeleteAccount).performClick()
        // Deletion is confirmed with the sheet's negative button, not the positive one;
        // answerSheet presses whichever negative variant is visible.
        app.answerSheet(controller, positive = false)

        val deleted = app.waitForScreen(controller) { it is AccountDeletedFragment && it.view != null }!!
        deleted.requireView().findViewById<View>(R.id.btnOk).performClick()
        app.waitForScreen(controller) { it is ChooseRegistrationMethodFragment }
    }

    @Test
    fun `a deletion that does not reach the backend shows an error and stays`() {
        val (controller, settings) = app.openSettings(app.register("dora@example.com").token)
        settings.requireView().findViewById<View>(R.id.cvAccountSettings).performClick()
        val account = app.waitForScreen(controller) { it is AccountSettingsFragment && it.view != null }!!
        // The backend is stopped only after the screen has loaded, so only the deletion request
        // fails.
        app.backend.stop()

        account.requireView().findViewById<View>(R.id.mtvDeleteAccount).performClick()
        app.answerSheet(controller, positive = false)

        // The failure shows as an AlertDialogFragment among the account screen's child fragments.
        app.waitUntil { account.childFragmentManager.fragments.any { it is AlertDialogFragment } }
        // Account settings must still be the current screen after the failure.
        app.waitForScreen(controller) { it is AccountSettingsFragment }
    }
}
