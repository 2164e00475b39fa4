/*
 * On click, sends a PortfolioProjectClicked event for its project to the fragment's view model.
 * Clicks within 750 ms of the last accepted one are dropped.
 */
package app.sustainability.events

import android.view.View
import app.recycle.RecycleProject
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainFragment

class PortfolioClickListener(
    private val fragment: SustainabilityMainFragment,
    private val item: RecycleProject
) :
    View.OnClickListener {
    /**
     * Starts at zero, so the first click passes.
     */
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        // NOTE: This is to prevent fast clicks
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(PortfolioProjectClicked(item))
        }
    }
}
