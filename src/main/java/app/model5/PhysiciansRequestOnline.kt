/*
 * Like PhysiciansRequest without the teleconsultation and facility fields; likedOnly defaults to
 * false.
 */
package app.model5

data class PhysiciansRequestOnline(
    val likedOnly: Boolean = false,
    val language: String,
    val gender: String,
    val specialityId: Long,
    var startDate: String,
    var endDate: String,
)
