package app.village

import android.view.View

/**
 * Sends [action] to the subscription screen's view model, at most once in 750 ms.
 */
class DebouncedActionListener(
    private val fragment: VillageSubscriptionInfoFragment,
    private val action: VillageSubscriptionViewModel.UserAction
) : View.OnClickListener {

    // Needed to prevent user for fast double click
    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            fragment.viewModel.dispatchAction(action)
        }
    }
}
