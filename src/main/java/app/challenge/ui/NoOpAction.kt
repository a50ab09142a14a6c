/*
 * A shared no-argument action whose invoke does nothing when called.
 */
package app.challenge.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
