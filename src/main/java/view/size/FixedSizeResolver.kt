package view.size

/** Resolve the size from a set value. */
class FixedSizeResolver(private val size: Size) : SizeResolver {

    /**
     * Returns the same Size instance on every call, without suspending.
     */
    override suspend fun size() = size

    /**
     * Resolvers holding equal sizes compare equal.
     */
    override fun equals(other: Any?) = this === other || other is FixedSizeResolver && size == other.size

    override fun hashCode() = size.hashCode()
}
