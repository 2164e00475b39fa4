package request

/** A container of tags keyed by their [Class]. */
class Tags(
    val tags: Map<Class<*>, Any>
) {

    /**
     * Two Tags are equal when their maps hold equal entries, even if they are different instances.
     */
    override fun equals(other: Any?) = other is Tags && this.tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {

        /** A [Tags] instance containing no keys. */
        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
