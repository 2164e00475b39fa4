package app.undo.usagehistory

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cards.ui.TariffTab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import java.time.Instant
import more.SimpleWebViewFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import tariff.simulator.TariffSimulatorFragment

/**
 * J35 and J36: the usage history of a SIM from its manage sheet, and from there its tariff
 * simulator with the page of the best tariff.
 */
@RunWith(AppTestRunner::class)
class UsageHistoryFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a call shows in the usage history, and the simulator opens the best tariff`() {
        val tab = TariffTab(app).open()
        app.backend.recordUsage(tab.sim.uuid, 2, 120, Instant.now().epochSecond - 60)
        tab.openManageSheet().findViewById<View>(R.id.btnUsageHistory).performClick()
        val history = app.waitForScreen(tab.controller) { it is UsageHistoryFragment && it.view != null }!!.requireView()

        val summaries = history.findViewById<ViewPager2>(R.id.vpEmissionType)
        app.waitUntil { (summaries.adapter?.itemCount ?: 0) > 0 }
        val rows = history.findViewById<RecyclerView>(R.id.rvHistory)
        app.waitUntil { (rows.adapter?.itemCount ?: 0) > 1 }

        history.findViewById<View>(R.id.tvTariffSimulator).performClick()
        val simulator = app.waitForScreen(tab.controller) { it is TariffSimulatorFragment && it.view != null }!!.requireView()
        val month = simulator.findViewById<TextView>(R.id.tvMonth)
        app.waitUntil { month.text.isNotBlank() }
        simulator.findViewById<View>(R.id.btnBestTariff).performClick()
        app.waitForScreen(tab.controller) { it is SimpleWebViewFragment }
    }
}
