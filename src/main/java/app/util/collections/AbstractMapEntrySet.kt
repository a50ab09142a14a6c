package app.util.collections

import xz.h_2

/**
 * Gives an entry-set view its contains and remove by delegating to the builder of a subclass,
 * which must implement MapBuilderHolder.
 */
internal abstract class AbstractMapEntrySet<E: Map.Entry<K,V>, K, V>: h_2<E>() {

    final override operator fun contains(element: E): Boolean {
        return (this as MapBuilderHolder<K, V>).builder.containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        val builder = (this as MapBuilderHolder<K, V>).builder
        builder.checkIsMutable()
        val index = builder.findKey(element.key)
        if (index < 0) return false
        // An entry whose key is present but whose value differs is left in place, and false is
        // returned.
        if (builder.valuesArray!![index] != element.value) return false
        builder.removeKeyAt(index)
        return true
    }
}
