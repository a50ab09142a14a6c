package app.health2

import kotlinx.serialization.Serializable

/**
 * What UAE Pass knows of a user, carried from sign-in to sign-up (serialized into the route) to
 * fill the sign-up form.
 */
@Serializable
data class BelmeTraUserData(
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
    val idn: String = "",
    val uuid: String = "",
    val userType: SopCode = SopCode.SOP1
)
