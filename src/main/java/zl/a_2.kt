package zl

import java.io.File

/**
 * The shrunk form of Glide's [com.bumptech.glide.load.engine.cache.DiskCache] as the shrinker left
 * it: [a] is get and [b] is put; the members nothing called were removed.
 */
interface a_2 {
    fun a(entry: vl.e_2): File?

    fun b(entry: vl.e_2, payload: xl.g_2)
}
