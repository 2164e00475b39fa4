/*
 * Holds the drawable and metadata of a successful image request and gives it value semantics by
 * hand, comparing and hashing all seven constructor properties.
 */
package request

import android.graphics.drawable.Drawable
import decode.DataSource
import memory.MemoryCache

/** Contains both the [Drawable] and metadata produced by a successful request. */
class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    /**
     * Two results are equal only when every property matches, with nullable keys counted equal
     * when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SuccessResult) {
            return drawable == other.drawable &&
                request == other.request &&
                dataSource == other.dataSource &&
                memoryCacheKey == other.memoryCacheKey &&
                diskCacheKey == other.diskCacheKey &&
                isSampled == other.isSampled &&
                isPlaceholderCached == other.isPlaceholderCached
        }
        return false
    }

    /**
     * Folds the same seven properties as equals in the same order, multiplying by 31 before each
     * addition; a null key contributes 0, so equal results always hash alike.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
