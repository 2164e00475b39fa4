/*
 * Opens settings for a newly registered customer and checks that the email row shows the address
 * that customer registered with. openSettings has already waited for the content to be visible.
 */
package app.settings

import android.widget.TextView
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SettingsFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the Settings row of the More tab shows the signed-in customer's settings`() {
        val (_, settings) = app.openSettings(app.register("anna@example.com").token)

        val view = settings.requireView()
        assertEquals("anna@example.com", view.findViewById<TextView>(R.id.mtvEmail).text.toString())
    }
}
