package view.size

/** Resolves a [Size]. */
interface SizeResolver {

    /**
     * May suspend, for example until a view's next pre-draw.
     */
    suspend fun size(): Size
}
