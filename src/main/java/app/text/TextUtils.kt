package app.text

/** Small text helpers. */
object TextUtils {

    /** The first [count] characters of [text] (all of it if shorter). */
    @JvmStatic
    fun takeChars(count: Int, text: String): String = text.take(count)
}
