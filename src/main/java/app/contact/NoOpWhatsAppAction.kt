/*
 * Default handler for the WhatsApp row in the contact composables; calling it does nothing.
 */
package app.contact

internal object NoOpWhatsAppAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
