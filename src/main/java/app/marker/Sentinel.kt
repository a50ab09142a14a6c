package app.marker

/**
 * A unique marker object that stands for a state no real value can take (such as "none yet");
 * compared by identity. [kind] is the marker family it belongs to.
 */
class Sentinel(private val symbol: String, val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
