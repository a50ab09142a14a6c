package app.mapping

import app.persistent.PersistentList
import app.persistent.toPersistentList

/**
 * A shrunk host of library statics: [A] is the app's toPersistentList and [c]
 * the geometry's Size(width, height) in its packed form (width in the high 32 bits).
 */
object i2_2 {
    @JvmStatic
    fun <T> A(items: Iterable<T>): PersistentList<T> = items.toPersistentList()

    @JvmStatic
    fun c(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
