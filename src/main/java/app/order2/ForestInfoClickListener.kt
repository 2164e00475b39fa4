/*
 * Opens an info sheet through the host's router, passing null and the info_undo_forest_description
 * string to screenList.infoSheet. Clicks within 750 ms of the last accepted one are ignored.
 */
package app.order2

import android.view.View
import be.undo.app.R

class ForestInfoClickListener(private val host: OfferDetailsFragment) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if ((System.currentTimeMillis() - lastClickTime) > 750) {
            lastClickTime = System.currentTimeMillis()
            with(host) {
                router.navigate(
                    screenList.infoSheet(
                        null,
                        stringProvider.getString(R.string.info_undo_forest_description)
                    )
                )
            }
        }
    }
}
