/*
 * Debounced compensate button: sends CompensateClicked, flagged with whether the sustainability
 * container has any addons. Because lastClickTime starts at 0, the first click always passes the
 * 750 ms check.
 */
package app.actions

import android.view.View

class CompensateClickListener(
    private val fragment: PortfolioFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.handleEvent(
                CompensateClicked(
                    areThereAddonsToConnect = fragment.sustainabilityContainerViewModel.addons.isNotEmpty()
                )
            )
        }
    }
}
