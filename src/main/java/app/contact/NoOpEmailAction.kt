/*
 * Default handler for the email row in the contact composables; calling it does nothing.
 */
package app.contact

internal object NoOpEmailAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
