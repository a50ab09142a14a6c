package zl

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache.Writer
import java.io.File

/**
 * The shrunk form of Glide's [com.bumptech.glide.load.engine.cache.DiskCache] as the shrinker left
 * it: [a] is get and [b] is put; the members nothing called were removed.
 */
interface a_2 {
    fun a(entry: Key): File?

    fun b(entry: Key, payload: Writer)
}
