package patterns

/**
 * A second name for Kotlin's Regex; both names are the same type.
 */
typealias RegexPattern = kotlin.text.Regex
