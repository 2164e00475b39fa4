/*
 * Debounced minus button for one project row. A click more than 750 ms after the last accepted one
 * sends ChangeProjectKg with -1 for that project's uuid and the container's addon flag; the view
 * model floors the result at zero.
 */
package app.actions

import android.view.View
import app.recycle.RecycleProject

class MinusClickListener(
    private val fragment: PortfolioFragment,
    private val project: RecycleProject
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(
                ChangeProjectKg(
                    project.uuid,
                    -1,
                    fragment.sustainabilityContainerViewModel.addons.isNotEmpty()
                )
            )
        }
    }
}
