/*
 * Lets through at most one compensate click per 750 ms and sends CompensateClicked to the
 * fragment's view model.
 */
package app.portfolio

import android.view.View

class CompensateClickListener(private val screen: PortfolioProjectFragment) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            // The flag is true when the container view model holds any addons.
            screen.viewModel.handleAction(CompensateClicked(!screen.sustainabilityContainerViewModel.addons.isEmpty()))
        }
    }
}
