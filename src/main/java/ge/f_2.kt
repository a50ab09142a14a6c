package ge

/** The shrunk host of a [androidx.compose.ui.geometry.Size] packed in a long: d = width, b = height. */
object f_2 {
    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
