/*
 * Default onDone for DeviceConfigManualScreen; calling it has no effect.
 */
package app.manual

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
