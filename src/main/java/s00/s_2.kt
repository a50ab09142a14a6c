package s00

/** kotlin.text under its shrunk name: take. */
object s_2 {
    /** The first [n] characters of [text] (all of it when shorter). */
    @JvmStatic
    fun v0(n: Int, text: String): String = text.take(n)
}
