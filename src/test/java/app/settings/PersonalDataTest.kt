/*
 * Gives a registered customer personal data and an address through the backend, then walks from
 * settings to personal data and on to the edit-address screen. From there it checks two outcomes.
 * A new street and number are saved and shown in settings as street number, zip city. A street
 * name the form refuses as too long brings up an alert while the edit screen stays resumed.
 */
package app.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.alert.dialog.AlertDialogFragment
import app.personal.EditPersonalDataFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ui.editaddress.EditAddressFragment

@RunWith(AppTestRunner::class)
class PersonalDataTest {

    @get:Rule
    val app = AppStart()

    /** Settings of a customer with personal data and an address, on the edit-address screen. */
    private fun editAddress(email: String): Pair<SettingsFragment, EditAddressFragment> {
        val sim = app.register(email)
        // The address must exist before settings opens, so it is posted first; the personal and
        // shipping addresses are given the same values.
        sim.call("POST", "api/customer/change/personal", """{"personal_data":{"first_name":"Kim","last_name":"Peeters"},
            "personal_address":{"city":"Gent","zip_code":"9000","street_box":"","street_name":"Veldstraat","street_number":"1"},
            "shipping_address":{"city":"Gent","zip_code":"9000","street_box":"","street_name":"Veldstraat","street_number":"1"}}""")
        val (controller, settings) = app.openSettings(sim.token)
        settings.requireView().findViewById<View>(R.id.cvPersonalData).performClick()
        val personal = app.waitForScreen(controller) { it is EditPersonalDataFragment && it.view != null }!!
        personal.requireView().findViewById<View>(R.id.tvChange).performClick()
        val address = app.waitForScreen(controller) { it is EditAddressFragment && it.view != null }!!
        // as binds tighter than the infix to, so only address is cast to EditAddressFragment.
        return settings to address as EditAddressFragment
    }

    @Test
    fun `a changed address is saved and shown on the settings screen`() {
        val (settings, screen) = editAddress("lien@example.com")
        val address = screen.requireView()

        address.findViewById<EditText>(R.id.etStreetName).setText("Korenmarkt")
        address.findViewById<EditText>(R.id.etStreetNumber).setText("7")
        address.findViewById<View>(R.id.btnNext).performClick()

        // With Korenmarkt and 7 typed over Veldstraat 1, the row must read Korenmarkt 7, 9000
        // Gent; settings.view is read nullably because the settings screen is not shown at first.
        app.waitUntil { settings.view?.findViewById<TextView>(R.id.mtvAddress)?.text == "Korenmarkt 7, 9000 Gent" }
    }

    @Test
    fun `a too long address shows its error and is not saved`() {
        val (_, screen) = editAddress("mona@example.com")
        val address = screen.requireView()

        // This street name is the one the form refuses as too long.
        address.findViewById<EditText>(R.id.etStreetName).setText("Sint-Pietersnieuwstraat van de Oude Vismijn")
        address.findViewById<View>(R.id.btnNext).performClick()

        app.waitUntil { screen.childFragmentManager.fragments.any { it is AlertDialogFragment } }
        // Staying resumed means the screen was not left, so the address was not saved.
        assertEquals(true, screen.isResumed)
    }
}
