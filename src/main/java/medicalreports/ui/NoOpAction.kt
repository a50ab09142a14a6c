/*
 * Singleton no-argument function whose invocation does nothing at all.
 */
package medicalreports.ui

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
