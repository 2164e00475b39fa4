package app.ui.spacing

/**
 * Equality and hashing use only content, so two events with equal content compare equal whatever
 * their handled state.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        /**
         * Nothing shown here sets this, so it stays false.
         */
        private set // Allow external read but not write

    /**
     * Returns the content once; later calls return null.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    override fun toString(): String {
        return "Event(content=$content)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event<*>) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }
}
