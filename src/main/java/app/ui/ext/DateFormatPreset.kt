package app.ui.ext

/**
 * Each preset carries a pattern string in SimpleDateFormat-style letters; lowercase yyyy, dd and
 * HH differ in meaning from uppercase YYYY, DD and hh, so letter case matters when adding presets.
 */
sealed class DateFormatPreset(val pattern: String) {

    /**
     * The Default variants differ only in fraction digits and zone suffix, so a parser can try
     * them in turn against timestamps of varying precision.
     */
    data object Default : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss.SSSz")

    data object Default2 : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss.SSS")

    data object Default3 : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss")

    data object Default4 : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss.SS")

    data object Default5 : DateFormatPreset("yyyy-MM-dd'T'HH:mm:ss.S")

    data object HH_mm : DateFormatPreset("HH:mm")

    data object HHmm : DateFormatPreset("HHmm")

    data object MMMM : DateFormatPreset("MMMM")

    data object MMM_yyyy : DateFormatPreset("MMM yyyy")

    data object d_MMM : DateFormatPreset("d MMM")

    data object d_MMMM : DateFormatPreset("d MMMM")

    data object d_MMMM_yyyy : DateFormatPreset("d MMMM yyyy")

    data object d_MMM_yyyy : DateFormatPreset("d MMM yyyy")

    data object dd_MM_yyyy : DateFormatPreset("dd-MM-yyyy")

    data object yyyyMM : DateFormatPreset("yyyyMM")

    data object yyyyMMdd : DateFormatPreset("yyyyMMdd")

    data object yyyy_MM_dd : DateFormatPreset("yyyy-MM-dd")

    data object yyyy_MM_dd_HH_mm_ss : DateFormatPreset("yyyy-MM-dd HH:mm:ss")

}
