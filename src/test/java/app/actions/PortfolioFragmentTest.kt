/*
 * Follows the dashboard's portfolio card into PortfolioFragment, opens its first project,
 * compensates kg there and checks the compensation history. The test waits on the dashboard's view
 * model before clicking, so the portfolio has projects to list, and it takes each new screen from
 * waitForScreen once that screen's view exists. The amount is checked three ways: by the kg
 * counter on the project, by the month's compensations on the backend, and by a history row that
 * names the project.
 */
package app.actions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.portfolio.PortfolioProjectFragment
import app.sustainability.SustainabilityScreens
import app.undo.usagehistory.UsageHistoryFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The portfolio from the dashboard's portfolio card, one of its projects, and the history of the
 * compensations made there.
 */
@RunWith(AppTestRunner::class)
class PortfolioFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a project of the portfolio compensates its kg, refuses more than the status allows, and the history lists it`() {
        val screens = SustainabilityScreens(app, "paul@example.com").openTab()
        // The projects must be loaded into the dashboard's view model before the card is clicked,
        // so the portfolio opens with a list.
        app.waitUntil { screens.dashboard.viewModel.projects.isNotEmpty() }
        screens.dashboard.requireView().findViewById<View>(R.id.vgPortfolio).performClick()

        val portfolio = app.waitForScreen(screens.controller) { it is PortfolioFragment && it.view != null }!!
        val projects = portfolio.requireView().findViewById<RecyclerView>(R.id.rvPortfolioProjects)
        app.waitUntil { projects.childCount > 0 }
        // The content with the project list is laid out on the screen under the bar.
        val content = portfolio.requireView().findViewById<View>(R.id.nsvContent)
        // getLocationOnScreen fills in x and then y, so index 1 is the list's top edge, which must
        // lie above the bottom of the root view.
        val top = IntArray(2).also { projects.getLocationOnScreen(it) }[1]
        assertTrue("content ${content.height} px high, list at $top", content.height > 0 && top < content.rootView.height)
        projects.getChildAt(0).performClick()

        val project = app.waitForScreen(screens.controller) { it is PortfolioProjectFragment && it.view != null }!!
        val view = project.requireView()
        // The SIM's offer allows 5 kg a month: the sixth kg is not added.
        repeat(6) { view.findViewById<View>(R.id.btnPlus).performClick() }
        val kg = view.findViewById<TextView>(R.id.tvKg)
        app.waitUntil { kg.text.toString() == "5 kg" }
        view.findViewById<View>(R.id.btnCompensate).performClick()

        // The backend must record the 5 kg for this month, and the counter then falls back to 0
        // kg.
        app.waitUntil { screens.compensatedThisMonth().contains(5) }
        app.waitUntil { kg.text.toString() == "0 kg" }

        view.findViewById<View>(R.id.ivBackButton).performClick()
        // The portfolio is looked up again with waitForScreen after going back, before its history
        // button is clicked.
        app.waitForScreen(screens.controller) { it is PortfolioFragment && it.view != null }!!.requireView()
            .findViewById<View>(R.id.btnCompensationHistory).performClick()
        val history = app.waitForScreen(screens.controller) { it is UsageHistoryFragment && it.view != null }!!.requireView()
        // The expected row name is the project that the backend stored for the compensation whose
        // green_details month is 5; single throws if no entry or more than one matches.
        val name = screens.sim.call("GET", "api/green/compensation").getAsJsonArray("response").map { it.asJsonObject }
            .single { it.getAsJsonObject("green_details").get("month").asInt == 5 }.get("project").asString
        val row = history.findViewById<RecyclerView>(R.id.rvHistory)
        // A row matches when its left title is that name and its right title is 5 kg; for rows
        // without those views the ?. calls yield the text "null", so those rows never match.
        app.waitUntil {
            (0 until row.childCount).map { row.getChildAt(it) }.any { item ->
                item.findViewById<TextView>(R.id.mtvLeftTop)?.text.toString() == name &&
                    item.findViewById<TextView>(R.id.mtvRightTop)?.text.toString() == "5 kg"
            }
        }
    }
}
