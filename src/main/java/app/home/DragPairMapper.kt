/*
 * Turns two drag keys into a pair callback: both must be strings, and any leading "drag_" is
 * stripped before forwarding.
 */
package app.home

class DragPairMapper(
    private val onPairDropped: (String, String) -> Unit
) : (Any, Any) -> Boolean {
    override fun invoke(from: Any, to: Any): Boolean {
        val fromId = (from as? String)?.removePrefix("drag_")
        val toId = (to as? String)?.removePrefix("drag_")
        // For example, "drag_7" and "drag_9" call onPairDropped("7", "9") and return true; a
        // non-string key returns false and nothing is called.
        return if (fromId != null && toId != null) {
            onPairDropped(fromId, toId)
            true
        } else {
            false
        }
    }
}
