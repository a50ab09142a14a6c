package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sends email as "userName" and number as "mobile"; dob and uuidBelmeTraToken default to null.
 */
@Serializable
data class SignUpNetworkRequest(
    @SerialName("userName") val email: String,
    val fullName: String,
    @SerialName("mobile") val number: String,
    val identificationNo: String,
    val identificationType: Int,
    val emirate: Int,
    val nationality: String,
    val country: String,
    val dob: String? = null,
    val uuidBelmeTraToken: String? = null
)
