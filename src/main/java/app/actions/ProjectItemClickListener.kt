/*
 * Debounced row tap that sends PortfolioProjectClicked with the bound project; the view model then
 * clears addon kg and opens that project's screen.
 */
package app.actions

import android.view.View
import app.recycle.RecycleProject

class ProjectItemClickListener(
    private val fragment: PortfolioFragment,
    private val project: RecycleProject
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(
                PortfolioProjectClicked(project)
            )
        }
    }
}
