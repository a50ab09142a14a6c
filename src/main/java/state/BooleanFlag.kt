package state

/** An empty state that is either active or new; it holds no handlers. */
class BooleanFlag(@JvmField val isActive: Boolean) {
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
