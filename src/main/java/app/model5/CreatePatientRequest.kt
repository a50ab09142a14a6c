/*
 * Holds the patient details sent to create a patient record. It is annotated for
 * kotlinx.serialization, so the plugin builds its serializer from the sixteen primary-constructor
 * properties.
 */
package app.model5

import kotlinx.serialization.Serializable

/**
 * Only primary-constructor properties are serialized, so addType always appears in the output,
 * including when the secondary constructor supplies it. None of the properties has a default, so
 * decoding input that lacks any key throws.
 */
@Serializable
data class CreatePatientRequest(
    val emiratesId: String,
    val fName: String,
    val lName: String,
    val fullName: String,
    val mobile: String,
    val email: String,
    val gender: String,
    val dob: String,
    val maritalStatus: String,
    val languageCode: String,
    val addType: String,
    val addLine: String,
    val addCity: String,
    val addState: String,
    val addCountry: String,
    val insuranceCompanyName: String
) {
    // Address type is always "Home" when the request is built in the app
    constructor(
        emiratesId: String,
        fName: String,
        lName: String,
        fullName: String,
        mobile: String,
        email: String,
        gender: String,
        dob: String,
        maritalStatus: String,
        languageCode: String,
        addLine: String,
        addCity: String,
        addState: String,
        addCountry: String,
        insuranceCompanyName: String
    ) : this(
        emiratesId, fName, lName, fullName, mobile, email, gender, dob, maritalStatus, languageCode,
        "Home", addLine, addCity, addState, addCountry, insuranceCompanyName
    )
}
