/*
 * Physician search filter in which language and gender default when omitted and the dates stay
 * mutable.
 */
package app.model5

data class PhysiciansRequest(
    val likedOnly: Boolean,
    val isTeleconsultation: Boolean,
    val language: String = "",
    val gender: String = "",
    val specialityId: Long,
    val facilityId: Long,
    var startDate: String,
    var endDate: String,

)
