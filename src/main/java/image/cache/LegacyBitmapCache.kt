/*
 * Defines the same cache contract as BitmapCache, but put takes no generation.
 */
package image.cache

import android.graphics.Bitmap

interface LegacyBitmapCache {
    fun put(key: CacheTypes.CacheKey, bitmap: Bitmap, extras: Map<String, Any?>)
    fun get(key: CacheTypes.CacheKey): CacheTypes.CacheResult?
    fun trimMemory(level: Int)
}
