/*
 * Sends the promo field's text to onApplyPromo, using "" when the text is null, then hides the
 * keyboard; clicks within 750 ms of the last accepted one are ignored.
 */
package ui.promocode

import android.view.View
import app.ui.ext.hideKeyboard
import com.ralrolix.undo.brandbook.promocode.PromoCodeView
import databinding.PromoCodeBinding

internal class PromoCodeSubmitClickListener(
    private val promoCodeView: PromoCodeView,
    private val binding: PromoCodeBinding
) : View.OnClickListener {

    private var lastClickTime:Long = 0
    override fun onClick(view: View) {

        val currentTime = System.currentTimeMillis()
        if(currentTime - lastClickTime > 750) {
            lastClickTime = System.currentTimeMillis()
            promoCodeView.promoListener?.onApplyPromo(binding.etPromo.text?.toString() ?: "")
            // Runs even when promoListener is null.
            promoCodeView.hideKeyboard()
        }
    }
}
