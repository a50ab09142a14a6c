/*
 * Holds a user profile decoded with kotlinx.serialization: Arabic and English names and
 * nationality, contact details, identifiers and a token.
 */
package app.auth.response

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes as an empty string or
 * false instead of failing.
 */
@Serializable
data class BelmeTraUserDataResponse(
    val email: String = "",
    val firstnameAR: String = "",
    val firstnameEN: String = "",
    val fullnameAR: String = "",
    val fullnameEN: String = "",
    val gender: String = "",
    val isFound: Boolean = false,
    val lastnameAR: String = "",
    val lastnameEN: String = "",
    val mobile: String = "",
    val nationalityAR: String = "",
    val nationalityEN: String = "",
    val sub: String = "",
    val belmeTraToken: String = "",
    val userType: String = "",
    val uuid: String = "",
    val idn: String = ""
)
