/*
 * Holds one patient's identifiers, name, birth and gender, contact and address, coded language,
 * nationality and marital status with display text, insurance and dates, decoded from JSON by
 * kotlinx.serialization. Every property is nullable with a null default, so a payload that omits
 * any key still decodes and those values read as null.
 */
package app.network.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property's own name is its JSON key, except externalAssigningAuthorityMORN, which is read
 * from and written to the key given in its SerialName.
 */
@Serializable
data class PatientMedicalResponse(

    val externalEPI: String? = null,
    val externalMRN: String? = null,
    val externalPID: String? = null,

    @SerialName("externalAssigningAuthrityMRN")
    val externalAssigningAuthorityMORN: String? = null,

    val emiratesId: String? = null,
    val patientId: Int? = null,

    val nameFamily: String? = null,
    val nameMiddle: String? = null,
    val nameGiven: String? = null,

    val birthDate: String? = null,
    val gender: String? = null,

    val languageDisplay: String? = null,
    val nationalityText: String? = null,
    val maritalStatusText: String? = null,

    val phoneMobile: String? = null,
    val line: String? = null,
    val district: String? = null,
    val state: String? = null,
    val country: String? = null,

    val languageCode: Int? = null,
    val nationalityCode: Int? = null,
    val maritalStatusCode: Int? = null,

    val insuranceCompanyName: String? = null,
    val insurancePlanName: String? = null,
    val insuranceNumber: String? = null,

    val patientEmail: String? = null,
    val eIdExpirationDate: String? = null,
    val deathDate: String? = null
)
