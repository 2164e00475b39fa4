/*
 * Issues process-wide increasing ids from one atomic counter, and lets a fragment hand a link to
 * an external app.
 */
package ids

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicLong

/**
 * Hands out ids that are unique for the process, for list items that have none of their own.
 */
object IdGenerator {
    /**
     * Starts at 0 and is incremented before it is returned, so the first id is 1; the atomic
     * update keeps ids distinct across threads.
     */
    private val lastId = AtomicLong(0)

    fun nextId(): Long = lastId.incrementAndGet()

    /**
     * Uses the same counter as nextId, so callers of either method never get the same id.
     */
    fun next(): Long = nextId()

    /**
     * Hands a link the web view cannot load itself to another app.
     */
    fun openExternalUrl(fragment: Fragment, url: String) {
        try {
            // Any exception other than ActivityNotFoundException still propagates to the caller.
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link; ignore it.
        }
    }
}
