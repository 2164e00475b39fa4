/*
 * Opens the tariff tab, the usage history from the manage sheet, and then the period picker from
 * its date filter. Choosing the row at position 2 and confirming opens the date picker sheet.
 * There the first clickable day in the calendar is picked and confirmed. The history view model
 * must end up with a Custom period that starts at the beginning of today and ends on today.
 */
package datepicker

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards.ui.TariffTab
import app.picker.PickerFragmentDialog
import app.undo.usagehistory.UsageHistoryFragment
import be.undo.app.R
import com.ralrolix.undo.AppStart
import com.ralrolix.undo.AppTestRunner
import emission.EmissionPeriod
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The custom period of the usage history: chosen in the date picker that its date filter opens.
 */
@RunWith(AppTestRunner::class)
class DatePickerBottomSheetTest {

    @get:Rule
    val app = AppStart()

    @Test
    fun `the period picked in the calendar is the usage history's period`() {
        val tab = TariffTab(app).open()
        tab.openManageSheet().findViewById<View>(R.id.btnUsageHistory).performClick()
        val history = app.waitForScreen(tab.controller) { it is UsageHistoryFragment && it.view != null } as UsageHistoryFragment

        history.requireView().findViewById<View>(R.id.mtvDate).performClick()
        val periods = tab.dialog<PickerFragmentDialog>().requireView()
        val list = periods.findViewById<RecyclerView>(R.id.rvItems)
        // More than two children means the row at position 2 has a bound view holder to click.
        app.waitUntil { list.childCount > 2 }
        // The row at position 2 is the one that leads to the date picker sheet awaited below.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        periods.findViewById<View>(R.id.btnConfirm).performClick()

        // The SIM was activated today, the first day the calendar lets one pick.
        val picker = tab.dialog<DatePickerBottomSheet>().requireView()
        val calendar = picker.findViewById<RecyclerView>(R.id.vCalendar)
        var day: View? = null
        app.waitUntil {
            // Days sit nested inside the calendar's rows, so the whole view tree is searched; the
            // first view with a click listener is the earliest day that can be picked.
            day = calendar.descendants().firstOrNull { it.hasOnClickListeners() }
            day != null
        }
        day!!.performClick()
        picker.findViewById<View>(R.id.btnConfirm).performClick()

        val today = LocalDate.now()
        app.waitUntil { history.viewModel.period is EmissionPeriod.Custom }
        // A single picked day gives a period whose start and end both fall on that day.
        assertEquals(today.atStartOfDay(), history.viewModel.period.start)
        assertEquals(today, history.viewModel.period.end.toLocalDate())
    }

    /**
     * Depth-first, with each child before its own descendants; a view that is not a ViewGroup
     * yields an empty list.
     */
    private fun View.descendants(): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).let { child -> listOf(child) + child.descendants() } }
        else emptyList()
}
