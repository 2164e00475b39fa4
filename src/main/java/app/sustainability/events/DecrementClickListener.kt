package app.sustainability.events

import android.view.View
import app.recycle.RecycleProject
import com.ralrolix.undo.ui.sustainability.main.SustainabilityMainFragment

/**
 * Sends a -1 kg change for one project. Clicks within 750 ms of the last accepted click are
 * dropped.
 */
class DecrementClickListener(
    private val fragment: SustainabilityMainFragment,
    private val item: RecycleProject
) : View.OnClickListener {
    /**
     * Starts at zero, so the first click always passes.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        // NOTE: This is to prevent fast clicks
        if (System.currentTimeMillis() - lastClickTime > 750L) {
            lastClickTime = System.currentTimeMillis()
            // The last argument is true only when the container holds add-ons to connect.
            fragment.viewModel.handleEvent(
                ChangeProjectKg(
                    item.uuid, -1,
                    fragment.sustainabilityContainerViewModel.addons.isNotEmpty()
                )
            )
        }
    }
}
