package app.text

/** String concatenation as compiled code calls it. */
object TextConcat {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
