/*
 * Reusable callback that does nothing, the default for FavouriteDoctorScreen's onBack.
 */
package favourite.doctor.compose

object NoOpAction : () -> Unit {
    override fun invoke() {}

}
