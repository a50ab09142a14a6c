/*
 * Carries a patient's profile as a Java-serializable value object whose fields are all strings.
 */
package app.appointment3

import java.io.Serializable

/**
 * Every field is read-only; name and profile_picture have no default.
 */
data class PatientUserSerializable(
        val dob: String = "",
        val email: String = "",
        val gender: String = "",
        val id: String = "",
        val mrno: String = "",
        val name: String,
        val phone: String = "",
        val profile_picture: String,
        val salute: String = ""
) : Serializable
