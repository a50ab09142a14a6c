/*
 * A no-argument function that does nothing when called.
 */
package ui.credentials

internal object NoOpAction : Function0<Unit> {
    public override fun invoke() {
    }
}
