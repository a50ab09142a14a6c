package app.range

/**
 * A text range (start, end) packed in one Long as Compose's TextRange keeps it: start in the high
 * 32 bits, end in the low 32 bits.
 */
object TextRanges {
    @JvmStatic
    fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun end(range: Long): Int = (range and 0xFFFFFFFFL).toInt()

    @JvmStatic
    fun length(range: Long): Int = end(range) - start(range)
}
