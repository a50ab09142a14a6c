/*
 * Shared no-op callback, the default click handler for DoctorProfile.
 */
package app.doctor.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
