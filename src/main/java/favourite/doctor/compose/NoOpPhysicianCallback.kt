/*
 * Default onLikeClick for DoctorGrid; it ignores the physician it receives.
 */
package favourite.doctor.compose

import app.model.Physician

object NoOpPhysicianCallback : (Physician) -> Unit {
    override fun invoke(physician: Physician) {}

}
