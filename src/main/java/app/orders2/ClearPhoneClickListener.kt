/*
 * Closes the owning order-list sheet through its updateViews. Clicks that come within 750 ms of
 * the last accepted click are ignored.
 */
package app.orders2

import android.view.View

class ClearPhoneClickListener(
    private val owner: OrderListBottomSheetFragment
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        if (System.currentTimeMillis() - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            with(owner) {
                updateViews()
            }
        }
    }

}
