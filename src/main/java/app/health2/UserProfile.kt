package app.health2

import kotlinx.serialization.Serializable

/**
 * The signed-in user as the app keeps it: stored as the auth data, shown on the profile and home
 * screens, and sent back when the profile is edited.
 */
@Serializable
data class UserProfile(
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String = "",
    val nickName: String = "",
    val email: String = "",
    val mobile: String = "",
    val gender: String = "",
    val nationality: String = "",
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
    val isVerified: Boolean = false,
    val isActive: Boolean? = null,
    val isDeleted: Boolean? = null,
    val isMinor: Boolean = false,
    val isGuest: Boolean = false,
    val guardianId: String? = null,
    val guardianName: String? = null,
    val isPrimary: Boolean = false,
    val isLinked: Boolean = false,
    val isSmoker: Boolean = false,
    val relation: String? = null,
    val bloodGroup: String? = null,
    val insuranceName: String? = null,
    val policyNumber: String? = null,
    val insuranceNo: String? = null,
    val maritalStatus: String? = null,
    val totalChildren: Int? = null,
    val occupation: String? = null,
    val companyName: String? = null,
    val address: String? = null,
    val sopCode: SopCode = SopCode.SOP1,
    val deviceProvider: String? = null,
    val userType: Int = 0,
    val cityArabic: String = "",
    val emirate: String = "",
    val emirateArabic: String = "",
    val isSehaPatient: Boolean? = null,
    val isFootUnit: Boolean = false,
    val avatarName: String? = null,
    /** Whether a password is set on the server, and whether one was set on this device. */
    val isAppPass: Boolean = false,
    val isPass: Boolean = false,
    val phoneCountry: String = "",
    val registrationNo: String? = null,
    /** The Emirates ID or passport number on the account, as the edit-profile form shows it. */
    val identificationNo: String? = null,
    /** The country of residence (name and two-letter code) and the name of [nationality]. */
    val countryName: String? = null,
    val countryCode: String? = null,
    val nationalityName: String? = null,
    /** The token pair that came with the user from sign-up, set-password or change-password. */
    val accessToken: String = "",
    val refreshToken: String = ""
) {
    /** First, middle and last name, as the home header shows them. */
    val name: String
        get() = listOf(firstName, middleName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** The nick name when the user chose one, else [name]. */
    val displayName: String
        get() = nickName.ifBlank { name }

    /** The stored weight (kg) and height (cm), as the edit-measurements rows hand them on. */
    val weight: Double? get() = weightKg
    val height: Double? get() = heightCm

    /** Whether the user's units are metric (no foot unit chosen). */
    val isUsingMetric: Boolean get() = !isFootUnit

    /** The profile's details under the names the telehealth health-care form reads them by. */
    val phoneNumber: String get() = mobile

    /** The id OneSignal knows this user by (the user id), null while there is none. */
    val externalId: String? get() = userId.ifEmpty { null }
    val birthday: String? get() = dob
    val birthDate: String? get() = dob
    val country: String get() = countryName ?: nationality
    val emiratesId: String? get() = identificationNo
    val fullName: String get() = name
    val addressLine: String get() = address.orEmpty()
    val addressArea: String get() = area.orEmpty()
}
