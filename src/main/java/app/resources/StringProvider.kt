/*
 * Wraps the held context's string and string-array lookups; several methods simply forward to
 * getString, getFormattedString or getStringList. getSpannedString builds styled text by filling
 * positional placeholders.
 */
package app.resources

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

class StringProvider(private val context: Context) {
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    operator fun get(@StringRes resId: Int): String = context.getString(resId)

    /**
     * The format args come first as an array, then the string resource.
     */
    fun getFormattedString(stringArgs: Array<out Any>, @StringRes res: Int): String {
        // Spreads the array into the varargs, so getFormattedString(arrayOf("Ann", 3), res) acts
        // like getString(res, "Ann", 3).
        return context.getString(res, *stringArgs)
    }

    fun getString2(@StringRes resId: Int): String = getString(resId)

    fun getStringSafe(@StringRes resId: Int): String = getString(resId)

    fun format(stringArgs: Array<out Any>, @StringRes resId: Int): String = getFormattedString(stringArgs, resId)

    fun formatText(stringArgs: Array<out Any>, @StringRes resId: Int): String = getFormattedString(stringArgs, resId)

    fun getStringArray(@ArrayRes resId: Int): Array<String> = context.resources.getStringArray(resId)

    fun a(@StringRes resId: Int): String = getString(resId)

    fun c(@ArrayRes resId: Int): List<String> = getStringList(resId)

    fun getStringList(@ArrayRes resId: Int): List<String> {
        return context.resources.getStringArray(resId).toList()
    }

    /**
     * The string with its %1${'$'}s, %2${'$'}s … placeholders replaced by [args], whose spans are kept.
     */
    fun getSpannedString(@StringRes resId: Int, vararg args: CharSequence): CharSequence {
        val text = SpannableStringBuilder(context.getString(resId))
        args.forEachIndexed { index, arg ->
            val placeholder = "%${index + 1}${'$'}s"
            // Only the first occurrence of each placeholder is replaced, and a missing placeholder
            // leaves its argument unused: "Hi %1$s" with ("Ann", "Bob") gives "Hi Ann".
            val start = text.indexOf(placeholder)
            // replace keeps the spans of arg, while getString with format args returns a plain
            // String.
            if (start >= 0) text.replace(start, start + placeholder.length, arg)
        }
        return text
    }
}
