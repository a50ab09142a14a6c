/*
 * Reusable callback that does nothing, the default for FavouriteDoctorScreen's onDismiss.
 */
package favourite.doctor.compose

object NoOpCallback : () -> Unit {
    override fun invoke() {}

}
