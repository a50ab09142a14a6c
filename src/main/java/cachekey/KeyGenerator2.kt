package cachekey

import image.RequestOptions

/**
 * An interface for generating disk/memory cache keys from data.
 */
interface KeyGenerator2<T : Any> {

    /**
     * Generate a disk/memory cache key from {@param data}.
     *
     * @return the generated key.
     */
    fun generateKey(data: T, args: RequestOptions): String
}
