/*
 * Ignores its argument; the cast throws on null or non-Boolean values.
 */
package ui.credentials

internal object NoOpBooleanCallback : Function1<Any?, Unit> {
    public override fun invoke(p1: Any?) {
        p1 as Boolean
    }
}
