/*
 * Sends apply clicks to onRedeemPromo, ignoring any click within 750 ms of the last accepted one.
 */
package ui.promocode

import android.view.View
import com.ralrolix.undo.brandbook.promocode.PromoCodeView

internal class PromoCodeApplyClickListener(
    private val promoCodeView: PromoCodeView
) : View.OnClickListener {

    /**
     * Starts at 0, so the first click always passes.
     */
    private var lastClickTime:Long = 0
    override fun onClick(view: View) {

        val currentTime = System.currentTimeMillis()
        if(currentTime - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            promoCodeView.promoListener?.onRedeemPromo()
        }
    }
}
