package cachekey

import coil.request.Options


/**
 * An interface for generating disk/memory cache keys from data.
 */
interface KeyGenerator2<T : Any> {

    /**
     * Generate a disk/memory cache key from {@param data}.
     *
     * @return the generated key.
     */
    fun generateKey(data: T, args: Options): String
}
