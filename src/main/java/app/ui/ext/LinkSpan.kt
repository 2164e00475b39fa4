package app.ui.ext

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.google.android.material.textview.MaterialTextView

/**
 * Component for LINK SPAN MATERIAL TEXT
 */
class LinkSpan(
    private val textView: MaterialTextView,
    private val url: String?
) : ClickableSpan() {

    override fun onClick(view: View) {
        // Cancels pending input events before the link opens.
        view.cancelPendingInputEvents()
        
        val context = textView.context
        // The link opens only when the text view has a context.
        if (context != null) {
            openLink(context, url)
        }
    }
}

/**
 * A span without a link opens nothing.
 */
fun openLink(context: Context, link: String?) {
    link?.let { openLink(context, it) }
}
