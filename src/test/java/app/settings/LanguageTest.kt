/*
 * Picks Français in the language picker opened from settings. It then checks that the settings row
 * shows that name and that the backend's customer language changed.
 */
package app.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerFragmentDialog
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LanguageTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a language chosen in the picker is sent to the backend and shown in its row`() {
        val sim = app.register("eva@example.com")
        val (controller, settings) = app.openSettings(sim.token)

        settings.requireView().findViewById<View>(R.id.cvLanguage).performClick()
        // picker is reassigned on every poll, so the dialog from the final, successful check is
        // the one used below.
        var picker: PickerFragmentDialog? = null
        app.waitUntil {
            picker = controller.get().supportFragmentManager.fragments.filterIsInstance<PickerFragmentDialog>().firstOrNull()
            // Waiting for exactly three bound rows makes sure the list is laid out before a row is
            // searched for Français.
            picker?.view?.findViewById<RecyclerView>(R.id.rvItems)?.childCount == 3
        }
        // Rows are read as TextViews from the laid-out children; first throws if no row reads
        // Français.
        val items = picker!!.requireView().findViewById<RecyclerView>(R.id.rvItems)
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text == "Français" }.performClick()
        picker!!.requireView().findViewById<View>(R.id.btnConfirm).performClick()

        val row = settings.requireView().findViewById<TextView>(R.id.mtvLanguage)
        app.waitUntil { row.text == "Français" }
        // The backend stores the language code fr, while the row shows the display name.
        assertEquals("fr", sim.call("GET", "api/customer/session").getAsJsonObject("response")
            .getAsJsonObject("customer").get("language").asString)
    }
}
