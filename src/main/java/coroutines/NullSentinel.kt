package coroutines

/**
 * A marker object that stands in a state slot for a named condition ("COMPLETING_ALREADY",
 * "SEALED", ...), compared by identity. [kind] tells the merged marker kinds apart.
 */
class NullSentinel(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
