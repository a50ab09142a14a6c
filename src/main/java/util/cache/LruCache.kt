package util.cache

// Access-ordered map, so iteration runs from least to most recently used
class LruCache<K : Any, V : Any> {
    /**
     * The true argument enables access order; reads and puts move keys last.
     */
    private val entries = LinkedHashMap<K, V>(0, 0.75f, true)

    fun put(key: K, value: V): V? {
        return entries.put(key, value)
    }
}
