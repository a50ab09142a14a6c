package network

import kotlinx.serialization.Serializable

/**
 * The user's profile as the main backend sends it (the logout call returns it); mapped to
 * [appointments.Profile] for the screens.
 */
@Serializable
data class ProfileResponse(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val gender: String? = null,
    val birthDate: String? = null,
    val nationality: String? = null,
    val nationalId: String? = null,
    val language: String? = null,
    val bloodGroup: String? = null,
    val height: Double? = null,
    val weight: Double? = null,
    val maritalStatus: String? = null,
    val occupation: String? = null,
    val photoUrl: String? = null,
    val countryCode: String? = null,
    val isVerified: Boolean = false,
    val isPrimary: Boolean = false,
    val hasInsurance: Boolean = false,
    val address: Address? = null,
    val insurance: Insurance? = null,
    val emergencyName: String? = null,
    val emergencyPhone: String? = null,
    val relation: String? = null,
    val createdAt: String? = null,
) {
    /** The user's home address as sent. */
    @Serializable
    data class Address(
        val line1: String? = null,
        val line2: String? = null,
        val city: String? = null,
        val area: String? = null,
        val country: String? = null,
        val postalCode: String? = null,
    )

    /** The user's insurance card as sent. */
    @Serializable
    data class Insurance(
        val provider: String? = null,
        val planName: String? = null,
        val policyNumber: String? = null,
        val memberId: String? = null,
        val expiryDate: String? = null,
        val cardFrontUrl: String? = null,
        val cardBackUrl: String? = null,
        val status: String? = null,
    )
}
