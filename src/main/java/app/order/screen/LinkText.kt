/*
 * Builds clickable link text on a MaterialTextView by appending spans to its current text.
 * linkText is linkTextWithSuffix with no suffix and no underline.
 */
package app.order.screen

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.ui.ext.LinkSpan
import com.google.android.material.textview.MaterialTextView

/**
 * Appends [beforeLinkText], then [afterLinkText] as a link that opens [linkText], to the text the
 * view already shows.
 */
internal fun MaterialTextView.linkText(beforeLinkText: String, linkText: String, afterLinkText: String) =
    linkTextWithSuffix(beforeLinkText, linkText, afterLinkText, "", true)

/**
 * As [linkText], followed by [suffixText]; the link is underlined unless [removeUnderline].
 */
internal fun MaterialTextView.linkTextWithSuffix(
    beforeLinkText: String,
    linkText: String,
    afterLinkText: String,
    suffixText: String,
    removeUnderline: Boolean,
) {
    val text = SpannableStringBuilder(this.text ?: "").append(beforeLinkText)
    val start = text.length
    text.append(afterLinkText)
    text.setSpan(LinkSpan(this, linkText), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (removeUnderline) {
        // Set after the link, so it draws over the link's underline.
        text.setSpan(object : CharacterStyle(), UpdateAppearance {
            override fun updateDrawState(paint: TextPaint) {
                paint.isUnderlineText = false
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // The suffix is appended after the spans are set; SPAN_EXCLUSIVE_EXCLUSIVE keeps them from
    // growing over it.
    text.append(suffixText)
    setText(text)
    // Without LinkMovementMethod the link span would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}
