/*
 * Holds one spending limit's identifiers, display text and visibility flag; withText returns a
 * copy with replaced text.
 */
package app.usecases.common

data class SpendingLimit(
    val uuid: String,
    val externalId: Long,
    val text: String,
    val canShow: Boolean
) {
    fun withText(text: String): SpendingLimit {
        return this.copy(text = text)
    }
}
