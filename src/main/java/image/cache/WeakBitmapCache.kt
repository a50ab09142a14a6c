/*
 * Caches bitmaps only through WeakReference, keeping several entries per key with the newest
 * generation first. get returns the first entry whose bitmap is still alive. put and get share a
 * counter that triggers a sweep of cleared references.
 */
package image.cache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class WeakBitmapCache : BitmapCache {
    val entries = LinkedHashMap<CacheTypes.CacheKey, ArrayList<CacheEntry>>()
    var operationCount = 0

    @Synchronized
    override fun get(key: CacheTypes.CacheKey): CacheTypes.CacheResult? {
        val entryList = entries[key] ?: return null
        val list = entryList.mapNotNull { entry ->
            val bitmap = entry.reference.get()
            bitmap?.let { CacheTypes.CacheResult(it, entry.extras) }
        }.firstOrNull()
        // The post-increment compares the old count, so starting from 0 the sweep runs on the
        // eleventh get or put and resets the count to 0.
        if (operationCount++ >= 10) removeCollectedEntries()
        return list
    }

    @Synchronized
    override fun put(
        key: CacheTypes.CacheKey,
        bitmap: Bitmap,
        extras: Map<String, Any?>,
        generation: Int
    ) {
        val entryList = entries.getOrPut(key) { arrayListOf() }
        val bitmapHash = System.identityHashCode(bitmap)
        val entry = CacheEntry(bitmapHash, WeakReference(bitmap), extras, generation)
        // Entries stay ordered by descending generation; the same bitmap replaces its old entry.
        var added = false
        for (_index in entryList.indices) {
            val bitmapCacheEntry = entryList[_index]
            // Example: with generations [5, 3, 1] and a new generation-3 bitmap, 5 is skipped and
            // index 1 is the first match, so a different bitmap lands at [5, 3new, 3, 1].
            if (generation < bitmapCacheEntry.generation) continue
            if (bitmapCacheEntry.identityHash == bitmapHash && bitmapCacheEntry.reference.get() === bitmap) {
                entryList[_index] = entry
            } else {
                entryList.add(_index, entry)
            }
            added = true
            break
        }
        if (!added) {
            entryList.add(entry)
        }
        if (operationCount++ >= 10) removeCollectedEntries()
    }

    fun removeCollectedEntries() {
        operationCount = 0
        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()
            val removed = if (list.size <= 1) {
                val reference = list.firstOrNull()?.reference?.get()
                reference == null
            } else {
                var n = 0
                // n counts removals so far and shifts the index back; for example, [live, cleared,
                // cleared] removes at index 1 twice, leaving one entry.
                for (_index in list.indices) {
                    val _checkIndex = _index - n
                    if (list[_checkIndex].reference.get() == null) {
                        list.removeAt(_checkIndex)
                        ++n
                    }
                }
                list.isEmpty()
            }
            if (removed) iterator.remove()
        }
    }

    class CacheEntry(
        val identityHash: Int,
        val reference: WeakReference<Bitmap>,
        val extras: Map<String, Any?>,
        val generation: Int
    )

    @Synchronized
    override fun trimMemory(level: Int) {
        /**
         * Sweeps only for levels of 10 or more other than exactly 20; 15 sweeps, while 5 and 20 do
         * not.
         */
        if (level >= 10 && level != 20) removeCollectedEntries()
    }
}
