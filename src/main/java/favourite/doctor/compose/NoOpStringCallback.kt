/*
 * Default onSearch for DoctorGrid; it ignores the string it receives.
 */
package favourite.doctor.compose

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(string: String) {}

}
