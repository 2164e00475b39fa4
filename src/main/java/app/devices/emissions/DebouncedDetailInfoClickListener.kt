/*
 * Opens an info bottom sheet with the emission detalization title and description through the
 * owner's router and screen list, and drops clicks within 750 ms of the last accepted one.
 */
package app.devices.emissions

import android.view.View
import be.undo.app.R

class DebouncedDetailInfoClickListener(
    private val owner: EmissionDetailsFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(owner) {
                // NoOpChoiceHandler is passed as htmlContent, so any choice made in the sheet is
                // discarded.
                router.navigate(
                    screenList.actionBottomSheet(
                        getString(R.string.info_undo_emission_detalization_title),
                        description = getString(R.string.info_undo_emission_detalization_description),
                        htmlContent = NoOpChoiceHandler
                    )
                )
            }
        }
    }
}
