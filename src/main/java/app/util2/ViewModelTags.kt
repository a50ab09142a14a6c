package app.util2

import androidx.lifecycle.ViewModel

/*
 * Values a ViewModel keeps under a key until it is cleared, as AppUtils.getViewModelScope stores its
 * scope. They are held as the ViewModel's keyed closeables, so each is closed when the ViewModel is
 * cleared.
 */

/** The value kept under [key], or null when there is none. */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModel.getTag(key: String): T? = getCloseable<AutoCloseable>(key) as T?

/**
 * Keeps [value] under [key] unless a value is kept there already; returns the value kept. [value]
 * must be [AutoCloseable].
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModel.setTagIfAbsent(key: String, value: T): T =
    synchronized(this) {
        val existing = getCloseable<AutoCloseable>(key)
        if (existing != null) {
            existing as T
        } else {
            addCloseable(key, value as AutoCloseable)
            value
        }
    }
