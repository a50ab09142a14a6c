package ge

/** The shrunk host of an [androidx.compose.ui.geometry.Offset] packed in a long: c = x, d = y. */
object c_2 {
    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
