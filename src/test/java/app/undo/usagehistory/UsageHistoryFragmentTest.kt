/*
 * Opens the tariff tab, records two usages on its SIM in the backend a minute ago, and opens the
 * usage history from the manage sheet. It waits for the summary pager and the history list to
 * fill, then collects the text of every text view inside them to find the totals, date, time and
 * amounts. From the history it opens the tariff simulator, checks its month against the usage's
 * month, and follows the best-tariff button to a web page screen.
 */
package app.undo.usagehistory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cards.ui.TariffTab
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import more.SimpleWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import tariff.simulator.TariffSimulatorFragment

/**
 * The usage history of a SIM from its manage sheet, its totals and rows in the units
 * and at the time of the usage, and from there its tariff simulator on this month with the page of
 * the best tariff.
 */
@RunWith(AppTestRunner::class)
class UsageHistoryFragmentTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `a call and a data session show in the usage history, and the simulator opens the best tariff`() {
        val tab = TariffTab(app).open()
        // The usage time is one minute ago; the date, time and month checks below are all derived
        // from this same instant.
        val start = Instant.now().epochSecond - 60
        app.backend.recordUsage(tab.sim.uuid, 2, 120, start)
        // The assertions expect 120 to show as 2 min and 1,310,720 as 1,25 MB: 1,310,720 /
        // 1,048,576 = 1.25, printed with a decimal comma.
        app.backend.recordUsage(tab.sim.uuid, 5, 1_310_720, start)
        tab.openManageSheet().findViewById<View>(R.id.btnUsageHistory).performClick()
        val history = app.waitForScreen(tab.controller) { it is UsageHistoryFragment && it.view != null }!!.requireView()

        val summaries = history.findViewById<ViewPager2>(R.id.vpEmissionType)
        app.waitUntil { (summaries.adapter?.itemCount ?: 0) > 0 }
        val rows = history.findViewById<RecyclerView>(R.id.rvHistory)
        app.waitUntil { (rows.adapter?.itemCount ?: 0) > 1 }
        // texts gives one entry per text view, so contains needs a whole view's text to equal 1,25
        // MB, while the call summary is matched by its start only.
        app.waitUntil { texts(summaries).contains("1,25 MB") && texts(summaries).any { it.startsWith("2 min, 0 SMS") } }
        val at = LocalDateTime.ofInstant(Instant.ofEpochSecond(start), ZoneId.systemDefault())
        app.waitUntil {
            // Date and time come from the system time zone, the date with English month
            // abbreviations, and each must equal one text view's text exactly.
            texts(rows).containsAll(listOf(
                at.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)), at.format(DateTimeFormatter.ofPattern("HH:mm")),
                "2 min", "1,25 MB"
            ))
        }

        history.findViewById<View>(R.id.tvTariffSimulator).performClick()
        val simulator = app.waitForScreen(tab.controller) { it is TariffSimulatorFragment && it.view != null }!!.requireView()
        val month = simulator.findViewById<TextView>(R.id.tvMonth)
        app.waitUntil { month.text.isNotBlank() }
        // The simulator's month label must equal the full English name of the usage's month.
        assertEquals(at.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH), month.text.toString())
        simulator.findViewById<View>(R.id.btnBestTariff).performClick()
        app.waitForScreen(tab.controller) { it is SimpleWebViewFragment }
    }

    /** The texts shown in [view] and the views within it. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
