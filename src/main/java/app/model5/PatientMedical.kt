/*
 * Flat patient record of identifiers, name parts, demographics, address, contact and insurance
 * fields, none of them nullable.
 */
package app.model5

/**
 * patientId and the language, nationality and marital-status codes are Int, while the texts beside
 * them are Strings; birth, death and expiration dates are unparsed strings, and since deathDate is
 * non-null, a missing date still has to be passed as some string.
 */
data class PatientMedical(
    val externalEPI: String,
    val externalMRN: String,
    val externalPID: String,
    val externalAssigningAuthorityMORN: String,
    val emiratesId: String,
    val patientId: Int,
    val nameFamily: String,
    val nameMiddle: String,
    val nameGiven: String,
    val birthDate: String,
    val gender: String,
    val languageDisplay: String,
    val nationalityText: String,
    val maritalStatusText: String,
    val phoneMobile: String,
    val line: String,
    val district: String,
    val state: String,
    val country: String,
    val languageCode: Int,
    val nationalityCode: Int,
    val maritalStatusCode: Int,
    val insuranceCompanyName: String,
    val insurancePlanName: String,
    val insuranceNumber: String,
    val patientEmail: String,
    val eIdExpirationDate: String,
    val deathDate: String


)
