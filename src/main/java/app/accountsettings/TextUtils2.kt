package app.accountsettings

import android.view.View
import androidx.viewbinding.ViewBindings
import java.util.Locale

/**
 * Static helpers of the view bindings.
 */
object TextUtils2 {

    /**
     * The view with [id] under [rootView], or null when there is none.
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? =
        ViewBindings.findChildViewById(rootView, id)

    /**
     * The language code of the current locale, for example "en".
     */
    @JvmStatic
    fun currentLanguage(): String = Locale.getDefault().language

    /**
     * Typed text as a name or address field keeps it: no leading blanks, and each run of blanks
     * inside as one space. Applying it again changes nothing.
     */
    @JvmStatic
    fun normalize(text: String?): String = text.orEmpty().trimStart().replace(Regex("\\s+"), " ")

    /**
     * A typed name as it is stored and sent: normalized, without trailing blanks.
     */
    @JvmStatic
    fun sanitize(text: String): String = normalize(text).trimEnd()
}
