/*
 * Holds one patient's identity, contact, demographic, account-flag, address and insurance data as
 * an immutable value that kotlinx.serialization can encode and decode.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name stands in for the class name as the type identifier in polymorphic encoding.
 * Every property has a default, so absent fields decode as empty strings, false flags, or null for
 * patientId and the two nested detail objects.
 */
@Serializable
@SerialName("ae.torvevik.core.domain.model.vcp.Patient")
data class Patient(
    val patientId: String? = null ,
    val emiratesId: String = "",
    val driversLicense: String = "",
    val passportNo: String = "",
    val givenName: String = "",
    val familyName: String = "",
    val mobileNo: String = "",
    val email: String = "",
    val gender: String = "",
    val dateOfBirth: String = "",
    val deceased: String = "",
    val deceasedDateTime: String = "",
    val maritalStatus: String = "",
    val race: String = "",
    val ethinicity: String = "",
    val birthSex: String = "",
    val language: String = "" ,
    val isSehaUser: Boolean = false,
    val isSehaVerified: Boolean = false,
    val isDamanUser: Boolean = false,
    val addressDetails: AddressDetails? = null,
    val insuranceDetails: InsuranceDetails? = null,
    val melbeVoExpiryDate: String = "",
    val passportExpiryDate: String = "",
    val nationality: String = "",
    val religion: String = "",
)
