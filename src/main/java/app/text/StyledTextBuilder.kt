package app.text

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.ralrolix.undo.brandbook.R

object StyledTextBuilder {

    /**
     * Builds styled text with different fonts and colors for title and description
     * @param context The context for resource resolution
     * @param title The title text
     * @param description The description text
     * @param titleFontRes The font resource for the title
     * @param titleColorRes The color resource for the title
     * @param descriptionFontRes The font resource for the description
     * @param descriptionColorRes The color resource for the description
     * @return SpannableString with styled text
     */
    fun buildStyledText(
        context: Context,
        title: String,
        description: String,
        titleFontRes: Int,
        titleColorRes: Int,
        descriptionFontRes: Int,
        descriptionColorRes: Int
    ): SpannableString {
        // Title and description are joined by one space, so the description starts at title.length
        // + 1. Example: "Hi" + "there" gives "Hi there", with the title at 0..2 and the
        // description at 3..8.
        val combinedText = "$title $description"
        val spannableString = SpannableString(combinedText)

        // Style the title
        val titleTypeface = Typeface.create(
            ResourcesCompat.getFont(context, titleFontRes),
            Typeface.NORMAL
        )
        // The color span is set only together with the font span, so a title without a typeface
        // also loses its color.
        if (titleTypeface != null) {
            val titleTypefaceSpan = TypefaceSpan(titleTypeface)
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span doesn't take on
            // the title style.
            spannableString.setSpan(
                titleTypefaceSpan,
                0,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val titleColor = ContextCompat.getColor(context, titleColorRes)
            val titleColorSpan = ForegroundColorSpan(titleColor)
            spannableString.setSpan(
                titleColorSpan,
                0,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Style the description
        val descriptionTypeface = Typeface.create(
            ResourcesCompat.getFont(context, descriptionFontRes),
            Typeface.NORMAL
        )
        // As with the title, the description color depends on its typeface being non-null.
        if (descriptionTypeface != null) {
            val descriptionTypefaceSpan = TypefaceSpan(descriptionTypeface)
            // The span runs to the end of the combined text. With an empty description it covers
            // zero characters.
            spannableString.setSpan(
                descriptionTypefaceSpan,
                title.length + 1, // +1 for the space
                combinedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val descriptionColor = ContextCompat.getColor(context, descriptionColorRes)
            val descriptionColorSpan = ForegroundColorSpan(descriptionColor)
            spannableString.setSpan(
                descriptionColorSpan,
                title.length + 1, // +1 for the space
                combinedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Builds styled text with different fonts and colors from a Fragment
     * This is a convenience method that uses the fragment's context
     */
    fun buildStyledTextForFragment(
        fragment: Fragment,
        title: String,
        description: String,
        titleFontRes: Int,
        titleColorRes: Int,
        descriptionFontRes: Int,
        descriptionColorRes: Int
    ): SpannableString {
        // requireContext throws if the fragment is not attached, so call this only while the
        // fragment is attached.
        return buildStyledText(
            fragment.requireContext(),
            title,
            description,
            titleFontRes,
            titleColorRes,
            descriptionFontRes,
            descriptionColorRes
        )
    }

    /**
     * Builds styled text with the app's default fonts
     * @param context The context for resource resolution
     * @param title The title text
     * @param description The description text
     * @param titleColorRes The color resource for the title
     * @param descriptionColorRes The color resource for the description
     * @return SpannableString with avenir_black for the title and avenir_book for the description
     */
    fun buildDefaultStyledText(
        context: Context,
        title: String,
        description: String,
        titleColorRes: Int,
        descriptionColorRes: Int
    ): SpannableString =
        buildStyledText(
            context = context,
            title = title,
            description = description,
            titleFontRes = R.font.avenir_black,
            titleColorRes = titleColorRes,
            descriptionFontRes = R.font.avenir_book,
            descriptionColorRes = descriptionColorRes,
        )

    /**
     * Builds styled text with default settings for the app from a Fragment
     */
    fun buildDefaultStyledTextForFragment(
        fragment: Fragment,
        title: String,
        description: String,
        titleFontRes: Int = R.font.avenir_black,
        titleColorRes: Int = R.color.white,
        descriptionFontRes: Int = R.font.avenir_book,
        descriptionColorRes: Int = R.color.grey3,
    ): SpannableString {
        // Every argument can be overridden. The defaults pair avenir_black and white for the title
        // with avenir_book and grey3 for the description.
        return buildStyledTextForFragment(
            fragment = fragment,
            title = title,
            description = description,
            titleFontRes = titleFontRes,
            titleColorRes = titleColorRes,
            descriptionFontRes = descriptionFontRes,
            descriptionColorRes = descriptionColorRes
        )
    }

    /**
     * The default fonts with a title and a description colour; a colour of 0 keeps the default
     * (white, grey3). [textScale] names the relative size the promo screens give; the text keeps
     * the view's own size.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildDefaultStyledTextForFragment(
        fragment: Fragment,
        title: String,
        description: String,
        titleColorRes: Int,
        descriptionColorRes: Int,
        textScale: Int,
    ): SpannableString = buildDefaultStyledTextForFragment(
        fragment = fragment,
        title = title,
        description = description,
        titleColorRes = titleColorRes.takeIf { it != 0 } ?: R.color.white,
        descriptionColorRes = descriptionColorRes.takeIf { it != 0 } ?: R.color.grey3,
    )

    /** The same, called from within a fragment with the fragment as receiver. */
    @JvmName("buildDefaultStyledTextInFragment")
    fun Fragment.buildDefaultStyledTextForFragment(
        title: String,
        description: String,
        titleColorRes: Int,
        descriptionColorRes: Int,
        textScale: Int,
    ): SpannableString = buildDefaultStyledTextForFragment(
        this, title, description, titleColorRes, descriptionColorRes, textScale
    )
}
