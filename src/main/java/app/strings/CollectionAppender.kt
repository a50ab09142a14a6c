package app.strings

/** String builders started from parts. */
object CollectionAppender {
    /** A builder holding [parts] one after another. */
    @JvmStatic
    fun builderOf(vararg parts: String): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }
}
