/*
 * Opens the sustainability tab for a signed-in customer and adds one kg to the first portfolio
 * project with its plus area. It then compensates that amount. It checks that the backend records
 * a month value of 1 for some project and that the compensate button hides again.
 */
package app.sustainability

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The sustainability tab of the home screen, for a customer who declined biometry: the dashboard
 * with the carbon status and the portfolio projects.
 */
@RunWith(AppTestRunner::class)
class SustainabilityMainFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the dashboard compensates the kg picked in a project`() {
        val screens = SustainabilityScreens(app, "sara@example.com").openTab()
        val view = screens.dashboard.requireView()
        val projects = view.findViewById<RecyclerView>(R.id.rvPortfolioProjects)
        // The project list must be bound before its first row is touched.
        app.waitUntil { projects.childCount > 0 }

        projects.getChildAt(0).findViewById<View>(R.id.vClickablePlusArea).performClick()
        val compensate = view.findViewById<View>(R.id.btnCompensate)
        app.waitUntil { compensate.visibility == View.VISIBLE }
        compensate.performClick()

        // After one tap on the plus area, some project must show 1 kg compensated this month.
        app.waitUntil { screens.compensatedThisMonth().contains(1) }
        app.waitUntil { compensate.visibility == View.GONE }
    }
}
