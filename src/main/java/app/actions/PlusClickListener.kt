/*
 * Debounced plus button for one project row. It sends ChangeProjectKg with +1 for the bound
 * project's uuid and the container's addon flag. The view model applies it only while available kg
 * is above zero.
 */
package app.actions

import android.view.View
import app.recycle.RecycleProject

class PlusClickListener(
    private val fragment: PortfolioFragment,
    private val project: RecycleProject
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(
                ChangeProjectKg(
                    uuid = project.uuid,
                    value = 1,
                    areThereAddonsToConnect = fragment.sustainabilityContainerViewModel.addons.isNotEmpty()
                )
            )
        }
    }
}
