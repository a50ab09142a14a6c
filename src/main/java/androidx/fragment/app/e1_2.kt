package androidx.fragment.app

/** An R8 outline host: a precondition's message, [start] + [value] + [end]. */
object e1_2 {
    @JvmStatic
    fun g(start: String, value: Float, end: String): String = start + value + end
}
