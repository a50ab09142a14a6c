/*
 * Default handler for the helpline row in the contact composables; calling it does nothing.
 */
package app.contact

internal object NoOpCallAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
