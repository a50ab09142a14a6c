/*
 * A single shared string callback that discards any value passed.
 */
package cancel.reason.ui

object IgnoreStringAction : (String) -> Unit {

    override fun invoke(it: String) {
        // intentionally ignored
    }
}
