/*
 * Defines a bitmap cache whose entries carry extras and a generation number.
 */
package image.cache

import android.graphics.Bitmap

interface BitmapCache {
    fun put(
        key: CacheTypes.CacheKey,
        bitmap: Bitmap,
        extras: Map<String, Any?>,
        generation: Int
    )
    fun get(key: CacheTypes.CacheKey): CacheTypes.CacheResult?
    fun trimMemory(level: Int)
}
