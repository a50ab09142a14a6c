/*
 * Holds one patient record as decoded by kotlinx.serialization, with identity, contact,
 * demographic and Seha/Daman flag fields. Every property has a default, so a key missing from the
 * input decodes as an empty string, false or null, and absent address or insurance objects stay
 * null.
 */
package app.networking.response

import app.model.InsuranceDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.PatientResponse")
data class PatientResponse(
    val patientId: String = "",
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
    val language: String = "",
    val isSehaUser: Boolean = false,
    val isSehaVerified: Boolean = false,
    val isDamanUser: Boolean = false,
    val addressDetails: AddressDetailsResponse? = null,
    val insuranceDetails: InsuranceDetails? = null,
    val melbeVoExpiryDate: String = "",
    val passportExpiryDate: String = "",
    val nationality: String = "",
    val religion: String = ""
)
