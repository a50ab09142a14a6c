/*
 * Wraps a DiskLruCache as a Cache whose string keys are hashed to their SHA-256 hex digest, so get
 * and edit reach the same entry for the same key. Results come back as CacheSnapshot (read) and
 * CacheEditor (write). Each entry has two files: index 0 holds metadata and index 1 holds data. A
 * snapshot can become an editor, and a committed editor becomes a snapshot again; both switches
 * hold the DiskLruCache's lock.
 */
package app.diskcache

import app.concurrent.TaskRunner
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class ResponseCache(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    taskRunner: TaskRunner
) : Cache {

    /**
     * Entries are kept under directory and bounded by maxSize.
     */
    private val cache = DiskLruCache(fileSystem, directory, taskRunner, maxSize)

    // Entries are stored under the SHA-256 hex digest of the key
    override fun get(key: String): CacheSnapshot? {
        return cache[key.encodeUtf8()
            .sha256().hex()]?.let { CacheSnapshot(it) }
    }

    /**
     * Hashes the key the same way get does, so a later get finds what this editor writes.
     */
    override fun edit(key: String): CacheEditor? {
        return cache.edit(
            key.encodeUtf8()
                .sha256().hex()
        )?.let { CacheEditor(it) }
    }

    class CacheSnapshot(private val snapshot: DiskSnapshot) : Snapshot {

        override fun edit(): CacheEditor? {
            // Closing the snapshot and opening the edit happen under one lock, so no other edit
            // lands between the two steps.
            synchronized(snapshot.diskLruCache) {
                snapshot.close()
                return snapshot.diskLruCache.edit(snapshot.entry.key)?.let { CacheEditor(it) }
            }
        }

        override fun metadata(): Path {
            return snapshot.getSource(0)
        }

        override fun data(): Path {
            return snapshot.getSource(1)
        }

        override fun close() {
            snapshot.close()
        }
    }

    class CacheEditor(private val entry: Editor) {

        fun edit(): CacheSnapshot? {
            synchronized(entry.diskLruCache) {
                // Commits the written files and reads the entry back in the same lock; null if the
                // read finds nothing.
                entry.complete(true)
                entry.diskLruCache[entry.entry.key]
            }?.let { snapshot ->
                return CacheSnapshot(snapshot)
            }
            return null
        }

        fun abort() {
            // Completing with false discards what was written.
            entry.complete(false)
        }

        fun data(): Path {
            return entry.newSink(1)
        }

        fun metadata(): Path {
            return entry.newSink(0)
        }
    }
}
