package app.auth.response

import kotlinx.serialization.Serializable

/**
 * The user as the auth endpoints return it (sign-in, OTP verification, profile update). Property
 * names are the JSON keys; every field may be absent.
 */
@Serializable
data class OtpVerifyData(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String? = null,
    val nickName: String? = null,
    val email: String? = null,
    val mobile: String? = null,
    val gender: String? = null,
    val nationality: String? = null,
    /** The country (its ISO code) and the identification number, as the sign-up sent them. */
    val country: String? = null,
    val identificationNo: String? = null,
    val city: String = "",
    val area: String? = null,
    val street: String? = null,
    val building: String? = null,
    val floor: String? = null,
    val flat: String? = null,
    val photoPath: String? = null,
    val photoId: String? = null,
    val photoType: String? = null,
    val age: Int? = null,
    val dob: String? = null,
    val heightCm: Double? = null,
    val weightKg: Double? = null,
    val bmi: Double? = null,
    val isVerified: Boolean? = null,
    val isActive: Boolean? = null,
    val isDeleted: Boolean? = null,
    val isMinor: Boolean? = null,
    val isGuest: Boolean? = null,
    val guardianId: String? = null,
    val guardianName: String? = null,
    val isPrimary: Boolean? = null,
    val isLinked: Boolean? = null,
    val isSmoker: Boolean? = null,
    val relation: String? = null,
    val code: String? = null,
    val insuranceName: String? = null,
    val insuranceNo: String? = null,
    val policyNo: String? = null,
    val marital: String? = null,
    val children: Int? = null,
    val occupation: String? = null,
    val employer: String? = null,
    val sopType: String? = null,
    val source: String? = null,
    /** Sent with the user by sign-up, set-password and change-password: the new token pair. */
    val accessToken: String? = null,
    val refreshToken: String? = null
)
