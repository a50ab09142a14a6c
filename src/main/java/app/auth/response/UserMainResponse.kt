/*
 * Serializable lookup result: existence flags, a token string and two optional nested user
 * records.
 */
package app.auth.response

import kotlinx.serialization.Serializable

/**
 * Defaults let absent JSON keys decode as false, empty or null.
 */
@Serializable
data class UserMainResponse(
    val eidExits: Boolean = false,
    val puraEmailExist: Boolean = false,
    val puraMobileExist: Boolean = false,
    val belmeTraEmailExist: Boolean = false,
    val belmeTraMobileExist :  Boolean = false,
    val belmeTraToken : String = "",
    val userData : OtpVerifyData? = null,
    val belmeTraUserData: BelmeTraUserDataResponse? = null
)
