/*
 * Debounced click listener that opens an untitled info sheet showing the portfolio description
 * from the string provider.
 */
package addon.manage

import android.view.View
import be.undo.app.R

internal class PortfolioInfoClickListener(
    private val fragment: ManageAddonsFragment
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Accepted clicks restart the window. For example, a tap accepted at 2000 blocks further
        // taps until after 2750.
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()

            fragment.apply {
                router.navigate(
                    screenList.infoSheet(
                        null,
                        stringProvider.get(R.string.info_undo_portfolio_description)
                    )
                )
            }
        }
    }
}
