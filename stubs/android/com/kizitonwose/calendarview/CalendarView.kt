// Stand-in for CalendarView 1.x, which no registry here serves, with only the members this app calls.
package com.kizitonwose.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * A list of month grids. The day and month header layouts come from the XML attributes
 * cv_dayViewResource and cv_monthHeaderResource (references to layouts); cv_orientation
 * "horizontal" (0) pages through the months sideways, otherwise they scroll vertically.
 */
open class CalendarView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var dayViewResource = 0
    private var monthHeaderResource = 0
    private var months: List<CalendarMonth> = emptyList()

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            l0()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            l0()
        }

    /** Size of each day cell; a width of 0 shares the row equally, a height of 0 wraps the content. */
    var daySize: Size = Size(0, 0)
        set(value) {
            field = value
            l0()
        }

    init {
        var horizontal = false
        if (attrs != null) {
            for (index in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(index)) {
                    "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(index, 0)
                    "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(index, 0)
                    "cv_orientation" -> horizontal = attrs.getAttributeIntValue(index, 1) == 0
                }
            }
        }
        layoutManager = LinearLayoutManager(
            context,
            if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL,
            false
        )
        // Horizontal always snaps page by page here, and cv_scrollMode is not read; the library
        // scrolls continuously unless paged mode is set.
        if (horizontal) PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
    }

    /** Shows the months from startMonth to endMonth, with weeks starting on firstDayOfWeek. */
    @SuppressLint("NotifyDataSetChanged")
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { CalendarMonth.of(it, firstDayOfWeek) }
            .toList()
        adapter?.notifyDataSetChanged()
    }

    /** Scrolls to the month. */
    fun m0(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) scrollToPosition(index)
    }

    /** Binds all months again, e.g. after the selection or the day size changed. */
    @SuppressLint("NotifyDataSetChanged")
    fun l0() {
        adapter?.notifyDataSetChanged()
    }

    private class MonthHolder(root: LinearLayout, val header: View?, val days: List<View>) : ViewHolder(root) {
        var headerBinder: MonthHeaderFooterBinder<*>? = null
        var headerContainer: ViewContainer? = null
        var dayBinder: DayBinder<*>? = null
        var dayContainers: List<ViewContainer> = emptyList()
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            check(dayViewResource != 0) { "CalendarView needs the cv_dayViewResource attribute" }
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            val header = if (monthHeaderResource != 0) {
                inflater.inflate(monthHeaderResource, root, false).also { root.addView(it) }
            } else {
                null
            }
            val days = ArrayList<View>(MAX_WEEKS * 7)
            repeat(MAX_WEEKS) {
                val row = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
                root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                repeat(7) { days += inflater.inflate(dayViewResource, row, false).also { row.addView(it) } }
            }
            return MonthHolder(root, header, days)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (holder.header != null && headerBinder != null) {
                if (holder.headerBinder !== headerBinder || holder.headerContainer == null) {
                    holder.headerBinder = headerBinder
                    holder.headerContainer = headerBinder.create(holder.header)
                }
                headerBinder.bind(holder.headerContainer!!, month)
            }
            val binder = dayBinder as DayBinder<ViewContainer>?
            if (binder != null && holder.dayBinder !== binder) {
                holder.dayBinder = binder
                holder.dayContainers = holder.days.map { binder.create(it) }
            }
            holder.days.forEachIndexed { index, view ->
                val params = view.layoutParams as LinearLayout.LayoutParams
                // With the default 0 by 0 size the cells share the row equally and wrap their
                // height; the library's default day size makes them square.
                params.width = if (daySize.width > 0) daySize.width else 0
                params.weight = if (daySize.width > 0) 0f else 1f
                params.height = if (daySize.height > 0) daySize.height else LayoutParams.WRAP_CONTENT
                view.layoutParams = params
                val week = month.weekDays.getOrNull(index / 7)
                (view.parent as View).visibility = if (week != null) View.VISIBLE else View.GONE
                if (week != null && binder != null) binder.bind(holder.dayContainers[index], week[index % 7])
            }
        }
    }

    private companion object {
        const val MAX_WEEKS = 6
    }
}
