/*
 * Wraps a DiskLruCache so callers use string keys and see each entry as a metadata file and a data
 * file. get and edit derive the disk key by the same chain on i_2 with "SHA-256", so a key that
 * was edited is found again by get. Editors either commit into a fresh snapshot or abort, and
 * snapshots either close or reopen as editors.
 */
package app.cache

import app.cache.DiskLruCache.LruEditor
import app.cache.DiskLruCache.LruSnapshot
import oj.i_2
import oj.l_2
import oj.u_2
import oj.z_2
import wi.b_2

class FileSystemCache(
    maxSize: Long,
    directory: z_2,
    fileSystem: u_2,
    dispatcher: b_2
): Cache {

    override val fileSystem: l_2 = fileSystem
    private val cache = DiskLruCache(fileSystem, directory, dispatcher, maxSize)

    override fun get(key: String) = cache.get(i_2.b(key).l("SHA-256").o())?.wrap()
    override fun edit(key: String) =
        cache.edit(i_2.b(key).l("SHA-256").o())?.wrap()


    private fun LruEditor.wrap(): FileSystemCacheEditor {
        return FileSystemCacheEditor(this)
    }

    private fun LruSnapshot.wrap(): FileSystemCacheSnapshot? {
        return FileSystemCacheSnapshot(this)
    }


    class FileSystemCacheEditor(private val editor: LruEditor) {

        // Entry file 0 holds the metadata, file 1 the data.
        val metadata: z_2
            get() = editor.newSink(0)
        val data: z_2
            get() = editor.newSink(1)


        /**
         * Completes the edit and reads the entry back while holding the cache's lock, so no other
         * locked call can run in between; returns null if nothing is read back.
         */
        fun commit(): FileSystemCacheSnapshot? {
            val cache = editor.getCache()
            synchronized(cache) {
                editor.complete(true)
                return cache.get(editor.entry.key)?.let { FileSystemCacheSnapshot(it) }
            }

        }
        fun abort() {
            editor.complete(false)
        }
    }
    class FileSystemCacheSnapshot(private val snapshot: LruSnapshot) : Cache.CacheSnapshot {

        override val metadata: z_2
            get() = snapshot.getFile(0)
        override val data: z_2
            get() = snapshot.getFile(1)

        /**
         * Closes this snapshot and then asks for an editor on its key, both under the cache's
         * lock; returns null when no editor is given.
         */
        override fun edit(): FileSystemCacheEditor? {
            val cache = snapshot.getCache()
            synchronized(cache) {
                snapshot.close()
                return cache.edit(snapshot.entry.key)?.wrap()
            }
        }

        private fun LruEditor.wrap(): FileSystemCacheEditor {
            return FileSystemCacheEditor(this)
        }

        override fun close() {
            snapshot.close()
        }

    }

}
