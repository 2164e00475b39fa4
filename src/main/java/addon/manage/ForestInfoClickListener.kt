/*
 * Debounced click listener that opens an info sheet with no title and the forest description text.
 */
package addon.manage

import android.view.View
import be.undo.app.R

internal class ForestInfoClickListener(
    private val fragment: ManageAddonsFragment
): View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()

            // The 750 ms guard keeps a fast double tap from navigating to the info sheet twice.
            fragment.apply {
                router.navigate(
                    screenList.infoSheet(
                        null,
                        stringProvider.get(R.string.info_undo_forest_description)
                    )
                )
            }
        }
    }
}
