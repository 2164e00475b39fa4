package app.accountsettings

import android.view.View
import androidx.fragment.app.Fragment
import be.undo.app.R
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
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

    /** Same as findChildViewById. */
    @JvmStatic
    fun <T : View> findView(rootView: View, id: Int): T? = findChildViewById(rootView, id)

    /**
     * The language code of the current locale, for example "en".
     */
    @JvmStatic
    fun currentLanguage(): String = Locale.getDefault().language

    /**
     * A Belgian mobile number as "+32 471 234567".
     */
    @JvmStatic
    fun formatPortNumber(number: String): String =
        // '_' marks a digit slot: "471234567" becomes "+32 471 234567".
        MaskImpl.createTerminated(UnderscoreDigitSlotsParser().parseSlots("+32 ___ ______"))
            .apply { insertAt(0, number) }
            .toString()

    /**
     * The minutes, SMS and kilograms of a tariff as one line; more than 999 minutes or SMS reads
     * as unlimited.
     */
    @JvmStatic
    fun formatTariffDescription(fragment: Fragment, min: Int, sms: Int, kg: Int): String =
        fragment.getString(
            R.string.available_offers_offer_description,
            if (min > 999) fragment.getString(R.string.unlim_min) else fragment.getString(R.string.minutes_format, min.toString()),
            if (sms > 999) fragment.getString(R.string.unlim_sms) else fragment.getString(R.string.sms_format, sms.toString()),
            kg.toString()
        )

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

/** Same as [TextUtils2.sanitize]. */
fun String.sanitize(): String = TextUtils2.sanitize(this)
