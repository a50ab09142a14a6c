package p00

/** kotlin.ranges under its shrunk name: coerceIn. */
object m_2 {
    @JvmStatic
    fun N(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun M(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
