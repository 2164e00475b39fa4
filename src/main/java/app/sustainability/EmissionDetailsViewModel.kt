/*
 * Backs the sustainability ViewPager2 with two parallel lists, the page fragments and their stable
 * ids. addBuyAddonsScreen and removeScreen always change both lists at the same index before
 * telling the adapter. The position helpers look pages up by fragment type, so callers find the
 * dashboard and the add-ons page wherever an insertion has moved them.
 */
package app.sustainability

import addons.BuyAddonsFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainFragment

/**
 * Pages of the sustainability pager: the dashboard (home page), and before it the add-ons page
 * while buying add-ons is available. There is no optional page, so the emission details open as
 * a screen of their own.
 */
class EmissionDetailsViewModel(val fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Each fragment instance is created here once, and createFragment hands back that same object
     * for its position instead of building a new one.
     */
    val screens: MutableList<Fragment> = mutableListOf(SustainabilityMainFragment())

    /** Ids stay with their page, so the pager keeps each page's fragment when another is added. */
    private val ids: MutableList<Long> = mutableListOf(HOME_ID)

    /**
     * 0 while only the dashboard exists, and 1 once the add-ons page has been inserted before it.
     */
    fun homePagePosition(): Int = screens.indexOfFirst { it is SustainabilityMainFragment }

    /**
     * Null instead of -1 when the add-ons page is not in the list.
     */
    fun backwardPagePosition(): Int? = screens.indexOfFirst { it is BuyAddonsFragment }.takeIf { it != -1 }

    fun optionalPagePosition(): Int? = null

    fun addBuyAddonsScreen() {
        // Inserted at the front, so the dashboard moves to position 1. Both lists change before
        // notifyItemInserted, so the adapter reads the new count and ids.
        screens.add(0, BuyAddonsFragment().apply { arguments = bundleOf(BuyAddonsFragment.ARG_IS_PAGER to true) })
        ids.add(0, BUY_ADDONS_ID)
        notifyItemInserted(0)
    }

    /**
     * index must be a valid position, or removeAt throws. The same index is removed from both
     * lists to keep them aligned.
     */
    fun removeScreen(index: Int) {
        screens.removeAt(index)
        ids.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = screens.size

    override fun createFragment(position: Int): Fragment = screens[position]

    override fun getItemId(position: Int): Long = ids[position]

    /**
     * Lets the adapter tell which saved fragments still belong to a page after an insertion or a
     * removal.
     */
    override fun containsItem(itemId: Long): Boolean = itemId in ids

    private companion object {
        const val HOME_ID = 1L
        const val BUY_ADDONS_ID = 0L
    }
}
