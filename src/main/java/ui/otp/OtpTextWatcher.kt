/*
 * Copies the typed OTP into the progress view one character per item view, blanking items past the
 * end of the text. It tells otpListener when the code reaches full length or drops back below it.
 */
package ui.otp

import android.text.Editable
import android.text.TextWatcher
import com.ralrolix.undo.brandbook.progress.OtpProgressView

internal class OtpTextWatcher(private val progressView: OtpProgressView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString().orEmpty()
        progressView.itemViews.forEachIndexed { index, itemBinding ->
            itemBinding.tvItem.text = text.getOrNull(index)?.toString().orEmpty()
        }
        // Only an exact length match counts as complete, so a text longer than itemCount goes down
        // the incomplete branch.
        if (text.length == progressView.itemCount) {
            progressView.pinComplete = true
            progressView.otpListener?.onOtpEntered(text)
        } else if (progressView.pinComplete) {
            progressView.pinComplete = false
            progressView.otpListener?.onOtpIncomplete()
        }
    }
}
