package locks

/**
 * A unique marker value compared by identity, such as the "no owner" value of a lock. [kind]
 * tells apart the marker kinds that share this class.
 */
class Marker(val name: String, val kind: Int) {

    override fun toString(): String = "<$name>"
}
