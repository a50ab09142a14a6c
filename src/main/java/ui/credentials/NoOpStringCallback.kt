/*
 * Discards a String argument; null or non-String values make the cast throw.
 */
package ui.credentials

internal object NoOpStringCallback : Function1<Any?, Unit> {
    public override fun invoke(p1: Any?) {
        p1 as String
    }
}
