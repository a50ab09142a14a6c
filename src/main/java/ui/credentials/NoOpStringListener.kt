/*
 * Does nothing with its argument beyond requiring it to be a String.
 */
package ui.credentials

internal object NoOpStringListener : (Any?) -> Unit {
    public override fun invoke(p1: Any?) {
        val code = p1 as String
    }
}
