package s00

/*
 * kotlin.text functions under their shrunk names, called as extensions.
 */

/** equals, ignoring case. */
fun String?.N(other: String?, ignoreCase: Boolean): Boolean = this.equals(other, ignoreCase)

/** equals, ignoring case. */
fun String.D(other: String?): Boolean = this.equals(other, ignoreCase = true)

/** substringAfter: the part after the first [delimiter], or the whole text without one. */
fun String.n0(delimiter: String): String = this.substringAfter(delimiter)
