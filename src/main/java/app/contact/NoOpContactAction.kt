/*
 * Default handler for the contact nav bar back action; calling it does nothing.
 */
package app.contact

internal object NoOpContactAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
