/*
 * Default onBack for DeviceConfigManualScreen; calling it has no effect.
 */
package app.manual

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
